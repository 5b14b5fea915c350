/*
 * Loads a settings record from the server into an on/off checkbox and four numeric fields, lets
 * the user edit them, and saves them back. initData calls getData, which posts the
 * system_scanQrcodeList action and fills the views and the shared id from the response's tdata
 * object. Toggling the checkbox only shows or hides the settings body locally. Nothing is sent
 * until the title bar's right button calls setAboutBeBeforehand, which posts system_scanQrcodeSign
 * with the current values and the stored id as JSON in pdata, then closes the screen on code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.app.AppActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.bar.TitleBar;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 扫码签到设置
 */
public class SweepCodeSignSettingActivity extends AppActivity {

    /**
     * View references found in initView; getData writes them from the response and
     * setAboutBeBeforehand reads them to build the save request.
     */
    private TextView mSweepCodeSignSettingTitle;
    private CheckBox mSweepCodeSignSettingCheck;
    private AutoRightEditText mQrCodeValidity;
    private AutoRightEditText mSweepCodeSignSettingListnum;
    private AutoRightEditText mSweepCodeSignSettingSignbefor;
    private AutoRightEditText mSweepCodeSignSettingSignafter;
    private LinearLayoutCompat mSettingBody;

    /**
     * Record id taken from the load response and sent back unchanged on save; it stays null until
     * getData succeeds with code 200, and org.json's put drops a key whose value is null, so a
     * save before then sends pdata without id.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_sign;
    }

    @Override
    protected void initView() {
        mSweepCodeSignSettingTitle = (TextView) findViewById(R.id.sweep_code_sign_setting_title);
        mSweepCodeSignSettingCheck = (CheckBox) findViewById(R.id.sweep_code_sign_setting_check);
        mQrCodeValidity = (AutoRightEditText) findViewById(R.id.qr_code_validity);
        mSweepCodeSignSettingListnum = (AutoRightEditText) findViewById(R.id.sweep_code_sign_setting_listnum);
        mSweepCodeSignSettingSignbefor = (AutoRightEditText) findViewById(R.id.sweep_code_sign_setting_signbefor);
        mSweepCodeSignSettingSignafter = (AutoRightEditText) findViewById(R.id.sweep_code_sign_setting_signafter);
        mSettingBody = (LinearLayoutCompat) findViewById(R.id.setting_body);

        // The checkbox is the only view registered here for the onClick below.
        setOnClickListener(mSweepCodeSignSettingCheck);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Launch helper with no extras, because all of the screen's state comes from getData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SweepCodeSignSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The click has already toggled the box, so isChecked is the new state: unchecked to
        // checked shows the body, the reverse hides it; the change is not saved until the
        // title-bar button is pressed.
        if (v == mSweepCodeSignSettingCheck) {
            if (mSweepCodeSignSettingCheck.isChecked()) {
                mSettingBody.setVisibility(View.VISIBLE);
            } else  {
                mSettingBody.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Saving is tied to the title bar's right button, while onClick only changes visibility.
        super.onRightClick(titleBar);
        setAboutBeBeforehand();
    }

    /**
     * 获取信息
     */
    private void getData() {
        // Both requests carry the same three form fields, Android, _token and MCA, where MCA names
        // the server action.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "system_scanQrcodeList");

        // asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so the lambdas can update views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s,"code");
                    String msg = GsonUtil.getJsonFromKey(s,"msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // "199" is answered silently
                    if (!code.equals("199")) {
                        // Any code other than 199 and 200 shows the server's msg; the string
                        // concatenation turns a null msg into the text null rather than passing
                        // null to toast.
                        if (!code.equals("200")) {
                            toast(""+msg);
                        } else {
                            String open = GsonUtil.getJsonFromKey(tdata, "open");
                            String period = GsonUtil.getJsonFromKey(tdata, "period");
                            id = GsonUtil.getJsonFromKey(tdata, "id");
                            String listnum = GsonUtil.getJsonFromKey(tdata, "listnum");
                            String signbefor = GsonUtil.getJsonFromKey(tdata, "signbefor");
                            String signafter = GsonUtil.getJsonFromKey(tdata, "signafter");

                            // Only the string "1" counts as on; any other value, including a
                            // missing one, unchecks the box and hides the body.
                            if ("1".equals(open)) {
                                mSweepCodeSignSettingCheck.setChecked(true);
                                mSettingBody.setVisibility(View.VISIBLE);
                            } else {
                                mSweepCodeSignSettingCheck.setChecked(false);
                                mSettingBody.setVisibility(View.GONE);
                            }
                            mQrCodeValidity.setText(period);
                            mSweepCodeSignSettingListnum.setText(listnum);
                            mSweepCodeSignSettingSignbefor.setText(signbefor);
                            mSweepCodeSignSettingSignafter.setText(signafter);
                        }
                    }
                }, throwable -> toast("获取数据失败"));
    }

    /**
     * 保存扫码签到设置
     */
    private void setAboutBeBeforehand() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "system_scanQrcodeSign");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (mSweepCodeSignSettingCheck.isChecked()) {
                jsonObject.put("open", "1");
            } else {
                jsonObject.put("open", "0");
            }
            // An empty field is sent as the number 0 and a filled one as its text, so "" becomes 0
            // while "15" goes out as the string "15"; the same rule applies to the three fields
            // below.
            if (StringUtil.isEmpty(mQrCodeValidity.getText().toString())) {
                jsonObject.put("period", 0);
            } else {
                jsonObject.put("period", mQrCodeValidity.getText().toString());
            }
            if (StringUtil.isEmpty(mSweepCodeSignSettingListnum.getText().toString())) {
                jsonObject.put("listnum", 0);
            } else {
                jsonObject.put("listnum", mSweepCodeSignSettingListnum.getText().toString());
            }
            if (StringUtil.isEmpty(mSweepCodeSignSettingSignbefor.getText().toString())) {
                jsonObject.put("signbefor", 0);
            } else {
                jsonObject.put("signbefor", mSweepCodeSignSettingSignbefor.getText().toString());
            }
            if (StringUtil.isEmpty(mSweepCodeSignSettingSignafter.getText().toString())) {
                jsonObject.put("signafter", 0);
            } else {
                jsonObject.put("signafter", mSweepCodeSignSettingSignafter.getText().toString());
            }
            // If any put above throws, the catch skips this line and the request below still goes
            // out without pdata.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same form post and response handling as getData, but the response carries no tdata to
        // read.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s,"code");
                    String msg = GsonUtil.getJsonFromKey(s,"msg");
                    // "199" is answered silently
                    if (!code.equals("199")) {
                        if (!code.equals("200")) {
                            toast(""+msg);
                        } else {
                            // On 200 the screen closes right away, so the next visit reloads the
                            // saved values through getData.
                            toast("设置成功");
                            finish();
                        }
                    }
                }, throwable -> toast("设置失败"));
    }
}
