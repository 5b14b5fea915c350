/*
 * Edits a time range, plus a name and a settlement status for some screens, and returns them to
 * the caller. initView seeds the radio buttons, date texts, name and status from the extras, and
 * only then attaches the radio listener. After that, onCheckedChanged keeps timeType and the two
 * date texts in step. Week and month fill fixed dates and lock the texts, while custom unlocks
 * them and shows the placeholders "开始时间" and "结束时间" until setTime picks a date. The placeholders
 * also serve as the "not chosen" marker that save and setTime test, so the texts are the only
 * place the range is held.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 分销收益筛选：时间（本周、本月、自定义），plus a name for typescreen "1075" (员工佣金), "1076"
 * (会员/访客佣金) and "1077" (推广明细), and the settlement status (cstatus: "" 全部, "1" 已结算,
 * "2" 未结算) for "1077". "1074" (我的分销收益) filters by time only. Seeded from the extras
 * stime, etime, timeType, name and cstatus, and returns the same keys with RESULT_OK.
 */
public class ShaiXuanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private TextView toolbarGeneralTitle;
    private RadioGroup shaiXuanRadioGroup;
    private RadioButton shaiXuanWeek;
    private RadioButton shaiXuanMonth;
    private RadioButton shaiXuanCustom;
    private TextView shaiXuanStartTime;
    private TextView shaiXuanEndTime;
    private EditText shaiXuanName;
    private RadioGroup shaiXuanStatusGroup;

    /**
     * The raw typescreen extra. It is only compared against the codes that set showName and
     * showStatus.
     */
    private String typescreen;
    /**
     * 1 本周，2 本月，3 自定义
     */
    private int timeType = 1;
    /**
     * These two flags decide both which rows are shown and which extras save adds. They are fixed
     * once initView has run.
     */
    private boolean showName;
    private boolean showStatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shai_xuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle = findViewById(R.id.toolbar_general_title);
        shaiXuanRadioGroup = findViewById(R.id.shai_xuan_radio_group);
        shaiXuanWeek = findViewById(R.id.shai_xuan_week);
        shaiXuanMonth = findViewById(R.id.shai_xuan_month);
        shaiXuanCustom = findViewById(R.id.shai_xuan_custom);
        shaiXuanStartTime = findViewById(R.id.shai_xuan_start_time);
        shaiXuanEndTime = findViewById(R.id.shai_xuan_end_time);
        shaiXuanName = findViewById(R.id.shai_xuan_name);
        shaiXuanStatusGroup = findViewById(R.id.shai_xuan_status_group);
        LinearLayout nameLayout = findViewById(R.id.shai_xuan_name_layout);
        LinearLayout statusLayout = findViewById(R.id.shai_xuan_status_layout);
        setOnClickListener(R.id.toolbar_general_back, R.id.shai_xuan_start_time, R.id.shai_xuan_end_time,
                R.id.shai_xuan_reset, R.id.shai_xuan_save);

        toolbarGeneralTitle.setText("筛选");
        typescreen = getIntent().getStringExtra("typescreen");
        // A missing typescreen hides both rows, just as "1074" does.
        showName = "1075".equals(typescreen) || "1076".equals(typescreen) || "1077".equals(typescreen);
        showStatus = "1077".equals(typescreen);
        nameLayout.setVisibility(showName ? View.VISIBLE : View.GONE);
        statusLayout.setVisibility(showStatus ? View.VISIBLE : View.GONE);

        // Any value other than 2 or 3, such as 0, is treated as week and stored back as 1.
        timeType = getIntent().getIntExtra("timeType", 1);
        if (timeType == 2) {
            shaiXuanMonth.setChecked(true);
            showMonth();
        } else if (timeType == 3) {
            shaiXuanCustom.setChecked(true);
            // Custom dates are shown as they were passed, without the order check that setTime
            // applies to picked dates.
            shaiXuanStartTime.setText(getIntent().getStringExtra("stime"));
            shaiXuanEndTime.setText(getIntent().getStringExtra("etime"));
        } else {
            timeType = 1;
            shaiXuanWeek.setChecked(true);
            showWeek();
        }
        // Attached after the first check so the passed custom dates are not overwritten.
        shaiXuanRadioGroup.setOnCheckedChangeListener(this);

        String name = getIntent().getStringExtra("name");
        // A missing name shows an empty field rather than leaving the layout's own text.
        shaiXuanName.setText(name == null ? "" : name);
        // Any cstatus other than "1" or "2", including null, selects 全部.
        checkStatus(getIntent().getStringExtra("cstatus"));
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.shai_xuan_start_time:
                setTime(1);
                break;
            case R.id.shai_xuan_end_time:
                setTime(2);
                break;
            case R.id.shai_xuan_reset:
                // Checking "本周" fires onCheckedChanged only when it was not checked already.
                shaiXuanWeek.setChecked(true);
                // Set again here because, when 本周 was already checked, setChecked fires nothing
                // and the custom dates would otherwise stay.
                timeType = 1;
                showWeek();
                shaiXuanName.setText("");
                checkStatus("");
                break;
            case R.id.shai_xuan_save:
                // The placeholders can only remain in custom mode, because week and month always
                // fill real dates.
                if ("开始时间".equals(shaiXuanStartTime.getText().toString())) {
                    toast("请选择开始时间");
                    return;
                }
                if ("结束时间".equals(shaiXuanEndTime.getText().toString())) {
                    toast("请选择结束时间");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("timeType", timeType);
                // stime and etime are sent for every mode, so week and month callers get the
                // computed dates too.
                intent.putExtra("stime", shaiXuanStartTime.getText().toString());
                intent.putExtra("etime", shaiXuanEndTime.getText().toString());
                // name and cstatus are added only when their rows are shown. Otherwise the result
                // has no such keys.
                if (showName) {
                    intent.putExtra("name", shaiXuanName.getText().toString().trim());
                }
                if (showStatus) {
                    intent.putExtra("cstatus", getStatus());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.shai_xuan_week:
                timeType = 1;
                showWeek();
                break;
            case R.id.shai_xuan_month:
                timeType = 2;
                showMonth();
                break;
            case R.id.shai_xuan_custom:
                timeType = 3;
                shaiXuanStartTime.setEnabled(true);
                shaiXuanEndTime.setEnabled(true);
                // Any earlier dates are cleared, so save is blocked until both dates are picked
                // again.
                shaiXuanStartTime.setText("开始时间");
                shaiXuanEndTime.setText("结束时间");
                break;
        }
    }

    private void showWeek() {
        // Dates are formatted as yyyy-MM-dd, the same form that setTime writes and compares.
        shaiXuanStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
        shaiXuanEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        // Disabled so the fixed range can't be changed through the picker.
        shaiXuanStartTime.setEnabled(false);
        shaiXuanEndTime.setEnabled(false);
    }

    private void showMonth() {
        shaiXuanStartTime.setText(DateUitl.formatDate(DateUitl.getMonthStart().getTime(), "yyyy-MM-dd"));
        shaiXuanEndTime.setText(DateUitl.formatDate(DateUitl.getMonthStop().getTime(), "yyyy-MM-dd"));
        shaiXuanStartTime.setEnabled(false);
        shaiXuanEndTime.setEnabled(false);
    }

    /**
     * Selects the matching status radio button. The id mapping is the reverse of the one in
     * getStatus.
     */
    private void checkStatus(String cstatus) {
        if ("1".equals(cstatus)) {
            shaiXuanStatusGroup.check(R.id.shai_xuan_status_settled);
        } else if ("2".equals(cstatus)) {
            shaiXuanStatusGroup.check(R.id.shai_xuan_status_unsettled);
        } else {
            shaiXuanStatusGroup.check(R.id.shai_xuan_status_all);
        }
    }

    private String getStatus() {
        int checkedId = shaiXuanStatusGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.shai_xuan_status_settled) {
            return "1";
        }
        if (checkedId == R.id.shai_xuan_status_unsettled) {
            return "2";
        }
        // Both "no selection" and 全部 give an empty string, which means no status filter.
        return "";
    }

    /**
     * type 1 sets the start date, 2 the end date, which may not be before the start.
     */
    private void setTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM-dd format keeps only the day, so picking the same day for start and
                // end gives equal values and is accepted.
                String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (type == 1) {
                    String end = shaiXuanEndTime.getText().toString();
                    // A start may be picked while the end still shows its placeholder. Once an end
                    // exists, the start must not come after it; for example, a start one day later
                    // than the end is refused and the text keeps its old value.
                    if (!"结束时间".equals(end) && DateUitl.formatMillisecond(format) > DateUitl.formatMillisecond(end)) {
                        toast("开始时间不能大于结束时间");
                        return;
                    }
                    shaiXuanStartTime.setText(format);
                } else {
                    // The end needs a start to compare against, so it can't be picked first.
                    if ("开始时间".equals(shaiXuanStartTime.getText().toString())) {
                        toast("请选择开始时间");
                        return;
                    }
                    long start = DateUitl.formatMillisecond(shaiXuanStartTime.getText().toString());
                    if (DateUitl.formatMillisecond(format) < start) {
                        toast("结束时间不能小于开始时间");
                        return;
                    }
                    shaiXuanEndTime.setText(format);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(Color.GRAY)
                .build();
        // The picker always opens on today, not on the date already shown in the text.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
