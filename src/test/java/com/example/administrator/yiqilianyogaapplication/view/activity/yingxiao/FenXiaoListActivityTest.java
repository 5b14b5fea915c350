/*
 * Robolectric tests of the distribution-card screens, run against the stored backend tables. Setup
 * logs in as the owner and stores three card types. Each test may add fenxiao rule rows, then
 * launches a screen and waits for its list or its server calls. It then checks the views, the
 * intents the screen starts and the stored rows the screen changed. The screens covered are the
 * FenKaActivity menu, the LineShowActivity list of cards on sale, and the FenXiaoListActivity list
 * of cards on WeChat.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ShouKaListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.LineShowBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution.SetAndEditorDistributionRulesActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** Distribution cards (分销售卡): the menu, the cards that may be sold online and the ones on WeChat. */
public class FenXiaoListActivityTest extends StudioTestSupport {

    /**
     * The inserted rows are kept so that rules can be linked to them by id, and the ids inside
     * started intents compared against them.
     */
    private JsonObject yearCard;
    private JsonObject timesCard;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        yearCard = cardType("年卡", "2", "2680");
        timesCard = cardType("次卡", "1", "980");
        // The third card gets status 2 on its returned row after insert. The on-sale test expects
        // "停售卡" to be absent from the list, so this status keeps it off.
        cardType("停售卡", "1", "100").addProperty("status", "2");
    }

    /**
     * Every card is for brand 1 with class 2, amount 20, a 365-day expiry and status 1. The kind
     * goes to cardtype, and the price string shows in the row, for example "2680" as "售价:2680元".
     */
    private static JsonObject cardType(String name, String kind, String price) {
        return insert("cardtypes", record("brand_id", "1", "cardname", name, "cardclass", "2", "cardtype", kind,
                "price", price, "amount", "20", "isday", "1", "card_expiry", "365", "status", "1"));
    }

    /**
     * Stores one rule keyed by the card's id. An onWeChat of "1" lists the card on the
     * distribution screen, and taking it off writes "2". The 88 award is the "88" the distribution
     * row is checked to contain.
     */
    private static JsonObject rule(JsonObject card, String onWeChat) {
        return insert("fenxiao", record("card_id", text(card, "id"), "isweixin", onWeChat, "newempaward", "88", "mprice", "2500"));
    }

    @Test
    public void theMenuShowsSettlementOnlyToThoseWithTheRight() {
        FenKaActivity owner = launch(FenKaActivity.class);
        // Waiting for the first right-check call before idling makes sure the owner's answer has
        // been applied when visibility is read.
        waitForCall("admin_checkRightFenxiaoMenu", 1);
        idle();
        assertEquals(View.VISIBLE, owner.findViewById(R.id.income_settlement).getVisibility());

        // Setting admintype to 2 on admin row 1 takes the right away for the next launch only. The
        // first screen has already been checked.
        JsonObject me = row("admins", "1");
        me.addProperty("admintype", "2");
        FenKaActivity staff = launch(FenKaActivity.class);
        // The answer arrives asynchronously, so the test polls until settlement is hidden, then
        // expects the distribution entry hidden as well.
        waitFor("the menu", () -> staff.findViewById(R.id.income_settlement).getVisibility() == View.GONE);
        assertEquals(View.GONE, staff.findViewById(R.id.income_distribution).getVisibility());
    }

    @Test
    public void theOnlineSaleSettingsListTheCardsOnSale() {
        // Only the year card gets a rule. The times card has none, yet its tapped bean carries
        // isweixin "2", so a card without a rule is handed on as not on WeChat.
        rule(yearCard, "1");
        LineShowActivity screen = launch(LineShowActivity.class);
        RecyclerView list = screen.findViewById(R.id.online_recycler);
        // Two rows are expected, the year card and the times card. The status-2 card is not
        // counted.
        waitFor("the cards", () -> list.getAdapter().getItemCount() >= 2);
        // Layout binds the row views, so their texts can be read.
        layout();
        assertTrue(texts(rowWith(list, "年卡")).contains("售价:2680元"));
        assertFalse(texts(list).contains("停售卡"));

        // The tap goes to the row's inner layout, which is the view that opens the rules editor
        // with the card as a parcelable "bean".
        tap(rowWith(list, "次卡").findViewById(R.id.online_item_layout));
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetAndEditorDistributionRulesActivity.class.getName(), rules.getComponent().getClassName());
        LineShowBean.TdataBean card = rules.getParcelableExtra("bean");
        assertEquals(text(timesCard, "id"), card.getId());
        assertEquals("2", card.getIsweixin());
    }

    @Test
    public void takingACardOffWeChatRemovesItFromTheDistributionList() {
        JsonObject yearRule = rule(yearCard, "1");
        rule(timesCard, "1");
        FenXiaoListActivity screen = launch(FenXiaoListActivity.class);
        RecyclerView list = screen.findViewById(R.id.distribution_recycler);
        // The condition passes on either the year card's text or two items, whichever shows first.
        waitFor("the cards", () -> texts(list).contains("年卡") || list.getAdapter().getItemCount() >= 2);
        layout();
        assertTrue(texts(rowWith(list, "次卡")).contains("88"));

        // A long press on the row opens a confirmation dialog. Idling lets it show before its
        // positive button is tapped.
        longPress(rowWith(list, "年卡").findViewById(R.id.distribution_item_layout));
        idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The store is read only after the toast, because the change is sent asynchronously.
        waitFor("the answer", () -> "设置完成".equals(lastToast()));
        assertEquals("2", text(yearRule, "isweixin"));
        // Layout runs inside the poll because the reload rebinds the rows. The year card must
        // leave while the times card stays.
        waitFor("the reload", () -> {
            layout();
            return !texts(list).contains("年卡") && texts(list).contains("次卡");
        });
    }

    @Test
    public void comingBackFromTheRulesEditorShowsNoCardTwice() {
        // With the two on-sale cards from setup this makes 31 cards on sale, one more than the 30
        // the first page is waited for. Scrolling to the end therefore asks for a second page,
        // which is the second activity_fenxiaoSetList call.
        for (int i = 1; i <= 29; i++) {
            cardType("卡" + i, "1", "100");
        }
        LineShowActivity screen = launch(LineShowActivity.class);
        RecyclerView list = screen.findViewById(R.id.online_recycler);
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 30);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        waitForCall("activity_fenxiaoSetList", 2);

        // Resuming the screen, as when coming back from the editor, triggers a third list call.
        resume(screen);
        waitForCall("activity_fenxiaoSetList", 3);
        List<LineShowBean.TdataBean> cards = ((ShouKaListAdapter) list.getAdapter()).getData();
        // Each id must appear once. If any card were listed twice, the size would exceed the count
        // of distinct ids, for example 32 against 31.
        assertEquals(cards.size(), cards.stream().map(LineShowBean.TdataBean::getId).distinct().count());
    }

    @Test
    public void takingTheLastCardOffWeChatByHoldingItOpensNoEditorAndEmptiesTheList() {
        rule(yearCard, "1");
        FenXiaoListActivity screen = launch(FenXiaoListActivity.class);
        RecyclerView list = screen.findViewById(R.id.distribution_recycler);
        waitFor("the card", () -> texts(list).contains("年卡"));
        layout();
        View row = rowWith(list, "年卡").findViewById(R.id.distribution_item_layout);
        // A finger held on the row past the long-press time, then lifted.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The main looper is advanced past the long-press timeout plus 200 ms, so the long-press
        // callback fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event reuses the down time, so it ends the same gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        // No activity was started, so the lift after the long press was not taken as a tap that
        // opens the editor.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Confirming takes the only rule off WeChat, so the reloaded list must no longer show the
        // year card.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("the reload", () -> {
            layout();
            return !texts(list).contains("年卡");
        });
    }
}
