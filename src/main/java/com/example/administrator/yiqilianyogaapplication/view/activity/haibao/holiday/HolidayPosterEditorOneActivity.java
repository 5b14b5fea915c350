/*
 * Screen for editing a holiday poster's details before the server renders it. initView reads the
 * launching Intent extras, shows or hides the gift text field and calls getCGInfo; when that venue
 * request succeeds, initDate fills the form from the venue record, the passed
 * HolidyCustomBean.TdataBean and stored app values. Tapping either time field opens a wheel picker
 * through getTime, which keeps the start no later than the end. The save menu shows the shared
 * loading dialog and calls generatePoster, which posts every field and opens
 * PostersPreviewActivity with the returned poster reference; every response branch of both
 * requests dismisses that dialog.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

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

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class HolidayPosterEditorOneActivity extends BaseActivity {

    /**
     * Value of the "type" extra; sent as mktype in the generate request and passed on as "type" to
     * the preview screen.
     */
    private String mktype;
    /**
     * Item passed in as the "Bean" extra; initDate reads its id, prices and times, so it has to be
     * set before the venue request answers.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Template passed in as the "TdataBean" extra; only its id is used, sent as mb_id.
     */
    private PosterBean.TdataBean posterBean;
    /**
     * Template type from the Intent; decides whether the gift field is visible and is sent as
     * temptype.
     */
    private String tempType;
    /**
     * Passed unchanged to the preview screen.
     */
    private String flag;
    /**
     * Copied from holidyCustomBean's id in initDate, so it stays null until that method runs.
     */
    private String mkid;
    /**
     * Loading dialog shared by getCGInfo and generatePoster; each of their response paths closes
     * it.
     */
    private CustomDialog customDialog;
    /**
     * Venue record from getCGInfo; its pname, cname, tname and address values are joined, in that
     * order, into the address field.
     */
    private ChangGuanBean changGuanBean;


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
    EditText editorPosterVenueName;
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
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
    @BindView(R.id.distribution_gifts_name_input_ed)
    EditText distributionGiftsNameInputEd;

    /**
     * Reads the extras before getCGInfo starts, because that request's success path calls
     * initDate, which reads holidyCustomBean; customDialog is also created first, since getCGInfo
     * shows it straight away.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        holidyCustomBean = getIntent().getParcelableExtra("Bean");
        customDialog = new CustomDialog(this);

        //赠品海报需要添加领取赠品信息
        if ("201906144".equals(tempType) || "201907053".equals(tempType)) {
            distributionGiftsNameInputEd.setVisibility(View.VISIBLE);
            if ("201907053".equals(tempType)) {
                distributionGiftsNameInputEd.setHint("请填写赠品文字描述 (15个字换行)");
            }
        } else {
            distributionGiftsNameInputEd.setVisibility(View.GONE);
        }

        getCGInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_poster_editor_one;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Single handler for the four clickable views wired in the binding class. The time fields hide
     * the soft keyboard first so it does not cover the picker; getTime(1) edits the start and any
     * other argument edits the end. Save shows the loading dialog before sending, and
     * generatePoster's callbacks close it.
     */
    @OnClick({R.id.editor_poster_end_time, R.id.editor_poster_start_time, R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editor_poster_end_time:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.editor_poster_start_time:
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                customDialog.show();
                generatePoster();
                break;
        }
    }

    /**
     * Opens a date-and-time picker (year down to minute, no seconds) whose earliest selectable
     * moment is now and which starts at now. type 1 writes the start field, any other value the
     * end field; the choice is formatted as yyyy-MM-dd HH:mm and compared, as milliseconds, with
     * the other field.
     */
    private void getTime(final int type) {
        TimePickerView build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = formatter.format(date);
                // A new start is refused only when an end is already set and the start is later;
                // equal times pass. For example, with the end at 10:00 on the same day, picking
                // 10:30 shows a toast and keeps the old start, while 10:00 is accepted.
                if (type == 1) {
                    String endText = editorPosterEndTime.getText().toString();
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(time);
                } else {
                    // An end earlier than the start is refused with a toast and the field keeps
                    // its previous text; an end equal to the start is accepted.
                    long l = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") < l) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    } else {
                        editorPosterEndTime.setText(time);
                    }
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
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Sets the wheels to now, which matches the lower bound given to setRangDate.
        build.setDate(Calendar.getInstance());
        build.show();
    }

    /**
     * Loads the venue record so initDate() can build the address. The loading dialog is dismissed
     * whatever the outcome of the request.
     */
    private void getCGInfo() {
        customDialog.show();
        // Request shape shared with generatePoster: the form carries Android, _token, MCA naming
        // the server action, and pdata holding the arguments as a JSON string.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject pdata = new JSONObject();
        // If building pdata throws, the form is sent without pdata.
        try {
            pdata.put("ven_id", MainApplication.getven_id(_context));
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    // 200 stores the venue and fills the form. 100 shows a login-failed toast,
                    // clears the stored token and restarts MainActivity in a new task, which also
                    // clears this screen. Other codes, and any request error, only close the
                    // dialog.
                    switch (code) {
                        case "200":
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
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
     * Fills the form from three sources: venue name and phone from stored app values, id, prices
     * and times from holidyCustomBean, and the address from changGuanBean's parts joined with no
     * separator. Any times picked before the response arrives are overwritten here.
     */
    private void initDate() {
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = holidyCustomBean.getId();
        editorPosterOriginalPrice.setText(holidyCustomBean.getPrice());
        editorPosterPrice.setText(holidyCustomBean.getMprice());
        editorPosterStartTime.setText(holidyCustomBean.getStime());
        editorPosterEndTime.setText(holidyCustomBean.getEtime());
        // Concatenating with "" yields a String whatever type getPhone returns.
        editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    //生成海报
    private void generatePoster() {
        // Sends what the form shows at save time rather than the values loaded in initDate, so the
        // user's edits to name, phone, address and times are posted. content is the gift text, and
        // it is sent even when that field is hidden.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mktype", mktype);
            pdata.put("mb_id", posterBean.getId());
            pdata.put("stime", editorPosterStartTime.getText().toString());
            pdata.put("etime", editorPosterEndTime.getText().toString());
            pdata.put("phone", editorPosterPhone.getText().toString());
            pdata.put("address", editorPosterVenueAddress.getText().toString());
            pdata.put("venuename", editorPosterVenueName.getText().toString());
            pdata.put("mkid", mkid);
            pdata.put("price", editorPosterOriginalPrice.getText().toString());
            pdata.put("mprice", editorPosterPrice.getText().toString());
            pdata.put("temptype", tempType);
            pdata.put("content", distributionGiftsNameInputEd.getText().toString());
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    // 200 passes tdata as posterUri to PostersPreviewActivity, together with type
                    // and flag; this screen stays open beneath it. 199 only closes the dialog, and
                    // any other code also shows the server's msg as a toast.
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                            Intent intent = new Intent(HolidayPosterEditorOneActivity.this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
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
