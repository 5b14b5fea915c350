/*
 * Tests the card-opening reminder. With a 3-day window, a card set to open in 2 days must show
 * with its open date and card type. Cards opening in 5 days or opened yesterday must not.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class OpenCardRemindActivityTest extends StatsTestSupport {

    @Test
    public void listsCardsToBeOpenedWithinTheSetDays() throws Exception {
        loginAsOwner();
        // Turns the opening reminder on with a window of 3 days.
        remind("open_card_remind", "1", "3");
        JsonObject type = cardType("季卡", "2");
        JsonObject waiting = card(member("赵一", "10", day(-10), ""), type, "0", day(92), day(-10), "900");
        // The list filters on the opening date, not on the expiry date passed to card.
        waiting.addProperty("opencard_time", day(2));
        // Opens in 5 days, past the window.
        card(member("钱二", "10", day(-10), ""), type, "0", day(95), day(-10), "900").addProperty("opencard_time", day(5));
        // The opening date has already passed.
        card(member("孙三", "10", day(-10), ""), type, "0", day(89), day(-10), "900").addProperty("opencard_time", day(-1));

        OpenCardRemindActivity screen = launch(OpenCardRemindActivity.class);
        waitFor("the cards", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("开卡日期: " + day(2)) && shown.contains("季卡"));
        assertFalse(shown, shown.contains("钱二") || shown.contains("孙三"));
    }
}
