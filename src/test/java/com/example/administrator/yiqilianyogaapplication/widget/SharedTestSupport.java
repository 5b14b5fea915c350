package com.example.administrator.yiqilianyogaapplication.widget;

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
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * What the tests of the shared adapters, widgets and popups share: records of the seed venue ("1")
 * put straight into the backend's store, typing key by key, and acting on lists, popups and
 * toasts.
 */
public abstract class SharedTestSupport extends AppTestSupport {

    protected static final String VENUE = "1";

    /** No toast of an earlier test counts as this test's. */
    @Before
    public void forgetEarlierTests() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText("");
        }
    }

    protected static JsonObject insert(String table, JsonObject row) {
        if (!row.has("ven_id")) {
            row.addProperty("ven_id", VENUE);
        }
        return Backend.store().table(table).insert(row);
    }

    protected static String text(JsonObject row, String field) {
        return row == null || row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    /** A card type of the brand: kind "1" count, "2" period, "3" stored value. */
    protected static JsonObject cardType(String name, String kind) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", "1");
        type.addProperty("cardname", name);
        type.addProperty("cardtype", kind);
        type.addProperty("cardclass", "2");
        type.addProperty("price", "1000");
        type.addProperty("amount", "30");
        type.addProperty("status", "1");
        return insert("cardtypes", type);
    }

    /** A member ("10") or visitor ("1") of the venue. */
    protected static JsonObject member(String name, String phone, String urole) {
        JsonObject member = new JsonObject();
        member.addProperty("username", name);
        member.addProperty("phone", phone);
        member.addProperty("sex", "2");
        member.addProperty("headimg", "");
        member.addProperty("urole", urole);
        member.addProperty("credit", "0");
        JsonObject row = insert("members", member);
        row.addProperty("user_id", text(row, "id"));
        return row;
    }

    /** A card of the type held by the member, valid until validTill. */
    protected static JsonObject card(JsonObject member, JsonObject type, String balance, String validTill) {
        JsonObject card = new JsonObject();
        card.addProperty("user_id", text(member, "id"));
        card.addProperty("type_id", text(type, "id"));
        card.addProperty("cardnumber", "NO-" + text(type, "id"));
        card.addProperty("balance", balance);
        card.addProperty("valid_till", validTill);
        card.addProperty("opencard_time", day(-10));
        return insert("usercards", card);
    }

    /** The card as the card screens get it from the member's card list (user_getUserCardInfo). */
    protected static MembershipCardBean.TdataBean heldCard(String token, JsonObject card) throws Exception {
        JsonObject pdata = new JsonObject();
        pdata.addProperty("user_id", text(card, "user_id"));
        for (JsonElement item : post(token, "user_getUserCardInfo", pdata).getAsJsonArray("tdata")) {
            if (text(item.getAsJsonObject(), "id").equals(text(card, "id"))) {
                return new Gson().fromJson(item, MembershipCardBean.TdataBean.class);
            }
        }
        throw new AssertionError("the card is not listed");
    }

    /** A leave of the card in force from yesterday to the day after tomorrow. */
    protected static void onLeave(JsonObject card) {
        JsonObject leave = new JsonObject();
        leave.addProperty("cardid", text(card, "id"));
        leave.addProperty("status", "1");
        leave.addProperty("stime", day(-1));
        leave.addProperty("etime", day(2));
        insert("leaves", leave);
    }

    /** A day counted from today, "yyyy-MM-dd". */
    protected static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Types the keys one by one at the end of the field, as the keyboard does. */
    protected static void typeKeys(EditText input, String keys) {
        for (char key : keys.toCharArray()) {
            input.getText().append(String.valueOf(key));
        }
    }

    protected static void click(View view) {
        tap(view);
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The popup shown last, or null. */
    protected static Dialog shownPopup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits until a popup showing this text is shown, and returns its view. */
    protected static View waitForPopup(String text) {
        waitFor("a popup showing " + text, () -> shownPopup() != null && withText(shownPopup().getWindow().getDecorView(), text) != null);
        return shownPopup().getWindow().getDecorView();
    }

    /** Clicks, in the popup shown last, the entry showing this text (its list row when it is in a list). */
    protected static void clickInPopup(String text) {
        View view = withText(waitForPopup(text), text);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks, in the popup shown last, the view with this id. */
    protected static void clickInPopup(int id) {
        Dialog dialog = shownPopup();
        assertNotNull("no popup is shown", dialog);
        View view = dialog.getWindow().getDecorView().findViewById(id);
        assertNotNull("no such view in the popup", view);
        click(view);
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

    /** The row of the list that shows this text (scrolled into view). */
    protected static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && withText(row.itemView, text) != null) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Answers the screen that the activity started for a result, as that screen would. */
    protected static void answer(Activity activity, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }
}
