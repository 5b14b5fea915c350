/*
 * These tests cover the bargain campaign's add form and its list. fillForm seeds a count card
 * priced 300 and fills every field as a user would: it picks the card in its popup, uploads a
 * picture, sets the start one year ahead and the end two years ahead, and enters the range, a
 * lowest price of 100 and a stock of 50. The form tests then save and check either the store's
 * kanjia table or the refusal toasts. The list tests seed a campaign row through campaign() and
 * check the row's text, the WeChat-show switch, deletion from the row menu and pull-to-refresh.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class BargainingActivityTest extends MarketingTestSupport {

    /** Fills every field the bargaining form asks for, the bargain range from {@code low} to {@code high}. */
    private AddNewAndEditorBargainingActivity fillForm(String low, String high) throws Exception {
        // The card's price of 300 is the ceiling that the range's upper end is checked against.
        cardType("次卡", "1", "300");
        AddNewAndEditorBargainingActivity screen = launch(AddNewAndEditorBargainingActivity.class);
        type(screen.findViewById(R.id.add_bargaining_name), "好友砍价");
        click(screen.findViewById(R.id.add_bargaining_goods));
        // The card popup fills its entries from a backend reply, so the test waits for "次卡" to
        // show before clicking it.
        waitForPopup("次卡");
        clickInPopup("次卡");
        uploadPicture(screen, screen.findViewById(R.id.add_bargaining_goods_pic));
        pickYearsAhead(screen.findViewById(R.id.add_bargaining_start_time), 1);
        // Two years ahead for the end against one for the start keeps the end after the start.
        pickYearsAhead(screen.findViewById(R.id.add_bargaining_end_time), 2);
        type(screen.findViewById(R.id.add_bargaining_section_start), low);
        type(screen.findViewById(R.id.add_bargaining_section_end), high);
        type(screen.findViewById(R.id.add_bargaining_least_price), "100");
        type(screen.findViewById(R.id.add_bargaining_inventory), "50");
        return screen;
    }

    @Test
    public void addingABargainStoresItsRangeAndLowestPrice() throws Exception {
        loginAsOwner();
        AddNewAndEditorBargainingActivity screen = fillForm("1", "5");
        click(screen.findViewById(R.id.add_bargaining_save));
        // Saving sends activity_addkanjia and then finishes the form in favour of the result
        // screen.
        waitForCall("activity_addkanjia", 1);
        waitFor("the result screen", screen::isFinishing);
        JsonObject stored = Backend.store().table("kanjia").rows().get(0);
        assertEquals("好友砍价", text(stored, "name"));
        assertEquals("次卡", text(stored, "cardname"));
        assertEquals("300", text(stored, "price"));
        // The range is stored as kprice1 and kprice2, separately from minprice.
        assertEquals("1", text(stored, "kprice1"));
        assertEquals("5", text(stored, "kprice2"));
        assertEquals("100", text(stored, "minprice"));
    }

    @Test
    public void aBargainRangeAboveThePriceOrBackwardsIsRefused() throws Exception {
        loginAsOwner();
        AddNewAndEditorBargainingActivity screen = fillForm("1", "500");
        click(screen.findViewById(R.id.add_bargaining_save));
        // With the range 1 to 500, the upper end exceeds the card's price of 300 and is refused
        // first.
        assertEquals("砍价最大值不能超过原价", lastToast());
        type(screen.findViewById(R.id.add_bargaining_section_start), "8");
        type(screen.findViewById(R.id.add_bargaining_section_end), "5");
        click(screen.findViewById(R.id.add_bargaining_save));
        // The range 8 to 5 is within the price but backwards, so it is refused next.
        assertEquals("砍价区间有误,请按从小到大排列", lastToast());
        // Letting any replies on their way arrive first makes the check of zero activity_addkanjia
        // calls meaningful.
        settle();
        assertEquals(0, Backend.received("activity_addkanjia").size());
    }

    @Test
    public void theListShowsTheLowestPriceAndTheCheckBoxHidesItOnWeChat() throws Exception {
        loginAsOwner();
        // The campaign runs from yesterday to five days ahead, and campaign() gives it minprice
        // "50" and status "1".
        JsonObject stored = campaign("kanjia", "好友砍价", cardType("次卡", "1", "300"), -1, 5);
        BargainingActivity screen = launch(BargainingActivity.class);
        View row = waitForRows(screen.findViewById(R.id.bargaining_recycler), 1).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("最低价:¥50"));
        // Unchecking "show on WeChat" sends activity_switchSet with mtype "4", and the stored
        // status must become "0".
        click(row.findViewById(R.id.seconds_kill_item_wx_show_check));
        waitForCall("activity_switchSet", 1);
        waitFor("the hidden campaign", () -> "0".equals(text(row("kanjia", text(stored, "id")), "status")));
        assertEquals("4", text(Backend.received("activity_switchSet").get(0), "mtype"));
    }

    @Test
    public void deletingFromTheRowMenuRemovesTheCampaign() throws Exception {
        loginAsOwner();
        campaign("kanjia", "好友砍价", cardType("次卡", "1", "300"), 1, 5);
        BargainingActivity screen = launch(BargainingActivity.class);
        // Tapping a row opens its menu; the deletion goes through only after the centre confirm
        // button of the next popup.
        click(waitForRows(screen.findViewById(R.id.bargaining_recycler), 1).getChildAt(0));
        clickInPopup("删除");
        clickInPopup(R.id.centre_confirm);
        waitForCall("activity_delKanjia", 1);
        // For 0 rows only the adapter's data size matters, since a child count is always at least
        // 0.
        waitForRows(screen.findViewById(R.id.bargaining_recycler), 0);
        assertEquals(0, Backend.store().table("kanjia").size());
    }

    @Test
    public void pullingToRefreshAfterTheCampaignsWereRemovedEmptiesTheList() throws Exception {
        loginAsOwner();
        JsonObject stored = campaign("kanjia", "好友砍价", cardType("次卡", "1", "300"), 1, 5);
        BargainingActivity screen = launch(BargainingActivity.class);
        waitForRows(screen.findViewById(R.id.bargaining_recycler), 1);
        // The row is removed from the store behind the list's back, so only a new load can empty
        // the list.
        Backend.store().table("kanjia").delete(text(stored, "id"));
        // onRefresh is called directly in place of a pull gesture, and it must cause a second
        // activity_kanjiaList call after the first load.
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.bargainingl_refreshLayout));
        waitForCall("activity_kanjiaList", 2);
        waitForRows(screen.findViewById(R.id.bargaining_recycler), 0);
    }
}
