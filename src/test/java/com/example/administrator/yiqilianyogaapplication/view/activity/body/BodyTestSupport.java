/*
 * Gives the body tests shared fixtures and user actions. member and check insert rows into the
 * store's members and detections tables and return the stored rows, whose ids later calls read
 * through text. The view helpers find views by text, wait on list adapters, read the last toast,
 * and drain the main looper before reading the latest dialog, so a popup opened by a tap is
 * present. startedScreen drains the activity's queue of started intents, so each call consumes
 * them.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the body part's tests share: members and body checks of the seed venue ("1") put straight
 * into the backend's store, and acting on lists, popups and toasts as a user does.
 */
public abstract class BodyTestSupport extends AppTestSupport {

    /**
     * The seed venue id given to every member and check built here.
     */
    protected static final String VENUE = "1";

    /**
     * Every member gets the same sex, head image and role; only name and phone vary.
     */
    protected static JsonObject member(String name, String phone) {
        JsonObject member = new JsonObject();
        member.addProperty("ven_id", VENUE);
        member.addProperty("username", name);
        member.addProperty("phone", phone);
        member.addProperty("sex", "2");
        member.addProperty("headimg", "");
        member.addProperty("urole", "10");
        // The stored row is returned because it carries the id the callers read; the built object
        // has none.
        return Backend.store().table("members").insert(member);
    }

    /** A body check of the member as the entry screen leaves it, with these pictures. */
    protected static JsonObject check(JsonObject member, String stime, String weight, String... pictures) {
        JsonObject check = new JsonObject();
        check.addProperty("ven_id", VENUE);
        check.addProperty("user_id", text(member, "id"));
        check.addProperty("stime", stime);
        check.addProperty("height_value", "165");
        check.addProperty("weight_value", weight);
        check.addProperty("bmi", "20.2");
        check.addProperty("fat_value", "24.5");
        check.addProperty("waistline_value", "70");
        check.addProperty("suggest", "多做拉伸");
        check.addProperty("status", "1");
        JsonArray list = new JsonArray();
        // With no pictures the array is empty, so the picture field is present on every check.
        for (String picture : pictures) {
            list.add(picture);
        }
        check.add("picture", list);
        return Backend.store().table("detections").insert(check);
    }

    /**
     * Gives an empty string for a null row, a missing field or a JSON null, so callers compare
     * strings without null checks; text(null, "id") is "".
     */
    protected static String text(JsonObject row, String field) {
        return row == null || row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses.
     */
    protected static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        // Runs the main looper's queued tasks so posted UI work is done before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        tap(view);
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        // Each missing part (no toast, no view, no message view) yields an empty string instead of
        // an exception.
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Waits until the list holds this many rows and shows them. */
    protected static RecyclerView waitForRows(RecyclerView list, int count) {
        // Requires the data size to equal count exactly and at least count child views, so callers
        // can read rows with getChildAt.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getChildCount() >= count
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return list;
    }

    /** The popup shown last. */
    protected static View popup() {
        // Idles first so a dialog opened by the last tap has been shown.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Clicks, in the popup shown last, the entry showing this text (its row when it is in a list). */
    protected static void clickInPopup(String text) {
        View view = withText(popup(), text);
        assertNotNull("no \"" + text + "\" in the popup", view);
        // Climbs from the matching text to its nearest clickable ancestor, stopping below a
        // RecyclerView so the list row is tapped and not the whole list.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static void clickInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull("no such view in the popup", view);
        click(view);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; null when
     * none matches.
     */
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

    /** The screen of this class that the activity started last, or fails. */
    protected static Intent startedScreen(Activity from, Class<? extends Activity> screen) {
        Intent found = null;
        Intent next;
        // Drains every queued start and keeps the last one for the class, so a later start wins
        // and the queue is empty afterwards.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " was not started", found);
        return found;
    }
}
