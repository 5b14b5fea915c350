/*
 * Lets staff extend a member card's leave. On start it loads the current leave for the card id
 * passed in the intent and shows its range and length. A year-month-day picker, limited to days
 * after that leave's end, then fills in the new end date and the number of extra days. Saving
 * posts the card id, new end date, day count and note. Server codes 337 or 338 open a popup whose
 * confirm resends the same request with msg_type 2 instead of 1. extendedLeaveBean is the shared
 * state: it is null until the load succeeds, and the picker's start limit and the day count are
 * only set once it is filled.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExtendedLeaveBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import rxhttp.wrapper.param.RxHttp;

/**
 * @Description: 延长请假
 */
public class ExtendedLeaveActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.leave_date)
    TextView leaveDate;
    @BindView(R.id.extended_leave_date)
    TextView extendedLeaveDate;
    @BindView(R.id.extended_leave_layout)
    RelativeLayout extendedLeaveLayout;
    @BindView(R.id.extended_leave_day_count)
    TextView extendedLeaveDayCount;
    @BindView(R.id.extended_leave_save)
    TextView extendedLeaveSave;
    @BindView(R.id.leave_renewal_desc)
    EditText leaveRenewalDesc;
    /**
     * Leave record from the load request. It stays null unless that request returned code 200; in
     * that case the picker starts from today and no day count is computed.
     */
    ExtendedLeaveBean extendedLeaveBean;
    /**
     * Card id from the intent extra "cardId", sent by both the load request and the save request.
     */
    String cardid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_extended_leave;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {

        _context = ExtendedLeaveActivity.this;
        toolbarGeneralTitle.setText("延长请假");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // A missing extra gives null here, and org.json's put with a null value removes the key,
        // so the request then carries no cardid.
        cardid = getIntent().getStringExtra("cardId");
        getLeaveDate(cardid);

    }

    @OnClick({R.id.toolbar_general_back, R.id.extended_leave_layout, R.id.extended_leave_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.extended_leave_layout:
                setTime();
                break;
            case R.id.extended_leave_save:
                // The date view still showing the layout's placeholder means no date was picked.
                // Only the date is checked, so the day count sent is whatever the count view shows
                // at that moment.
                if (extendedLeaveDate.getText().toString().equals("请选择")) {
                    ToastUtil.showLong(_context, "请选择延长日期");
                } else {
                    setExtendedLeaveDate(false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Fetches the card's current leave. Params go as form fields, with the JSON payload serialized
     * to a string under "pdata". Code 199 is ignored silently, and any code other than 200 toasts
     * the server msg.
     */
    private void getLeaveDate(String cardId) {
        final Map<String, String> params1 = new HashMap<>();
        params1.put("Android", "Y");
        params1.put("_token", MainApplication.getTOKEN(_context));
        params1.put("MCA", "user_getleaveUserById");
        JSONObject data = new JSONObject();
        try {
            data.put("cardid", cardId);
            params1.put("pdata", data.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle, so the view updates in accept run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params1)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        String JsonStatus = GsonUtil.getJsonFromKey(json, "code");
                        String msg = GsonUtil.getJsonFromKey(json, "msg");
                        switch (JsonStatus) {
                            case "200":

                                extendedLeaveBean = GsonUtil.getBeanFromJson(json, ExtendedLeaveBean.class);
                                // Code 200 parses the whole response into the bean and shows the
                                // range as start, "至", end, then " 共", the day count and "天".
                                leaveDate.setText(extendedLeaveBean.getTdata().getStime() + "至" + extendedLeaveBean.getTdata().getEtime() + " 共" + extendedLeaveBean.getTdata().getDays() + "天");
                                break;
                            case "199":

                                break;
                            default:
                                ToastUtil.showLong(_context, msg);
                                break;
                        }
                    }
                });
    }


    /**
     * Opens a date-only picker. When the leave record is loaded, its end time, split on "-" as
     * year-month-day, sets the earliest selectable day; otherwise the lower bound is the current
     * time.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        if (extendedLeaveBean != null) {
            String etime = extendedLeaveBean.getTdata().getEtime().toString();
            String[] split = etime.split("-");
            Log.e("li", "setTime: " + split[0] + split[1] + split[2]);
            // Calendar 的月份从 0 开始，故减一；起始日期为原结束日期的后一天
            calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]) + 1);
        }
        // The listener writes the pick as yyyy-MM-dd, then counts whole days from the old end date
        // to it. For example, an old end on the 10th and a pick on the 13th gives 3. calendar is
        // passed as the picker's lower bound, with null as the upper bound.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = simpleDateFormat.format(date.getTime());

                extendedLeaveDate.setText(dateStr);
                int days = 0;
                try {
                    if (extendedLeaveBean != null) {
                        // The text just written to the view is parsed back rather than using date
                        // directly, so both sides of the count come from yyyy-MM-dd strings.
                        days = daysBetween(DateUitl.fromDate(extendedLeaveBean.getTdata().getEtime()), DateUitl.fromDate(extendedLeaveDate.getText().toString()));
                        extendedLeaveDayCount.setText(days + "");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(calendar, null)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();

        pickerView.show();
    }

    /**
     * 判断两个日期相隔天数
     *
     * @throws ParseException
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        // Formats and re-parses both dates as yyyy-MM-dd to drop the time of day, then divides the
        // millisecond gap by a day's length. The result is negative when bdate is earlier. A parse
        // failure surfaces as ParseException, which the picker callback catches.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // 1000 * 3600 * 24 is int arithmetic equal to 86,400,000, which fits in an int. Three
        // midnights apart gives 259,200,000 ms / 86,400,000 = 3.
        long betweenDays = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(betweenDays));
    }

    /**
     * Posts the extension. isChong picks msg_type: a first save sends "1", and confirming the
     * popup after code 337 or 338 sends "2". Here the JSONObject itself is put into pdata.
     */
    private void setExtendedLeaveDate(boolean isChong) {
        final Map<String, Object> params1 = new HashMap<>();
        params1.put("Android", "Y");
        params1.put("_token", MainApplication.getTOKEN(_context));
        params1.put("MCA", "user_YanQiCard");
        JSONObject data = new JSONObject();
        try {
            data.put("cardid", cardid);
            // etime, days and note are read from the views at send time, so a resend from the
            // popup uses whatever they show then.
            data.put("etime", extendedLeaveDate.getText().toString());
            data.put("days", extendedLeaveDayCount.getText().toString());
            data.put("note", leaveRenewalDesc.getText().toString());
            if (isChong) {
                data.put("msg_type", "2");
            } else {
                data.put("msg_type", "1");
            }
            params1.put("pdata", data);

        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params1)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        String JsonStatus = GsonUtil.getJsonFromKey(json, "code");
                        String msg = GsonUtil.getJsonFromKey(json, "msg");
                        switch (JsonStatus) {
                            case "200":
                                ToastUtil.showLong(_context, "延长请假成功");
                                // On success, the two card-management activity classes are passed
                                // to ActivityStackManager before this screen finishes itself.
                                ActivityStackManager.getInstance().finishSpecifiedActivities(MemberCardManageActivity.class,CardManageActivity.class);

                                finish();
                                break;
                            // Both codes show the server msg in a confirm popup; only its confirm
                            // sends the second request.
                            case "337":
                            case "338":
                                initPopup(msg);
                                break;
                            case "199":

                                break;
                            default:
                                ToastUtil.showLong(_context, msg);
                                break;
                        }
                    }
                });
    }

    /**
     * Shows a centred XPopup with the server text. Its confirm calls setExtendedLeaveDate(true),
     * so another 337 or 338 reply opens a fresh popup.
     */
    private void initPopup(String content) {
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(this, content,
                new CustomGeneralCentrePopup.onConfirmListener() {

                    @Override
                    public void confirmClick() {
                        setExtendedLeaveDate(true);
                    }
                });
        new XPopup.Builder(this)
                .asCustom(centrePopup)
                .show();
    }

    /**
     * Left empty, since nothing in this screen starts an activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }
}
