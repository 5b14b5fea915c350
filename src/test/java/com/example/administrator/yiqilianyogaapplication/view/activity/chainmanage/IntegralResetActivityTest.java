/*
 * Tests clearing points from the chain screen. Members with credit and dated credit logs are
 * seeded, venues are chosen in the list, a note is typed, and the menu shows a popup totalling the
 * members and points to clear before any request is sent. Confirming clears only points gained
 * before the date in the chosen venues and logs each deduction with the note; a missing venue or
 * note stops with a toast, and cancelling leaves the credit as it was. The date shown defaults to
 * the first day of the current year.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Clearing the points members got before a date, in the venues chosen. */
public class IntegralResetActivityTest extends VenuesTestSupport {

    private static JsonObject memberWithPoints(String name, String venId, int credit) {
        // The phone number grows with the number of stored members, so each member gets a
        // different one.
        JsonObject member = member(name, "1380000" + (1000 + Backend.store().table("members").size()), venId);
        member.addProperty("credit", String.valueOf(credit));
        return member;
    }

    /**
     * Logs a gain of points for the member at the given time in the member's venue.
     */
    private static void earned(JsonObject member, int points, String when) {
        JsonObject log = new JsonObject();
        log.addProperty("ven_id", text(member, "ven_id"));
        log.addProperty("user_id", text(member, "id"));
        log.addProperty("num", "+" + points);
        log.addProperty("addtime", when);
        insert("creditlogs", log);
    }

    /**
     * rows is one more than the venues: 3 with one branch added, 2 with none.
     */
    private static IntegralResetActivity screenWithVenues(int rows) {
        IntegralResetActivity screen = fromChainScreen(R.id.integral_reset, IntegralResetActivity.class);
        RecyclerView venues = screen.findViewById(R.id.integral_reset_recycler);
        waitFor("the venues", () -> venues.getAdapter().getItemCount() == rows);
        return screen;
    }

    @Test
    public void clearsThePointsGotBeforeTheDateInTheChosenVenues() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        // Today's gain falls after the default cut-off date, the old one before it.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject anna = memberWithPoints("安娜", VENUE, 100);
        earned(anna, 30, today);
        earned(anna, 70, "2000-05-01 10:00:00");
        JsonObject bo = memberWithPoints("薄荷", VENUE, 50);
        JsonObject chen = memberWithPoints("陈晨", text(east, "id"), 80);

        IntegralResetActivity screen = screenWithVenues(3);
        // Row 1 chooses the seed venue only, so the branch's member keeps 80.
        tapRow(screen.findViewById(R.id.integral_reset_recycler), 1);
        type(screen.findViewById(R.id.integral_reset_node), "年度清零");
        tap(screen.findViewById(R.id.toolbar_general_menu));
        // Worked through: the first member's 70 old points plus all 50 of the second member, who
        // has no logs, give 2 members and 120 points.
        waitForPopup("共2名会员,120积分");

        tapInPopup(R.id.integral_reset_popup_check);
        tapInPopup(R.id.integral_reset_popup_confirm);
        waitForToast("清零成功");
        assertEquals("30", text(anna, "credit"));
        assertEquals("0", text(bo, "credit"));
        assertEquals("80", text(chen, "credit"));
        // The deduction is logged as -70 with the note and the new balance of 30.
        JsonObject log = Backend.store().table("creditlogs").first("num", "-70");
        assertEquals("年度清零", text(log, "note"));
        assertEquals("30", text(log, "newcredit"));
    }

    @Test
    public void aVenueAndANoteAreNeededAndNothingIsClearedBeforeConfirming() throws Exception {
        loginAsOwner();
        JsonObject anna = memberWithPoints("安娜", VENUE, 100);
        IntegralResetActivity screen = screenWithVenues(2);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        // The venue is checked first, then the note; neither toast sends the clear request.
        assertEquals("请选择场馆", lastToast());
        tapRow(screen.findViewById(R.id.integral_reset_recycler), 0);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写备注", lastToast());
        assertTrue(Backend.received("brand_venueCreditClear").isEmpty());

        type(screen.findViewById(R.id.integral_reset_node), "年度清零");
        tap(screen.findViewById(R.id.toolbar_general_menu));
        waitForPopup("共1名会员,100积分");
        // Cancelling the popup leaves the credit at 100.
        tapInPopup(R.id.integral_reset_popup_cancel);
        assertEquals("100", text(anna, "credit"));
        // The date field defaults to January 1 of the current year.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy").format(new Date())) + "-01-01",
                ((TextView) screen.findViewById(R.id.integral_reset_time)).getText().toString());
    }
}
