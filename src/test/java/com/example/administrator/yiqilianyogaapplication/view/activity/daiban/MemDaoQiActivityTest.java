/*
 * Tests the card-expiry reminder with a 7-day window. Cards ending in 5 and 7 days must show with
 * their days left. Cards ending in 8 days or already expired must not. An empty list must name the
 * days that were set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MemDaoQiActivityTest extends StatsTestSupport {

    @Test
    public void listsCardsRunningOutWithinTheSetDays() throws Exception {
        loginAsOwner();
        // Turns the expiry reminder on with a window of 7 days.
        remind("expire_remind", "1", "7");
        JsonObject type = cardType("年卡", "2");
        card(member("赵一", "10", day(-100), ""), type, "0", day(5), day(-100), "3000");
        // Ends exactly 7 days from now, so the window includes its last day.
        card(member("孙三", "10", day(-100), ""), type, "0", day(7), day(-100), "3000");
        // Ends in 8 days, one past the window.
        card(member("钱二", "10", day(-100), ""), type, "0", day(8), day(-100), "3000");
        // Already expired yesterday, so it does not count as running out.
        card(member("李四", "10", day(-100), ""), type, "0", day(-1), day(-100), "3000");

        MemDaoQiActivity screen = launch(MemDaoQiActivity.class);
        waitFor("the cards", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("5天后到期") && shown.contains("孙三") && shown.contains("7天后到期"));
        assertFalse(shown, shown.contains("钱二") || shown.contains("李四"));
    }

    @Test
    public void emptyListTellsTheDaysSet() throws Exception {
        loginAsOwner();
        remind("expire_remind", "1", "7");

        MemDaoQiActivity screen = launch(MemDaoQiActivity.class);
        // With no cards, the empty message repeats the 7 days from the setting.
        waitFor("the empty list", () -> shows(root(screen), "您已设置会员卡到期前7天提醒"));
    }
}
