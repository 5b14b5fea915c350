/*
 * Lets the user edit the text of a seckill poster and sends it to the server, which builds the
 * poster. On start it reads the template type, marketing type, flag and two parcelable beans from
 * the intent, then asks the server for venue info. Only when that request succeeds does initDate
 * fill the form from the seckill bean, values stored in MainApplication and the venue address. The
 * user can change the start and end times with a picker, and must fill in a welfare text in an
 * editor activity chosen by template; that text comes back through doActivityResult. Saving posts
 * every field as a pdata JSON and, on success, opens PostersPreviewActivity with the returned
 * tdata.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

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
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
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

public class SeckillPosterEditorThirdActivity extends BaseActivity {
    /**
     * tempType picks the content editor in onViewClicked and is sent as temptype. flag is only
     * passed on to the preview screen.
     */
    private String tempType, flag;
    private PosterBean.TdataBean posterBean;
    private SeckillBean.TdataBean seckillBean;
    private String beforeText;
    private CustomDialog customDialog;
    private ChangGuanBean changGuanBean;
    /**
     * Welfare text returned by the editor activity and sent as sprice. It starts empty, so Save is
     * refused until an editor result arrives.
     */
    private String content = "";
    /**
     * Set from the seckill bean's id in initDate, so it stays null until the venue request returns
     * code "200".
     */
    private String mkid;
    /**
     * Read from the "type" extra, sent as mktype and passed to the preview as "type".
     */
    private String mktype;
    /**
     * Request code 4096 + 1 = 4097 for the content editor; doActivityResult matches on this value.
     */
    private static int CONTENT_RESULT_CODE = 4096 + 1;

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
    @BindView(R.id.poster_content)
    TextView posterContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_poster_editor_third;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before getCGInfo, which passes it to MainApplication lookups and to the toasts shown
        // in its callbacks.
        _context = this;
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        // posterBean only supplies mb_id in generatePoster; seckillBean is read in initDate to
        // fill the form.
        posterBean = getIntent().getParcelableExtra("TdataBean");
        seckillBean = getIntent().getParcelableExtra("Bean");
        customDialog = new CustomDialog(this);
        // Shows the loading dialog and fills the form only after the server answers with code
        // "200".
        getCGInfo();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CONTENT_RESULT_CODE) {
            // Replaces content with the editor's text and only marks the row as filled; the text
            // itself is not shown on this screen.
            content = data.getStringExtra("content");
            posterContent.setText("已填写");
        }
    }

    @OnClick({R.id.custom_after_end_time_layout, R.id.custom_after_start_time_layout, R.id.poster_content, R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_after_end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.custom_after_start_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.poster_content:
                Intent intent = new Intent();
                // The editor is chosen by an exact string match on tempType; "201910184" and
                // "201910187" share the same editor. The current content goes along so the editor
                // gets the existing text.
                if ("201910182".equals(tempType)) {
                    intent.setClass(this, SeckillDoubleElevenWelfareFirstActivity.class);
                } else if ("201910184".equals(tempType) || "201910187".equals(tempType)) {
                    intent.setClass(this, SeckillDoubleElevenWelfareThirdActivity.class);
                } else if ("201910185".equals(tempType)) {
                    intent.setClass(this, SeckillDoubleElevenWelfareFourthActivity.class);
                }
                intent.putExtra("content", content);
                startActivityForResult(intent, CONTENT_RESULT_CODE);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The dialog is shown before the request, and every response path in
                // generatePoster, including the error callback, dismisses it.
                if (StringUtil.isEmpty(content)) {
                    toast("请填写福利内容");
                    return;
                }
                customDialog.show();
                generatePoster();
                break;
        }
    }

    /**
     * Posts venue_venueInfo with the stored token and ven_id in pdata. The response's code decides
     * whether to log out, fill the form or show the server message.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> param;
        param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "venue_venueInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", MainApplication.getven_id(_context));
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle, so the lambdas can update views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "100":
                            // Code "100" clears the stored token and starts MainActivity in a new,
                            // cleared task. The dialog is not dismissed on this path.
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "200":
                            // changGuanBean must be assigned before initDate runs, because
                            // initDate reads it to build the address.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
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
                });
    }

    /**
     * Fills the form from three sources: the seckill bean (id, name, both prices, times),
     * MainApplication (venue name, phone) and the fetched venue bean (address). The times are
     * shown as the strings the bean holds.
     */
    private void initDate() {
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = seckillBean.getId();
        distributionEditorPosterName.setText(seckillBean.getName());
        distributionPosterOriginalPrice.setText(seckillBean.getPrice());
        distributionPosterPrice.setText(seckillBean.getMprice());
        customAfterEditorPosterStartTime.setText(seckillBean.getStime());
        customAfterEditorPosterEndTime.setText(seckillBean.getEtime());
        // Appending "" turns whatever getPhone returns into text for the field.
        distributionPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // pname, cname, tname and address are joined with no separator between them.
        distributionPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    /**
     * 获取时间
     *
     * @param type 1 为开始时间，其他为结束时间
     */
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format matches the picker's fields (year to minute), and the same pattern is
                // used to parse both fields back into milliseconds for comparison.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = dateFormat.format(date);

                if (type == 1) {
                    String endText = customAfterEditorPosterEndTime.getText().toString();
                    // A new start time is rejected only when an end time is already filled in and
                    // the start is strictly later than it. For example, a start one minute after
                    // the shown end is refused, while a start equal to the end is accepted.
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    customAfterEditorPosterStartTime.setText(time);
                } else {
                    // The new end time is compared with the start time currently shown in its
                    // field.
                    long startTime = DateUitl.formatMilliseconds(customAfterEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long addEndTime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    // The comparison is strict, so an end time equal to the start is accepted and
                    // only an earlier end is refused.
                    if (addEndTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    customAfterEditorPosterEndTime.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();

        // The picker always opens at the current time, not at the value already in the field.
        pvTime.setDate(Calendar.getInstance());//设置选中时间
        pvTime.show();
    }

    /**
     * Posts activity_activityPoster with every form value in pdata. Times, phone, address, names
     * and prices are read from the views at the moment of saving, so the user's edits are
     * included.
     */
    private void generatePoster() {
        Map<String, String> param;
        param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "activity_activityPoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            jsonObject.put("mb_id", posterBean.getId());
            jsonObject.put("stime", customAfterEditorPosterStartTime.getText().toString());
            jsonObject.put("etime", customAfterEditorPosterEndTime.getText().toString());
            jsonObject.put("phone", distributionPosterPhone.getText().toString());
            jsonObject.put("address", distributionPosterVenueAddress.getText().toString());
            jsonObject.put("venuename", distributionEditorPosterVenueName.getText().toString());
            jsonObject.put("mkid", mkid);
            jsonObject.put("price", distributionPosterOriginalPrice.getText().toString());
            jsonObject.put("mprice", distributionPosterPrice.getText().toString());
            jsonObject.put("temptype", tempType);
            jsonObject.put("name", distributionEditorPosterName.getText().toString());
            // The welfare text from the editor is sent under the key sprice.
            jsonObject.put("sprice", content);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            // The response's tdata is passed to the preview unchanged as
                            // "posterUri".
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
                        case "199":
                            // Code "199" only dismisses the dialog, without showing the server
                            // message.
                            customDialog.dismiss();
                            break;
                        default:
                            customDialog.dismiss();
                            ToastUtil.showLong(_context, msg);
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }
}
