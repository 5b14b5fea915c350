/*
 * Checks the distribution commission screens: the overall total, the staff promoter list with its
 * sums, the drill-down into one promoter's sales, and the member and visitor list with its status
 * filter. seed writes three commissions made today: two by a staff promoter, worth 20 and 30, and
 * one by a member, worth 15. Every expected amount is a sum of these: 65.00 overall, 50.00 for the
 * staff promoter, 30.00 for the status "2" row, and 20.00 once only status "1" is kept.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.ShaiXuanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class DistributionDetailActivityTest extends MarketingTestSupport {

    /** A commission of a sale made today through a promoter ("100" staff, "10" member). */
    private static void commission(String promoterId, String promoter, String role, String buyer, String txcash, String cstatus) {
        JsonObject row = new JsonObject();
        row.addProperty("promoter_id", promoterId);
        // The code is derived from the id, so each promoter gets a distinct code such as "P1".
        row.addProperty("promoter_code", "P" + promoterId);
        row.addProperty("promoter_name", promoter);
        row.addProperty("promoter_headimg", "");
        row.addProperty("promoter_role", role);
        row.addProperty("user_id", "7");
        row.addProperty("buyname", buyer);
        row.addProperty("headimg", "");
        row.addProperty("urole", "10");
        row.addProperty("card_name", "年卡");
        row.addProperty("money", "1999");
        row.addProperty("txcash", txcash);
        row.addProperty("ftype", "1");
        row.addProperty("cstatus", cstatus);
        // time(0) stamps the sale with today's time.
        row.addProperty("stime", time(0));
        insert("commissions", row);
    }

    private static void seed() {
        commission("1", "店长小周", "100", "小红", "20", "1");
        commission("1", "店长小周", "100", "小明", "30", "2");
        commission("2", "会员小美", "10", "小刚", "15", "2");
    }

    @Test
    public void theTotalAddsEveryCommission() throws Exception {
        loginAsOwner();
        seed();
        DistributionDetailActivity screen = launch(DistributionDetailActivity.class);
        TextView total = screen.findViewById(R.id.distribution_detail_money);
        // The total arrives asynchronously, so the test waits for the text: 20 + 30 + 15 = 65,
        // shown with two decimals.
        waitFor("the total", () -> "65.00".equals(total.getText().toString()));
        click(screen.findViewById(R.id.distribution_detail_member_layout));
        // The member and visitor block opens its own detail screen; only the started intent is
        // checked.
        startedScreen(screen, MemberVisitorsPromoteDetailActivity.class);
    }

    @Test
    public void staffPromotersAreListedWithTheirSumsAndOpenTheirSales() throws Exception {
        loginAsOwner();
        seed();
        EmployeePromoteDetailActivity screen = launch(EmployeePromoteDetailActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.employee_promote_recycler), 1);
        // Both sums come from the staff rows only: the total is 20 + 30 = 50.00, and the
        // not-withdrawn figure of 30.00 matches the status "2" row.
        assertEquals("50.00", ((TextView) screen.findViewById(R.id.employee_total_commission)).getText().toString());
        assertEquals("30.00", ((TextView) screen.findViewById(R.id.employee_no_withdrawal)).getText().toString());
        View row = list.getChildAt(0);
        assertTrue(texts(row), texts(row).contains("店长小周") && texts(row).contains("50.00"));

        click(row);
        // Robolectric only records started activities, so the sales screen is launched from the
        // intent that the row click produced.
        PromoteDetailActivity sales = launch(PromoteDetailActivity.class, startedScreen(screen, PromoteDetailActivity.class));
        RecyclerView saleList = waitForRows(sales.findViewById(R.id.promote_recycler), 2);
        // Two sales belong to this promoter; the first-level commission is shown as ¥20, without
        // decimals.
        assertTrue(texts(saleList), texts(saleList).contains("小红") && texts(saleList).contains("一级提成: ¥20"));
    }

    @Test
    public void membersAndVisitorsListLeavesOutStaffAndTheFilterKeepsOnlySettledOnes() throws Exception {
        loginAsOwner();
        seed();
        MemberVisitorsPromoteDetailActivity members = launch(MemberVisitorsPromoteDetailActivity.class);
        RecyclerView list = waitForRows(members.findViewById(R.id.member_visitors_distribution_recycler), 1);
        // The member's row appears and the staff promoter's does not, although commissions for
        // both were seeded.
        assertTrue(texts(list), texts(list).contains("会员小美") && !texts(list).contains("店长小周"));

        EmployeePromoteDetailActivity staff = launch(EmployeePromoteDetailActivity.class);
        waitForRows(staff.findViewById(R.id.employee_promote_recycler), 1);
        click(staff.findViewById(R.id.toolbar_general_menu));
        // The filter screen is not run; its result echoes the start and end times it was given, so
        // only the status changes, to "1".
        Intent filter = startedScreen(staff, ShaiXuanActivity.class);
        org.robolectric.Shadows.shadowOf(staff).receiveResult(filter, android.app.Activity.RESULT_OK,
                new Intent().putExtra("stime", filter.getStringExtra("stime")).putExtra("etime", filter.getStringExtra("etime"))
                        .putExtra("name", "").putExtra("cstatus", "1").putExtra("timeType", 1));
        TextView total = staff.findViewById(R.id.employee_total_commission);
        waitFor("the settled total", () -> "20.00".equals(total.getText().toString()));
        // The chosen status must also reach the backend request, not only the list on screen.
        assertEquals("1", text(Backend.received("activity_getNewMemberCommissionList").get(2), "cstatus"));
    }
}
