/*
 * Tests the seckill screens: adding a campaign, editing it from the row menu with a purchase
 * limit, the list with its order button, and the empty list after a refresh. Campaigns are either
 * created through the editor or inserted with campaign(), and then marked with "custom". The list
 * shows only rows with custom "0", so each test sets that field on the returned row object.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.DingDanDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingResultActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class SecondsKillActivityTest extends MarketingTestSupport {

    @Test
    public void addingASeckillStoresItAndShowsTheResult() throws Exception {
        loginAsOwner();
        // The card's price 399 is what the stored row must keep as "price", next to the typed
        // price of 199.
        cardType("月卡", "2", "399");
        AddNewAndEditorSecondsKillActivity screen = launch(AddNewAndEditorSecondsKillActivity.class);
        type(screen.findViewById(R.id.add_second_kill_name), "限时秒杀");
        click(screen.findViewById(R.id.add_second_kill_goods));
        // The goods field opens a popup that lists card types by name.
        waitForPopup("月卡");
        clickInPopup("月卡");
        uploadPicture(screen, screen.findViewById(R.id.add_second_kill_goods_pic));
        pickYearsAhead(screen.findViewById(R.id.add_second_kill_start_time), 1);
        pickYearsAhead(screen.findViewById(R.id.add_second_kill_end_time), 2);
        type(screen.findViewById(R.id.add_second_kill_price), "199");
        type(screen.findViewById(R.id.add_second_kill_inventory), "10");
        click(screen.findViewById(R.id.add_seconds_save));

        waitForCall("activity_addMiaosha", 1);
        waitFor("the result screen", screen::isFinishing);
        JsonObject stored = Backend.store().table("miaosha").rows().get(0);
        assertEquals("月卡", text(stored, "cardname"));
        assertEquals("399", text(stored, "price"));
        assertEquals("199", text(stored, "mprice"));
        // A campaign made here is stored with custom "0" and is_limit "0", because no limit was
        // chosen.
        assertEquals("0", text(stored, "custom"));
        assertEquals("0", text(stored, "is_limit"));
        Intent result = startedScreen(screen, MarketingResultActivity.class);
        // After saving, the result screen receives marketingType "1" and the new row's id as
        // "previewId".
        assertEquals("1", result.getStringExtra("marketingType"));
        assertEquals(text(stored, "id"), result.getStringExtra("previewId"));
    }

    @Test
    public void aSeckillIsEditedFromTheRowMenuWithTheLimitChosenThere() throws Exception {
        loginAsOwner();
        JsonObject stored = campaign("miaosha", "限时秒杀", cardType("月卡", "2", "399"), 1, 9);
        // Set on the returned row object, so this relies on that object being the stored row.
        stored.addProperty("custom", "0");
        SecondsKillActivity list = launch(SecondsKillActivity.class);
        click(waitForRows(list.findViewById(R.id.seckill_recycler), 1).getChildAt(0));
        clickInPopup("编辑");
        AddNewAndEditorSecondsKillActivity editor = launch(AddNewAndEditorSecondsKillActivity.class,
                startedScreen(list, AddNewAndEditorSecondsKillActivity.class));
        // The stored row has no limit set, so the editor opens with the no-limit option checked.
        assertTrue(((RadioButton) editor.findViewById(R.id.add_second_kill_buy_not_limit_ck)).isChecked());
        click(editor.findViewById(R.id.add_second_kill_buy_limit_ck));
        type(editor.findViewById(R.id.add_second_kill_price), "188");
        click(editor.findViewById(R.id.add_seconds_save));

        waitForCall("activity_addMiaosha", 1);
        waitFor("the edit", () -> "188".equals(text(row("miaosha", text(stored, "id")), "mprice")));
        // Read from the held object after the save, which shows that the edit updated the same
        // row; choosing the limit stores is_limit "1" and slimit "1".
        assertEquals("1", text(stored, "is_limit"));
        assertEquals("1", text(stored, "slimit"));
        assertEquals(1, Backend.store().table("miaosha").size());
    }

    @Test
    public void theListLeavesOutHolidayCampaignsAndItsOrderButtonOpensTheOrders() throws Exception {
        loginAsOwner();
        JsonObject card = cardType("月卡", "2", "399");
        JsonObject seckill = campaign("miaosha", "限时秒杀", card, -1, 3);
        seckill.addProperty("custom", "0");
        // Marked with custom "1", so this campaign must not appear; the list is expected to hold
        // one row.
        campaign("miaosha", "国庆方案", card, -1, 3).addProperty("custom", "1");
        SecondsKillActivity screen = launch(SecondsKillActivity.class);
        View row = waitForRows(screen.findViewById(R.id.seckill_recycler), 1).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("限时秒杀"));
        assertTrue(texts(row), texts(row).contains("抢购价:¥99"));

        click(row.findViewById(R.id.seconds_kill_item_order));
        // The order button starts the order screen with the campaign id as "ID" and mktype "2".
        Intent orders = startedScreen(screen, DingDanDetailActivity.class);
        assertEquals(text(seckill, "id"), orders.getStringExtra("ID"));
        assertEquals("2", orders.getStringExtra("mktype"));
    }

    @Test
    public void refreshingAfterEverySeckillWasRemovedShowsTheEmptyList() throws Exception {
        loginAsOwner();
        JsonObject seckill = campaign("miaosha", "限时秒杀", cardType("月卡", "2", "399"), 1, 9);
        seckill.addProperty("custom", "0");
        SecondsKillActivity screen = launch(SecondsKillActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.seckill_recycler), 1);
        // The row is removed straight from the store, and the list request count is taken before
        // calling onRefresh directly.
        Backend.store().table("miaosha").delete(text(seckill, "id"));
        int calls = Backend.received("activity_miaoshaList").size();
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.seckill_refreshLayout));
        waitForCall("activity_miaoshaList", calls + 1);
        waitForRows(list, 0);
        // With nothing returned, the old row goes away and the list shows its empty-list text.
        assertTrue(texts(list), texts(list).contains("暂时没有秒杀活动"));
    }
}
