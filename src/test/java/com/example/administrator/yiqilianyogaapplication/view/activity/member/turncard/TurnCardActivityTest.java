package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Transferring a card to another member. */
public class TurnCardActivityTest extends MembersTestSupport {

    private static TurnCardActivity open(String token, JsonObject card, JsonObject recipient) throws Exception {
        TurnCardActivity screen = launch(TurnCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), TurnCardActivity.class)
                .putExtra("cardData", cardBean(token, card)));
        tap(screen.findViewById(R.id.turn_card_recipient_name));
        MemberAndVisitorsBaen.TdataBean chosen = new MemberAndVisitorsBaen.TdataBean();
        chosen.setUser_id(text(recipient, "id"));
        chosen.setRealname(text(recipient, "username"));
        chosen.setMoblie(text(recipient, "phone"));
        answer(screen, new Intent().putExtra("recipientCardBean", chosen));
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
        assertEquals(text(bella, "id"), text(card, "user_id"));
        assertEquals("7", cardBean(token, card).getBalance());
        assertEquals(day(50), cardBean(token, card).getValid_till());
        JsonObject pdata = new JsonObject();
        pdata.addProperty("user_id", text(anna, "id"));
        assertEquals("the giver holds no card now", 199, post(token, "user_getUserCardInfo", pdata).get("code").getAsInt());
        assertEquals("安娜/贝拉", Backend.store().table("cardlogs").first("type_id", "13").getAsJsonObject("ZhuanKa").get("realname").getAsString());
    }

    @Test
    public void aCardIsNotTransferredToItsHolder() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject card = card(anna, cardType("十次卡", "1", "1000", "10", 365), "7", day(50));
        TurnCardActivity screen = open(token, card, anna);
        tap(screen.findViewById(R.id.turn_card_save));
        waitForCall("card_makeOverCard", 1);
        waitFor("the refusal", () -> "不能转给持卡人自己".equals(lastToast()));
        assertEquals(text(anna, "id"), text(card, "user_id"));
    }
}
