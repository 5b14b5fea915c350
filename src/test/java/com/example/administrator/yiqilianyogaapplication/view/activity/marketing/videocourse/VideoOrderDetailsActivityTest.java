/*
 * Checks the order-detail screens for videos and columns against orders seeded in the fake
 * backend. Each test logs in as the owner and creates a video or column with card and WeChat
 * orders. It then launches the screen with the extra it reads and waits for the figures to load.
 * Finally it compares the summary figures, and for the video also the rows on each tab. The video
 * screen gets the parsed course bean and the column screen gets only the column id.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VideoOrderDetailsActivityTest extends MediaTestSupport {

    /**
     * Reads the current text of a TextView on the given screen; a wrong id fails with a
     * null-pointer error, and a view of another type fails with a cast error.
     */
    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aVideosOrdersAreSummedByHowTheyWerePaid() throws Exception {
        loginAsOwner();
        JsonObject video = video("站姿基础", "11", "19.9", "29.9");
        cardOrder("video", video, "张三", "1", "2");
        cardOrder("video", video, "李四", "1", "3");
        cardOrder("video", video, "王五", "2", "");
        cardOrder("video", video, "赵六", "3", "30.5");
        wxOrder("video", video, "孙七", "29.9", "1");
        // This WeChat order differs from the one above only in its last argument, and it is the
        // one the WeChat tab later shows as 等待付款; only the other order's 29.9 reaches the WeChat
        // figure.
        wxOrder("video", video, "周八", "29.9", "0");
        // An order on a different video, which must appear in none of this video's figures or
        // rows.
        wxOrder("video", video("别的视频", "1", "0", "9"), "吴九", "9", "1");
        // The screen reads its course from the videoBean extra, so the seeded JSON is parsed into
        // the same bean type the app uses.
        VideoCourseBean.TdataBean bean = GsonUtil.getBeanFromJson(video.toString(), VideoCourseBean.TdataBean.class);
        VideoOrderDetailsActivity screen = launch(VideoOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoOrderDetailsActivity.class).putExtra("videoBean", bean));
        waitForCall("video_getVideoOrderList", 1);
        // Five bought is the four card orders plus the one paid WeChat order; the unpaid order and
        // the other video's order are left out. The figures fill in after the request, hence the
        // wait.
        waitFor("the figures", () -> "5".equals(shown(screen, R.id.video_order_total_buy)));
        assertEquals("7", shown(screen, R.id.video_order_browse));
        // The two type-1 card orders carry 2 and 3, which sum to 5; the deadline figure counts its
        // single order, and the stored-value figure is 30.5 shown with two decimals.
        assertEquals("5", shown(screen, R.id.video_order_count_card_number));
        assertEquals("1", shown(screen, R.id.video_order_deadline_card_number));
        assertEquals("30.50", shown(screen, R.id.video_order_stored_value_card_number));
        assertEquals("29.90", shown(screen, R.id.video_order_wx_pay_number));
        waitForRows(screen.findViewById(R.id.video_order_card_recycler), 4);
        clickText(screen.findViewById(R.id.video_order_tab), "微信订单");
        // Two WeChat rows, both on this video, and the first of them is the unpaid order.
        RecyclerView wx = waitForRows(screen.findViewById(R.id.video_order_wx_recycler), 2);
        assertTrue(texts(wx.getChildAt(0)), texts(wx.getChildAt(0)).contains("等待付款"));
    }

    @Test
    public void aColumnsOrdersAreSummedToo() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12");
        wxOrder("column", column, "孙七", "99", "1");
        cardOrder("column", column, "张三", "1", "4");
        ColumnOrderDetailsActivity screen = launch(ColumnOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColumnOrderDetailsActivity.class).putExtra("column_id", text(column, "id")));
        waitFor("the figures", () -> "2".equals(shown(screen, R.id.column_order_total_buy)));
        assertEquals("4", shown(screen, R.id.column_order_count_card_number));
        assertEquals("99.00", shown(screen, R.id.column_order_wx_pay_number));
    }
}
