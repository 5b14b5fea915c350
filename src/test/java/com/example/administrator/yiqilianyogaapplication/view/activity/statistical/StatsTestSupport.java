package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * What the stats part's tests share: records of the seed venue ("1") put into the backend's store
 * as the other parts' actions leave them (members, card types, cards, classes, bookings, staff),
 * and finding what a screen shows.
 */
public abstract class StatsTestSupport extends AppTestSupport {

    protected static final String VENUE = "1";

    protected static JsonObject insert(String table, JsonObject row) {
        if (!row.has("ven_id")) {
            row.addProperty("ven_id", VENUE);
        }
        return Backend.store().table(table).insert(row);
    }

    protected static String id(JsonObject row) {
        return row.get("id").getAsString();
    }

    protected static JsonObject staff(String name) {
        JsonObject admin = new JsonObject();
        admin.addProperty("brand_id", "1");
        admin.addProperty("username", "139" + Math.abs(name.hashCode() % 100000000));
        admin.addProperty("realname", name);
        admin.addProperty("sex", "1");
        admin.addProperty("status", "1");
        com.google.gson.JsonArray venues = new com.google.gson.JsonArray();
        venues.add(VENUE);
        admin.add("ven_ids", venues);
        return insert("admins", admin);
    }

    /** A member ("10") or visitor ("1") who joined on the date, with a birthday ("" for none). */
    protected static JsonObject member(String name, String urole, String joined, String birthday) {
        JsonObject member = new JsonObject();
        member.addProperty("username", name);
        member.addProperty("phone", "137" + Math.abs(name.hashCode() % 100000000));
        member.addProperty("sex", "2");
        member.addProperty("headimg", "");
        member.addProperty("urole", urole);
        member.addProperty("birthday", birthday);
        member.addProperty("jointime", joined);
        member.addProperty("create_time", joined + " 10:00:00");
        return insert("members", member);
    }

    /** A card type: "1" count card, "2" period card, "3" stored-value card. */
    protected static JsonObject cardType(String name, String kind) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", "1");
        type.addProperty("cardname", name);
        type.addProperty("cardtype", kind);
        return insert("cardtypes", type);
    }

    /** A card sold on a day for an amount, valid until a day. */
    protected static JsonObject card(JsonObject member, JsonObject type, String balance, String validTill, String soldOn, String amount) {
        JsonObject card = new JsonObject();
        card.addProperty("user_id", id(member));
        card.addProperty("type_id", id(type));
        card.addProperty("cardnumber", "NO" + id(member) + "-" + id(type));
        card.addProperty("balance", balance);
        card.addProperty("valid_till", validTill);
        card.addProperty("amount", amount);
        card.addProperty("stype", "21");
        card.addProperty("itime", soldOn + " 09:00:00");
        return insert("usercards", card);
    }

    /** A class of a type ("1" group, "2" private, ...) by the coach on a day at a time "HH:mm", an hour long. */
    protected static JsonObject lesson(String name, String type, JsonObject coach, String date, String time) {
        JsonObject course = new JsonObject();
        course.addProperty("name", name);
        course.addProperty("type", type);
        course.addProperty("duration", "60");
        course.addProperty("fee", "150");
        course.addProperty("hard", "3");
        course.addProperty("coach_id", id(coach));
        insert("courses", course);
        JsonObject cls = new JsonObject();
        cls.addProperty("type", type);
        cls.addProperty("course_id", id(course));
        cls.addProperty("course_name", name);
        cls.addProperty("coach_id", id(coach));
        cls.addProperty("coach_name", coach.get("realname").getAsString());
        cls.addProperty("roomname", "一号教室");
        cls.addProperty("hard", "3");
        cls.addProperty("duration", "60");
        cls.addProperty("sdate", date);
        cls.addProperty("stime", time);
        cls.addProperty("etime", String.format("%02d%s", Integer.parseInt(time.substring(0, 2)) + 1, time.substring(2)));
        cls.addProperty("status", "1");
        return insert("paike", cls);
    }

    /** A booking of a card on a class: status "1" booked, "2" cancelled, "11" signed in. */
    protected static JsonObject booking(JsonObject cls, JsonObject card, String status) {
        JsonObject booking = new JsonObject();
        booking.addProperty("bcourse_id", id(cls));
        booking.addProperty("ctype", "1");
        booking.addProperty("course_id", cls.get("course_id").getAsString());
        booking.addProperty("course_name", cls.get("course_name").getAsString());
        booking.addProperty("coach_id", cls.get("coach_id").getAsString());
        booking.addProperty("sdate", cls.get("sdate").getAsString());
        booking.addProperty("stime", cls.get("stime").getAsString());
        booking.addProperty("duration", "60");
        booking.addProperty("user_id", card.get("user_id").getAsString());
        booking.addProperty("card_id", id(card));
        booking.addProperty("status", status);
        booking.addProperty("ytime", cls.get("sdate").getAsString() + " 08:00:00");
        return insert("yuyue", booking);
    }

    /** The reminder settings (系统设置-提醒设置) the to-do lists follow. */
    protected static void remind(String key, String on, String value) {
        JsonObject set = Backend.store().setting(VENUE, "remindSet") == null ? new JsonObject()
                : Backend.store().setting(VENUE, "remindSet").getAsJsonObject();
        set.addProperty(key, on);
        set.addProperty(key + "_value", value);
        Backend.store().setSetting(VENUE, "remindSet", set);
    }

    /** A day counted from today, "yyyy-MM-dd". */
    protected static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** The same month and day as a day from today, in an earlier year. */
    protected static String yearsAgo(int fromToday, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        calendar.add(Calendar.YEAR, -years);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown. */
    protected static String lastToast() {
        View view = ToastUtils.getToast() == null ? null : ToastUtils.getToast().getView();
        TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    protected static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    protected static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown view whose text, trimmed, is this text, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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

    /** Taps the view showing this text, or its list row (the nearest clickable view holding it). */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.isClickable() && view.getParent() instanceof View
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the view as a user does, one tap at a time (the app's click listeners ignore a second tap in the same moment). */
    protected static void click(View view) {
        tap(view);
    }

    /** The window of the popup (or picker) shown last. */
    protected static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        return dialog.getWindow().getDecorView();
    }
}
