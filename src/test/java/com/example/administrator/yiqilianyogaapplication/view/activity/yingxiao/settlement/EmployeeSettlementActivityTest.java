/*
 * Tests of the settlement screens over three stored commissions, each still waiting with a cstatus
 * of "2". Type-100 rows appear only on the staff list and type-10 rows only on the members list,
 * even when they share a user id. Each test waits for the totals to load, settles something, and
 * reads cstatus back, which becomes "1" when settled. The tests cover the settlement entry's
 * total, settling one staff member then the rest, a member's detail screen, and a name filter that
 * limits settle-all.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.EarningsDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.JieSuanActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Settling commissions: the settlement entry's total, staff and members' earnings, one promoter's details. */
public class EmployeeSettlementActivityTest extends StudioTestSupport {

    /**
     * Kept so the tests can check which stored rows each settlement changed.
     */
    private JsonObject staffA;
    private JsonObject staffB;
    private JsonObject memberSale;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        staffA = commission("1", "100", "馆主", "买家甲", "100", day(0));
        staffB = commission("2", "100", "前台小王", "买家乙", "40", day(0));
        // Same user id as staffB but type 10, which is what keeps it off the staff list and
        // settles it separately.
        memberSale = commission("2", "10", "会员小红", "买家丙", "25", day(0));
    }

    @Test
    public void theSettlementEntryShowsWhatWaitsToBeSettled() {
        JieSuanActivity screen = launch(JieSuanActivity.class);
        // 165 = 100 + 40 + 25, every row still waiting.
        waitFor("the total", () -> "165.00".equals(shown(screen, R.id.tv_moneynum)));
    }

    @Test
    public void settlingOneStaffMemberAndThenAllTheRest() {
        EmployeeSettlementActivity screen = launch(EmployeeSettlementActivity.class);
        RecyclerView list = screen.findViewById(R.id.employee_recycler);
        // 140 = 100 + 40, staff rows only, without the member's 25.
        waitFor("the staff", () -> "140.00".equals(shown(screen, R.id.tv_keshi)));
        layout();
        assertFalse(texts(list).contains("会员小红"));
        View row = rowWith(list, "前台小王");
        assertTrue(texts(row).contains("¥40.00"));

        // Settling one row leaves 100 waiting, while the total stays at 140.
        tap(row.findViewById(R.id.settlement));
        waitFor("the reload", () -> "100.00".equals(shown(screen, R.id.tv_keshi)));
        assertEquals("1", text(staffB, "cstatus"));
        assertEquals("2", text(staffA, "cstatus"));
        assertEquals("140.00", shown(screen, R.id.tv_price));

        // Settle-all reaches only staff rows, so the member's sale stays at "2".
        click(screen, R.id.employee_all_settlement);
        waitFor("the answer", () -> "全部结算成功".equals(lastToast()));
        assertEquals("1", text(staffA, "cstatus"));
        assertEquals("2", text(memberSale, "cstatus"));
    }

    @Test
    public void aMembersDetailsAndSettlingThem() {
        MembersSettlementActivity screen = launch(MembersSettlementActivity.class);
        RecyclerView list = screen.findViewById(R.id.member_recycler);
        // The member's 25 is waiting and no staff row is listed.
        waitFor("the members", () -> "25.00".equals(shown(screen, R.id.tv_keshi)));
        layout();
        assertFalse(texts(list).contains("前台小王"));
        tap(rowWith(list, "会员小红"));
        // The tap only records the intent. Launching that intent by hand runs the detail screen
        // with the same extras.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EarningsDetailActivity.class.getName(), detail.getComponent().getClassName());

        EarningsDetailActivity details = launch(EarningsDetailActivity.class, detail);
        assertEquals("会员/访客佣金收益明细", shown(details, R.id.toolbar_general_title));
        RecyclerView sales = details.findViewById(R.id.earnings_detail_recycler);
        waitFor("the sales", () -> "25.00".equals(shown(details, R.id.tv_price)));
        layout();
        assertTrue(texts(sales).contains("买家丙"));
        assertTrue(texts(sales).contains("一级提成: ¥25.00"));
        // Settling closes the detail screen and changes only the member row. staffB shares user id
        // 2 but stays waiting.
        click(details, R.id.settlement);
        waitFor("the screen to close", details::isFinishing);
        assertEquals("1", text(memberSale, "cstatus"));
        assertEquals("2", text(staffB, "cstatus"));

        // Opening the same intent again shows 0.00 waiting and a 25.00 total, so settling is
        // refused with a toast and the screen stays open.
        EarningsDetailActivity again = launch(EarningsDetailActivity.class, detail);
        waitFor("the sales", () -> "0.00".equals(shown(again, R.id.tv_keshi)) && "25.00".equals(shown(again, R.id.tv_price)));
        click(again, R.id.settlement);
        waitFor("the refusal", () -> "暂无待结算的收益".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void filteringByNameKeepsOnlyThatStaffMember() {
        EmployeeSettlementActivity screen = launch(EmployeeSettlementActivity.class);
        waitFor("the staff", () -> "140.00".equals(shown(screen, R.id.tv_keshi)));
        click(screen, R.id.toolbar_general_menu);
        // The filter's answer names 小王, leaving only its 40, so settle-all changes staffB alone
        // and staffA stays at "2".
        answer(screen, new Intent().putExtra("stime", day(-7)).putExtra("etime", day(0)).putExtra("name", "小王").putExtra("timeType", 3));
        waitFor("the filtered list", () -> "40.00".equals(shown(screen, R.id.tv_keshi)));
        RecyclerView list = screen.findViewById(R.id.employee_recycler);
        layout();
        assertFalse(texts(list).contains("馆主"));

        click(screen, R.id.employee_all_settlement);
        waitFor("the answer", () -> "全部结算成功".equals(lastToast()));
        assertEquals("1", text(staffB, "cstatus"));
        assertEquals("2", text(staffA, "cstatus"));
    }
}
