/*
 * Runs the member-card upgrade screen, taking an existing card passed in the launching Intent and
 * turning it into a card of another type chosen from the server's list. The flow is strictly
 * ordered: the old card is shown on open, then the user picks a card type, then a concrete card
 * (card_cardTypeList), and that choice loads the upgrade figures (card_getUserCardInfo) into the
 * detail area. Two text watchers keep the balance and paid amount derived from those server
 * figures as the user edits the gift and discount fields. Saving checks the required fields and
 * posts every form value to card_userCardUpgrade. State shared across these steps lives in the
 * card ids, the chosen type and payment codes, and the loaded upgrade bean.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.MemberCardUpgradeBean;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.example.administrator.yiqilianyogaapplication.widget.MemberCardUpgradePopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class MemberCardUpgradeActivity extends BaseActivity {

    @BindView(R.id.card_price_hint)
    TextView cardPriceHint;
    @BindView(R.id.card_giving_hint)
    TextView cardGivingHint;
    @BindView(R.id.card_balance_hint)
    TextView cardBalanceHint;
    @BindView(R.id.card_paid_hint)
    TextView cardPaidHint;
    @BindView(R.id.card_integral_hint)
    TextView cardIntegralHint;
    @BindView(R.id.card_preferential_hint)
    TextView cardPreferentialHint;
    @BindView(R.id.card_discount_hint)
    TextView cardDiscountHint;
    @BindView(R.id.card_upgrade_hint)
    TextView cardUpgradeHint;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.card_upgrade_name)
    TextView cardUpgradeName;
    @BindView(R.id.card_upgrade_old_balance)
    TextView cardUpgradeOldBalance;
    @BindView(R.id.card_upgrade_old_validity)
    TextView cardUpgradeOldValidity;
    @BindView(R.id.card_upgrade_mark)
    ImageView cardUpgradeMark;
    @BindView(R.id.card_upgrade_image)
    ImageView cardUpgradeImage;
    @BindView(R.id.card_upgrade_old_layout)
    ConstraintLayout cardUpgradeOldLayout;
    @BindView(R.id.card_upgrade_card_name)
    TextView cardUpgradeCardName;
    @BindView(R.id.card_upgrade_card_price)
    TextView cardUpgradeCardPrice;
    @BindView(R.id.card_upgrade_card_giving)
    AutoRightEditText cardUpgradeCardGiving;
    @BindView(R.id.card_upgrade_card_balance)
    AutoRightEditText cardUpgradeCardBalance;
    @BindView(R.id.card_upgrade_card_paid)
    AutoRightEditText cardUpgradeCardPaid;
    @BindView(R.id.card_upgrade_card_integral)
    AutoRightEditText cardUpgradeCardIntegral;
    @BindView(R.id.card_upgrade_card_validity)
    TextView cardUpgradeCardValidity;
    @BindView(R.id.card_upgrade_card_preferential)
    AutoRightEditText cardUpgradeCardPreferential;
    @BindView(R.id.card_upgrade_card_discount)
    AutoRightEditText cardUpgradeCardDiscount;
    @BindView(R.id.card_upgrade_note)
    EditText cardUpgradeNote;
    @BindView(R.id.card_upgrade_save)
    TextView cardUpgradeSave;
    @BindView(R.id.card_upgrade_desc)
    EditText cardUpgradeDesc;
    @BindView(R.id.card_preferential_hint_unit)
    TextView cardPreferentialHintUnit;
    @BindView(R.id.card_discount_hint_unit)
    TextView cardDiscountHintUnit;
    @BindView(R.id.card_giving_hint_unit)
    TextView cardGivingHintUnit;
    @BindView(R.id.card_balance_hint_unit)
    TextView cardBalanceHintUnit;
    @BindView(R.id.card_integral_hint_unit)
    TextView cardIntegralHintUnit;
    @BindView(R.id.card_paid_hint_unit)
    TextView cardPaidHintUnit;
    @BindView(R.id.card_upgrade_detail_layout)
    LinearLayout cardUpgradeDetailLayout;
    @BindView(R.id.card_upgrade_card_type)
    TextView cardUpgradeCardType;
    @BindView(R.id.card_upgrade_card_payment)
    TextView cardUpgradeCardPayment;
    @BindView(R.id.card_giving_layout)
    RelativeLayout cardGivingLayout;
    @BindView(R.id.card_balance_layout)
    RelativeLayout cardBalanceLayout;

    /**
     * Stays 0 until a type is picked; while 0, tapping the card name only shows a toast, and the
     * value also decides whether the balance field is required on save.
     */
    private int cardType = 0; //1,次数卡  2，期限卡  3，储值卡
    /**
     * Stays 0 until a payment is picked, and initPageData sets it back to 0, so a type change
     * forces a new payment choice before saving.
     */
    private int paymentType = 0; //支付方式 18，现金 19，储蓄卡 20，信用卡 21，微信 22，支付宝 33，其他
    /**
     * Id of the card being upgraded, read from the Intent; it is sent as card_id both when loading
     * upgrade info and when saving, and stays null if no card was passed.
     */
    String oldCardId;
    /**
     * Id of the target card picked from the list popup; sent as type_id in both the info request
     * and the save request.
     */
    String newCardId;
    /**
     * Null until the upgrade-info request succeeds; both text watchers return early while it is
     * null, and afterwards it supplies the base price and balance they add to or subtract from.
     */
    private MemberCardUpgradeBean memberCardUpgradeBean;
    /**
     * Default validity returned by the upgrade-info request, shown in the validity field; setTime
     * splits it on "-" and expects three numeric parts (year, month, day).
     */
    private String valid_till;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_card_upgrade;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The network requests read the login token through _context, so it must be set before any
        // of them run.
        _context = this;
        toolbarGeneralTitle.setText("卡升级");

        // The old card is rendered first, then the watchers are attached; the watchers do nothing
        // until upgrade info has loaded.
        initOldData();
        initTextChanged();
        // Points field is limited by a length filter built with 9.
        InputFilter[] integralFilters = {new MaxTextLengthFilter(9)};
        cardUpgradeCardIntegral.setFilters(integralFilters);

        // One money filter (two decimal places, maximum 10,000,000) in one array is shared by the
        // paid and discount fields.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(10000000.0f);
        InputFilter[] moneyFilters = {filter};
        cardUpgradeCardPaid.setFilters(moneyFilters);
        cardUpgradeCardDiscount.setFilters(moneyFilters);

    }

    /**
     * Single click handler for the toolbar back button, the three pickers, the card-name chooser
     * and the save button.
     */
    @OnClick({R.id.toolbar_general_back,R.id.card_upgrade_card_type,R.id.card_upgrade_card_validity, R.id.card_upgrade_card_payment,R.id.card_upgrade_card_name,
            R.id.card_upgrade_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.card_upgrade_card_type:
                memberCardTypePopup();
                break;
            case R.id.card_upgrade_card_validity:
                setTime();
                break;
            case R.id.card_upgrade_card_payment:
                initPaymentPopup();
                break;
            case R.id.card_upgrade_save:
                // isEmpty returns true only when every required field passes, so the upgrade
                // request is sent only in that case.
                if (isEmpty()){
                    setCardUpgradeData();
                }
                break;
            case R.id.card_upgrade_card_name:
                // The card list is requested per type, so a type must be chosen first.
                if (cardType == 0){
                    toast("请先选择卡类型");
                    return;
                }
                getCardData(cardType);
                break;
        }
    }

    /**
     * 会员卡类型
     */
    private void memberCardTypePopup(){
        // The chosen label, not its position, decides the type code below, so these strings must
        // match the comparisons in the listener.
        String[] str = new String[]{"次数卡", "期限卡", "储值卡"};
        CustomCentreListPopup popup = new CustomCentreListPopup(this,  "请选择卡类型", str);
        popup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int position, String type) {
                cardUpgradeCardType.setText(type);
                // Resets the target-card selection before the new type is applied, since a card
                // picked for the old type no longer fits.
                initPageData();
                if (cardUpgradeCardType.getText().toString().equals("次数卡")){
                    cardType = 1;
                    cardGivingLayout.setVisibility(View.VISIBLE);
                    cardBalanceLayout.setVisibility(View.VISIBLE);
                    // Count cards take whole numbers; the gift watcher compares the balance
                    // field's input type exactly against this value to choose integer arithmetic.
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters = {new MaxTextLengthFilter(9)};
                    cardUpgradeCardGiving.setFilters(filters);
                    cardUpgradeCardBalance.setFilters(filters);
                    cardGivingHintUnit.setText("(次)");
                    cardBalanceHintUnit.setText("(次)");
                }else if (cardUpgradeCardType.getText().toString().equals("储值卡")){
                    cardType = 3;
                    cardGivingLayout.setVisibility(View.VISIBLE);
                    cardBalanceLayout.setVisibility(View.VISIBLE);
                    // Stored-value cards take decimals; this exact flag combination is what the
                    // gift watcher checks to choose two-decimal arithmetic.
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    cardGivingHintUnit.setText("(元)");
                    cardBalanceHintUnit.setText("(元)");
                    MoneyInputFilter filter = new MoneyInputFilter();
                    filter.setDecimalLength(2);
                    filter.setMaxValue(10000000.0f);
                    InputFilter[] moneyFilters = {filter};
                    cardUpgradeCardGiving.setFilters(moneyFilters);
                    cardUpgradeCardBalance.setFilters(moneyFilters);
                }else {
                    // The else branch covers the term card: the gift and balance rows are hidden,
                    // and isEmpty does not require a balance for type 2.
                    cardType = 2;
                    cardGivingLayout.setVisibility(View.GONE);
                    cardBalanceLayout.setVisibility(View.GONE);
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    cardGivingHintUnit.setText("(元)");
                    cardBalanceHintUnit.setText("(元)");
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }


    /**
     * 初始化卡数据
     */
    private void initOldData() {
        // Reads the parcelable card under the "cardBean" key; if it is absent the old-card area
        // stays unfilled and oldCardId remains null.
        MembershipCardBean.TdataBean memberCard = getIntent().getParcelableExtra("cardBean");
        if (memberCard != null) {
            // A card whose isuni value is "1" shows the mark image; any other value hides it.
            if ("1".equals(memberCard.getIsuni())){
                cardUpgradeMark.setVisibility(View.VISIBLE);
            }else {
                cardUpgradeMark.setVisibility(View.GONE);
            }
            oldCardId = memberCard.getId();
            // With an image URL the image is loaded remotely and the drawable chosen from
            // card_type and card_class is only the fallback on error; without one that drawable is
            // set directly.
            if (!StringUtil.isEmpty(memberCard.getCardimg_url())){
                if ("1".equals(memberCard.getCard_type())){
                    if ("1".equals(memberCard.getCard_class())){//体验卡
                        ImageLoader.with(this).load(memberCard.getCardimg_url())
                                .error(getResources().getDrawable(R.mipmap.experience_number_card)).into(cardUpgradeImage);
                    }else { //正式卡
                        ImageLoader.with(this).load(memberCard.getCardimg_url())
                                .error(getResources().getDrawable(R.mipmap.member_number_card)).into(cardUpgradeImage);
                    }
                }else if ("2".equals(memberCard.getCard_type())){ //期限卡
                    if ("1".equals(memberCard.getCard_class())){ //体验卡
                        ImageLoader.with(this).load(memberCard.getCardimg_url())
                                .error(getResources().getDrawable(R.mipmap.experience_time_limit_card)).into(cardUpgradeImage);
                    }else { //正式卡
                        ImageLoader.with(this).load(memberCard.getCardimg_url())
                                .error(getResources().getDrawable(R.mipmap.member_time_limit_card)).into(cardUpgradeImage);
                    }
                }else {
                    // Any card_type other than "1" or "2" falls back to the stored-value drawable
                    // here, whereas the no-URL branch sets an image only for "3".
                    ImageLoader.with(this).load(memberCard.getCardimg_url())
                            .error(getResources().getDrawable(R.mipmap.member_stored_value_card)).into(cardUpgradeImage);
                }
            }else {
                if ("1".equals(memberCard.getCard_type())){ //次数卡
                    if ("1".equals(memberCard.getCard_class())){ //体验卡
                        cardUpgradeImage.setImageResource(R.mipmap.experience_number_card);
                    }else { //正式卡
                        cardUpgradeImage.setImageResource(R.mipmap.member_number_card);
                    }
                }else if ("2".equals(memberCard.getCard_type())){  //期限卡
                    if ("1".equals(memberCard.getCard_class())){ //体验卡
                        cardUpgradeImage.setImageResource(R.mipmap.experience_time_limit_card);
                    }else { //正式卡
                        cardUpgradeImage.setImageResource(R.mipmap.member_time_limit_card);
                    }
                }else if ("3".equals(memberCard.getCard_type())){  //储值卡
                    cardUpgradeImage.setImageResource(R.mipmap.member_stored_value_card);
                }
            }
            cardUpgradeName.setText(memberCard.getCard_name());
            // Balance and validity are shown with text prefixes and not re-parsed anywhere on this
            // screen.
            cardUpgradeOldBalance.setText("余额:" + memberCard.getBalance());
            cardUpgradeOldValidity.setText("有效期至:" + memberCard.getValid_till());
        }
    }

    //获取卡列表
    private void getCardData(int cardtype) {
        // Every request on this screen has the same shape: an Android flag, the login token, the
        // MCA action name, and the action's arguments as a JSON string under pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardTypeList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("cardtype", cardtype);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ends the subscription with
        // the activity, so the views can be touched directly in the callback.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(response -> {
            String code = GsonUtil.getJsonFromKey(response, "code");
            // Only code "200" opens the list; any other code is ignored without a message, and
            // only transport errors show the network toast.
            switch (code) {
                case "200":
                    CardTypeEntity popupBean = GsonUtil.getBeanFromJson(response, CardTypeEntity.class);
                    // The popup lists the returned cards; choosing one shows its name, stores its
                    // id, and immediately loads the upgrade figures for the old and new cards.
                    MemberCardUpgradePopup popup = new MemberCardUpgradePopup(this, popupBean.getTdata());
                    popup.setOnChooseListener(new MemberCardUpgradePopup.OnChooseListener() {
                        @Override
                        public void onChoose(int position, CardTypeEntity.TdataBean bean) {
                            cardUpgradeCardName.setText(bean.getCard_name());
                            newCardId = bean.getId();
                            getCardInfo(oldCardId,newCardId);
                        }
                    });
                    new XPopup.Builder(this).asCustom(popup).show();
                    break;
                default:
                    break;
            }
        }, throwable -> toast("网络异常，请稍后重试"));
    }


    //取卡升级所需信息
    final void getCardInfo(String old, String newCard) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_getUserCardInfo");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("card_id",old);
            pdata.put("type_id",newCard);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(response -> {
            String code = GsonUtil.getJsonFromKey(response, "code");
            switch (code) {
                case "200":
                    // The detail area becomes visible only after a successful response, so the
                    // fields below always have server figures behind them.
                    cardUpgradeDetailLayout.setVisibility(View.VISIBLE);
                    memberCardUpgradeBean = GsonUtil.getBeanFromJson(response,MemberCardUpgradeBean.class);
                    cardUpgradeCardPrice.setText(memberCardUpgradeBean.getTdata().getPrice());
                    // Paid starts equal to the price, which is the amount with no discount.
                    cardUpgradeCardPaid.setText(memberCardUpgradeBean.getTdata().getPrice());
                    valid_till = memberCardUpgradeBean.getTdata().getValid_till();
                    cardUpgradeCardValidity.setText(valid_till);
                    // The balance field has no watcher, so this only shows the server balance; the
                    // gift is added back by the following line.
                    cardUpgradeCardBalance.setText(memberCardUpgradeBean.getTdata().getBalance());
                    // Re-apply the gift and cash discount still shown to the newly loaded amounts.
                    cardUpgradeCardGiving.setText(cardUpgradeCardGiving.getText().toString());
                    // Setting the discount text to itself fires its watcher against the new price,
                    // e.g. price "1000" with discount "50" leaves paid at "950.00".
                    cardUpgradeCardDiscount.setText(cardUpgradeCardDiscount.getText().toString());
                    break;
                default:
                    break;
            }
        }, throwable -> toast("网络异常，请稍后重试"));
    }

    /**
     * Gift and balance always share one input type, and the gift watcher reads the balance field's
     * type to decide how to add.
     */
    public void setInputType(int type) {
        cardUpgradeCardGiving.setInputType(type);
        cardUpgradeCardBalance.setInputType(type);
    }

    /**
     * 期限选择
     */
    private void setTime() {
        // Parses the server validity into a Calendar, converting the month to Calendar's
        // zero-based index.
        Calendar selectEndTime = Calendar.getInstance();
        if (!StringUtil.isEmpty(valid_till)){
            String[] split = valid_till.split("-");
            selectEndTime.set(Integer.parseInt(split[0]),Integer.parseInt(split[1]) - 1,Integer.parseInt(split[2]));
        }

        // The picker opens at today unless the validity field holds a date, in which case it opens
        // on that day (month 3 becomes index 2).
        Calendar selectedDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(cardUpgradeCardValidity.getText().toString())){
            String[] split = cardUpgradeCardValidity.getText().toString().split("-");
            selectedDate.set(Integer.parseInt(split[0]),Integer.parseInt(split[1]) - 1,Integer.parseInt(split[2]));
        }

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Written in the same yyyy-MM-dd form that the parsing above splits on "-", so
                // reopening the picker lands on the chosen day.
                String needTime = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                cardUpgradeCardValidity.setText(needTime);
            }
        })
                .setType(new boolean[]{true, true, true,
                        false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF)//外部背景颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Only selectedDate is given to the picker; the builder sets no date range.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    private void initPaymentPopup(){
        // Choices are mapped to codes by label text below, so these strings must match the switch
        // cases.
        String[] str = new String[]{"现金", "储蓄卡", "信用卡", "支付宝", "微信", "其他"};
        CustomCentreListPopup popup = new CustomCentreListPopup(this,  "支付方式", str);
        popup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int position, String type) {
                cardUpgradeCardPayment.setText(type);
                // Alipay maps to 22 and WeChat to 21, so the order in the list differs from the
                // numeric order; any other label, including 其他, becomes 33.
                switch (type){
                    case "现金":
                        paymentType = 18;
                        break;
                    case "储蓄卡":
                        paymentType = 19;
                        break;
                    case "信用卡":
                        paymentType = 20;
                        break;
                    case "支付宝":
                        paymentType = 22;
                        break;
                    case "微信":
                        paymentType = 21;
                        break;
                    default:
                        paymentType = 33;
                        break;
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void initTextChanged(){
        // Keeps the balance equal to the server balance plus the gift, so the gift never needs to
        // be re-entered after new upgrade info loads.
        cardUpgradeCardGiving.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("li", "afterTextChanged: " + s.toString());
                if (memberCardUpgradeBean == null){
                    return;
                }
                // Clearing the gift restores the server balance; initPageData also triggers this
                // path when it empties the gift field.
                if (StringUtil.isEmpty(s.toString())){
                    cardUpgradeCardBalance.setText(memberCardUpgradeBean.getTdata().getBalance());
                    return;
                }

                // Decimal path for stored-value and term cards: server balance "100" plus gift
                // "20.5" gives "120.50".
                if (cardUpgradeCardBalance.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)){
                    double add = Double.parseDouble(s.toString());
                    double banance = Double.parseDouble(memberCardUpgradeBean.getTdata().getBalance());
                    double result = banance + add;
                    DecimalFormat df = new DecimalFormat("0.00");
                    cardUpgradeCardBalance.setText(df.format(result) + "");
                }else if (cardUpgradeCardBalance.getInputType() == InputType.TYPE_CLASS_NUMBER){
                    int add = Integer.parseInt(s.toString());
                    int banance = Integer.parseInt(memberCardUpgradeBean.getTdata().getBalance());
                    int result = banance + add;
                    cardUpgradeCardBalance.setText(result + "");
                }

            }
        });

        // Keeps the paid amount equal to the server price minus the cash discount, formatted to
        // two decimals.
        cardUpgradeCardDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (memberCardUpgradeBean == null){
                    return;
                }
                // An empty discount restores the full price as the paid amount.
                if (StringUtil.isEmpty(s.toString())){
                    cardUpgradeCardPaid.setText(memberCardUpgradeBean.getTdata().getPrice());
                    return;
                }

                double minus = Double.parseDouble(s.toString());
                double price = Double.parseDouble(memberCardUpgradeBean.getTdata().getPrice());
                double result = price - minus;
                DecimalFormat df = new DecimalFormat("0.00");
                cardUpgradeCardPaid.setText(df.format(result) + "");
            }
        });


    }

    /**
     * Sends the upgrade; callers must run isEmpty first, which is the only check on the form
     * values.
     */
    private void setCardUpgradeData(){
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(_context));
        map.put("MCA","card_userCardUpgrade");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("card_id",oldCardId);
            pdata.put("type_id",newCardId);
            pdata.put("valid_till",cardUpgradeCardValidity.getText().toString());
            // The gift field is sent under "discount", while the cash discount itself is not sent;
            // the server receives its effect through "money".
            pdata.put("discount",cardUpgradeCardGiving.getText().toString());
            pdata.put("card_amount",cardUpgradeCardBalance.getText().toString());
            pdata.put("stype",paymentType);
            pdata.put("money",cardUpgradeCardPaid.getText().toString());
            // Points go under "credit", the note field under "remark", and the description field
            // under "note"; keys are kept as the server expects.
            pdata.put("credit",cardUpgradeCardIntegral.getText().toString());
            pdata.put("remark",cardUpgradeNote.getText().toString());
            pdata.put("note",cardUpgradeDesc.getText().toString());
            map.put("pdata",pdata.toString());
        } catch (JSONException e) {
        }

        // Code "200" reports success and closes this screen; "199" does nothing; any other code
        // shows the server's msg text.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(response -> {
            String code = GsonUtil.getJsonFromKey(response, "code");
            String msg = GsonUtil.getJsonFromKey(response, "msg");
            switch (code) {
                case "200":
                    toast("升级成功");
                    // Closes both card-management screens on the activity stack as well, so the
                    // user does not return to lists that show the pre-upgrade card.
                    ActivityStackManager.getInstance().finishSpecifiedActivities(MemberCardManageActivity.class,CardManageActivity.class);
                    finish();
                    break;
                case "199":
                    break;
                default:
                    toast(msg);
                    break;
            }
        }, throwable -> toast("网络异常，请稍后重试"));
    }

    /**
     * Clears everything tied to the previous type choice: the target card, gift, payment, paid and
     * points, and hides the detail area. The discount, validity, balance and description fields
     * are left as they are. Emptying the gift also fires its watcher, which resets the balance if
     * upgrade info was loaded.
     */
    private void initPageData(){
        cardUpgradeDetailLayout.setVisibility(View.GONE);
        cardUpgradeCardName.setText("请选择");
        cardUpgradeCardGiving.setText("");
        cardUpgradeCardPayment.setText("请选择");
        cardUpgradeCardPaid.setText("");
        cardUpgradeCardIntegral.setText("");
        cardUpgradeNote.setText("");
        paymentType = 0;
    }

    /**
     * Returns true when the form can be saved; checks run in order and stop at the first failure,
     * showing that field's toast. Balance is required only for count and stored-value cards; gift,
     * points and notes are never required.
     */
    private boolean isEmpty(){
        if (cardType == 1 || cardType == 3){
            if (StringUtil.isEmpty(cardUpgradeCardBalance.getText().toString())){
                toast("请填写升级后余额");
                return false;
            }
        }

        if (paymentType == 0){
            toast("请选择付款方式");
            return false;
        }

        if (StringUtil.isEmpty(cardUpgradeCardDiscount.getText().toString())){
            toast("请填写现金折价");
            return false;
        }

        if (StringUtil.isEmpty(cardUpgradeCardPaid.getText().toString())){
            toast("请填写实收金额");
            return false;
        }

        return true;
    }

    /**
     * Left empty, so any result delivered to this screen is ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
