/*
 * Drives the media screen's two tab pages, videos and columns, whose lists are found inside their
 * fragments. Videos and columns are seeded in the store. Row text is checked for prices, play
 * counts and lesson counts, and taps are checked for the screens they start and the extras they
 * carry. The WeChat box is toggled both ways, and the tests wait for the backend calls and stored
 * flags. Pull refreshes are made by calling onRefresh directly after deleting rows behind the
 * screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.google.gson.JsonObject;

import org.junit.Test;

public class VideoCourseActivityTest extends MediaTestSupport {

    /** The list in the tab page of this fragment class. */
    static RecyclerView list(VideoCourseActivity screen, Class<? extends Fragment> page) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists; a tab page not yet built has nothing to
            // search.
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.video_recycler);
            }
        }
        // Fails at once rather than returning null, so a missing tab is reported by its page name.
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    @Test
    public void theVideoTabListsTheStoredVideosWithTheirPrices() throws Exception {
        loginAsOwner();
        video("站姿基础", "1", "0", "9.9");
        video("流瑜伽进阶", "11", "19.9", "29.9");
        VideoCourseActivity screen = launch(VideoCourseActivity.class);
        RecyclerView rows = waitForRows(list(screen, VideoCourseFragment.class), 2);
        String newest = texts(rows.getChildAt(0));
        // The newer video is listed first. With usrlimit "11" it shows its hprice 19.9, and "播放 7"
        // comes from the hits that video() stores.
        assertTrue(newest, newest.contains("流瑜伽进阶") && newest.contains("¥19.9") && newest.contains("播放 7"));
        // A visitors-only video (usrlimit "1") with hprice 0 shows its fprice, 9.9.
        assertTrue(texts(rows.getChildAt(1)), texts(rows.getChildAt(1)).contains("¥9.9"));
    }

    @Test
    public void theColumnTabCountsEachColumnsVideosAgainstItsPlannedLessons() throws Exception {
        loginAsOwner();
        JsonObject one = video("站姿基础", "10", "0", "0");
        JsonObject two = video("坐姿基础", "10", "0", "0");
        column("入门专栏", "12", one, two);
        // Deleting video two leaves its column link in place, so the count must check that the
        // video still exists.
        Backend.store().table("videos").delete(text(two, "id"));
        VideoCourseActivity screen = launch(VideoCourseActivity.class);
        clickText(screen.findViewById(R.id.video_course_tab), "专栏");
        View row = waitForRows(list(screen, ColumnCourseFragment.class), 1).getChildAt(0);
        // One surviving video against 12 planned lessons gives "1/12节".
        assertTrue(texts(row), texts(row).contains("入门专栏") && texts(row).contains("1/12节"));
        click(row.findViewById(R.id.column_item_course_management));
        assertEquals(text(row("columns", "1"), "id"), startedScreen(screen, ColumnCourseManagementActivity.class).getStringExtra("columnId"));
        click(row.findViewById(R.id.column_item_order));
        assertEquals("1", startedScreen(screen, ColumnOrderDetailsActivity.class).getStringExtra("column_id"));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // The toolbar opens the column editor in add mode, with isEditor false.
        assertTrue(!startedScreen(screen, AddEditorColumnActivity.class).getBooleanExtra("isEditor", true));
    }

    @Test
    public void tappingAVideoRowOpensItsEditorPreviewAndOrders() throws Exception {
        loginAsOwner();
        JsonObject stored = video("站姿基础", "1", "0", "9.9");
        VideoCourseActivity screen = launch(VideoCourseActivity.class);
        View row = waitForRows(list(screen, VideoCourseFragment.class), 1).getChildAt(0);
        click(row.findViewById(R.id.video_course_item_editor));
        Intent editor = startedScreen(screen, AddNewAndEditorVideoCourseActivity.class);
        assertTrue(editor.getBooleanExtra("editor", false));
        // The editor gets the row's whole bean, and its id must match the stored video.
        assertEquals(text(stored, "id"), ((VideoCourseBean.TdataBean) editor.getParcelableExtra("editorBean")).getId());
        click(row.findViewById(R.id.video_course_item_examine));
        startedScreen(screen, VideoPreviewActivity.class);
        click(row.findViewById(R.id.video_course_item_order));
        startedScreen(screen, VideoOrderDetailsActivity.class);
    }

    @Test
    public void theWeixinBoxHidesAVideo() throws Exception {
        loginAsOwner();
        JsonObject stored = video("站姿基础", "1", "0", "9.9");
        VideoCourseActivity screen = launch(VideoCourseActivity.class);
        View row = waitForRows(list(screen, VideoCourseFragment.class), 1).getChildAt(0);
        android.widget.CheckBox box = row.findViewById(R.id.video_course_item_wx_show_check);
        // A shown video's box starts clear, and its label names the hide action.
        assertTrue("a shown video's box is clear, as it says", !box.isChecked() && "微信端隐藏".equals(box.getText().toString()));
        click(box);
        waitForCall("video_isWeixinShowVideoInfo", 1);
        // The flag flips to "0" in the store only after the request lands.
        waitFor("hidden", () -> "0".equals(text(row("videos", text(stored, "id")), "is_weixin")));
    }

    @Test
    public void pullingTheColumnsAfterTheLastWasDeletedShowsNone() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12");
        VideoCourseActivity screen = launch(VideoCourseActivity.class);
        clickText(screen.findViewById(R.id.video_course_tab), "专栏");
        RecyclerView list = waitForRows(list(screen, ColumnCourseFragment.class), 1);
        Backend.store().table("columns").delete(text(column, "id"));
        // What a pull on the list calls.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColumnCourseFragment) {
                ((ColumnCourseFragment) fragment).onRefresh((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent());
            }
        }
        waitForText(list, "暂无专栏课程");
    }

    @Test
    public void theWeixinBoxShowsAHiddenVideoAgain() throws Exception {
        loginAsOwner();
        JsonObject stored = video("站姿基础", "1", "0", "9.9");
        VideoCourseActivity screen = launch(VideoCourseActivity.class);
        RecyclerView list = list(screen, VideoCourseFragment.class);
        View row = waitForRows(list, 1).getChildAt(0);
        // Counts the list loads so far, so the reload after the toggle can be told apart.
        int loads = Backend.received("video_getVideoList").size();
        click(row.findViewById(R.id.video_course_item_wx_show_check));
        // The toggle reloads the list, which replaces the row views.
        waitForCall("video_getVideoList", loads + 1);
        // rows(list) fetches the rebuilt row; the earlier row view may no longer be on screen.
        click(rows(list).getChildAt(0).findViewById(R.id.video_course_item_wx_show_check));
        waitForCall("video_isWeixinShowVideoInfo", 2);
        // Two toggles bring the stored flag back to "1".
        assertEquals("1", text(row("videos", text(stored, "id")), "is_weixin"));
    }
}
