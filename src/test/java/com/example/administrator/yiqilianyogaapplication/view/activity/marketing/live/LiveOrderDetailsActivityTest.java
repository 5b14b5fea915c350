/*
 * Checks that the live room order details screen totals one room's orders by how they were paid.
 * The test seeds four "live" orders for one room and one "video" order for another item. It turns
 * the room JSON into the LiveBean.TdataBean extra that the screen reads, then launches the screen.
 * Because the figures arrive asynchronously, it waits for the first figure before reading the
 * others.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.MediaTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LiveOrderDetailsActivityTest extends MediaTestSupport {

    /**
     * Reads the current text of the view with this id, which must be a TextView; any other view
     * type makes the cast throw.
     */
    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoomsOrdersAreSummedByHowTheyWerePaid() throws Exception {
        loginAsOwner();
        JsonObject room = room("晨间流瑜伽", "1", "0");
        wxOrder("live", room, "孙七", "9.9", "1");
        wxOrder("live", room, "周八", "9.9", "1");
        cardOrder("live", room, "张三", "2", "");
        cardOrder("live", room, "赵六", "3", "12");
        // This order belongs to a video, not to the room, so it must stay out of every figure
        // below; the total of 4 counts only the four "live" orders.
        wxOrder("video", video("站姿基础", "1", "0", "9"), "吴九", "9", "1");
        LiveBean.TdataBean bean = GsonUtil.getBeanFromJson(room.toString(), LiveBean.TdataBean.class);
        LiveOrderDetailsActivity screen = launch(LiveOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveOrderDetailsActivity.class).putExtra("liveBean", bean));
        // Polls until the total reads 4, which is the sign that the figures have loaded; the
        // remaining fields are then read once, without waiting.
        waitFor("the figures", () -> "4".equals(shown(screen, R.id.live_order_total_buy)));
        assertEquals("12", shown(screen, R.id.live_order_browse));
        assertEquals("0", shown(screen, R.id.live_order_count_card_number));
        assertEquals("1", shown(screen, R.id.live_order_deadline_card_number));
        // Stored value is shown with two decimals, so the "12" passed with the last card order
        // appears as "12.00".
        assertEquals("12.00", shown(screen, R.id.live_order_stored_value_card_number));
        // 9.9 + 9.9 from the two WeChat orders gives 19.80; the video order's 9 is not added.
        assertEquals("19.80", shown(screen, R.id.live_order_wx_pay_number));
        clickText(screen.findViewById(R.id.live_order_tab), "微信订单");
        // After switching to that tab, its list must hold exactly the two WeChat orders as rows.
        waitForRows(screen.findViewById(R.id.live_order_wx_recycler), 2);
    }
}
