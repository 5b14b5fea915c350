/*
 * Opens the preview screen with a course bean built from a seeded video and checks that it shows
 * the title, the introduction, the price after a ¥ sign and the browse count, all read from the
 * text of the whole window.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VideoPreviewActivityTest extends MediaTestSupport {

    @Test
    public void thePreviewShowsTheVideoAsBuyersSeeIt() throws Exception {
        loginAsOwner();
        JsonObject video = video("站姿基础", "1", "0", "9.9");
        VideoCourseBean.TdataBean bean = GsonUtil.getBeanFromJson(video.toString(), VideoCourseBean.TdataBean.class);
        VideoPreviewActivity screen = launch(VideoPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class).putExtra("videoBean", bean));
        // Gathers every text in the window, so the check does not depend on which view holds each
        // value.
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("站姿基础") && shown.contains("站姿基础的介绍") && shown.contains("¥9.9") && shown.contains("浏览 7"));
    }
}
