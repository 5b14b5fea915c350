/*
 * Lets the user choose how long a video course can be watched, without limit, for a number of
 * days, or until a date and time, and returns that choice to the caller. start sends an
 * expiration_type code and an expiration_time string; initView maps code 0, 1 or 2 to the matching
 * checkbox and, for 1 and 2, fills and shows the days or date row. onViewClicked makes the three
 * checkboxes act as a single choice and opens the date picker from the date row. Save sends back
 * the code, plus the time string for codes 1 and 2, under the same keys start uses.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

import java.util.Calendar;
import java.util.Date;

/**
 * The incoming code is held in a field and overwritten on save, but the result itself is decided
 * by which checkbox is ticked.
 */
public class VideoWatchValidityActivity extends BaseActivity {
    /**
     * Request code used by start, so a caller's onActivityResult can tell this screen's result
     * apart.
     */
    public static int START_RESULT_CODE = 0x20;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.video_validity_unlimited_check)
    CheckBox videoValidityUnlimitedCheck;
    @BindView(R.id.video_validity_count_day_check)
    CheckBox videoValidityCountDayCheck;
    @BindView(R.id.video_validity_date_hint)
    TextView videoValidityDateHint;
    @BindView(R.id.video_validity_date)
    TextView videoValidityDate;
    @BindView(R.id.video_validity_date_layout)
    RelativeLayout videoValidityDateLayout;
    @BindView(R.id.video_validity_count_day)
    AutoRightEditText videoValidityCountDay;
    @BindView(R.id.video_validity_date_check)
    CheckBox videoValidityDateCheck;
    @BindView(R.id.video_validity_count_day_hint)
    TextView videoValidityCountDayHint;
    @BindView(R.id.video_validity_count_day_unit)
    TextView videoValidityCountDayUnit;
    @BindView(R.id.video_validity_count_day_layout)
    RelativeLayout videoValidityCountDayLayout;

    /**
     * Codes: 0 no limit, 1 a count of days in expiration_time, 2 a date-time string in
     * expiration_time, as read in initView and written on save.
     */
    private int expiration_type = 0;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_watch_validity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("观看有效期");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // A missing code defaults to 0 and ticks the no-limit box; a code outside 0 to 2 ticks
        // nothing and shows no row.
        expiration_type = getIntent().getIntExtra("expiration_type", 0);
        String expiration_time = getIntent().getStringExtra("expiration_time");

        if (expiration_type == 0) {
            videoValidityUnlimitedCheck.setChecked(true);
        } else if (expiration_type == 1) {
            // For code 1 the time string fills the days field; for code 2 it becomes the date
            // label text, which chooseTime later parses.
            videoValidityCountDay.setText(expiration_time);
            videoValidityCountDayCheck.setChecked(true);
            videoValidityCountDayLayout.setVisibility(View.VISIBLE);
        } else if (expiration_type == 2) {
            videoValidityDate.setText(expiration_time);
            videoValidityDateCheck.setChecked(true);
            videoValidityDateLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.video_validity_unlimited_check, R.id.video_validity_count_day_check, R.id.video_validity_date_check, R.id.video_validity_date_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The first ticked box in the order no-limit, days, date decides the code. If none
                // is ticked, e.g. the screen opened with code 5 and the user saved at once, the
                // code stays 5 and no time string is sent.
                Intent intent = new Intent();
                if (videoValidityUnlimitedCheck.isChecked()) {
                    expiration_type = 0;
                } else if (videoValidityCountDayCheck.isChecked()) {
                    expiration_type = 1;
                    // The day count is sent as typed with no empty check, so an empty field
                    // returns code 1 with an empty string.
                    intent.putExtra("expiration_time", videoValidityCountDay.getText().toString());
                } else if (videoValidityDateCheck.isChecked()) {
                    expiration_type = 2;
                    intent.putExtra("expiration_time", videoValidityDate.getText().toString());
                }
                intent.putExtra("expiration_type", expiration_type);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            // The box has already toggled when this runs. Ticking clears the other two and hides
            // both rows; unticking the ticked box ticks it again, so a click never leaves every
            // option cleared.
            case R.id.video_validity_unlimited_check:
                if (videoValidityUnlimitedCheck.isChecked()) {
                    videoValidityCountDayCheck.setChecked(false);
                    videoValidityDateCheck.setChecked(false);
                    videoValidityDateLayout.setVisibility(View.GONE);
                    videoValidityCountDayLayout.setVisibility(View.GONE);
                } else {
                    videoValidityUnlimitedCheck.setChecked(true);
                }
                break;
            // Same single-choice rule: ticking days shows its row and hides the date row.
            case R.id.video_validity_count_day_check:
                if (videoValidityCountDayCheck.isChecked()) {
                    videoValidityUnlimitedCheck.setChecked(false);
                    videoValidityDateCheck.setChecked(false);
                    videoValidityCountDayLayout.setVisibility(View.VISIBLE);
                    videoValidityDateLayout.setVisibility(View.GONE);
                } else {
                    videoValidityCountDayCheck.setChecked(true);
                }
                break;
            // Same single-choice rule: ticking date shows its row and hides the days row.
            case R.id.video_validity_date_check:
                if (videoValidityDateCheck.isChecked()) {
                    videoValidityUnlimitedCheck.setChecked(false);
                    videoValidityCountDayCheck.setChecked(false);
                    videoValidityDateLayout.setVisibility(View.VISIBLE);
                    videoValidityCountDayLayout.setVisibility(View.GONE);
                } else {
                    videoValidityDateCheck.setChecked(true);
                }
                break;
            // The date row is visible only while date is ticked, and tapping it opens the picker.
            case R.id.video_validity_date_layout:
                chooseTime();
                break;
        }
    }

    /**
     * expiration_time is the day count for type 1 and a yyyy-MM-dd HH:mm string for type 2, the
     * forms initView and chooseTime expect.
     */
    public static void start(Activity activity, String expiration_time, int expiration_type) {
        Intent intent = new Intent(activity, VideoWatchValidityActivity.class);
        intent.putExtra("expiration_time", expiration_time);
        intent.putExtra("expiration_type", expiration_type);
        activity.startActivityForResult(intent, START_RESULT_CODE);
    }

    /**
     * Opens the picker at the date shown in the label, or at the current time when the label is
     * empty or still shows the prompt text.
     */
    private void chooseTime() {
        Calendar selectedDate = Calendar.getInstance();
        if (!"请选择".equals(videoValidityDate.getText().toString()) && !StringUtil.isEmpty(videoValidityDate.getText().toString())) {
            // Parsing expects the yyyy-MM-dd HH:mm form that onTimeSelect writes: the part before
            // the space splits on '-' into year, month and day, the part after on ':' into hour
            // and minute.
            String[] strings = videoValidityDate.getText().toString().split(" ");
            String[] y_m_d = strings[0].toString().split("-");
            String[] h_m = strings[1].toString().split(":");
            // Calendar counts months from 0, so month 03 becomes 2; seconds stay at the current
            // time because only year to minute are set.
            selectedDate.set(Integer.parseInt(y_m_d[0]), Integer.parseInt(y_m_d[1]) - 1, Integer.parseInt(y_m_d[2])
                    , Integer.parseInt(h_m[0]), Integer.parseInt(h_m[1]));
        }

        // 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatting to the minute drops seconds, so the check below compares both sides
                // at minute precision.
                String time = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd HH:mm");
                if (!StringUtil.isEmpty(time)) {
                    // A pick earlier than the current minute shows a toast and leaves the label
                    // unchanged; the current minute itself passes, e.g. now 10:30:45 and pick
                    // 10:30 compare equal.
                    if (TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm") < TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
                        toast("截止时间需大于当前时间");
                        return;
                    }
                }
                // Only accepted picks reach the label, which save returns as expiration_time for
                // type 2.
                videoValidityDate.setText(time);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "") //设置空字符串以隐藏单位提示   hide label
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)//起始终止年月日设定
                .setOutSideColor(0xFFFFFF) //弹出页背景颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Sets the wheels to the parsed label time or the current time before the picker is shown.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }
}
