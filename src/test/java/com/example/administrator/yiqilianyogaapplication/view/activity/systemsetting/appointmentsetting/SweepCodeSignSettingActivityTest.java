/*
 * Drives the scan-code sign-in setting from the booking-settings menu through to save. It then
 * checks the result twice: in the venue's stored scanQrcode setting, and in what the QR-code sign
 * endpoint returns for the owner's token. The screen must show its stored values before the edits
 * are typed, and the save must finish before anything is read back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.SettingsTestSupport;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Test;

/** Scan-code sign-in: whether members may sign in by the venue's QR code, and when. */
public class SweepCodeSignSettingActivityTest extends SettingsTestSupport {

    @Test
    public void signInWindowIsSavedAndUsedByTheVenuesQrCode() throws Exception {
        String token = loginAsOwner();
        AboutBeforehandSettingMainActivity menu = launch(AboutBeforehandSettingMainActivity.class);
        click(menu, R.id.sweep_code_sign_setting_setting);
        SweepCodeSignSettingActivity sweep = openStarted(menu, SweepCodeSignSettingActivity.class);
        // The stored window of 30 showing up marks the end of loading, so the values typed next
        // are not replaced by the loaded ones.
        waitFor("the stored settings", () -> "30".equals(text(sweep, R.id.sweep_code_sign_setting_signbefor)));

        type(sweep, R.id.sweep_code_sign_setting_signbefor, "15");
        // Leaving the after-window empty checks that a blank field is saved as 0.
        type(sweep, R.id.sweep_code_sign_setting_signafter, "");
        // Save is found by its label: any TextView sitting directly inside the TitleBar and
        // reading 保存 is tapped.
        for (TextView view : all(sweep.getWindow().getDecorView(), TextView.class)) {
            if (view.getParent() instanceof TitleBar && "保存".contentEquals(view.getText())) {
                tap(view);
            }
        }
        waitFor("the screen to close", sweep::isFinishing);
        assertEquals("15", setting("scanQrcode").get("signbefor").getAsString());
        assertEquals("0", setting("scanQrcode").get("signafter").getAsString());

        // The sign endpoint's tdata carries the same window, as btime 15 and ftime 0, so the saved
        // setting reaches the venue's code.
        String qrCode = GsonUtil.getJsonFromKey(post(token, "index_qrcodeSign", new JsonObject()).toString(), "tdata");
        assertEquals("15", GsonUtil.getJsonFromKey(qrCode, "btime"));
        assertEquals("0", GsonUtil.getJsonFromKey(qrCode, "ftime"));
    }
}
