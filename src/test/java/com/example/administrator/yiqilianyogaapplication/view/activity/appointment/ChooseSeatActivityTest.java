/*
 * Books two members onto tomorrow's class in a four-seat room and puts the first in seat 1. The
 * second then chooses a seat from the class's bookings screen. The taken seat must not be counted
 * as chosen, the third seat is saved, and the seating plan then names both members.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Choosing a seat for a booked member, and the class's seating plan. */
public class ChooseSeatActivityTest extends CoursesTestSupport {

    @Test
    public void aBookedMemberTakesAFreeSeatAndThePlanShowsWhoSitsWhere() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("十次卡", "1");
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 10, countCard, 1), day(1), "09:00", room("一号教室", 4));
        JsonObject taken = booking(cls, card(member("王芳", "13900000002"), countCard, "9"), "1", "1");
        // Seat 1 is set on the first member's booking, so the second member's choice has to avoid
        // it.
        taken.addProperty("user_seat", "1");
        JsonObject booked = booking(cls, card(member("李丽", "13900000001"), countCard, "9"), "1", "1");

        AlternativeSubscribeActivity list = AddAppointmentCourseActivityTest.bookingListForTomorrow("流瑜伽");
        clickRow(list.findViewById(R.id.replace_group_curse_recycler), 0);
        AppointmentCourseDetailActivity detail = openStarted(list);
        RecyclerView bookings = detail.findViewById(R.id.replace_detail_recycler);
        waitFor("the bookings", () -> texts(bookings).contains("座位号: 未选择"));
        // Row 1 is the second member, whose seat is still unchosen.
        clickInRow(bookings, 1, R.id.replace_course_details_item_choose_seat);

        ChooseSeatActivity seats = openStarted(detail);
        RecyclerView plan = seats.findViewById(R.id.choose_seat_recycler);
        // One cell for each seat of the four-seat room.
        waitFor("the seats", () -> plan.getAdapter().getItemCount() == 4);
        clickRow(plan, 0);
        // Seat 1 is taken, so tapping row 0 must not make the save button count one chosen seat.
        assertTrue(texts(seats.findViewById(R.id.choose_seat_save)).isEmpty() || !texts(seats.findViewById(R.id.choose_seat_save)).contains("已选1"));
        clickRow(plan, 2);
        tap(seats.findViewById(R.id.choose_seat_save));
        waitFor("the seat to be taken", seats::isFinishing);
        // Positions are zero-based, so tapping row 2 saves seat number 3.
        assertEquals("3", text(row("yuyue", text(booked, "id")), "user_seat"));

        tap(detail.findViewById(R.id.replace_detail_course_item_seating_plan));
        SeatingPlanActivity seating = openStarted(detail);
        waitFor("who sits where", () -> texts(seating.findViewById(R.id.seating_plan_select_num)).contains("李丽"));
        assertTrue(texts(seating.findViewById(R.id.seating_plan_select_num)).contains("王芳"));
    }
}
