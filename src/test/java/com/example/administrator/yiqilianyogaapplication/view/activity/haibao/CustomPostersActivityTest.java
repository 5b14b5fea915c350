/*
 * Takes CustomPostersActivity through the whole gift-picture path instead of a shortcut: save is
 * refused, the gift area asks for storage and camera permissions, sends ACTION_PICK to the album,
 * passes the picked file on to a crop intent and uploads the cropped result. The test answers each
 * outside step itself with Robolectric's ShadowActivity and content resolver, waits for one upload
 * call to reach the backend, then types the gift name and phone, saves and checks the saved poster
 * and the preview extras.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;

/** Making a custom poster: the campaign's texts and a gift picture from the phone's album, cropped. */
public class CustomPostersActivityTest extends PostersTestSupport {

    @Test
    public void aCustomPosterNeedsItsGiftPictureFromTheAlbum() throws Exception {
        loginAsOwner();
        JsonObject template = template("自定义", "2", "1", "11");
        JsonObject campaign = holidayCampaign();
        CustomPostersActivity screen = launch(CustomPostersActivity.class,
                editorIntent(CustomPostersActivity.class, template, bean(campaign, HolidyCustomBean.TdataBean.class), "2", "1", "2"));
        waitFor("the campaign", () -> "中秋秒杀".equals(shown(screen, R.id.custom_editor_poster_name)));
        assertEquals(View.GONE, screen.findViewById(R.id.custom_editor_poster_price_layout).getVisibility());
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请选择活动赠品配图", lastToast());

        click(screen.findViewById(R.id.custom_gifts_pic_layout));
        // Robolectric shows no permission dialog, so the answer is handed in directly with the
        // request code 200 and both permissions granted; only then is the album asked for.
        screen.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File photo = pictureFile("gift");
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Runs the pending main-thread work, so handling the album result gets as far as starting
        // the crop intent.
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Registers the photo's bytes for the crop's output Uri, so reading the cropped picture
        // yields real content to upload.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(cropped, new FileInputStream(photo));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Blocks until the backend has received exactly one upload call; settle then lets the
        // screen show the delete button for the new picture.
        waitForCall("upapfile_postImgFile", 1);
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.custom_iv_del_gifts).getVisibility());

        type(screen, R.id.custom_gifts_name_input_ed, "瑜伽垫一张");
        type(screen, R.id.custom_editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(screen);
        assertNotNull(poster);
        assertEquals("瑜伽垫一张", text(poster, "content"));
        // The image is the uploaded file's address under the backend's files path, not the local
        // file's Uri.
        assertTrue(text(poster, "image").startsWith(Backend.baseUrl() + "files/"));
        // mkid carries the id of the campaign bean handed in through the launch intent.
        assertEquals(text(campaign, "id"), text(poster, "mkid"));
        Intent preview = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("2", preview.getStringExtra("isCustom"));
    }
}
