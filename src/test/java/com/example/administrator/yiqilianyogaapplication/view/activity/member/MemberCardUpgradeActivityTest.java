/*
 * Checks upgrading a held card to another card type. Each test picks the count-card kind, then a
 * target type from the loaded list, and reads the price the screen quotes. It types gift uses and
 * discount, pays in cash and saves. The first test also types points and then reads the stored
 * card and member, while the second reads the upgrade request that was sent.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Upgrading a card to another card type. */
public class MemberCardUpgradeActivityTest extends MembersTestSupport {

    @Test
    public void upgradingGivesTheCardTheNewTypeItsBalanceAndTerm() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        // The held card has 3 uses left and ends on day(30); the checks below show that neither
        // value carries into the upgrade.
        JsonObject card = card(anna, cardType("十次卡", "1", "1000", "10", 365), "3", day(30));
        JsonObject bigger = cardType("二十次卡", "1", "1800", "20", 180);
        MemberCardUpgradeActivity screen = operation(token, card, "卡升级", MemberCardUpgradeActivity.class);
        tap(screen.findViewById(R.id.card_upgrade_card_type));
        clickInPopup("次数卡");
        tap(screen.findViewById(R.id.card_upgrade_card_name));
        waitForCall("card_cardTypeList", 1);
        waitFor("the card types", () -> popupShows("二十次卡"));
        clickInPopup("二十次卡");
        waitForCall("card_getUserCardInfo", 1);
        waitFor("the quote", () -> "1800".equals(shown(screen, R.id.card_upgrade_card_price)));
        // A 180-day term counted from today ends on day(179).
        assertEquals(day(179), shown(screen, R.id.card_upgrade_card_validity));
        type(screen, R.id.card_upgrade_card_giving, "5");
        // The balance shown is the target's 20 uses plus the 5 gifted, which gives 25; the 3 uses
        // left on the old card are not added.
        assertEquals("25", shown(screen, R.id.card_upgrade_card_balance));
        tap(screen.findViewById(R.id.card_upgrade_card_payment));
        clickInPopup("现金");
        type(screen, R.id.card_upgrade_card_discount, "100");
        // The 50 points typed here become the member's credit, read back after the save.
        type(screen, R.id.card_upgrade_card_integral, "50");
        tap(screen.findViewById(R.id.card_upgrade_save));
        waitFor("the upgrade", screen::isFinishing);

        assertEquals(text(bigger, "id"), text(card, "type_id"));
        assertEquals("25", text(card, "balance"));
        assertEquals(day(179), text(card, "valid_till"));
        assertEquals("50", text(anna, "credit"));
        // The bean read again from the backend carries the new type's name.
        assertEquals("二十次卡", cardBean(token, card).getCard_name());
    }

    @Test
    public void anotherTargetCardKeepsTheGiftAndDiscountTyped() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject card = card(anna, cardType("十次卡", "1", "1000", "10", 365), "3", day(30));
        cardType("二十次卡", "1", "1800", "20", 180);
        cardType("三十次卡", "1", "2500", "30", 180);
        MemberCardUpgradeActivity screen = operation(token, card, "卡升级", MemberCardUpgradeActivity.class);
        tap(screen.findViewById(R.id.card_upgrade_card_type));
        clickInPopup("次数卡");
        tap(screen.findViewById(R.id.card_upgrade_card_name));
        waitFor("the card types", () -> popupShows("二十次卡"));
        clickInPopup("二十次卡");
        waitFor("the quote", () -> "1800".equals(shown(screen, R.id.card_upgrade_card_price)));
        type(screen, R.id.card_upgrade_card_giving, "5");
        type(screen, R.id.card_upgrade_card_discount, "100");
        // Picking another target quotes a new price but must keep the 5 gifted uses and the 100
        // discount typed before.
        tap(screen.findViewById(R.id.card_upgrade_card_name));
        waitFor("the card types", () -> popupShows("三十次卡"));
        clickInPopup("三十次卡");
        waitFor("the new quote", () -> "2500".equals(shown(screen, R.id.card_upgrade_card_price)));
        tap(screen.findViewById(R.id.card_upgrade_card_payment));
        clickInPopup("现金");
        tap(screen.findViewById(R.id.card_upgrade_save));
        waitFor("the upgrade", screen::isFinishing);

        JsonObject sent = Backend.received("card_userCardUpgrade").get(0);
        // 2500 less the 100 discount gives 2400.00, and 30 uses plus the 5 gifted give 35.
        assertEquals("2400.00", text(sent, "money"));
        assertEquals("35", text(sent, "card_amount"));
    }
}
