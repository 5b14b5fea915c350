/*
 * Lets the user edit the holiday poster's fields and asks the server to render it. initView reads
 * the extras and calls getCGInfo, whose successful reply stores the venue data and runs initDate
 * to prefill the form. The two date rows open a picker that checks start against end. The two gift
 * rows open a picture picker, and doActivityResult stores each result in its slot by request code.
 * Save runs isComplete, shows the loading dialog and calls generatePoster, which posts the form as
 * JSON under "pdata" and opens PostersPreviewActivity with the returned tdata. customDialog is
 * shared by both requests: it is shown before sending, and most response branches dismiss it.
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
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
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

/**
 * Holiday poster editor for template 201906145, which shows two gifts: each has a picture and a
 * caption. The form is prefilled from the holiday plan ("Bean") and the venue info, and the edited
 * fields are posted to have the server render the poster.
 */
public class HolidayPosterEditorThreeActivity extends BaseActivity {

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
     * Label that doActivityResult rewrites with the number of pictures now held for slot one.
     */
    @BindView(R.id.distribution_gifts_pictures_one_count)
    TextView distributionGiftsPicturesOneCount;
    @BindView(R.id.distribution_gifts_pictures_one_layout)
    RelativeLayout distributionGiftsPicturesOneLayout;
    /**
     * Caption for the first gift. isComplete requires it only when slot one holds a picture.
     */
    @BindView(R.id.distribution_gifts_name_input_one_ed)
    EditText distributionGiftsNameInputOneEd;
    @BindView(R.id.distribution_gifts_pictures_two_count)
    TextView distributionGiftsPicturesTwoCount;
    @BindView(R.id.distribution_gifts_pictures_two_layout)
    RelativeLayout distributionGiftsPicturesTwoLayout;
    @BindView(R.id.distribution_gifts_name_input_two_ed)
    EditText distributionGiftsNameInputTwoEd;

    /**
     * One request code per gift slot; doActivityResult tells the slots apart by them.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE_ONE = 2104;
    private static final int CHOOSE_PIC_REQUEST_CODE_TWO = 2105;
    /**
     * Holds the pictures picked for slot one. generatePoster sends only the path of the first
     * entry.
     */
    private List<LocalMedia> localMediaListOne = new ArrayList<>();
    private List<LocalMedia> localMediaListTwo = new ArrayList<>();
    /**
     * Set only when getCGInfo gets code "200"; initDate reads its address parts.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Taken from the "Bean" extra; initDate copies its id, prices and times into the form.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * The chosen template; its id is sent as "mb_id".
     */
    private PosterBean.TdataBean posterBean;
    private CustomDialog customDialog;
    private String tempType;
    private String mktype;
    private String flag;
    /**
     * Assigned only in initDate, so it stays null until venue info loads with "200". Android's
     * JSONObject.put with a null value leaves the key out of "pdata".
     */
    private String mkid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_poster_editor_three;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getCGInfo, which passes _context to MainApplication.
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        // All extras are read before getCGInfo, since its success path runs initDate, which uses
        // holidyCustomBean.
        holidyCustomBean = getIntent().getParcelableExtra("Bean");
        customDialog = new CustomDialog(this);
        getCGInfo();
    }

    /**
     * A pick replaces that slot's picture, and its label shows how many it holds.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        ArrayList<LocalMedia> mediaList;
        switch (requestCode) {
            case CHOOSE_PIC_REQUEST_CODE_ONE:
                // Clearing first makes a pick replace the slot's contents instead of adding to
                // them. For example, one picture picked gives the label "已上传1张".
                localMediaListOne.clear();
                mediaList = data.getParcelableArrayListExtra("choosePic");
                localMediaListOne.addAll(mediaList);
                distributionGiftsPicturesOneCount.setText("已上传" + localMediaListOne.size() + "张");
                break;
            case CHOOSE_PIC_REQUEST_CODE_TWO:
                localMediaListTwo.clear();
                mediaList = data.getParcelableArrayListExtra("choosePic");
                localMediaListTwo.addAll(mediaList);
                distributionGiftsPicturesTwoCount.setText("已上传" + localMediaListTwo.size() + "张");
                break;
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.start_time_layout, R.id.end_time_layout, R.id.distribution_gifts_pictures_one_layout, R.id.distribution_gifts_pictures_two_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // When a check fails, the dialog is not shown and no request is sent.
                if (isComplete()) {
                    // Shown before the request; generatePoster's handlers dismiss it on every
                    // reply and on error.
                    customDialog.show();
                    generatePoster();
                }
                break;
            case R.id.start_time_layout:
                // Hides the keyboard so it does not cover the time picker.
                KeyboardUtils.hideSoftInput(this);
                // 1 selects the start field in getTime; 2 selects the end field.
                getTime(1);
                break;
            case R.id.end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.distribution_gifts_pictures_one_layout:
                choosePicture(localMediaListOne, CHOOSE_PIC_REQUEST_CODE_ONE);
                break;
            case R.id.distribution_gifts_pictures_two_layout:
                choosePicture(localMediaListTwo, CHOOSE_PIC_REQUEST_CODE_TWO);
                break;
        }
    }

    /**
     * Opens the picture picker for one slot with its current picture preselected; one picture.
     */
    private void choosePicture(List<LocalMedia> selected, int requestCode) {
        Intent intent = new Intent(this, MarketingPhotoActivity.class);
        // Copied into an ArrayList because putParcelableArrayListExtra needs one. The picker then
        // gets a list separate from the slot's field.
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.addAll(selected);
        intent.putParcelableArrayListExtra("selectImage", list);
        // The limit is passed as the String "1", not as an int.
        intent.putExtra("maxCount", "1");
        // The request code passed here is what doActivityResult switches on to pick the slot.
        startActivityForResult(intent, requestCode);
    }

    private void getCGInfo() {
        // Dismissed by the "200" branch, the default branch and the error handler.
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("ven_id", MainApplication.getven_id(_context));
            // If building the JSON throws, the empty catch leaves "pdata" out and the request is
            // still sent.
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    switch (code) {
                        case "200":
                            // Here tdata is parsed into a bean, while generatePoster passes its
                            // tdata on as a plain string.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            // Runs only on "200"; on any other code the form stays empty.
                            initDate();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            // Clears the token and restarts MainActivity in a new task, which
                            // closes this screen along with the rest of the task.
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

    private void initDate() {
        // The venue name comes from app storage, not from the venue info reply.
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = holidyCustomBean.getId();
        editorPosterOriginalPrice.setText(holidyCustomBean.getPrice());
        editorPosterPrice.setText(holidyCustomBean.getMprice());
        editorPosterStartTime.setText(holidyCustomBean.getStime());
        editorPosterEndTime.setText(holidyCustomBean.getEtime());
        // Concatenating "" makes the value a String whatever getPhone returns.
        editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The four parts are joined with no separator; for example "A", "B", "C" and "D" give
        // "ABCD".
        editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    /**
     * type 1 sets the start time; any other value sets the end time, which may not be earlier
     * than the start shown.
     */
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision matches the picker, which hides seconds, and the format the
                // checks below parse.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1) {
                    String endText = editorPosterEndTime.getText().toString();
                    // The start is checked only when an end is already shown. Because the
                    // comparison is strict, a start equal to the end is accepted.
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(time);
                } else {
                    // Because the comparison is strict, an end equal to the start is accepted. An
                    // end at 09:30 after a start at 10:00 on the same day is rejected.
                    long start = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") < start) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    editorPosterEndTime.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The picker opens at the current time.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * A gift with a picture needs its caption; the toast names the first gift that lacks one.
     */
    private boolean isComplete() {
        // A caption with no picture passes. Slot one is checked first, so its toast wins when both
        // slots lack a caption.
        if (localMediaListOne.size() > 0 && StringUtil.isEmpty(distributionGiftsNameInputOneEd.getText().toString())) {
            toast("请填写第一张赠品图文字");
            return false;
        }
        if (localMediaListTwo.size() > 0 && StringUtil.isEmpty(distributionGiftsNameInputTwoEd.getText().toString())) {
            toast("请填写第二张赠品图文字");
            return false;
        }
        return true;
    }

    /**
     * "image1"/"image2" carry each slot's picture path ("" when empty), "content1"/"content2" its
     * caption.
     */
    private void generatePoster() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mktype", mktype);
            // The template id, together with temptype below, tells the server which layout to
            // render.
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
            pdata.put("content1", distributionGiftsNameInputOneEd.getText().toString());
            pdata.put("content2", distributionGiftsNameInputTwoEd.getText().toString());
            // Only the picked picture's local path is sent, as a string; every value in this form
            // request is a string.
            pdata.put("image1", localMediaListOne.size() > 0 ? localMediaListOne.get(0).getPath() : "");
            pdata.put("image2", localMediaListTwo.size() > 0 ? localMediaListTwo.get(0).getPath() : "");
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
            // On a JSON error the request is still sent, without "pdata".
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    // Dismissed before the code is checked, so the dialog closes whatever the
                    // server answered.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            // tdata is passed on as a string under "posterUri".
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
                        case "199":
                            // "199" ends silently, with no toast and no navigation.
                            break;
                        default:
                            // Any other code shows the server's own "msg".
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    // Network or parse failures show a fixed message instead of the server's.
                    ToastUtil.showLong(_context, "网络异常，请稍后重试");
                });
    }
}
