/*
 * Lets the user pick a filter for the sign-cancel list: a date range (today, this week, or custom
 * dates from a picker), a set of venues and one course. initView restores the filter passed in,
 * shows the date texts, attaches the radio listener, builds the venue and course flow lists, and
 * then requests the venues and the courses of the passed venues at the same time. Changing the
 * venue choice clears the course and reloads the courses for the new venues. A request counter
 * drops course responses that are overtaken by a newer request. Saving is refused while either
 * date still shows its placeholder text, and otherwise returns the current values as extras with
 * RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseCheckBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 签到取消筛选：时间（今日、本周、自定义）、场馆（多选）、课程（单选）。Returns timeType, stime,
 * etime, venues (comma-joined ids, "" for all) and courseId ("" for all) to SignCancelActivity.
 */
public class SignCancelScreeningActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.sing_cancel_start_time)
    TextView singCancelStartTime;
    @BindView(R.id.sing_cancel_end_time)
    TextView singCancelEndTime;
    @BindView(R.id.sing_cancel_day)
    RadioButton singCancelDay;
    @BindView(R.id.sing_cancel_week)
    RadioButton singCancelWeek;
    @BindView(R.id.sing_cancel_custom)
    RadioButton singCancelCustom;
    @BindView(R.id.sing_cancel_radio_group)
    RadioGroup singCancelRadioGroup;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.sing_cancel_venue)
    FlowLayout2 singCancelVenue;
    @BindView(R.id.sing_cancel_venue_layout)
    LinearLayout singCancelVenueLayout;
    @BindView(R.id.sing_cancel_course)
    FlowLayout2 singCancelCourse;
    @BindView(R.id.sing_cancel_type)
    FlowLayout2 singCancelType;
    @BindView(R.id.sing_cancel_name)
    FlowLayout2 singCancelName;
    @BindView(R.id.sell_card_screening_reset)
    Button sellCardScreeningReset;
    @BindView(R.id.sell_card_screening_save)
    Button sellCardScreeningSave;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;

    /**
     * 1 今日，2 本周，3 自定义
     */
    private int timeType = 1;
    /**
     * Venue ids passed in, split from the comma string. They preselect venues when the venue list
     * arrives and stand in for the venue string while the adapter holds no venues.
     */
    private String[] chooseVenueArray;
    /**
     * "" means all courses; it is set by course taps and venue changes, and cleared when a
     * reloaded list no longer contains it.
     */
    private String courseId = "";
    private VenueAdapter venueAdapter;
    private CourseAdapter courseAdapter;
    /**
     * Counts getCourseList calls so that each response can tell whether a later request has
     * started since it was sent.
     */
    private int courseRequest;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_cancel_screening;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("筛选");
        // Falls back to 1, today, when the caller passes no time type.
        timeType = getIntent().getIntExtra("timeType", 1);
        String stime = getIntent().getStringExtra("stime");
        String etime = getIntent().getStringExtra("etime");
        String venues = getIntent().getStringExtra("venues");
        // The null check keeps split from failing: "a,b" gives {"a","b"}, while a missing or empty
        // extra gives {""}, which getVenues and the preselection both ignore.
        chooseVenueArray = (venues == null ? "" : venues).split(",");
        courseId = getIntent().getStringExtra("courseId");
        if (courseId == null) {
            courseId = "";
        }
        // Today and week ranges are worked out again from the current date, so only the custom
        // case reuses the dates that were passed in.
        if (timeType == 2) {
            singCancelWeek.setChecked(true);
            showWeek();
        } else if (timeType == 3) {
            singCancelCustom.setChecked(true);
            singCancelStartTime.setText(stime);
            singCancelEndTime.setText(etime);
        } else {
            singCancelDay.setChecked(true);
            showToday();
        }
        // Attached after the first check so the passed custom dates are not overwritten.
        singCancelRadioGroup.setOnCheckedChangeListener(this);

        venueAdapter = new VenueAdapter();
        singCancelVenue.setAdapter(venueAdapter);
        venueAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View itemView, int position) {
                chooseVenue(position);
            }
        });
        courseAdapter = new CourseAdapter();
        singCancelCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View itemView, int position) {
                // Single choice: only the tapped entry stays marked. Tapping "全部" at index 0 sets
                // courseId to its empty id, meaning all courses.
                List<CourseCheckBean.TdataBean> datas = courseAdapter.getDatas();
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setChoose(i == position);
                }
                courseId = datas.get(position).getId();
                courseAdapter.notifyDataSetChanged();
            }
        });
        // The two requests run independently. Because the venue list has not arrived yet,
        // getVenues takes the passed ids, so the courses load for the passed venues.
        getVenueList();
        getCourseList(getVenues());
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @OnClick({R.id.toolbar_general_back, R.id.sing_cancel_start_time, R.id.sing_cancel_end_time,
            R.id.sell_card_screening_reset, R.id.sell_card_screening_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.sing_cancel_start_time:
                setTime(1);
                break;
            case R.id.sing_cancel_end_time:
                setTime(2);
                break;
            case R.id.sell_card_screening_reset:
                // Checking "今日" fires onCheckedChanged only when it was not checked already.
                singCancelDay.setChecked(true);
                // Set directly because the radio listener may not run, which keeps the time type
                // and the date texts in step either way.
                timeType = 1;
                showToday();
                // Clears the passed ids so that getVenues' fallback also means all venues while
                // the venue list is still empty.
                chooseVenueArray = new String[]{""};
                courseId = "";
                // Leaves only "全部" chosen. If the venues have not loaded yet, this loop does
                // nothing.
                for (int i = 0; i < venueAdapter.getDatas().size(); i++) {
                    venueAdapter.getDatas().get(i).setChoose(i == 0);
                }
                venueAdapter.notifyDataSetChanged();
                // courseId was cleared above, so the reloaded list marks "全部".
                getCourseList("");
                break;
            case R.id.sell_card_screening_save:
                // The placeholders appear only after "自定义" is checked. Today and week always fill
                // in both dates.
                if ("开始时间".equals(singCancelStartTime.getText().toString())) {
                    toast("请选择开始时间");
                    return;
                }
                if ("结束时间".equals(singCancelEndTime.getText().toString())) {
                    toast("请选择结束时间");
                    return;
                }
                Intent intent = new Intent();
                // The dates are sent as the yyyy-MM-dd texts that are shown, not as timestamps.
                intent.putExtra("timeType", timeType);
                intent.putExtra("stime", singCancelStartTime.getText().toString());
                intent.putExtra("etime", singCancelEndTime.getText().toString());
                intent.putExtra("venues", getVenues());
                intent.putExtra("courseId", courseId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sing_cancel_day:
                timeType = 1;
                showToday();
                break;
            case R.id.sing_cancel_week:
                timeType = 2;
                showWeek();
                break;
            // Custom clears both dates back to their placeholders and unlocks them. Save stays
            // blocked until both have been picked.
            case R.id.sing_cancel_custom:
                timeType = 3;
                singCancelStartTime.setEnabled(true);
                singCancelEndTime.setEnabled(true);
                singCancelStartTime.setText("开始时间");
                singCancelEndTime.setText("结束时间");
                break;
        }
    }

    private void showToday() {
        // Start and end are the same day, and both texts are locked against the picker.
        String today = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        singCancelStartTime.setText(today);
        singCancelEndTime.setText(today);
        singCancelStartTime.setEnabled(false);
        singCancelEndTime.setEnabled(false);
    }

    private void showWeek() {
        // Both bounds come from DateUitl. The texts are locked until "自定义" is checked.
        singCancelStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
        singCancelEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        singCancelStartTime.setEnabled(false);
        singCancelEndTime.setEnabled(false);
    }

    /**
     * type 1 sets the start date, 2 the end date, which may not be before the start.
     */
    private void setTime(final int type) {
        // The picker shows only year, month and day columns. Its result is checked against the
        // other date before it is written.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same yyyy-MM-dd pattern as the other date texts, so values from
                // DateUitl and from the picker compare alike.
                String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (type == 1) {
                    String end = singCancelEndTime.getText().toString();
                    // The start date can be chosen freely while the end is still a placeholder.
                    // Picking the same day as the end is accepted, because only a strictly later
                    // start is refused.
                    if (!"结束时间".equals(end) && DateUitl.formatMillisecond(format) > DateUitl.formatMillisecond(end)) {
                        toast("开始时间不能大于结束时间");
                        return;
                    }
                    singCancelStartTime.setText(format);
                } else {
                    // An end date needs a start date first. An end equal to the start passes,
                    // because only a strictly earlier end is refused.
                    if ("开始时间".equals(singCancelStartTime.getText().toString())) {
                        toast("请选择开始时间");
                        return;
                    }
                    long start = DateUitl.formatMillisecond(singCancelStartTime.getText().toString());
                    if (DateUitl.formatMillisecond(format) < start) {
                        toast("结束时间不能小于开始时间");
                        return;
                    }
                    singCancelEndTime.setText(format);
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
        // The picker always opens on the current date, whatever date is shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 场馆多选："全部" (index 0) and single venues exclude each other, and one entry is always
     * chosen. A change reloads the courses of the chosen venues.
     */
    private void chooseVenue(int position) {
        List<CGListBean.TdataBean> datas = venueAdapter.getDatas();
        // Tapping "全部" when it is already chosen returns early, so no course reload happens.
        if (position == 0) {
            if (datas.get(0).isChoose()) {
                return;
            }
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setChoose(i == 0);
            }
        } else {
            // Choosing any single venue drops "全部", and tapping a venue again deselects it.
            datas.get(0).setChoose(false);
            datas.get(position).setChoose(!datas.get(position).isChoose());
            int chosen = 0;
            for (int i = 1; i < datas.size(); i++) {
                if (datas.get(i).isChoose()) {
                    chosen++;
                }
            }
            // Collapses back to "全部" when no venue is left, or when every real venue is ticked.
            // For example, with 3 venues plus "全部", ticking all 3 gives chosen == 3 == size - 1.
            if (chosen == 0 || chosen == datas.size() - 1) {
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setChoose(i == 0);
                }
            }
        }
        venueAdapter.notifyDataSetChanged();
        // The chosen course may not exist for the new venues, so it resets before the reload.
        courseId = "";
        getCourseList(getVenues());
    }

    /**
     * 已选场馆 id，逗号分隔；选 "全部" 时为 ""
     */
    private String getVenues() {
        List<CGListBean.TdataBean> datas = venueAdapter.getDatas();
        // Fallback used before the venue list arrives: it joins the non-empty passed ids, so {""}
        // gives "" and {"a","b"} gives "a,b".
        if (datas.size() == 0) {
            StringBuilder passed = new StringBuilder();
            for (String id : chooseVenueArray) {
                if (!StringUtil.isEmpty(id)) {
                    passed.append(passed.length() > 0 ? "," : "").append(id);
                }
            }
            return passed.toString();
        }
        StringBuilder venues = new StringBuilder();
        // Starts at 1 to skip "全部", so when only "全部" is chosen the result is "".
        for (int i = 1; i < datas.size(); i++) {
            if (datas.get(i).isChoose()) {
                venues.append(venues.length() > 0 ? "," : "").append(datas.get(i).getId());
            }
        }
        return venues.toString();
    }

    /**
     * 获取场馆列表
     */
    private void getVenueList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "admin_venueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    List<CGListBean.TdataBean> list = new ArrayList<>();
                    // A made-up "全部" entry with id "" always sits at index 0. chooseVenue,
                    // getVenues and reset all rely on that position.
                    CGListBean.TdataBean all = new CGListBean.TdataBean();
                    all.setVenuename("全部");
                    all.setId("");
                    list.add(all);
                    // On any code other than "200", the list holds only "全部".
                    if ("200".equals(GsonUtil.getJsonFromKey(result, "code"))) {
                        CGListBean cgListBean = GsonUtil.getBeanFromJson(result, CGListBean.class);
                        if (cgListBean != null && cgListBean.getTdata() != null) {
                            list.addAll(cgListBean.getTdata());
                        }
                    }
                    // Marks the venues whose ids were passed in. "全部" is chosen only when none of
                    // them matched.
                    List<String> chosen = Arrays.asList(chooseVenueArray);
                    boolean any = false;
                    for (int i = 1; i < list.size(); i++) {
                        boolean choose = chosen.contains(list.get(i).getId());
                        list.get(i).setChoose(choose);
                        any = any || choose;
                    }
                    all.setChoose(!any);
                    venueAdapter.setNewData(list);
                });
    }

    /**
     * 获取所选场馆的课程
     */
    private void getCourseList(String venues) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "brand_coursesList");
        // Taken before sending, so the callback can compare it with the latest count.
        final int request = ++courseRequest;
        JSONObject pdata = new JSONObject();
        try {
            // The venue string goes inside the JSON pdata field, with "" when all venues are
            // chosen.
            pdata.put("ven_id", venues);
            param.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // A newer venue choice has already requested courses, so this older reply is
                    // dropped rather than overwriting it.
                    if (request != courseRequest) {
                        return;
                    }
                    List<CourseCheckBean.TdataBean> list = new ArrayList<>();
                    CourseCheckBean.TdataBean all = new CourseCheckBean.TdataBean();
                    all.setName("全部");
                    all.setId("");
                    list.add(all);
                    if ("200".equals(GsonUtil.getJsonFromKey(result, "code"))) {
                        CourseCheckBean courseCheckBean = GsonUtil.getBeanFromJson(result, CourseCheckBean.class);
                        if (courseCheckBean != null && courseCheckBean.getTdata() != null) {
                            list.addAll(courseCheckBean.getTdata());
                        }
                    }
                    boolean found = false;
                    for (int i = 1; i < list.size(); i++) {
                        // An empty courseId matches no real course, which leaves "全部" chosen.
                        boolean choose = !StringUtil.isEmpty(courseId) && courseId.equals(list.get(i).getId());
                        list.get(i).setChoose(choose);
                        found = found || choose;
                    }
                    // Clears a course that the new venue set no longer offers, so saving never
                    // returns a course that is not shown.
                    if (!found) {
                        courseId = "";
                    }
                    all.setChoose(!found);
                    courseAdapter.setNewData(list);
                });
    }

    /**
     * Shared by both adapters: chosen items get the highlighted background and orange text, and
     * the rest get the plain input style.
     */
    private void showChoose(TextView view, boolean choose) {
        if (choose) {
            view.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
            view.setTextColor(getResources().getColor(R.color.color_E66D28));
        } else {
            view.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
            view.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Renders each venue name with its chosen state. Taps are handled through the listener set in
     * initView.
     */
    class VenueAdapter extends BaseFlowLayout2Adapter<CGListBean.TdataBean, BaseFlowLayout2ViewHolder> {
        VenueAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder holder, int position, CGListBean.TdataBean item) {
            TextView view = holder.getView(R.id.course_screening_title);
            view.setText(item.getVenuename());
            showChoose(view, item.isChoose());
        }
    }

    /**
     * Same item layout as the venue list, showing course names.
     */
    class CourseAdapter extends BaseFlowLayout2Adapter<CourseCheckBean.TdataBean, BaseFlowLayout2ViewHolder> {
        CourseAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder holder, int position, CourseCheckBean.TdataBean item) {
            TextView view = holder.getView(R.id.course_screening_title);
            view.setText(item.getName());
            showChoose(view, item.isChoose());
        }
    }
}
