package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * What the studio part's tests share: records of the seed venue ("1") put straight into the
 * backend's store, typing, tapping (through AppTestSupport's tap), popups and toasts, and picture
 * files to pick.
 */
public abstract class StudioTestSupport extends AppTestSupport {

    protected static final String VENUE = "1";

    /** The screens a test opened: destroyed after it, so that none stays subscribed to events. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    protected static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> controller = org.robolectric.Robolectric.buildActivity(screen, intent);
        OPENED.add(controller);
        A activity = controller.setup().get();
        idle();
        return activity;
    }

    protected static <A extends Activity> A launch(Class<A> screen) {
        return launch(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen goes to the background and comes back, as after a screen it opened closes. */
    protected static void resume(Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> controller : OPENED) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
                idle();
                return;
            }
        }
        throw new AssertionError("not opened by the test: " + activity);
    }

    @org.junit.After
    public void closeScreens() {
        java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>(OPENED);
        OPENED.clear();
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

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
        return row == null || row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    protected static JsonObject record(String... fieldsAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
            row.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return row;
    }

    /** A member ("10") or visitor ("1") of the venue. */
    protected static JsonObject member(String name, String phone, String urole) {
        JsonObject row = insert("members", record("username", name, "phone", phone, "sex", "2", "headimg", "",
                "urole", urole, "credit", "0", "create_time", day(0) + " 09:00:00"));
        row.addProperty("user_id", text(row, "id"));
        return row;
    }

    /**
     * A commission earned by a promoter (role "100" a staff member, "10" a member) on a card sold to
     * a buyer, on that day, not settled yet.
     */
    protected static JsonObject commission(String promoterId, String role, String promoter, String buyer, String amount, String day) {
        return insert("commissions", record("promoter_id", promoterId, "promoter_code", "", "promoter_name", promoter,
                "promoter_headimg", "", "promoter_role", role, "user_id", "9", "buyname", buyer, "headimg", "", "urole", "10",
                "card_name", "年卡", "money", "1000", "txcash", amount, "ftype", "1", "cstatus", "2", "stime", day + " 10:00:00"));
    }

    /** The address of a picture on the backend (none is there: an image loader gets a quick 404). */
    protected static String pic(String name) {
        return Backend.baseUrl() + "files/" + name;
    }

    /** A day counted from today, "yyyy-MM-dd". */
    protected static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    protected static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The popup shown last. */
    protected static View popup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Whether a popup is shown whose texts hold this one. */
    protected static boolean popupShows(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    protected static void clickInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull("no such view in the popup", view);
        tap(view);
    }

    /** Clicks, in the popup shown last, the entry showing this text (its list row when it is in a list). */
    protected static void clickInPopup(String text) {
        tapText(popup(), text);
    }

    /** Taps the entry showing this text under the view (a tab, a row): the text or what holds it and takes the tap. */
    protected static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" in:\n" + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Picks these picture files in the album screen that the activity started for a result. */
    protected static void pickPictures(Activity activity, String... names) throws IOException {
        java.util.ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> picked = new java.util.ArrayList<>();
        for (String name : names) {
            File file = pictureFile(name);
            picked.add(new com.huantansheng.easyphotos.models.album.entity.Photo(android.net.Uri.fromFile(file), file.getAbsolutePath(), 0));
        }
        answer(activity, new Intent().putParcelableArrayListExtra(com.huantansheng.easyphotos.EasyPhotos.RESULT_PHOTOS, picked));
    }

    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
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

    /** The row of the list (a RecyclerView or ListView) that shows this text. */
    protected static View rowWith(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in:\n" + texts(list));
    }

    /** Lets the next frame come, so that the screen lays out what changed (rows bound since). */
    protected static void layout() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the screen that the activity started for a result, as that screen would. */
    protected static void answer(Activity activity, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }

    /** A small picture file (small enough that the compressor keeps it as it is). */
    protected static File pictureFile(String name) throws IOException {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, 6, 7, 8});
        }
        return file;
    }
}
