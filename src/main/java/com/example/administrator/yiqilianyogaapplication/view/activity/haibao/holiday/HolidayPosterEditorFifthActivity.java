/*
 * Lets the user edit a holiday poster's details and submit them to build the poster. initView
 * reads the template type, poster type, flag and two parcelable beans from the launching intent,
 * then getCGInfo loads venue data, and only on success does initDate fill the form from the
 * activity bean, the venue bean and values stored in MainApplication. Benefit content is edited on
 * a separate screen chosen by tempType, and its string array comes back through doActivityResult.
 * Saving is blocked until that array is non-empty; generatePoster then posts the form plus the
 * array and, on success, opens the preview screen with the returned data.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 *  描述： 海报选择示例 —  编辑
 */
public class HolidayPosterEditorFifthActivity extends BaseActivity {

    /**
     * Loading dialog shared by the venue request and the poster request; it is shown before each
     * request and dismissed from that request's response handlers.
     */
    private CustomDialog customDialog;

    /* 海报类型 ID */
    private String mkid,mktype,tempType,flag;
    /**
     * Poster template bean from the "TdataBean" extra; only its id is used, and it is sent as
     * mb_id when saving.
     */
    private PosterBean.TdataBean posterBean;
    /**
     * Activity bean from the "Bean" extra; initDate copies its id into mkid and its name, prices
     * and start and end times into the form.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Venue info parsed from the venue request's tdata; it is read only in initDate, to build the
     * address text.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Benefit lines returned by the content screen. It stays null until that screen returns, is
     * passed back to the screen when it is reopened, and is serialized as a JSON array by
     * generatePoster.
     */
    private String[] contentArray;
    /**
     * Request code used both to start the content screen and to recognize its result in
     * doActivityResult.
     */
    private static int CONTENT_RESULT_CODE = 4097;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.editor_poster_venue_name)
    EditText editorPosterVenueName;  // 场馆名称
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.editor_poster_name)
    EditText editorPosterName;   // 活动名称
    @BindView(R.id.houdongrenshu)
    TextView houdongrenshu;
    @BindView(R.id.editor_poster_venues_people)
    EditText editorPosterVenuesPeople;   // 活动人数
    @BindView(R.id.poster_venues_people_layout)
    RelativeLayout posterVenuesPeopleLayout;
    /**
     * Original price and price are plain TextViews filled from the activity bean in initDate, and
     * their text is sent as price and mprice.
     */
    @BindView(R.id.editor_poster_original_price)
    TextView editorPosterOriginalPrice;  // 原价
    @BindView(R.id.editor_poster_price)
    TextView editorPosterPrice;   // 钱数
    /**
     * Start and end times are shown and sent as "yyyy-MM-dd HH:mm" text; after initDate fills
     * them, they change only through the picker in getTime.
     */
    @BindView(R.id.editor_poster_start_time)
    TextView editorPosterStartTime;   // 开始时间
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.editor_poster_end_time)
    TextView editorPosterEndTime;  // 结束时间
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    /**
     * Prefilled from the stored app phone value and sent as phone; the user can edit it.
     */
    @BindView(R.id.editor_poster_phone)
    EditText editorPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.editor_poster_venue_address)
    EditText editorPosterVenueAddress;
    /**
     * Tappable row that opens the benefit content screen; its text becomes the fixed 已填写 marker
     * once content returns.
     */
    @BindView(R.id.poster_content)
    TextView posterContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_poster_editor_fifth;
    }

    /**
     * Extras must be read before getCGInfo, because that request's success path calls initDate,
     * which dereferences holidyCustomBean. The dialog is created first for the same reason, since
     * getCGInfo shows it immediately.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = HolidayPosterEditorFifthActivity.this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        // tempType decides which content screen opens; mktype and flag are passed on unchanged to
        // the save request and the preview screen.
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag =  getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        holidyCustomBean = getIntent().getParcelableExtra("Bean");

        customDialog = new CustomDialog(this);
        getCGInfo();
    }

    /**
     * Handles only results for CONTENT_RESULT_CODE: it stores the returned "content" array and
     * marks the content row as filled. Other request codes are ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CONTENT_RESULT_CODE) {
            contentArray = data.getStringArrayExtra("content");
            posterContent.setText("已填写");
        }
    }

    /**
     * Routes taps on the bound views. The save branch validates content, the two time rows open
     * the picker in start or end mode, and the content row opens a content screen.
     */
    @OnClick({R.id.toolbar_general_menu, R.id.start_time_layout, R.id.end_time_layout, R.id.poster_content,R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_menu:
                // Saving requires at least one benefit line. A screen that never returned and one
                // that returned an empty array both stop here with a prompt, so generatePoster can
                // loop over contentArray without a null check.
                if (contentArray == null){
                    toast("请填写福利内容");
                    return;
                }else if (contentArray.length <= 0){
                    toast("请填写福利内容");
                    return;
                }
                // The dialog is shown here, not in generatePoster, and is dismissed by that
                // method's response handlers.
                customDialog.show();
                generatePoster();
                break;
            case R.id.start_time_layout:
                // Hiding the soft keyboard first keeps it from covering the picker; 1 selects
                // start-time mode and 2 selects end-time mode.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.poster_content:
                Intent intent = new Intent();
                // tempType strings are matched exactly and grouped onto shared content screens; a
                // null or unlisted tempType falls through to the same screen as the first group.
                if ("201911241".equals(tempType)||"201911243".equals(tempType)||"201911245".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackOneActivity.class);
                }else if ("201911242".equals(tempType)||"201911244".equals(tempType)||"201911246".equals(tempType)||"201911247".equals(tempType)||"201911249".equals(tempType)||"2019112410".equals(tempType)||"2019112412".equals(tempType)||"2019112413".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackSecondActivity.class);
                }else if ("201911248".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackThirdActivity.class);
                }else if ("2019112411".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackFourthActivity.class);
                }else if ("201911251".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackFifthActivity.class);
                }else if ("201911252".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackSixthActivity.class);
                }else if ("201911253".equals(tempType)||"201911255".equals(tempType)||"201911257".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackSeventhActivity.class);
                }else if ("201911254".equals(tempType)||"201911256".equals(tempType)||"201911258".equals(tempType)||"201911259".equals(tempType)||"2019112514".equals(tempType)||"2019112515".equals(tempType)||"2019112511".equals(tempType)||"2019112512".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackEighthActivity.class);
                }else if ("2019112513".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackNinthActivity.class);
                }else if ("2019112510".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackTenthActivity.class);
                }else if ("2019112414".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackElevenActivity.class);
                }else if ("2019112415".equals(tempType)){
                    intent.setClass(this,HolidayThanksgivingFeedbackTwelveActivity.class);
                }else {
                    intent.setClass(this,HolidayThanksgivingFeedbackOneActivity.class);
                }
                // Passes the current array, which is null before the first result, so the content
                // screen can start from the lines already entered.
                intent.putExtra("content",contentArray);
                startActivityForResult(intent, CONTENT_RESULT_CODE);
                break;
        }
    }

    /**
     * 获取场馆信息
     */
    private void getCGInfo() {
        // The dialog stays up until the venue data has been filled in, or until the request fails
        // or returns an unlisted code.
        customDialog.show();
        Map<String, String> api = new HashMap<>();
        api.put("Android", "Y");
        api.put("_token", MainApplication.getTOKEN(_context));
        api.put("MCA", "venue_venueInfo");
        JSONObject mobile = new JSONObject();
        try {
            mobile.put("ven_id", MainApplication.getven_id(_context));
            api.put("pdata", mobile.toString());
        } catch (JSONException e) { }
        // Form post of api to YogaUrl.URL. RxLife.asOnMain delivers the result on the main thread
        // and ties the subscription to this activity's lifecycle, so the handlers can touch views.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(api)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        //获取成功
                        case "200":
                            // initDate needs changGuanBean, so it runs only after parsing; a
                            // failed request leaves the form unfilled.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
                            if (customDialog.isShowing()) { customDialog.dismiss(); }
                            break;
                        //请重新登录
                        case "100":
                            // Code 100 clears the stored token and starts MainActivity in a fresh
                            // task, which removes this screen.
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        default:
                            if (customDialog.isShowing()) { customDialog.dismiss(); }
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) { customDialog.dismiss(); }
                    ToastUtil.showLong(_context, "网络异常，请稍后重试");
                });
    }

    /**
     *  将活动数据填充到布局
     */
    @SuppressLint("SetTextI18n")
    private void initDate() {
        // Venue name and phone come from values stored in MainApplication, not from the venue
        // response.
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));  // 场馆名称
        // mkid is assigned only here, so it stays null if the venue request fails; org.json's put
        // with a null value removes the key, so pdata would then have no mkid entry.
        mkid = holidyCustomBean.getId();
        editorPosterName.setText(holidyCustomBean.getName());   // 活动名称
        editorPosterOriginalPrice.setText(holidyCustomBean.getPrice());  // 原价
        editorPosterPrice.setText(holidyCustomBean.getMprice());   // 钱数
        editorPosterStartTime.setText(holidyCustomBean.getStime());
        editorPosterEndTime.setText(holidyCustomBean.getEtime());
        editorPosterPhone.setText(MainApplication.getPhone(_context)+"");
        // Joins the four venue parts with no separator; for example, parts "A", "B", "C" and "D"
        // give "ABCD".
        editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname()+ changGuanBean.getTname() + changGuanBean.getAddress());
    }

    @SuppressLint("SimpleDateFormat")
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(HolidayPosterEditorFifthActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as the field text and the formatMilliseconds calls below,
                // so picked and stored times compare as epoch milliseconds.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1){
                    String endText = editorPosterEndTime.getText().toString();
                    // An empty end field skips the check, so a start time is accepted while no end
                    // is set. A start later than the current end is rejected, and the field keeps
                    // its old value.
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(time);
                }else {
                    // An end time is accepted when it is equal to or after the start. For example,
                    // a start of 10:00 and a pick of 09:30 on the same day gives endTime <
                    // startTime, a toast, and no change.
                    long startTime = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(),"yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(time,"yyyy-MM-dd HH:mm");
                    if (endTime<startTime){
                        ToastUtil.showLong(_context,"结束时间能小于开始时间");
                    }else {
                        editorPosterEndTime.setText(time);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                /*年月日时分秒 的显示与否，不设置则默认全部显示*/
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
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();

        // The picker opens at the current time, not at the field's existing value.
        Calendar selectCalendar = Calendar.getInstance();
        pvTime.setDate(selectCalendar);
        pvTime.show();
    }

    /**
     * Builds pdata from the form, the intent extras, mkid and contentArray and posts it. On code
     * 200 it opens PostersPreviewActivity with mktype, flag and the returned tdata as posterUri.
     */
    private void generatePoster() {
        Map<String, String> api = new HashMap<>();
        api.put("Android", "Y");
        api.put("_token", MainApplication.getTOKEN(_context));
        api.put("MCA", "activity_activityPoster");
        JSONObject objectapi = new JSONObject();
        try {
            objectapi.put("mktype", mktype);
            objectapi.put("mb_id", posterBean.getId());
            objectapi.put("stime", editorPosterStartTime.getText().toString());
            objectapi.put("etime", editorPosterEndTime.getText().toString());
            objectapi.put("phone", editorPosterPhone.getText().toString());
            objectapi.put("address", editorPosterVenueAddress.getText().toString());
            objectapi.put("venuename", editorPosterVenueName.getText().toString());
            objectapi.put("mkid", mkid);
            objectapi.put("price", editorPosterOriginalPrice.getText().toString());
            objectapi.put("mprice", editorPosterPrice.getText().toString());
            objectapi.put("temptype", tempType);
            objectapi.put("name", editorPosterName.getText().toString());

            // The JSON array keeps the lines in the same order as contentArray.
            JSONArray contentJsonArray = new JSONArray();
            for (int i=0;i<contentArray.length;i++) {
                contentJsonArray.put(contentArray[i]);
            }
            objectapi.put("content",contentJsonArray);

            api.put("pdata", objectapi.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(api)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        //获取成功
                        case "200":
                            // The dialog is dismissed before the preview starts; this screen stays
                            // on the back stack.
                            if (customDialog.isShowing()) { customDialog.dismiss();}
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
                        // Code 199 only dismisses the dialog, with no message. Code 100 and any
                        // other code dismiss it and show the server's msg, without the logout that
                        // getCGInfo performs for 100.
                        case "199":
                            customDialog.dismiss();
                            break;
                        case "100":
                        default:
                            customDialog.dismiss();
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) { customDialog.dismiss(); }
                    ToastUtil.showLong(_context, "网络异常，请稍后重试");
                });
    }
}
