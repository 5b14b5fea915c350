/*
 * Shows an editable form for a holiday poster, then asks the server to render the poster and opens
 * a preview of the result. initView reads the intent extras and sets the image limit and hint for
 * the chosen template. It then calls getCGInfo, whose success path calls init to fill the form
 * from the passed-in holiday bean and the fetched venue bean. Gift images come back from
 * MarketingPhotoActivity through doActivityResult into localMediaList, and dates come from
 * getTime. Save checks the fields for the template, then generatePoster posts them and opens
 * PostersPreviewActivity with the returned data. Both requests share the one customDialog.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * The views below are injected from the layout that getLayoutResId returns. The EditText and
 * TextView values are what generatePoster later reads back and sends.
 */
public class FestivalOpenYearPostersActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.festival_title_layout)
    RelativeLayout festivalTitleLayout;
    @BindView(R.id.custom_after_editor_poster_end_time)
    TextView customAfterEditorPosterEndTime;
    @BindView(R.id.custom_after_end_time_layout)
    RelativeLayout customAfterEndTimeLayout;
    @BindView(R.id.custom_after_editor_poster_start_time)
    TextView customAfterEditorPosterStartTime;
    @BindView(R.id.custom_after_start_time_layout)
    RelativeLayout customAfterStartTimeLayout;
    @BindView(R.id.hou_dong_ren_shu)
    TextView houDongRenShu;
    /**
     * Whatever its name, this field is checked as the theme name for template 201902142 and is
     * sent as "title".
     */
    @BindView(R.id.distribution_poster_people_count)
    EditText distributionPosterPeopleCount;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.distribution_editor_poster_venue_name)
    EditText distributionEditorPosterVenueName;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.distribution_editor_poster_name)
    EditText distributionEditorPosterName;
    /**
     * The gift name is sent as "content" and no template checks that it is filled in.
     */
    @BindView(R.id.distribution_gifts_name_input_ed)
    EditText distributionGiftsNameInputEd;
    @BindView(R.id.distribution_poster_price)
    TextView distributionPosterPrice;
    @BindView(R.id.distribution_poster_price_layout)
    RelativeLayout distributionPosterPriceLayout;
    @BindView(R.id.distribution_poster_original_price)
    TextView distributionPosterOriginalPrice;
    @BindView(R.id.distribution_poster_original_price_layout)
    RelativeLayout distributionPosterOriginalPriceLayout;
    @BindView(R.id.image_node)
    TextView imageNode;
    @BindView(R.id.distribution_gifts_pictures_count)
    TextView distributionGiftsPicturesCount;
    @BindView(R.id.distribution_gifts_right)
    ImageView distributionGiftsRight;
    @BindView(R.id.distribution_gifts_pictures_layout)
    RelativeLayout distributionGiftsPicturesLayout;
    @BindView(R.id.distribution_poster_pictures_layout)
    LinearLayout distributionPosterPicturesLayout;
    @BindView(R.id.cheng_shi)
    TextView chengShi;
    @BindView(R.id.distribution_poster_city_name)
    EditText distributionPosterCityName;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.distribution_poster_phone)
    EditText distributionPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.distribution_poster_venue_address)
    EditText distributionPosterVenueAddress;
    @BindView(R.id.custom_after_poster_venues_slogan_layout)
    RelativeLayout customAfterPosterVenuesSloganLayout;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.custom_after_editor_poster_venues_slogan)
    EditText customAfterEditorPosterVenuesSlogan;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * The venue details from getCGInfo; init reads the phone and the address parts from it.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Comes from the "Bean" extra; init copies its id, name, both prices and both times into the
     * form.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    private CustomDialog customDialog;
    /**
     * flag and isCustom are not read here, only forwarded to the preview screen.
     */
    private String flag;
    private String tempType;
    /**
     * The most images the picker may return, as a string; it is set only for the three known
     * template codes, so any other tempType leaves it null.
     */
    private String maxCount;
    private String isCustom;
    /**
     * Read from the "type" extra, sent to the server as "mktype" and forwarded to the preview as
     * "type".
     */
    private String mktype;
    /**
     * Only its id is used, sent as "mb_id".
     */
    private PosterBean.TdataBean tdataBean;
    /**
     * Copied from holidyCustomBean in init, so it stays null until the venue request has
     * succeeded.
     */
    private String mkid;
    /**
     * The selected gift images; each picker result replaces the whole list, and generatePoster
     * sends their paths.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Used to start the image picker, and matched in doActivityResult to recognise its result.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every toast and MainApplication lookup in this class uses _context, so it is set before
        // any request can start.
        _context=this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        flag = getIntent().getStringExtra("flag");
        tempType = getIntent().getStringExtra("tempType");
        // Each template code fixes the image limit and the hint text. Only 201902142 shows the
        // festival title row; the other two hide it.
        if("201902142".equals(tempType)){
            maxCount="1";
            festivalTitleLayout.setVisibility(View.VISIBLE);
            imageNode.setText("*此图展示在生成的海报中，可将海报保存到本地，通过分享海报的方式推广活动。(传一张赠品图)");

        }else if("201902144".equals(tempType)){
            maxCount="3";
            imageNode.setText("*此图展示在生成的海报中，可将海报保存到本地，通过分享海报的方式推广活动。(传三张赠品图)");

            festivalTitleLayout.setVisibility(View.GONE);
        }else if("201902143".equals(tempType)){
            maxCount="1";
            festivalTitleLayout.setVisibility(View.GONE);
            imageNode.setText("*此图展示在生成的海报中，可将海报保存到本地，通过分享海报的方式推广活动。(传一张赠品图)");

        }
        // These extras are stored now, but none is read until the venue request succeeds or Save
        // is pressed.
        mktype = getIntent().getStringExtra("type");
        isCustom = getIntent().getStringExtra("isCustom");
        tdataBean = getIntent().getParcelableExtra("TdataBean");
        holidyCustomBean = getIntent().getParcelableExtra("Bean");

        customDialog = new CustomDialog(this);
        //获取场馆信息
        getCGInfo();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_festival_open_year_posters;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent values) {
        // Only the picker's result is handled. The list is cleared before it is refilled, so a new
        // choice replaces the old one rather than adding to it; for example, picking 3 images sets
        // the label to "已上传3张".
        if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            localMediaList.clear();
            ArrayList<LocalMedia> choosePic = values.getParcelableArrayListExtra("choosePic");

            localMediaList.addAll(choosePic);
            distributionGiftsPicturesCount.setText("已上传" + localMediaList.size()+"张");
        }


    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.custom_after_editor_poster_end_time,R.id.custom_after_start_time_layout,
            R.id.distribution_gifts_pictures_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.distribution_gifts_pictures_layout:
                Intent intent = new Intent(this, MarketingPhotoActivity.class);
                // A copy of the current selection goes to the picker so it can show it
                // pre-selected, with maxCount as the limit.
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", list);
                intent.putExtra("maxCount", maxCount);
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.custom_after_start_time_layout:
                // The keyboard is hidden first so it does not cover the date wheel; argument 1
                // edits the start time and 2 the end time.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.custom_after_editor_poster_end_time:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.toolbar_general_menu:
                // Each known template needs a city and at least one image. Template 201902142 also
                // needs the theme field, and 201902144 needs three images, so two picks give
                // "赠品图片数量不够". Any other tempType skips all checks.
                if("201902142".equals(tempType)){
                    if(StringUtil.isEmpty(distributionPosterCityName.getText().toString())){
                        ToastUtil.showLong(_context,"请输入城市名称");
                        return;
                    }
                    if(StringUtil.isEmpty(distributionPosterPeopleCount.getText().toString())){
                        ToastUtil.showLong(_context,"请输入主题名称");
                        return;
                    }
                    if(localMediaList.size()<=0){
                        ToastUtil.showLong(_context,"请选择赠品图片");
                        return;
                    }
                }else if("201902144".equals(tempType)){
                    if(StringUtil.isEmpty(distributionPosterCityName.getText().toString())){
                        ToastUtil.showLong(_context,"请输入城市名称");
                        return;
                    }
                    if(localMediaList.size()<=0){
                        ToastUtil.showLong(_context,"请选择赠品图片");
                        return;
                    }
                    if(localMediaList.size()<3){
                        ToastUtil.showLong(_context,"赠品图片数量不够");
                        return;
                    }
                }else if("201902143".equals(tempType)){
                    if(StringUtil.isEmpty(distributionPosterCityName.getText().toString())){
                        ToastUtil.showLong(_context,"请输入城市名称");
                        return;
                    }
                    if(localMediaList.size()<=0){
                        ToastUtil.showLong(_context,"请选择赠品图片");
                        return;
                    }
                }
                // The dialog shown here is dismissed in every result and error branch of
                // generatePoster's request.
                customDialog.show();
                generatePoster();
                break;
        }
    }

    /**
     * Asks for the current venue's details (MCA "venue_venueInfo", pdata holding ven_id). The
     * pdata JSONObject goes into the map as an object, unlike generatePoster, which sends a
     * string.
     */
    private void getCGInfo(){

        customDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_venueInfo");
        JSONObject json = new JSONObject();
        // If the put fails, pdata is left out of the form, but the request is still sent.
        try {
            json.put("ven_id", MainApplication.getven_id(_context));
            params.put("pdata", json);
        } catch (JSONException e) {

        }
        // RxLife delivers the response on the main thread and ends the subscription along with
        // this activity.
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(success -> {
            String code = GsonUtil.getJsonFromKey(success, "code");//状态码
            String error = GsonUtil.getJsonFromKey(success, "msg");
            String data = GsonUtil.getJsonFromKey(success, "tdata");
            // Code "200" parses tdata into ChangGuanBean and fills the form. Code "100" clears the
            // stored token and returns to MainActivity. Any other code shows the server's msg.
            switch (code) {
                case "200":
                    changGuanBean = GsonUtil.getBeanFromJson(data, ChangGuanBean.class);
                    init();
                    if(customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                    break;
                case "100":
                    ToastUtil.showLong(_context, "登录失败，请重新登录");
                    MainApplication.cleanTOKEN(_context);
                    if(customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                    // These two flags start MainActivity in a fresh task and clear the old one, so
                    // the back button cannot return to this form.
                    startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    break;
                default:
                    if(customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                    ToastUtil.showLong(_context, error);
                    break;
            }
        }, throwable -> {
            if(customDialog.isShowing()){
                customDialog.dismiss();
            }
            ToastUtil.showLong(_context, "请求失败");
        });
    }

    /**
     * The venue name comes from MainApplication, not from changGuanBean. The address parts are
     * joined with no separator, so pname "P", cname "C", tname "T" and address "No.1" give
     * "PCTNo.1".
     */
    private void init() {
        distributionEditorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = holidyCustomBean.getId();
        distributionEditorPosterName.setText(holidyCustomBean.getName());
        distributionPosterOriginalPrice.setText(holidyCustomBean.getPrice());
        distributionPosterPrice.setText(holidyCustomBean.getMprice());
        customAfterEditorPosterStartTime.setText(holidyCustomBean.getStime());
        customAfterEditorPosterEndTime.setText(holidyCustomBean.getEtime());
        distributionPosterPhone.setText(changGuanBean.getMoblie());//联系电话
        distributionPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());//场馆地址
    }

    /**
     * 生成海报
     */
    private void generatePoster() {
        // This map holds only strings, so pdata is serialised with toString before it is added.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_activityPoster");
        JSONObject json = new JSONObject();
        try {
            json.put("mktype", mktype);
            Log.e("li", "generatePoster: "+tdataBean.getId());
            json.put("mb_id", tdataBean.getId());
            json.put("stime", customAfterEditorPosterStartTime.getText().toString());
            json.put("etime", customAfterEditorPosterEndTime.getText().toString());
            json.put("phone", distributionPosterPhone.getText().toString());
            json.put("address", distributionPosterVenueAddress.getText().toString());
            json.put("venuename", distributionEditorPosterVenueName.getText().toString());
            json.put("mkid", mkid);
            json.put("price", distributionPosterOriginalPrice.getText().toString());
            json.put("mprice", distributionPosterPrice.getText().toString());
            json.put("temptype", tempType);

            json.put("cname", distributionPosterCityName.getText().toString());//市信息
            json.put("title", distributionPosterPeopleCount.getText().toString());//主题名称
            // Templates 201902142 and 201902143 send only the first image path as a string; the
            // Save checks ensure at least one exists. Template 201902144 sends every path as a
            // JSON array.
            if("201902142".equals(tempType)||"201902143".equals(tempType)){
                json.put("image", localMediaList.get(0).getPath());
            }else if("201902144".equals(tempType)){
                JSONArray jsonArray =new JSONArray();
                if(localMediaList!=null&&localMediaList.size()>0){
                    for (int i=0;i<localMediaList.size();i++){
                        jsonArray.put(localMediaList.get(i).getPath());
                    }
                }
                json.put("image", jsonArray);
            }

            json.put("name", distributionEditorPosterName.getText().toString());
            json.put("content", distributionGiftsNameInputEd.getText().toString());//赠品名称

            Log.e("li", "generatePoster: " + json.toString());
            // pdata is added only after every put has succeeded; a JSONException leaves it out,
            // but the request is still posted.
            params.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(success -> {
            String code = GsonUtil.getJsonFromKey(success, "code");//状态码
            String msg = GsonUtil.getJsonFromKey(success, "msg");
            // Code "200" opens the preview with tdata as "posterUri" and leaves this form open
            // behind it. Code "199" only closes the dialog. Other codes close it and show msg.
            switch (code) {
                case "200":
                    if(customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                    String tdata = GsonUtil.getJsonFromKey(success, "tdata");

                    Intent intent = new Intent(this, PostersPreviewActivity.class);
                    intent.putExtra("type", mktype);
                    intent.putExtra("posterUri",tdata);
                    intent.putExtra("flag", flag);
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
        }, throwable -> {
            if(customDialog.isShowing()){
                customDialog.dismiss();
            }
            ToastUtil.showLong(_context, "请求失败");
        });
    }

    /**
     * Builds a new date picker on each call and writes the chosen value in "yyyy-MM-dd HH:mm" form
     * into the start or end field. Each choice is checked against the other field.
     */
    private void getTime(int type) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                String time = sdf.format(date);
                // type 1 sets the start time. Any other value is treated as the end time.
                if (type == 1) {
                    String endText = customAfterEditorPosterEndTime.getText().toString();
                    // A start time is refused only when an end time is already set and the new
                    // start is later; an equal time is accepted.
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    customAfterEditorPosterStartTime.setText(time);
                } else {
                    // The start field is parsed whatever it holds. An end before the start is
                    // refused, and an end equal to the start is accepted.
                    long stime = DateUitl.formatMilliseconds(customAfterEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long etime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    if (etime < stime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                    } else {
                        customAfterEditorPosterEndTime.setText(time);
                    }
                }
            }
        })
                .setType(new boolean[] {true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10,0,10,0,0,0)
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The wheels open at the current time, whatever the field already holds.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
