/*
 * Tests the absence reminder. With a 7-day threshold, a card holder whose last booked class was 10
 * days ago must show with the days away. One who attended 2 days ago, and a member with no card,
 * must not show.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class NoClassActivityTest extends StatsTestSupport {

    @Test
    public void listsCardHoldersAwayForTheSetDays() throws Exception {
        loginAsOwner();
        // Turns the absence reminder on with a threshold of 7 days.
        remind("disappear_remind", "1", "7");
        JsonObject coach = staff("周老师");
        JsonObject type = cardType("十次卡", "1");
        JsonObject away = member("赵一", "10", day(-60), "");
        // The last class was 10 days ago, past the threshold, and the row should say 10 days.
        booking(lesson("流瑜伽", "1", coach, day(-10), "09:00"), card(away, type, "8", "2099-12-31", day(-60), "1000"), "11");
        JsonObject regular = member("钱二", "10", day(-60), "");
        // Attended 2 days ago, still under the threshold.
        booking(lesson("阴瑜伽", "1", coach, day(-2), "09:00"), card(regular, type, "8", "2099-12-31", day(-60), "1000"), "11");
        // A member with no card or bookings, who must not be listed.
        member("孙三", "10", day(-60), "");

        NoClassActivity screen = launch(NoClassActivity.class);
        waitFor("the members", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("10天未上课"));
        assertFalse(shown, shown.contains("钱二") || shown.contains("孙三"));
    }
}
