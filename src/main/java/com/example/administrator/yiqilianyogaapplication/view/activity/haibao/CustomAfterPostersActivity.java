/*
 * Builds the poster form for an activity, lets the user adjust it, and asks the server to render
 * the poster. initView reads the intent extras and stores the activity bean. It then calls
 * getCGInfo, whose success branch calls init to fill the form from that bean and the venue; init
 * is also where mkid is set. The save click runs generatePoster, which rebuilds the payload from
 * the current view texts, so any edits are sent. On a 200 reply it opens PostersPreviewActivity
 * with the returned tdata. Both requests share one CustomDialog, shown before each call and
 * dismissed in every reply and error branch.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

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
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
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
 * 自定义海报（标题在上、活动信息在下的模板）活动信息页. It takes the same extras as
 * CustomPostersActivity: flag "0" reads the marketing bean of mktype 1 to 5 from "Bean", any other
 * flag reads the holiday plan. The poster also carries a title, and with isCustom "2" a gift
 * picture and gift text.
 */
public class CustomAfterPostersActivity extends BaseActivity {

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
    @BindView(R.id.custom_after_editor_poster_venue_name)
    EditText customAfterEditorPosterVenueName;
    @BindView(R.id.biaoti)
    TextView biaoti;
    @BindView(R.id.tian_ss)
    TextView tianSs;
    @BindView(R.id.custom_after_editor_poster_title)
    EditText customAfterEditorPosterTitle;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.custom_after_editor_poster_name)
    EditText customAfterEditorPosterName;
    @BindView(R.id.custom_after_editor_poster_original_price)
    TextView customAfterEditorPosterOriginalPrice;
    @BindView(R.id.custom_editor_poster_original_price_layout)
    RelativeLayout customEditorPosterOriginalPriceLayout;
    @BindView(R.id.custom_after_editor_poster_price)
    TextView customAfterEditorPosterPrice;
    @BindView(R.id.custom_after_editor_poster_price_layout)
    RelativeLayout customAfterEditorPosterPriceLayout;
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
    @BindView(R.id.custom_after_editor_poster_phone)
    EditText customAfterEditorPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.custom_after_editor_poster_venue_address)
    EditText customAfterEditorPosterVenueAddress;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.custom_after_editor_poster_venues_slogan)
    EditText customAfterEditorPosterVenuesSlogan;
    @BindView(R.id.custom_after_poster_venues_slogan_layout)
    RelativeLayout customAfterPosterVenuesSloganLayout;
    @BindView(R.id.custom_after_gifts_pictures_layout)
    RelativeLayout customAfterGiftsPicturesLayout;
    @BindView(R.id.custom_after_gifts_name_input_ed)
    EditText customAfterGiftsNameInputEd;
    @BindView(R.id.custom_after_gifts_pictures_count)
    TextView customAfterGiftsPicturesCount;
    @BindView(R.id.after_editor_poster_name_layout)
    RelativeLayout afterEditorPosterNameLayout;

    /**
     * Sent with the picker intent in onViewClicked and matched again in doActivityResult, so both
     * places must use this same value.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;

    private MaiZengBean.TdataBean maiZengBean;
    private SeckillBean.TdataBean miaoShaBean;
    private PinTuanBean.TdataBean pinTuanBean;
    private BargainingBean.TdataBean kanJiaBean;
    private FenXiaoBean.TdataBean fenXiaoBean;
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * The chosen poster template; generatePoster sends its id as "mb_id".
     */
    private PosterBean.TdataBean tdataBean;
    private ChangGuanBean changGuanBean;
    private CustomDialog customDialog;
    /**
     * The gift picture picked in MarketingPhotoActivity; only entry 0 is sent.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private String mktype;
    private String flag;
    private String isCustom;
    private String tempType;
    /**
     * Filled only by init, so it stays null until the venue request has returned 200.
     */
    private String mkid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_custom_after_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before getCGInfo runs, because that request and its callbacks read _context for the
        // token, the venue id and the toasts.
        _context = this;
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        isCustom = getIntent().getStringExtra("isCustom");
        tempType = getIntent().getStringExtra("tempType");
        tdataBean = getIntent().getParcelableExtra("TdataBean");

        // The prices and the slogan belong to the marketing activities only; a holiday plan has
        // none of them.
        if ("0".equals(flag)) {
            switchType(mktype);
        } else {
            customEditorPosterOriginalPriceLayout.setVisibility(View.GONE);
            customAfterEditorPosterPriceLayout.setVisibility(View.GONE);
            customAfterPosterVenuesSloganLayout.setVisibility(View.GONE);
            holidyCustomBean = getIntent().getParcelableExtra("Bean");
        }
        // The template from the first tab ("1") has no gift; the custom tab ("2") needs a picture.
        if ("1".equals(isCustom)) {
            customAfterGiftsPicturesLayout.setVisibility(View.GONE);
            customAfterGiftsNameInputEd.setVisibility(View.GONE);
        }

        // Must be created before getCGInfo, which shows it at once.
        customDialog = new CustomDialog(this);
        getCGInfo();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            // Clearing first makes the picker's result replace the earlier pick rather than add to
            // it; with one picture chosen, the label reads "已上传1张".
            localMediaList.clear();
            List<LocalMedia> photos = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(photos);
            customAfterGiftsPicturesCount.setText("已上传" + localMediaList.size() + "张");
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.custom_after_start_time_layout, R.id.custom_after_end_time_layout, R.id.custom_after_gifts_pictures_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Only the custom tab needs a picture, because only then does generatePoster read
                // entry 0 of localMediaList.
                if ("2".equals(isCustom) && localMediaList.size() <= 0) {
                    ToastUtil.showLong(_context, "请上传赠品配图");
                    return;
                }
                // generatePoster dismisses the dialog in its reply and error handlers.
                customDialog.show();
                generatePoster();
                break;
            case R.id.custom_after_start_time_layout:
                KeyboardUtils.hideSoftInput(this);
                // Argument 1 targets the start-time field; getTime(2) below targets the end-time
                // field.
                getTime(1);
                break;
            case R.id.custom_after_end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.custom_after_gifts_pictures_layout:
                Intent intent = new Intent(this, MarketingPhotoActivity.class);
                // A copy of the current pick is passed as "selectImage" so the picker opens with
                // it selected; "maxCount" is passed as the String "1", not an int.
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", list);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
        }
    }

    /**
     * Reads the "Bean" extra into the field of its marketing type. Distribution ("5") has no
     * start or end time, so its time rows are hidden.
     */
    private void switchType(String mktype) {
        // mktype must be non-null here, because a switch on a null String throws
        // NullPointerException. Any value outside "1" to "5" leaves every bean null.
        switch (mktype) {
            case "1":
                maiZengBean = getIntent().getParcelableExtra("Bean");
                break;
            case "2":
                miaoShaBean = getIntent().getParcelableExtra("Bean");
                break;
            case "3":
                pinTuanBean = getIntent().getParcelableExtra("Bean");
                break;
            case "4":
                kanJiaBean = getIntent().getParcelableExtra("Bean");
                break;
            case "5":
                // Hiding these rows matches generatePoster, which leaves out stime and etime for
                // this type.
                customAfterStartTimeLayout.setVisibility(View.GONE);
                customAfterEndTimeLayout.setVisibility(View.GONE);
                fenXiaoBean = getIntent().getParcelableExtra("Bean");
                break;
        }
    }

    /**
     * Loads the venue for the address line. "100" means the token was refused: it is cleared and
     * the app starts again from MainActivity.
     */
    private void getCGInfo() {
        // Each branch below dismisses the dialog, including the error handler, so it cannot stay
        // on screen.
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_venueInfo");
        JSONObject json = new JSONObject();
        try {
            json.put("ven_id", MainApplication.getven_id(_context));
            params.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, so the views can be touched directly in the callbacks.
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // init reads changGuanBean, so it runs only here, after the venue has
                            // been parsed.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            init();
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
                            // NEW_TASK with CLEAR_TASK drops this screen and the rest of the back
                            // stack, so Back cannot return to the form once the token has been
                            // cleared.
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        // Any other code only closes the dialog. init never runs, so the form
                        // stays empty and mkid stays null.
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
     * Fills the form from the activity and the venue; what the user edits afterwards is sent.
     */
    private void init() {
        customAfterEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        // Concatenating with "" turns whatever getPhone returns into a String for setText.
        customAfterEditorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The province, city, district and street parts are joined with no separator, exactly as
        // the server returns them.
        customAfterEditorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname()
                + changGuanBean.getTname() + changGuanBean.getAddress());
        String name = null;
        String price = null;
        String mprice = null;
        String stime = null;
        String etime = null;
        // Each branch copies id, name, prices and times into the locals. Type "5" sets no times,
        // so both time fields are set to null, which a TextView shows as empty.
        if ("0".equals(flag)) {
            switch (mktype) {
                case "1":
                    mkid = maiZengBean.getId();
                    name = maiZengBean.getName();
                    price = maiZengBean.getPrice();
                    mprice = maiZengBean.getMprice();
                    stime = maiZengBean.getStime();
                    etime = maiZengBean.getEtime();
                    break;
                case "2":
                    mkid = miaoShaBean.getId();
                    name = miaoShaBean.getName();
                    price = miaoShaBean.getPrice();
                    mprice = miaoShaBean.getMprice();
                    stime = miaoShaBean.getStime();
                    etime = miaoShaBean.getEtime();
                    break;
                case "3":
                    mkid = pinTuanBean.getId();
                    name = pinTuanBean.getName();
                    price = pinTuanBean.getPrice();
                    mprice = pinTuanBean.getMprice();
                    stime = pinTuanBean.getStime();
                    etime = pinTuanBean.getEtime();
                    break;
                case "4":
                    // A bargain shows its lowest price as the poster price.
                    mkid = kanJiaBean.getId();
                    name = kanJiaBean.getName();
                    price = kanJiaBean.getPrice();
                    mprice = kanJiaBean.getMinprice();
                    stime = kanJiaBean.getStime();
                    etime = kanJiaBean.getEtime();
                    break;
                case "5":
                    // Distribution uses its aid as mkid, and its card name as the poster name.
                    mkid = fenXiaoBean.getAid();
                    name = fenXiaoBean.getCard_name();
                    price = fenXiaoBean.getPrice();
                    mprice = fenXiaoBean.getMprice();
                    break;
            }
            // The bean's price goes into the original-price view and mprice into the price view.
            // generatePoster reads them back under the same keys, "price" and "mprice".
            customAfterEditorPosterOriginalPrice.setText(price);
            customAfterEditorPosterPrice.setText(mprice);
        } else {
            // A holiday plan supplies only id, name and times, since its price and slogan rows
            // were hidden in initView.
            mkid = holidyCustomBean.getId();
            name = holidyCustomBean.getName();
            stime = holidyCustomBean.getStime();
            etime = holidyCustomBean.getEtime();
        }
        customAfterEditorPosterName.setText(name);
        customAfterEditorPosterStartTime.setText(stime);
        customAfterEditorPosterEndTime.setText(etime);
    }

    /**
     * Sends the poster request with "pdata" built from the current view texts rather than the
     * beans, so anything the user typed replaces the prefilled values. It relies on mkid from init
     * and on tdataBean from the intent.
     */
    private void generatePoster() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_activityPoster");
        JSONObject json = new JSONObject();
        try {
            json.put("mktype", mktype);
            json.put("mb_id", tdataBean.getId());
            json.put("temptype", tempType);
            json.put("mkid", mkid);
            json.put("title", customAfterEditorPosterTitle.getText().toString());
            json.put("name", customAfterEditorPosterName.getText().toString());
            // Times are left out only when both flag is "0" and mktype is "5". For example, flag
            // "0" with mktype "5" makes both tests false and skips them, while flag "1" with
            // mktype "5" makes the second test true and sends them.
            if (!"5".equals(mktype) || !"0".equals(flag)) {
                json.put("stime", customAfterEditorPosterStartTime.getText().toString());
                json.put("etime", customAfterEditorPosterEndTime.getText().toString());
            }
            json.put("phone", customAfterEditorPosterPhone.getText().toString());
            json.put("address", customAfterEditorPosterVenueAddress.getText().toString());
            json.put("venuename", customAfterEditorPosterVenueName.getText().toString());
            // Prices and slogan go only with a marketing activity, matching the rows initView
            // hides for a holiday plan.
            if ("0".equals(flag)) {
                json.put("price", customAfterEditorPosterOriginalPrice.getText().toString());
                json.put("mprice", customAfterEditorPosterPrice.getText().toString());
                json.put("slogan", customAfterEditorPosterVenuesSlogan.getText().toString());
            }
            if ("2".equals(isCustom)) {
                // Sends the local path of the first picked picture. The save click has already
                // refused an empty list when isCustom is "2".
                json.put("image", localMediaList.get(0).getPath());
                json.put("content", customAfterGiftsNameInputEd.getText().toString());
            }
            params.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Dismissed before branching, so every code, including "199", closes the
                    // dialog.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    switch (code) {
                        case "200":
                            // The returned tdata is handed on as "posterUri", together with type,
                            // flag and isCustom, so the preview screen gets the same context as
                            // this form.
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            intent.putExtra("isCustom", isCustom);
                            startActivity(intent);
                            break;
                        // "199" ends quietly, with no toast.
                        case "199":
                            break;
                        default:
                            // Any other code shows the server's msg as it is.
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
     * type 1 sets the start time; any other value sets the end time, which may not be earlier
     * than the start shown.
     */
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision, the same pattern that DateUitl.formatMilliseconds parses
                // below, so the picked time and the field texts compare in the same unit.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (type == 1) {
                    String endText = customAfterEditorPosterEndTime.getText().toString();
                    // The start is checked only when an end is already shown. Picking 10:30 while
                    // the end reads 09:00 on the same day is refused, and the start field keeps
                    // its old text.
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    customAfterEditorPosterStartTime.setText(time);
                } else {
                    // The end is compared with whatever start text is shown. Only a strictly
                    // earlier end is refused, so an end equal to the start is accepted.
                    long startTime = DateUitl.formatMilliseconds(customAfterEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    customAfterEditorPosterEndTime.setText(time);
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
        // The picker always opens at the current time, not at the value already shown in the
        // field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
