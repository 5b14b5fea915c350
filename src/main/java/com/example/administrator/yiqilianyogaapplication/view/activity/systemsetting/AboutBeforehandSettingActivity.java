/*
 * Edits a studio's booking rules: it reads a YuekeSettingBean passed in the "yuYueBean" intent
 * extra, fills the form in setAboutSetting, and posts the edited values as one JSON string when
 * the user saves. Checkboxes show or hide their sub-sections inside onViewClicked. Time and option
 * pickers write straight into TextViews. Several sub-settings are edited on child screens whose
 * results come back through doActivityResult. The private String/int fields hold those
 * child-screen values: they are seeded from the bean, sent back to the child screens, and read
 * again by setAboutBeBeforehand. Saving first passes isEmpty, then sends msg_type "1"; server
 * codes 3380/3381 open a popup that can resend with msg_type "2".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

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
 * @package: com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting
 * @description: 预约设置
 */
public class AboutBeforehandSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * initView makes this toolbar text visible and labels it "保存". Tapping it runs isEmpty and
     * then the first save request.
     */
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.before_course_stop_queue)
    AutoRightEditText beforeCourseStopQueue;
    @BindView(R.id.before_course_stop_queue_add)
    AutoRightEditText beforeCourseStopQueueAdd;
    /**
     * 等待队列设置
     */
    @BindView(R.id.wechat_use_queue_line_ll)
    LinearLayout wechatUseQueueLineLl;
    @BindView(R.id.max_queue_line)
    AutoRightEditText maxQueueLine;
    /**
     * Holds the value sent as max_days. It is filled from the bean and sent as typed, with no
     * range check.
     */
    @BindView(R.id.subscribe_setting_can_before_days)
    AutoRightEditText subscribeSettingCanBeforeDays;
    /**
     * This switch shows or hides punishLl. When it is off, the save request sends "0" for both
     * miss_nums and limit_cycle, whatever the two fields below contain.
     */
    @BindView(R.id.time_limit_punishment_check)
    CheckBox timeLimitPunishmentCheck;
    @BindView(R.id.punish_ll)
    LinearLayout punishLl;
    /**
     * Sent as miss_nums only while timeLimitPunishmentCheck is checked. isEmpty requires it only
     * in that case.
     */
    @BindView(R.id.subscribe_setting_unsign_count)
    AutoRightEditText subscribeSettingUnsignCount;
    /**
     * Sent as limit_cycle under the same condition as subscribeSettingUnsignCount.
     */
    @BindView(R.id.subscribe_setting_can_not_order)
    AutoRightEditText subscribeSettingCanNotOrder;
    /**
     * Sent as league_before. isEmpty always requires it, whatever the checkbox states.
     */
    @BindView(R.id.subscribe_setting_before_order)
    AutoRightEditText subscribeSettingBeforeOrder;
    @BindView(R.id.arranging_model_layout)
    LinearLayout arrangingModelLayout;
    /**
     * No click handler is bound to this checkbox. Its state is read only at save time and sent as
     * arranged "1" or "0".
     */
    @BindView(R.id.look_over_other_member_check)
    CheckBox lookOverOtherMemberCheck;
    @BindView(R.id.wechat_start_title)
    TextView wechatStartTitle;
    /**
     * Sent as orderlimit "1" or "0". Its click also toggles the row that holds the daily start
     * time below.
     */
    @BindView(R.id.wx_every_day_start_time_check)
    CheckBox wxEveryDayStartTimeCheck;
    @BindView(R.id.subscribe_setting_wechat_order_ll)
    LinearLayout subscribeSettingWechatOrderLl;
    /**
     * Holds an HH:mm string written by chooseTime. setAboutSetting puts "08:00" here when the bean
     * has no value. It is sent as orderlimit_start_sh even when the checkbox is off.
     */
    @BindView(R.id.subscribe_setting_wechat_order)
    TextView subscribeSettingWechatOrder;
    @BindView(R.id.subscribe_setting_can_cancel_ll)
    LinearLayout subscribeSettingCanCancelLl;
    /**
     * Shows one of the labels in memberCancelTypes. At save time the label is turned back into
     * league_cancel 1, 2 or 3 by exact text comparison, so the labels in memberCancelTypes,
     * setAboutSetting and setAboutBeBeforehand must stay identical.
     */
    @BindView(R.id.subscribe_setting_can_cancel)
    TextView subscribeSettingCanCancel;
    /**
     * Holds the minute value for group-class cancellation. The JSON key it goes under
     * (league_cancel_mins_1, _2 or _3) depends on the label currently in
     * subscribeSettingCanCancel.
     */
    @BindView(R.id.subscribe_setting_no_later)
    AutoRightEditText subscribeSettingNoLater;
    @BindView(R.id.subscribe_setting_can_sign_status_ll)
    LinearLayout subscribeSettingCanSignStatusLl;
    /**
     * Summary text for the group sign-in rule. It is rebuilt from league_sign_type and its minute
     * fields, both in setAboutSetting and after MemberIndependentSigninActivity returns.
     */
    @BindView(R.id.subscribe_setting_can_sign_status)
    TextView subscribeSettingCanSignStatus;
    @BindView(R.id.subscribe_setting_personal_can_cancel_ll)
    LinearLayout subscribeSettingPersonalCanCancelLl;
    /**
     * Private-class counterpart of subscribeSettingCanCancel. It is mapped to private_cancel 1..3
     * by the same label comparison.
     */
    @BindView(R.id.subscribe_setting_personal_can_cancel)
    TextView subscribeSettingPersonalCanCancel;
    /**
     * Minute value sent as private_cancel_mins_1, _2 or _3, depending on the label above. isEmpty
     * requires it.
     */
    @BindView(R.id.subscribe_setting_personal_no_later)
    AutoRightEditText subscribeSettingPersonalNoLater;
    @BindView(R.id.subscribe_setting_personal_can_sign_status_ll)
    LinearLayout subscribeSettingPersonalCanSignStatusLl;
    /**
     * Private-class counterpart of subscribeSettingCanSignStatus, driven by private_sign_type.
     */
    @BindView(R.id.subscribe_setting_personal_can_sign_status)
    TextView subscribeSettingPersonalCanSignStatus;
    /**
     * Sent as showsize "1" or "0". No click handler is bound, so only its state at save time
     * matters.
     */
    @BindView(R.id.wx_subscribe_display_number_check)
    CheckBox wxSubscribeDisplayNumberCheck;
    @BindView(R.id.private_group_consistent)
    CheckBox privateGroupConsistent;
    /**
     * Coach start-of-work time in HH:mm, sent as private_up_time. chooseCoachTime keeps it
     * strictly earlier than coachAfterWorkTime when the user picks a new value.
     */
    @BindView(R.id.coach_go_work_time)
    TextView coachGoWorkTime;
    @BindView(R.id.coach_go_work_time_layout)
    LinearLayout coachGoWorkTimeLayout;
    /**
     * Break length between private classes, chosen from chooseRecessIntervalTime and sent as
     * private_recess_time.
     */
    @BindView(R.id.coach_recess)
    TextView coachRecess;
    @BindView(R.id.coach_recess_layout)
    LinearLayout coachRecessLayout;
    @BindView(R.id.coach_after_work_time)
    TextView coachAfterWorkTime;
    /**
     * Slot interval for private classes, chosen from chooseIntervalTime and sent as
     * private_interval_time.
     */
    @BindView(R.id.coach_time_calibration)
    TextView coachTimeCalibration;
    @BindView(R.id.coach_time_calibration_layout)
    LinearLayout coachTimeCalibrationLayout;
    /**
     * Minimum minutes to book a private class ahead, sent as private_before.
     */
    @BindView(R.id.subscribe_setting_private_before_order)
    AutoRightEditText subscribeSettingPrivateBeforeOrder;
    /**
     * Shows one entry of privateCourseModels. Its text always changes together with private_type,
     * in both setAboutSetting and privateCourseModel.
     */
    @BindView(R.id.personal_mode)
    TextView personalMode;
    @BindView(R.id.personal_mode_ll)
    LinearLayout personalModeLl;
    @BindView(R.id.personal_mode_free)
    TextView personalModeFree;
    @BindView(R.id.private_subscribe_more)
    TextView privateSubscribeMore;
    @BindView(R.id.private_subscribe_more_ll)
    LinearLayout privateSubscribeMoreLl;
    /**
     * Section shown only in free-booking mode (private_type 2) and hidden in scheduling mode.
     */
    @BindView(R.id.free_model_layout)
    LinearLayout freeModelLayout;
    /**
     * When unchecked, the save request sends "00:00" for both lunch times instead of the displayed
     * values.
     */
    @BindView(R.id.coach_lunch_time_check)
    CheckBox coachLunchTimeCheck;
    @BindView(R.id.coach_lunch_time_layout)
    LinearLayout coachLunchTimeLayout;
    @BindView(R.id.coach_lunch_start_time)
    TextView coachLunchStartTime;
    @BindView(R.id.coach_lunch_end_time)
    TextView coachLunchEndTime;
    @BindView(R.id.coach_dinner_time_check)
    CheckBox coachDinnerTimeCheck;
    @BindView(R.id.coach_dinner_time_layout)
    LinearLayout coachDinnerTimeLayout;
    @BindView(R.id.coach_dinner_start_time)
    TextView coachDinnerStartTime;
    @BindView(R.id.coach_dinner_end_time)
    TextView coachDinnerEndTime;
    /**
     * Row that opens ScanCadeSettingActivity. scanCodeTv shows the summary of saoma_sign_set and
     * its refresh interval.
     */
    @BindView(R.id.scan_code_layout)
    LinearLayout scanCodeLayout;
    @BindView(R.id.scan_code_tv)
    TextView scanCodeTv;
    /**
     * Shared by chooseTime, chooseCoachTime and chooseMealTime. Each call builds a new picker and
     * overwrites this reference before showing it.
     */
    private CustomTimePickerView timePickerBuilder;
    /**
     * Last interval or recess picker built by initChooseCoach. It is rebuilt on every open.
     */
    private OptionsPickerView<String> chooseInterval;
    /**
     * Source of every initial value in setAboutSetting. It is not written back to; save reads the
     * views and state fields instead.
     */
    private YuekeSettingBean.TdataBean yuekeSettingBean;
    /**
     * Minute options for the slot interval. The picker returns an index into this same array, so
     * the order shown here is the order the user sees.
     */
    String[] chooseIntervalTime = new String[]{"5", "10", "15", "20", "30", "60"};
    /**
     * Minute options for the break between classes. It differs from chooseIntervalTime only by the
     * leading "0", so the same index maps to a different value in each list.
     */
    String[] chooseRecessIntervalTime = new String[]{"0", "5", "10", "15", "20", "30", "60"};
    /**
     * Position order matches the codes sent at save time: index 0 is code "1", index 1 is "2",
     * index 2 is "3".
     */
    private String[] memberCancelTypes = new String[]{"开课前", "开课后", "课程结束后"};
    /**
     * Index 0 ("自由预约") selects private_type 2 and index 1 ("排课模式") selects private_type 1. The
     * mapping is done by text comparison in privateCourseModel.
     */
    private String[] privateCourseModels = new String[]{"自由预约", "排课模式"};
    @BindView(R.id.member_independent_signin_group_check)
    CheckBox memberIndependentSigninGroupCheck;
    @BindView(R.id.member_independent_signin_private_check)
    CheckBox memberIndependentSigninPrivateCheck;
    /**
     * Master switch for the membership-card penalty. Turning it on checks all three sub-options.
     * When it is off, save sends zero counts and "000".
     */
    @BindView(R.id.cancellation_punishment_check)
    CheckBox cancellationPunishmentCheck;
    @BindView(R.id.punishment_ll)
    LinearLayout punishmentLl;
    /**
     * Together with the time-limit and stored-value boxes below, this checkbox forms the
     * three-digit cancel_card_types flag string.
     */
    @BindView(R.id.punishment_setting_count_check)
    CheckBox punishmentSettingCountCheck;
    @BindView(R.id.punishment_setting_time_limit_check)
    CheckBox punishmentSettingTimeLimitCheck;
    @BindView(R.id.punishment_setting_stored_check)
    CheckBox punishmentSettingStoredCheck;
    /**
     * Sent as card_miss_nums while cancellationPunishmentCheck is on. setAboutSetting puts "0"
     * here when the bean value is empty.
     */
    @BindView(R.id.punishment_setting_unsign_count)
    AutoRightEditText punishmentSettingUnsignCount;
    /**
     * Sent as card_limit_cycle under the same rule as punishmentSettingUnsignCount.
     */
    @BindView(R.id.punishment_setting_can_not_order)
    AutoRightEditText punishmentSettingCanNotOrder;
    /**
     * Row that opens CourseSinginSettingActivity. courseSigninTv shows the summary of
     * course_sign_set.
     */
    @BindView(R.id.course_signin_layout)
    LinearLayout courseSigninLayout;
    @BindView(R.id.course_signin_tv)
    TextView courseSigninTv;
    /**
     * Row that opens CourseAutoCancelSettingActivity. courseAutoCancelTv shows whether auto-cancel
     * is on.
     */
    @BindView(R.id.course_auto_cancel_layout)
    LinearLayout courseAutoCancelLayout;
    @BindView(R.id.course_auto_cancel_tv)
    TextView courseAutoCancelTv;
    @BindView(R.id.private_subscribe_more_title)
    TextView privateSubscribeMoreTitle;
    /**
     * Scan-code sign-in mode. "1" is shown as manual refresh. At save, any other value is sent as
     * "2" together with saoma_sign_refresh_time.
     */
    private String saoma_sign_set;
    private String saoma_sign_refresh_time;
    /**
     * Course sign-in mode. "1" is manual. At save, any other value is sent as "2" with
     * course_sign_auto_time.
     */
    private String course_sign_set;
    private String course_sign_auto_time;
    /**
     * "1" means auto-cancel is on, and only then are the people and time fields below sent. At
     * save, any other value is sent as "2".
     */
    private String course_auto_cancel_set;
    private String course_auto_deficiency_people;
    private String course_auto_cancel_time;
    /**
     * Group sign-in window type, 1 to 3. Type 3 uses league_sign_type_4 as minutes before start
     * and league_sign_type_3 as minutes after end. It stays 0 if the bean has none of "1", "2" or
     * "3".
     */
    private int league_sign_type;
    private String league_sign_type_3;
    private String league_sign_type_4;
    /**
     * Private-class sign-in window type. Its meaning and its _3/_4 companions match
     * league_sign_type.
     */
    private int private_sign_type;
    private String private_sign_type_3;
    private String private_sign_type_4;
    /**
     * Displayed inverted compared with the other switches: "1" shows "关闭", and any other value
     * shows the per-class booking cap from private_appoint_people. Both values are sent back
     * unchanged.
     */
    private String private_appoint_set;
    private String private_appoint_people;
    /**
     * 2 is free booking and 1 is scheduling mode. It defaults to 2 and is overwritten by
     * setAboutSetting and privateCourseModel.
     */
    private int private_type = 2;
    /**
     * These six values are used as startActivityForResult request codes. They must stay distinct
     * because doActivityResult tells the returning child screen apart only by this number.
     */
    private static int PRIVATE_RESULT_CODE = 3001;
    private static int GROUP_RESULT_CODE = 3002;
    private static int SCAN_CODE_RESULT_CODE = 3003;
    private static int COURSE_RESULT_CODE = 3004;
    private static int COURSE_AUTO_CANCEL_CODE = 3005;
    private static int PRIVATE_MORE_SUBSCRIBE_CODE = 3006;
    /**
     * Called with the views already bound. The "yuYueBean" extra must be present, because
     * setAboutSetting dereferences it right away.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("预约设置");
        toolbarGeneralMenu.setText("保存");
        yuekeSettingBean = getIntent().getParcelableExtra("yuYueBean");
        setAboutSetting();


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_beforehand_setting;
    }

    /**
     * Receives the results of the child screens launched in onViewClicked, matched by request
     * code. Each branch updates the state fields that setAboutBeBeforehand later sends, then
     * redraws the matching summary text.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == GROUP_RESULT_CODE) {
            // Falls back to type 1 when the child screen returned no value. Type 1 is shown as
            // signing in at any time on the day.
            league_sign_type = data.getIntExtra("league_sign_type", 1);
            if (league_sign_type == 1) {
                subscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
            } else if (league_sign_type == 2) {
                subscribeSettingCanSignStatus.setText("课程当天，会员可在课程结束前签到");
            } else if (league_sign_type == 3) {
                // For type 3, the window is built from two minute strings, and _4 is printed
                // first. Example: _4 = "15", _3 = "30" gives "…开始前15分钟内签到,结束后30分钟内签到".
                league_sign_type_3 = data.getStringExtra("league_sign_type_3");
                league_sign_type_4 = data.getStringExtra("league_sign_type_4");
                subscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + league_sign_type_4 + "分钟内签到,结束后" + league_sign_type_3 + "分钟内签到");
            }
        }else if(requestCode==PRIVATE_RESULT_CODE){
            // Same decoding as the group branch, but stored in the private_* fields and shown in
            // the private summary.
            private_sign_type = data.getIntExtra("private_sign_type", 1);
            if (private_sign_type == 1) {
                subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可随时签到");
            } else if (private_sign_type == 2) {
                subscribeSettingPersonalCanSignStatus.setText("课程当天，会员可在课程结束前签到");
            } else if (private_sign_type == 3) {
                private_sign_type_3 = data.getStringExtra("private_sign_type_3");
                private_sign_type_4 = data.getStringExtra("private_sign_type_4");
                subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程开始前" + private_sign_type_4 + "分钟内签到,结束后" + private_sign_type_3 + "分钟内签到");
            }
        }else if(requestCode==SCAN_CODE_RESULT_CODE){
            // "1" shows manual refresh and "2" shows the auto-refresh interval, e.g. refresh time
            // "5" gives "自动刷新,间隔5分钟". Any other value leaves the summary text as it was.
            saoma_sign_set = data.getStringExtra("saoma_sign_set");
            saoma_sign_refresh_time = data.getStringExtra("saoma_sign_refresh_time");
            if (saoma_sign_set.equals("1")) {
                scanCodeTv.setText("手动刷新");
            } else if ("2".equals(saoma_sign_set)) {
                scanCodeTv.setText("自动刷新,间隔" + saoma_sign_refresh_time + "分钟");
            }
        }else if(requestCode==COURSE_RESULT_CODE){
            // "1" shows manual sign-in. "2" shows the automatic delay after the class ends, e.g.
            // "10" minutes gives "…课程结束后10分钟未签到…".
            course_sign_set = data.getStringExtra("course_sign_set");
            course_sign_auto_time = data.getStringExtra("course_sign_auto_time");
            if (course_sign_set.equals("1")) {
                courseSigninTv.setText("手动签到");
            } else if ("2".equals(course_sign_set)) {
                courseSigninTv.setText("自动签到,课程结束后" + course_sign_auto_time + "分钟未签到会员会自动签到");
            }
        }else if(requestCode==COURSE_AUTO_CANCEL_CODE){
            // The people and time extras are read only when the result is "1". Otherwise they keep
            // their earlier values, which save then leaves out because it sends only "2".
            course_auto_cancel_set = data.getStringExtra("course_auto_cancel_set");
            if ("1".equals(course_auto_cancel_set)) {
                course_auto_deficiency_people = data.getStringExtra("course_auto_deficiency_people");
                course_auto_cancel_time = data.getStringExtra("course_auto_cancel_time");
                courseAutoCancelTv.setText("已开启,非私教课课程,每节课预约人数不足" + course_auto_deficiency_people + "人,提前" + course_auto_cancel_time + "分钟自动取消");
            } else {
                courseAutoCancelTv.setText("已关闭");
            }
        }else if(requestCode==PRIVATE_MORE_SUBSCRIBE_CODE){
            // Both extras are always stored. The summary uses the same inverted mapping as
            // setAboutSetting: "1" shows "关闭", anything else shows the cap, e.g. people "3" gives
            // "…上限3人".
            private_appoint_set = data.getStringExtra("private_appoint_set");
            private_appoint_people = data.getStringExtra("private_appoint_people");
            if ("1".equals(private_appoint_set)) {
                privateSubscribeMore.setText("关闭");
            } else {
                privateSubscribeMore.setText("开启,一节课允许预约上限" + private_appoint_people + "人");
            }
        }
    }

    /**
     * One handler for every bound click. For the CheckBox ids, the box has already toggled when
     * this runs, so isChecked() returns the new state.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu,
            R.id.subscribe_setting_wechat_order_ll, R.id.time_limit_punishment_check, R.id.subscribe_setting_can_cancel_ll, R.id.member_independent_signin_group_check, R.id.subscribe_setting_can_sign_status_ll,
            R.id.member_independent_signin_private_check, R.id.subscribe_setting_personal_can_cancel_ll, R.id.subscribe_setting_personal_can_sign_status_ll, R.id.coach_after_work_time,
            R.id.coach_go_work_time_layout, R.id.coach_time_calibration_layout, R.id.personal_mode_ll, R.id.wx_every_day_start_time_check,
            R.id.coach_lunch_start_time, R.id.coach_lunch_end_time, R.id.coach_lunch_time_check, R.id.coach_dinner_time_check,
            R.id.coach_dinner_start_time, R.id.coach_dinner_end_time, R.id.coach_go_work_time, R.id.scan_code_layout,
            R.id.cancellation_punishment_check, R.id.punishment_setting_count_check, R.id.punishment_setting_time_limit_check, R.id.punishment_setting_stored_check,
    R.id.course_signin_layout, R.id.course_auto_cancel_layout, R.id.private_subscribe_more_ll, R.id.coach_recess_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Turning the master penalty switch on always re-checks all three sub-options, so a
            // new save sends "111" unless the user clears some of them.
            case R.id.cancellation_punishment_check:
                if (cancellationPunishmentCheck.isChecked()) {
                    punishmentLl.setVisibility(View.VISIBLE);
                    punishmentSettingCountCheck.setChecked(true);
                    punishmentSettingTimeLimitCheck.setChecked(true);
                    punishmentSettingStoredCheck.setChecked(true);
                } else {
                    punishmentLl.setVisibility(View.GONE);
                }
                break;
            // The three sub-option cases share one rule: when the last checked sub-option is
            // cleared, the master switch turns off and the section hides. Clicks can therefore
            // never leave the master on with "000".
            case R.id.punishment_setting_count_check:
                if (!punishmentSettingCountCheck.isChecked() && !punishmentSettingTimeLimitCheck.isChecked() && !punishmentSettingStoredCheck.isChecked()) {
                    punishmentLl.setVisibility(View.GONE);
                    cancellationPunishmentCheck.setChecked(false);
                }
                break;
            case R.id.punishment_setting_time_limit_check:
                if (!punishmentSettingCountCheck.isChecked() && !punishmentSettingTimeLimitCheck.isChecked() && !punishmentSettingStoredCheck.isChecked()) {
                    punishmentLl.setVisibility(View.GONE);
                    cancellationPunishmentCheck.setChecked(false);
                }
                break;
            case R.id.punishment_setting_stored_check:
                if (!punishmentSettingCountCheck.isChecked() && !punishmentSettingTimeLimitCheck.isChecked() && !punishmentSettingStoredCheck.isChecked()) {
                    punishmentLl.setVisibility(View.GONE);
                    cancellationPunishmentCheck.setChecked(false);
                }
                break;
            case R.id.private_subscribe_more_ll:
                // Each child screen gets the current state values as extras and reports back
                // through doActivityResult under the same request code.
                Intent intent1 = new Intent(this, PrivateMoreSubscribeActivity.class);
                intent1.putExtra("private_appoint_set", private_appoint_set);
                intent1.putExtra("private_appoint_people", private_appoint_people);
                startActivityForResult(intent1, PRIVATE_MORE_SUBSCRIBE_CODE);
                break;
            case R.id.course_signin_layout:
                // Sends the current course sign-in mode and auto time. CourseSinginSettingActivity
                // returns the edited pair under COURSE_RESULT_CODE.
                Intent intent2 = new Intent(this, CourseSinginSettingActivity.class);
                intent2.putExtra("course_sign_set", course_sign_set);
                intent2.putExtra("course_sign_auto_time", course_sign_auto_time);
                startActivityForResult(intent2, COURSE_RESULT_CODE);
                break;
            case R.id.course_auto_cancel_layout:
                // Sends all three auto-cancel values, even if they are null because the bean had
                // none.
                Intent intent3 = new Intent(this, CourseAutoCancelSettingActivity.class);
                intent3.putExtra("course_auto_cancel_set", course_auto_cancel_set);
                intent3.putExtra("course_auto_deficiency_people", course_auto_deficiency_people);
                intent3.putExtra("course_auto_cancel_time", course_auto_cancel_time);
                startActivityForResult(intent3, COURSE_AUTO_CANCEL_CODE);
                break;
            case R.id.scan_code_layout:
                // Scan-code mode and refresh interval go to ScanCadeSettingActivity and come back
                // under SCAN_CODE_RESULT_CODE.
                Intent intent = new Intent(this, ScanCadeSettingActivity.class);
                intent.putExtra("saoma_sign_set", saoma_sign_set);
                intent.putExtra("saoma_sign_refresh_time", saoma_sign_refresh_time);
                startActivityForResult(intent, SCAN_CODE_RESULT_CODE);

                break;
            case R.id.coach_lunch_start_time:
                // Type 1 edits the start label and type 2 the end label. chooseMealTime rejects a
                // start that is not before the current end, and an end that is not after the
                // current start.
                chooseMealTime(coachLunchStartTime, coachLunchEndTime, 1);
                break;
            case R.id.coach_lunch_end_time:
                chooseMealTime(coachLunchStartTime, coachLunchEndTime, 2);
                break;
            case R.id.coach_dinner_start_time:
                chooseMealTime(coachDinnerStartTime, coachDinnerEndTime, 1);
                break;
            case R.id.coach_dinner_end_time:
                chooseMealTime(coachDinnerStartTime, coachDinnerEndTime, 2);
                break;
            case R.id.coach_dinner_time_check:
                // Only hides or shows the dinner time row. The picked times stay in their
                // TextViews, but save sends "00:00" for both while this box is unchecked.
                if (coachDinnerTimeCheck.isChecked()) {
                    coachDinnerTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    coachDinnerTimeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.coach_lunch_time_check:
                // Same show/hide rule as the dinner box. setAboutSetting reads "00:00" as
                // unchecked, which closes the round trip.
                if (coachLunchTimeCheck.isChecked()) {
                    coachLunchTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    coachLunchTimeLayout.setVisibility(View.GONE);
                }
                break;
            //点击上班时间
            case R.id.coach_go_work_time:
                // Type 1 opens the picker on the current start time and accepts only a time
                // earlier than the displayed end time.
                chooseCoachTime(coachGoWorkTime, coachAfterWorkTime, 1);

                break;
            //点击下班时间
            case R.id.coach_after_work_time:
                // Type 2 requires a start time first and accepts only a time later than it.
                chooseCoachTime(coachGoWorkTime, coachAfterWorkTime, 2);
                break;
            //点击时间间隔
            case R.id.coach_time_calibration_layout:
                // Type 1 picks from chooseIntervalTime into coachTimeCalibration.
                initChooseCoach(1);
                break;
            case R.id.coach_recess_layout:
                // Type 2 picks from chooseRecessIntervalTime into coachRecess.
                initChooseCoach(2);
                break;
            case R.id.personal_mode_ll:
                // Switching the mode also changes private_type and the visibility of the free-mode
                // sections.
                privateCourseModel(personalMode);
                break;
            case R.id.subscribe_setting_can_cancel_ll:
                // The group and private cancel labels share one picker routine; only the target
                // TextView differs.
                memberCancel(subscribeSettingCanCancel);
                break;
            case R.id.subscribe_setting_personal_can_cancel_ll:
                memberCancel(subscribeSettingPersonalCanCancel);
                break;
            case R.id.subscribe_setting_can_sign_status_ll:
                // Type "1" tells MemberIndependentSigninActivity to edit the group rule. Its
                // result comes back under GROUP_RESULT_CODE and only touches league_* fields.
                Intent intent0 = new Intent(this, MemberIndependentSigninActivity.class);
                intent0.putExtra("league_sign_type", league_sign_type);
                intent0.putExtra("league_sign_type_3", league_sign_type_3);
                intent0.putExtra("league_sign_type_4", league_sign_type_4);
                intent0.putExtra("type", "1");
                startActivityForResult(intent0, GROUP_RESULT_CODE);
                break;
            case R.id.subscribe_setting_personal_can_sign_status_ll:
                // The same child screen with type "2" edits the private-class rule, and its result
                // updates only the private_* fields.
                Intent intent01 = new Intent(this, MemberIndependentSigninActivity.class);
                intent01.putExtra("private_sign_type", private_sign_type);
                intent01.putExtra("private_sign_type_3", private_sign_type_3);
                intent01.putExtra("private_sign_type_4", private_sign_type_4);
                intent01.putExtra("type", "2");
                startActivityForResult(intent01, PRIVATE_RESULT_CODE);
                break;
            case R.id.member_independent_signin_group_check:
                // Only the summary row's visibility changes. league_sign_type is still sent when
                // sign-in is off, with league_sign "2".
                if (memberIndependentSigninGroupCheck.isChecked()) {
                    subscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                }
                break;
            case R.id.member_independent_signin_private_check:
                if (memberIndependentSigninPrivateCheck.isChecked()) {
                    subscribeSettingPersonalCanSignStatusLl.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingPersonalCanSignStatusLl.setVisibility(View.GONE);
                }
                break;
            case R.id.subscribe_setting_wechat_order_ll:
                // isHours true with type 1 shows both the hour and minute wheels and writes HH:mm
                // back into the label.
                chooseTime(true, subscribeSettingWechatOrder, 1);
                break;
            case R.id.wx_every_day_start_time_check:
                // The start time row is shown only while the daily limit is on. Its value is still
                // sent when the row is hidden.
                if (wxEveryDayStartTimeCheck.isChecked()) {
                    subscribeSettingWechatOrderLl.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingWechatOrderLl.setVisibility(View.GONE);
                }
                break;
            case R.id.time_limit_punishment_check:
                // Shows or hides the time-limit card penalty fields. The save path also reads this
                // box to decide between the typed values and zeros.
                if (timeLimitPunishmentCheck.isChecked()) {
                    punishLl.setVisibility(View.VISIBLE);
                } else {
                    punishLl.setVisibility(View.GONE);
                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when every required field is filled. The first request
                // always sends msg_type "1"; msg_type "2" is only sent after the popup
                // confirmation.
                if (isEmpty()) {
                    setAboutBeBeforehand(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     *
     * @param isHours 确定是否选择小时  真为选择 反之
     */
    private void chooseTime(boolean isHours, TextView time, int type) {
        // Starts the wheels on today's date at the label's HH:mm, e.g. "08:30" gives today at
        // 08:30. An empty label or the "请选择" placeholder leaves the current time. The month is
        // reduced by 1 because Calendar months start at 0. The setType flags turn on the year,
        // month, day, hour, minute and second wheels in that order, so the hour wheel appears only
        // when isHours is true.
        Calendar selectDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(time.getText()) && !"请选择".equals(time.getText())) {
            String timeArray[] = time.getText().toString().split(":");
            int hour = Integer.parseInt(timeArray[0]);
            int minute = Integer.parseInt(timeArray[1]);
            String currentDateArray[] = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
            selectDate.set(Integer.parseInt(currentDateArray[0]), Integer.parseInt(currentDateArray[1]) - 1, Integer.parseInt(currentDateArray[2]), hour, minute);
        }
        //时间选择器
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Type 1 writes "HH:mm". Any other type writes only the minutes, e.g. a pick of
                // 09:05 gives "05".
                if (type == 1) {
                    String string = DateUitl.formatDate(date.getTime(), "HH:mm");
                    time.setText(string);
                } else {
                    String string = DateUitl.formatDate(date.getTime(), "mm");
                    time.setText(string);
                }
            }
        })
                .setType(new boolean[]{false, false, false, isHours, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//是否点击屏幕外部之后关闭
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.6)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置x轴偏移量
                .setRangDate(null, null)//起始终止年月日设定
                .setBackgroundId(Color.parseColor("#33000000")) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The preset date has to be applied before show() so the wheels open on the existing value
        // instead of the build-time default.
        timePickerBuilder.setDate(selectDate);
        timePickerBuilder.show();
    }

    /**
     * 选择教练上下班时间
     *
     * @param startTimeTV : 左标签
     * @param endTimeTV   : 右标签
     * @param type       :1为左标签 2为右标签
     */
    private void chooseCoachTime(TextView startTimeTV, TextView endTimeTV, int type) {
        // Only the label being edited decides the starting time. The other label is read later,
        // when the pick is validated.
        Calendar selectDate = Calendar.getInstance();
        if (1 == type) {
            if (!StringUtil.isEmpty(startTimeTV.getText()) && !"请选择".equals(startTimeTV.getText())) {
                String timeArray[] = startTimeTV.getText().toString().split(":");
                int hour = Integer.parseInt(timeArray[0]);
                int minute = Integer.parseInt(timeArray[1]);
                String currentDateArray[] = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
                selectDate.set(Integer.parseInt(currentDateArray[0]), Integer.parseInt(currentDateArray[1]) - 1, Integer.parseInt(currentDateArray[2]), hour, minute);
            }
        } else {
            if (!StringUtil.isEmpty(endTimeTV.getText()) && !"请选择".equals(endTimeTV.getText())) {
                String timeArray[] = endTimeTV.getText().toString().split(":");
                int hour = Integer.parseInt(timeArray[0]);
                int minute = Integer.parseInt(timeArray[1]);
                String currentDateArray[] = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
                selectDate.set(Integer.parseInt(currentDateArray[0]), Integer.parseInt(currentDateArray[1]) - 1, Integer.parseInt(currentDateArray[2]), hour, minute);
            }
        }
        //时间选择器
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both times are turned into milliseconds on the same day before comparing. The
                // pick keeps the date of selectDate, which is today, and the other label is given
                // today's date, so only the clock time decides.
                String oneTime = DateUitl.formatDate(date.getTime(), "HH:mm");
                if (type == 1) {
                    /*选择上班时间*/
                    long oneLongTime = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
                    String twoTime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + endTimeTV.getText().toString();
                    XLog.e(twoTime);
                    long twoLongTime = DateUitl.formatMilliseconds(twoTime,"yyyy-MM-dd HH:mm");
                    XLog.e(twoLongTime+"<><><>"+oneLongTime);
                    // Equal times are also rejected. Example: end "18:00", picking 18:00 or 19:00
                    // for the start shows the toast and leaves the label unchanged, while 17:30 is
                    // accepted.
                    if (twoLongTime <= oneLongTime) {
                        toast("上班时间不能晚于下班时间");
                        return ;
                    }
                    startTimeTV.setText(oneTime);
                } else {
                    /*选择下班时间*/
                    if (StringUtil.isEmpty(startTimeTV.getText().toString())) {
                        toast("请先选择教练上班时间");
                        return ;
                    }
                    long oneLongTime = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
                    // The comparison is the mirror of the start branch. With start "09:00", a pick
                    // of 09:00 or earlier is refused and 09:30 is stored.
                    String twoTime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")+" "+ startTimeTV.getText().toString();
                    XLog.e(twoTime);
                    long twoLongTime = DateUitl.formatMilliseconds(twoTime,"yyyy-MM-dd HH:mm");
                    if (oneLongTime <=  twoLongTime) {
                        toast("下班时间不能早于上班时间");
                        return ;
                    }
                    endTimeTV.setText(oneTime);

                }

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//是否点击屏幕外部之后关闭
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.6)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置x轴偏移量
                .setRangDate(null, null)//起始终止年月日设定
                .setBackgroundId(Color.parseColor("#33000000")) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();
        // As in chooseTime, the wheels open on the existing label value; the listener then checks
        // the order only when the user confirms.
        timePickerBuilder.setDate(selectDate);
        timePickerBuilder.show();
    }

    /**
     * 选择开始用餐时间和结束时间
     *
     * @param startTV 开始时间
     * @param endTV   结束时间
     * @param type    1为开始时间 2为结束时间
     */
    private void chooseMealTime(TextView startTV, TextView endTV, int type) {
        // Same flow as chooseCoachTime, but for a pair of meal-time labels. It is used for both
        // the lunch pair and the dinner pair.
        Calendar selectDate = Calendar.getInstance();
        if (1 == type) {
            if (!StringUtil.isEmpty(startTV.getText()) && !"请选择".equals(startTV.getText())) {
                String timeArray[] = startTV.getText().toString().split(":");
                int hour = Integer.parseInt(timeArray[0]);
                int minute = Integer.parseInt(timeArray[1]);
                String currentDateArray[] = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
                selectDate.set(Integer.parseInt(currentDateArray[0]), Integer.parseInt(currentDateArray[1]) - 1, Integer.parseInt(currentDateArray[2]), hour, minute);
            }
        } else {
            if (!StringUtil.isEmpty(endTV.getText()) && !"请选择".equals(endTV.getText())) {
                String timeArray[] = endTV.getText().toString().split(":");
                int hour = Integer.parseInt(timeArray[0]);
                int minute = Integer.parseInt(timeArray[1]);
                String currentDateArray[] = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
                selectDate.set(Integer.parseInt(currentDateArray[0]), Integer.parseInt(currentDateArray[1]) - 1, Integer.parseInt(currentDateArray[2]), hour, minute);
            }
        }
        //时间选择器
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String oneTime = DateUitl.formatDate(date.getTime(), "HH:mm");
                if (type == 1) {
                    /*选择开始时间*/
                    long oneLongTime = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
                    String twoTime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + endTV.getText().toString();
                    long twoLongTime = DateUitl.formatMilliseconds(twoTime,"yyyy-MM-dd HH:mm");
                    // Equal times are refused, e.g. end "13:00" with a picked start of 13:00 shows
                    // the toast. A start at 12:30 is written.
                    if (twoLongTime <= oneLongTime) {
                        toast("开始时间不能晚于结束时间");
                        return ;
                    }
                    startTV.setText(oneTime);
                } else {
                    /*选择结束时间*/
                    if (StringUtil.isEmpty(startTV.getText().toString())) {
                        toast("请先选择开始时间");
                        return ;
                    }
                    // Same same-day comparison as the start branch, with the two times swapped.
                    // With start "18:00", an end of 18:00 or earlier is refused.
                    long oneLongTime = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
                    String twoTime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")+" "+ startTV.getText().toString();
                    XLog.e(twoTime);
                    long twoLongTime = DateUitl.formatMilliseconds(twoTime,"yyyy-MM-dd HH:mm");
                    if (oneLongTime <=  twoLongTime) {
                        toast("结束时间不能早于开始时间");
                        return ;
                    }
                    endTV.setText(oneTime);

                }

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//是否点击屏幕外部之后关闭
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.6)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置x轴偏移量
                .setRangDate(null, null)//起始终止年月日设定
                .setBackgroundId(Color.parseColor("#33000000")) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();
        timePickerBuilder.setDate(selectDate);
        timePickerBuilder.show();
    }

    /**
     * 设置预约信息
     */
    private void setAboutBeBeforehand(boolean isCanSave) {
        // Builds the form posted to YogaUrl.URL. The fixed fields carry the platform flag, the
        // session token and the MCA action name, and every setting goes into one JSON string under
        // "pdata". isCanSave chooses msg_type: "1" for the first attempt and "2" after the user
        // confirms the server's warning.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_yuYueSet");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("max_days", subscribeSettingCanBeforeDays.getText().toString());
            // When the time-limit penalty is off, both values are sent as "0". setAboutSetting
            // reads either "0" as disabled.
            if (timeLimitPunishmentCheck.isChecked()) {
                jsonObject.put("miss_nums", subscribeSettingUnsignCount.getText().toString());
                jsonObject.put("limit_cycle", subscribeSettingCanNotOrder.getText().toString());
            } else {
                jsonObject.put("miss_nums", "0");
                jsonObject.put("limit_cycle", "0");
            }
            jsonObject.put("league_before", subscribeSettingBeforeOrder.getText().toString());
            if (lookOverOtherMemberCheck.isChecked()) {
                jsonObject.put("arranged", "1");
            } else {
                jsonObject.put("arranged", "0");
            }
            if (wxEveryDayStartTimeCheck.isChecked()) {
                jsonObject.put("orderlimit", "1");
            } else {
                jsonObject.put("orderlimit", "0");
            }
            jsonObject.put("orderlimit_start_sh", subscribeSettingWechatOrder.getText().toString());
            // The cancel label is turned back into its code, and the minutes go under the matching
            // suffixed key. If the label matches none of the three, neither league_cancel nor any
            // minutes key is sent.
            if ("开课前".equals(subscribeSettingCanCancel.getText())) {
                jsonObject.put("league_cancel", "1");
                jsonObject.put("league_cancel_mins_1", subscribeSettingNoLater.getText().toString());
            } else if ("开课后".equals(subscribeSettingCanCancel.getText())) {
                jsonObject.put("league_cancel", "2");
                jsonObject.put("league_cancel_mins_2", subscribeSettingNoLater.getText().toString());
            } else if ("课程结束后".equals(subscribeSettingCanCancel.getText())) {
                jsonObject.put("league_cancel", "3");
                jsonObject.put("league_cancel_mins_3", subscribeSettingNoLater.getText().toString());
            }
            // The off value here is "2", not "0" as for arranged or showsize.
            if (memberIndependentSigninGroupCheck.isChecked()) {
                jsonObject.put("league_sign", "1");
            } else {
                jsonObject.put("league_sign", "2");
            }
            // The int type is sent as a number. The two minute strings are sent as they are;
            // org.json's put with a null value leaves that key out.
            jsonObject.put("league_sign_type", league_sign_type);
            jsonObject.put("league_sign_type_3", league_sign_type_3);
            jsonObject.put("league_sign_type_4", league_sign_type_4);


            // Same label-to-code mapping as the group cancel block, using the private_cancel keys.
            if ("开课前".equals(subscribeSettingPersonalCanCancel.getText())) {
                jsonObject.put("private_cancel", "1");
                jsonObject.put("private_cancel_mins_1", subscribeSettingPersonalNoLater.getText().toString());
            } else if ("开课后".equals(subscribeSettingPersonalCanCancel.getText())) {
                jsonObject.put("private_cancel", "2");
                jsonObject.put("private_cancel_mins_2", subscribeSettingPersonalNoLater.getText().toString());
            } else if ("课程结束后".equals(subscribeSettingPersonalCanCancel.getText())) {
                jsonObject.put("private_cancel", "3");
                jsonObject.put("private_cancel_mins_3", subscribeSettingPersonalNoLater.getText().toString());
            }
            if (memberIndependentSigninPrivateCheck.isChecked()) {
                jsonObject.put("private_sign", "1");
            } else {
                jsonObject.put("private_sign", "2");
            }
            // Private sign-in type and its minute strings are sent even when private_sign is "2".
            // A null minute string leaves its key out.
            jsonObject.put("private_sign_type", private_sign_type);
            jsonObject.put("private_sign_type_3", private_sign_type_3);
            jsonObject.put("private_sign_type_4", private_sign_type_4);
            if (wxSubscribeDisplayNumberCheck.isChecked()) {
                jsonObject.put("showsize", "1");
            } else {
                jsonObject.put("showsize", "0");
            }

            // The coach times and interval are sent as displayed text. The order check happens
            // only when a time is picked, not here.
            jsonObject.put("private_up_time", coachGoWorkTime.getText().toString());
            jsonObject.put("private_down_time", coachAfterWorkTime.getText().toString());
            jsonObject.put("private_interval_time", coachTimeCalibration.getText().toString());
            jsonObject.put("private_type", private_type);
            jsonObject.put("private_before", subscribeSettingPrivateBeforeOrder.getText());
            // msg_type "2" is sent only when called from the popup's confirm button. Every other
            // call sends "1".
            if (isCanSave) {
                jsonObject.put("msg_type", "2");
            } else {
                jsonObject.put("msg_type", "1");

            }
            // "00:00" for both times marks a disabled meal break. setAboutSetting treats a "00:00"
            // or empty start as unchecked and fills the "12:00"/"13:00" defaults.
            if (coachLunchTimeCheck.isChecked()) {
                jsonObject.put("private_lunch_stime", coachLunchStartTime.getText().toString());
                jsonObject.put("private_lunch_etime", coachLunchEndTime.getText().toString());
            } else {
                jsonObject.put("private_lunch_stime", "00:00");
                jsonObject.put("private_lunch_etime", "00:00");
            }
            // Dinner uses the same "00:00" disabled marker. On reload the defaults become
            // "18:00"/"19:00".
            if (coachDinnerTimeCheck.isChecked()) {
                jsonObject.put("private_supper_stime", coachDinnerStartTime.getText().toString());
                jsonObject.put("private_supper_etime", coachDinnerEndTime.getText().toString());
            } else {
                jsonObject.put("private_supper_stime", "00:00");
                jsonObject.put("private_supper_etime", "00:00");
            }
            // Only "1" is sent as manual. Any other value, including null, is sent as "2" along
            // with the refresh time.
            if ("1".equals(saoma_sign_set)) {
                jsonObject.put("saoma_sign_set", "1");
            } else {
                jsonObject.put("saoma_sign_set", "2");
                jsonObject.put("saoma_sign_refresh_time", saoma_sign_refresh_time);
            }
            /*会员卡失约惩罚*/
            if (cancellationPunishmentCheck.isChecked()) {
                // Each checked sub-option adds a "1" at its position and each unchecked one a "0",
                // in the order count, time limit, stored value. Example: count and stored checked
                // gives "101". When the master is off, the fixed "000" and zero counts are sent.
                jsonObject.put("card_miss_nums", punishmentSettingUnsignCount.getText().toString());
                jsonObject.put("card_limit_cycle", punishmentSettingCanNotOrder.getText().toString());
                StringBuilder stringBuilder = new StringBuilder();
                if (punishmentSettingCountCheck.isChecked()) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }
                if (punishmentSettingTimeLimitCheck.isChecked()) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }
                if (punishmentSettingStoredCheck.isChecked()) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }
                jsonObject.put("cancel_card_types", stringBuilder.toString());
            } else {
                jsonObject.put("card_miss_nums", "0");
                jsonObject.put("card_limit_cycle", "0");
                jsonObject.put("cancel_card_types", "000");
            }
            /*课程签到*/
            if ("1".equals(course_sign_set)) {
                // Mirrors the scan-code rule: only "1" counts as manual, and anything else is sent
                // as "2" with its auto time.
                jsonObject.put("course_sign_set", "1");
            } else {
                jsonObject.put("course_sign_set", "2");
                jsonObject.put("course_sign_auto_time", course_sign_auto_time);
            }

            /*课程自动取消*/
            if ("1".equals(course_auto_cancel_set)) {
                // Here "1" means auto-cancel is on, so the threshold and lead time are sent only
                // in that branch.
                jsonObject.put("course_auto_cancel_set", "1");
                jsonObject.put("course_auto_deficiency_people", course_auto_deficiency_people);
                jsonObject.put("course_auto_cancel_time", course_auto_cancel_time);
            } else {
                jsonObject.put("course_auto_cancel_set", "2");
            }

            // Sent exactly as stored from the bean or the child screen, with no inversion. Null
            // values leave their keys out.
            jsonObject.put("private_appoint_set",private_appoint_set);
            jsonObject.put("private_appoint_people",private_appoint_people);
            jsonObject.put("private_recess_time",coachRecess.getText().toString());

            // pdata is added only if every put above succeeded. After a JSONException the form is
            // still posted, without pdata.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain ties the subscription to this activity and delivers the response on the
        // main thread, so the callback can update views and call finish().
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply is switched on its "code" string. "200" confirms and closes the
                    // screen. "3380"/"3381" show the server's "msg" in a confirm popup that can
                    // resend. "199" is ignored. Any other code shows "msg" as a long toast.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        case "3380":
                        case "3381":
                            initPopup(msg);
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, "" + msg);
                            break;
                    }
                });
    }


    /**
     * Copies every bean value into the views and seeds the state fields that the child screens and
     * the save request use. Empty bean values get visible defaults where noted, and otherwise the
     * raw value is shown as it is.
     */
    private void setAboutSetting() {
        //最早可预约天数
        String max_days = yuekeSettingBean.getMax_days();
        subscribeSettingCanBeforeDays.setText(max_days);
        //期限卡失约惩罚
        String miss_nums = yuekeSettingBean.getMiss_nums();
        String limit_cycle = yuekeSettingBean.getLimit_cycle();
        // The penalty counts as on only when both values are non-empty and neither is "0".
        // Example: miss "2" with cycle "0" is unchecked. The two fields are still filled with the
        // raw values afterwards.
        if (("0".equals(miss_nums)) || (("0".equals(limit_cycle)))) {
            timeLimitPunishmentCheck.setChecked(false);
            punishLl.setVisibility(View.GONE);
        } else if (StringUtil.isEmpty(miss_nums) || StringUtil.isEmpty(limit_cycle)) {
            timeLimitPunishmentCheck.setChecked(false);
            punishLl.setVisibility(View.GONE);
        } else {
            timeLimitPunishmentCheck.setChecked(true);
            punishLl.setVisibility(View.VISIBLE);
        }
        subscribeSettingUnsignCount.setText(miss_nums);
        subscribeSettingCanNotOrder.setText(limit_cycle);
        //至少提前预约分钟数
        String league_before = yuekeSettingBean.getLeague_before();
        subscribeSettingBeforeOrder.setText(league_before);
        //查阅其他会员排约信息
        if ("0".equals(yuekeSettingBean.getArranged())) {
            lookOverOtherMemberCheck.setChecked(false);
        } else {
            lookOverOtherMemberCheck.setChecked(true);
        }
        //次日预约限制
        if ("0".equals(yuekeSettingBean.getOrderlimit())) {
            wxEveryDayStartTimeCheck.setChecked(false);
            subscribeSettingWechatOrderLl.setVisibility(View.GONE);
        } else {
            wxEveryDayStartTimeCheck.setChecked(true);
            subscribeSettingWechatOrderLl.setVisibility(View.VISIBLE);
        }
        String orderLimitTime = yuekeSettingBean.getOrderlimit_start_sh();
        // When empty, "08:00" is shown, and it will be sent as orderlimit_start_sh on save.
        if (StringUtil.isEmpty(orderLimitTime)) {
            subscribeSettingWechatOrder.setText("08:00");
        } else {
            subscribeSettingWechatOrder.setText(orderLimitTime);
        }
        //是否显示当前预约人数
        if ("1".equals(yuekeSettingBean.getShowsize())) {
            // Only "1" checks the box; anything else leaves it off.
            wxSubscribeDisplayNumberCheck.setChecked(true);
        } else {
            wxSubscribeDisplayNumberCheck.setChecked(false);
        }
        //课程预約设置
        String league_cancel = yuekeSettingBean.getLeague_cancel();
        // The label is set from the code and the minutes from the matching suffixed getter. A code
        // other than "1" to "3" leaves both views unchanged.
        if ("1".equals(league_cancel)) {
            subscribeSettingCanCancel.setText("开课前");
            String yogaOrderContent = yuekeSettingBean.getLeague_cancel_mins_1();
            subscribeSettingNoLater.setText(yogaOrderContent);
        } else if ("2".equals(league_cancel)) {
            String league_cancel_mins_2 = yuekeSettingBean.getLeague_cancel_mins_2();
            subscribeSettingNoLater.setText(league_cancel_mins_2);
            subscribeSettingCanCancel.setText("开课后");
        } else if ("3".equals(league_cancel)) {
            String league_cancel_mins_3 = yuekeSettingBean.getLeague_cancel_mins_3();
            subscribeSettingNoLater.setText(league_cancel_mins_3);
            subscribeSettingCanCancel.setText("课程结束后");
        }
        //会员独立签到
        if ("1".equals(yuekeSettingBean.getLeague_sign())) {
            // The summary row's visibility follows the checkbox, as in the click handler.
            subscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
            memberIndependentSigninGroupCheck.setChecked(true);
        } else {
            memberIndependentSigninGroupCheck.setChecked(false);
            subscribeSettingCanSignStatusLl.setVisibility(View.GONE);
        }
        // This local shadows the int field of the same name, so the field is written through this.
        String league_sign_type = yuekeSettingBean.getLeague_sign_type();
        if ("1".equals(league_sign_type)) {
            this.league_sign_type = 1;
            subscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
        } else if ("2".equals(league_sign_type)) {
            this.league_sign_type = 2;
            subscribeSettingCanSignStatus.setText("课程当天,会员可在课程结束前签到");
        } else if ("3".equals(league_sign_type)) {
            this.league_sign_type = 3;
            league_sign_type_3 = yuekeSettingBean.getLeague_sign_type_3();
            league_sign_type_4 = yuekeSettingBean.getLeague_sign_type_4();
            // Same type-3 summary format as doActivityResult, with the before-start minutes (_4)
            // printed first.
            subscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + league_sign_type_4 + "分钟内签到,结束后" + league_sign_type_3 + "分钟内签到");
        }
        //私教预约设置
        String private_cancel = yuekeSettingBean.getPrivate_cancel();
        // Private cancel label and minutes are decoded the same way as the group block above.
        if ("1".equals(private_cancel)) {
            subscribeSettingPersonalCanCancel.setText("开课前");
            String yogaOrderContent = yuekeSettingBean.getPrivate_cancel_mins_1();
            subscribeSettingPersonalNoLater.setText(yogaOrderContent);
        } else if ("2".equals(private_cancel)) {
            String yogaOrderContent = yuekeSettingBean.getPrivate_cancel_mins_2();
            subscribeSettingPersonalNoLater.setText(yogaOrderContent);
            subscribeSettingPersonalCanCancel.setText("开课后");
        } else if ("3".equals(private_cancel)) {
            String yogaOrderContent = yuekeSettingBean.getPrivate_cancel_mins_3();
            subscribeSettingPersonalNoLater.setText(yogaOrderContent);
            subscribeSettingPersonalCanCancel.setText("课程结束后");
        }
        //私教签到
        if ("1".equals(yuekeSettingBean.getPrivate_sign())) {
            // Same visibility rule as the group sign-in row.
            subscribeSettingPersonalCanSignStatusLl.setVisibility(View.VISIBLE);
            memberIndependentSigninPrivateCheck.setChecked(true);
        } else {
            memberIndependentSigninPrivateCheck.setChecked(false);
            subscribeSettingPersonalCanSignStatusLl.setVisibility(View.GONE);
        }
        String private_sign_type = yuekeSettingBean.getPrivate_sign_type();
        if ("1".equals(private_sign_type)) {
            // Seeds the int field from the string code, as for the group sign-in type.
            this.private_sign_type = 1;
            subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可随时签到");
        } else if ("2".equals(private_sign_type)) {
            this.private_sign_type = 2;
            subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程结束前签到");
        } else if ("3".equals(private_sign_type)) {
            this.private_sign_type = 3;
            private_sign_type_3 = yuekeSettingBean.getPrivate_sign_type_3();
            private_sign_type_4 = yuekeSettingBean.getPrivate_sign_type_4();
            subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程开始前" + private_sign_type_4 + "分钟内签到,结束后" + private_sign_type_3 + "分钟内签到");
        }
        //上班时间
        String private_up_time = yuekeSettingBean.getPrivate_up_time();
        // Set without a default, so a missing bean value leaves the label empty. chooseCoachTime
        // then opens on the current time.
        coachGoWorkTime.setText(private_up_time);
        //下班时间
        String private_down_time = yuekeSettingBean.getPrivate_down_time();
        coachAfterWorkTime.setText(private_down_time);
        //时间间隔
        String intervalTime = yuekeSettingBean.getPrivate_interval_time();
        coachTimeCalibration.setText(intervalTime);
        //课程模式
        String structureModel = yuekeSettingBean.getPrivate_type();
        // Only "1" selects scheduling mode. Any other value falls back to free booking (2), which
        // shows the free-mode and booking-cap sections.
        if ("1".equals(structureModel)) {
            private_type = 1;
            personalMode.setText("排课模式");
            freeModelLayout.setVisibility(View.GONE);
            privateSubscribeMoreLl.setVisibility(View.GONE);
            privateSubscribeMoreTitle.setVisibility(View.GONE);
        } else {
            private_type = 2;
            personalMode.setText("自由预约");
            freeModelLayout.setVisibility(View.VISIBLE);
            privateSubscribeMoreLl.setVisibility(View.VISIBLE);
            privateSubscribeMoreTitle.setVisibility(View.VISIBLE);
        }
        //至少提前预约分钟数
        String private_before = yuekeSettingBean.getPrivate_before();
        // Fills the private lead-time field. It is not checked by isEmpty.
        subscribeSettingPrivateBeforeOrder.setText(private_before);
        /*午餐时间*/
        String lunchStartTime = yuekeSettingBean.getPrivate_lunch_stime();
        // An empty or "00:00" start means lunch is off. In that case "12:00" is prefilled so that
        // turning the box on shows a usable start.
        if (StringUtil.isEmpty(lunchStartTime) || "00:00".equals(lunchStartTime)) {
            coachLunchTimeLayout.setVisibility(View.GONE);
            coachLunchTimeCheck.setChecked(false);
            coachLunchStartTime.setText("12:00");
        } else {
            coachLunchTimeLayout.setVisibility(View.VISIBLE);
            coachLunchTimeCheck.setChecked(true);
            coachLunchStartTime.setText(lunchStartTime);
        }
        String lunchEndTime = yuekeSettingBean.getPrivate_lunch_etime();
        // The end default is chosen by the end value alone. A stored end with a "00:00" start
        // still shows the stored end.
        if (StringUtil.isEmpty(lunchEndTime) || "00:00".equals(lunchEndTime)) {
            coachLunchEndTime.setText("13:00");
        } else {
            coachLunchEndTime.setText(lunchEndTime);
        }
        /*晚餐时间*/
        String dinnerStartTime = yuekeSettingBean.getPrivate_supper_stime();
        // Same rule as lunch, with defaults "18:00" and "19:00".
        if (StringUtil.isEmpty(dinnerStartTime) || "00:00".equals(dinnerStartTime)) {
            coachDinnerTimeLayout.setVisibility(View.GONE);
            coachDinnerTimeCheck.setChecked(false);
            coachDinnerStartTime.setText("18:00");
        } else {
            coachDinnerTimeLayout.setVisibility(View.VISIBLE);
            coachDinnerTimeCheck.setChecked(true);
            coachDinnerStartTime.setText(dinnerStartTime);
        }
        String dinnerEndTime = yuekeSettingBean.getPrivate_supper_etime();
        if (StringUtil.isEmpty(dinnerEndTime) || "00:00".equals(dinnerEndTime)) {
            coachDinnerEndTime.setText("19:00");
        } else {
            coachDinnerEndTime.setText(dinnerEndTime);

        }
        /*扫码签到规律*/
        saoma_sign_set = yuekeSettingBean.getSaoma_sign_set();
        saoma_sign_refresh_time = yuekeSettingBean.getSaoma_sign_refresh_time();
        // Any value other than "1" is shown as auto refresh with the stored interval.
        if ("1".equals(saoma_sign_set)) {
            scanCodeTv.setText("手动刷新");
        } else {
            scanCodeTv.setText("自动刷新,间隔" + saoma_sign_refresh_time + "分钟");
        }

        /*会员卡失约惩罚*/
        String cardMissNums = yuekeSettingBean.getCard_miss_nums();
        String cardLimitCycle = yuekeSettingBean.getCard_limit_cycle();
        // Same enable rule as the time-limit penalty: both values must be non-empty and neither
        // may be "0".
        if ("0".equals(cardMissNums) || "0".equals(cardLimitCycle)) {
            cancellationPunishmentCheck.setChecked(false);
            punishmentLl.setVisibility(View.GONE);
        } else if (StringUtil.isEmpty(cardMissNums) || StringUtil.isEmpty(cardLimitCycle)) {
            cancellationPunishmentCheck.setChecked(false);
            punishmentLl.setVisibility(View.GONE);
        } else {
            cancellationPunishmentCheck.setChecked(true);
            punishmentLl.setVisibility(View.VISIBLE);
        }
        // Unlike the time-limit fields, empty card values are shown as "0".
        if (StringUtil.isEmpty(cardMissNums)) {
            punishmentSettingUnsignCount.setText("0");
        } else {
            punishmentSettingUnsignCount.setText(cardMissNums);
        }
        if (StringUtil.isEmpty(cardLimitCycle)) {
            punishmentSettingCanNotOrder.setText("0");
        } else {
            punishmentSettingCanNotOrder.setText(cardLimitCycle);
        }
        String cancelCardTypes = yuekeSettingBean.getCancel_card_types();
        // Reads the three-character flag string written in the save path: position 0 is the
        // cancellation-count penalty, 1 the time-limit card, 2 the stored-value card. "101" checks
        // the first and third boxes. A missing or short string leaves the absent positions unchecked.
        cancelCardTypes = (cancelCardTypes == null ? "" : cancelCardTypes) + "000";
        // The padding added just above means charAt(0) to charAt(2) always have a character to
        // read, even for a null or empty value.
        String one = String.valueOf(cancelCardTypes.charAt(0));
        String two = String.valueOf(cancelCardTypes.charAt(1));
        String three = String.valueOf(cancelCardTypes.charAt(2));
        if ("1".equals(one)) {
            punishmentSettingCountCheck.setChecked(true);
        } else {
            punishmentSettingCountCheck.setChecked(false);
        }
        if ("1".equals(two)) {
            punishmentSettingTimeLimitCheck.setChecked(true);
        } else {
            punishmentSettingTimeLimitCheck.setChecked(false);
        }
        if ("1".equals(three)) {
            punishmentSettingStoredCheck.setChecked(true);
        } else {
            punishmentSettingStoredCheck.setChecked(false);
        }

        /*课程签到*/
        course_sign_set = yuekeSettingBean.getCourse_sign_set();
        course_sign_auto_time = yuekeSettingBean.getCourse_sign_auto_time();
        // Any value other than "1" shows the automatic sign-in text with the stored delay.
        if ("1".equals(course_sign_set)) {
            courseSigninTv.setText("手动签到");
        } else {
            courseSigninTv.setText("自动签到,课程结束后" + course_sign_auto_time + "分钟未签到会员会自动签到");
        }

        /*课程自动取消*/
        course_auto_cancel_set = yuekeSettingBean.getCourse_auto_cancel_set();
        course_auto_deficiency_people = yuekeSettingBean.getCourse_auto_deficiency_people();
        course_auto_cancel_time = yuekeSettingBean.getCourse_auto_cancel_time();
        // Only "1" shows the enabled text, e.g. people "3" and time "60" give "…不足3人,提前60分钟自动取消".
        if ("1".equals(course_auto_cancel_set)) {
            courseAutoCancelTv.setText("已开启,非私教课课程,每节课预约人数不足" + course_auto_deficiency_people + "人,提前" + course_auto_cancel_time + "分钟自动取消");
        } else {
            courseAutoCancelTv.setText("已关闭");

        }

        private_appoint_set = yuekeSettingBean.getPrivate_appoint_set();
        private_appoint_people = yuekeSettingBean.getPrivate_appoint_people();
        // Same inverted display as doActivityResult: "1" shows "关闭".
        if ("1".equals(private_appoint_set)) {
            privateSubscribeMore.setText("关闭");
        } else {
            privateSubscribeMore.setText("开启,一节课允许预约上限" + private_appoint_people + "人");

        }

        // Shown as it is. initChooseCoach preselects this value only if it matches an entry in
        // chooseRecessIntervalTime.
        String privateRecess  = yuekeSettingBean.getPrivate_recess_time();
        coachRecess.setText(privateRecess);

    }

    /**
     * 教练时间设置
     *
     * @param type 1为时间间隔
     *             2课间时常
     */
    private void initChooseCoach(int type) {
        // type must be 1 or 2. Any other value leaves listData null, and the search loop below
        // would then fail.
        List<String> listData=null;
        if (type==1){
            listData = Arrays.asList(chooseIntervalTime);
        }else if (type==2){
            listData = Arrays.asList(chooseRecessIntervalTime);

        }
        String chooseTime = "";
        if (type==1){
            chooseTime = coachTimeCalibration.getText().toString();
        }else if (type==2){
            chooseTime = coachRecess.getText().toString();

        }
        // Preselects the entry equal to the current label, falling back to index 0 when none
        // matches. Example: "15" is index 2 in chooseIntervalTime but index 3 in
        // chooseRecessIntervalTime.
        int checkTimePosition = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (chooseTime.equals(listData.get(i))) {
                checkTimePosition = i;
                break;
            }
        }
        //条件选择器
        chooseInterval = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same array that setPicker received, so the array must not
                // change between building the picker and the selection.
                if (type==1){
                    // 返回的分别是三个级别的选中位置
                    String MembershipScreen = chooseIntervalTime[options1];
                    coachTimeCalibration.setText(MembershipScreen);
                }else if (type==2){
                    String MembershipScreen = chooseRecessIntervalTime[options1];
                    coachRecess.setText(MembershipScreen);

                }


            }
        })
                .setSubmitText("确定")
                .setLabels("分钟", "", "")
                .setCancelText("取消")
                .setTitleText(type==1?"间隔时间":"课间休息时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//是否点击屏幕外部之后关闭
                .isCenterLabel(false)
                .setContentTextSize(21)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        // The list is set and the start position chosen before show(), so the wheel opens on the
        // current value.
        chooseInterval.setPicker(listData);
        chooseInterval.setSelectOptions(checkTimePosition);

        chooseInterval.show();

    }

    /**
     * Shows the server's warning text. Confirming resends the whole form with msg_type "2".
     */
    private void initPopup(String msg) {
        CustomGeneralCentrePopup custom = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                setAboutBeBeforehand(true);
            }
        });
        new XPopup.Builder(this).asCustom(custom).show();
    }

    /*选择取消时机*/
    private void memberCancel(TextView chooseType) {
        // The same routine edits the group or the private label, chosen by the TextView passed in.
        // The preselected index comes from matching the current text against memberCancelTypes,
        // with 0 when there is no match.
        List<String> listData = Arrays.asList(memberCancelTypes);
        String chooseTime = chooseType.getText().toString();
        int checkTimePosition = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (chooseTime.equals(listData.get(i))) {
                checkTimePosition = i;
                break;
            }
        }
        //条件选择器
        OptionsPickerView<String> cancelPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String chooseTime = memberCancelTypes[options1];
                // Only the label changes here. The matching code and minutes key are worked out at
                // save time.
                chooseType.setText(chooseTime);
            }
        })

                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(18)
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .build();
        cancelPicker.setPicker(listData);
        cancelPicker.setSelectOptions(checkTimePosition);
        cancelPicker.show();

    }

    /*私教模式*/
    private void privateCourseModel(TextView modelType) {
        // Preselects the current mode by matching its label, defaulting to index 0 (free booking).
        List<String> listData = Arrays.asList(privateCourseModels);
        String chooseTime = modelType.getText().toString();
        int checkTimePosition = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (chooseTime.equals(listData.get(i))) {
                checkTimePosition = i;
                break;
            }
        }
        //条件选择器
        OptionsPickerView<String> modelPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String chooseTime = privateCourseModels[options1];
                modelType.setText(chooseTime);
                // Decides by the new label text: "自由预约" sets private_type 2 and shows the
                // free-mode sections, and any other label sets 1 and hides them. This mirrors
                // setAboutSetting.
                if ("自由预约".equals(modelType.getText().toString())) {
                    private_type = 2;
                    freeModelLayout.setVisibility(View.VISIBLE);
                    privateSubscribeMoreLl.setVisibility(View.VISIBLE);
                    privateSubscribeMoreTitle.setVisibility(View.VISIBLE);
                } else {
                    private_type = 1;
                    freeModelLayout.setVisibility(View.GONE);
                    privateSubscribeMoreLl.setVisibility(View.GONE);
                    privateSubscribeMoreTitle.setVisibility(View.GONE);
                }
            }
        })

                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setContentTextSize(18)
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .build();
        modelPicker.setPicker(listData);
        modelPicker.setSelectOptions(checkTimePosition);
        modelPicker.show();

    }

    /**
     * Returns true when the save may go ahead. It checks fields in a fixed order, shows a toast
     * for the first empty one and returns false. The penalty count fields are required only while
     * their switch is checked. Time labels and pickers are not checked here.
     */
    private boolean isEmpty() {
        String beforeOrderTime = subscribeSettingBeforeOrder.getText().toString();
        if (StringUtil.isEmpty(beforeOrderTime)){
            toast("请填写团课自主预约分钟数");
            return false;
        }
        String groupTime = subscribeSettingNoLater.getText().toString();
        if (StringUtil.isEmpty(groupTime)){
            toast("请填写团课自主取消不晚于分钟数");
            return false;
        }
        String teacherTime = subscribeSettingPersonalNoLater.getText().toString();
        if (StringUtil.isEmpty(teacherTime)){
            toast("请填写私教课自主取消不晚于分钟数");
            return false;
        }
        if (timeLimitPunishmentCheck.isChecked()){
            String unsignCount = subscribeSettingUnsignCount.getText().toString();
            if (StringUtil.isEmpty(unsignCount)){
                toast("请填写期限卡失约惩罚未到次数");
                return false;
            }
            String cannotOrder = subscribeSettingCanNotOrder.getText().toString();
            if (StringUtil.isEmpty(cannotOrder)){
                toast("请填写期限卡失约惩罚不能自主约课天数");
                return false;
            }
        }
        if (cancellationPunishmentCheck.isChecked()){
            String unsignCount = punishmentSettingUnsignCount.getText().toString();
            if (StringUtil.isEmpty(unsignCount)){
                toast("请填写会员卡失约惩罚取消次数");
                return false;
            }
            String cannotOrder = punishmentSettingCanNotOrder.getText().toString();
            if (StringUtil.isEmpty(cannotOrder)){
                toast("请填写会员卡失约惩罚不能自主约课天数");
                return false;
            }
        }

        return true;
    }
}
