/*
 * Tests the course album screens, each opened with the id of a course inserted before every test.
 * The album screen lists the course's photos and starts the add screen with the current photo
 * count. The add screen uses that count to enforce a limit of six and uploads picked or camera
 * pictures before saving them. The delete screen sends one delete call for the ticked photo.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A course's album, opened from the course editor with the course's id: list, add and delete photos. */
public class CoursePhotoActivityTest extends StudioTestSupport {

    /**
     * A fresh course row is inserted before each test. Its id ties photos, extras and store
     * queries together.
     */
    private JsonObject course;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        course = insert("courses", record("name", "流瑜伽", "type", "1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private JsonObject photo(String url) {
        // Stores a photo row under the current course and returns it with its generated id.
        return insert("coursephotos", record("course_id", text(course, "id"), "img_url", url));
    }

    private Intent withCourse(Class<?> screen) {
        // Every course screen takes the id under the "courseId" extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("courseId", text(course, "id"));
    }

    @Test
    public void theAlbumListsTheCoursePhotosAndAddingOneStoresIt() throws Exception {
        photo(pic("c1.jpg"));
        CoursePhotoActivity album = launch(CoursePhotoActivity.class, withCourse(CoursePhotoActivity.class));
        RecyclerView photos = album.findViewById(R.id.course_pic_recycler);
        waitFor("the photos", () -> photos.getAdapter().getItemCount() == 1);
        click(album, R.id.btn_add);
        Intent add = shadowOf(album).getNextStartedActivity();
        // The add screen gets the existing photo count as a string: one seeded photo gives "1".
        assertEquals("1", add.getStringExtra("countPhoto"));

        AddCoursePhotoActivity screen = launch(AddCoursePhotoActivity.class, add);
        RecyclerView grid = screen.findViewById(R.id.add_course_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        pickPictures(screen, "course.jpg");
        // 2 items means the new photo plus the add tile.
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);

        List<JsonObject> stored = Backend.store().table("coursephotos").where("course_id", text(course, "id"));
        // The seeded photo plus the new one make 2 rows, from a single upload call.
        assertEquals(2, stored.size());
        assertEquals(1, Backend.received("upapfile_postImgFile").size());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploaded() throws Exception {
        AddCoursePhotoActivity screen = launch(AddCoursePhotoActivity.class,
                withCourse(AddCoursePhotoActivity.class).putExtra("countPhoto", "0"));
        RecyclerView grid = screen.findViewById(R.id.add_course_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        // The camera option is used here; the same helper supplies the shot as the result.
        clickInPopup("打开相机");
        pickPictures(screen, "shot.jpg");
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, Backend.received("upapfile_postImgFile").size());
    }

    @Test
    public void aCourseWithSixPhotosTakesNoMore() throws Exception {
        AddCoursePhotoActivity full = launch(AddCoursePhotoActivity.class,
                withCourse(AddCoursePhotoActivity.class).putExtra("countPhoto", "6"));
        RecyclerView fullGrid = full.findViewById(R.id.add_course_photo_recycler);
        layout();
        tap(fullGrid.getChildAt(0).findViewById(R.id.add_photo_pic));
        // With a count of "6", tapping the add tile only shows the limit toast.
        assertEquals("课程图片上限6张", lastToast());

        // Opened when the course had 5, while another device added a sixth: the server refuses.
        AddCoursePhotoActivity screen = launch(AddCoursePhotoActivity.class,
                withCourse(AddCoursePhotoActivity.class).putExtra("countPhoto", "5"));
        // These six rows are added after the screen opened believing there were 5. The screen
        // still lets a picture through, and the server enforces the limit.
        for (int i = 0; i < 6; i++) {
            photo(pic(i + ".jpg"));
        }
        RecyclerView grid = screen.findViewById(R.id.add_course_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        pickPictures(screen, "seventh.jpg");
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
        click(screen, R.id.toolbar_general_menu);
        // The add call is made once. After the main looper idles, the screen has not closed and
        // the store still holds 6 rows.
        waitForCall("course_addCoursePhotos", 1);
        idle();
        assertFalse(screen.isFinishing());
        assertEquals(6, Backend.store().table("coursephotos").size());
    }

    @Test
    public void deletingTheTickedPhotosOfTheCourse() {
        JsonObject first = photo(pic("c1.jpg"));
        JsonObject second = photo(pic("c2.jpg"));
        CourseDeletePhotoActivity screen = launch(CourseDeletePhotoActivity.class, withCourse(CourseDeletePhotoActivity.class));
        RecyclerView grid = screen.findViewById(R.id.delete_course_photo_recycler);
        // The screen loads the photos itself, so the test waits for both before tapping.
        waitFor("the photos", () -> grid.getAdapter().getItemCount() == 2);
        layout();
        // Child 1 ticks the second photo.
        tap(grid.getChildAt(1));
        click(screen, R.id.delete_course_photo_save);
        clickInPopup(R.id.centre_confirm);
        waitForCall("course_delCoursePhoto", 1);
        // The single delete request must carry the second photo's id.
        assertEquals(text(second, "id"), Backend.received("course_delCoursePhoto").get(0).get("id").getAsString());
        waitFor("the photo to go", () -> row("coursephotos", text(second, "id")) == null);
        assertNotNull(row("coursephotos", text(first, "id")));
    }
}
