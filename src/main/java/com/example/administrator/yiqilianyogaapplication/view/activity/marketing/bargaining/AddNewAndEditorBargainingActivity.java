/*
 * Lets staff create a new bargaining activity or edit an existing one through a form, then posts
 * it to the server and opens a result screen. initView reads the isEditorBargaining extra and,
 * when editing, fills the form from the parcelled bean before the input filters and the
 * purchase-limit listener are attached. The goods card, cover image, detail images and
 * card-opening option come from a server card-list popup, a pick-crop-upload chain and child
 * screens whose results arrive in doActivityResult. goodsCardId, goodsImageUri, localMediaList,
 * open_opt and opencard_time hold that state for the save path, which runs only after isEmpty
 * returns true.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining;

import android.content.Intent;
import android.graphics.Color;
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
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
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
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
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
 * 新增or编辑砍价
 */
public class AddNewAndEditorBargainingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {



    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_bargaining_name)
    AutoRightEditText addBargainingName;
    @BindView(R.id.add_bargaining_goods)
    TextView addBargainingGoods;
    @BindView(R.id.add_bargaining_goods_pic)
    ImageView addBargainingGoodsPic;
    @BindView(R.id.add_bargaining_start_time)
    TextView addBargainingStartTime;
    @BindView(R.id.add_bargaining_end_time)
    TextView addBargainingEndTime;
    @BindView(R.id.add_second_kill_goods_layout)
    LinearLayout addSecondKillGoodsLayout;
    @BindView(R.id.add_bargaining_start_time_layout)
    LinearLayout addBargainingStartTimeLayout;
    @BindView(R.id.add_bargaining_section_start)
    AutoRightEditText addBargainingSectionStart;
    @BindView(R.id.add_bargaining_section_end)
    AutoRightEditText addBargainingSectionEnd;
    @BindView(R.id.add_bargaining_price)
    AutoRightEditText addBargainingPrice;
    @BindView(R.id.add_bargaining_least_price)
    AutoRightEditText addBargainingLeastPrice;
    @BindView(R.id.add_bargaining_inventory)
    AutoRightEditText addBargainingInventory;
    @BindView(R.id.add_bargaining_open_setting)
    TextView addBargainingOpenSetting;
    @BindView(R.id.add_bargaining_details_image)
    TextView addBargainingDetailsImage;
    @BindView(R.id.add_bargaining_content)
    AutoRightEditText addBargainingContent;
    @BindView(R.id.add_bargaining_buy_not_limit_ck)
    RadioButton addBargainingBuyNotLimitCk;
    @BindView(R.id.add_bargaining_buy_limit_ck)
    RadioButton addBargainingBuyLimitCk;
    @BindView(R.id.add_bargaining_buy_limit_count)
    AutoRightEditText addBargainingBuyLimitCount;
    @BindView(R.id.add_bargaining_buy_limit_group)
    RadioGroup addBargainingBuyLimitGroup;
    @BindView(R.id.add_bargaining_buy_member)
    CheckBox addBargainingBuyMember;
    @BindView(R.id.add_bargaining_buy_visitors)
    CheckBox addBargainingBuyVisitors;
    @BindView(R.id.add_bargaining_save)
    TextView addBargainingSave;
    @BindView(R.id.add_bargaining_sold_count)
    AutoRightEditText addBargainingSoldCount;
    @BindView(R.id.add_bargaining_section_title_hint)
    TextView addBargainingSectionTitleHint;

    /**
     * Request code for the detail-image screen; doActivityResult matches on it to replace
     * localMediaList with the returned list.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    /**
     * Request code for the card-opening settings screen; the result carries open_opt and, for
     * option "3", opencard_time.
     */
    private static final int OPEN_CARD_REQUEST_CODE = 2106;

    /**
     * Detail images, kept in the order they are sent as the "pics" array. It is filled from pic1
     * to pic6 when editing, replaced whole by the photo screen's result, and that screen is opened
     * with a maximum of 6.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    //是否是编辑砍价活动,默认为false
    private boolean isEditorBargaining;
    //编辑砍价活动实体类
    private BargainingBean.TdataBean editorBargainingBean;

    /**
     * Card id of the chosen goods, taken from the popup selection or the edited bean, and sent as
     * "cardid".
     */
    String goodsCardId;
    //商品原价
    String goodsCardPrice;

    /**
     * Server URL of the cover image, set from the edited bean's pictop or from a successful
     * upload; isEmpty blocks saving while it is empty.
     */
    private String goodsImageUri;

    /**
     * Request code for the album picker; its result starts the crop step rather than being used
     * directly.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;

    //默认开卡设置是--立即开卡
    private String open_opt = "1";
    /**
     * Specific card-opening time. It is only sent when open_opt is "3", so a value left from an
     * earlier choice does no harm after switching to "1" or "2".
     */
    private String opencard_time;
    //砍价活动id
    private String bargainingActivityId;
    @BindView(R.id.add_second_kill_goods_pic_hint)
    TextView addSecondKillGoodsPicHint;
    @BindView(R.id.dd_bargaining_section_divider)
    View ddBargainingSectionDivider;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used by the toasts and by the token lookup during save.
        _context = this;
        isEditorBargaining = getIntent().getBooleanExtra("isEditorBargaining", false);
        // In edit mode the form is filled before the filters below are attached, so loaded values
        // are not passed through them.
        if (isEditorBargaining) {
            toolbarGeneralTitle.setText("编辑砍价活动");
            editorBargainingBean = getIntent().getParcelableExtra("bargainingBean");
            initEditorData();
        } else {
            toolbarGeneralTitle.setText("新增砍价活动");
        }

        // Money fields accept at most two decimals and values up to 999999999; the original price
        // field gets no filter because the chosen card fills it.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(999999999);

        addBargainingSectionStart.setFilters(new InputFilter[]{moneyInputFilter});
        addBargainingSectionEnd.setFilters(new InputFilter[]{moneyInputFilter});
        addBargainingLeastPrice.setFilters(new InputFilter[]{moneyInputFilter});

        // Inventory and sold-count fields are bounded by 0 and 999999999 through
        // InputFilterMinMax.
        addBargainingInventory.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999999999)});
        addBargainingSoldCount.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999999999)});

        // The listener is attached after initEditorData has set the radio buttons, so loading an
        // edited activity does not fire onCheckedChanged, which would clear the loaded limit count
        // or overwrite it with "1".
        addBargainingBuyLimitGroup.setOnCheckedChangeListener(this);

    }

    /**
     * Copies every stored field of the edited activity into the form and shared state, and locks
     * the inputs that may no longer change. It does nothing when the extra was missing, which
     * leaves the form blank.
     */
    private void initEditorData() {

        if (editorBargainingBean != null) {
            bargainingActivityId = editorBargainingBean.getId();
            goodsCardId = editorBargainingBean.getCard_id();
            addBargainingGoods.setText(editorBargainingBean.getCardname());
            // The goods card cannot be changed while editing, and the grey background shows the
            // row is locked.
            addBargainingGoods.setEnabled(false);
            addSecondKillGoodsLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            addBargainingName.setText(editorBargainingBean.getName());
            addBargainingPrice.setText(editorBargainingBean.getPrice());
            addBargainingSectionStart.setText(editorBargainingBean.getKprice1());
            addBargainingSectionEnd.setText(editorBargainingBean.getKprice2());
            addBargainingLeastPrice.setText(editorBargainingBean.getMinprice());

            // 1-立即开卡 2-首次预约开卡 3-特定时间开卡
            open_opt = editorBargainingBean.getOpen_opt();
            // Sets the card-opening label from the stored option. Only option "3" also restores
            // opencard_time, and an unknown value leaves the label unchanged.
            if ("1".equals(open_opt)) {
                addBargainingOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addBargainingOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = editorBargainingBean.getOpencard_time();
                addBargainingOpenSetting.setText("特定时间开卡:" + opencard_time);
            }

            // The original price is taken from the bean's price, which also fills the original
            // price field above.
            goodsCardPrice = editorBargainingBean.getPrice();
            goodsImageUri = editorBargainingBean.getPictop();
            ImageLoader.with(this).load(goodsImageUri)
                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                    .into(addBargainingGoodsPic);


            String pic1 = editorBargainingBean.getPic1();
            String pic2 = editorBargainingBean.getPic2();
            String pic3 = editorBargainingBean.getPic3();
            String pic4 = editorBargainingBean.getPic4();
            String pic5 = editorBargainingBean.getPic5();
            String pic6 = editorBargainingBean.getPic6();

            // A picture slot is skipped when it is empty or holds "0", so the count shown below is
            // the number of real images. For example, pic1 and pic2 set and the rest "0" gives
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


            addBargainingDetailsImage.setText("已上传" + localMediaList.size() + "张");
            addBargainingInventory.setText(editorBargainingBean.getMnum());

            // An is_limit of "0" selects no limit and disables the count. Any other value restores
            // slimit and enables the count, and because the group listener is not attached yet,
            // the count is not reset to "1".
            if ("0".equals(editorBargainingBean.getIs_limit())) {
                addBargainingBuyNotLimitCk.setChecked(true);
                addBargainingBuyLimitCk.setChecked(false);
                addBargainingBuyLimitCount.setEnabled(false);
            } else {
                addBargainingBuyLimitCount.setText(editorBargainingBean.getSlimit());
                addBargainingBuyLimitCount.setEnabled(true);
                addBargainingBuyLimitCk.setChecked(true);
                addBargainingBuyNotLimitCk.setChecked(false);
            }

            addBargainingContent.setText(editorBargainingBean.getNotice());
            addBargainingStartTime.setText(editorBargainingBean.getStime());
            addBargainingEndTime.setText(editorBargainingBean.getEtime());
            addBargainingSoldCount.setText(editorBargainingBean.getSold_out());

            // The stored start time is parsed with the same "yyyy-MM-dd HH:mm" pattern the picker
            // writes.
            long start = DateUitl.formatMilliseconds(addBargainingStartTime.getText().toString(), "yyyy-MM-dd HH:mm");

            // Once the start time has passed, the start field is disabled and greyed so the
            // activity's start cannot be moved.
            if (start < System.currentTimeMillis()) {
                addBargainingStartTime.setEnabled(false);
                addBargainingStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }

            // A flag of 2 also stops the start field from taking clicks, whatever the time
            // comparison found.
            if (editorBargainingBean.getFlag() == 2) {
                addBargainingStartTime.setClickable(false);
            }


            // Buyer scope maps to the two checkboxes: "10" is members only, "1" is visitors only
            // and "11" is both. Any other value leaves both checkboxes as the layout set them.
            if ("10".equals(editorBargainingBean.getUsrlimit())) {
                addBargainingBuyMember.setChecked(true);
                addBargainingBuyVisitors.setChecked(false);
            } else if ("1".equals(editorBargainingBean.getUsrlimit())) {
                addBargainingBuyVisitors.setChecked(true);
                addBargainingBuyMember.setChecked(false);
            } else if ("11".equals(editorBargainingBean.getUsrlimit())) {
                addBargainingBuyMember.setChecked(true);
                addBargainingBuyVisitors.setChecked(true);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_bargaining;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // 选择图片后进入裁剪
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first selected photo is used; it goes to a fixed 2:1 rectangular crop with
            // rotation and flipping turned off.
            final ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Photo photo = selectedPhotos.get(0);
            Uri uri = photo.uri;
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)//矩形
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);//进入剪切页
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {//剪切图片返回结果
            // The cropped file is read back to a real path and Base64 encoded. If reading or
            // encoding throws, the stack trace is printed and no upload happens, so the old cover
            // stays.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();

            try {

                String filePath = ImageBase64.getRealFilePath(AddNewAndEditorBargainingActivity.this, resultUri);
                String base64 = ImageBase64.imageToBase64(filePath);

                uploadGoodsImage(base64);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CHOOSE_PIC_REQUEST_CODE && data != null) {
            /*添加图片结果*/
            localMediaList.clear();
            // The photo screen returns the full chosen set, so the list is cleared and replaced
            // rather than added to; this also lets the user remove images.
            ArrayList<LocalMedia> list = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(list);
            addBargainingDetailsImage.setText("已上传" + localMediaList.size() + "张");
        } else if (requestCode == OPEN_CARD_REQUEST_CODE) {
            // Updates open_opt from the settings screen, then relabels it the same way as
            // initEditorData. opencard_time is only read again when the option is "3".
            open_opt = data.getStringExtra("open_opt");
            if ("1".equals(open_opt)) {
                addBargainingOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addBargainingOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = data.getStringExtra("opencard_time");
                addBargainingOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
        }

    }

    @OnClick({R.id.toolbar_general_back, R.id.add_bargaining_end_time, R.id.add_bargaining_goods, R.id.add_bargaining_goods_pic, R.id.add_bargaining_save, R.id.add_bargaining_start_time
            , R.id.add_bargaining_open_setting, R.id.add_bargaining_details_image, R.id.add_bargaining_buy_visitors, R.id.add_bargaining_buy_member})
    public void onViewClicked(View view) {
        // Routes every bound click; the keyboard is hidden before popups and pickers so they are
        // not covered.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_bargaining_goods:
                KeyboardUtils.hideSoftInput(this);
                getGoodsData();
                break;
            case R.id.add_bargaining_goods_pic:
                chooseImage();
                break;
            case R.id.add_bargaining_start_time: {
                //选择开始时间
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addBargainingStartTime, 1);

                break;
            }
            case R.id.add_bargaining_open_setting:
                // The current option and time are passed to the settings screen, so it can open
                // with the existing choice.
                MarketingOpenCardSettingActivity.startMarketingOpenCardSetting(AddNewAndEditorBargainingActivity.this, open_opt, opencard_time
                        , OPEN_CARD_REQUEST_CODE);
                break;
            case R.id.add_bargaining_details_image: {
                Intent intent = new Intent(AddNewAndEditorBargainingActivity.this, MarketingPhotoActivity.class);
                // A copy of the list is sent, so the photo screen cannot change localMediaList
                // before a result comes back.
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", list);
                intent.putExtra("maxCount", "6");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            }
            case R.id.add_bargaining_end_time: {
                //选择结束时间
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addBargainingEndTime, 2);

                break;
            }
            case R.id.add_bargaining_buy_visitors:
                // Unchecking visitors while members is unchecked re-checks visitors. Together with
                // the next case, this keeps at least one buyer type checked after any click on
                // either box.
                if (!addBargainingBuyMember.isChecked()) {
                    addBargainingBuyVisitors.setChecked(true);
                }
                break;
            case R.id.add_bargaining_buy_member:
                if (!addBargainingBuyVisitors.isChecked()) {
                    addBargainingBuyMember.setChecked(true);
                }
                break;
            case R.id.add_bargaining_save:
                // isEmpty returns true only when every check passes, so the request is sent only
                // for a complete form.
                if (isEmpty()) {
                    addNewAndEditorData();
                }

                break;
        }
    }


    /**
     * 选择时间
     *
     * @param tv
     */
    private void chooseTime(TextView tv, int type) {
        Calendar startDate = Calendar.getInstance();
        // The field holds either the "请选择" placeholder or "yyyy-MM-dd HH:mm" text. Only real text
        // is parsed, and otherwise the picker opens at the current time.
        if (!("请选择".equals(tv.getText().toString()) || StringUtil.isEmpty(tv.getText().toString()))) {
            String[] split_date = tv.getText().toString().split(" ");
            String[] data = split_date[0].toString().split("-");
            String[] time = split_date[1].toString().split(":");
            // The month is reduced by one because Calendar months start at 0; a text month of 5
            // becomes index 4.
            startDate.set(Integer.parseInt(data[0]), Integer.parseInt(data[1]) - 1, Integer.parseInt(data[2]),
                    Integer.parseInt(time[0]), Integer.parseInt(time[1]));
        }
        TimePickerView pvTime = new TimePickerBuilder(AddNewAndEditorBargainingActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                // Any moment before now is rejected for both fields, and the field keeps its old
                // text.
                if (date.getTime() < System.currentTimeMillis()) {
                    toast("结束时间不能小于当前时间");
                    return;
                }

                //选择结束时间，如果结束时间小于开始时间，给个提示
                if (type == 2) {
                    if (addBargainingStartTime.getText().toString().equals("请选择")) {
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    }
                    long time = DateUitl.formatMilliseconds(addBargainingStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (date.getTime() < time) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                }

                // A start time is only checked against the end when an end has already been
                // chosen; otherwise any future start is accepted.
                if (type == 1) {
                    if (!addBargainingEndTime.getText().toString().equals("请选择")) {
                        long time = DateUitl.formatMilliseconds(addBargainingEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() > time) {
                            ToastUtil.showLong(_context, "开始时间不能晚于结束时间");
                            return;
                        }
                    }
                }
                // The text is written only after every check passes, in the same pattern that is
                // parsed on reopening and sent as stime or etime.
                tv.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)
                .build();

        pvTime.setDate(startDate);
        pvTime.show();
    }

    //选择图片
    private void chooseImage() {
        // The album picker's result returns under REQUEST_CODE_CHOOSE and starts the crop step in
        // doActivityResult.
        EasyPhotos.createAlbum(AddNewAndEditorBargainingActivity.this, true, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }


    /**
     * Posts the Base64 image as a form with a "base64/image/JPEG," prefix inside pdata. Only code
     * "200" is handled: tdata's imgUrl becomes goodsImageUri and is shown. Any other code is
     * ignored, with no message to the user.
     */
    private void uploadGoodsImage(String base64) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "upapfile_postImgFile");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bimage", "base64/image/JPEG," + base64);
            // If the JSON put throws, pdata is never added and the request is still sent without
            // it.
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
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
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            goodsImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            ImageLoader.with(this).load(goodsImageUri)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(addBargainingGoodsPic);
                            break;
                    }
                });
    }


    /**
     * Fetches the card types and, on code "200", shows them in a popup. Choosing one sets
     * goodsCardId and goodsCardPrice and fills the goods name and original price fields. Other
     * response codes show nothing.
     */
    private void getGoodsData() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "card_cardTypeList");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        case "200":
                            CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);

                            MarketingGoodsPopup marketingGoodsPopup = new MarketingGoodsPopup(this, cardTypeEntity.getTdata());
                            marketingGoodsPopup.setOnMarketingGoodsClickListener(new MarketingGoodsPopup.OnMarketingGoodsClickListener() {
                                @Override
                                public void onChooseGoodsClick(CardTypeEntity.TdataBean tdataBean) {
                                    goodsCardId = tdataBean.getId();
                                    goodsCardPrice = tdataBean.getPrice();
                                    addBargainingGoods.setText(tdataBean.getCard_name());
                                    // The original price field is filled here and read back by
                                    // isEmpty, which checks that the upper bound of the bargaining
                                    // range does not exceed it.
                                    addBargainingPrice.setText(goodsCardPrice);
                                }
                            });
                            new XPopup.Builder(this)
                                    .asCustom(marketingGoodsPopup)
                                    .show();
                            break;
                    }
                });
    }


    /**
     * Builds pdata from the form and shared state and posts it, using the same request for create
     * and edit; only an edit includes "id". On code "200" it opens the result screen and finishes,
     * on "199" it does nothing, and on any other code it shows msg.
     */
    private void addNewAndEditorData() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_addkanjia");

        JSONObject jsonObject = new JSONObject();
        try {
            if (isEditorBargaining) {
                jsonObject.put("id", bargainingActivityId);
            }

            jsonObject.put("cardid", goodsCardId);
            jsonObject.put("name", addBargainingName.getText().toString());
            jsonObject.put("minprice", addBargainingLeastPrice.getText().toString());
            jsonObject.put("price", addBargainingPrice.getText().toString());
            jsonObject.put("kprice1", addBargainingSectionStart.getText().toString());
            jsonObject.put("kprice2", addBargainingSectionEnd.getText().toString());
            jsonObject.put("pictop", goodsImageUri);

            JSONArray jsonArray = new JSONArray();
            // Paths are sent in list order, so the server receives the images in the order the
            // photo screen returned them.
            if (localMediaList.size() > 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    jsonArray.put(localMediaList.get(i).getPath());
                }
            }

            jsonObject.put("open_opt", open_opt);
            if ("3".equals(open_opt))
                jsonObject.put("opencard_time", opencard_time);

            jsonObject.put("pics", jsonArray);
            jsonObject.put("mnum", addBargainingInventory.getText().toString());
            jsonObject.put("notice", addBargainingContent.getText().toString());
            jsonObject.put("stime", addBargainingStartTime.getText().toString());
            jsonObject.put("etime", addBargainingEndTime.getText().toString());
            // Each buyer type is sent as its own key only when checked; the click handler keeps at
            // least one of them checked.
            if (addBargainingBuyMember.isChecked()) {
                jsonObject.put("user10", 10);
            }
            if (addBargainingBuyVisitors.isChecked()) {
                jsonObject.put("user1", 1);
            }
            jsonObject.put("sold_out", addBargainingSoldCount.getText().toString());
            //限购情况 0-没有限购  1-限购
            if (addBargainingBuyNotLimitCk.isChecked()) {
                jsonObject.put("is_limit", "0");
            } else {
                jsonObject.put("is_limit", "1");
            }

            jsonObject.put("slimit", addBargainingBuyLimitCount.getText().toString());
            // If any put above throws, pdata is left out of the request.
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            // For a new activity the id comes from tdata, so the result screen can
                            // preview it. An edit keeps the id it was opened with.
                            if (!isEditorBargaining && bargainingActivityId == null) {
                                //新增时使用返回的活动id
                                bargainingActivityId = tdata;
                            }

                            //提交成功跳转到结果界面
                            Intent intent = new Intent(this, MarketingResultActivity.class);
                            //营销类型
                            intent.putExtra("marketingType", "2");
                            intent.putExtra("previewId", bargainingActivityId);
                            //活动日期
                            intent.putExtra("date", addBargainingStartTime.getText().toString().replace("-", ".")
                                    + "-" + addBargainingEndTime.getText().toString().replace("-", "."));
                            //活动库存
                            intent.putExtra("inventory", addBargainingInventory.getText().toString());
                            //活动砍价区间
                            intent.putExtra("interval", addBargainingSectionStart.getText().toString() + "-"
                                    + addBargainingSectionEnd.getText().toString());
                            //活动商品
                            intent.putExtra("goods", addBargainingGoods.getText().toString());
                            //最低售价
                            intent.putExtra("minPrice", addBargainingLeastPrice.getText().toString());
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }


    /**
     * Validates the form in display order and shows a toast for the first failed rule, returning
     * false. Required items are name, goods, cover image, both times, both range bounds, original
     * price, lowest price, inventory, and a count when limited. The range must not be descending;
     * for example, start 1 and end 5 with price 100 passes, while an end of 120 fails the price
     * cap.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(addBargainingName.getText().toString())) {
            toast("请填写活动名称");
            return false;
        }
        if ("请选择".equals(addBargainingGoods.getText().toString()) || StringUtil.isEmpty(addBargainingGoods.getText().toString())) {
            toast("请选择活动商品");
            return false;
        }
        if (StringUtil.isEmpty(goodsImageUri)) {
            toast("请上传商品图片");
            return false;
        }
        if ("请选择".equals(addBargainingStartTime.getText().toString()) || StringUtil.isEmpty(addBargainingStartTime.getText().toString())) {
            toast("请选择活动开始时间");
            return false;
        }
        if ("请选择".equals(addBargainingEndTime.getText().toString()) || StringUtil.isEmpty(addBargainingEndTime.getText().toString())) {
            toast("请选择活动结束时间");
            return false;
        }
        if (StringUtil.isEmpty(addBargainingSectionStart.getText().toString()) || StringUtil.isEmpty(addBargainingSectionEnd.getText().toString())) {
            toast("请填写砍价区间");
            return false;
        }
        // Both bounds are known to be non-empty by this point, and an equal start and end is
        // accepted.
        if (Double.parseDouble(addBargainingSectionEnd.getText().toString()) < Double.parseDouble(addBargainingSectionStart.getText().toString())) {
            toast("砍价区间有误,请按从小到大排列");
            return false;
        }
        if (StringUtil.isEmpty(addBargainingPrice.getText().toString())) {
            toast("请填写原价");
            return false;
        }
        // This runs only after the original price has been checked as non-empty.
        if (Double.parseDouble(addBargainingSectionEnd.getText().toString()) > Double.parseDouble(addBargainingPrice.getText().toString())) {
            toast("砍价最大值不能超过原价");
            return false;
        }
        if (StringUtil.isEmpty(addBargainingLeastPrice.getText().toString())) {
            toast("请填写最低售价");
            return false;
        }
        if (StringUtil.isEmpty(addBargainingInventory.getText().toString())) {
            toast("请填写库存");
            return false;
        }
        // The count is only required when the limit option is checked; the no-limit path keeps it
        // empty and disabled.
        if (addBargainingBuyLimitCk.isChecked() && StringUtil.isEmpty(addBargainingBuyLimitCount.getText().toString())) {
            toast("请填写限购数量");
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.add_bargaining_buy_not_limit_ck:
                addBargainingBuyLimitCount.setText("");
                addBargainingBuyLimitCount.setEnabled(!addBargainingBuyNotLimitCk.isChecked());

                break;
            case R.id.add_bargaining_buy_limit_ck:
                addBargainingBuyLimitCount.setText("1");
                addBargainingBuyLimitCount.setSelection(addBargainingBuyLimitCount.getText().length());
                addBargainingBuyLimitCount.setEnabled(addBargainingBuyLimitCk.isChecked());
                break;
        }
    }

}
