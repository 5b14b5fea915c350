/*
 * Lets the user set when a card can be used: either the whole day or up to three custom
 * hour:minute slots, plus the weekdays that apply, and hands the result back to the calling
 * screen. initView fills the checkboxes, the weekday summary and the slot rows from the bean
 * passed in. onViewClicked handles every tap. chooseTime opens an hour-minute wheel for one slot
 * field and checks the picked time against the other end of that slot, using startAfterEnd for
 * start times. The save branch packs a new bean. The three slot rows behave as a packed stack
 * whose visible length is timeCount, so adding, deleting and saving all rely on rows 1 to
 * timeCount being the filled ones.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomBottomPopup;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the view bindings for the three slot rows, plus the weekday state and slot count that
 * every handler reads and changes.
 */
public class AvailableTimeActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.available_whole_time)
    CheckBox availableWholeTime;
    @BindView(R.id.available_custom_time)
    CheckBox availableCustomTime;
    @BindView(R.id.available_custom_child_layout)
    LinearLayout availableCustomChildLayout;
    @BindView(R.id.available_time)
    TextView availableTime;
    @BindView(R.id.available_time_layout)
    RelativeLayout availableTimeLayout;
    @BindView(R.id.available_start_time_one)
    TextView availableStartTimeOne;
    @BindView(R.id.available_end_time_one)
    TextView availableEndTimeOne;
    @BindView(R.id.available_one_layout)
    RelativeLayout availableOneLayout;
    @BindView(R.id.available_one_del)
    ImageView availableOneDel;
    @BindView(R.id.available_start_time_tow)
    TextView availableStartTimeTow;
    @BindView(R.id.available_end_time_tow)
    TextView availableEndTimeTow;
    @BindView(R.id.available_tow_layout)
    RelativeLayout availableTowLayout;
    @BindView(R.id.available_tow_del)
    ImageView availableTowDel;
    @BindView(R.id.available_start_time_three)
    TextView availableStartTimeThree;
    @BindView(R.id.available_end_time_three)
    TextView availableEndTimeThree;
    @BindView(R.id.available_three_layout)
    RelativeLayout availableThreeLayout;
    @BindView(R.id.available_three_del)
    ImageView availableThreeDel;
    @BindView(R.id.available_new_time_layout)
    LinearLayout availableNewTimeLayout;
    @BindView(R.id.right_pic1)
    ImageView rightPic1;
    @BindView(R.id.available_save)
    TextView availableSave;
    /**
     * Bean received from the caller and read only in initView; saving builds a fresh bean instead
     * of changing this one.
     */
    private CardSeniorBean.TdataBean tdataBean;
    //当前控制的布局数量
    private int timeCount = 0;
    /**
     * Number of selected weekdays in weekList, recounted whenever the list is loaded or confirmed;
     * it decides whether the summary shows 请选择, 每天 or a list of day names.
     */
    private int weekCountLimt = 0;
    /**
     * One flag per weekday, in the same order as weeks; an entry that is non-empty and not "0"
     * marks that day as selected. Position i is used as an index into weeks, so the list must hold
     * no more than seven entries.
     */
    private List<String> weekList = new ArrayList<>();
    /**
     * Day labels indexed in the same order as weekList, starting with Monday.
     */
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_available_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is what the toast calls below receive.
        _context = this;
        toolbarGeneralTitle.setText("可用时间");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Null when the caller passes no bean; then every weekday defaults to selected and the
        // slot rows keep the state set in the layout.
        tdataBean = getIntent().getParcelableExtra("seniorBean");
        if (tdataBean != null) {
            if (tdataBean.getWeekss() != null) {
                weekList.addAll(tdataBean.getWeekss());
                StringBuilder weekStr = new StringBuilder();
                for (int i = 0; i < weekList.size(); i++) {
                    // Example: weekss of ["1","0","1","0","0","0","0"] gives a count of 2 and
                    // builds "周一,周三,", and the trailing comma is cut off below.
                    if (!StringUtil.isEmpty(weekList.get(i)) && !"0".equals(weekList.get(i))) {
                        weekCountLimt++;
                        weekStr.append(weeks[i]).append(",");
                    }
                }
                // Zero selected days shows a prompt, all seven shows the every-day label, and any
                // other count shows the comma-joined day names.
                if (weekCountLimt == 0) {
                    availableTime.setText("请选择");
                } else if (weekCountLimt == 7) {
                    availableTime.setText("每天");
                } else {
                    availableTime.setText(weekStr.toString().substring(0, weekStr.toString().length() - 1));
                }
            } else {
                // With no stored weekdays, all seven start out selected.
                for (int i = 0; i < 7; i++) {
                    weekList.add("1");
                }
            }
            // full "2" means custom slots; any other value, null included, falls back to
            // whole-day.
            if ("2".equals(tdataBean.getFull())) {
                availableCustomTime.setChecked(true);
                availableWholeTime.setChecked(false);
                availableCustomChildLayout.setVisibility(View.VISIBLE);
            } else {
                availableCustomTime.setChecked(false);
                availableWholeTime.setChecked(true);
            }
            if (tdataBean.getUsable_start() != null) {
                // timeCount must equal the number of rows shown, so that add, delete and save
                // agree on which rows are live. usable_end is read at the same indexes, so it
                // needs at least as many entries as usable_start.
                timeCount = tdataBean.getUsable_start().size();
                if (tdataBean.getUsable_start().size() > 0) {
                    if (tdataBean.getUsable_start().size() == 1) {
                        availableOneLayout.setVisibility(View.VISIBLE);
                        // Stored times may use a hyphen as the separator. For example "08-30" is
                        // shown as "08:30", which matches the HH:mm text the picker writes and
                        // startAfterEnd parses.
                        if (tdataBean.getUsable_end().get(0).contains("-")) {
                            availableEndTimeOne.setText(tdataBean.getUsable_end().get(0).replace("-", ":"));

                        } else {
                            availableEndTimeOne.setText(tdataBean.getUsable_end().get(0));

                        }
                        if (tdataBean.getUsable_start().get(0).contains("-")) {
                            availableStartTimeOne.setText(tdataBean.getUsable_start().get(0).replace("-", ":"));

                        } else {
                            availableStartTimeOne.setText(tdataBean.getUsable_start().get(0));

                        }
                    } else if (tdataBean.getUsable_start().size() == 2) {
                        availableOneLayout.setVisibility(View.VISIBLE);
                        if (tdataBean.getUsable_end().get(0).contains("-")) {
                            availableEndTimeOne.setText(tdataBean.getUsable_end().get(0).replace("-", ":"));

                        } else {
                            availableEndTimeOne.setText(tdataBean.getUsable_end().get(0));

                        }
                        if (tdataBean.getUsable_start().get(0).contains("-")) {
                            availableStartTimeOne.setText(tdataBean.getUsable_start().get(0).replace("-", ":"));

                        } else {
                            availableStartTimeOne.setText(tdataBean.getUsable_start().get(0));

                        }
                        availableTowLayout.setVisibility(View.VISIBLE);
                        if (tdataBean.getUsable_end().get(1).contains("-")) {
                            availableEndTimeTow.setText(tdataBean.getUsable_end().get(1).replace("-", ":"));

                        } else {
                            availableEndTimeTow.setText(tdataBean.getUsable_end().get(1));

                        }
                        if (tdataBean.getUsable_start().get(1).contains("-")) {
                            availableStartTimeTow.setText(tdataBean.getUsable_start().get(1).replace("-", ":"));

                        } else {
                            availableStartTimeTow.setText(tdataBean.getUsable_start().get(1));

                        }
                    } else if (tdataBean.getUsable_start().size() == 3) {
                        availableOneLayout.setVisibility(View.VISIBLE);
                        if (tdataBean.getUsable_end().get(0).contains("-")) {
                            availableEndTimeOne.setText(tdataBean.getUsable_end().get(0).replace("-", ":"));

                        } else {
                            availableEndTimeOne.setText(tdataBean.getUsable_end().get(0));

                        }
                        if (tdataBean.getUsable_start().get(0).contains("-")) {
                            availableStartTimeOne.setText(tdataBean.getUsable_start().get(0).replace("-", ":"));

                        } else {
                            availableStartTimeOne.setText(tdataBean.getUsable_start().get(0));

                        }
                        availableTowLayout.setVisibility(View.VISIBLE);
                        if (tdataBean.getUsable_end().get(1).contains("-")) {
                            availableEndTimeTow.setText(tdataBean.getUsable_end().get(1).replace("-", ":"));

                        } else {
                            availableEndTimeTow.setText(tdataBean.getUsable_end().get(1));

                        }
                        if (tdataBean.getUsable_start().get(1).contains("-")) {
                            availableStartTimeTow.setText(tdataBean.getUsable_start().get(1).replace("-", ":"));

                        } else {
                            availableStartTimeTow.setText(tdataBean.getUsable_start().get(1));

                        }
                        availableThreeLayout.setVisibility(View.VISIBLE);
                        if (tdataBean.getUsable_end().get(2).contains("-")) {
                            availableEndTimeThree.setText(tdataBean.getUsable_end().get(2).replace("-", ":"));

                        } else {
                            availableEndTimeThree.setText(tdataBean.getUsable_end().get(2));

                        }
                        if (tdataBean.getUsable_start().get(2).contains("-")) {
                            availableStartTimeThree.setText(tdataBean.getUsable_start().get(2).replace("-", ":"));

                        } else {
                            availableStartTimeThree.setText(tdataBean.getUsable_start().get(2));

                        }
                    }
                }
            }
        } else {
            // No bean at all: the same default applies, with every weekday selected.
            for (int i = 0; i < 7; i++) {
                weekList.add("1");
            }
        }

    }


    /**
     * A single handler for every tappable view. Slot fields go through chooseTime. Deleting a row
     * shifts the later rows up so the filled rows stay packed from row 1. Save returns the
     * assembled bean.
     */
    @OnClick({R.id.toolbar_general_back, R.id.available_whole_time, R.id.available_custom_time, R.id.available_time_layout,
            R.id.available_start_time_one, R.id.available_end_time_one, R.id.available_one_del, R.id.available_start_time_tow,
            R.id.available_end_time_tow, R.id.available_tow_del, R.id.available_start_time_three, R.id.available_end_time_three,
            R.id.available_three_del, R.id.available_new_time_layout, R.id.available_save, R.id.available_custom_child_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.available_whole_time://全天时间
                availableWholeTime.setChecked(true);
                availableCustomTime.setChecked(false);
                // Hiding the custom rows neither clears them nor resets timeCount; save simply
                // ignores them while whole-day is checked.
                availableCustomChildLayout.setVisibility(View.GONE);
                break;
            case R.id.available_custom_time://自定义时间
                availableWholeTime.setChecked(false);
                availableCustomTime.setChecked(true);
                availableCustomChildLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.available_time_layout://可用星期
                // The popup receives weekList itself so it can show the current selection. On
                // confirm, the list is replaced with the popup's result, and the count and summary
                // are rebuilt the same way as in initView.
                CustomBottomPopup bottomPopup = new CustomBottomPopup(this, weekList);
                bottomPopup.setWeekConfirmListener(new CustomBottomPopup.weekConfirmListener() {
                    @Override
                    public void weekConfirm(List<String> weeks) {
                        // Reset before recounting; otherwise the count would keep growing across
                        // confirmations.
                        weekCountLimt = 0;
                        weekList.clear();
                        weekList.addAll(weeks);
                        StringBuilder weekStr = new StringBuilder();
                        for (int i = 0; i < weekList.size(); i++) {
                            if (!StringUtil.isEmpty(weekList.get(i)) && !"0".equals(weekList.get(i))) {
                                weekCountLimt++;
                                weekStr.append(AvailableTimeActivity.this.weeks[i]).append(",");
                            }
                        }
                        if (weekCountLimt == 0) {
                            availableTime.setText("请选择");
                        } else if (weekCountLimt == 7) {
                            availableTime.setText("每天");
                        } else {
                            availableTime.setText(weekStr.toString().substring(0, weekStr.toString().length() - 1));
                        }
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(bottomPopup)
                        .show();
                break;
            case R.id.available_start_time_one://时间段1的开始时间
                chooseTime(availableStartTimeOne, 1, 1);
                break;
            case R.id.available_end_time_one://时间段1的结束时间
                chooseTime(availableEndTimeOne, 1, 2);
                break;
            case R.id.available_one_del://删除时间段1
                //只有时间段2
                timeCount--;
                if (timeCount == 2) {
                    availableEndTimeOne.setText(availableEndTimeTow.getText().toString());
                    availableStartTimeOne.setText(availableStartTimeTow.getText().toString());
                    availableEndTimeTow.setText(availableEndTimeThree.getText().toString());
                    availableStartTimeTow.setText(availableStartTimeThree.getText().toString());
                    availableEndTimeThree.setText("结束时间");
                    availableStartTimeThree.setText("开始时间");
                    availableThreeLayout.setVisibility(View.GONE);
                } else if (timeCount == 1) {//只有时间段1
                    availableEndTimeOne.setText(availableEndTimeTow.getText().toString());
                    availableStartTimeOne.setText(availableStartTimeTow.getText().toString());
                    availableEndTimeTow.setText("结束时间");
                    availableStartTimeTow.setText("开始时间");
                    availableTowLayout.setVisibility(View.GONE);
                } else {//全部没有
                    // No rows remain, so row 1 is hidden and its placeholders are restored, ready
                    // for the next add.
                    availableOneLayout.setVisibility(View.GONE);
                    availableEndTimeOne.setText("结束时间");
                    availableStartTimeOne.setText("开始时间");
                }
                break;

            case R.id.available_start_time_tow://时间段2的开始时间
                chooseTime(availableStartTimeTow, 2, 1);

                break;
            case R.id.available_end_time_tow://时间段2的结束时间
                chooseTime(availableEndTimeTow, 2, 2);

                break;
            case R.id.available_tow_del://删除时间段2
                // Only rows after row 2 need to shift. With two rows left, row 3 moves up into row
                // 2; otherwise row 2 was the last row and is just cleared and hidden.
                timeCount--;
                if (timeCount == 2) {
                    availableThreeLayout.setVisibility(View.GONE);
                    availableEndTimeTow.setText(availableEndTimeThree.getText().toString());
                    availableStartTimeTow.setText(availableStartTimeThree.getText().toString());
                    availableEndTimeThree.setText("结束时间");
                    availableStartTimeThree.setText("开始时间");
                } else {
                    availableTowLayout.setVisibility(View.GONE);
                    availableEndTimeTow.setText("结束时间");
                    availableStartTimeTow.setText("开始时间");
                }
                break;

            case R.id.available_start_time_three://时间段3的开始时间
                chooseTime(availableStartTimeThree, 3, 1);

                break;
            case R.id.available_end_time_three://时间段3的结束时间
                chooseTime(availableEndTimeThree, 3, 2);

                break;
            case R.id.available_three_del://删除时间段3
                // Row 3 is always the last row, so nothing shifts.
                timeCount--;
                availableThreeLayout.setVisibility(View.GONE);
                availableEndTimeThree.setText("结束时间");
                availableStartTimeThree.setText("开始时间");
                break;
            case R.id.available_new_time_layout://增加时间段
                // Capped at three. A fourth tap shows the limit toast and leaves all three rows
                // visible. Rows are shown from the top down, so the visible rows are always 1 to
                // timeCount.
                timeCount++;
                if (timeCount > 3) {
                    timeCount = 3;
                    ToastUtil.showLong(_context, "最多增加3个时间段");
                }
                if (timeCount == 1) {
                    availableOneLayout.setVisibility(View.VISIBLE);
                    availableTowLayout.setVisibility(View.GONE);
                    availableThreeLayout.setVisibility(View.GONE);
                } else if (timeCount == 2) {
                    availableOneLayout.setVisibility(View.VISIBLE);
                    availableTowLayout.setVisibility(View.VISIBLE);
                    availableThreeLayout.setVisibility(View.GONE);
                } else {
                    availableThreeLayout.setVisibility(View.VISIBLE);
                    availableTowLayout.setVisibility(View.VISIBLE);
                    availableOneLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.available_save://保存
                Intent intent = new Intent();
                // A fresh bean rather than the one received, so only full, the slot lists in
                // custom mode, and weekss are sent back.
                CardSeniorBean.TdataBean tdataBean = new CardSeniorBean.TdataBean();
                if (availableWholeTime.isChecked()) {
                    // Whole-day mode sends no slot lists.
                    tdataBean.setFull("1");
                } else {
                    tdataBean.setFull("2");
                    List<String> startList = new ArrayList<>();
                    List<String> endList = new ArrayList<>();
                    // Collects exactly the first timeCount rows, which matches the packed layout
                    // kept by add and delete.
                    if (timeCount >= 3) {
                        startList.add(availableStartTimeOne.getText().toString());
                        startList.add(availableStartTimeTow.getText().toString());
                        startList.add(availableStartTimeThree.getText().toString());
                        endList.add(availableEndTimeOne.getText().toString());
                        endList.add(availableEndTimeTow.getText().toString());
                        endList.add(availableEndTimeThree.getText().toString());
                    } else if (timeCount == 2) {
                        startList.add(availableStartTimeOne.getText().toString());
                        startList.add(availableStartTimeTow.getText().toString());
                        endList.add(availableEndTimeOne.getText().toString());
                        endList.add(availableEndTimeTow.getText().toString());
                    } else if (timeCount == 1) {
                        startList.add(availableStartTimeOne.getText().toString());
                        endList.add(availableEndTimeOne.getText().toString());
                    }
                    // Any collected row still showing a placeholder or empty text blocks saving,
                    // for example a row that was added but never given an end time.
                    if (startList.contains("开始时间") || endList.contains("结束时间") || startList.contains("") || endList.contains("")) {
                        ToastUtil.showLong(_context, "请选择开始时间和结束时间");
                        return;
                    }
                    // Custom mode with timeCount 0 leaves both lists empty, and saving is refused
                    // with a prompt to add a slot.
                    if (startList.size() <= 0 && endList.size() <= 0) {
                        ToastUtil.showLong(_context, "请添加时段时间");
                        return;
                    } else {
                        tdataBean.setUsable_start(startList);
                        tdataBean.setUsable_end(endList);
                    }
                }
                // Weekdays are sent in both modes, exactly as currently held in weekList.
                tdataBean.setWeekss(weekList);
                // The caller reads this bean under the key "available", together with RESULT_OK.
                intent.putExtra("available", tdataBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 选择显示时间
     *
     * @param textView 显示时间的控件
     * @param type     1=第一个时段，2=第二个时段，3=第三个时段
     * @param state    状态1=开始时间，2=结束时间
     */
    private void chooseTime(TextView textView, int type, int state) {
        // The listener runs only when the user confirms a time. Every failed check returns before
        // the text is set, so the field keeps its previous value.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // HH:mm is both what the field displays and what the comparisons parse back.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                switch (type) {
                    case 1://第一个时段
                        if (state == 2) {//结束时间
                            // An end time needs a start time first; the placeholder text is how an
                            // unset start is detected.
                            if (availableStartTimeOne.getText().toString().equals("开始时间")) {
                                ToastUtil.showLong(_context, "请选择开始时间");
                                return;
                            }
                            // The start text is joined to today's date to get milliseconds, so the
                            // check only works if the picked Date also falls on today. Equal times
                            // pass: an end of 09:00 after a 09:00 start is accepted, while 08:30
                            // after a 09:00 start is rejected.
                            long minTime = DateUitl.formatMilliseconds(DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                                    + " " + availableStartTimeOne.getText().toString(), "yyyy-MM-dd HH:mm");
                            if (date.getTime() < minTime) {
                                ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                                return;
                            }
                        } else if (startAfterEnd(sdf.format(date), availableEndTimeOne)) {
                            ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                            return;
                        }

                        break;
                    // Same checks as the first slot, made against the second slot's start and end
                    // fields.
                    case 2://第二个时段
                        if (state == 2) {//结束时间
                            if (availableStartTimeTow.getText().toString().equals("开始时间")) {
                                ToastUtil.showLong(_context, "请选择开始时间");
                                return;
                            }
                            long minTime = DateUitl.formatMilliseconds(DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                                    + " " + availableStartTimeTow.getText().toString(), "yyyy-MM-dd HH:mm");
                            if (date.getTime() < minTime) {
                                ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                                return;
                            }
                        } else if (startAfterEnd(sdf.format(date), availableEndTimeTow)) {
                            ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                            return;
                        }

                        break;
                    // Same checks again, made against the third slot's fields.
                    case 3://第三个时段
                        if (state == 2) {//结束时间
                            if (availableStartTimeThree.getText().toString().equals("开始时间")) {
                                ToastUtil.showLong(_context, "请选择开始时间");
                                return;
                            }
                            long minTime = DateUitl.formatMilliseconds(DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                                    + " " + availableStartTimeThree.getText().toString(), "yyyy-MM-dd HH:mm");
                            if (date.getTime() < minTime) {
                                ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                                return;
                            }
                        } else if (startAfterEnd(sdf.format(date), availableEndTimeThree)) {
                            ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                            return;
                        }

                        break;
                }
                // Reached only when every check for the chosen slot has passed.
                textView.setText(sdf.format(date));

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})//只显示时和分
                .setLabel("年", "月", "日", "时", "分", "")
                .setTextXOffset(0, 0, 0, 0,
                        0, 0)//设置X轴倾斜角度[ -90 , 90°]
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)//设置间距倍数,但是只能在1.2-2.0f之间
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中

                .build();
        Calendar instance = Calendar.getInstance();
        // The wheel opens at the current moment rather than at the field's existing value, which
        // also gives the picked Date today's day, as the end-time check above needs.
        pvTime.setDate(instance);


        // Nothing changes until the user confirms in the picker; cancelling leaves the field as it
        // was.
        pvTime.show();
    }

    /**
     * Tells whether a start time in HH:mm falls after the end shown in endView, comparing both as
     * milliseconds on today's date. An unset end (empty or placeholder) counts as not after, so a
     * start can be picked before any end exists. Example: start "10:00" with end "09:30" returns
     * true, and equal times return false.
     */
    private boolean startAfterEnd(String start, TextView endView) {
        if (StringUtil.isEmpty(endView.getText()) || endView.getText().toString().equals("结束时间")) {
            return false;
        }
        // Both times share one date string, so only hour and minute decide the result.
        String today = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        long startTime = DateUitl.formatMilliseconds(today + " " + start, "yyyy-MM-dd HH:mm");
        long endTime = DateUitl.formatMilliseconds(today + " " + endView.getText().toString(), "yyyy-MM-dd HH:mm");
        return startTime > endTime;
    }


}
