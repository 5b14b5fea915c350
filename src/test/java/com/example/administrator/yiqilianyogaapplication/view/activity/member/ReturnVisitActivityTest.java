/*
 * Exercises visitor follow-ups and a visitor's conversion through the screens a user taps, then
 * checks the rows the backend stores. Visitors are created with the role value "1", and converting
 * one is expected to set it to "10", the value used for members across these tests. A follow-up is
 * added from the visitor's details menu and is then expected on a freshly launched details screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Visitors: their follow-ups (return visits), and making one a member. */
public class ReturnVisitActivityTest extends MembersTestSupport {

    @Test
    public void aFollowUpWithAReminderIsKeptAndListedOnTheVisitorsDetails() throws Exception {
        loginAsOwner();
        JsonObject visitor = member("访客甲", "13900000009", "1");
        VisitorsDetailsActivity visitorDetails = launch(VisitorsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisitorsDetailsActivity.class).putExtra("user_id", text(visitor, "id")).putExtra("others", true));
        tap(visitorDetails.findViewById(R.id.toolbar_general_menu));
        clickInPopup("添加回访");
        // The follow-up screen is the one the details screen started, not a fresh launch, so it
        // gets the visitor from that screen's intent.
        ReturnVisitActivity screen = follow(visitorDetails, ReturnVisitActivity.class);
        // The name arrives only after the screen loads the visitor, so typing waits for it.
        waitFor("the visitor", () -> "访客甲".equals(shown(screen, R.id.return_visit_name)));
        type(screen, R.id.return_visit_content, "约了周六体验课");
        // The reminder is ticked before its date is picked, and the date chosen, three days ahead,
        // is what the stored row keeps as visittime.
        tap(screen.findViewById(R.id.return_visit_check_bar));
        tap(screen.findViewById(R.id.return_visit_remind_time));
        pickDate(day(3));
        tap(screen.findViewById(R.id.toolbar_general_menu));
        waitFor("the follow-up to be saved", screen::isFinishing);

        JsonObject visit = Backend.store().table("visitlogs").first("user_id", text(visitor, "id"));
        assertEquals("约了周六体验课", text(visit, "note"));
        assertEquals(day(3), text(visit, "visittime"));
        // A fresh launch loads the follow-ups again; the first details screen loaded its list
        // before the new follow-up existed.
        VisitorsDetailsActivity details = launch(VisitorsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisitorsDetailsActivity.class).putExtra("user_id", text(visitor, "id")).putExtra("others", true));
        waitFor("the follow-ups", () -> texts(details.findViewById(R.id.visitors_details_return_visit_recycler)).contains("约了周六体验课"));
        // The row also names who wrote the follow-up, here the logged-in owner.
        assertTrue(texts(details.findViewById(R.id.visitors_details_return_visit_recycler)).contains("馆主"));
    }

    @Test
    public void aFollowUpWithoutContentIsNotSent() throws Exception {
        loginAsOwner();
        JsonObject visitor = member("访客甲", "13900000009", "1");
        ReturnVisitActivity screen = launch(ReturnVisitActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReturnVisitActivity.class).putExtra("user_id", text(visitor, "id")).putExtra("others", true));
        tap(screen.findViewById(R.id.toolbar_general_menu));
        // Runs the pending main-thread work so the toast from the empty-content check has been
        // shown.
        idle();
        assertEquals("回访内容不能为空", lastToast());
        // No add request was made at all, so the check happens on the screen before anything is
        // sent.
        assertTrue(Backend.received("user_addVisitLog").isEmpty());
    }

    @Test
    public void aVisitorBecomesAMember() throws Exception {
        loginAsOwner();
        JsonObject visitor = member("访客甲", "13900000009", "1");
        // With no join time beforehand, the last assertion proves that conversion set it to today.
        visitor.remove("jointime");
        VisitorsDetailsActivity screen = launch(VisitorsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisitorsDetailsActivity.class).putExtra("user_id", text(visitor, "id")).putExtra("others", true));
        waitFor("the visitor", () -> "访客甲".equals(shown(screen, R.id.visitors_details_name)));
        tap(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("转为会员");
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("10", text(visitor, "urole"));
        assertEquals(day(0), text(visitor, "jointime"));
    }
}
