/*
 * Checks that the member points screen shows the current total passed in its intent and lists that
 * one member's point records, newest first. It also checks that another member's records are left
 * out.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CumulativeIntegralActivityTest extends StatsTestSupport {

    /**
     * Stores one point record for the member in creditlogs. num is the signed change and newcredit
     * is the total after it, both as the strings the screen shows.
     */
    private static void log(JsonObject member, String num, String total, String note, String time) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", id(member));
        log.addProperty("num", num);
        log.addProperty("newcredit", total);
        log.addProperty("note", note);
        log.addProperty("addtime", time);
        insert("creditlogs", log);
    }

    @Test
    public void showsTheMembersPointsNewestFirst() throws Exception {
        loginAsOwner();
        JsonObject member = member("赵一", "10", day(-30), "");
        JsonObject other = member("钱二", "10", day(-30), "");
        // The member's two records are a day apart, so newest first puts yesterday's -10 above the
        // +30 of two days ago. The other member's +99 from yesterday must not appear.
        log(member, "+30", "30", "购卡赠送积分", day(-2) + " 10:00:00");
        log(member, "-10", "20", "兑换礼品", day(-1) + " 10:00:00");
        log(other, "+99", "99", "别人的积分", day(-1) + " 11:00:00");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CumulativeIntegralActivity.class)
                .putExtra("userId", id(member)).putExtra("integral", "20");
        CumulativeIntegralActivity screen = launch(CumulativeIntegralActivity.class, intent);
        waitFor("the records", () -> shows(root(screen), "兑换礼品"));

        String shown = texts(root(screen));
        assertTrue(shown, "20".equals(text(root(screen), R.id.cumulative_integral_current_count)));
        assertTrue(shown, shown.indexOf("兑换礼品") < shown.indexOf("购卡赠送积分") && shown.contains("-10"));
        assertTrue(shown, !shown.contains("别人的积分"));
    }
}
