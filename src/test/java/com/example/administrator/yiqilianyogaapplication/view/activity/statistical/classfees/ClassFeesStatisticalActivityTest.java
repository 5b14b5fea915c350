/*
 * Checks the class-fee statistics screen, its screening screen and the tongji_courseFeeCount
 * totals, using classes seeded by classes(). Group classes take the coach's per-course fee from
 * coursefees; private classes take the course's own fee of 150, as the explanation screen states.
 * The screen tests wait for each backend call before reading views; feesFollowTheFilters posts
 * filters directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ClassFeesStatisticalActivityTest extends StatsTestSupport {

    /**
     * Today: two group classes of one course whose fee is set at 80 (two members came to the first),
     * a private class of a course costing 150 with one member; a stopped class and tomorrow's class.
     */
    private static void classes() {
        JsonObject coach = staff("周老师");
        JsonObject type = cardType("十次卡", "1");
        JsonObject first = lesson("流瑜伽", "1", coach, day(0), "00:00");
        JsonObject second = lesson("流瑜伽", "1", coach, day(0), "00:00");
        // lesson() creates a new course on each call, so repointing course_id makes both group
        // classes one course that shares the 80 fee.
        second.addProperty("course_id", first.get("course_id").getAsString());
        JsonObject fee = new JsonObject();
        fee.addProperty("adminId", id(coach));
        fee.addProperty("courseId", first.get("course_id").getAsString());
        fee.addProperty("smoney", "80");
        // The fee is keyed by coach and course, matching the first class's coach_id and course_id.
        insert("coursefees", fee);
        booking(first, card(member("赵一", "10", day(-60), ""), type, "8", "2099-12-31", day(-60), "1000"), "11");
        booking(first, card(member("钱二", "10", day(-60), ""), type, "8", "2099-12-31", day(-60), "1000"), "11");
        JsonObject personal = lesson("私教普拉提", "2", coach, day(0), "00:00");
        booking(personal, card(member("孙三", "10", day(-60), ""), type, "8", "2099-12-31", day(-60), "1000"), "1");
        lesson("阴瑜伽", "1", coach, day(0), "00:00").addProperty("status", "4");
        lesson("哈他瑜伽", "1", coach, day(1), "09:00");
    }

    @Test
    public void showsThisWeeksClassFees() throws Exception {
        loginAsOwner();
        classes();

        ClassFeesStatisticalActivity screen = launch(ClassFeesStatisticalActivity.class);
        // 310 is 80 for each of the two group classes plus 150 for the private class.
        waitFor("the totals", () -> "310".equals(text(root(screen), R.id.class_fees_total)));

        assertEquals("3", text(root(screen), R.id.class_fees_hour));
        assertEquals("1", text(root(screen), R.id.class_fees_number_people));
        // Two sign-ins at the first class plus one booking at the private class give 3.
        assertEquals("3", text(root(screen), R.id.class_fees_person_time));

        click(screen.findViewById(R.id.class_fees_instructions));
        ClassFeesStatisticalExplainActivity explain = launch(ClassFeesStatisticalExplainActivity.class, started(screen));
        assertTrue(shows(root(explain), "私教课按课程的费用计算"));
    }

    @Test
    public void screeningByCourseTypeShowsThatTypeOnly() throws Exception {
        loginAsOwner();
        classes();
        ClassFeesStatisticalActivity screen = launch(ClassFeesStatisticalActivity.class);
        // Waits for the first load so the second request recorded is the screened one.
        waitForCall("tongji_courseFeeCount", 1);

        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent screening = started(screen);
        ClassFeesScreeningActivity filters = launch(ClassFeesScreeningActivity.class, screening);
        clickText(root(filters), "私教课");
        click(filters.findViewById(R.id.class_fees_screening_save));
        Intent chosen = shadowOf(filters).getResultIntent();
        // "2" is the private class type that lesson() is given for 私教普拉提.
        assertEquals("2", chosen.getStringExtra("courseType"));

        shadowOf(screen).receiveResult(screening, Activity.RESULT_OK, chosen);
        waitFor("the private classes' fees", () -> "150".equals(text(root(screen), R.id.class_fees_total)));
        assertEquals("2", Backend.received("tongji_courseFeeCount").get(1).get("course_type").getAsString());
        // Only the private class remains, so its 150 fee and a count of 1 class.
        assertEquals("1", text(root(screen), R.id.class_fees_hour));
    }

    @Test
    public void aCustomPeriodWithoutDatesIsNotSaved() throws Exception {
        loginAsOwner();
        ClassFeesStatisticalActivity screen = launch(ClassFeesStatisticalActivity.class);
        waitForCall("tongji_courseFeeCount", 1);

        click(screen.findViewById(R.id.toolbar_general_menu));
        ClassFeesScreeningActivity filters = launch(ClassFeesScreeningActivity.class, started(screen));
        click(filters.findViewById(R.id.class_fees_custom));
        click(filters.findViewById(R.id.class_fees_screening_save));
        // A custom period with no dates must be refused with a toast, and the screen must stay
        // open.
        assertEquals("请选择开始时间", lastToast());
        assertFalse(filters.isFinishing());
    }

    /** The filters: classes no member came to, one course type, and one row per class. */
    @Test
    public void feesFollowTheFilters() throws Exception {
        String token = loginAsOwner();
        classes();

        // is_zero "2" leaves the one class with no bookings, the second group class, at 80.
        JsonObject empty = post(token, "tongji_courseFeeCount", filter("", "2", "1")).getAsJsonObject("tdata");
        assertEquals("1", count(empty, "course_num"));
        assertEquals("80", count(empty, "total_money"));

        JsonObject personal = post(token, "tongji_courseFeeCount", filter("2", "", "1")).getAsJsonObject("tdata");
        assertEquals("150", count(personal, "total_money"));

        JsonObject byClass = post(token, "tongji_courseFeeCount", filter("", "", "2")).getAsJsonObject("tdata");
        // count_type "2" gives one row per class (first, second, private); "1" groups them by
        // course into two rows.
        assertEquals(3, byClass.getAsJsonArray("data").size());
        JsonObject byCourse = post(token, "tongji_courseFeeCount", filter("", "", "1")).getAsJsonObject("tdata");
        assertEquals(2, byCourse.getAsJsonArray("data").size());
        // The group course's row adds both 80 classes: 160.
        assertEquals("160", byCourse.getAsJsonArray("data").get(0).getAsJsonObject().get("total_money").getAsString());
    }

    /**
     * The period runs from six days ago to tomorrow; coach_ids is left empty.
     */
    private static JsonObject filter(String courseType, String isZero, String countType) {
        JsonObject pdata = new JsonObject();
        pdata.addProperty("stime", day(-6));
        pdata.addProperty("etime", day(1));
        pdata.addProperty("coach_ids", "");
        pdata.addProperty("course_type", courseType);
        pdata.addProperty("count_type", countType);
        pdata.addProperty("is_zero", isZero);
        return pdata;
    }

    /**
     * Reads a field from the first element of the response's count array.
     */
    private static String count(JsonObject tdata, String field) {
        return tdata.getAsJsonArray("count").get(0).getAsJsonObject().get(field).getAsString();
    }
}
