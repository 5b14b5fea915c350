/*
 * Builds and submits one holiday-custom sale activity, either new or loaded for editing from a
 * parcelable bean passed in the intent. The form collects a card goods item, a cover image, up to
 * six detail images, an open-card option, stock, start and end times, prices, a per-buyer purchase
 * limit and buyer types. Click handlers open pickers and popups, and their results return through
 * doActivityResult. That method updates the shared fields goodsImageUri, localMediaList, open_opt
 * and opencard_time. Save first runs isEmpty, and only if it returns true does addNewAndEditorData
 * post a form whose pdata is JSON; a response code of 200 opens the result screen and closes this
 * one.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingOpenCardSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingResultActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.MarketingGoodsPopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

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
 * Registers itself as the limit RadioGroup's listener in initView, so onCheckedChanged below
 * reacts to switching between unlimited and limited purchase.
 */
public class AddNewAndEditorHolidayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_holiday_name)
    AutoRightEditText addHolidayName;
    @BindView(R.id.add_holiday_goods)
    TextView addHolidayGoods;
    @BindView(R.id.add_holiday_goods_layout)
    LinearLayout addHolidayGoodsLayout;
    @BindView(R.id.add_holiday_goods_pic)
    ImageView addHolidayGoodsPic;
    @BindView(R.id.add_second_kill_goods_pic_hint)
    TextView addSecondKillGoodsPicHint;
    @BindView(R.id.add_holiday_details_image)
    TextView addHolidayDetailsImage;
    @BindView(R.id.add_holiday_open_setting)
    TextView addHolidayOpenSetting;
    @BindView(R.id.add_holiday_inventory)
    AutoRightEditText addHolidayInventory;
    @BindView(R.id.add_holiday_content)
    AutoRightEditText addHolidayContent;
    @BindView(R.id.add_holiday_start_time)
    TextView addHolidayStartTime;
    @BindView(R.id.add_holiday_end_time)
    TextView addHolidayEndTime;
    @BindView(R.id.add_holiday_start_time_layout)
    LinearLayout addHolidayStartTimeLayout;
    @BindView(R.id.add_holiday_price)
    AutoRightEditText addHolidayPrice;
    @BindView(R.id.add_holiday_original_price)
    AutoRightEditText addHolidayOriginalPrice;
    @BindView(R.id.add_holiday_sold_count)
    AutoRightEditText addHolidaySoldCount;
    @BindView(R.id.add_holiday_buy_not_limit_ck)
    RadioButton addHolidayBuyNotLimitCk;
    @BindView(R.id.add_holiday_buy_limit_ck)
    RadioButton addHolidayBuyLimitCk;
    @BindView(R.id.add_holiday_buy_limit_count)
    AutoRightEditText addHolidayBuyLimitCount;
    @BindView(R.id.add_holiday_buy_member)
    CheckBox addHolidayBuyMember;
    @BindView(R.id.add_holiday_buy_visitors)
    CheckBox addHolidayBuyVisitors;
    @BindView(R.id.add_holiday_save)
    TextView addHolidaySave;
    @BindView(R.id.add_holiday_buy_limit_group)
    RadioGroup addHolidayBuyLimitGroup;
    /**
     * Read from the intent; decides whether an id is sent on save and whether the id is read from
     * the save response.
     */
    private boolean isEditorHoliday;//是否是编辑节日定制
    /**
     * In edit mode taken from the bean; in new mode filled from the response tdata after a
     * successful save, then passed on as previewId.
     */
    private String holidayActivityId;//编辑节日定制时生成的id
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * In edit mode filled from the bean's six pic slots, and replaced as a whole by the picker
     * result; each entry's path becomes one element of the "pics" array on save.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();//商品详情图片
    /**
     * doActivityResult branches only on request code, so these three codes must differ from each
     * other and from the cropper's request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;//选择相册图片后返回
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;//选择商品上传详情图片
    /**
     * Sent as "cardid"; set either from the bean in edit mode or by a choice in the goods popup.
     */
    String goodsCardId;//商品cardId
    /**
     * Set only from the bean or by a successful cover upload; isEmpty refuses to save while it is
     * empty.
     */
    private String goodsImageUri;//商品展示图片地址
    /**
     * Copied into the original-price field whenever a goods item is chosen or the bean is loaded.
     */
    String goodsCardPrice;//商品原价
    private String open_opt = "1";//开卡方式 1 - 立即开卡 2 - 首次预约开卡 3 - 特定时间开卡
    /**
     * Only read from the bean or the settings result when open_opt is "3", and only sent on save
     * in that case.
     */
    private String opencard_time;//特定时间
    private static final int OPEN_CARD_REQUEST_CODE = 2106;//开卡设置返回

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_holiday;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // addNewAndEditorData reads the token through _context, so it must be set before any save.
        _context = this;
        // A missing extra defaults to false, which puts the screen in new-activity mode.
        isEditorHoliday = getIntent().getBooleanExtra("isEditorHoliday", false);
        if (isEditorHoliday) {
            toolbarGeneralTitle.setText("编辑节日定制活动");
            // Prefill runs before the input filters below are attached, so the loaded values are
            // not passed through those filters.
            holidyCustomBean = getIntent().getParcelableExtra("holidyBean");
            initEditorData();
        } else {
            toolbarGeneralTitle.setText("新增节日定制活动");
        }
        // The price field is configured for two decimal places and a maximum of 999999999.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(999999999);
        addHolidayPrice.setFilters(new InputFilter[]{moneyInputFilter});
        // One filter instance is shared by the stock and sold-count fields, with a range of 0 to
        // 999999999; the buy-limit count field gets no filter here.
        InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(0, 999999999);
        addHolidayInventory.setFilters(new InputFilter[]{inputFilterMinMax});
        addHolidaySoldCount.setFilters(new InputFilter[]{inputFilterMinMax});
        // Attached after initEditorData, so the setChecked calls made during prefill do not fire
        // onCheckedChanged, and the loaded slimit is not replaced by its default of "1".
        addHolidayBuyLimitGroup.setOnCheckedChangeListener(this);
    }

    /**
     * With a null bean, edit mode shows the edit title over an empty form.
     */
    private void initEditorData() {
        if (holidyCustomBean != null) {
            holidayActivityId = holidyCustomBean.getId();
            goodsCardId = holidyCustomBean.getCard_id();
            addHolidayGoods.setText(holidyCustomBean.getCardname());
            //商品不可选择
            addHolidayGoods.setEnabled(false);
            // In edit mode the goods item cannot be changed; the grey background marks the field
            // as locked.
            addHolidayGoodsLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            // A bean flag of 2 locks the start time, the same way as the past-start check further
            // down.
            if (2 == holidyCustomBean.getFlag()) {
                addHolidayStartTime.setEnabled(false);
                addHolidayStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
            addHolidayName.setText(holidyCustomBean.getName());
            addHolidayPrice.setText(holidyCustomBean.getMprice());
            goodsCardPrice = holidyCustomBean.getPrice();
            goodsImageUri = holidyCustomBean.getPictop();
            addHolidayOriginalPrice.setText(goodsCardPrice);
            // is_limit "0" means unlimited and the count field is disabled; any other value checks
            // the limited option and fills the count from slimit.
            if ("0".equals(holidyCustomBean.getIs_limit())) {
                addHolidayBuyNotLimitCk.setChecked(true);
                addHolidayBuyLimitCk.setChecked(false);
                addHolidayBuyLimitCount.setEnabled(false);
            } else {
                addHolidayBuyLimitCount.setText(holidyCustomBean.getSlimit());
                addHolidayBuyLimitCount.setEnabled(true);
                addHolidayBuyLimitCk.setChecked(true);
                addHolidayBuyNotLimitCk.setChecked(false);
            }
            //展示图片
            ImageLoader.with(this).load(goodsImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addHolidayGoodsPic);
            // The six fixed slots are compacted in order, skipping empty or "0" values. For
            // example, if pic1 is set, pic2 is "0" and pic3 is set, the list holds two entries and
            // the label reads "已上传2张".
            String pic1 = holidyCustomBean.getPic1();
            String pic2 = holidyCustomBean.getPic2();
            String pic3 = holidyCustomBean.getPic3();
            String pic4 = holidyCustomBean.getPic4();
            String pic5 = holidyCustomBean.getPic5();
            String pic6 = holidyCustomBean.getPic6();
            if (!StringUtil.isEmpty(pic1) && !"0".equals(pic1)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic1);
                localMediaList.add(localMedia);
            }
            if (!StringUtil.isEmpty(pic2) && !"0".equals(pic2)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic2);
                localMediaList.add(localMedia);
            }
            if (!StringUtil.isEmpty(pic3) && !"0".equals(pic3)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic3);
                localMediaList.add(localMedia);
            }
            if (!StringUtil.isEmpty(pic4) && !"0".equals(pic4)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic4);
                localMediaList.add(localMedia);
            }
            if (!StringUtil.isEmpty(pic5) && !"0".equals(pic5)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic5);
                localMediaList.add(localMedia);
            }
            if (!StringUtil.isEmpty(pic6) && !"0".equals(pic6)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic6);
                localMediaList.add(localMedia);
            }
            addHolidayDetailsImage.setText("已上传" + localMediaList.size() + "张");
            addHolidayInventory.setText(holidyCustomBean.getMnum());
            addHolidayContent.setText(holidyCustomBean.getNotice());
            addHolidayStartTime.setText(holidyCustomBean.getStime());
            addHolidayEndTime.setText(holidyCustomBean.getEtime());
            addHolidaySoldCount.setText(holidyCustomBean.getSold_out());
            // The stored start time is parsed with the same pattern the picker writes; if it is
            // already in the past, the start field is locked.
            if (DateUitl.formatMilliseconds(addHolidayStartTime.getText().toString(), "yyyy-MM-dd HH:mm") < System.currentTimeMillis()) {
                addHolidayStartTime.setEnabled(false);
                addHolidayStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
            // usrlimit "10" means members only, "1" means visitors only and "11" means both; any
            // other value leaves both checkboxes as the layout set them. Save writes the same
            // codes back as the user10 and user1 keys.
            if ("10".equals(holidyCustomBean.getUsrlimit())) {
                addHolidayBuyMember.setChecked(true);
                addHolidayBuyVisitors.setChecked(false);
            } else if ("1".equals(holidyCustomBean.getUsrlimit())) {
                addHolidayBuyVisitors.setChecked(true);
                addHolidayBuyMember.setChecked(false);
            } else if ("11".equals(holidyCustomBean.getUsrlimit())) {
                addHolidayBuyVisitors.setChecked(true);
                addHolidayBuyMember.setChecked(true);
            }
            // Uses the same code-to-label mapping as the open-card result branch of
            // doActivityResult.
            open_opt = holidyCustomBean.getOpen_opt();
            if ("1".equals(open_opt)) {
                addHolidayOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addHolidayOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = holidyCustomBean.getOpencard_time();
                addHolidayOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first selected photo is used; it is cropped to a 2:1 rectangle with
            // rotation and flipping turned off.
            List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Uri uri = resultPhotos.get(0).uri;
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {//裁剪结果返回
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                // The cropped file is turned into base64 and uploaded; any exception is printed
                // and the previous cover stays in place.
                String base64 = ImageBase64.imageToBase64(ImageBase64.getRealFilePath(this, result.getUri()));
                uploadGoodsImage(base64);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CHOOSE_PIC_REQUEST_CODE) {
            if (data != null) {
                // The returned selection replaces the old list entirely, and the label count is
                // refreshed. A null intent leaves the list unchanged.
                localMediaList.clear();
                ArrayList<LocalMedia> choosePic = data.getParcelableArrayListExtra("choosePic");
                localMediaList.addAll(choosePic);
                addHolidayDetailsImage.setText("已上传" + localMediaList.size() + "张");
            }
        } else if (requestCode == OPEN_CARD_REQUEST_CODE) {
            // The settings screen returns the chosen option; opencard_time is read only for option
            // "3", so an earlier value stays in the field otherwise.
            open_opt = data.getStringExtra("open_opt");
            if ("1".equals(open_opt)) {
                addHolidayOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addHolidayOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = data.getStringExtra("opencard_time");
                addHolidayOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.add_holiday_goods, R.id.add_holiday_goods_pic,
            R.id.add_holiday_start_time, R.id.add_holiday_end_time, R.id.add_holiday_save,
            R.id.add_holiday_details_image, R.id.add_holiday_open_setting, R.id.add_holiday_buy_member, R.id.add_holiday_buy_visitors})
    public void onViewClicked(View view) {
        // Routes each bound view to its action; the keyboard is hidden before popups and pickers
        // open so it does not cover them.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_holiday_goods_pic:
                chooseImage();
                break;
            case R.id.add_holiday_details_image:
                //选择商品详情图
                Intent intent = new Intent(this, MarketingPhotoActivity.class);
                // A copy of the current list is passed so the photo screen starts from the
                // existing selection; the maximum of "6" matches the six pic slots.
                ArrayList<LocalMedia> albumImage = new ArrayList<>();
                albumImage.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", albumImage);
                intent.putExtra("maxCount", "6");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.add_holiday_open_setting:
                // Passes the current choice so the settings screen can show it; the answer comes
                // back under OPEN_CARD_REQUEST_CODE.
                MarketingOpenCardSettingActivity.startMarketingOpenCardSetting(this, open_opt, opencard_time, OPEN_CARD_REQUEST_CODE);
                break;
            case R.id.add_holiday_goods:
                KeyboardUtils.hideSoftInput(this);
                getGoodsData();
                break;
            case R.id.add_holiday_start_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addHolidayStartTime, 1);
                break;
            case R.id.add_holiday_end_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addHolidayEndTime, 2);
                break;
            // The click has already toggled the box. If that left both boxes unchecked, it is
            // checked again, so at least one buyer type always stays selected. For example, with
            // member on and visitors off, tapping member turns it off and then back on.
            case R.id.add_holiday_buy_member:
                if (!addHolidayBuyVisitors.isChecked()) {
                    addHolidayBuyMember.setChecked(true);
                }
                break;
            case R.id.add_holiday_buy_visitors:
                if (!addHolidayBuyMember.isChecked()) {
                    addHolidayBuyVisitors.setChecked(true);
                }
                break;
            // Despite its name, isEmpty returns true when every required field is filled.
            case R.id.add_holiday_save:
                if (isEmpty()) {
                    addNewAndEditorData();
                }
                break;
        }
    }

    /**
     * 开启自定义相册管理
     */
    private void chooseImage() {
        // Opens the album for a cover photo; the selection is delivered to doActivityResult under
        // REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, true, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * 获取可选商品列表
     */
    private void getGoodsData() {
        // Requests the card type list. On code 200 it shows a popup of goods; picking one stores
        // its id and price and fills the goods and original-price fields. Any other code does
        // nothing.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "card_cardTypeList");

        // RxLife.asOnMain delivers the response on the main thread, tied to this activity's
        // lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            MarketingGoodsPopup marketingGoodsPopup = new MarketingGoodsPopup(AddNewAndEditorHolidayActivity.this, cardTypeEntity.getTdata());
                            marketingGoodsPopup.setOnMarketingGoodsClickListener(new MarketingGoodsPopup.OnMarketingGoodsClickListener() {
                                @Override
                                public void onChooseGoodsClick(CardTypeEntity.TdataBean tdataBean) {
                                    goodsCardId = tdataBean.getId();
                                    goodsCardPrice = tdataBean.getPrice();
                                    addHolidayGoods.setText(tdataBean.getCard_name());
                                    addHolidayOriginalPrice.setText(goodsCardPrice);
                                }
                            });
                            new XPopup.Builder(this).asCustom(marketingGoodsPopup).show();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 选择时间
     *
     * @param tv
     */
    private void chooseTime(TextView tv, int type) {
        // If the field already holds a time in the form "yyyy-MM-dd HH:mm", the wheels start
        // there; otherwise they start at now. For example, a month of 05 becomes Calendar index 4,
        // because Calendar months count from zero.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (!"请选择".equals(tv.getText().toString()) && !StringUtil.isEmpty(tv.getText().toString())) {//时间设置
            String timeAndDate = tv.getText().toString();
            String[] split = timeAndDate.split(" ");
            String date = split[0].toString();
            String time = split[1].toString();
            String[] dates = date.split("-");
            String[] times = time.split(":");
            int yearSet = Integer.parseInt(dates[0]);
            int monthSet = Integer.parseInt(dates[1]) - 1;
            int daySet = Integer.parseInt(dates[2]);
            int hoursSet = Integer.parseInt(times[0]);
            int minutesSet = Integer.parseInt(times[1]);
            selectedDate.set(yearSet, monthSet, daySet, hoursSet, minutesSet);
        }
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Any time earlier than now is rejected for both fields, with the end-time message
                // shown even when picking the start.
                if (date.getTime() < System.currentTimeMillis()) {
                    toast("结束时间不能小于当前时间");
                    return;
                }
                // For the end time (type 2), a start time must already be chosen and the end must
                // not be before it; equal times are accepted.
                if (type == 2) {
                    if (addHolidayStartTime.getText().toString().equals("请选择")) {
                        toast("请选择开始时间");
                        return;
                    } else {
                        long startTime = DateUitl.formatMilliseconds(addHolidayStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() < startTime) {
                            toast("结束时间不能小于开始时间");
                            return;
                        }
                    }
                }
                // For the start time (type 1), it must not be after an end time that is already
                // chosen; equal times are accepted.
                if (type == 1) {
                    if (!addHolidayEndTime.getText().toString().equals("请选择")) {
                        long endTime = DateUitl.formatMilliseconds(addHolidayEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() > endTime) {
                            toast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                }
                // The field is written only after every check passes, in the same pattern DateUitl
                // parses elsewhere.
                tv.setText(simpleDateFormat.format(date));//获取选中结果
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//是否显示年月日时分秒[年, 月, 日, 时, 分, 秒]
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消按钮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.2)//设置两横线上下间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置各列文字水平偏移量
                .setRangDate(null, null)//起始与终止年月日设定
                .setOutSideColor(0x00FFFFFF)//外部背景颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The preselected date is applied after build so the wheels open on it.
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 上传图片
     *
     * @param bimage
     */
    private void uploadGoodsImage(String bimage) {
        // The base64 data is prefixed and sent inside a JSON pdata. On code 200, tdata is itself a
        // JSON string whose imgUrl becomes goodsImageUri and is shown as the cover.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "upapfile_postImgFile");

        JSONObject obj = new JSONObject();
        try {
            obj.put("bimage", "base64/image/JPEG," + bimage);//文件类型，base64图片信息
            map.put("pdata", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            goodsImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            ImageLoader.with(this).load(goodsImageUri)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(addHolidayGoodsPic);
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 新建或编辑节日定制活动
     */
    private void addNewAndEditorData() {
        // Builds pdata from the form. The id is included only in edit mode, and flag is always
        // "1". user10 and user1 are included only when their boxes are checked, and slimit is sent
        // even when unlimited, where the field is then usually empty.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_dzaddMiaosha");

        JSONObject obj = new JSONObject();
        try {
            if (isEditorHoliday) {
                obj.put("id", holidayActivityId);//活动id
            }
            obj.put("cardid", goodsCardId);//商品编号
            obj.put("name", addHolidayName.getText().toString());//活动名称
            obj.put("mprice", addHolidayPrice.getText().toString());//秒杀价格
            obj.put("price", addHolidayOriginalPrice.getText().toString());
            obj.put("pictop", goodsImageUri);//头部展示图片
            // The array order follows localMediaList, which keeps the order of the original slots
            // or of the picker.
            JSONArray pics = new JSONArray();
            if (localMediaList.size() > 0) {
                for (int j = 0; j < localMediaList.size(); j++) {
                    pics.put(localMediaList.get(j).getPath());
                }
            }
            obj.put("pics", pics);
            obj.put("open_opt", open_opt);//开卡方式设置
            if ("3".equals(open_opt)) {
                obj.put("opencard_time", opencard_time);
            }
            obj.put("mnum", addHolidayInventory.getText().toString());//活动库存
            obj.put("notice", addHolidayContent.getText().toString());//活动说明
            obj.put("stime", addHolidayStartTime.getText().toString());//开始时间
            obj.put("etime", addHolidayEndTime.getText().toString());//结束时间
            obj.put("flag", "1");
            if (addHolidayBuyMember.isChecked()) {
                obj.put("user10", 10);
            }
            if (addHolidayBuyVisitors.isChecked()) {
                obj.put("user1", 1);
            }
            obj.put("sold_out", addHolidaySoldCount.getText().toString());
            if (addHolidayBuyNotLimitCk.isChecked()) {
                obj.put("is_limit", "0");
            } else {
                obj.put("is_limit", "1");
            }
            obj.put("slimit", addHolidayBuyLimitCount.getText().toString());
            map.put("pdata", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            // In new mode the server returns the created id in tdata; it is needed
                            // as the preview id.
                            if (!isEditorHoliday) {
                                holidayActivityId = GsonUtil.getJsonFromKey(s, "tdata");
                            }
                            Intent intent = new Intent(AddNewAndEditorHolidayActivity.this, MarketingResultActivity.class);
                            intent.putExtra("marketingType", "5");
                            intent.putExtra("previewId", holidayActivityId);
                            // Each time has its hyphens replaced by dots, and the two are joined
                            // with a hyphen. For example, "YYYY-MM-DD HH:mm" becomes "YYYY.MM.DD
                            // HH:mm" on each side of the joining hyphen.
                            intent.putExtra("date", addHolidayStartTime.getText().toString().replace("-", ".") + "-" + addHolidayEndTime.getText().toString().replace("-", "."));
                            intent.putExtra("inventory", addHolidayInventory.getText().toString());
                            intent.putExtra("seckill", addHolidayPrice.getText().toString());
                            intent.putExtra("goods", addHolidayGoods.getText().toString());
                            startActivity(intent);
                            // Closing this screen after opening the result means going back does
                            // not return to the submitted form.
                            finish();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 校验必填项，全部填写时返回true
     *
     * @return
     */
    private boolean isEmpty() {
        // Checks run in order and stop at the first missing field with a toast; the "请选择"
        // placeholder counts as empty. Notice, sold count and detail images are not required.
        if (StringUtil.isEmpty(addHolidayName.getText().toString())) {
            toast("请填写活动名称");
            return false;
        } else if ("请选择".equals(addHolidayGoods.getText().toString()) || StringUtil.isEmpty(addHolidayGoods.getText().toString())) {
            toast("请选择活动商品");
            return false;
        } else if (StringUtil.isEmpty(goodsImageUri)) {
            toast("请上传商品图片");
            return false;
        } else if ("请选择".equals(addHolidayStartTime.getText().toString()) || StringUtil.isEmpty(addHolidayStartTime.getText().toString())) {
            toast("请选择活动开始时间");
            return false;
        } else if ("请选择".equals(addHolidayEndTime.getText().toString()) || StringUtil.isEmpty(addHolidayEndTime.getText().toString())) {
            toast("请选择活动结束时间");
            return false;
        } else if (StringUtil.isEmpty(addHolidayOriginalPrice.getText().toString())) {
            toast("请填写原价");
            return false;
        } else if (StringUtil.isEmpty(addHolidayPrice.getText().toString())) {
            toast("请填写秒杀价");
            return false;
        } else if (StringUtil.isEmpty(addHolidayInventory.getText().toString())) {
            toast("请填写库存");
            return false;
        } else if (addHolidayBuyLimitCk.isChecked()) {
            if (StringUtil.isEmpty(addHolidayBuyLimitCount.getText().toString())) {
                toast("请填写限购数量");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching to unlimited clears and disables the count. Switching to limited fills in a
        // default of "1", puts the cursor after it and enables the field. Because the listener is
        // attached after prefill, an edited activity keeps its loaded slimit until the user
        // switches.
        switch (checkedId) {
            case R.id.add_holiday_buy_not_limit_ck:
                addHolidayBuyLimitCount.setText("");
                addHolidayBuyLimitCount.setEnabled(!addHolidayBuyNotLimitCk.isChecked());
                break;
            case R.id.add_holiday_buy_limit_ck:
                addHolidayBuyLimitCount.setText("1");
                addHolidayBuyLimitCount.setSelection(addHolidayBuyLimitCount.getText().length());
                addHolidayBuyLimitCount.setEnabled(addHolidayBuyLimitCk.isChecked());
                break;
        }
    }
}
