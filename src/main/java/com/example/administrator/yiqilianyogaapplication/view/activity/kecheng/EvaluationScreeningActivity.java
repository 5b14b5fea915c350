/*
 * Runs the screen that filters comments by date range, course type, course name, coach and star
 * grade, and hands the chosen filter back to the calling screen. On entry it reads the previous
 * filter from the Intent extras and preselects matching chips in four FlowLayout2 rows. Course
 * names and coaches come from form posts to YogaUrl.URL, and a tap on a course type reloads the
 * course-name row. The choose*Position fields record the current selection in each row. The choose
 * flags on the row items only drive highlighting. Save writes the selection back under the same
 * extra keys that initView reads.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.bean.ScreenBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2ViewHolder;

/**
 * Each chip row uses one of the inner adapters below, and every row selects a single item. The int
 * position fields are what save reads, so every tap handler and every reset must keep them in step
 * with the highlighted item.
 */
public class EvaluationScreeningActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.enrollment_all)
    RadioButton enrollmentAll;
    @BindView(R.id.enrollment_current_month)
    RadioButton enrollmentCurrentMonth;
    @BindView(R.id.enrollment_custom)
    RadioButton enrollmentCustom;
    @BindView(R.id.enrollment_start_time)
    TextView enrollmentStartTime;
    @BindView(R.id.enrollment_end_time)
    TextView enrollmentEndTime;
    @BindView(R.id.enrollment_radio_group)
    RadioGroup enrollmentRadioGroup;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;
    @BindView(R.id.evaluation_screening_course_type)
    FlowLayout2 evaluationScreeningCourseType;
    @BindView(R.id.evaluation_screening_course_name)
    FlowLayout2 evaluationScreeningCourseName;
    @BindView(R.id.evaluation_screening_coach)
    FlowLayout2 evaluationScreeningCoach;
    @BindView(R.id.evaluation_screening_star)
    FlowLayout2 evaluationScreeningStar;
    @BindView(R.id.evaluation_screening_reset)
    Button evaluationScreeningReset;
    @BindView(R.id.evaluation_screening_save)
    Button evaluationScreeningSave;
    /**
     * Display labels for the course-type row, paired by index with courseTypeArray. The first
     * entry is the all-types choice.
     */
    String[] courseTypeName = new String[]{"全部", "团课", "私教课", "小班课", "教培课", "精品课"};
    /**
     * Type codes sent to the server and returned to the caller, matched to courseTypeName by
     * index. They are not in ascending order: tapping the fourth label (index 3) yields "4", and
     * tapping the fifth (index 4) yields "3".
     */
    String[] courseTypeArray = new String[]{"", "1", "2", "4", "3", "5"};
    /**
     * Kept as a field because the getCourse response callback fills it and the course-name tap
     * handler reads its data.
     */
    private EvaluationCourseAdapter evaluationCourseAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluation_screening;
    }

    /**
     * Labels for the star row, paired by index with starTypeArray. The first entry means any
     * grade.
     */
    String[] courseStarName = new String[]{"全部", "一星", "二星", "三星", "四星", "五星"};
    /**
     * Grade codes returned as the "grade" extra. Index i maps to the string of i, except index 0,
     * which maps to "".
     */
    String[] starTypeArray = new String[]{"", "1", "2", "3", "4", "5"};
    /**
     * Index of the selected item in each row. All four start at 0, the leading all entry, until
     * initialisation, a tap, a server response or a reset changes them.
     */
    private int chooseCourseTypePosition = 0;
    private int chooseCourseNamePosition = 0;
    private int chooseStarTypePosition = 0;
    private int chooseCoachPosition = 0;
    /**
     * Course id and coach admin id passed in by the caller. The server responses use them to
     * preselect an entry, and a course-type tap clears courseid.
     */
    private String courseid;//课程id
    private String admin_id;//管理员id
    /**
     * Type and grade codes from the caller, used only while the rows are built to pick the
     * initially selected chip.
     */
    private String courseType = "";
    private String starType ="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getCourse and getCoach read _context for the token and for toasts, so it is set before
        // the init calls below start any request.
        _context = this;
        toolbarGeneralTitle.setText("筛选评论");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Start and end dates are only shown again for timeType 2 and 3. For timeType 1 the range
        // is recomputed.
        String stime = getIntent().getStringExtra("stime");
        String etime = getIntent().getStringExtra("etime");
        courseid = getIntent().getStringExtra("courseid");//课程id
        admin_id = getIntent().getStringExtra("admin_id");//管理员id
        starType = getIntent().getStringExtra("grade");
        courseType = getIntent().getStringExtra("ctype");
        // Falls back to 1 when the extra is absent, so a first visit opens in the first time mode.
        timeType = getIntent().getIntExtra("timeType", 1);
        // The extras must be read before these calls, because initCourseType, initCourse and
        // initStar preselect from courseType, courseid and starType, and the server callbacks
        // match against courseid and admin_id.
        initCourseType();
        initCourse();
        initCoach();
        initStar();
        //初始化时间
        if (timeType == 1) {
            enrollmentAll.setChecked(true);
            enrollmentStartTime.setEnabled(false);
            enrollmentEndTime.setEnabled(false);
            enrollmentStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
            enrollmentEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        } else if (timeType == 2) {
            enrollmentStartTime.setText(stime);
            enrollmentEndTime.setText(etime);
            enrollmentStartTime.setEnabled(false);
            enrollmentEndTime.setEnabled(false);
            enrollmentCurrentMonth.setChecked(true);
        } else if (timeType == 3) {
            enrollmentCustom.setChecked(true);
            enrollmentStartTime.setText(stime);
            enrollmentEndTime.setText(etime);
        }

    }

    /**
     * 初始化课程类型
     */
    private void initCourseType() {
        // Each row gets its own adapter instance and list. The click listener below captures
        // screenBeanList, so it changes the same objects the adapter shows.
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        evaluationScreeningCourseType.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < courseTypeName.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(courseTypeName[i]);
            screenBean.setExtend(courseTypeArray[i]);
            // With a code from the caller, only the entry whose code equals it is selected. If no
            // code matches, no chip is highlighted and the position stays 0. With no code, the
            // first entry is selected.
            if (!StringUtil.isEmpty(courseType)) {
                if (courseTypeArray[i].equals(courseType)) {
                    chooseCourseTypePosition = i;
                    screenBean.setChoose(true);
                }
            } else {
                if (i == 0) {
                    chooseCourseTypePosition = i;
                    screenBean.setChoose(true);
                }
            }
            screenBeanList.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(screenBeanList);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                // The position is stored before the flags change, so save reads this item even
                // before the redraw.
                chooseCourseTypePosition = position;
                for (int i = 0; i < screenBeanList.size(); i++) {
                    screenBeanList.get(i).setChoose(false);
                }
                ScreenBean screenBean = screenBeanList.get(position);
                // Every flag was cleared just above, so this check is always false and the tapped
                // item always ends up selected. Tapping the selected chip again does not deselect
                // it.
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                // Clearing courseid makes the coming getCourse response take its branch that
                // selects the leading entry at position 0, instead of searching for a previous
                // course id.
                courseid = "";
                String type = screenBean.getExtend();
                // The course-name row is reloaded for the tapped type. The all-types entry passes
                // "", and getCourse then sends no type filter.
                getCourse(type);
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initCoach() {
        evaluationCoachAdapter = new EvaluationCoachAdapter();
        evaluationScreeningCoach.setAdapter(evaluationCoachAdapter);
        // The value is sent as urtype inside pdata. The coach row stays empty until the
        // asynchronous response fills it.
        int urtype = 15;
        getCoach(urtype);
        evaluationCoachAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                // Same single-select pattern as the course-type row, but it reads the adapter's
                // current data. That data is replaced when the coach response arrives.
                chooseCoachPosition = position;
                List<CoachBean> coachBeans = evaluationCoachAdapter.getDatas();
                for (int i = 0; i < coachBeans.size(); i++) {
                    coachBeans.get(i).setChoose(false);
                }
                CoachBean coachBean = coachBeans.get(position);
                if (coachBean.isChoose()) {
                    coachBean.setChoose(false);
                } else {
                    coachBean.setChoose(true);
                }
                evaluationCoachAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化星级
     */
    private void initStar() {
        // Mirrors initCourseType for the star row, using starType from the "grade" extra to
        // preselect.
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        evaluationScreeningStar.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < courseStarName.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(courseStarName[i]);
            screenBean.setExtend(starTypeArray[i]);
            if (!StringUtil.isEmpty(starType)) {
                if (starTypeArray[i].equals(starType)) {
                    chooseStarTypePosition = i;
                    screenBean.setChoose(true);
                }
            } else {
                if (i == 0) {
                    chooseStarTypePosition = i;
                    screenBean.setChoose(true);
                }
            }

            screenBeanList.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(screenBeanList);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                // Only the position and the highlight change. Picking a grade starts no request.
                chooseStarTypePosition = position;
                for (int i = 0; i < screenBeanList.size(); i++) {
                    screenBeanList.get(i).setChoose(false);
                }
                ScreenBean screenBean = screenBeanList.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Left empty. This screen opens no screen for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    /**
     * Time mode: 1 and 2 fill fixed ranges and lock the date fields, and 3 lets the user pick both
     * dates. The value goes back to the caller as the "timeType" extra.
     */
    private int timeType = 1;

    @OnClick({R.id.toolbar_general_back, R.id.enrollment_all, R.id.enrollment_current_month, R.id.enrollment_custom, R.id.enrollment_start_time, R.id.enrollment_end_time, R.id.evaluation_screening_reset, R.id.evaluation_screening_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Mode 1 fills the same week-based range that initView uses for timeType 1.
            case R.id.enrollment_all:
                timeType = 1;
                enrollmentStartTime.setEnabled(false);
                enrollmentEndTime.setEnabled(false);
                enrollmentStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                enrollmentEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
                break;
            // Mode 2 fills both fields from DateUitl.getMonthStart() and getMonthStop(), formatted
            // as yyyy-MM-dd.
            case R.id.enrollment_current_month:
                timeType = 2;
                enrollmentStartTime.setEnabled(false);
                enrollmentEndTime.setEnabled(false);
                enrollmentStartTime.setText(DateUitl.formatDate(DateUitl.getMonthStart().getTime(), "yyyy-MM-dd"));
                enrollmentEndTime.setText(DateUitl.formatDate(DateUitl.getMonthStop().getTime(), "yyyy-MM-dd"));
                break;
            // The placeholder texts set here work as markers for an unpicked date. save and
            // setTime compare against these exact strings, so changing them here means changing
            // those checks too.
            case R.id.enrollment_custom:
                timeType = 3;
                enrollmentStartTime.setEnabled(true);
                enrollmentEndTime.setEnabled(true);
                enrollmentStartTime.setText("开始时间");
                enrollmentEndTime.setText("结束时间");
                break;
            // Opens the picker for the start date (1) or the end date (2). The fields are disabled
            // outside mode 3.
            case R.id.enrollment_start_time:
                setTime(1);
                break;
            case R.id.enrollment_end_time:
                setTime(2);
                break;
            // Reset restores mode 1 with its recomputed range and moves every row back to its
            // first entry. The course-name row is not reloaded, so it keeps the courses last
            // loaded.
            case R.id.evaluation_screening_reset:
                timeType = 1;
                enrollmentAll.setChecked(true);
                enrollmentStartTime.setEnabled(false);
                enrollmentEndTime.setEnabled(false);
                enrollmentStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                enrollmentEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
                resetCourseType();
                resetCourseName();
                resetCoach();
                resetStar();
                break;
            case R.id.evaluation_screening_save:
                // Only mode 3 can still show a placeholder, because modes 1 and 2 always write
                // real dates. Save stops at the first missing date and returns no result.
                if ("开始时间".equals(enrollmentStartTime.getText().toString())) {
                    toast("请选择开始时间");
                    return;
                } else if ("结束时间".equals(enrollmentEndTime.getText().toString())) {
                    toast("请选择结束时间");
                    return;
                }
                Intent intent = new Intent();
                // Each value is read through the stored row position, not by scanning the choose
                // flags.
                String courseTypeValue = getCourseTypeValue();
                String courseNameValue = getCourseNameValue();
                String coachValue = getCoachValue();
                String starValue = getStarValue();
                // These keys match the extras read in initView, so the caller can pass this result
                // straight back when it opens the screen again.
                intent.putExtra("stime", enrollmentStartTime.getText().toString());
                intent.putExtra("etime", enrollmentEndTime.getText().toString());
                intent.putExtra("courseid", courseNameValue);//课程id
                intent.putExtra("admin_id", coachValue);//管理员id
                intent.putExtra("grade", starValue);
                intent.putExtra("ctype", courseTypeValue);
                intent.putExtra("timeType", timeType);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 重置课程类型
     */
    private void resetCourseType() {
        // getDatas() is assigned to a ScreenBean list because this row was given a
        // SellCardGeneralAdapter in initCourseType. Index 0 is selected and the position goes back
        // to 0.
        List<ScreenBean> screenBeanList = evaluationScreeningCourseType.getAdapter().getDatas();
        for (int i = 0; i < screenBeanList.size(); i++) {
            ScreenBean screenBean = screenBeanList.get(i);
            if (i == 0) {
                chooseCourseTypePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        evaluationScreeningCourseType.getAdapter().notifyDataSetChanged();
    }

    /**
     * 重置课程名称
     */
    private void resetCourseName() {
        // Same reset for the course-name row, whose adapter holds CourseManagementBean.TdataBean
        // items.
        List<CourseManagementBean.TdataBean> courseManagementBeans = evaluationScreeningCourseName.getAdapter().getDatas();
        for (int i = 0; i < courseManagementBeans.size(); i++) {
            CourseManagementBean.TdataBean tdataBean = courseManagementBeans.get(i);
            if (i == 0) {
                chooseCourseNamePosition = 0;
                tdataBean.setChoose(true);
            } else {
                tdataBean.setChoose(false);
            }
        }
        evaluationScreeningCourseName.getAdapter().notifyDataSetChanged();
    }

    /**
     * 重置教练数据
     */
    private void resetCoach() {
        // Same reset for the coach row. If the coach list has not loaded yet, the loop does
        // nothing and chooseCoachPosition is not touched.
        List<CoachBean> coachBeans = evaluationScreeningCoach.getAdapter().getDatas();
        for (int i = 0; i < coachBeans.size(); i++) {
            CoachBean coachBean = coachBeans.get(i);
            if (i == 0) {
                chooseCoachPosition = 0;
                coachBean.setChoose(true);
            } else {
                coachBean.setChoose(false);
            }
        }
        evaluationScreeningCoach.getAdapter().notifyDataSetChanged();
    }

    /**
     * 重置星级数据
     */
    private void resetStar() {
        // Same reset for the star row.
        List<ScreenBean> screenBeans = evaluationScreeningStar.getAdapter().getDatas();
        for (int i = 0; i < screenBeans.size(); i++) {
            ScreenBean screenBean = screenBeans.get(i);
            if (i == 0) {
                chooseStarTypePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        evaluationScreeningStar.getAdapter().notifyDataSetChanged();
    }

    /**
     * 获取课程类型
     */
    private String getCourseTypeValue() {
        // Returns the code of the selected chip. For example, position 3 yields "4" from
        // courseTypeArray, and position 0 yields "" for all types.
        List<ScreenBean> screenBeans = evaluationScreeningCourseType.getAdapter().getDatas();
        ScreenBean screenBean = screenBeans.get(chooseCourseTypePosition);
        return screenBean.getExtend();
    }

    /**
     * 获取课程名称
     */
    private String getCourseNameValue() {
        // Returns "" when no course list has been loaded yet. Otherwise it returns the id of the
        // selected course, which for the leading entry is whatever id that bean was given.
        List<CourseManagementBean.TdataBean> courseManagementBeans = evaluationScreeningCourseName.getAdapter().getDatas();
        if (courseManagementBeans.isEmpty()) {
            return "";
        }
        CourseManagementBean.TdataBean tdataBean = courseManagementBeans.get(chooseCourseNamePosition);
        return tdataBean.getId();
    }

    /**
     * 获取教练数据
     */
    private String getCoachValue() {
        // Unlike getCourseNameValue, there is no empty check here. It reads the item at
        // chooseCoachPosition from the loaded coach list.
        List<CoachBean> coachBeans = evaluationScreeningCoach.getAdapter().getDatas();
        CoachBean coachBean = coachBeans.get(chooseCoachPosition);
        return coachBean.getAdmin_id();
    }

    /**
     * 获取星级数据
     */
    private String getStarValue() {
        List<ScreenBean> screenBeans = evaluationScreeningStar.getAdapter().getDatas();
        ScreenBean screenBean = screenBeans.get(chooseStarTypePosition);
        return screenBean.getExtend();
    }


    /**
     * Creates the course-name adapter and loads it for the type code received from the caller. The
     * listener keeps the single-select pattern used by the other rows.
     */
    private void initCourse() {
        evaluationCourseAdapter = new EvaluationCourseAdapter();
        evaluationScreeningCourseName.setAdapter(evaluationCourseAdapter);
        getCourse(courseType);
        evaluationCourseAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                // The list is read from the adapter at tap time, because each getCourse response
                // replaces it.
                chooseCourseNamePosition = position;
                List<CourseManagementBean.TdataBean> tdataBeans = evaluationCourseAdapter.getDatas();
                for (int i = 0; i < tdataBeans.size(); i++) {
                    tdataBeans.get(i).setChoose(false);
                }
                CourseManagementBean.TdataBean tdataBean = tdataBeans.get(position);
                if (tdataBean.isChoose()) {
                    tdataBean.setChoose(false);
                } else {
                    tdataBean.setChoose(true);
                }
                evaluationCourseAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 获取课程列表
     */
    private void getCourse(String courseType) {
        // Posts Android, _token and MCA as form fields. The type filter goes in a JSON pdata
        // field.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_getCouList");
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("type_id", courseType);
            // pdata is only added for a non-empty type, so the all-types choice sends no filter. A
            // JSONException here is swallowed, and the request still goes out without pdata.
            if (!StringUtil.isEmpty(courseType)) {
                map.put("pdata", dataObject.toString());
            }
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity, so the callback can update the adapter directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    String code = GsonUtil.getJsonFromKey(data, "code");
                    String message = GsonUtil.getJsonFromKey(data, "msg");
                    // Only codes "200" and "199" are handled. Any other code leaves the
                    // course-name row as it was, with no message.
                    switch (code) {
                        case "200":
                            CourseManagementBean courseManagementBean = GsonUtil.getBeanFromJson(data, CourseManagementBean.class);
                            // A leading entry with id "" is inserted first, which shifts every
                            // server index up by one. For example, if the wanted course is the
                            // second of three returned courses, chooseCourseNamePosition becomes
                            // 2. If no id matches, no course is highlighted.
                            if (!StringUtil.isEmpty(courseid)) {
                                CourseManagementBean.TdataBean tdataBean = new CourseManagementBean.TdataBean();
                                tdataBean.setName("全部");
                                tdataBean.setChoose(false);
                                tdataBean.setId("");
                                courseManagementBean.getTdata().add(0, tdataBean);
                                for (int i = 0; i < courseManagementBean.getTdata().size(); i++) {
                                    CourseManagementBean.TdataBean data2 = courseManagementBean.getTdata().get(i);
                                    if (data2.getId().equals(courseid)) {
                                        chooseCourseNamePosition = i;
                                        data2.setChoose(true);
                                    }
                                }
                            } else {
                                // Without a previous course id, the leading entry is selected and
                                // the position is set to 0.
                                CourseManagementBean.TdataBean tdataBean = new CourseManagementBean.TdataBean();
                                tdataBean.setName("全部");
                                tdataBean.setChoose(true);
                                courseManagementBean.getTdata().add(0, tdataBean);
                                chooseCourseNamePosition = 0;
                            }
                            evaluationCourseAdapter.setNewData(courseManagementBean.getTdata());
                            break;
                        // Code "199" yields a row holding only the leading entry, selected at
                        // position 0.
                        case "199":
                            List<CourseManagementBean.TdataBean> tdataBeans = new ArrayList<>();
                            CourseManagementBean.TdataBean tdataBean = new CourseManagementBean.TdataBean();
                            tdataBean.setName("全部");
                            tdataBean.setChoose(true);
                            tdataBeans.add(tdataBean);
                            chooseCourseNamePosition = 0;
                            evaluationCourseAdapter.setNewData(tdataBeans);
                            evaluationCourseAdapter.notifyDataSetChanged();
                            break;
                    }
                });
    }

    private EvaluationCoachAdapter evaluationCoachAdapter;

    /**
     * 获取教练数据
     */
    private void getCoach(int urtype) {
        // Posts the same form fields as getCourse, with MCA selecting the employee list. pdata is
        // always sent here.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_getEmpList");
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("urtype", urtype);
            Log.e("li", "getCoach: " + dataObject.toString());
            params.put("pdata", dataObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // tdata is pulled out as a raw JSON string and parsed as a CoachBean list only
                    // in the "200" branch.
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        // Code "199" shows only the leading entry, selected. chooseCoachPosition
                        // is not written here.
                        case "199":
                            List<CoachBean> coachBeanList = new ArrayList<>();
                            CoachBean coachBean = new CoachBean();
                            coachBean.setRealname("全部");
                            coachBean.setChoose(true);
                            coachBeanList.add(coachBean);
                            evaluationCoachAdapter.setNewData(coachBeanList);
                            evaluationCoachAdapter.notifyDataSetChanged();
                            break;
                        case "200":
                            List<CoachBean> coachBeans = GsonUtil.getListFromJson(tdata, new TypeToken<List<CoachBean>>() {
                            });
                            // Inserts a leading entry with admin_id "" and then highlights the
                            // coach whose admin_id equals the one passed in. Indices include the
                            // inserted entry, so the first server coach is position 1.
                            if (!StringUtil.isEmpty(admin_id)) {
                                CoachBean coachBean2 = new CoachBean();
                                coachBean2.setRealname("全部");
                                coachBean2.setChoose(false);
                                coachBean2.setAdmin_id("");
                                coachBeans.add(0, coachBean2);
                                for (int i = 0; i < coachBeans.size(); i++) {
                                    CoachBean coachBean3 = coachBeans.get(i);
                                    if (coachBean3.getAdmin_id().equals(admin_id)) {
                                        chooseCoachPosition = i;
                                        coachBean3.setChoose(true);
                                    }
                                }
                            } else {
                                // Without an admin id, the leading entry is selected.
                                // chooseCoachPosition keeps its current value, which is 0 unless a
                                // tap or reset has changed it.
                                CoachBean coachBean2 = new CoachBean();
                                coachBean2.setRealname("全部");
                                coachBean2.setChoose(true);
                                coachBeans.add(0, coachBean2);
                            }
                            evaluationCoachAdapter.setNewData(coachBeans);
                            break;
                        // Other codes show the server's msg as a toast.
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                });
    }

    /**
     * 设置时间选择器
     */
    private void setTime(int type) {
        // Builds a year/month/day picker. The selected date is formatted as yyyy-MM-dd and checked
        // against the other field before it is written.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                // For a start date: if an end date has already been picked, a start later than the
                // end is rejected with a toast and the field keeps its old text.
                if (type == 1) {
                    String etime = enrollmentEndTime.getText().toString();
                    if (!etime.equals("结束时间")) {
                        long etimeLong = DateUitl.formatMillisecond(enrollmentEndTime.getText().toString());
                        long stimeLong = DateUitl.formatMillisecond(time);
                        if (etimeLong < stimeLong) {
                            ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                            return;
                        }
                    }
                    enrollmentStartTime.setText(time);
                } else {
                    // An end date needs a start date first. Otherwise it is rejected before any
                    // comparison.
                    if (enrollmentStartTime.getText().toString().equals("开始时间")) {
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    }
                    long stimeLong = DateUitl.formatMillisecond(enrollmentStartTime.getText().toString());
                    long etimeLong = DateUitl.formatMillisecond(time);
                    // The comparison is strict, so an end on the same day as the start is
                    // accepted, and an end one day earlier is rejected.
                    if (etimeLong < stimeLong) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                    enrollmentEndTime.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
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
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setOutSideColor(0xffffff)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The picker always opens at the current date, not at the date already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Draws course names. A selected item gets the highlight background and colour, and any other
     * item gets the plain input style.
     */
    class EvaluationCourseAdapter extends BaseFlowLayout2Adapter<CourseManagementBean.TdataBean, BaseFlowLayout2ViewHolder> {

        public EvaluationCourseAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder helper, int itemPosition, CourseManagementBean.TdataBean item) {
            TextView cssnType = helper.getView(R.id.course_screening_title);
            cssnType.setText(item.getName());
            if (item.isChoose()) {
                cssnType.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                cssnType.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                cssnType.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                cssnType.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * Draws ScreenBean chips for both the course-type and star rows, with the same highlight rule.
     */
    class SellCardGeneralAdapter extends BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> {

        public SellCardGeneralAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder helper, int itemPosition, ScreenBean item) {
            TextView cssnType = helper.getView(R.id.course_screening_title);
            cssnType.setText(item.getName());
            if (item.isChoose()) {
                cssnType.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                cssnType.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                cssnType.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                cssnType.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * Draws coaches by real name, with the same highlight rule as the other adapters.
     */
    class EvaluationCoachAdapter extends BaseFlowLayout2Adapter<CoachBean, BaseFlowLayout2ViewHolder> {

        public EvaluationCoachAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder helper, int itemPosition, CoachBean item) {
            TextView cssnType = helper.getView(R.id.course_screening_title);
            cssnType.setText(item.getRealname());
            if (item.isChoose()) {
                cssnType.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                cssnType.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                cssnType.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                cssnType.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }


}
