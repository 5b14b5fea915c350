/*
 * Checks the venue's WeChat booking screen: the booking link built for venue 1, and saving the
 * mini-program code picture on a long press. The picture is first uploaded through the upload
 * endpoint, and its URL is stored as the venue's Qrcodeaddress, so the screen loads a real file.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Base64;

/** The WeChat booking link of the venue (约课设置). */
public class AppointmentCourseSettingActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    @Test
    public void theVenuesBookingLinkIsShown() {
        AppointmentCourseSettingActivity screen = launch(AppointmentCourseSettingActivity.class);
        waitFor("the link", () -> !shown(screen, R.id.yuke_setting_link).isEmpty());
        // The link is the backend base URL plus the booking path with ven_id 1.
        assertEquals(Backend.baseUrl() + "wx/yueke?ven_id=1", shown(screen, R.id.yuke_setting_link));
    }

    @Test
    public void savingTheMiniProgramCodeNamesItsFolder() throws Exception {
        // Storage permissions are granted up front so the long-press save is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        JsonObject image = new JsonObject();
        // The upload takes a base64 payload after a type prefix; three bytes are enough for a file
        // to exist.
        image.addProperty("bimage", "base64/image/JPEG," + Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
        String token = MainApplication.getTOKEN(RuntimeEnvironment.getApplication());
        row("venues", VENUE).addProperty("Qrcodeaddress", post(token, "upapfile_postImgFile", image)
                .getAsJsonObject("tdata").get("imgUrl").getAsString());
        AppointmentCourseSettingActivity screen = launch(AppointmentCourseSettingActivity.class);
        waitFor("the link", () -> !shown(screen, R.id.yuke_setting_link).isEmpty());
        longPress(screen.findViewById(R.id.small_program_pic));
        // The toast must name the DCIM/Camera folder under external storage.
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        waitFor("the saved code", () -> ("成功保存到" + camera + "文件夹").equals(lastToast()));
    }
}
