/*
 * Shows and edits which SMS notifications are enabled, as fourteen checkboxes, and shows the SMS
 * account balance. On start, initView fires two form POSTs to the same YogaUrl.URL: getSMSSetting
 * ticks the boxes and getMsgAccount fills the balance label. The MCA parameter picks the server
 * operation. Tapping any checkbox makes setSMSSetting post the full set of ticked codes, then
 * fetch the settings again. Each response is delivered on the main thread and tied to this
 * activity's lifecycle through RxLife, so callbacks can touch the views directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 短信管理
 *
 */
public class SMSSettingActivity extends BaseActivity {


    /**
     * Toolbar views; initView restyles them as a red bar with a white back icon and no menu.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Rows that open the send-record and recharge screens from onViewClicked.
     */
    @BindView(R.id.sms_setting_send_record)
    RelativeLayout smsSettingSendRecord;
    @BindView(R.id.sms_setting_top_up_record)
    RelativeLayout smsSettingTopUpRecord;
    @BindView(R.id.chong_zhi_pic)
    ImageView chongZhiPic;
    /**
     * Filled by getMsgAccount with the server's "val" string, or "0" on code 199.
     */
    @BindView(R.id.sms_setting_balance)
    TextView smsSettingBalance;
    @BindView(R.id.fa_song_pic)
    ImageView faSongPic;
    @BindView(R.id.sms_setting_group_success)
    CheckBox smsSettingGroupSuccess;
    @BindView(R.id.sms_setting_group_cancel)
    CheckBox smsSettingGroupCancel;
    @BindView(R.id.sms_setting_group_start_class)
    CheckBox smsSettingGroupStartClass;
    @BindView(R.id.sms_setting_group_slot_card)
    CheckBox smsSettingGroupSlotCard;
    @BindView(R.id.sms_setting_group_lineup)
    CheckBox smsSettingGroupLineup;
    @BindView(R.id.sms_setting_group_signin)
    CheckBox smsSettingGroupSignin;
    @BindView(R.id.sms_setting_group_fewer_than)
    CheckBox smsSettingGroupFewerThan;
    @BindView(R.id.sms_setting_private_success)
    CheckBox smsSettingPrivateSuccess;
    @BindView(R.id.sms_setting_private_cancel)
    CheckBox smsSettingPrivateCancel;
    @BindView(R.id.sms_setting_private_start_class)
    CheckBox smsSettingPrivateStartClass;
    @BindView(R.id.sms_setting_private_slot_card)
    CheckBox smsSettingPrivateSlotCard;
    @BindView(R.id.sms_setting_private_signin)
    CheckBox smsSettingPrivateSignin;
    @BindView(R.id.sms_setting_send_card)
    CheckBox smsSettingSendCard;
    @BindView(R.id.sms_setting_private_course_success)
    CheckBox smsSettingPrivateCourseSuccess;


    @Override
    protected int getLayoutResId() {

        return R.layout.activity_smssetting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Network callbacks use _context for the token and for toasts, so it must be set before
        // the two requests below are started.
        _context = this;
        toolbarGeneralLayout.setBackgroundColor(getResources().getColor(R.color.red));
        toolbarGeneralTitle.setText("短信管理");
        toolbarGeneralBack.setImageResource(R.mipmap.white_back);
        toolbarGeneralTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        toolbarGeneralMenu.setVisibility(View.GONE);

        //获取短信设置
        getSMSSetting();
        //获取短信账户余额
        getMsgAccount();


    }

    /**
     * Lint rejects switching on R.id values because they may not be constants in every build. The
     * annotation silences that for the switch below.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.toolbar_general_back,
            R.id.sms_setting_send_record, R.id.sms_setting_top_up_record,
            R.id.sms_setting_group_success, R.id.sms_setting_group_cancel, R.id.sms_setting_group_start_class,
            R.id.sms_setting_group_slot_card, R.id.sms_setting_group_signin,
            R.id.sms_setting_group_lineup, R.id.sms_setting_group_fewer_than,
            R.id.sms_setting_private_success, R.id.sms_setting_private_cancel, R.id.sms_setting_private_start_class,
            R.id.sms_setting_private_slot_card, R.id.sms_setting_private_signin, R.id.sms_setting_private_course_success,
            R.id.sms_setting_send_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;

            case R.id.sms_setting_send_record://发送记录
                startActivity(new Intent(SMSSettingActivity.this, SMSSendRecordActivity.class));
                break;

            case R.id.sms_setting_top_up_record://充值
                startActivity(new Intent(SMSSettingActivity.this, SMSRechargeActivity.class));
                break;

            // All fourteen checkboxes fall through to one handler. CompoundButton toggles its
            // checked state before the click listener runs, so setSMSSetting reads the state the
            // user just chose.
            case R.id.sms_setting_group_success://拼团成功
            case R.id.sms_setting_group_cancel://拼团取消
            case R.id.sms_setting_group_start_class://拼团开课
            case R.id.sms_setting_group_slot_card://拼团刷卡
            case R.id.sms_setting_group_signin://拼团签到
            case R.id.sms_setting_group_lineup://拼团后补
            case R.id.sms_setting_group_fewer_than://拼团人数不足
            case R.id.sms_setting_private_success://私教成功
            case R.id.sms_setting_private_cancel://私教取消
            case R.id.sms_setting_private_start_class://私教开课
            case R.id.sms_setting_private_slot_card://私教刷卡
            case R.id.sms_setting_private_signin://私教签到
            case R.id.sms_setting_private_course_success://私教成功（常教）
            case R.id.sms_setting_send_card://发卡
                //短信设置
                setSMSSetting();
                break;
        }
    }

    /**
     * No screen started here expects a result, so nothing is handled.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 短信设置
     */
    private void setSMSSetting() {

        // Every request in this class sends the same three form fields. "MCA" is the only one that
        // changes, and it picks the operation: here it saves settings.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "system_messageSet");

        JSONObject jsonObject = new JSONObject();

        try {
            // txname maps fixed string keys "1" to "14" to a code, one entry per ticked box.
            // Unticked boxes are left out, so each save sends the whole current selection, not
            // just the box that changed. Example: with only the group-success and send-card boxes
            // ticked, pdata becomes {"txname":{"1":"TUAN_SUCCESS","13":"FAKA"}}. With none ticked,
            // it is {"txname":{}}.
            JSONObject txname = new JSONObject();

            if (smsSettingGroupSuccess.isChecked()) {
                txname.put("1", "TUAN_SUCCESS");
            }
            // Key numbers do not follow the field order: "2" belongs to the lineup box and "3" to
            // the cancel box. Keep each key paired with its code when editing.
            if (smsSettingGroupLineup.isChecked()) {
                txname.put("2", "TUAN_HOUBU");
            }
            if (smsSettingGroupCancel.isChecked()) {
                txname.put("3", "TUAN_QUXIAO");
            }
            if (smsSettingGroupFewerThan.isChecked()) {
                txname.put("4", "TUAN_RENSHU");
            }
            if (smsSettingGroupStartClass.isChecked()) {
                txname.put("5", "TUAN_KAIKE");
            }
            if (smsSettingGroupSlotCard.isChecked()) {
                txname.put("6", "TUAN_SHUAKA");
            }
            if (smsSettingGroupSignin.isChecked()) {
                txname.put("7", "TUAN_QIANDAO");
            }

            // Keys 8 to 12 carry the SK_ codes for the private-class boxes, 13 is the send-card
            // box, and 14 is the course-success box.
            if (smsSettingPrivateSuccess.isChecked()) {
                txname.put("8", "SK_SUCCESS");
            }
            if (smsSettingPrivateCancel.isChecked()) {
                txname.put("9", "SK_QUXIAO");
            }
            if (smsSettingPrivateStartClass.isChecked()) {
                txname.put("10", "SK_KAIKE");
            }
            if (smsSettingPrivateSlotCard.isChecked()) {
                txname.put("11", "SK_SHUAKA");
            }
            if (smsSettingPrivateSignin.isChecked()) {
                txname.put("12", "SK_QIANDAO");
            }
            if (smsSettingSendCard.isChecked()) {
                txname.put("13", "FAKA");
            }
            if (smsSettingPrivateCourseSuccess.isChecked()) {
                txname.put("14", "SK_SUCCESS_COACH");
            }

            jsonObject.put("txname", txname);


            // pdata is added only inside the try block. If building the JSON throws, the request
            // below still goes out, but without pdata.
            paramsMap.put("pdata", jsonObject.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The response is read as raw JSON text, and only its "code" and "msg" fields
                    // are taken out.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");

                    // Codes 200 and 199 both lead to a fresh fetch, so the boxes end up matching
                    // what the server holds. Any other code only shows the server's msg, and the
                    // boxes keep their local state.
                    switch (code) {
                        case "200":
                            //获取短信设置
                            getSMSSetting();

                            break;
                        case "199":
                            //获取短信设置
                            getSMSSetting();
                            break;
                        default:

                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                });

    }

    /**
     * 获取短信设置
     */
    private void getSMSSetting() {

        // Same form fields as the save request, except MCA asks for the stored settings.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "system_getMessageInfo");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        case "200":
                            // tdata.msg_code is itself a JSON object, in the same shape as the
                            // txname object that was sent. Only its values (the code strings) are
                            // used, and its keys are ignored.
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                            String msgCode = GsonUtil.getJsonFromKey(tdata, "msg_code");
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(msgCode);

                                // The keys are copied into a list first, and each value is then
                                // looked up with getString.
                                List<String> list = getJsonKey(jsonObject.keys());

                                for (int i = 0; i < list.size(); i++) {

                                    // Each recognised code ticks its box. Unknown codes are
                                    // skipped. On code 200, a box whose code is absent is not
                                    // unticked, so it keeps whatever state it already had.
                                    switch (jsonObject.getString(list.get(i))) {
                                        case "TUAN_SUCCESS":
                                            smsSettingGroupSuccess.setChecked(true);
                                            break;
                                        case "TUAN_HOUBU":
                                            smsSettingGroupLineup.setChecked(true);
                                            break;
                                        case "TUAN_QUXIAO":
                                            smsSettingGroupCancel.setChecked(true);
                                            break;
                                        case "TUAN_RENSHU":
                                            smsSettingGroupFewerThan.setChecked(true);
                                            break;
                                        case "TUAN_KAIKE":
                                            smsSettingGroupStartClass.setChecked(true);
                                            break;
                                        case "TUAN_SHUAKA":
                                            smsSettingGroupSlotCard.setChecked(true);
                                            break;
                                        case "TUAN_QIANDAO":
                                            smsSettingGroupSignin.setChecked(true);
                                            break;
                                        case "SK_SUCCESS":
                                            smsSettingPrivateSuccess.setChecked(true);
                                            break;
                                        case "SK_QUXIAO":
                                            smsSettingPrivateCancel.setChecked(true);
                                            break;
                                        case "SK_KAIKE":
                                            smsSettingPrivateStartClass.setChecked(true);
                                            break;
                                        case "SK_SHUAKA":
                                            smsSettingPrivateSlotCard.setChecked(true);
                                            break;
                                        case "SK_QIANDAO":
                                            smsSettingPrivateSignin.setChecked(true);
                                            break;
                                        case "FAKA":
                                            smsSettingSendCard.setChecked(true);
                                            break;
                                        case "SK_SUCCESS_COACH":
                                            smsSettingPrivateCourseSuccess.setChecked(true);
                                            break;
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            break;
                        // Code 199 is treated as "nothing enabled", and all fourteen boxes are
                        // unticked.
                        case "199":
                            smsSettingGroupSuccess.setChecked(false);
                            smsSettingGroupCancel.setChecked(false);
                            smsSettingGroupStartClass.setChecked(false);
                            smsSettingGroupSlotCard.setChecked(false);
                            smsSettingGroupSignin.setChecked(false);
                            smsSettingGroupLineup.setChecked(false);
                            smsSettingGroupFewerThan.setChecked(false);
                            smsSettingPrivateSuccess.setChecked(false);
                            smsSettingPrivateCancel.setChecked(false);
                            smsSettingPrivateStartClass.setChecked(false);
                            smsSettingPrivateSlotCard.setChecked(false);
                            smsSettingPrivateSignin.setChecked(false);
                            smsSettingSendCard.setChecked(false);
                            smsSettingPrivateCourseSuccess.setChecked(false);
                            break;
                    }


                });

    }

    /**
     * 获取短信账户余额
     */
    private void getMsgAccount() {

        // Same form fields, with MCA asking for the SMS account balance.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "system_messageAccount");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");

                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            // The balance is shown exactly as the server sent it, with no number
                            // parsing or formatting.
                            String val = GsonUtil.getJsonFromKey(tdata, "val");
                            smsSettingBalance.setText(val);


                            break;
                        case "199":
                            // Code 199 is shown as a zero balance instead of an error. Any other
                            // code shows the server's msg as a toast and leaves the label
                            // unchanged.
                            smsSettingBalance.setText("0");
                            break;
                        default:

                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                });

    }


    /**
     * 遍历  获取JsonObject key
     */
    private List<String> getJsonKey(Iterator<String> iterator) {
        // Drains the given iterator into a list in the order it returns keys, and the iterator
        // cannot be reused afterwards. An empty JSON object gives an empty list.
        List<String> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

}
