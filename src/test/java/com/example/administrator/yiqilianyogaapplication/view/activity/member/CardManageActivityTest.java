/*
 * Checks the change-record tab of a held card. Stop, end-of-stop and leave requests are posted
 * straight to the backend. The test then opens the member's details, follows the card row into
 * CardManageActivity and reads the records. Last, it checks that the toolbar menu opens the card's
 * operations.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A card held, opened from the member's details: its change records and its operations. */
public class CardManageActivityTest extends MembersTestSupport {

    @Test
    public void changeRecordsShowWhatWasDoneToTheCard() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject card = card(anna, cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        JsonObject pdata = new JsonObject();
        pdata.addProperty("cardid", text(card, "id"));
        // The same pdata serves the stop and its end, both keyed by cardid.
        pdata.addProperty("delay", "1");
        pdata.addProperty("note", "出差");
        post(token, "user_stopUserCard", pdata);
        post(token, "user_terminateStopUserCard", pdata);
        JsonObject leave = new JsonObject();
        leave.addProperty("cardid", text(card, "id"));
        leave.addProperty("stime", day(10));
        leave.addProperty("etime", day(12));
        leave.addProperty("days", "3");
        leave.addProperty("type", "0");
        leave.addProperty("note", "旅行");
        // The leave is posted last, after the stop has been ended.
        post(token, "user_leaveUserCard", leave);

        MemberDetailsActivity details = launch(MemberDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity.class)
                .putExtra("id", text(anna, "id")).putExtra("user_id", text(anna, "id")).putExtra("others", false));
        // The card list fills in after the details request answers, so the row is awaited before
        // it is clicked.
        waitFor("the card", () -> texts(details.findViewById(R.id.member_details_card_recycler)).contains("十次卡"));
        clickRow(details.findViewById(R.id.member_details_card_recycler), "十次卡");
        CardManageActivity screen = follow(details, CardManageActivity.class);
        // The records tab loads on demand, and its request is awaited before the rows are read.
        tap(withText(screen.findViewById(R.id.card_manage_tab), "变更记录"));
        waitForCall("user_getUserCardChangeLog", 1);
        waitFor("the records", () -> texts(screen.findViewById(R.id.alteration_fragment_recycler)).contains("解除停卡"));
        String records = texts(screen.findViewById(R.id.alteration_fragment_recycler));
        assertTrue(records, records.contains("停卡") && records.contains("请假") && records.contains("馆主"));
        // The leave was posted last yet is listed before the end of the stop, so the records run
        // newest first.
        assertTrue(records, records.indexOf("请假") < records.indexOf("解除停卡"));

        tap(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals(MemberCardManageActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
