package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Opening (sending) a card to a member. */
public class SellingMemberAndExperienceActivityTest extends MembersTestSupport {

    private static SellingMemberAndExperienceActivity open(JsonObject member) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellingMemberAndExperienceActivity.class)
                .putExtra("sellingCardType", 2).putExtra("user_id", text(member, "id"));
        SellingMemberAndExperienceActivity screen = launch(SellingMemberAndExperienceActivity.class, intent);
        waitFor("a new card number", () -> !shown(screen, R.id.selling_card_number).isEmpty());
        return screen;
    }

    /** Chooses the card type on its screen and a way to pay, as a user does. */
    private static void choose(SellingMemberAndExperienceActivity screen, JsonObject type) {
        tap(screen.findViewById(R.id.selling_card_name));
        CardTypeEntity.TdataBean chosen = new CardTypeEntity.TdataBean(2);
        chosen.setId(text(type, "id"));
        chosen.setCard_name(text(type, "cardname"));
        chosen.setCard_type(text(type, "cardtype"));
        chosen.setPrice(text(type, "price"));
        chosen.setCard_amount(text(type, "amount"));
        answer(screen, new Intent().putExtra("chooseSendCardBean", chosen));
        tap(screen.findViewById(R.id.selling_card_payment));
        clickInPopup("现金");
    }

    @Test
    public void opensACardNowForTheTypesTermWithTheBalanceAndGift() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject type = cardType("十次卡", "1", "1000", "10", 30);
        SellingMemberAndExperienceActivity screen = open(anna);
        String number = shown(screen, R.id.selling_card_number);
        choose(screen, type);
        type(screen, R.id.selling_card_preferential, "2");
        assertEquals("12", shown(screen, R.id.selling_card_actual_balance));
        type(screen, R.id.selling_card_paid_in_money, "900");
        tap(screen.findViewById(R.id.selling_card_save));
        waitFor("the card to be sent", screen::isFinishing);

        JsonObject card = Backend.store().table("usercards").first("cardnumber", number);
        assertEquals(text(anna, "id"), text(card, "user_id"));
        assertEquals("12", text(card, "balance"));
        assertEquals("900", text(card, "amount"));
        assertEquals("18", text(card, "stype"));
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
        clickInPopup("预约开卡");
        tap(screen.findViewById(R.id.selling_card_save));
        waitFor("the card to be sent", screen::isFinishing);
        JsonObject card = Backend.store().table("usercards").first("user_id", text(anna, "id"));
        assertEquals("", text(card, "valid_till"));
        assertEquals("101", cardBean(token, card).getStatus());
    }

    @Test
    public void aTypeNoLongerSoldIsRefused() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "1", "1000", "10", 30);
        type.addProperty("status", "2");
        SellingMemberAndExperienceActivity screen = open(member("安娜", "13900000001", "10"));
        choose(screen, type);
        tap(screen.findViewById(R.id.selling_card_save));
        waitForCall("user_addUserCard", 1);
        waitFor("the refusal", () -> "此卡种未开通".equals(lastToast()));
        assertTrue(Backend.store().table("usercards").rows().isEmpty());
    }
}
