/*
 * Android screen for editing a holiday poster, which sends the entered fields to the server and
 * opens the returned poster in a preview screen. On start it reads the poster and activity beans
 * from the Intent, then requests venue info. It fills the form only after that request succeeds,
 * so `changGuanBean`, `mkid` and the text fields are set in that order. The user picks start and
 * end times in a wheel picker, and picks one image for each of four gift slots through
 * `MarketingPhotoActivity`. Results come back by request code into four per-slot lists. Save runs
 * `isEmpty()` as a validation gate and then `generatePoster()`, and both network calls share one
 * progress dialog.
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
 * Holds the form state across two asynchronous requests: the venue lookup that fills the fields
 * and the poster request that sends them.
 */
public class HolidayPosterEditorFourActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.editor_poster_start_time)
    TextView editorPosterStartTime;
    @BindView(R.id.editor_poster_end_time)
    TextView editorPosterEndTime;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.editor_poster_venue_name)
    EditText editorPosterVenueName;
    @BindView(R.id.editor_poster_original_price)
    TextView editorPosterOriginalPrice;
    @BindView(R.id.editor_poster_price)
    TextView editorPosterPrice;
    @BindView(R.id.houdongrenshu)
    TextView houdongrenshu;
    @BindView(R.id.title_number_day)
    EditText titleNumberDay;
    @BindView(R.id.distribution_gifts_pictures_one_count)
    TextView distributionGiftsPicturesOneCount;
    @BindView(R.id.distribution_gifts_pictures_one_layout)
    RelativeLayout distributionGiftsPicturesOneLayout;
    @BindView(R.id.distribution_gifts_name_input_one_ed)
    EditText distributionGiftsNameInputOneEd;
    @BindView(R.id.distribution_gifts_pictures_two_count)
    TextView distributionGiftsPicturesTwoCount;
    @BindView(R.id.distribution_gifts_pictures_two_layout)
    RelativeLayout distributionGiftsPicturesTwoLayout;
    @BindView(R.id.distribution_gifts_name_input_two_ed)
    EditText distributionGiftsNameInputTwoEd;
    @BindView(R.id.distribution_gifts_pictures_three_count)
    TextView distributionGiftsPicturesThreeCount;
    @BindView(R.id.distribution_gifts_pictures_three_layout)
    RelativeLayout distributionGiftsPicturesThreeLayout;
    @BindView(R.id.distribution_gifts_name_input_three_ed)
    EditText distributionGiftsNameInputThreeEd;
    @BindView(R.id.distribution_gifts_pictures_four_count)
    TextView distributionGiftsPicturesFourCount;
    @BindView(R.id.distribution_gifts_pictures_four_layout)
    RelativeLayout distributionGiftsPicturesFourLayout;
    @BindView(R.id.distribution_gifts_name_input_four_ed)
    EditText distributionGiftsNameInputFourEd;
    @BindView(R.id.editor_poster_venue_address)
    EditText editorPosterVenueAddress;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.editor_poster_phone)
    EditText editorPosterPhone;
    @BindView(R.id.poster_venues_people_layout)
    RelativeLayout posterVenuesPeopleLayout;
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
    @BindView(R.id.editor_poster_venues_people)
    EditText editorPosterVenuesPeople;
    @BindView(R.id.hou_dong_ren_shu_ti)
    TextView houDongRenShuTi;
    @BindView(R.id.hou_dong_ren_shu)
    TextView houDongRenShu;
    @BindView(R.id.hou_dong_ren_shu_layout)
    RelativeLayout houDongRenShuLayout;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    /**
     * Parsed from the venue response's `tdata` and read only by `initDate()` to build the address
     * line.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Taken from the "tempType" extra. The value "201907054" hides the count row, drops `num` from
     * the request and skips its validation, and all three checks compare against the same literal.
     */
    private String tempType;
    /**
     * Sent to the server as `mktype` and forwarded unchanged as the "type" extra to the preview
     * screen.
     */
    private String mktype;
    /**
     * Only its id is used, as `mb_id` in the poster request, so the "TdataBean" extra must be
     * present before Save is pressed.
     */
    private PosterBean.TdataBean posterBean;
    /**
     * Null until `initDate()` copies the activity bean's id, which only happens after the venue
     * request returns "200".
     */
    private String mkid;
    /**
     * From the "Bean" extra. `initDate()` dereferences it for id, prices and times, so the Intent
     * must carry it.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Not used here except to be passed through to the preview screen.
     */
    private String flag;
    /**
     * These four codes tell `doActivityResult` which gift slot a picker result belongs to, and
     * each layout click uses its matching code.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE_FOUR = 2107;
    private static final int CHOOSE_PIC_REQUEST_CODE_THREE = 2106;
    private static final int CHOOSE_PIC_REQUEST_CODE_TWO = 2105;
    private static final int CHOOSE_PIC_REQUEST_CODE_ONE = 2104;
    /**
     * One list per gift slot. The picker is capped at one image and `generatePoster()` reads only
     * element 0. A non-empty list makes that slot's caption mandatory in `isEmpty()`.
     */
    private List<LocalMedia> localMediaListOne = new ArrayList<>();
    private List<LocalMedia> localMediaListTwo = new ArrayList<>();
    private List<LocalMedia> localMediaListThree = new ArrayList<>();
    private List<LocalMedia> localMediaListFour = new ArrayList<>();
    /**
     * Shared by the venue request and the poster request. Each response branch dismisses it, and
     * the `isShowing()` guards make a second dismiss harmless.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_poster_editor_four;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The requests, toasts and `initDate()` all read `_context`, so it is assigned before
        // `getCGInfo()` starts.
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        // The extras are read before the request is fired, so the response callback and later
        // clicks see them already set.
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        holidyCustomBean = getIntent().getParcelableExtra("Bean");
        customDialog = new CustomDialog(this);
        // The fields are filled only when the venue request answers with "200", through
        // initDate(). Until then the inputs stay empty.
        getCGInfo();
        // Toggles only the row's visibility. `isEmpty()` and `generatePoster()` repeat the same
        // comparison independently to skip the count field.
        if ("201907054".equals(tempType)) {
            houDongRenShuLayout.setVisibility(View.GONE);
        } else {
            houDongRenShuLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces a slot's list with the picker's "choosePic" list and refreshes its counter label.
     * Clearing first makes a reselection replace the old image instead of appending, so one
     * returned image shows "已上传1张". Unknown request codes fall through the switch untouched.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        ArrayList<LocalMedia> mediaList;
        switch (requestCode) {
            case CHOOSE_PIC_REQUEST_CODE_ONE:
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
            case CHOOSE_PIC_REQUEST_CODE_THREE:
                localMediaListThree.clear();
                mediaList = data.getParcelableArrayListExtra("choosePic");
                localMediaListThree.addAll(mediaList);
                distributionGiftsPicturesThreeCount.setText("已上传" + localMediaListThree.size() + "张");
                break;
            case CHOOSE_PIC_REQUEST_CODE_FOUR:
                localMediaListFour.clear();
                mediaList = data.getParcelableArrayListExtra("choosePic");
                localMediaListFour.addAll(mediaList);
                distributionGiftsPicturesFourCount.setText("已上传" + localMediaListFour.size() + "张");
                break;
        }
    }

    /**
     * Routes the back, save, two time rows and four gift-image rows to their actions by view id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.start_time_layout, R.id.end_time_layout, R.id.distribution_gifts_pictures_two_layout, R.id.distribution_gifts_pictures_one_layout, R.id.distribution_gifts_pictures_three_layout, R.id.distribution_gifts_pictures_four_layout})
    public void onViewClicked(View view) {
        Intent intent;
        ArrayList<LocalMedia> mediaArrayList;
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // `isEmpty()` returns true only when the form passes validation. The dialog shown
                // here is dismissed by `generatePoster()`'s response or error callback.
                if (isEmpty()) {
                    customDialog.show();
                    generatePoster();
                }
                break;
            case R.id.start_time_layout:
                // Closes any soft keyboard left open by the text fields before the picker is
                // shown. The argument 1 makes the picker write the start time, and 2 makes it
                // write the end time.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.distribution_gifts_pictures_one_layout:
                // The current selection is copied into a new `ArrayList` because the field is
                // declared as `List` while `putParcelableArrayListExtra` needs an `ArrayList`. The
                // picker receives it as "selectImage", and `maxCount` is sent as the string "1".
                intent = new Intent(this, MarketingPhotoActivity.class);
                mediaArrayList = new ArrayList<>();
                mediaArrayList.addAll(localMediaListOne);
                intent.putParcelableArrayListExtra("selectImage", mediaArrayList);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE_ONE);
                break;
            case R.id.distribution_gifts_pictures_two_layout:
                intent = new Intent(this, MarketingPhotoActivity.class);
                mediaArrayList = new ArrayList<>();
                mediaArrayList.addAll(localMediaListTwo);
                intent.putParcelableArrayListExtra("selectImage", mediaArrayList);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE_TWO);
                break;
            case R.id.distribution_gifts_pictures_three_layout:
                intent = new Intent(this, MarketingPhotoActivity.class);
                mediaArrayList = new ArrayList<>();
                mediaArrayList.addAll(localMediaListThree);
                intent.putParcelableArrayListExtra("selectImage", mediaArrayList);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE_THREE);
                break;
            case R.id.distribution_gifts_pictures_four_layout:
                intent = new Intent(this, MarketingPhotoActivity.class);
                mediaArrayList = new ArrayList<>();
                mediaArrayList.addAll(localMediaListFour);
                intent.putParcelableArrayListExtra("selectImage", mediaArrayList);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE_FOUR);
                break;
        }
    }

    /**
     * Fetches venue info with form fields Android, `_token`, the `MCA` action name and a JSON
     * `pdata` holding `ven_id`. If building the JSON throws, `pdata` is left out and the request
     * is still sent.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> Parmap = new HashMap<>();
        Parmap.put("Android", "Y");
        Parmap.put("_token", MainApplication.getTOKEN(_context));
        Parmap.put("MCA", "venue_venueInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", MainApplication.getven_id(_context));
            Parmap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // `RxLife.asOnMain` delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so the UI updates inside them run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(Parmap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // The three outcomes are "100", where the token is rejected and the user is
                    // logged out, "200", where the form is filled, and any other code, where the
                    // server's `msg` is toasted.
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            // `NEW_TASK` together with `CLEAR_TASK` empties the back stack, so
                            // Back cannot return to this screen after the token is cleared.
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "200":
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            // Fills the form before hiding the dialog, so the user never sees the
                            // empty inputs in between.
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
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }

    /**
     * Prefills the form from three sources: venue name and phone from `MainApplication`, id,
     * prices and times from the activity bean, and the address from the venue response.
     */
    private void initDate() {
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = holidyCustomBean.getId();
        editorPosterOriginalPrice.setText(holidyCustomBean.getPrice());
        editorPosterPrice.setText(holidyCustomBean.getMprice());
        editorPosterStartTime.setText(holidyCustomBean.getStime());
        editorPosterEndTime.setText(holidyCustomBean.getEtime());
        // Appending "" turns whatever `getPhone` returns into text before it is set.
        editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The four venue parts are joined with no separator, so the parts "A", "B", "C" and "D"
        // give "ABCD".
        editorPosterVenueAddress.setText(
                changGuanBean.getPname()
                        + changGuanBean.getCname()
                        + changGuanBean.getTname()
                        + changGuanBean.getAddress()
        );
    }

    /**
     * Shows a date-time wheel and writes the chosen value into the start field when `type` is 1,
     * or into the end field otherwise, after an order check against the other field.
     */
    private void getTime(int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minutes precision matches the parse pattern used in both comparisons below, so
                // values written here compare correctly with each other.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
                String time = df.format(date);
                // A start time is refused only when an end time exists and is strictly later than
                // it, so equal times are accepted. For example, picking 10:30 as start while end
                // is 09:00 on the same day is rejected, and the field keeps its old value.
                if (type == 1) {
                    String endText = editorPosterEndTime.getText().toString();
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(time);
                } else {
                    // An end time is refused when it is strictly earlier than the current start
                    // text. With start 10:30, an end of 10:30 passes and an end of 10:29 is
                    // rejected.
                    long startTime = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    editorPosterEndTime.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}) //分别对应年月日时分秒
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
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
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The wheel always opens on the current time, not on the value already shown in the field.
        pvTime.setDate(Calendar.getInstance());//弹出时将选中时间设为当前时间
        pvTime.show();
    }

    /**
     * Builds the poster request from the form and the Intent values, posts it with the `MCA`
     * action for the poster, and on "200" opens the preview with the returned `tdata` as
     * "posterUri". This screen stays on the back stack.
     */
    private void generatePoster() {
        Map<String, String> Parmap = new HashMap<>();
        Parmap.put("Android", "Y");
        Parmap.put("_token", MainApplication.getTOKEN(_context));
        Parmap.put("MCA", "activity_activityPoster");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            // Needs the "TdataBean" extra. Its id identifies the poster template as `mb_id`.
            jsonObject.put("mb_id", posterBean.getId());
            jsonObject.put("stime", editorPosterStartTime.getText().toString());
            jsonObject.put("etime", editorPosterEndTime.getText().toString());
            jsonObject.put("phone", editorPosterPhone.getText().toString());
            jsonObject.put("address", editorPosterVenueAddress.getText().toString());
            jsonObject.put("venuename", editorPosterVenueName.getText().toString());
            // `mkid` still holds null here if the venue request never returned "200".
            jsonObject.put("mkid", mkid);
            jsonObject.put("price", editorPosterOriginalPrice.getText().toString());
            jsonObject.put("mprice", editorPosterPrice.getText().toString());
            jsonObject.put("temptype", tempType);
            // The count is sent only for templates that show the count row, mirroring the
            // visibility rule in `initView`.
            if (!"201907054".equals(tempType)) {
                jsonObject.put("num", titleNumberDay.getText().toString());
            }

            // All four captions are always sent, even when empty, and the server gets a caption
            // whether or not its slot has an image.
            jsonObject.put("content1", distributionGiftsNameInputOneEd.getText().toString());
            jsonObject.put("content2", distributionGiftsNameInputTwoEd.getText().toString());
            jsonObject.put("content3", distributionGiftsNameInputThreeEd.getText().toString());
            jsonObject.put("content4", distributionGiftsNameInputFourEd.getText().toString());

            // Each slot sends the local file path of its single image, or "" when no image was
            // picked. With only slot one filled, `image2` to `image4` are all "".
            if (localMediaListOne.size() > 0) {
                jsonObject.put("image1", localMediaListOne.get(0).getPath());
            } else {
                jsonObject.put("image1", "");
            }
            if (localMediaListTwo.size() > 0) {
                jsonObject.put("image2", localMediaListTwo.get(0).getPath());
            } else {
                jsonObject.put("image2", "");
            }
            if (localMediaListThree.size() > 0) {
                jsonObject.put("image3", localMediaListThree.get(0).getPath());
            } else {
                jsonObject.put("image3", "");
            }
            if (localMediaListFour.size() > 0) {
                jsonObject.put("image4", localMediaListFour.get(0).getPath());
            } else {
                jsonObject.put("image4", "");
            }
            Parmap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(Parmap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");

                    // "199" closes the dialog without any message, while other non-"200" codes
                    // also toast the server's `msg`.
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            // Inside this lambda `this` is the activity, so it serves as the
                            // Intent's context.
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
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
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }

    /**
     * Validates in a fixed order: the count field first, then gift slots one to four. It toasts
     * and returns false at the first failure, and returns true only when every check passes.
     */
    private boolean isEmpty() {
        // The count is required only for templates other than "201907054", the same condition that
        // shows the count row.
        if (!"201907054".equals(tempType)) {
            if (StringUtil.isEmpty(titleNumberDay.getText().toString())) {
                toast("请填写活动规则评论个数");
                return false;
            }
        }

        // A caption is required only for a slot that has an image, while a caption without an
        // image passes. With an image in slot two and its caption blank, this returns false with
        // the second-slot message, and slots three and four are not checked.
        if (localMediaListOne.size() > 0) {
            if (StringUtil.isEmpty(distributionGiftsNameInputOneEd.getText().toString())) {
                toast("请填写第一张赠品图文字");
                return false;
            }
        }

        if (localMediaListTwo.size() > 0) {
            if (StringUtil.isEmpty(distributionGiftsNameInputTwoEd.getText().toString())) {
                toast("请填写第二张赠品图文字");
                return false;
            }
        }
        if (localMediaListThree.size() > 0) {
            if (StringUtil.isEmpty(distributionGiftsNameInputThreeEd.getText().toString())) {
                toast("请填写第三张赠品图文字");
                return false;
            }
        }
        if (localMediaListFour.size() > 0) {
            if (StringUtil.isEmpty(distributionGiftsNameInputFourEd.getText().toString())) {
                toast("请填写第四张赠品图文字");
                return false;
            }
        }
        return true;
    }
}
