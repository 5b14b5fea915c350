/*
 * Registers a new account from a phone number, SMS code, password, venue name and contact name,
 * talking to the server by posting forms to YogaUrl.URL, each carrying "Android", "_token", an
 * "MCA" action name and mostly a JSON "pdata" string. Tapping the count-down button first asks the
 * server which SMS channel to use: for a "1" answer SMSSDK sends the code and eventHandler starts
 * the 60-second countdown, otherwise admin_regMsg has the server send it. The
 * isMobVerificationCode flag stored by that lookup later decides the register path: SMSSDK codes
 * are checked through admin_regMsg before regUser, server codes go straight to regUser. A
 * successful registration either shows the approval panel or uploads the push id, stores the
 * credentials and opens ChooseActivity. The SMS handler is registered in initView and unregistered
 * in onDestroy.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MobSMSEntity;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseFragment;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.UnableBlankFilter;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.WebShowActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CountDownTextView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.hjq.toast.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 用户注册
 */

public class RegisterFragment extends BaseFragment {
    /**
     * Views in this block are filled by RegisterFragment_ViewBinding when the layout is bound and
     * set back to null by its unbind(), so they are usable only between those two calls.
     */
    @BindView(R.id.et_mobil) RegexEditText etMobil;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.et_pass) EditText etPass;
    @BindView(R.id.btn_register) Button btnRegister;
    @BindView(R.id.iv_passisshow) ImageView ivPassisshow;
    @BindView(R.id.tv_cancle) TextView tvCancle;
    @BindView(R.id.tv_cancle2) TextView tvCancle2;
    @BindView(R.id.btn_getMsg) TextView btnGetMsg;
    @BindView(R.id.et_cg) EditText etCg;
    @BindView(R.id.et_per) EditText etPer;
    @BindView(R.id.rl_cancle) RelativeLayout rlCancle;
    @BindView(R.id.cb_agree) CheckBox cbAgree;
    @BindView(R.id.iv_login_logo) ImageView ivLoginLogo;
    @BindView(R.id.iv_name) ImageView ivName;
    @BindView(R.id.iv_code) ImageView ivCode;
    @BindView(R.id.iv_pass) ImageView ivPass;
    @BindView(R.id.iv_cg) ImageView ivCg;
    @BindView(R.id.iv_per) ImageView ivPer;
    @BindView(R.id.ll_input) LinearLayout llInput;
    @BindView(R.id.tongyi) TextView tongyi;
    @BindView(R.id.tv_cancle3) TextView tvCancle3;
    @BindView(R.id.rl) RelativeLayout rl;
    @BindView(R.id.iv_shenhe) ImageView ivShenhe;
    @BindView(R.id.tv_shenhe) TextView tvShenhe;
    @BindView(R.id.iv_cir1) ImageView ivCir1;
    @BindView(R.id.iv_cir2) ImageView ivCir2;
    @BindView(R.id.iv_cir3) ImageView ivCir3;
    @BindView(R.id.tv_cen) TextView tvCen;
    @BindView(R.id.rl_cen) RelativeLayout rlCen;
    @BindView(R.id.tv_1) TextView tv1;
    @BindView(R.id.tv_2) TextView tv2;
    @BindView(R.id.tv_3) TextView tv3;
    @BindView(R.id.tv_4) TextView tv4;
    @BindView(R.id.rl_shenBG) RelativeLayout rlShenBG;
    @BindView(R.id.agreement) TextView agreement;
    /**
     * Count-down button that requests a code; its click handler and countdown text are set up in
     * initVerification.
     */
    @BindView(R.id.register_getcode) CountDownTextView registerGetCode;// 获取验证码
    @BindView(R.id.privacy_agreement) TextView privacyAgreement; // 隐私协议

    /**
     * Channel chosen by the last lookup in getVerificationCodeChannel; it stays false until then,
     * so a register tap before any code request goes directly to regUser.
     */
    private boolean isMobVerificationCode = false;

    /**
     * Set to true when regUser gets a response code that none of its cases list.
     */
    private boolean isPasswordAuthenticationFailed = false;


    @Override
    protected int getLayoutResId() {
        // Layout whose ids RegisterFragment_ViewBinding looks up.
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {
        // Cached activity used as context for toasts and for MainApplication.getTOKEN in every
        // request.
        _context = getActivity();

        // 是否显示明文密码
        ivPassisshow.setOnClickListener(v -> passIsShow());
        // The same eventHandler instance must be passed to unregisterEventHandler in onDestroy, so
        // the field must not be replaced.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调

        //取消
        rlCancle.setOnClickListener(v -> {
            // Cancel simply pops this fragment off the back stack; no request is cancelled here.
            getFragmentManager().popBackStack();
        });
        // The code field gets a length filter of 4 and the password field one of 21, both also
        // with a blank filter; the password's lower bound of 6 is checked only on register.
        etCode.setFilters(new InputFilter[]{new MaxTextLengthFilter(4), new UnableBlankFilter()});
        etPass.setFilters(new InputFilter[]{new MaxTextLengthFilter(21), new UnableBlankFilter()});

        // 用户协议
        agreement.setOnClickListener(view -> {
            aboutXiYi(1);
        });

        // 隐私协议
        privacyAgreement.setOnClickListener(v -> {
            aboutXiYi(2);
        });
        //设置获取验证码事件
        initVerification();

        // 注册
        btnRegister.setOnClickListener(v -> {
            // Checks run in this order and the first failure shows a toast and stops: agreement
            // box, phone, password length, code.
            if (!cbAgree.isChecked()) {
                ToastUtil.showLong(_context, "请阅读并同意用户协议和隐私协议");
                return;
            }
            if (StringUtil.isEmpty(etMobil.getText().toString())) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            // Length is measured after trim, so "12345 " counts as 5 and is rejected, while
            // regUser still sends the untrimmed text.
            if (etPass.getText().toString().trim().length() < 6) {
                ToastUtil.showLong(_context, "请输入正确的密码,6-21位");
                return;
            }
            if (StringUtil.isEmpty(etCode.getText().toString())) {
                ToastUtil.showLong(_context, "验证码不能为空");
                return;
            }

            // Server-sent codes are checked by admin_regUser itself through "mcode"; SMSSDK codes
            // are first checked by getMsg(true), which calls regUser on success.
            if (isMobVerificationCode) {
                getMsg(true);
            } else {
                regUser();
            }
        });
    }

    // 设置获取验证码事件
    private void initVerification() {
        // Countdown counts in seconds, is not clickable while running and shows the plain second
        // count between an empty prefix and the suffix; it is started only after a send succeeds.
        registerGetCode.setNormalText("获取验证码")
                .setCountDownText("", "秒后重新获取")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(view -> {
                    // Without a phone number no channel lookup or send is made.
                    if (StringUtil.isEmpty(etMobil.getText().toString().trim())) {
                        ToastUtil.showLong(_context, "请输入手机号码");
                        return;
                    }
                    getVerificationCodeChannel();
                });
    }

    /**
     * 获取验证码的通道
     */
    private void getVerificationCodeChannel() {
        // admin_getMessageSet carries no pdata; the answer only selects the SMS channel.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_getMessageSet");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Only code 200 acts; any other code or a network error leaves the flag
                    // unchanged and shows nothing.
                    if (response.getCode() == 200) {
                        // tdata "1" selects SMSSDK; any other value, including null, selects the
                        // server channel.
                        if ("1".equals(response.getTdata())) {
                            isMobVerificationCode = true;
                            getMobVerificationCode();
                        } else {
                            isMobVerificationCode = false;
                            getMsg(false);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 获取mob短信验证码
     */
    private void getMobVerificationCode() {
        // The country code is fixed at "86"; success or failure comes back through
        // eventHandler.afterEvent, not through a return value.
        SMSSDK.getVerificationCode("86", etMobil.getText().toString().trim());
    }

    /**
     * 明文密码
     * 默认隐藏
     */
    public void passIsShow() {
        // Saves the cursor position so it can be restored after the input type changes.
        int index = etPass.getSelectionStart();
        // Any type other than exactly text plus hidden password counts as visible, so the first
        // tap on a field with another type hides it.
        if (etPass.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPassisshow.setBackgroundResource(R.mipmap.reg_hide); //隐藏
        } else {
            etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPassisshow.setBackgroundResource(R.mipmap.reg_show);
        }
        etPass.setSelection(index);
    }

    /**
     * 验证验证码
     *
     * @param isMobVerificationCode 是否mob验证码
     */
    private void getMsg(boolean isMobVerificationCode) {
        // Sends a code when called with false and verifies one when called with true; the
        // parameter shadows the field and controls only whether "mcode" is sent.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_regMsg");

        // If put throws, the catch skips adding "pdata" and the request is still sent without it.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", etMobil.getText().toString());
            if (isMobVerificationCode) {
                json.put("mcode", etCode.getText().toString());
            }
            map.put("pdata", json.toString());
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
                            // Reads the field, not the parameter, to decide between registering
                            // and starting the countdown; every call in this class passes the
                            // field's current value.
                            if (this.isMobVerificationCode) {
                                regUser();
                            } else {
                                ToastUtil.showLong(_context, "验证码已发送");
                                // 开始倒计时
                                registerGetCode.startCountDown(60);
                            }
                            break;
                        // 199 is ignored without a toast.
                        case 199:
                            break;
                        default:
                            // Any other code shows the server's msg text as is.
                            ToastUtil.showLong(response.getMsg());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 注册
     */
    private void regUser() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_regUser");
        // All five fields go into pdata as typed, without trimming; the venue and contact fields
        // are not checked before sending.
        JSONObject json = new JSONObject();
        try {
            json.put("username", etMobil.getText().toString());
            json.put("passwd", etPass.getText().toString());
            json.put("mcode", etCode.getText().toString());
            json.put("venuename", etCg.getText().toString());
            json.put("contacts", etPer.getText().toString());
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Read as a raw string and picked apart with GsonUtil, because the "tdata" part here is a
        // nested object with a "flag".
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            String tData = GsonUtil.getJsonFromKey(s, "tdata");
                            String flag = GsonUtil.getJsonFromKey(tData, "flag");
                            // flag "1" hides the form layout rl and shows the approval panel
                            // rlShenBG, and the user stays on this screen without saved
                            // credentials.
                            if ("1".equals(flag)) {
                                rl.setVisibility(View.GONE);
                                rlShenBG.setVisibility(View.VISIBLE);
                            } else {
                                // In this branch the push id is uploaded, the login saved,
                                // ChooseActivity opened and the host activity finished before the
                                // agreement flag is stored.
                                uploadRegister();
                                doLogin();

                                ChooseActivity.start(getContext(), true);
                                getActivity().finish();

                                SPStaticUtils.put("isAgreement", true);
                            }
                            break;
                        case "97":
                            ToastUtil.showLong(_context, "验证码错误");
                            break;
                        case "11":
                            ToastUtil.showLong(_context, "账号已注册");
                            break;
                        case "12":
                            ToastUtil.showLong(_context, "账号未注册");
                            break;
                        case "13":
                            ToastUtil.showLong(_context, "密码不能与之前一致");
                            break;
                        default:
                            // Unlisted codes show the server's msg.
                            isPasswordAuthenticationFailed = true;
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    public void doLogin() {
        // Stores the phone and password typed for registration both in SPStaticUtils under
        // "loginName"/"passWord" and through FileUtil.saveToPre.
        String LoginName = etMobil.getText().toString();
        String PassWord = etPass.getText().toString();
        SPStaticUtils.put("loginName", LoginName);
        SPStaticUtils.put("passWord", PassWord);
        FileUtil.saveToPre(getActivity(), LoginName, PassWord);
    }

    private void uploadRegister() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "jiguang_register");

        JSONObject json = new JSONObject();
        try {
            // Reads JPush's registration id from the application context and sends it as
            // "register_id" under the jiguang_register action.
            String registerID = JPushInterface.getRegistrationID(getActivity().getApplicationContext());
            json.put("register_id", registerID);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other requests this one is not bound with RxLife, and its response body is
        // ignored; errors are only printed.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .subscribe(s -> {

                }, Throwable::printStackTrace);
    }

    /**
     * 服务协议
     */
    private void aboutXiYi(int type) {
        // type 1 requests the user agreement and 2 the privacy agreement; the server's reply gives
        // the page URL.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_protocUser");
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tData = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // On code 200 the "url" from tdata is opened in WebShowActivity; any
                            // other code does nothing.
                            String url = GsonUtil.getJsonFromKey(tData, "url");
                            Intent intent = new Intent(getContext(), WebShowActivity.class);
                            // The "From" extra carries the page title: type 1 gives the
                            // user-agreement title and any other type the privacy one.
                            if (type == 1) intent.putExtra("From", "用户协议");
                            else intent.putExtra("From", "隐私协议");
                            intent.putExtra("URL", url);
                            getContext().startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the SMS callback so it no longer fires for this fragment once it is
        // destroyed.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    //-------------Mob短信验证
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Moves to the UI thread before touching the countdown view or showing toasts.
            getActivity().runOnUiThread(() -> {
                // On success only the get-code event starts the 60-second countdown; other
                // completed events are ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        ToastUtil.showLong(_context, "验证码已发送");
                        registerGetCode.startCountDown(60);
                    }
                } else if (result == SMSSDK.RESULT_ERROR) {
                    try {
                        String josn = data.toString();
                        // Drops the first 20 characters of the error text and parses the rest as
                        // MobSMSEntity JSON to show its description; a shorter string, bad JSON or
                        // null data lands in the catch and shows the generic failure toast.
                        josn = josn.substring(20, josn.toString().length());
                        XLog.e(josn);
                        MobSMSEntity bean = GsonUtils.fromJson(josn.trim(), MobSMSEntity.class);
                        ToastUtil.showLong(bean.getDescription());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showLong("获取验证码失败");
                    }
                }
            });
        }
    };
}
