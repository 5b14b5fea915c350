/*
 * Loads the teaching-course booking settings from the server, shows them as switches, number
 * fields and text labels, and posts the edited values back. On creation, initView calls getData,
 * which fills every widget and the three sign-type fields from the response. onClick then handles
 * user edits: it shows or hides the section each switch controls, opens the time and cancel-mode
 * pickers, and opens the sign-in screen, whose result rewrites the sign-type fields. The save tap
 * runs isEmpty first and then setAboutBeBeforehand, which reads the same widgets and fields back
 * into one JSON payload. The widgets themselves hold the state, and the cancel label's text also
 * serves as the stored cancel mode.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.YuekeSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.MemberIndependentSigninActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTimePickerBuilders;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTimePickerView;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Settings screen for booking teaching courses. Most of its state lives in the bound views, and
 * there is no separate model object.
 */
public class TeachingAppointmentSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;

    /**
     * Master switch for booking. Its state is saved as teaching_set "1" or "2", and it controls
     * whether teachingAppointmentLayout is visible.
     */
    @BindView(R.id.teaching_appointment_check)
    CheckBox teachingAppointmentCheck;
    @BindView(R.id.teaching_appointment_title)
    TextView teachingAppointmentTitle;
    @BindView(R.id.teaching_subscribe_setting_before_order)
    AutoRightEditText teachingSubscribeSettingBeforeOrder;
    @BindView(R.id.teaching_appointment_layout)
    LinearLayout teachingAppointmentLayout;
    @BindView(R.id.teaching_look_over_other_member_check)
    CheckBox teachingLookOverOtherMemberCheck;

    /**
     * When checked, booking is limited to a daily window. The window's start and end are "HH:mm"
     * strings in teachingWechatOrder and teachingWechatOrderEnd.
     */
    @BindView(R.id.teaching_wx_every_day_start_time_check)
    CheckBox teachingWxEveryDayStartTimeCheck;
    @BindView(R.id.teaching_wechat_order)
    TextView teachingWechatOrder;
    @BindView(R.id.teaching_wechat_order_end)
    TextView teachingWechatOrderEnd;
    @BindView(R.id.wechat_start_title)
    TextView wechatStartTitle;
    @BindView(R.id.teaching_wechat_order_ll)
    LinearLayout teachingWechatOrderLl;
    @BindView(R.id.teaching_display_number_check)
    CheckBox teachingDisplayNumberCheck;
    @BindView(R.id.teaching_wechat_use_queue_line_ll)
    LinearLayout teachingWechatUseQueueLineLl;
    @BindView(R.id.teaching_max_queue_line)
    AutoRightEditText teachingMaxQueueLine;
    @BindView(R.id.teaching_before_course_stop_queue)
    AutoRightEditText teachingBeforeCourseStopQueue;
    @BindView(R.id.teaching_before_course_stop_queue_add)
    AutoRightEditText teachingBeforeCourseStopQueueAdd;

    /**
     * The text of this label is the cancel mode itself. Loading and saving both compare it against
     * the entries of memberCancelTypes, so any new text must match those entries exactly.
     */
    @BindView(R.id.teaching_subscribe_setting_can_cancel)
    TextView teachingSubscribeSettingCanCancel;
    @BindView(R.id.teaching_subscribe_setting_can_cancel_ll)
    LinearLayout teachingSubscribeSettingCanCancelLl;
    @BindView(R.id.teaching_subscribe_setting_no_later)
    AutoRightEditText teachingSubscribeSettingNoLater;

    @BindView(R.id.teaching_member_independent_signin_group_check)
    CheckBox teachingMemberIndependentSigninGroupCheck;
    @BindView(R.id.teaching_subscribe_setting_can_sign_status)
    TextView teachingSubscribeSettingCanSignStatus;
    @BindView(R.id.teaching_subscribe_setting_can_sign_status_ll)
    LinearLayout teachingSubscribeSettingCanSignStatusLl;

    @BindView(R.id.teaching_before_days_check)
    CheckBox teachingBeforeDaysCheck;
    @BindView(R.id.teaching_before_days)
    AutoRightEditText teachingBeforeDays;
    @BindView(R.id.teaching_before_days_layout)
    LinearLayout teachingBeforeDaysLayout;

    /**
     * Replaced with a new picker on every chooseTime call, and only used to set the start time and
     * show the picker.
     */
    private CustomTimePickerView timePickerBuilder;
    /**
     * The index order matches the server's teaching_cancel codes: index 0 is "1", index 1 is "2"
     * and index 2 is "3". The same strings also appear as literals in getData and
     * setAboutBeBeforehand.
     */
    private String[] memberCancelTypes = new String[]{"开课前", "开课后", "课程结束后"};
    /**
     * Sign-in mode: 1, 2 or 3, as loaded from the server or returned by the sign-in screen. It
     * stays 0 if the server sends no matching value, and 0 is then what gets saved.
     */
    private int teaching_sign_type;
    /**
     * Minutes after the course ends within which members may still sign in, used when the mode is
     * 3. Both this field and teaching_sign_type_4 are sent on save whatever the mode.
     */
    private String teaching_sign_type_3;
    /**
     * Minutes before the course starts from which members may sign in, used when the mode is 3.
     */
    private String teaching_sign_type_4;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teaching_appintment_setting;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar menu text is reused as the save button, and that click is handled in
        // onClick.
        toolbarGeneralTitle.setText("教培课预约设置");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // Widgets show their layout defaults until the request returns and getData overwrites
        // them.
        getData();
    }

    /**
     * Opens this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TeachingAppointmentSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    @OnClick({R.id.toolbar_general_back, R.id.teaching_subscribe_setting_can_cancel_ll, R.id.teaching_wechat_order
            , R.id.teaching_wechat_order_end, R.id.teaching_wx_every_day_start_time_check, R.id.teaching_subscribe_setting_can_sign_status_ll
            , R.id.toolbar_general_menu, R.id.teaching_member_independent_signin_group_check
            , R.id.teaching_appointment_check, R.id.teaching_before_days_check})
    public void onClick(View view) {
        // A CheckBox toggles its state before its click listener runs. So isChecked() in the
        // switch cases below already returns the new state, and each section's visibility follows
        // it directly.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.teaching_appointment_check:
                if (teachingAppointmentCheck.isChecked()) {
                    teachingAppointmentLayout.setVisibility(View.VISIBLE);
                } else {
                    teachingAppointmentLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.teaching_subscribe_setting_can_cancel_ll:
                memberCancel(teachingSubscribeSettingCanCancel);
                break;
            case R.id.teaching_wechat_order:
                // Both window ends use type 1, so the picker writes back an "HH:mm" string.
                // setAboutBeBeforehand sends that string unchanged.
                chooseTime(true, teachingWechatOrder, 1);
                break;
            case R.id.teaching_wechat_order_end:
                chooseTime(true, teachingWechatOrderEnd, 1);
                break;
            case R.id.teaching_wx_every_day_start_time_check:
                if (teachingWxEveryDayStartTimeCheck.isChecked()){
                    teachingWechatOrderLl.setVisibility(View.VISIBLE);
                }else {
                    teachingWechatOrderLl.setVisibility(View.GONE);
                }
                break;

            case R.id.teaching_member_independent_signin_group_check:
                if (teachingMemberIndependentSigninGroupCheck.isChecked()){
                    teachingSubscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                }else {
                    teachingSubscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                }
                break;

            case R.id.teaching_subscribe_setting_can_sign_status_ll:
                // The extras reuse the "league_sign_type" keys and pass the current mode and
                // minutes, so the sign-in screen can start from the present choice.
                Intent intent = new Intent(this, MemberIndependentSigninActivity.class);
                intent.putExtra("league_sign_type",teaching_sign_type);
                intent.putExtra("league_sign_type_3",teaching_sign_type_3);
                intent.putExtra("league_sign_type_4",teaching_sign_type_4);
                intent.putExtra("type","1");
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled screen leaves everything unchanged.
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                // If the extra is missing, the mode defaults to 1. For modes 1 and
                                // 2, the stored minute values are kept and are still sent on the
                                // next save.
                                teaching_sign_type = data.getIntExtra("league_sign_type",1);
                                if (teaching_sign_type == 1){
                                    teachingSubscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                                }else if (teaching_sign_type == 2){
                                    teachingSubscribeSettingCanSignStatus.setText("课程当天，会员可在课程结束前签到");
                                }else if (teaching_sign_type == 3){
                                    teaching_sign_type_3 = data.getStringExtra("league_sign_type_3");
                                    teaching_sign_type_4 = data.getStringExtra("league_sign_type_4");
                                    teachingSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前"+teaching_sign_type_4+"分钟内签到,结束后"+teaching_sign_type_3+"分钟内签到");
                                }
                            }
                        }
                    }
                });
                break;

            case R.id.toolbar_general_menu:
                // isEmpty returns true when validation passes. In that case the settings are
                // posted with msg_type "1", and a failed check only shows a toast.
                if (isEmpty()) {
                    setAboutBeBeforehand(false);
                }
                break;

            case R.id.teaching_before_days_check:
                if (teachingBeforeDaysCheck.isChecked()){
                    teachingBeforeDaysLayout.setVisibility(View.VISIBLE);
                }else {
                    teachingBeforeDaysLayout.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The request is a form post to the shared endpoint. MCA names the server action, and
        // pdata carries a JSON string in which type 4 selects this settings group.
        Map<String, String> map = new HashMap<>();

        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getAppointmentSetInfo");

        JSONObject jsonObject = new JSONObject();
        // If the JSON put fails, the trace is printed and the request is still sent, just without
        // pdata.
        try {
            jsonObject.put("type", 4);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife.asOnMain delivers the result on the main thread and ends the subscription
        // together with this activity. That makes the widget updates below safe to run directly.
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String o) -> {
                    YuekeSettingBean yuekeSettingBean = GsonUtil.getBeanFromJson(o, YuekeSettingBean.class);

                    YuekeSettingBean.TdataBean tdata = yuekeSettingBean.getTdata();

                    // Only "1" switches booking on. Any other value, including null, hides the
                    // booking section.
                    if ("1".equals(tdata.getTeaching_set())) {
                        teachingAppointmentCheck.setChecked(true);
                        teachingAppointmentLayout.setVisibility(View.VISIBLE);
                    } else {
                        teachingAppointmentCheck.setChecked(false);
                        teachingAppointmentLayout.setVisibility(View.GONE);
                    }

                    String before_order = tdata.getTeaching_before();
                    teachingSubscribeSettingBeforeOrder.setText(before_order);

                    String teaching_max_days = tdata.getTeaching_max_days();
                    // An empty value keeps the field's layout default instead of clearing it.
                    if (!(StringUtil.isEmpty(teaching_max_days))) {
                        teachingBeforeDays.setText(teaching_max_days);
                    }

                    // Only the exact string "0" unchecks this switch, so a null or missing value
                    // shows as checked. Saving writes "1" or "0".
                    if ("0".equals(tdata.getTeaching_arranged())) {
                        teachingLookOverOtherMemberCheck.setChecked(false);
                    } else {
                        teachingLookOverOtherMemberCheck.setChecked(true);
                    }

                    if ("1".equals(tdata.getTeaching_orderlimit())) {
                        teachingWxEveryDayStartTimeCheck.setChecked(true);
                        teachingWechatOrderLl.setVisibility(View.VISIBLE);
                    } else {
                        teachingWxEveryDayStartTimeCheck.setChecked(false);
                        teachingWechatOrderLl.setVisibility(View.GONE);
                    }

                    String teaching_orderlimit_start_sh = tdata.getTeaching_orderlimit_start_sh();
                    // An empty start falls back to "08:00", and an empty end falls back to
                    // "20:00". chooseTime then always finds an "HH:mm" string to parse.
                    if (StringUtil.isEmpty(teaching_orderlimit_start_sh)) {
                        teachingWechatOrder.setText("08:00");
                    } else {
                        teachingWechatOrder.setText(teaching_orderlimit_start_sh);
                    }

                    String teaching_orderlimit_end_sh = tdata.getTeaching_orderlimit_end_sh();
                    if (StringUtil.isEmpty(teaching_orderlimit_end_sh)) {
                        teachingWechatOrderEnd.setText("20:00");
                    } else {
                        teachingWechatOrderEnd.setText(teaching_orderlimit_end_sh);
                    }

                    if ("1".equals(tdata.getTeaching_showsize())) {
                        teachingDisplayNumberCheck.setChecked(true);
                    } else {
                        teachingDisplayNumberCheck.setChecked(false);
                    }

                    // Each cancel mode has its own minutes field: mode "2", for example, reads
                    // teaching_cancel_mins_2. All three modes share the single input
                    // teachingSubscribeSettingNoLater. Any other value leaves both the label and
                    // the input unchanged.
                    String teaching_cancel = tdata.getTeaching_cancel();
                    if ("1".equals(teaching_cancel)) {
                        teachingSubscribeSettingCanCancel.setText("开课前");
                        String minnum = tdata.getTeaching_cancel_mins_1();
                        teachingSubscribeSettingNoLater.setText(minnum);
                    } else if ("2".equals(teaching_cancel)) {
                        String minnum = tdata.getTeaching_cancel_mins_2();
                        teachingSubscribeSettingNoLater.setText(minnum);
                        teachingSubscribeSettingCanCancel.setText("开课后");
                    } else if ("3".equals(teaching_cancel)) {
                        String minnum = tdata.getTeaching_cancel_mins_3();
                        teachingSubscribeSettingNoLater.setText(minnum);
                        teachingSubscribeSettingCanCancel.setText("课程结束后");
                    }

                    if ("1".equals(tdata.getTeaching_sign())) {
                        teachingSubscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                        teachingMemberIndependentSigninGroupCheck.setChecked(true);
                    } else {
                        teachingMemberIndependentSigninGroupCheck.setChecked(false);
                        teachingSubscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                    }

                    // This local variable shadows the int field, so the field is written through
                    // this.; without it the assignment would go to the local string. The label
                    // text shown for each mode matches what the sign-in result callback writes.
                    String teaching_sign_type = tdata.getTeaching_sign_type();
                    if ("1".equals(teaching_sign_type)) {
                        this.teaching_sign_type = 1;
                        teachingSubscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                    } else if ("2".equals(teaching_sign_type)) {
                        this.teaching_sign_type = 2;
                        teachingSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                    } else if ("3".equals(teaching_sign_type)) {
                        this.teaching_sign_type = 3;
                        teaching_sign_type_3 = tdata.getTeaching_sign_type_3();
                        teaching_sign_type_4 = tdata.getTeaching_sign_type_4();
                        teachingSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前"+teaching_sign_type_4+"分钟内签到,结束后"+teaching_sign_type_3+"分钟内签到");
                    }

                    // Mirrors the save side: "1" is checked and anything else is unchecked. Saving
                    // writes "1" or "2".
                    if ("1".equals(tdata.getTeaching_dayslimit())) {
                        teachingBeforeDaysCheck.setChecked(true);
                        teachingBeforeDaysLayout.setVisibility(View.VISIBLE);
                    } else {
                        teachingBeforeDaysCheck.setChecked(false);
                        teachingBeforeDaysLayout.setVisibility(View.GONE);
                    }


                }, throwable -> toast("获取数据失败"));
    }

    /**
     * isTwo is passed on to the picker to enable the hour column, and type selects the output
     * format: 1 gives "HH:mm", anything else gives "mm". Every shown call passes true and 1.
     */
    private void chooseTime(boolean isTwo, TextView textView, int type) {
        Calendar selectedDate = Calendar.getInstance();
        // The current text is turned into a start date for the picker: today's date with the
        // text's hour and minute. For example, "20:00" becomes today at 20:00. An empty text or
        // "请选择" leaves the picker at the current time.
        if (!StringUtil.isEmpty(textView.getText()) && !"请选择".equals(textView.getText())) {
            String timeStr = textView.getText().toString();
            String[] split = timeStr.split(":");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            String currentTime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            String[] split1 = currentTime.split("-");
            // Calendar months are zero-based, so the formatted month, such as "05", becomes 4.
            selectedDate.set(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]), hour, minute);
        }
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    String time = DateUitl.formatDate(date.getTime(), "HH:mm");
                    textView.setText(time);
                } else {
                    String time = DateUitl.formatDate(date.getTime(), "mm");
                    textView.setText(time);
                }
            }
        }).setType(new boolean[]{false, false, false, isTwo, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.parseColor("#ea6b02"))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setBackgroundId(Color.parseColor("#33000000"))
                .setDecorView(null)
                .isDialog(false)
                .build();
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.show();
    }

    /**
     * Opens a single-column picker over memberCancelTypes and writes the chosen text back into
     * contentView, which stores it as the cancel mode.
     */
    private void memberCancel(TextView contentView) {
        List<String> list = Arrays.asList(memberCancelTypes);
        int position = 0;
        String content = contentView.getText().toString();
        // The picker starts on the entry matching the current label. For example, "课程结束后" selects
        // index 2, and a label matching no entry starts at index 0.
        for (int i = 0; i < list.size(); i++) {
            if (content.equals(list.get(i))) {
                position = i;
                break;
            }
        }
        OptionsPickerView pickerview = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the single column, so it always falls within memberCancelTypes.
                contentView.setText(memberCancelTypes[options1]);
            }
        })
                .setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setTitleBgColor(Color.parseColor("#ea6b02"))
                .build();
        pickerview.setPicker(list);
        pickerview.setSelectOptions(position);
        pickerview.show();
    }

    /**
     * 教培课自主预约设置
     */
    private void setAboutBeBeforehand(boolean isPost) {

        Map<String, String> map = new HashMap<>();

        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_yuYueSet");

        JSONObject publicJsonObject = new JSONObject();
        try {

            if (teachingAppointmentCheck.isChecked()) {
                publicJsonObject.put("teaching_set", "1");
            } else {
                publicJsonObject.put("teaching_set", "2");
            }

            // The minutes text is sent exactly as typed. isEmpty has already rejected an empty
            // value before this point.
            publicJsonObject.put("teaching_before", teachingSubscribeSettingBeforeOrder.getText().toString());

            if (teachingLookOverOtherMemberCheck.isChecked()) {
                publicJsonObject.put("teaching_arranged", "1");
            } else {
                publicJsonObject.put("teaching_arranged", "0");
            }

            if (teachingWxEveryDayStartTimeCheck.isChecked()) {
                publicJsonObject.put("teaching_orderlimit", "1");
            } else {
                publicJsonObject.put("teaching_orderlimit", "2");
            }

            // An empty advance-days field is sent as "0" instead of an empty string. The same
            // happens when its switch is off, since isEmpty then skips this field.
            if (!StringUtil.isEmpty(teachingBeforeDays.getText().toString())) {
                publicJsonObject.put("teaching_max_days", teachingBeforeDays.getText().toString());
            } else {
                publicJsonObject.put("teaching_max_days", "0");
            }

            publicJsonObject.put("teaching_orderlimit_start_sh", teachingWechatOrder.getText().toString());
            publicJsonObject.put("teaching_orderlimit_end_sh", teachingWechatOrderEnd.getText().toString());

            if (teachingDisplayNumberCheck.isChecked()) {
                publicJsonObject.put("teaching_showsize", "1");
            } else {
                publicJsonObject.put("teaching_showsize", "0");
            }

            // The label text picks both the code and the key of the minutes field, so only one
            // teaching_cancel_mins_N is sent. If the label matches none of the three strings,
            // neither key is sent.
            if ("开课前".equals(teachingSubscribeSettingCanCancel.getText())) {
                publicJsonObject.put("teaching_cancel", "1");
                publicJsonObject.put("teaching_cancel_mins_1", teachingSubscribeSettingNoLater.getText().toString());
            } else if ("开课后".equals(teachingSubscribeSettingCanCancel.getText())) {
                publicJsonObject.put("teaching_cancel", "2");
                publicJsonObject.put("teaching_cancel_mins_2", teachingSubscribeSettingNoLater.getText().toString());
            } else if ("课程结束后".equals(teachingSubscribeSettingCanCancel.getText())) {
                publicJsonObject.put("teaching_cancel", "3");
                publicJsonObject.put("teaching_cancel_mins_3", teachingSubscribeSettingNoLater.getText().toString());
            }


            if (teachingMemberIndependentSigninGroupCheck.isChecked()) {
                publicJsonObject.put("teaching_sign", "1");
            } else {
                publicJsonObject.put("teaching_sign", "2");
            }

            // The int mode goes out as a JSON number, while most other flags are strings. The two
            // minute strings are sent even when the mode is 1 or 2.
            publicJsonObject.put("teaching_sign_type",teaching_sign_type);
            publicJsonObject.put("teaching_sign_type_3",teaching_sign_type_3);
            publicJsonObject.put("teaching_sign_type_4",teaching_sign_type_4);

            if (teachingBeforeDaysCheck.isChecked()){
                publicJsonObject.put("teaching_dayslimit","1");
            }else {
                publicJsonObject.put("teaching_dayslimit","2");
            }

            if (isPost) {
                publicJsonObject.put("msg_type", "2");
            } else {
                publicJsonObject.put("msg_type", "1");
            }

            map.put("pdata", publicJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // String.valueOf turns a missing code into "null", which falls through to the default
        // branch instead of throwing in the switch.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe((String o) -> {
            String code = GsonUtil.getJsonFromKey(o, "code");
            String msg = GsonUtil.getJsonFromKey(o, "msg");
            switch (String.valueOf(code)) {
                case "200":
                    // A successful save closes the screen. Any code other than "200" or "199"
                    // shows the server's msg, and a null msg appears as "null".
                    toast("设置成功");
                    finish();
                    break;
                case "199":

                    break;
                default:
                    ToastUtil.showLong(_context, "" + msg);
                    break;
            }
        }, throwable -> toast("设置失败"));
    }

    /**
     * Returns true only when the required fields are filled. It toasts the first missing one and
     * returns false. The advance-days field is required only while its own switch is checked.
     */
    private boolean isEmpty() {
        // This check applies even when the master booking switch is off and the field is hidden.
        if (StringUtil.isEmpty(teachingSubscribeSettingBeforeOrder.getText().toString())) {
            toast("请填写教培课自主预约分钟数");
            return false;
        }

        if (StringUtil.isEmpty(teachingSubscribeSettingNoLater.getText().toString())) {
            toast("请填写教培课自主取消不晚于分钟数");
            return false;
        }

        // The advance-days field is checked only while its switch is on, so a hidden empty field
        // does not block saving.
        if (teachingBeforeDaysCheck.isChecked()){
            if (StringUtil.isEmpty(teachingBeforeDays.getText().toString())) {
                toast("请填写可提前预约天数");
                return false;
            }
        }

        return true;
    }

}
