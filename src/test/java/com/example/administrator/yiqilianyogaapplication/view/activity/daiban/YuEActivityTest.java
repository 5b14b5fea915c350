/*
 * Checks the low-balance reminder list: the first test sets a count threshold of 3 and a
 * stored-value threshold of 100, seeds cards on both sides of them and reads the texts YuEActivity
 * renders; the second sets no reminder and expects the notice that none is set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class YuEActivityTest extends StatsTestSupport {

    @Test
    public void listsCardsBelowTheSetBalances() throws Exception {
        loginAsOwner();
        remind("count_deficit_remind", "1", "3");
        remind("store_deficit_remind", "1", "100");
        JsonObject anna = member("王安娜", "10", day(-30), "");
        card(anna, cardType("十次卡", "1"), "2", "2099-12-31", day(-30), "1000");
        JsonObject bo = member("李博", "10", day(-30), "");
        card(bo, cardType("储值卡", "3"), "150", "2099-12-31", day(-30), "500");
        // 李博's stored-value card holds 150, above 100, and this card holds 3, equal to the
        // threshold 3, so neither is listed; 王安娜's 2 is strictly below 3 and is listed.
        card(bo, cardType("二十次卡", "1"), "3", "2099-12-31", day(-30), "1800");
        JsonObject old = member("陈旧", "10", day(-400), "");
        // The card's end date is day(-1), already past, so it stays out even though its 1 left is
        // below 3.
        card(old, cardType("旧次卡", "1"), "1", day(-1), day(-400), "1000");

        YuEActivity screen = launch(YuEActivity.class);
        waitFor("the list", () -> shows(root(screen), "王安娜"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("十次卡") && shown.contains("余额:2次"));
        assertFalse(shown, shown.contains("李博") || shown.contains("陈旧"));
    }

    @Test
    public void withBothRemindersOffSaysSo() throws Exception {
        loginAsOwner();
        card(member("王安娜", "10", day(-30), ""), cardType("十次卡", "1"), "0", "2099-12-31", day(-30), "1000");

        YuEActivity screen = launch(YuEActivity.class);
        waitFor("the empty list", () -> shows(root(screen), "您未设置会员卡余额不足提醒"));
    }
}
