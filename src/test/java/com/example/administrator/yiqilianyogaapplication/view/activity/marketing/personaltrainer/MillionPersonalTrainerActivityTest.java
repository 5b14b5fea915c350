/*
 * Tests the million personal trainer campaign screens: adding and editing campaigns, promoter
 * figures and their order details, the web preview, and the voucher settings with their card
 * picker. Helper methods insert goods, campaign, order and promoter rows straight into the backend
 * store and return them, and the tests read ids from those rows. Results from chooser screens are
 * either captured with shadowOf(...).getResultIntent() or injected with answer(). The tests then
 * check both the stored rows and the rendered text.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MillionPersonalTrainerActivityTest extends MarketingTestSupport {

    /**
     * Inserts a goods row and returns it with its id. Its "money" of 99 is what the editor shows
     * as the price once this goods is chosen.
     */
    private static JsonObject goods(String name) {
        JsonObject goods = new JsonObject();
        goods.addProperty("name", name);
        goods.addProperty("price", "3000");
        goods.addProperty("money", "99");
        goods.addProperty("mnum", "100");
        goods.addProperty("desc", "十节私教课");
        goods.addProperty("pictop", "");
        goods.addProperty("pic1", "");
        return Backend.store().table("baiwansijiao_goods").insert(goods);
    }

    /**
     * Inserts a campaign row that starts one time unit ahead and ends thirty ahead, with mprice 99
     * and a voucher of 50 for 30 days. isVoucher "1" turns the voucher on and "0" leaves it off.
     */
    private static JsonObject trainerCampaign(String name, String isVoucher) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("goods_id", "1");
        row.addProperty("price", "3000");
        row.addProperty("mprice", "99");
        row.addProperty("mnum", "100");
        row.addProperty("notice", "十节私教课");
        row.addProperty("stime", time(1));
        row.addProperty("etime", time(30));
        row.addProperty("usrlimit", "11");
        row.addProperty("is_voucher", isVoucher);
        row.addProperty("face_value", "50");
        row.addProperty("days", "30");
        row.addProperty("cards", "");
        row.addProperty("status", "1");
        return insert("baiwansijiao", row);
    }

    /**
     * Inserts an order: mkid ties it to the campaign, yewu names the promoter who brought the
     * buyer, and paid is "1" for paid or "0" for unpaid.
     */
    private static void order(JsonObject campaign, String promoterId, String buyer, String paid) {
        JsonObject order = new JsonObject();
        order.addProperty("mkid", text(campaign, "id"));
        order.addProperty("yewu", promoterId);
        order.addProperty("user_id", buyer);
        order.addProperty("realname", buyer);
        order.addProperty("avatarurl", "");
        order.addProperty("pay_status", paid);
        Backend.store().table("baiwansijiao_orders").insert(order);
    }

    /**
     * Inserts a promoter row; istk is the review state, and these tests use "1" for a promoter who
     * has passed.
     */
    private static JsonObject promoter(String name, String istk) {
        JsonObject promoter = new JsonObject();
        promoter.addProperty("realname", name);
        promoter.addProperty("moblie", "13911112222");
        promoter.addProperty("avatarurl", "");
        promoter.addProperty("qrcode", "");
        promoter.addProperty("istk", istk);
        return insert("referrals", promoter);
    }

    @Test
    public void addingACampaignStoresTheChosenGoodsAndVoucher() throws Exception {
        loginAsOwner();
        JsonObject goods = goods("私教十节");
        ChooseCommodityActivity chooser = launch(ChooseCommodityActivity.class);
        // Picks the only goods row in a standalone chooser and keeps its result intent, which is
        // then replayed into the editor.
        click(waitForRows(chooser.findViewById(R.id.commodity_Recycler), 1).getChildAt(0));
        Intent chosen = shadowOf(chooser).getResultIntent();

        AddAndEditorMillionPersonalTrainerActivity screen = launch(AddAndEditorMillionPersonalTrainerActivity.class);
        click(screen.findViewById(R.id.add_personal_trainer_goods));
        // Delivers the captured result as if the ChooseCommodityActivity that the editor just
        // started had returned it.
        answer(screen, ChooseCommodityActivity.class, chosen);
        assertEquals("99", ((TextView) screen.findViewById(R.id.add_personal_trainer_price)).getText().toString());
        // Start one year ahead and end two years ahead, so the end is after the start and both are
        // in the future.
        pickYearsAhead(screen.findViewById(R.id.add_personal_trainer_start_time), 1);
        pickYearsAhead(screen.findViewById(R.id.add_personal_trainer_end_time), 2);
        click(screen.findViewById(R.id.add_personal_trainer_vouchers));
        // Stands in for the voucher screen's answer: cards "3,4", a value of 50 and a validity of
        // 30.
        answer(screen, MillionPersonalTrainerVouchersActivity.class, new Intent().putExtra("supportCardId", "3,4")
                .putExtra("vouchersAmount", "50").putExtra("vouchersValidity", "30"));
        click(screen.findViewById(R.id.toolbar_general_menu));

        waitForCall("activity_addBaiWanSiJiao", 1);
        // The editor finishes itself once the save succeeds, so waiting for that also waits for
        // the reply.
        waitFor("the saved campaign", screen::isFinishing);
        assertEquals("新增成功", lastToast());
        JsonObject stored = Backend.store().table("baiwansijiao").rows().get(0);
        assertEquals(text(goods, "id"), text(stored, "goods_id"));
        // mnum and goods_id come from the chosen goods, and is_voucher is "1" because voucher
        // settings were returned; cards keeps the ids exactly as "3,4".
        assertEquals("100", text(stored, "mnum"));
        assertEquals("1", text(stored, "is_voucher"));
        assertEquals("3,4", text(stored, "cards"));
    }

    @Test
    public void theListShowsCampaignsAndOpensTheirPromotersFiguresAndEditor() throws Exception {
        loginAsOwner();
        JsonObject campaign = trainerCampaign("私教十节", "0");
        MillionPersonalTrainerActivity screen = launch(MillionPersonalTrainerActivity.class);
        View row = waitForRows(screen.findViewById(R.id.personal_trainer_recycler), 1).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("抢购价:¥99"));
        clickText(row, "推广员业绩");
        // The promoter figures button must pass the campaign id as "mkid" to the order screen.
        assertEquals(text(campaign, "id"), startedScreen(screen, MillionPersonalTrainerOrderActivity.class).getStringExtra("mkid"));

        // Tapping the row opens a popup menu, and its edit entry starts the editor; the started
        // intent is then launched for real.
        click(row);
        clickInPopup("编辑");
        AddAndEditorMillionPersonalTrainerActivity editor = launch(AddAndEditorMillionPersonalTrainerActivity.class,
                startedScreen(screen, AddAndEditorMillionPersonalTrainerActivity.class));
        type(editor.findViewById(R.id.add_personal_trainer_content), "二十节私教课");
        click(editor.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_addBaiWanSiJiao", 1);
        // The edit must change the notice on the existing row, and the table size of 1 shows that
        // no new row was inserted.
        waitFor("the edit", () -> "二十节私教课".equals(text(row("baiwansijiao", text(campaign, "id")), "notice")));
        assertEquals(1, Backend.store().table("baiwansijiao").size());
    }

    @Test
    public void promotersFiguresCountTheirOrdersAndPayments() throws Exception {
        loginAsOwner();
        JsonObject campaign = trainerCampaign("私教十节", "0");
        JsonObject busy = promoter("王教练", "1");
        JsonObject quiet = promoter("李教练", "1");
        // One promoter has two orders, only one of them paid, and the other has one paid order, so
        // the campaign shows 3 participants and 2 payments.
        order(campaign, text(busy, "id"), "小红", "1");
        order(campaign, text(busy, "id"), "小明", "0");
        order(campaign, text(quiet, "id"), "小刚", "1");
        MillionPersonalTrainerOrderActivity screen = launch(MillionPersonalTrainerOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MillionPersonalTrainerOrderActivity.class)
                        .putExtra("mkid", text(campaign, "id")));
        View first = waitForRows(screen.findViewById(R.id.personal_trainer_order_recycler), 2).getChildAt(0);
        assertEquals("3", ((TextView) screen.findViewById(R.id.personal_trainer_order_participate)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.personal_trainer_order_payment)).getText().toString());
        // The promoter with two referrals is expected to be the first row.
        assertTrue(texts(first), texts(first).contains("王教练") && texts(first).contains("共推荐2人"));

        click(first);
        RecommendOrderDetailsActivity details = launch(RecommendOrderDetailsActivity.class,
                startedScreen(screen, RecommendOrderDetailsActivity.class));
        // The details count only that promoter's orders: 2 participants and 1 payment, and the
        // unpaid buyer is still listed.
        waitForRows(details.findViewById(R.id.recommend_order_recycler), 2);
        assertEquals("2", ((TextView) details.findViewById(R.id.recommend_order_participate)).getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.recommend_order_payment)).getText().toString());
        assertTrue(texts(details.findViewById(R.id.recommend_order_recycler)).contains("小明"));
    }

    @Test
    public void thePreviewLoadsTheCampaignsPageAndNothingForAnUnknownOne() throws Exception {
        loginAsOwner();
        JsonObject campaign = trainerCampaign("私教十节", "0");
        MillionPersonalTrainerPreviewActivity screen = launch(MillionPersonalTrainerPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MillionPersonalTrainerPreviewActivity.class)
                        .putExtra("mkId", text(campaign, "id")));
        WebView page = screen.findViewById(R.id.preview_web_view);
        // The page loads asynchronously, so this waits until the WebView has a URL; page() then
        // fetches that URL so its HTML can be checked.
        waitFor("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String html = page(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains("<h3>私教十节</h3>") && html.contains("活动价 ¥99") && html.contains(text(campaign, "etime")));

        MillionPersonalTrainerPreviewActivity unknown = launch(MillionPersonalTrainerPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MillionPersonalTrainerPreviewActivity.class)
                        .putExtra("mkId", "99"));
        // The count is 2 because the first preview screen made call 1; settle() lets the reply for
        // id 99 be handled before checking that no URL was loaded.
        waitForCall("activity_getPreviewUrl", 2);
        settle();
        assertNull(shadowOf((WebView) unknown.findViewById(R.id.preview_web_view)).getLastLoadedUrl());
    }

    @Test
    public void aVouchersValueIsFixedOnceVouchersWereSoldAndItsCardsAreLimited() throws Exception {
        loginAsOwner();
        MillionPersonalTrainerVouchersActivity open = launch(MillionPersonalTrainerVouchersActivity.class);
        // With no campaign stored, the voucher value stays editable.
        waitForCall("activity_faceValueChange", 1);
        settle();
        assertTrue(open.findViewById(R.id.personal_trainer_vouchers_amount).isEnabled());

        // A voucher campaign with one paid order and no promoter; after this, a newly opened
        // voucher screen must lock both the value and the validity.
        order(trainerCampaign("私教十节", "1"), "", "小红", "1");
        MillionPersonalTrainerVouchersActivity fixed = launch(MillionPersonalTrainerVouchersActivity.class);
        waitForCall("activity_faceValueChange", 2);
        waitFor("the fixed value", () -> !fixed.findViewById(R.id.personal_trainer_vouchers_amount).isEnabled());
        assertTrue(!fixed.findViewById(R.id.personal_trainer_vouchers_validity).isEnabled());

        for (String name : new String[]{"卡一", "卡二", "卡三", "卡四"}) {
            cardType(name, "1", "100");
        }
        click(fixed.findViewById(R.id.personal_trainer_vouchers_select_card));
        ChooseVouchersSupportCardActivity cards = launch(ChooseVouchersSupportCardActivity.class,
                startedScreen(fixed, ChooseVouchersSupportCardActivity.class));
        // Five rows: a section header at index 0 and the four card types below it.
        androidx.recyclerview.widget.RecyclerView list = waitForRows(cards.findViewById(R.id.vouchers_support_recycler), 5);
        // Clicks all four cards; the fourth pick is refused with the toast checked below, so three
        // stay selected.
        for (int i = 1; i <= 4; i++) {
            click(rows(list).getChildAt(i));
        }
        assertEquals("最多选择3张卡", lastToast());
        click(cards.findViewById(R.id.vouchers_support_save));
        // The saved result holds exactly three comma-separated card ids.
        assertEquals(3, shadowOf(cards).getResultIntent().getStringExtra("supportCardId").split(",").length);
    }

    @Test
    public void editingACampaignWithAVoucherKeepsTheVoucher() throws Exception {
        loginAsOwner();
        JsonObject campaign = trainerCampaign("私教十节", "1");
        MillionPersonalTrainerActivity screen = launch(MillionPersonalTrainerActivity.class);
        click(waitForRows(screen.findViewById(R.id.personal_trainer_recycler), 1).getChildAt(0));
        clickInPopup("编辑");
        AddAndEditorMillionPersonalTrainerActivity editor = launch(AddAndEditorMillionPersonalTrainerActivity.class,
                startedScreen(screen, AddAndEditorMillionPersonalTrainerActivity.class));
        click(editor.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_addBaiWanSiJiao", 1);
        // Saving the editor without any change must keep is_voucher at "1".
        assertEquals("1", text(row("baiwansijiao", text(campaign, "id")), "is_voucher"));
    }

    @Test
    public void aSectionHeaderIsNotChosenAsACard() throws Exception {
        loginAsOwner();
        JsonObject card = cardType("卡一", "1", "100");
        ChooseVouchersSupportCardActivity cards = launch(ChooseVouchersSupportCardActivity.class);
        // Two rows, a header and one card; both are clicked, but only the card's id must come
        // back.
        androidx.recyclerview.widget.RecyclerView list = waitForRows(cards.findViewById(R.id.vouchers_support_recycler), 2);
        click(rows(list).getChildAt(0));
        click(rows(list).getChildAt(1));
        click(cards.findViewById(R.id.vouchers_support_save));
        assertEquals(text(card, "id"), shadowOf(cards).getResultIntent().getStringExtra("supportCardId"));
    }
}
