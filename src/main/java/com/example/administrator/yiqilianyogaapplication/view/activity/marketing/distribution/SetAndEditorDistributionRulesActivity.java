/*
 * Lets the user set or edit the distribution sale rules for one card, which arrives as the "bean"
 * extra that start puts on the intent. On start it shows that card, asks the server for any stored
 * rules for the card id and loads a card type list. A 200 reply fills the form and switches saving
 * to edit mode, while 199 keeps add mode. The cover is picked, cropped, base64-uploaded and
 * replaced by the returned URL, while detail images, the open-card option and the allowed-card ids
 * come back from other screens by result callbacks or sticky EventBus events. Save packs the form
 * into one pdata object and posts it with the add or edit action, closing the screen on 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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

import com.blankj.utilcode.util.GsonUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoDetailBean;
import com.example.administrator.yiqilianyogaapplication.bean.LineShowBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingOpenCardSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.DistributionChooseCardActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class SetAndEditorDistributionRulesActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.distribution_rules_card_pic)
    RoundedImageView distributionRulesCardPic;
    @BindView(R.id.distribution_rules_card_name)
    TextView distributionRulesCardName;
    @BindView(R.id.distribution_rules_card_validity)
    TextView distributionRulesCardValidity;
    @BindView(R.id.distribution_rules_card_price)
    TextView distributionRulesCardPrice;
    @BindView(R.id.distribution_rules_card_balance)
    TextView distributionRulesCardBalance;
    @BindView(R.id.distribution_rules_wx_selling_check)
    CheckBox distributionRulesWxSellingCheck;
    @BindView(R.id.distribution_rules_buy_member)
    CheckBox distributionRulesBuyMember;
    @BindView(R.id.distribution_rules_buy_visitors)
    CheckBox distributionRulesBuyVisitors;
    @BindView(R.id.distribution_rules_buy_limit_ck)
    RadioButton distributionRulesBuyLimitCk;
    @BindView(R.id.distribution_rules_buy_not_limit_ck)
    RadioButton distributionRulesBuyNotLimitCk;
    @BindView(R.id.distribution_rules_buy_limit_count)
    AutoRightEditText distributionRulesBuyLimitCount;

    @BindView(R.id.distribution_rules_allow_other_card_layout)
    LinearLayout distributionRulesAllowOtherCardLayout;
    @BindView(R.id.distribution_rules_hold_card_member_check)
    CheckBox distributionRulesHoldCardMemberCheck;

    @BindView(R.id.distribution_rules_mark)
    AutoRightEditText distributionRulesMark;
    @BindView(R.id.distribution_rules_ws)
    AutoRightEditText distributionRulesWs;
    @BindView(R.id.distribution_rules_details_image)
    TextView distributionRulesDetailsImage;
    @BindView(R.id.distribution_rules_online_pic)
    RoundedImageView distributionRulesOnlinePic;
    @BindView(R.id.distribution_rules_online_pic_delete)
    ImageView distributionRulesOnlinePicDelete;

    @BindView(R.id.distribution_rules_save)
    TextView distributionRulesSave;
    @BindView(R.id.distribution_rules_discounts_price)
    AutoRightEditText distributionRulesDiscountsPrice;
    @BindView(R.id.distribution_rules_inventory)
    AutoRightEditText distributionRulesInventory;
    @BindView(R.id.distribution_rules_integral_add)
    TextView distributionRulesIntegralAdd;
    @BindView(R.id.distribution_rules_integral_buy)
    AutoRightEditText distributionRulesIntegralBuy;
    @BindView(R.id.distribution_rules_integral_buy_money)
    AutoRightEditText distributionRulesIntegralBuyMoney;
    @BindView(R.id.distribution_rules_allow_other_card)
    TextView distributionRulesAllowOtherCard;

    @BindView(R.id.distribution_rules_one_commission)
    AutoRightEditText distributionRulesOneCommission;
    @BindView(R.id.distribution_rules_one_commission_unit)
    TextView distributionRulesOneCommissionUnit;
    @BindView(R.id.distribution_rules_two_commission)
    AutoRightEditText distributionRulesTwoCommission;
    @BindView(R.id.distribution_rules_two_commission_unit)
    TextView distributionRulesTwoCommissionUnit;
    @BindView(R.id.distribution_rules_one_member_visitors_commission_ck)
    CheckBox distributionRulesOneMemberVisitorsCommissionCk;
    @BindView(R.id.distribution_rules_one_member_visitors_commission)
    AutoRightEditText distributionRulesOneMemberVisitorsCommission;
    @BindView(R.id.distribution_rules_one_member_visitors_commission_unit)
    TextView distributionRulesOneMemberVisitorsCommissionUnit;
    @BindView(R.id.distribution_rules_one_member_visitors_in_kind_ck)
    CheckBox distributionRulesOneMemberVisitorsInKindCk;
    @BindView(R.id.distribution_rules_one_member_visitors_in_kind)
    AutoRightEditText distributionRulesOneMemberVisitorsInKind;
    @BindView(R.id.distribution_rules_two_member_visitors_commission)
    AutoRightEditText distributionRulesTwoMemberVisitorsCommission;
    @BindView(R.id.distribution_rules_two_member_visitors_commission_unit)
    TextView distributionRulesTwoMemberVisitorsCommissionUnit;

    @BindView(R.id.distribution_rules_open_card_setting)
    TextView distributionRulesOpenCardSetting;
    @BindView(R.id.distribution_rules_integral_buy_money_hint)
    TextView distributionRulesIntegralBuyMoneyHint;
    @BindView(R.id.distribution_rules_buy_limit_hint)
    TextView distributionRulesBuyLimitHint;
    @BindView(R.id.distribution_rules_member_integral_hint)
    TextView distributionRulesMemberIntegralHint;
    @BindView(R.id.distribution_rules_buy_limit_group)
    RadioGroup distributionRulesBuyLimitGroup;

    /**
     * Card id read from the bean. It is sent as cardid when the rules are loaded and saved, and it
     * is passed to the card chooser as "cardId".
     */
    private String id;
    /**
     * Cover image URL sent as pictop. An empty string means no cover. It is set from loaded rules
     * or an upload reply, and cleared by the delete button.
     */
    private String distributionRulesImageUri = "";
    /**
     * Passed to EasyPhotos in chooseImage and matched in doActivityResult, where a chosen photo
     * goes on to cropping.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;
    /**
     * Detail images whose paths are sent as the pics array. They are filled from pic1 to pic6 on
     * load and replaced as a whole by the photo screen's result.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Open-card option, "1" by default. "1", "2" and "3" each set their own label, and only "3"
     * also uses opencard_time.
     */
    private String open_opt ="1";
    /**
     * Sent with the rules only while open_opt is "3". It is set from the open-card screen or from
     * the loaded rules.
     */
    private String opencard_time;
    /**
     * Stays null until getMemCardList gets a 200 reply. onEvent only compares selection sizes
     * against it when it is non-null.
     */
    private CardTypeEntity cardTypeEntity;
    /**
     * Picks the save action: activity_addFenxiao while true, activity_editFenxiao once stored
     * rules have loaded with 200.
     */
    private boolean isNewAdd = true;
    /**
     * The card's price from the bean. The discount price field falls back to it when no stored
     * mprice exists.
     */
    private String cardPrice;
    /**
     * Comma-separated ids of the allowed cards, for example "3,7". It is null before any load or
     * choice, and empty when none are chosen. It is sent as own_cards and posted to the card
     * chooser.
     */
    private String allowJoinCards;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_and_editor_distribution_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set first because getTOKEN reads _context, and setCardDetail starts a request in the
        // very next calls.
        _context = this;

        toolbarGeneralTitle.setText("设置分销规则");
        // Registered here so that onEvent can receive the sticky result the card chooser posts. It
        // is unregistered in onDestroy.
        EventBusUtils.register(this);
        // The "bean" extra must be present, because setCardDetail reads the card id and display
        // fields from it straight away.
        LineShowBean.TdataBean tdataBean = getIntent().getParcelableExtra("bean");
        setCardDetail(tdataBean);
        getMemCardList();

        // Keeps the in-kind checkbox in step with its text. Non-empty text checks it and cleared
        // text unchecks it, so typing, and filling the field on load, both drive the box that
        // decides whether usraward2 is saved.
        distributionRulesOneMemberVisitorsInKind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())){
                    distributionRulesOneMemberVisitorsInKindCk.setChecked(true);
                }else {
                    distributionRulesOneMemberVisitorsInKindCk.setChecked(false);
                }
            }
        });

        // One filter allowing two decimals and values up to 10000000 is shared by the credit-money
        // field and the discount price field.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(10000000);
        InputFilter[] money = {moneyInputFilter};
        distributionRulesIntegralBuyMoney.setFilters(money);
        distributionRulesDiscountsPrice.setFilters(money);

        // The Ws field only accepts input that InputFilterMinMax permits for the range 1 to 100.
        InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(1, 100);
        InputFilter[] minMax = {inputFilterMinMax};
        distributionRulesWs.setFilters(minMax);

        // The four commission fields share a second money filter: two decimals, with a maximum
        // value of 100.
        MoneyInputFilter moneyInputFilterWs = new MoneyInputFilter();
        moneyInputFilterWs.setDecimalLength(2);
        moneyInputFilterWs.setMaxValue(100);
        InputFilter[] ws = {moneyInputFilterWs};
        distributionRulesOneCommission.setFilters(ws);
        distributionRulesOneMemberVisitorsCommission.setFilters(ws);
        distributionRulesTwoCommission.setFilters(ws);
        distributionRulesTwoMemberVisitorsCommission.setFilters(ws);

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // EasyPhotos returns its pick under "keyOfEasyPhotosResult". chooseImage sets the count to
        // 1, so only the first photo is read. It then opens the cropper with a fixed 2:1 rectangle
        // and rotation and flipping turned off.
        if (REQUEST_CODE_CHOOSE == requestCode) {
            ArrayList<Photo> resultPhotos = data
                    .getParcelableArrayListExtra("keyOfEasyPhotosResult");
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
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result. The cropped file is base64-encoded
            // and uploaded, and the picture is replaced only if the upload returns 200.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropper's result URI is turned into a file path before encoding, because
            // imageToBase64 takes a path rather than a URI.
            String path = ImageBase64.getRealFilePath(this, result.getUri());
            String base64 = ImageBase64.imageToBase64(path);
            updateImage(base64);
        }

    }

    @OnClick({R.id.toolbar_general_back,R.id.distribution_rules_allow_other_card_layout,
            R.id.distribution_rules_online_pic,R.id.distribution_rules_buy_limit_ck,R.id.distribution_rules_buy_not_limit_ck,
            R.id.distribution_rules_details_image,R.id.distribution_rules_online_pic_delete,R.id.distribution_rules_open_card_setting,
            R.id.distribution_rules_save,R.id.distribution_rules_buy_member,R.id.distribution_rules_buy_visitors})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.distribution_rules_save:
                saveDistributionRules();
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.distribution_rules_details_image:
                // The photo screen gets a new list holding the current items plus a cap of "6".
                // The cap is sent as a string extra.
                intent = new Intent(this, MarketingPhotoActivity.class);
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                localMedias.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", localMedias);
                intent.putExtra("maxCount", "6");
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK){
                            if (data == null){
                                return;
                            }
                            // Clears the list first so the returned "choosePic" list replaces the
                            // earlier selection instead of being added to it. A cancelled result
                            // or null data leaves the list untouched.
                            localMediaList.clear();
                            ArrayList<LocalMedia> parcelableArrayListExtra = data.getParcelableArrayListExtra("choosePic");
                            localMediaList.addAll(parcelableArrayListExtra);
                            distributionRulesDetailsImage.setText("已上传"+localMediaList.size()+"张");
                        }
                    }
                });
                break;
            case R.id.distribution_rules_online_pic:
                chooseImage();
                break;
            case R.id.distribution_rules_online_pic_delete:
                // After this, save sends an empty pictop, and the picture shows the add
                // placeholder again.
                distributionRulesImageUri = "";
                distributionRulesOnlinePic.setImageResource(R.mipmap.addpic);
                distributionRulesOnlinePicDelete.setVisibility(View.GONE);
                break;
            case R.id.distribution_rules_open_card_setting:
                intent = new Intent(this,MarketingOpenCardSettingActivity.class);
                intent.putExtra("open_opt",open_opt);
                intent.putExtra("opencard_time",opencard_time);
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK){
                            if (data == null){
                                return;
                            }
                            // Takes the new option from the result. opencard_time is only read for
                            // "3". With "1" or "2" any earlier time stays in the field, but save
                            // does not send it. A value outside 1 to 3 changes the option without
                            // changing the label.
                            open_opt = data.getStringExtra("open_opt");
                            if ("1".equals(open_opt)){
                                distributionRulesOpenCardSetting.setText("立即开卡");
                            }else if ("2".equals(open_opt)){
                                distributionRulesOpenCardSetting.setText("首次预约开卡");
                            }else if ("3".equals(open_opt)){
                                opencard_time = data.getStringExtra("opencard_time");
                                distributionRulesOpenCardSetting.setText("特定时间开卡:"+opencard_time);
                            }
                        }
                    }
                });

                break;
            case R.id.distribution_rules_allow_other_card_layout:
                intent = new Intent(this,DistributionChooseCardActivity.class);
                intent.putExtra("cardId",id);
                // The current id list is posted as a sticky event before the chooser starts, so
                // the chooser can read it when it registers. Its answer comes back to onEvent as
                // DISTRIBUTION_RULES_CHOOSE_CARD_RESULT.
                EventBusUtils.postSticky(new EventMessage<>(EventCode.DISTRIBUTION_RULES_CHOOSE_CARD,allowJoinCards));
                startActivity(intent);
                break;
            case R.id.distribution_rules_buy_limit_ck:
                // Either radio click empties the count. The count field is enabled only while the
                // limit option is checked, and disabled while the no-limit option is checked.
                distributionRulesBuyLimitCount.setText("");
                distributionRulesBuyLimitCount.setEnabled(distributionRulesBuyLimitCk.isChecked());
                break;

            case R.id.distribution_rules_buy_not_limit_ck:
                distributionRulesBuyLimitCount.setText("");
                distributionRulesBuyLimitCount.setEnabled(!distributionRulesBuyNotLimitCk.isChecked());
                break;
            // For example, if visitors is already off, tapping member to uncheck it puts the check
            // straight back. The visitors case mirrors this.
            case R.id.distribution_rules_buy_member:
                // 必须保证选中一项
                if (!distributionRulesBuyVisitors.isChecked())
                    distributionRulesBuyMember.setChecked(true);
                break;
            case R.id.distribution_rules_buy_visitors:
                if (!distributionRulesBuyMember.isChecked())
                    distributionRulesBuyVisitors.setChecked(true);
                break;
        }
    }



    /**
     * Builds the request from the current state of the form. Fields are read as text, so an empty
     * field is sent as an empty string.
     */
    private void saveDistributionRules() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // isNewAdd only becomes false after getDistributionRules gets a 200 reply. A save made
        // before that reply arrives goes out as an add.
        if (isNewAdd) {
            map.put("MCA", "activity_addFenxiao");
        }else {
            map.put("MCA", "activity_editFenxiao");
        }
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("cardid", id);
            // isweixin is "1" when WeChat selling is checked, and "2" otherwise.
            if (distributionRulesWxSellingCheck.isChecked()) {
                pdata.put("isweixin", "1");
            } else {
                pdata.put("isweixin", "2");
            }
            // islimit is "0" for no limit and "1" for a limit. slimit is sent in both cases, and
            // it is empty after either radio click until the user types a count.
            if (distributionRulesBuyNotLimitCk.isChecked()) {
                pdata.put("islimit", "0");
            } else {
                pdata.put("islimit", "1");
            }
            pdata.put("open_opt", open_opt);
            if ("3".equals(open_opt)){
                pdata.put("opencard_time", opencard_time);
            }
            pdata.put("slimit", distributionRulesBuyLimitCount.getText().toString());
            pdata.put("newempaward", distributionRulesOneCommission.getText().toString());
            // With the first-level member/visitor commission unchecked, newusraward is sent as the
            // number 0 rather than the field's text.
            if (distributionRulesOneMemberVisitorsCommissionCk.isChecked())
                pdata.put("newusraward", distributionRulesOneMemberVisitorsCommission.getText().toString());
            else
                pdata.put("newusraward", 0);
            // usraward2 is left out completely when the in-kind box is unchecked.
            if (distributionRulesOneMemberVisitorsInKindCk.isChecked())
                pdata.put("usraward2", distributionRulesOneMemberVisitorsInKind.getText().toString());
            // Each checked buyer type adds its own key: user10 for members and user1 for visitors.
            // The loader reads back usrlimit "10", "1" or "11" to restore the member, visitor or
            // both states.
            if (distributionRulesBuyMember.isChecked())
                pdata.put("user10", 10);
            if (distributionRulesBuyVisitors.isChecked())
                pdata.put("user1", 1);

            pdata.put("notice", distributionRulesMark.getText().toString());
            pdata.put("pictop", distributionRulesImageUri);
            pdata.put("sort", distributionRulesWs.getText());
            JSONArray array = new JSONArray();
            // Paths go out in list order. Images restored on load carry the server paths from pic1
            // to pic6.
            if (localMediaList.size() > 0){
                for (int i = 0; i < localMediaList.size(); i++) {
                    array.put(localMediaList.get(i).getPath());
                }
            }

            pdata.put("pics", array);
            pdata.put("mprice", distributionRulesDiscountsPrice.getText().toString());
            // flag is "1" when card-holding members are allowed, and "0" otherwise. onEvent can
            // clear this box.
            if (distributionRulesHoldCardMemberCheck.isChecked()){
                pdata.put("flag", "1");
            }else {
                pdata.put("flag", "0");
            }
            pdata.put("newempaward2", distributionRulesTwoCommission.getText().toString());
            pdata.put("newusraward2", distributionRulesTwoMemberVisitorsCommission.getText().toString());
            pdata.put("creditmoney", distributionRulesIntegralBuyMoney.getText().toString());
            pdata.put("moneycredit", distributionRulesIntegralBuy.getText().toString());
            // While allowJoinCards is still null, org.json's put with a null value leaves
            // own_cards out of pdata.
            pdata.put("own_cards", allowJoinCards);
            pdata.put("mnum", distributionRulesInventory.getText().toString());
            map.put("pdata", pdata);
        } catch (JSONException e) {
        }

        // The response runs on the main thread and is bound to this activity's lifecycle. Only 200
        // closes the screen. 199 shows a fixed retry message, and 83 and every other code show the
        // server's msg.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int responseCode = response.getCode();
                    switch (responseCode) {
                        case 200:
                            toast("设置完成");
                            finish();
                            break;
                        case 199:
                            toast("修改失败，请重试");
                            break;
                        case 83:
                            toast(response.getMsg());
                            break;
                        default:
                            toast(response.getMsg());
                            break;
                    }
                });
    }

    /**
     * Loads the stored rules for a card id and copies them into the form. On 200 it also switches
     * save to edit mode.
     */
    private void getDistributionRules(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getFenxiaoById");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("cardid", id);
            // Unlike the other requests, this one sends pdata as a JSON string.
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int responseCode = response.getCode();
                    switch (responseCode) {
                        case 200:
                            // From here on, save uses activity_editFenxiao.
                            isNewAdd = false;
                            FenXiaoDetailBean fenXiaoDetailBean = GsonUtils.fromJson(response.getTdata(), FenXiaoDetailBean.class);

                            // isweixin "1" checks WeChat selling, and any other value unchecks it.
                            if ("1".equals(fenXiaoDetailBean.getIsweixin())){
                                distributionRulesWxSellingCheck.setChecked(true);
                            }else {
                                distributionRulesWxSellingCheck.setChecked(false);
                            }
                            if (!StringUtil.isEmpty(fenXiaoDetailBean.getSort()))
                                distributionRulesWs.setText(fenXiaoDetailBean.getSort().toString());
                            distributionRulesIntegralBuyMoney.setText(fenXiaoDetailBean.getCreditmoney());
                            distributionRulesIntegralBuy.setText(fenXiaoDetailBean.getMoneycredit());
                            // An empty or "0" mnum leaves the inventory field blank, so a zero is
                            // not shown as a value.
                            if (StringUtil.isEmpty(fenXiaoDetailBean.getMnum())|| "0".equals(fenXiaoDetailBean.getMnum()))
                                ;
                            else
                                distributionRulesInventory.setText(fenXiaoDetailBean.getMnum());
                            // An empty mprice fills the discount price with cardPrice. That value
                            // is already set because the reply is handled on the main thread after
                            // setCardDetail has returned.
                            if (StringUtil.isEmpty(fenXiaoDetailBean.getMprice()))
                                distributionRulesDiscountsPrice.setText(cardPrice);
                            else
                                distributionRulesDiscountsPrice.setText(fenXiaoDetailBean.getMprice());

                            // Is_limit "1" restores limit mode with slimit in an enabled field.
                            // Any other value selects no limit and disables the field without
                            // filling it.
                            if ("1".equals(fenXiaoDetailBean.getIs_limit())){
                                distributionRulesBuyLimitCk.setChecked(true);
                                distributionRulesBuyNotLimitCk.setChecked(false);
                                distributionRulesBuyLimitCount.setText(fenXiaoDetailBean.getSlimit());
                                distributionRulesBuyLimitCount.setEnabled(true);
                            }else {
                                distributionRulesBuyLimitCk.setChecked(false);
                                distributionRulesBuyNotLimitCk.setChecked(true);
                                distributionRulesBuyLimitCount.setEnabled(false);
                            }
                            // Only "1" or "0" changes the hold-card box. Any other flag keeps its
                            // current state.
                            String flag = fenXiaoDetailBean.getFlag();
                            if ("1".equals(flag)){
                                distributionRulesHoldCardMemberCheck.setChecked(true);
                            }else if ("0".equals(flag)){
                                distributionRulesHoldCardMemberCheck.setChecked(false);
                            }
                            // The count comes from splitting on commas, so "3,7,9" shows 3 cards.
                            // An empty or null value shows 0.
                            allowJoinCards = fenXiaoDetailBean.getOwn_cards();
                            if (StringUtil.isEmpty(allowJoinCards)){
                                distributionRulesAllowOtherCard.setText("已选择0张");
                            }else {
                                distributionRulesAllowOtherCard.setText("已选择"+allowJoinCards.split(",").length+"张");
                            }
                            // usrlimit "11" checks both buyer types, "1" only visitors and "10"
                            // only members. Other values leave the boxes as they are.
                            if ("11".equals(fenXiaoDetailBean.getUsrlimit())){
                                distributionRulesBuyMember.setChecked(true);
                                distributionRulesBuyVisitors.setChecked(true);
                            }else if ("1".equals(fenXiaoDetailBean.getUsrlimit())){
                                distributionRulesBuyMember.setChecked(false);
                                distributionRulesBuyVisitors.setChecked(true);
                            }else if ("10".equals(fenXiaoDetailBean.getUsrlimit())){
                                distributionRulesBuyMember.setChecked(true);
                                distributionRulesBuyVisitors.setChecked(false);
                            }

                            // A non-empty pictop is shown and the delete button is revealed. An
                            // empty one hides the button.
                            distributionRulesImageUri = fenXiaoDetailBean.getPictop();
                            if (!StringUtil.isEmpty(distributionRulesImageUri)){
                                ImageLoader.with(this).load(distributionRulesImageUri).into(distributionRulesOnlinePic);
                                distributionRulesOnlinePicDelete.setVisibility(View.VISIBLE);
                            }else
                                distributionRulesOnlinePicDelete.setVisibility(View.GONE);
                            // Each of the six slots is added as a LocalMedia unless it is empty or
                            // "0". Kept images are appended to localMediaList in order pic1 to
                            // pic6, and their number is shown afterwards.
                            String pic1 = fenXiaoDetailBean.getPic1();
                            String pic2 = fenXiaoDetailBean.getPic2();
                            String pic3 = fenXiaoDetailBean.getPic3();
                            String pic4 = fenXiaoDetailBean.getPic4();
                            String pic5 = fenXiaoDetailBean.getPic5();
                            String pic6 = fenXiaoDetailBean.getPic6();
                            if (!StringUtil.isEmpty(pic1)&& !"0".equals(pic1)){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic1);
                                localMediaList.add(localMedia);
                            }
                            if (!StringUtil.isEmpty(pic2)&& !"0".equals(pic2)){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic2);
                                localMediaList.add(localMedia);
                            }
                            if (!StringUtil.isEmpty(pic3)&& !"0".equals(pic3)){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic3);
                                localMediaList.add(localMedia);
                            }
                            if (!StringUtil.isEmpty(pic4)&& !"0".equals(pic4)){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic4);
                                localMediaList.add(localMedia);
                            }
                            if (!StringUtil.isEmpty(pic5)&& !"0".equals(pic5)){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic5);
                                localMediaList.add(localMedia);
                            }
                            if (!StringUtil.isEmpty(pic6)&& !"0".equals(pic6)){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic6);
                                localMediaList.add(localMedia);
                            }
                            distributionRulesDetailsImage.setText("已上传"+localMediaList.size()+"张");
                            if (!StringUtil.isEmpty(fenXiaoDetailBean.getNewempaward()))
                                distributionRulesOneCommission.setText(fenXiaoDetailBean.getNewempaward());
                            // A non-empty newusraward fills the field and checks its box. An empty
                            // one unchecks the box and clears the text, so save then sends 0.
                            if (!StringUtil.isEmpty(fenXiaoDetailBean.getNewusraward())){
                                distributionRulesOneMemberVisitorsCommission.setText(fenXiaoDetailBean.getNewusraward().toString());
                                distributionRulesOneMemberVisitorsCommissionCk.setChecked(true);
                            }else {
                                distributionRulesOneMemberVisitorsCommissionCk.setChecked(false);
                                distributionRulesOneMemberVisitorsCommission.setText("");
                            }
                            // Setting the in-kind text also fires the text watcher, which checks
                            // the box again when the text is non-empty.
                            if (!StringUtil.isEmpty(fenXiaoDetailBean.getUsraward2())){
                                distributionRulesOneMemberVisitorsInKindCk.setChecked(true);
                                distributionRulesOneMemberVisitorsInKind.setText(fenXiaoDetailBean.getUsraward2().toString());
                            }else {
                                distributionRulesOneMemberVisitorsInKindCk.setChecked(false);
                            }
                            if (!StringUtil.isEmpty(fenXiaoDetailBean.getNewempaward2()))
                                distributionRulesTwoCommission.setText(fenXiaoDetailBean.getNewempaward2().toString());
                            if (!StringUtil.isEmpty(fenXiaoDetailBean.getNewusraward2()))
                                distributionRulesTwoMemberVisitorsCommission.setText(fenXiaoDetailBean.getNewusraward2().toString());
                            // The option from the server replaces the local one. The label changes
                            // only for "1", "2" or "3", and a time is read only for "3".
                            open_opt = fenXiaoDetailBean.getOpen_opt();
                            if ("1".equals(open_opt)){
                                distributionRulesOpenCardSetting.setText("立即开卡");
                            }else if ("2".equals(open_opt)){
                                distributionRulesOpenCardSetting.setText("首次预约开卡");
                            }else if ("3".equals(open_opt)){
                                opencard_time = fenXiaoDetailBean.getOpencard_time();
                                distributionRulesOpenCardSetting.setText("特定时间开卡:"+opencard_time);
                            }
                            distributionRulesMark.setText(fenXiaoDetailBean.getNotice());

                            break;
                        case 199:
                            // On 199 the screen stays in add mode, and the discount price starts
                            // at the card's price.
                            isNewAdd = true;
                            distributionRulesDiscountsPrice.setText(cardPrice);
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Opens an album without a camera button that allows one photo. The result comes back to
     * doActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void chooseImage() {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)//参数说明：最大选择图片数量
                .start(REQUEST_CODE_CHOOSE);
    }



    /**
     * Uploads the cropped cover as base64 with a JPEG prefix. On 200 the imgUrl from tdata becomes
     * the cover URL, is shown and can then be deleted. Any other code leaves the previous cover in
     * place.
     */
    private void updateImage(String base64) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("bimage", "base64/image/JPEG," + base64);
            map.put("pdata", pdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 200){
                        distributionRulesImageUri = GsonUtil.getJsonFromKey(response.getTdata(), "imgUrl");
                        ImageLoader.with(this).load(distributionRulesImageUri).into(distributionRulesOnlinePic);
                        distributionRulesOnlinePicDelete.setVisibility(View.VISIBLE);
                    }

                });
    }


    /**
     * Requests up to 999 card types on page 1 with typelist "1", reading code and msg from the raw
     * string. Only a 200 reply stores the parsed list, and onEvent uses its size.
     */
    private void getMemCardList(){
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardTypeList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("num", 999);
            pdata.put("page", 1);
            pdata.put("typelist", "1");
            map.put("pdata", pdata);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code){
                        case "200":
                            cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            break;
                        case "199":
                            break;
                        default:
                            break;
                    }
                });

    }

    /**
     * Copies the card's fields into the header and starts the rules request. id must be set before
     * getDistributionRules uses it.
     */
    private void setCardDetail(LineShowBean.TdataBean tdataBean) {
        id = tdataBean.getId();
        getDistributionRules(id);
        // With an image URL, the card type and class choose the error drawable shown if loading
        // fails. Type "1" with class "1" gives experience_number_card, type "1" with another class
        // gives member_number_card, type "2" gives the time-limit pair, and any other type gives
        // the stored-value card.
        if (!StringUtil.isEmpty(tdataBean.getCardimg_url())) {
            if ("1".equals(tdataBean.getCard_type())) {
                if ("1".equals(tdataBean.getCard_class())) {
                    ImageLoader.with(this).load(tdataBean.getCardimg_url()).error(getDrawable(R.mipmap.experience_number_card)).into(distributionRulesCardPic);
                } else {
                    ImageLoader.with(this).load(tdataBean.getCardimg_url()).error(getDrawable(R.mipmap.member_number_card)).into(distributionRulesCardPic);

                }
            } else if ("2".equals(tdataBean.getCard_type())) {
                if ("1".equals(tdataBean.getCard_class())) {
                    ImageLoader.with(this).load(tdataBean.getCardimg_url()).error(getDrawable(R.mipmap.experience_time_limit_card)).into(distributionRulesCardPic);
                } else {
                    ImageLoader.with(this).load(tdataBean.getCardimg_url()).error(getDrawable(R.mipmap.member_time_limit_card)).into(distributionRulesCardPic);
                }
            } else {
                ImageLoader.with(this).load(tdataBean.getCardimg_url()).error(getDrawable(R.mipmap.member_stored_value_card)).into(distributionRulesCardPic);
            }
        } else {
            // Without a URL, the same type and class choice is set as the background instead of
            // loading an image.
            if ("1".equals(tdataBean.getCard_type())) {
                if ("1".equals(tdataBean.getCard_class())) {
                    distributionRulesCardPic.setBackgroundResource(R.mipmap.experience_number_card);
                }else {
                    distributionRulesCardPic.setBackgroundResource(R.mipmap.member_number_card);

                }
            } else if ("2".equals(tdataBean.getCard_type())) {
                if ("1".equals(tdataBean.getCard_class())) {
                    distributionRulesCardPic.setBackgroundResource(R.mipmap.experience_time_limit_card);
                }else {
                    distributionRulesCardPic.setBackgroundResource(R.mipmap.member_time_limit_card);
                }
            }else {
                distributionRulesCardPic.setBackgroundResource(R.mipmap.member_stored_value_card);
            }
        }
        distributionRulesCardName.setText(tdataBean.getCard_name());

        // is_day "1" shows the expiry in days and anything else in months, for example expiry 30
        // becomes "有效期:30天" or "有效期:30个月".
        if ("1".equals(tdataBean.getIs_day())) {
            distributionRulesCardValidity.setText("有效期:" + tdataBean.getCard_expiry() + "天");
        } else {
            distributionRulesCardValidity.setText( "有效期:" +tdataBean.getCard_expiry() + "个月");
        }
        // Kept so that getDistributionRules can use the card price as the default discount price.
        cardPrice = tdataBean.getPrice();
        distributionRulesCardPrice.setText("售价:" + "¥" + cardPrice);

        // The balance unit follows the card type: type "1" shows a count with 次, type "2" hides
        // the balance view, and any other type shows an amount with 元.
        if ("1".equals(tdataBean.getCard_type())) {
            distributionRulesCardBalance.setText("余额:" + tdataBean.getCard_amount() + "次");
        }else if ("2".equals(tdataBean.getCard_type())){
            distributionRulesCardBalance.setVisibility(View.GONE);
            distributionRulesCardBalance.setText("余额:" + tdataBean.getCard_amount() + "天");

        }else {
            distributionRulesCardBalance.setText("余额:" + tdataBean.getCard_amount() + "元");

        }
    }
    /**
     * Handles only the chooser's DISTRIBUTION_RULES_CHOOSE_CARD_RESULT. Because the event is
     * sticky, it can be delivered as soon as this activity is registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getCode()==EventCode.DISTRIBUTION_RULES_CHOOSE_CARD_RESULT){
            List<CardTypeEntity.TdataBean> tdata = (ArrayList<CardTypeEntity.TdataBean>) eventMessage.getData();
            // Removed once read, so the same choice is not delivered again on a later
            // registration.
            EventBusUtils.removeStickyEvent(eventMessage);
            if (null == tdata){
                allowJoinCards = "";
                distributionRulesAllowOtherCard.setText("已选择0张");

            }else {
                // When the card list has loaded and the choice is exactly one fewer than its size,
                // the choice is treated as none. For example, 4 chosen out of 5 loaded types
                // clears the ids, shows 0 and unchecks the hold-card box.
                if (cardTypeEntity != null && cardTypeEntity.getTdata().size()-1 == tdata.size()){
                    distributionRulesHoldCardMemberCheck.setChecked(false);
                    allowJoinCards = "";
                    distributionRulesAllowOtherCard.setText("已选择0张");
                }else {
                    if (tdata.size() > 0) {
                        distributionRulesAllowOtherCard.setText("已选择"+tdata.size()+"张");
                        // Joins the chosen ids with commas and cuts the trailing one, so ids 3 and
                        // 7 become "3,7". The size check above makes sure the builder is never
                        // empty here.
                        StringBuilder cardIds = new StringBuilder();
                        for (int i = 0; i < tdata.size(); i++) {
                            cardIds.append(tdata.get(i).getId()).append(",");
                        }
                        allowJoinCards = cardIds.toString().substring(0, cardIds.toString().length() - 1);
                    }else {
                        allowJoinCards = "";
                        distributionRulesAllowOtherCard.setText("已选择0张");
                    }
                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class is destroyed, so no sticky event reaches the views
        // after this point.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Entry point for other screens. The bean passed here is read back in initView as the "bean"
     * extra.
     */
    public static void start(Context context, Parcelable bean) {
        Intent starter = new Intent(context, SetAndEditorDistributionRulesActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }
}
