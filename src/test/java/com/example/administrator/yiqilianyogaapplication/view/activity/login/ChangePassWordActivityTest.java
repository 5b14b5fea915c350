/*
 * These tests drive the screen for changing a password with a texted code. Each one opens it with
 * a "loginType" extra. For type "1" the test types the phone itself; type "2" is opened after
 * logging in. Each test then asks for a code with requestCode before fill, so that
 * Backend.smsCode(PHONE) already holds the code that was sent. After tapping the button, the tests
 * check the toasts, the admin_restPasswd requests the backend recorded, and a direct login through
 * logIn.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Changing the password with a code sent to the phone (forgotten at login, or from the settings). */
public class ChangePassWordActivityTest extends StartTestSupport {

    @Test
    public void forgottenPasswordIsReplacedWithTheCodeSent() throws Exception {
        newToken();
        // With "1" the phone field starts empty and the test types it in, unlike the settings case
        // below.
        ChangePassWordActivity screen = open("1");
        screen.<EditText>findViewById(R.id.change_pwd_phone).setText(PHONE);
        requestCode(screen);
        // The code typed is the one the backend issued for PHONE, which requestCode has already
        // waited to exist.
        fill(screen, Backend.smsCode(PHONE), "newpass1", "newpass1");
        tap(screen.findViewById(R.id.btn_login));
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // The first recorded admin_restPasswd request must carry the new password under
        // "newpasswd".
        JsonObject request = Backend.received("admin_restPasswd").get(0);
        assertEquals("newpass1", request.get("newpasswd").getAsString());
        // Against the backend itself, the old password must now get 111 and the new one 200.
        assertEquals(111, logIn("123456"));
        assertEquals(200, logIn("newpass1"));
    }

    @Test
    public void fromTheSettingsThePhoneIsTheAccountsAndTheNewPasswordIsKept() throws Exception {
        loginAs(PHONE, PASSWORD);
        // Opened with "2" after loginAs, the phone field comes filled with the account's phone and
        // cannot be edited.
        ChangePassWordActivity screen = open("2");
        EditText phone = screen.findViewById(R.id.change_pwd_phone);
        assertEquals(PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());
        requestCode(screen);
        fill(screen, Backend.smsCode(PHONE), "newpass2", "newpass2");
        tap(screen.findViewById(R.id.btn_login));
        waitForToast("修改成功");
        // The password kept through FileUtil must follow the change.
        assertEquals("newpass2", FileUtil.getPass(screen));
    }

    @Test
    public void wrongCodeOrMismatchChangesNothing() throws Exception {
        newToken();
        ChangePassWordActivity screen = open("1");
        screen.<EditText>findViewById(R.id.change_pwd_phone).setText(PHONE);
        requestCode(screen);
        // The code is right but the confirmation differs ("newpass1" against "newpass9").
        fill(screen, Backend.smsCode(PHONE), "newpass1", "newpass9");
        tap(screen.findViewById(R.id.btn_login));
        // The toast is read at once, without waiting, and no admin_restPasswd request was
        // recorded, so the mismatch is caught on the screen itself.
        assertEquals("两次密码输入不一致", toast());
        assertTrue(Backend.received("admin_restPasswd").isEmpty());

        // Picks a code that differs from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000". For example, a sent code of "4821" gives "0000".
        String wrong = "0000".equals(Backend.smsCode(PHONE)) ? "1111" : "0000";
        fill(screen, wrong, "newpass1", "newpass1");
        tap(screen.findViewById(R.id.btn_login));
        // The wrong code is refused with a toast that arrives later, the screen stays open, and
        // the old PASSWORD still logs in with 200.
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals(200, logIn(PASSWORD));
    }

    private static ChangePassWordActivity open(String loginType) {
        // The loginType is passed as a string extra.
        return launch(ChangePassWordActivity.class,
                new Intent(context(), ChangePassWordActivity.class).putExtra("loginType", loginType));
    }

    private static void requestCode(ChangePassWordActivity screen) {
        // The wait ends only when the backend holds a code for PHONE and the sent toast is
        // showing, so a later smsCode read is never null.
        tap(screen.findViewById(R.id.change_pwd_getcode));
        waitFor("the code", () -> Backend.smsCode(PHONE) != null && "验证码已发送".equals(toast()));
    }

    private static void fill(ChangePassWordActivity screen, String code, String password, String again) {
        // Each call overwrites all three fields, which lets one screen be refilled for the second
        // attempt.
        screen.<EditText>findViewById(R.id.change_pwd_code).setText(code);
        screen.<EditText>findViewById(R.id.change_pwd_pass).setText(password);
        screen.<EditText>findViewById(R.id.change_pwd_pass_confirm).setText(again);
    }

    /** The code admin_selectLogin answers for the seed account with this password. */
    private static int logIn(String password) throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("username", PHONE);
        account.addProperty("passwd", password);
        // Each call takes a fresh token from GET_TOKEN, posted with no token, then posts username
        // and passwd to admin_selectLogin with it, and returns the reply's "code".
        return post(post(null, "GET_TOKEN", null).get("_token").getAsString(), "admin_selectLogin", account).get("code").getAsInt();
    }
}
