/*
 * Drives the buy-and-give campaign screens under Robolectric against an in-process backend. The
 * tests cover picking gift cards, creating a campaign and deleting one from the list. Each test
 * logs in as the owner, seeds card types with the shared marketing helpers, launches a screen and
 * acts on its views. It then checks what the backend stored and what the list renders. Screens
 * that a click starts are not run: their results are handed back through answer or read from the
 * shadow's result intent.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

public class ComplimentaryActivityTest extends MarketingTestSupport {

    @Test
    public void givingCardsArePickedFromTheVenuesCardsByKind() throws Exception {
        loginAsOwner();
        // Kind "1" cards are listed under the 次数卡 heading and kind "2" cards under 期限卡, so four
        // rows are awaited: two headings and two cards.
        cardType("十次卡", "1", "500");
        JsonObject monthly = cardType("月卡", "2", "300");
        ChooseGivingGoodsActivity screen = launch(ChooseGivingGoodsActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.choose_goods_recycler), 4);
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("次数卡") < shown.indexOf("十次卡") && shown.indexOf("十次卡") < shown.indexOf("期限卡")
                && shown.indexOf("期限卡") < shown.indexOf("月卡"));
        View monthlyRow = withText(list, "月卡");
        // The text match can land on a nested view, so the loop climbs to the RecyclerView's
        // direct child; the check-box lookup then searches the whole row.
        while (monthlyRow.getParent() != list) {
            monthlyRow = (View) monthlyRow.getParent();
        }
        click(monthlyRow.findViewById(R.id.item_card_type_data_check));
        click(screen.findViewById(R.id.choose_goods_save));

        // The picker returns its choice as a parcelable list under chooseGivingCard; only the
        // ticked card is in it, with a count of 1 after a single tick.
        ArrayList<CardTypeEntity.TdataBean> chosen = org.robolectric.Shadows.shadowOf(screen).getResultIntent()
                .getParcelableArrayListExtra("chooseGivingCard");
        assertEquals(1, chosen.size());
        assertEquals(text(monthly, "id"), chosen.get(0).getId());
        assertEquals(1, chosen.get(0).getCount());
    }

    @Test
    public void addingABuyAndGiveStoresTheGiftsAndTheListShowsHowManyAreGiven() throws Exception {
        loginAsOwner();
        cardType("年卡", "2", "2999");
        JsonObject gift = cardType("体验卡", "1", "0");
        AddNewAndEditorComplimentaryActivity screen = launch(AddNewAndEditorComplimentaryActivity.class);
        type(screen.findViewById(R.id.add_complimentary_name), "买一送二");
        click(screen.findViewById(R.id.add_complimentary_goods));
        waitForPopup("年卡");
        clickInPopup("年卡");
        uploadPicture(screen, screen.findViewById(R.id.add_complimentary_goods_pic));
        pickYearsAhead(screen.findViewById(R.id.add_complimentary_start_time), 1);
        pickYearsAhead(screen.findViewById(R.id.add_complimentary_end_time), 2);
        type(screen.findViewById(R.id.add_complimentary_rush_price), "2599");
        type(screen.findViewById(R.id.add_complimentary_inventory), "5");
        click(screen.findViewById(R.id.add_complimentary_giving_card));
        // The picker is not driven here; a result holding the gift card with a count of 2 is built
        // by hand and delivered as if the picker had returned it.
        CardTypeEntity.TdataBean chosen = new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_DATA);
        chosen.setId(text(gift, "id"));
        chosen.setCount(2);
        ArrayList<CardTypeEntity.TdataBean> gifts = new ArrayList<>();
        gifts.add(chosen);
        answer(screen, ChooseGivingGoodsActivity.class, new Intent().putParcelableArrayListExtra("chooseGivingCard", gifts));
        click(screen.findViewById(R.id.add_complimentary_save));

        // The stored row keeps the gift's count as zs_num, so a count of 2 becomes "2", and the
        // gifts are stored as a zs_cards array of cardid entries.
        waitForCall("activity_addMaizeng", 1);
        waitFor("the result screen", screen::isFinishing);
        JsonObject stored = Backend.store().table("maizeng").rows().get(0);
        JsonArray storedGifts = stored.getAsJsonArray("zs_cards");
        assertEquals(text(gift, "id"), storedGifts.get(0).getAsJsonObject().get("cardid").getAsString());
        assertEquals("2", text(stored, "zs_num"));
        assertEquals("0", text(stored, "is_limit"));

        // The list row shows the plan as 买1赠2, built from one bought card and the gift count of 2,
        // next to the bought card's name.
        ComplimentaryActivity list = launch(ComplimentaryActivity.class);
        View row = waitForRows(list.findViewById(R.id.buy_gift_recycler), 1).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("赠送方案: 买1赠2"));
        assertTrue(texts(row), texts(row).contains("商品名称:年卡"));
    }

    @Test
    public void deletingFromTheRowMenuRemovesTheCampaign() throws Exception {
        loginAsOwner();
        campaign("maizeng", "买一送二", cardType("年卡", "2", "2999"), 1, 9);
        ComplimentaryActivity list = launch(ComplimentaryActivity.class);
        // Tapping a row opens its menu, and deleting asks for a confirmation; afterwards the list
        // must reload to zero rows and the maizeng table must be empty.
        click(waitForRows(list.findViewById(R.id.buy_gift_recycler), 1).getChildAt(0));
        clickInPopup("删除");
        clickInPopup(R.id.centre_confirm);
        waitForCall("activity_delMaizeng", 1);
        waitForRows(list.findViewById(R.id.buy_gift_recycler), 0);
        assertEquals(0, Backend.store().table("maizeng").size());
    }
}
