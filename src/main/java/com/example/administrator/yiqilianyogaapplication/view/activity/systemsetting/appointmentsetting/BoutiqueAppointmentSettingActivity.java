/*
 * Loads, edits and saves the booking rules for boutique classes. When the screen is created, it
 * posts a settings query (type 5) and copies each returned field into the checkboxes, text fields
 * and fold-out layouts. The user then edits the values directly, through a time picker or an
 * options picker, or on a separate sign-in screen whose result updates the sign-type fields. Those
 * three sign-type fields have no view of their own, so they carry state between loading, that
 * screen and saving. Saving runs the required-field check, rebuilds a JSON payload from the
 * current widget state and posts it; a "200" reply closes the screen.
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
 * 精品课预约设置
 */
public class BoutiqueAppointmentSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Master switch. Its checked state decides whether boutiqueAppointmentLayout is shown, both on
     * load and on click, and it is sent as boutique_set "1" or "2".
     */
    @BindView(R.id.boutique_appointment_check)
    CheckBox boutiqueAppointmentCheck;
    @BindView(R.id.boutique_appointment_layout)
    LinearLayout boutiqueAppointmentLayout;
    /**
     * Minutes value read from and sent as boutique_before; save is refused while it is empty.
     */
    @BindView(R.id.boutique_subscribe_setting_before_order)
    AutoRightEditText boutiqueSubscribeSettingBeforeOrder;
    /**
     * Shows one of the memberCancelTypes labels. That label text alone decides which
     * boutique_cancel code and which minutes key are sent on save.
     */
    @BindView(R.id.boutique_subscribe_setting_can_cancel)
    TextView boutiqueSubscribeSettingCanCancel;
    @BindView(R.id.boutique_subscribe_setting_can_cancel_ll)
    LinearLayout boutiqueSubscribeSettingCanCancelLl;
    /**
     * Cancel cutoff in minutes. On load it is filled from boutique_cancel_mins_1, _2 or _3
     * depending on the cancel code, and on save it is written back under the key that matches the
     * current label.
     */
    @BindView(R.id.boutique_subscribe_setting_no_later)
    AutoRightEditText boutiqueSubscribeSettingNoLater;
    @BindView(R.id.boutique_subscribe_setting_can_sign_status)
    TextView boutiqueSubscribeSettingCanSignStatus;
    @BindView(R.id.boutique_subscribe_setting_can_sign_status_ll)
    LinearLayout boutiqueSubscribeSettingCanSignStatusLl;
    @BindView(R.id.boutique_before_days_check)
    CheckBox boutiqueBeforeDaysCheck;
    @BindView(R.id.boutique_before_days)
    AutoRightEditText boutiqueBeforeDays;
    @BindView(R.id.boutique_before_days_layout)
    LinearLayout boutiqueBeforeDaysLayout;
    @BindView(R.id.boutique_look_over_other_member_check)
    CheckBox boutiqueLookOverOtherMemberCheck;
    @BindView(R.id.boutique_member_independent_signin_group_check)
    CheckBox boutiqueMemberIndependentSigninGroupCheck;
    @BindView(R.id.boutique_wx_every_day_start_time_check)
    CheckBox boutiqueWxEveryDayStartTimeCheck;
    @BindView(R.id.wechat_start_title)
    TextView wechatStartTitle;
    /**
     * Holds an "HH:mm" text that chooseTime parses back to preset the picker, so it must keep that
     * form; the end-time field below works the same way.
     */
    @BindView(R.id.boutique_wechat_order)
    TextView boutiqueWechatOrder;
    @BindView(R.id.boutique_wechat_order_end)
    TextView boutiqueWechatOrderEnd;
    @BindView(R.id.boutique_wechat_order_ll)
    LinearLayout boutiqueWechatOrderLl;
    @BindView(R.id.boutique_display_number_check)
    CheckBox boutiqueDisplayNumberCheck;
    @BindView(R.id.boutique_wechat_use_queue_line_ll)
    LinearLayout boutiqueWechatUseQueueLineLl;
    @BindView(R.id.boutique_before_course_stop_queue)
    AutoRightEditText boutiqueBeforeCourseStopQueue;
    @BindView(R.id.boutique_before_course_stop_queue_add)
    AutoRightEditText boutiqueBeforeCourseStopQueueAdd;
    @BindView(R.id.boutique_max_queue_line)
    AutoRightEditText boutiqueMaxQueueLine;
    @BindView(R.id.boutique_appointment_title)
    TextView boutiqueAppointmentTitle;

    /**
     * Order matters: index i maps to cancel code i+1 on both load and save, and the options picker
     * reports the chosen index into this array. Example: picking index 2 shows 课程结束后, which is
     * sent as boutique_cancel "3".
     */
    private String[] memberCancelTypes = new String[]{"开课前", "开课后", "课程结束后"};
//    boutique_sign_type：1课程当天随时签到、2课程结束前签到、3课程开始前x分钟、结束后x分钟内签到


    private int boutique_sign_type;

    /**
     * Minutes after class end for sign type 3. It is filled on load or from the sign-in screen and
     * sent on save as it is, whatever the current sign type.
     */
    private String boutique_sign_type_3;

    /**
     * Minutes before class start for sign type 3, handled the same way as boutique_sign_type_3.
     */
    private String boutique_sign_type_4;
    /**
     * Rebuilt on every chooseTime call, so it only holds the latest picker.
     */
    private CustomTimePickerView timePickerBuilder;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boutique_appointment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is set before getData because the request reads the token through it.
        _context = this;
        toolbarGeneralTitle.setText("精品课预约设置");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Launches this screen with no extras; all of its content comes from the server request made
     * in initView.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BoutiqueAppointmentSettingActivity.class);
        context.startActivity(starter);
    }

    /**
     * Single click handler for every bound clickable. Each toggle checkbox shows or hides its
     * section from the checked state it already has after the click, and the menu item saves only
     * when isEmpty passes.
     */
    @Override
    @OnClick({R.id.boutique_appointment_check, R.id.boutique_before_days_check, R.id.boutique_member_independent_signin_group_check,
            R.id.boutique_subscribe_setting_can_cancel_ll, R.id.boutique_subscribe_setting_can_sign_status_ll, R.id.toolbar_general_back,
            R.id.boutique_wx_every_day_start_time_check, R.id.boutique_wechat_order, R.id.boutique_wechat_order_end, R.id.toolbar_general_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.boutique_appointment_check:
                if (boutiqueAppointmentCheck.isChecked()) {
                    boutiqueAppointmentLayout.setVisibility(View.VISIBLE);
                } else {
                    boutiqueAppointmentLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.boutique_before_days_check:
                if (boutiqueBeforeDaysCheck.isChecked()) {
                    boutiqueBeforeDaysLayout.setVisibility(View.VISIBLE);
                } else {
                    boutiqueBeforeDaysLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.boutique_member_independent_signin_group_check:
                if (boutiqueMemberIndependentSigninGroupCheck.isChecked()) {
                    boutiqueSubscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                } else {
                    boutiqueSubscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                }
                break;
            case R.id.boutique_subscribe_setting_can_cancel_ll:
                memberCancel(boutiqueSubscribeSettingCanCancel);
                break;
            case R.id.boutique_subscribe_setting_can_sign_status_ll:
                // Passes the current sign type and minutes under league_* keys with type "1"; the
                // result is read back under the same keys.
                Intent intent = new Intent(this, MemberIndependentSigninActivity.class);
                intent.putExtra("league_sign_type", boutique_sign_type);
                intent.putExtra("league_sign_type_3", boutique_sign_type_3);
                intent.putExtra("league_sign_type_4", boutique_sign_type_4);
                intent.putExtra("type", "1");
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Only a RESULT_OK result with data changes anything, and a missing type
                        // extra falls back to 1. For types 1 and 2 the two minute fields keep
                        // their earlier values.
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                boutique_sign_type = data.getIntExtra("league_sign_type", 1);
                                if (boutique_sign_type == 1) {
                                    boutiqueSubscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                                } else if (boutique_sign_type == 2) {
                                    boutiqueSubscribeSettingCanSignStatus.setText("课程当天，会员可在课程结束前签到");
                                } else if (boutique_sign_type == 3) {
                                    boutique_sign_type_3 = data.getStringExtra("league_sign_type_3");
                                    boutique_sign_type_4 = data.getStringExtra("league_sign_type_4");
                                    boutiqueSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + boutique_sign_type_4 + "分钟内签到,结束后" + boutique_sign_type_3 + "分钟内签到");
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.boutique_wx_every_day_start_time_check:
                if (boutiqueWxEveryDayStartTimeCheck.isChecked()) {
                    boutiqueWechatOrderLl.setVisibility(View.VISIBLE);
                } else {
                    boutiqueWechatOrderLl.setVisibility(View.GONE);
                }
                break;
            // Both time fields open the picker with hours and minutes shown and write back an
            // HH:mm string.
            case R.id.boutique_wechat_order:
                chooseTime(true, boutiqueWechatOrder, 1);
                break;
            case R.id.boutique_wechat_order_end:
                chooseTime(true, boutiqueWechatOrderEnd, 1);
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true when all required fields are filled, so a failed check
                // leaves the screen open with its toast. Passing false makes the save send
                // msg_type "1".
                if (isEmpty()) {
                    setAboutBeBeforehand(false);
                }
                break;
        }
    }

    //精品课中获取设置信息
    private void getData() {
        // Posts a form with the token, the action name and pdata {"type":5}. If building the JSON
        // fails, the form goes out without pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getAppointmentSetInfo");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("type", 5);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife binds the subscription to this activity's lifecycle and delivers on the main
        // thread, so the callback can update views directly. Any error shows a single failure
        // toast.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    YuekeSettingBean data = GsonUtil.getBeanFromJson(s, YuekeSettingBean.class);
                    YuekeSettingBean.TdataBean tdata = data.getTdata();
                    // Each on/off flag is compared to "1" except boutique_arranged, which is
                    // checked unless it is exactly "0", so a null value turns it on.
                    if ("1".equals(tdata.getBoutique_set())) {
                        boutiqueAppointmentCheck.setChecked(true);
                        boutiqueAppointmentLayout.setVisibility(View.VISIBLE);
                    } else {
                        boutiqueAppointmentCheck.setChecked(false);
                        boutiqueAppointmentLayout.setVisibility(View.GONE);
                    }
//                    精品课自主预约提前分钟数
                    String boutique_before = tdata.getBoutique_before();
                    boutiqueSubscribeSettingBeforeOrder.setText(boutique_before);
//                    可提前预约天数
                    String boutique_max_days = tdata.getBoutique_max_days();
                    // An empty day count leaves whatever the layout already shows.
                    if (!StringUtil.isEmpty(boutique_max_days)) {
                        boutiqueBeforeDays.setText(boutique_max_days);
                    }
//  boutique_arranged：课程安排查看：1、开启 0、关闭
                    if ("0".equals(tdata.getBoutique_arranged())) {
                        boutiqueLookOverOtherMemberCheck.setChecked(false);
                    } else {
                        boutiqueLookOverOtherMemberCheck.setChecked(true);
                    }
//  boutique_orderlimit：每日预约开始时间：预约限定：1、开启2、关闭
                    if ("1".equals(tdata.getBoutique_orderlimit())) {
                        boutiqueWxEveryDayStartTimeCheck.setChecked(true);
                        boutiqueWechatOrderLl.setVisibility(View.VISIBLE);
                    } else {
                        boutiqueWxEveryDayStartTimeCheck.setChecked(false);
                        boutiqueWechatOrderLl.setVisibility(View.GONE);
                    }
//  boutique_orderlimit_start_sh：预约限定开始时间
                    String boutique_orderlimit_start_sh = tdata.getBoutique_orderlimit_start_sh();
                    // Empty start and end times fall back to 08:00 and 20:00, which keeps both
                    // fields parseable by chooseTime.
                    if (StringUtil.isEmpty(boutique_orderlimit_start_sh)) {
                        boutiqueWechatOrder.setText("08:00");
                    } else {
                        boutiqueWechatOrder.setText(boutique_orderlimit_start_sh);
                    }
//  微预约限时结束
                    String boutique_orderlimit_end_sh = tdata.getBoutique_orderlimit_end_sh();
                    if (StringUtil.isEmpty(boutique_orderlimit_end_sh)) {
                        boutiqueWechatOrderEnd.setText("20:00");
                    } else {
                        boutiqueWechatOrderEnd.setText(boutique_orderlimit_end_sh);
                    }
//  boutique_showsize：是否显示课程人数：1、显示 0、不显示
                    if ("1".equals(tdata.getBoutique_showsize())) {
                        boutiqueDisplayNumberCheck.setChecked(true);
                    } else {
                        boutiqueDisplayNumberCheck.setChecked(false);
                    }
//  boutique_cancel：自主取消方式：1开课前、2开课后、3课程结束后
                    String boutique_cancel = tdata.getBoutique_cancel();
                    // A cancel code other than 1, 2 or 3 leaves both the label and the minutes as
                    // the layout set them.
                    if ("1".equals(boutique_cancel)) {
                        boutiqueSubscribeSettingCanCancel.setText("开课前");
//开课前分钟数
                        String boutique_cancel_mins_1 = tdata.getBoutique_cancel_mins_1();
                        boutiqueSubscribeSettingNoLater.setText(boutique_cancel_mins_1);
                    } else if ("2".equals(boutique_cancel)) {
                        String boutique_cancel_mins_2 = tdata.getBoutique_cancel_mins_2();
                        boutiqueSubscribeSettingNoLater.setText(boutique_cancel_mins_2);
                        boutiqueSubscribeSettingCanCancel.setText("开课后");
                    } else if ("3".equals(boutique_cancel)) {
                        String boutique_cancel_mins_3 = tdata.getBoutique_cancel_mins_3();
                        boutiqueSubscribeSettingNoLater.setText(boutique_cancel_mins_3);
                        boutiqueSubscribeSettingCanCancel.setText("课程结束后");
                    }
//  精品课会员自主签到：1、开启  2、关闭
                    if ("1".equals(tdata.getBoutique_sign())) {
                        boutiqueSubscribeSettingCanSignStatusLl.setVisibility(View.VISIBLE);
                        boutiqueMemberIndependentSigninGroupCheck.setChecked(true);
                    } else {
                        boutiqueMemberIndependentSigninGroupCheck.setChecked(false);
                        boutiqueSubscribeSettingCanSignStatusLl.setVisibility(View.GONE);
                    }
                    // This local variable shadows the int field, so the field is written through
                    // this. A code other than 1 to 3 leaves the field at its previous value, which
                    // is 0 on a fresh screen.
                    String boutique_sign_type = tdata.getBoutique_sign_type();
                    if ("1".equals(boutique_sign_type)) {
                        this.boutique_sign_type = 1;
                        boutiqueSubscribeSettingCanSignStatus.setText("课程当天,会员可随时签到");
                    } else if ("2".equals(boutique_sign_type)) {
                        this.boutique_sign_type = 2;
                        boutiqueSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程结束前签到");
                    } else if ("3".equals(boutique_sign_type)) {
                        this.boutique_sign_type = 3;
//                    boutique_sign_type_3结束后x分钟，boutique_sign_type_4开课前x分钟
                        boutique_sign_type_3 = tdata.getBoutique_sign_type_3();
                        boutique_sign_type_4 = tdata.getBoutique_sign_type_4();
                        boutiqueSubscribeSettingCanSignStatus.setText("课程当天,会员可在课程开始前" + boutique_sign_type_4 + "分钟内签到,结束后" + boutique_sign_type_3 + "分钟内签到");
                    }
//  限制提前预约天数开关：1：开启，2：关闭
                    if ("1".equals(tdata.getBoutique_dayslimit())) {
                        boutiqueBeforeDaysCheck.setChecked(true);
                        boutiqueBeforeDaysLayout.setVisibility(View.VISIBLE);
                    } else {
                        boutiqueBeforeDaysCheck.setChecked(false);
                        boutiqueBeforeDaysLayout.setVisibility(View.GONE);
                    }


                }, throwable -> toast("获取数据失败"));
    }


    /**
     * 精品课每日预约开始时间
     *
     * @param showHours 是否显示小时列
     * @param tv        显示所选时间的控件
     * @param type      type为1时，既有时间又有分钟。为2时，只要分钟
     */
    private void chooseTime(boolean showHours, final TextView tv, int type) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //如果tv上存在已设置的时间
        if (!StringUtil.isEmpty(tv.getText()) && !"请选择".equals(tv.getText())) {
            // Parses the current text as hours and minutes and puts them on today's date; for
            // example, "08:30" gives 8 and 30. The month is reduced by one because Calendar months
            // start at 0. Text that is not two numbers split by a colon makes parseInt throw.
            String[] time = tv.getText().toString().split(":");
            String[] dateTime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
            selectedDate.set(Integer.parseInt(dateTime[0]), Integer.parseInt(dateTime[1]) - 1, Integer.parseInt(dateTime[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]));
        }
        // With type 1 the picker writes HH:mm back to the TextView; any other type writes only the
        // two-digit minutes. The setType flags follow the year, month, day, hour, minute, second
        // order of the labels, so only hours (when showHours is true) and minutes are shown.
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    String str = DateUitl.formatDate(date.getTime(), "HH:mm");
                    tv.setText(str);
                } else {
                    String str = DateUitl.formatDate(date.getTime(), "mm");
                    tv.setText(str);
                }

            }
        })
                .setType(new boolean[]{false, false, false, showHours, true, false})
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
        // The preset from the parsed text is applied after build. If the text was empty or 请选择,
        // the picker opens at the current time.
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.show();
    }

    /**
     * Opens a single-column picker over memberCancelTypes and preselects the entry equal to the
     * current text, or index 0 when nothing matches. The chosen entry replaces the text.
     */
    private void memberCancel(final TextView contentView) {
        List<String> options = Arrays.asList(memberCancelTypes);
        OptionsPickerView optionsPickerView;
        String sex = contentView.getText().toString();
        int startIndex = 0;
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            if (sex.equals(option)) {
                startIndex = i;
                break;
            }
        }

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the index in memberCancelTypes. Writing the label is the only change
                // here; the code sent on save is derived from this text later.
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
        optionsPickerView.setPicker(options);
        optionsPickerView.setSelectOptions(startIndex);
        optionsPickerView.show();
    }
    /**
     * 精品课设置确定按钮
     *
     * @param sendMessage 为true时msg_type传2，否则传1
     */
    private void setAboutBeBeforehand(boolean sendMessage) {
        // Rebuilds the whole settings payload from the widgets each time. Example: master switch
        // off, look-over on, an empty day count and label 开课后 with 15 minutes give boutique_set
        // "2", boutique_arranged "1", boutique_max_days "0", boutique_cancel "2" and
        // boutique_cancel_mins_2 "15".
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_yuYueSet");
        JSONObject jsonObject = new JSONObject();
        try {

            // The on/off flags use two schemes: boutique_set, boutique_orderlimit, boutique_sign
            // and boutique_dayslimit send 1 or 2, while boutique_arranged and boutique_showsize
            // send 1 or 0.
            if (boutiqueAppointmentCheck.isChecked()) {
                jsonObject.put("boutique_set", "1");
            } else {
                jsonObject.put("boutique_set", "2");
            }

            jsonObject.put("boutique_before", boutiqueSubscribeSettingBeforeOrder.getText().toString());

            if (boutiqueLookOverOtherMemberCheck.isChecked()) {
                jsonObject.put("boutique_arranged", "1");
            } else {
                jsonObject.put("boutique_arranged", "0");
            }

            if (boutiqueWxEveryDayStartTimeCheck.isChecked()) {
                jsonObject.put("boutique_orderlimit", "1");
            } else {
                jsonObject.put("boutique_orderlimit", "2");
            }

            // An empty day count is sent as "0" whether or not the day limit is switched on.
            if (!StringUtil.isEmpty(boutiqueBeforeDays.getText().toString())) {
                jsonObject.put("boutique_max_days", boutiqueBeforeDays.getText().toString());
            } else {
                jsonObject.put("boutique_max_days", "0");
            }

            jsonObject.put("boutique_orderlimit_start_sh", boutiqueWechatOrder.getText().toString());

            jsonObject.put("boutique_orderlimit_end_sh", boutiqueWechatOrderEnd.getText().toString());
            if (boutiqueDisplayNumberCheck.isChecked()) {
                jsonObject.put("boutique_showsize", "1");
            } else {
                jsonObject.put("boutique_showsize", "0");
            }

            // The cancel code is chosen by matching the label text, and only the minutes key for
            // that code is sent. If the text matches none of the three labels, neither
            // boutique_cancel nor a minutes key is included.
            if ("开课前".equals(boutiqueSubscribeSettingCanCancel.getText())) {
                jsonObject.put("boutique_cancel", "1");
                jsonObject.put("boutique_cancel_mins_1", boutiqueSubscribeSettingNoLater.getText().toString());
            } else if ("开课后".equals(boutiqueSubscribeSettingCanCancel.getText())) {
                jsonObject.put("boutique_cancel", "2");
                jsonObject.put("boutique_cancel_mins_2", boutiqueSubscribeSettingNoLater.getText().toString());
            } else if ("课程结束后".equals(boutiqueSubscribeSettingCanCancel.getText())) {
                jsonObject.put("boutique_cancel", "3");
                jsonObject.put("boutique_cancel_mins_3", boutiqueSubscribeSettingNoLater.getText().toString());
            }

            if (boutiqueMemberIndependentSigninGroupCheck.isChecked()) {
                jsonObject.put("boutique_sign", "1");
            } else {
                jsonObject.put("boutique_sign", "2");
            }

            // The sign type is sent as a number, unlike the string flags. The two minute strings
            // go out even when the type is not 3, and a null value leaves its key out of the JSON.
            jsonObject.put("boutique_sign_type", boutique_sign_type);
//                    boutique_sign_type_3结束后x分钟，boutique_sign_type_4开课前x分钟
            jsonObject.put("boutique_sign_type_3", boutique_sign_type_3);
            jsonObject.put("boutique_sign_type_4", boutique_sign_type_4);

            if (sendMessage) {
                jsonObject.put("msg_type", "2");
            } else {
                jsonObject.put("msg_type", "1");
            }

            if (boutiqueBeforeDaysCheck.isChecked()) {
                jsonObject.put("boutique_dayslimit", "1");
            } else {
                jsonObject.put("boutique_dayslimit", "2");
            }
            // If any put fails, pdata is never added, but the request is still posted.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Code 200 shows success and closes the screen, 199 is ignored, and any other
                    // code shows the server msg; a null msg is shown as the text null.
                    String boutiqueState = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (boutiqueState) {
                        case "199":
                            break;
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        default:
                            ToastUtil.showLong(_context, msg + "");

                            break;
                    }
                }, throwable -> toast("设置失败"));

    }

    /**
     * 填写東西的判断
     *
     * @return 必填项均已填写时返回true
     */
    private boolean isEmpty() {
        // Checks run in order and stop at the first gap with a toast: first the booking minutes,
        // then the cancel minutes, then the day count, which is required only while its limit is
        // on.
        if (StringUtil.isEmpty(boutiqueSubscribeSettingBeforeOrder.getText().toString())) {
            toast("请填写教培课自主预约分钟数");
            return false;
        }
        if (StringUtil.isEmpty(boutiqueSubscribeSettingNoLater.getText().toString())) {
            toast("请填写教培课自主取消不晚于分钟数");
            return false;
        }
        if (boutiqueBeforeDaysCheck.isChecked() && StringUtil.isEmpty(boutiqueBeforeDays.getText().toString())) {
            toast("请填写可提前预约天数");
            return false;
        }
        return true;
    }

    /**
     * Does nothing; the sign-in screen's result is handled by the callback passed to
     * startActivityForResult in onClick.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
