/*
 * Filter screen for the card-consumption statistics. It reads the current date range, range mode
 * and, for chain accounts, the chosen venue ids from the launching Intent, lets the user change
 * them, and returns them with RESULT_OK. The radio group picks a week, current-month or custom
 * range, and only the custom mode enables the two date TextViews, whose clicks open a date picker
 * through setTime. For chain accounts, initVenue installs StatisticsVenueAdapter and fills it
 * through getVenueList; its click rule keeps the leading 全部 entry exclusive with single venues,
 * and getVenues joins the chosen ids on save. timeType and the two date texts are the shared state
 * that the save branch reads back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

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
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2ViewHolder;

/**
 * 消耗卡筛选
 */
public class ExpendCardScreeningActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.expend_card_start_time)
    TextView expendCardStartTime;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;
    @BindView(R.id.expend_card_end_time)
    TextView expendCardEndTime;
    @BindView(R.id.expend_card_week)
    RadioButton expendCardWeek;
    @BindView(R.id.expend_card_current_month)
    RadioButton expendCardCurrentMonth;
    @BindView(R.id.expend_card_custom)
    RadioButton expendCardCustom;
    @BindView(R.id.expend_card_radio_group)
    RadioGroup expendCardRadioGroup;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.expend_card_screening_save)
    Button expendCardScreeningSave;
    /**
     * Set from the "isChain" extra. When true, the venue block is shown, loaded, reset and
     * returned; otherwise every venue step is skipped.
     */
    private boolean isChain;
    @BindView(R.id.expend_card_venue)
    FlowLayout2 expendCardVenue;
    @BindView(R.id.expend_card_venue_layout)
    LinearLayout expendCardVenueLayout;
    /**
     * Ids split from the comma-separated "venues" extra. It stays null until the chain branch of
     * initView assigns it, and getVenueList marks the entries whose id matches one of them.
     */
    private String[] chooseVenueArray;

    /**
     * Range mode: 1 is the current week, 2 the current month and 3 a custom range. It defaults to
     * 1, is updated by onCheckedChanged and is sent back in the "timeType" extra on save.
     */
    private int timeType = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = ExpendCardScreeningActivity.this;
        toolbarGeneralTitle.setText("筛选");
        isChain = getIntent().getBooleanExtra("isChain", false);
        String stime = getIntent().getStringExtra("stime");
        String etime = getIntent().getStringExtra("etime");
        timeType = getIntent().getIntExtra("timeType", 1);
        // chooseVenueArray is assigned before initVenue starts the request whose result reads it.
        if (isChain) {
            expendCardVenueLayout.setVisibility(View.VISIBLE);
            String venues = getIntent().getStringExtra("venues");
            String[] s = venues.split(",");
            chooseVenueArray = s;
            initVenue();
        } else {
            expendCardVenueLayout.setVisibility(View.GONE);
        }
        // The radio button is checked here, before the listener is registered at the end. This
        // keeps these setChecked calls from running onCheckedChanged and overwriting the restored
        // dates; in mode 3 that would turn both texts back into placeholders.
        if (timeType == 1) {
            expendCardWeek.setChecked(true);
            expendCardStartTime.setEnabled(false);
            expendCardEndTime.setEnabled(false);
            expendCardStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
            expendCardEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        } else if (timeType == 2) {
            expendCardStartTime.setText(stime);
            expendCardEndTime.setText(etime);
            expendCardCurrentMonth.setChecked(true);
            expendCardStartTime.setEnabled(false);
            expendCardEndTime.setEnabled(false);
        } else if (timeType == 3) {
            expendCardCustom.setChecked(true);
            expendCardStartTime.setText(stime);
            expendCardEndTime.setText(etime);
        }
        expendCardRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expend_card_screening;
    }

    @Override
    protected void doActivityResult(int resultCode, Intent data) {
    }

    /**
     * One handler for the toolbar back button, both date fields, reset and save, wired by the
     * generated binding.
     */
    @OnClick({R.id.toolbar_general_back, R.id.expend_card_start_time,
            R.id.expend_card_end_time,R.id.expend_card_screening_save,R.id.expend_card_screening_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.expend_card_start_time:
                setTime(1);
                break;
            case R.id.expend_card_end_time:
                setTime(2);
                break;
            // Reset returns to the current-week range. If another button was checked, setChecked
            // fires onCheckedChanged, which also sets timeType back to 1.
            case R.id.expend_card_screening_reset:
                expendCardWeek.setChecked(true);
                expendCardStartTime.setEnabled(false);
                expendCardEndTime.setEnabled(false);
                expendCardStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                expendCardEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
                if (isChain) {
                    resetVenue();
                }
                break;
            case R.id.expend_card_screening_save:
                // The placeholder texts that custom mode puts in mean no date has been picked yet,
                // so save is blocked until both have been replaced.
                if ("开始时间".equals(expendCardStartTime.getText())){
                    toast("请选择开始时间");
                    return;
                }
                if ("结束时间".equals(expendCardEndTime.getText())){
                    toast("请选择结束时间");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("stime", expendCardStartTime.getText().toString());
                intent.putExtra("etime", expendCardEndTime.getText().toString());
                intent.putExtra("timeType", timeType);
                // Venue ids are returned only for chain accounts. The caller gets an empty string
                // when no single venue is chosen (see getVenues).
                if (isChain) {
                    String venues = getVenues();
                    intent.putExtra("venues", venues);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.expend_card_week:
                timeType = 1;
                expendCardStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                expendCardEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
                expendCardStartTime.setEnabled(false);
                expendCardEndTime.setEnabled(false);
                break;
            case R.id.expend_card_current_month:
                timeType = 2;
                expendCardStartTime.setText(DateUitl.formatDate(DateUitl.getMonthStart().getTime(), "yyyy-MM-dd"));
                expendCardEndTime.setText(DateUitl.formatDate(DateUitl.getMonthStop().getTime(), "yyyy-MM-dd"));
                expendCardStartTime.setEnabled(false);
                expendCardEndTime.setEnabled(false);
                break;
            case R.id.expend_card_custom:
                timeType = 3;
                expendCardStartTime.setEnabled(true);
                expendCardEndTime.setEnabled(true);
                expendCardStartTime.setText("开始时间");
                expendCardEndTime.setText("结束时间");
                break;
        }
    }

    /**
     * type 1 edits the start date and any other value edits the end date. The picked date is
     * formatted as yyyy-MM-dd and compared in milliseconds through DateUitl.formatMillisecond. A
     * pick that would put the end before the start is refused with a toast, and the text is left
     * unchanged.
     */
    private void setTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);
                if (type == 1) {
                    // The check is skipped while the end field still shows its placeholder. A
                    // start on the same day as the end passes, because the comparison is strict.
                    if (!expendCardEndTime.getText().toString().equals("结束时间")
                            && DateUitl.formatMillisecond(expendCardEndTime.getText().toString()) < DateUitl.formatMillisecond(format)) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                    expendCardStartTime.setText(format);
                } else {
                    // An end date cannot be picked until a start date exists.
                    if (expendCardStartTime.getText().toString().equals("开始时间")) {
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    }
                    long start = DateUitl.formatMillisecond(expendCardStartTime.getText().toString());
                    long end = DateUitl.formatMillisecond(format);
                    if (end < start){
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                    expendCardEndTime.setText(format);
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)//设置可选日期范围
                .setOutSideColor(0x00FFFFFF)//设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false).build();
        // The picker opens on today, and setRangDate(null, null) above leaves every date
        // selectable.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
        pvTime.show();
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
                .as(RxLife.asOnMain(ExpendCardScreeningActivity.this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    // Codes other than 200 and 199 leave the adapter list unchanged; "2" only
                    // shows a toast.
                    switch (code) {
                        case "200":
                            CGListBean cgListBean = GsonUtil.getBeanFromJson(result, CGListBean.class);
                            // With preselected ids, 全部 starts unchosen and every entry whose id
                            // equals one of them is marked. Example: a "venues" extra of "3,5"
                            // marks those two venues, while an empty extra splits to one empty
                            // string, which matches the empty id of 全部 and marks it.
                            if (chooseVenueArray != null) {
                                CGListBean.TdataBean tdataBean11 = new CGListBean.TdataBean();
                                tdataBean11.setVenuename("全部");
                                tdataBean11.setId("");
                                tdataBean11.setChoose(false);
                                cgListBean.getTdata().add(0, tdataBean11);
                                for (int i = 0; i < cgListBean.getTdata().size(); i++) {
                                    CGListBean.TdataBean tdata1 = cgListBean.getTdata().get(i);
                                    for (int j=0;j<chooseVenueArray.length;j++) {
                                        if (chooseVenueArray[j].equals(tdata1.getId())) {
                                            tdata1.setChoose(true);
                                        }
                                    }
                                }
                            } else {
                                CGListBean.TdataBean tdataBean = new CGListBean.TdataBean();
                                tdataBean.setVenuename("全部");
                                tdataBean.setId("");
                                tdataBean.setFirst(true);
                                tdataBean.setChoose(true);
                                cgListBean.getTdata().add(0, tdataBean);
                            }
                            statisticsVenueAdapter.setNewData(cgListBean.getTdata());
                            break;
                        case "2":
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;
                        // For code 199 the list holds only the 全部 entry, already chosen.
                        case "199":
                            List<CGListBean.TdataBean> tdata1 = new ArrayList<>();
                            CGListBean.TdataBean tdataBean = new CGListBean.TdataBean();
                            tdataBean.setVenuename("全部");
                            tdataBean.setId("");
                            tdataBean.setFirst(true);
                            tdataBean.setChoose(true);
                            tdata1.add(0, tdataBean);
                            statisticsVenueAdapter.setNewData(tdata1);
                            break;
                    }
                });
    }

    /**
     * Created only by initVenue, so it exists only for chain accounts; getVenues treats null as no
     * selection.
     */
    private StatisticsVenueAdapter statisticsVenueAdapter;

    /**
     * 获取已选择的场馆的id
     */
    private String getVenues() {
        if (statisticsVenueAdapter == null) {
            return "";
        }
        if (statisticsVenueAdapter.getDatas().size() <= 0) {
            return "";
        }
        StringBuilder venues = new StringBuilder();
        if (statisticsVenueAdapter.getDatas().get(0).isChecked()) {
            //代表场馆全选
            venues.append("");
        } else {
            //代表非场馆全选
            for (int j = 1; j < statisticsVenueAdapter.getDatas().size(); j++) {
                if (statisticsVenueAdapter.getDatas().get(j).isChoose()) {
                    venues.append(statisticsVenueAdapter.getDatas().get(j).getId()).append(",");
                }
            }
        }
        // Drops the comma that was appended after the last id.
        if (!StringUtil.isEmpty(venues.toString())) {
            return venues.toString().substring(0, venues.toString().length() - 1);
        } else {
            return "";
        }
    }

    /**
     * 初始化场馆
     */
    private void initVenue() {
        statisticsVenueAdapter = new StatisticsVenueAdapter();
        expendCardVenue.setAdapter(statisticsVenueAdapter);
        getVenueList();
        statisticsVenueAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View itemView, int position) {
                List<CGListBean.TdataBean> datas1 = statisticsVenueAdapter.getDatas();
                CGListBean.TdataBean tdataBean = datas1.get(position);
                // Clicking 全部 while it is unchosen clears every entry, and the toggle below then
                // chooses it. Clicking a venue clears 全部 first.
                if (position == 0) {
                    //点击 全部
                    if (datas1.get(position).isChoose()) {
                        //全部场馆已经是选中状态
                        return;
                    }
                    //先取消所有场馆的选中状态
                    for (int i = 0; i < datas1.size(); i++) {
                        datas1.get(i).setChoose(false);
                    }
                } else {
                    //点击普通的场馆 需要取消 全部是选择的状态
                    datas1.get(0).setChoose(false);
                }
                //切换当前项的选中状态
                if (tdataBean.isChoose()) {
                    tdataBean.setChoose(false);
                } else {
                    tdataBean.setChoose(true);
                }
                //统计选中的数量
                int s = 0;
                for (int j = 0; j < datas1.size(); j++) {
                    if (datas1.get(j).isChoose()) {
                        s++;
                    }
                }
                // If nothing is chosen, for example after the last venue is unticked, the
                // selection falls back to 全部. Example: with 4 entries (全部 plus 3 venues) and two
                // venues chosen, choosing the third makes s equal 3, which is size minus 1. The
                // selection then collapses to 全部 alone.
                if (s == 0) {
                    //说明所有的场馆都没有选择，默认需要全选
                    if (position != 0) {
                        //选中 全部
                        datas1.get(0).setChoose(true);
                    }
                } else if (s == datas1.size() - 1) {
                    //说明除了全部场馆，每一个场馆都被选中了，那么我们就默认变成全部选中
                    if (position != 0) {
                        //选中 全部
                        datas1.get(0).setChoose(true);
                    }
                    for (int i = 1; i < datas1.size(); i++) {
                        datas1.get(i).setChoose(false);
                    }
                }
                // Redraws so that convert repaints the changed backgrounds and text colours.
                statisticsVenueAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 重置场馆数据
     */
    private void resetVenue() {
        List<CGListBean.TdataBean> venues = expendCardVenue.getAdapter().getDatas();
        for (int i = 0; i < venues.size(); i++) {
            CGListBean.TdataBean tdataBean = venues.get(i);
            if (i == 0) {
                tdataBean.setChoose(true);
            } else {
                tdataBean.setChoose(false);
            }
        }
        expendCardVenue.getAdapter().notifyDataSetChanged();
    }

    /**
     * Flow-layout adapter that draws each venue as a tag using course_screening_item_layout. The
     * chosen flag alone decides between the highlighted and the plain background and text colour.
     */
    class StatisticsVenueAdapter extends BaseFlowLayout2Adapter<CGListBean.TdataBean, BaseFlowLayout2ViewHolder> {
        public StatisticsVenueAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder holder, int position, CGListBean.TdataBean item) {
            TextView view = holder.getView(R.id.course_screening_title);
            view.setText(item.getVenuename());
            if (item.isChoose()) {
                view.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                view.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                view.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

}
