/*
 * Drives the login form against the test backend. The screen fetches a token first, then the login
 * button posts admin_selectLogin with the typed phone and password. Success opens ChooseActivity
 * with isLogin true, finishes login, and saves the account through FileUtil and SPStaticUtils.
 * Failures raise a toast and keep the form open. Before anything is sent, the form checks the
 * agreement box, the password length and the phone. Recreating the activity must leave exactly one
 * form in its container.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.Backend;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Login (LoginActivity with LoginFragment). */
public class LoginActivityTest extends StartTestSupport {

    @Test
    public void rightPasswordOpensVenueChoiceAndRemembersAccount() {
        LoginActivity login = openLogin();
        logIn(login, PHONE, PASSWORD);
        Intent choose = waitForScreen(login, ChooseActivity.class);
        assertTrue(choose.getBooleanExtra("isLogin", false));
        assertTrue(login.isFinishing());
        // The password is posted exactly as typed.
        assertEquals(PASSWORD, Backend.received("admin_selectLogin").get(0).get("passwd").getAsString());
        assertEquals(PHONE, FileUtil.getName(login));
        assertEquals(PASSWORD, FileUtil.getPass(login));
        assertEquals(PHONE, SPStaticUtils.getString("loginName"));
        // One jiguang_register call follows a successful login.
        waitForCall("jiguang_register", 1);
    }

    @Test
    public void wrongPasswordShowsMessageAndStays() {
        LoginActivity login = openLogin();
        logIn(login, PHONE, "wrongpass");
        waitForToast("用户账号或密码有误");
        assertFalse(hasStarted(login, ChooseActivity.class));
        assertFalse(login.isFinishing());
        // A failed login leaves no saved password.
        assertEquals("", FileUtil.getPass(login));
    }

    @Test
    public void staffWhoLeftAreToldAndStay() {
        addStaff("13900000001", "654321").addProperty("status", "0");
        LoginActivity login = openLogin();
        logIn(login, "13900000001", "654321");
        waitForToast("该账号员工已离职");
        assertFalse(hasStarted(login, ChooseActivity.class));
        assertFalse(login.isFinishing());
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() {
        LoginActivity login = openLogin();
        login.<EditText>findViewById(R.id.et_mobil).setText(PHONE);
        login.<EditText>findViewById(R.id.et_pass).setText(PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        // The checks run in order: the agreement box, then a password of 6 to 21 characters, then
        // a non-empty phone. A five-character password is rejected and the field is cleared.
        assertEquals("请阅读并同意用户协议和隐私协议", toast());

        login.<CheckBox>findViewById(R.id.login_agreement_ck).setChecked(true);
        login.<EditText>findViewById(R.id.et_pass).setText("12345");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的密码,6-21位", toast());
        assertEquals("", login.<EditText>findViewById(R.id.et_pass).getText().toString());

        login.<EditText>findViewById(R.id.et_mobil).setText("");
        login.<EditText>findViewById(R.id.et_pass).setText(PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", toast());
        // None of the three rejected attempts reaches the backend.
        assertTrue(Backend.received("admin_selectLogin").isEmpty());
    }

    @Test
    public void savedAccountIsFilledIn() {
        FileUtil.saveToPre(context(), PHONE, PASSWORD);
        LoginActivity login = openLogin();
        assertEquals(PHONE, login.<EditText>findViewById(R.id.et_mobil).getText().toString());
        assertEquals(PASSWORD, login.<EditText>findViewById(R.id.et_pass).getText().toString());
        // The saved password is filled in masked.
        assertTrue(login.<EditText>findViewById(R.id.et_pass).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void turningTheScreenKeepsOneLoginForm() {
        // Built by hand rather than with launch, so the controller can recreate the activity, as a
        // screen turn would.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = controller.get();
        // fl_rep must still hold a single form after recreate, not two.
        assertEquals(1, login.<ViewGroup>findViewById(R.id.fl_rep).getChildCount());
        // Waits for a token on the recreated screen before logging in.
        waitFor("a token", () -> MainApplication.getTOKEN(login).length() > 1);
        logIn(login, PHONE, PASSWORD);
        waitForScreen(login, ChooseActivity.class);
    }

    /** Opens the login screen and waits for the token it fetches. */
    static LoginActivity openLogin() {
        LoginActivity login = launch(LoginActivity.class);
        // Ready only when the backend has received GET_TOKEN and the app holds a token longer than
        // one character.
        waitFor("a token", () -> !Backend.received("GET_TOKEN").isEmpty()
                && MainApplication.getTOKEN(login).length() > 1);
        return login;
    }

    static void logIn(LoginActivity login, String phone, String password) {
        login.<EditText>findViewById(R.id.et_mobil).setText(phone);
        login.<EditText>findViewById(R.id.et_pass).setText(password);
        // The agreement is accepted by clicking its label text, so the form's own click handling
        // ticks the box.
        click(login.getWindow().getDecorView(), "我已阅读并同意");
        tap(login.findViewById(R.id.btn_login));
    }
}
