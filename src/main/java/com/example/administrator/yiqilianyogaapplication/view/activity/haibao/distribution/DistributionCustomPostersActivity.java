/*
 * Collects the details for a distribution poster, fills part of the form from the server and the
 * launching intent, checks the input, and asks the server to render the poster. initView reads the
 * intent extras, hides rows according to isCustom and tempType, creates the loading dialog and
 * starts the venue-info request. When that request succeeds, init copies venue and
 * distribution-item data into the form. The save menu item validates the fields and calls
 * generatePoster, whose success opens PostersPreviewActivity with the returned poster data. The
 * gift-picture row opens a picker whose result replaces localMediaList, which generatePoster later
 * sends.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

import android.content.Intent;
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

import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 分销定制海报页
 */
public class DistributionCustomPostersActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.cheng_shi)
    TextView chengShi;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.hou_dong_ren_shu_ti)
    TextView houDongRenShuTi;
    @BindView(R.id.hou_dong_ren_shu)
    TextView houDongRenShu;
    @BindView(R.id.zong_jia_zhi)
    TextView zongJiaZhi;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.custom_after_editor_poster_end_time)
    TextView customAfterEditorPosterEndTime;
    @BindView(R.id.custom_after_editor_poster_start_time)
    TextView customAfterEditorPosterStartTime;
    @BindView(R.id.custom_after_editor_poster_venues_slogan)
    EditText customAfterEditorPosterVenuesSlogan;
    @BindView(R.id.custom_after_end_time_layout)
    RelativeLayout customAfterEndTimeLayout;
    @BindView(R.id.custom_after_poster_venues_slogan_layout)
    RelativeLayout customAfterPosterVenuesSloganLayout;
    @BindView(R.id.custom_after_start_time_layout)
    RelativeLayout customAfterStartTimeLayout;
    @BindView(R.id.distribution_editor_poster_name)
    EditText distributionEditorPosterName;
    @BindView(R.id.distribution_editor_poster_venue_name)
    EditText distributionEditorPosterVenueName;
    @BindView(R.id.distribution_gifts_name_input_ed)
    EditText distributionGiftsNameInputEd;
    @BindView(R.id.distribution_gifts_pictures_count)
    TextView distributionGiftsPicturesCount;
    @BindView(R.id.distribution_gifts_pictures_layout)
    RelativeLayout distributionGiftsPicturesLayout;
    @BindView(R.id.distribution_gifts_right)
    ImageView distributionGiftsRight;
    @BindView(R.id.distribution_poster_city_name)
    EditText distributionPosterCityName;
    @BindView(R.id.distribution_poster_day_layout)
    RelativeLayout distributionPosterDayLayout;
    @BindView(R.id.distribution_poster_days_input)
    EditText distributionPosterDaysInput;
    @BindView(R.id.distribution_poster_original_price)
    TextView distributionPosterOriginalPrice;
    @BindView(R.id.distribution_poster_original_price_layout)
    RelativeLayout distributionPosterOriginalPriceLayout;
    @BindView(R.id.distribution_poster_people_count)
    EditText distributionPosterPeopleCount;
    @BindView(R.id.distribution_poster_phone)
    EditText distributionPosterPhone;
    @BindView(R.id.distribution_poster_pictures_layout)
    LinearLayout distributionPosterPicturesLayout;
    @BindView(R.id.distribution_poster_price)
    TextView distributionPosterPrice;
    @BindView(R.id.distribution_poster_price_layout)
    RelativeLayout distributionPosterPriceLayout;
    @BindView(R.id.distribution_poster_total_value_input)
    EditText distributionPosterTotalValueInput;
    @BindView(R.id.distribution_poster_total_value_layout)
    RelativeLayout distributionPosterTotalValueLayout;
    @BindView(R.id.distribution_poster_venue_address)
    EditText distributionPosterVenueAddress;


    /**
     * Venue details parsed from the venue-info response; set only on code "200", and init builds
     * the address field from it.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Distribution item from the "Bean" extra; init reads its aid, card name, price and mprice, so
     * the extra must be present when the venue request succeeds.
     */
    private FenXiaoBean.TdataBean fenXiaoBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_distribution_custom_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Toasts and the MainApplication lookups in this class use _context, so it is set before
        // any request starts.
        _context = this;
        // Shows the toolbar menu as 保存; tapping it runs the validation and the poster request in
        // onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        // These three extras decide which rows are hidden here and which checks and request keys
        // apply later; a missing extra is null and matches none of the branches below.
        tempType = getIntent().getStringExtra("tempType");
        isCustom = getIntent().getStringExtra("isCustom");
        mktype = getIntent().getStringExtra("type");
        // isCustom "1" hides the total value row, gift pictures and gift name; for "2", tempType
        // 201811272 hides only total value and 201811271 hides only gift pictures. Any other
        // combination leaves every row visible. The same pairs pick the checks in onViewClicked
        // and the extra keys in generatePoster, so they must change together.
        if ("1".equals(isCustom)) {
            distributionPosterTotalValueLayout.setVisibility(View.GONE);
            distributionGiftsPicturesLayout.setVisibility(View.GONE);
            distributionGiftsNameInputEd.setVisibility(View.GONE);

        } else if ("2".equals(isCustom)) {
            if ("201811272".equals(tempType)) {
                distributionPosterTotalValueLayout.setVisibility(View.GONE);
            } else if ("201811271".equals(tempType)) {
                distributionGiftsPicturesLayout.setVisibility(View.GONE);
            }

        }


        // Must run before getCGInfo, which calls customDialog.show() at once; reversing them would
        // dereference a null dialog.
        initDialog();
        getCGInfo();

        // tdataBean supplies mb_id in generatePoster; fenXiaoBean is read by init once the venue
        // response arrives.
        tdataBean = getIntent().getParcelableExtra("TdataBean");
        fenXiaoBean = getIntent().getParcelableExtra("Bean");


    }


    /* 模板分类 */
    private String tempType;
    /* 自定义类型："1" 或 "2" */
    private String isCustom;

    /**
     * Request code passed to startActivityForResult for the picker and matched in
     * doActivityResult.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    /* 上传的图片 */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Distribution item id copied from fenXiaoBean in init and sent as "mkid".
     */
    private String mkid;
    private String mktype;//营销类型
    /**
     * Card name from fenXiaoBean; used only to prefill the name field, since the request sends the
     * field's current text.
     */
    private String posterName;
    private String posterOriginalPrice; //原价
    private String posterPrice;  //优惠价

    /**
     * Template bean from the "TdataBean" extra; its id becomes "mb_id".
     */
    private PosterBean.TdataBean tdataBean;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Only the picker's code is handled. The list is cleared first, so the returned selection
        // replaces the previous one instead of adding to it; picking two images shows 已上传2张.
        if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            localMediaList.clear();
            List<LocalMedia> choosePic = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(choosePic);
            distributionGiftsPicturesCount.setText("已上传" + localMediaList.size() + "张");


        }
    }

    /**
     * Each failed check below breaks out of the switch, so nothing is sent and only the toast is
     * shown.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.distribution_gifts_pictures_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:

                //检验数据
                if (StringUtil.isEmpty(distributionPosterCityName.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写城市名称");
                    break;
                }
                if (StringUtil.isEmpty(distributionPosterPeopleCount.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写可参加活动人数");
                    break;
                }
                if (StringUtil.isEmpty(distributionPosterDaysInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写活动时间");
                    break;
                }
                // For isCustom "2", template 201811272 needs at least two gift pictures (0 shows
                // the upload prompt, 1 shows 图片数量不够), and the picker caps the selection at two, so
                // exactly two pass; template 201811271 needs a total value instead.
                if ("2".equals(isCustom)) {
                    if ("201811272".equals(tempType)
                    ) {

                        if (localMediaList.size() <= 0) {
                            ToastUtil.showLong(_context, "请上传赠品配图");
                            break;
                        } else {
                            if (localMediaList.size() == 1) {
                                ToastUtil.showLong(_context, "图片数量不够");
                                break;
                            }
                        }

                    }
                    if ("201811271".equals(tempType)) {
                        if (StringUtil.isEmpty(distributionPosterTotalValueInput.getText().toString())) {
                            ToastUtil.showLong(_context, "请填写总价值");
                            break;
                        }
                    }
                }

                //生成海报
                customDialog.show();
                // The dialog shown just above is dismissed by generatePoster's response or error
                // handler.
                generatePoster();


                break;

            case R.id.distribution_gifts_pictures_layout:
                // The current selection is passed in as "selectImage". maxCount is sent as a
                // string, "2", not as an int.
                Intent intent = new Intent(DistributionCustomPostersActivity.this, MarketingPhotoActivity.class);
                // A separate ArrayList is built because putParcelableArrayListExtra takes an
                // ArrayList while localMediaList is declared as a List.
                ArrayList<LocalMedia> selectImage = new ArrayList<>();
                selectImage.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", selectImage);
                intent.putExtra("maxCount", "2");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
        }
    }

    /**
     * Fetches venue info for the stored venue id and, on success, fills the form through init. The
     * form carries Android "Y", the session token, the action name in MCA and a JSON pdata string;
     * if building the JSON throws, pdata is left out and the request is still sent.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject j = new JSONObject();
        try {
            j.put("ven_id", MainApplication.getven_id(_context));
            map.put("pdata", j.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(DistributionCustomPostersActivity.this))
                .subscribe(s -> {
                    // The reply is read key by key: code selects the branch, msg is the text shown
                    // on other codes, and tdata holds the venue object.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // init runs only here, so the prefilled fields stay empty on any other
                            // code or on a network error.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            init();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        // Code "100" clears the stored token and starts MainActivity with NEW_TASK
                        // and CLEAR_TASK, which removes this activity and the rest of the back
                        // stack.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            Intent intent1 = new Intent(_context, MainActivity.class).
                                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                }, throwable -> {
                    // Network or parsing failures end here; the dialog is closed only if it is
                    // still showing.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    ToastUtil.showLong(_context, "网络请求失败");
                });

    }


    /**
     * Created in initDialog and shared by both requests; it is shown before each request and
     * dismissed in its callbacks.
     */
    private CustomDialog customDialog;

    /**
     * Prefills the form from the logged-in venue name and phone, fenXiaoBean and changGuanBean;
     * the prices land in TextViews that generatePoster reads back as price and mprice.
     */
    private void init() {
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));

        mkid=fenXiaoBean.getAid();
        posterName=fenXiaoBean.getCard_name();
        posterOriginalPrice=fenXiaoBean.getPrice();
        posterPrice=fenXiaoBean.getMprice();
        distributionPosterOriginalPrice.setText(posterOriginalPrice);
        distributionPosterPrice.setText(posterPrice);
        distributionEditorPosterName.setText(posterName);
        // Concatenating with "" turns the stored phone into text for setText.
        distributionPosterPhone.setText("" + MainApplication.getPhone(_context));
        // The four parts are joined without separators, e.g. parts "A", "B", "C", "12 Road" give
        // "ABC12 Road"; the field stays editable and its current text is what gets sent.
        distributionPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() +
                changGuanBean.getTname() + changGuanBean.getAddress());


    }

    /**
     * 生成海报
     */
    private void generatePoster() {
        // Sends the same form fields as getCGInfo with a different MCA, plus the poster details as
        // pdata. Common keys are always added; image or zprice is added only for isCustom "2" with
        // the matching tempType.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject jsonRegist = new JSONObject();
        try {
            jsonRegist.put("mktype", mktype);
            Log.e("li", "generatePoster: "+ tdataBean.getId());
            // Needs the "TdataBean" extra; its id tells the server which template to render.
            jsonRegist.put("mb_id", tdataBean.getId());
            jsonRegist.put("phone", distributionPosterPhone.getText().toString());
            jsonRegist.put("address", distributionPosterVenueAddress.getText().toString());    // 地址
            jsonRegist.put("venuename", distributionEditorPosterVenueName.getText().toString());
            jsonRegist.put("mkid", mkid);
            // Read from the displayed TextViews, which hold the values init copied from
            // fenXiaoBean.
            jsonRegist.put("price", distributionPosterOriginalPrice.getText().toString());
            jsonRegist.put("mprice", distributionPosterPrice.getText().toString());
            jsonRegist.put("temptype",tempType);

            jsonRegist.put("cname", distributionPosterCityName.getText()); // 活动城市
            jsonRegist.put("pnum", distributionPosterPeopleCount.getText()); // 可参加人数
            jsonRegist.put("days", distributionPosterDaysInput.getText()); // 活动天数
            if ("2".equals(isCustom)) {
                if ("201811272".equals(tempType)) {
                    // Each selected LocalMedia contributes its path in selection order; once
                    // validation has passed this is a two-element array.
                    JSONArray images = new JSONArray();
                    if (localMediaList != null && localMediaList.size() > 0) {
                        for (int i = 0; i < localMediaList.size(); i++) {
                            images.put(localMediaList.get(i).getPath());
                        }
                    }
                    jsonRegist.put("image", images); //图片
                } else if ("201811271".equals(tempType)) {
                    jsonRegist.put("zprice", distributionPosterTotalValueInput.getText().toString()); // 总价值
                }
            }
            // name and content are sent for every template, including when the gift name input is
            // hidden, in which case whatever text it holds is sent.
            jsonRegist.put("name", distributionEditorPosterName.getText().toString());//活动名称
            jsonRegist.put("content", distributionGiftsNameInputEd.getText().toString()); // 赠品名称

            Log.e("li", "generatePoster: "+jsonRegist.toString());
            map.put("pdata", jsonRegist.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(DistributionCustomPostersActivity.this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code "200" hands tdata to PostersPreviewActivity as posterUri, with flag "0"
                    // and the same type and isCustom; "199" only closes the dialog without a
                    // message, and any other code, "100" included, shows msg.
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent1 = new Intent(DistributionCustomPostersActivity.this, PostersPreviewActivity.class);
                            intent1.putExtra("type", mktype);
                            intent1.putExtra("posterUri", tdata);
                            intent1.putExtra("flag", "0");
                            intent1.putExtra("isCustom", isCustom);
                            startActivity(intent1);
                            break;
                        case "199":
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
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }

    /**
     * Only builds the dialog; it must run before any request that shows it.
     */
    private void initDialog() {

        customDialog = new CustomDialog(this);
    }


}
