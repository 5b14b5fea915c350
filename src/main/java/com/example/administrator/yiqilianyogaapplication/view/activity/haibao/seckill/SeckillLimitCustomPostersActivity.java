/*
 * Lets the user edit a flash-sale poster's fields, asks the server to render the poster, then
 * opens a preview of the result. initView reads the template type, the isCustom flag, the
 * marketing type and two parcelable beans from the intent, then getCGInfo fetches venue info. Only
 * a "200" reply runs init, which fills the form from the sale bean and the venue address. Start
 * and end times come from a time picker that checks their order, and a picture can be picked in a
 * separate photo activity. Save posts the form as JSON in generatePoster and, on "200", opens
 * PostersPreviewActivity with the returned tdata.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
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
 * initView uses the bound views at once, so binding must be done before BaseActivity calls it.
 */
public class SeckillLimitCustomPostersActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.distribution_editor_poster_venue_name)
    EditText distributionEditorPosterVenueName;
    @BindView(R.id.cheng_shi)
    TextView chengShi;
    @BindView(R.id.seckill_limit_poster_city_name)
    EditText seckillLimitPosterCityName;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.seckill_limit_poster_name)
    EditText seckillLimitPosterName;
    @BindView(R.id.seckill_limit_editor_poster_start_time)
    TextView seckillLimitEditorPosterStartTime;
    @BindView(R.id.seckill_limit_editor_poster_end_time)
    TextView seckillLimitEditorPosterEndTime;
    @BindView(R.id.seckill_limit_start_time_layout)
    RelativeLayout seckillLimitStartTimeLayout;
    @BindView(R.id.seckill_limit_end_time_layout)
    RelativeLayout seckillLimitEndTimeLayout;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.seckill_limit_poster_phone)
    EditText seckillLimitPosterPhone;
    @BindView(R.id.distribution_poster_original_price_layout)
    RelativeLayout distributionPosterOriginalPriceLayout;
    @BindView(R.id.seckill_limit_poster_original_price)
    TextView seckillLimitPosterOriginalPrice;
    @BindView(R.id.seckill_limit_poster_price)
    TextView seckillLimitPosterPrice;
    @BindView(R.id.distribution_poster_price_layout)
    RelativeLayout distributionPosterPriceLayout;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.seckill_limit_poster_venue_address)
    EditText seckillLimitPosterVenueAddress;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.custom_after_editor_poster_venues_slogan)
    EditText customAfterEditorPosterVenuesSlogan;
    @BindView(R.id.custom_after_poster_venues_slogan_layout)
    RelativeLayout customAfterPosterVenuesSloganLayout;
    @BindView(R.id.distribution_gifts_pictures_count)
    TextView distributionGiftsPicturesCount;
    @BindView(R.id.distribution_gifts_right)
    ImageView distributionGiftsRight;
    @BindView(R.id.distribution_gifts_pictures_layout)
    RelativeLayout distributionGiftsPicturesLayout;
    @BindView(R.id.distribution_poster_pictures_layout)
    LinearLayout distributionPosterPicturesLayout;
    @BindView(R.id.seckill_limit_gifts_name_input_ed)
    EditText seckillLimitGiftsNameInputEd;
    /**
     * Set only by a "200" venue reply, and init reads the address parts from it.
     */
    private ChangGuanBean changGuanBean;

    /**
     * Copied from the sale bean in init and sent as mkid, so it stays null if the venue reply
     * never reaches init.
     */
    private String mkid;
    private String tempType;
    /**
     * Compared only against "1", which hides the gift picture and name inputs, and "2", which
     * requires a picture and sends image and content; any other value, null included, takes
     * neither path.
     */
    private String isCustom;
    /**
     * Created in initView before getCGInfo shows it, and shared by both requests as a busy
     * indicator.
     */
    private CustomDialog customDialog;
    /**
     * Sale data from the "Bean" extra; init dereferences it, so that extra must be present.
     */
    private SeckillBean.TdataBean miaoShaBean;
    /**
     * Poster template from the "TdataBean" extra, whose id is sent as mb_id.
     */
    private PosterBean.TdataBean tdataBean;



    private static final int CHOOSE_PIC_REQUEST_CODE = 2186;
    /**
     * Holds the picked pictures; each picker result replaces it whole, and only its first entry is
     * sent.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Sent as mktype and passed on to the preview; the value "5" leaves stime and etime out of the
     * request.
     */
    private String mktype;
    /**
     * Snapshot of the sale bean taken in init; the request sends the on-screen texts rather than
     * these fields.
     */
    private String posterName;
    private String posterOriginalPrice;
    private String posterPrice;
    private String posterStartTime;
    private String posterEndTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_limit_custom_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // A missing extra gives null here, and null fails every equals check below without
        // throwing, because the literal is on the left.
        tempType = getIntent().getStringExtra("tempType");
        isCustom = getIntent().getStringExtra("isCustom");
        mktype = getIntent().getStringExtra("type");
        miaoShaBean = getIntent().getParcelableExtra("Bean");


        if ("1".equals(isCustom)) {
            distributionGiftsPicturesLayout.setVisibility(View.GONE);
            seckillLimitGiftsNameInputEd.setVisibility(View.GONE);
        }


        tdataBean = getIntent().getParcelableExtra("TdataBean");

        // The dialog must exist before getCGInfo, which shows it straight away.
        initDialog();
        getCGInfo();


    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {
        if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            // Replacing the list instead of appending makes the count match what the picker
            // returned, e.g. picking one picture shows 1.
            localMediaList.clear();
            List<LocalMedia> mediaList = intent.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(mediaList);
            distributionGiftsPicturesCount.setText("已上传" + localMediaList.size() + "张");

        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.seckill_limit_start_time_layout, R.id.seckill_limit_end_time_layout, R.id.distribution_poster_pictures_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Only isCustom "2" demands a picture, because generatePoster then reads
                // localMediaList.get(0).
                if ("2".equals(isCustom)) {
                    if (localMediaList.size() <= 0) {
                        ToastUtil.showLong(_context, "请选择图片");
                        return;
                    }
                }
                // Every reply and error path in generatePoster dismisses this dialog again.
                customDialog.show();
                generatePoster();
                break;
            case R.id.seckill_limit_start_time_layout:
                // The soft keyboard is hidden so it does not stay open over the picker.
                KeyboardUtils.hideSoftInput(this);

                // 1 selects the start field in getTime, and any other value selects the end field.
                getTime(1);
                break;
            case R.id.seckill_limit_end_time_layout:
                KeyboardUtils.hideSoftInput(this);

                getTime(2);
                break;
            case R.id.distribution_poster_pictures_layout:
                Intent intent = new Intent(SeckillLimitCustomPostersActivity.this, MarketingPhotoActivity.class);
                // Hands the picker a copy of the current selection and caps it at one picture,
                // with the limit passed as the string "1".
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", list);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            default:
        }
    }

    private void initDialog() {
        customDialog = new CustomDialog(SeckillLimitCustomPostersActivity.this);
    }


    /**
     * 获取场馆信息
     */
    private void getCGInfo() {
        // Stays up until the venue info request answers with a code other than 100, or fails.
        customDialog.show();
        // Request envelope shared with generatePoster: an Android flag, the session token, and MCA
        // naming the server action, with the parameters in pdata.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", MainApplication.getven_id(_context));
            map.put("pdata", jsonObject);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            // Clears the stored token and starts MainActivity in a new task with
                            // the target task cleared.
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "200":
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            // init must run after changGuanBean is set, because it builds the
                            // address from it.
                            init();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        // Any other code only closes the dialog; init is skipped and the form
                        // stays unfilled.
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }

    private void init() {
        // Fills the form with defaults: the stored venue name and phone, the sale bean's name,
        // prices and times, and the venue address. The poster request later reads these views
        // back, so the user's edits replace these defaults.
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = miaoShaBean.getId();
        posterName = miaoShaBean.getName();
        posterOriginalPrice = miaoShaBean.getPrice();
        posterPrice = miaoShaBean.getMprice();
        posterStartTime = miaoShaBean.getStime();
        posterEndTime = miaoShaBean.getEtime();
        seckillLimitPosterOriginalPrice.setText(posterOriginalPrice);
        seckillLimitPosterPrice.setText(posterPrice);
        seckillLimitPosterName.setText(posterName);
        // Concatenating "" turns whatever getPhone returns into text; a null result would show as
        // the text null.
        seckillLimitPosterPhone.setText(MainApplication.getPhone(_context) + "");

        seckillLimitEditorPosterStartTime.setText(posterStartTime);
        seckillLimitEditorPosterEndTime.setText(posterEndTime);

        // The four address parts are joined in order with no separator, e.g. "A", "B", "C" and "1
        // Road" give "ABC1 Road".
        seckillLimitPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());


    }

    /**
     * Builds a picker for year, month, day, hour and minute, ranging from now with no upper bound.
     * It writes the choice into the start field for type 1, or into the end field otherwise, after
     * checking the order against the other field.
     */
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Minute precision, in the same pattern that both checks parse with.
                String timer = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1) {
                    String endText = seckillLimitEditorPosterEndTime.getText().toString();
                    // An empty end field skips the check, so a start can be set first. Only a
                    // start later than the end is rejected, e.g. 10:30 against 10:00 on the same
                    // day; 10:00 against 10:00 passes.
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(timer, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    seckillLimitEditorPosterStartTime.setText(timer);
                } else {
                    // Only an end strictly before the start is rejected, so equal times are
                    // accepted.
                    long startTime = DateUitl.formatMilliseconds(seckillLimitEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(timer, "yyyy-MM-dd HH:mm");
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    seckillLimitEditorPosterEndTime.setText(timer);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();


        // Opens the wheels at the current time, which is also the earliest date the range allows.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void generatePoster() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            Log.e("li", "generatePoster: " + tdataBean.getId());
            // Both this line and the log above dereference tdataBean, so the "TdataBean" extra is
            // required.
            jsonObject.put("mb_id", tdataBean.getId());
            // Only mktype "5" drops the time fields; a null mktype still sends them.
            if (!"5".equals(mktype)) {
                jsonObject.put("stime", seckillLimitEditorPosterStartTime.getText().toString());
                jsonObject.put("etime", seckillLimitEditorPosterEndTime.getText().toString());
            }
            jsonObject.put("phone", seckillLimitPosterPhone.getText().toString());
            jsonObject.put("address", seckillLimitPosterVenueAddress.getText().toString());
            jsonObject.put("venuename", distributionEditorPosterVenueName.getText().toString());
            jsonObject.put("mkid", mkid);
            // The prices come from the views that init filled from the bean's price and mprice.
            jsonObject.put("price", seckillLimitPosterOriginalPrice.getText().toString());
            jsonObject.put("mprice", seckillLimitPosterPrice.getText().toString());

            jsonObject.put("temptype", tempType);
            jsonObject.put("cname", seckillLimitPosterCityName.getText());
            // onViewClicked already required at least one picture for isCustom "2", so get(0) has
            // an entry here.
            if ("2".equals(isCustom)) {
                jsonObject.put("image", localMediaList.get(0).getPath());
                jsonObject.put("content", seckillLimitGiftsNameInputEd.getText().toString());
            }
            jsonObject.put("name", seckillLimitPosterName.getText().toString());


            Log.e("li", "generatePoster: " + jsonObject.toString());
            // pdata is sent as a string because this map holds only String values.
            map.put("pdata", jsonObject.toString());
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
                        // A "199" reply only closes the dialog and shows no message; other non-200
                        // codes show the server's msg.
                        case "199":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            // The reply's tdata goes to the preview as posterUri, together with
                            // the type, a fixed flag of "0" and isCustom.
                            String posterUri = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent posterPreview = new Intent(SeckillLimitCustomPostersActivity.this, PostersPreviewActivity.class);
                            posterPreview.putExtra("type", mktype);
                            posterPreview.putExtra("posterUri", posterUri);
                            posterPreview.putExtra("flag", "0");
                            posterPreview.putExtra("isCustom", isCustom);
                            startActivity(posterPreview);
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
                    // A failed request closes the dialog and shows a fixed error toast instead of
                    // a server message.
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }
}
