/*
 * Builds a poster on the backend directly with activity_activityPoster and opens
 * PostersPreviewActivity on the returned url through previewOf. Saving must write exactly one file
 * into DCIM/Camera on external storage, sharing must show a popup offering "微信好友", and the toolbar
 * menu must finish the screen and go back to the campaign list chosen by the flag extra. Flag "0"
 * leads to SecondsKillActivity and flag "1" to HolidayCustomActivity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday.HolidayCustomActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Previewing a made poster: saving it, sharing it, and going back to the campaign list. */
public class PostersPreviewActivityTest extends PostersTestSupport {

    @Test
    public void thePosterIsSavedSharedAndDoneGoesBackToItsCampaignList() throws Exception {
        String token = loginAsOwner();
        allowCameraAndStorage();
        JsonObject template = template("限时秒杀", "2", "10", "201908263");
        JsonObject pdata = new JsonObject();
        pdata.addProperty("mb_id", text(template, "id"));
        pdata.addProperty("name", "月卡秒杀");
        // The response's tdata is the poster's url, which the preview is launched on.
        String url = post(token, "activity_activityPoster", pdata).get("tdata").getAsString();
        PostersPreviewActivity screen = launch(PostersPreviewActivity.class, previewOf(url, "2", "0"));

        click(screen.findViewById(R.id.posters_preview_save));
        waitFor("the poster to be saved", () -> "保存海报成功".equals(lastToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").listFiles();
        // The null check covers a folder that was never created; the length of exactly 1 shows a
        // single save wrote a single file.
        assertTrue(saved != null && saved.length == 1);
        click(screen.findViewById(R.id.posters_preview_share));
        assertNotNull(withText(popup(), "微信好友"));

        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent back = startedScreen(screen, SecondsKillActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings the campaign list back to the top and removes the screens
        // above it instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());

        // The same poster with flag "1" must return to the holiday campaign list instead.
        PostersPreviewActivity holiday = launch(PostersPreviewActivity.class, previewOf(url, "2", "1"));
        click(holiday.findViewById(R.id.toolbar_general_menu));
        assertEquals(HolidayCustomActivity.class.getName(),
                startedScreen(holiday, HolidayCustomActivity.class).getComponent().getClassName());
    }

    private static Intent previewOf(String url, String type, String flag) {
        return new Intent(RuntimeEnvironment.getApplication(), PostersPreviewActivity.class)
                .putExtra("posterUri", url).putExtra("type", type).putExtra("flag", flag);
    }
}
