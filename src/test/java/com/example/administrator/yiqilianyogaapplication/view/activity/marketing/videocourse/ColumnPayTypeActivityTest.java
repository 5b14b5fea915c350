/*
 * Checks the payment-method picker, which returns payment as a comma-joined code list. Chosen
 * cards are returned as a JSON array in the videos extra, each entry carrying card_id and the
 * piont it takes, plus an existCard flag. Card types are seeded in the store, and rows are ticked
 * one by one, all at once through a header box, or restored from extras. Saving with a
 * stored-value card and no amount, or with nothing chosen, is refused by a toast with no result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ColumnPayTypeActivityTest extends MediaTestSupport {

    @Test
    public void theChosenPayTypesAndCardsGoBackWithWhatEachCardTakes() throws Exception {
        loginAsOwner();
        JsonObject count = cardType("十次卡", "1", "300");
        JsonObject stored = cardType("储值卡", "3", "1000");
        ColumnPayTypeActivity screen = launch(ColumnPayTypeActivity.class);
        // Ticks the WeChat method before any card.
        click(screen.findViewById(R.id.pay_type_wx_layout));
        RecyclerView counts = waitForRows(screen.findViewById(R.id.pay_type_number_card_recycler), 1);
        click(counts.getChildAt(0));
        RecyclerView storedCards = waitForRows(screen.findViewById(R.id.pay_type_stored_card_recycler), 1);
        click(storedCards.getChildAt(0));
        click(screen.findViewById(R.id.pay_type_save));
        // The stored-value card has no amount yet, so save refuses with a toast and the screen
        // stays open.
        assertEquals("请填写消耗金额", lastToast());
        assertFalse(screen.isFinishing());

        type(screen.findViewById(R.id.pay_type_stored_card_unified), "50");
        click(screen.findViewById(R.id.pay_type_save));
        Intent result = shadowOf(screen).getResultIntent();
        // Codes are joined in ascending order; 1 and 3 match the two card types seeded here.
        assertEquals("0,1,3", result.getStringExtra("payment"));
        assertTrue(result.getBooleanExtra("existCard", false));
        JsonArray cards = JsonParser.parseString(result.getStringExtra("videos")).getAsJsonArray();
        assertEquals(text(count, "id"), text(cards.get(0).getAsJsonObject(), "card_id"));
        // The count card was never given a value, yet it goes back with piont 1.
        assertEquals("1", text(cards.get(0).getAsJsonObject(), "piont"));
        assertEquals(text(stored, "id"), text(cards.get(1).getAsJsonObject(), "card_id"));
        // The amount typed into the shared stored-card field becomes that card's piont.
        assertEquals("50", text(cards.get(1).getAsJsonObject(), "piont"));
    }

    @Test
    public void feesTypedForEachCardStayWithTheirCardsAfterTickingAll() throws Exception {
        loginAsOwner();
        for (int i = 1; i <= 6; i++) {
            cardType(i + "0次卡", "1", "300");
        }
        ColumnPayTypeActivity screen = launch(ColumnPayTypeActivity.class);
        RecyclerView counts = waitForRows(screen.findViewById(R.id.pay_type_number_card_recycler), 6);
        for (int i = 0; i < 6; i++) {
            // Row i gets fee i + 1, so each card's value can be told apart.
            type(counts.getChildAt(i).findViewById(R.id.pay_type_item_card_expend), String.valueOf(i + 1));
        }
        // Ticking every row at once must neither reset nor shuffle the fees already typed.
        click(screen.findViewById(R.id.pay_type_number_card_ck));
        click(screen.findViewById(R.id.pay_type_save));
        JsonArray cards = JsonParser.parseString(shadowOf(screen).getResultIntent().getStringExtra("videos")).getAsJsonArray();
        assertEquals(6, cards.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(String.valueOf(i + 1), text(cards.get(i).getAsJsonObject(), "piont"));
        }
    }

    @Test
    public void reopeningShowsTheCardsChosenBefore() throws Exception {
        loginAsOwner();
        JsonObject count = cardType("十次卡", "1", "300");
        cardType("二十次卡", "1", "500");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnPayTypeActivity.class)
                .putExtra("payment", "1")
                .putExtra("videos", "[{\"card_id\":\"" + text(count, "id") + "\",\"piont\":\"3\",\"card_type\":\"1\"}]");
        ColumnPayTypeActivity screen = launch(ColumnPayTypeActivity.class, intent);
        waitForRows(screen.findViewById(R.id.pay_type_number_card_recycler), 2);
        // Only one of the two count cards is chosen, so the tick-all box starts clear.
        assertFalse(((CheckBox) screen.findViewById(R.id.pay_type_number_card_ck)).isChecked());
        click(screen.findViewById(R.id.pay_type_save));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("1", result.getStringExtra("payment"));
        JsonArray cards = JsonParser.parseString(result.getStringExtra("videos")).getAsJsonArray();
        assertEquals(1, cards.size());
        // The restored fee survives a save made without touching anything.
        assertEquals("3", text(cards.get(0).getAsJsonObject(), "piont"));
    }

    @Test
    public void nothingChosenIsRefused() throws Exception {
        loginAsOwner();
        ColumnPayTypeActivity screen = launch(ColumnPayTypeActivity.class);
        settle();
        click(screen.findViewById(R.id.pay_type_save));
        assertEquals("请选择支付方式", lastToast());
        // A refused save sets no result at all.
        assertNull(shadowOf(screen).getResultIntent());
    }
}
