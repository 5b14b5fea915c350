package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * What the courses part's tests share: records of the seed venue ("1") put straight into the
 * backend's store (courses, classes, members and their cards, rooms, coaches), and acting on the
 * popups and toasts the screens show.
 */
public abstract class CoursesTestSupport extends AppTestSupport {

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

    protected static JsonObject row(String table, String id) {
        return Backend.store().table(table).get(id);
    }

    protected static String text(JsonObject row, String field) {
        return row.get(field) == null || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    protected static JsonObject coach(String name) {
        JsonObject admin = new JsonObject();
        admin.addProperty("brand_id", "1");
        admin.addProperty("username", "139" + Math.abs(name.hashCode() % 100000000));
        admin.addProperty("realname", name);
        admin.addProperty("sex", "1");
        admin.addProperty("status", "1");
        return insert("admins", admin);
    }

    /** A course of a type ("1" group ... "5" boutique) taught by the coach, costing cards of cardType this many points. */
    protected static JsonObject course(String name, String type, JsonObject coach, int capacity, JsonObject cardType, int points) {
        JsonObject course = new JsonObject();
        course.addProperty("name", name);
        course.addProperty("type", type);
        course.addProperty("duration", "60");
        course.addProperty("galleryful", String.valueOf(capacity));
        course.addProperty("hard", "3");
        course.addProperty("color", "9c4b4b");
        course.addProperty("fee", "200");
        course.addProperty("coach_id", text(coach, "id"));
        JsonObject prices = new JsonObject();
        if (cardType != null) {
            prices.addProperty(text(cardType, "id"), String.valueOf(points));
        }
        course.add("price_1", prices);
        return insert("courses", course);
    }

    /** A class of the course on a date ("yyyy-MM-dd") at a time ("HH:mm"), an hour long. */
    protected static JsonObject timetable(JsonObject course, String date, String time, JsonObject room) {
        JsonObject cls = new JsonObject();
        cls.addProperty("type", text(course, "type"));
        cls.addProperty("course_id", text(course, "id"));
        cls.addProperty("course_name", text(course, "name"));
        cls.addProperty("course_img", "");
        cls.addProperty("hard", text(course, "hard"));
        cls.addProperty("coach_id", text(course, "coach_id"));
        cls.addProperty("coach_name", text(row("admins", text(course, "coach_id")), "realname"));
        cls.addProperty("room_id", room == null ? "" : text(room, "id"));
        cls.addProperty("roomname", room == null ? "" : text(room, "roomname"));
        cls.addProperty("roomswitch", room == null ? "0" : text(room, "roomswitch"));
        cls.addProperty("galleryful", text(course, "galleryful"));
        cls.addProperty("duration", "60");
        cls.addProperty("color", "9c4b4b");
        cls.addProperty("flag", 0);
        cls.addProperty("sdate", date);
        cls.addProperty("stime", time);
        int hour = Integer.parseInt(time.substring(0, 2)) + 1;
        cls.addProperty("etime", String.format("%02d%s", hour, time.substring(2)));
        cls.addProperty("week", "一");
        cls.addProperty("status", "1");
        return insert("paike", cls);
    }

    /** A card type: "1" count card, "2" period card, "3" stored-value card. */
    protected static JsonObject cardType(String name, String kind) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", "1");
        type.addProperty("cardname", name);
        type.addProperty("cardtype", kind);
        return insert("cardtypes", type);
    }

    protected static JsonObject member(String name, String phone) {
        JsonObject member = new JsonObject();
        member.addProperty("username", name);
        member.addProperty("phone", phone);
        member.addProperty("sex", "2");
        member.addProperty("headimg", "");
        return insert("members", member);
    }

    protected static JsonObject card(JsonObject member, JsonObject type, String balance) {
        JsonObject card = new JsonObject();
        card.addProperty("user_id", text(member, "id"));
        card.addProperty("type_id", text(type, "id"));
        card.addProperty("balance", balance);
        card.addProperty("valid_till", "2099-12-31");
        card.addProperty("cardnumber", "NO" + text(member, "id"));
        return insert("usercards", card);
    }

    /** A booking of a card on a class, as course_addYuyue leaves it. */
    protected static JsonObject booking(JsonObject cls, JsonObject card, String cost, String status) {
        JsonObject booking = new JsonObject();
        booking.addProperty("bcourse_id", text(cls, "id"));
        booking.addProperty("ctype", "1");
        booking.addProperty("course_id", text(cls, "course_id"));
        booking.addProperty("course_name", text(cls, "course_name"));
        booking.addProperty("coach_id", text(cls, "coach_id"));
        booking.addProperty("sdate", text(cls, "sdate"));
        booking.addProperty("stime", text(cls, "stime"));
        booking.addProperty("etime", text(cls, "etime"));
        booking.addProperty("user_id", text(card, "user_id"));
        booking.addProperty("card_id", text(card, "id"));
        booking.addProperty("pay_num", "1");
        booking.addProperty("cost", cost);
        booking.addProperty("status", status);
        return insert("yuyue", booking);
    }

    /** A room with a seating plan of one row: seats "1".."n". */
    protected static JsonObject room(String name, int seats) {
        JsonObject room = new JsonObject();
        room.addProperty("roomname", name);
        room.addProperty("roomswitch", "1");
        room.addProperty("column", String.valueOf(seats));
        JsonObject plan = new JsonObject();
        for (int i = 1; i <= seats; i++) {
            plan.addProperty(String.valueOf(i), "1");
        }
        room.add("seat_number", plan);
        return insert("rooms", room);
    }

    /** A day counted from today, "yyyy-MM-dd". */
    protected static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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

    /** Clicks, in the popup shown last, the view with this id. */
    protected static void clickInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull("no such view in the popup", view);
        tap(view);
    }

    /** Clicks, in the popup shown last, the entry showing this text (its list row when it is in a list). */
    protected static void clickInPopup(String text) {
        tapText(popup(), text);
    }

    /** Taps, inside the view, the entry showing this text (a tab, or a list row when it is in a list). */
    protected static void tapText(View in, String text) {
        View view = withText(in, text);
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

    /** Opens the screen that the activity started, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A openStarted(Activity caller) throws ClassNotFoundException {
        Intent started = shadowOf(caller).peekNextStartedActivity();
        assertNotNull("nothing was started", started);
        return launch((Class<A>) Class.forName(started.getComponent().getClassName()), started);
    }

    /** Hands what the started screen set as its result back to the activity that started it. */
    protected static void returnResult(Activity caller, Activity chosen) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(started, shadowOf(chosen).getResultCode(), shadowOf(chosen).getResultIntent());
        idle();
    }

    /** Taps a row of a list. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        tap(row.itemView);
    }

    /** Taps a view of a list row. */
    protected static void clickInRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        tap(row.itemView.findViewById(id));
    }
}
