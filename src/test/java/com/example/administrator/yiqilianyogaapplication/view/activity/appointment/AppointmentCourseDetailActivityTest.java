/*
 * Tests a group class's bookings screen, reached from the booking list for tomorrow. It covers
 * signing a booked member in, and cancelling a booking in a one-place class while another member
 * waits in the queue. groupClassTomorrow must run first in each test, because it logs in and sets
 * the shared countCard and cls fields that the bookings and queue rows are built from. openDetail
 * then walks the list to the class's screen and waits until the named member shows.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A class's bookings: signing a member in, cancelling a booking, and who gets the place then. */
public class AppointmentCourseDetailActivityTest extends CoursesTestSupport {

    /**
     * Set only by groupClassTomorrow, this is the card type that every card in these tests is
     * issued on.
     */
    private JsonObject countCard;
    /**
     * The timetabled class, also set by groupClassTomorrow; its id ties bookings and queue rows to
     * it.
     */
    private JsonObject cls;

    /**
     * Capacity is the class's number of places: 10 leaves room, and 1 makes a single booking fill
     * it.
     */
    private void groupClassTomorrow(int capacity) throws Exception {
        loginAsOwner();
        countCard = cardType("十次卡", "1");
        cls = timetable(course("流瑜伽", "1", coach("安娜"), capacity, countCard, 1), day(1), "09:00", null);
    }

    /** The class's detail screen, opened from the booking list as a user does. */
    private static AppointmentCourseDetailActivity openDetail(String memberName) throws Exception {
        AlternativeSubscribeActivity list = AddAppointmentCourseActivityTest.bookingListForTomorrow("流瑜伽");
        // Row 0 is the only group class tomorrow in these tests.
        clickRow(list.findViewById(R.id.replace_group_curse_recycler), 0);
        AppointmentCourseDetailActivity detail = openStarted(list);
        waitFor("the bookings", () -> texts(detail.findViewById(R.id.replace_detail_recycler)).contains(memberName));
        return detail;
    }

    @Test
    public void signsABookedMemberIn() throws Exception {
        groupClassTomorrow(10);
        JsonObject booked = booking(cls, card(member("李丽", "13900000001"), countCard, "9"), "1", "1");
        AppointmentCourseDetailActivity detail = openDetail("李丽");
        // One booking out of a capacity of 10.
        assertTrue(texts(detail.findViewById(R.id.replace_detail_course_item_has_about)).contains("已约 1/10"));

        clickInRow(detail.findViewById(R.id.replace_detail_recycler), 0, R.id.replace_course_details_item_signin);
        clickInPopup(R.id.centre_confirm);
        waitFor("the member to be signed in", () -> texts(detail.findViewById(R.id.replace_detail_recycler)).contains("已签到"));
        // Once the member is signed in, the booking row's status becomes 11.
        assertEquals("11", text(row("yuyue", text(booked, "id")), "status"));
    }

    @Test
    public void cancellingGivesThePointsBackAndThePlaceToTheFirstInTheQueue() throws Exception {
        // With one place, the existing booking fills the class, so the queued member can get in
        // only once that booking is cancelled.
        groupClassTomorrow(1);
        JsonObject liliCard = card(member("李丽", "13900000001"), countCard, "9");
        JsonObject booked = booking(cls, liliCard, "1", "1");
        JsonObject fangCard = card(member("王芳", "13900000002"), countCard, "5");
        JsonObject queued = new JsonObject();
        queued.addProperty("courseid", text(cls, "id"));
        queued.addProperty("user_id", text(fangCard, "user_id"));
        queued.addProperty("card_id", text(fangCard, "id"));
        queued.addProperty("itime", today() + " 08:00:00");
        queued.addProperty("remark", "等待候补");
        queued.addProperty("status", "1");
        queued = insert("paidui", queued);

        AppointmentCourseDetailActivity detail = openDetail("李丽");
        clickInRow(detail.findViewById(R.id.replace_detail_recycler), 0, R.id.replace_course_details_item_cancel);
        clickInPopup(R.id.centre_confirm);
        waitFor("王芳 to get the place", () -> texts(detail.findViewById(R.id.replace_detail_recycler)).contains("王芳"));

        // The cancelled booking gets status 2. The course charges 1 point per booking, so that
        // card goes back from 9 to 10.
        assertEquals("2", text(row("yuyue", text(booked, "id")), "status"));
        assertEquals("10", text(row("usercards", text(liliCard, "id")), "balance"));
        // The queue entry is marked successful, and the queued card pays 1 point, going from 5 to
        // 4. Exactly one booking now exists for that member.
        assertEquals("候补成功", text(row("paidui", text(queued, "id")), "remark"));
        assertEquals("4", text(row("usercards", text(fangCard, "id")), "balance"));
        assertEquals(1, Backend.store().table("yuyue").where("user_id", text(fangCard, "user_id")).size());
    }

    @Test
    public void aQueuedCardThatCannotPayFailsTheQueue() throws Exception {
        groupClassTomorrow(1);
        booking(cls, card(member("李丽", "13900000001"), countCard, "9"), "1", "1");
        // A balance of 0 cannot pay the class's 1 point per booking.
        JsonObject emptyCard = card(member("王芳", "13900000002"), countCard, "0");
        JsonObject queued = new JsonObject();
        queued.addProperty("courseid", text(cls, "id"));
        queued.addProperty("user_id", text(emptyCard, "user_id"));
        queued.addProperty("card_id", text(emptyCard, "id"));
        queued.addProperty("remark", "等待候补");
        queued.addProperty("status", "1");
        queued = insert("paidui", queued);

        AppointmentCourseDetailActivity detail = openDetail("李丽");
        clickInRow(detail.findViewById(R.id.replace_detail_recycler), 0, R.id.replace_course_details_item_cancel);
        clickInPopup(R.id.centre_confirm);
        // Waits for the cancel request itself to reach the backend before checking how the queue
        // was settled.
        waitForCall("course_cancelReservation1", 1);
        String queueId = text(queued, "id");
        // The queue id is read once, outside the lambda. Instead of a booking being made, the
        // remark changes to the card-error label.
        waitFor("the queue to be settled", () -> "会员卡异常".equals(text(row("paidui", queueId), "remark")));
        // No booking may exist for the member whose card could not pay.
        assertEquals(0, Backend.store().table("yuyue").where("user_id", text(emptyCard, "user_id")).size());
    }
}
