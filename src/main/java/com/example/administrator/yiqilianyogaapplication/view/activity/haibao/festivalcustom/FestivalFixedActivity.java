/*
 * Shows a form for editing a poster's details and sends them to the server to build the poster.
 * initView reads the launch extras and calls getCGInfo, which requests the venue info. Only a 200
 * reply stores changGuanBean and runs init, which fills the form from holidyCustomBean and that
 * venue data. Tapping the toolbar menu checks the city field, shows customDialog and calls
 * generatePoster. generatePoster posts the form text along with mktype, tdataBean's id, mkid and
 * tempType, and on 200 opens PostersPreviewActivity with the returned tdata. getTime opens a
 * date-and-minute wheel that writes the start or end time after checking their order.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class FestivalFixedActivity extends BaseActivity {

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
    @BindView(R.id.distribution_editor_poster_venue_name)
    EditText distributionEditorPosterVenueName;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.distribution_editor_poster_name)
    EditText distributionEditorPosterName;
    @BindView(R.id.cheng_shi)
    TextView chengShi;
    @BindView(R.id.distribution_poster_city_name)
    EditText distributionPosterCityName;
    @BindView(R.id.distribution_poster_original_price)
    TextView distributionPosterOriginalPrice;
    @BindView(R.id.distribution_poster_original_price_layout)
    RelativeLayout distributionPosterOriginalPriceLayout;
    @BindView(R.id.distribution_poster_price)
    TextView distributionPosterPrice;
    @BindView(R.id.distribution_poster_price_layout)
    RelativeLayout distributionPosterPriceLayout;
    @BindView(R.id.custom_after_editor_poster_start_time)
    TextView customAfterEditorPosterStartTime;
    @BindView(R.id.custom_after_start_time_layout)
    RelativeLayout customAfterStartTimeLayout;
    @BindView(R.id.custom_after_editor_poster_end_time)
    TextView customAfterEditorPosterEndTime;
    @BindView(R.id.custom_after_end_time_layout)
    RelativeLayout customAfterEndTimeLayout;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.distribution_poster_phone)
    EditText distributionPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.distribution_poster_venue_address)
    EditText distributionPosterVenueAddress;

    /**
     * Read from the "flag" extra and passed on unchanged to PostersPreviewActivity.
     */
    private String flag;

    /**
     * Taken from the "Bean" extra; init reads the name, prices, times and id from it, so it must
     * be present before the venue request succeeds.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Set only from the tdata of a 200 venue reply; init joins its four address parts.
     */
    private ChangGuanBean changGuanBean;
    /**
     * mkid is copied from holidyCustomBean in init and sent with the poster; isCustom comes from
     * the extras and is only forwarded to the preview.
     */
    private String mkid, isCustom;

    /**
     * Loading dialog shared by both requests; every reply and error branch of each request
     * dismisses it.
     */
    private CustomDialog customDialog;
    /**
     * Read from the "type" extra, sent to the server as mktype and forwarded to the preview as
     * "type".
     */
    private String mktype;

    /**
     * Taken from the "TdataBean" extra; only its id is used, as mb_id in generatePoster.
     */
    private PosterBean.TdataBean tdataBean;
    /**
     * Read from the "tempType" extra and sent as temptype.
     */
    private String tempType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        this._context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        flag = getIntent().getStringExtra("flag");
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        isCustom = getIntent().getStringExtra("isCustom");
        tdataBean = getIntent().getParcelableExtra("TdataBean");
        holidyCustomBean = getIntent().getParcelableExtra("Bean");
        // Created before getCGInfo, because getCGInfo shows the dialog straight away.
        customDialog = new CustomDialog(this);
        getCGInfo();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_festival_fixed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and click handlers through
        // FestivalFixedActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Handles the four bound clicks. The end-time case is bound to the end-time text view, not its
     * layout.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.custom_after_start_time_layout, R.id.custom_after_editor_poster_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The city is the only field checked; returning here sends no request and leaves
                // the dialog hidden.
                if (StringUtil.isEmpty(distributionPosterCityName.getText().toString())) {
                    ToastUtil.showLong(_context, "请输入城市名称");
                    return;
                }
                customDialog.show();
                generatePoster();

                break;
            case R.id.custom_after_start_time_layout:
                // The keyboard is hidden so it does not cover the picker; 1 picks the start time
                // and 2 the end time.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.custom_after_editor_poster_end_time:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;

        }
    }

    /**
     * Posts a form request for the venue_venueInfo action, with the token and a pdata JSON holding
     * the venue id.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject json = new JSONObject();
        try {
            json.put("ven_id", MainApplication.getven_id(_context));

            // pdata is added only if the JSON builds; on a JSONException the request is sent
            // without it.
            map.put("pdata", json);
        } catch (JSONException e) {

        }
        // RxLife delivers the reply on the main thread and ends the subscription with the
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // code, msg and tdata are read as strings from the top level of the reply.
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    switch (code) {
                        // On any other code nothing is parsed and init() never runs.
                        case "200":
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            // init must come after the line above, since it reads changGuanBean
                            // for the address.
                            init();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, msg);
                            break;

                    }

                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    ToastUtil.showLong(_context, "请求失败");
                });

    }

    /**
     * Fills the form once the venue info is in. holidyCustomBean must not be null here.
     */
    private void init() {
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = holidyCustomBean.getId();
        distributionEditorPosterName.setText(holidyCustomBean.getName());
        distributionPosterOriginalPrice.setText(holidyCustomBean.getPrice());
        distributionPosterPrice.setText(holidyCustomBean.getMprice());
        customAfterEditorPosterStartTime.setText(holidyCustomBean.getStime());
        customAfterEditorPosterEndTime.setText(holidyCustomBean.getEtime());
        // Joining with an empty string hands setText the String form of whatever getPhone returns.
        distributionPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The four parts are joined with no separator, so "A", "B", "C" and "12 Road" become
        // "ABC12 Road".
        distributionPosterVenueAddress.setText(
                changGuanBean.getPname() +
                        changGuanBean.getCname() +
                        changGuanBean.getTname() +
                        changGuanBean.getAddress()
        );


    }

    /**
     * Builds pdata from the current text of each field plus the launch extras and posts it for the
     * activity_activityPoster action. The caller has already shown customDialog.
     */
    private void generatePoster() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject json = new JSONObject();
        try {
            json.put("mktype", mktype);
            Log.e("li", "generatePoster: " + tdataBean.getId());
            // Needs tdataBean from the "TdataBean" extra.
            json.put("mb_id", tdataBean.getId());
            json.put("stime", customAfterEditorPosterStartTime.getText().toString());
            json.put("etime", customAfterEditorPosterEndTime.getText().toString());
            json.put("phone", distributionPosterPhone.getText().toString());
            json.put("address", distributionPosterVenueAddress.getText().toString());
            json.put("venuename", distributionEditorPosterVenueName.getText().toString());
            json.put("mkid", mkid);
            json.put("temptype", tempType);
            json.put("cname", distributionPosterCityName.getText().toString());
            json.put("name", distributionEditorPosterName.getText().toString());
            Log.e("li", "generatePoster: " + json.toString());

            map.put("pdata", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a 200 reply the dialog is closed and the returned tdata is passed to the preview as
        // posterUri.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                            // The preview receives type, posterUri, flag and isCustom; this screen
                            // stays open beneath it.
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            intent.putExtra("isCustom", isCustom);
                            startActivity(intent);

                            break;

                        // A 199 code only closes the dialog and shows no message.
                        case "199":
                            customDialog.dismiss();
                            break;
                        default:
                            customDialog.dismiss();
                            ToastUtil.showLong(_context, msg);
                            break;

                    }

                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });

    }

    /**
     * Shows a picker from year down to minute. The chosen date is formatted as yyyy-MM-dd HH:mm
     * and compared as milliseconds through DateUitl. type 1 sets the start time and any other
     * value sets the end.
     */
    private void getTime(int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1) {
                    String endText = customAfterEditorPosterEndTime.getText().toString();
                    // An empty end lets any start through. A start of 10:30 against an end of
                    // 09:00 on the same day is refused, and the start text stays as it was.
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(format, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    customAfterEditorPosterStartTime.setText(format);
                } else {
                    // A new end that is earlier than the current start is refused. An end equal to
                    // the start is accepted, because only endtime < starttime is rejected.
                    long starttime = DateUitl.formatMilliseconds(customAfterEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endtime = DateUitl.formatMilliseconds(format, "yyyy-MM-dd HH:mm");
                    if (endtime < starttime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                    } else {
                        customAfterEditorPosterEndTime.setText(format);

                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xffFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.2)//行间距
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The wheel opens at the current moment, which setRangDate above also passes as the start
        // of the range.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


}
