/*
 * Resets a password from a phone number, an SMS verification code and a new password typed twice.
 * Requesting a code first asks the server which channel to use. A reply of "1" sends the code
 * through SMSSDK, which reports back through eventHandler; any other reply has the server send it
 * via getMsg(false). The shared isMobVerificationCode flag set at that point also decides whether
 * submit checks the code through getMsg(true) before regPass or calls regPass directly. loginType
 * from the launching intent decides whether the phone field is editable and whether the new
 * credentials are stored after success.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.GsonUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MobSMSEntity;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.UnableBlankFilter;
import com.example.administrator.yiqilianyogaapplication.util.Validator;
import com.example.administrator.yiqilianyogaapplication.widget.CountDownTextView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChangePassWordActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.change_pwd_phone)
    RegexEditText changePwdPhone;
    @BindView(R.id.change_pwd_code)
    EditText changePwdCode;
    @BindView(R.id.change_pwd_getcode)
    CountDownTextView mCountDownTextView;
    @BindView(R.id.change_pwd_pass)
    EditText changePwdPass;
    @BindView(R.id.change_pwd_pass_confirm)
    EditText changePwdPassConfirm;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ic_show_or_not)
    ImageView icShowOrNot;
    @BindView(R.id.ic_show_or_not2)
    ImageView icShowOrNot2;
    /**
     * True while the first password field shows plain text; flipped by the ic_show_or_not click.
     */
    private boolean flag = false;
    /**
     * Same as flag, for the confirmation field and ic_show_or_not2.
     */
    private boolean flag2 = false;
    /**
     * Read from the "loginType" extra in initView; regPass also checks it for "2" after a
     * successful reset.
     */
    private String loginType;

    /**
     * Set when the channel reply arrives in getVerificationCodeChannel and read by submit and by
     * getMsg. Until that reply it stays false, so a submit made before any code request goes
     * straight to regPass.
     */
    private boolean isMobVerificationCode=false;
    private boolean isPasswordAuthenticationFailed=false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pass_word;
    }

    /**
     * Receives SMSSDK callbacks for the request made in getMobVerificationCode. Only a completed
     * code request and an error result are acted on; other events and results do nothing.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            // The body shows toasts and touches views, so it is posted to the UI thread rather
            // than run on the callback's thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int status = result;
                    if (status == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            ToastUtil.showLong(_context, "验证码已发送");
                            // Starts the 60-second countdown on the request button, the same as
                            // the server path does in getMsg.
                            mCountDownTextView.startCountDown(60L);
                        }
                    } else if (status == SMSSDK.RESULT_ERROR) {
                        try {
                            // Drops the first 20 characters of data's text and parses the rest as
                            // JSON into MobSMSEntity to show its description. Any exception here,
                            // including one from a null data, falls back to the generic failure
                            // toast.
                            String string = data.toString().substring(20, data.toString().length());
                            XLog.e(string);
                            MobSMSEntity mobSMSEntity = GsonUtils.fromJson(string.trim(), MobSMSEntity.class);
                            toast(mobSMSEntity.getDescription());
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("获取验证码失败");
                        }

                    }
                }
            });
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set first because the toasts and token lookups in the listeners and requests below use
        // _context.
        _context = this;
        toolbarGeneralTitle.setText("修改密码");
        initVerification();
        // Paired with the unregister call in onDestroy, because the handler uses this activity's
        // views.
        SMSSDK.registerEventHandler(eventHandler);
        loginType = getIntent().getStringExtra("loginType");

        // "1" leaves the phone editable. Any other value, null included, locks the field and
        // prefills it with the phone that MainApplication has stored.
        if ("1".equals(loginType)) {
            changePwdPhone.setEnabled(true);
        } else {
            changePwdPhone.setEnabled(false);
            changePwdPhone.setText(MainApplication.getPhone(this));
        }
        // Caps the code at 4 characters and each password at 21, which matches the 6-21 range in
        // the submit message; all three also get UnableBlankFilter.
        changePwdCode.setFilters(new InputFilter[]{new MaxTextLengthFilter(4), new UnableBlankFilter()});
        changePwdPass.setFilters(new InputFilter[]{new MaxTextLengthFilter(21), new UnableBlankFilter()});
        changePwdPassConfirm.setFilters(new InputFilter[]{new MaxTextLengthFilter(21), new UnableBlankFilter()});
    }

    /**
     * Handles the four views wired by the view binding. For submit, the checks run in order and
     * stop at the first failure with a toast.
     */
    @OnClick({R.id.toolbar_general_back, R.id.btn_login, R.id.ic_show_or_not, R.id.ic_show_or_not2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.btn_login:
                if (StringUtil.isEmpty(changePwdPhone.getText().toString())) {
                    ToastUtil.showLong(_context, "请输入手机号码");
                    return;
                }
                if (!Validator.isPhoneLength(changePwdPhone.getText().toString())){
                    toast("请输入正确的手机号码");
                    return;
                }
                if (StringUtil.isEmpty(changePwdCode.getText().toString().trim())) {
                    ToastUtil.showLong(_context, "请输入验证码");
                    return;
                }

                // Equality is checked before length, so two different entries report a mismatch
                // even when both are short.
                if (!changePwdPass.getText().toString().equals(changePwdPassConfirm.getText().toString())) {
                    ToastUtil.showLong(_context, "两次密码输入不一致");
                    return;
                }
                // Both passwords are already equal here, so the two length checks act as one. For
                // example, "abc12" (5 characters) is rejected and "abc123" passes.
                if (changePwdPass.getText().toString().trim().length() < 6 && changePwdPassConfirm.getText().toString().trim().length() < 6) {
                    ToastUtil.showLong(_context, "请输入正确的密码,6-21位");
                    return;
                }
                // On the SDK channel the server must first accept the typed code: getMsg(true)
                // calls regPass on 200. On the server channel, regPass sends the code itself.
                if (isMobVerificationCode){
                    getMsg(true);
                }else {
                    regPass();
                }

                break;
            // Each eye icon switches its own field between hidden and plain text and swaps its
            // image to match.
            case R.id.ic_show_or_not:
                if (flag) {
                    changePwdPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    icShowOrNot.setImageResource(R.mipmap.hide_psw);
                    flag = false;
                } else {
                    changePwdPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    icShowOrNot.setImageResource(R.mipmap.show_psw);
                    flag = true;
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                changePwdPass.setSelection(changePwdPass.getText().length());
                break;
            case R.id.ic_show_or_not2:
                if (flag2) {
                    changePwdPassConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    icShowOrNot2.setImageResource(R.mipmap.hide_psw);
                    flag2 = false;
                } else {
                    changePwdPassConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    icShowOrNot2.setImageResource(R.mipmap.show_psw);
                    flag2 = true;
                }
                changePwdPassConfirm.setSelection(changePwdPassConfirm.getText().length());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the SDK no longer calls into this activity once
        // it is destroyed.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    private void initVerification() {
        // Sets the idle text, the seconds suffix and a one-second interval. The click listener
        // requires a phone number before it asks the server which channel to use.
        mCountDownTextView.setNormalText("获取验证码")
                .setCountDownText("", "秒后重新获取")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取验证码
                        if (StringUtil.isEmpty(changePwdPhone.getText().toString().trim())) {
                            ToastUtil.showLong(_context, "请输入手机号码");
                            return;
                        }
                        getVerificationCodeChannel();
                    }
                });
    }

    /**
     * Posts admin_getMessageSet with the stored token. On code 200, a tdata of "1" picks the
     * SMSSDK path and anything else picks the server path. A non-200 reply ends with no message,
     * and request errors are shown as a toast.
     */
    private void getVerificationCodeChannel() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_getMessageSet");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode()==200){
                        if ("1".equals(response.getTdata())){
                            //手机
                            isMobVerificationCode=true;
                            getMobVerificationCode();
                        }else {
                            //服务器
                            isMobVerificationCode=false;
                            getMsg(false);
                        }

                    }
                }, (OnError) error -> {
                    toast(error.getErrorMsg());
                });
    }

    /**
     * Posts admin_regMsg with a pdata JSON holding the phone, plus mcode when isCheckCode is true.
     * It is called with false to have the server send a code, and with true from submit on the SDK
     * path to check the typed code.
     */
    private void getMsg(boolean isCheckCode) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_regMsg");

        JSONObject object = new JSONObject();
        try {
            object.put("phone", changePwdPhone.getText().toString());
            if (isCheckCode){
                object.put("mcode", changePwdCode.getText().toString());
            }
            // If building the JSON throws, pdata is left out but the request is still sent.
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 200:
                            // On 200 the shared flag picks what happens next. On the SDK path the
                            // code was accepted, so the reset goes ahead; on the server path a
                            // code was sent, so the countdown starts.
                            if (isMobVerificationCode){
                                    regPass();
                            }else {
                                ToastUtil.showLong(_context, "验证码已发送");
                                mCountDownTextView.startCountDown(60L);
                            }
                            break;
                        // 199 ends with no message; any other code shows the server's msg.
                        case 199:
                            break;
                        default:
                            toast(response.getMsg());
                            break;
                    }
                }, (OnError) error -> {
                    toast(error.getErrorMsg());
                });

    }

    /**
     * Posts admin_restPasswd with mcode, phone and newpasswd in pdata. The reply is read as a raw
     * string, and "code" and "msg" are pulled out of it through GsonUtil.
     */
    private void regPass() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_restPasswd");
        JSONObject object = new JSONObject();
        try {
            object.put("mcode", changePwdCode.getText().toString());
            object.put("phone", changePwdPhone.getText().toString());
            object.put("newpasswd", changePwdPass.getText().toString());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Codes are compared as strings. "200" succeeds and closes the screen; 11, 12,
                    // 13, 97 and 199 have fixed messages; any other code shows the server's msg.
                    switch (code) {
                        case "200":
                            // Only a screen launched with loginType "2" saves the phone and new
                            // password before closing.
                            if ("2".equals(loginType)) {
                                doLogin();
                            }
                            ToastUtil.showLong(this, "修改成功");
                            finish();
                            break;
                        case "12":
                            isPasswordAuthenticationFailed=true;
                            ToastUtil.showLong(_context, "账号未注册");
                            break;
                        case "11":
                            isPasswordAuthenticationFailed=true;
                            ToastUtil.showLong(_context, "账号已注册");
                            break;
                        case "13":
                            isPasswordAuthenticationFailed=true;
                            ToastUtil.showLong(_context, "密码不能与之前一致");
                            break;
                        case "199":
                            isPasswordAuthenticationFailed=true;
                            ToastUtil.showLong(_context, "修改密码未完成，请重新验证");
                            break;
                        case "97":
                            isPasswordAuthenticationFailed=false;
                            ToastUtil.showLong(_context, "验证码错误");
                            break;
                        default:
                            isPasswordAuthenticationFailed=true;
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, (OnError) error -> {
                    toast(error.getErrorMsg());
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Stores the typed phone and new password through FileUtil.saveToPre; it is called from the
     * success branch of regPass.
     */
    public void doLogin(){
        FileUtil.saveToPre(this, changePwdPhone.getText().toString(), changePwdPass.getText().toString());
    }

    /**
     * Starts this screen with the loginType extra that initView reads.
     */
    public static void startChangePassWordIntent(Context context, String loginType) {
        Intent intent = new Intent(context, ChangePassWordActivity.class);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);
    }

    //====================MOB======================

    private void getMobVerificationCode() {
        // Asks SMSSDK to send a code to the typed phone, with "86" as the first argument. The
        // outcome arrives in eventHandler, not as a return value.
        SMSSDK.getVerificationCode("86", changePwdPhone.getText().toString());
    }
}
