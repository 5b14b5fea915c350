package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the venues part's tests share: records of the seed brand ("1") and its main venue ("1") put
 * straight into the backend's store, and acting on lists, popups and toasts.
 */
public abstract class VenuesTestSupport extends AppTestSupport {

    protected static final String BRAND = "1";
    protected static final String VENUE = "1";

    protected static JsonObject insert(String table, JsonObject row) {
        return Backend.store().table(table).insert(row);
    }

    protected static JsonObject row(String table, String id) {
        return Backend.store().table(table).get(id);
    }

    protected static String text(JsonObject row, String field) {
        return row == null || row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    /** A branch of the seed brand. */
    protected static JsonObject branch(String name) {
        JsonObject venue = new JsonObject();
        venue.addProperty("brand_id", BRAND);
        venue.addProperty("venuename", name);
        venue.addProperty("address", "");
        venue.addProperty("headquarters", 0);
        venue.addProperty("status", "1");
        return insert("venues", venue);
    }

    /** A staff member of the venue holding the roles (comma-separated role ids). */
    protected static JsonObject staff(String name, String phone, String roleIds, String venId) {
        JsonObject admin = new JsonObject();
        admin.addProperty("brand_id", BRAND);
        admin.addProperty("username", phone);
        admin.addProperty("realname", name);
        admin.addProperty("sex", "2");
        admin.addProperty("admintype", "0");
        admin.addProperty("status", "1");
        admin.addProperty("role_ids", roleIds);
        admin.addProperty("role_id", roleIds.split(",")[0]);
        admin.addProperty("rcode", roleIds.split(",")[0]);
        JsonArray venues = new JsonArray();
        venues.add(venId);
        admin.add("ven_ids", venues);
        return insert("admins", admin);
    }

    protected static JsonObject member(String name, String phone, String venId) {
        JsonObject member = new JsonObject();
        member.addProperty("ven_id", venId);
        member.addProperty("username", name);
        member.addProperty("phone", phone);
        member.addProperty("headimg", "");
        member.addProperty("urole", "10");
        return insert("members", member);
    }

    /**
     * Opens the chain management screen as the venue choice does, taps its entry and returns the
     * screen that the entry opens.
     */
    protected static <A extends Activity> A fromChainScreen(int entry, Class<A> screen) {
        PinPaiActivity chain = launch(PinPaiActivity.class);
        View row = chain.findViewById(entry);
        waitFor("the entry", row::isShown);
        tap(row);
        Intent opened = started(chain);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return launch(screen, opened);
    }

    /** Taps a row of a ListView: the list hears it as an item click, as it does a touch. */
    protected static void tapItem(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("no row " + position, row);
        tap(row);
    }

    /** The list with this id in the popup shown last. */
    protected static RecyclerView popupList(int id) {
        RecyclerView list = popup().findViewById(id);
        assertNotNull("no such list in the popup", list);
        return list;
    }

    /** Waits until a popup showing this text is shown. */
    protected static void waitForPopup(String text) {
        waitFor("a popup showing " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
        });
    }

    /** Sets the text of an input as typing does. */
    protected static void type(View input, String text) {
        ((EditText) input).setText(text);
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Waits until the toast shown last reads this. */
    protected static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(lastToast()));
    }

    /** The popup (or picker) shown last. */
    protected static View popup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Taps, in the popup shown last, the view with this id. */
    protected static void tapInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull("no such view in the popup", view);
        tap(view);
    }

    /** Taps, in the popup shown last, the entry showing this text (its list row when it is in a list). */
    protected static void tapInPopup(String text) {
        tapText(popup(), text);
    }

    /** Taps, in the view, the entry showing this text (its list row when it is in a list). */
    protected static void tapText(View root, String text) {
        idle();
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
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

    /** The list's row at this position, scrolled into view. */
    protected static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the list's row at this position, as the adapter's item-click listener hears it. */
    protected static void tapRow(RecyclerView list, int position) {
        tap(rowView(list, position));
    }

    /** Taps the view with this id in the list's row at this position, as the adapter's child-click listener hears it. */
    protected static void tapInRow(RecyclerView list, int position, int id) {
        View row = rowView(list, position);
        View view = row.getId() == id ? row : row.findViewById(id);
        assertNotNull("no such view in row " + position, view);
        tap(view);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen that the activity started for a result, as that screen would. */
    protected static void answer(Activity activity, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }
}
