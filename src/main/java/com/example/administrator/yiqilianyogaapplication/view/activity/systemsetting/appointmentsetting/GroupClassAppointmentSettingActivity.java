/*
 * Loads the group-class booking rules from the server into this form, lets the user edit them with
 * checkboxes, text fields and pickers, and posts them back. initView calls getData once, and
 * getData fills both the widgets and the private sign-in fields. The save menu item runs isEmpty
 * and then setAboutBeBeforehand, which reads the same widgets and fields into one JSON pdata
 * object. Two sub-screens return sign-in and auto-cancel values through callbacks, which update
 * the fields and summary text before the next save. Some response codes open a confirmation popup,
 * and confirming it posts the settings again with confirmed set to true.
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

import androidx.annotation.Nullable;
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
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.CourseAutoCancelSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.MemberIndependentSigninActivity;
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
 * Every widget is bound by ButterKnife from the layout returned by getLayoutResId. Values that no
 * widget holds live in the private fields below, shared between getData, the result callbacks and
 * setAboutBeBeforehand.
 */
public class GroupClassAppointmentSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.allow_independent_appointment_check)
    CheckBox allowIndependentAppointmentCheck;
    @BindView(R.id.allow_independent_appointment_layout)
    LinearLayout allowIndependentAppointmentLayout;
    @BindView(R.id.subscribe_setting_before_order)
    AutoRightEditText subscribeSettingBeforeOrder;
    @BindView(R.id.look_over_other_member_check)
    CheckBox lookOverOtherMemberCheck;
    @BindView(R.id.subscribe_setting_can_cancel)
    TextView subscribeSettingCanCancel;
    @BindView(R.id.subscribe_setting_no_later)
    AutoRightEditText subscribeSettingNoLater;
    @BindView(R.id.subscribe_setting_can_cancel_ll)
    LinearLayout subscribeSettingCanCancelLl;
    @BindView(R.id.max_queue_line)
    AutoRightEditText maxQueueLine;
    @BindView(R.id.subscribe_setting_wechat_order_end)
    TextView subscribeSettingWechatOrderEnd;
    @BindView(R.id.subscribe_setting_wechat_order)
    TextView subscribeSettingWechatOrder;
    @BindView(R.id.subscribe_setting_wechat_order_ll)
    LinearLayout subscribeSettingWechatOrderLl;
    @BindView(R.id.wx_subscribe_display_number_check)
    CheckBox wxSubscribeDisplayNumberCheck;
    @BindView(R.id.wechat_start_title)
    TextView wechatStartTitle;
    @BindView(R.id.wx_every_day_start_time_check)
    CheckBox wxEveryDayStartTimeCheck;
    @BindView(R.id.wechat_use_queue_line_ll)
    LinearLayout wechatUseQueueLineLl;
    @BindView(R.id.course_auto_cancel_layout)
    LinearLayout courseAutoCancelLayout;
    @BindView(R.id.course_auto_cancel_tv)
    TextView courseAutoCancelTv;
    @BindView(R.id.member_independent_signin_group_check)
    CheckBox memberIndependentSigninGroupCheck;
    @BindView(R.id.subscribe_setting_can_sign_status)
    TextView subscribeSettingCanSignStatus;
    @BindView(R.id.subscribe_setting_can_sign_status_ll)
    LinearLayout subscribeSettingCanSignStatusLl;
    @BindView(R.id.before_course_stop_queue_add)
    AutoRightEditText beforeCourseStopQueueAdd;
    @BindView(R.id.before_course_stop_queue)
    AutoRightEditText beforeCourseStopQueue;
    @BindView(R.id.subscribe_setting_before_days)
    AutoRightEditText subscribeSettingBeforeDays;
    @BindView(R.id.subscribe_setting_before_days_check)
    CheckBox subscribeSettingBeforeDaysCheck;
    @BindView(R.id.subscribe_setting_before_days_layout)
    LinearLayout subscribeSettingBeforeDaysLayout;


    /**
     * Position i matches the server's league_cancel code i + 1. getData and setAboutBeBeforehand
     * compare against these same literal strings rather than this array, so a label changed here
     * must also change there.
     */
    private String[] memberCancelTypes = {"开课前", "开课后", "课程结束后"};
    /**
     * Holds 1, 2 or 3 once getData or the sign-in screen has set it, and stays 0 if the server
     * sent another value. setAboutBeBeforehand sends it as a number rather than a string.
     */
    private int league_sign_type;
    /**
     * Set only when the sign-in type is 3. The summary text places league_sign_type_4 in the
     * before-start slot and league_sign_type_3 in the after-end slot.
     */
    private String league_sign_type_3;
    private String league_sign_type_4;
    /**
     * getData never fills these three, so they start null. Only the
     * CourseAutoCancelSettingActivity callback sets them, and they are passed back to that screen
     * the next time it opens.
     */
    private String course_auto_cancel_set;
    private String course_auto_deficiency_people;
    private String course_auto_cancel_time;
    /**
     * A new picker is built on every chooseTime call, so this always holds the most recent one.
     */
    private CustomTimePickerView timePickerBuilder;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_class_appointment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getData runs, because the request uses it to fetch the token
        // and for toasts.
        _context = this;
        toolbarGeneralTitle.setText("团课预约设置");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // The request is asynchronous, so the widgets show their layout defaults until the
        // response arrives.
        getData();

    }


    public static void start(Context context) {
        Intent intent = new Intent(context, GroupClassAppointmentSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * ButterKnife routes every listed id here. The checkbox cases run after the click has toggled
     * the box, so isChecked already reports the new state that the visibility follows.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.subscribe_setting_wechat_order,
            R.id.subscribe_setting_wechat_order_end, R.id.subscribe_setting_wechat_order_ll, R.id.allow_independent_appointment_check, R.id.subscribe_setting_can_cancel_ll,
            R.id.wx_every_day_start_time_check, R.id.subscribe_setting_can_sign_status_ll, R.id.member_independent_signin_group_check,
            R.id.course_auto_cancel_layout,R.id.subscribe_setting_before_days_check})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when the required fields are filled. The first save is
                // always unconfirmed and sends msg_type "1".
                if (isEmpty()) {
                    setAboutBeBeforehand(false);
                }
                break;
            case R.id.subscribe_setting_wechat_order:
                // Type 1 makes the picker write the result as HH:mm, and showTime true turns on
                // the hour column.
                chooseTime(true, subscribeSettingWechatOrder, 1);
                break;
            case R.id.subscribe_setting_wechat_order_end:
                chooseTime(true, subscribeSettingWechatOrderEnd, 1);

                break;
            case R.id.member_independent_signin_group_check:
                // Only the check state is sent on save; the layout visibility is for display
                // alone.
                if (memberIndependentSigninGroupCheck.isChecked()) {
                    subscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                }
                break;

            case R.id.allow_independent_appointment_check:
                if (allowIndependentAppointmentCheck.isChecked()) {
                    allowIndependentAppointmentLayout.setVisibility(View.VISIBLE);
                } else {
                    allowIndependentAppointmentLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.subscribe_setting_can_cancel_ll:
                memberCancel(subscribeSettingCanCancel);
                break;
            case R.id.wx_every_day_start_time_check:
                if (wxEveryDayStartTimeCheck.isChecked()) {
                    subscribeSettingWechatOrderLl.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingWechatOrderLl.setVisibility(View.GONE);
                }
                break;
            case R.id.subscribe_setting_can_sign_status_ll:
                // The current sign-in settings go to the sub-screen so it opens on them, together
                // with a fixed "type" extra of "1".
                Intent intent = new Intent(this, MemberIndependentSigninActivity.class);
                intent.putExtra("league_sign_type", league_sign_type);
                intent.putExtra("league_sign_type_3", league_sign_type_3);
                intent.putExtra("league_sign_type_4", league_sign_type_4);
                intent.putExtra("type", "1");
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            // If the extra is missing this falls back to 1. The minute fields
                            // change only in the type-3 branch, so for types 1 and 2 the old
                            // minute values remain and are still sent on save.
                            league_sign_type = data.getIntExtra("league_sign_type", 1);
                            if (league_sign_type == 1) {
                                subscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                            } else if (league_sign_type == 2) {
                                subscribeSettingCanSignStatus.setText("课程当天，会员可在课程结束前签到");
                            } else if (league_sign_type == 3) {
                                league_sign_type_3 = data.getStringExtra("league_sign_type_3");
                                league_sign_type_4 = data.getStringExtra("league_sign_type_4");


                                subscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" +
                                        league_sign_type_4 + "分钟内签到," + "结束后" + league_sign_type_3 + "分钟内签到");
                            }
                        }
                    }
                });
                break;
            case R.id.subscribe_setting_before_days_check:
                if (subscribeSettingBeforeDaysCheck.isChecked()) {
                    subscribeSettingBeforeDaysLayout.setVisibility(View.VISIBLE);
                } else {
                    subscribeSettingBeforeDaysLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.course_auto_cancel_layout:
                Intent intent1 = new Intent(this, CourseAutoCancelSettingActivity.class);
                // The three fields may still be null if this screen has not returned a result yet.
                intent1.putExtra("course_auto_cancel_set", course_auto_cancel_set);
                intent1.putExtra("course_auto_deficiency_people", course_auto_deficiency_people);
                intent1.putExtra("course_auto_cancel_time", course_auto_cancel_time);

                startActivityForResult(intent1, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            course_auto_cancel_set = data.getStringExtra("course_auto_cancel_set");
                            // Only "1" shows the enabled summary built from people and minutes.
                            // Any other value, including null, shows the closed text and leaves
                            // the previous people and minutes values in place.
                            if ("1".equals(course_auto_cancel_set)) {
                                course_auto_deficiency_people = data.getStringExtra("course_auto_deficiency_people");
                                course_auto_cancel_time = data.getStringExtra("course_auto_cancel_time");
                                courseAutoCancelTv.setText("已开启,非私教课课程,每节课预约人数不足" + course_auto_deficiency_people + "人," +
                                        "提前" + course_auto_cancel_time + "分钟自动取消");
                            } else {
                                courseAutoCancelTv.setText("已关闭");
                            }

                        }

                    }
                });

                break;
        }
    }

    /**
     * Every request carries the Android flag, the token from MainApplication, the MCA action name
     * and a pdata JSON string. Here pdata asks for settings of type 1. If building the JSON
     * throws, pdata is left out of the form.
     */
    private void getData() {
        Map<String, String> parmaMap = new HashMap<>();
        parmaMap.put("Android", "Y");
        parmaMap.put("_token", MainApplication.getTOKEN(_context));
        parmaMap.put("MCA", "system_getAppointmentSetInfo");
        JSONObject object = new JSONObject();
        try {
            object.put("type", 1);

            parmaMap.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(parmaMap)
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，并在主线程回调
                .subscribe(json -> {

                    // The settings sit under tdata in the response. Every widget below is set from
                    // it, mirroring the keys that setAboutBeBeforehand sends back.
                    YuekeSettingBean yuekeSettingBean = GsonUtil.getBeanFromJson(json, YuekeSettingBean.class);
                    YuekeSettingBean.TdataBean bean = yuekeSettingBean.getTdata();

                    // Only "1" checks the box; any other value unchecks it. On save this box sends
                    // "1" or "2".
                    if ("1".equals(bean.getLeague_set())) {
                        allowIndependentAppointmentCheck.setChecked(true);
                        allowIndependentAppointmentLayout.setVisibility(View.VISIBLE);
                    } else {
                        allowIndependentAppointmentCheck.setChecked(false);
                        allowIndependentAppointmentLayout.setVisibility(View.GONE);

                    }
                    // league_before is copied as is, even when empty. By contrast, league_max_days
                    // only overwrites the field when it is non-empty, so otherwise the layout
                    // default stays.
                    String league_before = bean.getLeague_before();
                    subscribeSettingBeforeOrder.setText(league_before);
                    String league_max_days = bean.getLeague_max_days();
                    if (!StringUtil.isEmpty(league_max_days)) {
                        subscribeSettingBeforeDays.setText(league_max_days);
                    }

                    // The test is inverted compared with the flags around it: only "0" unchecks,
                    // and any other value, including a missing one, checks. On save this box sends
                    // "1" or "0".
                    if ("0".equals(bean.getArranged())) {
                        lookOverOtherMemberCheck.setChecked(false);
                    } else {
                        lookOverOtherMemberCheck.setChecked(true);
                    }
                    if ("1".equals(bean.getOrderlimit())) {
                        wxEveryDayStartTimeCheck.setChecked(true);
                        subscribeSettingWechatOrderLl.setVisibility(View.VISIBLE);
                    } else {
                        wxEveryDayStartTimeCheck.setChecked(false);
                        subscribeSettingWechatOrderLl.setVisibility(View.GONE);
                    }

                    // Empty times fall back to 08:00 and 20:00. This way chooseTime always finds
                    // an H:mm string to split when the user taps these fields.
                    String orderlimit_start_sh = bean.getOrderlimit_start_sh();
                    if (StringUtil.isEmpty(orderlimit_start_sh)) {
                        subscribeSettingWechatOrder.setText("08:00");
                    } else {
                        subscribeSettingWechatOrder.setText(orderlimit_start_sh);
                    }
                    String orderlimit_end_sh = bean.getOrderlimit_end_sh();
                    if (StringUtil.isEmpty(orderlimit_end_sh)) {
                        subscribeSettingWechatOrderEnd.setText("20:00");
                    } else {
                        subscribeSettingWechatOrderEnd.setText(orderlimit_end_sh);
                    }
                    if ("1".equals(bean.getShowsize())) {
                        wxSubscribeDisplayNumberCheck.setChecked(true);
                    } else {
                        wxSubscribeDisplayNumberCheck.setChecked(false);
                    }
                    // league_cancel chooses which of the three minute values fills the one shared
                    // no-later field. For example, "2" puts league_cancel_mins_2 in the field and
                    // sets the second label. Any other value leaves both widgets at their layout
                    // defaults.
                    String league_cancel = bean.getLeague_cancel();
                    if ("1".equals(league_cancel)) {
                        subscribeSettingCanCancel.setText("开课前");
                        String league_cancel_mins_1 = bean.getLeague_cancel_mins_1();
                        subscribeSettingNoLater.setText(league_cancel_mins_1);
                    } else if ("2".equals(league_cancel)) {
                        String league_cancel_mins_2 = bean.getLeague_cancel_mins_2();
                        subscribeSettingNoLater.setText(league_cancel_mins_2);
                        subscribeSettingCanCancel.setText("开课后");

                    } else if ("3".equals(league_cancel)) {
                        String league_cancel_mins_3 = bean.getLeague_cancel_mins_3();
                        subscribeSettingNoLater.setText(league_cancel_mins_3);

                        subscribeSettingCanCancel.setText("课程结束后");
                    }

                    if ("1".equals(bean.getLeague_sign())) {
                        subscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                        memberIndependentSigninGroupCheck.setChecked(true);
                    } else {
                        memberIndependentSigninGroupCheck.setChecked(false);
                        subscribeSettingCanSignStatusLl.setVisibility(View.GONE);

                    }

                    // This local shadows the field, which is why the branches write through this.
                    // An unrecognised value leaves the field and the summary text unchanged.
                    String league_sign_type = bean.getLeague_sign_type();
                    if ("1".equals(league_sign_type)) {
                        this.league_sign_type = 1;
                        subscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                    } else if ("2".equals(league_sign_type)) {
                        this.league_sign_type = 2;
                        subscribeSettingCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                    } else if ("3".equals(league_sign_type)) {
                        this.league_sign_type = 3;
                        this.league_sign_type_3 = bean.getLeague_sign_type_3();
                        this.league_sign_type_4 = bean.getLeague_sign_type_4();

                        // No local takes these two names, so here they resolve to the fields
                        // assigned just above.
                        subscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" +
                                league_sign_type_4 + "分钟内签到," + "结束后" + league_sign_type_3 + "分钟内签到");
                    }
                    if ("1".equals(bean.getLeague_dayslimit())) {
                        subscribeSettingBeforeDaysCheck.setChecked(true);
                        subscribeSettingBeforeDaysLayout.setVisibility(View.VISIBLE);
                    } else {
                        subscribeSettingBeforeDaysCheck.setChecked(false);
                        subscribeSettingBeforeDaysLayout.setVisibility(View.GONE);

                    }

                }, throwable -> toast("获取数据失败"));

    }


    /**
     * Builds pdata from the widgets and fields as they are at call time, so a later popup
     * confirmation sends whatever is on screen then. confirmed only decides msg_type.
     */
    private void setAboutBeBeforehand(boolean confirmed) {

        Map<String, String> parmaMap = new HashMap<>();
        parmaMap.put("Android", "Y");
        parmaMap.put("_token", MainApplication.getTOKEN(_context));
        parmaMap.put("MCA", "system_yuYueSet");


        JSONObject object = new JSONObject();
        try {
            if (allowIndependentAppointmentCheck.isChecked()) {
                object.put("league_set", "1");
            } else {
                object.put("league_set", "2");
            }
            // An empty days field is sent as "0", even while the days limit box is unchecked.
            if (!StringUtil.isEmpty(subscribeSettingBeforeDays.getText().toString())) {
                object.put("league_max_days", subscribeSettingBeforeDays.getText().toString());
            } else {
                object.put("league_max_days", "0");

            }
            // Sent as raw text; isEmpty has already made sure it is not empty.
            object.put("league_before", subscribeSettingBeforeOrder.getText().toString());

            if (lookOverOtherMemberCheck.isChecked()) {
                object.put("arranged", "1");
            } else {
                object.put("arranged", "0");
            }
            if (wxEveryDayStartTimeCheck.isChecked()) {
                object.put("orderlimit", "1");
            } else {
                object.put("orderlimit", "2");
            }
            object.put("orderlimit_start_sh", subscribeSettingWechatOrder.getText().toString());
            object.put("orderlimit_end_sh", subscribeSettingWechatOrderEnd.getText().toString());
            // The cancel label picks both the code and which single mins key is sent; the other
            // two mins keys are left out. If the label matches none of the three, neither
            // league_cancel nor any mins key is sent.
            if ("开课前".equals(subscribeSettingCanCancel.getText())) {
                object.put("league_cancel", "1");
                object.put("league_cancel_mins_1", subscribeSettingNoLater.getText().toString());
            } else if ("开课后".equals(subscribeSettingCanCancel.getText())) {
                object.put("league_cancel", "2");
                object.put("league_cancel_mins_2", subscribeSettingNoLater.getText().toString());
            } else if ("课程结束后".equals(subscribeSettingCanCancel.getText())) {
                object.put("league_cancel", "3");
                object.put("league_cancel_mins_3", subscribeSettingNoLater.getText().toString());
            }
            if (memberIndependentSigninGroupCheck.isChecked()) {
                object.put("league_sign", "1");
            } else {
                object.put("league_sign", "2");
            }
            // The sign type goes out as an int. The two minute fields are sent whatever the type
            // is, but org.json's put drops a key whose value is null, so minutes that were never
            // set are left out.
            object.put("league_sign_type", league_sign_type);
            object.put("league_sign_type_3", league_sign_type_3);
            object.put("league_sign_type_4", league_sign_type_4);

            if (wxSubscribeDisplayNumberCheck.isChecked()) {
                object.put("showsize", "1");

            } else {
                object.put("showsize", "0");

            }

            // "2" marks a resend after the user accepted the popup; "1" marks the first attempt.
            if (confirmed) {
                object.put("msg_type", "2");
            } else {
                object.put("msg_type", "1");
            }

            if (subscribeSettingBeforeDaysCheck.isChecked()) {
                object.put("league_dayslimit", "1");

            } else {
                object.put("league_dayslimit", "2");

            }


            parmaMap.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(parmaMap)
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，并在主线程回调
                .subscribe(json -> {
                    // code and msg are read as strings from the top level of the response, and the
                    // switch branches on code.
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    switch (code) {
                        case "200":
                            // Only this code closes the screen after a save.
                            toast("设置成功");
                            finish();

                            break;
                        case "199":
                            // This code is passed over silently: no message is shown and the
                            // screen stays open.
                            break;
                        // These two codes need confirmation rather than failing outright. The
                        // popup's confirm button calls this method again with confirmed = true, so nothing
                        // is saved until the user agrees.
                        case "3380":
                        case "3381":
                            initPopup(msg);
                            break;
                        default:
                            // Any other code shows the server's msg in a long toast, and the form
                            // stays as it is for another attempt.
                            ToastUtil.showLong(_context, "" + msg);
                            break;
                    }
                }, throwable -> toast("设置失败"));
    }

    /**
     * Shows the server's message in a centred XPopup. Only the confirm button leads to a resend,
     * so closing the popup any other way saves nothing.
     */
    private void initPopup(String msg) {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                setAboutBeBeforehand(true);
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }

    /**
     * If the field holds an H:mm value, the picker opens on today's date at that hour and minute;
     * for example, "08:30" opens at 08:30 today. An empty field or the "请选择" placeholder opens at
     * the current time. Type 1 writes the chosen time as HH:mm; any other type writes only the
     * minutes as mm.
     */
    private void chooseTime(boolean showTime, TextView textView, int type) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (!StringUtil.isEmpty(textView.getText())) {
            if (!"请选择".equals(textView.getText())) {
                String time = textView.getText().toString();
                String[] split = time.split(":");
                int selectHour = Integer.parseInt(split[0]);
                int selectMin = Integer.parseInt(split[1]);
                // Today's date is obtained by formatting the current time as yyyy-MM-dd and
                // splitting it on the dashes.
                long date = System.currentTimeMillis();
                String format = "yyyy-MM-dd";
                String nowtime = DateUitl.formatDate(date, format);
                String[] s = nowtime.split("-");
                int selectYear = Integer.parseInt(s[0]);
                int selectMonth = Integer.parseInt(s[1]);
                int selectDay = Integer.parseInt(s[2]);
                // Calendar months are zero-based, so a formatted month of 3 becomes 2 here.
                selectedDate.set(selectYear, selectMonth - 1, selectDay,
                        selectHour, selectMin);// 默认显示今天的日期和已选的时分
            }
        }
        //时间选择器
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    String hours = "HH:mm";
                    String time = DateUitl.formatDate(date.getTime(), hours);
                    textView.setText(time);

                } else {
                    String holderTimeHm = "mm";
                    String holderTime = DateUitl.formatDate(date.getTime(), holderTimeHm);
                    textView.setText(holderTime);

                }

            }
        })
                .setType(new boolean[]{false, false, false, showTime, true, false})// 只显示时分
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")//确定按钮文字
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
                .setLineSpacingMultiplier((float) 1.6)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setBackgroundId(Color.parseColor("#33000000"))
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The start date is applied after build so that the picker opens on selectedDate.
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.show();
    }

    /**
     * 团课自主取消时间类型选择
     *
     * @param textView 显示所选类型的控件
     */
    private void memberCancel(TextView textView) {
        // s_index finds the current label's position; for example, the second label gives 1. An
        // unmatched or empty label leaves it at 0, so the picker opens on the first entry.
        List<String> list_status = Arrays.asList(memberCancelTypes);
        String text = textView.getText().toString();
        int s_index = 0;
        for (int i = 0; i < list_status.size(); i++) {
            if (text.equals(list_status.get(i))) {
                s_index = i;
                break;
            }
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes memberCancelTypes directly, because the picker list was built
                // from the same array in the same order.
                textView.setText(memberCancelTypes[options1]);
            }
        }).setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setTitleBgColor(Color.parseColor("#ea6b02"))
                .build();
        pickerView.setPicker(list_status);
        pickerView.setSelectOptions(s_index);
        pickerView.show();
    }

    /**
     * Returns true when saving may proceed, and toasts the first missing field otherwise. The days
     * field is required only while subscribeSettingBeforeDaysCheck is checked.
     */
    private boolean isEmpty() {
        // Fields are checked in a fixed order, and only the first empty one is reported.
        if (StringUtil.isEmpty(subscribeSettingBeforeOrder.getText().toString())) {
            toast("请填写团课自主预约分钟数");
            return false;
        }
        if (StringUtil.isEmpty(subscribeSettingNoLater.getText().toString())) {
            toast("请填写团课自主取消不晚于分钟数");
            return false;
        }
        if (subscribeSettingBeforeDaysCheck.isChecked()) {
            if (StringUtil.isEmpty(subscribeSettingBeforeDays.getText().toString())) {
                toast("请填写可提前预约天数");
                return false;
            }
        }


        return true;
    }

    /**
     * Results from the two sub-screens come back through the OnActivityCallback passed to
     * startActivityForResult, so this override does nothing with them.
     */
    @Override
    protected void doActivityResult(int requestCode, @Nullable Intent data) {

    }

}
