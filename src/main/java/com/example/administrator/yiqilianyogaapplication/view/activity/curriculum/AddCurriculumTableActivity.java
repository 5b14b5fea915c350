/*
 * Screen for creating a new class schedule entry or editing an existing one; the "isEditor" intent
 * extra picks the mode. In add mode the user picks a course type, then a course, coach, classroom,
 * color and one or more start times, and saving posts all of them to course_addPaike. In edit mode
 * getCourseDetails loads the entry, setCourseDetail fills the form with its single start time, and
 * saving posts course_editSyllabus. Choices made on other screens come back through
 * doActivityResult, which stores ids in fields that isEmpty checks and the request builders read.
 * The toolbar menu, shown only when editing, leads to stop, lift-stop and a two-step delete; each
 * is a form POST to YogaUrl.URL whose "code" field decides the outcome.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassRoomListBean;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumDetailBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseColorActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.AddHaveClassTimeAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDeleteCoursePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomEditorCoursePopup;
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

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements the delete-confirm listener so that the CustomDeleteCoursePopup created in initPopup
 * reports the user's choice back through onDeleteClick.
 */
public class AddCurriculumTableActivity extends BaseActivity implements CustomDeleteCoursePopup.onDeleteConfirmListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_curriculum_table_course_type)
    TextView addCurriculumTableCourseType;
    @BindView(R.id.add_curriculum_table_course_type_layout)
    RelativeLayout addCurriculumTableCourseTypeLayout;
    @BindView(R.id.add_curriculum_table_choose_color)
    TextView addCurriculumTableChooseColor;
    @BindView(R.id.add_curriculum_table_choose_color_layout)
    RelativeLayout addCurriculumTableChooseColorLayout;
    @BindView(R.id.add_curriculum_table_course_name)
    TextView addCurriculumTableCourseName;
    @BindView(R.id.add_curriculum_table_course_name_layout)
    RelativeLayout addCurriculumTableCourseNameLayout;
    @BindView(R.id.add_curriculum_table_difficulty_start)
    ZzRatingBar addCurriculumTableDifficultyStart;
    @BindView(R.id.add_curriculum_table_course_difficulty_layout)
    RelativeLayout addCurriculumTableCourseDifficultyLayout;
    @BindView(R.id.add_curriculum_table_coach_name)
    TextView addCurriculumTableCoachName;
    @BindView(R.id.add_curriculum_table_select_coach_layout)
    RelativeLayout addCurriculumTableSelectCoachLayout;
    @BindView(R.id.headline_course_duration)
    TextView headlineCourseDuration;
    @BindView(R.id.add_curriculum_table_duration)
    AutoRightEditText addCurriculumTableDuration;
    @BindView(R.id.headline_number)
    TextView headlineNumber;
    @BindView(R.id.add_curriculum_table_number)
    AutoRightEditText addCurriculumTableNumber;
    @BindView(R.id.add_curriculum_table_number_layout)
    RelativeLayout addCurriculumTableNumberLayout;
    @BindView(R.id.add_curriculum_table_classroom_name)
    TextView addCurriculumTableClassroomName;
    @BindView(R.id.add_curriculum_table_select_classroom_layout)
    RelativeLayout addCurriculumTableSelectClassroomLayout;
    @BindView(R.id.add_curriculum_table_attend_class)
    RecyclerView addCurriculumTableAttendClass;
    @BindView(R.id.add_curriculum_table_isopen)
    CheckBox addCurriculumTableIsopen;
    @BindView(R.id.headline_lower_limit)
    TextView headlineLowerLimit;
    @BindView(R.id.add_curriculum_table_lower_limit)
    AutoRightEditText addCurriculumTableLowerLimit;
    @BindView(R.id.headline_cancel)
    TextView headlineCancel;
    @BindView(R.id.add_curriculum_table_cancel_minutes)
    AutoRightEditText addCurriculumTableCancelMinutes;
    @BindView(R.id.add_curriculum_table_senior_layout)
    RelativeLayout addCurriculumTableSeniorLayout;
    @BindView(R.id.add_curriculum_table_senior_setting_layout)
    LinearLayout addCurriculumTableSeniorSettingLayout;
    @BindView(R.id.add_curriculum_table_class_fees)
    TextView addCurriculumTableClassFees;
    @BindView(R.id.add_curriculum_table_save)
    TextView addCurriculumTableSave;
    @BindView(R.id.add_curriculum_table_save_layout)
    RelativeLayout addCurriculumTableSaveLayout;

    /**
     * Holds the start-time rows; its data list is what isEmpty counts and what addCourse and
     * editorCourse turn into "date" values.
     */
    private AddHaveClassTimeAdapter addHaveClassTimeAdapter;

    /**
     * Request code for the course chooser: 200 * 41 = 8200, kept apart from 1701 (color) so
     * doActivityResult can tell results apart.
     */
    private static int CHOOSE_COURSE_RESULT_CODE = 200 * 41;

    /**
     * Coach chooser request code, 8200 + 1 = 8201.
     */
    private static int CHOOSE_COACH_RESULT_CODE = 200 * 41 + 1;

    /**
     * Classroom chooser request code, 8200 + 8 = 8208.
     */
    private static int CHOOSE_ROOM_RESULT_CODE = 200 * 41 + 8;

    /**
     * Set from a chosen course or the loaded detail, and cleared when the course type changes; the
     * coach picker stays locked until it is non-empty.
     */
    private String chooseCourseId;

    private String chooseCoachId;

    private String chooseClassRoomId;

    /**
     * Hex color stored without a leading '#' when it comes from the color screen or a course bean;
     * in edit mode it is kept exactly as the server returned it.
     */
    private String chooseColor;

    /**
     * Week text from the loaded detail, passed to the edit and delete popups; it stays null until
     * getCourseDetails succeeds.
     */
    private String week;

    private CoachListBean.TdataBean chooseCoachBean;

    private ClassRoomListBean.TdataBean chooseClassRoomBean;

    /**
     * Set only from the course chooser result, and reset to null on a type change together with
     * the coach and classroom beans.
     */
    private CourseManagementBean.TdataBean chooseCourseBean;

    /**
     * Course type wheel built once in initChooseCourseType and shown from the type row.
     */
    private OptionsPickerView chooseCourseType;

    /**
     * Replaced on every initTime call, so the item-click handler must call setDate and show only
     * after it rebuilds the picker.
     */
    private CustomTimePickerView timePickerBuilder;

    /**
     * "1" means edit mode; any other value, including a missing extra (null), gives add mode.
     */
    private String isEditor;

    private List<String> courseTypeList = new ArrayList<>();

    /**
     * Server type code 1, 3, 4 or 5 taken from the type wheel or the loaded detail; 0 means
     * nothing has been chosen yet, and the course chooser refuses to open while it is 0.
     */
    private int chooseType;

    /**
     * End of the loaded entry in epoch milliseconds; it stays 0 in add mode, where the menu that
     * reads it is hidden.
     */
    private long courseEndTime;

    /**
     * Status string from the launching intent; the menu shows "lift stop" for "4" and "stop" for
     * the other values.
     */
    private String status;

    private String courseID;

    private CustomDeleteCoursePopup customDeleteCoursePopup;

    /**
     * Enrolled count from the detail; a value above 0 locks the type, the advanced toggle and the
     * time rows against editing.
     */
    private int user_num;

    /**
     * Scratch list for time picks; it is cleared before each new pick, so it holds at most the
     * latest pick, plus the loaded start time in edit mode.
     */
    private List<AddTimeBean> timeBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_curriculum_table;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this._context = this;
        isEditor = getIntent().getStringExtra("isEditor");
        courseID = getIntent().getStringExtra("courseID");
        // Limits the duration field to 4 characters, so isEmpty's parseLong sees at most 9999
        // before its 1440 check.
        addCurriculumTableDuration.setFilters(new InputFilter[]{new MaxTextLengthFilter(4)}) ;
        // The adapter gets isEditor as well, so the row layout can depend on the mode.
        addHaveClassTimeAdapter = new AddHaveClassTimeAdapter(new ArrayList<>(),isEditor);
        // Edit mode: the detail request runs asynchronously and fills the form later. Until it
        // returns, chooseType stays 0 and the fields stay empty.
        if ("1".equals(isEditor)){
            status = getIntent().getStringExtra("status");
            toolbarGeneralTitle.setText("编辑排课");
            getCourseDetails(courseID);
            // The course type cannot be changed when editing: the row is greyed and disabled, so
            // its @OnClick never fires.
            addCurriculumTableCourseTypeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            addCurriculumTableCourseTypeLayout.setEnabled(false);
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
            toolbarGeneralMenu.setText("管理");
        } else {
            toolbarGeneralTitle.setText("新增排课");
            // Only add mode gets the footer row that opens the time picker, which is why several
            // start times can be added only for new entries.
            View view = LayoutInflater.from(this).inflate(R.layout.add_have_class_time_footer_layout,null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerBuilder.show();
                }
            });

            toolbarGeneralMenu.setVisibility(View.GONE);
            // Without this footer, edit mode can change the one time row only by tapping it.
            addHaveClassTimeAdapter.setFooterView(view);
        }
        // Nested scrolling is turned off so the list scrolls with the surrounding form rather than
        // on its own.
        addCurriculumTableAttendClass.setNestedScrollingEnabled(false);
        addCurriculumTableAttendClass.setLayoutManager(new LinearLayoutManager(this));
        addCurriculumTableAttendClass.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,
                R.drawable.divider_mileage));
        addCurriculumTableAttendClass.setAdapter(addHaveClassTimeAdapter);
        // Row clicks: the delete icon asks for confirmation and then removes the row; tapping the
        // row body re-picks the time, but only in edit mode.
        addHaveClassTimeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add_have_class_item_del:
                        isDelTime(position);
                        break;
                    case R.id.add_have_class_item_layout:
                        if ("1".equals(isEditor)){
                            // When members are already booked the time is frozen, so taps are
                            // ignored.
                            if (user_num > 0){
                                return;
                            }
                            String year = addHaveClassTimeAdapter.getData().get(position).getYears();
                            String[] monthDay = addHaveClassTimeAdapter.getData().get(position).getMonth().split("-");
                            String[] time = addHaveClassTimeAdapter.getData().get(position).getStartTime().split(":");
                            Calendar selectedDate = Calendar.getInstance();
                            // Calendar months start at 0, so a row month text "03-15" becomes
                            // month index 2 and day 15; the year and the "HH:mm" parts are parsed
                            // directly.
                            selectedDate.set( Integer.parseInt(year), Integer.parseInt(monthDay[0]) - 1, Integer.parseInt(monthDay[1]) ,Integer.parseInt(time[0]),Integer.parseInt(time[1]));
                            // Rebuilds the picker with only hour and minute wheels, and with the
                            // row's current moment as the earliest allowed value, so only a later
                            // time on the same day can be chosen.
                            initTime(false, false, false, true, true,selectedDate);
                            // This must follow initTime, because initTime ends by resetting the
                            // picker to the current time.
                            timePickerBuilder.setDate(selectedDate);
                            timePickerBuilder.show();
                        }
                        break;
                }
            }
        });
        // Default picker setup: all five date wheels, with the range starting now, so in add mode
        // a new time cannot lie in the past.
        initChooseCourseType();
        initTime(true, true, true, true, true,Calendar.getInstance());
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The color screen returns a hex without '#', so it is prefixed here before parsing.
        if (1701 == requestCode) {
            chooseColor = data.getStringExtra("color");
            int sColor = Color.parseColor("#" + chooseColor);
            addCurriculumTableChooseColor.setBackgroundColor(sColor);
        } else if (requestCode == CHOOSE_COURSE_RESULT_CODE) {
            CourseManagementBean.TdataBean chooseCurriculumBean = (CourseManagementBean.TdataBean) data.getSerializableExtra("chooseCurriculumBean");
            chooseCourseBean = chooseCurriculumBean;
            if (chooseCourseBean != null) {
                addCurriculumTableCourseName.setText(chooseCourseBean.getName());
                addCurriculumTableDuration.setText(chooseCourseBean.getLtime());
                addCurriculumTableNumber.setText(chooseCourseBean.getGalleryful());
                addCurriculumTableCoachName.setText(chooseCourseBean.getRealname());
                chooseCourseId = chooseCourseBean.getId();
                chooseCoachId = chooseCourseBean.getCoach_id();
                // Fetches the fee for the new course and coach pair; the reply fills the fee label
                // later.
                getFees(chooseCourseId,chooseCoachId);
                Log.e("li", "onOptionsSelect: "+chooseCourseBean.getColor() );
                if (!StringUtil.isEmpty(chooseCourseBean.getColor())){
                    // The stored color always drops a leading '#': "#aabbcc" is kept as "aabbcc",
                    // and the original text is parsed for display.
                    if (String.valueOf(chooseCourseBean.getColor().toString().charAt(0)).equals("#")){
                        chooseColor = chooseCourseBean.getColor().substring(1,chooseCourseBean.getColor().length());
                        addCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(chooseCourseBean.getColor().toString()));
                    }else {
                        chooseColor = chooseCourseBean.getColor().toString();
                        // Any other text that is not exactly six characters is replaced by a fixed
                        // six-digit hex before parsing, so Color.parseColor gets a well-formed
                        // value.
                        if (chooseColor.length() != 6){
                            chooseColor = "9c4b4b";
                        }
                        int sColor = Color.parseColor("#"+chooseColor);
                        addCurriculumTableChooseColor.setBackgroundColor(sColor);
                    }

                }

            }
        } else if (requestCode == CHOOSE_COACH_RESULT_CODE) {
            CoachListBean.TdataBean chooseCoachBeans = (CoachListBean.TdataBean) data.getSerializableExtra("chooseCoachBean");
            chooseCoachBean = chooseCoachBeans;
            if (chooseCoachBean != null) {
                // For coach beans the id comes from getAdmin_id, not getId, and getFees sends it
                // as admin_id.
                chooseCoachId = chooseCoachBean.getAdmin_id();
                addCurriculumTableCoachName.setText(chooseCoachBean.getRealname());
                // The course id is non-empty here, because the coach picker opens only after a
                // course is chosen.
                getFees(chooseCourseId,chooseCoachId);
            }
        } else if (requestCode == CHOOSE_ROOM_RESULT_CODE) {
            // A classroom pick does not affect the fee, so no request is made.
            ClassRoomListBean.TdataBean chooseClassRoomBeans = (ClassRoomListBean.TdataBean) data.getSerializableExtra("chooseRoomBean");
            chooseClassRoomBean = chooseClassRoomBeans;
            if (chooseClassRoomBean != null) {
                chooseClassRoomId = chooseClassRoomBean.getId();
                addCurriculumTableClassroomName.setText(chooseClassRoomBean.getRoomname());
            }
        }
    }


    @OnClick({R.id.add_curriculum_table_choose_color_layout, R.id.add_curriculum_table_course_name_layout, R.id.add_curriculum_table_select_coach_layout, R.id.add_curriculum_table_select_classroom_layout, R.id.add_curriculum_table_course_type_layout, R.id.add_curriculum_table_save, R.id.toolbar_general_back, R.id.add_curriculum_table_isopen, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_curriculum_table_course_type_layout:
                chooseCourseType.show();
                break;
            case R.id.add_curriculum_table_choose_color_layout://选择颜色
                Intent intent = new Intent();
                intent.setClass(this, ChooseColorActivity.class);
                startActivityForResult(intent,1701);
                break;
            case R.id.add_curriculum_table_course_name_layout://选择课程

                // chooseType stays 0 until a type is confirmed or loaded, so the course list
                // cannot open without a type filter.
                if (chooseType <= 0){
                    ToastUtil.showLong(_context, "请选择课程类型");
                    return;
                }
                Intent chooseCurriculum = new Intent(this,ChooseCurriculumActivity.class);
                // The type code is sent as a string, for example "4" for the second wheel entry.
                chooseCurriculum.putExtra("courseType",chooseType+"");
                // The current course id is passed so the chooser can mark it; it may be null.
                chooseCurriculum.putExtra("chooseCourseId",chooseCourseId);
                startActivityForResult(chooseCurriculum,CHOOSE_COURSE_RESULT_CODE);
                break;
            case R.id.add_curriculum_table_select_coach_layout://选择教练
                if (StringUtil.isEmpty(chooseCourseId)){
                    ToastUtil.showLong(_context,"请选择课程");
                    return;
                }
                Intent chooseCurriculumCoach = new Intent(this,ChooseCurriculumCoachActivity.class);
                chooseCurriculumCoach.putExtra("chooseCoachId",chooseCoachId);
                startActivityForResult(chooseCurriculumCoach,CHOOSE_COACH_RESULT_CODE);
                break;
            case R.id.add_curriculum_table_select_classroom_layout://选择教室
                // The classroom has no prerequisite, and a type change clears it.
                Intent chooseRoom = new Intent(this,ChooseCurriculumRoomActivity.class);
                chooseRoom.putExtra("chooseClassRoomId",chooseClassRoomId);
                startActivityForResult(chooseRoom,CHOOSE_ROOM_RESULT_CODE);
                break;
            case R.id.add_curriculum_table_isopen://高级设置
                // The advanced settings block (lower limit and auto-cancel minutes) is shown only
                // while the toggle is checked; isEmpty checks those fields only then.
                if (addCurriculumTableIsopen.isChecked()) {
                    addCurriculumTableSeniorSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    addCurriculumTableSeniorSettingLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.add_curriculum_table_save:
                // isEmpty returns true when every check passes, so the save branch runs only for a
                // complete form.
                if (isEmpty()) {
                    if ("1".equals(isEditor)) {
                        CustomEditorCoursePopup customEditorCoursePopup = new CustomEditorCoursePopup(this, new CustomEditorCoursePopup.onEditorConfirmListener() {
                            @Override
                            public void onEditorClick(boolean chooseCheck) {
                                // The popup's checkbox chooses the edit scope sent as ctype: "2"
                                // when checked, "1" when not.
                                if (chooseCheck){
                                    editorCourse("2");
                                }else {
                                    editorCourse("1");
                                }
                            }
                        });
                        // week may still be null if the detail request has not succeeded.
                        customEditorCoursePopup.setCustomNextWeektext(week);
                        new XPopup.Builder(this).asCustom(customEditorCoursePopup).show();
                        } else {
                            addCourse();
                    }

                }
                break;
            case R.id.toolbar_general_menu:
                String[] strArray = null;
                // An entry that has already ended (now later than courseEndTime in ms) can only be
                // deleted; otherwise status "4" offers lifting the stop, and every other status
                // offers stopping.
                if (System.currentTimeMillis()>courseEndTime){
                    strArray = new String[]{"删 除"};
                }else if ("0".equals(status)){
                    strArray = new String[]{"停 课","删 除"};
                }else if ("4".equals(status)){
                    strArray = new String[]{"解除停课","删 除"};
                }else {
                    strArray = new String[]{"停 课","删 除"};
                }
                initManagementPopup(strArray);
                break;
        }
    }

    /**
     * Builds the course type wheel. The four labels map to server codes that do not follow list
     * order: index 0→1, 1→4, 2→3, 3→5.
     */
    private void initChooseCourseType() {
        courseTypeList.add("团课");
        courseTypeList.add("小班课");
        courseTypeList.add("教培课");
        courseTypeList.add("精品课");

        chooseCourseType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                addCurriculumTableCourseType.setText(courseTypeList.get(options1));
                // The chain matches labels rather than indices, so reordering courseTypeList keeps
                // the codes correct as long as the labels stay the same.
                if ("团课".equals(courseTypeList.get(options1))){
                    chooseType = 1;
                }else if ("小班课".equals(courseTypeList.get(options1))){
                    chooseType = 4;
                }else if ("教培课".equals(courseTypeList.get(options1))){
                    chooseType = 3;
                }else if ("精品课".equals(courseTypeList.get(options1))) {
                    chooseType = 5;
                }
            }
        }).setLayoutRes(R.layout.choose_course_popup_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvConfirm = v.findViewById(R.id.choose_course_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the wheel fire onOptionsSelect, which sets the label
                        // and chooseType before the fields below are cleared.
                        chooseCourseType.returnData();
                        //切换课程类型,清空选择课程,教练,教室
                        chooseCourseBean = null;
                        chooseCoachBean = null;
                        chooseClassRoomBean = null;
                        chooseCourseId = null;
                        chooseCoachId = null;
                        chooseClassRoomId = null;
                        addCurriculumTableCourseName.setText("请选择");
                        addCurriculumTableCoachName.setText("请选择");
                        addCurriculumTableClassroomName.setText("请选择");
                        addCurriculumTableDuration.setText("");
                        addCurriculumTableNumber.setText("");
                        // Advanced settings are reset only when they were open, and their inputs
                        // are emptied so isEmpty does not see stale values.
                        if (addCurriculumTableIsopen.isChecked()){
                            addCurriculumTableIsopen.setChecked(false);
                            addCurriculumTableSeniorSettingLayout.setVisibility(View.GONE);
                            addCurriculumTableLowerLimit.setText("");
                            addCurriculumTableCancelMinutes.setText("");
                        }
                        chooseCourseType.dismiss();
                    }
                    });
                TextView tvCancel = v.findViewById(R.id.choose_course_title);
                // The title view gets an empty click listener, so tapping it does nothing.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
        })
                .setOutSideColor(R.drawable.prvate_course_dialog_bg)
                .setContentTextSize(21)
                .setSelectOptions(0, 1, 1)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        // With a single list, only the first wheel is used; options2 and options3 are ignored.
        chooseCourseType.setPicker(courseTypeList);


    }

    //年,月,日,时,分
    private void initTime(boolean year, boolean month, boolean day, boolean hours, boolean minute, Calendar currentCalendar) {
        timePickerBuilder = new CustomTimePickerBuilders(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The list is cleared first, so each pick hands the adapter exactly one new bean.
                timeBeanList.clear();
                // Rows are compared by exact millisecond timestamp; the same minute picked twice
                // is rejected with a toast and nothing is added.
                for (int i = 0; i < addHaveClassTimeAdapter.getData().size();i++){
                    if (addHaveClassTimeAdapter.getData().get(i).getTimeStamp() == date.getTime()){
                        ToastUtil.showLong(_context, "不能添加重复的时间段");
                        return;
                    }
                }
                AddTimeBean addTimeBean = new AddTimeBean();
                // The timestamp is kept for the duplicate check; the text fields below are what
                // the requests send.
                addTimeBean.setTimeStamp(date.getTime());
                String year = DateUitl.formatDate( date.getTime(),"yyyy");
                String month = DateUitl.formatDate( date.getTime(),"MM-dd");
                String startTime = DateUitl.formatDate( date.getTime(),"HH:mm");
                // "E" gives the short weekday name in the default locale, shown on the row.
                String weeks = DateUitl.formatDate( date.getTime(),"E");
                addTimeBean.setYears(year);
                addTimeBean.setMonth(month);
                addTimeBean.setStartTime(startTime);
                addTimeBean.setWeeks(weeks);
                timeBeanList.add(addTimeBean);
                // Edit mode replaces the whole list with the new single row, since an entry has
                // one start time; add mode appends the row.
                if ("1".equals(isEditor)){
                    addHaveClassTimeAdapter.setNewInstance(timeBeanList);
                }else {
                    addHaveClassTimeAdapter.addData(timeBeanList);
                }
            }
        })
                .setType(new boolean[]{year, month, day, hours, minute, false})// 分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择时间")
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.parseColor("#ea6b02"))//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(currentCalendar, null)
                .setBackgroundId(Color.parseColor("#33000000")) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Starts the wheels at the current time; callers that need another start call setDate
        // afterwards.
        timePickerBuilder.setDate(Calendar.getInstance());
    }

    /**
     * Sends a new schedule with one date string per time row; the server "code" decides between
     * closing the screen and showing a message.
     */
    private void addCourse(){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_addPaike");
        // Request fields go into a JSON string sent as the "pdata" form field, next to the token
        // and the "MCA" action name.
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("type",chooseType);
            pdata.put("duration",addCurriculumTableDuration.getText().toString());
            pdata.put("course_name", addCurriculumTableCourseName.getText().toString());
            pdata.put("courseid",chooseCourseId);
            pdata.put("coach_id",chooseCoachId);
            pdata.put("coach_name",addCurriculumTableCoachName.getText().toString());
            pdata.put("room_id",chooseClassRoomId);
            pdata.put("galleryful",addCurriculumTableNumber.getText().toString());
            pdata.put("color",chooseColor);
            // flag is the string "1" with the two advanced values, or "0" without them.
            if (addCurriculumTableIsopen.isChecked()){
                pdata.put("flag","1");
                pdata.put("min_user",addCurriculumTableLowerLimit.getText().toString());
                pdata.put("auto_relase_time",addCurriculumTableCancelMinutes.getText().toString());
            }else {
                pdata.put("flag","0");
            }
            // The date array has one entry per row, in list order, so several times in one request
            // create several entries.
            JSONArray jsonArray = new JSONArray();
            List<AddTimeBean> beanList = addHaveClassTimeAdapter.getData();
            for (int i = 0;i< beanList.size();i++){
                // Each entry is joined as years + "-" + "MM-dd" + " " + "HH:mm", giving the form
                // "yyyy-MM-dd HH:mm".
                jsonArray.put(beanList.get(i).getYears()+"-"+ beanList.get(i).getMonth()+" "+ beanList.get(i).getStartTime());
            }
            pdata.put("date",jsonArray);
            params.put("pdata",pdata.toString());
        }catch (JSONException e){

        }

        // RxLife.asOnMain delivers the reply on the main thread, tied to this activity's
        // lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // 200 closes the screen; 199 shows a fixed failure toast; any other code shows
                    // the server's msg.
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
                            break;
                    }
                });
    }




    /**
     * Sends the edited entry under courseID; ctype carries the scope chosen in the edit popup.
     */
    private void editorCourse(String ctype){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_editSyllabus");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("id",courseID);
            pdata.put("type",chooseType);
            // Only the first row is sent; isEmpty has already ensured there is at least one.
            AddTimeBean timeBean = addHaveClassTimeAdapter.getData().get(0);
            pdata.put("date",timeBean.getYears()+"-"+timeBean.getMonth()+" "+ timeBean.getStartTime());
            pdata.put("duration",addCurriculumTableDuration.getText().toString());
            if (addCurriculumTableIsopen.isChecked()){
                pdata.put("flag",1);
                pdata.put("min_user",addCurriculumTableLowerLimit.getText().toString());
                pdata.put("auto_relase_time",addCurriculumTableCancelMinutes.getText().toString());
            }else {
                pdata.put("flag",0);
            }
            pdata.put("course_name", addCurriculumTableCourseName.getText().toString());
            pdata.put("courseid",chooseCourseId);
            pdata.put("coach_id",chooseCoachId);
            pdata.put("room_id",chooseClassRoomId);
            pdata.put("galleryful",addCurriculumTableNumber.getText().toString());
            pdata.put("coach_name",addCurriculumTableCoachName.getText().toString());
            pdata.put("color",chooseColor);
            // ctype is "1" or "2", as chosen by the edit popup's checkbox.
            pdata.put("ctype",ctype);
            Log.e("li", "editorCourse: "+pdata.toString() );
            params.put("pdata",pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Here 199 closes nothing and shows no toast, so the user stays on the form.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "编辑排课成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    /**
     * Validates the form in display order and toasts the first missing item; it returns true only
     * when everything needed to save is present.
     */
    private boolean isEmpty(){
        // The type label still shows the placeholder text until a type has been confirmed or
        // loaded.
        if ("请选择".equals(addCurriculumTableCourseType.getText().toString())) {
            toast("请选择课程类型");
            return false;
        } else if (StringUtil.isEmpty(chooseCourseId)) {
            toast("请选择课程名称");
            return false;
        } else if (StringUtil.isEmpty(chooseCoachId)) {
            toast("请选择教练");
            return false;
        } else if (StringUtil.isEmpty(chooseClassRoomId)) {
            toast("请选择教室");
            return false;
        } else if (StringUtil.isEmpty(addCurriculumTableDuration.getText().toString())) {
            toast("请输入课程时长");
            return false;
        } else if (StringUtil.isEmpty(addCurriculumTableNumber.getText().toString())) {
            toast("请输入容纳人数");
            return false;
        } else if (addHaveClassTimeAdapter.getData().size() <= 0) {
            toast("请选择上课时间");
            return false;
        } else if (addCurriculumTableIsopen.isChecked()) {
            if (StringUtil.isEmpty(addCurriculumTableLowerLimit.getText().toString())) {
                toast("请输入预约人数");
                return false;
            }
            if (StringUtil.isEmpty(addCurriculumTableCancelMinutes.getText().toString())) {
                toast("请输入人数不足提前自动取消分钟数");
                return false;
            }
        }
        // The duration must be below 1440 minutes (one day), so 1439 passes and 1440 is rejected.
        if (Long.parseLong(addCurriculumTableDuration.getText().toString()) >= 1440){
            toast("时长最长1440分钟");
            return false;
        }
        return true;
    }

    /**
     * Loads the schedule entry by id; only a 200 reply fills the form, and other codes are ignored
     * without a message.
     */
    private void getCourseDetails(String id){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_getSyllabusById");
        JSONObject pData = new JSONObject();
        try {
            pData.put("id",id);
            params.put("pdata",pData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            CurriculumDetailBean curriculumDetailBean = GsonUtil.getBeanFromJson(s, CurriculumDetailBean.class);
                            if (curriculumDetailBean != null){
                                setCourseDetail(curriculumDetailBean);
                                // week is stored after the form is filled, for the edit and delete
                                // popups.
                                week = curriculumDetailBean.getTdata().getWeek();
                            }
                            break;

                    }
                });
    }

    /**
     * Fills the edit form from the loaded detail, locks the parts that may not change, and sets
     * the single time row, the end time and whether saving is allowed.
     */
    private void setCourseDetail(CurriculumDetailBean curriculumDetailBean){
        String courseType = curriculumDetailBean.getTdata().getCourse_type();
        String tuanType = curriculumDetailBean.getTdata().getTuan_type();
        // A tuan_type outside 1, 3, 4 and 5 leaves the label and chooseType unchanged.
        switch (tuanType) {
            case "1":
                addCurriculumTableCourseType.setText("团课");
                chooseType =1;
                break;
            case "4":
                addCurriculumTableCourseType.setText("小班课");
                chooseType =4;
                break;
            case "3":
                addCurriculumTableCourseType.setText("教培课");
                chooseType =3;
                break;
            case "5":
                addCurriculumTableCourseType.setText("精品课");
                chooseType =5;
                break;
        }

        // An empty user_num leaves the field at 0, so nothing is locked.
        if(!StringUtil.isEmpty(curriculumDetailBean.getTdata().getUser_num())){
            user_num = Integer.parseInt(curriculumDetailBean.getTdata().getUser_num());
            // Disabling the list view alone does not stop row clicks; the user_num check in the
            // row click handler is what blocks re-picking.
            if (user_num > 0){
                addCurriculumTableCourseTypeLayout.setEnabled(false);
                addCurriculumTableIsopen.setEnabled(false);
                addCurriculumTableAttendClass.setEnabled(false);
                addCurriculumTableCourseTypeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                addCurriculumTableSeniorLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                addCurriculumTableAttendClass.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
        }

        // Status "0" disables saving here; the start-time check at the end also covers it.
        if ("0".equals(curriculumDetailBean.getTdata().getStatus())){
            addCurriculumTableSave.setEnabled(false);
            addCurriculumTableSave.setBackgroundColor(Color.parseColor("#8B8386"));
        }
        addCurriculumTableCourseName.setText(curriculumDetailBean.getTdata().getCourse_name());

        // These ids feed validation and the edit request directly, as if they had been picked.
        chooseCourseId = curriculumDetailBean.getTdata().getCourse_id();
        chooseCoachId = curriculumDetailBean.getTdata().getCoach_id();
        // The fee is fetched as soon as the course and coach ids are known.
        getFees(chooseCourseId,chooseCoachId);
        chooseClassRoomId = curriculumDetailBean.getTdata().getRoom_id();
        addCurriculumTableCoachName.setText(curriculumDetailBean.getTdata().getCoach_name());
        addCurriculumTableDuration.setText(curriculumDetailBean.getTdata().getDuration());
        addCurriculumTableNumber.setText(curriculumDetailBean.getTdata().getGalleryful());
        addCurriculumTableClassroomName.setText(curriculumDetailBean.getTdata().getRoomname());
        // The loaded color is stored exactly as received, with or without '#', and only the
        // display adds a '#' when it is missing.
        if (!StringUtil.isEmpty(curriculumDetailBean.getTdata().getColor())){
            chooseColor = curriculumDetailBean.getTdata().getColor();
            if (String.valueOf(chooseColor.charAt(0)).equals("#")){
                addCurriculumTableChooseColor.setBackgroundColor(Color.parseColor(chooseColor));
            }else {
                int sColor = Color.parseColor("#"+chooseColor);
                addCurriculumTableChooseColor.setBackgroundColor(sColor);
            }

        }
        // flag 0 hides the advanced block; any other value opens it and shows the stored limits.
        if (curriculumDetailBean.getTdata().getFlag() == 0){
            addCurriculumTableIsopen.setChecked(false);
            addCurriculumTableSeniorSettingLayout.setVisibility(View.GONE);
        }else {
            addCurriculumTableIsopen.setChecked(true);
            addCurriculumTableSeniorSettingLayout.setVisibility(View.VISIBLE);
            addCurriculumTableLowerLimit.setText(curriculumDetailBean.getTdata().getMin_user());
            addCurriculumTableCancelMinutes.setText(curriculumDetailBean.getTdata().getAuto_relase_time());
        }

        // stime is read as "yyyy-MM-dd HH:mm" and converted to epoch milliseconds for the weekday
        // and the start-time check.
        long startTime = DateUitl.formatMilliseconds(curriculumDetailBean.getTdata().getStime(),"yyyy-MM-dd HH:mm");
        // etime is in epoch seconds, so it is multiplied by 1000 to compare with
        // System.currentTimeMillis.
        courseEndTime = Long.parseLong(curriculumDetailBean.getTdata().getEtime()) * 1000L;
        String weeks = DateUitl.formatDate( startTime,"E");
        AddTimeBean addTimeBean = new AddTimeBean();
        // Splitting on the space and then on '-' gives year, month and day, so the row keeps the
        // same "MM-dd" and "HH:mm" shapes the picker produces.
        String[] time = curriculumDetailBean.getTdata().getStime().split(" ");
        String[] days = time[0].split("-");
        addTimeBean.setYears(days[0]);
        addTimeBean.setStartTime(time[1]);
        addTimeBean.setMonth(days[1]+"-"+days[2]);
        addTimeBean.setWeeks(weeks);
        // The row carries the booked count, which the adapter can use to show the row as locked.
        addTimeBean.setUser_num(user_num);
        timeBeanList.add(addTimeBean);
        // The loaded start time becomes the only row, matching the single date that editorCourse
        // sends.
        addHaveClassTimeAdapter.setNewInstance(timeBeanList);
        // Saving stays possible only for an entry that has not started yet and whose status is not
        // "0"; otherwise the button is disabled and greyed.
        if (startTime >= System.currentTimeMillis() && !"0".equals(curriculumDetailBean.getTdata().getStatus())) {
            addCurriculumTableSave.setEnabled(true);
        }else {
            addCurriculumTableSave.setEnabled(false);
            addCurriculumTableSave.setBackgroundColor(Color.parseColor("#8B8386"));
        }

    }

    /**
     * Deletes the entry; delType adds type "2" and is passed as isNextWeek from the delete popup,
     * while delMsgType is false on the first attempt and true after the user confirms the server's
     * warning.
     */
    private void delCourse(boolean delType, boolean delMsgType){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_delSyllabus");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("id",courseID);
            // When delType is false, no type key is sent at all.
            if (delType){
                pdata.put("type","2");
            }
            // msg_type "1" on the first request, "2" on the confirmed retry.
            if (delMsgType){
                pdata.put("msg_type","2");
            }else {
                pdata.put("msg_type","1");
            }
            params.put("pdata",pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "删除成功");
                            finish();
                            break;
                        case "199":

                            break;
                        // 3400 means the server needs confirmation: its msg is shown, and
                        // confirming resends with msg_type "2" and the same delType.
                        case "3400":
                            initDelPopup(delType,msg);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });

     }



    /**
     * Asks before removing a time row; position is captured when the row is tapped.
     */
    private void isDelTime(int position){
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, "确定要删除该上课时间吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // Only the adapter data changes; the server is not contacted until save.
                addHaveClassTimeAdapter.remove(position);
            }
        });
        popup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * A new delete popup is created each time, with this activity as its listener, so
     * onDeleteClick receives the result.
     */
    private void initPopup() {
        customDeleteCoursePopup = new CustomDeleteCoursePopup(this, this);
        new XPopup.Builder(this).asCustom(customDeleteCoursePopup).show();
    }

    @Override
    public void onDeleteClick(boolean isNextWeek) {
        delCourse(isNextWeek,false);
    }

    /**
     * Stops the loaded entry by id; on 200 the screen closes and a toast confirms.
     */
    private void stopCourse(){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_stopCourse");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("id",courseID);
            params.put("pdata",pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // finish runs before the toast; the toast still appears because finish
                            // does not end the activity at once.
                            finish();
                            toast("停课成功");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
        }

    /**
     * Shows the toolbar menu anchored under the menu button, with the entries chosen in
     * onViewClicked, and dispatches on the tapped label text.
     */
    private void initManagementPopup(String[] strArray){
        CustomMemberRightPupop customMemberRightPupop = new CustomMemberRightPupop(this, strArray);
        customMemberRightPupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String chooseText) {

                // Matching is by label text, so these cases must use exactly the strings built in
                // onViewClicked, including the spaces.
                switch (chooseText) {
                   case "停 课":
                        stopCourse();
                        break;
                    case "解除停课":
                        relieveStopCourse();
                        break;
                    case "删 除":
                        // initPopup must run first, because it creates the popup whose week text
                        // is set next.
                        initPopup();
                        customDeleteCoursePopup.setCustomNextWeektext(week);
                        break;
                    default:
                        break;
                }
            }
        });
        // The popup is placed next to the toolbar menu button, with a small x and y offset.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(toolbarGeneralMenu)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .offsetX(20)
                .offsetY(-5)
                .asCustom(customMemberRightPupop)
                .show();
    }

    /**
     * Lifts the stop on the loaded entry; it mirrors stopCourse but uses the
     * course_clearStopCourse action.
     */
    private void relieveStopCourse(){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_clearStopCourse");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("id",courseID);
            params.put("pdata",pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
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
                            break;
                    }
                });
        }

    /**
     * Shows the server's 3400 message; confirming retries the delete with the confirmation flag.
     */
    private void initDelPopup(boolean delType, String msg){
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // delType is passed through so the retry keeps the scope chosen the first time.
                delCourse(delType,true);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * Fetches the per-class fee for a course and coach pair and shows it in the fee label; either
     * id may be null, for example when the course bean has no coach.
     */
    private void getFees(String courseId,String coachId){

        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","course_getCourseFeeInfo");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("course_id",courseId);
            pdata.put("admin_id",coachId);
            params.put("pdata",pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // The fee sits inside the "tdata" object, so it takes two key lookups to reach
                    // smoney.
                    String pData = GsonUtil.getJsonFromKey(s, "tdata");

                    // Both 200 and 199 read smoney from tdata and show it; any other code shows
                    // msg as a toast and leaves the previous fee in place.
                    switch (code) {
                        case "200":
                            String sMoney = GsonUtil.getJsonFromKey(pData, "smoney");
                           addCurriculumTableClassFees.setText(sMoney);
                            break;
                        case "199":
                            String smoney = GsonUtil.getJsonFromKey(pData, "smoney");
                            addCurriculumTableClassFees.setText(smoney);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
        }
}
