package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PosterTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday.HolidayCustomActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the posters part's tests share: the server's poster catalogue (classes and templates),
 * campaigns of the seed venue ("1") put straight into the backend's store, and acting on lists,
 * pickers, popups, the photo album and the crop screen as a user does.
 */
public abstract class PostersTestSupport extends AppTestSupport {

    protected static final String VENUE = "1";

    /** The tests put in the catalogue rows they need: the seed's rows are taken out first. */
    @Before
    public void emptyCatalogue() {
        for (String table : new String[]{"poster_classes", "poster_models", "poster_templates"}) {
            for (JsonObject row : Backend.store().table(table).rows()) {
                Backend.store().table(table).delete(text(row, "id"));
            }
        }
    }

    protected static JsonObject insert(String table, JsonObject row) {
        return Backend.store().table(table).insert(row);
    }

    protected static String text(JsonObject row, String field) {
        return row == null || row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    // ---- the catalogue ----

    /** A class of the template picker: type "1" campaign posters, "2" other posters. */
    protected static JsonObject posterClass(String name, String type, int sort) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("type", type);
        row.addProperty("sort", String.valueOf(sort));
        row.addProperty("icon_addr", Backend.baseUrl() + "files/class.jpg");
        return insert("poster_classes", row);
    }

    /** A template of the picker in the class, made for these campaign kinds ({mktype_id, name} pairs). */
    protected static JsonObject model(JsonObject group, String name, String openYear, String... kinds) {
        JsonObject row = new JsonObject();
        row.addProperty("group_id", text(group, "id"));
        row.addProperty("type", text(group, "type"));
        row.addProperty("name", name);
        row.addProperty("mktype", "2".equals(text(group, "type")) ? "6" : "");
        row.addProperty("open_year", openYear);
        row.addProperty("poster_url", Backend.baseUrl() + "files/" + name + ".jpg");
        JsonArray types = new JsonArray();
        for (int i = 0; i + 1 < kinds.length; i += 2) {
            JsonObject type = new JsonObject();
            type.addProperty("mktype_id", Integer.parseInt(kinds[i]));
            type.addProperty("name", kinds[i + 1]);
            types.add(type);
        }
        row.add("activity_type", types);
        return insert("poster_models", row);
    }

    /** A template of a campaign screen's poster picker (template "10"/"11" of a campaign, "2"/"1" of a holiday). */
    protected static JsonObject template(String name, String mktype, String template, String temptype) {
        JsonObject row = new JsonObject();
        row.addProperty("poster_name", name);
        row.addProperty("mktype", mktype);
        row.addProperty("template", template);
        row.addProperty("temptype", temptype);
        row.addProperty("poster_url", Backend.baseUrl() + "files/" + temptype + ".jpg");
        row.addProperty("thumbnail", Backend.baseUrl() + "files/" + temptype + "-small.jpg");
        row.addProperty("blank_poster", "");
        row.addProperty("addtime", "2019-11-24 10:00:00");
        return insert("poster_templates", row);
    }

    /** The template as the picker hands it on (PosterBean.TdataBean, "TdataBean"). */
    protected static <T> T bean(JsonObject row, Class<T> type) {
        return new Gson().fromJson(row, type);
    }

    /**
     * What a campaign screen's poster picker passes to the editor of the template: its temptype,
     * the campaign ("Bean"), the template ("TdataBean"), the campaign kind, flag ("0" a campaign,
     * "1" a holiday campaign) and isCustom ("1" made-to-order, "2" custom).
     */
    protected static Intent editorIntent(Class<? extends Activity> editor, JsonObject template, android.os.Parcelable campaign,
                                         String type, String flag, String isCustom) {
        return new Intent(RuntimeEnvironment.getApplication(), editor)
                .putExtra("tempType", text(template, "temptype"))
                .putExtra("Bean", campaign)
                .putExtra("TdataBean", bean(template, com.example.administrator.yiqilianyogaapplication.bean.PosterBean.TdataBean.class))
                .putExtra("type", type).putExtra("flag", flag).putExtra("isCustom", isCustom);
    }

    /** A picture uploaded as the album screens upload it; its address. */
    protected static String uploaded(String token) throws Exception {
        JsonObject pdata = new JsonObject();
        pdata.addProperty("bimage", "base64/image/JPEG," + java.util.Base64.getEncoder()
                .encodeToString(java.nio.file.Files.readAllBytes(pictureFile("gift").toPath())));
        return post(token, "upapfile_postImgFile", pdata).getAsJsonObject("tdata").get("imgUrl").getAsString();
    }

    /**
     * The editor of the seed's holiday template of this temptype, reached by taps as a user reaches
     * it: 方案定制 lists a new holiday campaign, its 海报 opens the template picker, the template's tab
     * (自定义海报 for a custom one), its picture (the list swiped to it), then 下一步.
     */
    protected static <A extends Activity> A holidayEditor(String temptype, Class<A> editor) throws Exception {
        Backend.reset();
        loginAsOwner();
        holidayCampaign();
        HolidayCustomActivity campaigns = launch(HolidayCustomActivity.class);
        click(waitForRows(campaigns.findViewById(R.id.holiday_recycler), 1).getChildAt(0).findViewById(R.id.seconds_kill_item_posters));
        PosterTemplateActivity picker = launch(PosterTemplateActivity.class, startedScreen(campaigns, PosterTemplateActivity.class));
        String group = "";
        List<String> tab = new ArrayList<>();
        for (JsonObject row : Backend.store().table("poster_templates").rows()) {
            if (temptype.equals(text(row, "temptype"))) {
                group = text(row, "template");
            }
        }
        for (JsonObject row : Backend.store().table("poster_templates").rows()) {
            if (group.equals(text(row, "template"))) {
                tab.add(text(row, "temptype"));
            }
        }
        if ("1".equals(group)) {
            waitForCall("activity_getPoster", 1);
            clickText(picker.getWindow().getDecorView(), "自定义海报");
        }
        RecyclerView list = picker.findViewById(R.id.poster_template_rc);
        waitFor(tab.size() + " templates", () -> list.getAdapter().getItemCount() == tab.size());
        int position = tab.indexOf(temptype);
        list.scrollToPosition(position);
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.poster_item_im));
        click(picker.findViewById(R.id.seckill_go_to));
        return launch(editor, startedScreen(picker, editor));
    }

    // ---- campaigns ----

    /** A campaign (maizeng, miaosha, pintuan, kanjia) of the venue, from the day {@code from} to the day {@code to}. */
    protected static JsonObject campaign(String table, String name, int from, int to) {
        JsonObject row = new JsonObject();
        row.addProperty("ven_id", VENUE);
        row.addProperty("name", name);
        row.addProperty("cardname", name + "卡");
        row.addProperty("card_name", name + "卡");
        row.addProperty("price", "199");
        row.addProperty("mprice", "99");
        row.addProperty("minprice", "59");
        row.addProperty("mnum", "20");
        row.addProperty("stime", time(from));
        row.addProperty("etime", time(to));
        row.addProperty("status", "1");
        return insert(table, row);
    }

    /** A holiday seckill campaign of the venue, from tomorrow for ten days. */
    protected static JsonObject holidayCampaign() {
        JsonObject campaign = campaign("miaosha", "中秋秒杀", 1, 10);
        campaign.addProperty("custom", "1");
        return campaign;
    }

    /** A paid (or unpaid) order of the campaign. */
    protected static void order(String mktype, JsonObject campaign, boolean paid) {
        JsonObject row = new JsonObject();
        row.addProperty("ven_id", VENUE);
        row.addProperty("mktype", mktype);
        row.addProperty("mkid", text(campaign, "id"));
        row.addProperty("pay_status", paid ? "1" : "0");
        row.addProperty("money", "99");
        insert("activity_orders", row);
    }

    /** "yyyy-MM-dd HH:mm" this many days from now, at 10:00. */
    protected static String time(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 10:00";
    }

    // ---- acting as a user ----

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        tap(view);
    }

    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    protected static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The list, once the rows it holds are shown. */
    protected static RecyclerView rows(RecyclerView list) {
        waitFor("the rows shown", () -> list.getAdapter() != null && list.getChildCount() >= Math.min(1, list.getAdapter().getItemCount()));
        return list;
    }

    /** Waits until the list (of a quick adapter) holds this many rows and shows them. */
    protected static RecyclerView waitForRows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count
                && list.getChildCount() >= count);
        return list;
    }

    /** The popup or picker shown last. */
    protected static View popup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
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
     * Turns the shown picker's visible wheels, from the first, to these values (year, month, day,
     * hour, minute as the wheels show them) and confirms.
     */
    protected static void pick(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(popup(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            for (int index = 0; index < shown.length; index++) {
                String digits = shown[index].replaceAll("[^0-9]", "");
                if (!digits.isEmpty() && Integer.parseInt(digits) == values[i]) {
                    int old = wheel.getValue();
                    wheel.setValue(index);
                    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
                    break;
                }
            }
        }
        clickInPopup("确定");
    }

    /** Opens the date picker with a click on the view and picks this day ("yyyy-MM-dd", hour and minute as "HH:mm" when given). */
    protected static void pickTime(View opener, String time) {
        click(opener);
        String[] parts = time.split("[- :]");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        pick(values);
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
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

    /** Lets the app use the camera and storage, as a user who allowed them. */
    protected static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture saved as a file, as the album hands it back. */
    protected static File pictureFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Clicks the view that picks a picture, picks one photo in the album, confirms the crop, and
     * waits for the upload.
     */
    protected static void uploadPicture(Activity screen, View pictureView) throws Exception {
        File file = pictureFile("qrcode");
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

    /** Taps the editor's 保存 and returns the poster the backend made of it. */
    protected static JsonObject savePoster(Activity editor) {
        int made = Backend.received("activity_activityPoster").size();
        click(editor.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_activityPoster", made + 1);
        settle();
        return lastPoster();
    }

    /** Taps the editor's gift picture row and picks, on the photo screen it opens, one uploaded picture; its address. */
    protected static String pickGiftPicture(Activity editor, int row) throws Exception {
        click(editor.findViewById(row));
        LocalMedia picture = new LocalMedia();
        picture.setPath(uploaded(MainApplication.getTOKEN(editor)));
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(picture);
        answer(editor, MarketingPhotoActivity.class, new Intent().putParcelableArrayListExtra("choosePic", chosen));
        return picture.getPath();
    }

    /** The last poster the backend made. */
    protected static JsonObject lastPoster() {
        List<JsonObject> posters = Backend.store().table("posters").rows();
        return posters.isEmpty() ? null : posters.get(posters.size() - 1);
    }
}
