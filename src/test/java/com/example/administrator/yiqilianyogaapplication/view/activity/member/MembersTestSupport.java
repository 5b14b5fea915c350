package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the members part's tests share: members, card types and cards of the seed venue ("1")
 * put straight into the backend's store, the card as the card screens get it, and acting on
 * popups, pickers and toasts, by taps.
 */
public abstract class MembersTestSupport extends AppTestSupport {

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
        return row == null || row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    /** A member ("10") or visitor ("1") as the add screens leave them. */
    protected static JsonObject member(String name, String phone, String urole) {
        JsonObject member = new JsonObject();
        member.addProperty("username", name);
        member.addProperty("phone", phone);
        member.addProperty("sex", "2");
        member.addProperty("headimg", "");
        member.addProperty("urole", urole);
        member.addProperty("credit", "0");
        member.addProperty("jointime", day(0));
        member.addProperty("create_time", day(0) + " 09:00:00");
        JsonObject row = insert("members", member);
        row.addProperty("user_id", text(row, "id"));
        return row;
    }

    /** A card type of the venue: kind "1" count, "2" period, "3" stored value; on sale. */
    protected static JsonObject cardType(String name, String kind, String price, String amount, int days) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", "1");
        type.addProperty("cardname", name);
        type.addProperty("cardclass", "2");
        type.addProperty("cardtype", kind);
        type.addProperty("price", price);
        type.addProperty("amount", amount);
        type.addProperty("isday", "1");
        type.addProperty("card_expiry", String.valueOf(days));
        type.addProperty("status", "1");
        return insert("cardtypes", type);
    }

    /** A card of the type held by the member, in use until validTill. */
    protected static JsonObject card(JsonObject member, JsonObject type, String balance, String validTill) {
        JsonObject card = new JsonObject();
        card.addProperty("user_id", text(member, "id"));
        card.addProperty("type_id", text(type, "id"));
        card.addProperty("cardnumber", "NO" + text(member, "id") + "-" + Backend.store().table("usercards").size());
        card.addProperty("balance", balance);
        card.addProperty("valid_till", validTill);
        card.addProperty("hairpin_time", day(-10));
        card.addProperty("opencard_time", day(-10));
        card.addProperty("open_opt", "1");
        card.addProperty("amount", "1000");
        card.addProperty("itime", day(-10) + " 10:00:00");
        card.addProperty("wxordid", "");
        return insert("usercards", card);
    }

    /** The card as the card screens get it from the member's card list (user_getUserCardInfo). */
    protected static MembershipCardBean.TdataBean cardBean(String token, JsonObject card) throws Exception {
        JsonObject pdata = new JsonObject();
        pdata.addProperty("user_id", text(card, "user_id"));
        for (com.google.gson.JsonElement item : post(token, "user_getUserCardInfo", pdata).getAsJsonArray("tdata")) {
            if (text(item.getAsJsonObject(), "id").equals(text(card, "id"))) {
                return new Gson().fromJson(item, MembershipCardBean.TdataBean.class);
            }
        }
        throw new AssertionError("the card is not listed");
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

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The popup (or picker) shown last. */
    protected static View popup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Whether a popup is shown with this text. */
    protected static boolean popupShows(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    protected static void clickInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull("no such view in the popup", view);
        tap(view);
    }

    /** Clicks, in the popup shown last, the entry showing this text (its list row when it is in a list). */
    protected static void clickInPopup(String text) {
        View view = withText(popup(), text);
        assertNotNull("no \"" + text + "\" in the popup", view);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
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

    /** Clicks the row of the list that shows this text. */
    protected static void clickRow(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), text) != null) {
                tap(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Turns the shown date picker's wheels to the day ("yyyy-MM-dd") and confirms it. */
    protected static void pickDate(String day) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(popup(), wheels);
        String[] parts = day.split("-");
        String[] wanted = {String.valueOf(Integer.parseInt(parts[0])), String.valueOf(Integer.parseInt(parts[1])),
                String.valueOf(Integer.parseInt(parts[2]))};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] values = wheel.getDisplayedValues();
            for (int index = 0; index < values.length; index++) {
                if (values[index].replaceAll("[^0-9]", "").equals(wanted[i])) {
                    int old = wheel.getValue();
                    wheel.setValue(index);
                    NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
                    if (listener != null) {
                        listener.onValueChange(wheel, old, index);
                    }
                    break;
                }
            }
        }
        clickInPopup("确定");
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

    /** The screen the activity started last, or fails. */
    protected static Intent next(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        return started;
    }

    /** Opens the screen the activity started last, with the intent it was started with. */
    protected static <A extends Activity> A follow(Activity from, Class<A> screen) {
        Intent started = next(from);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return launch(screen, started);
    }

    /** Hands what the screen finished with back to the screen that started it. */
    protected static void giveBack(Activity caller, Activity screen) {
        assertTrue("the screen is still open", screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Opens the card's operations as its card screen does, taps the one named and opens the screen it starts. */
    protected static <A extends Activity> A operation(String token, JsonObject card, String name, Class<A> screen) throws Exception {
        MemberCardManageActivity operations = launch(MemberCardManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberCardManageActivity.class).putExtra("cardData", cardBean(token, card)));
        clickRow(operations.findViewById(R.id.member_card_manage_recycler), name);
        return follow(operations, screen);
    }
}
