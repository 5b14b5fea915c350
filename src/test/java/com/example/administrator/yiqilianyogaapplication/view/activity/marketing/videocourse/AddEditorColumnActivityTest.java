/*
 * Tests the video-course column editor against the Backend. New columns are filled in on the
 * screen, with child-screen results handed in through answer; existing columns are opened with
 * openEditor. Each test then checks the columns, column_videos and card_limits tables or the
 * requests received. Both adding and editing send video_addCourseColumn, and an edit carries the
 * column's id and leaves a single row.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AddEditorColumnActivityTest extends MediaTestSupport {

    private static AddEditorColumnActivity openEditor(JsonObject column) {
        // The seeded JSON row is turned into the bean the editor reads through GsonUtil, so the
        // row's field names must match the bean's.
        ColumnCourseBean.TdataBean bean = GsonUtil.getBeanFromJson(column.toString(), ColumnCourseBean.TdataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditorColumnActivity.class)
                .putExtra("editorBean", bean).putExtra("isEditor", true);
        return launch(AddEditorColumnActivity.class, intent);
    }

    @Test
    public void aNewColumnIsStoredWithTheChosenVideosAndCards() throws Exception {
        loginAsOwner();
        JsonObject one = video("站姿基础", "10", "0", "0");
        JsonObject two = video("坐姿基础", "10", "0", "0");
        JsonObject card = cardType("储值卡", "3", "1000");
        AddEditorColumnActivity screen = launch(AddEditorColumnActivity.class);
        assertEquals("a new column has nothing to delete", android.view.View.GONE, screen.findViewById(R.id.toolbar_general_menu).getVisibility());
        type(screen.findViewById(R.id.add_column_name), "入门专栏");
        uploadPicture(screen, screen.findViewById(R.id.add_column_illustration_layout));
        click(screen.findViewById(R.id.add_column_buy_member));
        click(screen.findViewById(R.id.add_column_member_price_charge));
        type(screen.findViewById(R.id.add_column_member_price), "99");
        click(screen.findViewById(R.id.add_column_pay_type));
        // The pay-type answer picks payment 3 with one limit of 50 for the seeded card; the stored
        // limit later reads type 2 and piont 50.
        answer(screen, ColumnPayTypeActivity.class, new Intent().putExtra("payment", "3").putExtra("existCard", true)
                .putExtra("videos", "[{\"card_id\":\"" + text(card, "id") + "\",\"piont\":\"50\",\"card_type\":\"3\"}]"));
        type(screen.findViewById(R.id.add_column_course_count), "12");
        click(screen.findViewById(R.id.add_column_course));
        // Video ids come back comma-separated, and the label counts them: two ids give 已选2节课.
        answer(screen, ChooseVideoCourseActivity.class, new Intent().putExtra("courses", text(one, "id") + "," + text(two, "id")));
        assertEquals("已选2节课", ((TextView) screen.findViewById(R.id.add_column_course)).getText().toString());
        type(screen.findViewById(R.id.add_column_one_commission), "10");
        type(screen.findViewById(R.id.add_column_two_commission), "5");
        click(screen.findViewById(R.id.add_column_describe));
        answer(screen, VideoCourseDescribeActivity.class, new Intent().putExtra("desc", "十二节入门课"));
        click(screen.findViewById(R.id.add_column_save));

        waitForCall("video_addCourseColumn", 1);
        // The editor closes after a successful save; the tables are read only after that.
        waitFor("the screen to close", screen::isFinishing);
        JsonObject stored = Backend.store().table("columns").rows().get(0);
        assertEquals("入门专栏", text(stored, "cname"));
        assertEquals("12", text(stored, "num"));
        assertEquals("99", text(stored, "hprice"));
        List<JsonObject> links = Backend.store().table("column_videos").rows();
        assertEquals(2, links.size());
        // Links keep the pick order but number it downward: the first video picked gets sort 2 and
        // the second gets 1.
        assertEquals(text(one, "id"), text(links.get(0), "video_id"));
        assertEquals("2", text(links.get(0), "sort"));
        assertEquals("1", text(links.get(1), "sort"));
        JsonObject limit = Backend.store().table("card_limits").rows().get(0);
        assertEquals("2", text(limit, "type"));
        assertEquals("50", text(limit, "piont"));
    }

    @Test
    public void aChargedColumnNeedsBothCommissions() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12");
        AddEditorColumnActivity screen = openEditor(column);
        // The seeded column is charged, so a blank first-level commission blocks the save with a
        // toast and sends no request.
        type(screen.findViewById(R.id.add_column_one_commission), "");
        click(screen.findViewById(R.id.add_column_save));
        assertEquals("请输入一级分销佣金", lastToast());
        assertEquals(0, Backend.received("video_addCourseColumn").size());
    }

    @Test
    public void editingAColumnKeepsItsVideosAndChangesItsName() throws Exception {
        loginAsOwner();
        JsonObject one = video("站姿基础", "10", "0", "0");
        JsonObject column = column("入门专栏", "12", one);
        AddEditorColumnActivity screen = openEditor(column);
        TextView courses = screen.findViewById(R.id.add_column_course);
        // In edit mode the column's videos load asynchronously, so the test waits for the
        // one-video label before saving and then checks that link survives.
        waitFor("its videos", () -> "已选1节课".equals(courses.getText().toString()));
        type(screen.findViewById(R.id.add_column_name), "入门精选");
        click(screen.findViewById(R.id.add_column_save));

        waitForCall("video_addCourseColumn", 1);
        waitFor("the screen to close", screen::isFinishing);
        // The save sends the existing column id, and the table still holds a single column.
        assertEquals(text(column, "id"), Backend.received("video_addCourseColumn").get(0).get("id").getAsString());
        assertEquals("入门精选", text(row("columns", text(column, "id")), "cname"));
        assertEquals(1, Backend.store().table("columns").size());
        assertEquals(text(one, "id"), text(Backend.store().table("column_videos").rows().get(0), "video_id"));
    }

    @Test
    public void aColumnWithVideosIsDeletedAfterTheSecondConfirmation() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12", video("站姿基础", "10", "0", "0"));
        AddEditorColumnActivity screen = openEditor(column);
        // Deleting a column with videos takes two confirmations: a plain one, then one stating its
        // counts (1 video, 0 orders).
        click(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup(R.id.centre_confirm);
        waitForPopup("该专栏有1个视频,0个订单,确定删除吗?");
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertNull(row("columns", text(column, "id")));
        // Deleting removes the column's video links but leaves the video row itself.
        assertEquals(0, Backend.store().table("column_videos").size());
        assertEquals(1, Backend.store().table("videos").size());
    }

    @Test
    public void aChargedAudienceUntickedAgainAsksForNoPayment() throws Exception {
        loginAsOwner();
        AddEditorColumnActivity screen = launch(AddEditorColumnActivity.class);
        type(screen.findViewById(R.id.add_column_name), "免费专栏");
        uploadPicture(screen, screen.findViewById(R.id.add_column_illustration_layout));
        // Members are ticked and set to charged, then unticked while visitors are ticked; no pay
        // type is chosen, yet the save goes through, so the charge no longer applies.
        click(screen.findViewById(R.id.add_column_buy_member));
        click(screen.findViewById(R.id.add_column_member_price_charge));
        click(screen.findViewById(R.id.add_column_buy_member));
        click(screen.findViewById(R.id.add_column_buy_visitors));
        type(screen.findViewById(R.id.add_column_course_count), "6");
        click(screen.findViewById(R.id.add_column_describe));
        answer(screen, VideoCourseDescribeActivity.class, new Intent().putExtra("desc", "六节免费课"));
        click(screen.findViewById(R.id.add_column_save));

        waitForCall("video_addCourseColumn", 1);
        // The stored usrlimit is 1 for this visitors-only column.
        assertEquals("1", text(Backend.store().table("columns").rows().get(0), "usrlimit"));
    }
}
