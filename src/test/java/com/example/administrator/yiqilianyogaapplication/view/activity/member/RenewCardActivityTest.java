/*
 * Drives the card-renewal screen end to end against the in-process backend. A card is set up, the
 * screen is opened for it through the card's action, the form is filled and saved, and the results
 * are read from the stored card, its status and the card log. The second test changes the stored
 * card after the screen has loaded, so the refusal it expects comes from the save request rather
 * than from the form.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Renewing a card. */
public class RenewCardActivityTest extends MembersTestSupport {

    /**
     * Reaches the screen through the card's "续卡" action with the owner's token, as a user would.
     */
    private static RenewCardActivity open(String token, JsonObject card) throws Exception {
        return operation(token, card, "续卡", RenewCardActivity.class);
    }

    @Test
    public void renewingAnExpiredCardAddsToItsBalanceAndTermAndPutsItBackInUse() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "5", day(-1));
        // Checked before the screen opens, so the later status check shows that the renewal itself
        // changed it.
        assertEquals("9", cardBean(token, card).getStatus());
        RenewCardActivity screen = open(token, card);
        assertEquals("余额: 5次", shown(screen, R.id.renew_card_balance));
        type(screen, R.id.renew_card_balance_input, "10");
        type(screen, R.id.renew_card_charge_input, "800");
        tap(screen.findViewById(R.id.renew_card_pay_layout));
        clickInPopup(R.id.choose_pay_confirm);
        tap(screen.findViewById(R.id.renew_card_extension_validity_layout));
        pickDate(day(200));
        tap(screen.findViewById(R.id.renew_card_save));
        waitFor("the renewal", screen::isFinishing);

        assertEquals("续卡成功", lastToast());
        // The 5 uses left plus the 10 added give 15.
        assertEquals("15", text(card, "balance"));
        assertEquals(day(200), text(card, "valid_till"));
        assertEquals("0", cardBean(token, card).getStatus());
        JsonObject record = Backend.store().table("cardlogs").first("card_id", text(card, "id"));
        // The log keeps the balance before and after the renewal as "5/15".
        assertEquals("5/15", record.getAsJsonObject("XuCard").get("yuE").getAsString());
        assertEquals("18", record.getAsJsonObject("XuCard").get("stype").getAsString());
    }

    @Test
    public void aStoppedCardIsNotRenewed() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("储值卡", "3", "1000", "1000", 365), "300", day(10));
        RenewCardActivity screen = open(token, card);
        // Set only after the screen has loaded the card, so the screen itself still allows the
        // renewal.
        card.addProperty("status", "0");
        type(screen, R.id.renew_card_balance_input, "100");
        type(screen, R.id.renew_card_charge_input, "100");
        tap(screen.findViewById(R.id.renew_card_pay_layout));
        clickInPopup(R.id.choose_pay_confirm);
        tap(screen.findViewById(R.id.renew_card_save));
        // Waiting for the one renewal request proves the save was sent before the refusal is
        // looked for.
        waitForCall("user_Xucard", 1);
        waitFor("the refusal", () -> "该卡当前不能续卡".equals(lastToast()));
        assertEquals("300", text(card, "balance"));
    }
}
