/*
 * Checks that the video-course picker returns its choices as a comma-joined id list in the courses
 * extra. Earlier choices come in through the same extra and are merged with new ticks, including
 * choices whose rows were never loaded. Videos are seeded straight into the store, and the result
 * intent is read after tapping save.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChooseVideoCourseActivityTest extends MediaTestSupport {

    @Test
    public void theChosenVideosGoBackWithThoseChosenBefore() throws Exception {
        loginAsOwner();
        JsonObject one = video("站姿基础", "10", "0", "0");
        JsonObject two = video("坐姿基础", "10", "0", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseVideoCourseActivity.class)
                .putExtra("courses", text(one, "id"));
        ChooseVideoCourseActivity screen = launch(ChooseVideoCourseActivity.class, intent);
        RecyclerView list = waitForRows(screen.findViewById(R.id.choose_video_course_recycler), 2);
        // Rows are newest first, so row 0 is video two, not the preselected one.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("坐姿基础"));
        click(list.getChildAt(0));
        click(screen.findViewById(R.id.choose_video_course_save));
        // The newly ticked id comes first and the earlier choice follows, e.g. "2,1" if the two
        // videos got ids 1 and 2.
        assertEquals(text(two, "id") + "," + text(one, "id"), shadowOf(screen).getResultIntent().getStringExtra("courses"));
    }

    @Test
    public void aChosenVideoOnAPageNotLoadedStaysChosen() throws Exception {
        loginAsOwner();
        JsonObject oldest = video("站姿基础", "10", "0", "0");
        // Ten newer videos fill the ten-row first page, so the preselected oldest video is not
        // loaded.
        for (int i = 1; i <= 10; i++) {
            video("第" + i + "课", "10", "0", "0");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseVideoCourseActivity.class)
                .putExtra("courses", text(oldest, "id"));
        ChooseVideoCourseActivity screen = launch(ChooseVideoCourseActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.choose_video_course_recycler);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // Save is tapped without touching any row, so the only id returned is the one carried over
        // from the intent.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        click(screen.findViewById(R.id.choose_video_course_save));
        assertEquals(text(oldest, "id"), shadowOf(screen).getResultIntent().getStringExtra("courses"));
    }
}
