/*
 * Checks the head-image path of the member form: it opens the album from the image's popup, hands
 * back a picked photo, passes the photo through the cropper and waits for the app to upload the
 * cropped file.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.example.administrator.yiqilianyogaapplication.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The member and visitor form opened from a visitor's page. */
public class AddMemberActivityTest extends MembersTestSupport {

    @Test
    public void aHeadImagePickedFromTheAlbumIsCroppedAndUploaded() throws Exception {
        loginAsOwner();
        // Storage read and write are granted before the screen opens, so no permission request
        // stands between the popup and the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AddMemberActivity screen = launch(AddMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtra("From", "Member"));
        tap(screen.findViewById(R.id.iv_shop));
        clickInPopup("打开相册");
        // A real 40 by 40 JPEG is written to the cache, so the picked photo points to a file that
        // exists on disk for the cropper and the upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), 0));
        // The photo list goes back under EasyPhotos.RESULT_PHOTOS, the key that library uses for
        // its picked photos.
        answer(screen, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        Intent crop = next(screen);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Both URIs in the crop result point to the file written above, so the upload sends that
        // JPEG.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file))));
        waitForCall("upapfile_postImgFile", 1);
    }
}
