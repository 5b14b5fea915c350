/*
 * Tests the studied-courses screen. The toolbar menu toggles between 删除 and 取消 and, with it, shows
 * or hides the ll_show bar. Check-all ticks the checkbox of each row the ListView holds.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;

import org.junit.Test;

/** 学过的课程 from the mine tab: its menu shows and hides the bar to pick and delete courses. */
public class StudiedActivityTest extends StudioTestSupport {

    @Test
    public void theMenuShowsAndHidesTheDeleteBar() throws Exception {
        loginAsOwner();
        StudiedActivity screen = launch(StudiedActivity.class);
        // The first tap enters picking mode, so the menu reads 取消 and the bar shows. The second
        // tap leaves picking mode.
        click(screen, R.id.toolbar_general_menu);
        assertEquals("取消", shown(screen, R.id.toolbar_general_menu));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_show).getVisibility());

        click(screen, R.id.toolbar_general_menu);
        assertEquals("删除", shown(screen, R.id.toolbar_general_menu));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_show).getVisibility());
    }

    @Test
    public void theCoursesAreListedAndCheckAllTicksEveryShownRow() throws Exception {
        loginAsOwner();
        StudiedActivity screen = launch(StudiedActivity.class);
        ListView list = screen.findViewById(R.id.lv);
        layout();
        assertTrue(texts(list).contains("杰瑞0"));

        click(screen, R.id.toolbar_general_menu);
        click(screen, R.id.tv_checkall);
        layout();
        // Only the row views the ListView holds (getChildCount) are checked, not every adapter
        // item. Each one must show its checkbox, ticked.
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cb_check);
            assertEquals(View.VISIBLE, box.getVisibility());
            assertTrue(box.isChecked());
        }
    }
}
