/*
 * Exercises the screen that sets a card's distribution rules, and the backend's refusal of a
 * second rule for the same card. open launches the screen the way the card list does, with a
 * LineShowBean row built from the card's stored fields. When activity_getFenxiaoById finds no
 * rule, saving adds one. When it finds a rule, the screen fills its fields from it and saving
 * edits that rule, so the fenxiao table holds at most one row in these tests.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LineShowBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SetAndEditorDistributionRulesActivityTest extends MarketingTestSupport {

    /** Opens the rules of the card as the distribution card list does, with the card's row. */
    private static SetAndEditorDistributionRulesActivity open(JsonObject card) {
        // The stored card's fields cardname and cardtype are copied under the row's names
        // card_name and card_type so that Gson fills the bean; card_expiry is fixed at "12".
        JsonObject shown = new JsonObject();
        shown.addProperty("id", text(card, "id"));
        shown.addProperty("card_name", text(card, "cardname"));
        shown.addProperty("card_type", text(card, "cardtype"));
        shown.addProperty("price", text(card, "price"));
        shown.addProperty("card_expiry", "12");
        LineShowBean.TdataBean bean = new Gson().fromJson(shown, LineShowBean.TdataBean.class);
        return launch(SetAndEditorDistributionRulesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetAndEditorDistributionRulesActivity.class).putExtra("bean", bean));
    }

    @Test
    public void aCardsFirstRulesAreAddedAndLaterOnesEditTheSameRule() throws Exception {
        loginAsOwner();
        JsonObject card = cardType("年卡", "2", "1999");
        SetAndEditorDistributionRulesActivity screen = open(card);
        TextView discount = screen.findViewById(R.id.distribution_rules_discounts_price);
        waitForCall("activity_getFenxiaoById", 1);
        // With no stored rule, the discounted price starts at the card's price, 1999.
        waitFor("the card price as the default", () -> "1999".equals(discount.getText().toString()));
        type(screen.findViewById(R.id.distribution_rules_one_commission), "10");
        type(screen.findViewById(R.id.distribution_rules_mark), "老带新");
        click(screen.findViewById(R.id.distribution_rules_save));
        waitForCall("activity_addFenxiao", 1);
        waitFor("the saved rule", screen::isFinishing);
        JsonObject rule = Backend.store().table("fenxiao").rows().get(0);
        // The rule points at the card through card_id, and the one-level commission typed as 10 is
        // stored as newempaward.
        assertEquals(text(card, "id"), text(rule, "card_id"));
        assertEquals("10", text(rule, "newempaward"));

        // Reopening the same card now finds the rule, so the note shows the stored 老带新 and saving
        // calls the edit endpoint instead of add.
        SetAndEditorDistributionRulesActivity again = open(card);
        TextView mark = again.findViewById(R.id.distribution_rules_mark);
        waitFor("the stored rule", () -> "老带新".equals(mark.getText().toString()));
        type(mark, "新人专享");
        click(again.findViewById(R.id.distribution_rules_save));
        waitForCall("activity_editFenxiao", 1);
        waitFor("the edited rule", () -> "新人专享".equals(text(Backend.store().table("fenxiao").rows().get(0), "notice")));
        // Still one row: the edit replaced the notice in the existing rule.
        assertEquals(1, Backend.store().table("fenxiao").size());
    }

    @Test
    public void aCardThatHasRulesGetsNoSecondOne() throws Exception {
        String token = loginAsOwner();
        JsonObject card = cardType("年卡", "2", "1999");
        // The request names the card as cardid, while the stored row keeps it as card_id.
        JsonObject rule = new JsonObject();
        rule.addProperty("cardid", text(card, "id"));
        rule.addProperty("isweixin", "1");
        assertEquals(200, post(token, "activity_addFenxiao", rule).get("code").getAsInt());
        // A second add for the same card gets code 83 and a message instead of 200, and nothing
        // more is stored.
        JsonObject again = post(token, "activity_addFenxiao", rule);
        assertEquals(83, again.get("code").getAsInt());
        assertEquals("该卡已设置分销规则", again.get("msg").getAsString());
        assertEquals(1, Backend.store().table("fenxiao").size());
    }

    @Test
    public void aRuleWithoutAMemberCommissionOpensWithItsNotice() throws Exception {
        String token = loginAsOwner();
        JsonObject card = cardType("年卡", "2", "1999");
        // This rule carries only a notice and no commission fields; the screen must still load it
        // and show the notice.
        JsonObject rule = new JsonObject();
        rule.addProperty("cardid", text(card, "id"));
        rule.addProperty("isweixin", "1");
        rule.addProperty("notice", "老带新");
        assertEquals(200, post(token, "activity_addFenxiao", rule).get("code").getAsInt());
        SetAndEditorDistributionRulesActivity screen = open(card);
        TextView mark = screen.findViewById(R.id.distribution_rules_mark);
        waitForCall("activity_getFenxiaoById", 1);
        waitFor("the stored notice", () -> "老带新".equals(mark.getText().toString()));
    }
}
