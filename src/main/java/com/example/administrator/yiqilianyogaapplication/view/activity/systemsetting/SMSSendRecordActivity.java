/*
 * Shows a list of message send records for a chosen date range and send type, fetched from the
 * server and shown in a RecyclerView above a total count. initView fills the start and end fields
 * with dates and sends the first request. After that, each date picker or type choice changes one
 * filter and calls getSMSSendRecord again with all three current filters. The two date TextViews
 * and valueCode are the shared state, and their texts are read back as the request range. The
 * server reply is handled on the main thread: it fills the list and count, shows an empty view, or
 * shows the server's message.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SMSSendRecordBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter.SMSSendRecordAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomSmsSendTypePopup;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class SMSSendRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.sms_send_record_recycler)
    RecyclerView smsSendRecordRecycler;
    @BindView(R.id.sms_send_start_time)
    TextView smsSendStartTime;
    @BindView(R.id.sms_send_end_time)
    TextView smsSendEndTime;
    @BindView(R.id.sms_send_type)
    TextView smsSendType;
    @BindView(R.id.sms_send_count)
    TextView smsSendCount;
    @BindView(R.id.sms_send_screening_layout)
    ConstraintLayout smsSendScreeningLayout;
    private SMSSendRecordAdapter smsSendRecordAdapter;
    private CustomSmsSendTypePopup customSmsSendTypePopup;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_smssend_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set here, before the first request, because getSMSSendRecord reads the
        // token through it.
        _context = this;
        toolbarGeneralTitle.setText("短信发送记录");
        toolbarGeneralMenu.setVisibility(View.GONE);
        toolbarGeneralMenu.setTextColor(Color.parseColor("#000000"));

        // Both fields are written as yyyy-MM-dd, which is the form setTime splits on "-" and the
        // form sent as stime and etime.
        smsSendStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
        smsSendEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        // The first load sends an empty type code, the same value as index 0 of value, so it
        // matches the first popup entry.
        getSMSSendRecord("", smsSendStartTime.getText().toString(), smsSendEndTime.getText().toString());
        smsSendRecordAdapter = new SMSSendRecordAdapter(new ArrayList<>());
        smsSendRecordRecycler.setLayoutManager(new LinearLayoutManager(this));
        smsSendRecordRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage_high));
        smsSendRecordRecycler.setAdapter(smsSendRecordAdapter);
    }

    /**
     * Posts one form request whose pdata field holds the three filters as a JSON string, then
     * updates the list and the count text from the reply.
     */
    private void getSMSSendRecord(String mcode, String sTime, String eTime) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        // MCA picks the server action, and the filters travel only inside pdata.
        params.put("MCA", "system_messageSendCount");
        JSONObject object = new JSONObject();
        try {
            object.put("mcode", mcode);
            object.put("stime", sTime);
            object.put("etime", eTime);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife delivers the reply on the main thread and ties the subscription to this activity,
        // so the view updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // code and msg are read as strings from the top level of the reply and choose
                    // one of the three branches.
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            SMSSendRecordBean recordBean = GsonUtil.getBeanFromJson(response, SMSSendRecordBean.class);
                            // setNewInstance replaces the whole list, and the count comes from the
                            // server's total rather than the list size.
                            smsSendRecordAdapter.setNewInstance(recordBean.getTdata().getList());
                            smsSendCount.setText("短信共计发送" + recordBean.getTdata().getTotal() + "条");
                            break;
                        // "199" empties the list, sets the count to zero and inflates a fresh
                        // empty view with its own text on every such reply.
                        case "199":
                            smsSendCount.setText("短信共计发送0条");
                            smsSendRecordAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂无短信发送记录");
                            smsSendRecordAdapter.setEmptyView(emptyView);
                            break;
                        default:
                            // Any other code only shows the server's msg, leaving the current list
                            // and count unchanged.
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * datas and value are parallel arrays with 15 entries each, and the popup index selects both
     * the label shown and the code sent. For example, index 1 shows datas[1] and sends
     * "TUAN_SUCCESS".
     */
    String[] datas = {"全部发送类型", "约团课成功提醒", "候补排队成功短信提醒", "取消团课完成提醒", "约课人数不足课程取消提醒", "团课开课前提醒", "团课刷卡提醒", "团课签到提醒",
            "约私教课成功提醒(会员)", "取消私教课完成提醒", "私教课开课前提醒", "私教课刷卡提醒", "私教课签到提醒", "约私教课成功提醒(教练)", "发卡通知"};
    String[] value = {"", "TUAN_SUCCESS", "TUAN_HOUBU", "TUAN_QUXIAO", "TUAN_RENSHU", "TUAN_KAIKE", "TUAN_SHUAKA", "TUAN_QIANDAO", "SK_SUCCESS", "SK_QUXIAO", "SK_KAIKE", "SK_SHUAKA", "SK_QIANDAO", "SK_SUCCESS_COACH", "FAKA"};
    /**
     * Holds the type code from the last popup choice so that date changes send it too; it starts
     * equal to value[0].
     */
    private String valueCode = "";

    @OnClick({R.id.sms_send_end_time, R.id.toolbar_general_back, R.id.sms_send_start_time, R.id.sms_send_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sms_send_end_time:
                setTime(smsSendEndTime, 2);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.sms_send_start_time:
                setTime(smsSendStartTime, 1);
                break;
            case R.id.sms_send_type:
                initPopup();
                break;

        }
    }

    /**
     * Builds the popup once on first use and reuses it afterwards, so the listener and anchor are
     * set only once; each call toggles it open or closed.
     */
    private void initPopup() {
        if (customSmsSendTypePopup == null) {
            CustomSmsSendTypePopup screeningPopup = new CustomSmsSendTypePopup(this, datas);
            screeningPopup.setOnChooseListener(new CustomSmsSendTypePopup.OnChooseListener() {
                @Override
                public void onChoose(int index, String type) {
                    smsSendType.setText(type);
                    // The index comes from the popup and must stay within value's 15 entries.
                    valueCode = value[index];
                    // A new type triggers a fetch at once, using whatever start and end text the
                    // fields hold now.
                    getSMSSendRecord(valueCode, smsSendStartTime.getText().toString(), smsSendEndTime.getText().toString());
                }
            });
            // The popup is anchored below the screening layout.
            customSmsSendTypePopup = (CustomSmsSendTypePopup) new XPopup.Builder(this)
                    .atView(smsSendScreeningLayout)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(screeningPopup);
        }
        customSmsSendTypePopup.toggle();
    }

    /**
     * Opens a year-month-day picker that starts on the date already in showView and writes the
     * choice back to it.
     */
    private void setTime(TextView showView, int type) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // When showView is null or its text is empty, the picker keeps the current date.
        if (!(showView == null || StringUtil.isEmpty(showView.getText().toString()))) {
            String[] times = showView.getText().toString().split("-");
            // The text is expected as three dash-separated numbers, and Calendar months count from
            // zero. For example, a middle part of "03" sets month index 2.
            selectedDate.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is written in the same yyyy-MM-dd form, so later calls here and
                // in getSMSSendRecord can read it back.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String nowTime = sdf.format(date);
                showView.setText(nowTime);
                // Both field texts are re-read here, so changing either end of the range refetches
                // the full range with the current valueCode.
                getSMSSendRecord(valueCode, smsSendStartTime.getText().toString(), smsSendEndTime.getText().toString());


            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, Calendar.getInstance())
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();


        // The pre-selected date must be set after build() and before show() so the picker opens on
        // it.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }
}
