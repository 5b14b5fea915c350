/*
 * Drives the points edit screen the way a user reaches it, from the button on the points screen,
 * and checks what saving does to the member's points and log. Giving 20 points with a note should
 * set the total, add a +20 log row and close the screen. Taking 50 when only 20 are held should
 * show a refusal toast, add no log row and leave the screen open.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IntegralEditActivityTest extends StatsTestSupport {

    /**
     * Each test sets this before openEdit, which reads its id.
     */
    private JsonObject member;

    /** The edit screen as the points screen of the member opens it. */
    private IntegralEditActivity openEdit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CumulativeIntegralActivity.class)
                .putExtra("userId", id(member)).putExtra("integral", "0");
        CumulativeIntegralActivity points = launch(CumulativeIntegralActivity.class, intent);
        click(points.findViewById(R.id.cumulative_integral_btn));
        // Launches the edit screen with the very intent the points screen started, so it gets
        // whatever extras the points screen passes on.
        return launch(IntegralEditActivity.class, started(points));
    }

    @Test
    public void givingPointsAddsThemAndLogsWhy() throws Exception {
        loginAsOwner();
        member = member("赵一", "10", day(-30), "");

        IntegralEditActivity edit = openEdit();
        ((EditText) edit.findViewById(R.id.giving_integral_input)).setText("20");
        ((EditText) edit.findViewById(R.id.note_integral_input)).setText("推荐好友");
        click(edit.findViewById(R.id.integral_edit_save));
        waitFor("the screen to close", edit::isFinishing);

        assertEquals("20", member.get("credit").getAsString());
        JsonObject log = Backend.store().table("creditlogs").first("user_id", id(member));
        assertEquals("+20", log.get("num").getAsString());
        assertEquals("推荐好友", log.get("note").getAsString());
    }

    @Test
    public void takingMorePointsThanHeldIsRefused() throws Exception {
        loginAsOwner();
        member = member("赵一", "10", day(-30), "");
        // Held points are set to 20 on the member object itself before any screen opens, so asking
        // to deduct 50 exceeds them.
        member.addProperty("credit", "20");

        IntegralEditActivity edit = openEdit();
        click(edit.findViewById(R.id.deductions_integral_radio_button));
        ((EditText) edit.findViewById(R.id.deductions_integral_input)).setText("50");
        ((EditText) edit.findViewById(R.id.note_integral_input)).setText("兑换礼品");
        click(edit.findViewById(R.id.integral_edit_save));
        // Waits for the one user_systemCredit request, so the toast check runs after the save was
        // sent, not before.
        waitForCall("user_systemCredit", 1);
        waitFor("the refusal", () -> lastToast().startsWith("积分不足"));

        assertEquals("20", member.get("credit").getAsString());
        assertTrue(Backend.store().table("creditlogs").rows().isEmpty());
        assertTrue(!edit.isFinishing());
    }
}
