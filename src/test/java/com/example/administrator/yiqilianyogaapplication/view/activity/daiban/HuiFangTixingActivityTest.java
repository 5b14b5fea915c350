package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class HuiFangTixingActivityTest extends StatsTestSupport {

    /** A follow-up of the member, as user_addVisitLog keeps it, to be made on a day. */
    private static void followUp(JsonObject member, String visittime) {
        JsonObject visit = new JsonObject();
        visit.addProperty("user_id", id(member));
        visit.addProperty("note", "询问续卡意向");
        visit.addProperty("visittime", visittime);
        insert("visitlogs", visit);
    }

    @Test
    public void listsFollowUpsPlannedFromToday() throws Exception {
        loginAsOwner();
        JsonObject adviser = staff("郑顾问");
        JsonObject anna = member("赵一", "10", day(-60), "");
        anna.addProperty("consoler", id(adviser));
        followUp(anna, day(1));
        followUp(member("钱二", "10", day(-60), ""), day(-1));
        followUp(member("孙三", "10", day(-60), ""), "");

        HuiFangTixingActivity screen = launch(HuiFangTixingActivity.class);
        waitFor("the follow-ups", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains(day(1)) && shown.contains("会籍顾问:郑顾问"));
        assertFalse(shown, shown.contains("钱二") || shown.contains("孙三"));
    }
}
