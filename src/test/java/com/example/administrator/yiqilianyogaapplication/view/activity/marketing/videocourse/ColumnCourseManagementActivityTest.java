/*
 * Drives the screen that orders and shows the videos inside one column. Columns and their
 * column_videos links are seeded in the store, where column() gives the first video passed the
 * highest sort. Moving a row or ticking its WeChat box sends video_ColumnVideoManage, and the
 * tests then read the stored sort and is_open values back. Other cases cover a refused move past
 * the top, a gap left by a deleted link, and a refresh after every link is gone.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ColumnCourseManagementActivityTest extends MediaTestSupport {

    /**
     * Every test opens the screen for one column through its columnId extra.
     */
    private static ColumnCourseManagementActivity open(JsonObject column) {
        return launch(ColumnCourseManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ColumnCourseManagementActivity.class).putExtra("columnId", text(column, "id")));
    }

    /**
     * Scans the links of all columns and returns the first link's sort for this video, or null if
     * the video has no link. The tests each hold a single column, so the first match is the right
     * one.
     */
    private static String sortOf(JsonObject video) {
        for (JsonObject link : Backend.store().table("column_videos").rows()) {
            if (text(link, "video_id").equals(text(video, "id"))) {
                return text(link, "sort");
            }
        }
        return null;
    }

    @Test
    public void movingAVideoDownSwapsItsPlaceWithTheNext() throws Exception {
        loginAsOwner();
        JsonObject one = video("站姿基础", "10", "0", "0");
        JsonObject two = video("坐姿基础", "10", "0", "0");
        // column() sets sort to count minus index, so one gets 2 and two gets 1, and one sits on
        // top.
        JsonObject column = column("入门专栏", "12", one, two);
        ColumnCourseManagementActivity screen = open(column);
        RecyclerView list = waitForRows(screen.findViewById(R.id.column_course_recycler), 2);
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("站姿基础"));
        click(list.getChildAt(0).findViewById(R.id.column_course_item_down));
        waitForCall("video_ColumnVideoManage", 1);
        // The move swaps the two stored sorts: one drops to 1 and two rises to 2.
        waitFor("the new order", () -> "1".equals(sortOf(one)) && "2".equals(sortOf(two)));

        // A fresh screen reloads the order from the store, so two must now be listed first.
        RecyclerView reopened = waitForRows(open(column).findViewById(R.id.column_course_recycler), 2);
        assertTrue(texts(reopened.getChildAt(0)), texts(reopened.getChildAt(0)).contains("坐姿基础"));
    }

    @Test
    public void theFirstVideoCannotMoveUp() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12", video("站姿基础", "10", "0", "0"), video("坐姿基础", "10", "0", "0"));
        ColumnCourseManagementActivity screen = open(column);
        RecyclerView list = waitForRows(screen.findViewById(R.id.column_course_recycler), 2);
        click(list.getChildAt(0).findViewById(R.id.column_course_item_up));
        assertEquals("已经是第一位了", lastToast());
        // Lets any pending request land before checking that none reached the backend.
        settle();
        assertEquals(0, Backend.received("video_ColumnVideoManage").size());
    }

    @Test
    public void theWeixinBoxClosesAVideoInTheColumn() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12", video("站姿基础", "10", "0", "0"));
        ColumnCourseManagementActivity screen = open(column);
        RecyclerView list = waitForRows(screen.findViewById(R.id.column_course_recycler), 1);
        click(list.getChildAt(0).findViewById(R.id.column_course_item_wx_show_check));
        waitForCall("video_ColumnVideoManage", 1);
        waitFor("closed", () -> "0".equals(text(Backend.store().table("column_videos").rows().get(0), "is_open")));
    }

    @Test
    public void movingAVideoDownPastAGapInTheSortsSwapsThem() throws Exception {
        loginAsOwner();
        JsonObject one = video("站姿基础", "10", "0", "0");
        JsonObject gone = video("坐姿基础", "10", "0", "0");
        JsonObject three = video("卧姿基础", "10", "0", "0");
        // The sorts are 3, 2 and 1 for one, gone and three. Deleting gone's link leaves only 3 and
        // 1.
        JsonObject column = column("入门专栏", "12", one, gone, three);
        for (JsonObject link : Backend.store().table("column_videos").rows()) {
            if (text(link, "video_id").equals(text(gone, "id"))) {
                Backend.store().table("column_videos").delete(text(link, "id"));
            }
        }
        ColumnCourseManagementActivity screen = open(column);
        RecyclerView list = waitForRows(screen.findViewById(R.id.column_course_recycler), 2);
        click(list.getChildAt(0).findViewById(R.id.column_course_item_down));
        waitForCall("video_ColumnVideoManage", 1);
        // The rows trade their existing sorts, 3 and 1, across the gap, with no renumbering to
        // adjacent values.
        assertEquals("1", sortOf(one));
        assertEquals("3", sortOf(three));
    }

    @Test
    public void pullingAColumnWhoseVideosWereAllRemovedShowsNone() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "12", video("站姿基础", "10", "0", "0"));
        ColumnCourseManagementActivity screen = open(column);
        RecyclerView list = waitForRows(screen.findViewById(R.id.column_course_recycler), 1);
        // The link is removed behind the screen's back, so only a reload can show the list as
        // empty.
        Backend.store().table("column_videos").delete(text(Backend.store().table("column_videos").rows().get(0), "id"));
        // What a pull on the list calls.
        screen.onRefresh(screen.findViewById(R.id.column_refreshLayout));
        waitForText(list, "暂时没有视频");
    }
}
