/*
 * Shows a form for a seckill poster and sends it to the server to render the poster. initView
 * reads the intent extras and starts a venue-info request. Only when that request succeeds does
 * initDate fill the form, from the seckill bean and the venue. The user can change the start and
 * end times with a picker that keeps start not after end, and the days field is held to 1–30. The
 * save button posts every field and opens PostersPreviewActivity with the returned tdata.
 * customDialog is shared by both requests, and mkid is set by initDate before generatePoster reads
 * it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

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
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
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

public class SeckillPosterEditorOneActivity extends BaseActivity {


    /**
     * Poster title: filled from the seckill bean's name and sent as "name".
     */
    @BindView(R.id.distribution_editor_poster_name)
    AutoRightEditText distributionEditorPosterName;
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
    /**
     * Days field: the value sent as "days", kept in 1–30 by the watcher set up in initView, and
     * required before saving.
     */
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
    /**
     * Progress dialog shared by the venue request and the poster request; each response or error
     * path closes it, except the "100" re-login path.
     */
    private CustomDialog customDialog;
    /**
     * Template bean from the "TdataBean" extra; only its id is used, sent as "mb_id".
     */
    private PosterBean.TdataBean posterBean;
    /**
     * From the "type" extra; sent as "mktype" and passed on to the preview as "type".
     */
    private String mktype;
    /**
     * Venue info parsed from the first request; initDate reads it for the address, so it must be
     * set before initDate runs.
     */
    private ChangGuanBean changGuanBean;
    /**
     * From the "tempType" extra, sent unchanged as "temptype".
     */
    private String tempType;
    /**
     * Seckill item from the "Bean" extra; the source of the id, name, prices and times that
     * initDate puts in the form.
     */
    private SeckillBean.TdataBean seckillBean;
    /**
     * Copied from seckillBean in initDate and sent as "mkid"; it stays null if the venue request
     * never succeeds.
     */
    private String mkid;
    /**
     * From the "flag" extra; only passed on to the preview screen.
     */
    private String flag;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_poster_editor_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title reads "edit poster info" and the menu item reads "save".
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        seckillBean = getIntent().getParcelableExtra("Bean");
        customDialog = new CustomDialog(this);
        // The form stays empty until this request answers with code 200, because initDate is
        // called only from that branch.
        getCGInfo();
        spellGroupEditorDate.setFilters(new InputFilter[]{new MaxTextLengthFilter(2)});
        spellGroupEditorDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text from before this edit so afterTextChanged can put it back.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    int i = Integer.parseInt(s.toString());
                    // A value over 30 undoes the edit: with "3" shown, typing "5" gives "35",
                    // which is replaced by "3" with the cursor moved to the end.
                    if (i > 30) {
                        spellGroupEditorDate.setText(beforeText);
                        spellGroupEditorDate.setSelection(spellGroupEditorDate.getText().length());
                    } else if (i == 0) {
                        spellGroupEditorDate.setText("1");
                    }
                }
            }
        });
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.start_time_layout, R.id.end_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                //返回
                finish();
                break;
            case R.id.toolbar_general_menu:
                //生成海报
                if (StringUtil.isEmpty(spellGroupEditorDate.getText().toString())) {
                    toast("请输入活动日期");
                    return;
                }
                customDialog.show();
                generatePoster();
                break;
            case R.id.start_time_layout:
                // Hides the keyboard so it does not cover the picker.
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
     * Opens a date-time picker; type 1 writes the start time and any other value writes the end
     * time. The same "yyyy-MM-dd HH:mm" pattern is used to write the text and to parse both times
     * for comparison. On a failed check only a toast is shown and the old text stays. Equal start
     * and end pass both checks, because the comparisons are strict.
     */
    private void getTime(int type) {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1) {
                    String endText = editorPosterEndTime.getText().toString();
                    // The end time is checked only once it has text; a start later than the end is
                    // rejected.
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(time);
                } else {
                    // The new end time is compared with the start text currently shown.
                    long mStartTime = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long Time = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    if (Time < mStartTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    editorPosterEndTime.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null).isDialog(false).build();
        // The picker always opens on the current time, not on the time already in the field.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * Requests venue info for the stored venue id, as a form post with the token and the action
     * name "venue_venueInfo". The JSON body goes in "pdata".
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject object = new JSONObject();
        try {
            object.put("ven_id", MainApplication.getven_id(_context));
            // put is inside the try, so a JSONException leaves "pdata" out of the request.
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    final String msg = GsonUtil.getJsonFromKey(s, "msg");
                    final String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        // Code "100" means the login is no longer valid: the token is cleared and
                        // MainActivity starts in a new, cleared task; the dialog is not closed
                        // here.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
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
     * Fills the form from the stored venue name and phone, seckillBean and changGuanBean; both
     * beans must be non-null by now.
     */
    private void initDate() {
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = seckillBean.getId();
        distributionEditorPosterName.setText(seckillBean.getName());
        editorPosterOriginalPrice.setText(seckillBean.getPrice());
        editorPosterPrice.setText(seckillBean.getMprice());
        editorPosterStartTime.setText(seckillBean.getStime());
        editorPosterEndTime.setText(seckillBean.getEtime());
        // Appending "" turns the stored phone into a String for setText.
        editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The address is the province, city, district and street parts joined with no separator,
        // as named by the bean's getters.
        editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    /**
     * Posts the current form as "activity_activityPoster". On "200", tdata is passed to
     * PostersPreviewActivity as "posterUri", together with mktype and flag. The fields are read at
     * call time, so anything the user edited is sent.
     */
    private void generatePoster() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject object = new JSONObject();
        try {
            object.put("mktype", mktype);
            // posterBean must be non-null here; its id identifies the chosen template.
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
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    final String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            final String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
                        // Code "199" closes the dialog with no message; every other code but "200"
                        // also shows the server's msg.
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

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Last text of the days field before an edit; written and read only by the watcher in
     * initView.
     */
    private String beforeText;
}
