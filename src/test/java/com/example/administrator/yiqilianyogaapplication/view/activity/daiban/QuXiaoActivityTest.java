/*
 * Tests the stopped-class reminder. Lessons with status "4" on days to come must be listed with
 * coach, time range and date; normal lessons and past stopped ones must not. After the only
 * stopped lesson gets status "1" back, a refresh must make a second request and show the empty
 * message.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class QuXiaoActivityTest extends StatsTestSupport {

    @Test
    public void listsStoppedClassesToCome() throws Exception {
        loginAsOwner();
        JsonObject coach = staff("周老师");
        // Stopped and tomorrow, so it is listed.
        lesson("流瑜伽", "1", coach, day(1), "09:00").addProperty("status", "4");
        // Tomorrow but not stopped.
        lesson("阴瑜伽", "1", coach, day(1), "10:00");
        // Stopped but in the past.
        lesson("哈他瑜伽", "1", coach, day(-1), "09:00").addProperty("status", "4");

        QuXiaoActivity screen = launch(QuXiaoActivity.class);
        waitFor("the classes", () -> shows(root(screen), "流瑜伽"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("周老师") && shown.contains("09:00-10:00") && shown.contains(day(1)));
        assertFalse(shown, shown.contains("阴瑜伽") || shown.contains("哈他瑜伽"));
    }

    @Test
    public void pullingToRefreshAfterTheClassRunsAgainShowsTheEmptyList() throws Exception {
        loginAsOwner();
        JsonObject lesson = lesson("流瑜伽", "1", staff("周老师"), day(1), "09:00");
        lesson.addProperty("status", "4");

        QuXiaoActivity screen = launch(QuXiaoActivity.class);
        waitFor("the classes", () -> shows(root(screen), "流瑜伽"));

        // Puts the lesson back to status "1" before refreshing, so the second request finds no
        // stopped class.
        lesson.addProperty("status", "1");
        // What a pull on the list calls (the refresh layout can't be pulled here).
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.replace_private_refreshLayout));
        // The launch made the first request and the refresh must make the second.
        waitForCall("vnremind_getResetCouse", 2);
        waitFor("the empty list", () -> shows(root(screen), "暂无记录"));
        assertFalse(shows(root(screen), "流瑜伽"));
    }
}
