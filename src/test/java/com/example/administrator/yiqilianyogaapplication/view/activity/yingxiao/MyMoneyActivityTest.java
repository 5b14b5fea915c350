/*
 * Tests of the logged-in staff member's earnings screen over five stored commissions. Three of
 * them, all of type 100, belong to user 1: 100 and 50 from today, with the 50 already settled, and
 * 70 from 40 days ago. The other two are 30 for user 2 and 20 for user 1 with type 10. With the
 * default range the total is 100 + 50 = 150 and the part not settled is 100. The filter's 60-day
 * range adds the 70, giving totals of 220 and 170. The withdrawal test checks which rows get the
 * apply flag.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** The logged-in staff member's own distribution earnings ("我的分销收益") and asking to draw them. */
public class MyMoneyActivityTest extends StudioTestSupport {

    /**
     * Kept so the tests can read back the apply field the screen writes.
     */
    private JsonObject open;
    private JsonObject settled;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        open = commission("1", "100", "馆主", "买家甲", "100", day(0));
        settled = commission("1", "100", "馆主", "买家乙", "50", day(0));
        // A cstatus of 1 marks the row settled. It still counts in the 150 total but not in the
        // 100 waiting.
        settled.addProperty("cstatus", "1");
        commission("1", "100", "馆主", "上月买家", "70", day(-40));
        commission("2", "100", "别的员工", "买家丙", "30", day(0));
        // Same user id but type 10, and the list test expects this row to be left out.
        commission("1", "10", "同号会员", "买家丁", "20", day(0));
    }

    @Test
    public void theWeeksEarningsShowWithWhatIsNotSettled() {
        MyMoneyActivity screen = launch(MyMoneyActivity.class);
        waitFor("the totals", () -> "150.00".equals(shown(screen, R.id.tv_price)));
        assertEquals("100.00", shown(screen, R.id.tv_keshi));
        RecyclerView list = screen.findViewById(R.id.lv_money);
        layout();
        String rows = texts(list);
        assertTrue(rows.contains("一级提成: ¥100.00"));
        assertTrue(rows.contains("买家乙"));
        assertFalse(rows.contains("上月买家"));
        assertFalse(rows.contains("买家丙"));
        assertFalse(rows.contains("买家丁"));
    }

    @Test
    public void askingToDrawMarksTheOpenEarningsOnce() {
        MyMoneyActivity screen = launch(MyMoneyActivity.class);
        // The first load must finish before the withdrawal click, so the click acts on loaded
        // earnings.
        waitForCall("activity_getMyCommission", 1);
        click(screen, R.id.withdrawals);
        waitFor("the answer", () -> "申请成功".equals(lastToast()));
        assertEquals("1", text(open, "apply"));
        // Only the open row is marked. The settled row's apply stays empty.
        assertEquals("", text(settled, "apply"));

        // The only open row in range is now applied, and the 70 is outside the range, so a second
        // request is refused.
        click(screen, R.id.withdrawals);
        waitFor("the refusal", () -> "暂无可提现的收益".equals(lastToast()));
    }

    @Test
    public void aWiderRangeFromTheFilterCountsOlderEarnings() {
        MyMoneyActivity screen = launch(MyMoneyActivity.class);
        waitFor("the totals", () -> "150.00".equals(shown(screen, R.id.tv_price)));
        click(screen, R.id.toolbar_general_menu);
        // What the filter screen hands back for a custom range of the last two months.
        answer(screen, new android.content.Intent().putExtra("stime", day(-60)).putExtra("etime", day(0)).putExtra("timeType", 3));
        // 220 = 100 + 50 + 70 in total, and 170 = 100 + 70 not yet settled.
        waitFor("the wider totals", () -> "220.00".equals(shown(screen, R.id.tv_price)));
        assertEquals("170.00", shown(screen, R.id.tv_keshi));
        RecyclerView list = screen.findViewById(R.id.lv_money);
        layout();
        assertTrue(texts(list).contains("上月买家"));
    }
}
