/*
 * Loads, edits and saves the studio's general appointment settings. initView calls getData, which
 * reads the settings from the server and fills the edit fields, check boxes and summary texts. It
 * also keeps the scan-code, course sign-in and auto-cancel values in string fields. Each of those
 * three groups is edited in its own screen, opened for a result whose extras overwrite the fields
 * and the summary text. The save menu validates through isEmpty and then calls
 * setAboutBeBeforehand, which posts everything as one JSON pdata. Server codes 3380 and 3381 open
 * a confirmation popup whose confirm button resends the request with msg_type "2".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.YuekeSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.CourseAutoCancelSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.CourseSinginSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.ScanCadeSettingActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class GeneralAppointmentSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.punishment_setting_can_not_order)
    AutoRightEditText punishmentSettingCanNotOrder;
    @BindView(R.id.cancellation_punishment_check)
    CheckBox cancellationPunishmentCheck;
    @BindView(R.id.punishment_ll)
    LinearLayout punishmentLl;
    @BindView(R.id.punishment_setting_stored_check)
    CheckBox punishmentSettingStoredCheck;
    @BindView(R.id.punishment_setting_time_limit_check)
    CheckBox punishmentSettingTimeLimitCheck;
    @BindView(R.id.punishment_setting_count_check)
    CheckBox punishmentSettingCountCheck;
    @BindView(R.id.punishment_setting_unsign_count)
    AutoRightEditText punishmentSettingUnsignCount;
    @BindView(R.id.member_card_punishment_title)
    TextView memberCardPunishmentTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subscribe_setting_can_before_days)
    AutoRightEditText subscribeSettingCanBeforeDays;
    @BindView(R.id.subscribe_setting_unsign_count)
    AutoRightEditText subscribeSettingUnsignCount;
    @BindView(R.id.subscribe_setting_can_not_order)
    AutoRightEditText subscribeSettingCanNotOrder;
    @BindView(R.id.punish_ll)
    LinearLayout punishLl;
    @BindView(R.id.time_limit_punishment_check)
    CheckBox timeLimitPunishmentCheck;
    @BindView(R.id.scan_code_tv)
    TextView scanCodeTv;
    @BindView(R.id.scan_code_layout)
    LinearLayout scanCodeLayout;
    @BindView(R.id.course_signin_tv)
    TextView courseSigninTv;
    @BindView(R.id.course_signin_layout)
    LinearLayout courseSigninLayout;
    @BindView(R.id.course_auto_cancel_tv)
    TextView courseAutoCancelTv;
    @BindView(R.id.course_auto_cancel_layout)
    LinearLayout courseAutoCancelLayout;

    //扫码签到
    private String saoma_sign_set; //刷新设置, 1 手动刷新, 2 自动刷新
    /**
     * These seven strings stay null until getData's response or a child screen's result sets them,
     * and setAboutBeBeforehand reads them directly when saving.
     */
    private String saoma_sign_refresh_time; //二维码刷新间隔(分钟)
    //课程自动签到
    private String course_sign_set; //签到设置, 1 手动签到, 2 自动签到
    /**
     * Sent only when course_sign_set is not "1", so it matters only in auto sign-in mode.
     */
    private String course_sign_auto_time; //课程结束后自动签到的分钟数
    //课程自动取消
    private String course_auto_cancel_set; //是否开启, 1开启, 2关闭
    /**
     * This and course_auto_cancel_time are sent only when course_auto_cancel_set is "1". When the
     * group is switched off they keep their old values but are left out of the request.
     */
    private String course_auto_deficiency_people; //预约人数不足的人数
    private String course_auto_cancel_time; //提前多少分钟自动取消


    /**
     * Left empty because the three child settings screens report back through the
     * OnActivityCallback instances passed to startActivityForResult in onClick.
     */
    @Override
    protected void doActivityResult(int resultCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_general_appointment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getData, because both requests read the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("通用预约设置");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // The request is asynchronous, so the screen shows the layout defaults until the response
        // fills it. The stored settings fields stay null until then.
        getData();
    }

    /**
     * No extras are passed; everything the screen shows comes from the server in getData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GeneralAppointmentSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.toolbar_general_back, R.id.punishment_setting_count_check, R.id.punishment_setting_stored_check,
            R.id.punishment_setting_time_limit_check, R.id.cancellation_punishment_check, R.id.time_limit_punishment_check,
            R.id.toolbar_general_menu, R.id.scan_code_layout, R.id.course_signin_layout, R.id.course_auto_cancel_layout,})
    public void onClick(View v) {
        // One click handler serves the toolbar, the punishment check boxes and the three rows that
        // open child screens.
        switch (v.getId()) {
            case R.id.toolbar_general_menu:
                // isEmpty returns true when every required field of an enabled group is filled. On
                // false it has already shown a toast and nothing is sent. msg_type "1" marks a
                // normal, unconfirmed save.
                if (isEmpty()) {
                    //保存
                    setAboutBeBeforehand(false);
                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.cancellation_punishment_check:
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. Turning the group on checks all three card types so that
                // it is never enabled with "000".
                if (cancellationPunishmentCheck.isChecked()) {
                    punishmentLl.setVisibility(View.VISIBLE);

                    punishmentSettingCountCheck.setChecked(true);
                    punishmentSettingTimeLimitCheck.setChecked(true);
                    punishmentSettingStoredCheck.setChecked(true);
                } else {
                    punishmentLl.setVisibility(View.GONE);
                }
                break;
            case R.id.punishment_setting_count_check:
            case R.id.punishment_setting_stored_check:
            case R.id.punishment_setting_time_limit_check:
                // Keeps the rule that an enabled card punishment has at least one card type:
                // unchecking the last type also turns the main switch off and hides the group.
                // setChecked does not raise a click, so this does not re-enter onClick.
                if (!punishmentSettingCountCheck.isChecked() && !punishmentSettingTimeLimitCheck.isChecked() && !punishmentSettingStoredCheck.isChecked()) {
                    punishmentLl.setVisibility(View.GONE);
                    cancellationPunishmentCheck.setChecked(false);
                }
                break;
            case R.id.time_limit_punishment_check:
                // Only the visibility changes; the typed values stay in the fields, but
                // setAboutBeBeforehand sends "0" for both while this is unchecked.
                if (timeLimitPunishmentCheck.isChecked()) {
                    punishLl.setVisibility(View.VISIBLE);
                } else {
                    punishLl.setVisibility(View.GONE);
                }
                break;
            case R.id.scan_code_layout:
                //扫码签到
                Intent scanCade = new Intent(GeneralAppointmentSettingActivity.this, ScanCadeSettingActivity.class);
                // The current values are passed as extras and may still be null if getData has not
                // answered yet.
                scanCade.putExtra("saoma_sign_set", saoma_sign_set);
                scanCade.putExtra("saoma_sign_refresh_time", saoma_sign_refresh_time);
                startActivityForResult(scanCade, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            saoma_sign_set = data.getStringExtra("saoma_sign_set");
                            saoma_sign_refresh_time = data.getStringExtra("saoma_sign_refresh_time");
                            // "1" shows manual refresh. "2" shows the interval, so a time of "5"
                            // reads as 自动刷新,间隔5分钟. Any other value leaves the previous text in
                            // place.
                            if (saoma_sign_set.equals("1")) {
                                scanCodeTv.setText("手动刷新");
                            } else if ("2".equals(saoma_sign_set)) {
                                scanCodeTv.setText("自动刷新,间隔" + saoma_sign_refresh_time + "分钟");
                            }
                        }
                    }
                });

                break;
            case R.id.course_signin_layout:
                //课程自动签到
                Intent courseSign = new Intent(GeneralAppointmentSettingActivity.this, CourseSinginSettingActivity.class);
                courseSign.putExtra("course_sign_set", course_sign_set);
                courseSign.putExtra("course_sign_auto_time", course_sign_auto_time);
                startActivityForResult(courseSign, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            course_sign_set = data.getStringExtra("course_sign_set");
                            course_sign_auto_time = data.getStringExtra("course_sign_auto_time");
                            // Same pattern as the scan-code result: "1" shows manual sign-in, "2"
                            // shows the minutes after the class ends, and other values keep the
                            // old text.
                            if (course_sign_set.equals("1")) {
                                courseSigninTv.setText("手动签到");
                            } else if ("2".equals(course_sign_set)) {
                                courseSigninTv.setText("自动签到,课程结束后" + course_sign_auto_time + "分钟未签到会员会自动签到");
                            }
                        }
                    }
                });
                break;
            case R.id.course_auto_cancel_layout:
                //课程自动取消
                Intent courseAutoCancelIntent = new Intent(GeneralAppointmentSettingActivity.this, CourseAutoCancelSettingActivity.class);
                courseAutoCancelIntent.putExtra("course_auto_cancel_set", course_auto_cancel_set);
                courseAutoCancelIntent.putExtra("course_auto_deficiency_people", course_auto_deficiency_people);
                courseAutoCancelIntent.putExtra("course_auto_cancel_time", course_auto_cancel_time);
                startActivityForResult(courseAutoCancelIntent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            course_auto_cancel_set = data.getStringExtra("course_auto_cancel_set");
                            // The people count and time are read from the result only when the
                            // feature is on. With example values 3 and 60 the text reads
                            // …不足3人,提前60分钟自动取消.
                            if ("1".equals(course_auto_cancel_set)) {
                                course_auto_deficiency_people = data.getStringExtra("course_auto_deficiency_people");
                                course_auto_cancel_time = data.getStringExtra("course_auto_cancel_time");
                                courseAutoCancelTv.setText("已开启,非私教课课程,每节课预约人数不足" + course_auto_deficiency_people + "人,提前" + course_auto_cancel_time + "分钟自动取消");
                            } else {
                                courseAutoCancelTv.setText("已关闭");
                            }
                        }
                    }
                });
                break;
        }
    }

    //设置通用预约
    private void setAboutBeBeforehand(boolean isForce) {
        // Builds the save request from the current widgets and fields. isForce is false for the
        // first attempt and true when the user confirms the server's popup.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_yuYueSet");

        JSONObject jsonObject = new JSONObject();

        try {
            // An empty days field is sent as the number 0; otherwise the raw text is sent as a
            // string.
            if (StringUtil.isEmpty(subscribeSettingCanBeforeDays.getText().toString())) {
                jsonObject.put("max_days", 0);
            } else {
                jsonObject.put("max_days", subscribeSettingCanBeforeDays.getText().toString());
            }

            // When the time-limit punishment is off, both values are sent as "0" whatever the
            // fields hold. getData reads "0" back as off.
            if (timeLimitPunishmentCheck.isChecked()) {
                jsonObject.put("miss_nums", subscribeSettingUnsignCount.getText().toString());
                jsonObject.put("limit_cycle", subscribeSettingCanNotOrder.getText().toString());
            } else {
                jsonObject.put("miss_nums", "0");
                jsonObject.put("limit_cycle", "0");
            }

            // "1" is a normal save and "2" is the resend after the user confirmed the popup raised
            // by codes 3380 and 3381.
            if(isForce){
                jsonObject.put("msg_type", "2");
            }else{
                jsonObject.put("msg_type", "1");
            }


            // Anything other than "1", including null before getData answers, is saved as auto
            // sign-in. With a null time, org.json's put removes the key rather than storing a
            // value.
            if ("1".equals(course_sign_set)) {
                jsonObject.put("course_sign_set", "1");
            } else {
                //自动签到
                jsonObject.put("course_sign_set", "2");
                jsonObject.put("course_sign_auto_time", course_sign_auto_time);
            }

            // Both counts are sent as typed; isEmpty has already required them to be non-empty
            // while this box is checked.
            if (cancellationPunishmentCheck.isChecked()) {
                jsonObject.put("card_miss_nums", punishmentSettingUnsignCount.getText().toString());
                jsonObject.put("card_limit_cycle", punishmentSettingCanNotOrder.getText().toString());

                // Builds a three-character flag string in the order count, time-limit,
                // stored-value. For example, count and stored checked gives "101". getData decodes
                // the same positions.
                StringBuilder sb = new StringBuilder();
                if (punishmentSettingCountCheck.isChecked()) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }

                if (punishmentSettingTimeLimitCheck.isChecked()) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }

                if (punishmentSettingStoredCheck.isChecked()) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }

                jsonObject.put("cancel_card_types", sb.toString());
            } else {
                // Switched off is saved as zero counts and "000", which getData reads back as
                // unchecked.
                jsonObject.put("card_miss_nums", "0");
                jsonObject.put("card_limit_cycle", "0");
                jsonObject.put("cancel_card_types", "000");
            }

            // As with sign-in, any value other than "1" is saved as "2" together with the refresh
            // interval.
            if ("1".equals(saoma_sign_set)) {
                jsonObject.put("saoma_sign_set", "1");
            } else {
                jsonObject.put("saoma_sign_set", "2");
                jsonObject.put("saoma_sign_refresh_time", saoma_sign_refresh_time);
            }

            // Only "1" sends the people count and time; every other value, including null, is
            // saved as "2" without them.
            if("1".equals(course_auto_cancel_set)){
                jsonObject.put("course_auto_cancel_set", "1");
                jsonObject.put("course_auto_deficiency_people", course_auto_deficiency_people);
                jsonObject.put("course_auto_cancel_time", course_auto_cancel_time);
            }else{
                jsonObject.put("course_auto_cancel_set", "2");
            }

            // pdata is added only if every put succeeded. After a JSONException the request still
            // goes out, but without pdata.
            map.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    // 200 closes the screen after a success toast, and 199 is silently ignored.
                    // 3380 and 3381 ask the user to confirm using the server message. Any other
                    // code shows the server message in a long toast.
                    switch (code) {
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        case "199":
                            break;
                        case "3380":
                        case "3381":
                            // Confirming the popup calls setAboutBeBeforehand(true), which
                            // rebuilds the request from the widgets as they are then.
                            initPopup(msg);
                            break;
                        default:
                            ToastUtil.showLong(_context, "" + msg);
                            break;
                    }
                }, throwable -> toast("设置失败"));
    }

    /**
     * Shows a centred XPopup with the server's text; its confirm button triggers the forced
     * resend.
     */
    private void initPopup(String ttbStr) {
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(this, ttbStr, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                setAboutBeBeforehand(true);
            }
        });
        new XPopup.Builder(this)
                .asCustom(centrePopup)
                .show();
    }

    /**
     * Requests the current settings, with type 6 in pdata, and spreads the TdataBean over the
     * widgets and the stored settings fields.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getAppointmentSetInfo");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 6);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    YuekeSettingBean bean = GsonUtil.getBeanFromJson(response, YuekeSettingBean.class);
                    YuekeSettingBean.TdataBean tdata = bean.getTdata();
                    //提前预约天数
                    String max_days = tdata.getMax_days();
                    subscribeSettingCanBeforeDays.setText(max_days);

                    String miss_nums = tdata.getMiss_nums();
                    String limit_cycle = tdata.getLimit_cycle();
                    // The time-limit punishment counts as off if either value is "0" or empty. For
                    // example, miss_nums "3" with limit_cycle "0" leaves it unchecked.
                    if ("0".equals(miss_nums) || "0".equals(limit_cycle)
                            || StringUtil.isEmpty(miss_nums) || StringUtil.isEmpty(limit_cycle)) {
                        timeLimitPunishmentCheck.setChecked(false);
                        punishLl.setVisibility(View.GONE);
                    } else {
                        timeLimitPunishmentCheck.setChecked(true);
                        punishLl.setVisibility(View.VISIBLE);
                    }

                    // The fields are filled even when the switch is off, so turning it on shows
                    // the server's values.
                    subscribeSettingUnsignCount.setText(miss_nums);
                    subscribeSettingCanNotOrder.setText(limit_cycle);

                    //扫码签到设置
                    saoma_sign_set = tdata.getSaoma_sign_set(); //刷新设置, 1 手动刷新, 2 自动刷新
                    saoma_sign_refresh_time = tdata.getSaoma_sign_refresh_time(); //二维码刷新间隔(分钟)
                    // Any value other than "1", including null, is shown as auto refresh with the
                    // stored interval.
                    if ("1".equals(saoma_sign_set)) {
                        scanCodeTv.setText("手动刷新");
                    } else {
                        scanCodeTv.setText("自动刷新,间隔" + saoma_sign_refresh_time + "分钟");
                    }

                    String card_miss_nums = tdata.getCard_miss_nums();
                    String card_limit_cycle = tdata.getCard_limit_cycle();
                    // Unlike the time-limit check, both card values must be "0" to count as off,
                    // or either must be empty. For example, "3" and "0" leaves the card punishment
                    // checked.
                    if ("0".equals(card_miss_nums) && "0".equals(card_limit_cycle)
                            || StringUtil.isEmpty(card_miss_nums) || StringUtil.isEmpty(card_limit_cycle)) {
                        cancellationPunishmentCheck.setChecked(false);
                        punishmentLl.setVisibility(View.GONE);
                    } else {
                        cancellationPunishmentCheck.setChecked(true);
                        punishmentLl.setVisibility(View.VISIBLE);
                    }

                    // Empty server values become "0", so a later save never sends an empty count
                    // from here.
                    if (StringUtil.isEmpty(card_miss_nums)) {
                        punishmentSettingUnsignCount.setText("0");
                    } else {
                        punishmentSettingUnsignCount.setText(card_miss_nums);
                    }

                    if (StringUtil.isEmpty(card_limit_cycle)) {
                        punishmentSettingCanNotOrder.setText("0");
                    } else {
                        punishmentSettingCanNotOrder.setText(card_limit_cycle);
                    }

                    String cancel_card_types = tdata.getCancel_card_types();

                    // One flag per position: index 0 is the count card, 1 is the time-limit card,
                    // 2 is the stored-value card. A missing or short string leaves the absent
                    // positions unchecked.
                    cancel_card_types = (cancel_card_types == null ? "" : cancel_card_types) + "000";
                    // Padding guarantees that indexes 0 to 2 exist. For example, a server value of
                    // "1" becomes "1000", which checks only the count card.
                    char charAt1 = cancel_card_types.charAt(0);
                    char charAt2 = cancel_card_types.charAt(1);
                    char charAt3 = cancel_card_types.charAt(2);
                    String firstChar = String.valueOf(charAt1);
                    String secondChar = String.valueOf(charAt2);
                    String third = String.valueOf(charAt3);

                    // Each box is set explicitly to checked or unchecked, so no earlier state
                    // survives a reload.
                    if ("1".equals(firstChar)) {
                        punishmentSettingCountCheck.setChecked(true);
                    } else {
                        punishmentSettingCountCheck.setChecked(false);
                    }

                    if ("1".equals(secondChar)) {
                        punishmentSettingTimeLimitCheck.setChecked(true);
                    } else {
                        punishmentSettingTimeLimitCheck.setChecked(false);
                    }

                    if ("1".equals(third)) {
                        punishmentSettingStoredCheck.setChecked(true);
                    } else {
                        punishmentSettingStoredCheck.setChecked(false);
                    }

                    //课程自动签到设置
                    course_sign_set = tdata.getCourse_sign_set();
                    course_sign_auto_time = tdata.getCourse_sign_auto_time();
                    // Any value other than "1" is shown as auto sign-in, mirroring how
                    // setAboutBeBeforehand saves it.
                    if ("1".equals(course_sign_set)) {
                        courseSigninTv.setText("手动签到");
                    } else {
                        courseSigninTv.setText("自动签到,课程结束后" + course_sign_auto_time + "分钟未签到会员会自动签到");
                    }

                    //课程自动取消设置
                    course_auto_cancel_set = tdata.getCourse_auto_cancel_set(); //是否开启, 1开启, 2关闭
                    course_auto_deficiency_people = tdata.getCourse_auto_deficiency_people(); //预约人数不足的人数
                    course_auto_cancel_time = tdata.getCourse_auto_cancel_time(); //提前多少分钟自动取消

                    // Only "1" counts as enabled; any other value, including null, shows the
                    // closed text.
                    if ("1".equals(course_auto_cancel_set)) {
                        courseAutoCancelTv.setText("已开启,非私教课课程,每节课预约人数不足" + course_auto_deficiency_people + "人,提前" + course_auto_cancel_time + "分钟自动取消");
                    } else {
                        courseAutoCancelTv.setText("已关闭");
                    }
                }, throwable -> toast("获取数据失败"));
    }

    /**
     * Returns true when saving may proceed. Only enabled groups are checked, the time-limit group
     * before the card group. The first empty field shows its toast and returns false. The
     * advance-days field is not checked because an empty value is saved as 0.
     */
    private boolean isEmpty() {
        if (timeLimitPunishmentCheck.isChecked()) {
            if (StringUtil.isEmpty(subscribeSettingUnsignCount.getText().toString())) {
                toast("请填写期限卡失约惩罚未到次数");
                return false;
            }

            if (StringUtil.isEmpty(subscribeSettingCanNotOrder.getText().toString())) {
                toast("请填写期限卡失约惩罚不能自主约课天数");
                return false;
            }
        }

        // The card group's two counts are required only while its main switch is checked.
        if (cancellationPunishmentCheck.isChecked()) {
            if (StringUtil.isEmpty(punishmentSettingUnsignCount.getText().toString())) {
                toast("请填写会员卡失约惩罚取消次数");
                return false;
            }

            if (StringUtil.isEmpty(punishmentSettingCanNotOrder.getText().toString())) {
                toast("请填写会员卡失约惩罚不能自主约课天数");
                return false;
            }
        }

        return true;
    }
}
