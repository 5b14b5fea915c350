/*
 * Tests the joining-anniversary reminder with a 7-day window. One member's anniversary must show
 * with the joining date; a member who joined today and one outside the window must not.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class RuHuiActivityTest extends StatsTestSupport {

    @Test
    public void listsJoiningDaysComingRound() throws Exception {
        loginAsOwner();
        // Turns the anniversary reminder on with a window of 7 days.
        remind("anniversary_remind", "1", "7");
        member("赵一", "10", yearsAgo(3, 2), "");
        // Joined today, so no anniversary comes round yet.
        member("钱二", "10", day(0), "");
        member("孙三", "10", yearsAgo(10, 1), "");

        RuHuiActivity screen = launch(RuHuiActivity.class);
        waitFor("the members", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("入会时间:" + yearsAgo(3, 2)));
        assertFalse(shown, shown.contains("钱二") || shown.contains("孙三"));
    }
}
