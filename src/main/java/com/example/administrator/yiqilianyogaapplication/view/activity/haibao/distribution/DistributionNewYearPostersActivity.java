/*
 * Lets the user complete a distribution-style new-year poster and asks the server to render it.
 * initView reads the launch extras and starts a venue-info request. When that succeeds, init fills
 * the form from the venue record, the venue name and phone stored by MainApplication, and the
 * FenXiaoBean extra. The save menu checks three inputs, then generatePoster sends the form plus
 * the extras and, on success, opens PostersPreviewActivity with the returned tdata. Both requests
 * use one CustomDialog as a busy indicator, and every branch of their callbacks dismisses it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class DistributionNewYearPostersActivity extends BaseActivity {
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
    @BindView(R.id.distribution_editor_poster_name)
    EditText distributionEditorPosterName;
    @BindView(R.id.cheng_shi)
    TextView chengShi;
    @BindView(R.id.distribution_poster_city_name)
    EditText distributionPosterCityName;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.distribution_poster_phone)
    EditText distributionPosterPhone;
    @BindView(R.id.distribution_poster_original_price)
    TextView distributionPosterOriginalPrice;
    @BindView(R.id.distribution_poster_original_price_layout)
    RelativeLayout distributionPosterOriginalPriceLayout;
    @BindView(R.id.distribution_poster_price)
    TextView distributionPosterPrice;
    @BindView(R.id.distribution_poster_price_layout)
    RelativeLayout distributionPosterPriceLayout;
    @BindView(R.id.custom_after_editor_poster_start_time)
    TextView customAfterEditorPosterStartTime;
    @BindView(R.id.custom_after_start_time_layout)
    RelativeLayout customAfterStartTimeLayout;
    @BindView(R.id.custom_after_editor_poster_end_time)
    TextView customAfterEditorPosterEndTime;
    @BindView(R.id.custom_after_end_time_layout)
    RelativeLayout customAfterEndTimeLayout;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.distribution_poster_venue_address)
    EditText distributionPosterVenueAddress;
    @BindView(R.id.distribution_new_year_course)
    EditText distributionNewYearCourse;
    @BindView(R.id.distribution_new_year_welfare)
    EditText distributionNewYearWelfare;
    /**
     * tempType, isCustom and mktype come straight from intent extras and are passed on unchanged.
     * tempType becomes pdata "temptype", mktype is used both in pdata and as the preview's "type",
     * and isCustom goes only to the preview.
     */
    private String tempType;
    private String isCustom;
    private String mktype;
    /**
     * One dialog serves both requests. getCGInfo shows it itself, while for generatePoster it is
     * shown by the click handler.
     */
    private CustomDialog customDialog;
    private ChangGuanBean changGuanBean;
    /**
     * tdataBean supplies the template id sent as mb_id. fenXiaoBean supplies the values that init
     * copies into mkid, the name and the two prices.
     */
    private PosterBean.TdataBean tdataBean;
    private FenXiaoBean.TdataBean fenXiaoBean;
    /**
     * These are set only by init, after the venue request succeeds. Of the four, only mkid is read
     * again later (by generatePoster); the others only feed setText.
     */
    private String mkid;
    private String posterName;
    private String posterOriginalPrice;
    private String posterPrice;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_distribution_new_year_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be assigned before getCGInfo, which reads the token and venue id through
        // it.
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        tempType = getIntent().getStringExtra("tempType");
        isCustom = getIntent().getStringExtra("isCustom");
        mktype = getIntent().getStringExtra("type");
        // The dialog has to exist before getCGInfo, because that method shows it straight away.
        customDialog = new CustomDialog(DistributionNewYearPostersActivity.this);
        // The request starts before the two extras below are read. init, which reads fenXiaoBean,
        // runs only in the response callback, which RxLife.asOnMain delivers on the main thread
        // after initView has returned.
        getCGInfo();
        tdataBean = (PosterBean.TdataBean) getIntent().getParcelableExtra("TdataBean");
        fenXiaoBean = (FenXiaoBean.TdataBean) getIntent().getParcelableExtra("Bean");

    }

    /**
     * Back finishes this screen. The menu item validates the form and starts poster generation.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Each check trims the text first, so a field of only spaces counts as empty. Only
                // city, course and welfare are checked; venue name, phone and address are sent as
                // typed. The first failing check shows its toast and returns before the dialog
                // appears.
                if (StringUtil.isEmpty(distributionPosterCityName.getText().toString().trim())) {
                    ToastUtil.showLong(_context, "请输入城市名称");
                    return;
                }
                if (StringUtil.isEmpty(distributionNewYearCourse.getText().toString().trim())) {
                    ToastUtil.showLong(_context, "请输入课程服务内容");
                    return;
                }
                if (StringUtil.isEmpty(distributionNewYearWelfare.getText().toString().trim())) {
                    ToastUtil.showLong(_context, "请输入新年福利内容");
                    return;
                }
                // The dialog is shown before the request is sent and is dismissed by
                // generatePoster's callbacks.
                customDialog.show();
                generatePoster();
                break;
        }
    }

    /**
     * Posts "venue_venueInfo" with the token and a pdata JSON string holding ven_id, then reads
     * code and tdata from the reply by key.
     */
    private void getCGInfo() {
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_venueInfo");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("ven_id", MainApplication.getven_id(_context));
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))// 不用RxJava时，也需要加上这个，这是确定生命周期的关键代码
                .subscribe(
                        rxHttpResult -> {
                            String code = GsonUtil.getJsonFromKey(rxHttpResult, "code");
                            String msg = GsonUtil.getJsonFromKey(rxHttpResult, "msg");
                            String tdata = GsonUtil.getJsonFromKey(rxHttpResult, "tdata");
                            // "200" fills the form. "100" means the token was rejected: the token
                            // is cleared and MainActivity is started with the back stack cleared.
                            // Any other code only closes the dialog.
                            switch (code) {
                                case "200":
                                    changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                                    init();
                                    if (customDialog.isShowing()) {
                                        customDialog.dismiss();
                                    }
                                    break;
                                case "100":
                                    toast("登录失败,请重新登录");
                                    MainApplication.cleanTOKEN(_context);
                                    if (customDialog.isShowing()) {
                                        customDialog.dismiss();
                                    }
                                    // NEW_TASK with CLEAR_TASK makes MainActivity the root of a
                                    // new task, removing this screen and everything beneath it.
                                    startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    break;
                                default:
                                    if (customDialog.isShowing()) {
                                        customDialog.dismiss();
                                    }
                                    break;
                            }

                        },
                        throwable -> {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                        }
                );

    }

    /**
     * The venue name and phone come from MainApplication, while the name and prices come from the
     * FenXiaoBean extra. The address joins province, city, town and street fields with no
     * separator, so "A", "B", "C" and "D" display as "ABCD".
     */
    private void init() {
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = fenXiaoBean.getAid();
        posterName = fenXiaoBean.getCard_name();
        posterOriginalPrice = fenXiaoBean.getPrice();
        posterPrice = fenXiaoBean.getMprice();
        // The prices are shown in TextViews, not EditTexts. generatePoster reads them back from
        // these views, so they reach the server as init set them.
        distributionPosterOriginalPrice.setText(posterOriginalPrice);
        distributionPosterPrice.setText(posterPrice);
        distributionEditorPosterName.setText(posterName);
        // Appending "" converts whatever getPhone returns into the string that setText receives.
        distributionPosterPhone.setText(MainApplication.getPhone(_context) + "");
        distributionPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    /**
     * Builds pdata from the current form, the ids kept by init and the extras, and posts it as
     * "activity_activityPoster". On success it opens the preview with the reply's tdata as
     * "posterUri".
     */
    private void generatePoster() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_activityPoster");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mktype", mktype);
            // mb_id comes from the template bean passed in as the TdataBean extra.
            pdata.put("mb_id", tdataBean.getId());
            pdata.put("phone", distributionPosterPhone.getText().toString());
            pdata.put("address", distributionPosterVenueAddress.getText().toString());
            pdata.put("venuename", distributionEditorPosterVenueName.getText().toString());
            // mkid is the aid that init copied from fenXiaoBean.
            pdata.put("mkid", mkid);
            pdata.put("price", distributionPosterOriginalPrice.getText().toString());
            pdata.put("mprice", distributionPosterPrice.getText().toString());
            pdata.put("temptype", tempType);
            pdata.put("cname", distributionPosterCityName.getText());
            pdata.put("name", distributionEditorPosterName.getText().toString());
            pdata.put("ccontent", distributionNewYearCourse.getText().toString());
            pdata.put("ncontent", distributionNewYearWelfare.getText().toString());
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))// 不用RxJava时，也需要加上这个，这是确定生命周期的关键代码
                .subscribe(
                        Response -> {
                            String code = GsonUtil.getJsonFromKey(Response, "code");
                            String msg = GsonUtil.getJsonFromKey(Response, "msg");
                            // "200" opens the preview with flag "0". "199" closes the dialog
                            // without a message. Any other code closes it and shows the server's
                            // msg.
                            switch (code) {
                                case "200":
                                    if (customDialog.isShowing()) {
                                        customDialog.dismiss();
                                    }
                                    // tdata is read only in the success branch, and its value is
                                    // forwarded as the preview's posterUri.
                                    String tdata = GsonUtil.getJsonFromKey(Response, "tdata");
                                    Intent intent = new Intent(DistributionNewYearPostersActivity.this, PostersPreviewActivity.class);
                                    intent.putExtra("type", mktype);
                                    intent.putExtra("posterUri", tdata);
                                    intent.putExtra("flag", "0");
                                    intent.putExtra("isCustom", isCustom);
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

                        },
                        throwable -> {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                        }
                );
    }

    /**
     * This screen launches other activities only with startActivity, so there is no result to
     * handle here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
