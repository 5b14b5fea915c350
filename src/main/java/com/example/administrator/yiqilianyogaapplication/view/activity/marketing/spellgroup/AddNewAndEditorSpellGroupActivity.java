/*
 * Builds the screen that creates a new group-buy activity or edits an existing one, then sends the
 * whole form to the server as a single form post. initView reads the intent to pick the mode. In
 * edit mode, initEditorData copies the passed bean into the views and into shared state: activity
 * id, card id, cover URL, detail images, price tiers and card-opening option. The album, the
 * cropper and the child screens for detail images, tiers and card opening all return through
 * doActivityResult, which updates that same state. Save runs isEmpty first, and only when it
 * returns true does addNewAndEditorData turn the views and state into a JSON pdata payload; on
 * code 200 it opens the result screen and closes this one.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 功能:新增拼团和编辑拼团
 */
public class AddNewAndEditorSpellGroupActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Each view field below is injected by ButterKnife from the layout id named in its annotation,
     * so none of them may be used before binding has run.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_spell_group_root_view)
    RelativeLayout addSpellGroupRootView;
    @BindView(R.id.add_spell_group_name)
    AutoRightEditText addSpellGroupName;
    @BindView(R.id.add_spell_group_goods)
    TextView addSpellGroupGoods;
    @BindView(R.id.add_spell_group_goods_layout)
    LinearLayout addSpellGroupGoodsLayout;
    @BindView(R.id.add_spell_group_goods_pic_hint)
    TextView addSpellGroupGoodsPicHint;
    @BindView(R.id.add_spell_group_goods_pic)
    ImageView addSpellGroupGoodsPic;
    @BindView(R.id.add_spell_group_details_image)
    TextView addSpellGroupDetailsImage;
    @BindView(R.id.add_spell_group_start_time_layout)
    LinearLayout addSpellGroupStartTimeLayout;
    @BindView(R.id.add_spell_group_start_time)
    TextView addSpellGroupStartTime;
    @BindView(R.id.add_spell_group_end_time)
    TextView addSpellGroupEndTime;
    @BindView(R.id.add_spell_group_valid_time)
    AutoRightEditText addSpellGroupValidTime;
    @BindView(R.id.add_spell_group_sale_steps_first_num)
    TextView addSpellGroupSaleStepsFirstNum;
    @BindView(R.id.add_spell_group_sale_steps_first_price)
    TextView addSpellGroupSaleStepsFirstPrice;
    @BindView(R.id.add_spell_group_sale_steps_first_layout)
    LinearLayout addSpellGroupSaleStepsFirstLayout;
    @BindView(R.id.add_spell_group_sale_steps_second_num)
    TextView addSpellGroupSaleStepsSecondNum;
    @BindView(R.id.add_spell_group_sale_steps_second_price)
    TextView addSpellGroupSaleStepsSecondPrice;
    @BindView(R.id.add_spell_group_sale_steps_second_layout)
    LinearLayout addSpellGroupSaleStepsSecondLayout;
    @BindView(R.id.add_spell_group_sale_steps_third_num)
    TextView addSpellGroupSaleStepsThirdNum;
    @BindView(R.id.add_spell_group_sale_steps_third_price)
    TextView addSpellGroupSaleStepsThirdPrice;
    @BindView(R.id.add_spell_group_sale_steps_third_layout)
    LinearLayout addSpellGroupSaleStepsThirdLayout;
    @BindView(R.id.add_spell_group_sale_steps_setting)
    TextView addSpellGroupSaleStepsSetting;
    @BindView(R.id.add_spell_group_sale_steps_setting_layout)
    LinearLayout addSpellGroupSaleStepsSettingLayout;
    @BindView(R.id.add_spell_group_inventory)
    AutoRightEditText addSpellGroupInventory;
    @BindView(R.id.add_spell_group_content)
    AutoRightEditText addSpellGroupContent;
    @BindView(R.id.add_spell_group_buy_limit_count)
    AutoRightEditText addSpellGroupBuyLimitCount;
    @BindView(R.id.add_spell_group_buy_limit_ck)
    RadioButton addSpellGroupBuyLimitCk;
    @BindView(R.id.add_spell_group_buy_not_limit_ck)
    RadioButton addSpellGroupBuyNotLimitCk;
    @BindView(R.id.add_spell_group_buy_limit_group)
    RadioGroup addSpellGroupBuyLimitGroup;
    @BindView(R.id.add_spell_group_buy_member)
    CheckBox addSpellGroupBuyMember;
    @BindView(R.id.add_spell_group_buy_visitors)
    CheckBox addSpellGroupBuyVisitors;
    @BindView(R.id.add_spell_group_save)
    TextView addSpellGroupSave;
    @BindView(R.id.add_spell_group_price)
    AutoRightEditText addSpellGroupPrice;
    @BindView(R.id.add_spell_group_sold_count)
    AutoRightEditText addSpellGroupSoldCount;
    @BindView(R.id.add_spell_open_setting)
    TextView addSpellOpenSetting;
    //图片选择回传码
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    //拼团价格阶梯设置回传码
    private static final int SALE_STEPS_SETTING_REQUEST_CODE = 2105;
    //开卡相关回传码
    private static final int OPEN_CARD_REQUEST_CODE = 2106;
    /**
     * Replaced as a whole when the detail picker returns, filled from pic1 to pic6 in edit mode,
     * and sent in order as the pics array on save.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();//商品详情图片
    /**
     * Set only after an upload returns code 200 or from the edited bean's pictop, and isEmpty
     * refuses to save while it is empty.
     */
    private String goodsImageUri;//商品展示图片
    /**
     * Null until the tier screen returns or edit data loads, and isEmpty rejects null. Only the
     * first three entries are drawn, but every entry is submitted.
     */
    private List<PinTuanBean.TdataBean.TieredPricingBean> groupSaleStepsList;//拼团价格阶梯设置
    private PinTuanBean.TdataBean editorGroupBean;//编辑的bean
    private boolean isEditorGroup;//是否是编辑拼团
    /**
     * In edit mode this holds the bean's id and is sent as id. After a successful create it takes
     * the id returned in tdata, so the result screen can preview the new activity.
     */
    private String groupActivityId;
    /**
     * The card id and price are set together, either by the goods popup or by the edited bean. The
     * price only seeds the original-price field; the submitted price is read back from that field,
     * so user edits win.
     */
    String goodsCardId;
    String goodsCardPrice;
    /**
     * Starts at option 2 in create mode, and is overwritten by the bean or by the card-opening
     * screen.
     */
    private String open_opt = "2";//1：立即开卡；2：首次预约开卡；3特定时间开卡；
    /**
     * Used only when open_opt is "3". It is kept when the option later changes to 1 or 2 and is
     * passed back to the settings screen, but it is submitted only for option 3.
     */
    private String opencard_time;
    /**
     * The album's result arrives under this code and starts the cropper, whose own result then
     * arrives under CropImage's request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;//上传图片请求码
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_spell_group;
    }

    /**
     * Edit data is loaded before the filters and the radio-group listener are attached. Because of
     * that order, the radio checks made in initEditorData do not reach onCheckedChanged, which
     * would otherwise overwrite the loaded limit count with 1 or empty.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        isEditorGroup = getIntent().getBooleanExtra("isEditorGroup",false);
        if (isEditorGroup){
            toolbarGeneralTitle.setText("编辑拼团活动");
            editorGroupBean = getIntent().getParcelableExtra("groupBean");
            initEditorData();
        }else {
            toolbarGeneralTitle.setText("新增拼团活动");
        }
        // Valid time, inventory and sold count share one InputFilterMinMax built with 0 and
        // 999999999. The name, price, notice and limit-count fields get no such filter.
        InputFilter[] gamingInputFilter = {new InputFilterMinMax(0, 999999999)};
        addSpellGroupValidTime.setFilters(gamingInputFilter);
        addSpellGroupInventory.setFilters(gamingInputFilter);
        addSpellGroupSoldCount.setFilters(gamingInputFilter);
        addSpellGroupBuyLimitGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Branches on the request code alone, and each branch reads its extras straight from data.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // First half of the cover flow: the first picked photo opens in the cropper with
        // guidelines, fixed at a 2:1 aspect ratio (for example 800 by 400), with rotation and
        // flipping off.
        if (requestCode == REQUEST_CODE_CHOOSE){//处理上传图片
            List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON) // 显示参考线
                    .setActivityTitle("裁剪图片") // 设置自定义的标题
                    .setCropShape(CropImageView.CropShape.RECTANGLE) // 设置显示的裁剪样式，RECTANGLE长方形，OVAL椭圆形
                    .setCropMenuCropButtonTitle("Done") // 重新定义文字
                    .setCropMenuCropButtonIcon(R.drawable.caijian) // 重新定义图标
                    .setAllowRotation(false) // 不允许旋转
                    .setAllowFlipping(false) // 不允许翻转
                    .setAspectRatio(2,1)
                    .start(this);
        }else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // Second half: the cropped file's real path is resolved, encoded as Base64 and
            // uploaded. Any exception is only printed, so the previous cover stays as it was.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            String path = null;
            try {
                path = ImageBase64.getRealFilePath(this,result.getUri());
                String pic = ImageBase64.imageToBase64(path);
                uploadGoodsImage(pic);//上传图片
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CHOOSE_PIC_REQUEST_CODE && data != null){
            // The returned selection replaces the current list instead of being appended to it.
            // The picker was opened with a copy of the current list as its starting selection.
            localMediaList.clear();
            ArrayList<LocalMedia> localMediaListResponse = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(localMediaListResponse);
            addSpellGroupDetailsImage.setText("已上传" + localMediaList.size() + "张");
        }else if (requestCode == SALE_STEPS_SETTING_REQUEST_CODE){
            // The returned tiers replace the stored list and are redrawn. This same list is what
            // addNewAndEditorData submits and what the result screen receives.
            groupSaleStepsList = data.getParcelableArrayListExtra("saleSteps");
            setSaleStepsPrice(groupSaleStepsList);
        }else if (requestCode == OPEN_CARD_REQUEST_CODE){
            // For a known option the label is rewritten, and option 3 also stores the returned
            // time and shows it after the label. An unknown value still replaces open_opt but
            // leaves the label unchanged.
            open_opt = data.getStringExtra("open_opt");
            if ("1".equals(open_opt)){
                addSpellOpenSetting.setText("立即开卡");
            }else if ("2".equals(open_opt)){
                addSpellOpenSetting.setText("首次预约开卡");
            }else if ("3".equals(open_opt)){
                opencard_time = data.getStringExtra("opencard_time");
                addSpellOpenSetting.setText("特定时间开卡:"+opencard_time);
            }
        }
    }

    @OnClick({R.id.add_spell_group_buy_member, R.id.add_spell_group_buy_visitors, R.id.add_spell_group_details_image,
            R.id.add_spell_group_save, R.id.add_spell_group_start_time, R.id.add_spell_group_end_time,
            R.id.add_spell_group_sale_steps_setting_layout, R.id.toolbar_general_back, R.id.add_spell_group_goods_pic,
            R.id.add_spell_group_goods,R.id.add_spell_open_setting})
    public void onViewClicked(View view) {
        // Handles every view listed in the annotation; views not listed there never reach this
        // switch.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_spell_group_goods_pic:
                chooseImage();
                break;
            case R.id.add_spell_group_goods:
                // The soft keyboard is hidden before the popup or picker opens, so it does not
                // cover them.
                KeyboardUtils.hideSoftInput(this);
                getGoodsData();
                break;
            case R.id.add_spell_group_start_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addSpellGroupStartTime,1);
                break;
            case R.id.add_spell_group_end_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addSpellGroupEndTime,2);
                break;
            case R.id.add_spell_group_details_image:
                //商品详情图片
                Intent intent = new Intent(this,MarketingPhotoActivity.class);
                // A fresh ArrayList carries the current detail images to the picker. The limit is
                // passed as the string "6", not as an int.
                ArrayList<LocalMedia> selectImage = new ArrayList<>();
                selectImage.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage",selectImage);
                intent.putExtra("maxCount","6");
                startActivityForResult(intent,CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.add_spell_group_sale_steps_setting_layout:
                // The current tiers, null in a fresh create, are handed over so the tier screen
                // can start from them. Its answer comes back under
                // SALE_STEPS_SETTING_REQUEST_CODE.
                intent = new Intent(this, GroupSaleStepsSettingActivity.class);
                intent.putParcelableArrayListExtra("saleSteps", (ArrayList<? extends Parcelable>) groupSaleStepsList);
                startActivityForResult(intent, SALE_STEPS_SETTING_REQUEST_CODE);
                break;
            // A tap has already toggled the box. If the other audience box is off, the tapped one
            // is ticked again, so member and visitor can never both be unchecked.
            case R.id.add_spell_group_buy_member://拼团参与限制，会员可以;
                if (!addSpellGroupBuyVisitors.isChecked()){
                    addSpellGroupBuyMember.setChecked(true);
                }
                break;
            case R.id.add_spell_group_buy_visitors://拼团参与限制，游客;
                if (!addSpellGroupBuyMember.isChecked()){
                    addSpellGroupBuyVisitors.setChecked(true);
                }
                break;
            case R.id.add_spell_group_save:
                // isEmpty returns true only when every required field passes its check, so the
                // request is sent only then; otherwise one toast explains the first failure.
                if (isEmpty()){
                    addNewAndEditorData();//网络请求
                }
                break;
            case R.id.add_spell_open_setting:
                // The current option and time are passed so the settings screen opens on them; its
                // answer returns under OPEN_CARD_REQUEST_CODE.
                MarketingOpenCardSettingActivity.startMarketingOpenCardSetting(this,open_opt,opencard_time,OPEN_CARD_REQUEST_CODE);
                break;
        }
    }

    /**
     * 初始化编辑数据
     */
    private void initEditorData() {
        // With a null bean nothing is filled in and the fields stay at their layout defaults,
        // although the title still shows edit mode.
        if (editorGroupBean!=null){
            groupActivityId = editorGroupBean.getId();
            goodsCardId = editorGroupBean.getCard_id();
            goodsCardPrice = editorGroupBean.getPrice();
            addSpellGroupPrice.setText(goodsCardPrice);
            addSpellGroupName.setText(editorGroupBean.getName());
            addSpellGroupGoods.setText(editorGroupBean.getCardname());
            // The card cannot be changed while editing: the goods field is disabled and its row
            // greyed, so goodsCardId stays the bean's card.
            addSpellGroupGoods.setEnabled(false);
            addSpellGroupGoodsLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            addSpellGroupStartTime.setText(editorGroupBean.getStime());
            if (editorGroupBean.getFlag() == 2){
                //flag为2时不能编辑开始时间
                addSpellGroupStartTime.setEnabled(false);
                addSpellGroupStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
            addSpellGroupEndTime.setText(editorGroupBean.getEtime());
            addSpellGroupValidTime.setText(editorGroupBean.getVuetime());

            addSpellGroupInventory.setText(editorGroupBean.getMnum());
            addSpellGroupContent.setText(editorGroupBean.getNotice());
            addSpellGroupSoldCount.setText(editorGroupBean.getSold_out());
            // is_limit "0" selects no limit and disables the count field. Any other value,
            // including null, shows slimit and enables the field.
            if ("0".equals(editorGroupBean.getIs_limit())){
                addSpellGroupBuyNotLimitCk.setChecked(true);
                addSpellGroupBuyLimitCk.setChecked(false);
                addSpellGroupBuyLimitCount.setEnabled(false);
            } else {
                addSpellGroupBuyLimitCount.setText(editorGroupBean.getSlimit());
                addSpellGroupBuyLimitCount.setEnabled(true);
                addSpellGroupBuyLimitCk.setChecked(true);
                addSpellGroupBuyNotLimitCk.setChecked(false);
            }
            // The option label follows the same three-way mapping as the card-opening result
            // branch. An unknown value leaves the label at its layout default.
            open_opt = editorGroupBean.getOpen_opt();
            if ("1".equals(open_opt)){
                addSpellOpenSetting.setText("立即开卡");
            }else if ("2".equals(open_opt)){
                addSpellOpenSetting.setText("首次预约开卡");
            }else if ("3".equals(open_opt)){
                opencard_time = editorGroupBean.getOpencard_time();
                addSpellOpenSetting.setText("特定时间开卡:"+opencard_time);
            }
            //判断当前时间和开始时间比较,如果大于就不能编辑开始时间
            long startTime = DateUitl.formatMilliseconds(addSpellGroupStartTime.getText().toString(),"yyyy-MM-dd HH:mm");
            long curTime = System.currentTimeMillis();
            if (startTime < curTime){
                addSpellGroupStartTime.setEnabled(false);
                addSpellGroupStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
            // The cover URL from the bean counts as already uploaded, so isEmpty accepts it
            // without a new upload. A failed load shows the add-picture placeholder.
            goodsImageUri = editorGroupBean.getPictop();
            if (!StringUtil.isEmpty(goodsImageUri)){
                ImageLoader.with(this).load(goodsImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addSpellGroupGoodsPic);
            }
            //详情图片
            String pic1 = editorGroupBean.getPic1();
            String pic2 = editorGroupBean.getPic2();
            String pic3 = editorGroupBean.getPic3();
            String pic4 = editorGroupBean.getPic4();
            String pic5 = editorGroupBean.getPic5();
            String pic6 = editorGroupBean.getPic6();
            if (!StringUtil.isEmpty(pic1) && !"0".equals(pic1)){
                LocalMedia detailsImage = new LocalMedia();
                detailsImage.setPath(pic1);
                localMediaList.add(detailsImage);
            }
            if (!StringUtil.isEmpty(pic2) && !"0".equals(pic2)){
                LocalMedia detailsImage = new LocalMedia();
                detailsImage.setPath(pic2);
                localMediaList.add(detailsImage);
            }
            if (!StringUtil.isEmpty(pic3) && !"0".equals(pic3)){
                LocalMedia detailsImage = new LocalMedia();
                detailsImage.setPath(pic3);
                localMediaList.add(detailsImage);
            }
            if (!StringUtil.isEmpty(pic4) && !"0".equals(pic4)){
                LocalMedia detailsImage = new LocalMedia();
                detailsImage.setPath(pic4);
                localMediaList.add(detailsImage);
            }
            if (!StringUtil.isEmpty(pic5) && !"0".equals(pic5)){
                LocalMedia detailsImage = new LocalMedia();
                detailsImage.setPath(pic5);
                localMediaList.add(detailsImage);
            }
            if (!StringUtil.isEmpty(pic6) && !"0".equals(pic6)){
                LocalMedia detailsImage = new LocalMedia();
                detailsImage.setPath(pic6);
                localMediaList.add(detailsImage);
            }
            // The label counts only the images actually added. For example, pic1 and pic3 set with
            // the others "0" shows 2.
            addSpellGroupDetailsImage.setText("已上传" + localMediaList.size() + "张");
            // usrlimit encodes the audience: "10" for members only, "1" for visitors only, "11"
            // for both. These match the user10 and user1 keys sent on save. Any other value keeps
            // the layout's default checks.
            String user10 = editorGroupBean.getUsrlimit();
            if ("10".equals(user10)){
                addSpellGroupBuyMember.setChecked(true);
                addSpellGroupBuyVisitors.setChecked(false);
            }else if ("1".equals(user10)){
                addSpellGroupBuyMember.setChecked(false);
                addSpellGroupBuyVisitors.setChecked(true);
            }else if ("11".equals(user10)){
                addSpellGroupBuyMember.setChecked(true);
                addSpellGroupBuyVisitors.setChecked(true);
            }
            // The bean's tiers become the stored list, so saving without opening the tier screen
            // resubmits them unchanged.
            groupSaleStepsList = editorGroupBean.getTiered_pricing();
            //设置数据
            setSaleStepsPrice(groupSaleStepsList);
        }
    }

    /**
     * 显示价格阶梯
     */
    private void setSaleStepsPrice(List<PinTuanBean.TdataBean.TieredPricingBean> groupSaleStepsList) {
        //预设3个;
        if (groupSaleStepsList == null || groupSaleStepsList.size() <= 0)
            return ;
        // Fills up to three fixed rows, each labelled with its minimum group size followed by the
        // 成团价 suffix. For example, tiers (2, 99) and (5, 79) show rows one and two and hide row
        // three. A null or empty list returns early above, so rows drawn earlier keep their
        // content.
        if (groupSaleStepsList.size() > 0){
            addSpellGroupSaleStepsFirstLayout.setVisibility(View.VISIBLE);
            addSpellGroupSaleStepsFirstNum.setText(groupSaleStepsList.get(0).getMinnum()+"人成团价");
            addSpellGroupSaleStepsFirstPrice.setText(groupSaleStepsList.get(0).getMprice());
        }else {
            addSpellGroupSaleStepsFirstLayout.setVisibility(View.GONE);
            addSpellGroupSaleStepsFirstNum.setText("");
            addSpellGroupSaleStepsFirstPrice.setText("");
        }
        // The second row appears only when there are at least two tiers; otherwise it is hidden
        // and its texts are cleared.
        if (groupSaleStepsList.size() > 1){
            addSpellGroupSaleStepsSecondLayout.setVisibility(View.VISIBLE);
            addSpellGroupSaleStepsSecondNum.setText(groupSaleStepsList.get(1).getMinnum()+"人成团价");
            addSpellGroupSaleStepsSecondPrice.setText(groupSaleStepsList.get(1).getMprice());
        }else {
            addSpellGroupSaleStepsSecondLayout.setVisibility(View.GONE);
            addSpellGroupSaleStepsSecondNum.setText("");
            addSpellGroupSaleStepsSecondPrice.setText("");
        }
        // The third row appears only for three or more tiers. A fourth or later tier is never
        // shown here but is still submitted.
        if (groupSaleStepsList.size() > 2){
            addSpellGroupSaleStepsThirdLayout.setVisibility(View.VISIBLE);
            addSpellGroupSaleStepsThirdNum.setText(groupSaleStepsList.get(2).getMinnum()+"人成团价");
            addSpellGroupSaleStepsThirdPrice.setText(groupSaleStepsList.get(2).getMprice());
        }else {
            addSpellGroupSaleStepsThirdLayout.setVisibility(View.GONE);
            addSpellGroupSaleStepsThirdNum.setText("");
            addSpellGroupSaleStepsThirdPrice.setText("");
        }
    }

    /**
     * 选择时间
     * @param v
     */
    private void chooseTime(TextView v,final int type){
        // Opens on now unless the field already holds a time. That time is split on the space,
        // then on dashes and colons, for example "yyyy-MM-dd HH:mm". The month is lowered by one
        // because Calendar months start at zero.
        Calendar time = Calendar.getInstance();
        if (!"请选择".equals(v.getText().toString()) && !StringUtil.isEmpty(v.getText().toString())){
            String[] splitAll = v.getText().toString().split(" ");
            String[] split1 = splitAll[0].toString().split("-");
            String[] split2 = splitAll[1].toString().split(":");
            time.set(Integer.parseInt(split1[0]),Integer.parseInt(split1[1]) -1,Integer.parseInt(split1[2]),Integer.parseInt(split2[0]),Integer.parseInt(split2[1]));
        }

        // Shows year through minute, with seconds hidden. A pick earlier than now is always
        // refused. An end pick (type 2) needs a start and must not precede it, and a start pick
        // (type 1) must not be after an already chosen end. The field is written only after every
        // check passes, so a refused pick leaves the old value in place.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (date.getTime() < System.currentTimeMillis()){
                    toast("结束时间不能小于当前时间");
                    return;
                }
                if (type == 2){//结束时间选择
                    if (addSpellGroupStartTime.getText().toString().equals("请选择")){
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    } else {
                        long startTime = DateUitl.formatMilliseconds(addSpellGroupStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() < startTime){
                            ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                            return;
                        }
                    }
                }
                if (type == 1){//开始时间选择
                    if (!addSpellGroupEndTime.getText().toString().equals("请选择")){
                        long endTime = DateUitl.formatMilliseconds(addSpellGroupEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() > endTime){
                            ToastUtil.showLong(_context, "开始时间不能晚于结束时间");
                            return;
                        }
                    }
                }
                // The value is written in the same yyyy-MM-dd HH:mm form that the parsing above
                // and DateUitl.formatMilliseconds expect.
                v.setText(myFmt2.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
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
        // The parsed or current time is applied after build, and the picker is shown attached
        // under the root layout.
        timePickerView.setDate(time);
        timePickerView.show(addSpellGroupRootView);
    }

    /**
     * 选择上传商品图片
     */
    private void chooseImage() {
        // Opens the album with the camera enabled and with the puzzle and clean menus hidden. The
        // chosen photo comes back through doActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this,true, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }

    @SuppressLint("CheckResult")
    private void uploadGoodsImage(String result){
        // Every request in this screen sends the same three fixed keys (Android, the token and an
        // MCA action name), plus a JSON string in pdata where needed.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Android", "Y");
        hashMap.put("_token", MainApplication.getTOKEN(this));
        hashMap.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            // The Base64 text is sent under bimage with a JPEG prefix. If JSON building fails,
            // pdata is simply left out of the form.
            pdata.put("bimage","base64/image/JPEG,"+result);
            hashMap.put("pdata",pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife binds the call to this activity and delivers the response on the main thread.
        // Only code 200 is handled: tdata.imgUrl becomes goodsImageUri and is shown. Any other
        // code leaves the cover unset without a message.
        RxHttp.postForm(YogaUrl.URL).addAll(hashMap).asString().as(RxLife.asOnMain(this)).subscribe(s -> {

            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code){
                case "200":
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    goodsImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                    ImageLoader.with(this).load(goodsImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addSpellGroupGoodsPic);
                    break;
            }

        });
    }

    @SuppressLint("CheckResult")
    private void getGoodsData(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Android", "Y");
        hashMap.put("_token", MainApplication.getTOKEN(this));
        hashMap.put("MCA", "card_cardTypeList");
        // On code 200 the card types are shown in a popup. Picking one sets the card id and price
        // and fills the price and goods fields, which isEmpty later checks. Other codes show
        // nothing.
        RxHttp.postForm(YogaUrl.URL).addAll(hashMap).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code){
                case "200":
                    CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                    MarketingGoodsPopup marketingGoodsPopup = new MarketingGoodsPopup(this, cardTypeEntity.getTdata());
                    marketingGoodsPopup.setOnMarketingGoodsClickListener(new MarketingGoodsPopup.OnMarketingGoodsClickListener() {
                        @Override
                        public void onChooseGoodsClick(CardTypeEntity.TdataBean data) {
                            goodsCardId = data.getId();
                            goodsCardPrice = data.getPrice();
                            addSpellGroupPrice.setText(goodsCardPrice);
                            addSpellGroupGoods.setText(data.getCard_name());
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
     * 新增和保存数据
     */
    @SuppressLint("CheckResult")
    private void addNewAndEditorData(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Android", "Y");
        // Create and edit share one MCA action name; only the id key below tells them apart in the
        // payload.
        hashMap.put("_token", MainApplication.getTOKEN(_context));
        hashMap.put("MCA", "activity_addPintuan");
        JSONObject pdata = new JSONObject();
        try {
            if (isEditorGroup)
                pdata.put("id",groupActivityId);//编辑活动时传活动id
            pdata.put("cardid",goodsCardId);
            pdata.put("name", addSpellGroupName.getText().toString());
            pdata.put("price", addSpellGroupPrice.getText().toString());
            pdata.put("pictop", goodsImageUri);
            pdata.put("mnum", addSpellGroupInventory.getText().toString());
            pdata.put("vuetime", addSpellGroupValidTime.getText().toString());
            pdata.put("notice", addSpellGroupContent.getText().toString());
            pdata.put("stime", addSpellGroupStartTime.getText().toString());
            pdata.put("etime", addSpellGroupEndTime.getText().toString());
            // open_opt is always sent, but opencard_time is added only for option 3, so a time
            // left over from an earlier choice is not submitted.
            pdata.put("open_opt", open_opt);
            if ("3".equals(open_opt)){
                pdata.put("opencard_time", opencard_time);
            }
            // Each ticked audience box adds its own numeric key. A box left unticked omits its key
            // instead of sending zero.
            if (addSpellGroupBuyMember.isChecked()){
                pdata.put("user10", 10);
            }
            if (addSpellGroupBuyVisitors.isChecked()){
                pdata.put("user1", 1);
            }
            // Detail paths are sent as one array in list order; with no images an empty array is
            // still sent.
            JSONArray pics = new JSONArray();
            if (localMediaList.size() > 0){
                for (int i = 0; i < localMediaList.size(); i++) {
                    pics.put(localMediaList.get(i).getPath());
                }
            }
            pdata.put("pics", pics);
            // Each tier becomes an object with minnum and mprice. An empty array is sent when the
            // list is null or empty.
            JSONArray tiered_pricing = new JSONArray();
            if (groupSaleStepsList!=null && groupSaleStepsList.size()>0){
                for (int i = 0; i < groupSaleStepsList.size(); i++) {
                    JSONObject priceObject = new JSONObject();
                    PinTuanBean.TdataBean.TieredPricingBean tieredPricingBean = groupSaleStepsList.get(i);
                    priceObject.put("minnum",tieredPricingBean.getMinnum());
                    priceObject.put("mprice",tieredPricingBean.getMprice());
                    tiered_pricing.put(priceObject);
                }
            }
            pdata.put("sold_out", addSpellGroupSoldCount.getText().toString());
            pdata.put("tiered_pricing", tiered_pricing);
            // The not-limited button decides is_limit. slimit is sent either way, and is empty
            // when unlimited because switching to unlimited clears the field.
            if (addSpellGroupBuyNotLimitCk.isChecked()){
                pdata.put("is_limit", "0");
            }else {
                pdata.put("is_limit", "1");
            }
            pdata.put("slimit", addSpellGroupBuyLimitCount.getText().toString());
            hashMap.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On code 200 in create mode, a non-empty tdata becomes the new activity id. Code 199 is
        // ignored silently, and any other code shows the server's msg.
        RxHttp.postForm(YogaUrl.URL).addAll(hashMap).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code){
                case "200":
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    if (!isEditorGroup){
                        if (!StringUtil.isEmpty(tdata)){
                            groupActivityId = tdata;
                        }
                    }
                    Intent intent = new Intent(this, MarketingResultActivity.class);
                    intent.putExtra("marketingType","4");
                    intent.putExtra("previewId",groupActivityId);
                    // Both times have their dashes turned into dots and are joined with a dash,
                    // for example "yyyy.MM.dd HH:mm-yyyy.MM.dd HH:mm".
                    intent.putExtra("date",addSpellGroupStartTime.getText().toString().replace("-",".")+"-"+addSpellGroupEndTime.getText().toString().replace("-","."));
                    intent.putExtra("goods",addSpellGroupGoods.getText().toString());
                    intent.putExtra("inventory",addSpellGroupInventory.getText().toString());
                    // The result screen gets type "4", the id, goods, inventory and the tiers.
                    // This screen then finishes, so going back does not return to the form.
                    intent.putParcelableArrayListExtra("SaleSteps",(ArrayList<? extends Parcelable>) groupSaleStepsList);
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
     * 判空
     * @return
     */
    private boolean isEmpty() {
        // Checks run in a fixed order and stop at the first failure with its own toast, so the
        // user fixes one field at a time. The picker placeholder counts as empty for goods and
        // both times.
        if (StringUtil.isEmpty(addSpellGroupName.getText().toString())){
            toast("请填写活动名称");
            return false;
        }
        if ("请选择".equals(addSpellGroupGoods.getText().toString()) || StringUtil.isEmpty(addSpellGroupGoods.getText().toString())){
            toast("请选择活动商品");
            return false;
        }
        if (StringUtil.isEmpty(goodsImageUri)){
            toast("请上传商品图片");
            return false;
        }
        if ("请选择".equals(addSpellGroupStartTime.getText().toString()) || StringUtil.isEmpty(addSpellGroupStartTime.getText().toString())){
            toast("请选择活动开始时间");
            return false;
        }
        if ("请选择".equals(addSpellGroupEndTime.getText().toString()) || StringUtil.isEmpty(addSpellGroupEndTime.getText().toString())){
            toast("请选择活动结束时间");
            return false;
        }
        // Only the valid-time field is trimmed before its check, so a name of only spaces passes.
        if (StringUtil.isEmpty(addSpellGroupValidTime.getText().toString().trim())){
            toast("请填写成团有效时间");
            return false;
        }
        if (StringUtil.isEmpty(addSpellGroupPrice.getText().toString())){
            toast("请填写原价");
            return false;
        }
        // Only null counts as missing here; an empty list returned from the tier screen passes.
        if (groupSaleStepsList == null){
            toast("请填写拼团价格");
            return false;
        }
        if (StringUtil.isEmpty(addSpellGroupInventory.getText().toString())){
            toast("请填写库存");
            return false;
        }
        // The limit count is required only while the limited button is checked.
        if (addSpellGroupBuyLimitCk.isChecked() && StringUtil.isEmpty(addSpellGroupBuyLimitCount.getText().toString())){
            toast("请填写限购数量");
            return false;
        }
        return true;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing limited resets the count to 1 and puts the cursor after it. Choosing unlimited
        // clears and disables the field. Because the listener is attached after edit data loads,
        // the loaded slimit survives until the user switches back to limited, which replaces it
        // with 1.
        switch (checkedId){
            case R.id.add_spell_group_buy_limit_ck:
                addSpellGroupBuyLimitCount.setText("1");
                addSpellGroupBuyLimitCount.setSelection(addSpellGroupBuyLimitCount.getText().length());
                addSpellGroupBuyLimitCount.setEnabled(addSpellGroupBuyLimitCk.isChecked());
                break;
            case R.id.add_spell_group_buy_not_limit_ck:
                addSpellGroupBuyLimitCount.setText("");
                addSpellGroupBuyLimitCount.setEnabled(!addSpellGroupBuyNotLimitCk.isChecked());
                break;
        }
    }
}
