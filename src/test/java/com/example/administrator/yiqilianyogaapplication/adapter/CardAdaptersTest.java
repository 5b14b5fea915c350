/*
 * Drives four screens that list cards in a RecyclerView, and checks what their rows show and what
 * they hand back. Each test logs in as the owner and seeds members, card types and cards through
 * the shared helpers. It then launches a screen and waits until the adapter holds the expected
 * number of rows. Rows are found by their card name with rowOf, then read or clicked. The choice
 * screens' answers are read from the intent each screen set as its result, through the Robolectric
 * shadow.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.SelectCardActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary.ChooseGivingGoodsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberCardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.SharedTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The card rows: a held card's state and balance, its operations, a gift card's count, a support card's price. */
public class CardAdaptersTest extends SharedTestSupport {

    /**
     * One visitor holds three cards of different kinds and states. Each row is expected to show
     * its status and its balance in the unit of its kind: days, times or yuan. The
     * iv_cardtype_general badge is expected only on the two-venue monthly card.
     */
    @Test
    public void aHeldCardShowsItsStateAndItsBalanceInTheUnitOfItsKind() throws Exception {
        loginAsOwner();
        JsonObject visitor = member("访客甲", "13900000001", "1");
        JsonObject monthly = cardType("月卡", "2");
        // Only the monthly card type gets a venue list, and it has two entries; its row is the one
        // expected to show the badge.
        JsonArray twoVenues = new JsonArray();
        twoVenues.add("1");
        twoVenues.add("2");
        monthly.add("venue", twoVenues);
        // The monthly card is put on leave, so its row is expected to read 请假中.
        onLeave(card(visitor, monthly, "", day(29)));
        JsonObject notOpened = card(visitor, cardType("体验卡", "1"), "3", day(60));
        // The not-opened state is written onto the returned card record after card() created it:
        // status 101 and an empty opening time.
        notOpened.addProperty("status", "101");
        notOpened.addProperty("opencard_time", "");
        // A stored-value card given day(-1) as its date, with 120 as its amount; it is expected to
        // read 已过期 and 余额: 120元.
        card(visitor, cardType("储值卡", "3"), "120", day(-1));

        // The visitor's id goes in as user_id, with others set to true.
        VisitorsDetailsActivity screen = launch(VisitorsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisitorsDetailsActivity.class).putExtra("user_id", text(visitor, "id")).putExtra("others", true));
        RecyclerView cards = screen.findViewById(R.id.visitors_details_card_recycler);
        // The adapter may still be null before the cards arrive, so it is checked before its
        // count.
        waitFor("the cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);

        View leaveRow = rowOf(cards, "月卡");
        // Each expected string ends in a newline, because that is how texts returns the text of
        // the view.
        assertEquals("请假中\n", texts(leaveRow.findViewById(R.id.tv_Staus)));
        assertEquals("余额: 30天\n", texts(leaveRow.findViewById(R.id.tv_yue)));
        assertEquals(View.VISIBLE, leaveRow.findViewById(R.id.iv_cardtype_general).getVisibility());
        View notOpenedRow = rowOf(cards, "体验卡");
        assertEquals("未开卡\n", texts(notOpenedRow.findViewById(R.id.tv_Staus)));
        assertEquals("余额: 3次\n", texts(notOpenedRow.findViewById(R.id.tv_yue)));
        assertEquals(View.GONE, notOpenedRow.findViewById(R.id.iv_cardtype_general).getVisibility());
        View expired = rowOf(cards, "储值卡");
        assertEquals("已过期\n", texts(expired.findViewById(R.id.tv_Staus)));
        assertEquals("余额: 120元\n", texts(expired.findViewById(R.id.tv_yue)));
    }

    /**
     * The card is on leave. Edit, delete, extend leave and end leave are expected in the accent
     * colour, and the other six operations in grey. Each operation is told apart only by the
     * current colour of its title text.
     */
    @Test
    public void aCardOperationIsGreyWhereTheCardsStateRefusesIt() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1"), "8", day(100));
        onLeave(card);
        MemberCardManageActivity screen = launch(MemberCardManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberCardManageActivity.class).putExtra("cardData", heldCard(token, card)));
        RecyclerView operations = screen.findViewById(R.id.member_card_manage_recycler);
        // Ten operation rows in all, and the two loops below name every one of them.
        waitFor("the operations", () -> operations.getAdapter().getItemCount() == 10);

        // Both colours are read from resources, so the test holds whatever values the colours
        // have.
        int allowed = screen.getResources().getColor(R.color.color_E66D28);
        int refused = screen.getResources().getColor(R.color.color_DBDBDB);
        for (String name : new String[]{"编辑", "删除", "延长请假", "销假"}) {
            assertEquals(name, allowed, titleColour(operations, name));
        }
        for (String name : new String[]{"请假", "停卡", "解除停卡", "续卡", "卡升级", "转卡"}) {
            assertEquals(name, refused, titleColour(operations, name));
        }
    }

    /**
     * Two gift card types are checked and their counts changed with the + and - buttons. The count
     * may go up, but - at 1 leaves it at 1. Saving hands back the checked types, each with its own
     * count.
     */
    @Test
    public void aGiftCardsCountChangesOnItsOwnRowAndNeverDropsBelowOne() throws Exception {
        loginAsOwner();
        JsonObject tenTimes = cardType("十次卡", "1");
        JsonObject monthly = cardType("月卡", "2");
        ChooseGivingGoodsActivity screen = launch(ChooseGivingGoodsActivity.class);
        RecyclerView list = screen.findViewById(R.id.choose_goods_recycler);
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 4);

        View monthRow = rowOf(list, "月卡");
        // Each row is checked before its + and - are pressed.
        click(monthRow.findViewById(R.id.item_card_type_data_check));
        click(withText(monthRow, "+"));
        click(withText(monthRow, "+"));
        // From a count of 1, two presses of + and one of - give 1→2→3→2.
        click(withText(monthRow, "-"));
        assertEquals("-\n2\n+\n", texts(monthRow.findViewById(R.id.item_card_type_data_card_count)));
        View tenRow = rowOf(list, "十次卡");
        click(tenRow.findViewById(R.id.item_card_type_data_check));
        // Pressing - at a count of 1 is expected to leave 1.
        click(withText(tenRow, "-"));
        assertEquals("-\n1\n+\n", texts(tenRow.findViewById(R.id.item_card_type_data_card_count)));
        click(screen.findViewById(R.id.choose_goods_save));

        // The chosen types come back under chooseGivingCard in the intent the screen set as its
        // result.
        ArrayList<CardTypeEntity.TdataBean> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("chooseGivingCard");
        assertEquals(2, chosen.size());
        for (CardTypeEntity.TdataBean gift : chosen) {
            // The list's order is not checked, so each entry is matched by id: the monthly card
            // expects 2 and any other entry 1.
            assertEquals(gift.getCard_name(), gift.getId().equals(text(monthly, "id")) ? 2 : 1, gift.getCount());
        }
        // Together with the size check, this means the two entries are the monthly card and the
        // ten-times card.
        assertTrue(chosen.get(0).getId().equals(text(tenTimes, "id")) || chosen.get(1).getId().equals(text(tenTimes, "id")));
    }

    /**
     * A count card and a stored-value card are chosen as supported cards, each with a per-person
     * price typed into its row. The time card's row is expected to show no price input.
     */
    @Test
    public void aSupportCardRowTakesThePriceOfItsKindAndHandsItBack() throws Exception {
        loginAsOwner();
        JsonObject tenTimes = cardType("十次卡", "1");
        cardType("月卡", "2");
        JsonObject stored = cardType("储值金卡", "3");
        SelectCardActivity screen = launch(SelectCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectCardActivity.class)
                .putExtra("ID", "").putExtra("List", new ArrayList<>()));
        RecyclerView list = screen.findViewById(R.id.select_card_recycler);
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 7);

        View countRow = rowOf(list, "十次卡");
        // A count card is priced per time (次/人), and its price field starts at 1.
        assertTrue(texts(countRow).contains("次/人"));
        EditText countPrice = countRow.findViewById(R.id.item_select_card_price);
        assertEquals("1", countPrice.getText().toString());
        // The price is changed before the row is clicked, so the chosen entry is expected to carry
        // 2, not the starting 1.
        countPrice.setText("2");
        click(countRow);
        assertEquals(View.GONE, rowOf(list, "月卡").findViewById(R.id.item_select_card_input_layout).getVisibility());
        View storedRow = rowOf(list, "储值金卡");
        // A stored-value card is priced in yuan per person (元/人).
        assertTrue(texts(storedRow).contains("元/人"));
        ((EditText) storedRow.findViewById(R.id.item_select_card_price)).setText("99.5");
        click(storedRow);
        click(screen.findViewById(R.id.card_select_confirm));

        // Entries are expected in this order, the ten-times card first, each with its typed price
        // as its fee.
        List<CardTypeEntity.TdataBean> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("ListBean");
        assertEquals(2, chosen.size());
        assertEquals(text(tenTimes, "id"), chosen.get(0).getId());
        assertEquals("2", chosen.get(0).getFee());
        assertEquals(text(stored, "id"), chosen.get(1).getId());
        assertEquals("99.5", chosen.get(1).getFee());
    }

    /**
     * Finds the operation row with this name and returns the current colour of its title text.
     */
    private static int titleColour(RecyclerView operations, String name) {
        return ((TextView) rowOf(operations, name).findViewById(R.id.member_card_manage_item_title)).getCurrentTextColor();
    }
}
