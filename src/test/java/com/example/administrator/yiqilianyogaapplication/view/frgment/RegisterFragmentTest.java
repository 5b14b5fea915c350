/*
 * Drives the registration form reached from the login screen against the in-process Backend fake,
 * and checks both what the UI shows and what ends up in the backend store. Each test launches
 * LoginActivity and opens the form through openRegister, which waits for the token call before
 * tapping. requestCode and fill then supply a phone, an SMS code and the form fields before
 * register is tapped. Success is judged by the admins, brands and venues tables and the locally
 * kept password. Refusals are judged by toasts and by the store staying as it was. PHONE from
 * StartTestSupport is an account the seed already holds.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Registration (RegisterFragment, opened from the login screen). */
public class RegisterFragmentTest extends StartTestSupport {

    /**
     * A number with no admin in the store, so registering it creates new rows, unlike PHONE.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void codeFromSmsRegistersANewBrandOnTrialAndOpensVenueChoice() {
        LoginActivity login = launch(LoginActivity.class);
        View form = openRegister(login);
        requestCode(form, NEW_PHONE);
        assertEquals("验证码已发送", toast());
        TextView getCode = form.findViewById(R.id.register_getcode);
        // The code button switches to the 60-second countdown as soon as the code is sent.
        assertEquals("60秒后重新获取", getCode.getText().toString());

        // Backend.smsCode reads the code the fake issued for this number, so the test types the
        // real code.
        fill(form, Backend.smsCode(NEW_PHONE), "secret88");
        tap(form.findViewById(R.id.btn_register));
        waitForScreen(login, ChooseActivity.class);

        JsonObject admin = Backend.store().table("admins").first("username", NEW_PHONE);
        assertEquals("secret88", admin.get("passwd").getAsString());
        assertEquals("1", admin.get("admintype").getAsString());
        JsonObject brand = Backend.store().table("brands").get(admin.get("brand_id").getAsString());
        assertEquals("晨光瑜伽", brand.get("bname").getAsString());
        // The brand's etime must equal today plus 365 days as yyyy-MM-dd, so a new brand starts on
        // a one-year trial.
        String trialEnd = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)));
        assertEquals(trialEnd, brand.get("etime").getAsString());
        assertNotNull(Backend.store().table("venues").first("venuename", "晨光瑜伽"));
        // FileUtil.getPass shows the typed password was also stored on the device.
        assertEquals("secret88", FileUtil.getPass(login));
        // Null here shows the fake drops a code once registration has used it.
        assertNull("a code is used once", Backend.smsCode(NEW_PHONE));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        View form = openRegister(login);
        requestCode(form, NEW_PHONE);
        // Picks a code that surely differs from the one issued: if the fake issued 0000, 1111 is
        // typed instead.
        String wrong = "0000".equals(Backend.smsCode(NEW_PHONE)) ? "1111" : "0000";
        fill(form, wrong, "secret88");
        tap(form.findViewById(R.id.btn_register));
        waitForToast("验证码错误");
        assertNull(Backend.store().table("admins").first("username", NEW_PHONE));
    }

    @Test
    public void registeredPhoneIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        View form = openRegister(login);
        requestCode(form, PHONE);
        fill(form, Backend.smsCode(PHONE), "secret88");
        tap(form.findViewById(R.id.btn_register));
        waitForToast("账号已注册");
        // Row counts prove no second admin and no extra brand were written; the seed holds one
        // brand.
        assertEquals(1, Backend.store().table("admins").where("username", PHONE).size());
        assertEquals(1, Backend.store().table("brands").size());
    }

    @Test
    public void formIsCheckedBeforeRegistering() {
        LoginActivity login = launch(LoginActivity.class);
        View form = openRegister(login);
        // Phone and password are set without agreement or code, so successive taps trip the checks
        // in order: agreement, then empty code, then password length.
        form.<EditText>findViewById(R.id.et_mobil).setText(NEW_PHONE);
        form.<EditText>findViewById(R.id.et_pass).setText("secret88");
        tap(form.findViewById(R.id.btn_register));
        assertEquals("请阅读并同意用户协议和隐私协议", toast());
        form.<CheckBox>findViewById(R.id.cb_agree).setChecked(true);
        tap(form.findViewById(R.id.btn_register));
        assertEquals("验证码不能为空", toast());
        form.<EditText>findViewById(R.id.et_code).setText("1234");
        // "short" has five characters, below the 6-21 range the toast names.
        form.<EditText>findViewById(R.id.et_pass).setText("short");
        tap(form.findViewById(R.id.btn_register));
        assertEquals("请输入正确的密码,6-21位", toast());
        // No admin_regUser request reached the fake, so all three refusals happened inside the
        // app.
        assertTrue(Backend.received("admin_regUser").isEmpty());
    }

    /** Taps "register" on the login screen and returns the registration form. */
    private static View openRegister(LoginActivity login) {
        // Waits for the first GET_TOKEN request so the login screen has finished starting before
        // the tap.
        waitForCall("GET_TOKEN", 1);
        tap(login.findViewById(R.id.tv_register));
        // A one-slot array lets the lambda hand the found fragment out, since locals a lambda
        // captures must be effectively final.
        Fragment[] register = new Fragment[1];
        waitFor("the registration form", () -> {
            for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
                // A non-null getView() means the fragment's layout exists, not only that the
                // fragment was added.
                if (fragment instanceof RegisterFragment && fragment.getView() != null) {
                    register[0] = fragment;
                }
            }
            return register[0] != null;
        });
        return register[0].getView();
    }

    private static void requestCode(View form, String phone) {
        form.<EditText>findViewById(R.id.et_mobil).setText(phone);
        tap(form.findViewById(R.id.register_getcode));
        // Waits for both the stored code and the success toast, so callers can read either
        // straight away.
        waitFor("the code", () -> Backend.smsCode(phone) != null && "验证码已发送".equals(toast()));
    }

    private static void fill(View form, String code, String password) {
        form.<EditText>findViewById(R.id.et_code).setText(code);
        form.<EditText>findViewById(R.id.et_pass).setText(password);
        // The brand name typed here is the one the success test later finds as the brand's bname
        // and as a venue name.
        form.<EditText>findViewById(R.id.et_cg).setText("晨光瑜伽");
        form.<EditText>findViewById(R.id.et_per).setText("李老师");
        form.<CheckBox>findViewById(R.id.cb_agree).setChecked(true);
    }
}
