/*
 * Lets a member request leave on a membership card. The screen shows the card passed in the
 * intent, two date fields and an inclusive day count, then posts the request to the shared
 * endpoint. initView sets both dates to today and the count to 1. chooseTime keeps the count in
 * step whenever a date is picked, and leave reads the current field texts at send time. A 337 or
 * 338 reply opens a confirmation popup whose confirm action re-sends the same request with the
 * confirmed message flag, so the form must still hold its values when the popup closes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class QingJiaActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.leave_card_name)
    TextView leaveCardName;
    @BindView(R.id.leave_start_time)
    TextView leaveStartTime;
    @BindView(R.id.leave_end_time)
    TextView leaveEndTime;
    @BindView(R.id.leave_total_day_hint)
    TextView leaveTotalDayHint;
    @BindView(R.id.leave_total_day)
    TextView leaveTotalDay;
    @BindView(R.id.leave_total_day_unit)
    TextView leaveTotalDayUnit;
    @BindView(R.id.leave_renewal_validity)
    CheckBox leaveRenewalValidity;
    @BindView(R.id.leave_save)
    TextView leaveSave;
    @BindView(R.id.leave_renewal_desc)
    EditText leaveRenewalDesc;
    /**
     * Card the leave applies to, read from the intent's "Bean" extra; leave sends its id as
     * cardid.
     */
    MembershipCardBean.TdataBean perCardListBean;

    /**
     * Pattern for every date string on this screen. chooseTime splits the field text on "-" into
     * year, month and day, so any text written to the date fields must keep this shape.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("请假");
        // Both dates start at today and the count at 1, which is the inclusive count chooseTime
        // would compute for equal dates.
        leaveStartTime.setText(TimeUtils.getNowString(format));
        leaveEndTime.setText(TimeUtils.getNowString(format));
        leaveTotalDay.setText("1");

        // Without the extra the card name label stays blank.
        perCardListBean = getIntent().getParcelableExtra("Bean");
        if (perCardListBean != null) {
            leaveCardName.setText(perCardListBean.getCard_name());
        }

    }

    /**
     * Builds and posts the leave request. The form map carries the shared request parameters, and
     * pdata carries a JSON body read from the views at call time. msgGo is false on the first
     * submit (msg_type "1") and true when re-sent after the user confirms the server's warning
     * (msg_type "2").
     */
    private void leave(boolean msgGo) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_leaveUserCard");
        JSONObject object = new JSONObject();
        try {
            object.put("cardid", perCardListBean.getId());
            object.put("stime", leaveStartTime.getText().toString());
            object.put("etime", leaveEndTime.getText().toString());
            object.put("days", leaveTotalDay.getText().toString());
            object.put("note", leaveRenewalDesc.getText().toString());
            // Ticking the checkbox sends type "1"; leaving it clear sends "0".
            if (leaveRenewalValidity.isChecked()) {
                object.put("type", "1");
            } else {
                object.put("type", "0");
            }
            if (msgGo) {
                object.put("msg_type", "2");
            } else {
                object.put("msg_type", "1");
            }
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        // The reply is read as a raw string and delivered on the main thread, and RxLife ties the
        // subscription to this activity's lifecycle; a transport error shows the retry toast.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "请假完成");
                            // On success the two card management screens are closed as well as
                            // this one, so none of them stay in the activity stack.
                            ActivityStackManager.getInstance().finishSpecifiedActivities(
                                    MemberCardManageActivity.class,
                                    CardManageActivity.class
                            );
                            finish();
                            break;
                        // Both codes carry a server message that needs confirmation; initPopup
                        // shows it, and confirming calls leave(true).
                        case "337":
                        case "338":
                            initPopup(msg);
                            break;
                        // 199 is a failure reply: the user is told to retry and the screen closes.
                        case "199":
                            ToastUtil.showLong(_context, "请假操作失败，请重试");
                            finish();
                            break;
                        // Any other code shows the server's own message and keeps the form open
                        // for edits.
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "请假操作失败，请重试"));
    }

    /**
     * Shows msg in a centred popup; the only action wired here is confirm, which re-sends the
     * leave with msgGo true.
     */
    private void initPopup(String msg) {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                leave(true);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qing_jia;
    }

    @Override
    protected void doActivityResult(final int requestCode, Intent data) {

    }


    /**
     * The generated binding calls this handler. Each date field opens the picker with a type flag,
     * 1 for start and 2 for end, and onTimeSelect uses that flag to choose its branch.
     */
    @OnClick({R.id.toolbar_general_back, R.id.leave_start_time, R.id.leave_end_time, R.id.leave_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.leave_start_time:
                chooseTime(leaveStartTime, 1);
                break;
            case R.id.leave_end_time:
                chooseTime(leaveEndTime, 2);
                break;
            case R.id.leave_save:
                leave(false);
                break;
        }
    }

    /**
     * Opens a year-month-day picker preset to the date in textView, or to now when the field is
     * empty.
     */
    private void chooseTime(TextView textView, int type) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(textView.getText().toString())) {
            String[] startDateStr = textView.getText().toString().split("-");
            // Calendar months are zero-based, so a month part of "03" becomes index 2.
            startDate.set(Integer.parseInt(startDateStr[0]), Integer.parseInt(startDateStr[1]) - 1, Integer.parseInt(startDateStr[2]));
        }
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    // Formatting the pick to a day string and parsing it back gives a midnight
                    // value, which compares cleanly with the other field parsed the same way.
                    String s = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                    long startTime = TimeUtils.string2Millis(s, "yyyy-MM-dd");
                    long endTime = TimeUtils.string2Millis(leaveEndTime.getText().toString(), "yyyy-MM-dd");
                    // A start later than the end is rejected with a toast and neither field nor
                    // the count changes; equal dates pass.
                    if (startTime > endTime) {
                        toast("开始时间需大于结束时间");
                        return;
                    }
                    // The day span is the millisecond gap divided by 86400000, plus 1 for an
                    // inclusive count. Equal dates give 0+1 = 1, and an end three days after the
                    // start gives 3+1 = 4.
                    long days = TimeUtils.getTimeSpan(endTime, startTime, 86400 * 1000);
                    leaveTotalDay.setText(String.valueOf(days + 1));
                    leaveStartTime.setText(s);
                } else if (type == 2) {
                    String s = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                    long endTime = TimeUtils.string2Millis(s, "yyyy-MM-dd");
                    long startTime = TimeUtils.string2Millis(leaveStartTime.getText().toString(), "yyyy-MM-dd");
                    // Mirrors the start check: an end before the start is rejected and nothing
                    // changes.
                    if (endTime < startTime) {
                        toast("结束时间需大于开始时间");
                        return;
                    }
                    long days = TimeUtils.getTimeSpan(endTime, startTime, 86400 * 1000);
                    leaveTotalDay.setText(String.valueOf(days + 1));
                    leaveEndTime.setText(s);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置X轴倾斜角度[ -90 , 90°]
                .setOutSideColor(0xffffff)//设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Sets the wheels to the date parsed above before showing the picker.
        pvTime.setDate(startDate);
        pvTime.show();
    }
}
