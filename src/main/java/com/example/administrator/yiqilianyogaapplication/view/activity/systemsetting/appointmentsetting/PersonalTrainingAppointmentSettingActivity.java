/*
 * Loads the private-lesson booking settings from the server when the screen opens, lets the user
 * edit them, and posts them back when the toolbar menu is tapped. getData fills the views and a
 * few fields (sign type and its two minute values, private_appoint_set/people, private_type), and
 * setAboutBeBeforehand reads those views and the same fields to build the save request. Edits go
 * through check boxes that show or hide their sections, option and time pickers that write into
 * the views they are given, and two child screens whose results update the fields. A save first
 * passes isEmpty; a 3380 or 3381 reply opens a confirm popup whose confirm button sends the same
 * form again with confirmed set to true.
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
import com.elvishew.xlog.XLog;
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
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.PrivateMoreSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTimePickerBuilders;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTimePickerView;
import com.lxj.xpopup.XPopup;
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
 * <pre>
 *     desc   : 预约设置
 * </pre>
 */
public class PersonalTrainingAppointmentSettingActivity extends BaseActivity {


    @BindView(R.id.member_independent_signin_private_check)
    CheckBox memberIndependentSigninPrivateCheck;
    @BindView(R.id.coach_go_work_time_layout)
    LinearLayout coachGoWorkTimeLayout;
    @BindView(R.id.coach_after_work_time)
    TextView coachAfterWorkTime;
    @BindView(R.id.coach_time_calibration)
    TextView coachTimeCalibration;
    @BindView(R.id.coach_time_calibration_layout)
    LinearLayout coachTimeCalibrationLayout;
    @BindView(R.id.coach_lunch_time_check)
    CheckBox coachLunchTimeCheck;
    @BindView(R.id.coach_lunch_divide)
    View coachLunchDivide;
    @BindView(R.id.coach_lunch_start_time)
    TextView coachLunchStartTime;
    @BindView(R.id.coach_lunch_end_time)
    TextView coachLunchEndTime;
    @BindView(R.id.coach_lunch_time_layout)
    LinearLayout coachLunchTimeLayout;
    @BindView(R.id.coach_dinner_time_check)
    CheckBox coachDinnerTimeCheck;
    @BindView(R.id.coach_dinner_divide)
    View coachDinnerDivide;
    @BindView(R.id.coach_dinner_start_time)
    TextView coachDinnerStartTime;
    @BindView(R.id.coach_dinner_end_time)
    TextView coachDinnerEndTime;
    @BindView(R.id.coach_dinner_time_layout)
    LinearLayout coachDinnerTimeLayout;
    @BindView(R.id.coach_divide)
    View coachDivide;
    @BindView(R.id.personal_mode)
    TextView personalMode;
    @BindView(R.id.subscribe_setting_personal_can_sign_status)
    TextView subscribeSettingPersonalCanSignStatus;
    /**
     * Shared minutes field for whichever cancel mode is shown in
     * subscribeSettingPersonalCanCancel; on save its text goes under private_cancel_mins_1, _2 or
     * _3 depending on that mode, and on load it is filled from the matching server field.
     */
    @BindView(R.id.subscribe_setting_personal_no_later)
    AutoRightEditText subscribeSettingPersonalNoLater;
    @BindView(R.id.coach_go_work_time)
    TextView coachGoWorkTime;
    @BindView(R.id.coach_recess)
    TextView coachRecess;
    @BindView(R.id.coach_recess_layout)
    LinearLayout coachRecessLayout;
    @BindView(R.id.arranging_model_layout)
    LinearLayout arrangingModelLayout;
    @BindView(R.id.free_model_layout)
    LinearLayout freeModelLayout;
    @BindView(R.id.private_group_consistent)
    CheckBox privateGroupConsistent;
    @BindView(R.id.private_subscribe_more)
    TextView privateSubscribeMore;
    @BindView(R.id.private_subscribe_more_title)
    TextView privateSubscribeMoreTitle;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.personal_mode_free)
    TextView personalModeFree;

    /**
     * Filled from private_max_days; saved as the number 0 when left empty, otherwise as its text,
     * whether or not the max-days check box is ticked.
     */
    @BindView(R.id.subscribe_setting_private_max_days)
    AutoRightEditText subscribeSettingPrivateMaxDays;
    @BindView(R.id.subscribe_setting_private_before_order)
    AutoRightEditText subscribeSettingPrivateBeforeOrder;
    @BindView(R.id.private_subscribe_more_ll)
    LinearLayout privateSubscribeMoreLl;
    @BindView(R.id.subscribe_setting_personal_can_cancel)
    TextView subscribeSettingPersonalCanCancel;
    @BindView(R.id.personal_mode_ll)
    LinearLayout personalModeLl;
    @BindView(R.id.subscribe_setting_personal_can_cancel_ll)
    LinearLayout subscribeSettingPersonalCanCancelLl;
    @BindView(R.id.subscribe_setting_personal_can_sign_status_ll)
    LinearLayout subscribeSettingPersonalCanSignStatusLl;
    @BindView(R.id.subscribe_setting_private_max_days_check)
    CheckBox subscribeSettingPrivateMaxDaysCheck;
    @BindView(R.id.subscribe_setting_private_max_days_layout)
    LinearLayout subscribeSettingPrivateMaxDaysLayout;

    /**
     * Order matters: setAboutBeBeforehand maps these texts back to private_cancel codes "1", "2"
     * and "3" in this order, and getData maps the codes to these texts.
     */
    private String[] memberCancelTypes = {"开课前", "开课后", "课程结束后"};
    /**
     * Values shown in the interval picker and written as is into coachTimeCalibration, which is
     * saved as private_interval_time.
     */
    String[] chooseIntervalTime = {"5", "10", "15", "20", "30", "60"};
    /**
     * Like the interval list but starting with "0", so the same value sits one index later: "15"
     * is index 3 here and index 2 in chooseIntervalTime.
     */
    String[] chooseRecessIntervalTime = {"0", "5", "10", "15", "20", "30", "60"};
    /**
     * Picking the first entry sets private_type to 2, anything else sets it to 1; the test in
     * privateCourseModel is on the text, not the index.
     */
    private String[] privateCourseModels = {"自由预约", "排课模式"};
    /**
     * Replaced by a new picker each time a meal or work-time picker opens, so it holds only the
     * latest one.
     */
    private CustomTimePickerView timePickerBuilder;
    /**
     * Rebuilt on every call to initChooseCoach for either interval or recess.
     */
    private OptionsPickerView<String> chooseInterval;
    /**
     * 0 until getData reads private_sign_type of "1", "2" or "3" or the sign-in screen returns a
     * value; passed to that screen and sent on save as a number.
     */
    private int private_sign_type;
    /**
     * Set from the server or the sign-in screen only when the sign type is 3; for types 1 and 2
     * the earlier values stay and are still sent on save.
     */
    private String private_sign_type_3;
    private String private_sign_type_4;
    /**
     * "1" is displayed as closed; any other value as open with private_appoint_people as the
     * per-lesson limit. Both come from getData or the more-booking screen.
     */
    private String private_appoint_set;
    private String private_appoint_people;
    /**
     * Starts at 2, matching the free-booking mode, until getData or privateCourseModel sets it.
     */
    private int private_type = 2;

    /**
     * Both child screens here report back through the OnActivityCallback given to
     * startActivityForResult, so nothing is handled in this method.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_training_appointment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is the one passed to MainApplication.getTOKEN and ToastUtil in the requests
        // below.
        _context = this;
        toolbarGeneralTitle.setText("私教课预约设置");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // Starts the load request; until its reply arrives the views show the layout's own
        // contents.
        getData();
    }

    /**
     * Launches with no extras; all settings come from the server in getData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalTrainingAppointmentSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.private_subscribe_more_ll,
            R.id.member_independent_signin_private_check, R.id.personal_mode_ll, R.id.subscribe_setting_personal_can_cancel_ll,
            R.id.coach_go_work_time, R.id.coach_after_work_time, R.id.coach_lunch_start_time, R.id.coach_lunch_end_time,
            R.id.coach_lunch_time_check, R.id.coach_dinner_time_check, R.id.coach_dinner_start_time, R.id.coach_dinner_end_time,
            R.id.coach_recess_layout, R.id.coach_time_calibration_layout, R.id.subscribe_setting_personal_can_sign_status_ll,
            R.id.subscribe_setting_private_max_days_check})
    public void onClick(View view) {
        // The check-box cases only show or hide a section; their checked state is read again at
        // save time, so toggling alone changes nothing on the server.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true when both required minute fields hold text, so a true
                // result goes on to the first, unconfirmed save.
                if (isEmpty()) {
                    setAboutBeBeforehand(false);
                }
                break;
            // Visibility only; the check state itself is sent as private_dayslimit "1" or "2".
            case R.id.subscribe_setting_private_max_days_check:
                if (subscribeSettingPrivateMaxDaysCheck.isChecked()) {
                    subscribeSettingPrivateMaxDaysLayout.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingPrivateMaxDaysLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.subscribe_setting_personal_can_sign_status_ll:
                // Current sign type and both minute values are passed so the child screen can open
                // on them; "type" is sent as the string "2".
                Intent intent3 = new Intent(this, MemberIndependentSigninActivity.class);
                intent3.putExtra("private_sign_type", private_sign_type);
                intent3.putExtra("private_sign_type_3", private_sign_type_3);
                intent3.putExtra("private_sign_type_4", private_sign_type_4);
                intent3.putExtra("type", "2");
                startActivityForResult(intent3, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Results other than RESULT_OK, or with no data, leave the fields and text
                        // unchanged.
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                // A result without the extra counts as type 1. Values outside 1 to
                                // 3 are stored but leave the status text as it was.
                                private_sign_type = data.getIntExtra("private_sign_type", 1);
                                if (private_sign_type == 1) {
                                    subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可随时签到");
                                } else if (private_sign_type == 2) {
                                    subscribeSettingPersonalCanSignStatus.setText("课程当天，会员可在课程结束前签到");
                                } else if (private_sign_type == 3) {
                                    // Only type 3 brings new minute values; after choosing 1 or 2
                                    // the previous _3 and _4 values are kept and still sent on
                                    // save.
                                    private_sign_type_3 = data.getStringExtra("private_sign_type_3");
                                    private_sign_type_4 = data.getStringExtra("private_sign_type_4");
                                    // _4 is the minutes before start and _3 the minutes after end:
                                    // with _4 = "15" and _3 = "30" the text reads 开始前15分钟内签到,
                                    // 结束后30分钟内签到.
                                    subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程开始前" + private_sign_type_4 + "分钟内签到," +
                                            "结束后" + private_sign_type_3 + "分钟内签到");
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.coach_recess_layout:
                // 2 picks the recess list and coachRecess view; 1 picks the interval list and
                // coachTimeCalibration.
                initChooseCoach(2);
                break;
            case R.id.coach_time_calibration_layout:
                initChooseCoach(1);
                break;
            case R.id.coach_dinner_start_time:
                // Both views are passed so the picker can compare against the other end; type 1
                // edits the start view, type 2 the end view.
                chooseMealTime(coachDinnerStartTime, coachDinnerEndTime, 1);
                break;
            case R.id.coach_dinner_end_time:
                chooseMealTime(coachDinnerStartTime, coachDinnerEndTime, 2);
                break;
            case R.id.coach_dinner_time_check:
                // When unchecked, the start and end texts stay but the save sends "00:00" for
                // both, which getData reads back as dinner off.
                if (coachDinnerTimeCheck.isChecked()) {
                    coachDinnerTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    coachDinnerTimeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.coach_lunch_start_time:
                chooseMealTime(coachLunchStartTime, coachLunchEndTime, 1);
                break;
            case R.id.coach_lunch_end_time:
                chooseMealTime(coachLunchStartTime, coachLunchEndTime, 2);
                break;
            case R.id.coach_lunch_time_check:
                if (coachLunchTimeCheck.isChecked()) {
                    coachLunchTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    coachLunchTimeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.coach_go_work_time:
                // Same start/end handling as the meal pickers, but chooseCoachTime lets a start
                // time through while the end view is still unset.
                chooseCoachTime(coachGoWorkTime, coachAfterWorkTime, 1);
                break;
            case R.id.coach_after_work_time:
                chooseCoachTime(coachGoWorkTime, coachAfterWorkTime, 2);
                break;
            case R.id.subscribe_setting_personal_can_cancel_ll:
                // Only the mode text changes here; the minutes in subscribeSettingPersonalNoLater
                // stay and are saved under the newly chosen mode's key.
                memberCancel(subscribeSettingPersonalCanCancel);
                break;
            case R.id.personal_mode_ll:
                privateCourseModel(personalMode);
                break;
            case R.id.member_independent_signin_private_check:
                // Visibility of the sign-type row follows the check; the check itself is saved as
                // private_sign "1" or "2".
                if (memberIndependentSigninPrivateCheck.isChecked()) {
                    subscribeSettingPersonalCanSignStatusLl.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingPersonalCanSignStatusLl.setVisibility(View.GONE);
                }
                break;
            case R.id.private_subscribe_more_ll:
                // Passes the current values so the child screen opens on them; its result replaces
                // both fields.
                Intent intent = new Intent(this, PrivateMoreSubscribeActivity.class);
                intent.putExtra("private_appoint_set", private_appoint_set);
                intent.putExtra("private_appoint_people", private_appoint_people);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                private_appoint_set = data.getStringExtra("private_appoint_set");
                                private_appoint_people = data.getStringExtra("private_appoint_people");
                                // Same display rule as getData: "1" shows closed, any other value
                                // shows open with the returned people limit.
                                if ("1".equals(private_appoint_set)) {
                                    privateSubscribeMore.setText("关闭");
                                } else {
                                    privateSubscribeMore.setText("开启,一节课允许预约上限" + private_appoint_people + "人");
                                }
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 选择用餐时间
     */
    private void chooseMealTime(TextView startTimeView, TextView endTimeView, int type) {
        // Starts at the current moment. If the view being edited already holds an "HH:mm" time,
        // the calendar is moved to today at that time so the wheel opens on it: "12:30" gives
        // today 12:30. Today's date comes from formatting the current time and splitting it, and
        // the month is reduced by one because Calendar months count from 0.
        Calendar selectedDate = Calendar.getInstance();
        if (1 == type) {
            // Empty text or the placeholder 请选择 leaves the calendar at the current time.
            if (!StringUtil.isEmpty(startTimeView.getText()) && !"请选择".equals(startTimeView.getText())) {
                String date1 = startTimeView.getText().toString();
                String[] dates = date1.split(":");
                int hourOfDay = Integer.parseInt(dates[0]);
                int minute = Integer.parseInt(dates[1]);
                String dat = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                String[] split = dat.split("-");
                selectedDate.set(Integer.parseInt(split[0]), (Integer.parseInt(split[1])) - 1,
                        Integer.parseInt(split[2]), hourOfDay, minute);
            }
        } else {
            if (!StringUtil.isEmpty(endTimeView.getText()) && !"请选择".equals(endTimeView.getText())) {
                String date1 = endTimeView.getText().toString();
                String[] dates = date1.split(":");
                int hourOfDay = Integer.parseInt(dates[0]);
                int minute = Integer.parseInt(dates[1]);
                String dat = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                String[] split = dat.split("-");
                selectedDate.set(Integer.parseInt(split[0]), (Integer.parseInt(split[1])) - 1,
                        Integer.parseInt(split[2]), hourOfDay, minute);
            }
        }
        // A new picker is built per call; its listener keeps the two views and type. Only the hour
        // and minute wheels are enabled, and a choice is written only after passing the order
        // check, so a rejected choice leaves the view untouched.
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String content = DateUitl.formatDate(date.getTime(), "HH:mm");
                if (type == 1) {
                    // The chosen time is cut to whole minutes by formatting and parsing it back,
                    // and the end view's "HH:mm" is joined to today's date, so both are compared
                    // as milliseconds on the same day.
                    long startDate = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    String formatDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + endTimeView.getText().toString();
                    long endDate = DateUitl.formatMilliseconds(formatDate, "yyyy-MM-dd HH:mm");
                    // Equal times are refused too, so the start must be strictly earlier: with end
                    // 13:00, picking 13:00 is refused and 12:59 is accepted.
                    if (endDate <= startDate) {
                        toast("开始时间不能晚于结束时间");
                        return;
                    }
                    startTimeView.setText(content);
                } else {
                    // Ending first is refused until the start view holds text.
                    if (StringUtil.isEmpty(startTimeView.getText().toString())) {
                        toast("请先选择开始时间");
                        return;
                    }
                    // Mirror of the start case: the chosen end is compared with today at the start
                    // view's time, and must be strictly later.
                    long endDate = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    String formatDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + startTimeView.getText().toString();
                    XLog.e(formatDate);
                    long startDate = DateUitl.formatMilliseconds(formatDate, "yyyy-MM-dd HH:mm");
                    if (endDate <= startDate) {
                        toast("结束时间不能早于开始时间");
                        return;
                    }
                    endTimeView.setText(content);
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时分
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setContentTextSize(21)//字体大小
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setBackgroundId(Color.parseColor("#33000000"))//设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The date is set after build and before show so the wheels open on the existing or
        // current time.
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.show();
    }

    private void memberCancel(TextView contentView) {
        // Finds the index of the current text to preselect it; text not in the list leaves index
        // 0, the first mode.
        List<String> list = Arrays.asList(memberCancelTypes);
        int selectedPosition = 0;
        String typeName = contentView.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (typeName.equals(list.get(i))) {
                selectedPosition = i;
                break;
            }
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same array that backs the list, so the written text is
                // always one of the three mode names.
                contentView.setText(memberCancelTypes[options1]);
            }
        }).setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .build();
        // The list must be set before setSelectOptions, which picks a position within it.
        optionsPickerView.setPicker(list);
        optionsPickerView.setSelectOptions(selectedPosition);
        optionsPickerView.show();
    }

    private void initChooseCoach(int type) {
        // Type 1 uses the interval values and type 2 the recess values; the same type decides
        // which view is read now and written on select.
        List<String> list = null;
        if (type == 1) {
            list = Arrays.asList(chooseIntervalTime);
        } else if (type == 2) {
            list = Arrays.asList(chooseRecessIntervalTime);
        }
        int selectedPosition = 0;
        String typeName = "";
        if (type == 1) {
            typeName = coachTimeCalibration.getText().toString();
        } else if (type == 2) {
            typeName = coachRecess.getText().toString();
        }
        // Matches the view's text against the list to preselect it: a recess of "15" opens at
        // index 3, an interval of "15" at index 2. Unmatched text opens at index 0.
        for (int i = 0; i < list.size(); i++) {
            if (typeName.equals(list.get(i))) {
                selectedPosition = i;
                break;
            }
        }
        //条件选择器
        chooseInterval = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The index from the picker is applied to the array that matches the type, the
                // same one wrapped into list above.
                if (type == 1) {
                    String s = chooseIntervalTime[options1];
                    coachTimeCalibration.setText(s);
                } else {
                    String s = chooseRecessIntervalTime[options1];
                    coachRecess.setText(s);
                }
            }
        }).setSubmitText("确定")
                .setLabels("分钟", "", "")
                .setCancelText("取消")
                .setTitleText(type == 1 ? "间隔时间" : "课间休息时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false)
                .setContentTextSize(21)//字体大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Wheels are filled and positioned before the picker is shown.
        chooseInterval.setPicker(list);
        chooseInterval.setSelectOptions(selectedPosition);
        chooseInterval.show();
    }

    /**
     * 选择教练上下班时间
     */
    private void chooseCoachTime(TextView startTimeView, TextView endTimeView, int type) {
        // Builds the opening time the same way as chooseMealTime: today at the existing "HH:mm" of
        // the edited view, or now if it is empty or 请选择.
        Calendar selectedDate = Calendar.getInstance();
        if (1 == type) {
            if (!StringUtil.isEmpty(startTimeView.getText()) && !"请选择".equals(startTimeView.getText())) {
                String date1 = startTimeView.getText().toString();
                String[] dates = date1.split(":");
                int hourOfDay = Integer.parseInt(dates[0]);
                int minute = Integer.parseInt(dates[1]);
                String dat = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                String[] split = dat.split("-");
                selectedDate.set(Integer.parseInt(split[0]), (Integer.parseInt(split[1])) - 1,
                        Integer.parseInt(split[2]), hourOfDay, minute);
            }
        } else {
            if (!StringUtil.isEmpty(endTimeView.getText()) && !"请选择".equals(endTimeView.getText())) {
                String date1 = endTimeView.getText().toString();
                String[] dates = date1.split(":");
                int hourOfDay = Integer.parseInt(dates[0]);
                int minute = Integer.parseInt(dates[1]);
                String dat = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                String[] split = dat.split("-");
                selectedDate.set(Integer.parseInt(split[0]), (Integer.parseInt(split[1])) - 1,
                        Integer.parseInt(split[2]), hourOfDay, minute);
            }
        }
        // Unlike the meal picker, the start check is skipped while the end view has no real time,
        // so a first-time setup can choose the start first.
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String content = DateUitl.formatDate(date.getTime(), "HH:mm");
                if (type == 1) {
                    long startDate = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    String formatDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + endTimeView.getText().toString();
                    XLog.e(formatDate);
                    long endDate = DateUitl.formatMilliseconds(formatDate, "yyyy-MM-dd HH:mm");
                    XLog.e(endDate + "<><><>" + startDate);
                    String endText = endTimeView.getText().toString();
                    // Only with a real end time is the start compared; equal times are refused.
                    // With end 请选择, any start is accepted.
                    if (!StringUtil.isEmpty(endText) && !"请选择".equals(endText) && endDate <= startDate) {
                        toast("上班时间不能晚于下班时间");
                        return;
                    }
                    startTimeView.setText(content);
                } else {
                    // An end time needs some start text first, so the comparison below has a start
                    // to parse.
                    if (StringUtil.isEmpty(startTimeView.getText().toString())) {
                        toast("请先选择教练上班时间");
                        return;
                    }
                    long endDate = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    String formatDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + startTimeView.getText().toString();
                    XLog.e(formatDate);
                    long startDate = DateUitl.formatMilliseconds(formatDate, "yyyy-MM-dd HH:mm");
                    // The end must be strictly later than today at the start time: start 09:00
                    // refuses 09:00 and accepts 09:01.
                    if (endDate <= startDate) {
                        toast("下班时间不能早于上班时间");
                        return;
                    }
                    endTimeView.setText(content);
                }

            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时分
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setContentTextSize(21)//字体大小
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setBackgroundId(Color.parseColor("#33000000"))//设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.show();
    }

    private void privateCourseModel(TextView contentView) {
        // Preselects the current mode by its text, falling back to the first entry, 自由预约.
        List<String> list = Arrays.asList(privateCourseModels);
        int selectedPosition = 0;
        String typeName = contentView.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (typeName.equals(list.get(i))) {
                selectedPosition = i;
                break;
            }
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                contentView.setText(privateCourseModels[options1]);
                // Free booking sets private_type 2 and shows the free-mode section and the
                // more-booking row; the scheduling mode sets 1 and hides them. getData applies the
                // same mapping on load, so the two must change together.
                if ("自由预约".equals(contentView.getText().toString())) {
                    private_type = 2;
                    freeModelLayout.setVisibility(View.VISIBLE);
                    privateSubscribeMoreTitle.setVisibility(View.VISIBLE);
                    privateSubscribeMoreLl.setVisibility(View.VISIBLE);
                } else {
                    private_type = 1;
                    freeModelLayout.setVisibility(View.GONE);
                    privateSubscribeMoreTitle.setVisibility(View.GONE);
                    privateSubscribeMoreLl.setVisibility(View.GONE);
                }
            }
        }).setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setContentTextSize(18)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .build();
        optionsPickerView.setPicker(list);
        optionsPickerView.setSelectOptions(selectedPosition);
        optionsPickerView.show();
    }


    private void getData() {
        // Form fields for the load request: an Android flag, the token, the MCA name of the load
        // call, and a pdata JSON string.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getAppointmentSetInfo");
        JSONObject json = new JSONObject();
        try {
            // pdata carries type 2; setAboutBeBeforehand does not send this field.
            json.put("type", 2);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife delivers the result on the main thread and ends the subscription with this
        // activity.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(jsonStr -> {
                    // Every view and field filled below comes from tdata; a value the server
                    // leaves out reaches setText or the fields as returned by the getter.
                    YuekeSettingBean yuekeSettingBean = GsonUtil.getBeanFromJson(jsonStr, YuekeSettingBean.class);
                    YuekeSettingBean.TdataBean tdata = yuekeSettingBean.getTdata();
                    String private_max_days = tdata.getPrivate_max_days();
                    subscribeSettingPrivateMaxDays.setText(private_max_days);
                    String private_cancel = tdata.getPrivate_cancel();
                    // The cancel code chooses both the mode text and which of the three minute
                    // values fills the shared minutes field; any other code leaves both views as
                    // they were.
                    if ("1".equals(private_cancel)) {
                        subscribeSettingPersonalCanCancel.setText("开课前");
                        String private_cancel_mins_1 = tdata.getPrivate_cancel_mins_1();
                        subscribeSettingPersonalNoLater.setText(private_cancel_mins_1);
                    } else if ("2".equals(private_cancel)) {
                        String private_cancel_mins_2 = tdata.getPrivate_cancel_mins_2();
                        subscribeSettingPersonalNoLater.setText(private_cancel_mins_2);
                        subscribeSettingPersonalCanCancel.setText("开课后");
                    } else if ("3".equals(private_cancel)) {
                        String private_cancel_mins_3 = tdata.getPrivate_cancel_mins_3();
                        subscribeSettingPersonalNoLater.setText(private_cancel_mins_3);
                        subscribeSettingPersonalCanCancel.setText("课程结束后");
                    }
                    String private_sign = tdata.getPrivate_sign();
                    // Only "1" ticks the check and shows the sign-type row; any other value, null
                    // included, unticks and hides it.
                    if ("1".equals(private_sign)) {
                        subscribeSettingPersonalCanSignStatusLl.setVisibility(View.VISIBLE);
                        memberIndependentSigninPrivateCheck.setChecked(true);
                    } else {
                        memberIndependentSigninPrivateCheck.setChecked(false);
                        subscribeSettingPersonalCanSignStatusLl.setVisibility(View.GONE);
                    }
                    // This local name hides the int field of the same name, so the field is
                    // written through this.
                    String private_sign_type = tdata.getPrivate_sign_type();
                    if ("1".equals(private_sign_type)) {
                        this.private_sign_type = 1;
                        subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可随时签到");
                    } else if ("2".equals(private_sign_type)) {
                        this.private_sign_type = 2;
                        subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                    } else if ("3".equals(private_sign_type)) {
                        // Only type 3 loads the two minute values into the fields, and they are
                        // built into the status text the same way as after the sign-in screen
                        // returns.
                        this.private_sign_type = 3;
                        private_sign_type_3 = tdata.getPrivate_sign_type_3();
                        private_sign_type_4 = tdata.getPrivate_sign_type_4();
                        String st = "课程当天,会员可在课程开始前" + private_sign_type_4 + "分钟内签到," + "结束后" + private_sign_type_3 + "分钟内签到";
                        subscribeSettingPersonalCanSignStatus.setText(st);
                    }
                    String private_up_time = tdata.getPrivate_up_time();
                    coachGoWorkTime.setText(private_up_time);
                    String private_down_time = tdata.getPrivate_down_time();
                    coachAfterWorkTime.setText(private_down_time);
                    String private_interval_time = tdata.getPrivate_interval_time();
                    coachTimeCalibration.setText(private_interval_time);
                    // Only "1" selects the scheduling mode; any other value, null included,
                    // selects free booking with private_type 2.
                    String type = tdata.getPrivate_type();
                    if ("1".equals(type)) {
                        private_type = 1;
                        personalMode.setText("排课模式");
                        freeModelLayout.setVisibility(View.GONE);
                        privateSubscribeMoreTitle.setVisibility(View.GONE);
                        privateSubscribeMoreLl.setVisibility(View.GONE);
                    } else {
                        private_type = 2;
                        personalMode.setText("自由预约");
                        freeModelLayout.setVisibility(View.VISIBLE);
                        privateSubscribeMoreLl.setVisibility(View.VISIBLE);
                        privateSubscribeMoreTitle.setVisibility(View.VISIBLE);
                    }
                    String private_before = tdata.getPrivate_before();
                    subscribeSettingPrivateBeforeOrder.setText(private_before);
                    String private_lunch_stime = tdata.getPrivate_lunch_stime();
                    // Empty or "00:00" means lunch is off, which is what the save sends when the
                    // check is cleared; 12:00 is placed in the start view so ticking the check
                    // later shows a usable range.
                    if (StringUtil.isEmpty(private_lunch_stime) || "00:00".equals(private_lunch_stime)) {
                        coachLunchTimeLayout.setVisibility(View.GONE);
                        coachLunchTimeCheck.setChecked(false);
                        coachLunchStartTime.setText("12:00");
                    } else {
                        coachLunchTimeLayout.setVisibility(View.VISIBLE);
                        coachLunchTimeCheck.setChecked(true);
                        coachLunchStartTime.setText(private_lunch_stime);
                    }
                    // The end time is defaulted separately: 13:00 when empty or "00:00", even if
                    // the start time was stored.
                    String private_lunch_etime = tdata.getPrivate_lunch_etime();
                    if (StringUtil.isEmpty(private_lunch_etime) || "00:00".equals(private_lunch_etime)) {
                        coachLunchEndTime.setText("13:00");
                    } else {
                        coachLunchEndTime.setText(private_lunch_etime);
                    }
                    // Same rule for dinner, with 18:00 and 19:00 as the defaults shown when it is
                    // off.
                    String private_supper_stime = tdata.getPrivate_supper_stime();
                    if (StringUtil.isEmpty(private_supper_stime) || "00:00".equals(private_supper_stime)) {
                        coachDinnerTimeLayout.setVisibility(View.GONE);
                        coachDinnerTimeCheck.setChecked(false);
                        coachDinnerStartTime.setText("18:00");
                    } else {
                        coachDinnerTimeLayout.setVisibility(View.VISIBLE);
                        coachDinnerTimeCheck.setChecked(true);
                        coachDinnerStartTime.setText(private_supper_stime);
                    }
                    String private_supper_etime = tdata.getPrivate_supper_etime();
                    if (StringUtil.isEmpty(private_supper_etime) || "00:00".equals(private_supper_etime)) {
                        coachDinnerEndTime.setText("19:00");
                    } else {
                        coachDinnerEndTime.setText(private_supper_etime);
                    }

                    // Kept in fields because the row shows only a summary; they are passed to the
                    // more-booking screen and sent back unchanged on save unless that screen
                    // returns new ones.
                    private_appoint_set = tdata.getPrivate_appoint_set();
                    private_appoint_people = tdata.getPrivate_appoint_people();
                    if ("1".equals(private_appoint_set)) {
                        privateSubscribeMore.setText("关闭");
                    } else {
                        privateSubscribeMore.setText("开启,一节课允许预约上限" + private_appoint_people + "人");
                    }
                    String private_recess_time = tdata.getPrivate_recess_time();
                    coachRecess.setText(private_recess_time);
                    String private_dayslimit = tdata.getPrivate_dayslimit();
                    // Only "1" ticks the max-days check and shows its section; any other value
                    // hides it.
                    if ("1".equals(private_dayslimit)) {
                        subscribeSettingPrivateMaxDaysCheck.setChecked(true);
                        subscribeSettingPrivateMaxDaysLayout.setVisibility(View.VISIBLE);
                    } else {
                        subscribeSettingPrivateMaxDaysCheck.setChecked(false);
                        subscribeSettingPrivateMaxDaysLayout.setVisibility(View.GONE);
                    }
                }, throwable -> toast("获取数据失败"));
    }

    /**
     * confirmed is false for the first save, which sends msg_type "1". It is true only when a 3380/3381
     * warning is confirmed, which sends msg_type "2".
     */
    private void setAboutBeBeforehand(boolean confirmed) {
        // Same form header as getData with the save call's MCA name; pdata holds every setting
        // below as one JSON string.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_yuYueSet");
        JSONObject json = new JSONObject();
        try {
            // The mode text is mapped back to its code and only the matching minutes key is sent:
            // 开课后 with "30" gives private_cancel "2" and private_cancel_mins_2 "30". Text matching
            // no mode sends neither key.
            String private_cancel = subscribeSettingPersonalCanCancel.getText().toString();
            if ("开课前".equals(private_cancel)) {
                json.put("private_cancel", "1");
                String private_cancel_mins_1 = subscribeSettingPersonalNoLater.getText().toString();
                json.put("private_cancel_mins_1", private_cancel_mins_1);
            } else if ("开课后".equals(private_cancel)) {
                json.put("private_cancel", "2");
                String private_cancel_mins_2 = subscribeSettingPersonalNoLater.getText().toString();
                json.put("private_cancel_mins_2", private_cancel_mins_2);
            } else if ("课程结束后".equals(private_cancel)) {
                json.put("private_cancel", "3");
                String private_cancel_mins_3 = subscribeSettingPersonalNoLater.getText().toString();
                json.put("private_cancel_mins_3", private_cancel_mins_3);
            }

            if (memberIndependentSigninPrivateCheck.isChecked()) {
                json.put("private_sign", "1");
            } else {
                json.put("private_sign", "2");
            }
            // An empty field is sent as the number 0, otherwise as the typed text.
            if (StringUtil.isEmpty(subscribeSettingPrivateMaxDays.getText().toString())) {
                json.put("private_max_days", 0);
            } else {
                json.put("private_max_days", subscribeSettingPrivateMaxDays.getText().toString());
            }

            // These come from the fields rather than views, so they hold whatever getData or the
            // sign-in screen last set.
            json.put("private_sign_type", private_sign_type);
            json.put("private_sign_type_3", private_sign_type_3);
            json.put("private_sign_type_4", private_sign_type_4);
            json.put("private_up_time", coachGoWorkTime.getText().toString());
            json.put("private_down_time", coachAfterWorkTime.getText().toString());
            json.put("private_interval_time", coachTimeCalibration.getText().toString());
            json.put("private_type", private_type);
            json.put("private_before", subscribeSettingPrivateBeforeOrder.getText());

            if (confirmed) {
                json.put("msg_type", "2");
            } else {
                json.put("msg_type", "1");
            }
            // A cleared check sends "00:00" for both times, the value getData treats as lunch off;
            // the times in the views are kept for later.
            if (coachLunchTimeCheck.isChecked()){
                json.put("private_lunch_stime", coachLunchStartTime.getText().toString());
                json.put("private_lunch_etime", coachLunchEndTime.getText().toString());
            }else {
                json.put("private_lunch_stime", "00:00");
                json.put("private_lunch_etime", "00:00");
            }
            if (coachDinnerTimeCheck.isChecked()){
                json.put("private_supper_stime", coachDinnerStartTime.getText().toString());
                json.put("private_supper_etime", coachDinnerEndTime.getText().toString());
            }else {
                json.put("private_supper_stime", "00:00");
                json.put("private_supper_etime", "00:00");
            }
            // Sent as loaded or as last returned by the more-booking screen.
            json.put("private_appoint_set", private_appoint_set);
            json.put("private_appoint_people",private_appoint_people);
            json.put("private_recess_time", coachRecess.getText().toString());

            // "1" when ticked and "2" otherwise, the reverse of how getData reads it.
            if (subscribeSettingPrivateMaxDaysCheck.isChecked()){
                json.put("private_dayslimit","1");
            }else {
                json.put("private_dayslimit","2");
            }

            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Lifecycle-bound like the load request, so a reply after the screen closes is not
        // handled.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(jsonStr -> {
                    // The code is matched as a string. A reply without "code" gives null; the
                    // switch then throws and the error consumer shows the failure.
                    String code = GsonUtil.getJsonFromKey(jsonStr, "code");
                    // Also used as the popup and toast text for the warning and default cases.
                    String msg = GsonUtil.getJsonFromKey(jsonStr, "msg");
                    switch (code) {
                        // 199 does nothing: no message, and the screen stays open.
                        case "199":
                            break;
                        // Success closes the screen; no result is set for the caller.
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        // Both codes show the server's message in a confirm popup; confirming
                        // sends the whole form again with msg_type "2".
                        case "3380":
                        case "3381":
                            initPopup(msg);
                            break;
                        // Any other code shows the server message; "" + msg turns a missing msg
                        // into the text "null".
                        default:
                            ToastUtil.showLong(_context, "" + msg);
                            break;
                    }
                }, throwable -> toast("设置失败"));
    }

    // 统一弹：提醒框
    private void initPopup(String msg) {
        // A new popup is built per warning; only its confirm callback resends, so dismissing it
        // ends the save with nothing changed.
        CustomGeneralCentrePopup generalCentrePopup = new CustomGeneralCentrePopup(this, msg,
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        setAboutBeBeforehand(true);
                    }
                });
        // XPopup shows the custom centre popup; the confirm listener above is its only link back
        // to this screen.
        new XPopup.Builder(this).asCustom(generalCentrePopup).show();
    }

    /**
     * Checks the two required minute fields in order and stops at the first empty one, so only one
     * toast shows per tap.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(subscribeSettingPersonalNoLater.getText().toString())) {
            toast("请填写私教课自主取消不晚于分钟数");
            return false;
        }
        // The before-booking minutes are required here, while an empty max-days field is allowed
        // and saved as 0.
        if (StringUtil.isEmpty(subscribeSettingPrivateBeforeOrder.getText().toString())) {
            toast("请填写自主预约需早于开课前分钟数");
            return false;
        }
        // true means both fields hold text, which lets onClick go on to save.
        return true;
    }
}
