/*
 * Checks the viewing-period screen from both ends. Opened from the course editor, it returns a day
 * count, which the editor then shows as its label. Opened directly, it accepts a picked future
 * deadline and refuses a past one. Results are read from the screen's result intent, where
 * expiration_type 1 comes with a day count and 2 with a deadline string.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VideoWatchValidityActivityTest extends MediaTestSupport {

    @Test
    public void aNumberOfDaysChosenShowsOnTheVideoScreen() throws Exception {
        loginAsOwner();
        AddNewAndEditorVideoCourseActivity editor = launch(AddNewAndEditorVideoCourseActivity.class);
        click(editor.findViewById(R.id.add_video_course_viewing_period));
        // The editor opens the screen with expiration_type -1 for a new course; the lookup's
        // default of 0 keeps a missing extra from passing.
        Intent opened = startedScreen(editor, VideoWatchValidityActivity.class);
        assertEquals(-1, opened.getIntExtra("expiration_type", 0));

        VideoWatchValidityActivity screen = launch(VideoWatchValidityActivity.class, opened);
        click(screen.findViewById(R.id.video_validity_count_day_check));
        type(screen.findViewById(R.id.video_validity_count_day), "30");
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getIntExtra("expiration_type", 0));
        assertEquals("30", result.getStringExtra("expiration_time"));

        // Robolectric does not pass one activity's result to another, so the result is handed to
        // the editor by hand, and idle() lets the editor update its label.
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, result);
        idle();
        assertEquals("有效期30天", ((TextView) editor.findViewById(R.id.add_video_course_viewing_period)).getText().toString());
    }

    @Test
    public void aDeadlineIsPickedAndTheOtherChoicesAreCleared() throws Exception {
        loginAsOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWatchValidityActivity.class)
                .putExtra("expiration_type", 0);
        VideoWatchValidityActivity screen = launch(VideoWatchValidityActivity.class, intent);
        click(screen.findViewById(R.id.video_validity_date_check));
        assertTrue(!((android.widget.CheckBox) screen.findViewById(R.id.video_validity_unlimited_check)).isChecked());
        // A date a year ahead passes the later-than-now check on any day the test runs.
        pickYearsAhead(screen.findViewById(R.id.video_validity_date_layout), 1);
        String deadline = ((TextView) screen.findViewById(R.id.video_validity_date)).getText().toString();
        // The deadline is shown as year-month-day plus hours and minutes, and that same text must
        // come back as expiration_time.
        assertTrue(deadline, deadline.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(2, result.getIntExtra("expiration_type", 0));
        assertEquals(deadline, result.getStringExtra("expiration_time"));
    }

    @Test
    public void aFirstDeadlineInThePastIsRefused() throws Exception {
        loginAsOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWatchValidityActivity.class)
                .putExtra("expiration_type", 2).putExtra("expiration_time", "");
        VideoWatchValidityActivity screen = launch(VideoWatchValidityActivity.class, intent);
        pickYearsAhead(screen.findViewById(R.id.video_validity_date_layout), -1);
        assertEquals("截止时间需大于当前时间", lastToast());
        assertEquals("", ((TextView) screen.findViewById(R.id.video_validity_date)).getText().toString());
    }
}
