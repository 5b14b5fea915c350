/*
 * Lets the user pick one of three card-activation modes and, for the third mode, a date, then
 * returns the choice to the caller as an activity result. A caller starts it through
 * startMarketingOpenCardSetting with the current mode code and date. initView restores these into
 * three checkboxes that act as one choice. onViewClicked keeps that choice exclusive and, on save,
 * writes mode code "1", "2" or "3" plus the date into the result Intent. chooseTime opens a
 * year-month-day picker, and the date it accepts becomes the text that the save step reads.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import java.util.Calendar;
import java.util.Date;

/**
 * 开卡时间设置
 */
public class MarketingOpenCardSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * The three checkboxes behave as a single radio group: each row tap and each restored mode
     * sets one box true and the other two false.
     */
    @BindView(R.id.immediately_open_check)
    CheckBox immediatelyOpenCheck;
    @BindView(R.id.immediately_open_check_layout)
    RelativeLayout immediatelyOpenCheckLayout;
    @BindView(R.id.first_subscribe_open_check)
    CheckBox firstSubscribeOpenCheck;
    @BindView(R.id.first_subscribe_open_check_layout)
    RelativeLayout firstSubscribeOpenCheckLayout;
    @BindView(R.id.specific_time_open_check)
    CheckBox specificTimeOpenCheck;
    @BindView(R.id.specific_time_open_check_layout)
    RelativeLayout specificTimeOpenCheckLayout;
    /**
     * Holds the chosen date as yyyy-MM-dd text. Save returns it under opencard_time, and
     * chooseTime parses it to position the picker.
     */
    @BindView(R.id.specific_time_open_time)
    TextView specificTimeOpenTime;

    /**
     * Restores the caller's selection. open_opt "1", "2" or "3" checks the matching box and clears
     * the others, and only mode "3" also copies opencard_time into the date text. An empty or
     * unknown code leaves the checkboxes untouched.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("开卡时间设置");
        // The toolbar's menu text becomes the save button; its click is handled under
        // toolbar_general_menu in onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        String open_opt = getIntent().getStringExtra("open_opt");
        if (!StringUtil.isEmpty(open_opt)) {
            if ("1".equals(open_opt)) {
                immediatelyOpenCheck.setChecked(true);
                firstSubscribeOpenCheck.setChecked(false);
                specificTimeOpenCheck.setChecked(false);
            } else if ("2".equals(open_opt)) {
                firstSubscribeOpenCheck.setChecked(true);
                immediatelyOpenCheck.setChecked(false);
                specificTimeOpenCheck.setChecked(false);
            } else if ("3".equals(open_opt)) {
                specificTimeOpenCheck.setChecked(true);
                immediatelyOpenCheck.setChecked(false);
                firstSubscribeOpenCheck.setChecked(false);
                String opencard_time = getIntent().getStringExtra("opencard_time");
                specificTimeOpenTime.setText(opencard_time);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_marketing_open_card_setting;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Single handler for every bound click, dispatched by view id; an id without a case reaches
     * default and does nothing.
     */
    @OnClick({R.id.first_subscribe_open_check_layout, R.id.immediately_open_check_layout,
            R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.specific_time_open_check_layout,
            R.id.specific_time_open_time})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Tapping the row selects this option whatever its previous state and clears the other
            // two, so a tap never unchecks it.
            case R.id.first_subscribe_open_check_layout:
                if (firstSubscribeOpenCheck.isChecked()) {
                    firstSubscribeOpenCheck.setChecked(true);
                    immediatelyOpenCheck.setChecked(false);
                    specificTimeOpenCheck.setChecked(false);
                } else {
                    firstSubscribeOpenCheck.setChecked(true);
                    immediatelyOpenCheck.setChecked(false);
                    specificTimeOpenCheck.setChecked(false);
                }
                break;
            // Same rule as the other rows: this option becomes the only checked one.
            case R.id.immediately_open_check_layout:
                if (immediatelyOpenCheck.isChecked()) {
                    immediatelyOpenCheck.setChecked(true);
                    firstSubscribeOpenCheck.setChecked(false);
                    specificTimeOpenCheck.setChecked(false);
                } else {
                    immediatelyOpenCheck.setChecked(true);
                    firstSubscribeOpenCheck.setChecked(false);
                    specificTimeOpenCheck.setChecked(false);
                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            // The save checks run in order, and each later match would overwrite open_opt; the row
            // handlers leave at most one box checked. With no box checked, the result Intent
            // carries no open_opt at all.
            case R.id.toolbar_general_menu:
                intent = new Intent();
                if (immediatelyOpenCheck.isChecked()) {
                    intent.putExtra("open_opt", "1");
                }
                if (firstSubscribeOpenCheck.isChecked()) {
                    intent.putExtra("open_opt", "2");
                }
                // Mode 3 needs a date. With empty text it shows a toast and returns before
                // setResult, so the screen stays open.
                if (specificTimeOpenCheck.isChecked()) {
                    intent.putExtra("open_opt", "3");
                    if (StringUtil.isEmpty(specificTimeOpenTime.getText().toString())) {
                        toast("请选择开卡时间");
                        return;
                    }
                    intent.putExtra("opencard_time", specificTimeOpenTime.getText().toString());
                }
                // The caller receives RESULT_OK with this Intent. The back button finishes without
                // setting a result, so the caller sees RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Same rule as the other rows; selecting this row does not open the picker, which only
            // a tap on the date text does.
            case R.id.specific_time_open_check_layout:
                if (specificTimeOpenCheck.isChecked()) {
                    specificTimeOpenCheck.setChecked(true);
                    immediatelyOpenCheck.setChecked(false);
                    firstSubscribeOpenCheck.setChecked(false);
                } else {
                    specificTimeOpenCheck.setChecked(true);
                    immediatelyOpenCheck.setChecked(false);
                    firstSubscribeOpenCheck.setChecked(false);
                }
                break;
            case R.id.specific_time_open_time:
                chooseTime();
                break;
            default:
                break;
        }
    }

    /**
     * Positions the picker on the current date text if there is one, otherwise on tomorrow. It
     * then shows a year/month/day picker whose confirmed value replaces the text only when it is
     * not before the current time.
     */
    private void chooseTime() {

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(specificTimeOpenTime.getText().toString())) {
            // Expects the yyyy-MM-dd form the picker writes. The month is reduced by one because
            // Calendar months start at 0. Text in another shape makes parseInt or the array index
            // throw.
            String[] time = specificTimeOpenTime.getText().toString().split("-");
            startDate.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]));
        } else {
            String[] time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
            // Day plus one targets tomorrow. Calendar is lenient by default, so day 31 + 1 = 32
            // rolls over to day 1 of the following month. Hour and minute keep their current
            // values, because set(year, month, day) leaves them alone.
            startDate.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]) + 1);
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String start = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                // A chosen moment earlier than now only shows a toast and keeps the previous text,
                // so the picker never moves the date text into the past.
                if (date.getTime() < System.currentTimeMillis()) {
                    toast("开卡时间需大于今天");
                } else {
                    specificTimeOpenTime.setText(start);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的标签
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // Set after build so the wheels sit on startDate when the picker appears.
        pvTime.setDate(startDate);
        pvTime.show();
    }

    /**
     * Entry point for callers. It passes the current mode code and date so initView can restore
     * them, and the result arrives in the caller's onActivityResult under requestCode.
     */
    public static void startMarketingOpenCardSetting(Activity activity, String openOpt, String opencardTime, int requestCode) {
        Intent intent = new Intent(activity, MarketingOpenCardSettingActivity.class);
        intent.putExtra("open_opt", openOpt);
        intent.putExtra("opencard_time", opencardTime);
        activity.startActivityForResult(intent, requestCode);
    }

}
