/*
 * Robolectric tests of the leave-approval screen. Before each test a member is stored with one
 * year card valid until day(30). Each test then adds leave rows in the waiting state, opens the
 * screen and works its pending list, held by the first fragment; the processed list is in the
 * second. Agreeing must mark the leave decided and push the card's validity on by the leave's
 * days. Refusing must leave the card as it was. A reload after returning from a member's details
 * must not list any request twice.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.PendingAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PendingBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** Leave management: members' leave requests waiting for approval, agreeing or refusing, and the decided ones. */
public class LeaveManagementActivityTest extends StudioTestSupport {

    /**
     * The member's card that every leave request in these tests belongs to.
     */
    private JsonObject card;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        JsonObject member = member("刘洋", "13900000021", "10");
        JsonObject type = insert("cardtypes", record("brand_id", "1", "cardname", "年卡", "cardclass", "2", "cardtype", "2",
                "status", "1"));
        // The card's validity starts at day(30), the value the approval test expects to see moved
        // on and the refusal test expects unchanged.
        card = insert("usercards", record("user_id", text(member, "id"), "type_id", text(type, "id"),
                "cardnumber", "NK001", "valid_till", day(30)));
    }

    /** A leave asked for on WeChat: waiting for approval, moving the card's validity on by its days when agreed. */
    private JsonObject request(String reason, int from, int days) {
        // The leave runs from day(from) through day(from + days - 1), so request("出差", 2, 5)
        // covers day(2) to day(6). Status "0" keeps it pending.
        return insert("leaves", record("cardid", text(card, "id"), "user_id", text(card, "user_id"),
                "stime", day(from), "etime", day(from + days - 1), "days", String.valueOf(days), "note", reason,
                "type", "1", "status", "0"));
    }

    private static RecyclerView pending(LeaveManagementActivity screen) {
        // The pending list lives in the screen's first fragment.
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.pending_recycler);
    }

    @Test
    public void agreeingARequestPutsTheCardOnLeaveAndMovesItToTheProcessedTab() {
        JsonObject leave = request("出差", 2, 5);
        LeaveManagementActivity screen = launch(LeaveManagementActivity.class);
        RecyclerView list = pending(screen);
        waitFor("the request", () -> texts(list).contains("请假原因：出差"));
        // Lays out the rows so that rowWith can find the row among the list's children.
        layout();
        View row = rowWith(list, "刘洋");
        assertTrue(texts(row).contains("会员卡名称：年卡"));
        assertTrue(texts(row).contains("会员卡号：NK001"));

        tap(row.findViewById(R.id.pending_item_consent));
        waitForCall("system_leaveManage", 1);
        waitFor("the answer", () -> "已同意".equals(lastToast()));
        assertEquals("1", text(row("leaves", text(leave, "id")), "status"));
        // Agreeing moves the card from day(30) on by the request's 5 days, to day(35).
        assertEquals(day(35), text(row("usercards", text(card, "id")), "valid_till"));
        // The agreed request leaves the pending adapter, which held only this one.
        assertEquals(0, ((com.example.administrator.yiqilianyogaapplication.adapter.PendingAdapter) list.getAdapter()).getData().size());

        tapText(screen.findViewById(R.id.leave_management_tab), "已处理");
        // After its tab is selected, the second fragment holds the processed list.
        RecyclerView processed = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.processed_recycler);
        // Laying out inside the wait lets rows that arrive later become visible children.
        waitFor("the processed list", () -> {
            layout();
            return texts(processed).contains("已同意");
        });
        assertTrue(texts(processed).contains("刘洋"));
    }

    @Test
    public void refusingLeavesTheCardAsItWasAndARequestDecidedElsewhereIsRefused() {
        JsonObject refused = request("感冒", 1, 3);
        JsonObject decided = request("旅游", 10, 7);
        LeaveManagementActivity screen = launch(LeaveManagementActivity.class);
        RecyclerView list = pending(screen);
        waitFor("the requests", () -> texts(list).contains("请假原因：感冒") && texts(list).contains("请假原因：旅游"));
        layout();
        tap(rowWith(list, "感冒").findViewById(R.id.pending_item_refused));
        waitFor("the answer", () -> "已拒绝".equals(lastToast()));
        // A refused leave is stored with status "2", and the card keeps its day(30) validity.
        assertEquals("2", text(row("leaves", text(refused, "id")), "status"));
        assertEquals(day(30), text(row("usercards", text(card, "id")), "valid_till"));

        // The second request is marked agreed after the screen has listed it, so consenting to it
        // meets a request that is no longer pending.
        decided.addProperty("status", "1");
        layout();
        tap(rowWith(list, "旅游").findViewById(R.id.pending_item_consent));
        waitFor("the refusal", () -> "该请假已处理".equals(lastToast()));
        // The refused 感冒 request is gone and the already-decided 旅游 one stays, which leaves one
        // row.
        assertEquals(1, ((com.example.administrator.yiqilianyogaapplication.adapter.PendingAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void comingBackFromAMemberAfterLoadingMoreListsEachRequestOnce() {
        // Twelve one-day requests fill a first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            request("事由" + i, i, 1);
        }
        LeaveManagementActivity screen = launch(LeaveManagementActivity.class);
        RecyclerView list = pending(screen);
        PendingAdapter adapter = (PendingAdapter) list.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 10);
        // Scrolling to the last row is what makes the list load its second page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> {
            layout();
            return adapter.getData().size() == 12;
        });
        tap(rowWith(list, "刘洋").findViewById(R.id.pending_item_name));
        assertEquals(MemberDetailsActivity.class.getName(),
                started(screen).getComponent().getClassName());

        // Counts the leave-log loads so far, so the wait below expects exactly one more, the one
        // caused by the resume.
        int calls = Backend.received("system_getLeaveLog").size();
        resume(screen);
        waitForCall("system_getLeaveLog", calls + 1);
        layout();
        Set<String> shown = new HashSet<>();
        // Set.add returns false for an id already seen, which fails the test with "listed twice".
        for (Object request : adapter.getData()) {
            assertTrue("listed twice", shown.add(((PendingBean) request).getId()));
        }
    }
}
