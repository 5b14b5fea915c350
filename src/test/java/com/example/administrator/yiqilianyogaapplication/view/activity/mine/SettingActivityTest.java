/*
 * Exercises the mine tab's settings screen against the local backend: the about, contact and
 * agreement pages, a password change by SMS code, logging out, cancelling the account, and the
 * version check with its download. Setup logs in as the owner, keeps the session token and stores
 * PHONE as the app's phone. opened() reads each screen the settings start by polling Robolectric's
 * next started activity. page() fetches a web page's body over OkHttp. The version tests write an
 * "app_version" setting into the store before the check is tapped.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import backend.Backend;
import backend.Store;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.WebShowActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.login.ChangePassWordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The mine tab's settings: pages about the app, the agreements, the password, logging out and cancelling the account. */
public class SettingActivityTest extends StudioTestSupport {

    /**
     * Holds the session token from loginAsOwner(). The logout test posts with it after logging
     * out, to show the backend refuses it.
     */
    private String token;

    @Before
    public void login() throws Exception {
        token = loginAsOwner();
        // The password screen shows this phone number, and the SMS code is read for it.
        MainApplication.setPhone(RuntimeEnvironment.getApplication(), PHONE);
    }

    private static Intent opened(SettingActivity screen) {
        // A one-element array lets the lambda keep the intent it found while polling.
        // Robolectric's getNextStartedActivity removes each intent it returns, so the found intent
        // has to be held rather than asked for again.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String page(String url) throws Exception {
        // try-with-resources closes the response. The body is read whole as one string.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aboutUsAndTheAgreementsOpenTheServersPages() throws Exception {
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.setting_about_peas);
        Intent about = opened(screen);
        assertEquals(WebShowActivity.class.getName(), about.getComponent().getClassName());
        // "From" carries the page title and "URL" the address the web screen loads.
        assertEquals("关于豌豆掌管", about.getStringExtra("From"));
        // The page served at that URL must contain 关于我们.
        assertTrue(page(about.getStringExtra("URL")).contains("关于我们"));

        click(screen, R.id.setting_contact_us);
        assertTrue(page(opened(screen).getStringExtra("URL")).contains("联系我们"));

        click(screen, R.id.setting_user_agreement);
        Intent agreement = opened(screen);
        assertEquals("用户协议", agreement.getStringExtra("From"));
        assertTrue(page(agreement.getStringExtra("URL")).contains("用户协议"));
        click(screen, R.id.setting_privacy_agreement);
        assertEquals("隐私协议", opened(screen).getStringExtra("From"));
    }

    @Test
    public void changingThePasswordWithTheCodeSentToThePhone() {
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.setting_change_password);
        // The change-password intent is launched directly, with the extras the settings screen put
        // on it.
        Intent change = shadowOf(settings).getNextStartedActivity();
        ChangePassWordActivity screen = launch(ChangePassWordActivity.class, change);
        assertEquals(PHONE, shown(screen, R.id.change_pwd_phone));

        click(screen, R.id.change_pwd_getcode);
        waitFor("the code to be sent", () -> "验证码已发送".equals(lastToast()));
        // Backend.smsCode gives the code the backend sent to PHONE.
        type(screen, R.id.change_pwd_code, Backend.smsCode(PHONE));
        type(screen, R.id.change_pwd_pass, PASSWORD);
        // This first try reuses the current PASSWORD, so it must be refused with 密码不能与之前一致.
        type(screen, R.id.change_pwd_pass_confirm, PASSWORD);
        click(screen, R.id.btn_login);
        waitFor("the refusal", () -> "密码不能与之前一致".equals(lastToast()));

        type(screen, R.id.change_pwd_pass, "newpass88");
        type(screen, R.id.change_pwd_pass_confirm, "newpass88");
        click(screen, R.id.btn_login);
        waitFor("the screen to close", screen::isFinishing);
        // Row 1 of "admins" is the owner, and it must now hold the new password.
        assertEquals("newpass88", text(row("admins", "1"), "passwd"));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() throws Exception {
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.btn_loginout);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the stored token to "". The old token then gets "NO-TOKEN" from the
        // backend.
        assertEquals("", MainApplication.getTOKEN(screen));
        assertEquals("NO-TOKEN", post(token, "venue_getGroupLockerList", new JsonObject()).get("code").getAsString());
    }

    @Test
    public void cancellingTheAccountDeletesIt() throws Exception {
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.cancellation_account);
        // 确定 takes a tap only once its ten-second countdown has run.
        waitFor("the countdown", () -> popup().findViewById(R.id.confirm).isEnabled());
        clickInPopup(R.id.confirm);
        waitFor("the screen to close", screen::isFinishing);
        // After cancelling, no "admins" row keeps this phone as its username.
        assertEquals(0, Backend.store().table("admins").where("username", PHONE).size());

        // A fresh token from GET_TOKEN, taken without logging in, is used to try logging in again
        // with the deleted account. That login must answer code 111.
        String fresh = post(null, "GET_TOKEN", null).get("_token").getAsString();
        JsonObject account = new JsonObject();
        account.addProperty("username", PHONE);
        account.addProperty("passwd", PASSWORD);
        assertEquals(111, post(fresh, "admin_selectLogin", account).get("code").getAsInt());
    }

    /** Stores this newer version on the server, to be downloaded from its files. */
    private static void offerNewerVersion(String newversion) {
        // The download URL points at files/app.apk on the local backend. The setting is stored
        // under Store.GLOBAL, with "enforce" set to "0".
        JsonObject version = new JsonObject();
        version.addProperty("newversion", newversion);
        version.addProperty("content", "修复了已知问题");
        version.addProperty("downloadurl", Backend.baseUrl() + "files/app.apk");
        version.addProperty("enforce", "0");
        Backend.store().setSetting(Store.GLOBAL, "app_version", version);
    }

    @Test
    public void theVersionCheckTellsOfANewerVersion() {
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.setting_detect_new_version);
        // Before any version is stored, the check reports 当前为最新版本. Once 3.40 is offered, the same
        // tap shows the update popup with the version's content text.
        waitFor("the answer", () -> "当前为最新版本".equals(lastToast()));

        offerNewerVersion("3.40");
        click(screen, R.id.setting_detect_new_version);
        waitFor("the update popup", () -> popupShows("修复了已知问题"));
    }

    @Test
    public void theVersionCheckTellsOfANewerThreePartVersion() {
        // Here the version is offered before launch, and a three-part string such as 3.31.1 must
        // also count as newer.
        offerNewerVersion("3.31.1");
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.setting_detect_new_version);
        waitFor("the update popup", () -> popupShows("修复了已知问题"));
    }

    @Test
    public void aFailedUpdateDownloadClosesItsProgress() {
        // The storage permissions are granted first, so tapping 立即更新 reaches the download step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        offerNewerVersion("3.40");
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.setting_detect_new_version);
        waitFor("the update popup", () -> popupShows("修复了已知问题"));
        clickInPopup("立即更新");
        // The download fails; the failure toast must show, and after it the progress popup must
        // close.
        waitFor("the failure", () -> "下载失败,请重新下载".equals(lastToast()));
        waitFor("the progress to close", () -> !popupShows("正在下载更新"));
    }
}
