/*
 * Tests signing in the bookings of today's classes. The first test books two members on a class
 * that starts today, ticks both in choose mode and signs them in with one batch request. It then
 * follows them from the not-signed list to the signed list. The second test enters choose mode,
 * opens a member's details and cycles the activity through stop and restart, then checks that
 * choose mode survived the reload. notSignedLoads counts the not-signed list's requests, which
 * tells that test when the reload has happened.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Signing in, for them, the members booked on today's classes. */
public class AlternativeSigninActivityTest extends CoursesTestSupport {

    @Test
    public void signsTheChosenMembersInTogether() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("十次卡", "1");
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 10, countCard, 1), today(), "00:00", null);
        JsonObject lili = booking(cls, card(member("李丽", "13900000001"), countCard, "9"), "1", "1");
        JsonObject fang = booking(cls, card(member("王芳", "13900000002"), countCard, "9"), "1", "1");
        // A class tomorrow is added only so the screen can be shown to leave it out.
        timetable(course("明天的课", "1", coach("张伟"), 10, countCard, 1), day(1), "09:00", null);

        AlternativeSigninActivity screen = launch(AlternativeSigninActivity.class);
        RecyclerView notSigned = screen.findViewById(R.id.alternative_not_recycler);
        waitFor("today's bookings", () -> texts(notSigned).contains("李丽") && texts(notSigned).contains("王芳"));
        assertFalse(texts(notSigned).contains("明天的课"));

        // Choose mode is switched on before any row's check box is tapped.
        tap(screen.findViewById(R.id.alternative_bottom_check));
        // The two bookings are ticked at rows 1 and 2, in the same way that the single booking of
        // the next test sits at row 1.
        clickInRow(notSigned, 1, R.id.alternative_item_check);
        clickInRow(notSigned, 2, R.id.alternative_item_check);
        tap(screen.findViewById(R.id.alternative_bottom_batch));
        clickInPopup(R.id.centre_confirm);
        waitForCall("course_batchSign", 1);
        // Status 11 is the stored value of a signed-in booking. The test waits on the second
        // member and then asserts the first, which covers both after the single batch call.
        waitFor("both to be signed in", () -> "11".equals(text(row("yuyue", text(fang, "id")), "status")));
        assertEquals("11", text(row("yuyue", text(lili, "id")), "status"));

        RecyclerView signed = screen.findViewById(R.id.alternative_already_recycler);
        tapText(screen.findViewById(R.id.magic_indicator), "已签到");
        // The signed tab's header must count both members.
        waitFor("the signed-in list", () -> texts(signed).contains("李丽") && texts(signed).contains("已签到2人"));
        waitFor("the not-signed list to empty", () -> !texts(notSigned).contains("李丽"));
    }

    @Test
    public void choosingStaysOnAfterReturningFromAMembersDetails() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("十次卡", "1");
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 10, countCard, 1), today(), "00:00", null);
        booking(cls, card(member("李丽", "13900000001"), countCard, "9"), "1", "1");

        ActivityController<AlternativeSigninActivity> controller = Robolectric.buildActivity(AlternativeSigninActivity.class).setup();
        AlternativeSigninActivity screen = controller.get();
        RecyclerView notSigned = screen.findViewById(R.id.alternative_not_recycler);
        waitFor("today's bookings", () -> texts(notSigned).contains("李丽"));
        tap(screen.findViewById(R.id.alternative_bottom_check));
        // Tapping the picture, not the check box, opens the member's details while choose mode is
        // on.
        clickInRow(notSigned, 1, R.id.alternative_item_pic);
        // The count is taken before the lifecycle cycle, so a higher count afterwards proves that
        // the list was requested again.
        long loads = notSignedLoads();
        // Pause, stop, restart, start and resume stand for leaving to the details screen and
        // coming back.
        controller.pause().stop().restart().start().resume();
        waitFor("the not-signed list to reload", () -> notSignedLoads() > loads);
        waitForCall("course_signList", 1);

        // The bottom button still offers to cancel choosing, so choose mode was kept.
        assertTrue(texts(screen.findViewById(R.id.alternative_bottom_check)).contains("取消"));
        // Scrolling and idling first make sure row 1 has a bound view holder before its check box
        // is read.
        notSigned.scrollToPosition(1);
        idle();
        View check = notSigned.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alternative_item_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        controller.pause().stop().destroy();
    }

    /**
     * Only course_signList calls whose sign field is 1 are counted, and the test treats these as
     * the not-signed list's loads.
     */
    private static long notSignedLoads() {
        return Backend.received("course_signList").stream().filter(call -> "1".equals(call.get("sign").getAsString())).count();
    }
}
