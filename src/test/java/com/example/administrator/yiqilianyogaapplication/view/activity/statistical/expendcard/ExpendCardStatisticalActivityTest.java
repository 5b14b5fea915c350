/*
 * Robolectric tests for the card-spending statistics screen and the backend action behind it,
 * tongji_haokaCount. The spending() fixture seeds the in-memory backend with one coach, two
 * members holding the same card type, two classes today under one course and one class sixty days
 * back. Each test logs in as owner before seeding or launching, because the seeded rows and the
 * screen's requests go through that session. The tests check three things: the screen's course
 * totals, the filter screen's month choice passed back as an activity result, and the raw action
 * queried by member (flag "1") and by coach (flag "2").
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ExpendCardStatisticalActivityTest extends StatsTestSupport {

    /**
     * Set by spending(). It is the coach who teaches every seeded class, so the by-coach query
     * returns this one row.
     */
    private JsonObject coach;

    /** This week: two classes of 流瑜伽 (three bookings by two members), a cancelled booking, and one long ago. */
    private void spending() {
        coach = staff("周老师");
        JsonObject type = cardType("十次卡", "1");
        JsonObject anna = card(member("赵一", "10", day(-60), ""), type, "8", "2099-12-31", day(-60), "1000");
        JsonObject bo = card(member("钱二", "10", day(-60), ""), type, "8", "2099-12-31", day(-60), "1000");
        JsonObject first = lesson("流瑜伽", "1", coach, day(0), "00:00");
        JsonObject second = lesson("流瑜伽", "1", coach, day(0), "00:00");
        // Gives the second class the first class's course id, so both count under one course. This
        // is what makes the screen show "2节" rather than two separate courses.
        second.addProperty("course_id", first.get("course_id").getAsString());
        booking(first, anna, "11");
        booking(first, bo, "1");
        booking(second, anna, "11");
        booking(second, bo, "2");
        // This class is sixty days old, outside the seven-day period. Its course name must
        // therefore not appear on the screen.
        booking(lesson("阴瑜伽", "1", coach, day(-60), "09:00"), bo, "11");
    }

    @Test
    public void showsThisWeeksSpendingByCourse() throws Exception {
        loginAsOwner();
        spending();

        ExpendCardStatisticalActivity screen = launch(ExpendCardStatisticalActivity.class);
        // The screen loads asynchronously, so the test polls until the course name appears before
        // reading any text.
        waitFor("the courses", () -> shows(root(screen), "流瑜伽"));

        String shown = texts(root(screen));
        // The first argument is the full screen text, so a failure prints what was actually shown.
        // The two classes and two members come from the fixture.
        assertTrue(shown, shown.contains("2节") && shown.contains("2人"));
        assertTrue(shown, !shown.contains("阴瑜伽"));

        click(screen.findViewById(R.id.expend_card_instructions));
        // The explain screen is launched with the intent that the instructions click started, so
        // it receives whatever extras the statistics screen sends.
        ExpendCardStatisticalExplainActivity explain = launch(ExpendCardStatisticalExplainActivity.class, started(screen));
        assertTrue(shows(root(explain), "不含已取消的预约"));
    }

    @Test
    public void choosingThisMonthAsksEachTabForTheMonth() throws Exception {
        loginAsOwner();
        ExpendCardStatisticalActivity screen = launch(ExpendCardStatisticalActivity.class);
        // Waits for the first load so that the month request made later can be told apart from it.
        waitForCall("tongji_haokaCount", 1);

        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent screening = started(screen);
        ExpendCardScreeningActivity filters = launch(ExpendCardScreeningActivity.class, screening);
        click(filters.findViewById(R.id.expend_card_current_month));
        click(filters.findViewById(R.id.expend_card_screening_save));
        Intent chosen = shadowOf(filters).getResultIntent();
        // Robolectric does not deliver results between activities on its own. The filter's result
        // intent is therefore fed back to the screen by hand, under the intent that started the
        // filter.
        shadowOf(screen).receiveResult(screening, Activity.RESULT_OK, chosen);
        // Assumes day(0) is in "yyyy-MM-dd" form. The first eight characters keep "yyyy-MM-", so a
        // day such as "yyyy-MM-17" becomes "yyyy-MM-01".
        String monthStart = day(0).substring(0, 8) + "01";
        waitFor("the month asked for", () -> Backend.received("tongji_haokaCount").stream()
                .anyMatch(asked -> monthStart.equals(asked.get("stime").getAsString())));
        // The label shows both ends with dots instead of dashes, for example "yyyy.MM.01 -
        // yyyy.MM.dd", where the end comes from the filter's etime extra.
        assertEquals(monthStart.replace("-", ".") + " - " + chosen.getStringExtra("etime").replace("-", "."),
                text(root(screen), R.id.expend_card_time));
    }

    /** By member: times each card paid; by coach: classes taught and their minutes. */
    @Test
    public void spendingByMemberAndByCoach() throws Exception {
        String token = loginAsOwner();
        spending();

        // Flag "1" groups the bookings by member. 赵一 is expected first with two counted bookings,
        // and the other member with one.
        JsonArray members = post(token, "tongji_haokaCount", period("1")).getAsJsonArray("tdata");
        assertEquals(2, members.size());
        assertEquals("赵一", members.get(0).getAsJsonObject().get("realname").getAsString());
        assertEquals("2", members.get(0).getAsJsonObject().get("num").getAsString());
        assertEquals("1", members.get(1).getAsJsonObject().get("num").getAsString());

        // Flag "2" groups by coach. The one coach taught both of this week's classes, so ke_count
        // is 2 and total is 120 for the two together.
        JsonObject teacher = post(token, "tongji_haokaCount", period("2")).getAsJsonArray("tdata").get(0).getAsJsonObject();
        assertEquals("周老师", teacher.get("realname").getAsString());
        assertEquals("2", teacher.get("ke_count").getAsString());
        assertEquals("120", teacher.get("total").getAsString());
    }

    /**
     * Builds the seven-day window from day(-6) through day(0), inclusive. The flag chooses the
     * grouping.
     */
    private static JsonObject period(String flag) {
        JsonObject pdata = new JsonObject();
        pdata.addProperty("stime", day(-6));
        pdata.addProperty("etime", day(0));
        pdata.addProperty("flag", flag);
        return pdata;
    }
}
