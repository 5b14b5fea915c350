/*
 * Builds the edit form for a group-buy poster and submits it to the server, which returns the
 * poster. initView reads the template, type and activity bean from the launching Intent and then
 * calls getCGInfo. On code "200", that call stores the venue record and calls initDate to pre-fill
 * the form. Save posts every field through generatePoster, and success opens
 * PostersPreviewActivity with the returned value. One CustomDialog is shown before each request
 * and closed in its callbacks. The days field is held to 1..30 by a length filter and a
 * TextWatcher, and the start and end times come from a wheel picker that refuses a start later
 * than the end or an end earlier than the start.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.spellgroup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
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

/**
 * 拼团海报编辑第一页
 */
public class SpellGroupPosterEditorOneActivity extends BaseActivity {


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
    AutoRightEditText editorPosterVenueName;
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
    @BindView(R.id.spell_group_editor_date)
    AutoRightEditText spellGroupEditorDate;
    @BindView(R.id.houdongrenshu)
    TextView houdongrenshu;
    @BindView(R.id.editor_poster_venues_people)
    EditText editorPosterVenuesPeople;
    @BindView(R.id.poster_venues_people_layout)
    RelativeLayout posterVenuesPeopleLayout;
    @BindView(R.id.editor_poster_original_price)
    TextView editorPosterOriginalPrice;
    @BindView(R.id.editor_poster_price)
    TextView editorPosterPrice;
    @BindView(R.id.editor_poster_start_time)
    TextView editorPosterStartTime;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.editor_poster_end_time)
    TextView editorPosterEndTime;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.editor_poster_phone)
    EditText editorPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.editor_poster_venue_address)
    EditText editorPosterVenueAddress;
    @BindView(R.id.distribution_editor_poster_name)
    AutoRightEditText distributionEditorPosterName;
    /**
     * Activity record from the "Bean" extra; initDate reads its id, name, prices and times from
     * it.
     */
    private HolidyCustomBean.TdataBean pinTuanBean;
    private CustomDialog customDialog;
    /**
     * Set only by the "200" branch of getCGInfo, just before initDate, which joins its four name
     * and address parts into the address field.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Copied from pinTuanBean in initDate and sent as "mkid"; it stays null when the venue request
     * does not return "200".
     */
    private String mkid; //营销ID
    /**
     * Template from the "TdataBean" extra; only its id is used, sent as "mb_id".
     */
    private PosterBean.TdataBean posterBean;
    /**
     * Read from the "type" extra; it is sent as "mktype" and also passed to the preview screen as
     * "type".
     */
    private String mktype;
    private String tempType;
    /**
     * Passed through unchanged to the preview screen.
     */
    private String flag;
    /**
     * Text of the days field just before each edit, restored when the new value goes over 30.
     */
    private String beforeText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_spell_group_poster_editor_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // The extras are read before getCGInfo starts because its success handler calls initDate,
        // which dereferences pinTuanBean.
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        pinTuanBean = getIntent().getParcelableExtra("Bean");
        customDialog = new CustomDialog(this);
        // The form fields stay empty until this request answers with code "200".
        getCGInfo();
        // Two characters cap the value at 99 before the watcher runs; together they leave 1..30 as
        // the accepted range.
        spellGroupEditorDate.setFilters(new InputFilter[]{new MaxTextLengthFilter(2)});
        spellGroupEditorDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeText = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "3" then "5" gives 35, which is over 30, so the text returns
                // to "3". Typing "0" gives 0, which becomes "1". Empty text passes here and is
                // rejected only on save.
                if (!StringUtil.isEmpty(s.toString())) {
                    int i = Integer.parseInt(s.toString());
                    if (i > 30) {
                        // setText runs this watcher again with the restored text, which already
                        // passed this check, so the loop ends after one pass.
                        spellGroupEditorDate.setText(beforeText);
                        // setText moves the cursor to the start, so it is put back at the end.
                        spellGroupEditorDate.setSelection(spellGroupEditorDate.getText().length());
                    } else if (i == 0) {
                        // This nested pass sees 1, which is in range, so nothing more changes.
                        spellGroupEditorDate.setText("1");
                    }
                }
            }
        });

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.start_time_layout, R.id.end_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The days field is the only input checked before saving; other fields are sent as
                // they are, even if empty.
                if (StringUtil.isEmpty(spellGroupEditorDate.getText().toString())) {
                    toast("请输入活动日期");
                    return;
                }
                // The dialog stays up until generatePoster's response or error callback dismisses
                // it.
                customDialog.show();
                generatePoster();
                break;
            case R.id.start_time_layout:
                // The keyboard is hidden first so that it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
        }
    }

    /**
     * Shows a minute-precision picker, with dates before now disabled; type 1 writes the start
     * field and any other value writes the end field.
     */
    private void getTime(final int type) {
        //时间选择器

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // This pattern must match the one passed to DateUitl.formatMilliseconds, because
                // the texts stored in the fields are parsed back with it; the picker has no
                // seconds wheel, so nothing is dropped.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = format.format(date);
                if (type == 1) {
                    String endText = editorPosterEndTime.getText().toString();
                    // A start is accepted when no end is set or when start ≤ end. For example,
                    // picking 10:30 while the end shows 10:00 on the same day shows the toast and
                    // keeps the old start.
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(time);
                } else {

                    // The end is checked against whatever start is shown now.
                    String stime = editorPosterStartTime.getText().toString();
                    long s = DateUitl.formatMilliseconds(stime, "yyyy-MM-dd HH:mm");
                    long e = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    // Equal times pass, so start and end may be the same minute.
                    if (e < s) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    } else {
                        editorPosterEndTime.setText(time);
                    }


                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .isDialog(false)//是否显示为对话框样式
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)  //设置X轴倾斜角度[ -90 , 90°]
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // The wheel resets to the current time on every opening, not to the value already in the
        // field.
        pvTime.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
        pvTime.show();

    }

    /**
     * Posts form fields "MCA" = venue_venueInfo and "pdata" = JSON with ven_id, and reads the
     * reply as a string. RxLife delivers it on the main thread and ties it to this activity's
     * lifecycle.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject object = new JSONObject();

        try {
            object.put("ven_id", MainApplication.getven_id(_context));
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply is branched on the "code" string, and "tdata" holds the venue
                    // JSON.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {

                        case "200":

                            // The assignment must come before initDate, which reads changGuanBean
                            // for the address.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;

                        // A "100" reply drops the stored token and restarts MainActivity with
                        // NEW_TASK|CLEAR_TASK, which clears this task's activity stack.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        // Other codes and network errors only close the dialog, so the form stays
                        // unfilled.
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }

    /**
     * Fills the form from three sources: the venue name and phone kept by MainApplication, the
     * activity bean, and the venue record fetched by getCGInfo.
     */
    private void initDate() {
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = pinTuanBean.getId();
        distributionEditorPosterName.setText(pinTuanBean.getName());
        editorPosterOriginalPrice.setText(pinTuanBean.getPrice());
        editorPosterPrice.setText(pinTuanBean.getMprice());
        editorPosterStartTime.setText(pinTuanBean.getStime());
        editorPosterEndTime.setText(pinTuanBean.getEtime());
        // Concatenating with "" turns whatever getPhone returns into the String shown in the
        // field.
        editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The four parts are joined with no separator between them.
        editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname()
                + changGuanBean.getAddress());
    }


    /**
     * Posts "MCA" = activity_activityPoster with a pdata JSON. The field values are read from the
     * views at click time, so user edits are sent; mkid, mktype and tempType come from the fields
     * set earlier.
     */
    private void generatePoster() {
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject object = new JSONObject();

        try {
            object.put("mktype", mktype);
            object.put("mb_id", posterBean.getId());
            object.put("stime", editorPosterStartTime.getText().toString());
            object.put("etime", editorPosterEndTime.getText().toString());
            object.put("phone", editorPosterPhone.getText().toString());
            object.put("address", editorPosterVenueAddress.getText().toString());
            object.put("venuename", editorPosterVenueName.getText().toString());
            object.put("mkid", mkid);
            object.put("price", editorPosterOriginalPrice.getText().toString());
            object.put("mprice", editorPosterPrice.getText().toString());
            object.put("temptype", tempType);
            object.put("days", spellGroupEditorDate.getText().toString());
            object.put("name", distributionEditorPosterName.getText().toString());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {

                        // The dialog is closed before navigation, and tdata is passed to the
                        // preview screen as "posterUri".
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                            Intent intent = new Intent(this
                                    , PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;


                        // A "199" reply closes the dialog with no message, while any other code
                        // shows the server's "msg" text.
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
}
