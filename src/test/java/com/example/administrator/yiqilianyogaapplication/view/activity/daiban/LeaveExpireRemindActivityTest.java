/*
 * Tests the leave-ending reminder. It turns the reminder on for 3 days and seeds three leaves on
 * year cards. It expects only the leave that is in force and ends within those days to show, with
 * its end date and the card's validity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LeaveExpireRemindActivityTest extends StatsTestSupport {

    /** A leave of the card from a day to a day, as user_leaveUserCard keeps it ("1" in force, "3" ended early). */
    private static void leave(JsonObject card, String from, String to, String status) {
        JsonObject leave = new JsonObject();
        leave.addProperty("cardid", id(card));
        leave.addProperty("user_id", card.get("user_id").getAsString());
        leave.addProperty("stime", from);
        leave.addProperty("etime", to);
        leave.addProperty("status", status);
        insert("leaves", leave);
    }

    @Test
    public void listsLeavesEndingWithinTheSetDays() throws Exception {
        loginAsOwner();
        // Turns the leave-ending reminder on with a window of 3 days.
        remind("holiday_ends_remind", "1", "3");
        JsonObject type = cardType("年卡", "2");
        // In force and ending in 2 days, inside the window, so it is shown.
        leave(card(member("赵一", "10", day(-60), ""), type, "0", day(300), day(-60), "3000"), day(-5), day(2), "1");
        // Ends in 4 days, past the 3-day window.
        leave(card(member("钱二", "10", day(-60), ""), type, "0", day(300), day(-60), "3000"), day(-5), day(4), "1");
        // Ends in 1 day but has status "3", so it is left out.
        leave(card(member("孙三", "10", day(-60), ""), type, "0", day(300), day(-60), "3000"), day(-5), day(1), "3");

        LeaveExpireRemindActivity screen = launch(LeaveExpireRemindActivity.class);
        waitFor("the leaves", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("请假截止日期: " + day(2)) && shown.contains("有效期至: " + day(300)));
        assertFalse(shown, shown.contains("钱二") || shown.contains("孙三"));
    }
}
