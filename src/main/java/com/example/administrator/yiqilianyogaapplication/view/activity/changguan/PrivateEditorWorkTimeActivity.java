/*
 * Edits a private coach's weekly schedule. Each day has a working flag, a work start and end, and
 * a lunch and a dinner window. There are also up to three leave slots, each applying one start–end
 * pair to a chosen set of weekdays. The form is filled from a sticky EventMessage with code 1032
 * carrying a PrivateWorkTimeBean, then edited through one shared hour-and-minute picker
 * (chooseTime) and a weekday popup per leave slot. Today's lunch and dinner are mirrored between a
 * summary row and that day's own row. Saving checks each shown leave slot, posts everything as
 * Monday-to-Sunday JSON arrays, and closes on code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateWorkTimeBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.CustomBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PrivateEditorWorkTimeActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * Monday's row. The check box becomes "1" or "0" at index 0 of weeks on save. The six
     * TextViews hold "HH:mm" strings that chooseTime splits on ':' and setWorkTime joins as
     * "start-end". Tuesday to Sunday below follow the same layout, at indexes 1 to 6.
     */
    @BindView(R.id.editor_monday_work_time_check)
    CheckBox editorMondayWorkTimeCheck;
    @BindView(R.id.editor_monday_work_start_time)
    TextView editorMondayWorkStartTime;
    @BindView(R.id.editor_monday_work_end_time)
    TextView editorMondayWorkEndTime;
    @BindView(R.id.editor_monday_lunch_start_time)
    TextView editorMondayLunchStartTime;
    @BindView(R.id.editor_monday_lunch_end_time)
    TextView editorMondayLunchEndTime;
    @BindView(R.id.editor_monday_dinner_start_time)
    TextView editorMondayDinnerStartTime;
    @BindView(R.id.editor_monday_dinner_end_time)
    TextView editorMondayDinnerEndTime;
    @BindView(R.id.editor_tuesday_work_time_check)
    CheckBox editorTuesdayWorkTimeCheck;
    @BindView(R.id.editor_tuesday_work_start_time)
    TextView editorTuesdayWorkStartTime;
    @BindView(R.id.editor_tuesday_work_end_time)
    TextView editorTuesdayWorkEndTime;
    @BindView(R.id.editor_tuesday_lunch_start_time)
    TextView editorTuesdayLunchStartTime;
    @BindView(R.id.editor_tuesday_lunch_end_time)
    TextView editorTuesdayLunchEndTime;
    @BindView(R.id.editor_tuesday_dinner_start_time)
    TextView editorTuesdayDinnerStartTime;
    @BindView(R.id.editor_tuesday_dinner_end_time)
    TextView editorTuesdayDinnerEndTime;
    @BindView(R.id.editor_wednesday_work_time_check)
    CheckBox editorWednesdayWorkTimeCheck;
    @BindView(R.id.editor_wednesday_work_start_time)
    TextView editorWednesdayWorkStartTime;
    @BindView(R.id.editor_wednesday_work_end_time)
    TextView editorWednesdayWorkEndTime;
    @BindView(R.id.editor_wednesday_lunch_start_time)
    TextView editorWednesdayLunchStartTime;
    @BindView(R.id.editor_wednesday_lunch_end_time)
    TextView editorWednesdayLunchEndTime;
    @BindView(R.id.editor_wednesday_dinner_start_time)
    TextView editorWednesdayDinnerStartTime;
    @BindView(R.id.editor_wednesday_dinner_end_time)
    TextView editorWednesdayDinnerEndTime;
    @BindView(R.id.editor_thursday_work_time_check)
    CheckBox editorThursdayWorkTimeCheck;
    @BindView(R.id.editor_thursday_work_start_time)
    TextView editorThursdayWorkStartTime;
    @BindView(R.id.editor_thursday_work_end_time)
    TextView editorThursdayWorkEndTime;
    @BindView(R.id.editor_thursday_lunch_start_time)
    TextView editorThursdayLunchStartTime;
    @BindView(R.id.editor_thursday_lunch_end_time)
    TextView editorThursdayLunchEndTime;
    @BindView(R.id.editor_thursday_dinner_start_time)
    TextView editorThursdayDinnerStartTime;
    @BindView(R.id.editor_thursday_dinner_end_time)
    TextView editorThursdayDinnerEndTime;
    @BindView(R.id.editor_friday_work_time_check)
    CheckBox editorFridayWorkTimeCheck;
    @BindView(R.id.editor_friday_work_start_time)
    TextView editorFridayWorkStartTime;
    @BindView(R.id.editor_friday_work_end_time)
    TextView editorFridayWorkEndTime;
    @BindView(R.id.editor_friday_lunch_start_time)
    TextView editorFridayLunchStartTime;
    @BindView(R.id.editor_friday_lunch_end_time)
    TextView editorFridayLunchEndTime;
    @BindView(R.id.editor_friday_dinner_start_time)
    TextView editorFridayDinnerStartTime;
    @BindView(R.id.editor_friday_dinner_end_time)
    TextView editorFridayDinnerEndTime;
    /**
     * Saturday's check box id has no "work" part, unlike the other days, but it plays the same
     * role and feeds index 5 of the weeks array.
     */
    @BindView(R.id.editor_saturday_time_check)
    CheckBox editorSaturdayTimeCheck;
    @BindView(R.id.editor_saturday_work_start_time)
    TextView editorSaturdayWorkStartTime;
    @BindView(R.id.editor_saturday_work_end_time)
    TextView editorSaturdayWorkEndTime;
    @BindView(R.id.editor_saturday_lunch_start_time)
    TextView editorSaturdayLunchStartTime;
    @BindView(R.id.editor_saturday_lunch_end_time)
    TextView editorSaturdayLunchEndTime;
    @BindView(R.id.editor_saturday_dinner_start_time)
    TextView editorSaturdayDinnerStartTime;
    @BindView(R.id.editor_saturday_dinner_end_time)
    TextView editorSaturdayDinnerEndTime;
    @BindView(R.id.editor_sunday_work_time_check)
    CheckBox editorSundayWorkTimeCheck;
    @BindView(R.id.editor_sunday_work_start_time)
    TextView editorSundayWorkStartTime;
    @BindView(R.id.editor_sunday_work_end_time)
    TextView editorSundayWorkEndTime;
    @BindView(R.id.editor_sunday_lunch_start_time)
    TextView editorSundayLunchStartTime;
    @BindView(R.id.editor_sunday_lunch_end_time)
    TextView editorSundayLunchEndTime;
    @BindView(R.id.editor_sunday_dinner_start_time)
    TextView editorSundayDinnerStartTime;
    @BindView(R.id.editor_sunday_dinner_end_time)
    TextView editorSundayDinnerEndTime;
    /**
     * First of three leave slots. Each has a delete icon, a day label that opens the weekday
     * popup, a start and an end text, and a layout that is shown or hidden as slots are added and
     * removed. Delete restores the texts to the placeholders "请选择日期", "开始时间" and "结束时间". Save and
     * chooseTime detect an unfilled field by an exact string match against those same
     * placeholders.
     */
    @BindView(R.id.editor_work_leave_first_del)
    ImageView editorWorkLeaveFirstDel;
    @BindView(R.id.editor_leave_first_time)
    TextView editorLeaveFirstTime;
    @BindView(R.id.editor_leave_first_start_time)
    TextView editorLeaveFirstStartTime;
    @BindView(R.id.editor_leave_first_end_time)
    TextView editorLeaveFirstEndTime;
    @BindView(R.id.editor_leave_first_layout)
    RelativeLayout editorLeaveFirstLayout;
    @BindView(R.id.editor_work_leave_second_del)
    ImageView editorWorkLeaveSecondDel;
    @BindView(R.id.editor_leave_second_time)
    TextView editorLeaveSecondTime;
    @BindView(R.id.editor_leave_second_start_time)
    TextView editorLeaveSecondStartTime;
    @BindView(R.id.editor_leave_second_end_time)
    TextView editorLeaveSecondEndTime;
    @BindView(R.id.editor_leave_second_layout)
    RelativeLayout editorLeaveSecondLayout;
    @BindView(R.id.editor_work_leave_third_del)
    ImageView editorWorkLeaveThirdDel;
    @BindView(R.id.editor_leave_third_time)
    TextView editorLeaveThirdTime;
    @BindView(R.id.editor_leave_third_start_time)
    TextView editorLeaveThirdStartTime;
    @BindView(R.id.editor_leave_third_end_time)
    TextView editorLeaveThirdEndTime;
    @BindView(R.id.editor_leave_third_layout)
    RelativeLayout editorLeaveThirdLayout;
    @BindView(R.id.editor_work_time_save)
    TextView editorWorkTimeSave;
    /**
     * Scrolled when a leave slot is added, so the newly shown slot near the bottom of the form
     * comes into view.
     */
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    /**
     * Tapping this text toggles lunchDetailLayout, which holds the summary lunch row.
     * isLunchDetail remembers the current state.
     */
    @BindView(R.id.lunch_detail)
    TextView lunchDetail;
    /**
     * Tapping this text toggles dinnerDetailLayout, which holds the summary dinner row.
     * isDinnerDetail remembers the current state.
     */
    @BindView(R.id.dinner_detail)
    TextView dinnerDetail;
    @BindView(R.id.dinner_detail_layout)
    LinearLayout dinnerDetailLayout;
    @BindView(R.id.editor_work_add_rest_layout)
    LinearLayout editorWorkAddRestLayout;
    @BindView(R.id.editor_work_add_rest)
    TextView editorWorkAddRest;
    /**
     * Summary lunch and dinner row for the current weekday only. chooseTime copies a pick made
     * here into today's own day row. A pick on today's day row is copied here, so both rows stay
     * equal.
     */
    @BindView(R.id.editor_lunch_work_start_time)
    TextView editorLunchWorkStartTime;
    @BindView(R.id.editor_lunch_work_end_time)
    TextView editorLunchWorkEndTime;
    @BindView(R.id.editor_dinner_start_time)
    TextView editorDinnerStartTime;
    @BindView(R.id.editor_dinner_end_time)
    TextView editorDinnerEndTime;
    @BindView(R.id.lunch_detail_layout)
    LinearLayout lunchDetailLayout;

    /**
     * Visibility state for the two meal detail toggles. Each starts false, so the matching layout
     * is treated as hidden until its first tap.
     */
    private boolean isLunchDetail = false;
    private boolean isDinnerDetail = false;
    /**
     * Number of leave slots in use, from 0 to 3. It is raised by the add button and by onEvent for
     * each leave array the server sent, and lowered on delete. Save validates and serializes only
     * this many slots. Add and delete keep the shown slots as the first isLeaveCount ones.
     */
    private int isLeaveCount = 0;
    private int[] firstLeave = {0, 0, 0, 0, 0, 0, 0};
    private int[] secondLeave = {0, 0, 0, 0, 0, 0, 0};
    private int[] thirdLeave = {0, 0, 0, 0, 0, 0, 0};
    private String coach_id;
    /**
     * Per-slot weekday selections, one "1" or "0" per day in Monday-to-Sunday order. Each list is
     * passed to CustomBottomPopup as the current choice and replaced by the popup's result.
     * setWorkTime turns every "1" into that slot's "start-end" string and every other entry into
     * "".
     */
    private List<String> firstLeaveList = new ArrayList<>();
    private List<String> secondLeaveList = new ArrayList<>();
    private List<String> thirdLeaveList = new ArrayList<>();
    /**
     * Which leave slot (1 to 3) was last opened for day selection, or last filled by onEvent.
     */
    private int leaveTypeCount = 0;
    private String weekCount = "";
    private CustomBottomPopup customBottomPopup;
    /**
     * Day labels in Monday-to-Sunday order. The index matches the server's lists and the leave
     * selection lists, so weeks[i] names position i. This ordering differs from
     * DateUitl.getNowWeek(), where the switches below treat 0 as Sunday.
     */
    private String[] weeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_editor_work_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering with EventBus can hand an already posted sticky event straight to onEvent,
        // which writes into the bound views. coach_id comes from the launching intent and is sent
        // back unchanged as pdata.coach_id.
        _context = PrivateEditorWorkTimeActivity.this;
        toolbarGeneralTitle.setText("编辑作息时间");
        toolbarGeneralMenu.setVisibility(View.GONE);
        EventBusUtils.register(this);
        coach_id = getIntent().getStringExtra("coach_id");

    }

    @OnClick({R.id.toolbar_general_back, R.id.lunch_detail,
            R.id.dinner_detail, R.id.editor_work_add_rest_layout, R.id.editor_monday_work_start_time,
            R.id.editor_monday_work_end_time, R.id.editor_monday_lunch_start_time,
            R.id.editor_monday_lunch_end_time, R.id.editor_monday_dinner_start_time,
            R.id.editor_monday_dinner_end_time, R.id.editor_tuesday_work_start_time,
            R.id.editor_tuesday_work_end_time, R.id.editor_tuesday_lunch_start_time,
            R.id.editor_tuesday_lunch_end_time, R.id.editor_tuesday_dinner_start_time,
            R.id.editor_tuesday_dinner_end_time, R.id.editor_wednesday_work_start_time,
            R.id.editor_wednesday_work_end_time, R.id.editor_wednesday_lunch_start_time,
            R.id.editor_wednesday_lunch_end_time, R.id.editor_wednesday_dinner_start_time,
            R.id.editor_wednesday_dinner_end_time, R.id.editor_thursday_work_start_time,
            R.id.editor_thursday_work_end_time, R.id.editor_thursday_lunch_start_time,
            R.id.editor_thursday_lunch_end_time, R.id.editor_thursday_dinner_start_time,
            R.id.editor_thursday_dinner_end_time, R.id.editor_friday_work_start_time,
            R.id.editor_friday_work_end_time,
            R.id.editor_friday_lunch_start_time, R.id.editor_friday_lunch_end_time,
            R.id.editor_friday_dinner_start_time, R.id.editor_friday_dinner_end_time,
            R.id.editor_saturday_work_start_time, R.id.editor_saturday_work_end_time,
            R.id.editor_saturday_lunch_start_time, R.id.editor_saturday_lunch_end_time,
            R.id.editor_saturday_dinner_start_time, R.id.editor_saturday_dinner_end_time,
            R.id.editor_sunday_work_start_time, R.id.editor_sunday_work_end_time,
            R.id.editor_sunday_lunch_start_time, R.id.editor_sunday_lunch_end_time,
            R.id.editor_sunday_dinner_start_time, R.id.editor_sunday_dinner_end_time,
            R.id.editor_work_time_save, R.id.editor_leave_first_time, R.id.editor_leave_first_start_time,
            R.id.editor_leave_first_end_time, R.id.editor_leave_second_time,
            R.id.editor_leave_second_start_time, R.id.editor_leave_second_end_time,
            R.id.editor_leave_third_time, R.id.editor_leave_third_start_time,
            R.id.editor_leave_third_end_time, R.id.editor_work_leave_first_del,
            R.id.editor_work_leave_second_del, R.id.editor_work_leave_third_del, R.id.editor_lunch_work_start_time,
            R.id.editor_lunch_work_end_time, R.id.editor_dinner_start_time,
            R.id.editor_dinner_end_time
    })
    public void onViewClicked(View view) {

        // Every id listed in @OnClick arrives here. chooseTime's arguments are (start view, end
        // view, type, isMeal, week). type is 1 or 2 for a start or end on rows that already hold a
        // time, and 3 or 4 for leave slots that may still hold placeholders. isMeal 1 to 4 marks a
        // lunch start, lunch end, dinner start or dinner end, and 0 marks none. week is the row's
        // day number, compared with today's number.
        switch (view.getId()) {

            case R.id.editor_lunch_work_start_time:
                // The summary rows pass DateUitl.getNowWeek() as their week, so the comparison in
                // the picker callback holds on the same day. Each pick is then written here and
                // also into today's own lunch or dinner row.
                chooseTime(editorLunchWorkStartTime, editorLunchWorkEndTime, 1,1
                        , DateUitl.getNowWeek());

                break;
            case R.id.editor_lunch_work_end_time:
                chooseTime(editorLunchWorkStartTime, editorLunchWorkEndTime, 2,2
                        , DateUitl.getNowWeek());
                break;
            case R.id.editor_dinner_start_time:
                chooseTime(editorDinnerStartTime, editorDinnerEndTime, 1,3
                        , DateUitl.getNowWeek());

                break;
            case R.id.editor_dinner_end_time:
                chooseTime(editorDinnerStartTime, editorDinnerEndTime, 2,4
                        , DateUitl.getNowWeek());
                break;
            case R.id.toolbar_general_back:
                finish();
                break;

            //添加休息
            case R.id.editor_work_add_rest_layout:
                // Adds one slot per tap, up to three. A fourth tap is clamped back to 3 and shows
                // a toast, then falls through to the same visibility code, so all three layouts
                // remain shown.
                isLeaveCount++;
                if (isLeaveCount > 3) {
                    isLeaveCount = 3;
                    ToastUtil.showLong(_context, "最多增加3个休息时间段");
                }
                // Shows exactly the first isLeaveCount layouts. For example, a count of 2 makes
                // slots one and two visible and hides slot three.
                if (isLeaveCount == 1) {
                    editorLeaveFirstLayout.setVisibility(View.VISIBLE);
                    editorLeaveThirdLayout.setVisibility(View.GONE);
                    editorLeaveSecondLayout.setVisibility(View.GONE);
                } else if (isLeaveCount == 2) {
                    editorLeaveFirstLayout.setVisibility(View.VISIBLE);
                    editorLeaveSecondLayout.setVisibility(View.VISIBLE);
                    editorLeaveThirdLayout.setVisibility(View.GONE);
                } else {
                    editorLeaveFirstLayout.setVisibility(View.VISIBLE);
                    editorLeaveSecondLayout.setVisibility(View.VISIBLE);
                    editorLeaveThirdLayout.setVisibility(View.VISIBLE);
                }
                // smoothScrollTo takes an absolute y. Passing the scroll view's own height moves
                // the content down by one screen, toward the slot area at the end of the form.
                nestedScroll.smoothScrollTo(0, nestedScroll.getHeight());
                break;
            //编辑作息时间保存
            case R.id.editor_work_time_save:
                // Only the first isLeaveCount slots are checked, field by field in display order.
                // The first field still showing its placeholder aborts the save with a toast that
                // repeats the placeholder text, and setWorkTime is not reached. The three blocks
                // are exclusive because isLeaveCount holds one value.
                if (isLeaveCount == 1) {
                    if (editorLeaveFirstTime.getText().equals("请选择日期")) {
                        ToastUtil.showLong(_context, "请选择日期");
                        return;
                    }

                    if (editorLeaveFirstStartTime.getText().equals("开始时间")) {
                        ToastUtil.showLong(_context, "开始时间");
                        return;
                    }

                    if (editorLeaveFirstEndTime.getText().equals("结束时间")) {
                        ToastUtil.showLong(_context, "结束时间");
                        return;
                    }
                }
                if (isLeaveCount == 2) {
                    if (editorLeaveFirstTime.getText().equals("请选择日期")) {
                        ToastUtil.showLong(_context, "请选择日期");
                        return;
                    }

                    if (editorLeaveFirstStartTime.getText().equals("开始时间")) {
                        ToastUtil.showLong(_context, "开始时间");
                        return;
                    }

                    if (editorLeaveFirstEndTime.getText().equals("结束时间")) {
                        ToastUtil.showLong(_context, "结束时间");
                        return;
                    }

                    if (editorLeaveSecondTime.getText().equals("请选择日期")) {
                        ToastUtil.showLong(_context, "请选择日期");
                        return;
                    }

                    if (editorLeaveSecondStartTime.getText().equals("开始时间")) {
                        ToastUtil.showLong(_context, "开始时间");
                        return;
                    }

                    if (editorLeaveSecondEndTime.getText().equals("结束时间")) {
                        ToastUtil.showLong(_context, "结束时间");
                        return;
                    }
                }
                if (isLeaveCount == 3) {
                    if (editorLeaveFirstTime.getText().equals("请选择日期")) {
                        ToastUtil.showLong(_context, "请选择日期");
                        return;
                    }

                    if (editorLeaveFirstStartTime.getText().equals("开始时间")) {
                        ToastUtil.showLong(_context, "开始时间");
                        return;
                    }

                    if (editorLeaveFirstEndTime.getText().equals("结束时间")) {
                        ToastUtil.showLong(_context, "结束时间");
                        return;
                    }

                    if (editorLeaveSecondTime.getText().equals("请选择日期")) {
                        ToastUtil.showLong(_context, "请选择日期");
                        return;
                    }

                    if (editorLeaveSecondStartTime.getText().equals("开始时间")) {
                        ToastUtil.showLong(_context, "开始时间");
                        return;
                    }

                    if (editorLeaveSecondEndTime.getText().equals("结束时间")) {
                        ToastUtil.showLong(_context, "结束时间");
                        return;
                    }

                    if (editorLeaveThirdTime.getText().equals("请选择日期")) {
                        ToastUtil.showLong(_context, "请选择日期");
                        return;
                    }

                    if (editorLeaveThirdStartTime.getText().equals("开始时间")) {
                        ToastUtil.showLong(_context, "开始时间");
                        return;
                    }

                    if (editorLeaveThirdEndTime.getText().equals("结束时间")) {
                        ToastUtil.showLong(_context, "结束时间");
                        return;
                    }
                }
                // Reached only when every shown leave slot has a day set, a start and an end.
                // Work, lunch and dinner rows are sent as displayed, without any check here.
                setWorkTime();

                break;
            //午饭时间
            case R.id.lunch_detail:
                // Each tap flips isLunchDetail and shows or hides the summary lunch row to match.
                if (isLunchDetail) {
                    isLunchDetail = false;
                    lunchDetailLayout.setVisibility(View.GONE);
                } else {
                    isLunchDetail = true;
                    lunchDetailLayout.setVisibility(View.VISIBLE);
                }
                break;
            //晚饭时间
            case R.id.dinner_detail:
                if (isDinnerDetail) {
                    isDinnerDetail = false;
                    dinnerDetailLayout.setVisibility(View.GONE);
                } else {
                    isDinnerDetail = true;
                    dinnerDetailLayout.setVisibility(View.VISIBLE);
                }
                break;

            // leaveTypeCount records the slot. The popup opens on firstLeaveList, so it shows the
            // days already chosen for this slot.
            case R.id.editor_leave_first_time:
                leaveTypeCount = 1;

                initFirstLeavePopup(firstLeaveList);

                break;
            //编辑第一个休息开始时间；
            case R.id.editor_leave_first_start_time:
                // Leave start and end use types 3 and 4, which tolerate placeholder text. isMeal 0
                // and week 9 keep any meal mirroring out of the picker callback.
                chooseTime(editorLeaveFirstStartTime, editorLeaveFirstEndTime, 3,0
                        , 9);
                break;
            //编辑第一个休息结束时间
            case R.id.editor_leave_first_end_time:
                chooseTime(editorLeaveFirstStartTime, editorLeaveFirstEndTime, 4,0
                        , 9);
                break;
            //删除第一个休息时间
            case R.id.editor_work_leave_first_del:

                // Opens a confirmation popup. The slot is removed, and later slots shifted up,
                // only after the user confirms.
                isDelte(1);
                break;
            //编辑第二个休息时间
            case R.id.editor_leave_second_time:
                leaveTypeCount = 2;

                initSecondLeavePopup(secondLeaveList);

                break;
            //编辑第二个休息开始时间
            case R.id.editor_leave_second_start_time:
                chooseTime(editorLeaveSecondStartTime, editorLeaveSecondEndTime, 3,0
                        , 9);
                break;
            //编辑第二个休息结束时间
            case R.id.editor_leave_second_end_time:
                chooseTime(editorLeaveSecondStartTime, editorLeaveSecondEndTime, 4,0
                        , 9);
                break;
            //删除第二个休息
            case R.id.editor_work_leave_second_del:
                isDelte(2);
                break;
            //编辑第三个休息
            case R.id.editor_leave_third_time:
                leaveTypeCount = 3;

                initThirdLeavePopup(thirdLeaveList);

                break;
            //编辑第三个休息开始时间
            case R.id.editor_leave_third_start_time:
                chooseTime(editorLeaveThirdStartTime, editorLeaveThirdEndTime, 3,0
                        , 9);
                break;
            //编辑第三个休息结束时间
            case R.id.editor_leave_third_end_time:
                chooseTime(editorLeaveThirdStartTime, editorLeaveThirdEndTime, 4,0
                        , 9);
                break;
            //删除第三个休息
            case R.id.editor_work_leave_third_del:
                isDelte(3);
                break;
            //周一上班时间
            case R.id.editor_monday_work_start_time:
                // Work rows pass isMeal 0 and week 9, so the picker only checks start against end
                // and writes the tapped row. Meal rows pass their day number instead: Sunday 0,
                // Monday 1, through Saturday 6.
                chooseTime(editorMondayWorkStartTime, editorMondayWorkEndTime, 1,0
                        , 9);
                break;
            //周一下班时间
            case R.id.editor_monday_work_end_time:
                chooseTime(editorMondayWorkStartTime, editorMondayWorkEndTime, 2,0
                        , 9);
                break;
            //周一午餐开始时间
            case R.id.editor_monday_lunch_start_time:
                // Monday's lunch start passes week 1. If today is Monday, the pick is also copied
                // into the summary lunch row.
                chooseTime(editorMondayLunchStartTime, editorMondayLunchEndTime, 1,1
                        , 1);
                break;
            //周一午餐结束时间
            case R.id.editor_monday_lunch_end_time:
                chooseTime(editorMondayLunchStartTime, editorMondayLunchEndTime, 2,2
                        , 1);
                break;
            //周一晚餐开始时间
            case R.id.editor_monday_dinner_start_time:
                chooseTime(editorMondayDinnerStartTime, editorMondayDinnerEndTime, 1,3
                        , 1);
                break;
            //周一晚餐结束时间
            case R.id.editor_monday_dinner_end_time:
                chooseTime(editorMondayDinnerStartTime, editorMondayDinnerEndTime, 2,4
                        , 1);
                break;
            //周二上班开始时间
            case R.id.editor_tuesday_work_start_time:
                chooseTime(editorTuesdayWorkStartTime, editorTuesdayWorkEndTime, 1,0
                        , 9);
                break;
            //周二下班结束时间
            case R.id.editor_tuesday_work_end_time:
                chooseTime(editorTuesdayWorkStartTime, editorTuesdayWorkEndTime, 2,0
                        , 9);
                break;
            //午餐开始时间
            case R.id.editor_tuesday_lunch_start_time:
                chooseTime(editorTuesdayLunchStartTime, editorTuesdayLunchEndTime, 1,1
                        , 2);
                break;
            //午餐结束时间
            case R.id.editor_tuesday_lunch_end_time:
                chooseTime(editorTuesdayLunchStartTime, editorTuesdayLunchEndTime, 2,2
                        , 2);
                break;
            //晚餐开始时间
            case R.id.editor_tuesday_dinner_start_time:
                chooseTime(editorTuesdayDinnerStartTime, editorTuesdayDinnerEndTime, 1,3
                        , 2);
                break;
            //晚餐结束时间
            case R.id.editor_tuesday_dinner_end_time:
                chooseTime(editorTuesdayDinnerStartTime, editorTuesdayDinnerEndTime, 2,4
                        , 2);
                break;
            //周三上班开始时间
            case R.id.editor_wednesday_work_start_time:
                chooseTime(editorWednesdayWorkStartTime, editorWednesdayWorkEndTime, 1,0
                        , 9);
                break;
            //周三上班结束时间
            case R.id.editor_wednesday_work_end_time:
                chooseTime(editorWednesdayWorkStartTime, editorWednesdayWorkEndTime, 2,0
                        , 9);
                break;
            //周三午餐开始时间
            case R.id.editor_wednesday_lunch_start_time:
                chooseTime(editorWednesdayLunchStartTime, editorWednesdayLunchEndTime, 1,1
                        , 3);
                break;
            //周三午餐结束时间
            case R.id.editor_wednesday_lunch_end_time:
                chooseTime(editorWednesdayLunchStartTime, editorWednesdayLunchEndTime, 2,2
                        , 3);
                break;
            //周三晚餐开始时间
            case R.id.editor_wednesday_dinner_start_time:
                chooseTime(editorWednesdayDinnerStartTime, editorWednesdayDinnerEndTime, 1,3
                        , 3);
                break;
            //周三晚餐结束时间
            case R.id.editor_wednesday_dinner_end_time:
                chooseTime(editorWednesdayDinnerStartTime, editorWednesdayDinnerEndTime, 2,4
                        , 3);
                break;
            //周四上班开始时间
            case R.id.editor_thursday_work_start_time:
                chooseTime(editorThursdayWorkStartTime, editorThursdayWorkEndTime, 1,0
                        , 9);
                break;
            //周四上班结束时间
            case R.id.editor_thursday_work_end_time:
                chooseTime(editorThursdayWorkStartTime, editorThursdayWorkEndTime, 2,0
                        , 9);
                break;
            //周四午餐开始时间
            case R.id.editor_thursday_lunch_start_time:
                chooseTime(editorThursdayLunchStartTime, editorThursdayLunchEndTime, 1,1
                        , 4);
                break;
            //周四午餐结束时间
            case R.id.editor_thursday_lunch_end_time:
                chooseTime(editorThursdayLunchStartTime, editorThursdayLunchEndTime, 2,2
                        , 4);
                break;
            //周四晚餐开始时间
            case R.id.editor_thursday_dinner_start_time:
                chooseTime(editorThursdayDinnerStartTime, editorThursdayDinnerEndTime, 1,3
                        , 4);
                break;
            //周四晚餐结束时间
            case R.id.editor_thursday_dinner_end_time:
                chooseTime(editorThursdayDinnerStartTime, editorThursdayDinnerEndTime, 2,4
                        , 4);
                break;
            //周五上班开始时间
            case R.id.editor_friday_work_start_time:
                chooseTime(editorFridayWorkStartTime, editorFridayWorkEndTime, 1,0
                        , 9);
                break;
            //周五上班结束时间
            case R.id.editor_friday_work_end_time:
                chooseTime(editorFridayWorkStartTime, editorFridayWorkEndTime, 2,0
                        , 9);
                break;
            //周五午餐开始时间
            case R.id.editor_friday_lunch_start_time:
                chooseTime(editorFridayLunchStartTime, editorFridayLunchEndTime, 1,1
                        , 5);
                break;
            //周五午餐结束时间
            case R.id.editor_friday_lunch_end_time:
                chooseTime(editorFridayLunchStartTime, editorFridayLunchEndTime, 2,2
                        , 5);
                break;
            //周五晚餐开始时间
            case R.id.editor_friday_dinner_start_time:
                chooseTime(editorFridayDinnerStartTime, editorFridayDinnerEndTime, 1,3
                        , 5);
                break;
            //周五晚餐结束时间
            case R.id.editor_friday_dinner_end_time:
                chooseTime(editorFridayDinnerStartTime, editorFridayDinnerEndTime, 2,4
                        , 5);
                break;
            //周六上班开始时间
            case R.id.editor_saturday_work_start_time:
                chooseTime(editorSaturdayWorkStartTime, editorSaturdayWorkEndTime, 1,0
                        , 9);
                break;
            //周六上班结束时间
            case R.id.editor_saturday_work_end_time:
                chooseTime(editorSaturdayWorkStartTime, editorSaturdayWorkEndTime, 2,0
                        , 9);
                break;
            //周六午餐开始时间
            case R.id.editor_saturday_lunch_start_time:
                chooseTime(editorSaturdayLunchStartTime, editorSaturdayLunchEndTime, 1,1
                        , 6);
                break;
            //周六午餐结束时间
            case R.id.editor_saturday_lunch_end_time:
                chooseTime(editorSaturdayLunchStartTime, editorSaturdayLunchEndTime, 2,2
                        , 6);
                break;
            //周六晚餐开始时间
            case R.id.editor_saturday_dinner_start_time:
                chooseTime(editorSaturdayDinnerStartTime, editorSaturdayDinnerEndTime, 1,3
                        , 6);
                break;
            //周六晚餐结束时间
            case R.id.editor_saturday_dinner_end_time:
                chooseTime(editorSaturdayDinnerStartTime, editorSaturdayDinnerEndTime, 2,4
                        , 6);
                break;
            //周日上班开始时间
            case R.id.editor_sunday_work_start_time:
                chooseTime(editorSundayWorkStartTime, editorSundayWorkEndTime, 1,0
                        , 9);
                break;
            //周日上班结束时间
            case R.id.editor_sunday_work_end_time:
                chooseTime(editorSundayWorkStartTime, editorSundayWorkEndTime, 2,0
                        , 9);
                break;
            //周日午餐开始时间
            case R.id.editor_sunday_lunch_start_time:
                // Sunday's rows pass 0, matching the numbering the day switches use for Sunday.
                // This is why Sunday, shown last in the layout, carries the lowest week value.
                chooseTime(editorSundayLunchStartTime, editorSundayLunchEndTime, 1,1
                        , 0);
                break;
            //周日午餐结束时间
            case R.id.editor_sunday_lunch_end_time:
                chooseTime(editorSundayLunchStartTime, editorSundayLunchEndTime, 2,2
                        , 0);
                break;
            //周日晚餐开始时间
            case R.id.editor_sunday_dinner_start_time:
                chooseTime(editorSundayDinnerStartTime, editorSundayDinnerEndTime, 1,3
                        , 0);
                break;
            //周日晚餐结束时间
            case R.id.editor_sunday_dinner_end_time:
                chooseTime(editorSundayDinnerStartTime, editorSundayDinnerEndTime, 2,4
                        , 0);
                break;
        }
    }

    /**
     * Opens an hour-and-minute picker preset to one field's value and validates the pick against
     * its paired field. On success it writes "HH:mm" into the tapped field. For meal rows of
     * today's weekday, it also writes the value into the mirrored row.
     */
    private void chooseTime(TextView tvStartTime, TextView tvEndTime, int type, int isMeal
            , int week) {

        // Today's year, month and day are kept. Only the hour and minute are replaced below, so
        // every pick is a moment on today's date, and the start-versus-end checks compare two
        // times on the same day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour, minute;
        // Types 1 and 2 require the tapped field to already hold "H:mm", because it is split on
        // ':' and parsed without a fallback. Day rows get such text from onEvent, where empty meal
        // entries become 00:00. For example, "12:30" yields hour 12 and minute 30.
        if (type == 1 || type == 2) {
            if (type == 1) {
                //开始时间
                hour = Integer.parseInt(tvStartTime.getText().toString().split(":")[0]);
                minute = Integer.parseInt(tvStartTime.getText().toString().split(":")[1]);

            } else {
                hour = Integer.parseInt(tvEndTime.getText().toString().split(":")[0]);
                minute = Integer.parseInt(tvEndTime.getText().toString().split(":")[1]);
            }
        } else {
            // If either leave field still shows a placeholder, the wheel opens at the current hour
            // and minute. Otherwise it opens at the tapped field's own time: the start for type 3,
            // the end for type 4.
            if ("开始时间".equals(tvStartTime.getText().toString()) || "结束时间".equals(tvEndTime.getText().toString())) {
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
            } else {
                if (type == 3) {
                    hour = Integer.parseInt(tvStartTime.getText().toString().split(":")[0]);
                    minute = Integer.parseInt(tvStartTime.getText().toString().split(":")[1]);
                } else {
                    hour = Integer.parseInt(tvEndTime.getText().toString().split(":")[0]);
                    minute = Integer.parseInt(tvEndTime.getText().toString().split(":")[1]);
                }
            }

        }

        //向日历控件中 设置默认的年月日时间
        calendar.set(year, month, day, hour, minute);
        // Midnight at the start of today, with milliseconds cleared, is passed as the lower bound
        // of the picker's range. No later bound is set.
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(year, month, day, 0, 0, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        TimePickerView timePickerView = new TimePickerBuilder(PrivateEditorWorkTimeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Two-digit 24-hour output, so a pick of 9:05 in the evening is written as
                // "21:05". This is the same shape the ':' split above reads back.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                // Start branch for work, meal and leave starts. The check runs only when the end
                // field holds a time. For example, with an end of 18:00, picking 18:00 or 19:00 is
                // refused with a toast and nothing is written.
                if (type == 1 || type == 3) {


                    if (!"结束时间".equals(tvEndTime.getText().toString())) {
                        // Today's date plus the end text, parsed as "yyyy-MM-dd HH:mm", gives the
                        // end as milliseconds on the same day the picked date falls on.
                        long tet = DateUitl.formatMilliseconds(DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + tvEndTime.getText().toString(),
                                "yyyy-MM-dd HH:mm");

                        if (date.getTime() >= tet) {
                            ToastUtil.showLong(_context, "开始时间必须小于结束时间");
                            return;
                        }
                    }
                    // Written only after the check passes. A refused pick returns early and leaves
                    // the field unchanged.
                    tvStartTime.setText(formatter.format(date.getTime()).toString());

                    // Only meal rows for today's weekday, or the summary rows, get past this test.
                    // An isMeal of 1 copies a lunch start into the summary row and into today's
                    // day row. An isMeal of 3 does the same for a dinner start.
                    if (DateUitl.getNowWeek() == week) {
                        if (isMeal == 1) {
                            editorLunchWorkStartTime.setText(formatter.format(date.getTime()).toString());
                            wuFanStart(formatter.format(date.getTime()).toString());
                        } else if (isMeal == 3) {
                            editorDinnerStartTime.setText(formatter.format(date.getTime()).toString());
                            wanFanStart(formatter.format(date.getTime()).toString());
                        }
                    }

                } else {

                    // An end is refused until a start has been chosen. This mainly affects leave
                    // slots, whose start can still show its placeholder.
                    if ("开始时间".equals(tvStartTime.getText().toString())) {
                        ToastUtil.showLong(_context, "请先选择开始时间");
                        return;
                    }

                    // tst and ted are both built through "yyyy-MM-dd HH:mm" on today's date, so
                    // seconds and milliseconds drop out of the comparison. For example, a start of
                    // 09:00 and a picked end of 08:30 gives tst >= ted, and the end is refused.
                    long tst = DateUitl.formatMilliseconds(DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                                    + " " + tvStartTime.getText().toString(),
                            "yyyy-MM-dd HH:mm");
                    long ted = DateUitl.formatMilliseconds(DateUitl.formatDate(date.getTime(), "yyyy-MM-dd HH:mm"),
                            "yyyy-MM-dd HH:mm");
                    if (tst >= ted) {
                        ToastUtil.showLong(_context, "结束时间必须大于开始时间");
                        return;
                    } else {
                        tvEndTime.setText(formatter.format(date.getTime()).toString());
                    }

                    // Mirror for end times: isMeal 2 updates the summary lunch end and today's
                    // lunch end, and isMeal 4 does the same for dinner. Start picks are not
                    // mirrored here because they took the other branch.
                    if (DateUitl.getNowWeek() == week) {
                        if (isMeal == 2) {
                            editorLunchWorkEndTime.setText(formatter.format(date.getTime()).toString());
                            wuFanEnd(formatter.format(date.getTime()).toString());
                        } else if (isMeal == 4) {
                            editorDinnerEndTime.setText(formatter.format(date.getTime()).toString());
                            wanFanEnd(formatter.format(date.getTime()).toString());
                        }
                    }

                }

            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setLabel("年", "月", "日", "时", "分", "")//默认单位自定义
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startOfDay, null)//限制范围
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();
        // Presets the wheels to the time resolved above. Without this call, the picker would open
        // at its own default instead of the field's current value.
        timePickerView.setDate(calendar);
        timePickerView.show();

    }

    /**
     * Sticky, so a bean posted before this activity registered is still delivered when it
     * registers in initView. POSTING runs the handler on the poster's thread, or on the
     * registering thread for a sticky replay.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(EventMessage messageEvent) {

        switch (messageEvent.getCode()) {
            // Code 1032 carries the schedule to edit. Other codes are ignored by this screen.
            case 1032:
                // Runs before the null check, so the selection lists are filled even when no bean
                // arrives. A null bean then leaves every field as the layout set it.
                initCustomLeaveData();
                PrivateWorkTimeBean privateWorkTimeBean = (PrivateWorkTimeBean) messageEvent.getData();

                if (privateWorkTimeBean == null) {
                    return;
                }
                // The bean's lists are Monday-first: index 0 is Monday and index 6 is Sunday. Only
                // the value 1 checks a day, and any other value unchecks it.
                if (privateWorkTimeBean.getTdata().getWeeks().get(0) == 1) {
                    editorMondayWorkTimeCheck.setChecked(true);
                } else {
                    editorMondayWorkTimeCheck.setChecked(false);
                }
                if (privateWorkTimeBean.getTdata().getWeeks().get(1) == 1) {
                    editorTuesdayWorkTimeCheck.setChecked(true);
                } else {
                    editorTuesdayWorkTimeCheck.setChecked(false);
                }
                if (privateWorkTimeBean.getTdata().getWeeks().get(2) == 1) {
                    editorWednesdayWorkTimeCheck.setChecked(true);
                } else {
                    editorWednesdayWorkTimeCheck.setChecked(false);
                }
                if (privateWorkTimeBean.getTdata().getWeeks().get(3) == 1) {
                    editorThursdayWorkTimeCheck.setChecked(true);
                } else {
                    editorThursdayWorkTimeCheck.setChecked(false);
                }
                if (privateWorkTimeBean.getTdata().getWeeks().get(4) == 1) {
                    editorFridayWorkTimeCheck.setChecked(true);
                } else {
                    editorFridayWorkTimeCheck.setChecked(false);
                }
                if (privateWorkTimeBean.getTdata().getWeeks().get(5) == 1) {
                    editorSaturdayTimeCheck.setChecked(true);
                } else {
                    editorSaturdayTimeCheck.setChecked(false);
                }
                if (privateWorkTimeBean.getTdata().getWeeks().get(6) == 1) {
                    editorSundayWorkTimeCheck.setChecked(true);
                } else {
                    editorSundayWorkTimeCheck.setChecked(false);
                }
                //设置上班时间
                editorMondayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(0));
                // Work times are copied as sent, without the 00:00 substitution used for meals.
                // Later work-time picks rely on these texts being "H:mm".
                editorTuesdayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(1));
                editorWednesdayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(2));
                editorThursdayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(3));
                editorFridayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(4));
                editorSaturdayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(5));
                editorSundayWorkStartTime.setText(privateWorkTimeBean.getTdata().getUdtime_s().get(6));

                // Index i of udtime_e pairs with index i of udtime_s. Both lists are read at
                // indexes 0 to 6, so each must have at least seven entries.
                editorMondayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(0));
                editorTuesdayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(1));
                editorWednesdayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(2));
                editorThursdayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(3));
                editorFridayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(4));
                editorSaturdayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(5));
                editorSundayWorkEndTime.setText(privateWorkTimeBean.getTdata().getUdtime_e().get(6));
                //设置用餐时间
                if (null != privateWorkTimeBean.getTdata().getLunch_time_s()) {
                    // Each day's row shows its sent time, or 00:00 when that entry is empty.
                    // 00:00 gives chooseTime a value it can split and parse.
                    editorMondayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(0)));
                    editorTuesdayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(1)));
                    editorWednesdayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(2)));
                    editorThursdayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(3)));
                    editorFridayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(4)));
                    editorSaturdayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(5)));
                    editorSundayLunchStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_s().get(6)));
                    // lunch_time_e is read under the lunch_time_s null check alone, so it must be
                    // present whenever lunch_time_s is. Its rows follow the same rule.
                    editorMondayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(0)));
                    editorTuesdayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(1)));
                    editorWednesdayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(2)));
                    editorThursdayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(3)));
                    editorFridayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(4)));
                    editorSaturdayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(5)));
                    editorSundayLunchEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getLunch_time_e().get(6)));

                    // The summary row shows today's entry. getNowWeek's 0 means Sunday, and Sunday
                    // sits at index 6 in the bean, so the case picks index (day + 6) % 7. For
                    // example, a Wednesday gives 3 and reads index 2.
                    switch (DateUitl.getNowWeek()) {
                        //周日
                        case 0:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(6))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(6));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(6))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(6));
                            }
                            break;
                        //周一
                        case 1:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(0))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(0));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(0))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(0));
                            }
                            break;
                        //周二
                        case 2:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(1))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(1));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(1))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(1));
                            }
                            break;
                        //周三
                        case 3:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(2))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(2));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(2))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(2));
                            }
                            break;
                        //周四
                        case 4:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(3))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(3));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(3))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(3));
                            }
                            break;
                        //周五
                        case 5:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(4))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(4));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(4))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(4));
                            }
                            break;
                        //周六
                        case 6:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_s().get(5))) {
                                editorLunchWorkStartTime.setText("00:00");
                            } else {
                                editorLunchWorkStartTime.setText(privateWorkTimeBean.getTdata().getLunch_time_s().get(5));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getLunch_time_e().get(5))) {
                                editorLunchWorkEndTime.setText("00:00");
                            } else {
                                editorLunchWorkEndTime.setText(privateWorkTimeBean.getTdata().getLunch_time_e().get(5));
                            }
                            break;
                    }



                }
                // Supper follows the lunch rules. Each empty entry shows 00:00, supper_time_e
                // must exist whenever supper_time_s does, and the summary dinner row uses index
                // (day + 6) % 7.
                if (null != privateWorkTimeBean.getTdata().getSupper_time_s()) {
                    editorMondayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(0)));
                    editorTuesdayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(1)));
                    editorWednesdayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(2)));
                    editorThursdayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(3)));
                    editorFridayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(4)));
                    editorSaturdayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(5)));
                    editorSundayDinnerStartTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_s().get(6)));
                    editorMondayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(0)));
                    editorTuesdayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(1)));
                    editorWednesdayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(2)));
                    editorThursdayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(3)));
                    editorFridayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(4)));
                    editorSaturdayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(5)));
                    editorSundayDinnerEndTime.setText(timeOrZero(privateWorkTimeBean.getTdata().getSupper_time_e().get(6)));


                    switch (DateUitl.getNowWeek()) {
                        //周日
                        case 0:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(6))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(6));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(6))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(6));
                            }
                            break;
                        //周一
                        case 1:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(0))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(0));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(0))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(0));
                            }
                            break;
                        //周二
                        case 2:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(1))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(1));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(1))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(1));
                            }
                            break;
                        //周三
                        case 3:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(2))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(2));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(2))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(2));
                            }
                            break;
                        //周四
                        case 4:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(3))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(3));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(3))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(3));
                            }
                            break;
                        //周五
                        case 5:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(4))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(4));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(4))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(4));
                            }
                            break;
                        //周六
                        case 6:
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_s().get(5))) {
                                editorDinnerStartTime.setText("00:00");
                            } else {
                                editorDinnerStartTime.setText(privateWorkTimeBean.getTdata().getSupper_time_s().get(5));
                            }
                            if (StringUtil.isEmpty(privateWorkTimeBean.getTdata().getSupper_time_e().get(5))) {
                                editorDinnerEndTime.setText("00:00");
                            } else {
                                editorDinnerEndTime.setText(privateWorkTimeBean.getTdata().getSupper_time_e().get(5));
                            }
                            break;
                    }
                }
                // A non-null otime1_s opens the first leave slot. The bean stores the slot as
                // per-day strings, and they are folded back into one start, one end and a weekday
                // selection.
                if (null != privateWorkTimeBean.getTdata().getOtime1_s()) {

                    // Counts up from the value at delivery, one step per non-null slot array. For
                    // example, arrays present for slots one and two but not three leave
                    // isLeaveCount at 2, so save checks exactly those two slots.
                    isLeaveCount++;
                    leaveTypeCount = 1;
                    editorLeaveFirstLayout.setVisibility(View.VISIBLE);
                    editorLeaveThirdLayout.setVisibility(View.GONE);
                    editorLeaveSecondLayout.setVisibility(View.GONE);
                    // Replaces whatever initCustomLeaveData put in the list with one entry per
                    // server day, "1" where the day has a time and "0" where it is empty. The list
                    // then follows the size of otime1_s.
                    firstLeaveList.clear();
                    StringBuilder weekBuilder = new StringBuilder();
                    int dayCount = 0;
                    // A non-empty entry selects that day and overwrites the start text. After the
                    // loop the start shows the last non-empty day's value. weeks[i] requires the
                    // list to have at most seven entries.
                    for (int i = 0; i < privateWorkTimeBean.getTdata().getOtime1_s().size(); i++) {
                        if (!StringUtil.isEmpty(privateWorkTimeBean.getTdata().getOtime1_s().get(i))) {
                            dayCount++;
                            editorLeaveFirstStartTime.setText(privateWorkTimeBean.getTdata().getOtime1_s().get(i));
                            weekBuilder.append(weeks[i]);
                            weekBuilder.append(",");
                            firstLeaveList.add("1");
                        } else {
                            firstLeaveList.add("0");
                        }
                    }
                    // Seven selected days read "每天". Otherwise the joined labels lose their
                    // trailing comma. For example, entries for Monday and Friday give "周一,周五".
                    if (dayCount == 7) {
                        editorLeaveFirstTime.setText("每天");
                    } else {
                        editorLeaveFirstTime.setText(weekBuilder.substring(0, weekBuilder.length() - 1));
                    }


                    // The end takes the first non-empty entry and stops there. With the start loop
                    // above, one shared start–end pair stands for all selected days of the slot.
                    for (int i = 0; i < privateWorkTimeBean.getTdata().getOtime1_e().size(); i++) {
                        if (!StringUtil.isEmpty(privateWorkTimeBean.getTdata().getOtime1_e().get(i))) {
                            editorLeaveFirstEndTime.setText(privateWorkTimeBean.getTdata().getOtime1_e().get(i));
                            break;
                        }

                    }


                }
                // Second slot, handled like the first. It also makes slots one and two visible and
                // hides three, which fits when otime1_s was present too.
                if (null != privateWorkTimeBean.getTdata().getOtime2_s()) {


                    isLeaveCount++;
                    leaveTypeCount = 2;
                    editorLeaveFirstLayout.setVisibility(View.VISIBLE);
                    editorLeaveSecondLayout.setVisibility(View.VISIBLE);
                    editorLeaveThirdLayout.setVisibility(View.GONE);
                    secondLeaveList.clear();
                    StringBuilder weekBuilder = new StringBuilder();
                    int dayCount = 0;
                    for (int i = 0; i < privateWorkTimeBean.getTdata().getOtime2_s().size(); i++) {
                        if (!StringUtil.isEmpty(privateWorkTimeBean.getTdata().getOtime2_s().get(i))) {
                            dayCount++;
                            editorLeaveSecondStartTime.setText(privateWorkTimeBean.getTdata().getOtime2_s().get(i));
                            secondLeaveList.add("1");
                            weekBuilder.append(weeks[i]);
                            weekBuilder.append(",");
                        } else {
                            secondLeaveList.add("0");
                        }
                    }
                    if (dayCount == 7) {
                        editorLeaveSecondTime.setText("每天");
                    } else {
                        editorLeaveSecondTime.setText(weekBuilder.substring(0, weekBuilder.length() - 1));
                    }

                    for (int i = 0; i < privateWorkTimeBean.getTdata().getOtime2_e().size(); i++) {
                        if (!StringUtil.isEmpty(privateWorkTimeBean.getTdata().getOtime2_e().get(i))) {
                            editorLeaveSecondEndTime.setText(privateWorkTimeBean.getTdata().getOtime2_e().get(i));
                            break;
                        }

                    }

                }
                // Third slot, handled the same way. All three layouts become visible.
                if (null != privateWorkTimeBean.getTdata().getOtime3_s()) {


                    isLeaveCount++;
                    leaveTypeCount = 3;
                    editorLeaveFirstLayout.setVisibility(View.VISIBLE);
                    editorLeaveSecondLayout.setVisibility(View.VISIBLE);
                    editorLeaveThirdLayout.setVisibility(View.VISIBLE);
                    thirdLeaveList.clear();
                    StringBuilder weekBuilder = new StringBuilder();

                    int dayCount = 0;
                    for (int i = 0; i < privateWorkTimeBean.getTdata().getOtime3_s().size(); i++) {
                        if (!StringUtil.isEmpty(privateWorkTimeBean.getTdata().getOtime3_s().get(i))) {
                            dayCount++;
                            editorLeaveThirdStartTime.setText(privateWorkTimeBean.getTdata().getOtime3_s().get(i));
                            thirdLeaveList.add("1");
                            weekBuilder.append(weeks[i]);
                            weekBuilder.append(",");
                        } else {
                            thirdLeaveList.add("0");
                        }
                    }

                    if (dayCount == 7) {
                        editorLeaveThirdTime.setText("每天");
                    } else {
                        editorLeaveThirdTime.setText(weekBuilder.substring(0, weekBuilder.length() - 1));
                    }


                    for (int i = 0; i < privateWorkTimeBean.getTdata().getOtime3_e().size(); i++) {
                        if (!StringUtil.isEmpty(privateWorkTimeBean.getTdata().getOtime3_e().get(i))) {
                            editorLeaveThirdEndTime.setText(privateWorkTimeBean.getTdata().getOtime3_e().get(i));

                            break;
                        }
                    }

                }


                break;

        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to this activity once it is destroyed.
        EventBusUtils.unregister(this);

    }

    /**
     * 设置上班时间
     */
    private void setWorkTime() {


        // Form fields for the POST. _token comes from MainApplication for this context, MCA
        // carries the action string shown, and the schedule itself travels as one JSON string
        // under pdata.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "venue_privateCoachRestScheduleEdit");

        JSONObject pdataJson = new JSONObject();

        try {
            pdataJson.put("coach_id", coach_id);

            // One "1" or "0" per day from the check boxes, Monday first, in the same order onEvent
            // read them. For example, working Monday to Friday gives
            // ["1","1","1","1","1","0","0"].
            JSONArray weekArray = new JSONArray();
            //周一上班？
            if (editorMondayWorkTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }
            //周二上班？
            if (editorTuesdayWorkTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }
            //周三上班？
            if (editorWednesdayWorkTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }
            //周四上班？
            if (editorThursdayWorkTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }
            //周五上班？
            if (editorFridayWorkTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }
            //周六上班？
            if (editorSaturdayTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }
            //周日上班？
            if (editorSundayWorkTimeCheck.isChecked()) {
                weekArray.put("1");
            } else {
                weekArray.put("0");
            }

            pdataJson.put("weeks", weekArray);

            // Each entry is the start and end texts joined by '-', such as "09:00-18:00". The text
            // is sent as displayed, so the order of entries has to stay Monday to Sunday.
            JSONArray udtimeArray = new JSONArray();
            udtimeArray.put(editorMondayWorkStartTime.getText() + "-" + editorMondayWorkEndTime.getText());
            udtimeArray.put(editorTuesdayWorkStartTime.getText() + "-" + editorTuesdayWorkEndTime.getText());
            udtimeArray.put(editorWednesdayWorkStartTime.getText() + "-" + editorWednesdayWorkEndTime.getText());
            udtimeArray.put(editorThursdayWorkStartTime.getText() + "-" + editorThursdayWorkEndTime.getText());
            udtimeArray.put(editorFridayWorkStartTime.getText() + "-" + editorFridayWorkEndTime.getText());
            udtimeArray.put(editorSaturdayWorkStartTime.getText() + "-" + editorSaturdayWorkEndTime.getText());
            udtimeArray.put(editorSundayWorkStartTime.getText() + "-" + editorSundayWorkEndTime.getText());
            pdataJson.put("udtime", udtimeArray);

            // Lunch and supper follow the same "start-end" form. A day that arrived empty goes
            // back as "00:00-00:00" unless it was edited.
            JSONArray lunchTimeArray = new JSONArray();
            lunchTimeArray.put(editorMondayLunchStartTime.getText() + "-" + editorMondayLunchEndTime.getText());
            lunchTimeArray.put(editorTuesdayLunchStartTime.getText() + "-" + editorTuesdayLunchEndTime.getText());
            lunchTimeArray.put(editorWednesdayLunchStartTime.getText() + "-" + editorWednesdayLunchEndTime.getText());
            lunchTimeArray.put(editorThursdayLunchStartTime.getText() + "-" + editorThursdayLunchEndTime.getText());
            lunchTimeArray.put(editorFridayLunchStartTime.getText() + "-" + editorFridayLunchEndTime.getText());
            lunchTimeArray.put(editorSaturdayLunchStartTime.getText() + "-" + editorSaturdayLunchEndTime.getText());
            lunchTimeArray.put(editorSundayLunchStartTime.getText() + "-" + editorSundayLunchEndTime.getText());
            pdataJson.put("lunch_time", lunchTimeArray);

            JSONArray supperTimeArray = new JSONArray();
            supperTimeArray.put(editorMondayDinnerStartTime.getText() + "-" + editorMondayDinnerEndTime.getText());
            supperTimeArray.put(editorTuesdayDinnerStartTime.getText() + "-" + editorTuesdayDinnerEndTime.getText());
            supperTimeArray.put(editorWednesdayDinnerStartTime.getText() + "-" + editorWednesdayDinnerEndTime.getText());
            supperTimeArray.put(editorThursdayDinnerStartTime.getText() + "-" + editorThursdayDinnerEndTime.getText());
            supperTimeArray.put(editorFridayDinnerStartTime.getText() + "-" + editorFridayDinnerEndTime.getText());
            supperTimeArray.put(editorSaturdayDinnerStartTime.getText() + "-" + editorSaturdayDinnerEndTime.getText());
            supperTimeArray.put(editorSundayDinnerStartTime.getText() + "-" + editorSundayDinnerEndTime.getText());
            pdataJson.put("supper_time", supperTimeArray);


            // Leave arrays are sent only when at least one slot is in use. When none are in use,
            // pdata carries no otime keys at all.
            if (isLeaveCount > 0) {



                // All three arrays are created and put below whatever the slot count is. Slots
                // beyond isLeaveCount stay as empty arrays.
                JSONArray otime1_array = new JSONArray();
                JSONArray otime2_array = new JSONArray();
                JSONArray otime3_array = new JSONArray();


                // Each selection entry becomes the slot's "start-end" or "". For example, with
                // firstLeaveList ["1","0","0","0","0","0","1"] and times 12:00 and 13:00, otime1
                // is ["12:00-13:00","","","","","","12:00-13:00"].
                if (isLeaveCount == 1) {
                    for (int i = 0; i < firstLeaveList.size(); i++) {
                        if ("1".equals(firstLeaveList.get(i))) {
                            otime1_array.put(editorLeaveFirstStartTime.getText() + "-" + editorLeaveFirstEndTime.getText());
                        } else {
                            otime1_array.put("");
                        }
                    }
                }

                // With two slots, otime1 and otime2 are filled the same way and otime3 stays
                // empty. The three count blocks are exclusive.
                if (isLeaveCount == 2) {
                    for (int i = 0; i < firstLeaveList.size(); i++) {
                        if ("1".equals(firstLeaveList.get(i))) {
                            otime1_array.put(editorLeaveFirstStartTime.getText() + "-" + editorLeaveFirstEndTime.getText());
                        } else {
                            otime1_array.put("");
                        }
                    }

                    for (int i = 0; i < secondLeaveList.size(); i++) {
                        if ("1".equals(secondLeaveList.get(i))) {
                            otime2_array.put(editorLeaveSecondStartTime.getText() + "-" + editorLeaveSecondEndTime.getText());
                        } else {
                            otime2_array.put("");
                        }
                    }
                }
                if (isLeaveCount == 3) {
                    for (int i = 0; i < firstLeaveList.size(); i++) {
                        if ("1".equals(firstLeaveList.get(i))) {
                            otime1_array.put(editorLeaveFirstStartTime.getText() + "-" + editorLeaveFirstEndTime.getText());
                        } else {
                            otime1_array.put("");
                        }
                    }

                    for (int i = 0; i < secondLeaveList.size(); i++) {
                        if ("1".equals(secondLeaveList.get(i))) {
                            otime2_array.put(editorLeaveSecondStartTime.getText() + "-" + editorLeaveSecondEndTime.getText());
                        } else {
                            otime2_array.put("");
                        }
                    }

                    for (int i = 0; i < thirdLeaveList.size(); i++) {
                        if ("1".equals(thirdLeaveList.get(i))) {
                            otime3_array.put(editorLeaveThirdStartTime.getText() + "-" + editorLeaveThirdEndTime.getText());
                        } else {
                            otime3_array.put("");
                        }
                    }

                }

                pdataJson.put("otime1", otime1_array);
                pdataJson.put("otime2", otime2_array);
                pdataJson.put("otime3", otime3_array);
            }


            // The JSON object is sent as a string inside the form field, not as a nested form
            // structure.
            paramsMap.put("pdata", pdataJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Form-encoded POST of every map entry, read as a raw string. RxLife.asOnMain(this) ties
        // the subscription to this activity and delivers the result on the main thread, so the
        // toast and finish below touch the UI safely.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply is read as a JSON object with "code" and "mag" keys. mag is the
                    // message shown for codes other than 199 and 200.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String mag = GsonUtil.getJsonFromKey(s, "mag");

                    // Code 199 is ignored, code 200 confirms and closes the screen, and any other
                    // code keeps the screen open and shows the server's mag. No error callback is
                    // given to subscribe.
                    switch (code) {
                        //199 不提示
                        case "199":
                            break;
                        case "200":
                            ToastUtil.showLong(_context, "设置成功");
                            finish();
                            break;

                        default:
                            ToastUtil.showLong(_context, mag);
                            break;
                    }
                });
    }

    //标记周几
    private void wuFanEnd(String endTime) {
        // Copies a lunch end picked on the summary row, or on today's own row, into today's day
        // row. getNowWeek's 0 is Sunday and 1 to 6 are Monday to Saturday. Any other value writes
        // nothing.
        switch (DateUitl.getNowWeek()) {
            //周日
            case 0:
                editorSundayLunchEndTime.setText(endTime);
                break;
            //周一
            case 1:
                editorMondayLunchEndTime.setText(endTime);
                break;
            //周二
            case 2:
                editorTuesdayLunchEndTime.setText(endTime);
                break;
            //周三
            case 3:
                editorWednesdayLunchEndTime.setText(endTime);
                break;
            //周四
            case 4:
                editorThursdayLunchEndTime.setText(endTime);
                break;
            //周五
            case 5:
                editorFridayLunchEndTime.setText(endTime);
                break;
            //周六
            case 6:
                editorSaturdayLunchEndTime.setText(endTime);
                break;

        }
    }

    private void wuFanStart(String startTime) {
        // Lunch-start counterpart of wuFanEnd, using the same weekday numbering. It writes into
        // today's lunch start row.
        switch (DateUitl.getNowWeek()) {
            //周日
            case 0:
                editorSundayLunchStartTime.setText(startTime);
                break;
            //周一
            case 1:
                editorMondayLunchStartTime.setText(startTime);
                break;
            //周二
            case 2:
                editorTuesdayLunchStartTime.setText(startTime);
                break;
            //周三
            case 3:
                editorWednesdayLunchStartTime.setText(startTime);
                break;
            //周四
            case 4:
                editorThursdayLunchStartTime.setText(startTime);
                break;
            //周五
            case 5:
                editorFridayLunchStartTime.setText(startTime);
                break;
            //周六
            case 6:
                editorSaturdayLunchStartTime.setText(startTime);
                break;

        }
    }

    private void wanFanEnd(String endTime) {
        // Dinner-end counterpart. It writes into today's dinner end row.
        switch (DateUitl.getNowWeek()) {
            //周日
            case 0:
                editorSundayDinnerEndTime.setText(endTime);
                break;
            //周一
            case 1:
                editorMondayDinnerEndTime.setText(endTime);
                break;
            //周二
            case 2:
                editorTuesdayDinnerEndTime.setText(endTime);
                break;
            //周三
            case 3:
                editorWednesdayDinnerEndTime.setText(endTime);
                break;
            //周四
            case 4:
                editorThursdayDinnerEndTime.setText(endTime);
                break;
            //周五
            case 5:
                editorFridayDinnerEndTime.setText(endTime);
                break;
            //周六
            case 6:
                editorSaturdayDinnerEndTime.setText(endTime);
                break;

        }
    }

    private void wanFanStart(String startTime) {
        // Dinner-start counterpart. It writes into today's dinner start row.
        switch (DateUitl.getNowWeek()) {
            //周日
            case 0:
                editorSundayDinnerStartTime.setText(startTime);
                break;
            //周一
            case 1:
                editorMondayDinnerStartTime.setText(startTime);
                break;
            //周二
            case 2:
                editorTuesdayDinnerStartTime.setText(startTime);
                break;
            //周三
            case 3:
                editorWednesdayDinnerStartTime.setText(startTime);
                break;
            //周四
            case 4:
                editorThursdayDinnerStartTime.setText(startTime);
                break;
            //周五
            case 5:
                editorFridayDinnerStartTime.setText(startTime);
                break;
            //周六
            case 6:
                editorSaturdayDinnerStartTime.setText(startTime);
                break;

        }
    }


    /**
     * type is the slot number 1 to 3 whose delete icon was tapped. Nothing changes unless the
     * popup's confirm is pressed.
     */
    private void isDelte(int type) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定删除该请假时间吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                switch (type) {
                    //删除第一条
                    case 1:
                        // After the decrement, the count tells how many slots were in use before.
                        // For example, deleting slot one of three leaves 2: the second slot moves
                        // into the first, the third into the second, and the third is cleared.
                        isLeaveCount--;

                        // Both texts and selections move up. The day label is copied as displayed,
                        // so it keeps describing the selection list it travels with.
                        if (isLeaveCount == 2) {
                            editorLeaveFirstEndTime.setText(editorLeaveSecondEndTime.getText().toString());
                            editorLeaveFirstStartTime.setText(editorLeaveSecondStartTime.getText().toString());
                            editorLeaveFirstTime.setText(editorLeaveSecondTime.getText());

                            editorLeaveSecondEndTime.setText(editorLeaveThirdEndTime.getText().toString());
                            editorLeaveSecondStartTime.setText(editorLeaveThirdStartTime.getText().toString());
                            editorLeaveSecondTime.setText(editorLeaveThirdTime.getText());

                            editorLeaveThirdEndTime.setText("结束时间");
                            editorLeaveThirdStartTime.setText("开始时间");
                            editorLeaveThirdTime.setText("请选择日期");
                            editorLeaveThirdLayout.setVisibility(View.GONE);

                            // Each list is rebuilt from the next slot's list, and the last one is
                            // refilled with seven "0" entries. The selection then stays in step
                            // with the texts that moved.
                            firstLeaveList.clear();
                            for (int i = 0; i < secondLeaveList.size(); i++) {
                                firstLeaveList.add(secondLeaveList.get(i));
                            }

                            secondLeaveList.clear();
                            for (int i = 0; i < thirdLeaveList.size(); i++) {
                                secondLeaveList.add(thirdLeaveList.get(i));
                            }

                            thirdLeaveList.clear();
                            for (int i = 0; i < weeks.length; i++) {
                                thirdLeaveList.add("0");
                            }

                        } else if (isLeaveCount == 1) {
                            // Two slots before: the second moves into the first, and the second is
                            // reset to placeholders and hidden.
                            editorLeaveFirstEndTime.setText(editorLeaveSecondEndTime.getText().toString());
                            editorLeaveFirstStartTime.setText(editorLeaveSecondStartTime.getText().toString());
                            editorLeaveFirstTime.setText(editorLeaveSecondTime.getText());

                            editorLeaveSecondEndTime.setText("结束时间");
                            editorLeaveSecondStartTime.setText("开始时间");
                            editorLeaveSecondTime.setText("请选择日期");
                            editorLeaveSecondLayout.setVisibility(View.GONE);

                            firstLeaveList.clear();
                            for (int i = 0; i < secondLeaveList.size(); i++) {
                                firstLeaveList.add(secondLeaveList.get(i));
                            }
                            secondLeaveList.clear();
                            for (int i = 0; i < weeks.length; i++) {
                                secondLeaveList.add("0");
                            }

                        } else {
                            // Only one slot before: it is hidden and reset. isLeaveCount is now 0,
                            // so save sends no otime arrays.
                            editorLeaveFirstLayout.setVisibility(View.GONE);
                            editorLeaveFirstEndTime.setText("结束时间");
                            editorLeaveFirstStartTime.setText("开始时间");
                            editorLeaveFirstTime.setText("请选择日期");
                            firstLeaveList.clear();
                            for (int i = 0; i < weeks.length; i++) {
                                firstLeaveList.add("0");
                            }
                        }
                        break;
                    //删除第二条
                    case 2:
                        // Deleting slot two of three shifts the third up into the second. If only
                        // two slots were in use, the second is reset and hidden.
                        isLeaveCount--;
                        if (isLeaveCount == 2) {
                            editorLeaveSecondEndTime.setText(editorLeaveThirdEndTime.getText().toString());
                            editorLeaveSecondStartTime.setText(editorLeaveThirdStartTime.getText().toString());
                            editorLeaveSecondTime.setText(editorLeaveThirdTime.getText());

                            editorLeaveThirdEndTime.setText("结束时间");
                            editorLeaveThirdStartTime.setText("开始时间");
                            editorLeaveThirdTime.setText("请选择日期");
                            editorLeaveThirdLayout.setVisibility(View.GONE);
                            secondLeaveList.clear();
                            for (int i = 0; i < thirdLeaveList.size(); i++) {
                                secondLeaveList.add(thirdLeaveList.get(i));
                            }
                            thirdLeaveList.clear();
                            for (int i = 0; i < weeks.length; i++) {
                                thirdLeaveList.add("0");
                            }

                        } else {
                            editorLeaveSecondLayout.setVisibility(View.GONE);
                            editorLeaveSecondEndTime.setText("结束时间");
                            editorLeaveSecondStartTime.setText("开始时间");
                            editorLeaveSecondTime.setText("请选择日期");
                            secondLeaveList.clear();
                            for (int i = 0; i < weeks.length; i++) {
                                secondLeaveList.add("0");
                            }
                        }
                        break;
                    //删除第三条
                    case 3:
                        // The last slot has nothing after it, so it is only reset and hidden.
                        isLeaveCount--;
                        editorLeaveThirdLayout.setVisibility(View.GONE);
                        editorLeaveThirdEndTime.setText("结束时间");
                        editorLeaveThirdStartTime.setText("开始时间");
                        editorLeaveThirdTime.setText("请选择日期");
                        thirdLeaveList.clear();
                        for (int i = 0; i < weeks.length; i++) {
                            thirdLeaveList.add("0");
                        }
                        break;
                }
            }
        });
        // Red confirm text on the popup. XPopup shows the custom centre popup as a dialog over
        // this screen.
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();


    }

    /**
     * Appends seven "0" entries to each selection list. On a first call, with empty lists, each
     * list ends up with one unselected entry per day. onEvent then clears and refills the list for
     * any slot the server sent.
     */
    private void initCustomLeaveData() {
        for (int i = 0; i < weeks.length; i++) {
            firstLeaveList.add("0");
            secondLeaveList.add("0");
            thirdLeaveList.add("0");


        }
    }

    /**
     * Used for meal rows only. A value that is not empty passes through unchanged, so "12:00"
     * stays "12:00".
     */
    private String timeOrZero(String time) {
        return StringUtil.isEmpty(time) ? "00:00" : time;
    }


    /**
     * Opens the weekday chooser on the slot's current selection. The listener below replaces
     * firstLeaveList with the chosen entries and redraws the slot's day label.
     */
    private void initFirstLeavePopup(List<String> selectData) {
        CustomBottomPopup customBottomPopup = new CustomBottomPopup(this, selectData);
        customBottomPopup.setWeekConfirmListener(new CustomBottomPopup.weekConfirmListener() {
            @Override
            public void weekConfirm(List<String> weeks) {


                firstLeaveList.clear();
                firstLeaveList.addAll(weeks);

                int dayCount = 0;

                StringBuilder weekBuilder = new StringBuilder();
                for (int i = 0; i < firstLeaveList.size(); i++) {
                    // An entry that is empty or "0" counts as unselected, and any other value as
                    // selected. For example, ["1","0","1","0","0","0","0"] gives dayCount 2 and
                    // the labels "周一,周三".
                    if (StringUtil.isEmpty(firstLeaveList.get(i)) || "0".equals(firstLeaveList.get(i))) {
                        continue;
                    } else {
                        dayCount++;
                        weekBuilder.append(PrivateEditorWorkTimeActivity.this.weeks[i]);
                        weekBuilder.append(",");
                    }
                }
                // dayCount 0 is handled first and restores the placeholder, which makes save ask
                // for a date. The trailing-comma trim therefore runs only when at least one label
                // and comma were appended.
                if (dayCount == 0) {
                    editorLeaveFirstTime.setText("请选择日期");
                } else if (dayCount == 7) {
                    editorLeaveFirstTime.setText("每天");
                } else {
                    editorLeaveFirstTime.setText(weekBuilder.toString().substring(0, weekBuilder.toString().length() - 1));
                }

            }
        });
        new XPopup.Builder(PrivateEditorWorkTimeActivity.this)
                .asCustom(customBottomPopup)
                .show();
    }

    /**
     * Second-slot copy of the chooser, writing secondLeaveList and the second day label by the
     * same rules.
     */
    private void initSecondLeavePopup(List<String> selectData) {
        CustomBottomPopup customBottomPopup = new CustomBottomPopup(this, selectData);
        customBottomPopup.setWeekConfirmListener(new CustomBottomPopup.weekConfirmListener() {
            @Override
            public void weekConfirm(List<String> weeks) {
                secondLeaveList.clear();
                secondLeaveList.addAll(weeks);

                StringBuilder weekBuilder = new StringBuilder();
                int dayCount = 0;
                for (int i = 0; i < secondLeaveList.size(); i++) {
                    if (StringUtil.isEmpty(secondLeaveList.get(i)) || "0".equals(secondLeaveList.get(i))) {
                        continue;
                    } else {
                        dayCount++;
                        weekBuilder.append(PrivateEditorWorkTimeActivity.this.weeks[i]);
                        weekBuilder.append(",");
                    }
                }
                if (dayCount == 0) {
                    editorLeaveSecondTime.setText("请选择日期");
                } else if (dayCount == 7) {
                    editorLeaveSecondTime.setText("每天");
                } else {
                    editorLeaveSecondTime.setText(weekBuilder.toString().substring(0, weekBuilder.toString().length() - 1));
                }

            }
        });
        new XPopup.Builder(PrivateEditorWorkTimeActivity.this)
                .asCustom(customBottomPopup)
                .show();
    }

    /**
     * Third-slot copy of the chooser, writing thirdLeaveList and the third day label by the same
     * rules.
     */
    private void initThirdLeavePopup(List<String> selectData) {
        CustomBottomPopup customBottomPopup = new CustomBottomPopup(this, selectData);
        customBottomPopup.setWeekConfirmListener(new CustomBottomPopup.weekConfirmListener() {
            @Override
            public void weekConfirm(List<String> weeks) {

                thirdLeaveList.clear();
                thirdLeaveList.addAll(weeks);

                StringBuilder weekBuilder = new StringBuilder();
                int dayCount = 0;
                for (int i = 0; i < thirdLeaveList.size(); i++) {
                    if (StringUtil.isEmpty(thirdLeaveList.get(i)) || "0".equals(thirdLeaveList.get(i))) {
                        continue;
                    } else {
                        dayCount++;
                        weekBuilder.append(PrivateEditorWorkTimeActivity.this.weeks[i]);
                        weekBuilder.append(",");
                    }
                }

                if (dayCount == 0) {
                    editorLeaveThirdTime.setText("请选择日期");
                } else if (dayCount == 7) {
                    editorLeaveThirdTime.setText("每天");
                } else {
                    editorLeaveThirdTime.setText(weekBuilder.toString().substring(0, weekBuilder.toString().length() - 1));
                }

            }
        });
        new XPopup.Builder(PrivateEditorWorkTimeActivity.this)
                .asCustom(customBottomPopup)
                .show();
    }
}
