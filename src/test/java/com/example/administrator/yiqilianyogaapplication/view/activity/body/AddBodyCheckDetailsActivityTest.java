/*
 * Fills in a body check by hand against the fake backend. A member is chosen through the
 * ChooseUserActivity result, figures and a picture are entered, and the saved row must carry the
 * worked-out BMI. A save without a member, or with a zero figure, must be stopped by a toast
 * before any request. Two quick taps on one picture's delete must remove just that picture.
 * uploadPictures feeds the album result and waits for the uploads, and type sets an input's text
 * directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.GridImageAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Entering a body check by hand, as the management tab's "体测" entry opens it. */
public class AddBodyCheckDetailsActivityTest extends BodyTestSupport {

    @Test
    public void aCheckForTheChosenMemberIsSavedWithItsBmiWorkedOut() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        AddBodyCheckDetailsActivity screen = launch(AddBodyCheckDetailsActivity.class);

        click(screen.findViewById(R.id.body_check_name));
        // The started intent is passed back in receiveResult, so the result answers that very
        // request.
        Intent chooser = startedScreen(screen, ChooseUserActivity.class);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("user_id", text(anna, "id")).putExtra("user_name", "李安娜"));
        idle();
        // The chosen name must show on the name bar before the figures are typed.
        assertEquals("李安娜", ((SettingBar) screen.findViewById(R.id.body_check_name)).getRightText().toString());

        type(screen, R.id.body_check_height, "165");
        type(screen, R.id.body_check_body_weight, "55");
        type(screen, R.id.body_check_waist_circumference, "70.5");
        type(screen, R.id.body_check_guiding_suggestions, "多做拉伸");
        RecyclerView pictures = screen.findViewById(R.id.body_check_image_recycler);
        // In an empty grid, child 0 is the add cell, and tapping it opens the album.
        click(pictures.getChildAt(0).findViewById(R.id.body_measure_pic));
        Intent album = startedScreen(screen, EasyPhotosActivity.class);
        File photo = File.createTempFile("front", ".jpg");
        // A small temporary file with these bytes is enough for the picker result and the upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(Uri.fromFile(photo), photo.getAbsolutePath(), 0));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        // The picture is uploaded as soon as it is picked, well before save is tapped.
        waitForCall("upapfile_postImgFile", 1);
        // One picture cell plus the add cell.
        waitFor("the picture and the add cell", () -> pictures.getChildCount() == 2);
        click(screen.findViewById(R.id.body_check_save));
        waitFor("the screen to close", screen::isFinishing);

        JsonObject saved = Backend.store().table("detections").rows().get(0);
        assertEquals(text(anna, "id"), text(saved, "user_id"));
        assertEquals("165", text(saved, "height_value"));
        assertEquals("70.5", text(saved, "waistline_value"));
        // With height 165 and weight 55, BMI is 55 / (1.65 × 1.65) ≈ 20.20, which is expected as
        // 20.2 to one decimal.
        assertEquals("20.2", text(saved, "bmi"));
        assertEquals("多做拉伸", text(saved, "suggest"));
        assertEquals(1, saved.getAsJsonArray("picture").size());
        assertEquals("保存成功", lastToast());
    }

    @Test
    public void nothingIsSentWithoutAMemberOrWithAFigureOfZero() throws Exception {
        loginAsOwner();
        AddBodyCheckDetailsActivity screen = launch(AddBodyCheckDetailsActivity.class);
        // A height alone, with no member chosen, fails first on the missing member.
        type(screen, R.id.body_check_height, "165");
        click(screen.findViewById(R.id.body_check_save));
        assertEquals("请选择会员", lastToast());

        // isUserChoose with the member's id and name opens the screen already bound to that
        // member, with the name bar disabled.
        Intent withMember = new Intent(screen, AddBodyCheckDetailsActivity.class).putExtra("isUserChoose", true)
                .putExtra("user_id", text(member("李安娜", "13900000001"), "id")).putExtra("user_name", "李安娜");
        screen = launch(AddBodyCheckDetailsActivity.class, withMember);
        assertFalse(screen.findViewById(R.id.body_check_name).isEnabled());
        type(screen, R.id.body_check_height, "165");
        // A body fat of 0 is refused even though a member is set.
        type(screen, R.id.body_check_body_fat, "0");
        click(screen.findViewById(R.id.body_check_save));
        assertEquals("体脂需大于零", lastToast());
        // Neither refused save reached the backend.
        assertTrue(Backend.received("user_addDetectionLog").isEmpty());
    }

    @Test
    public void tappingDeleteTwiceQuicklyRemovesOnlyThatPicture() throws Exception {
        loginAsOwner();
        AddBodyCheckDetailsActivity screen = launch(AddBodyCheckDetailsActivity.class);
        RecyclerView pictures = uploadPictures(screen, 3);
        List<LocalMedia> shown = ((GridImageAdapter) pictures.getAdapter()).getData();
        // The second and third entries are copied now, because they are the entries expected to
        // remain after the delete.
        List<LocalMedia> others = new ArrayList<>(shown.subList(1, 3));

        View delete = pictures.getChildAt(0).findViewById(R.id.body_measure_pic_delete);
        click(delete);
        // A quick second tap on the same cell.
        click(delete);
        // Two pictures plus the add cell: the second tap must not take away another picture.
        waitFor("two pictures and the add cell", () -> pictures.getChildCount() == 3);
        // The list is compared after the taps, so it matches only if the first picture alone was
        // removed.
        assertEquals(others, shown);
    }

    /** Picks this many pictures from the add cell and waits until the grid shows them uploaded. */
    private static RecyclerView uploadPictures(AddBodyCheckDetailsActivity screen, int count) throws Exception {
        RecyclerView pictures = screen.findViewById(R.id.body_check_image_recycler);
        click(pictures.getChildAt(0).findViewById(R.id.body_measure_pic));
        Intent album = startedScreen(screen, EasyPhotosActivity.class);
        ArrayList<Photo> picked = new ArrayList<>();
        // Each picture gets its own temporary file, so each one is a separate upload.
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("front", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
            picked.add(new Photo(Uri.fromFile(photo), photo.getAbsolutePath(), 0));
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        // One upload call per picture.
        waitForCall("upapfile_postImgFile", count);
        // The grid shows each picture plus an add cell, but never more than 9 cells: 3 pictures
        // give 4 cells, while 8 or 9 give 9.
        waitFor(count + " pictures", () -> pictures.getChildCount() == Math.min(count + 1, 9));
        return pictures;
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
