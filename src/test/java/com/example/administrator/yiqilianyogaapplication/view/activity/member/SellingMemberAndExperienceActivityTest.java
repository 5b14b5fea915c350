/*
 * Tests opening a card for a member through the selling screen, reached from the member's details
 * menu as a user would. Two helpers share the steps: open waits until the screen shows a new card
 * number, and choose picks a card type in the chooser, hands the result back and pays in cash. The
 * tests then read the stored usercards row, found by that number or by the member, and the card
 * status the backend reports. Other cases cover which types the chooser offers and how the shown
 * balance is derived from the type's count plus the gift.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Opening (sending) a card to a member. */
public class SellingMemberAndExperienceActivityTest extends MembersTestSupport {

    /** Opens 发会员卡 from the member's details, as a user does. */
    private static SellingMemberAndExperienceActivity open(JsonObject member) {
        // The member's id goes in as both "id" and "user_id".
        MemberDetailsActivity details = launch(MemberDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity.class)
                .putExtra("id", text(member, "id")).putExtra("user_id", text(member, "id")).putExtra("others", false));
        tap(details.findViewById(R.id.toolbar_general_menu));
        clickInPopup("发会员卡");
        SellingMemberAndExperienceActivity screen = follow(details, SellingMemberAndExperienceActivity.class);
        // The number appears only once the screen has filled it in, and the first test reads it to
        // find the stored card.
        waitFor("a new card number", () -> !shown(screen, R.id.selling_card_number).isEmpty());
        return screen;
    }

    /** Chooses the card type on its screen and a way to pay, as a user does. */
    private static void choose(SellingMemberAndExperienceActivity screen, JsonObject type) {
        tap(screen.findViewById(R.id.selling_card_name));
        ChooseSendCardActivity cards = follow(screen, ChooseSendCardActivity.class);
        // The chooser fills its list after loading, so the row is clicked only once the type's
        // name is in it.
        waitFor("the card types", () -> texts(cards.findViewById(R.id.choose_card_recycler)).contains(text(type, "cardname")));
        clickRow(cards.findViewById(R.id.choose_card_recycler), text(type, "cardname"));
        // Hands the chooser's result to the selling screen; this is how the choice reaches the
        // form.
        giveBack(screen, cards);
        tap(screen.findViewById(R.id.selling_card_payment));
        clickInPopup("现金");
    }

    @Test
    public void opensACardNowForTheTypesTermWithTheBalanceAndGift() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject type = cardType("十次卡", "1", "1000", "10", 30);
        SellingMemberAndExperienceActivity screen = open(anna);
        // Read before saving; the stored card is found by this number afterwards.
        String number = shown(screen, R.id.selling_card_number);
        choose(screen, type);
        type(screen, R.id.selling_card_preferential, "2");
        // The type's 10 uses plus the gift of 2.
        assertEquals("12", shown(screen, R.id.selling_card_actual_balance));
        type(screen, R.id.selling_card_paid_in_money, "900");
        tap(screen.findViewById(R.id.selling_card_save));
        waitFor("the card to be sent", screen::isFinishing);

        JsonObject card = Backend.store().table("usercards").first("cardnumber", number);
        assertEquals(text(anna, "id"), text(card, "user_id"));
        assertEquals("12", text(card, "balance"));
        assertEquals("900", text(card, "amount"));
        assertEquals("18", text(card, "stype"));
        // The card opens today and a 30-day term includes today, so it ends 29 days on.
        assertEquals(day(0), text(card, "opencard_time"));
        assertEquals("a 30-day term counts today", day(29), text(card, "valid_till"));
        assertEquals("0", cardBean(token, card).getStatus());
    }

    @Test
    public void aCardToOpenOnItsFirstUseIsNotOpenedYet() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        SellingMemberAndExperienceActivity screen = open(anna);
        choose(screen, cardType("年卡", "2", "3000", "365", 365));
        tap(screen.findViewById(R.id.selling_card_new_card_activate_type));
        // Choosing to open the card on its first use leaves it with no end date yet.
        clickInPopup("预约开卡");
        tap(screen.findViewById(R.id.selling_card_save));
        waitFor("the card to be sent", screen::isFinishing);
        JsonObject card = Backend.store().table("usercards").first("user_id", text(anna, "id"));
        assertEquals("", text(card, "valid_till"));
        assertEquals("101", cardBean(token, card).getStatus());
    }

    @Test
    public void aTypeNoLongerSoldIsNotOffered() throws Exception {
        loginAsOwner();
        // "2" is the status that stopping a sale sets in the card type tests, so only the year
        // card should be listed.
        cardType("十次卡", "1", "1000", "10", 30).addProperty("status", "2");
        cardType("年卡", "2", "3000", "365", 365);
        SellingMemberAndExperienceActivity screen = open(member("安娜", "13900000001", "10"));
        tap(screen.findViewById(R.id.selling_card_name));
        ChooseSendCardActivity cards = follow(screen, ChooseSendCardActivity.class);
        waitFor("the card types", () -> texts(cards.findViewById(R.id.choose_card_recycler)).contains("年卡"));
        assertFalse(texts(cards.findViewById(R.id.choose_card_recycler)).contains("十次卡"));
    }

    @Test
    public void tappingAGroupHeaderChoosesNoCard() throws Exception {
        loginAsOwner();
        cardType("十次卡", "1", "1000", "10", 30);
        SellingMemberAndExperienceActivity screen = open(member("安娜", "13900000001", "10"));
        tap(screen.findViewById(R.id.selling_card_name));
        ChooseSendCardActivity cards = follow(screen, ChooseSendCardActivity.class);
        waitFor("the card types", () -> texts(cards.findViewById(R.id.choose_card_recycler)).contains("十次卡"));
        // "次数卡" is the group header above count cards, whose type code is "1".
        clickRow(cards.findViewById(R.id.choose_card_recycler), "次数卡");
        // A header tap leaves the chooser open, so no card was handed back.
        assertFalse(cards.isFinishing());
    }

    @Test
    public void aDecimalGiftLeftFromAStoredValueCardIsEditedOnACountCard() throws Exception {
        loginAsOwner();
        SellingMemberAndExperienceActivity screen = open(member("安娜", "13900000001", "10"));
        choose(screen, cardType("千元储值", "3", "2000", "2000", 365));
        // A decimal gift, entered while the stored-value type is chosen.
        type(screen, R.id.selling_card_preferential, "5.5");
        choose(screen, cardType("十次卡", "1", "1000", "10", 30));
        // After switching to the count card the field is edited to "5."; a shown 15 is the 10 uses
        // plus 5, so the trailing point is read as 5.
        type(screen, R.id.selling_card_preferential, "5.");
        assertEquals("15", shown(screen, R.id.selling_card_actual_balance));
    }
}
