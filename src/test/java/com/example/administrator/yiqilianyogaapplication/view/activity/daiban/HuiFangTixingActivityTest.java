/*
 * Tests the follow-up reminder list. The first test seeds visit logs for tomorrow, yesterday and
 * with no time, and expects only tomorrow's to show, together with the member's adviser. The
 * second test removes the only log from the store, calls the refresh handler and expects a second
 * list request and the empty message.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import backend.Backend;

import org.junit.Test;

public class HuiFangTixingActivityTest extends StatsTestSupport {

    /** A follow-up of the member, as user_addVisitLog keeps it, to be made on a day. */
    private static JsonObject followUp(JsonObject member, String visittime) {
        // Builds a visit log row for the member with a fixed note and the given time, and inserts
        // it into the "visitlogs" table.
        JsonObject visit = new JsonObject();
        visit.addProperty("user_id", id(member));
        visit.addProperty("note", "询问续卡意向");
        visit.addProperty("visittime", visittime);
        return insert("visitlogs", visit);
    }

    @Test
    public void listsFollowUpsPlannedFromToday() throws Exception {
        loginAsOwner();
        JsonObject adviser = staff("郑顾问");
        JsonObject anna = member("赵一", "10", day(-60), "");
        // Links the member to the adviser, and the test expects the adviser's name with its label
        // in the row.
        anna.addProperty("consoler", id(adviser));
        followUp(anna, day(1));
        // A follow-up from yesterday, which the list must not show.
        followUp(member("钱二", "10", day(-60), ""), day(-1));
        // A follow-up with an empty time, which the list must not show either.
        followUp(member("孙三", "10", day(-60), ""), "");

        HuiFangTixingActivity screen = launch(HuiFangTixingActivity.class);
        waitFor("the follow-ups", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains(day(1)) && shown.contains("会籍顾问:郑顾问"));
        assertFalse(shown, shown.contains("钱二") || shown.contains("孙三"));
    }

    @Test
    public void pullingToRefreshAfterTheLastFollowUpIsGoneShowsTheEmptyList() throws Exception {
        loginAsOwner();
        JsonObject visit = followUp(member("赵一", "10", day(-60), ""), day(1));

        HuiFangTixingActivity screen = launch(HuiFangTixingActivity.class);
        waitFor("the follow-ups", () -> shows(root(screen), "赵一"));

        // Deletes the log straight from the store, so the next list request returns nothing.
        Backend.store().table("visitlogs").delete(id(visit));
        // What a pull on the list calls (the refresh layout can't be pulled here).
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.replace_private_refreshLayout));
        // The launch made the first request; the refresh must make the second.
        waitForCall("vnremind_getRecordList", 2);
        waitFor("the empty list", () -> shows(root(screen), "暂无记录"));
        assertFalse(shows(root(screen), "赵一"));
    }
}
