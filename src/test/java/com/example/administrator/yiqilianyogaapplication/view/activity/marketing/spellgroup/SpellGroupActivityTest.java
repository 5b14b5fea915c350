/*
 * Drives the group-buy screens under Robolectric against the Backend, whose tables and received
 * requests the tests read directly. Each test logs in, seeds rows through the support helpers,
 * launches a screen, acts on its views, then checks the stored rows, the requests sent or what the
 * screen shows. Child-screen results are handed in with answer. Screens the code starts are
 * captured with startedScreen and launched with that same intent, so their extras carry over. The
 * local team helper inserts pintuan_teams rows for the order-figure and dissolve tests, and tests
 * that post with the login token check rules the backend enforces apart from the UI.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.BianJiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingResultActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

public class SpellGroupActivityTest extends MarketingTestSupport {

    @Test
    public void addingASpellGroupStoresItWithItsCardAndPriceSteps() throws Exception {
        loginAsOwner();
        // The seeded card is what the goods popup offers; its name and price later appear in the
        // stored row as cardname 年卡 and price 1999.
        cardType("年卡", "2", "1999");
        AddNewAndEditorSpellGroupActivity screen = launch(AddNewAndEditorSpellGroupActivity.class);
        type(screen.findViewById(R.id.add_spell_group_name), "三人成团");
        click(screen.findViewById(R.id.add_spell_group_goods));
        waitForPopup("年卡");
        clickInPopup("年卡");
        uploadPicture(screen, screen.findViewById(R.id.add_spell_group_goods_pic));
        // The start is picked one year ahead and the end two, so the end falls after the start.
        pickYearsAhead(screen.findViewById(R.id.add_spell_group_start_time), 1);
        pickYearsAhead(screen.findViewById(R.id.add_spell_group_end_time), 2);
        type(screen.findViewById(R.id.add_spell_group_valid_time), "24");
        type(screen.findViewById(R.id.add_spell_group_inventory), "30");
        click(screen.findViewById(R.id.add_spell_group_sale_steps_setting_layout));
        ArrayList<PinTuanBean.TdataBean.TieredPricingBean> steps = new ArrayList<>();
        PinTuanBean.TdataBean.TieredPricingBean step = new PinTuanBean.TdataBean.TieredPricingBean();
        step.setMinnum("3");
        step.setMprice("999");
        steps.add(step);
        // answer hands the editor the result of its GroupSaleStepsSettingActivity request: a
        // single step of 3 people at 999, under the same saleSteps key the steps screen uses for
        // its own result in priceStepsMustGrowInPeople.
        answer(screen, GroupSaleStepsSettingActivity.class, new Intent().putParcelableArrayListExtra("saleSteps", steps));
        click(screen.findViewById(R.id.add_spell_group_save));

        // Saving is asynchronous, so the table is read only after exactly one activity_addPintuan
        // request has arrived.
        waitForCall("activity_addPintuan", 1);
        Intent result = waitForResult(screen);
        // Only one campaign was added, so row 0 is it.
        JsonObject stored = Backend.store().table("pintuan").rows().get(0);
        assertEquals("三人成团", text(stored, "name"));
        assertEquals("年卡", text(stored, "cardname"));
        assertEquals("1999", text(stored, "price"));
        assertEquals("0", text(stored, "is_limit"));
        assertEquals("999", stored.getAsJsonArray("tiered_pricing").get(0).getAsJsonObject().get("mprice").getAsString());
        // The result screen receives the new campaign's id as previewId, which ties the saved row
        // to its preview.
        assertEquals(text(stored, "id"), result.getStringExtra("previewId"));
    }

    /**
     * Reads the started MarketingResultActivity intent only once the editor is finishing, so the
     * save path has run before the lookup.
     */
    private static Intent waitForResult(AddNewAndEditorSpellGroupActivity screen) {
        waitFor("the result screen", screen::isFinishing);
        return startedScreen(screen, MarketingResultActivity.class);
    }

    @Test
    public void listShowsEachCampaignWithItsFirstStep() throws Exception {
        loginAsOwner();
        campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), -1, 10);
        SpellGroupActivity screen = launch(SpellGroupActivity.class);
        // The list loads asynchronously; waitForRows blocks until one row is shown.
        RecyclerView list = waitForRows(screen.findViewById(R.id.group_recycler), 1);
        // All texts of the row are joined so each contains check covers any label, and passing
        // shown as the message prints them on failure.
        String shown = texts(list.getChildAt(0));
        assertTrue(shown, shown.contains("暑期拼团"));
        assertTrue(shown, shown.contains("商品名称:季卡"));
        assertTrue(shown, shown.contains("成团价:¥88"));
        assertTrue(shown, shown.contains("3人团"));
    }

    @Test
    public void theRowOpensItsOrdersHidesItOnWeChatAndPreviewsItsPage() throws Exception {
        loginAsOwner();
        JsonObject stored = campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), 1, 10);
        SpellGroupActivity list = launch(SpellGroupActivity.class);
        View row = waitForRows(list.findViewById(R.id.group_recycler), 1).getChildAt(0);
        click(row.findViewById(R.id.tv_dingdan));
        // The orders button starts PinTuanOrderDataActivity with the campaign's id under the ID
        // extra.
        assertEquals(text(stored, "id"), startedScreen(list, PinTuanOrderDataActivity.class).getStringExtra("ID"));
        click(row.findViewById(R.id.cb_show));
        // The show checkbox hides the campaign on WeChat; the request is asynchronous, so the
        // stored status is polled until it reads 0.
        waitFor("the hidden campaign", () -> "0".equals(text(stored, "status")));

        // Clicking the row itself opens a menu popup; its 预览 entry starts BianJiActivity.
        click(row);
        clickInPopup("预览");
        // Launching with the captured intent gives the preview the extras the list built.
        BianJiActivity preview = launch(BianJiActivity.class, startedScreen(list, BianJiActivity.class));
        WebView page = preview.findViewById(R.id.top_web_view);
        // The web view loads its URL after creation, so the test polls for a non-null URL before
        // fetching that page.
        waitFor("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String html = page(shadowOf(page).getLastLoadedUrl());
        // The fetched page must show the title, the first step (3 people at 88) and the card's
        // original price of 600.
        assertTrue(html, html.contains("<h3>暑期拼团</h3>") && html.contains("3人团 ¥88") && html.contains("原价 ¥600"));
    }

    @Test
    public void editingFromTheRowMenuChangesTheStoredCampaign() throws Exception {
        loginAsOwner();
        JsonObject stored = campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), 1, 10);
        SpellGroupActivity list = launch(SpellGroupActivity.class);
        click(waitForRows(list.findViewById(R.id.group_recycler), 1).getChildAt(0));
        clickInPopup("编辑");
        AddNewAndEditorSpellGroupActivity editor = launch(AddNewAndEditorSpellGroupActivity.class,
                startedScreen(list, AddNewAndEditorSpellGroupActivity.class));
        // The title shows the editor opened in edit mode rather than add mode.
        assertEquals("编辑拼团活动", ((TextView) editor.findViewById(R.id.toolbar_general_title)).getText().toString());
        type(editor.findViewById(R.id.add_spell_group_name), "国庆拼团");
        click(editor.findViewById(R.id.add_spell_group_save));

        waitForCall("activity_addPintuan", 1);
        // The edit request carries the existing id, and the size check below confirms the row was
        // updated, not duplicated.
        assertEquals(text(stored, "id"), text(Backend.received("activity_addPintuan").get(0), "id"));
        waitFor("the edit", () -> "国庆拼团".equals(text(row("pintuan", text(stored, "id")), "name")));
        assertEquals(1, Backend.store().table("pintuan").size());
    }

    @Test
    public void deletingAfterConfirmingEmptiesTheList() throws Exception {
        loginAsOwner();
        campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), 1, 10);
        SpellGroupActivity screen = launch(SpellGroupActivity.class);
        click(waitForRows(screen.findViewById(R.id.group_recycler), 1).getChildAt(0));
        clickInPopup("删除");
        // Delete is sent only after the centre confirm button of the confirmation popup is
        // pressed.
        clickInPopup(R.id.centre_confirm);
        waitForCall("activity_delPintuan", 1);
        // After the delete reply the list refreshes down to zero rows.
        waitForRows(screen.findViewById(R.id.group_recycler), 0);
        assertEquals(0, Backend.store().table("pintuan").size());
    }

    @Test
    public void anEndedCampaignCanNoLongerBeSharedOrEdited() throws Exception {
        String token = loginAsOwner();
        campaign("pintuan", "旧拼团", cardType("季卡", "2", "600"), -10, -1);
        SpellGroupActivity screen = launch(SpellGroupActivity.class);
        View row = waitForRows(screen.findViewById(R.id.group_recycler), 1).getChildAt(0);
        // For an ended campaign the row disables both share and edit.
        assertFalse(row.findViewById(R.id.tv_share).isEnabled());
        assertFalse(row.findViewById(R.id.tv_edit).isEnabled());

        JsonObject edit = new JsonObject();
        edit.addProperty("id", text(Backend.store().table("pintuan").rows().get(0), "id"));
        edit.addProperty("name", "改名");
        // Posting the edit directly is refused as well, with code 201, the code the backend also
        // gives with a refusal message for a formed group below.
        assertEquals(201, post(token, "activity_addPintuan", edit).get("code").getAsInt());
    }

    /** A group of the campaign with the given status ("0" forming), its leader first. */
    private static JsonObject team(JsonObject campaign, String code, String status, String... names) {
        JsonObject team = new JsonObject();
        team.addProperty("mkid", text(campaign, "id"));
        team.addProperty("code", code);
        team.addProperty("status", status);
        JsonArray members = new JsonArray();
        for (String name : names) {
            JsonObject member = new JsonObject();
            member.addProperty("user_id", String.valueOf(members.size() + 1));
            member.addProperty("realname", name);
            member.addProperty("urole", "10");
            member.addProperty("status", "1");
            member.addProperty("money", "88");
            member.addProperty("stime", time(0));
            members.add(member);
        }
        team.add("members", members);
        return insert("pintuan_teams", team);
    }

    @Test
    public void dissolvingAFormingGroupMovesItsTakingsOutOfTheFigures() throws Exception {
        loginAsOwner();
        JsonObject campaign = campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), -1, 10);
        // Worked figures: T1 forming with 2 members and T2 formed with 3, each paying 88, give 2
        // in progress, 3 succeeded and 5 × 88 = 440.00 expected income.
        JsonObject forming = team(campaign, "T1", "0", "小李", "小王");
        team(campaign, "T2", "1", "小张", "小赵", "小钱");
        // The order screen is launched with an explicit intent carrying the campaign id under ID
        // and mktype 3.
        PinTuanOrderDataActivity screen = launch(PinTuanOrderDataActivity.class,
                new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), PinTuanOrderDataActivity.class)
                        .putExtra("ID", text(campaign, "id")).putExtra("mktype", "3"));
        TextView going = screen.findViewById(R.id.group_order_in_card_num);
        waitFor("the figures", () -> "2".equals(going.getText().toString()));
        assertEquals("3", ((TextView) screen.findViewById(R.id.group_order_success_card_num)).getText().toString());
        assertEquals("440.00", ((TextView) screen.findViewById(R.id.group_order_expect_income_num)).getText().toString());

        // The 拼团中 tab lists only forming groups, so exactly one group, T1, is expected.
        clickText(screen.findViewById(R.id.group_order_tab), "拼团中");
        ExpandableListView groups = screen.findViewById(R.id.group_fragment_in);
        waitFor("the forming group", () -> groups.getExpandableListAdapter() != null
                && groups.getExpandableListAdapter().getGroupCount() == 1);
        View group = groups.getChildAt(0);
        // Clicking the group expands it; only then is the dissolve button among the list's child
        // views.
        click(group);
        View dissolve = groups.findViewById(R.id.group_order_child_two_dissolve);
        click(dissolve);
        clickInPopup("确定");

        waitForCall("activity_dissolveActivity", 1);
        // A dissolved team is stored with status 2.
        waitFor("the dissolved group", () -> "2".equals(text(row("pintuan_teams", text(forming, "id")), "status")));
        // The screen asks for its figures as the dissolve is sent, not after its reply: they are
        // checked on opening it again.
        PinTuanOrderDataActivity again = launch(PinTuanOrderDataActivity.class,
                new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), PinTuanOrderDataActivity.class)
                        .putExtra("ID", text(campaign, "id")).putExtra("mktype", "3"));
        TextView goingAgain = again.findViewById(R.id.group_order_in_card_num);
        // After the dissolve nothing is in progress, and income counts only T2: 3 × 88 = 264.00.
        waitFor("the new figures", () -> "0".equals(goingAgain.getText().toString()));
        assertEquals("264.00", ((TextView) again.findViewById(R.id.group_order_expect_income_num)).getText().toString());
    }

    @Test
    public void aFormingGroupOfItsLeaderAloneCanBeDissolved() throws Exception {
        loginAsOwner();
        JsonObject campaign = campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), -1, 10);
        // A team holding only its leader still offers dissolve once expanded and is dissolved like
        // a larger one.
        JsonObject forming = team(campaign, "T1", "0", "小李");
        PinTuanOrderDataActivity screen = launch(PinTuanOrderDataActivity.class,
                new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), PinTuanOrderDataActivity.class)
                        .putExtra("ID", text(campaign, "id")).putExtra("mktype", "3"));
        clickText(screen.findViewById(R.id.group_order_tab), "拼团中");
        ExpandableListView groups = screen.findViewById(R.id.group_fragment_in);
        waitFor("the forming group", () -> groups.getExpandableListAdapter() != null
                && groups.getExpandableListAdapter().getGroupCount() == 1);
        click(groups.getChildAt(0));
        click(groups.findViewById(R.id.group_order_child_two_dissolve));
        clickInPopup("确定");
        waitForCall("activity_dissolveActivity", 1);
        waitFor("the dissolved group", () -> "2".equals(text(row("pintuan_teams", text(forming, "id")), "status")));
    }

    @Test
    public void aGroupThatIsNoLongerFormingCannotBeForcedOrDissolved() throws Exception {
        String token = loginAsOwner();
        JsonObject campaign = campaign("pintuan", "暑期拼团", cardType("季卡", "2", "600"), -1, 10);
        JsonObject formed = team(campaign, "T2", "1", "小张", "小赵", "小钱");
        JsonObject force = new JsonObject();
        force.addProperty("mkid", text(campaign, "id"));
        force.addProperty("code", "T2");
        // Forcing success on a formed team is refused with code 201 and the message that the team
        // is no longer forming.
        JsonObject reply = post(token, "activity_oneSuccessTuan", force);
        assertEquals(201, reply.get("code").getAsInt());
        assertEquals("该团已不在拼团中", reply.get("msg").getAsString());
        // Dissolving it is refused too, and its stored status stays 1.
        assertEquals(201, post(token, "activity_dissolveActivity", force).get("code").getAsInt());
        assertEquals("1", text(row("pintuan_teams", text(formed, "id")), "status"));
    }

    @Test
    public void priceStepsMustGrowInPeople() {
        GroupSaleStepsSettingActivity screen = launch(GroupSaleStepsSettingActivity.class);
        type(screen.findViewById(R.id.step_first_limit_et_people), "5");
        type(screen.findViewById(R.id.step_first_limit_et_price), "100");
        click(screen.findViewById(R.id.group_sale_step_add));
        // The second step asks for 3 people after 5, so the count falls.
        type(screen.findViewById(R.id.step_second_limit_et_people), "3");
        type(screen.findViewById(R.id.step_second_limit_et_price), "90");
        // The toolbar menu is the save action; a failed check toasts and leaves the screen open.
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("成团人数需依次递增", lastToast());
        assertFalse(screen.isFinishing());

        // With 1 the second step breaks both the order rule (1 < 5) and the 2~10000 range, yet the
        // range message shows, so the range is checked first.
        type(screen.findViewById(R.id.step_second_limit_et_people), "1");
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("成团人数应在2~10000之间", lastToast());

        // 8 after 5 passes both checks: the screen finishes and returns both steps under
        // saleSteps, the second with minnum 8.
        type(screen.findViewById(R.id.step_second_limit_et_people), "8");
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertTrue(screen.isFinishing());
        ArrayList<PinTuanBean.TdataBean.TieredPricingBean> saved = org.robolectric.Shadows.shadowOf(screen)
                .getResultIntent().getParcelableArrayListExtra("saleSteps");
        assertEquals("8", saved.get(1).getMinnum());
    }
}
