/*
 * Screen for creating or editing one private-lesson schedule entry, chosen by the "isEditor"
 * intent extra. In create mode the user picks a course, room and colour from child screens and
 * adds any number of start times through the time picker footer; addCourse posts them as a date
 * array. In edit mode getCourseDetails loads the entry, setCourseDetail fills the form and fields,
 * and editorCourse posts the single slot back, while the toolbar menu offers stop, resume or
 * delete. Every server call posts a form with an "MCA" action and a JSON "pdata" string, and
 * branches on the returned "code".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassRoomListBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumDetailBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseColorActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.AddTimeBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.ChooseCurriculumActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.ChooseCurriculumRoomActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.AddHaveClassTimeAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDeleteCoursePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTimePickerBuilders;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTimePickerView;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 新增或编辑私教排课
 */
public class AddPrivateCurriculumTableActivity extends BaseActivity {



    //选择教室
    private static int CHOOSE_ROOM_RESULT_CODE = 8208;
    //选择课程
    private static int CHOOSE_COURSE_RESULT_CODE = 8200;
    /**
     * Views below are bound by ButterKnife, so they are only usable after the base activity has
     * inflated the layout and bound them.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_private_curriculum_table_course_name)
    TextView addPrivateCurriculumTableCourseName;
    @BindView(R.id.add_private_curriculum_table_choose_color_layout)
    RelativeLayout addPrivateCurriculumTableChooseColorLayout;
    /**
     * Duration in minutes, filled from the chosen course or the loaded entry and sent as
     * "duration".
     */
    @BindView(R.id.add_private_curriculum_table_duration)
    AutoRightEditText addPrivateCurriculumTableDuration;
    @BindView(R.id.add_private_curriculum_table_select_classroom_layout)
    LinearLayout addPrivateCurriculumTableSelectClassroomLayout;
    @BindView(R.id.add_private_curriculum_table_select_classroom)
    TextView addPrivateCurriculumTableSelectClassroom;
    @BindView(R.id.add_private_curriculum_table_choose_color)
    TextView addPrivateCurriculumTableChooseColor;
    /**
     * Capacity field, restricted in initView and sent as "galleryful".
     */
    @BindView(R.id.add_private_curriculum_table_number)
    AutoRightEditText addPrivateCurriculumTableNumber;
    @BindView(R.id.add_private_curriculum_table_select_coach)
    TextView addPrivateCurriculumTableSelectCoach;
    @BindView(R.id.add_private_curriculum_table_class_fees)
    TextView addPrivateCurriculumTableClassFees;
    /**
     * List of class start times; its rows come from addHaveClassTimeAdapter.
     */
    @BindView(R.id.add_private_curriculum_table_attend_class)
    RecyclerView addPrivateCurriculumTableAttendClass;
    @BindView(R.id.add_curriculum_table_save_layout)
    RelativeLayout addCurriculumTableSaveLayout;
    @BindView(R.id.add_private_curriculum_table_save)
    TextView addPrivateCurriculumTableSave;
    @BindView(R.id.add_private_curriculum_table_course_layout)
    LinearLayout addPrivateCurriculumTableCourseLayout;
    @BindView(R.id.add_private_curriculum_table_number_layout)
    LinearLayout addPrivateCurriculumTableNumberLayout;


    /**
     * Rebuilt by each initTime call, so every show() uses the picker from the most recent call.
     */
    private CustomTimePickerView timePickerBuilder;//时间

    /**
     * Scratch list for picked times: in create mode it holds only the latest pick before being
     * appended to the adapter; in edit mode it is handed to the adapter as its whole data.
     */
    private List<AddTimeBean> timeBeanList = new ArrayList<>();


    /**
     * Holds the time slots that addCourse and editorCourse serialise; removals through isDelTime
     * change what gets sent.
     */
    private AddHaveClassTimeAdapter addHaveClassTimeAdapter;


    private ClassRoomListBean.TdataBean chooseClassRoomBean;//选择的教室
    /**
     * Set either from the room picker result or from the loaded entry's room_id; isEmpty blocks
     * saving while it is empty.
     */
    private String chooseClassRoomId;//选择的教室id
    /**
     * Stored as a hex string without the leading '#'; each place that paints it adds the '#' back
     * before Color.parseColor.
     */
    private String chooseColor;//选择的颜色

    private CourseManagementBean.TdataBean chooseCourseBean;//选择的课程

    /**
     * Course and coach ids come from the course picker result or from the loaded entry, and both
     * must be non-empty to save.
     */
    private String chooseCourseId;
    private String chooseCoachId;
    /**
     * "1" means edit mode; any other value, including a missing extra (null), means create mode.
     */
    private String isEditor;

    private CustomDeleteCoursePopup customDeleteCoursePopup;

    /**
     * Schedule id of the entry being edited; sent as "id" by the detail, edit, stop, resume and
     * delete requests.
     */
    private String courseID;
    /**
     * Schedule status from the intent; only "4" changes the management menu, which then offers
     * resume instead of stop.
     */
    private String status;
    /**
     * End time in milliseconds, parsed in setCourseDetail; stays 0 until details load, so before
     * that the menu offers only delete.
     */
    private long courseEndTime;
    /**
     * Booked count from the loaded entry; a positive value locks course, capacity and time-slot
     * editing.
     */
    private int user_num;

    /**
     * Text from the loaded entry, passed to the delete popup as its next-week label.
     */
    private  String week;
    /**
     * Layout inflated by the base activity before initView runs.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_private_curriculum_table;
    }

    /**
     * Sets up the pickers, input limits and time list, then branches on edit or create mode.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // The picker's listener reads isEditor only when a time is selected, so building it before
        // isEditor is assigned is fine.
        initTime(true, true, true, true, true, Calendar.getInstance());
        isEditor = getIntent().getStringExtra("isEditor");
        //时长限制最大值
        addPrivateCurriculumTableDuration.setFilters(new InputFilter[]{new InputFilterMinMax(0, 24*60)});
        // The adapter receives the mode flag so its rows can differ between create and edit.
        addHaveClassTimeAdapter = new AddHaveClassTimeAdapter(new ArrayList<>(), isEditor);
        if ("1".equals(isEditor)) {
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
            status = getIntent().getStringExtra("status");
            courseID = getIntent().getStringExtra("courseID");
            toolbarGeneralTitle.setText("编辑排课");
            toolbarGeneralMenu.setText("管理");

            // Fills the form asynchronously; until the response arrives the fields stay blank and
            // the time list empty.
            getCourseDetails(courseID);
        } else {
            toolbarGeneralTitle.setText("新增排课");
            //脚布局
            View headFooter = LayoutInflater.from(this).inflate(R.layout.add_have_class_time_footer_layout, null);
            // The footer row is the only way to open the picker for a new time, and it is added
            // only in create mode, so edit mode cannot add extra slots.
            headFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerBuilder.show();
                }
            });
            toolbarGeneralMenu.setVisibility(View.GONE);
            addHaveClassTimeAdapter.setFooterView(headFooter);
        }

        // Capacity input limited by a filter built with bounds 1 and 10.
        addPrivateCurriculumTableNumber.setFilters(new InputFilter[]{new InputFilterMinMax(1, 10)});
        // Nested scrolling is turned off so the list scrolls with its enclosing layout.
        addPrivateCurriculumTableAttendClass.setNestedScrollingEnabled(false);
        addPrivateCurriculumTableAttendClass.setLayoutManager(new LinearLayoutManager(this));
        addPrivateCurriculumTableAttendClass.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        addPrivateCurriculumTableAttendClass.setAdapter(addHaveClassTimeAdapter);
        // Handles the delete button and row tap inside each time-slot row.
        addHaveClassTimeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add_have_class_item_del:
                        //删除该时段
                        isDelTime(position);

                        break;

                    case R.id.add_have_class_item_layout:
                        //修改时间
                        if ("1".equals(isEditor)) {
                            // With bookings present a tapped slot cannot be rescheduled, so the
                            // tap is ignored.
                            if(user_num>0){
                                return;
                            }
                            // Rebuilds the slot's start as a Calendar from its stored strings:
                            // month "12" becomes Calendar index 11, and a start of "09:30" gives
                            // hour 9 and minute 30.
                            String year = addHaveClassTimeAdapter.getData().get(position).getYears();
                            String[] monthDay = addHaveClassTimeAdapter.getData().get(position).getMonth().split("-");
                            String[] time = addHaveClassTimeAdapter.getData().get(position).getStartTime().split(":");
                            Calendar selectedDate = Calendar.getInstance();
                            selectedDate.set(Integer.parseInt(year), Integer.parseInt(monthDay[0]) - 1, Integer.parseInt(monthDay[1]), Integer.parseInt(time[0]), Integer.parseInt(time[1]));
                            // Rebuilds the picker with only hour and minute columns and the slot's
                            // moment as the minimum, so only a later time on that day can be
                            // picked.
                            initTime(false, false, false, true, true, selectedDate);
                            timePickerBuilder.setDate(selectedDate);
                            timePickerBuilder.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Routes results from the colour, room and course pickers by request code; each branch reads
     * its extra from data.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The colour picker returns a hex value without '#', which is kept in chooseColor and
        // painted with the '#' prefixed.
        if (1701 == requestCode) {//选择颜色
            chooseColor = "";
            chooseColor = data.getStringExtra("color");
            String substring = "#" + chooseColor;
            addPrivateCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(substring));
        } else if (requestCode == CHOOSE_ROOM_RESULT_CODE) {//选择教室
            // A null room bean leaves the previous room selection untouched.
            chooseClassRoomBean = (ClassRoomListBean.TdataBean) data.getSerializableExtra("chooseRoomBean");
            if(chooseClassRoomBean!=null){
                chooseClassRoomId = chooseClassRoomBean.getId();
                addPrivateCurriculumTableSelectClassroom.setText(chooseClassRoomBean.getRoomname());
            }
        } else if (requestCode == CHOOSE_COURSE_RESULT_CODE) {//选择课程
            // Copies the course's name, duration, coach, fee and ids into the form, replacing any
            // earlier choice.
            chooseCourseBean = (CourseManagementBean.TdataBean) data.getSerializableExtra("chooseCurriculumBean");
            if (chooseCourseBean != null) {
                addPrivateCurriculumTableCourseName.setText(chooseCourseBean.getName());
                addPrivateCurriculumTableDuration.setText(chooseCourseBean.getLtime());
                addPrivateCurriculumTableSelectCoach.setText(chooseCourseBean.getRealname());
                chooseCourseId = chooseCourseBean.getId();
                chooseCoachId = chooseCourseBean.getCoach_id();
                String fee = chooseCourseBean.getFee();
                addPrivateCurriculumTableClassFees.setText(fee);
                // An empty course colour keeps whatever colour was chosen before.
                if (!StringUtil.isEmpty(chooseCourseBean.getColor())) {
                    // A value starting with '#' is painted as is and stored without the first
                    // character; for "#aabbcc" chooseColor becomes "aabbcc".
                    if (String.valueOf(chooseCourseBean.getColor().toString().charAt(0)).equals("#")) {
                        chooseColor = chooseCourseBean.getColor().toString().substring(1, chooseCourseBean.getColor().toString().length());
                        addPrivateCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(chooseCourseBean.getColor().toString()));
                    } else {
                        chooseColor = chooseCourseBean.getColor().toString();
                        // A value without '#' that is not exactly six characters is replaced by a
                        // fixed six-digit default before painting.
                        if (chooseColor.length() != 6) {
                            chooseColor = "9c4b4b";
                        }
                        String substring = "#" + chooseColor;
                        addPrivateCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(substring));
                    }
                }
            }
        }
    }

    /**
     * One click handler for the toolbar and form controls, switching on the clicked view's id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.add_private_curriculum_table_course_name, R.id.add_private_curriculum_table_choose_color_layout
            , R.id.add_private_curriculum_table_select_classroom, R.id.add_private_curriculum_table_save})
    public void onViewClicked(View view) {
        // This Intent is only used by the colour branch; the course and room branches create their
        // own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_private_curriculum_table_choose_color_layout:
                //启动选择颜色页面
                intent.setClass(this, ChooseColorActivity.class);
                startActivityForResult(intent, 1701);
                break;
            // Opens the course picker with "courseType" "2" and the current course id passed
            // along.
            case R.id.add_private_curriculum_table_course_name://选择课程
                intent = new Intent(this, ChooseCurriculumActivity.class);
                intent.putExtra("courseType", "2");
                intent.putExtra("chooseCourseId", chooseCourseId);
                startActivityForResult(intent, CHOOSE_COURSE_RESULT_CODE);
                break;
            case R.id.add_private_curriculum_table_select_classroom://选择教室
                intent = new Intent(this, ChooseCurriculumRoomActivity.class);
                intent.putExtra("chooseClassRoomId", chooseClassRoomId);
                startActivityForResult(intent, CHOOSE_ROOM_RESULT_CODE);
                break;
            case R.id.add_private_curriculum_table_save://保存排课

                // isEmpty returns true only when every required field is filled, so the request is
                // sent only then.
                if (isEmpty()) {
                    if ("1".equals(isEditor)) {
                        editorCourse();
                    } else {
                        addCourse();
                    }
                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            // Builds the management menu from the entry's end time and status before showing it.
            case R.id.toolbar_general_menu://操作管理
                String[] stringArray;
                // Once the entry has ended, only delete is offered.
                if (System.currentTimeMillis() > courseEndTime) {
                    stringArray = new String[]{"删 除"};
                } else {
                    // Any status other than "4" gets the stop option; "4" gets the resume option
                    // instead.
                    if ("0".equals(status)) {
                        stringArray = new String[]{"停 课", "删 除"};
                    } else if ("4".equals(status)) {
                        stringArray = new String[]{"解除停课", "删 除"};
                    } else {
                        stringArray =new String[]{"停 课","删 除"};
                    }
                }
                initManagementPopup(stringArray);
                break;
        }
    }

    /**
     * 管理弹窗
     */
    private void initManagementPopup(String[] strings) {
        // Menu choices are matched by their displayed text, so the labels here must equal those
        // built in onViewClicked, including the inner space.
        CustomMemberRightPupop currencyPopup = new CustomMemberRightPupop(this, strings);
        currencyPopup.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String text) {
                switch (text) {
                    case "停 课":
                        stopCourse();
                        break;
                    case "解除停课":
                        relieveStopCourse();
                        break;
                    case "删 除":
                        // The popup is created first so that customDeleteCoursePopup is non-null
                        // when its next-week text is set on the following line.
                        initPopup();
                        customDeleteCoursePopup.setCustomNextWeektext(week);
                        break;
                }
            }
        });
        // Shows the menu anchored to the toolbar menu button, shifted by 20 and -5.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(toolbarGeneralMenu)
                .offsetX(20)
                .offsetY(-5)
                .asCustom(currencyPopup)
                .show();

    }

    /**
     * 删除课程弹窗
     */
    private void initPopup() {
        // Stored in a field so the caller can set its label after creating it; the confirm button
        // passes whether to delete from the next class on.
        customDeleteCoursePopup = new CustomDeleteCoursePopup(this, new CustomDeleteCoursePopup.onDeleteConfirmListener() {
            @Override
            public void onDeleteClick(boolean isNextWeek) {
                delCourse(isNextWeek, false);
            }
        });
        // Shows the delete popup as an XPopup custom view.
        new XPopup.Builder(this)
                .asCustom(customDeleteCoursePopup)
                .show();

    }

    /**
     * 删除课程
     */
    private void delCourse(boolean type, boolean isForce) {
        // Posts the delete request; type adds "type" "2" for the next-class option, and isForce
        // picks "msg_type" 2 over 1.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_delSyllabus");
        // A JSONException here leaves "pdata" out of the map, and the request is still posted.
        JSONObject object = new JSONObject();
        try {
            object.put("id", courseID);
            if (type) {
                //下节课
                object.put("type", "2");
            }
            //是否强制【1为否，2为是】，非强制未销课的课程会提示
            if (isForce) {
                object.put("msg_type", "2");
            } else {
                object.put("msg_type", "1");
            }
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife delivers the response on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            // "200" closes the screen, "3400" asks for confirmation with the server message, "199"
            // is ignored and anything else shows the message.
            switch (code) {
                case "200":
                    ToastUtil.showLong(_context, "删除成功");
                    finish();
                    break;
                //未销课
                case "3400":
                    // Confirming in this popup calls delCourse again with the same type and
                    // isForce true.
                    initDelPopup(type, msg);
                    break;
                case "199":
                    break;
                default:
                    ToastUtil.showLong(_context, msg);

            }
        });
    }

    /**
     * 停课操作
     */
    private void stopCourse() {
        // Posts a stop request for courseID; success closes the screen, other codes except "199"
        // toast the server message.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_stopCourse");
        JSONObject object = new JSONObject();
        try {
            object.put("id", courseID);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //
        // 网络请求
        //
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            // The response is read only by its "code" and "msg" keys.
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    finish();
                    toast("停课成功");
                    break;
                case "199":
                    break;
                default:
                    toast(msg);

            }
        });
    }

    /**
     * 解除停课操作
     */
    private void relieveStopCourse() {
        // Posts a resume request for courseID with the same response handling as stopCourse.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_clearStopCourse");
        JSONObject object = new JSONObject();
        try {
            object.put("id", courseID);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //
        // 网络请求
        //
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            // "200" closes the screen before showing its toast, which uses the activity context.
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    finish();
                    toast("已解除停课");
                    break;
                case "199":
                    break;
                default:
                    toast(msg);

            }
        });
    }

    /**
     * 选择上课时间
     */
    private void initTime(boolean isShowYear, boolean isShowMonth, boolean isShowDay, boolean isShowHoure, boolean isShowMinutes, Calendar calendar) {
        //时间选择器
        timePickerBuilder = new CustomTimePickerBuilders(AddPrivateCurriculumTableActivity.this, new OnTimeSelectListener() {
            // Called with the picked moment; rejects it if an existing row has the same timestamp,
            // otherwise turns it into one AddTimeBean.
            @Override
            public void onTimeSelect(Date date, View v) {
                // Cleared first so the list carries only this pick into addData or setNewInstance
                // below.
                timeBeanList.clear();
                // Duplicates are found by exact millisecond timestamp across the adapter's rows.
                for (int i = 0; i < addHaveClassTimeAdapter.getData().size(); i++) {
                    if (addHaveClassTimeAdapter.getData().get(i).getTimeStamp() == date.getTime()) {
                        ToastUtil.showLong(_context, "不能添加重复的时间段");
                        return;
                    }
                }
                // The bean keeps the raw timestamp for the duplicate check and formatted parts for
                // display and for the request date string.
                AddTimeBean addTimeBean = new AddTimeBean();
                addTimeBean.setTimeStamp(date.getTime());
                // The parts are stored as "yyyy", "MM-dd", "HH:mm" and the weekday, which
                // addCourse and editorCourse join back as "yyyy-MM-dd HH:mm".
                String year = DateUitl.formatDate(date.getTime(), "yyyy");
                String month = DateUitl.formatDate(date.getTime(), "MM-dd");
                String starTime = DateUitl.formatDate(date.getTime(), "HH:mm");
                String weeks = DateUitl.formatDate(date.getTime(), "E");
                addTimeBean.setYears(year);
                addTimeBean.setMonth(month);
                addTimeBean.setStartTime(starTime);
                addTimeBean.setWeeks(weeks);
                timeBeanList.add(addTimeBean);

                // Edit mode replaces all rows with the new pick, keeping the single slot the edit
                // request sends; create mode appends it.
                if ("1".equals(isEditor)) {
                    addHaveClassTimeAdapter.setNewInstance(timeBeanList);
                } else {
                    addHaveClassTimeAdapter.addData(timeBeanList);

                }


            }
        }).setType(new boolean[]{isShowYear, isShowMonth, isShowDay, isShowHoure, isShowMinutes, false})
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择时间")//标题
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)// 滚轮文字大小
                .setLineSpacingMultiplier(1.6f)//行间距
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(calendar, null)//设置最小时间
                .setBackgroundId(Color.parseColor("#33000000"))//设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker opens on the current moment; initView's row-tap branch overrides this with
        // setDate after rebuilding.
        timePickerBuilder.setDate(Calendar.getInstance());//默认选中当前时间
    }

    /**
     * 删除上课时间
     */
    private void isDelTime(int position) {
        // Asks for confirmation before removing the row at position.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定要删除该上课时间吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // Removing the last row makes isEmpty reject the next save until a time is added.
                addHaveClassTimeAdapter.remove(position);

            }
        });
        // The confirm text is drawn in the red colour resource to mark the destructive action.
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));

        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();

    }

    /**
     * 新增排课
     */
    private void addCourse() {
        // Posts a new private schedule ("type" "2") built from the form fields and selected ids.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_addPaike");
        // A JSONException is swallowed silently, leaving "pdata" unset while the request still
        // goes out.
        JSONObject object = new JSONObject();
        try {
            //课程类型 1团体课 2私教课
            object.put("type", "2");
            //时长课程时长

            object.put("duration", addPrivateCurriculumTableDuration.getText().toString());
            //课程名称
            object.put("course_name", addPrivateCurriculumTableCourseName.getText().toString());
            //课程id
            object.put("courseid", chooseCourseId);
            //教练ID
            object.put("coach_id", chooseCoachId);
            //教练名称
            object.put("coach_name", addPrivateCurriculumTableSelectCoach.getText().toString());
            //教室id
            object.put("room_id", chooseClassRoomId);
            //容纳人数
            object.put("galleryful", addPrivateCurriculumTableNumber.getText().toString());
            //颜色
            object.put("color", chooseColor);
            //上课日期
            JSONArray jsonArray = new JSONArray();
            // Each row becomes one "yyyy-MM-dd HH:mm" string in the "date" array, in list order.
            List<AddTimeBean> data = addHaveClassTimeAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                //  年-月-日 时:分
                String time = data.get(i).getYears() + "-" + data.get(i).getMonth() + " " + data.get(i).getStartTime();
                jsonArray.put(time);
            }
            object.put("date", jsonArray);

            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        // "200" toasts and closes; "199" shows a fixed failure toast; other codes show the server
        // message.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    ToastUtil.showLong(_context, "排课成功");
                    finish();
                    break;
                case "199":
                    ToastUtil.showLong(_context, "添加失败");
                    break;

                default:
                    ToastUtil.showLong(_context, msg);

            }
        });


    }

    /**
     * 编辑排课
     */
    private void editorCourse() {
        // Posts the edited entry for courseID; unlike addCourse it sends only one start time as a
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_editSyllabus");
        JSONObject object = new JSONObject();
        try {
            //排课id
            object.put("id", courseID);
            //课程类型 1团体课 2私教课
            object.put("type", "2");
            // Takes the first row; isEmpty has already ensured at least one exists.
            AddTimeBean addTimeBean = addHaveClassTimeAdapter.getData().get(0);
            //  年-月-日 时:分
            String time = addTimeBean.getYears() + "-" + addTimeBean.getMonth() + " " + addTimeBean.getStartTime();

            // "date" is a single "yyyy-MM-dd HH:mm" string here, not an array.
            object.put("date", time);
            //时长课程时长
            object.put("duration", addPrivateCurriculumTableDuration.getText().toString());
            //课程名称
            object.put("course_name", addPrivateCurriculumTableCourseName.getText().toString());
            //课程id
            object.put("courseid", chooseCourseId);
            //教练ID
            object.put("coach_id", chooseCoachId);
            object.put("room_id", chooseClassRoomId);
            object.put("galleryful", addPrivateCurriculumTableNumber.getText().toString());
            //教练名称
            object.put("coach_name", addPrivateCurriculumTableSelectCoach.getText().toString());
            //颜色
            object.put("color", chooseColor);

            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //
        // 网络请求
        //
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            // "200" toasts and closes, "199" is ignored and other codes show the server message.
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    ToastUtil.showLong(_context, "编辑成功");
                    finish();
                    break;
                case "199":
                    break;
                default:
                    ToastUtil.showLong(_context, msg);

            }
        });


    }

    /**
     * 获取课程详情
     */
    private void getCourseDetails(String courseId) {
        // Loads the entry by id; only a "200" response with a parsable bean fills the form.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_getSyllabusById");
        JSONObject object = new JSONObject();
        try {
            object.put("id", courseId);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //
        // 网络请求
        //
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            // Non-200 codes do nothing, so a failed load leaves the form blank and courseEndTime
            // at 0.
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    // The whole response string is parsed into CurriculumDetailBean.
                    CurriculumDetailBean curriculumDetailBean = GsonUtil.getBeanFromJson(s, CurriculumDetailBean.class);
                    if (curriculumDetailBean != null) {
                        setCourseDetail(curriculumDetailBean);
                        // week is kept for the delete popup's label.
                        week=curriculumDetailBean.getTdata().getWeek();
                    }
                    break;
                case "199":
                    break;
                default:

            }
        });

    }

    /**
     * 设置课程详情
     */
    private void setCourseDetail(CurriculumDetailBean curriculumDetailBean) {
        //人数判断， 有已预约人员无法进行编辑班级名称和上课时段
        if (!StringUtil.isEmpty(curriculumDetailBean.getTdata().getUser_num())) {
            //已预约人数
            user_num = Integer.parseInt(curriculumDetailBean.getTdata().getUser_num());
            // A positive booked count disables the course name, time list and capacity and greys
            // their backgrounds.
            if (user_num > 0) {
                addPrivateCurriculumTableCourseName.setEnabled(false);
                addPrivateCurriculumTableAttendClass.setEnabled(false);
                addPrivateCurriculumTableCourseLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                addPrivateCurriculumTableAttendClass.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));

                addPrivateCurriculumTableNumber.setEnabled(false);
                addPrivateCurriculumTableNumberLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));

            }
        }
        // Fills the form from the entry and copies its ids into the same fields the course and
        // room pickers set, so isEmpty and the edit request use them.
        addPrivateCurriculumTableCourseName.setText(curriculumDetailBean.getTdata().getCourse_name());

        String smoney = curriculumDetailBean.getTdata().getSmoney();
        addPrivateCurriculumTableClassFees.setText(smoney);
        // Course, coach and room ids come straight from the entry, so a save without new picks
        // resends them unchanged.
        chooseCourseId = curriculumDetailBean.getTdata().getCourse_id();
        chooseCoachId = curriculumDetailBean.getTdata().getCoach_id();
        chooseClassRoomId = curriculumDetailBean.getTdata().getRoom_id();


        addPrivateCurriculumTableSelectCoach.setText(curriculumDetailBean.getTdata().getCoach_name());
        //课程时长
        addPrivateCurriculumTableDuration.setText(curriculumDetailBean.getTdata().getDuration());
        //容纳人数
        addPrivateCurriculumTableNumber.setText(curriculumDetailBean.getTdata().getGalleryful());
        //教室
        addPrivateCurriculumTableSelectClassroom.setText(curriculumDetailBean.getTdata().getRoomname());
        // Colour is kept as given; one starting with '#' is painted directly, otherwise '#' is
        // prefixed for painting.
        if (!StringUtil.isEmpty(curriculumDetailBean.getTdata().getColor())) {
            chooseColor = curriculumDetailBean.getTdata().getColor();
            if (String.valueOf(chooseColor.charAt(0)).equals("#")) {
                addPrivateCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(chooseColor));
            } else {
                String substring = "#" + chooseColor;
                addPrivateCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(substring));
            }
        }
        // "etime" is seconds; multiplying by 1000 gives milliseconds to compare with
        // System.currentTimeMillis(), so 1,000 s becomes 1,000,000 ms.
        courseEndTime = Long.parseLong(curriculumDetailBean.getTdata().getEtime()) * 1000;
        // "stime" is parsed as "yyyy-MM-dd HH:mm" to get the start timestamp and weekday.
        long timeStamp = DateUitl.formatMilliseconds(curriculumDetailBean.getTdata().getStime(), "yyyy-MM-dd HH:mm");
        String weeks = DateUitl.formatDate(timeStamp, "E");
        AddTimeBean addTimeBean = new AddTimeBean();
        // Splitting on the space gives the date and "HH:mm"; the date then splits on '-' into
        // year, month and day, and month and day are rejoined as "MM-dd".
        String[] split = curriculumDetailBean.getTdata().getStime().split(" ");
        String[] split1 = split[0].split("-");
        addTimeBean.setYears(split1[0]);
        addTimeBean.setStartTime(split[1]);
        addTimeBean.setMonth(split1[1] + "-" + split1[2]);
        addTimeBean.setWeeks(weeks);
        addTimeBean.setUser_num(user_num);
        // The single loaded slot becomes the adapter's whole data, matching the single date
        // editorCourse sends.
        timeBeanList.add(addTimeBean);

        addHaveClassTimeAdapter.setNewInstance(timeBeanList);
        // Saving stays enabled only when the class has not yet started; otherwise the button is
        // disabled and greyed.
        if (timeStamp >= System.currentTimeMillis()) {
            addPrivateCurriculumTableSave.setEnabled(true);
        } else {
            addPrivateCurriculumTableSave.setEnabled(false);
            //背景设置颜色
            addPrivateCurriculumTableSave.setBackgroundColor(Color.parseColor("#8B8386"));
        }
    }

    /**
     * 判断数据是否为空
     */
    private boolean isEmpty() {
        // Checks course, coach, room, duration, capacity, at least one time, then the duration
        // limit, stopping at the first failure with a toast.
        if (StringUtil.isEmpty(chooseCourseId)) {
            toast("请选择课程名称");
            return false;
        } else if (StringUtil.isEmpty(chooseCoachId)) {
            toast("请选择教练");
            return false;
        } else if (StringUtil.isEmpty(chooseClassRoomId)) {
            toast("请选择教室");
            return false;
        } else if (StringUtil.isEmpty(addPrivateCurriculumTableDuration.getText().toString())) {
            toast("请输入课程时长");
            return false;
        } else if (StringUtil.isEmpty(addPrivateCurriculumTableNumber.getText().toString())) {
            toast("请输入容纳人数");
            return false;
        } else if (addHaveClassTimeAdapter.getData().size() <= 0) {
            toast("请选择上课时间");
            return false;
        } else if (Long.parseLong(addPrivateCurriculumTableDuration.getText().toString()) >= (1440)) {
            toast("时长最长1440分钟");
            return false;
        }
        // true means the form may be sent.
        return true;
    }

    /**
     * Shown when the server answers "3400" to a delete.
     */
    private void initDelPopup(boolean type, String msg) {
        // The server's message becomes the popup text, and confirming repeats the delete with
        // force on.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delCourse(type, true);

            }
        });
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();

    }
}
