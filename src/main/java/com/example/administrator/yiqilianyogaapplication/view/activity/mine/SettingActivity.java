/*
 * Runs the settings screen: it sets up the toolbar and a version label, then sends each row click
 * either to another screen or to a server call. Every server call is a form POST to YogaUrl.URL
 * that carries Android=Y, the current token and an MCA action name. Each reply is read by its
 * "code" field, and each handler acts only on the codes in its own switch (mostly "200"), doing
 * nothing for the rest. Logout and account cancellation end in the same local teardown and then
 * open LoginActivity. Most methods read _context, which initView sets, so clicks rely on initView
 * having run first.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.UpDateBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CommonUtils;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.WebShowActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.login.ChangePassWordActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CancellationAccountPopup;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.example.administrator.yiqilianyogaapplication.widget.UpdataPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {


    /**
     * SettingActivity_ViewBinding fills the fields below from the inflated layout, and its unbind
     * sets them back to null.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.setting_detect_new_version)
    SettingBar settingDetectNewVersion;
    @BindView(R.id.setting_feedback)
    SettingBar settingFeedback;
    @BindView(R.id.setting_change_password)
    SettingBar settingChangePassword;
    @BindView(R.id.setting_user_agreement)
    SettingBar settingUserAgreement;
    @BindView(R.id.setting_about_peas)
    SettingBar settingAboutPeas;
    @BindView(R.id.setting_contact_us)
    SettingBar settingContactUs;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    /**
     * This field has the same name as the cancellationAccount() method, which Java allows, so the
     * call inside onViewClicked runs the request and does not touch this view.
     */
    @BindView(R.id.cancellation_account)
    SettingBar cancellationAccount;
    /**
     * This layout must contain every id that SettingActivity_ViewBinding looks up, including
     * setting_privacy_agreement, because that binding throws when a required view is missing.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing on this screen reacts to a result returned by another activity.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // loginOut, aboutUs, contentUs, aboutXiYi, doLoginOut, cancellationAccount and the
        // feedback click all read _context, so it has to be set here before any click is handled.
        _context = this;
        toolbarGeneralTitle.setText("设置");
        // onViewClicked has no case for the toolbar menu, so the menu is hidden.
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Writes "当前版本:" plus the installed versionName into the right-hand view of the
        // detect-new-version bar, at 14 dp (the true flag makes the size dp) in color_9E9E9E.
        SpanUtils.with(settingDetectNewVersion.getRightView())
                .append("当前版本:" + AppUtils.getAppVersionName())
                .setFontSize(14, true)
                .setForegroundColor(getResources().getColor(R.color.color_9E9E9E))
                .create();
    }

    /**
     * 版本更新
     */
    private void diyUpdate() {
        // brand_getVer is the MCA action for the version check. The token comes from
        // MainApplication.getTOKEN with this activity as context.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "brand_getVer");

        // asString returns the raw JSON text. RxLife.asOnMain delivers it on the main thread and
        // ties the subscription to this activity, so the lambda can show popups and toasts
        // directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only "200" is handled here. Any other code leaves the screen as it is and
                    // shows no message.
                    switch (code) {
                        case "200":
                            // The whole reply is parsed into UpDateBean. Its tdata carries
                            // newversion, content and downloadurl, and the popup receives all
                            // three.
                            UpDateBean bean = GsonUtil.getBeanFromJson(s, UpDateBean.class);
                            // The first two parts of both versions compare as one decimal number.
                            // For example, server "2.1" against installed "2.05" gives 2.1 > 2.05,
                            // so the update popup shows. "2.10" and "2.1" count as equal. Further
                            // parts, as in "1.2.3", decide when those tie.
                            boolean hasNewVersion = CommonUtils.isNewerVersion(bean.getTdata().getNewversion(), CommonUtils.getVersionName(this));
                            if (hasNewVersion) {
                                UpdataPopup updataPopup = new UpdataPopup(this,
                                        bean.getTdata().getContent(),
                                        bean.getTdata().getNewversion(),
                                        bean.getTdata().getDownloadurl());
                                // The popup can't be dismissed by touching outside it or pressing
                                // back, so the user can only leave it through UpdataPopup's own
                                // controls.
                                new XPopup.Builder(this)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(updataPopup)
                                        .show();
                            } else {
                                // Also shown when the two versions compare as equal, because
                                // isNewerVersion has to report a strictly newer version for the
                                // popup to appear.
                                toast("当前为最新版本");
                            }
                            break;
                    }
                });
    }
    /**
     * 退出登录
     */
    private void loginOut() {
        // admin_logout is the MCA action. The request uses whatever token is still stored, and the
        // token is cleared only after a "200" reply.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_logout");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        // Code "1" only blanks ven_id and admin_id. The token stays, and the user
                        // stays on this screen.
                        case "1":
                            PreferenceUtil.getInstance().saveData("ven_id", "");
                            PreferenceUtil.getInstance().saveData("admin_id", "");
                            break;
                        case "200":
                            // Teardown order: doLoginOut blanks the saved name entry and the
                            // token, cleanUiD runs, both ids are blanked, the isLiveFirst and
                            // isVideoFirst flags are removed, and the chosen value is reset to
                            // "0". cancellationAccount repeats these steps, so change the two
                            // together.
                            doLoginOut();

                            MainApplication.cleanUiD(_context);
                            PreferenceUtil.getInstance().saveData("ven_id", "");
                            PreferenceUtil.getInstance().saveData("admin_id", "");
                            SPStaticUtils.remove("isLiveFirst");
                            SPStaticUtils.remove("isVideoFirst");
                            MainApplication.setChooseCG(_context, "0");

                            LoginActivity.start(this, true);
                            // Finishing after starting LoginActivity takes this settings screen
                            // off the back stack.
                            finish();
                            break;
                    }
                });
    }
    /**
     * 关于豌豆掌管
     */
    private void aboutUs() {
        // article_aboutUs is the MCA action. The reply is expected to hold the page address inside
        // tdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_aboutUs");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // tdata is taken out as a JSON string and read a second time for "url". That
                    // nested value is the address passed to WebShowActivity.
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // WebShowActivity receives the label under "From" and the address
                            // under "URL". contentUs and aboutXiYi send the same two extras.
                            Intent intent = new Intent(_context, WebShowActivity.class);
                            intent.putExtra("From", "关于豌豆掌管");
                            intent.putExtra("URL", GsonUtil.getJsonFromKey(tdata, "url"));
                            startActivity(intent);
                            break;
                    }
                });
    }
    /**
     * 联系我们
     */
    private void contentUs() {
        // Same flow as aboutUs, but with the article_contactUs action and the label 联系我们.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_contactUs");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            Intent intent = new Intent(_context, WebShowActivity.class);
                            intent.putExtra("From", "联系我们");
                            intent.putExtra("URL", GsonUtil.getJsonFromKey(tdata, "url"));
                            startActivity(intent);
                            break;
                    }
                });
    }
    /**
     * 用户协议(1) / 隐私协议(2)
     */
    private void aboutXiYi(int type) {
        // type is sent as pdata JSON. For example, aboutXiYi(2) sends pdata {"type":2} with MCA
        // article_protocUser, and the page title becomes 隐私协议.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_protocUser");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            String jsonStr = jsonObject.toString();
            map.put("pdata", jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            Intent intent = new Intent(this, WebShowActivity.class);
                            // Only type 1 gets the 用户协议 label. Every other value, 2 included, gets
                            // 隐私协议.
                            if (type == 0x01) {
                                intent.putExtra("From", "用户协议");

                            } else {
                                intent.putExtra("From", "隐私协议");
                            }
                            intent.putExtra("URL", GsonUtil.getJsonFromKey(tdata, "url"));
                            startActivity(intent);
                            break;
                    }
                });
    }

    // 退出登录
    public void doLoginOut() {
        // Overwrites with an empty string the FileUtil entry stored under the name
        // FileUtil.getName returns, then stores an empty token through MainApplication.setTOKEN.
        // Both logout and cancellation call this first in their teardown.
        String name = FileUtil.getName(_context);
        FileUtil.saveToPre(_context, name, "");

        MainApplication.setTOKEN(this, "");
    }

    /**
     * ButterKnife attaches listeners only to the ids listed here, so adding a new case to the
     * switch also means adding its id to this list. setting_privacy_agreement has no field and is
     * bound only for clicks.
     */
    @OnClick({R.id.toolbar_general_back, R.id.setting_detect_new_version,
            R.id.setting_feedback, R.id.setting_change_password,
            R.id.setting_user_agreement, R.id.setting_about_peas,
            R.id.setting_contact_us, R.id.btn_loginout,R.id.setting_privacy_agreement
            , R.id.cancellation_account
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.cancellation_account:
                // Cancelling the account needs a confirmation first. The request runs only from
                // the popup's onConfirm, and dismissing the popup any other way sends nothing.
                CancellationAccountPopup cancellationAccountPopup= new CancellationAccountPopup(SettingActivity.this);
                cancellationAccountPopup.setOnCancellationAccountClickListener(new CancellationAccountPopup.OnCancellationAccountClickListener() {
                    @Override
                    public void onConfirm() {
                        cancellationAccount();
                    }
                });
                new XPopup.Builder(SettingActivity.this)
                        .asCustom(cancellationAccountPopup)
                        .show();
                break;
            case R.id.setting_detect_new_version:
                diyUpdate();
                break;
            case R.id.setting_feedback:
                //意见回收
                startActivity(new Intent(_context, YiJianActivity.class));
                break;
            case R.id.setting_change_password:
                //更改密码
                ChangePassWordActivity.startChangePassWordIntent(this,"2");
                break;
            case R.id.setting_user_agreement://用户协议
                // 0x01 and 0x2 are the type values 1 and 2. They are sent to the server and
                // checked again in aboutXiYi to pick the page label.
                aboutXiYi(0x01);
                break;
            case R.id.setting_privacy_agreement://隐私协议
                aboutXiYi(0x2);
                break;
            case R.id.setting_about_peas://关于豌豆掌管
               aboutUs();
                break;
            case R.id.setting_contact_us://联系我们
                contentUs();
                break;
            case R.id.btn_loginout://退出登录
                // Logs out on the server first. Local state is cleared only once the reply comes
                // back.
                loginOut();
                break;
        }
    }

    /**
     * admin_userLogOut is the MCA action. Only "200" is handled, and it runs the same teardown as
     * loginOut. Any other code leaves the user signed in and on this screen.
     */
    private void cancellationAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_userLogOut");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                    switch (code) {
                        case "200":
                            doLoginOut();
                            MainApplication.cleanUiD(_context);
                            PreferenceUtil.getInstance().saveData("ven_id", "");
                            PreferenceUtil.getInstance().saveData("admin_id", "");
                            SPStaticUtils.remove("isLiveFirst");
                            SPStaticUtils.remove("isVideoFirst");
                            MainApplication.setChooseCG(_context, "0");
                            LoginActivity.start(this, true);
                            finish();
                            break;
                    }
                });
    }
}
