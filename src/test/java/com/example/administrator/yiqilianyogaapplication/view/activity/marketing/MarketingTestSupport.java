package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.theartofdev.edmodo.cropper.CropImage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * What the marketing part's tests share: records of the seed venue ("1") put straight into the
 * backend's store (card types, campaigns, orders), and acting on lists, popups, pickers, the photo
 * album and the crop screen as a user does.
 */
public abstract class MarketingTestSupport extends AppTestSupport {

    protected static final String VENUE = "1";

    protected static JsonObject insert(String table, JsonObject row) {
        if (!row.has("ven_id")) {
            row.addProperty("ven_id", VENUE);
        }
        return Backend.store().table(table).insert(row);
    }

    protected static JsonObject row(String table, String id) {
        return Backend.store().table(table).get(id);
    }

    protected static String text(JsonObject row, String field) {
        return row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    /** A card type of the seed brand sold at the seed venue: "1" count card, "2" period card, "3" stored value. */
    protected static JsonObject cardType(String name, String kind, String price) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", "1");
        type.addProperty("cardname", name);
        type.addProperty("cardtype", kind);
        type.addProperty("cardclass", "2");
        type.addProperty("price", price);
        type.addProperty("amount", "10");
        return insert("cardtypes", type);
    }

    /** A campaign as its add screen leaves it, running from the day {@code from} to the day {@code to} (counted from today). */
    protected static JsonObject campaign(String table, String name, JsonObject card, int from, int to) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("card_id", text(card, "id"));
        row.addProperty("cardname", text(card, "cardname"));
        row.addProperty("card_name", text(card, "cardname"));
        row.addProperty("price", text(card, "price"));
        row.addProperty("mprice", "99");
        row.addProperty("minprice", "50");
        row.addProperty("mnum", "20");
        row.addProperty("vuetime", "24");
        row.addProperty("stime", time(from));
        row.addProperty("etime", time(to));
        row.addProperty("usrlimit", "11");
        row.addProperty("is_limit", "0");
        row.addProperty("open_opt", "2");
        row.addProperty("status", "1");
        row.addProperty("hits", "0");
        row.addProperty("pictop", Backend.baseUrl() + "files/none.jpg");
        if ("pintuan".equals(table)) {
            JsonArray tiers = new JsonArray();
            JsonObject tier = new JsonObject();
            tier.addProperty("minnum", "3");
            tier.addProperty("mprice", "88");
            tiers.add(tier);
            row.add("tiered_pricing", tiers);
        }
        return insert(table, row);
    }

    /** "yyyy-MM-dd HH:mm" this many days from now. */
    protected static String time(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Taps the view as a user does (see {@link AppTestSupport#tap}). */
    protected static void click(View view) {
        tap(view);
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The list, with the rows it shows on the screen. */
    protected static RecyclerView rows(RecyclerView list) {
        idle();
        return list;
    }

    /** Waits until the list shows this many rows (its empty view aside). */
    protected static RecyclerView waitForRows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() != null && rows(list).getChildCount() >= count
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return rows(list);
    }

    /** The content of the popup or picker shown last. */
    protected static View popup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Waits until the popup shown last shows this text. */
    protected static void waitForPopup(String text) {
        waitFor("a popup showing " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
        });
    }

    /** Clicks, in the popup shown last, the entry showing this text (or its nearest clickable parent). */
    protected static void clickInPopup(String text) {
        clickText(popup(), text);
    }

    /** Clicks the view under root showing this text (or its nearest clickable parent). */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" in:\n" + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks, in the popup shown last, the view with this id. */
    protected static void clickInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull("no such view in the popup", view);
        click(view);
    }

    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the date-time picker with a click on the view, turns its year wheel {@code years}
     * on and confirms.
     */
    protected static void pickYearsAhead(View timeView, int years) {
        click(timeView);
        View picker = popup();
        NumberPicker year = firstWheel(picker);
        assertNotNull("no picker is shown", year);
        int old = year.getValue();
        year.setValue(old + years);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, old + years);
        clickInPopup("确定");
    }

    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker found = firstWheel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen of this class that the activity started last (skipping others), or fails. */
    protected static Intent startedScreen(Activity from, Class<? extends Activity> screen) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " was not started", found);
        return found;
    }

    /** Answers the screen of this class that the activity started for a result, as that screen would. */
    protected static void answer(Activity from, Class<? extends Activity> screen, Intent data) {
        shadowOf(from).receiveResult(startedScreen(from, screen), Activity.RESULT_OK, data);
        idle();
    }

    /** A small picture saved as a file, as the album hands it back. */
    protected static File pictureFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Clicks the view that picks a campaign's picture, picks one photo in the album, confirms the
     * crop, and waits for the upload.
     */
    protected static void uploadPicture(Activity screen, View pictureView) throws Exception {
        File file = pictureFile("goods");
        int uploads = Backend.received("upapfile_postImgFile").size();
        shadowOf(screen).clearNextStartedActivities();
        click(pictureView);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), 0));
        answer(screen, com.huantansheng.easyphotos.ui.EasyPhotosActivity.class,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        answer(screen, com.theartofdev.edmodo.cropper.CropImageActivity.class,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                        new CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file))));
        waitForCall("upapfile_postImgFile", uploads + 1);
        settle();
    }

    /** The page at this address, as a browser gets it (fails unless it is served). */
    protected static String page(String url) throws Exception {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            org.junit.Assert.assertEquals(url, 200, response.code());
            return response.body().string();
        }
    }

    /** Lets replies that are on their way reach the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
