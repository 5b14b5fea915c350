/*
 * Shows the booking settings as a read-only screen that refreshes from the server each time it
 * comes to the front. onResume calls getYueKeSetting, which posts a form request, parses the JSON
 * reply into a YuekeSettingBean and fills the ButterKnife-bound views from its tdata. Most
 * settings arrive as string codes such as "0", "1", "2" or "3", and each code picks a label, a
 * composed sentence or whether a row is visible. The edit menu hands the last parsed tdata to
 * AboutBeforehandSettingActivity. Because onResume fetches again, coming back from that screen
 * shows the values that were just saved.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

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
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Read-only view of the booking rules: group-class booking, cancelling and sign-in, private-lesson
 * mode and coach hours, scan-code sign-in, and penalties for missed sign-ins.
 */
public class AboutBeforehandShowActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.subscribe_setting_can_before_days)
    TextView subscribeSettingCanBeforeDays;
    @BindView(R.id.wx_subscribe_display_number_check)
    TextView wxSubscribeDisplayNumberCheck;
    @BindView(R.id.subscribe_setting_wechat_order)
    TextView subscribeSettingWechatOrder;
    @BindView(R.id.subscribe_setting_wechat_order_ll)
    LinearLayout subscribeSettingWechatOrderLl;
    @BindView(R.id.subscribe_setting_private_before_order)
    TextView subscribeSettingPrivateBeforeOrder;
    @BindView(R.id.subscribe_setting_unsign_count)
    TextView subscribeSettingUnsignCount;
    @BindView(R.id.subscribe_setting_can_not_order)
    TextView subscribeSettingCanNotOrder;
    @BindView(R.id.subscribe_setting_before_order)
    TextView subscribeSettingBeforeOrder;
    @BindView(R.id.look_over_other_member_check)
    TextView lookOverOtherMemberCheck;
    @BindView(R.id.subscribe_setting_can_cancel)
    TextView subscribeSettingCanCancel;
    @BindView(R.id.subscribe_setting_can_cancel_ll)
    LinearLayout subscribeSettingCanCancelLl;
    @BindView(R.id.subscribe_setting_no_later)
    TextView subscribeSettingNoLater;
    @BindView(R.id.member_independent_signin_group_check)
    TextView memberIndependentSigninGroupCheck;
    @BindView(R.id.subscribe_setting_can_sign_status)
    TextView subscribeSettingCanSignStatus;
    @BindView(R.id.subscribe_setting_can_sign_status_ll)
    LinearLayout subscribeSettingCanSignStatusLl;
    @BindView(R.id.personal_mode)
    TextView personalMode;
    @BindView(R.id.arranging_model_layout)
    LinearLayout arrangingModelLayout;
    @BindView(R.id.personal_mode_free)
    TextView personalModeFree;
    @BindView(R.id.free_model_layout)
    LinearLayout freeModelLayout;
    @BindView(R.id.personal_mode_ll)
    LinearLayout personalModeLl;
    @BindView(R.id.subscribe_setting_personal_can_cancel)
    TextView subscribeSettingPersonalCanCancel;
    @BindView(R.id.subscribe_setting_personal_can_cancel_ll)
    LinearLayout subscribeSettingPersonalCanCancelLl;
    @BindView(R.id.subscribe_setting_personal_no_later)
    TextView subscribeSettingPersonalNoLater;
    @BindView(R.id.member_independent_signin_private_check)
    TextView memberIndependentSigninPrivateCheck;
    @BindView(R.id.subscribe_setting_personal_can_sign_status)
    TextView subscribeSettingPersonalCanSignStatus;
    @BindView(R.id.subscribe_setting_personal_can_sign_status_ll)
    LinearLayout subscribeSettingPersonalCanSignStatusLl;
    @BindView(R.id.private_subscribe_more_title)
    TextView privateSubscribeMoreTitle;
    @BindView(R.id.private_subscribe_more)
    TextView privateSubscribeMore;
    @BindView(R.id.private_subscribe_more_ll)
    LinearLayout privateSubscribeMoreLl;
    @BindView(R.id.coach_go_work_time)
    TextView coachGoWorkTime;
    @BindView(R.id.coach_go_work_time_layout)
    LinearLayout coachGoWorkTimeLayout;
    @BindView(R.id.coach_after_work_time)
    TextView coachAfterWorkTime;
    @BindView(R.id.coach_time_calibration)
    TextView coachTimeCalibration;
    @BindView(R.id.coach_time_calibration_layout)
    LinearLayout coachTimeCalibrationLayout;
    @BindView(R.id.coach_lunch_start_time)
    TextView coachLunchStartTime;
    @BindView(R.id.coach_lunch_divide)
    View coachLunchDivide;
    @BindView(R.id.coach_lunch_end_time)
    TextView coachLunchEndTime;
    @BindView(R.id.coach_lunch_time_layout)
    LinearLayout coachLunchTimeLayout;
    @BindView(R.id.coach_dinner_start_time)
    TextView coachDinnerStartTime;
    @BindView(R.id.coach_dinner_divide)
    View coachDinnerDivide;
    @BindView(R.id.coach_dinner_end_time)
    TextView coachDinnerEndTime;
    @BindView(R.id.coach_dinner_time_layout)
    LinearLayout coachDinnerTimeLayout;

    /**
     * Container for the member penalty details; it is shown only when both the missed-count and
     * the cycle settings are active.
     */
    @BindView(R.id.punish_ll)
    LinearLayout punishLl;
    LinearLayout coachRecessLayout;
    @BindView(R.id.time_limit_punishment_check)
    TextView timeLimitPunishmentCheck;


    @BindView(R.id.punishment_setting_unsign_count)
    TextView punishmentSettingUnsignCount;
    @BindView(R.id.punishment_setting_can_not_order)
    TextView punishmentSettingCanNotOrder;
    /**
     * Container for the membership-card penalty details; it follows the same visibility rule as
     * punishLl, using the card_ fields.
     */
    @BindView(R.id.punishment_ll)
    LinearLayout punishmentLl;
    @BindView(R.id.cancellation_punishment_check)
    TextView cancellationPunishmentCheck;
    @BindView(R.id.member_card_punishment_title)
    TextView memberCardPunishmentTitle;
    @BindView(R.id.punishment_setting_count_check)
    TextView punishmentSettingCountCheck;
    @BindView(R.id.punishment_setting_time_limit_check)
    TextView punishmentSettingTimeLimitCheck;
    @BindView(R.id.punishment_setting_stored_check)
    TextView punishmentSettingStoredCheck;
    @BindView(R.id.coach_recess)
    TextView coachRecess;
    @BindView(R.id.course_sign_tv)
    TextView courseSignTv;
    @BindView(R.id.course_auto_cancel_tv)
    TextView courseAutoCancelTv;
    @BindView(R.id.course_auto_cancel_layout)
    LinearLayout courseAutoCancelLayout;
    @BindView(R.id.private_group_consistent)
    CheckBox privateGroupConsistent;
    @BindView(R.id.scan_code_tv)
    TextView scanCodeTv;
    @BindView(R.id.scan_code_layout)
    LinearLayout scanCodeLayout;

    /**
     * Last parsed server reply. It stays null until a reply parses, and each resume replaces it.
     * The edit menu reads it, so it must be non-null before the editor can open.
     */
    private YuekeSettingBean yuekeSettingBean;

    @Override
    protected int getLayoutResId() {
        // Layout that holds every R.id bound by the @BindView fields above.
        return R.layout.activity_about_beforehand_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getYueKeSetting later reads the session token through _context, so it has to be set
        // before the first onResume.
        _context = this;
        toolbarGeneralTitle.setText("预约设置");
        // The menu text becomes the edit action, which onViewClicked handles.
        toolbarGeneralMenu.setText("编辑");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);


    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView means the screen reloads after every return from
        // the editor, so saved edits appear without passing results back.
        getYueKeSetting();
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Clicks on edit are ignored until a reply has parsed, because the editor needs
                // the tdata object to start from.
                if (yuekeSettingBean == null) {
                    return;
                }
                Intent intent = new Intent(this, AboutBeforehandSettingActivity.class);
                // Passes the same tdata instance that was filled in. It includes any defaults
                // written back during display, such as a sign-in minutes value set to "0".
                intent.putExtra("yuYueBean", yuekeSettingBean.getTdata());
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the settings request and renders the reply. Views change only when the reply parses;
     * otherwise they keep whatever they showed before.
     */
    private void getYueKeSetting() {
        // Form fields sent to YogaUrl.URL: an Android flag, the session token kept by
        // MainApplication, and the MCA value system_getYuYueByInfo.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Android", "Y");
        hashMap.put("_token", MainApplication.getTOKEN(_context));
        hashMap.put("MCA", "system_getYuYueByInfo");
        // RxLife.asOnMain delivers the body on the main thread and ties the request to this
        // activity's lifecycle. That lets the callback touch views directly.
        RxHttp.postForm(YogaUrl.URL).addAll(hashMap).asString().as(RxLife.asOnMain(this)).subscribe(s ->
        {
            yuekeSettingBean = GsonUtil.getBeanFromJson(s, YuekeSettingBean.class);
            if (yuekeSettingBean != null) {
                // Days of advance booking, shown exactly as the server sends them.
                subscribeSettingCanBeforeDays.setText(yuekeSettingBean.getTdata().getMax_days());


                //用户惩罚
                String miss_nums = yuekeSettingBean.getTdata().getMiss_nums();//次数
                String limit_cycle = yuekeSettingBean.getTdata().getLimit_cycle();//周期

                // Penalty is active only when both values are non-empty and neither is "0". For
                // example, miss_nums "3" and limit_cycle "7" show the penalty label and the panel.
                // Values of "0" and "7", or an empty cycle, show "not limited" and hide it.
                if (("0".equals(miss_nums)) || ("0".equals(limit_cycle)) || (StringUtil.isEmpty(miss_nums)) || (StringUtil.isEmpty(limit_cycle))) {
                    timeLimitPunishmentCheck.setText("不限制");
                    punishLl.setVisibility(View.GONE);
                } else {
                    timeLimitPunishmentCheck.setText("惩罚");
                    punishLl.setVisibility(View.VISIBLE);
                }
                // The two values are written even when the panel is hidden, so the hidden rows
                // still hold the server values.
                subscribeSettingUnsignCount.setText(miss_nums);//表示几次/周期未签到
                subscribeSettingCanNotOrder.setText(limit_cycle);//表示周期
                subscribeSettingBeforeOrder.setText(yuekeSettingBean.getTdata().getLeague_before());//表示提前多少分钟预约

                // Only "0" hides other members. Any other value, including null, shows them.
                if ("0".equals(yuekeSettingBean.getTdata().getArranged())) {
                    lookOverOtherMemberCheck.setText("不显示");
                } else {
                    lookOverOtherMemberCheck.setText("显示");
                }
                // Only "0" hides the WeChat order-limit row. Any other value, including null,
                // keeps it visible.
                if ("0".equals(yuekeSettingBean.getTdata().getOrderlimit())) {
                    subscribeSettingWechatOrderLl.setVisibility(View.GONE);
                } else {
                    subscribeSettingWechatOrderLl.setVisibility(View.VISIBLE);
                }

                // The start time is written whether or not its row is visible.
                subscribeSettingWechatOrder.setText(yuekeSettingBean.getTdata().getOrderlimit_start_sh());

                // Unlike the arranged flag above, this one is opt-in: only "1" shows the count,
                // and null or any other value shows "not displayed".
                if ("1".equals(yuekeSettingBean.getTdata().getShowsize())) {
                    wxSubscribeDisplayNumberCheck.setText("显示");
                } else {
                    wxSubscribeDisplayNumberCheck.setText("不显示");
                }

                // The cancel mode picks both the label and which of the three minute fields is
                // shown. For mode "2", league_cancel_mins_2 goes into the no-later view with the
                // "after class starts" label. A value other than 1, 2 or 3 leaves both views as
                // they were.
                if ("1".equals(yuekeSettingBean.getTdata().getLeague_cancel())) {
                    subscribeSettingCanCancel.setText("开课前");
                    String league_cancel_mins_1 = yuekeSettingBean.getTdata().getLeague_cancel_mins_1();
                    subscribeSettingNoLater.setText(league_cancel_mins_1);
                } else if ("2".equals(yuekeSettingBean.getTdata().getLeague_cancel())) {
                    String league_cancel_mins_2 = yuekeSettingBean.getTdata().getLeague_cancel_mins_2();
                    subscribeSettingNoLater.setText(league_cancel_mins_2);
                    subscribeSettingCanCancel.setText("开课后");
                } else if ("3".equals(yuekeSettingBean.getTdata().getLeague_cancel())) {
                    String league_cancel_mins_3 = yuekeSettingBean.getTdata().getLeague_cancel_mins_3();
                    subscribeSettingNoLater.setText(league_cancel_mins_3);
                    subscribeSettingCanCancel.setText("课程结束后");
                }

                // The sign-in window row is visible only when self sign-in is "1". Any other value
                // hides it and shows "not allowed".
                if ("1".equals(yuekeSettingBean.getTdata().getLeague_sign())) {
                    subscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                    memberIndependentSigninGroupCheck.setText("允许");
                } else {
                    memberIndependentSigninGroupCheck.setText("不允许");
                    subscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                }
                // The window text is built from league_sign_type whether or not the row above is
                // visible, so it is ready if the row appears.
                String league_sign_type = yuekeSettingBean.getTdata().getLeague_sign_type();
                if ("1".equals(league_sign_type)) {
                    subscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                } else if ("2".equals(league_sign_type)) {
                    subscribeSettingCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                } else if ("3".equals(league_sign_type)) {
                    String league_sign_type_3 = yuekeSettingBean.getTdata().getLeague_sign_type_3();
                    String league_sign_type_4 = yuekeSettingBean.getTdata().getLeague_sign_type_4();
                    // Only the before-start minutes get a default. For example, type_3 "15" with
                    // an empty type_4 becomes "0" before start and "15" after end. The "0" is also
                    // written back into the bean, so the editor opens with it filled in.
                    if (StringUtil.isEmpty(league_sign_type_4)) {
                        yuekeSettingBean.getTdata().setLeague_sign_type_4("0");
                        league_sign_type_4 = "0";
                    }
                    subscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + league_sign_type_4 + "分钟内签到,结束后" + league_sign_type_3 + "分钟内签到");
                }

                // Coach start time, end time and booking interval are shown as raw strings.
                coachGoWorkTime.setText(yuekeSettingBean.getTdata().getPrivate_up_time());
                coachAfterWorkTime.setText(yuekeSettingBean.getTdata().getPrivate_down_time());
                coachTimeCalibration.setText(yuekeSettingBean.getTdata().getPrivate_interval_time());

                // Same three-way mapping as the group-class cancel mode, using the
                // private_cancel_mins_1/2/3 fields and the private-lesson views.
                if ("1".equals(yuekeSettingBean.getTdata().getPrivate_cancel())) {
                    subscribeSettingPersonalCanCancel.setText("开课前");
                    String private_cancel_mins_1 = yuekeSettingBean.getTdata().getPrivate_cancel_mins_1();
                    subscribeSettingPersonalNoLater.setText(private_cancel_mins_1);
                } else if ("2".equals(yuekeSettingBean.getTdata().getPrivate_cancel())) {
                    String private_cancel_mins_2 = yuekeSettingBean.getTdata().getPrivate_cancel_mins_2();
                    subscribeSettingPersonalNoLater.setText(private_cancel_mins_2);
                    subscribeSettingPersonalCanCancel.setText("开课后");
                } else if ("3".equals(yuekeSettingBean.getTdata().getPrivate_cancel())) {
                    String private_cancel_mins_3 = yuekeSettingBean.getTdata().getPrivate_cancel_mins_3();
                    subscribeSettingPersonalNoLater.setText(private_cancel_mins_3);
                    subscribeSettingPersonalCanCancel.setText("课程结束后");
                }

                // Private-lesson self sign-in uses the same rule as group classes: only "1" shows
                // the window row and "allowed".
                if ("1".equals(yuekeSettingBean.getTdata().getPrivate_sign())) {
                    subscribeSettingPersonalCanSignStatusLl.setVisibility(View.VISIBLE);
                    memberIndependentSigninPrivateCheck.setText("允许");
                } else {
                    memberIndependentSigninPrivateCheck.setText("不允许");
                    subscribeSettingPersonalCanSignStatusLl.setVisibility(View.GONE);
                }

                String private_sign_type = yuekeSettingBean.getTdata().getPrivate_sign_type();
                if ("1".equals(private_sign_type)) {
                    subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可随时签到");
                } else if ("2".equals(private_sign_type)) {
                    subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                } else if ("3".equals(private_sign_type)) {
                    String private_sign_type_3 = yuekeSettingBean.getTdata().getPrivate_sign_type_3();
                    String private_sign_type_4 = yuekeSettingBean.getTdata().getPrivate_sign_type_4();
                    // Defaults the before-start minutes to "0" in both the text and the bean,
                    // exactly as the group-class branch does.
                    if (StringUtil.isEmpty(private_sign_type_4)) {
                        yuekeSettingBean.getTdata().setPrivate_sign_type_4("0");
                        private_sign_type_4 = "0";
                    }
                    subscribeSettingPersonalCanSignStatus.setText("课程当天,会员可在课程开始前" + private_sign_type_4 + "分钟内签到,结束后" + private_sign_type_3 + "分钟内签到");
                }

                // Private-lesson mode "1" is scheduled mode. It hides the free-booking layout and
                // the multi-booking title and row. Any other value, including null, is free
                // booking and shows all three.
                if ("1".equals(yuekeSettingBean.getTdata().getPrivate_type())) {
                    personalMode.setText("排课");
                    freeModelLayout.setVisibility(View.GONE);
                    privateSubscribeMoreTitle.setVisibility(View.GONE);
                    privateSubscribeMoreLl.setVisibility(View.GONE);
                } else {
                    personalMode.setText("自由预约");
                    freeModelLayout.setVisibility(View.VISIBLE);
                    privateSubscribeMoreTitle.setVisibility(View.VISIBLE);
                    privateSubscribeMoreLl.setVisibility(View.VISIBLE);
                }

                // Minutes of advance booking for private lessons, shown raw.
                subscribeSettingPrivateBeforeOrder.setText(yuekeSettingBean.getTdata().getPrivate_before());

                String private_lunch_stime = yuekeSettingBean.getTdata().getPrivate_lunch_stime();
                // An empty value or "00:00" means no lunch break. The start view and divider are
                // hidden, and the end view is reused to say "not set". The else branch has to make
                // them visible again, because an earlier reply may have hidden them.
                if ((StringUtil.isEmpty(private_lunch_stime)) || ("00:00".equals(private_lunch_stime))) {
                    coachLunchDivide.setVisibility(View.GONE);
                    coachLunchStartTime.setVisibility(View.GONE);
                    coachLunchEndTime.setText("不设置");
                } else {
                    coachLunchDivide.setVisibility(View.VISIBLE);
                    coachLunchStartTime.setVisibility(View.VISIBLE);
                    coachLunchStartTime.setText(yuekeSettingBean.getTdata().getPrivate_lunch_stime());
                    // The end time is shown without checking it against the start time.
                    coachLunchEndTime.setText(yuekeSettingBean.getTdata().getPrivate_lunch_etime());
                }


                String private_supper_stime = yuekeSettingBean.getTdata().getPrivate_supper_stime();
                // Dinner break follows the same rule as lunch: empty or "00:00" hides the start
                // view and divider, and the end view shows the "not set" text.
                if ((StringUtil.isEmpty(private_supper_stime)) || ("00:00".equals(private_supper_stime))) {
                    coachDinnerDivide.setVisibility(View.GONE);
                    coachDinnerEndTime.setText("不设置");
                    coachDinnerStartTime.setVisibility(View.GONE);
                } else {
                    coachDinnerDivide.setVisibility(View.VISIBLE);
                    coachDinnerStartTime.setVisibility(View.VISIBLE);
                    coachDinnerStartTime.setText(yuekeSettingBean.getTdata().getPrivate_supper_stime());
                    coachDinnerEndTime.setText(yuekeSettingBean.getTdata().getPrivate_supper_etime());
                }

                //二维码
                String saoma_sign_set = yuekeSettingBean.getTdata().getSaoma_sign_set();
                String saoma_sign_refresh_time = yuekeSettingBean.getTdata().getSaoma_sign_refresh_time();

                // Code "1" means the scan-code sign-in QR code is refreshed by hand. Any other
                // value means automatic refresh. For example, a refresh time of "5" reads "refresh
                // automatically every 5 minutes".
                if ("1".equals(saoma_sign_set)) {
                    scanCodeTv.setText("手动刷新");
                } else {
                    scanCodeTv.setText("自动刷新,间隔" + saoma_sign_refresh_time + "分钟");
                }

                //会员卡 惩罚

                String card_miss_nums = yuekeSettingBean.getTdata().getCard_miss_nums();//次数
                String card_limit_cycle = yuekeSettingBean.getTdata().getCard_limit_cycle();//周期

                // Same activation rule as the member penalty above: both card values must be
                // non-empty and not "0", otherwise the panel is hidden.
                if (("0".equals(card_miss_nums)) || ("0".equals(card_limit_cycle)) || (StringUtil.isEmpty(card_miss_nums)) || (StringUtil.isEmpty(card_limit_cycle))) {
                    cancellationPunishmentCheck.setText("不限制");
                    punishmentLl.setVisibility(View.GONE);
                } else {
                    cancellationPunishmentCheck.setText("惩罚");
                    punishmentLl.setVisibility(View.VISIBLE);
                }

                // Both values are set even when punishmentLl is hidden.
                punishmentSettingCanNotOrder.setText(card_limit_cycle);//不能预约时间
                punishmentSettingUnsignCount.setText(card_miss_nums);//未签到次数


                //是否惩罚
                String cancel_card_types = yuekeSettingBean.getTdata().getCancel_card_types();
                // cancel_card_types holds three position flags, one each for the count, time-limit
                // and stored-value card rows. A missing position counts as not punished. Only '1'
                // in a position means punish.
                String countCardFlag = cancel_card_types != null && cancel_card_types.length() > 0 ? String.valueOf(cancel_card_types.charAt(0)) : "";
                String timeLimitCardFlag = cancel_card_types != null && cancel_card_types.length() > 1 ? String.valueOf(cancel_card_types.charAt(1)) : "";
                String storedCardFlag = cancel_card_types != null && cancel_card_types.length() > 2 ? String.valueOf(cancel_card_types.charAt(2)) : "";
                // For example, "101" marks count and stored-value cards as punished and time-limit
                // cards as not punished. "1" alone punishes count cards only.
                if ("1".equals(countCardFlag)) {
                    punishmentSettingCountCheck.setText("惩罚");
                } else {
                    punishmentSettingCountCheck.setText("不惩罚");
                }

                if ("1".equals(timeLimitCardFlag)) {
                    punishmentSettingTimeLimitCheck.setText("惩罚");
                } else {
                    punishmentSettingTimeLimitCheck.setText("不惩罚");
                }
                if ("1".equals(storedCardFlag)) {
                    punishmentSettingStoredCheck.setText("惩罚");
                } else {
                    punishmentSettingStoredCheck.setText("不惩罚");
                }

                //课程结束后
                String course_sign_set = yuekeSettingBean.getTdata().getCourse_sign_set();
                String course_sign_auto_time = yuekeSettingBean.getTdata().getCourse_sign_auto_time();

                // Code "1" means manual sign-in. Otherwise members are signed in automatically.
                // For example, an auto time of "10" says unsigned members are signed in 10 minutes
                // after the class ends.
                if ("1".equals(course_sign_set)) {
                    courseSignTv.setText("手动签到");
                } else {
                    courseSignTv.setText("自动签到,课程结束后" + course_sign_auto_time + "分钟未签到会员会自动签到");
                }


                String course_auto_cancel_set = yuekeSettingBean.getTdata().getCourse_auto_cancel_set();
                String course_auto_deficiency_people = yuekeSettingBean.getTdata().getCourse_auto_deficiency_people();
                String course_auto_cancel_time = yuekeSettingBean.getTdata().getCourse_auto_cancel_time();

                // Only "1" enables auto-cancel. For example, people "3" and time "30" say that a
                // non-private class with fewer than 3 bookings is cancelled 30 minutes ahead. Any
                // other value shows "closed".
                if ("1".equals(course_auto_cancel_set)) {
                    courseAutoCancelTv.setText("已开启,非私教课课程,每节课预约人数不足" + course_auto_deficiency_people + "人,提前" + course_auto_cancel_time + "分钟自动取消");
                } else {
                    courseAutoCancelTv.setText("已关闭");
                }


                String private_appoint_set = yuekeSettingBean.getTdata().getPrivate_appoint_set();
                String private_appoint_people = yuekeSettingBean.getTdata().getPrivate_appoint_people();
                // Code "1" shows the closed label. Any other value shows it as open, with
                // private_appoint_people as the booking cap per lesson.
                if ("1".equals(private_appoint_set)) {
                    privateSubscribeMore.setText("关闭");
                } else {
                    privateSubscribeMore.setText("开启,一节课允许预约上限" + private_appoint_people + "人");
                }
                String private_recess_time = yuekeSettingBean.getTdata().getPrivate_recess_time();
                // Coach rest time, shown as the server sends it.
                coachRecess.setText(private_recess_time);


            }

        });
    }


}
