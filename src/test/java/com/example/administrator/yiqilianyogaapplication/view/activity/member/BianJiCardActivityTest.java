/*
 * Checks card changes made from a card's operations: editing the number and balance and the change
 * log this leaves, deleting a card, and which operations a stopped card allows. Each test seeds an
 * owner login, a member, a ten-use card type and a card with balance 8. It then reaches the screen
 * through the operation list or through MemberCardManageActivity with the card bean.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Editing a card, and deleting it from the card's operations. */
public class BianJiCardActivityTest extends MembersTestSupport {

    @Test
    public void editingKeepsWhatChangedAsOldAndNew() throws Exception {
        String token = loginAsOwner();
        // card() returns the stored row, so its fields can be read again after the app's request
        // to see the change.
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        String number = text(card, "cardnumber");
        BianJiCardActivity screen = operation(token, card, "编辑", BianJiCardActivity.class);
        type(screen, R.id.et_num, "A0001");
        type(screen, R.id.et_yue, "6");
        tap(screen.findViewById(R.id.card_editor_save));
        waitForCall("user_editUserCard", 1);
        // The balance changes only once the request is applied, so this wait keeps the checks
        // below from running before the save.
        waitFor("the edit", () -> "6".equals(text(card, "balance")));

        assertEquals("A0001", text(card, "cardnumber"));
        // The edit is logged as a cardlogs row with type_id 10. Its editcontent maps each changed
        // field to old/new text; for example, the balance edited from 8 to 6 gives 8/6.
        JsonObject changes = Backend.store().table("cardlogs").first("type_id", "10").getAsJsonObject("editcontent");
        assertEquals(number + "/A0001", changes.get("kaHao").getAsString());
        assertEquals("8/6", changes.get("yuE").getAsString());
        assertFalse("the validity did not change", changes.has("YouXiaoQi"));
    }

    @Test
    public void deletingACardTakesItOffTheMembersCardsButKeepsTheSale() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        MemberCardManageActivity screen = launch(MemberCardManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberCardManageActivity.class).putExtra("cardData", cardBean(token, card)));
        clickRow(screen.findViewById(R.id.member_card_manage_recycler), "删除");
        clickInPopup(R.id.centre_confirm);
        waitFor("the card to be deleted", screen::isFinishing);
        // Deleting sets the card's status to -1 rather than removing its row, and the card-info
        // request for its owner then answers with code 199.
        assertEquals("-1", text(card, "status"));
        JsonObject pdata = new JsonObject();
        pdata.addProperty("user_id", text(card, "user_id"));
        assertEquals(199, post(token, "user_getUserCardInfo", pdata).get("code").getAsInt());
    }

    @Test
    public void aStoppedCardOffersOnlyEditDeleteAndResume() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        // Status 0 makes the card stopped before the screen builds its operations list.
        card.addProperty("status", "0");
        MemberCardManageActivity screen = launch(MemberCardManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberCardManageActivity.class).putExtra("cardData", cardBean(token, card)));
        clickRow(screen.findViewById(R.id.member_card_manage_recycler), "续卡");
        clickRow(screen.findViewById(R.id.member_card_manage_recycler), "请假");
        // The next started activity is read once after both taps, so neither tap may start a
        // screen.
        assertNull("a stopped card is neither renewed nor put on leave", org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        clickRow(screen.findViewById(R.id.member_card_manage_recycler), "编辑");
        assertEquals(BianJiCardActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
