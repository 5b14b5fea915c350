/*
 * Tests transferring a card to another member. The transfer screen is opened through the card's
 * "转卡" action, a recipient is picked on the member chooser it starts, and the result is checked on
 * the stored card, on the giver's card info and in the transfer log. The second test stops at the
 * chooser to check that the card's holder is left out of it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Transferring a card to another member. */
public class TurnCardActivityTest extends MembersTestSupport {

    /**
     * Opens the screen, picks the recipient by name on the chooser and returns the choice to the
     * screen, as a user would.
     */
    private static TurnCardActivity open(String token, JsonObject card, JsonObject recipient) throws Exception {
        TurnCardActivity screen = operation(token, card, "转卡", TurnCardActivity.class);
        tap(screen.findViewById(R.id.turn_card_recipient_name));
        RecipientCardMemberActivity members = follow(screen, RecipientCardMemberActivity.class);
        // The chooser fills its list after loading, so the row is clicked once the name is in it.
        waitFor("the members", () -> texts(members.findViewById(R.id.choose_member_rv_main)).contains(text(recipient, "username")));
        clickRow(members.findViewById(R.id.choose_member_rv_main), text(recipient, "username"));
        giveBack(screen, members);
        return screen;
    }

    @Test
    public void theCardMovesToTheRecipientWithItsBalanceAndValidity() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject bella = member("贝拉", "13900000002", "10");
        JsonObject card = card(anna, cardType("十次卡", "1", "1000", "10", 365), "7", day(50));
        TurnCardActivity screen = open(token, card, bella);
        assertEquals("贝拉", shown(screen, R.id.turn_card_recipient_name));
        type(screen, R.id.turn_card_poundage_note, "转给朋友");
        tap(screen.findViewById(R.id.turn_card_save));
        waitFor("the transfer", screen::isFinishing);

        assertEquals("转卡成功", lastToast());
        // The same card row, now owned by the recipient.
        assertEquals(text(bella, "id"), text(card, "user_id"));
        // Balance and validity move with the card unchanged: 7 uses left, ending in 50 days.
        assertEquals("7", cardBean(token, card).getBalance());
        assertEquals(day(50), cardBean(token, card).getValid_till());
        JsonObject pdata = new JsonObject();
        pdata.addProperty("user_id", text(anna, "id"));
        // Anna's card-info request answers 199, which this test takes to mean she has no card
        // left.
        assertEquals("the giver holds no card now", 199, post(token, "user_getUserCardInfo", pdata).get("code").getAsInt());
        // The transfer log, of type "13", names giver and recipient together as "安娜/贝拉".
        assertEquals("安娜/贝拉", Backend.store().table("cardlogs").first("type_id", "13").getAsJsonObject("ZhuanKa").get("realname").getAsString());
    }

    @Test
    public void theHolderIsNotOfferedAsTheRecipient() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        member("贝拉", "13900000002", "10");
        JsonObject card = card(anna, cardType("十次卡", "1", "1000", "10", 365), "7", day(50));
        // Opened without the helper so the list can be checked before any pick is made.
        TurnCardActivity screen = operation(token, card, "转卡", TurnCardActivity.class);
        tap(screen.findViewById(R.id.turn_card_recipient_name));
        RecipientCardMemberActivity members = follow(screen, RecipientCardMemberActivity.class);
        waitFor("the members", () -> texts(members.findViewById(R.id.choose_member_rv_main)).contains("贝拉"));
        assertFalse(texts(members.findViewById(R.id.choose_member_rv_main)).contains("安娜"));
    }
}
