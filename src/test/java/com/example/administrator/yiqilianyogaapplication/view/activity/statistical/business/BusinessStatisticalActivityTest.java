/*
 * Checks the business statistics screen, which shows the current period against the previous one,
 * using classes, bookings, cards and members seeded into the backend store. The first test reads
 * today's and yesterday's figures. The other two switch the period through the toolbar popup and
 * wait for each tongji_BusinessCount call before reading the views.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.business;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BusinessStatisticalActivityTest extends StatsTestSupport {

    @Test
    public void showsTodayAgainstYesterday() throws Exception {
        loginAsOwner();
        JsonObject coach = staff("周老师");
        JsonObject count = cardType("十次卡", "1");
        JsonObject stored = cardType("储值卡", "3");
        JsonObject anna = member("赵一", "10", day(0), "");
        member("钱访客", "1", day(0), "");
        JsonObject bo = member("孙三", "10", day(-30), "");
        JsonObject group = lesson("流瑜伽", "1", coach, day(0), "00:00");
        booking(group, card(anna, count, "9", "2099-12-31", day(0), "1000"), "11");
        booking(lesson("私教普拉提", "2", coach, day(0), "00:00"), card(bo, stored, "300", "2099-12-31", day(-30), "500"), "1");
        booking(group, card(bo, count, "9", "2099-12-31", day(-30), "1000"), "2");
        // Status "4" marks this class as stopped; it is left out of the attendance count.
        lesson("阴瑜伽", "1", coach, day(0), "00:00").addProperty("status", "4");
        lesson("晨练", "1", coach, day(-1), "08:00");

        BusinessStatisticalActivity screen = launch(BusinessStatisticalActivity.class);
        // Two classes count: the group class and the private class. The stopped class and
        // yesterday's class do not.
        waitFor("today's figures", () -> "共出勤课程 2 节".equals(text(root(screen), R.id.business_current_attendance_count)));

        assertEquals("团课 1 节", text(root(screen), R.id.business_current_group_course));
        assertEquals("私教课 1 节", text(root(screen), R.id.business_current_private));
        assertEquals("到店会员 1 人,耗卡 2 次", text(root(screen), R.id.business_current_shop_member_hint));
        // 赵一's count card (signed in) and 孙三's stored card (booked) give the two card uses. 孙三's
        // cancelled booking, status "2", counts for nothing.
        assertEquals("次数卡 1 次,储值卡 1 次", text(root(screen), R.id.business_current_member_card));
        // Only 赵一 counts here: 钱访客 is a visitor (urole "1"), counted on the next line, and 孙三
        // joined 30 days ago.
        assertEquals("新增会员 1 名,", text(root(screen), R.id.business_current_add_member));
        assertEquals("新增访客 1 名", text(root(screen), R.id.business_current_add_visitors));
        assertEquals(day(0), text(root(screen), R.id.business_current_that_day));
        // Yesterday only the 08:00 morning class was held.
        assertEquals("共出勤课程 1 节", text(root(screen), R.id.business_last_attendance_count));
        assertEquals(day(-1), text(root(screen), R.id.business_last_that_day));
    }

    @Test
    public void choosingWeekShowsTheWeek() throws Exception {
        loginAsOwner();
        BusinessStatisticalActivity screen = launch(BusinessStatisticalActivity.class);
        // Waits for the first load so the second call can only come from choosing 周.
        waitForCall("tongji_BusinessCount", 1);

        click(screen.findViewById(R.id.toolbar_general_menu));
        clickText(popup(), "周");
        waitForCall("tongji_BusinessCount", 2);

        // The week choice is sent as date_type "2".
        assertEquals("2", Backend.received("tongji_BusinessCount").get(1).get("date_type").getAsString());
        assertEquals("周", text(root(screen), R.id.toolbar_general_menu_text));
        waitFor("the week", () -> text(root(screen), R.id.business_current_that_day).contains("~"));
    }

    @Test
    public void aPeriodWithoutNewMembersShowsNoneAfterOneWithThem() throws Exception {
        loginAsOwner();
        member("赵一", "10", day(-7), "");
        BusinessStatisticalActivity screen = launch(BusinessStatisticalActivity.class);
        waitForCall("tongji_BusinessCount", 1);
        click(screen.findViewById(R.id.toolbar_general_menu));
        clickText(popup(), "周");
        waitForCall("tongji_BusinessCount", 2);
        // The member who joined 7 days ago falls in the previous week.
        assertEquals("新增会员 1 名,", text(root(screen), R.id.business_last_add_member));

        click(screen.findViewById(R.id.toolbar_general_menu));
        clickText(popup(), "日");
        waitForCall("tongji_BusinessCount", 3);
        // The day view has no new members, so the label must be emptied rather than keep the text
        // from the week response.
        assertEquals("", text(root(screen), R.id.business_last_add_member));
    }
}
