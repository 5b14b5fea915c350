/*
 * Lets the user create a new seckill activity or edit an existing one, then saves it to the
 * server. initView reads the intent to choose the mode; in edit mode it fills every form field
 * from a parcelled SeckillBean.TdataBean. Choosing a product loads card types into a popup, and
 * the cover image goes through album pick, 2:1 crop and base64 upload, keeping the URL the server
 * returns. Detail pictures and the open-card mode come back through doActivityResult. goodsCardId,
 * goodsImageUri, open_opt, opencard_time and localMediaList carry state between these steps until
 * save posts them, with the form fields, as one JSON pdata.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill;

import android.content.Intent;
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
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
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
 * Also listens to the buy-limit RadioGroup so that choosing limited or unlimited resets and
 * enables or disables the limit count field.
 */
public class AddNewAndEditorSecondsKillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_second_kill_name)
    AutoRightEditText addSecondKillName;
    @BindView(R.id.add_second_kill_goods)
    TextView addSecondKillGoods;
    /**
     * Seckill price input; initView limits it to two decimals and a maximum of 999999999, and save
     * sends it as mprice.
     */
    @BindView(R.id.add_second_kill_price)
    AutoRightEditText addSecondKillPrice;
    @BindView(R.id.add_second_kill_goods_pic)
    ImageView addSecondKillGoodsPic;
    @BindView(R.id.add_second_kill_details_image)
    TextView addSecondKillDetailsImage;
    /**
     * Stock input; whole numbers 0 to 999999999, sent as mnum and required by isEmpty.
     */
    @BindView(R.id.add_second_kill_inventory)
    AutoRightEditText addSecondKillInventory;
    @BindView(R.id.add_second_kill_buy_limit_ck)
    RadioButton addSecondKillBuyLimitCk;
    /**
     * Limit count, sent as slimit; it is only enabled while the limited radio button is checked.
     */
    @BindView(R.id.add_second_kill_buy_limit_count)
    AutoRightEditText addSecondKillBuyLimitCount;
    @BindView(R.id.add_second_kill_buy_not_limit_ck)
    RadioButton addSecondKillBuyNotLimitCk;
    @BindView(R.id.add_second_kill_buy_limit_group)
    RadioGroup addSecondKillBuyLimitGroup;
    @BindView(R.id.add_second_kill_content)
    AutoRightEditText addSecondKillContent;
    @BindView(R.id.add_second_kill_start_time)
    TextView addSecondKillStartTime;
    @BindView(R.id.add_second_kill_end_time)
    TextView addSecondKillEndTime;
    /**
     * At least one of this and addSecondKillBuyVisitors stays checked, enforced in onViewClicked;
     * each checked box adds its own user key on save.
     */
    @BindView(R.id.add_second_kill_buy_member)
    CheckBox addSecondKillBuyMember;
    @BindView(R.id.add_second_kill_buy_visitors)
    CheckBox addSecondKillBuyVisitors;
    /**
     * Sold count shares the stock filter and is sent as sold_out; isEmpty does not require it.
     */
    @BindView(R.id.add_second_kill_sold_count)
    AutoRightEditText addSecondKillSoldCount;
    @BindView(R.id.add_seconds_save)
    TextView addSecondsSave;
    @BindView(R.id.add_second_kill_sold_count_title)
    TextView addSecondKillSoldCountTitle;
    @BindView(R.id.add_second_kill_sold_count_hint)
    TextView addSecondKillSoldCountHint;
    @BindView(R.id.add_second_kill_sold_count_title_hint)
    TextView addSecondKillSoldCountTitleHint;
    @BindView(R.id.add_second_kill_goods_layout)
    LinearLayout addSecondKillGoodsLayout;
    @BindView(R.id.add_second_kill_start_time_layout)
    LinearLayout addSecondKillStartTimeLayout;
    @BindView(R.id.add_second_kill_open_setting)
    TextView addSecondKillOpenSetting;
    /**
     * Original price; filled from the chosen card's price or the edited bean's price and sent as
     * price.
     */
    @BindView(R.id.add_second_price)
    AutoRightEditText addSecondPrice;
    @BindView(R.id.add_second_kill_goods_pic_hint)
    TextView addSecondKillGoodsPicHint;

    /**
     * Request code for the detail-picture screen; doActivityResult tells results apart by these
     * codes.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    /**
     * Detail pictures. They are replaced as a whole each time the picture screen returns, filled
     * from pic1 to pic6 when editing, and their paths are sent as the pics array.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private static final int REQUEST_CODE_CHOOSE = 2125;
    /**
     * Remote URL of the cover image, set from the upload response or the bean's pictop; isEmpty
     * blocks saving while it is empty.
     */
    private String goodsImageUri;
    String goodsCardId;//商品id
    String goodsCardPrice;//商品价格
    private static final int OPEN_CARD_REQUEST_CODE = 2106;
    /**
     * Open-card mode: "1" means open at once, "2" on first booking, "3" at a set time
     * (opencard_time). It defaults to "1" for new activities.
     */
    private String open_opt = "1";

    private boolean isEditorSecondsKill;//是否是编辑秒杀活动

    private SeckillBean.TdataBean editorSeckillBean;//编辑活动的实体类
    /**
     * Only read from a result or the bean when open_opt is "3". It is passed back to the settings
     * screen and only sent on save in mode 3.
     */
    private String opencard_time;
    /**
     * In edit mode it comes from the bean and is sent as id; after a successful create it is
     * replaced by the server's tdata. Either way it is forwarded as previewId.
     */
    private String secondsKillActivityId;//编辑秒杀活动ID
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_seconds_kill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        _context = this;

        // Missing extras default to add mode, so a plain launch opens an empty form.
        isEditorSecondsKill = getIntent().getBooleanExtra("isEditorSecondsKill", false);
        if (isEditorSecondsKill) {

            toolbarGeneralTitle.setText("编辑秒杀活动");
            // initEditorData reads this field, so it must be assigned before the call below.
            editorSeckillBean = getIntent().getParcelableExtra("seckillBean");
            initEditorData();
        } else {

            toolbarGeneralTitle.setText("新增秒杀活动");
        }


        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(999999999D);
        InputFilter[] filters = {moneyInputFilter};
        addSecondKillPrice.setFilters(filters);

        // One filter array is shared by stock and sold count, so both accept only integers in
        // 0..999999999.
        InputFilter[] numberFilter = {new InputFilterMinMax(0, 999999999)};
        addSecondKillInventory.setFilters(numberFilter);
        addSecondKillSoldCount.setFilters(numberFilter);

        // The listener is attached after initEditorData. Because of that, the radio buttons
        // checked while filling edit data do not trigger onCheckedChanged, which would reset the
        // count to "1" or clear it.
        addSecondKillBuyLimitGroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first selected photo is cropped, at a fixed 2:1 ratio with rotation and
            // flipping turned off; the cropper's result returns here under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            List<Photo> select = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            CropImage.activity(select.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            //返回图片地址
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                // Any exception while resolving the file or encoding it is only printed, so no
                // upload happens and the cover stays as it was.
                String base64 = ImageBase64.imageToBase64(ImageBase64.getRealFilePath(this, result.getUri()));
                uploadGoodsImage(base64);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == CHOOSE_PIC_REQUEST_CODE && data != null) {
            // Clearing before addAll makes the list mirror exactly what the picture screen
            // returned, including pictures removed there.
            localMediaList.clear();
            List<LocalMedia> choosePicList = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(choosePicList);
            addSecondKillDetailsImage.setText("已上传" + localMediaList.size() + "张");
        } else if (requestCode == OPEN_CARD_REQUEST_CODE) {
            // The label is updated only for "1", "2" and "3"; any other value is stored but leaves
            // the old label.
            open_opt = data.getStringExtra("open_opt");
            if ("1".equals(open_opt)) {
                addSecondKillOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addSecondKillOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = data.getStringExtra("opencard_time");
                addSecondKillOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
        }
    }

    @OnClick({R.id.add_second_kill_details_image,
            R.id.add_second_kill_start_time,
            R.id.add_second_kill_end_time,
            R.id.add_second_kill_buy_member,
            R.id.add_second_kill_buy_visitors,
            R.id.add_second_kill_goods,
            R.id.add_second_kill_goods_pic,
            R.id.add_seconds_save,
            R.id.add_second_kill_open_setting,
            R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // By the time this runs the checkbox has already toggled itself. If the user unticks
            // member while visitors is also unticked, member is ticked again, so at least one
            // buyer type remains.
            case R.id.add_second_kill_buy_member://购买用户 会员
                if (!addSecondKillBuyVisitors.isChecked()) {

                    addSecondKillBuyMember.setChecked(true);
                }

                break;
            // Same rule as the member box, the other way round.
            case R.id.add_second_kill_buy_visitors://购买用户 游客
                if (!addSecondKillBuyMember.isChecked()) {

                    addSecondKillBuyVisitors.setChecked(true);
                }
                break;

            case R.id.add_second_kill_details_image://宝贝图片 商详图片
                Intent intent = new Intent(this, MarketingPhotoActivity.class);
                // A copy of the current selection is passed so the picture screen starts from what
                // is already chosen; maxCount is passed as the string "6".
                ArrayList<LocalMedia> integers = new ArrayList<>();
                integers.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", integers);
                intent.putExtra("maxCount", "6");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.add_second_kill_start_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addSecondKillStartTime, 1);
                break;
            case R.id.add_second_kill_end_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addSecondKillEndTime, 2);
                break;
            case R.id.add_second_kill_goods:
                KeyboardUtils.hideSoftInput(this);
                getGoodsData();
                break;
            case R.id.add_second_kill_goods_pic:
                chooseImage();
                break;
            case R.id.add_seconds_save:
                // isEmpty returns true only when every required field is filled; on failure it has
                // already shown a toast.
                if (isEmpty()) {
                    addNewAndEditorData();
                }

                break;
            case R.id.add_second_kill_open_setting:
                MarketingOpenCardSettingActivity.startMarketingOpenCardSetting(this, open_opt, opencard_time, OPEN_CARD_REQUEST_CODE);
                break;
        }
    }


    /**
     * @param textView 选中文本
     * @param type     type 1:开始时间 2:结束时间
     *                 选择开始时间与结束时间
     */
    private void chooseTime(final TextView textView, final int type) {

        // The picker starts at now unless the field already holds a time. That text is split on
        // the space into a date part and an HH:mm part; the month is reduced by one because
        // Calendar months start at 0, so "05" becomes index 4.
        Calendar calendar = Calendar.getInstance();
        if (!"请选择".equals(textView.getText().toString()) &&
                !StringUtil.isEmpty(textView.getText().toString())) {

            String[] split = textView.getText().toString().split(" ");
            String[] yearMonthDay = split[0].toString().split("-");
            String[] HourMin = split[1].toString().split(":");
            calendar.set(Integer.parseInt(yearMonthDay[0]),
                    Integer.parseInt(yearMonthDay[1]) - 1,
                    Integer.parseInt(yearMonthDay[2]),
                    Integer.parseInt(HourMin[0]),
                    Integer.parseInt(HourMin[1]));
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                // Any picked time earlier than now is rejected for both start and end, and the
                // field keeps its old text.
                if (date.getTime() < System.currentTimeMillis()) {
                    toast("结束时间不能小于当前时间");
                    return;
                }

                // An end time needs a start time already chosen and must not be earlier than it;
                // an end equal to the start passes.
                if (type == 2) {
                    if (addSecondKillStartTime.getText().toString().equals("请选择")) {
                        toast("请选择开始时间");
                        return;
                    }else {
                        long aLong = DateUitl.formatMilliseconds(addSecondKillStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() < aLong) {
                            toast("结束时间不能小于开始时间");
                            return;
                        }
                    }
                }

                // A start time is only checked against the end time when an end has been chosen; a
                // start equal to the end passes.
                if (type == 1) {
                    if (!addSecondKillEndTime.getText().toString().equals("请选择")) {
                        long aLong = DateUitl.formatMilliseconds(addSecondKillEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() > aLong) {
                            toast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                }


                // Reached only when every check above passes; the text is written in the same
                // yyyy-MM-dd HH:mm form that the parsing above and DateUitl.formatMilliseconds
                // expect.
                textView.setText(format.format(date));

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")//设置空字符串以隐藏单位提示   hide label
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消按钮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xffffffff)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.setDate(calendar);
        pvTime.show();
    }


    //选择图片
    private void chooseImage() {
        // Opens the album with the camera allowed; the chosen photo returns to doActivityResult
        // under REQUEST_CODE_CHOOSE and is then cropped.
        EasyPhotos.createAlbum(this, true, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }


    //编辑时赋值
    private void initEditorData() {

        // With a null bean the form stays empty, but the title still shows edit mode.
        if (editorSeckillBean != null) {
            secondsKillActivityId = editorSeckillBean.getId();
            goodsCardId = editorSeckillBean.getCard_id();
            addSecondKillGoods.setText(editorSeckillBean.getCardname());
            // The product cannot be changed in edit mode; the greyed layout shows it is locked.
            addSecondKillGoods.setEnabled(false);
            addSecondKillGoodsLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            // A flag of 2 locks the start time; the check further down also locks it when the
            // stored start is already past.
            if (2 == editorSeckillBean.getFlag()) {
                addSecondKillStartTime.setEnabled(false);
                addSecondKillStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }

            addSecondKillName.setText(editorSeckillBean.getName());
            addSecondKillPrice.setText(editorSeckillBean.getMprice());
            open_opt = editorSeckillBean.getOpen_opt();
            if ("1".equals(open_opt)) {
                addSecondKillOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addSecondKillOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = editorSeckillBean.getOpencard_time();
                addSecondKillOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
            // The stored cover URL is kept in goodsImageUri so that saving without a new upload
            // sends the same pictop.
            goodsCardPrice = editorSeckillBean.getPrice();
            goodsImageUri = editorSeckillBean.getPictop();
            addSecondPrice.setText(goodsCardPrice);
            ImageLoader.with(this)
                    .load(goodsImageUri)
                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                    .into(addSecondKillGoodsPic);
            String pic1 = editorSeckillBean.getPic1();
            String pic2 = editorSeckillBean.getPic2();
            String pic3 = editorSeckillBean.getPic3();
            String pic4 = editorSeckillBean.getPic4();
            String pic5 = editorSeckillBean.getPic5();
            String pic6 = editorSeckillBean.getPic6();
            // Empty slots and slots holding "0" are skipped, so the list keeps filled slots in
            // order. For example, pic1 set, pic2 "0" and pic3 set give two entries and the label
            // "已上传2张".
            if (!StringUtil.isEmpty(pic1) && !"0".equals(pic1)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic1);
                localMediaList.add(localMedia);
            }
            if (!StringUtil.isEmpty(pic2) && !"0".equals(pic2)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic2);
                localMediaList.add(localMedia);
            }if (!StringUtil.isEmpty(pic3) && !"0".equals(pic3)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic3);
                localMediaList.add(localMedia);
            }if (!StringUtil.isEmpty(pic4) && !"0".equals(pic4)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic4);
                localMediaList.add(localMedia);
            }if (!StringUtil.isEmpty(pic5) && !"0".equals(pic5)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic5);
                localMediaList.add(localMedia);
            }if (!StringUtil.isEmpty(pic6) && !"0".equals(pic6)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic6);
                localMediaList.add(localMedia);
            }

            addSecondKillDetailsImage.setText("已上传" + localMediaList.size() + "张");
            addSecondKillInventory.setText(editorSeckillBean.getMnum());
            // "0" means unlimited and disables the count field; any other value restores slimit
            // and enables it.
            if ("0".equals(editorSeckillBean.getIs_limit())) {
                addSecondKillBuyNotLimitCk.setChecked(true);
                addSecondKillBuyLimitCk.setChecked(false);
                addSecondKillBuyLimitCount.setEnabled(false);
            } else {
                addSecondKillBuyLimitCount.setText(editorSeckillBean.getSlimit());
                addSecondKillBuyLimitCount.setEnabled(true);
                addSecondKillBuyLimitCk.setChecked(true);
                addSecondKillBuyNotLimitCk.setChecked(false);
            }
            addSecondKillContent.setText(editorSeckillBean.getNotice());
            addSecondKillStartTime.setText(editorSeckillBean.getStime());
            addSecondKillEndTime.setText(editorSeckillBean.getEtime());
            addSecondKillSoldCount.setText(editorSeckillBean.getSold_out());
            // A start time already in the past can no longer be edited. This relies on the
            // server's stime using the yyyy-MM-dd HH:mm pattern.
            if (DateUitl.formatMilliseconds(addSecondKillStartTime.getText().toString(),"yyyy-MM-dd HH:mm")<System.currentTimeMillis()) {

                addSecondKillStartTime.setEnabled(false);
                addSecondKillStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }


            // "10" means members only, "1" visitors only and "11" both. Any other value leaves
            // both checkboxes in their layout state.
            if ("10".equals(editorSeckillBean.getUsrlimit())) {
                addSecondKillBuyMember.setChecked(true);
                addSecondKillBuyVisitors.setChecked(false);
            } else if ("1".equals(editorSeckillBean.getUsrlimit())) {
                addSecondKillBuyVisitors.setChecked(true);
                addSecondKillBuyMember.setChecked(false);
            } else if ("11".equals(editorSeckillBean.getUsrlimit())) {
                addSecondKillBuyVisitors.setChecked(true);
                addSecondKillBuyMember.setChecked(true);
            }
        }
    }


    //流程1
    private void getGoodsData() {
        // Every request here uses the same form fields: Android flag, the stored token and MCA,
        // which names the server action.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "card_cardTypeList");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    // Only code "200" is handled; any other code does nothing and shows no
                    // message.
                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        case "200":
                            CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            // The popup lists the returned card types. The chosen card's id, name
                            // and price fill the product field and the original price.
                            MarketingGoodsPopup goodsPopup = new MarketingGoodsPopup(this, cardTypeEntity.getTdata());


                            goodsPopup.setOnMarketingGoodsClickListener(new MarketingGoodsPopup.OnMarketingGoodsClickListener() {
                                @Override
                                public void onChooseGoodsClick(CardTypeEntity.TdataBean entity) {
                                    // Choosing a card overwrites the original price field with
                                    // that card's price, even if the user had typed another.
                                    goodsCardId = entity.getId();
                                    goodsCardPrice = entity.getPrice();
                                    addSecondKillGoods.setText(entity.getCard_name());
                                    addSecondPrice.setText(goodsCardPrice);
                                }


                            });
                            new XPopup.Builder(this)
                                    .asCustom(goodsPopup)
                                    .show();

                            break;
                    }
                });
    }


    //流程2
    private void uploadGoodsImage(String base64){
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "upapfile_postImgFile");
        JSONObject object = new JSONObject();
        try {
            // The server receives the base64 text behind a fixed image prefix inside the pdata
            // JSON.
            object.put("bimage", "base64/image/JPEG," + base64);
            params.put("pdata", object.toString());
        }catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        case "200":
                            // tdata is read as its own JSON string, and imgUrl inside it becomes
                            // the cover URL shown in the image view.
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            goodsImageUri = GsonUtil.getJsonFromKey(tdata,"imgUrl");
                            ImageLoader.with(this).load(goodsImageUri)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(addSecondKillGoodsPic);
                            break;
                    }
                });
    }

    //流程3    新增或者编辑秒杀活动

    private void addNewAndEditorData() {

        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_addMiaosha");
        JSONObject object = new JSONObject();
        try {
            // The same MCA action creates and updates; the request is an update only when id is
            // present.
            if (isEditorSecondsKill) {
                object.put("id", secondsKillActivityId);
            }
            object.put("cardid",goodsCardId);
            object.put("name",addSecondKillName.getText().toString());
            object.put("mprice",addSecondKillPrice.getText().toString());
            object.put("price",addSecondPrice.getText().toString());
            object.put("pictop",goodsImageUri);
            object.put("open_opt",open_opt);
            // opencard_time is sent only in mode "3", so a time left over from an earlier choice
            // is not posted for other modes.
            if ("3".equals(open_opt)) {

                object.put("opencard_time",opencard_time);
            }

            // Paths are added in list order; an empty list sends an empty pics array.
            JSONArray array = new JSONArray();
            if (localMediaList.size()>0) {
                for (int i=0;i<localMediaList.size();i++) {
                    array.put(localMediaList.get(i).getPath());
                }
            }
            XLog.e("lcm"+addSecondKillContent.getText().toString());
            object.put("pics",array);
            object.put("mnum",addSecondKillInventory.getText().toString());
            object.put("notice",addSecondKillContent.getText().toString());
            object.put("stime",addSecondKillStartTime.getText().toString());
            object.put("etime",addSecondKillEndTime.getText().toString());
            // is_limit follows the unlimited radio button. slimit is sent in either case, and
            // after switching to unlimited it is the cleared empty text.
            if (addSecondKillBuyNotLimitCk.isChecked()) {
                object.put("is_limit","0");
            }else {
                object.put("is_limit","1");
            }
            object.put("slimit",addSecondKillBuyLimitCount.getText().toString());
            // user10 and user1 are present only for checked boxes, with values 10 and 1.
            if (addSecondKillBuyMember.isChecked()) {
                object.put("user10",10);
            }
            if (addSecondKillBuyVisitors.isChecked()) {
                object.put("user1",1);
            }
            object.put("sold_out",addSecondKillSoldCount.getText().toString());





            // pdata is put only if every put above succeeds; a JSONException leaves it out of the
            // request.
            params.put("pdata", object.toString());
        }catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        case "200":
                            //添加秒杀活动成功
                            if (!isEditorSecondsKill) {
                                // On create, tdata holds the new activity id used as previewId. On
                                // edit, the id read from the bean is kept.
                                secondsKillActivityId = GsonUtil.getJsonFromKey(s, "tdata");
                            }

                            Intent intent = new Intent(this, MarketingResultActivity.class);
                            intent.putExtra("marketingType", "1");
                            intent.putExtra("previewId", secondsKillActivityId);
                            // Each "-" in both times becomes ".", and the two are joined with "-",
                            // giving "yyyy.MM.dd HH:mm-yyyy.MM.dd HH:mm".
                            intent.putExtra("date",addSecondKillStartTime.getText().toString().replace("-", ".") + "-" + addSecondKillEndTime.getText().toString().replace("-", "."));
                            intent.putExtra("inventory", addSecondKillInventory.getText().toString());
                            intent.putExtra("seckill", addSecondKillPrice.getText().toString());
                            intent.putExtra("goods", addSecondKillName.getText().toString());
                            startActivity(intent);
                            // The form closes after opening the result screen, so going back from
                            // there skips this form.
                            finish();
                            break;
                    }
                });


    }

    /**
     * Checks run in this order and stop at the first failure, which shows its toast and returns
     * false; returning true allows saving.
     */
    private boolean isEmpty() {

        if (StringUtil.isEmpty(addSecondKillName.getText().toString())) {
            toast("请填写活动名称");
            return false;
        }
        // The product text counts as unset while it is empty or still shows the "请选择" placeholder.
        if ("请选择".equals(addSecondKillGoods.getText().toString()) ||
                StringUtil.isEmpty(addSecondKillGoods.getText().toString())) {
            toast("请选择活动商品");
            return false;
        }
        if (StringUtil.isEmpty(goodsImageUri)) {
            toast("请上传商品图片");
            return false;
        }
        if ("请选择".equals(addSecondKillStartTime.getText().toString()) ||
                StringUtil.isEmpty(addSecondKillStartTime.getText().toString())) {
            toast("请选择活动开始时间");
            return false;
        }

        // The end time is only compared with the placeholder, not checked for empty text like the
        // start time.
        if ("请选择".equals(addSecondKillEndTime.getText().toString())) {
            toast("请选择活动结束时间");
            return false;
        }
        if (StringUtil.isEmpty(addSecondPrice.getText().toString())) {
            toast("请填写原价");
            return false;
        }
        if (StringUtil.isEmpty(addSecondKillPrice.getText().toString())) {
            toast("请填写秒杀价");
            return false;
        }

        if (StringUtil.isEmpty(addSecondKillInventory.getText().toString())) {
            toast("请填写库存");
            return false;
        }

        //选中限购时
        if (addSecondKillBuyLimitCk.isChecked()) {
            if (StringUtil.isEmpty(addSecondKillBuyLimitCount.getText().toString())) {
                toast("请填写限购数量");
                return false;
            }
            return true;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the id of the newly checked button in the buy-limit group.
        switch (checkedId) {
            case R.id.add_second_kill_buy_limit_ck:

                // Choosing limited always resets the count to "1" and puts the cursor at the end,
                // replacing any earlier number.
                addSecondKillBuyLimitCount.setText("1");
                addSecondKillBuyLimitCount.setSelection(addSecondKillBuyLimitCount.getText().length());
                addSecondKillBuyLimitCount.setEnabled(addSecondKillBuyLimitCk.isChecked());

                break;
            case R.id.add_second_kill_buy_not_limit_ck:

                // Choosing unlimited clears the count, so the save request then sends an empty
                // slimit.
                addSecondKillBuyLimitCount.setText("");
                addSecondKillBuyLimitCount.setEnabled(!addSecondKillBuyNotLimitCk.isChecked());
                break;
        }
    }
}
