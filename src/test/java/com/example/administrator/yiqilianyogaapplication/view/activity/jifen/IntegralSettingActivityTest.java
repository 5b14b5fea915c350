/*
 * Checks the points rules screen. Saved values are stored as the venue's credit setting and shown
 * again when the screen reopens. A seven-day clock-in award that is not above the daily one is
 * refused with a toast, as is a decimal daily award, and neither sends a user_creditSet request.
 * Each test first waits for the screen's user_creditList request, so typing follows the load.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class IntegralSettingActivityTest extends StatsTestSupport {

    @Test
    public void savedPointsRulesShowNextTime() throws Exception {
        loginAsOwner();
        IntegralSettingActivity screen = launch(IntegralSettingActivity.class);
        waitForCall("user_creditList", 1);

        ((EditText) screen.findViewById(R.id.integral_group_obtain_input)).setText("5");
        ((EditText) screen.findViewById(R.id.integral_private_obtain_input)).setText("10");
        ((EditText) screen.findViewById(R.id.integral_use_rule_input)).setText("100积分抵10元");
        click(screen.findViewById(R.id.integral_save_setting));
        waitFor("the screen to close", screen::isFinishing);

        // The group-class field is stored under league_reservation_point in the venue's credit
        // setting.
        JsonObject saved = Backend.store().setting(VENUE, "credit").getAsJsonObject();
        assertEquals("5", saved.get("league_reservation_point").getAsString());
        // A new screen instance reads the rules back. Waiting on the private field covers the
        // load, after which the other two fields are checked directly.
        IntegralSettingActivity again = launch(IntegralSettingActivity.class);
        waitFor("the rules", () -> "10".equals(text(root(again), R.id.integral_private_obtain_input)));
        assertEquals("5", text(root(again), R.id.integral_group_obtain_input));
        assertEquals("100积分抵10元", text(root(again), R.id.integral_use_rule_input));
    }

    @Test
    public void clockInPointsForSevenDaysMustExceedOneDay() throws Exception {
        loginAsOwner();
        IntegralSettingActivity screen = launch(IntegralSettingActivity.class);
        waitForCall("user_creditList", 1);

        // Enables clock-in so its amounts are checked. Here 3 for seven days is below 5 a day, so
        // saving is refused.
        click(screen.findViewById(R.id.integral_evaluation_enable_clock));
        ((EditText) screen.findViewById(R.id.integral_evaluation_clock_in_input)).setText("5");
        ((EditText) screen.findViewById(R.id.integral_evaluation_clock_in_seven_input)).setText("3");
        ((EditText) screen.findViewById(R.id.integral_evaluation_share_input)).setText("2");
        click(screen.findViewById(R.id.integral_save_setting));

        waitFor("the refusal", () -> "连续打卡7天积分需大于每天打卡积分".equals(lastToast()));
        // No user_creditSet request means the check happens on the screen before anything is sent.
        assertTrue(Backend.received("user_creditSet").isEmpty());
    }

    @Test
    public void aDecimalClockInAmountIsRefused() throws Exception {
        loginAsOwner();
        IntegralSettingActivity screen = launch(IntegralSettingActivity.class);
        waitForCall("user_creditList", 1);

        // Here the seven-day 10 exceeds the daily amount, so the only cause left for the refusal
        // is the daily 2.5, which is not a whole number.
        click(screen.findViewById(R.id.integral_evaluation_enable_clock));
        ((EditText) screen.findViewById(R.id.integral_evaluation_clock_in_input)).setText("2.5");
        ((EditText) screen.findViewById(R.id.integral_evaluation_clock_in_seven_input)).setText("10");
        ((EditText) screen.findViewById(R.id.integral_evaluation_share_input)).setText("2");
        click(screen.findViewById(R.id.integral_save_setting));

        waitFor("the refusal", () -> "请输入正确的打卡积分".equals(lastToast()));
        assertTrue(Backend.received("user_creditSet").isEmpty());
    }
}
