/*
 * Creates a new buy-and-gift marketing activity or edits an existing one. The user fills in a
 * name, the goods card, a display picture, a time range, prices, inventory, gift cards, detail
 * pictures, the card-opening condition, who may buy and receive, and a purchase limit. In edit
 * mode initView fills the form from a parcelable bean in the intent and locks the goods selector.
 * Child screens (album, crop, detail-picture chooser, gift-card chooser, open-card setting) report
 * back through doActivityResult, which updates the shared fields goodsImageUri, localMediaList,
 * cardsBeanList, open_opt and opencard_time. On save, isEmpty validates the form,
 * addNewAndEditorData posts a JSON pdata payload built from those fields and the views, and a code
 * of 200 opens the result screen and closes this one.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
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
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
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
 * 新增和编辑裂变买赠活动
 */
public class AddNewAndEditorComplimentaryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * ButterKnife view bindings for the toolbar and form controls; the ids come from the activity
     * layout.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Activity name, sent as "name" and required by isEmpty.
     */
    @BindView(R.id.add_complimentary_name)
    AutoRightEditText addComplimentaryName;
    @BindView(R.id.add_complimentary_goods)
    TextView addComplimentaryGoods;
    @BindView(R.id.add_complimentary_goods_pic)
    ImageView addComplimentaryGoodsPic;
    @BindView(R.id.add_complimentary_goods_pic_hint)
    TextView addComplimentaryGoodsPicHint;
    /**
     * Shows the summed count of gift cards; clicking it opens the gift-card chooser.
     */
    @BindView(R.id.add_complimentary_giving_card)
    TextView addComplimentaryGivingCard;
    /**
     * The start and end fields hold either the placeholder "请选择" or text in the "yyyy-MM-dd HH:mm"
     * pattern, which chooseTime, initEditorData and the save step all parse or send.
     */
    @BindView(R.id.add_complimentary_start_time)
    TextView addComplimentaryStartTime;
    @BindView(R.id.add_complimentary_end_time)
    TextView addComplimentaryEndTime;
    @BindView(R.id.add_complimentary_details_image)
    TextView addComplimentaryDetailsImage;
    @BindView(R.id.add_complimentary_price)
    AutoRightEditText addComplimentaryPrice;
    @BindView(R.id.add_complimentary_rush_price)
    AutoRightEditText addComplimentaryRushPrice;
    @BindView(R.id.add_complimentary_inventory)
    AutoRightEditText addComplimentaryInventory;
    @BindView(R.id.add_complimentary_content)
    AutoRightEditText addComplimentaryContent;
    @BindView(R.id.add_complimentary_save)
    TextView addComplimentarySave;
    /**
     * The buyer pair and the receiver pair of checkboxes each keep at least one box checked (see
     * onViewClicked), so at least one user flag is always sent.
     */
    @BindView(R.id.add_complimentary_buy_member)
    CheckBox addComplimentaryBuyMember;
    @BindView(R.id.add_complimentary_buy_visitors)
    CheckBox addComplimentaryBuyVisitors;
    @BindView(R.id.add_complimentary_receive_member)
    CheckBox addComplimentaryReceiveMember;
    @BindView(R.id.add_complimentary_receive_visitors)
    CheckBox addComplimentaryReceiveVisitors;
    /**
     * Sold count, loaded from sold_out in edit mode and sent back as sold_out; isEmpty does not
     * check it.
     */
    @BindView(R.id.add_complimentary_sold_count)
    AutoRightEditText addComplimentarySoldCount;
    @BindView(R.id.add_complimentary_open_setting)
    TextView addComplimentaryOpenSetting;
    @BindView(R.id.add_second_kill_goods_layout)
    LinearLayout addSecondKillGoodsLayout;
    @BindView(R.id.add_second_complimentary_time_layout)
    LinearLayout addSecondComplimentaryTimeLayout;
    /**
     * Purchase-limit count, enabled only while the "limited" radio button is checked;
     * onCheckedChanged fills or clears it.
     */
    @BindView(R.id.add_complimentary_buy_limit_count)
    AutoRightEditText addComplimentaryBuyLimitCount;
    @BindView(R.id.add_complimentary_buy_limit_ck)
    RadioButton addComplimentaryBuyLimitCk;
    @BindView(R.id.add_complimentary_buy_not_limit_ck)
    RadioButton addComplimentaryBuyNotLimitCk;
    @BindView(R.id.add_complimentary_buy_limit_group)
    RadioGroup addComplimentaryBuyLimitGroup;
    /**
     * Request codes that doActivityResult switches on; 2104 is for the multi-picture detail screen
     * and 2125 is for the single album pick of the goods image.
     */
    private final static int CHOOSE_PIC_REQUEST_CODE = 2104;//选择图片
    private final static int OPEN_CARD_REQUEST_CODE = 2106;//设置开卡条件
    private final static int CHOOSE_GIVING_CRAD_REQUEST_CODE = 2154;//选择赠送卡
    private final static int REQUEST_CODE_CHOOSE = 2125;//选择图片

    /**
     * Comes from the "isEditorComplimentary" extra. It decides whether initEditorData runs,
     * whether "id" is sent on save, and whether the save response's tdata becomes the activity id.
     */
    private boolean isEditorComplimentary;
    /**
     * Bean of the activity being edited; it is only read in edit mode.
     */
    private MaiZengBean.TdataBean editorComplimentaryBean;
    /**
     * Gift cards to send, each holding a card id and a count. It is filled from the edit bean or
     * the chooser result, passed back to the chooser, serialized as zs_cards, and must be
     * non-empty to save.
     */
    List<MaiZengBean.TdataBean.ZsCardsBean> cardsBeanList = new ArrayList<>();
    /**
     * Detail pictures, capped by the chooser's maxCount of "6". Their paths are sent in order as
     * the "pics" array.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Starts at "1", so a new activity is saved with the immediate-open option unless the setting
     * screen returns another value; opencard_time is only sent when this is "3".
     */
    private String open_opt = "1";//开卡类型 -1 - 立即开卡 -2-首次预约开卡 -3-特定时间开卡
    private String opencard_time;//开卡时间
    /**
     * Set by the goods popup or the edit bean. It is sent as "cardid", and its price also fills
     * the original-price field.
     */
    String goodsCardId;
    String goodsCardPrice;
    /**
     * URL of the goods display picture, taken from the upload response or the edit bean; isEmpty
     * requires it to be non-empty.
     */
    private String goodsImageUri;
    /**
     * Comes from the bean in edit mode, or from the save response's tdata in add mode; it is
     * passed to the result screen as previewId.
     */
    private String complimentaryActivityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_complimentary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shared context field is used later by the toasts in the time-picker callback and for
        // the token in addNewAndEditorData.
        _context = this;
        // A missing extra defaults to false, which means add mode.
        isEditorComplimentary = getIntent().getBooleanExtra("isEditorComplimentary", false);
        if (isEditorComplimentary) {
            toolbarGeneralTitle.setText("编辑裂变买赠活动");
            editorComplimentaryBean = getIntent().getParcelableExtra("buyGiftBean");
            initEditorData();
        } else {
            toolbarGeneralTitle.setText("新增裂变买赠活动");
        }
        //输入限制
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(1E08);
        InputFilter[] moneyFilters = {moneyInputFilter};
        addComplimentaryRushPrice.setFilters(moneyFilters);
        // One filter array is shared by the inventory and sold-count fields and bounds them to
        // 0..999999999; the limit-count field gets no filter here.
        InputFilter[] filters = {new InputFilterMinMax(0, 999999999)};
        addComplimentaryInventory.setFilters(filters);
        addComplimentarySoldCount.setFilters(filters);

        // Registered after initEditorData, so the setChecked calls made while loading the bean do
        // not fire onCheckedChanged, which would overwrite the loaded limit count with "1" or "".
        addComplimentaryBuyLimitGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Copies every editable value from editorComplimentaryBean into the fields and views. It also
     * seeds cardsBeanList and localMediaList so a save without reopening the choosers still sends
     * the existing cards and pictures.
     */
    private void initEditorData() {
        if (isEditorComplimentary) {
            // A null zs_num shows "0" cards; this label is only text and does not change
            // cardsBeanList.
            if (editorComplimentaryBean.getZs_num() != null) {
                addComplimentaryGivingCard.setText("已选择" + editorComplimentaryBean.getZs_num() + "张卡");
            } else {
                addComplimentaryGivingCard.setText("已选择" + 0 + "张卡");
            }
            complimentaryActivityId = editorComplimentaryBean.getId();
            goodsCardId = editorComplimentaryBean.getCard_id();
            addComplimentaryGoods.setText(editorComplimentaryBean.getCard_name());
            cardsBeanList.addAll(editorComplimentaryBean.getZs_cards());
            // The goods card cannot change while editing; the layout background is greyed to show
            // it is locked.
            addComplimentaryGoods.setEnabled(false);
            addSecondKillGoodsLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            //活动名称
            addComplimentaryName.setText(editorComplimentaryBean.getName());
            //抢购价
            addComplimentaryRushPrice.setText(editorComplimentaryBean.getMprice());
            //开卡条件
            open_opt = editorComplimentaryBean.getOpen_opt();
            // "1", "2" and "3" map to immediate, first-booking and specific-time opening;
            // opencard_time is only loaded for "3", and any other value leaves the label
            // unchanged.
            if ("1".equals(open_opt)) {
                addComplimentaryOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addComplimentaryOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = editorComplimentaryBean.getOpencard_time();
                addComplimentaryOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
            //原价
            goodsCardPrice = editorComplimentaryBean.getPrice();
            goodsImageUri = editorComplimentaryBean.getPictop();
            addComplimentaryPrice.setText(goodsCardPrice);
            //库存
            addComplimentaryInventory.setText(editorComplimentaryBean.getMnum());
            //活动内容
            addComplimentaryContent.setText(editorComplimentaryBean.getNotice());
            //开始时间
            addComplimentaryStartTime.setText(editorComplimentaryBean.getStime());
            //结束时间
            addComplimentaryEndTime.setText(editorComplimentaryBean.getEtime());
            //已售数量
            addComplimentarySoldCount.setText(editorComplimentaryBean.getSold_out());
            //限购数量
            if ("0".equals(editorComplimentaryBean.getIs_limit())) {
                addComplimentaryBuyNotLimitCk.setChecked(true);
                addComplimentaryBuyLimitCk.setChecked(false);
                addComplimentaryBuyLimitCount.setEnabled(false);
            } else {
                addComplimentaryBuyLimitCount.setText(editorComplimentaryBean.getSlimit());
                addComplimentaryBuyLimitCount.setEnabled(true);
                addComplimentaryBuyLimitCk.setChecked(true);
                addComplimentaryBuyNotLimitCk.setChecked(false);
            }
            //商品图片
            ImageLoader.with(this).load(goodsImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addComplimentaryGoodsPic);
            //活动详情图片
            String pic1 = editorComplimentaryBean.getPic1();
            String pic2 = editorComplimentaryBean.getPic2();
            String pic3 = editorComplimentaryBean.getPic3();
            String pic4 = editorComplimentaryBean.getPic4();
            String pic5 = editorComplimentaryBean.getPic5();
            String pic6 = editorComplimentaryBean.getPic6();
            if (!StringUtil.isEmpty(pic1) && !"0".equals(pic1)) {
                LocalMedia localMedia1 = new LocalMedia();
                localMedia1.setPath(pic1);
                localMediaList.add(localMedia1);
            }
            if (!StringUtil.isEmpty(pic2) && !"0".equals(pic2)) {
                LocalMedia localMedia2 = new LocalMedia();
                localMedia2.setPath(pic2);
                localMediaList.add(localMedia2);
            }
            if (!StringUtil.isEmpty(pic3) && !"0".equals(pic3)) {
                LocalMedia localMedia3 = new LocalMedia();
                localMedia3.setPath(pic3);
                localMediaList.add(localMedia3);
            }
            if (!StringUtil.isEmpty(pic4) && !"0".equals(pic4)) {
                LocalMedia localMedia4 = new LocalMedia();
                localMedia4.setPath(pic4);
                localMediaList.add(localMedia4);
            }
            if (!StringUtil.isEmpty(pic5) && !"0".equals(pic5)) {
                LocalMedia localMedia5 = new LocalMedia();
                localMedia5.setPath(pic5);
                localMediaList.add(localMedia5);
            }
            if (!StringUtil.isEmpty(pic6) && !"0".equals(pic6)) {
                LocalMedia localMedia6 = new LocalMedia();
                localMedia6.setPath(pic6);
                localMediaList.add(localMedia6);
            }
            addComplimentaryDetailsImage.setText("已上传" + localMediaList.size() + "张");
            // An activity that has already started cannot have its start time changed; the field
            // is disabled and its row greyed, while the end time stays editable.
            long startTimeM = DateUitl.formatMilliseconds(addComplimentaryStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
            if (startTimeM < System.currentTimeMillis()) {
                addComplimentaryStartTime.setEnabled(false);
                addSecondComplimentaryTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
            // usrlimit codes: "10" is members only, "1" is visitors only, "11" is both; any other
            // value leaves the checkboxes as the layout set them. These match the user10=10 and
            // user1=1 flags sent on save.
            if ("10".equals(editorComplimentaryBean.getUsrlimit())) {
                addComplimentaryBuyMember.setChecked(true);
                addComplimentaryBuyVisitors.setChecked(false);
            } else if ("1".equals(editorComplimentaryBean.getUsrlimit())) {
                addComplimentaryBuyVisitors.setChecked(true);
                addComplimentaryBuyMember.setChecked(false);
            } else if ("11".equals(editorComplimentaryBean.getUsrlimit())) {
                addComplimentaryBuyVisitors.setChecked(true);
                addComplimentaryBuyMember.setChecked(true);
            }
            // Same encoding as usrlimit, applied to the receiver checkboxes and matching the
            // luser10 and luser1 flags.
            if ("10".equals(editorComplimentaryBean.getLusrlimit())) {
                addComplimentaryReceiveMember.setChecked(true);
                addComplimentaryReceiveVisitors.setChecked(false);
            } else if ("1".equals(editorComplimentaryBean.getLusrlimit())) {
                addComplimentaryReceiveVisitors.setChecked(true);
                addComplimentaryReceiveMember.setChecked(false);
            } else if ("11".equals(editorComplimentaryBean.getLusrlimit())) {
                addComplimentaryReceiveMember.setChecked(true);
                addComplimentaryReceiveVisitors.setChecked(true);
            }
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {//选择的是图片
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first returned photo is cropped. The crop is a fixed 2:1 rectangle with
            // rotation and flipping off, and its result comes back under CropImage's own request
            // code.
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE) // 设置矩形裁剪框
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            //图片裁剪成功
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropped file is resolved to a real path, Base64-encoded and uploaded; any
            // exception on the way is printed and no upload happens.
            String imagePath = "";
            try {
                imagePath = ImageBase64.getRealFilePath(this, result.getUri());
                uploadGoodsImage(ImageBase64.imageToBase64(imagePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CHOOSE_PIC_REQUEST_CODE && data != null) {
            // The returned list replaces the old one entirely, including pictures preloaded in
            // edit mode.
            localMediaList.clear();
            ArrayList<LocalMedia> choosePic1 = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(choosePic1);
            addComplimentaryDetailsImage.setText("已上传" + localMediaList.size() + "张");
        } else if (requestCode == CHOOSE_GIVING_CRAD_REQUEST_CODE && data != null) {
            // Rebuilds the gift cards from the chooser result. The label sums the counts rather
            // than the entries: two cards with counts 2 and 3 show "已选择5张卡", while the result
            // screen later gets giving=2.
            cardsBeanList.clear();
            int cardCount = 0;
            ArrayList<CardTypeEntity.TdataBean> chooseGivingCard = data.getParcelableArrayListExtra("chooseGivingCard");
            for (int i = 0; i < chooseGivingCard.size(); i++) {
                MaiZengBean.TdataBean.ZsCardsBean zsCardsBean = new MaiZengBean.TdataBean.ZsCardsBean();
                zsCardsBean.setCardid(chooseGivingCard.get(i).getId());
                zsCardsBean.setCount(chooseGivingCard.get(i).getCount() + "");
                cardsBeanList.add(zsCardsBean);
                cardCount = cardCount + chooseGivingCard.get(i).getCount();
            }
            addComplimentaryGivingCard.setText("已选择" + cardCount + "张卡");
        } else if (requestCode == OPEN_CARD_REQUEST_CODE) {
            // The setting screen returns open_opt and, for "3" only, opencard_time; for other
            // options the previous opencard_time stays in the field but is not sent.
            open_opt = data.getStringExtra("open_opt");
            if ("1".equals(open_opt)) {
                addComplimentaryOpenSetting.setText("立即开卡");
            } else if ("2".equals(open_opt)) {
                addComplimentaryOpenSetting.setText("首次预约开卡");
            } else if ("3".equals(open_opt)) {
                opencard_time = data.getStringExtra("opencard_time");
                addComplimentaryOpenSetting.setText("特定时间开卡:" + opencard_time);
            }
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.add_complimentary_goods, R.id.add_complimentary_goods_pic,
            R.id.add_complimentary_start_time, R.id.add_complimentary_end_time, R.id.add_complimentary_details_image, R.id.add_complimentary_save, R.id.add_complimentary_open_setting,
            R.id.add_complimentary_buy_member, R.id.add_complimentary_buy_visitors, R.id.add_complimentary_receive_member,
            R.id.add_complimentary_receive_visitors, R.id.add_complimentary_giving_card})
    public void onViewClicked(View view) {
        // Routes clicks from the bound views. The four checkbox cases run after the box has
        // already toggled itself.
        switch (view.getId()) {
            case R.id.add_complimentary_goods://选择商品
                // The keyboard is hidden before popups and pickers so it does not cover them.
                KeyboardUtils.hideSoftInput(this);
                getGoodsData();
                break;
            case R.id.add_complimentary_goods_pic://修改展示图
                chooseImage();
                break;
            case R.id.add_complimentary_start_time://选择开始时间
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addComplimentaryStartTime, 1);
                break;
            case R.id.add_complimentary_end_time://选择结束时间
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addComplimentaryEndTime, 2);
                break;
            case R.id.add_complimentary_giving_card://选择赠送卡
                Intent intent = new Intent(AddNewAndEditorComplimentaryActivity.this, ChooseGivingGoodsActivity.class);
                // The cast holds because cardsBeanList is created as an ArrayList and is only
                // cleared and refilled in this class.
                intent.putParcelableArrayListExtra("selectCard", (ArrayList<MaiZengBean.TdataBean.ZsCardsBean>) cardsBeanList);
                startActivityForResult(intent, CHOOSE_GIVING_CRAD_REQUEST_CODE);
                break;
            case R.id.add_complimentary_save://保存
                // isEmpty returns true when every required input is present, so saving proceeds
                // only on true.
                if (isEmpty()) {
                    addNewAndEditorData();
                }
                break;
            case R.id.add_complimentary_details_image://上传图片
                Intent intent1 = new Intent(AddNewAndEditorComplimentaryActivity.this, MarketingPhotoActivity.class);
                // Passes a copy of the current pictures and a limit of six as the string "6"; the
                // chosen list returns under CHOOSE_PIC_REQUEST_CODE.
                ArrayList<LocalMedia> objects = new ArrayList<>();
                objects.addAll(localMediaList);
                intent1.putParcelableArrayListExtra("selectImage", objects);
                intent1.putExtra("maxCount", "6");
                startActivityForResult(intent1, CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.add_complimentary_open_setting://设置开卡条件
                // Passes the current option and time so the setting screen can show them; the
                // result returns under OPEN_CARD_REQUEST_CODE.
                MarketingOpenCardSettingActivity.startMarketingOpenCardSetting(this, open_opt, opencard_time, OPEN_CARD_REQUEST_CODE);
                break;
            case R.id.add_complimentary_buy_member:
                // If this click left both buyer boxes unchecked, the clicked one is re-checked.
                // For example, with only members checked, tapping members leaves it checked. The
                // other three cases apply the same rule to their pairs.
                if (!addComplimentaryBuyVisitors.isChecked()) {
                    addComplimentaryBuyMember.setChecked(true);
                }
                break;
            case R.id.add_complimentary_buy_visitors:
                if (!addComplimentaryBuyMember.isChecked()) {
                    addComplimentaryBuyVisitors.setChecked(true);
                }
                break;
            case R.id.add_complimentary_receive_member:
                if (!addComplimentaryReceiveVisitors.isChecked()) {
                    addComplimentaryReceiveMember.setChecked(true);

                }
                break;
            case R.id.add_complimentary_receive_visitors:
                if (!addComplimentaryReceiveMember.isChecked()) {
                    addComplimentaryReceiveVisitors.setChecked(true);
                }
                break;
        }
    }

    /**
     * Fetches the card types (MCA card_cardTypeList) and, on code 200, shows them in a popup.
     * Picking one sets goodsCardId and goodsCardPrice and fills the goods and price fields. Other
     * codes show nothing.
     */
    private void getGoodsData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "card_cardTypeList");
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code) {
                case "200":
                    CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                    MarketingGoodsPopup marketingGoodsPopup = new MarketingGoodsPopup(this, cardTypeEntity.getTdata());
                    marketingGoodsPopup.setOnMarketingGoodsClickListener(new MarketingGoodsPopup.OnMarketingGoodsClickListener() {
                        @Override
                        public void onChooseGoodsClick(CardTypeEntity.TdataBean cardTypeBean) {
                            goodsCardId = cardTypeBean.getId();
                            goodsCardPrice = cardTypeBean.getPrice();
                            addComplimentaryGoods.setText(cardTypeBean.getCard_name());
                            addComplimentaryPrice.setText(goodsCardPrice);
                        }
                    });
                    new XPopup.Builder(this).asCustom(marketingGoodsPopup).show();
                    break;
            }
        });
    }

    //商品图片上传
    private void uploadGoodsImage(String base64) {
        // Posts the Base64 image as "bimage" inside pdata, with the prefix shown. On code 200,
        // tdata.imgUrl becomes goodsImageUri and is loaded into the goods picture; other codes
        // leave the previous picture in place.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bimage", "base64/image/JPEG," + base64);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code) {
                case "200":
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    goodsImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                    ImageLoader.with(this).load(goodsImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addComplimentaryGoodsPic);
                    break;
            }
        });

    }

    /**
     * Opens a minute-precision picker for the start (type 1) or end (type 2) field. A new value is
     * written to tv only if it passes the checks.
     */
    private void chooseTime(TextView tv, int type) {
        Calendar calendar = Calendar.getInstance();
        // With the placeholder or an empty field, the picker opens at the current time.
        if ("请选择".equals(tv.getText().toString()) || StringUtil.isEmpty(tv.getText().toString())) {
        } else {
            // Splits "yyyy-MM-dd HH:mm" on the space, "-" and ":". The month is reduced by one
            // because Calendar months start at 0, so "05" becomes index 4.
            String[] date = tv.getText().toString().split(" ");
            String[] year = date[0].toString().split("-");
            String[] time = date[1].toString().split(":");
            calendar.set(Integer.parseInt(year[0]),
                    Integer.parseInt(year[1]) - 1,
                    Integer.parseInt(year[2]),
                    Integer.parseInt(time[0]),
                    Integer.parseInt(time[1]));
        }
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                long timeInMillis = date.getTime();
                // Rejects any time before now, for the start field as well as the end field, even
                // though the toast text mentions only the end time.
                if (timeInMillis < System.currentTimeMillis()) {
                    toast("结束时间不能小于当前时间");
                    return;
                }
                // The end time needs a chosen start time and must not be earlier than it; an end
                // equal to the start is accepted.
                if (type == 2) {
                    if (addComplimentaryStartTime.getText().toString().equals("请选择")) {
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    }
                    long startTimeM = DateUitl.formatMilliseconds(addComplimentaryStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (timeInMillis < startTimeM) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                }
                // The start time is checked against the end time only when an end time has been
                // set; a start equal to the end is accepted.
                if (type == 1 && !addComplimentaryEndTime.getText().toString().equals("请选择")) {
                    long endTimeM = DateUitl.formatMilliseconds(addComplimentaryEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (timeInMillis > endTimeM) {
                        ToastUtil.showLong(_context, "开始时间不能晚于结束时间");
                        return;
                    }
                }
                // Written in the same pattern that the parsing above, DateUitl and the save
                // payload expect.
                tv.setText(myFmt2.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")  // 提交 按钮文字
                .setCancelText("取消")  // 取消 按钮文字
                .setTitleText("请选择")  // 标题文字
                .setSubCalSize(18)  // 提交、取消按钮文字大小 sp 单位
                .setTitleSize(20)   // 头部标题文字大小  sp
                .setTitleBgColor(0xFFFFFFFF)  // 头部布局颜色
                .setOutSideCancelable(true)  // 点击外部空白处收回弹窗
                .isCyclic(false)  //  不开启循环
                .isCenterLabel(false)  // 不只显示中间label
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)  // item 的行间距倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)  // 设置各个单位的文字相对于正中心的偏移位置
                .setRangDate(null, null)  // 不限制可选择的时间范围
                .setOutSideColor(0xFFFFFF)  //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)    //不显示为对话框样式
                .build();
        // Applies the prefilled calendar, so the picker opens at the field's current value.
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    /**
     * 选择一张图片
     */
    private void chooseImage() {
        // Opens the album with the camera option and the app's FileProvider authority; the result
        // arrives in doActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, true, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Builds pdata from the shared fields and current views, posts it as MCA activity_addMaizeng,
     * and handles the response. It runs only after isEmpty has passed.
     */
    private void addNewAndEditorData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_addMaizeng");
        JSONObject jsonObject = new JSONObject();
        try {
            // "id" is only included in edit mode; leaving it out is what makes the request add a
            // new activity.
            if (isEditorComplimentary) {
                jsonObject.put("id", complimentaryActivityId);
            }
            jsonObject.put("cardid", goodsCardId);
            jsonObject.put("name", addComplimentaryName.getText().toString());
            jsonObject.put("mprice", addComplimentaryRushPrice.getText().toString());
            jsonObject.put("price", addComplimentaryPrice.getText().toString());
            jsonObject.put("pictop", goodsImageUri);
            jsonObject.put("open_opt", open_opt);
            if ("3".equals(open_opt)) {
                jsonObject.put("opencard_time", opencard_time);
            }
            // Picture paths are sent in list order. They are either the server URLs loaded in edit
            // mode or the paths returned by the picture screen.
            JSONArray pics = new JSONArray();
            if (localMediaList.size() > 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    pics.put(localMediaList.get(i).getPath());
                }
            }
            jsonObject.put("pics", pics);

            jsonObject.put("mnum", addComplimentaryInventory.getText().toString());
            jsonObject.put("notice", addComplimentaryContent.getText().toString());
            jsonObject.put("stime", addComplimentaryStartTime.getText());
            jsonObject.put("etime", addComplimentaryEndTime.getText());
            // Each eligibility key is present only when its box is checked, with values 10 and 1
            // mirroring the usrlimit codes read in edit mode; with both buyer boxes checked, both
            // user10 and user1 are sent.
            if (addComplimentaryBuyMember.isChecked()) {
                jsonObject.put("user10", 10);
            }
            if (addComplimentaryBuyVisitors.isChecked()) {
                jsonObject.put("user1", 1);
            }
            if (addComplimentaryReceiveMember.isChecked()) {
                jsonObject.put("luser10", 10);
            }
            if (addComplimentaryReceiveVisitors.isChecked()) {
                jsonObject.put("luser1", 1);
            }

            // Each gift card becomes an object with a single key mapping card id to count, both as
            // strings; card "7" with count 2 becomes {"7":"2"}.
            JSONArray zs_cards = new JSONArray();

            for (int i = 0; i < cardsBeanList.size(); i++) {
                JSONObject object1 = new JSONObject();
                object1.put(cardsBeanList.get(i).getCardid() + "", cardsBeanList.get(i).getCount() + "");
                zs_cards.put(object1);
            }
            jsonObject.put("zs_cards", zs_cards);

            jsonObject.put("sold_out", addComplimentarySoldCount.getText().toString());
            // is_limit is "0" or "1". slimit is always sent and is empty when unlimited, because
            // onCheckedChanged clears it.
            if (addComplimentaryBuyNotLimitCk.isChecked()) {
                jsonObject.put("is_limit", "0");
            } else {
                jsonObject.put("is_limit", "1");
            }
            jsonObject.put("slimit", addComplimentaryBuyLimitCount.getText().toString());
            // Logs the full payload at error level before it is attached to the request.
            Log.e("li", "pushMiaoSha: " + jsonObject.toString());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code 200 opens the result screen and finishes this one, 199 is ignored silently, and any
        // other code toasts the server's msg.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    // In add mode the new activity's id is taken from tdata; in edit mode the
                    // existing id is kept.
                    if (!isEditorComplimentary && complimentaryActivityId == null) {
                        complimentaryActivityId = tdata;
                    }
                    Intent intent = new Intent(this, MarketingResultActivity.class);
                    intent.putExtra("marketingType", "3");
                    intent.putExtra("previewId", complimentaryActivityId);
                    // Date range shown on the result screen, with dashes turned to dots and the
                    // two ends joined by "-", in the form "yyyy.MM.dd HH:mm-yyyy.MM.dd HH:mm".
                    intent.putExtra("date", addComplimentaryStartTime.getText().toString().replace("-", ".") + "-" + addComplimentaryEndTime.getText().toString().replace("-", "."));
                    intent.putExtra("goods", addComplimentaryGoods.getText().toString());
                    intent.putExtra("inventory", addComplimentaryInventory.getText().toString());
                    intent.putExtra("snapUp", addComplimentaryRushPrice.getText().toString());
                    // giving is the number of distinct gift cards, not the summed count shown in
                    // the label.
                    intent.putExtra("giving", "" + cardsBeanList.size());
                    startActivity(intent);
                    finish();
                    break;
                case "199":
                    break;
                default:
                    toast(msg);
                    break;
            }
        });
    }

    /**
     * Despite its name, returns true when the form can be saved. Checks run in display order, and
     * only the first missing value is toasted before false is returned.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(addComplimentaryName.getText().toString())) {
            toast("请填写活动名称");
            return false;
        }
        // The goods field must hold a chosen name rather than the placeholder.
        if ("请选择".equals(addComplimentaryGoods.getText().toString())
                || StringUtil.isEmpty(addComplimentaryGoods.getText().toString())) {
            toast("请选择活动商品");
            return false;
        }
        if (StringUtil.isEmpty(goodsImageUri)) {
            toast("请上传商品图片");
            return false;
        }
        if ("请选择".equals(addComplimentaryStartTime.getText().toString())
                || StringUtil.isEmpty(addComplimentaryStartTime.getText().toString())) {
            toast("请选择活动开始时间");
            return false;
        }
        if ("请选择".equals(addComplimentaryEndTime.getText().toString())
                || StringUtil.isEmpty(addComplimentaryEndTime.getText().toString())) {
            toast("请选择活动结束时间");
            return false;
        }
        // The two price fields are trimmed before the emptiness check.
        if (StringUtil.isEmpty(addComplimentaryPrice.getText().toString().trim())) {
            toast("请填写原价");
            return false;
        }
        if (StringUtil.isEmpty(addComplimentaryRushPrice.getText().toString().trim())) {
            toast("请填写抢购价");
            return false;
        }
        if (StringUtil.isEmpty(addComplimentaryInventory.getText().toString())) {
            toast("请填写库存");
            return false;
        }
        // At least one gift card is required, whether it was preloaded or chosen.
        if (cardsBeanList.size() <= 0) {
            toast("请选择赠送卡");
            return false;
        }
        if (StringUtil.isEmpty(addComplimentaryInventory.getText().toString())) {
            toast("请填写库存");
            return false;
        }
        // The count is only required while "limited" is selected; with "unlimited" it is empty by
        // design.
        if (addComplimentaryBuyLimitCk.isChecked()) {
            if (StringUtil.isEmpty(addComplimentaryBuyLimitCount.getText().toString())) {
                toast("请填写限购数量");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.add_complimentary_buy_limit_ck://限购
                addComplimentaryBuyLimitCount.setText("1");
                addComplimentaryBuyLimitCount.setSelection(addComplimentaryBuyLimitCount.getText().length());//将光标移至文字末尾
                addComplimentaryBuyLimitCount.setEnabled(addComplimentaryBuyLimitCk.isChecked());
                break;
            case R.id.add_complimentary_buy_not_limit_ck://不限购
                addComplimentaryBuyLimitCount.setText("");
                addComplimentaryBuyLimitCount.setEnabled(!addComplimentaryBuyNotLimitCk.isChecked());
                break;
        }
    }
}
