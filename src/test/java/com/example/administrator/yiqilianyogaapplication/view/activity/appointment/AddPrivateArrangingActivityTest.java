/*
 * Drives the owner's booking list through a whole private-class booking against the fake backend.
 * A private course whose count card pays 2 points per booking, and a member holding 10 on that
 * card, are stored first. The test then picks tomorrow on the calendar and books the member from
 * the class's row. It checks the stored booking and the charge, and finally opens the class's
 * bookings screen from the same row.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** Booking a member onto a timetabled private class (the venue books private classes from the timetable), and the class's bookings. */
public class AddPrivateArrangingActivityTest extends CoursesTestSupport {

    @Test
    public void booksAMemberOntoAPrivateClassOfTheTimetable() throws Exception {
        loginAsOwner();
        JsonObject mode = new JsonObject();
        mode.addProperty("private_type", "1");
        // The venue's booking setting is written before the list is launched, so it is already
        // stored when the list first loads.
        Backend.store().setSetting(VENUE, "yuYueSet", mode);
        JsonObject countCard = cardType("私教卡", "1");
        JsonObject cls = timetable(course("一对一私教", "2", coach("安娜"), 1, countCard, 2), day(1), "15:00", null);
        JsonObject card = card(member("李丽", "13900000001"), countCard, "10");

        AlternativeSubscribeActivity list = launch(AlternativeSubscribeActivity.class);
        tapText(list.findViewById(R.id.common_tab_layout), "私教课");
        Calendar tomorrow = Calendar.getInstance();
        // The class was timetabled for day(1), so the calendar is moved one day ahead.
        // scrollToCalendar is handed a month counted from 1, hence the +1 on Calendar's zero-based
        // month.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((CalendarView) list.findViewById(R.id.calendarView)).scrollToCalendar(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        RecyclerView classes = list.findViewById(R.id.replace_private_curse_recycler);
        // Both the course name and the book-for label must be listed before row 0 is tapped, so
        // the click lands on the loaded class and not on an empty list.
        waitFor("the private class", () -> texts(classes).contains("一对一私教") && texts(classes).contains("代约"));
        clickInRow(classes, 0, R.id.subscribe_arranging_item_state);

        AddPrivateArrangingActivity booking = openStarted(list);
        AddAppointmentCourseActivityTest.chooseCard(booking, R.id.add_private_course_card_layout, "李丽");
        tap(booking.findViewById(R.id.add_private_determine));
        waitFor("the booking", booking::isFinishing);

        List<JsonObject> bookings = Backend.store().table("yuyue").where("bcourse_id", text(cls, "id"));
        assertEquals(1, bookings.size());
        // The card started at 10 and the course charges 2 per booking, so one booking leaves 8.
        assertEquals("8", text(row("usercards", text(card, "id")), "balance"));

        // Tapping the row itself, not its state cell, opens the class's bookings instead of
        // another booking.
        clickRow(classes, 0);
        PrivateArrangingDetailActivity detail = openStarted(list);
        RecyclerView booked = detail.findViewById(R.id.arranging_detail_recycler);
        waitFor("the class's bookings", () -> texts(booked).contains("李丽"));
    }
}
