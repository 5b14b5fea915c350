/*
 * Collects the fields of a bargain-promotion poster, sends them to the server and opens a preview
 * of the poster the server returns. On start it reads the template, promotion and type extras from
 * the launching intent and requests the venue's details. When that reply succeeds, init fills the
 * form from the promotion bean and the venue data. The user can edit the text, pick start and end
 * times on a wheel picker that keeps start no later than end, and choose one image on a separate
 * photo screen. Saving requires an image, shows a waiting dialog and posts the form; a success
 * code opens the preview screen with the returned poster link.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.bargain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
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
 * Views are bound by Butter Knife through the annotations below, so each bound id has to exist in
 * the layout that getLayoutResId returns.
 */
public class BargainCustomPostersActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.distribution_poster_venue_address)
    EditText distributionPosterVenueAddress;
    @BindView(R.id.distribution_editor_poster_name)
    EditText distributionEditorPosterName;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.distribution_editor_poster_venue_name)
    EditText distributionEditorPosterVenueName;
    @BindView(R.id.custom_after_editor_poster_start_time)
    TextView customAfterEditorPosterStartTime;
    @BindView(R.id.custom_after_start_time_layout)
    RelativeLayout customAfterStartTimeLayout;
    @BindView(R.id.custom_after_editor_poster_end_time)
    TextView customAfterEditorPosterEndTime;
    @BindView(R.id.custom_after_end_time_layout)
    RelativeLayout customAfterEndTimeLayout;
    @BindView(R.id.distribution_gifts_name_input_ed)
    EditText distributionGiftsNameInputEd;
    @BindView(R.id.distribution_gifts_right)
    ImageView distributionGiftsRight;
    @BindView(R.id.distribution_gifts_pictures_count)
    TextView distributionGiftsPicturesCount;
    @BindView(R.id.distribution_poster_phone)
    EditText distributionPosterPhone;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.custom_after_editor_poster_venues_slogan)
    EditText customAfterEditorPosterVenuesSlogan;
    @BindView(R.id.custom_after_poster_venues_slogan_layout)
    RelativeLayout customAfterPosterVenuesSloganLayout;
    @BindView(R.id.distribution_gifts_pictures_layout)
    RelativeLayout distributionGiftsPicturesLayout;
    @BindView(R.id.distribution_poster_price)
    TextView distributionPosterPrice;
    @BindView(R.id.distribution_poster_price_layout)
    RelativeLayout distributionPosterPriceLayout;
    @BindView(R.id.distribution_poster_original_price)
    TextView distributionPosterOriginalPrice;
    @BindView(R.id.distribution_poster_original_price_layout)
    RelativeLayout distributionPosterOriginalPriceLayout;
    @BindView(R.id.distribution_poster_pictures_layout)
    LinearLayout distributionPosterPicturesLayout;
    /**
     * A single waiting dialog is shared by the venue lookup and the poster request. Every response
     * path in those two methods dismisses it except the login-expired branch of the venue lookup.
     */
    private CustomDialog customDialog;
    /**
     * Each photo-screen result replaces this list wholesale, and only the first entry's path is
     * sent as the poster image.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();//选择的图片list
    private ChangGuanBean changGuanBean;
    /**
     * Template bean from the "TdataBean" extra; only its id is used, as mb_id in the poster
     * request.
     */
    private PosterBean.TdataBean tdataBean;
    /**
     * Promotion bean from the "Bean" extra; init copies its id, name, prices and times into the
     * fields and the form.
     */
    private BargainingBean.TdataBean kanJiaBean;
    /**
     * Request code passed to startActivityForResult for the photo screen and matched in
     * doActivityResult.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    /**
     * Promotion id taken from kanJiaBean in init and sent unchanged as mkid; no view on screen
     * lets the user change it.
     */
    private String mkid;
    /**
     * These poster fields and posterName only seed the form in init; generatePoster reads the
     * views instead, so the user's later edits are what gets sent.
     */
    private String posterPrice;
    private String posterName;
    private String posterOriginalPrice;
    private String posterStartTime;
    private String posterEndTime;
    /**
     * tempType and isCustom come straight from intent extras; tempType goes into the request as
     * temptype and isCustom is forwarded to the preview screen.
     */
    private String tempType;
    private String isCustom;
    private String mktype;//营销类型Id

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bargain_custom_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = BargainCustomPostersActivity.this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        // Extras are read as strings, and a missing key leaves the field null; org.json's put with
        // a null value removes the key, so the request would then omit it.
        tempType = getIntent().getStringExtra("tempType");
        isCustom = getIntent().getStringExtra("isCustom");
        mktype = getIntent().getStringExtra("type");
        initDialog();
        // The venue request is asynchronous, and its success callback calls init, which reads
        // kanJiaBean from two lines below. The callback is delivered on the main thread, which
        // this method is occupying, so it runs only after initView has assigned the bean.
        getCGInfo();
        tdataBean = getIntent().getParcelableExtra("TdataBean");
        kanJiaBean = getIntent().getParcelableExtra("Bean");
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Other request codes are ignored. For this code the whole selection is replaced rather
        // than appended to, which matches the single-image limit sent to the photo screen.
        if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            localMediaList.clear();
            List<LocalMedia> photos = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(photos);
            // Shows the new count; for example, one picked photo gives "已上传1张".
            distributionGiftsPicturesCount.setText("已上传"+localMediaList.size()+"张");
        }
    }

    @OnClick({R.id.toolbar_general_back,R.id.custom_after_end_time_layout, R.id.custom_after_start_time_layout, R.id.distribution_poster_pictures_layout, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.custom_after_end_time_layout:
                // Hiding the keyboard first keeps it from staying over the picker while an
                // EditText still has focus.
                KeyboardUtils.hideSoftInput(BargainCustomPostersActivity.this);
                // 2 selects the end-time branch in getTime, and 1 below selects the start-time
                // branch.
                getTime(2);
                break;
            case R.id.custom_after_start_time_layout:
                KeyboardUtils.hideSoftInput(BargainCustomPostersActivity.this);
                getTime(1);
                break;
            case R.id.distribution_poster_pictures_layout://上传图片
                Intent intent = new Intent(BargainCustomPostersActivity.this, MarketingPhotoActivity.class);
                // The current picks are copied into a new list and passed as "selectImage" to the
                // photo screen.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage",arrayList);
                // The limit is passed as the string "1", not as an int.
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.toolbar_general_menu:
                /*1.校验是否上传赠品配图-------------------------------1*/
                if (localMediaList.size() <= 0) {
                    // Saving stops here with a toast when no image has been picked, before the
                    // dialog opens, so generatePoster can always read element 0.
                    ToastUtil.showLong(_context, "请上传赠品配图");
                    return;
                }
                /*2.弹出正在生成海报的等待对话框-------------2*/
                customDialog.show();
                generatePoster();    //调用生成海报接口,上传信息和图片,获取返回的海报信息,跳转到预览页
                break;
        }
    }
    /**
     * @param type---1:开始时间,2:结束时间
     */
    private void getTime(final int type) {
        // type 1 writes the start field and any other value writes the end field.
        TimePickerView pvTime = new TimePickerBuilder(BargainCustomPostersActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker's type flags show year, month, day, hour and minute, so this pattern
                // matches its precision and the format used by both comparisons below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = sdf.format(date);
                // A new start is rejected only when an end is already set and the start is later.
                // With an empty end field any start is accepted, and a start equal to the end
                // passes.
                if (type == 1) {
                    String endText = customAfterEditorPosterEndTime.getText().toString();
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    customAfterEditorPosterStartTime.setText(time);
                } else {
                    // The end time is checked against whatever the start field currently shows.
                    // Both strings use the same "yyyy-MM-dd HH:mm" pattern so they parse back to
                    // comparable milliseconds.
                    long startTime = DateUitl.formatMilliseconds(customAfterEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    // The comparison is strict, so an end equal to the start is accepted. A start
                    // of 10:00 and an end of 09:30 on the same day triggers the toast, and the
                    // field keeps its old value.
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    customAfterEditorPosterEndTime.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "", "", "")//年月日标签
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)//设置各列文字X轴偏移
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Both wheels open on the current moment, and setRangDate above bounds the selectable
        // range to begin at the current date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void initDialog() {
        customDialog = new CustomDialog(this);
    }

    private void getCGInfo(){
        // The dialog covers the form until the venue reply arrives; the success, ordinary-error
        // and failure paths dismiss it.
        customDialog.show();
        Map<String, String> parms = new HashMap<String, String>();
        // Both requests use this form layout: a platform flag, the session token, the MCA action
        // name and the JSON payload as a string in pdata.
        parms.put("Android", "Y");
        parms.put("_token", MainApplication.getTOKEN(_context));
        parms.put("MCA", "venue_venueInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", MainApplication.getven_id(_context));
            parms.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(parms)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only "200" fills the form. Any other code leaves it unfilled.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String data = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // The tdata string is parsed as the venue bean before init runs,
                            // because init builds the address from it.
                            changGuanBean = GsonUtil.getBeanFromJson(data, ChangGuanBean.class);
                            init();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "100":
                            // Code 100 clears the stored token and restarts the app at
                            // MainActivity in a fresh task, which removes this screen with it. The
                            // dialog is not dismissed in this branch.
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    // A network or parse failure only closes the dialog, leaving the form unfilled
                    // and showing no message.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }

    private void init() {
        // The venue name comes from stored application data, not from the venue reply.
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = kanJiaBean.getId();//你点击的 营销活动 id
        posterName = kanJiaBean.getName();
        posterOriginalPrice = kanJiaBean.getPrice();
        posterPrice = kanJiaBean.getMinprice();
        posterStartTime = kanJiaBean.getStime();
        posterEndTime = kanJiaBean.getEtime();
        distributionPosterOriginalPrice.setText(posterOriginalPrice);
        distributionPosterPrice.setText(posterPrice);
        distributionEditorPosterName.setText(posterName);
        customAfterEditorPosterStartTime.setText(posterStartTime);
        customAfterEditorPosterEndTime.setText(posterEndTime);
        // Concatenating with "" turns the stored phone value into a string for setText.
        distributionPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The address is four venue parts joined with no separator; for example, parts "A", "B",
        // "C" and "12 Road" show as "ABC12 Road".
        distributionPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    private void generatePoster() {
        Map<String, String> parms = new HashMap<>();
        parms.put("Android", "Y");
        parms.put("_token", MainApplication.getTOKEN(_context));
        parms.put("MCA", "activity_activityPoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            // The template id comes from the intent's template bean, which is the only place that
            // bean is used.
            jsonObject.put("mb_id",tdataBean.getId());//海报模板id
            // Times, phone, address, venue name, prices, name and content are read from the views
            // at save time, so edits made after init are what the server receives.
            jsonObject.put("stime", customAfterEditorPosterStartTime.getText().toString());
            jsonObject.put("etime", customAfterEditorPosterEndTime.getText().toString());
            jsonObject.put("phone", distributionPosterPhone.getText().toString());
            jsonObject.put("address", distributionPosterVenueAddress.getText().toString());
            jsonObject.put("venuename", distributionEditorPosterVenueName.getText().toString());
            jsonObject.put("mkid",mkid);//营销活动id
            // price carries the original-price view, and mprice carries the bargain-price view
            // that init filled from getMinprice.
            jsonObject.put("price",distributionPosterOriginalPrice.getText().toString());
            jsonObject.put("mprice",distributionPosterPrice.getText().toString());
            jsonObject.put("temptype",tempType);
            jsonObject.put("name",distributionEditorPosterName.getText().toString());
            jsonObject.put("content",distributionGiftsNameInputEd.getText().toString());
            // Only the first selected image's local path is sent, as a string inside pdata rather
            // than as an uploaded file part.
            jsonObject.put("image",localMediaList.get(0).getPath());
            parms.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(parms)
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
                            // On 200 the tdata value is taken as the poster link and handed to the
                            // preview as posterUri, while this screen stays open underneath.
                            String url = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(this,PostersPreviewActivity.class);
                            intent.putExtra("type",mktype);
                            intent.putExtra("posterUri",url);
                            // flag is always "0" from this screen, and isCustom is passed through
                            // exactly as it arrived in the launching intent.
                            intent.putExtra("flag","0");
                            intent.putExtra("isCustom",isCustom);
                            startActivity(intent);
                            break;
                        // Code 199 closes the dialog without a message, unlike the default branch,
                        // which shows the server's msg.
                        case "199":
                            customDialog.dismiss();
                            break;
                        default:
                            customDialog.dismiss();
                            ToastUtil.showLong(_context,msg);
                            break;
                    }
                }, throwable -> {
                    // On a request failure the dialog closes with no toast, so the user stays on
                    // the form and can save again.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }
}
