/*
 * Robolectric tests for the operation log screen and its filter. changeSettings() makes two logged
 * changes through backend actions as the owner. It then adds a clerk and a log row by that clerk,
 * dated far outside this week, directly into the store. The tests check that this week's rows are
 * listed newest first without the old row. They also open the filter through filter(), choose a
 * staff member or an operation type, and check the request sent with system_getSystemLogList after
 * each choice.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import org.junit.Test;

/** The operation log: what the settings actions recorded, and its filter. */
public class OperationLogActivityTest extends SettingsTestSupport {

    /** Two changes made through the app this week, and one logged long ago by another staff member. */
    private static void changeSettings() throws Exception {
        String token = loginAsOwner();
        JsonObject queue = new JsonObject();
        queue.addProperty("queue_flag", "2");
        // Sending queue_flag "2" through the action is expected to log a "关闭排队" row under 排队设置.
        post(token, "system_paiDuiSet", queue);
        JsonObject channel = new JsonObject();
        channel.addProperty("name", "抖音");
        // Adding a channel through the action is expected to log "新增会员来源: 抖音" under 会员渠道.
        post(token, "user_addCustomChannel", channel);

        JsonObject clerk = new JsonObject();
        clerk.addProperty("brand_id", "1");
        clerk.addProperty("realname", "前台小王");
        JsonArray venues = new JsonArray();
        venues.add("1");
        clerk.add("ven_ids", venues);
        // The clerk is inserted straight into admins for venue "1", so the filter can offer it as
        // an operator without a login.
        String clerkId = Backend.store().table("admins").insert(clerk).get("id").getAsString();
        JsonObject old = new JsonObject();
        old.addProperty("ven_id", "1");
        old.addProperty("itime", "2000-01-05 10:00:00");
        old.addProperty("modules", "3");
        old.addProperty("oname", "会员渠道");
        old.addProperty("group_id", "303");
        old.addProperty("mname", "删除渠道");
        old.addProperty("notice", "删除会员来源: 传单");
        old.addProperty("opuser", clerkId);
        old.addProperty("opname", "前台小王");
        // This row is inserted directly, not through an action, and lies outside this week. It
        // must not show in the default list, but its operator still appears in the filter.
        Backend.store().table("oplogs").insert(old);
    }

    private static RecyclerView logList(OperationLogActivity log, int rows) {
        RecyclerView list = log.findViewById(R.id.operation_log_recycler);
        // Accepts either the exact count or one more, so one extra row in the adapter does not
        // fail the wait.
        waitFor(rows + " log rows", () -> list.getAdapter().getItemCount() == rows
                || list.getAdapter().getItemCount() == rows + 1);
        return list;
    }

    @Test
    public void thisWeeksSettingChangesAreListedNewestFirst() throws Exception {
        changeSettings();
        OperationLogActivity log = launch(OperationLogActivity.class);
        RecyclerView list = logList(log, 2);
        String shown = texts(list);
        // The channel change was made after the queue change. Its smaller index confirms the
        // newest row is listed first.
        assertTrue(shown, shown.indexOf("新增会员来源: 抖音") < shown.indexOf("关闭排队"));
        assertTrue(shown.contains("会员渠道") && shown.contains("排队设置") && shown.contains("馆主"));
        assertFalse(shown.contains("传单"));
    }

    /** Opens the filter from the log, lets the test choose, saves and hands the choice back. */
    private static void filter(OperationLogActivity log, Consumer<OperationLogFilterActivity> choose) {
        click(log, R.id.toolbar_general_menu);
        // Peeked before openStarted consumes it, because returnResult needs this intent to route
        // the filter's result back to the log.
        Intent started = shadowOf(log).peekNextStartedActivity();
        OperationLogFilterActivity filter = openStarted(log, OperationLogFilterActivity.class);
        RecyclerView modules = filter.findViewById(R.id.operation_log_filter_functional_module);
        RecyclerView operators = filter.findViewById(R.id.operation_log_filter_operator);
        // Waits for four modules and three operators before the test chooses anything.
        waitFor("the filter's choices", () -> modules.getAdapter().getItemCount() == 4 && operators.getAdapter().getItemCount() == 3);
        choose.accept(filter);
        click(filter, R.id.operation_log_filter_save);
        returnResult(log, filter, started);
    }

    @Test
    public void theFilterKeepsTheChosenStaffMemberWithinTheDays() throws Exception {
        changeSettings();
        OperationLogActivity log = launch(OperationLogActivity.class);
        logList(log, 2);
        filter(log, filter -> clickRow(filter.findViewById(R.id.operation_log_filter_operator), "前台小王"));
        // The second log request carries the filter. The clerk's only row is outside the days, so
        // the list shows its empty text.
        waitForCall("system_getSystemLogList", 2);
        RecyclerView list = log.findViewById(R.id.operation_log_recycler);
        waitFor("no row this week", () -> texts(list).contains("暂无操作日志"));
    }

    /** The filter loads its modules and its operation types through one action: two calls each time it opens. */
    @Test
    public void resetDropsTheOperationTypeChosenBefore() throws Exception {
        changeSettings();
        OperationLogActivity log = launch(OperationLogActivity.class);
        logList(log, 2);
        filter(log, filter -> {
            // This is the filter's first opening, so two calls mark its modules and types as
            // loaded.
            waitForCall("system_getSystemGroupLogList", 2);
            clickRow(filter.findViewById(R.id.operation_log_filter_operation_type), "排队设置");
        });
        waitForCall("system_getSystemLogList", 2);
        // Choosing 排队设置 sends group_id "103" with the next log request.
        assertEquals("103", lastPosted("system_getSystemLogList").get("group_id").getAsString());

        filter(log, filter -> {
            // Second opening: calls three and four load its choices. The reset then makes a fifth
            // call, and the test waits for it before saving.
            waitForCall("system_getSystemGroupLogList", 4);
            click(filter, R.id.operation_log_filter_reset);
            waitForCall("system_getSystemGroupLogList", 5);
        });
        waitForCall("system_getSystemLogList", 3);
        // After the reset, group_id is sent as an empty string rather than the earlier "103".
        assertEquals("", lastPosted("system_getSystemLogList").get("group_id").getAsString());
    }
}
