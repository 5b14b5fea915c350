/*
 * Tests private bookings. The booking list's private tab lists tomorrow's private coaches. A coach
 * row's state button starts AddPrivateAppointmentCourseActivity, whose time grid is read as
 * TimeStateBean data. The first test picks a course from a popup, a card through the shared
 * chooseCard helper and the second time slot, then confirms. It relaunches the same intent to see
 * that slot taken. The second test taps the coach row itself, which opens the coach's detail with
 * tomorrow's bookings, and signs a booking in.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.TimeStateBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** Booking a member at a private coach's free time, and the coach's day after it. */
public class AddPrivateAppointmentCourseActivityTest extends CoursesTestSupport {

    private static AlternativeSubscribeActivity coachesTomorrow() {
        AlternativeSubscribeActivity list = launch(AlternativeSubscribeActivity.class);
        // The tab is found by its text, and the calendar is then moved to tomorrow; +1 because
        // CalendarView counts months from 1.
        tapText(list.findViewById(R.id.common_tab_layout), "私教课");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((CalendarView) list.findViewById(R.id.calendarView)).scrollToCalendar(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        RecyclerView coaches = list.findViewById(R.id.replace_private_curse_recycler);
        waitFor("the private coaches", () -> texts(coaches).contains("安娜"));
        return list;
    }

    /**
     * Waits for a non-empty grid, then reads the slots from the adapter's data list rather than
     * from the row views.
     */
    private static List<TimeStateBean> slots(AddPrivateAppointmentCourseActivity screen) {
        RecyclerView times = screen.findViewById(R.id.add_private_choose_recycler);
        waitFor("the coach's day", () -> times.getAdapter().getItemCount() > 0);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<TimeStateBean, ?>) times.getAdapter()).getData();
    }

    @Test
    public void booksAFreeTimeOfTheCoachWhichIsThenTaken() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("私教卡", "1");
        JsonObject course = course("一对一私教", "2", coach("安娜"), 1, countCard, 2);
        JsonObject card = card(member("李丽", "13900000001"), countCard, "10");

        AlternativeSubscribeActivity list = coachesTomorrow();
        clickInRow(list.findViewById(R.id.replace_private_curse_recycler), 0, R.id.replace_private_course_item_state);
        // The started intent is kept so that the same screen can be launched again later with
        // identical extras.
        Intent started = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        AddPrivateAppointmentCourseActivity screen = launch(AddPrivateAppointmentCourseActivity.class, started);
        List<TimeStateBean> day = slots(screen);
        // The first slot is 09:00 and its state must be "0".
        assertEquals("09:00", day.get(0).getTime());
        assertEquals("0", day.get(0).getState());

        tap(screen.findViewById(R.id.add_private_select_course_layout));
        waitForCall("course_getCouList", 1);
        // Tapping the course layout requests course_getCouList, and the popup lists each course
        // with its length in minutes.
        waitFor("the coach's courses", () -> withText(popup(), "一对一私教    (60分钟)") != null);
        clickInPopup("一对一私教    (60分钟)");
        AddAppointmentCourseActivityTest.chooseCard(screen, R.id.add_private_course_card_layout, "李丽");
        // The second slot is 10:00, the stime the booking must hold below.
        clickRow(screen.findViewById(R.id.add_private_choose_recycler), 1);
        tap(screen.findViewById(R.id.add_private_confirm));
        waitFor("the booking", screen::isFinishing);

        JsonObject booking = Backend.store().table("yuyue").rows().get(0);
        assertEquals(text(course, "id"), text(booking, "course_id"));
        assertEquals("10:00", text(booking, "stime"));
        // This course's last argument is 2, so the booking takes two points: 10 becomes 8.
        assertEquals("8", text(row("usercards", text(card, "id")), "balance"));

        // The relaunched screen reloads the day. The booked 10:00 slot (index 1) must now be state
        // "2", while 09:00 stays "0".
        AddPrivateAppointmentCourseActivity again = launch(AddPrivateAppointmentCourseActivity.class, started);
        List<TimeStateBean> after = slots(again);
        assertEquals("2", after.get(1).getState());
        assertEquals("0", after.get(0).getState());
    }

    @Test
    public void aBookingOfTheCoachsDayIsSignedInFromTheCoachsDetail() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("私教卡", "1");
        JsonObject cls = timetable(course("一对一私教", "2", coach("安娜"), 1, countCard, 2), day(1), "10:00", null);
        // A booking of the coach's 10:00 class tomorrow, on a card with balance "8".
        JsonObject booked = booking(cls, card(member("李丽", "13900000001"), countCard, "8"), "2", "1");
        booked.addProperty("bcourse_id", "");

        AlternativeSubscribeActivity list = coachesTomorrow();
        clickRow(list.findViewById(R.id.replace_private_curse_recycler), 0);
        AppointmentCoursePrivateDetailActivity detail = openStarted(list);
        RecyclerView bookings = detail.findViewById(R.id.replace_private_course_recycler);
        waitFor("the coach's bookings", () -> texts(bookings).contains("李丽"));
        // The sign-in button in the first booking row asks for confirmation. Once confirmed, the
        // booking's status in the store must become "11".
        clickInRow(bookings, 0, R.id.replace_course_details_private_item_signin);
        clickInPopup(R.id.centre_confirm);
        waitFor("the member to be signed in", () -> "11".equals(text(row("yuyue", text(booked, "id")), "status")));
    }
}
