/*
 * Tests today's bookings screen. Two classes for today go into "paike", two bookings into "yuyue"
 * and one waiting entry into "paidui". The screen, launched as the owner, must list the classes by
 * start time with booked/capacity counts. A group class must open AppointmentCourseDetailActivity
 * and a private class PrivateArrangingDetailActivity. A second test checks the text shown when no
 * class is scheduled today.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AppointmentCourseDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.PrivateArrangingDetailActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** Today's bookings: all of today's classes, each opening its bookings. */
public class YYMoreActivityTest extends StartTestSupport {

    /**
     * Uses the same yyyy-MM-dd form as the seeded sdate values, so the classes fall on the day the
     * screen asks for and match the selectDate extra.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void listsTodaysClassesByTimeAndOpensTheirBookings() throws Exception {
        // The group class (type "1", capacity 2) starts at 23:30 and the private class (type "2")
        // at 23:00. The private class must come first even though it is inserted second.
        JsonObject group = addClass("1", "阴瑜伽", "23:30", "2");
        addClass("2", "私教课", "23:00", "1");
        // Two bookings with status "1" fill both places of the group class, which the list shows
        // as "2/2".
        booking(group, "1");
        booking(group, "1");
        // One waiting entry with status "1" for the group class; the detail intent reports it as
        // "1人排队".
        JsonObject waiting = new JsonObject();
        waiting.addProperty("ven_id", "1");
        waiting.addProperty("courseid", group.get("id").getAsString());
        waiting.addProperty("status", "1");
        Backend.store().table("paidui").insert(waiting);
        loginAsOwner();
        YYMoreActivity screen = launch(YYMoreActivity.class);
        View list = screen.findViewById(R.id.course_abstract_recycler);
        waitFor("today's classes", () -> withText(list, "阴瑜伽") != null);
        String shown = texts(list);
        // The private class's name must appear earlier in the list's collected texts than the
        // group class's, since it starts earlier.
        assertTrue(shown, shown.indexOf("私教课") < shown.indexOf("阴瑜伽"));
        assertTrue(shown, shown.contains("2/2\n"));
        // The screen's first request must ask for num 999.
        assertEquals(999, Backend.received("index_getTodayYuyue").get(0).get("num").getAsInt());

        click(list, "阴瑜伽");
        Intent detail = waitForScreen(screen, AppointmentCourseDetailActivity.class);
        assertEquals(TODAY, detail.getStringExtra("selectDate"));
        assertEquals("1", detail.getStringExtra("upLine"));
        assertEquals("1人排队", detail.getStringExtra("paiDui"));
        // The private class row opens a different detail screen from the group class row.
        click(list, "私教课");
        waitForScreen(screen, PrivateArrangingDetailActivity.class);
    }

    @Test
    public void noClassesTodaySaysSo() throws Exception {
        loginAsOwner();
        YYMoreActivity screen = launch(YYMoreActivity.class);
        // On an empty day, the no-classes text is found inside the recycler view itself.
        waitFor("the empty view", () -> withText(screen.findViewById(R.id.course_abstract_recycler), "今日暂无可预约课程") != null);
    }

    /**
     * Inserts a class for today that ends at 23:59 with status "1". The type selects group or
     * private, and galleryful holds the capacity.
     */
    private static JsonObject addClass(String type, String name, String start, String capacity) {
        JsonObject cls = new JsonObject();
        cls.addProperty("ven_id", "1");
        cls.addProperty("type", type);
        cls.addProperty("course_name", name);
        cls.addProperty("coach_name", "林教练");
        cls.addProperty("roomname", "一号教室");
        cls.addProperty("roomswitch", "0");
        cls.addProperty("galleryful", capacity);
        cls.addProperty("sdate", TODAY);
        cls.addProperty("stime", start);
        cls.addProperty("etime", "23:59");
        cls.addProperty("status", "1");
        return Backend.store().table("paike").insert(cls);
    }

    /**
     * Inserts one booking of one unit (pay_num "1") for the class with the given status.
     */
    private static void booking(JsonObject cls, String status) {
        JsonObject booking = new JsonObject();
        booking.addProperty("ven_id", "1");
        booking.addProperty("bcourse_id", cls.get("id").getAsString());
        booking.addProperty("pay_num", "1");
        booking.addProperty("status", status);
        Backend.store().table("yuyue").insert(booking);
    }
}
