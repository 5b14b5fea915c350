/*
 * Drives the login screen. On creation it refills the phone and password fields from saved
 * storage, asks for storage permissions and fetches a fresh session token from the server. Clicks
 * go through onViewClicked, which opens registration, password reset or the two agreement pages,
 * or validates the input and calls signIn. Every server call posts a form to YogaUrl.URL with
 * Android=Y, an MCA action name and a pdata JSON string, and all but the token request also send
 * the token that getToken stored in MainApplication. A successful login registers the push id,
 * saves the credentials and the agreement flag, opens ChooseActivity and finishes the host
 * activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseFragment;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.WebShowActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.login.ChangePassWordActivity;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.et_mobil)
    RegexEditText etMobil;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_shenBG)
    RelativeLayout rlShenBG;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.login_agreement_ck)
    CheckBox loginAgreementCk;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy_agreement)
    TextView privacyAgreement;
    /**
     * Used only by the register case of onViewClicked, which begins a new transaction on each
     * click.
     */
    FragmentTransaction ft;
    CGListBean cgListBean;
    String[] guWenArry;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        // Set first because the request methods and toasts below read the token and show messages
        // through _context.
        _context = getActivity();
        // Hands both input fields to FileUtil.readFromPre, the counterpart of the
        // FileUtil.saveToPre call in doLogin.
        FileUtil.readFromPre(getContext(),etMobil,etPass);
        requestFilePermission();
        // Runs asynchronously, so a login tapped before the reply arrives sends whatever token
        // MainApplication already holds.
        getToken();
        tv1.setText("预约课程"+"\n"+"团课、私教");
        tv2.setText("员工/会员"+"\n"+"添加、管理");
        tv3.setText("营业数据"+"\n"+"一目了然");
        tv4.setText("会员变动"+"\n"+"及时提醒");
        // signIn writes this flag true only after a successful login, so the box comes up
        // pre-checked once the user has logged in; with no stored value the getter's default of
        // false leaves it unchecked.
        boolean isAgreement = SPStaticUtils.getBoolean("isAgreement");
        loginAgreementCk.setChecked(isAgreement);
    }


    /**
     * All five clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.btn_login,R.id.agreement,R.id.privacy_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // The register page is added into fl_rep and this fragment is hidden rather than
                // replaced, and the back-stack entry lets Back pop the register page and show the
                // login again; commitAllowingStateLoss lets the commit go through even after the
                // activity has saved its state.
                ft = getFragmentManager().beginTransaction();
                RegisterFragment registerFragment = new RegisterFragment();
                ft.add(R.id.fl_rep, registerFragment).hide(this);
                ft.addToBackStack(null);
                ft.commitAllowingStateLoss();
                break;
            case R.id.tv_forget:
                ChangePassWordActivity.startChangePassWordIntent(getActivity(),"1");
                break;
            case R.id.btn_login:
                // Checks run in order: agreement ticked, phone not empty, trimmed password at
                // least 6 characters, and only when all pass is signIn called; for example "12345
                // " trims to length 5, is rejected and the password field is cleared.
                if (loginAgreementCk.isChecked()){
                    if (!StringUtil.isEmpty(etMobil.getText().toString())) {
                        if (!(etPass.getText().toString().trim().length() < 6)){
                            signIn();
                        }else{
                            ToastUtils.show("请输入正确的密码,6-21位");
                            etPass.setText("");
                        }
                    } else {
                        ToastUtils.show( "请输入手机号码");
                    }
                }else {
                    ToastUtils.show("请阅读并同意用户协议和隐私协议");
                }
                break;
            case R.id.agreement:
                aboutXiYi(1);
                break;
            case R.id.privacy_agreement:
                aboutXiYi(2);
                break;
        }
    }


    /**
     * Builds the admin_selectLogin request from the trimmed phone, the trimmed password and the
     * app version name, posts it and dispatches on the reply's code string; RxLife ties the
     * subscription to this fragment and delivers the reply on the main thread.
     */
    private void signIn() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("Android", "Y");
        mMap.put("_token", MainApplication.getTOKEN(_context));
        mMap.put("MCA", "admin_selectLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", etMobil.getText().toString().trim());
            jsonObject.put("passwd", etPass.getText().toString().trim());
            XLog.e(AppUtils.getAppVersionName());
            jsonObject.put("version", AppUtils.getAppVersionName());
            mMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(mMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // The order matters on success: uploadRegister and doLogin read the
                            // activity and the input fields, so they run before the host activity
                            // is finished.
                            uploadRegister();
                            doLogin();
                            ChooseActivity.start(getContext(), true);
                            getActivity().finish();
                            //记录为同意协议
                            SPStaticUtils.put("isAgreement", true);
                            break;
                        case "199":
                            ToastUtil.showLong(_context, "登录失败");
                            break;
                        case "111":
                            ToastUtil.showLong(_context, "用户账号或密码有误");
                            break;
                        // Any code other than 200, 199 or 111 shows the server's own msg text.
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                }, Throwable::printStackTrace);
    }

    /**
     * Sends the push registration id under the current token. The subscription has no RxLife
     * binding and ignores the reply, so it is not tied to this fragment's lifecycle, and a failure
     * only prints a stack trace.
     */
    private void uploadRegister() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("Android", "Y");
        mMap.put("_token", MainApplication.getTOKEN(_context));
        mMap.put("MCA", "jiguang_register");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("register_id", JPushInterface.getRegistrationID(getActivity().getApplicationContext()));
            mMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(mMap)
                .asString()
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Stores the trimmed name and password under loginName and passWord in SPStaticUtils and also
     * passes them to FileUtil.saveToPre; it must run while the input fields are still bound.
     */
    public void doLogin() {
        //记住用户名密码
        String name = etMobil.getText().toString().trim();
        String password = etPass.getText().toString().trim();
        SPStaticUtils.put("loginName", name);
        SPStaticUtils.put("passWord", password);
        FileUtil.saveToPre(getActivity(),name,password);
    }

    /**
     * Requests storage read and write permissions. When a reason must be shown, or the user has to
     * go to settings, a PermissionPromptDialog lists the denied permissions. The result callback
     * is empty, so the screen carries on the same way whether or not they are granted.
     */
    private void requestFilePermission(){
        PermissionX.init(this)
                .permissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                )
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(new PermissionPromptDialog(getContext(),"豌豆掌管需要您同意以下权限才能正常使用",deniedList));
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(new PermissionPromptDialog(getContext(),"您需要去设置中手动开启以下权限", deniedList));
                })
                .request((allGranted, grantedList, deniedList) -> {
                });
    }
    /**
     * Asks the server for a token without sending one, keyed only by the push registration id;
     * only code "1" is handled, where the old token is cleared and the new one stored, and any
     * other code leaves the stored token unchanged.
     */
    private void getToken(){
        Map<String, String> mMap = new HashMap<>();
        mMap.put("Android", "Y");
        mMap.put("MCA", "GET_TOKEN");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("register_id", JPushInterface.getRegistrationID(getActivity().getApplicationContext()));
            mMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(mMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "1":
                            String token = GsonUtil.getJsonFromKey(s, "_token");
                            MainApplication.cleanTOKEN(getActivity());
                            MainApplication.setTOKEN(getActivity(), token);
                    }

                }, Throwable::printStackTrace);
    }

    /**
     * Fetches the address of an agreement page for the given type, 1 from the agreement link and 2
     * from the privacy link, and opens it in WebShowActivity with the address under URL and a page
     * title under From.
     */
    private void aboutXiYi(int type) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("Android", "Y");
        mMap.put("_token", MainApplication.getTOKEN(_context));
        mMap.put("MCA", "article_protocUser");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            mMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(mMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Codes other than 200 are ignored, so a failed lookup opens nothing.
                    switch (code) {
                        case "200":
                            String url = GsonUtil.getJsonFromKey(tdata, "url");
                            Intent aboutXY = new Intent(getContext(), WebShowActivity.class);
                            // Only type 1 gets the user-agreement title; 2 or any other value
                            // falls through to the privacy title.
                            if (type == 1) {
                                aboutXY.putExtra("From", "用户协议");
                            } else {
                                aboutXY.putExtra("From", "隐私协议");
                            }
                            aboutXY.putExtra("URL", url);
                            getContext().startActivity(aboutXY);
                    }

                }, Throwable::printStackTrace);
    }
}
