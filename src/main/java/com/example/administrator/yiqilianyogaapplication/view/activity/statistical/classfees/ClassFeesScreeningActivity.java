/*
 * A filter screen for class-fee statistics. It collects a date range (this week, this month or
 * custom), a summary or detail view, one course type, one choice for whether classes were
 * consumed, any set of coaches and, for chains, any set of venues, then returns them as result
 * extras with RESULT_OK. initView rebuilds the previous filter from the launching intent and
 * requests the venue and coach chips from the server. Later radio changes, date picks and venue
 * clicks request the coach list again for the current range and venues. In the coach and venue
 * chip lists, index 0 is a "全部" entry that stands for no restriction, and the id-joining helpers
 * rely on that position.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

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
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;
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
 * One listener serves both radio groups, the date-range group and the summary/detail group, so
 * onCheckedChanged tells them apart only by the checked button id.
 */
public class ClassFeesScreeningActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.class_fees_week)
    RadioButton classFeesWeek;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;
    @BindView(R.id.class_fees_current_month)
    RadioButton classFeesCurrentMonth;
    @BindView(R.id.class_fees_custom)
    RadioButton classFeesCustom;
    @BindView(R.id.class_fees_radio_group)
    RadioGroup classFeesRadioGroup;
    @BindView(R.id.class_fees_start_time)
    TextView classFeesStartTime;
    @BindView(R.id.class_fees_end_time)
    TextView classFeesEndTime;
    @BindView(R.id.class_fees_screening_coach)
    FlowLayout2 classFeesScreeningCoach;
    @BindView(R.id.class_fees_course_type_recycler)
    FlowLayout2 classFeesCourseTypeRecycler;
    @BindView(R.id.class_fees_screening_save)
    Button classFeesScreeningSave;
    @BindView(R.id.class_fees_screening_type_group)
    RadioGroup classFeesScreeningTypeGroup;
    @BindView(R.id.class_fees_screening_summary)
    RadioButton classFeesScreeningSummary;
    @BindView(R.id.class_fees_screening_detail)
    RadioButton classFeesScreeningDetail;
    @BindView(R.id.class_fees_number)
    FlowLayout2 classFeesNumber;
    @BindView(R.id.class_fees_venue)
    FlowLayout2 classFeesVenue;
    @BindView(R.id.class_fees_venue_layout)
    LinearLayout classFeesVenueLayout;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;

    /**
     * Built in initCoach; its data list is the coachBeans field, which each coach response clears
     * and refills.
     */
    private StatisticsCoachAdapter statisticsCoachAdapter;
    /**
     * Created only in initVenue, which runs only for chains, so this stays null on non-chain
     * screens.
     */
    private StatisticsVenueAdapter statisticsVenueAdapter;
    /**
     * Shared backing list for the coach chips: each successful coach response clears it, puts the
     * "全部" entry at index 0 and then appends the server coaches.
     */
    List<CoachBean> coachBeans = new ArrayList<>();


    private String courseType = "";//课程类型(1. 团课 2. 私教课 3. 教培课 4. 小班课 5. 精品课)
    private String screeningType = "1";// 类型：1. 汇总 2. 明细
    private String coachId = "";
    private String is_zero = "";//是否有消课：空为全部，1为是，2为否
    /**
     * Date-range mode sent back to the caller: 1 is the current week, 2 the current month and 3 a
     * custom range typed through the pickers.
     */
    private int timeType = 1;
    private boolean isChain;//是否是链锁
    /**
     * Raw comma-separated venue ids from the intent; set only for chains and then passed to
     * initCoach as the venue filter for the first coach load.
     */
    private String venues;
    /**
     * The "venues" extra split on commas, used once the venue list arrives to mark the matching
     * ids; an empty extra splits to a single empty string, which matches the "全部" entry's empty
     * id.
     */
    private String[] chooseVenueArray;//选择的所有门店
    /**
     * Used when coaches are first loaded to mark previously chosen admin ids; it stays null when
     * the intent carried no coach ids, and then "全部" is chosen instead.
     */
    private String[] chooseCoachArray;//选择的所有教练

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_fees_screening;
    }

    /**
     * Restores the previous filter before any listener is attached, so the setChecked calls below
     * do not fire onCheckedChanged and do not overwrite the date fields or start extra coach
     * requests.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("筛选");

        // The caller passes the current filter under these keys; coach ids come in as "coach_ids"
        // but go back out as "coachId" on save.
        Intent intent = getIntent();
        String stime = intent.getStringExtra("stime");
        String etime = intent.getStringExtra("etime");
        timeType = intent.getIntExtra("timeType", 1);
        this.courseType = intent.getStringExtra("courseType");
        String coachIds = intent.getStringExtra("coach_ids");
        this.is_zero = intent.getStringExtra("is_zero");
        // Leaving chooseCoachArray null on empty input is what later makes the first coach load
        // select "全部" rather than restore ids.
        if(!StringUtil.isEmpty(coachIds)){
            chooseCoachArray = coachIds.split(",");
        }
        String screeningType = intent.getStringExtra("screeningType");
        this.isChain = intent.getBooleanExtra("isChain", false);
        // The venue section is shown and loaded only for chains; here the "venues" extra has split
        // called on it, so chain callers must supply it.
        if(isChain){
            classFeesVenueLayout.setVisibility(View.VISIBLE);
            venues = intent.getStringExtra("venues");
            chooseVenueArray = venues.split(",");
            initVenue();
        }else{
            classFeesVenueLayout.setVisibility(View.GONE);
        }
        // Any value other than "1" or "2" leaves both summary and detail buttons as the layout
        // defines them.
        if("1".equals(screeningType)){
            classFeesScreeningSummary.setChecked(true);
        }else if("2".equals(screeningType)){
            classFeesScreeningDetail.setChecked(true);
        }

        //时间选择
        if(timeType == 1){
            classFeesWeek.setChecked(true);
            classFeesStartTime.setEnabled(false);
            classFeesEndTime.setEnabled(false);
            // Week mode ignores the dates passed in and recomputes the current week's bounds, so a
            // stale week range is never shown.
            String monday = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(),"yyyy-MM-dd");
            stime = monday;
            String sunday = DateUitl.formatDate(DateUitl.getWeeksStop(),"yyyy-MM-dd");
            etime = sunday;
            classFeesStartTime.setText(stime);
            classFeesEndTime.setText(etime);
        }else if(timeType == 2){
            classFeesStartTime.setText(stime);
            classFeesEndTime.setText(etime);
            classFeesCurrentMonth.setChecked(true);
            classFeesStartTime.setEnabled(false);
            classFeesEndTime.setEnabled(false);
        }else if(timeType == 3){
            classFeesCustom.setChecked(true);
            classFeesStartTime.setText(stime);
            classFeesEndTime.setText(etime);
        }

        // Must run after the date texts are set, because the coach request reads its stime and
        // etime straight from those two text views; for non-chains venues is null and initCoach
        // turns it into an empty filter.
        initCoach(venues);
        initCourseType();
        initCourseNumber();

        // Attached last, so only user changes, and the reset button, trigger date recalculation
        // and coach reloads.
        classFeesRadioGroup.setOnCheckedChangeListener(this);
        classFeesScreeningTypeGroup.setOnCheckedChangeListener(this);
    }
    /**
     * Requests employees with the venue_getEmpList action and the given urtype, then fills the
     * coach chips the same way getChainCoach does, but with no date or venue filter.
     */
    private void getCoach(int MCA) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getEmpList");
        JSONObject jsonObject = new JSONObject();
        try {
            // The JSON payload travels as the single pdata form field next to the token; a
            // JSONException leaves pdata out of the form.
            jsonObject.put("urtype", MCA);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // The server answers with a string code: 200 carries a coach list in tdata,
                    // 199 means no list and leaves only "全部", anything else shows the server's
                    // msg.
                    switch (code) {
                        case "200":
                            coachBeans.clear();
                            // When ids came from the intent, "全部" starts unchosen and each coach
                            // whose admin_id matches one of those ids is marked chosen.
                            if(chooseCoachArray != null){
                                //之前选择过教练
                                CoachBean coachBean = new CoachBean();
                                coachBean.setRealname("全部");
                                coachBean.setChoose(false);
                                coachBeans.add(coachBean);
                                List<CoachBean> list = GsonUtil.getListFromJson(tdata, new TypeToken<List<CoachBean>>() {
                                });
                                coachBeans.addAll(list);
                                for (int i = 0; i < coachBeans.size(); i++) {
                                    CoachBean coachBean1 = coachBeans.get(i);
                                    for (int k = 0; k < chooseCoachArray.length; k++) {
                                        if(chooseCoachArray[k].equals(coachBean1.getAdmin_id())){
                                            //之前选择过的
                                            coachBean1.setChoose(true);
                                        }
                                    }
                                }
                            }else{
                                // With no earlier choice, "全部" is the only chosen entry.
                                CoachBean coachBean = new CoachBean();
                                coachBean.setRealname("全部");
                                coachBean.setChoose(true);
                                coachBeans.add(coachBean);
                                List<CoachBean> list = GsonUtil.getListFromJson(tdata, new TypeToken<List<CoachBean>>() {
                                });
                                coachBeans.addAll(list);
                            }
                            statisticsCoachAdapter.setNewData(coachBeans);
                            break;
                        // With no coaches returned, the list holds just the "全部" entry flagged as
                        // first.
                        case "199":
                            //默认全部
                            coachBeans.clear();
                            CoachBean coachBean = new CoachBean();
                            coachBean.setRealname("全部");
                            coachBean.setChecked(true);
                            coachBean.setFirst(true);
                            coachBeans.add(coachBean);
                            statisticsCoachAdapter.setNewData(coachBeans);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    //获取教练
    private void getChainCoach(int MCA,String venueIds, boolean isFirst){
        // Fetches coaches for the visible date range and the given venue ids with the
        // tongji_getCoachList action. isFirst is true only for the call from initCoach, the one
        // load that restores the coaches chosen before; every later reload resets the selection to
        // "全部".
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "tongji_getCoachList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("urtype", MCA);
            jsonObject.put("venues", venueIds);
            // Dates are taken from the on-screen fields at request time, so callers must update
            // those texts before calling.
            jsonObject.put("stime", classFeesStartTime.getText().toString());
            jsonObject.put("etime", classFeesEndTime.getText().toString());
            // Chains add venue_type "1"; non-chain requests send an empty venues value and no
            // venue_type.
            if(isChain){
                //链锁
                jsonObject.put("venue_type", "1");
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            coachBeans.clear();
                            // Even with earlier ids, a reload with isFirst false marks "全部" as
                            // chosen and skips the restore loop, so a change of dates or venues
                            // drops the earlier coach choice.
                            if(chooseCoachArray != null){
                                //之前选择过教练
                                CoachBean coachBean = new CoachBean();
                                coachBean.setRealname("全部");
                                if (isFirst) {
                                    coachBean.setChoose(false);
                                } else {
                                    coachBean.setChoose(true);
                                }
                                coachBeans.add(coachBean);
                                List<CoachBean> list = GsonUtil.getListFromJson(tdata, new TypeToken<List<CoachBean>>() {
                                });
                                coachBeans.addAll(list);
                                // The restore loop runs over the whole list, index 0 included, but
                                // the "全部" entry has no admin_id set here, so in practice only
                                // server coaches match.
                                if(isFirst){
                                    for (int i = 0; i < coachBeans.size(); i++) {
                                        CoachBean coachBean1 = coachBeans.get(i);
                                        for (int k = 0; k < chooseCoachArray.length; k++) {
                                            if(chooseCoachArray[k].equals(coachBean1.getAdmin_id())){
                                                //之前选择过的
                                                coachBean1.setChoose(true);
                                            }
                                        }
                                    }
                                }

                            }else{
                                // No earlier choice: "全部" is chosen and the server coaches are
                                // appended.
                                CoachBean coachBean = new CoachBean();
                                coachBean.setRealname("全部");
                                coachBean.setChoose(true);
                                coachBeans.add(coachBean);
                                List<CoachBean> list = GsonUtil.getListFromJson(tdata, new TypeToken<List<CoachBean>>() {
                                });
                                coachBeans.addAll(list);
                            }
                            statisticsCoachAdapter.setNewData(coachBeans);
                            break;
                        // On 199 the chip list falls back to a lone chosen "全部" entry.
                        case "199":
                            //默认全部
                            coachBeans.clear();
                            CoachBean coachBean = new CoachBean();
                            coachBean.setRealname("全部");
                            coachBean.setChoose(true);
                            coachBean.setFirst(true);
                            coachBeans.add(coachBean);
                            statisticsCoachAdapter.setNewData(coachBeans);
                            break;
                        // Any other code leaves the current chips untouched and shows the server's
                        // message.
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    /**
     * Handles toolbar back, the two date fields, reset and save; the date fields only respond
     * while enabled, that is in custom mode.
     */
    @OnClick({R.id.toolbar_general_back, R.id.class_fees_start_time, R.id.class_fees_end_time, R.id.class_fees_screening_reset,
            R.id.class_fees_screening_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.class_fees_start_time:
                setTime(1);
                break;
            case R.id.class_fees_end_time:
                // The end picker compares against the start date, so a start date has to exist
                // first.
                String stime = classFeesStartTime.getText().toString();
                if (StringUtil.isEmpty(stime)) {
                    toast("请先选择开始时间");
                } else {
                    setTime(2);
                }
                break;
            // Reset restores the defaults: current week, summary, all course types, all coaches
            // and, for chains, all venues.
            case R.id.class_fees_screening_reset:
                // Checking week through the listener also sets timeType to 1 and reloads coaches,
                // but only if week was not already checked, because RadioGroup fires only on a
                // change; the lines below set the dates either way.
                classFeesWeek.setChecked(true);
                classFeesStartTime.setEnabled(false);
                classFeesEndTime.setEnabled(false);
                String monday = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(),"yyyy-MM-dd");
                String sunday = DateUitl.formatDate(DateUitl.getWeeksStop(),"yyyy-MM-dd");
                classFeesStartTime.setText(monday);
                classFeesEndTime.setText(sunday);

                classFeesScreeningSummary.setChecked(true);
                classFeesScreeningDetail.setChecked(false);
                // The consumption choice is not part of the reset and keeps its current selection.
                resetCourse();
                resetCoach();
                if(isChain){
                    resetVenue();
                }
                break;
            // Save checks the two dates, then packs every filter into the result intent for the
            // calling screen.
            case R.id.class_fees_screening_save:
                CharSequence startTime = classFeesStartTime.getText();
                // Custom mode clears the texts and shows only hints, so an empty text means the
                // user never picked that date.
                if("开始时间".equals(startTime) || StringUtil.isEmpty(startTime.toString())){
                    toast("请选择开始时间");
                    return;
                }
                CharSequence endTime = classFeesEndTime.getText();
                if("结束时间".equals(endTime) || StringUtil.isEmpty(endTime.toString())){
                    toast("请选择结束时间");
                    return;
                }
                // Course type and the consumption flag are read from their chips' extend codes; an
                // empty string means "全部".
                Intent intent = new Intent();
                intent.putExtra("courseType",getCourseType());
                intent.putExtra("timeType", timeType);
                intent.putExtra("stime", classFeesStartTime.getText().toString());
                intent.putExtra("etime", classFeesEndTime.getText().toString());
                intent.putExtra("screeningType", screeningType);
                // An empty coach id string means "全部" is chosen or nothing is chosen, in other
                // words no coach filter.
                intent.putExtra("coachId", getCoachIds());
                intent.putExtra("is_zero", getCourseNumberValue());
                if(isChain){
                    intent.putExtra("venues", getVenues());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    /**
     * Returns the code of the consumption chip at the stored position: "", "1" or "2" for 全部, 是
     * and 否.
     */
    private String getCourseNumberValue(){
        List datas = classFeesNumber.getAdapter().getDatas();
        return ((ScreenBean) datas.get(chooseCourseNumberPosition)).getExtend();
    }
    /**
     * Reads the code of the chosen course type chip, so the caller gets a value from
     * courseTypeArray and not the display position.
     */
    private String getCourseType(){
        List datas = classFeesCourseTypeRecycler.getAdapter().getDatas();
        return ((ScreenBean) datas.get(chooseCourseTypePosition)).getExtend();
    }

    /**
     * Week and month write fixed ranges into the date fields and reload coaches for them; custom
     * clears the fields and waits for the pickers; the summary and detail buttons only set
     * screeningType.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.class_fees_week:
                timeType = 1;
                classFeesStartTime.setEnabled(false);
                classFeesEndTime.setEnabled(false);
                String monday = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(),"yyyy-MM-dd");
                String sunday = DateUitl.formatDate(DateUitl.getWeeksStop(),"yyyy-MM-dd");
                classFeesStartTime.setText(monday);
                classFeesEndTime.setText(sunday);
                //获取教练
                if(isChain){
                    // Chains pass the currently chosen venue ids so the coach list matches both
                    // the new dates and the chosen venues.
                    String venuesIds = getVenues();
                    getChainCoach(15,venuesIds, false);
                }else{
                    getChainCoach(15,"",false);
                }
                break;
            case R.id.class_fees_current_month:
                timeType = 2;
                classFeesStartTime.setEnabled(false);
                classFeesEndTime.setEnabled(false);
                String month = DateUitl.formatDate(DateUitl.getMonthStart().getTime(),"yyyy-MM-dd");
                String monthLast = DateUitl.formatDate(DateUitl.getMonthStop().getTime(),"yyyy-MM-dd");
                classFeesStartTime.setText(month);
                classFeesEndTime.setText(monthLast);
                if(isChain){
                    String venuesIds = getVenues();
                    getChainCoach(15,venuesIds, false);
                }else{
                    getChainCoach(15,"",false);
                }
                break;
            // Custom mode does not reload coaches here; setTime reloads them once an end date
            // exists.
            case R.id.class_fees_custom:
                timeType = 3;
                // Clearing the texts brings up the hints, and save then blocks until both dates
                // are picked.
                classFeesStartTime.setText("");
                classFeesStartTime.setEnabled(true);
                classFeesEndTime.setEnabled(true);
                classFeesEndTime.setText("");
                classFeesStartTime.setHint("开始时间");
                classFeesEndTime.setHint("结束时间");
                break;
            // screeningType starts as "1" and changes only through these two buttons.
            case R.id.class_fees_screening_summary:
                screeningType ="1";
                break;
            case R.id.class_fees_screening_detail:
                screeningType ="2";
                break;
        }
    }

    /**
     * Opens a year/month/day picker at today's date; type 1 writes the start field and any other
     * value writes the end field, after checking order against the other field.
     */
    private void setTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(ClassFeesScreeningActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Dates are stored as yyyy-MM-dd text in the fields, which is also what
                // DateUitl.formatMillisecond parses for the comparisons.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                // A new start is rejected only when an end already exists and lies strictly before
                // it, so start and end may fall on the same day.
                if (type == 1) {
                    if (!StringUtil.isEmpty(classFeesEndTime.getText().toString())
                            && DateUitl.formatMillisecond(classFeesEndTime.getText().toString()) < DateUitl.formatMillisecond(time)) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                    classFeesStartTime.setText(time);
                } else {
                    // Picking an end date requires a start date, which onViewClicked checks before
                    // opening this picker.
                    long startTime = DateUitl.formatMillisecond(classFeesStartTime.getText().toString());
                    long endTime = DateUitl.formatMillisecond(time);
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    } else {
                        classFeesEndTime.setText(time);
                    }
                }
                // Coaches are reloaded only once a full range exists; picking a start while the
                // end is still empty does nothing more.
                if (!StringUtil.isEmpty(classFeesEndTime.getText().toString())) {
                    if(isChain){
                        String venuesIds = getVenues();
                        getChainCoach(15, venuesIds, false);
                    }else{
                        getChainCoach(15,"", false);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")//年月日标签
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定取消按钮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker always opens at today rather than at the date already in the field.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }
    /**
     * 获取选择的所有教练id
     */
    private String getCoachIds(){
        // Returns "" when the list is empty or "全部" is chosen; otherwise joins the chosen coaches'
        // admin_ids. For example, with coaches 7 and 9 chosen the builder holds "7,9," and the
        // trailing comma is cut, giving "7,9".
        if(statisticsCoachAdapter.getDatas().size() <= 0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Index 0 is always the "全部" entry, because every coach response puts it first.
        CoachBean coachBean = statisticsCoachAdapter.getDatas().get(0);
        if(coachBean.isChoose() ){
            stringBuilder.append("");
        }else{
            // The loop starts at 1 to skip "全部", whose admin_id is not set.
            for(int i = 1; i < statisticsCoachAdapter.getDatas().size(); i++){
                CoachBean coachBean2 = statisticsCoachAdapter.getDatas().get(i);
                if( coachBean2.isChoose()){
                    stringBuilder.append(coachBean2.getAdmin_id());
                    stringBuilder.append(",");
                }
            }
        }
        // If "全部" is unchosen and no coach is chosen, the builder stays empty and this also yields
        // "", the same as all coaches.
        if (!StringUtil.isEmpty(stringBuilder.toString())) {
            return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }else {
            return "";
        }
    }

    /**
     * 获取门店列表
     */
    private void getVenueList(){
        // Loads the venue list for chains with the admin_venueList action and no pdata; the "全部"
        // entry is inserted at index 0 with an empty id.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "msg");
                    GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // The whole response is parsed as CGListBean, and its tdata list
                            // becomes the adapter's data, with the header added in place.
                            CGListBean cgListBean = GsonUtil.getBeanFromJson(s, CGListBean.class);
                            // With earlier venue ids, each entry whose id matches one is marked
                            // chosen. An empty "venues" extra gives an array holding "", which
                            // matches the header's empty id and so selects "全部".
                            if(chooseVenueArray != null){
                                //之前选择过门店
                                CGListBean.TdataBean bean = new CGListBean.TdataBean();
                                bean.setVenuename("全部");
                                bean.setId("");
                                bean.setChoose(false);
                                // Inserting at index 0 keeps the header position that getVenues
                                // and the click handler rely on.
                                cgListBean.getTdata().add(0, bean);
                                for(int i = 0; i < cgListBean.getTdata().size(); i++){
                                    CGListBean.TdataBean tdataBean2 = cgListBean.getTdata().get(i);
                                    for(int k = 0; k < chooseVenueArray.length; k++){
                                        if(chooseVenueArray[k].equals(tdataBean2.getId())){
                                            //之前选择过的
                                            tdataBean2.setChoose(true);
                                        }
                                    }
                                }

                            }else{
                                // With no earlier venues, "全部" is the only chosen entry.
                                CGListBean.TdataBean bean = new CGListBean.TdataBean();
                                bean.setVenuename("全部");
                                bean.setId("");
                                bean.setFirst(true);
                                bean.setChoose(true);
                                cgListBean.getTdata().add(0, bean);
                            }
                            statisticsVenueAdapter.setNewData(cgListBean.getTdata());
                            break;
                        // On 199 only the chosen "全部" entry is shown.
                        case "199":
                            List<CGListBean.TdataBean> cgLists = new ArrayList<>();
                            CGListBean.TdataBean bean = new CGListBean.TdataBean();
                            bean.setVenuename("全部");
                            bean.setId("");
                            bean.setFirst(true);
                            bean.setChoose(true);
                            cgLists.add(bean);
                            statisticsVenueAdapter.setNewData(cgLists);
                            break;
                        // Other codes leave the venue chips empty and show no message.
                        default:
                            break;
                    }
                });
    }
    /**
     * 获取选择的所有门店id
     */
    private String getVenues(){
        // Returns "" for an empty list or a chosen "全部"; otherwise the chosen ids joined by
        // commas, e.g. venues 3 and 5 give "3,5".
        if(statisticsVenueAdapter != null && statisticsVenueAdapter.getDatas().size() <= 0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Callers reach this only when isChain is true, after initVenue has created the adapter.
        CGListBean.TdataBean tdataBean = statisticsVenueAdapter.getDatas().get(0);
        if(tdataBean.isChoose()){
            stringBuilder.append("");
        }else{
            for(int i = 1; i < statisticsVenueAdapter.getDatas().size(); i++){
                CGListBean.TdataBean tdataBean2 = statisticsVenueAdapter.getDatas().get(i);
                if(tdataBean2.isChoose()){
                    stringBuilder.append(tdataBean2.getId());
                    stringBuilder.append(",");
                }
            }
        }
        if (!StringUtil.isEmpty(stringBuilder.toString())) {
            return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }else {
            return "";
        }
    }

    /**
     * Creates the coach adapter, starts the first coach load with isFirst true and installs the
     * multi-select click rules shared with the venue chips.
     */
    private void initCoach(String venuesId){
        statisticsCoachAdapter = new StatisticsCoachAdapter();
        classFeesScreeningCoach.setAdapter(statisticsCoachAdapter);
        // An empty or null filter is sent as an empty venues value.
        if(StringUtil.isEmpty(venuesId)){
            getChainCoach(15,"", true);
        }else{
            getChainCoach(15,venuesId, true);
        }
        // The click handler keeps "全部" and the single coaches exclusive: choosing "全部" clears the
        // rest, choosing a coach clears "全部".
        statisticsCoachAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                List<CoachBean> datas = statisticsCoachAdapter.getDatas();
                CoachBean clickCoach = datas.get(position);
                // Tapping "全部" when it is already chosen does nothing; otherwise everything is
                // cleared and the toggle below chooses it.
                if (position == 0) {
                    //全部
                    if (datas.get(position).isChoose()) {
                        return;
                    } else {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setChoose(false);
                        }
                    }
                } else {
                    // Any coach tap clears "全部" before the tapped coach is toggled.
                    datas.get(0).setChoose(false);
                }

                // Because the "全部" branch cleared everything first, a tap on "全部" always ends with
                // it chosen here.
                if (clickCoach.isChoose()) {
                    //选择变为不选
                    clickCoach.setChoose(false);
                } else {
                    // 不选择变为选择
                    clickCoach.setChoose(true);
                }
                //选中了几个
                int chooseNumber = 0;
                for (int j = 0; j < datas.size(); j++) {
                    CoachBean coachBean = datas.get(j);
                    if (coachBean.isChoose()) {
                        chooseNumber++;
                    }
                }
                // Unchoosing the last chosen coach leaves nothing chosen, so "全部" is chosen again
                // and the list never stays empty.
                if (chooseNumber == 0) {
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                } else if (chooseNumber == (datas.size() - 1)) {
                    // When every real coach is chosen, with a header plus 3 coaches and 3 chosen
                    // equal to size-1, the selection collapses to "全部" alone. Tapping "全部" itself
                    // can also hit this count, for example with a single coach, and the loop then
                    // just clears that coach.
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                    // Starts at 1 so the just-chosen "全部" entry is kept.
                    for (int j = 1; j < datas.size(); j++) {
                        datas.get(j).setChoose(false);
                    }
                }
                statisticsCoachAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Display names by chip position; the code for each position is in courseTypeArray at the same
     * index.
     */
    String[] courseTypeName = {"全部", "团课", "私教课", "小班课", "教培课", "精品课"};
    /**
     * The order is not numeric: position 3 (小班课) is code "4" and position 4 (教培课) is code "3".
     */
    String[] courseTypeArray = {"", "1", "2", "4", "3", "5"};
    /**
     * Index into the course type chips that getCourseType reads on save; it stays 0 ("全部") unless
     * a match or a tap changes it.
     */
    private int chooseCourseTypePosition = 0;
    /**
     * Builds single-select course type chips and selects the one whose code equals the courseType
     * from the intent. If the extra is missing, courseType is null, nothing is highlighted and the
     * position stays 0, so save returns "".
     */
    private void initCourseType() {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        classFeesCourseTypeRecycler.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < courseTypeName.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(courseTypeName[i]);
            screenBean.setExtend(courseTypeArray[i]);
            // Each branch marks only the matching index, e.g. courseType "4" selects position 3.
            if("".equals(courseType)){
                if(i == 0){
                    chooseCourseTypePosition = 0;
                    screenBean.setChoose(true);
                }
            }else if("1".equals(courseType)){
                if (i == 1) {
                    chooseCourseTypePosition = 1;
                    screenBean.setChoose(true);
                }
            }else if("2".equals(courseType)){
                if (i == 2) {
                    chooseCourseTypePosition = 2;
                    screenBean.setChoose(true);
                }

            }else if("4".equals(courseType)){
                // Code "4" is at position 3, following the order of courseTypeArray.
                if (i == 3) {
                    chooseCourseTypePosition = 3;
                    screenBean.setChoose(true);
                }

            }else if("3".equals(courseType)){
                if (i == 4) {
                    chooseCourseTypePosition = 4;
                    screenBean.setChoose(true);
                }
            }else if("5".equals(courseType)){
                if (i == 5) {
                    chooseCourseTypePosition = 5;
                    screenBean.setChoose(true);
                }
            }

            screenBeanList.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(screenBeanList);
        // Acts like a radio choice: all chips are cleared, so the toggle below always chooses the
        // tapped one, and the stored position always follows the last tap.
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                chooseCourseTypePosition = position;
                // Clearing first means the toggle below always lands on chosen, even when the
                // tapped chip was already chosen.
                for (int i = 0; i < screenBeanList.size(); i++) {
                    screenBeanList.get(i).setChoose(false);
                }
                // screenBeanList is the same list handed to the adapter, so changing it and
                // notifying redraws the chips.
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

    //是否有消课
    String[] courseNumber = {"全部","是","否"};
    /**
     * Codes sent back as is_zero, matched by index to the labels above: "" for all, "1" for yes,
     * "2" for no.
     */
    String[] courseNumberArray = {"", "1", "2"};
    /**
     * Position read by getCourseNumberValue on save; it stays 0 when is_zero matches no code.
     */
    private int chooseCourseNumberPosition = 0;
    /**
     * Builds the single-select consumption chips the same way as the course types, preselecting
     * from is_zero; a null is_zero leaves no chip highlighted and the saved value becomes "".
     */
    private void initCourseNumber() {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        classFeesNumber.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < courseNumber.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(courseNumber[i]);
            screenBean.setExtend(courseNumberArray[i]);
            // Only "", "1" and "2" preselect a chip; any other value leaves all three unchosen.
            if("".equals(is_zero)){
                if(i == 0){
                    chooseCourseNumberPosition = 0;
                    screenBean.setChoose(true);
                }
            }else if("1".equals(is_zero)){
                if (i == 1) {
                    chooseCourseNumberPosition = 1;
                    screenBean.setChoose(true);
                }
            }else if("2".equals(is_zero)){
                if (i == 2) {
                    chooseCourseNumberPosition = 2;
                    screenBean.setChoose(true);
                }

            }
            screenBeanList.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(screenBeanList);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                chooseCourseNumberPosition = position;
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
     * Draws one ScreenBean chip, used by both the course type and the consumption lists; the
     * highlight comes only from the bean's choose flag.
     */
    class SellCardGeneralAdapter extends BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> {

        public SellCardGeneralAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder helper, int position, ScreenBean item) {
            TextView course_screening_title = (TextView) helper.getView(R.id.course_screening_title);
            course_screening_title.setText(item.getName());
            // Chosen chips get the selected background and accent text color; all others get the
            // plain input background.
            if(item.isChoose()){
                course_screening_title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                course_screening_title.setTextColor(getResources().getColor(R.color.color_E66D28));
            }else{
                course_screening_title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                course_screening_title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }
    /**
     * Draws a coach chip from its realname, using the same chosen and unchosen styles as the other
     * chips.
     */
    class StatisticsCoachAdapter extends BaseFlowLayout2Adapter<CoachBean, BaseFlowLayout2ViewHolder> {

        public StatisticsCoachAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder helper, int position, CoachBean item) {
            TextView course_screening_title = (TextView) helper.getView(R.id.course_screening_title);
            course_screening_title.setText(item.getRealname());
            if (item.isChoose()) {
                course_screening_title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                course_screening_title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                course_screening_title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                course_screening_title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }
    /**
     * Draws a venue chip from its venuename, using the same styles.
     */
    class StatisticsVenueAdapter extends BaseFlowLayout2Adapter<CGListBean.TdataBean, BaseFlowLayout2ViewHolder> {

        public StatisticsVenueAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder helper, int position, CGListBean.TdataBean item) {
            TextView course_screening_title = (TextView) helper.getView(R.id.course_screening_title);
            course_screening_title.setText(item.getVenuename());
            if (item.isChoose()) {
                course_screening_title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                course_screening_title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                course_screening_title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                course_screening_title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }
    /**
     * Creates the venue adapter, starts loading venues and installs the same exclusive "全部"
     * multi-select rules as the coach chips.
     */
    private void initVenue(){
        statisticsVenueAdapter = new StatisticsVenueAdapter();
        classFeesVenue.setAdapter(statisticsVenueAdapter);
        // The click listener is set right after the request starts; chips appear once the response
        // calls setNewData.
        getVenueList();
        statisticsVenueAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                List<CGListBean.TdataBean> datas = statisticsVenueAdapter.getDatas();
                CGListBean.TdataBean clickBranch = datas.get(position);
                // Same logic as the coach handler: tapping a chosen "全部" returns early and skips
                // the coach reload, and deselecting the last venue or choosing all of them falls
                // back to "全部".
                if (position == 0) {
                    //全部
                    if (datas.get(position).isChoose()) {
                        return;
                    } else {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setChoose(false);
                        }
                    }
                } else {
                    datas.get(0).setChoose(false);
                }

                if (clickBranch.isChoose()) {
                    //选择变为不选
                    clickBranch.setChoose(false);
                } else {
                    // 不选择变为选择
                    clickBranch.setChoose(true);
                }
                //选中了几个
                int chooseNumber = 0;
                for (int j = 0; j < datas.size(); j++) {
                    CGListBean.TdataBean branchBean = datas.get(j);
                    if (branchBean.isChoose()) {
                        chooseNumber++;
                    }
                }
                // Nothing chosen after a venue tap means the last venue was unchosen, so "全部"
                // becomes the selection again.
                if (chooseNumber == 0) {
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                } else if (chooseNumber == (datas.size() - 1)) {
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                    for (int j = 1; j < datas.size(); j++) {
                        datas.get(j).setChoose(false);
                    }
                }
                statisticsVenueAdapter.notifyDataSetChanged();
                // Any venue change reloads coaches for the new venue ids with isFirst false, which
                // resets the coach selection to "全部".
                String venueIds = getVenues();
                getChainCoach(15,venueIds, false);
            }
        });
    }
    /**
     * Chooses only "全部" in the venue chips; the coach list is not reloaded for the cleared venue
     * filter.
     */
    private void resetVenue(){
        List datas = classFeesVenue.getAdapter().getDatas();
        for(int i = 0; i < datas.size(); i++){
            CGListBean.TdataBean tdataBean = (CGListBean.TdataBean) datas.get(i);
            if(i == 0){
                //选中全部
                tdataBean.setChoose(true);
            }else{
                tdataBean.setChoose(false);
            }
        }
        classFeesVenue.getAdapter().notifyDataSetChanged();
    }
    /**
     * Chooses "全部" in the course type chips and moves the stored position back to 0, so save sends
     * an empty course type.
     */
    private void resetCourse(){
        List datas = classFeesCourseTypeRecycler.getAdapter().getDatas();
        for(int i = 0; i < datas.size(); i++){
            ScreenBean screenBean = (ScreenBean) datas.get(i);
            if(i == 0){
                // The position has to be reset together with the flags, because getCourseType
                // reads the position and not the flags.
                chooseCourseTypePosition = 0;
                screenBean.setChoose(true);
            }else{
                screenBean.setChoose(false);
            }
        }
        classFeesCourseTypeRecycler.getAdapter().notifyDataSetChanged();
    }
    /**
     * Chooses only "全部" in the current coach chips; a coach reload started by the same reset may
     * rebuild the list, and that rebuild also leaves "全部" chosen.
     */
    private void resetCoach(){
        List datas = classFeesScreeningCoach.getAdapter().getDatas();
        for(int i = 0; i < datas.size(); i++){
            CoachBean coachBean = (CoachBean) datas.get(i);
            if(i == 0){
                //选中全部
                coachBean.setChoose(true);
            }else{
                coachBean.setChoose(false);
            }
        }
        classFeesScreeningCoach.getAdapter().notifyDataSetChanged();
    }
}
