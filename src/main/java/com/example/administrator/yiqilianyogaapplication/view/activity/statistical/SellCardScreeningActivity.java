/*
 * Runs a filter screen for card-sale statistics: it reads the current filter from the launching
 * Intent, preselects matching chips in several FlowLayout2 groups and a week, month or custom date
 * range, and on save hands the chosen codes back to the caller with setResult. Way, state, channel
 * and pay type are single-choice groups whose chosen index is kept in the choose...Position
 * fields. Card type, salesman and venue are multi-choice groups whose first row, 全部, excludes the
 * others. Salesman rows, and venue rows for chains, are fetched by posting a form to YogaUrl.URL,
 * while the other groups come from fixed arrays. initView must run before any getter, because each
 * getter reads the adapter that its init method attached.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;
import com.example.administrator.yiqilianyogaapplication.bean.ScreenBean;
import com.example.administrator.yiqilianyogaapplication.bean.ScreeningSellCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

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
 * Implements RadioGroup.OnCheckedChangeListener itself so the week, month and custom radio buttons
 * can rewrite the date fields; the listener is attached only at the end of initView.
 */
public class SellCardScreeningActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * ButterKnife binds these views from activity_sell_card_screening. Each FlowLayout2 receives
     * its adapter in the matching init method, and chip state lives in that adapter's data list
     * rather than in the views.
     */
    @BindView(R.id.sell_card_radio_group)
    RadioGroup sellCardRadioGroup;
    @BindView(R.id.sell_card_start_time)
    TextView sellCardStartTime;
    @BindView(R.id.sell_card_end_time)
    TextView sellCardEndTime;
    @BindView(R.id.sell_card_screening_reset)
    Button sellCardScreeningReset;
    @BindView(R.id.sell_card_screening_save)
    Button sellCardScreeningSave;
    @BindView(R.id.screening_bottom)
    LinearLayout screeningBottom;
    @BindView(R.id.sell_card_channel)
    FlowLayout2 sellCardChannel;
    @BindView(R.id.screen_channel_layout)
    LinearLayout screenChannelLayout;
    @BindView(R.id.sell_card_state)
    FlowLayout2 sellCardState;
    @BindView(R.id.sell_card_way)
    FlowLayout2 sellCardWay;
    @BindView(R.id.screen_salesman_layout)
    LinearLayout screenSalesmanLayout;
    @BindView(R.id.screen_card_state_layout)
    LinearLayout screenCardStateLayout;
    @BindView(R.id.sell_card_type)
    FlowLayout2 sellCardType;
    @BindView(R.id.sell_card_salesman)
    FlowLayout2 sellCardSalesman;
    @BindView(R.id.sell_card_venue)
    FlowLayout2 sellCardVenue;
    @BindView(R.id.sell_card_venue_layout)
    LinearLayout sellCardVenueLayout;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.sell_card_pay_type)
    FlowLayout2 sellCardPayType;
    @BindView(R.id.sell_card_week)
    RadioButton sellCardWeek;
    @BindView(R.id.sell_card_current_month)
    RadioButton sellCardCurrentMonth;
    @BindView(R.id.sell_card_custom)
    RadioButton sellCardCustom;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * True when the caller passes isChain; only then is the venue group shown, loaded, reset and
     * written to the result.
     */
    private boolean isChain;
    /**
     * Kept as fields, unlike the fixed groups' adapters, because the network callbacks fill them
     * later and the getters and reset methods read them again.
     */
    private SalesmanScreeningAdapter salesmanScreeningAdapter;
    private StatisticsVenueAdapter statisticsVenueAdapter;
    /**
     * Channel code taken from the payment extra ("" 全部, "1" 线上售卡, "2" 门店售卡). It is used only to
     * preselect a channel chip; the result carries getChannel's code under the same key.
     */
    private String payment = "";
    private String cardType = "";
    /**
     * Card type codes split from the comma-separated card_type extra. An empty extra splits to one
     * empty string, which matches the 全部 code "" in cardTypeArr.
     */
    private String[] chooseCardTypeArray;
    private String admin_id = "";
    /**
     * Salesman ids split from the admin_id extra; getSalesData matches them against each fetched
     * row's admin_id.
     */
    private String[] chooseSalesmanArray;
    /**
     * Card state code: "0" 全部, "1" 正常, "2" 删除. initView overwrites it from the Intent.
     */
    private String status = "1";
    /**
     * Sale way code: "" 全部, "1" 发卡, "2" 续卡, "3" 卡升级. The default "1" is the same chip that
     * resetWay selects.
     */
    private String ordtype = "1";
    /**
     * Pay type code from the stype extra, compared with payTypeArr to preselect a pay chip.
     */
    private String stype = "";
    /**
     * Venue ids split from the venues extra, read only for chains and matched against each venue
     * row's id.
     */
    private String[] chooseVenueArray;
    /**
     * Pay chip labels; the code at the same index in payTypeArr becomes each chip's extend value.
     */
    private String[] payTypeData = {"全部", "微信支付", "现金支付", "支付宝", "储蓄卡", "信用卡", "其他",};
    /**
     * Card type labels; index i pairs with cardTypeArr[i], so 次数卡 is sent as "1" and 储值卡 as "3".
     */
    private String[] cardTypeData = {"全部", "次数卡", "期限卡", "储值卡",};
    /**
     * Labels for the way, state and channel groups. Their codes are not kept in arrays but mapped
     * from the label text in getWay, getState and getChannel, so any label change must be mirrored
     * there.
     */
    private String[] sellCardWayData = {"全部", "发卡", "续卡", "卡升级",};
    private String[] sellCardStateData = {"全部", "正常", "删除",};
    private String[] sellCardChannelData = {"全部", "线上售卡", "门店售卡",};

    /**
     * Codes stored as each card-type chip's extend value and joined by getCardTypes; "" stands for
     * 全部.
     */
    private String[] cardTypeArr = {"", "1", "2", "3",};
    /**
     * Codes stored as each pay chip's extend value and returned unchanged by getPay; for example
     * 支付宝 at index 3 is sent as "18".
     */
    private String[] payTypeArr = {"", "0", "21", "18", "22", "19", "20", "33",};


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sell_card_screening;
    }

    @Override
    protected void doActivityResult(int resultCode, Intent data) {

    }


    /**
     * Index of the chosen chip in each single-choice group. It is set from the Intent by the init
     * methods, by chip clicks and by the reset methods, and the getters read it at save time.
     */
    private int chooseChannelPosition = 0;
    private int chooseStatePosition = 0;
    private int chooseWayPosition = 0;
    private int choosePayTypePosition = 0;


    /**
     * Copies every filter value from the launching Intent before building the chip groups, because
     * each init method reads these fields to decide which chip starts chosen.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("筛选");
        String stime = getIntent().getStringExtra("stime");
        String etime = getIntent().getStringExtra("etime");
        // Falls back to 1, this week, when the extra is missing.
        timeType = getIntent().getIntExtra("timeType", 1);
        ordtype = getIntent().getStringExtra("ordtype");
        status = getIntent().getStringExtra("status");
        payment = getIntent().getStringExtra("payment");
        // split(",") turns "1,3" into ["1","3"]. The extra has to be present, since split is
        // called on it directly; the same holds for admin_id and, for chains, venues.
        chooseCardTypeArray = getIntent().getStringExtra("card_type").split(",");
        chooseSalesmanArray = getIntent().getStringExtra("admin_id").split(",");
        stype = getIntent().getStringExtra("stype");
        isChain = getIntent().getBooleanExtra("isChain", false);
        // Venue ids are read and the venue group is built only for chains. Otherwise
        // statisticsVenueAdapter stays null, and save and reset skip the venue group.
        if (isChain) {
            sellCardVenueLayout.setVisibility(View.VISIBLE);
            chooseVenueArray = getIntent().getStringExtra("venues").split(",");
            initVenue();
        } else {
            sellCardVenueLayout.setVisibility(View.GONE);
        }
        // Each init call attaches a fresh adapter to its FlowLayout2. initSalesman also starts the
        // employee request, whose rows arrive later.
        initSellCardWay();
        initCardState();
        initCardChannel();
        initCardType();
        initSalesman();
        initPayType();


        // timeType 1 recomputes the current week and locks both date fields. 2 shows the dates
        // passed in instead of recomputing the month. 3 shows the passed custom range and leaves
        // the fields' enabled state untouched.
        if (timeType == 1) {
            sellCardWeek.setChecked(true);
            sellCardStartTime.setEnabled(false);
            sellCardEndTime.setEnabled(false);
            sellCardStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
            sellCardEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        } else if (timeType == 2) {
            sellCardStartTime.setText(stime);
            sellCardEndTime.setText(etime);

            sellCardCurrentMonth.setChecked(true);
        } else if (timeType == 3) {
            sellCardCustom.setChecked(true);
            sellCardStartTime.setText(stime);
            sellCardEndTime.setText(etime);
        }

        // Attached last so the setChecked calls above do not fire onCheckedChanged, which would
        // overwrite the dates just restored from the Intent.
        sellCardRadioGroup.setOnCheckedChangeListener(this);
    }


    /**
     * One handler for back, reset, save and the two date fields. The date fields deliver clicks
     * only while enabled, and that happens in custom mode.
     */
    @OnClick({R.id.toolbar_general_back, R.id.sell_card_screening_reset, R.id.sell_card_screening_save, R.id.sell_card_end_time, R.id.sell_card_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sell_card_end_time:
                // Argument 2 makes setTime write the end date; 1 writes the start date.
                setTime(2);
                break;
            case R.id.sell_card_screening_reset:
                // Checking the week button lets onCheckedChanged set timeType to 1 when another
                // range was selected. The lines below also write this week's dates directly.
                sellCardWeek.setChecked(true);
                sellCardStartTime.setEnabled(false);
                sellCardEndTime.setEnabled(false);
                sellCardStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                sellCardEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));

                // Restores the defaults: way 发卡, state 正常, and 全部 for channel, card type, salesman
                // and pay type, plus venue for chains.
                resetWay();
                resetCardState();
                resetCardChannel();
                resetCardType();
                resetSalesman();
                resetPayType();
                if (isChain) {
                    resetVenue();
                }

                break;
            case R.id.sell_card_screening_save:
                // The placeholder texts set in custom mode mark an unpicked date, so saving stops
                // here until both dates are chosen.
                if ("开始时间".equals(sellCardStartTime.getText())){
                    toast("请选择开始时间");
                    return;
                }
                if ("结束时间".equals(sellCardEndTime.getText())){
                    toast("请选择结束时间");
                    return;
                }
                // The result keys match the extras initView reads, so the caller can pass them
                // back unchanged on the next launch. "payment" carries the channel code and
                // "stype" the pay code.
                Intent intent = new Intent();
                intent.putExtra("stime", sellCardStartTime.getText().toString());
                intent.putExtra("etime", sellCardEndTime.getText().toString());
                intent.putExtra("timeType", timeType);
                intent.putExtra("payment", getChannel());
                intent.putExtra("card_type", getCardTypes());
                intent.putExtra("admin_id", getSalesmanIds());
                intent.putExtra("status", getState());
                intent.putExtra("ordtype", getWay());
                intent.putExtra("stype", getPay());
                // Venue ids are added only for chains, which matches initView reading venues only
                // in that case.
                if (isChain) {
                    intent.putExtra("venues", getVenues());
                }
                // Returns RESULT_OK with the filter. The back button finishes without setting any
                // result.
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.sell_card_start_time:
                setTime(1);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Maps the chosen channel chip's label back to its code: 线上售卡 gives "1" and 门店售卡 gives "2".
     * 全部, an unchosen chip or an empty or null list gives "".
     */
    private String getChannel() {
        if (sellCardChannel.getAdapter().getDatas() == null) {
            return "";
        }
        if (sellCardChannel.getAdapter().getDatas().size() <= 0) {
            return "";
        }
        // Reads the chip at chooseChannelPosition instead of scanning, so it depends on that field
        // being kept in step with the chips.
        ScreenBean screenBean = (ScreenBean) sellCardChannel.getAdapter().getDatas().get(chooseChannelPosition);
        if (!screenBean.isChoose()) {
            return "";
        }

        String channel = screenBean.getName();
        if ("全部".equals(channel)) {
            return "";
        }

        if ("线上售卡".equals(channel)) {
            return "1";
        }

        if ("门店售卡".equals(channel)) {
            return "2";
        }

        return "";
    }

    /**
     * Same mapping for card state, except that its "all" code is "0", not "": 正常 gives "1", 删除
     * gives "2", and anything else gives "0".
     */
    private String getState() {
        if (sellCardState.getAdapter().getDatas() == null) {
            return "0";
        }
        if (sellCardState.getAdapter().getDatas().size() <= 0) {
            return "0";
        }
        ScreenBean screenBean = (ScreenBean) sellCardState.getAdapter().getDatas().get(chooseStatePosition);
        if (!screenBean.isChoose()) {
            return "0";
        }
        String channel = screenBean.getName();
        if ("全部".equals(channel)) {
            return "0";
        }

        if ("正常".equals(channel)) {
            return "1";
        }

        if ("删除".equals(channel)) {
            return "2";
        }

        return "0";
    }

    /**
     * Way mapping: 发卡 gives "1", 续卡 "2" and 卡升级 "3". 全部, no choice or an empty list gives "".
     */
    private String getWay() {
        if (sellCardWay.getAdapter().getDatas() == null) {
            return "";
        }
        if (sellCardWay.getAdapter().getDatas().size() <= 0) {
            return "";
        }
        ScreenBean screenBean = (ScreenBean) sellCardWay.getAdapter().getDatas().get(chooseWayPosition);
        if (!screenBean.isChoose()) {
            return "";
        }
        String channel = screenBean.getName();
        if ("全部".equals(channel)) {
            return "";
        }

        if ("发卡".equals(channel)) {
            return "1";
        }

        if ("续卡".equals(channel)) {
            return "2";
        }

        if ("卡升级".equals(channel)) {
            return "3";
        }

        return "";
    }

    /**
     * Joins the extend codes of the chosen chips after 全部. If 全部 at index 0 is chosen, the result
     * is "", meaning no card-type filter.
     */
    private String getCardTypes() {
        if (sellCardType.getAdapter().getDatas() == null) {
            return "";
        }
        if (sellCardType.getAdapter().getDatas().size() <= 0) {
            return "";
        }
        List<ScreenBean> datas = sellCardType.getAdapter().getDatas();
        StringBuilder sb = new StringBuilder();
        if (datas.get(0).isChoose()) {
            sb.append("");
        } else {
            // Starts at 1 to skip the 全部 row. For example, with 次数卡 and 储值卡 chosen the builder
            // holds "1,3,".
            for (int i = 1; i < datas.size(); i++) {
                if (datas.get(i).isChoose()) {
                    sb.append(datas.get(i).getExtend()).append(",");
                }
            }
        }
        // Strips the trailing comma, so "1,3," becomes "1,3". An empty builder returns "" before
        // substring would be called on a zero length.
        if (StringUtil.isEmpty(sb.toString())) {
            return "";
        } else {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
    }

    /**
     * Returns the extend code of the chip at choosePayTypePosition without checking isChoose, so
     * 全部 yields "" and 现金支付 yields "21".
     */
    private String getPay() {
        if (sellCardPayType.getAdapter().getDatas() == null) {
            return "";
        }
        if (sellCardPayType.getAdapter().getDatas().size() <= 0) {
            return "";
        }
        ScreenBean screenBean = (ScreenBean) sellCardPayType.getAdapter().getDatas().get(choosePayTypePosition);
        return screenBean.getExtend();
    }

    /**
     * Each case sets timeType to the value that save returns and initView reads back: 1 week, 2
     * month, 3 custom. Week and month lock the date fields; custom unlocks them.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sell_card_current_month:  //本月
                timeType = 2;
                // Month bounds are recomputed from DateUitl and written as yyyy-MM-dd.
                sellCardStartTime.setText(DateUitl.formatDate(DateUitl.getMonthStart().getTime(), "yyyy-MM-dd"));
                sellCardEndTime.setText(DateUitl.formatDate(DateUitl.getMonthStop().getTime(), "yyyy-MM-dd"));
                sellCardStartTime.setEnabled(false);
                sellCardEndTime.setEnabled(false);
                break;
            case R.id.sell_card_custom:   //自定义
                timeType = 3;
                sellCardStartTime.setEnabled(true);
                sellCardEndTime.setEnabled(true);
                // Placeholders replace the dates. save and setTime treat these exact texts as "not
                // picked".
                sellCardStartTime.setText("开始时间");
                sellCardEndTime.setText("结束时间");
                break;
            case R.id.sell_card_week:  //本周
                timeType = 1;
                sellCardStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                sellCardEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
                sellCardStartTime.setEnabled(false);
                sellCardEndTime.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a year-month-day picker. type 1 writes the start field and any other value writes the
     * end field, each after checking that the pair stays in order.
     */
    private void setTime(int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted as yyyy-MM-dd, the same format the fields show, so
                // the values DateUitl.formatMillisecond returns can be compared across the two
                // fields.
                String time = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                if (type == 1) {
                    String end = sellCardEndTime.getText().toString();
                    // A start later than an existing end is refused with a toast. While the end
                    // still shows its placeholder, any start is accepted.
                    if (!end.equals("结束时间") && DateUitl.formatMillisecond(time) > DateUitl.formatMillisecond(end)) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    sellCardStartTime.setText(time);
                } else {
                    // An end can be set only after a start, so the comparison below always has two
                    // real dates.
                    if (sellCardStartTime.getText().toString().equals("开始时间")) {
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    }
                    long start = DateUitl.formatMillisecond(sellCardStartTime.getText().toString());
                    long end = DateUitl.formatMillisecond(time);
                    // Equal dates pass, giving a one-day range.
                    if (end < start) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                    } else {
                        sellCardEndTime.setText(time);
                    }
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
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The wheel opens on today, not on the date already in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Renders one ScreenBean per chip with course_screening_item_layout: chosen chips get
     * screen_select_bg and color_E66D28, the others the plain input background. Click handlers
     * never restyle a view directly; they change isChoose and call notifyDataSetChanged so that
     * convert runs again.
     */
    class SellCardGeneralAdapter extends BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> {

        public SellCardGeneralAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder baseViewHolder, int position, ScreenBean item) {
            TextView title = baseViewHolder.getView(R.id.course_screening_title);
            title.setText(item.getName());
            if (item.isChoose()) {
                title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }


    }

    //场馆
    class StatisticsVenueAdapter extends BaseFlowLayout2Adapter<CGListBean.TdataBean, BaseFlowLayout2ViewHolder> {

        public StatisticsVenueAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        /**
         * Same styling as SellCardGeneralAdapter, labelled with each CGListBean row's venue name.
         */
        @Override
        public void convert(BaseFlowLayout2ViewHolder baseViewHolder, int position, CGListBean.TdataBean item) {
            TextView title = baseViewHolder.getView(R.id.course_screening_title);
            title.setText(item.getVenuename());
            if (item.isChoose()) {
                title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }

    }

    //销售
    class SalesmanScreeningAdapter extends BaseFlowLayout2Adapter<ScreeningSellCardBean.TdataBean, BaseFlowLayout2ViewHolder> {

        public SalesmanScreeningAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        /**
         * Same styling again, labelled with each employee row's getArealname.
         */
        @Override
        public void convert(BaseFlowLayout2ViewHolder baseViewHolder, int position, ScreeningSellCardBean.TdataBean item) {
            TextView title = baseViewHolder.getView(R.id.course_screening_title);
            title.setText(item.getArealname());
            if (item.isChoose()) {
                title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }


    }

    /**
     * Launches this screen with startActivity and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SellCardScreeningActivity.class);
        context.startActivity(intent);
    }

    /**
     * Range mode: 1 this week, 2 this month, 3 custom. initView replaces this default with the
     * timeType extra.
     */
    private int timeType = 1;


    /**
     * Posts tongji_getEmpList with the session token and fills the salesman group from the reply.
     * The call is asynchronous, so the group shows nothing until the reply arrives.
     */
    private void getSalesData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "tongji_getEmpList");

        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity, so the adapter is updated on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // Code "200" carries the employee list in tdata, and "199" gives a group with
                    // only 全部. Any other code, or a failed request, leaves the group as it was.
                    String codeResult = GsonUtil.getJsonFromKey(result, "code");
                    GsonUtil.getJsonFromKey(result, "msg");
                    switch (codeResult) {
                        case "200":
                            ScreeningSellCardBean screeningSellCardBean = GsonUtil.getBeanFromJson(result, ScreeningSellCardBean.class);
                            // Puts a 全部 row with admin_id "" first, then marks every row whose id
                            // equals a preselected id. An admin_id extra of "" splits to [""], so
                            // the 全部 row starts chosen; "5,8" marks the rows with ids 5 and 8.
                            if (chooseSalesmanArray != null) {
                                ScreeningSellCardBean.TdataBean tdataBeanAll = new ScreeningSellCardBean.TdataBean();
                                tdataBeanAll.setArealname("全部");
                                tdataBeanAll.setAdmin_id("");
                                tdataBeanAll.setChoose(false);
                                screeningSellCardBean.getTdata().add(0, tdataBeanAll);
                                for (int i = 0; i < screeningSellCardBean.getTdata().size(); i++) {
                                    String admin_id = screeningSellCardBean.getTdata().get(i).getAdmin_id();
                                    for (int i1 = 0; i1 < chooseSalesmanArray.length; i1++) {
                                        String choose = chooseSalesmanArray[i1];
                                        if (admin_id.equals(choose)) {
                                            screeningSellCardBean.getTdata().get(i).setChoose(true);
                                        }
                                    }
                                }
                            } else {
                                ScreeningSellCardBean.TdataBean tdataBeanAll = new ScreeningSellCardBean.TdataBean();
                                tdataBeanAll.setArealname("全部");
                                tdataBeanAll.setAdmin_id("");
                                tdataBeanAll.setChoose(true);
                                screeningSellCardBean.getTdata().add(0, tdataBeanAll);
                            }
                            // setNewData installs the list in the adapter. getSalesmanIds,
                            // resetSalesman and the click handler all read it back from there.
                            salesmanScreeningAdapter.setNewData(screeningSellCardBean.getTdata());
                            break;
                        case "199":
                            List<ScreeningSellCardBean.TdataBean> noSalesmanList = new ArrayList<>();
                            ScreeningSellCardBean.TdataBean tdataBean1 = new ScreeningSellCardBean.TdataBean();
                            tdataBean1.setArealname("全部");
                            tdataBean1.setAdmin_id("");
                            tdataBean1.setChecked(true);
                            tdataBean1.setFirst(true);
                            noSalesmanList.add(tdataBean1);
                            salesmanScreeningAdapter.setNewData(noSalesmanList);
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Same joining rule as getCardTypes, applied to admin_id: a chosen 全部 gives "", otherwise ids
     * 5 and 8 give "5,8".
     */
    private String getSalesmanIds() {
        if (salesmanScreeningAdapter.getDatas() == null) {
            return "";
        }
        if (salesmanScreeningAdapter.getDatas().size() <= 0) {
            return "";
        }
        List<ScreeningSellCardBean.TdataBean> datas = salesmanScreeningAdapter.getDatas();
        StringBuilder sb = new StringBuilder();
        if (datas.get(0).isChoose()) {
            sb.append("");
        } else {
            for (int i = 1; i < datas.size(); i++) {
                if (datas.get(i).isChoose()) {
                    sb.append(datas.get(i).getAdmin_id()).append(",");
                }
            }
        }
        if (StringUtil.isEmpty(sb.toString())) {
            return "";
        } else {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
    }


    /**
     * Posts admin_venueList and builds the venue group the same way getSalesData builds the
     * salesman group, matching preselected ids against each row's getId.
     */
    private void getVenueList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    GsonUtil.getJsonFromKey(result, "msg");
                    GsonUtil.getJsonFromKey(result, "tdata");
                    switch (code) {
                        case "200":
                            CGListBean cgListBean = GsonUtil.getBeanFromJson(result, CGListBean.class);
                            // Inserts a 全部 row with id "" at index 0. An empty venues extra splits
                            // to [""], which matches that row, so 全部 starts chosen.
                            if (chooseVenueArray != null) {
                                CGListBean.TdataBean tdataBeanAll = new CGListBean.TdataBean();
                                tdataBeanAll.setVenuename("全部");
                                tdataBeanAll.setId("");
                                tdataBeanAll.setChoose(false);
                                cgListBean.getTdata().add(0, tdataBeanAll);
                                for (int i = 0; i < cgListBean.getTdata().size(); i++) {
                                    CGListBean.TdataBean tdataBean1 = cgListBean.getTdata().get(i);
                                    for (int i1 = 0; i1 < chooseVenueArray.length; i1++) {
                                        String choose = chooseVenueArray[i1];
                                        if (choose.equals(tdataBean1.getId())) {
                                            tdataBean1.setChoose(true);
                                        }
                                    }
                                }
                            } else {
                                CGListBean.TdataBean tdataBeanAll = new CGListBean.TdataBean();
                                tdataBeanAll.setVenuename("全部");
                                tdataBeanAll.setId("");
                                tdataBeanAll.setFirst(true);
                                tdataBeanAll.setChoose(true);
                                cgListBean.getTdata().add(0, tdataBeanAll);
                            }
                            // Replaces the venue rows. getVenues, resetVenue and the click handler
                            // read them from the adapter.
                            statisticsVenueAdapter.setNewData(cgListBean.getTdata());
                            break;
                        case "199":
                            List<CGListBean.TdataBean> noVenueList = new ArrayList<>();
                            CGListBean.TdataBean tdataBean = new CGListBean.TdataBean();
                            tdataBean.setVenuename("全部");
                            tdataBean.setAdmin_id("");
                            tdataBean.setFirst(true);
                            tdataBean.setChecked(true);
                            noVenueList.add(tdataBean);
                            statisticsVenueAdapter.setNewData(noVenueList);
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Joins the ids of the chosen venue rows after 全部. The result is "" when 全部 is chosen or
     * nothing is.
     */
    private String getVenues() {
        if (statisticsVenueAdapter.getDatas() == null) {
            return "";
        }
        if (statisticsVenueAdapter.getDatas().size() <= 0) {
            return "";
        }
        List<CGListBean.TdataBean> datas = statisticsVenueAdapter.getDatas();
        StringBuilder sb = new StringBuilder();
        if (datas.get(0).isChoose()) {
            sb.append("");
        } else {
            for (int i = 1; i < datas.size(); i++) {
                if (datas.get(i).isChoose()) {
                    sb.append(datas.get(i).getId()).append(",");
                }
            }
        }
        if (StringUtil.isEmpty(sb.toString())) {
            return "";
        } else {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
    }

    /**
     * Builds the four way chips and preselects the one that matches ordtype. An ordtype that is
     * neither "1" to "3" nor "" leaves no chip chosen and chooseWayPosition at its current value.
     */
    private void initSellCardWay() {
        SellCardGeneralAdapter sellCardWayAdapter = new SellCardGeneralAdapter();
        sellCardWay.setAdapter(sellCardWayAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < sellCardWayData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(sellCardWayData[i]);
            if ("1".equals(ordtype)) {   //发卡
                if (i == 1) {
                    chooseWayPosition = 1;
                    screenBean.setChoose(true);
                }
            } else if ("2".equals(ordtype)) {  //续卡
                if (i == 2) {
                    chooseWayPosition = 2;
                    screenBean.setChoose(true);
                }
            } else if ("3".equals(ordtype)) {  //卡升级
                if (i == 3) {
                    chooseWayPosition = 3;
                    screenBean.setChoose(true);
                }
            } else {   //全部
                if ("".equals(ordtype) && i == 0) {
                    chooseWayPosition = 0;
                    screenBean.setChoose(true);
                }
            }
            screenBeanList.add(screenBean);
        }
        sellCardWayAdapter.setNewData(screenBeanList);
        // Single choice: every chip is cleared first, so the toggle below always turns the clicked
        // chip on, and clicking the chosen chip keeps it chosen.
        sellCardWayAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter baseFlowLayout2Adapter, View view, int position) {
                chooseWayPosition = position;
                for (int i = 0; i < screenBeanList.size(); i++) {
                    screenBeanList.get(i).setChoose(false);
                }

                ScreenBean screenBean = screenBeanList.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardWayAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Preselects by status "0", "1" or "2". Any other value leaves all three chips unchosen, which
     * getState reports as "0".
     */
    private void initCardState() {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        sellCardState.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < sellCardStateData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(sellCardStateData[i]);
            if ("0".equals(status)) {   //全部
                if (i == 0) {
                    chooseStatePosition = 0;
                    screenBean.setChoose(true);
                }
            } else if ("1".equals(status)) {  //正常
                if (i == 1) {
                    chooseStatePosition = 1;
                    screenBean.setChoose(true);
                }
            } else if ("2".equals(status)) {  //删除
                if (i == 2) {
                    chooseStatePosition = 2;
                    screenBean.setChoose(true);
                }
            }
            screenBeanList.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(screenBeanList);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter baseFlowLayout2Adapter, View view, int position) {
                chooseStatePosition = position;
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
     * Preselects by the payment extra: "" chooses 全部, "1" 线上售卡 and "2" 门店售卡. Any other value
     * leaves no chip chosen, which getChannel reports as "".
     */
    private void initCardChannel() {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        sellCardChannel.setAdapter(sellCardGeneralAdapter);

        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < sellCardChannelData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(sellCardChannelData[i]);
            if ("".equals(payment)) {   //全部
                if (i == 0) {
                    chooseChannelPosition = 0;
                    screenBean.setChoose(true);
                }

            } else if ("1".equals(payment)) {  //线上售卡
                if (i == 1) {
                    chooseChannelPosition = 1;
                    screenBean.setChoose(true);
                }

            } else if ("2".equals(payment)) {  //门店售卡
                if (i == 2) {
                    chooseChannelPosition = 2;
                    screenBean.setChoose(true);
                }

            }

            screenBeanList.add(screenBean);
        }

        sellCardGeneralAdapter.setNewData(screenBeanList);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter baseFlowLayout2Adapter, View view, int position) {
                chooseChannelPosition = position;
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
     * Each chip takes its code from cardTypeArr as extend and is chosen when that code appears in
     * chooseCardTypeArray; for example ["1","3"] chooses 次数卡 and 储值卡.
     */
    private void initCardType() {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        sellCardType.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < cardTypeData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(cardTypeData[i]);
            screenBean.setExtend(cardTypeArr[i]);
            if (chooseCardTypeArray != null) {
                for (int i1 = 0; i1 < chooseCardTypeArray.length; i1++) {
                    String choose = chooseCardTypeArray[i1];
                    if (cardTypeArr[i].equals(choose)) {
                        screenBean.setChoose(true);
                    }
                }
            } else {
                if (i == 0) {
                    screenBean.setChoose(true);
                }
            }
            screenBeanList.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(screenBeanList);

        // Multi-choice rule, shared with the salesman and venue groups: 全部 and specific chips
        // exclude each other, clearing the last specific chip falls back to 全部, and choosing every
        // specific chip collapses to 全部.
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                List<ScreenBean> datas = sellCardGeneralAdapter.getDatas();
                ScreenBean screenBean = datas.get(position); //position的点击状态
                // A click on 全部 that is already chosen does nothing. Otherwise every row is
                // cleared, so the toggle below turns 全部 on alone.
                if (position == 0) {   //点击了全部
                    if (datas.get(position).isChoose()) { //已经选中
                        return;
                    }
                    for (int i = 0; i < datas.size(); i++) {   //遍历全部状态改为false
                        datas.get(i).setChoose(false);
                    }
                } else {  //点击了其他项,将全部设为false
                    datas.get(0).setChoose(false);
                }

                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }

                // Worked case with four rows: with 全部 chosen, clicking 期限卡 gives count 1, which
                // stands. Adding 次数卡 and 储值卡 makes count 3 = size - 1, so 全部 is chosen and the
                // three are cleared.
                int chooseCount = 0;    //统计选中状态的数量
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isChoose()) {
                        chooseCount++;
                    }
                }

                // Unticking the last specific chip leaves count 0, and 全部 is turned back on so the
                // group is never left empty.
                if (chooseCount == 0) { //其他项，都没有选中话
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                } else if (chooseCount == datas.size() - 1) {   //其他项，都已选中，全部设置成true
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                    for (int i = 1; i < datas.size(); i++) {   //将其他项设成false
                        datas.get(i).setChoose(false);
                    }
                }

                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Preselects the chip whose code equals stype; for example "18" chooses 支付宝 at index 3. With
     * no match, no chip is chosen, and getPay still returns the code at choosePayTypePosition.
     */
    private void initPayType() {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        sellCardPayType.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> screenBeanList = new ArrayList<>();
        for (int i = 0; i < payTypeData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(payTypeData[i]);
            screenBean.setExtend(payTypeArr[i]);
            if ("".equals(stype)) {   //全部
                if (i == 0) {
                    choosePayTypePosition = 0;
                    screenBean.setChoose(true);
                }

            } else if ("0".equals(stype)) {  //微信支付
                if (i == 1) {
                    choosePayTypePosition = 1;
                    screenBean.setChoose(true);
                }

            }else if ("21".equals(stype)) {  //现金支付
                if (i == 2) {
                    choosePayTypePosition = 2;
                    screenBean.setChoose(true);
                }

            }else if ("18".equals(stype)) {  //支付宝
                if (i == 3) {
                    choosePayTypePosition = 3;
                    screenBean.setChoose(true);
                }

            }else if ("22".equals(stype)) {  //储蓄卡
                if (i == 4) {
                    choosePayTypePosition = 4;
                    screenBean.setChoose(true);
                }

            }else if ("19".equals(stype)) {  //信用卡
                if (i == 5) {
                    choosePayTypePosition = 5;
                    screenBean.setChoose(true);
                }

            }else if ("20".equals(stype)) {  //其他
                if (i == 6) {
                    choosePayTypePosition = 6;
                    screenBean.setChoose(true);
                }

            }else if ("33".equals(stype)) {
                if (i == 7) {
                    choosePayTypePosition = 7;
                    screenBean.setChoose(true);
                }

            }

            screenBeanList.add(screenBean);
        }

        sellCardGeneralAdapter.setNewData(screenBeanList);
        // As in the way group, each click leaves exactly the clicked chip chosen and records its
        // index for getPay.
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter baseFlowLayout2Adapter, View view, int position) {
                choosePayTypePosition = position;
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
     * The adapter is attached before the request starts, so the reply has a target. The listener
     * reads the adapter's rows at click time, so it works on whatever list setNewData installed
     * last.
     */
    private void initSalesman() {
        salesmanScreeningAdapter = new SalesmanScreeningAdapter();
        sellCardSalesman.setAdapter(salesmanScreeningAdapter);
        getSalesData();
        salesmanScreeningAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                List<ScreeningSellCardBean.TdataBean> datas = salesmanScreeningAdapter.getDatas();
                ScreeningSellCardBean.TdataBean screenBean = datas.get(position); //position的点击状态
                // Row 0 is the 全部 entry inserted by getSalesData; the same exclusion rule as the
                // card-type group follows.
                if (position == 0) {   //点击了全部
                    if (datas.get(position).isChoose()) { //已经选中
                        return;
                    }
                    for (int i = 0; i < datas.size(); i++) {   //遍历全部状态改为false
                        datas.get(i).setChoose(false);
                    }
                } else {  //点击了其他项,将全部设为false
                    datas.get(0).setChoose(false);
                }

                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }

                int chooseCount = 0;    //统计选中状态的数量
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isChoose()) {
                        chooseCount++;
                    }
                }

                if (chooseCount == 0) { //其他项，都没有选中话
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                } else if (chooseCount == datas.size() - 1) {   //其他项，都已选中，全部设置成true
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                    for (int i = 1; i < datas.size(); i++) {   //将其他项设成false
                        datas.get(i).setChoose(false);
                    }
                }

                salesmanScreeningAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Called only for chains. Like initSalesman, it attaches the adapter and then requests the
     * rows.
     */
    private void initVenue() {
        statisticsVenueAdapter = new StatisticsVenueAdapter();
        sellCardVenue.setAdapter(statisticsVenueAdapter);
        getVenueList();
        statisticsVenueAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                List<CGListBean.TdataBean> datas = statisticsVenueAdapter.getDatas();
                CGListBean.TdataBean screenBean = datas.get(position); //position的点击状态
                // Row 0 is the 全部 entry inserted by getVenueList; the same exclusion rule as the
                // card-type group follows.
                if (position == 0) {   //点击了全部
                    if (datas.get(position).isChoose()) { //已经选中
                        return;
                    }
                    for (int i = 0; i < datas.size(); i++) {   //遍历全部状态改为false
                        datas.get(i).setChoose(false);
                    }
                } else {  //点击了其他项,将全部设为false
                    datas.get(0).setChoose(false);
                }

                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }

                int chooseCount = 0;    //统计选中状态的数量
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isChoose()) {
                        chooseCount++;
                    }
                }

                if (chooseCount == 0) { //其他项，都没有选中话
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                } else if (chooseCount == datas.size() - 1) {   //其他项，都已选中，全部设置成true
                    if (position != 0) {
                        datas.get(0).setChoose(true);
                    }
                    for (int i = 1; i < datas.size(); i++) {   //将其他项设成false
                        datas.get(i).setChoose(false);
                    }
                }

                statisticsVenueAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Resets to 发卡 at index 1, matching the ordtype default "1", and moves chooseWayPosition with
     * it so that getWay reads that chip.
     */
    private void resetWay() {
        List<ScreenBean> datas = sellCardWay.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 1) {
                chooseWayPosition = 1;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardWay.getAdapter().notifyDataSetChanged();
    }

    /**
     * Resets to 正常 at index 1, matching the status default "1", so getState then returns "1".
     */
    private void resetCardState() {
        List<ScreenBean> datas = sellCardState.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 1) {
                chooseStatePosition = 1;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardState.getAdapter().notifyDataSetChanged();
    }

    /**
     * Resets to 全部 at index 0, which getChannel reports as "".
     */
    private void resetCardChannel() {
        List<ScreenBean> datas = sellCardChannel.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                chooseChannelPosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardChannel.getAdapter().notifyDataSetChanged();
    }

    /**
     * Multi-choice groups need no position field, because their getters scan every row; choosing
     * only row 0 is enough to mean 全部.
     */
    private void resetCardType() {
        List<ScreenBean> datas = sellCardType.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardType.getAdapter().notifyDataSetChanged();
    }

    /**
     * Chooses only the 全部 row that getSalesData placed at index 0, so getSalesmanIds then returns
     * "".
     */
    private void resetSalesman() {
        List<ScreeningSellCardBean.TdataBean> datas = sellCardSalesman.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreeningSellCardBean.TdataBean screenBean = datas.get(i);
            if (i == 0) {
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardSalesman.getAdapter().notifyDataSetChanged();
    }

    /**
     * Called only for chains, the only case with a venue adapter. It chooses the 全部 row at index
     * 0.
     */
    private void resetVenue() {
        List<CGListBean.TdataBean> datas = sellCardVenue.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            CGListBean.TdataBean screenBean = datas.get(i);
            if (i == 0) {
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardVenue.getAdapter().notifyDataSetChanged();
    }

    /**
     * Back to 全部 at index 0, whose code "" getPay then returns.
     */
    private void resetPayType() {
        List<ScreenBean> datas = sellCardPayType.getAdapter().getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                choosePayTypePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        sellCardPayType.getAdapter().notifyDataSetChanged();
    }
}
