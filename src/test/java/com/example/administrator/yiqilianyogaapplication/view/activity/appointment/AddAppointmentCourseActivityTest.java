/*
 * Tests booking a member into a group class. The booking list (AlternativeSubscribeActivity) is
 * moved to the class's day, and a row button starts AddAppointmentCourseActivity. The member's
 * card is picked on SearchAdvanceAboutMemberActivity, and the booking is confirmed. Course, coach,
 * card type, timetable and cards are seeded through CoursesTestSupport. Outcomes are read from the
 * store's "yuyue", "paidui" and "usercards" tables and from the requests the backend received. The
 * cases are: a plain booking, a full class with queuing on or off, a repeated booking, a class
 * stopped after the form opened, and a make-up booking for an ended class.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** Booking a group class for a member, as the booking menu opens it, and the booking rules. */
public class AddAppointmentCourseActivityTest extends CoursesTestSupport {

    /** The booking list moved to tomorrow, once it shows the class. */
    static AlternativeSubscribeActivity bookingListForTomorrow(String courseName) {
        // CalendarView months count from 1 while Calendar.MONTH counts from 0, hence the +1. The
        // list reloads after the day changes, so the test waits until the class name shows.
        AlternativeSubscribeActivity list = launch(AlternativeSubscribeActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((CalendarView) list.findViewById(R.id.calendarView)).scrollToCalendar(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        waitFor("the class", () -> texts(list.findViewById(R.id.replace_group_curse_recycler)).contains(courseName));
        return list;
    }

    /** Chooses, on the member search screen opened from the booking screen, the first card of the member found by name. */
    static void chooseCard(android.app.Activity booking, int cardLayout, String memberName) throws Exception {
        // Tapping the card layout starts the member search; the search screen the tap started is
        // launched. Typing the name filters the member's cards, the first row is chosen, and
        // returnResult hands the choice back to the booking screen.
        tap(booking.findViewById(cardLayout));
        SearchAdvanceAboutMemberActivity search = openStarted(booking);
        ((EditText) search.findViewById(R.id.advance_about_search_ed)).setText(memberName);
        RecyclerView found = search.findViewById(R.id.advance_about_search_recycler);
        waitFor("the member's cards", () -> texts(found).contains(memberName));
        clickRow(found, 0);
        returnResult(booking, search);
    }

    /**
     * The state button in the first class row of tomorrow's list starts the booking form for that
     * class.
     */
    private static AddAppointmentCourseActivity bookingScreen() throws Exception {
        AlternativeSubscribeActivity list = bookingListForTomorrow("流瑜伽");
        clickInRow(list.findViewById(R.id.replace_group_curse_recycler), 0, R.id.replace_course_item_state);
        return openStarted(list);
    }

    private JsonObject countCard;
    private JsonObject cls;

    /**
     * The last course argument matches the points one booking takes: with 1, a card with balance
     * 10 is left with 9.
     */
    private void groupClassTomorrow(int capacity) throws Exception {
        loginAsOwner();
        countCard = cardType("十次卡", "1");
        cls = timetable(course("流瑜伽", "1", coach("安娜"), capacity, countCard, 1), day(1), "09:00", null);
    }

    @Test
    public void booksTheMemberAndTakesThePointsFromTheCard() throws Exception {
        groupClassTomorrow(10);
        // The card starts at balance "10", so one booking must leave "9" in the store.
        JsonObject card = card(member("李丽", "13900000001"), countCard, "10");
        AddAppointmentCourseActivity screen = bookingScreen();
        chooseCard(screen, R.id.add_dai_yue_course_card_layout, "李丽");
        tap(screen.findViewById(R.id.add_yue_yu_determine));
        waitFor("the booking", screen::isFinishing);

        // Exactly one booking must exist for the class, with status "1" and this card's id.
        List<JsonObject> bookings = Backend.store().table("yuyue").where("bcourse_id", text(cls, "id"));
        assertEquals(1, bookings.size());
        assertEquals("1", text(bookings.get(0), "status"));
        assertEquals(text(card, "id"), text(bookings.get(0), "card_id"));
        assertEquals("9", text(row("usercards", text(card, "id")), "balance"));
    }

    @Test
    public void aFullClassQueuesTheMember() throws Exception {
        // Capacity 1, and another member's booking already takes the only place. The new member
        // must be queued instead: "yuyue" stays at one row, and "paidui" gains a row with the
        // waiting remark.
        groupClassTomorrow(1);
        booking(cls, card(member("王芳", "13900000002"), countCard, "9"), "1", "1");
        card(member("李丽", "13900000001"), countCard, "10");
        AddAppointmentCourseActivity screen = bookingScreen();
        chooseCard(screen, R.id.add_dai_yue_course_card_layout, "李丽");
        tap(screen.findViewById(R.id.add_yue_yu_determine));
        waitFor("the queue", screen::isFinishing);

        assertEquals("该课程已约满，已为会员排队候补", lastToast());
        assertEquals(1, Backend.store().table("yuyue").size());
        JsonObject queued = Backend.store().table("paidui").rows().get(0);
        assertEquals("等待候补", text(queued, "remark"));
    }

    @Test
    public void bookingTheSameClassAgainIsAskedFirst() throws Exception {
        groupClassTomorrow(10);
        JsonObject card = card(member("李丽", "13900000001"), countCard, "10");
        // The same card is already booked. The first course_addYuyue call must only produce a
        // question popup and add no row. Confirming sends a second call with msg_type "2", which
        // adds the second row.
        booking(cls, card, "1", "1");
        AddAppointmentCourseActivity screen = bookingScreen();
        chooseCard(screen, R.id.add_dai_yue_course_card_layout, "李丽");
        tap(screen.findViewById(R.id.add_yue_yu_determine));
        waitForCall("course_addYuyue", 1);
        // Checks getLatestDialog for null first, because popup() fails the test outright when no
        // dialog exists.
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null
                && texts(popup()).contains("该会员已预约该课程,是否继续预约?"));
        assertEquals(1, Backend.store().table("yuyue").size());

        clickInPopup(R.id.centre_confirm);
        waitFor("the second booking", screen::isFinishing);
        assertEquals("2", Backend.received("course_addYuyue").get(1).get("msg_type").getAsString());
        assertEquals(2, Backend.store().table("yuyue").size());
    }

    @Test
    public void aStoppedClassCannotBeBooked() throws Exception {
        groupClassTomorrow(10);
        card(member("李丽", "13900000001"), countCard, "10");
        AddAppointmentCourseActivity screen = bookingScreen();
        chooseCard(screen, R.id.add_dai_yue_course_card_layout, "李丽");
        // The class is set to status "4" in the store after the form has loaded, so the refusal
        // comes from the backend when the booking is confirmed. No row must be written, and the
        // confirm button must be enabled again.
        row("paike", text(cls, "id")).addProperty("status", "4");
        tap(screen.findViewById(R.id.add_yue_yu_determine));
        waitForCall("course_addYuyue", 1);
        waitFor("the refusal", () -> "该课程已停课".equals(lastToast()));
        assertTrue(Backend.store().table("yuyue").rows().isEmpty());
        assertTrue(screen.findViewById(R.id.add_yue_yu_determine).isEnabled());
    }

    @Test
    public void withTheQueueOffAFullClassCannotBeBooked() throws Exception {
        groupClassTomorrow(1);
        // queue_flag "2" in the venue's paiDuiSet setting turns queuing off. A full class is then
        // marked 已约满, and its state button is disabled, so the booking form cannot be opened at
        // all.
        JsonObject queueOff = new JsonObject();
        queueOff.addProperty("queue_flag", "2");
        Backend.store().setSetting(VENUE, "paiDuiSet", queueOff);
        booking(cls, card(member("王芳", "13900000002"), countCard, "9"), "1", "1");
        AlternativeSubscribeActivity list = bookingListForTomorrow("流瑜伽");
        RecyclerView classes = list.findViewById(R.id.replace_group_curse_recycler);
        assertTrue(texts(classes), texts(classes).contains("已约满"));
        assertFalse(classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.replace_course_item_state).isEnabled());
    }

    @Test
    public void anEndedClassIsBookedAfterwardsAsAttended() throws Exception {
        loginAsOwner();
        countCard = cardType("十次卡", "1");
        // The class was yesterday, so its row shows 已结束 and the fill button, not the state button,
        // opens the form. Confirming makes no course_addYuyue call, yet writes a booking with
        // status "11" and still takes one point (10 to 9).
        cls = timetable(course("流瑜伽", "1", coach("安娜"), 10, countCard, 1), day(-1), "09:00", null);
        JsonObject card = card(member("李丽", "13900000001"), countCard, "10");
        AlternativeSubscribeActivity list = launch(AlternativeSubscribeActivity.class);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((CalendarView) list.findViewById(R.id.calendarView)).scrollToCalendar(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        RecyclerView classes = list.findViewById(R.id.replace_group_curse_recycler);
        waitFor("the ended class", () -> texts(classes).contains("已结束"));
        clickInRow(classes, 0, R.id.replace_course_item_fill);
        AddAppointmentCourseActivity screen = openStarted(list);
        chooseCard(screen, R.id.add_dai_yue_course_card_layout, "李丽");
        tap(screen.findViewById(R.id.add_yue_yu_determine));
        waitFor("the make-up booking", screen::isFinishing);

        assertTrue(Backend.received("course_addYuyue").isEmpty());
        JsonObject booking = Backend.store().table("yuyue").rows().get(0);
        assertEquals("11", text(booking, "status"));
        assertEquals("9", text(row("usercards", text(card, "id")), "balance"));
    }
}
