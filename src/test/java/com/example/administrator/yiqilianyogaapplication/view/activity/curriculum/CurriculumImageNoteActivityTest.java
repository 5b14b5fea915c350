/*
 * Tests the timetable poster. The first test seeds a class and opens the note screen for today
 * with an empty type. It picks the third background in the select-background screen and downloads
 * the picture. It then checks that the share intent carries both a local image that decodes and an
 * uploaded URL, and that the chosen background is saved as a venue setting. After that it drives
 * the share screen's WeChat and preview buttons. The second test shows that a week holding only a
 * private class gives a refusal toast and starts no screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Making the week's timetable picture on a chosen background, and sharing it. */
public class CurriculumImageNoteActivityTest extends CoursesTestSupport {

    @Test
    public void makesTheTimetablePictureOnTheChosenBackgroundAndSharesIt() throws Exception {
        loginAsOwner();
        timetable(course("流瑜伽", "1", coach("安娜"), 20, null, 0), today(), "09:00", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumImageNoteActivity.class)
                .putExtra("selectDate", today()).putExtra("type", "");
        CurriculumImageNoteActivity note = launch(CurriculumImageNoteActivity.class, intent);

        tap(note.findViewById(R.id.curriculum_table_background));
        CurriculumSelectBackgroundActivity backgrounds = openStarted(note);
        RecyclerView list = backgrounds.findViewById(R.id.curriculum_background_recycler);
        // The background list fills asynchronously; three rows are expected, and row index 2 is
        // the third one.
        waitFor("the backgrounds", () -> list.getAdapter().getItemCount() == 3);
        clickRow(list, 2);
        // Delivers the chooser's result back to the note screen, and the background name label is
        // refreshed from it.
        returnResult(note, backgrounds);
        assertEquals("静谧蓝", ((TextView) note.findViewById(R.id.curriculum_table_background_name)).getText().toString());

        tap(note.findViewById(R.id.download_table_pic));
        // The download runs asynchronously. peek waits for the start without consuming it, and the
        // get on the next line takes the intent.
        waitFor("the picture to be downloaded", () -> shadowOf(note).peekNextStartedActivity() != null);
        Intent share = shadowOf(note).getNextStartedActivity();
        assertEquals(ShareCurriculumTableActivity.class.getName(), share.getComponent().getClassName());
        File picture = new File(share.getStringExtra("imageTablePath"));
        // decodeFile returns null when the file is not a readable image, so a non-null result
        // means a real bitmap was written.
        assertTrue(BitmapFactory.decodeFile(picture.getPath()) != null);
        // The URL must lie under the backend's files path, which shows that the picture was also
        // uploaded.
        assertTrue(share.getStringExtra("imageTableUrl").startsWith(Backend.baseUrl() + "files/"));
        JsonObject saved = Backend.store().setting(VENUE, "coursePhotoTitle").getAsJsonObject();
        assertEquals("静谧蓝", saved.get("bgimage_name").getAsString());

        // Opens the share screen with the exact intent the note screen produced.
        ShareCurriculumTableActivity sharing = launch(ShareCurriculumTableActivity.class, share);
        tap(sharing.findViewById(R.id.share_wx_friend));
        idle();
        // The Robolectric environment has no WeChat installed, so sharing ends in this toast.
        assertEquals("微信未安装,请先安装微信", lastToast());
        tap(sharing.findViewById(R.id.share_look_pic));
        ImageBrowseActivity browse = openStarted(sharing);
        // The preview screen must receive the same local path that the share intent carried.
        assertEquals(picture.getPath(), browse.getIntent().getStringExtra("imageTablePath"));
    }

    @Test
    public void aWeekWithoutClassesOfTheChosenTypesMakesNoPicture() throws Exception {
        loginAsOwner();
        // The only class this week is a private one (type "2").
        timetable(course("一对一私教", "2", coach("安娜"), 1, null, 0), today(), "09:00", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumImageNoteActivity.class)
                .putExtra("selectDate", today()).putExtra("type", "");
        CurriculumImageNoteActivity note = launch(CurriculumImageNoteActivity.class, intent);
        // Changes the private-class choice so that the chosen types leave out this week's only
        // class.
        tap(note.findViewById(R.id.curriculum_table_private_check));
        idle();
        tap(note.findViewById(R.id.download_table_pic));
        // Waits for one poster request to reach the backend, so the toast checked next follows the
        // reply.
        waitForCall("coursePhoto_oneCreateCoursePoster", 1);
        waitFor("the refusal", () -> "本周暂无课程".equals(lastToast()));
        // The refusal means no share screen was started.
        assertTrue(shadowOf(note).peekNextStartedActivity() == null);
    }
}
