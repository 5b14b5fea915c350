/*
 * Tests the video-course editor against the Backend: uploading a transcoded file, saving with pay
 * cards and a column, editing, deleting and price checks. transcoded calls the screen's private
 * getUploadCertificate by reflection with a file path, entering the flow where a transcoded file
 * is handed on. The resources label or a toast then shows whether the upload worked. Existing
 * videos are opened through openEditor, and saves are sent as video_addVideo for new videos and
 * video_editVideo for existing ones.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AddNewAndEditorVideoCourseActivityTest extends MediaTestSupport {

    private static AddNewAndEditorVideoCourseActivity openEditor(JsonObject video) {
        // The seeded row is turned into the bean through GsonUtil; the editor extra selects edit
        // mode.
        VideoCourseBean.TdataBean bean = GsonUtil.getBeanFromJson(video.toString(), VideoCourseBean.TdataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewAndEditorVideoCourseActivity.class)
                .putExtra("editor", true).putExtra("editorBean", bean);
        return launch(AddNewAndEditorVideoCourseActivity.class, intent);
    }

    /** Hands the screen's upload step a transcoded file, as the transcoder does when it finishes. */
    private static void transcoded(AddNewAndEditorVideoCourseActivity screen, File file) throws Exception {
        // The lookup needs the signature to stay (String, String, String); it is called with
        // lesson.mp4, lesson and the file's absolute path.
        Method upload = AddNewAndEditorVideoCourseActivity.class.getDeclaredMethod("getUploadCertificate", String.class, String.class, String.class);
        upload.setAccessible(true);
        upload.invoke(screen, "lesson.mp4", "lesson", file.getAbsolutePath());
    }

    @Test
    public void anUploadedVideoIsSavedWithItsColumnAndPaymentCards() throws Exception {
        loginAsOwner();
        JsonObject column = column("入门专栏", "10");
        JsonObject card = cardType("十次卡", "1", "300");
        AddNewAndEditorVideoCourseActivity screen = launch(AddNewAndEditorVideoCourseActivity.class);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.mp4");
        // Any bytes serve, since the test only checks that the uploaded content is played back
        // unchanged.
        byte[] bytes = "not really a film, but bytes to keep".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        transcoded(screen, file);
        TextView resources = screen.findViewById(R.id.add_video_course_resources);
        // The upload is asynchronous; success shows as 上传成功 on the resources label.
        waitFor("the upload", () -> "上传成功".equals(resources.getText().toString()));

        type(screen.findViewById(R.id.add_video_course_name), "站姿基础");
        uploadPicture(screen, screen.findViewById(R.id.add_video_course_illustration));
        click(screen.findViewById(R.id.add_video_course_buy_member));
        click(screen.findViewById(R.id.add_video_course_member_price_charge));
        type(screen.findViewById(R.id.add_video_course_member_price), "19.9");
        click(screen.findViewById(R.id.add_video_course_pay_type));
        // The pay-type answer picks payment 0,1 with a 2-use limit for the seeded card, and the
        // label renders it as 微信,次数卡.
        answer(screen, ColumnPayTypeActivity.class, new Intent().putExtra("payment", "0,1").putExtra("existCard", true)
                .putExtra("videos", "[{\"card_id\":\"" + text(card, "id") + "\",\"piont\":\"2\",\"card_type\":\"1\"}]"));
        assertEquals("微信,次数卡", ((TextView) screen.findViewById(R.id.add_video_course_pay_type)).getText().toString());
        click(screen.findViewById(R.id.add_video_course_column));
        answer(screen, ChooseColumnActivity.class, new Intent().putExtra("columnId", text(column, "id")));
        click(screen.findViewById(R.id.add_video_course_describe));
        answer(screen, VideoCourseDescribeActivity.class, new Intent().putExtra("desc", "从站姿开始"));
        click(screen.findViewById(R.id.add_video_course_save));

        waitForCall("video_addVideo", 1);
        waitFor("the screen to close", screen::isFinishing);
        JsonObject stored = Backend.store().table("videos").rows().get(0);
        JsonObject upload = Backend.store().table("vod_uploads").rows().get(0);
        assertEquals("站姿基础", text(stored, "name"));
        assertEquals("10", text(stored, "usrlimit"));
        assertEquals("19.9", text(stored, "hprice"));
        // The video's scode holds the id of the vod_uploads row the upload created.
        assertEquals(text(upload, "id"), text(stored, "scode"));
        // Fetching the stored url must return exactly the bytes written, so the file itself was
        // uploaded and is served back.
        try (okhttp3.Response played = new OkHttpClient().newCall(new Request.Builder().url(text(stored, "url")).build()).execute()) {
            assertArrayEquals(bytes, played.body().bytes());
        }
        JsonObject link = Backend.store().table("column_videos").rows().get(0);
        assertEquals(text(column, "id"), text(link, "column_id"));
        assertEquals(text(stored, "id"), text(link, "video_id"));
        JsonObject limit = Backend.store().table("card_limits").rows().get(0);
        // The single card limit is stored with type 0, the seeded card's id and piont 2.
        assertEquals("0", text(limit, "type"));
        assertEquals(text(card, "id"), text(limit, "card_id"));
        assertEquals("2", text(limit, "piont"));
    }

    @Test
    public void aPickedVideoThatCannotBeTranscodedIsNotUploaded() throws Exception {
        loginAsOwner();
        AddNewAndEditorVideoCourseActivity screen = launch(AddNewAndEditorVideoCourseActivity.class);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "raw.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        click(screen.findViewById(R.id.add_video_course_resources));
        ArrayList<Photo> videos = new ArrayList<>();
        // The picked video is 95000 ms long, shown as 01:35 (95 s = 1 min 35 s), even though its
        // three bytes fail transcoding.
        videos.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), 95000));
        answer(screen, com.huantansheng.easyphotos.ui.EasyPhotosActivity.class,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, videos));
        waitFor("the transcoding to fail", () -> "转码失败".equals(lastToast()));
        assertEquals("01:35", ((TextView) screen.findViewById(R.id.add_video_course_duration)).getText().toString());
        click(screen.findViewById(R.id.add_video_course_save));
        type(screen.findViewById(R.id.add_video_course_name), "站姿基础");
        // Only this second save, with a name typed, is checked: it is refused because no video was
        // uploaded.
        click(screen.findViewById(R.id.add_video_course_save));
        assertEquals("请上传视频资源", lastToast());
        // settle lets pending work run, so a late upload would show up as a vod_uploads row; none
        // must.
        settle();
        assertEquals(0, Backend.store().table("vod_uploads").size());
    }

    @Test
    public void editingAVideoKeepsItsUploadAndChangesWhatWasTyped() throws Exception {
        loginAsOwner();
        JsonObject video = video("站姿基础", "10", "19.9", "0");
        JsonObject column = column("入门专栏", "10", video);
        AddNewAndEditorVideoCourseActivity screen = openEditor(video);
        TextView columns = screen.findViewById(R.id.add_video_course_column);
        // The column count loads asynchronously, so the test waits for 已加入1个专栏 before editing.
        waitFor("its columns", () -> "已加入1个专栏".equals(columns.getText().toString()));
        type(screen.findViewById(R.id.add_video_course_name), "站姿精讲");
        type(screen.findViewById(R.id.add_video_course_member_price), "29.9");
        click(screen.findViewById(R.id.add_video_course_save));

        waitForCall("video_editVideo", 1);
        waitFor("the screen to close", screen::isFinishing);
        JsonObject stored = row("videos", text(video, "id"));
        assertEquals("站姿精讲", text(stored, "name"));
        assertEquals("29.9", text(stored, "hprice"));
        // Editing leaves the upload untouched: scode and url stay as seeded.
        assertEquals(text(video, "scode"), text(stored, "scode"));
        assertEquals(text(video, "url"), text(stored, "url"));
        assertEquals(text(column, "id"), text(Backend.store().table("column_videos").rows().get(0), "column_id"));
    }

    @Test
    public void aBoughtVideoIsDeletedOnlyAfterTheSecondConfirmation() throws Exception {
        loginAsOwner();
        JsonObject video = video("站姿基础", "10", "19.9", "0");
        // One WeChat order exists for the video, so the second dialog reports 1 order and 0
        // columns.
        wxOrder("video", video, "张三", "19.9", "1");
        AddNewAndEditorVideoCourseActivity screen = openEditor(video);
        click(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup(R.id.centre_confirm);
        waitForPopup("该视频已有1个订单,已加入0个专栏,确定删除吗?");
        // After the first confirmation the row still exists; only the second one deletes it.
        assertTrue(row("videos", text(video, "id")) != null);
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(null, row("videos", text(video, "id")));
    }

    @Test
    public void aChargedPriceMustBeAboveZero() throws Exception {
        loginAsOwner();
        JsonObject video = video("站姿基础", "10", "19.9", "0");
        AddNewAndEditorVideoCourseActivity screen = openEditor(video);
        // A charged price of 0 is refused; switching to free then saves with hprice 0.
        type(screen.findViewById(R.id.add_video_course_member_price), "0");
        click(screen.findViewById(R.id.add_video_course_save));
        assertEquals("会员售价须大于零", lastToast());
        click(screen.findViewById(R.id.add_video_course_member_price_free));
        click(screen.findViewById(R.id.add_video_course_save));
        waitForCall("video_editVideo", 1);
        waitFor("saved free", () -> "0".equals(text(row("videos", text(video, "id")), "hprice")));
    }

    @Test
    public void aVideoWhoseUploadFailedIsNotSaved() throws Exception {
        loginAsOwner();
        AddNewAndEditorVideoCourseActivity screen = launch(AddNewAndEditorVideoCourseActivity.class);
        // The file was never written, so the upload fails with a toast.
        transcoded(screen, new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4"));
        waitFor("the upload to fail", () -> "上传失败,请重新上传".equals(lastToast()));
        type(screen.findViewById(R.id.add_video_course_name), "站姿基础");
        click(screen.findViewById(R.id.add_video_course_save));
        // After a failed upload the video has no resource, so the save is refused.
        assertEquals("请上传视频资源", lastToast());
    }

    @Test
    public void aChargedMemberVideosPriceCanBeTypedOver() throws Exception {
        loginAsOwner();
        AddNewAndEditorVideoCourseActivity screen = openEditor(video("站姿基础", "10", "19.9", "0"));
        // In the editor the charged member price field stays enabled for typing.
        assertTrue(screen.findViewById(R.id.add_video_course_member_price).isEnabled());
    }
}
