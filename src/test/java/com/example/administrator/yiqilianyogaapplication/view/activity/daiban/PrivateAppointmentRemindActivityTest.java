/*
 * Tests that the private booking reminder lists only bookings of type "2" lessons, showing the
 * lesson name, the booked status and the date and start time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PrivateAppointmentRemindActivityTest extends StatsTestSupport {

    @Test
    public void listsPrivateBookingsOnly() throws Exception {
        loginAsOwner();
        JsonObject coach = staff("周老师");
        JsonObject type = cardType("私教卡", "1");
        booking(lesson("私教普拉提", "2", coach, day(1), "15:00"), card(member("赵一", "10", day(-30), ""), type, "9", "2099-12-31", day(-30), "3000"), "1");
        // Same coach, card type and day as the row above; only the lesson type, "1", differs, so
        // this booking must be left out.
        booking(lesson("流瑜伽", "1", coach, day(1), "09:00"), card(member("钱二", "10", day(-30), ""), type, "9", "2099-12-31", day(-30), "3000"), "1");

        PrivateAppointmentRemindActivity screen = launch(PrivateAppointmentRemindActivity.class);
        waitFor("the bookings", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        // The date and the start time are joined by a single space.
        assertTrue(shown, shown.contains("私教普拉提") && shown.contains("已预约") && shown.contains(day(1) + " 15:00"));
        assertFalse(shown, shown.contains("钱二"));
    }
}
