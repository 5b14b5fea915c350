/*
 * Checks the member details screen and what starts from it: the profile, cards and follow-up notes
 * it shows, the edit form it opens, and the toolbar menu's conversion to visitor and deletion.
 * Each test seeds rows in the fake backend and opens the screen through open(). It then reads the
 * screen, the next started screen or the stored rows. The rows returned by the seeding helpers
 * show the app's later changes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A member's details (profile, cards held, follow-ups), editing, and what the manage menu does. */
public class MemberDetailsActivityTest extends MembersTestSupport {

    /**
     * Passes the member's id both as id and as user_id, with others set to false, and returns only
     * once the name has loaded, since the profile arrives after a request.
     */
    private static MemberDetailsActivity open(JsonObject member) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity.class)
                .putExtra("id", text(member, "id")).putExtra("user_id", text(member, "id")).putExtra("others", false);
        MemberDetailsActivity screen = launch(MemberDetailsActivity.class, intent);
        waitFor("the profile", () -> shown(screen, R.id.member_details_name).equals(text(member, "username")));
        return screen;
    }

    @Test
    public void showsTheProfileTheCardsHeldAndTheFollowUps() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        anna.addProperty("credit", "35");
        card(anna, cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        // A stored-value card with 1500 left, set to status 0 so the list shows it as stopped.
        JsonObject stopped = card(anna, cardType("储值卡", "3", "2000", "2000", 365), "1500", day(100));
        stopped.addProperty("status", "0");
        JsonObject visit = new JsonObject();
        visit.addProperty("user_id", text(anna, "id"));
        visit.addProperty("note", "下周来体验流瑜伽");
        // The follow-up note is added through the app's own request, so it is stored in the form
        // the screen reads.
        assertEquals(200, post(token, "user_addVisitLog", visit).get("code").getAsInt());

        MemberDetailsActivity screen = open(anna);
        assertEquals("13900000001", shown(screen, R.id.member_details_phone));
        assertEquals("35", ((SettingBar) screen.findViewById(R.id.member_details_accumulative_integral)).getRightText().toString());
        waitFor("the cards", () -> texts(screen.findViewById(R.id.member_details_card_recycler)).contains("储值卡"));
        String cards = texts(screen.findViewById(R.id.member_details_card_recycler));
        // Count cards show their balance in uses (次) and stored-value cards in money (元); the
        // status labels contain two spaces.
        assertTrue(cards, cards.contains("十次卡") && cards.contains("余额: 8次") && cards.contains("正  常"));
        assertTrue(cards, cards.contains("余额: 1500元") && cards.contains("停  卡"));
        assertTrue(texts(screen.findViewById(R.id.member_details_return_visit_recycler)).contains("下周来体验流瑜伽"));
    }

    @Test
    public void editingChangesTheProfile() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        MemberDetailsActivity details = open(anna);
        tap(details.findViewById(R.id.member_details_info_layout));
        Intent edit = next(details);
        // The info block starts AddNewMemberActivity with isEdit true, and the test launches that
        // form from the captured intent.
        assertTrue(edit.getBooleanExtra("isEdit", false));

        AddNewMemberActivity screen = launch(AddNewMemberActivity.class, edit);
        assertEquals("安娜", shown(screen, R.id.add_new_member_name));
        type(screen, R.id.add_new_member_name, "安娜娜");
        type(screen, R.id.add_new_member_mobile, "13900000005");
        tap(screen.findViewById(R.id.add_new_member_save));
        waitFor("the edit", screen::isFinishing);
        assertEquals("安娜娜", text(anna, "username"));
        assertEquals("13900000005", text(anna, "phone"));
        // Still one row: the edit updates the member in place, and the new name and phone are read
        // back from that same row.
        assertEquals(1, Backend.store().table("members").size());
    }

    @Test
    public void aMemberWithACardInUseBecomesAVisitorOnlyAfterConfirming() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        card(anna, cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        MemberDetailsActivity screen = open(anna);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("转为访客");
        // The change request answers with a question because a card is still usable, and urole
        // stays 10 until the question is confirmed.
        waitForCall("user_changeStatus", 1);
        waitFor("the question", () -> popupShows("该会员名下还有可用的会员卡,转为访客后仍可使用,确定转为访客吗?"));
        assertEquals("10", text(anna, "urole"));

        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("1", text(anna, "urole"));
    }

    @Test
    public void deletingAMemberDeletesTheCardsItHolds() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject held = card(anna, cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        MemberDetailsActivity screen = open(anna);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("删除会员");
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        // Deletion removes both the member's row and the row of the card it held, so each reads
        // back as null.
        assertNull(row("members", text(anna, "id")));
        assertNull(row("usercards", text(held, "id")));
    }
}
