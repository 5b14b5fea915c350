/*
 * Lets the user edit the text of a seckill or bargain poster and asks the server to render it.
 * initView reads the intent extras, then getCGInfo fetches the venue; only a "200" reply runs
 * init, which fills the form and sets mkid, so mkid stays null until that reply arrives. The time
 * rows open a picker that keeps the start no later than the end. The gift row opens a one-picture
 * chooser whose result comes back through doActivityResult. The menu button sends every field
 * through generatePoster, which opens PostersPreviewActivity with the returned poster on success,
 * and a shared CustomDialog is shown during each request and dismissed in its callbacks.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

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
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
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
 * 秒杀/砍价定制海报活动信息页 (templates 201812141-3, 201904173/4, 201904245). The "Bean" extra is
 * the seckill activity for mktype "2" or the bargain for mktype "4"; the form is prefilled from it
 * and the venue info and posted to activity_activityPoster. With isCustom "2" a gift picture is
 * required and sent with its text.
 */
public class SeckillCustomPostersActivity extends BaseActivity {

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
    @BindView(R.id.seckill_custom_poster_name)
    EditText seckillCustomPosterName;
    @BindView(R.id.seckill_custom_poster_original_price)
    TextView seckillCustomPosterOriginalPrice;
    @BindView(R.id.seckill_custom_poster_price)
    TextView seckillCustomPosterPrice;
    @BindView(R.id.seckill_custom_editor_poster_start_time)
    TextView seckillCustomEditorPosterStartTime;
    @BindView(R.id.seckill_custom_start_time_layout)
    RelativeLayout seckillCustomStartTimeLayout;
    @BindView(R.id.seckill_custom_editor_poster_end_time)
    TextView seckillCustomEditorPosterEndTime;
    @BindView(R.id.seckill_custom_end_time_layout)
    RelativeLayout seckillCustomEndTimeLayout;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.seckill_custom_poster_phone)
    EditText seckillCustomPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.seckill_custom_poster_venue_address)
    EditText seckillCustomPosterVenueAddress;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.custom_after_editor_poster_venues_slogan)
    EditText customAfterEditorPosterVenuesSlogan;
    @BindView(R.id.distribution_gifts_pictures_count)
    TextView distributionGiftsPicturesCount;
    @BindView(R.id.distribution_gifts_pictures_layout)
    RelativeLayout distributionGiftsPicturesLayout;
    @BindView(R.id.seckill_custom_gifts_name_input_ed)
    EditText seckillCustomGiftsNameInputEd;

    /**
     * Identifies results from MarketingPhotoActivity in doActivityResult.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2186;
    /**
     * The chosen gift pictures; each chooser result replaces the whole list, and generatePoster
     * sends only the first entry.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Only one of these two is read from the "Bean" extra, chosen by mktype; the other stays null.
     */
    private SeckillBean.TdataBean miaoShaBean;
    private BargainingBean.TdataBean kanJiaBean;
    /**
     * The chosen template; only its id is used, sent as mb_id.
     */
    private PosterBean.TdataBean tdataBean;
    private ChangGuanBean changGuanBean;
    /**
     * One dialog shared by the venue request and the save request.
     */
    private CustomDialog customDialog;
    /**
     * From the "type" extra. "4" selects the bargain bean and every other value, null included,
     * the seckill bean; the value is also sent to the server and passed on to the preview.
     */
    private String mktype;
    private String tempType;
    /**
     * "1" hides the gift picture row and text. "2" makes a picture required on save and adds image
     * and content to the request; other values keep the row shown but optional.
     */
    private String isCustom;
    /**
     * Id of the selected activity, set in init from whichever bean mktype chose.
     */
    private String mkid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_custom_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        tempType = getIntent().getStringExtra("tempType");
        isCustom = getIntent().getStringExtra("isCustom");
        mktype = getIntent().getStringExtra("type");
        tdataBean = getIntent().getParcelableExtra("TdataBean");
        // init reads the chosen bean without a null check, so the extra must be present for the
        // given type.
        if ("4".equals(mktype)) {
            kanJiaBean = getIntent().getParcelableExtra("Bean");
        } else {
            miaoShaBean = getIntent().getParcelableExtra("Bean");
        }
        if ("1".equals(isCustom)) {
            distributionGiftsPicturesLayout.setVisibility(View.GONE);
            seckillCustomGiftsNameInputEd.setVisibility(View.GONE);
        }
        // The dialog must exist before getCGInfo, which shows it at once.
        customDialog = new CustomDialog(this);
        getCGInfo();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            // The returned list replaces the earlier selection rather than adding to it, so after
            // choosing one picture the count reads 已上传1张.
            localMediaList.clear();
            List<LocalMedia> mediaList = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(mediaList);
            distributionGiftsPicturesCount.setText("已上传" + localMediaList.size() + "张");
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.seckill_custom_start_time_layout, R.id.seckill_custom_end_time_layout, R.id.distribution_gifts_pictures_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Without this check, generatePoster would read index 0 of an empty list when a
                // picture is required.
                if ("2".equals(isCustom) && localMediaList.size() <= 0) {
                    ToastUtil.showLong(_context, "请上传赠品配图");
                    return;
                }
                // Shown here and dismissed in both callbacks of generatePoster, so a failed
                // request also closes it.
                customDialog.show();
                generatePoster();
                break;
            case R.id.seckill_custom_start_time_layout:
                KeyboardUtils.hideSoftInput(this);
                // 1 edits the start time; getTime treats 2, like any value other than 1, as the
                // end time.
                getTime(1);
                break;
            case R.id.seckill_custom_end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.distribution_gifts_pictures_layout:
                Intent intent = new Intent(this, MarketingPhotoActivity.class);
                // Copied into an ArrayList because putParcelableArrayListExtra takes that type,
                // not a List. The chooser receives the current selection and a limit of one.
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", list);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
        }
    }

    /**
     * Form post with MCA venue_venueInfo and the venue id in the pdata JSON; the reply's code
     * decides the branch.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", MainApplication.getven_id(_context));
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and disposes the request along
        // with the activity, so the callbacks can touch views.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        // On code 100 the stored token is cleared and MainActivity starts in a
                        // fresh task that replaces this one.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "200":
                            // Only this branch fills the form and sets mkid.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            init();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        // Other codes, like network errors below, only close the dialog, leaving
                        // the form empty and mkid null.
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
     * A bargain shows its lowest price as the poster price, a seckill its seckill price.
     */
    private void init() {
        // The venue name comes from the stored session value, while the address comes from the
        // fetched venue.
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        if ("4".equals(mktype)) {
            mkid = kanJiaBean.getId();
            seckillCustomPosterName.setText(kanJiaBean.getName());
            seckillCustomPosterOriginalPrice.setText(kanJiaBean.getPrice());
            seckillCustomPosterPrice.setText(kanJiaBean.getMinprice());
            seckillCustomEditorPosterStartTime.setText(kanJiaBean.getStime());
            seckillCustomEditorPosterEndTime.setText(kanJiaBean.getEtime());
        } else {
            mkid = miaoShaBean.getId();
            seckillCustomPosterName.setText(miaoShaBean.getName());
            seckillCustomPosterOriginalPrice.setText(miaoShaBean.getPrice());
            seckillCustomPosterPrice.setText(miaoShaBean.getMprice());
            seckillCustomEditorPosterStartTime.setText(miaoShaBean.getStime());
            seckillCustomEditorPosterEndTime.setText(miaoShaBean.getEtime());
        }
        // Appending "" turns the stored value into text for setText.
        seckillCustomPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The four parts are joined with no separator between them.
        seckillCustomPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    /**
     * type 1 sets the start time; any other value sets the end time, which may not be earlier
     * than the start shown.
     */
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker hides seconds (the last setType flag is false), so minute precision
                // matches both this pattern and the parse pattern below.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1) {
                    String endText = seckillCustomEditorPosterEndTime.getText().toString();
                    // The start is checked only once an end is shown, and an equal time passes
                    // because the test is strict: with the end at 10:00 on the same day, 10:30 is
                    // refused and 10:00 accepted.
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    seckillCustomEditorPosterStartTime.setText(time);
                } else {
                    // The start is parsed without an empty check; init has already filled it from
                    // the bean.
                    long startTime = DateUitl.formatMilliseconds(seckillCustomEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    // Strict, so an end equal to the start is accepted.
                    if (DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    seckillCustomEditorPosterEndTime.setText(time);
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
        // Opens at the current time, which setRangDate above also makes the earliest selectable
        // value.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Sends the form as currently shown, so edits to the prefilled fields reach the server. price
     * carries the original price and mprice the poster price (the lowest price for a bargain).
     */
    private void generatePoster() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            jsonObject.put("mb_id", tdataBean.getId());
            jsonObject.put("temptype", tempType);
            jsonObject.put("mkid", mkid);
            jsonObject.put("name", seckillCustomPosterName.getText().toString());
            jsonObject.put("stime", seckillCustomEditorPosterStartTime.getText().toString());
            jsonObject.put("etime", seckillCustomEditorPosterEndTime.getText().toString());
            jsonObject.put("phone", seckillCustomPosterPhone.getText().toString());
            jsonObject.put("address", seckillCustomPosterVenueAddress.getText().toString());
            jsonObject.put("venuename", distributionEditorPosterVenueName.getText().toString());
            jsonObject.put("price", seckillCustomPosterOriginalPrice.getText().toString());
            jsonObject.put("mprice", seckillCustomPosterPrice.getText().toString());
            jsonObject.put("slogan", customAfterEditorPosterVenuesSlogan.getText().toString());
            // onViewClicked has already refused this case when the list is empty, so index 0
            // exists.
            if ("2".equals(isCustom)) {
                jsonObject.put("image", localMediaList.get(0).getPath());
                jsonObject.put("content", seckillCustomGiftsNameInputEd.getText().toString());
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            // If building the JSON fails, the request goes out without pdata.
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Closed before branching, so every reply code leaves the dialog dismissed.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    switch (code) {
                        case "200":
                            // The reply's tdata is handed to the preview as posterUri, together
                            // with flag "0" and the same type and isCustom.
                            String posterUri = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent posterPreview = new Intent(this, PostersPreviewActivity.class);
                            posterPreview.putExtra("type", mktype);
                            posterPreview.putExtra("posterUri", posterUri);
                            posterPreview.putExtra("flag", "0");
                            posterPreview.putExtra("isCustom", isCustom);
                            startActivity(posterPreview);
                            break;
                        // 199 returns with no toast and no navigation.
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    // A network error only closes the dialog; no message is shown.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }
}
