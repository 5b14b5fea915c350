/*
 * A poster is made through a direct backend call, and its returned address is handed to the show
 * screen. Tapping the toolbar menu saves the picture to the camera album and waits for the success
 * toast. The test then checks that exactly one decodable JPEG landed there and that the save
 * button opens a sharing popup.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Showing a made poster: saving it to the album and sharing it. */
public class PostersShowActivityTest extends PostersTestSupport {

    @Test
    public void theMadePosterIsSavedToTheAlbumAndOffersSharing() throws Exception {
        String token = loginAsOwner();
        allowCameraAndStorage();
        JsonObject template = model(posterClass("放假通知", "2", 1), "春节放假", "0");
        JsonObject pdata = new JsonObject();
        pdata.addProperty("mb_id", text(template, "id"));
        pdata.addProperty("title", "亲爱的伽人们");
        pdata.addProperty("content", "春节休馆七天");
        // The reply's tdata is the poster's address, passed on as postersUri.
        String url = post(token, "activity_createNewPoster", pdata).get("tdata").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostersShowActivity.class).putExtra("postersUri", url);
        PostersShowActivity screen = launch(PostersShowActivity.class, intent);
        assertEquals("海报预览", shown(screen, R.id.toolbar_general_title));

        click(screen.findViewById(R.id.toolbar_general_menu));
        waitFor("the poster to be saved", () -> "保存海报成功".equals(lastToast()));
        File album = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        File[] saved = album.listFiles();
        // Exactly one file must be in the album, and its name must end with "_IMG.jpg".
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith("_IMG.jpg"));
        assertNotNull("the poster is a picture", BitmapFactory.decodeFile(saved[0].getAbsolutePath()));

        // Despite its id, this view opens a popup offering 微信好友.
        click(screen.findViewById(R.id.poster_show_save));
        assertNotNull(withText(popup(), "微信好友"));
    }
}
