/*
 * Loads the small-class booking settings from the server, shows them in a form, lets the user edit
 * them, and posts the edited values back. initView sets up the toolbar and calls getData, which
 * fills the checkboxes, text fields and the sign-in type fields from the response. Clicks then
 * toggle sections, open a time picker or a cancel-type picker, or launch a sign-in settings screen
 * whose result updates the sign-in fields. Saving first validates through isEmpty, then
 * setAboutBeBeforehand reads the widgets and sign-in fields into a pdata JSON string and finishes
 * the screen on code 200. Both requests post a form to YogaUrl.URL with an MCA action name and the
 * session token, and RxLife delivers each callback on the main thread tied to this activity's
 * lifecycle.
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

public class SeminarAppointmentSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.seminar_appointment_check)
    CheckBox seminarAppointmentCheck;
    @BindView(R.id.wechat_start_title)
    TextView wechatStartTitle;
    @BindView(R.id.seminar_appointment_layout)
    LinearLayout seminarAppointmentLayout;
    @BindView(R.id.seminar_appointment_title)
    TextView seminarAppointmentTitle;
    @BindView(R.id.seminar_look_over_other_member_check)
    CheckBox seminarLookOverOtherMemberCheck;
    @BindView(R.id.seminar_wx_every_day_start_time_check)
    CheckBox seminarWxEveryDayStartTimeCheck;
    @BindView(R.id.seminar_wechat_order_ll)
    LinearLayout seminarWechatOrderLl;
    @BindView(R.id.seminar_wechat_order)
    TextView seminarWechatOrder;
    @BindView(R.id.seminar_wechat_order_end)
    TextView seminarWechatOrderEnd;
    @BindView(R.id.seminar_display_number_check)
    CheckBox seminarDisplayNumberCheck;
    @BindView(R.id.seminar_subscribe_setting_before_order)
    AutoRightEditText seminarSubscribeSettingBeforeOrder;
    @BindView(R.id.seminar_subscribe_setting_can_cancel)
    TextView seminarSubscribeSettingCanCancel;
    @BindView(R.id.seminar_subscribe_setting_can_cancel_ll)
    LinearLayout seminarSubscribeSettingCanCancelLl;
    @BindView(R.id.seminar_subscribe_setting_no_later)
    AutoRightEditText seminarSubscribeSettingNoLater;
    @BindView(R.id.seminar_member_independent_signin_group_check)
    CheckBox seminarMemberIndependentSigninGroupCheck;
    @BindView(R.id.seminar_subscribe_setting_can_sign_status)
    TextView seminarSubscribeSettingCanSignStatus;
    @BindView(R.id.seminar_subscribe_setting_can_sign_status_ll)
    LinearLayout seminarSubscribeSettingCanSignStatusLl;
    @BindView(R.id.seminar_before_days_check)
    CheckBox seminarBeforeDaysCheck;
    @BindView(R.id.seminar_before_days_layout)
    LinearLayout seminarBeforeDaysLayout;
    @BindView(R.id.seminar_before_days)
    AutoRightEditText seminarBeforeDays;
    @BindView(R.id.seminar_before_course_stop_queue)
    AutoRightEditText seminarBeforeCourseStopQueue;
    @BindView(R.id.seminar_before_course_stop_queue_add)
    AutoRightEditText seminarBeforeCourseStopQueueAdd;
    @BindView(R.id.seminar_max_queue_line)
    AutoRightEditText seminarMaxQueueLine;
    @BindView(R.id.seminar_wechat_use_queue_line_ll)
    LinearLayout seminarWechatUseQueueLineLl;
    /**
     * Holds the time picker built by the most recent chooseTime call; each call builds a new one
     * and overwrites this reference.
     */
    private CustomTimePickerView timePickerBuilder;
    private String course_auto_deficiency_people;
    private String course_auto_cancel_set;
    private String course_auto_cancel_time;
    //取消不晚于的集合
    private String[] memberCancelTypes = {"开课前", "开课后", "课程结束后"};
    //独立签到类型
    private int seminar_sign_type;
    /**
     * Minute strings for sign-in type 3, set from the server or the sign-in screen; they are kept
     * when the type later changes to 1 or 2 and are still sent on save.
     */
    private String seminar_sign_type_3;
    private String seminar_sign_type_4;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seminar_appointment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getData runs, because getData reads the token through it.
        _context = this;
        toolbarGeneralTitle.setText("小班课预约设置");
        toolbarGeneralMenu.setText("保存");
        // The toolbar menu text becomes the save button, handled by the toolbar_general_menu case
        // in onClick.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        //获取数据
        getData();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /***
     * 提供给外部跳转
     * @param context
     */
    public static void start(Context context) {
        // No extras are passed; all state is loaded from the server in initView.
        Intent starter = new Intent(context, SeminarAppointmentSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    @OnClick({R.id.toolbar_general_back,R.id.toolbar_general_menu,R.id.seminar_appointment_check,
            R.id.seminar_wx_every_day_start_time_check,
            R.id.seminar_wechat_order, R.id.seminar_wechat_order_end, R.id.seminar_member_independent_signin_group_check,
            R.id.seminar_subscribe_setting_can_cancel_ll,R.id.seminar_subscribe_setting_can_sign_status_ll,
            R.id.seminar_before_days_check})
    public void onClick(View view) {
        // For the CheckBox cases, the checked state has already flipped by the time this click
        // listener runs, so isChecked reports the new state and each section is shown or hidden to
        // match it.
        switch (view.getId()) {
            case R.id.toolbar_general_back://返回
                finish();
                break;
            case R.id.toolbar_general_menu://保存
                // isEmpty returns true only when every required field is filled, so the request is
                // sent only after validation passes; otherwise it has already shown a toast and
                // nothing is sent.
                if (isEmpty()) {
                    //设置小班预约
                    setAboutBeBeforehand(false);
                }
                break;
            case R.id.seminar_appointment_check://是否支持小班预约
                if (seminarAppointmentCheck.isChecked()) {
                    seminarAppointmentLayout.setVisibility(View.VISIBLE);
                } else {
                    seminarAppointmentLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.seminar_wx_every_day_start_time_check://每日预约开始时间
                if (seminarWxEveryDayStartTimeCheck.isChecked()) {
                    seminarWechatOrderLl.setVisibility(View.VISIBLE);
                } else {
                    seminarWechatOrderLl.setVisibility(View.GONE);
                }
                break;
            case R.id.seminar_wechat_order:
                // Both order-time fields use type 1, so the picker writes back a full HH:mm value.
                chooseTime(true, seminarWechatOrder, 1);
                break;
            case R.id.seminar_wechat_order_end:
                chooseTime(true, seminarWechatOrderEnd, 1);
                break;
            case R.id.seminar_member_independent_signin_group_check://是否开启独立签到
                if (seminarMemberIndependentSigninGroupCheck.isChecked()) {
                    seminarSubscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                } else {
                    seminarSubscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                }
                break;
            case R.id.seminar_subscribe_setting_can_cancel_ll://选择取消不晚于
                memberCancel(seminarSubscribeSettingCanCancel);
                break;
            case R.id.seminar_subscribe_setting_can_sign_status_ll://选择签到时间
                // The current sign-in type and minute strings are passed under the
                // league_sign_type keys so the sign-in screen can preselect them; type "1" is sent
                // along with them.
                Intent intent = new Intent(this, MemberIndependentSigninActivity.class);
                intent.putExtra("league_sign_type", seminar_sign_type);
                intent.putExtra("league_sign_type_3", seminar_sign_type_3);
                intent.putExtra("league_sign_type_4", seminar_sign_type_4);
                intent.putExtra("type", "1");
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled or empty result leaves the current sign-in values untouched.
                        if (resultCode == RESULT_OK && data != null) {
                            // If the extra is missing the type falls back to 1, the "sign in any
                            // time" case.
                            seminar_sign_type = data.getIntExtra("league_sign_type", 1);
                            if (seminar_sign_type == 1) {
                                seminarSubscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                            } else if (seminar_sign_type == 2) {
                                seminarSubscribeSettingCanSignStatus.setText("课程当天，会员可在课程结束前签到");
                            } else if (seminar_sign_type == 3) {
                                // The minute strings are only refreshed for type 3; for types 1
                                // and 2 the previous strings stay in the fields.
                                seminar_sign_type_3 = data.getStringExtra("league_sign_type_3");
                                seminar_sign_type_4 = data.getStringExtra("league_sign_type_4");
                                seminarSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + seminar_sign_type_4 + "分钟内签到,结束后" + seminar_sign_type_3 + "分钟内签到");
                            }
                        }
                    }
                });

                break;
            case R.id.seminar_before_days_check:
                if (seminarBeforeDaysCheck.isChecked()) {
                    seminarBeforeDaysLayout.setVisibility(View.VISIBLE);
                } else {
                    seminarBeforeDaysLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /***
     * 获取数据
     */
    private void getData() {
        // The request body is a form with the platform flag, the session token, the MCA action
        // name and a pdata JSON string; type 3 in pdata selects which settings block the server
        // returns.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "system_getAppointmentSetInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(result -> {
                    //成功回调 result为解析后的数据
                    YuekeSettingBean yuekeSettingBean = GsonUtil.getBeanFromJson(result, YuekeSettingBean.class);
                    // Every value read below is a string flag or text from tdata; each branch sets
                    // both the checkbox and the visibility of its dependent section so the form
                    // opens in a consistent state.
                    YuekeSettingBean.TdataBean tdata = yuekeSettingBean.getTdata();
                    //是否设置小班课约课
                    if ("1".equals(tdata.getSeminar_set())) {
                        seminarAppointmentCheck.setChecked(true);
                        seminarAppointmentLayout.setVisibility(View.VISIBLE);
                    } else {
                        seminarAppointmentCheck.setChecked(false);
                        seminarAppointmentLayout.setVisibility(View.GONE);
                    }
                    //小班课自主预约分钟数
                    String seminar_before = tdata.getSeminar_before();
                    // The minutes are shown exactly as received, even if empty; isEmpty later
                    // blocks saving while this field is blank.
                    seminarSubscribeSettingBeforeOrder.setText(seminar_before);
                    //自主最多可预约的天数
                    String seminar_max_days = tdata.getSeminar_max_days();
                    // When the server returns no day count, the field keeps whatever the layout
                    // gave it.
                    if (!StringUtil.isEmpty(seminar_max_days)) {
                        seminarBeforeDays.setText(seminar_max_days);
                    }
                    //允许查看其他会员预约
                    if ("0".equals(tdata.getSeminar_arranged())) {
                        seminarLookOverOtherMemberCheck.setChecked(false);
                    } else {
                        seminarLookOverOtherMemberCheck.setChecked(true);
                    }
                    //是否设置每日可预约时间
                    if ("1".equals(tdata.getSeminar_orderlimit())) {
                        seminarWxEveryDayStartTimeCheck.setChecked(true);
                        seminarWechatOrderLl.setVisibility(View.VISIBLE);
                    } else {
                        seminarWxEveryDayStartTimeCheck.setChecked(false);
                        seminarWechatOrderLl.setVisibility(View.GONE);
                    }
                    //开始时间
                    String seminar_orderlimit_start_sh = tdata.getSeminar_orderlimit_start_sh();
                    // Empty start and end times fall back to 08:00 and 20:00 so chooseTime always
                    // finds an HH:mm string to parse.
                    if (StringUtil.isEmpty(seminar_orderlimit_start_sh)) {
                        seminarWechatOrder.setText("08:00");
                    } else {
                        seminarWechatOrder.setText(seminar_orderlimit_start_sh);
                    }
                    //结束时间
                    String seminar_orderlimit_end_sh = tdata.getSeminar_orderlimit_end_sh();
                    if (StringUtil.isEmpty(seminar_orderlimit_end_sh)) {
                        seminarWechatOrderEnd.setText("20:00");
                    } else {
                        seminarWechatOrderEnd.setText(seminar_orderlimit_end_sh);
                    }
                    //是否显示剩余人数
                    if ("1".equals(tdata.getSeminar_showsize())) {
                        seminarDisplayNumberCheck.setChecked(true);
                    } else {
                        seminarDisplayNumberCheck.setChecked(false);
                    }

                    //取消时间设置
                    String seminar_cancel = tdata.getSeminar_cancel();
                    // The cancel code picks both the label and which of the three minute fields
                    // fills the shared minutes box; for example code 2 shows 开课后 with
                    // seminar_cancel_mins_2. Any other code leaves both views as the layout set
                    // them.
                    if ("1".equals(seminar_cancel)) {
                        seminarSubscribeSettingCanCancel.setText("开课前");
                        String seminar_cancel_mins_1 = tdata.getSeminar_cancel_mins_1();
                        seminarSubscribeSettingNoLater.setText(seminar_cancel_mins_1);
                    } else if ("2".equals(seminar_cancel)) {
                        String seminar_cancel_mins_2 = tdata.getSeminar_cancel_mins_2();
                        seminarSubscribeSettingNoLater.setText(seminar_cancel_mins_2);
                        seminarSubscribeSettingCanCancel.setText("开课后");
                    } else if ("3".equals(seminar_cancel)) {
                        String seminar_cancel_mins_3 = tdata.getSeminar_cancel_mins_3();
                        seminarSubscribeSettingNoLater.setText(seminar_cancel_mins_3);
                        seminarSubscribeSettingCanCancel.setText("课程结束后");
                    }
                    //是否开启独立签到（独立签到配置）
                    if ("1".equals(tdata.getSeminar_sign())) {
                        seminarSubscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                        seminarMemberIndependentSigninGroupCheck.setChecked(true);
                    } else {
                        seminarMemberIndependentSigninGroupCheck.setChecked(false);
                        seminarSubscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                    }
                    //签到配置
                    String seminar_sign_type = tdata.getSeminar_sign_type();
                    if ("1".equals(seminar_sign_type)) {
                        this.seminar_sign_type = 1;
                        seminarSubscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                    } else if ("2".equals(seminar_sign_type)) {
                        this.seminar_sign_type = 2;
                        seminarSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                    } else if ("3".equals(seminar_sign_type)) {
                        this.seminar_sign_type = 3;
                        seminar_sign_type_3 = tdata.getSeminar_sign_type_3();
                        seminar_sign_type_4 = tdata.getSeminar_sign_type_4();
                        // For type 3 the label is built from the stored minutes, for example 10
                        // before and 5 after gives 课程当天,会员可在课程开始前10分钟内签到,结束后5分钟内签到.
                        seminarSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + seminar_sign_type_4 + "分钟内签到,结束后" + seminar_sign_type_3 + "分钟内签到");
                    }
                    //单次预约天数
                    if ("1".equals(tdata.getSeminar_dayslimit())) {
                        seminarBeforeDaysCheck.setChecked(true);
                        seminarBeforeDaysLayout.setVisibility(View.VISIBLE);
                    } else {
                        seminarBeforeDaysCheck.setChecked(false);
                        seminarBeforeDaysLayout.setVisibility(View.GONE);
                    }
                }, throwable -> toast("获取数据失败"));
    }

    /***
     * 选择时间
     * @param isHM
     * @param textView
     * @param type
     */
    private void chooseTime(boolean isHM, TextView textView, int type) {
        // Starts from the current moment, so a blank field or one still showing 请选择 opens the
        // picker at the current time.
        Calendar selectedDate = Calendar.getInstance();
        // The six flags line up with the six labels set below (年, 月, 日, 时, 分 and an unlabelled
        // sixth column), so only the hour column (when isHM is true) and the minute column are
        // shown.
        boolean[] type1s = {false, false, false, isHM, true, false};
        if (!StringUtil.isEmpty(textView.getText()) && !"请选择".equals(textView.getText())) {
            String timeText = textView.getText().toString();
            // Expects the text in H:mm or HH:mm form; for 08:30 the split gives hour 8 and minute
            // 30.
            String[] timeArray = timeText.split(":");
            int hour = Integer.parseInt(timeArray[0]);
            int minute = Integer.parseInt(timeArray[1]);
            String currenttime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            String[] sp = currenttime.split("-");
            // Combines today's date with the parsed hour and minute; the month is reduced by one
            // because Calendar months start at 0, so 2-digit month 03 becomes index 2.
            selectedDate.set(Integer.parseInt(sp[0]), Integer.parseInt(sp[1]) - 1, Integer.parseInt(sp[2]), hour, minute);

        }
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Type 1 writes a full time such as 14:05; any other type writes only the minutes,
                // here 05.
                if (type == 1) {
                    String subStr = DateUitl.formatDate(date.getTime(), "HH:mm");
                    textView.setText(subStr);
                } else {
                    String subStr = DateUitl.formatDate(date.getTime(), "mm");
                    textView.setText(subStr);
                }
            }
        }).setType(type1s)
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
                .setBackgroundId(Color.parseColor("#33000000")) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The date must be set after build so the picker opens on the time already in the field
        // rather than on the builder's default.
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.show();
    }

    /***
     * 选择取消时间
     */
    private void memberCancel(TextView endTextView) {
        // Arrays.asList wraps memberCancelTypes without copying, so the list and the array give
        // the same labels at the same indexes.
        List<String> memberCancelTypesList = Arrays.asList(memberCancelTypes);
        String tx = endTextView.getText().toString();
        // Stays 0 when the text matches no label, so the picker then opens on 开课前; with 课程结束后 it
        // becomes 2.
        int numb = 0;//所在位置
        for (int i = 0; i < memberCancelTypesList.size(); i++) {
            if (tx.equals(memberCancelTypesList.get(i))) {
                numb = i;
                break;
            }
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                endTextView.setText(memberCancelTypes[options1]);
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
        // Items are set after build and before setSelectOptions, so the preselected index refers
        // to this list.
        pvOptions.setPicker(memberCancelTypesList);//一级选择器
        pvOptions.setSelectOptions(numb);//设置选择回显
        pvOptions.show();
    }

    /***
     * 设置小班课约课设置
     *
     * @param delImg
     */
    private void setAboutBeBeforehand(boolean delImg) {
        // Uses the same form layout as getData, with the action system_yuYueSet and pdata holding
        // every setting read from the form.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "system_yuYueSet");
        JSONObject jsonObject = new JSONObject();
        try {
            //是否设置小班预约
            if (seminarAppointmentCheck.isChecked()) {
                // The off values differ by field: seminar_set, orderlimit, sign and dayslimit send
                // 2, while arranged and showsize send 0; getData only tests for "1" (and "0" for
                // arranged), so both kinds read back correctly as unchecked.
                jsonObject.put("seminar_set", "1");
            } else {
                jsonObject.put("seminar_set", "2");
            }
            //预约时间前
            jsonObject.put("seminar_before", seminarSubscribeSettingBeforeOrder.getText().toString());
            //允许查看其他预约
            if (seminarLookOverOtherMemberCheck.isChecked()) {
                jsonObject.put("seminar_arranged", "1");
            } else {
                jsonObject.put("seminar_arranged", "0");
            }
            //勾选是否每天设置可预约开始HH时间
            if (seminarWxEveryDayStartTimeCheck.isChecked()) {
                jsonObject.put("seminar_orderlimit", "1");
            } else {
                jsonObject.put("seminar_orderlimit", "2");
            }
            //可提前预约天数，留空时提交0
            if (!StringUtil.isEmpty(seminarBeforeDays.getText().toString())) {
                // A blank day count is sent as 0; isEmpty only requires it when the day limit box
                // is checked.
                jsonObject.put("seminar_max_days", seminarBeforeDays.getText().toString());
            } else {
                jsonObject.put("seminar_max_days", "0");
            }
            //每日可预约开始时间
            jsonObject.put("seminar_orderlimit_start_sh", seminarWechatOrder.getText().toString());
            //每日可预约结束时间
            jsonObject.put("seminar_orderlimit_end_sh", seminarWechatOrderEnd.getText().toString());
            //是否显示剩余人数
            if (seminarDisplayNumberCheck.isChecked()) {
                jsonObject.put("seminar_showsize", "1");
            } else {
                jsonObject.put("seminar_showsize", "0");
            }

            //时间对应取消自主约课的时间
            if ("开课前".equals(seminarSubscribeSettingCanCancel.getText())) {
                jsonObject.put("seminar_cancel", "1");
                jsonObject.put("seminar_cancel_mins_1", seminarSubscribeSettingNoLater.getText().toString());
            } else if ("开课后".equals(seminarSubscribeSettingCanCancel.getText())) {
                jsonObject.put("seminar_cancel", "2");
                jsonObject.put("seminar_cancel_mins_2", seminarSubscribeSettingNoLater.getText().toString());
            } else if ("课程结束后".equals(seminarSubscribeSettingCanCancel.getText())) {
                jsonObject.put("seminar_cancel", "3");
                jsonObject.put("seminar_cancel_mins_3", seminarSubscribeSettingNoLater.getText().toString());
            }
            //是否开启独立签到
            if (seminarMemberIndependentSigninGroupCheck.isChecked()) {
                jsonObject.put("seminar_sign", "1");
            } else {
                jsonObject.put("seminar_sign", "2");
            }
            /***
             * 类型
             * 1 = 随时   2 = 结束前   3 = 开始前/结束后指定分钟内
             */
            jsonObject.put("seminar_sign_type", seminar_sign_type);
            /***
             * 结束后,分钟数
             */
            jsonObject.put("seminar_sign_type_3", seminar_sign_type_3);
            /***
             * 开始前,分钟数
             */
            jsonObject.put("seminar_sign_type_4", seminar_sign_type_4);
            /***
             * 单次预约可提前天数
             */
            if (seminarBeforeDaysCheck.isChecked()) {
                jsonObject.put("seminar_dayslimit", "1");
            } else {
                jsonObject.put("seminar_dayslimit", "2");
            }
            //delImg 信息
            if (delImg) {
                jsonObject.put("msg_type", "2");
            } else {
                jsonObject.put("msg_type", "1");
            }
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(result -> {
                    //成功回调 result为解析后的数据
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    switch (code) {
                        case "200":
                            // Only code 200 closes the screen; every other code keeps the form
                            // open so the user can retry.
                            toast("设置成功");
                            finish();
                            break;

                        case "199":
                            // Code 199 ends the request silently, with no toast and without
                            // closing the screen.
                            break;

                        default:
                            // Appending an empty string turns a missing msg into the text null
                            // instead of passing null to the toast.
                            ToastUtil.showLong(_context, msg + "");
                            break;
                    }
                }, throwable -> toast("设置失败"));
    }

    /***
     * 判断
     */
    private boolean isEmpty() {

        // Returns true only when all required fields are filled; each failure shows a toast naming
        // the missing field and stops at the first one found.
        if (StringUtil.isEmpty(seminarSubscribeSettingBeforeOrder.getText().toString())) {
            toast("请填写小班课自主预约分钟数");
            return false;
        }
        // The cancel minutes are required whatever cancel label is chosen, because the save
        // request sends this one box under the matching minutes key.
        if (StringUtil.isEmpty(seminarSubscribeSettingNoLater.getText().toString())) {
            toast("请填写小班课自主取消不晚于分钟数");
            return false;
        }

        // The day count is required only while the day limit box is checked; otherwise a blank is
        // sent as 0.
        if (seminarBeforeDaysCheck.isChecked()) {
            if (StringUtil.isEmpty(seminarBeforeDays.getText().toString())) {
                toast("请填写可提前预约天数");
                return false;
            }
        }
        return true;
    }
}
