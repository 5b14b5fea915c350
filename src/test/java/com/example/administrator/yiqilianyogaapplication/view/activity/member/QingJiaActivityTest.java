/*
 * Exercises a card's leave through its operations screen: starting one, extending one and ending
 * one early. leave() seeds rows into "leaves" for the extend, overlap and end tests. Afterwards
 * each test reads the card, leave and booking rows back from the store and checks that valid_till
 * moved by the leave days. All dates are relative to today through day(), so the expected values
 * hold on any run.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A card's leave, its extension, and ending it early. */
public class QingJiaActivityTest extends MembersTestSupport {

    private static QingJiaActivity open(String token, JsonObject card) throws Exception {
        // Opens the card's operations and follows the "请假" row to the leave screen.
        return operation(token, card, "请假", QingJiaActivity.class);
    }

    /**
     * The days count is stored as given, not worked out from the dates. Callers pass the inclusive
     * count: -5 to -3 is 3, 0 to 2 is 3, -2 to 3 is 6.
     */
    private static JsonObject leave(JsonObject card, String from, String to, int days, String type) {
        JsonObject leave = new JsonObject();
        leave.addProperty("cardid", text(card, "id"));
        leave.addProperty("user_id", text(card, "user_id"));
        leave.addProperty("stime", from);
        leave.addProperty("etime", to);
        leave.addProperty("days", String.valueOf(days));
        leave.addProperty("type", type);
        leave.addProperty("status", "1");
        return insert("leaves", leave);
    }

    @Test
    public void aLeaveFromTodayPutsTheCardOnLeaveAndMovesItsValidity() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        QingJiaActivity screen = open(token, card);
        // By default the leave is today only, one day.
        assertEquals("1", shown(screen, R.id.leave_total_day));
        tap(screen.findViewById(R.id.leave_renewal_validity));
        tap(screen.findViewById(R.id.leave_save));
        waitFor("the leave", screen::isFinishing);

        JsonObject leave = Backend.store().table("leaves").first("cardid", text(card, "id"));
        assertEquals(day(0), text(leave, "stime"));
        assertEquals("1", text(leave, "days"));
        // Extending validity moves valid_till by the one leave day, from day 100 to day 101.
        assertEquals(day(101), text(card, "valid_till"));
        assertEquals("1", cardBean(token, card).getStatus());
    }

    @Test
    public void bookingsInTheLeaveAreCancelledAndPaidBackOnlyAfterConfirming() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        JsonObject booking = new JsonObject();
        booking.addProperty("card_id", text(card, "id"));
        booking.addProperty("user_id", text(card, "user_id"));
        booking.addProperty("sdate", day(0));
        booking.addProperty("stime", "23:00");
        // A booking today at 23:00 costing 2, on a card holding 8.
        booking.addProperty("cost", "2");
        booking.addProperty("status", "1");
        insert("yuyue", booking);
        QingJiaActivity screen = open(token, card);
        tap(screen.findViewById(R.id.leave_save));
        waitForCall("user_leaveUserCard", 1);
        waitFor("the question", () -> popupShows("该卡在请假期间有1节已预约的课程,请假后将取消预约,是否继续?"));
        assertEquals("1", text(booking, "status"));
        // The question comes before anything changes: the booking is still "1" and no leave is
        // stored.
        assertEquals(0, Backend.store().table("leaves").size());

        clickInPopup(R.id.centre_confirm);
        waitFor("the leave", screen::isFinishing);
        assertEquals("2", text(booking, "status"));
        // After confirming, the booking is cancelled (status "2") and its cost is paid back: 8 + 2
        // = 10.
        assertEquals("10", text(card, "balance"));
        assertEquals(1, Backend.store().table("leaves").size());
    }

    @Test
    public void aLeaveOverAnotherIsRefused() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        leave(card, day(-5), day(-3), 3, "0");
        QingJiaActivity screen = open(token, card);
        tap(screen.findViewById(R.id.leave_start_time));
        // A start of day -4 overlaps the seeded leave from -5 to -3.
        pickDate(day(-4));
        // Five days: -4 through today, inclusive.
        assertEquals("5", shown(screen, R.id.leave_total_day));
        tap(screen.findViewById(R.id.leave_save));
        waitForCall("user_leaveUserCard", 1);
        waitFor("the refusal", () -> "该时间段已有请假".equals(lastToast()));
        // Only the seeded leave remains, so the refused request stored nothing.
        assertEquals(1, Backend.store().table("leaves").size());
    }

    @Test
    public void extendingALeaveMovesItsEndAndTheValidity() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(103));
        // A three-day leave from today to day 2 on a card valid to day 103.
        JsonObject leave = leave(card, day(0), day(2), 3, "1");
        ExtendedLeaveActivity screen = operation(token, card, "延长请假", ExtendedLeaveActivity.class);
        waitFor("the leave", () -> shown(screen, R.id.leave_date).equals(day(0) + "至" + day(2) + " 共3天"));
        tap(screen.findViewById(R.id.extended_leave_layout));
        pickDate(day(5));
        // Moving the end from day 2 to day 5 adds days 3, 4 and 5.
        assertEquals("3", shown(screen, R.id.extended_leave_day_count));
        tap(screen.findViewById(R.id.extended_leave_save));
        waitFor("the extension", screen::isFinishing);
        assertEquals(day(5), text(leave, "etime"));
        assertEquals("6", text(leave, "days"));
        // The leave grows from 3 to 6 days and validity from day 103 to day 106.
        assertEquals(day(106), text(card, "valid_till"));
    }

    @Test
    public void endingALeaveEarlyGivesBackTheValidityNotTaken() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(106));
        // A six-day leave from day -2 to day 3 on a card valid to day 106.
        JsonObject leave = leave(card, day(-2), day(3), 6, "1");
        MemberCardManageActivity screen = launch(MemberCardManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberCardManageActivity.class).putExtra("cardData", cardBean(token, card)));
        clickRow(screen.findViewById(R.id.member_card_manage_recycler), "销假");
        waitFor("the leave to end", screen::isFinishing);
        assertEquals("3", text(leave, "status"));
        assertEquals("2", text(leave, "days"));
        // Only days -2 and -1 are kept. The four days from today to day 3 are given back, so
        // validity goes from 106 to 102, status turns "3" and the card reports "0" again.
        assertEquals(day(102), text(card, "valid_till"));
        assertEquals("0", cardBean(token, card).getStatus());
    }
}
