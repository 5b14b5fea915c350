/*
 * Tests the list of cards sold. It seeds one year card with a seller and expects the row to show
 * the card type, the price with a currency sign, the seller's name and the 微信 label.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class SendCardListActivityTest extends StatsTestSupport {

    @Test
    public void listsTheCardsSoldWithWhoSoldThem() throws Exception {
        loginAsOwner();
        JsonObject seller = staff("吴销售");
        JsonObject card = card(member("赵一", "10", day(-3), ""), cardType("年卡", "2"), "0", day(362), day(-3), "2980");
        // Sets the seller as the card's admin, and the seller's name is shown after the seller
        // label.
        card.addProperty("admin_id", id(seller));

        SendCardListActivity screen = launch(SendCardListActivity.class);
        waitFor("the cards", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("年卡") && shown.contains("¥ 2980") && shown.contains("发卡人：吴销售") && shown.contains("微信"));
    }
}
