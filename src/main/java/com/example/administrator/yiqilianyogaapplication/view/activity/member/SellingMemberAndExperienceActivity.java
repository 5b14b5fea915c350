/*
 * Issues either a member card or an experience card to one user and submits it to the server. On
 * start the activity reads the card kind and user id from its intent, asks the server for a fresh
 * card number and wires the money fields so the actual balance tracks the limit plus the discount.
 * Choosing a card type or a referrer happens in other activities, whose results come back through
 * doActivityResult; that method fills the price, limit, balance and unit labels. The remaining
 * choices come from popups and date pickers that write into shared fields and view texts. Save
 * checks those values in a fixed order and only then posts them as one JSON payload through
 * sellingCard, which closes the screen on success.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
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
import com.example.administrator.yiqilianyogaapplication.adapter.AppleCardReferralsBean;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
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

/**
 * Form state lives partly in fields (ids and option codes chosen from popups) and partly in the
 * bound views' text, and sellingCard reads from both places when it builds the payload.
 */
public class SellingMemberAndExperienceActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    //发会员卡和发体验卡type 1代表发体验卡 2代表发会员卡
    private int sellingCardType;
    //新卡/旧卡  0/1
    private String old_new_card = "0";
    /**
     * Id of the card type picked in the chooser. It is null until a card is picked, is handed back
     * to the chooser each time it opens, and must be set before save, where it is sent as type_id.
     */
    private String chooseCardId;
    //新卡类型 1.立即开卡 2.预约开卡 3.特定时间开卡
    private String new_card_activation_type = "1";
    /**
     * Member id taken from the launching intent; it is passed to the referral chooser and sent as
     * user_id on save.
     */
    private String user_id;
    /**
     * Numeric payment code derived from the chosen payment label. It stays null until the payment
     * popup is used, and a null value blocks save.
     */
    private String paymentType;
    /**
     * Used as the request code for the card chooser and matched in doActivityResult; it must
     * differ from the referral code so each result reaches its own branch.
     */
    private static int CHOOSE_SEND_CARD_RESULT_CODE = 0x2011;
    /**
     * Request code for the referral chooser, compared against requestCode in doActivityResult.
     */
    private static int CHOOSE_REFERRALS_RESULT_CODE = 0x2012;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.selling_card_name)
    TextView sellingCardName;
    @BindView(R.id.selling_card_price_hint_unit)
    TextView sellingCardPriceHintUnit;
    @BindView(R.id.selling_card_price)
    TextView sellingCardPrice;
    @BindView(R.id.selling_card_price_hint)
    TextView sellingCardPriceHint;
    @BindView(R.id.selling_card_recommend)
    TextView sellingCardRecommend;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.selling_card_number)
    AutoRightEditText sellingCardNumber;
    @BindView(R.id.selling_card_new_type)
    TextView sellingCardNewType;
    @BindView(R.id.selling_card_paid_in_hint_unit)
    TextView sellingCardPaidInHintUnit;
    @BindView(R.id.selling_card_preferential)
    AutoRightEditText sellingCardPreferential;
    @BindView(R.id.selling_card_preferential_hint_unit)
    TextView sellingCardPreferentialHintUnit;
    /**
     * The input type of this field, switched by setInputType, decides whether the discount watcher
     * adds decimals or whole numbers.
     */
    @BindView(R.id.selling_card_actual_balance)
    AutoRightEditText sellingCardActualBalance;
    @BindView(R.id.selling_card_actual_balance_hint_unit)
    TextView sellingCardActualBalanceHintUnit;
    @BindView(R.id.selling_card_new_card_activate_type)
    TextView sellingCardNewCardActivateType;
    /**
     * Holds the chosen card's card_amount. The discount watcher and save both read this text, so
     * it acts as state as well as display.
     */
    @BindView(R.id.selling_card_limit)
    TextView sellingCardLimit;
    @BindView(R.id.selling_card_paid_in_money)
    AutoRightEditText sellingCardPaidInMoney;
    @BindView(R.id.selling_card_payment)
    TextView sellingCardPayment;
    @BindView(R.id.selling_card_new_card_activate_time)
    TextView sellingCardNewCardActivateTime;
    @BindView(R.id.selling_card_paid_in_hint)
    TextView sellingCardPaidInHint;
    @BindView(R.id.selling_card_preferential_hint)
    TextView sellingCardPreferentialHint;
    @BindView(R.id.selling_card_actual_balance_hint)
    TextView sellingCardActualBalanceHint;
    @BindView(R.id.selling_card_limit_hint)
    TextView sellingCardLimitHint;
    @BindView(R.id.selling_card_limit_hint_unit)
    TextView sellingCardLimitHintUnit;
    @BindView(R.id.selling_card_new_card_activate_time_layout)
    LinearLayout sellingCardNewCardActivateTimeLayout;
    @BindView(R.id.selling_card_note)
    AutoRightEditText sellingCardNote;
    @BindView(R.id.selling_card_old_send_card_time)
    TextView sellingCardOldSendCardTime;
    @BindView(R.id.selling_card_old_open_card_time)
    TextView sellingCardOldOpenCardTime;
    @BindView(R.id.selling_card_old_validity)
    TextView sellingCardOldValidity;
    @BindView(R.id.selling_card_old_card_layout)
    LinearLayout sellingCardOldCardLayout;
    @BindView(R.id.selling_card_new_card_layout)
    LinearLayout sellingCardNewCardLayout;
    @BindView(R.id.selling_card_save)
    TextView sellingCardSave;
    @BindView(R.id.selling_card_limit_layout)
    RelativeLayout sellingCardLimitLayout;
    @BindView(R.id.selling_card_actual_balance_layout)
    RelativeLayout sellingCardActualBalanceLayout;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    /**
     * Referrer id from the referral chooser. If no referrer is picked it stays null, and
     * JSONObject.put with a null value leaves invest_id out of the payload.
     */
    private String selling_card_recommend_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selling_member_and_experience;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context comes from BaseActivity and is what the token lookup and later toasts use, so
        // it is set before getCardNumber fires.
        _context = this;
        // Any value other than 1, including a missing extra (default 2), is treated as a member
        // card.
        sellingCardType = getIntent().getIntExtra("sellingCardType", 2);
        user_id = getIntent().getStringExtra("user_id");
        if (sellingCardType == 1) {
            //发体验卡
            toolbarGeneralTitle.setText("发体验卡");
        } else {
            //发会员卡
            toolbarGeneralTitle.setText("发会员卡");
        }
        // Runs asynchronously. Only a code-200 reply fills the card number field; otherwise the
        // field stays as it is, and save refuses an empty number.
        getCardNumber();
        // One filter instance is shared by the three money fields; it limits entries to two
        // decimals and a maximum of 10000000.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(10000000);
        InputFilter[] inputFilters = {filter};

        sellingCardPreferential.setFilters(inputFilters);
        sellingCardPaidInMoney.setFilters(inputFilters);
        sellingCardActualBalance.setFilters(inputFilters);

        // Keeps the actual balance equal to discount plus limit while the discount is edited; the
        // arithmetic mode follows the balance field's input type.
        sellingCardPreferential.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //更改实际余额
                if (!StringUtil.isEmpty(s.toString())) {
                    // With no card chosen yet the limit is blank, so the discount alone becomes
                    // the balance. If the discount is cleared, the else branch below resets the
                    // balance to the bare limit.
                    if (StringUtil.isEmpty(sellingCardLimit.getText().toString())) {
                        sellingCardActualBalance.setText(s.toString());
                    } else {
                        // This is the decimal mode, set for stored-value cards: discount "5" with
                        // limit "100" gives 105, shown as "105.00". If the input type matches
                        // neither mode, the balance is left as it was.
                        if (sellingCardActualBalance.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                            double balanceNum = Double.parseDouble(s.toString()) + Double.parseDouble(sellingCardLimit.getText().toString());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            sellingCardActualBalance.setText(decimalFormat.format(balanceNum) + "");
                        } else if (sellingCardActualBalance.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                            // This is the whole-number mode, set for count and time cards. The
                            // discount is parsed as a double and truncated before the limit is
                            // added, so discount "5" with limit "10" gives "15".
                            int balanceNum = (int) Double.parseDouble(s.toString()) + Integer.parseInt(sellingCardLimit.getText().toString());
                            sellingCardActualBalance.setText(balanceNum + "");
                        }
                    }
                } else {
                    sellingCardActualBalance.setText(sellingCardLimit.getText().toString());
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {
        // Card chooser result: copies the chosen card's name, id and price, then recomputes the
        // balance, limit and paid-in amount from it.
        if (requestCode == CHOOSE_SEND_CARD_RESULT_CODE) {
            CardTypeEntity.TdataBean sendCardBean = intent.getParcelableExtra("chooseSendCardBean");
            if (sendCardBean != null) {
                sellingCardName.setText(sendCardBean.getCard_name());
                chooseCardId = sendCardBean.getId();
                sellingCardPrice.setText(sendCardBean.getPrice());
                //更改实际余额
                if (!StringUtil.isEmpty(sellingCardPreferential.getText().toString())) {
                    // Unlike the watcher, this sum is not formatted, so discount "5" with
                    // card_amount "100" shows "105.0".
                    double balanceNum = Double.parseDouble(sellingCardPreferential.getText().toString()) + Double.parseDouble(sendCardBean.getCard_amount());
                    sellingCardActualBalance.setText(balanceNum + "");
                } else {
                    sellingCardActualBalance.setText(sendCardBean.getCard_amount());
                }
                //设置限额，实收金额
                sellingCardLimit.setText(sendCardBean.getCard_amount());
                // The paid-in amount starts at the list price of the chosen card.
                sellingCardPaidInMoney.setText(sendCardBean.getPrice());
                //计次和计时设置输入类型
                if ("1".equals(sendCardBean.getCard_type())) {
                    //1-计次 2-计时 其他-储值
                    sellingCardActualBalanceHintUnit.setText("次");
                    // Count card ("1"): discount, limit and balance are all counted in times and
                    // accept whole numbers only.
                    sellingCardPreferentialHintUnit.setText("次");
                    sellingCardLimitHintUnit.setText("次");
                    sellingCardLimitLayout.setVisibility(View.VISIBLE);
                    sellingCardActualBalanceLayout.setVisibility(View.VISIBLE);
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if ("2".equals(sendCardBean.getCard_type())) {
                    sellingCardActualBalanceHintUnit.setText("元");
                    // Time card ("2"): discount and limit are counted in days and the limit and
                    // balance rows are hidden. The balance field still holds the value set above,
                    // and save still checks it and sends it.
                    sellingCardPreferentialHintUnit.setText("天");
                    sellingCardLimitHintUnit.setText("天");
                    sellingCardLimitLayout.setVisibility(View.GONE);
                    sellingCardActualBalanceLayout.setVisibility(View.GONE);
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    // Any other card_type is treated as stored value: amounts are in yuan with two
                    // decimals allowed, which also sends the discount watcher down its decimal
                    // path.
                    sellingCardActualBalanceHintUnit.setText("元");
                    sellingCardPreferentialHintUnit.setText("元");
                    sellingCardLimitHintUnit.setText("元");
                    sellingCardLimitLayout.setVisibility(View.VISIBLE);
                    sellingCardActualBalanceLayout.setVisibility(View.VISIBLE);
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            }
        } else if (CHOOSE_REFERRALS_RESULT_CODE == requestCode) {
            // Referral result: stores the referrer's id for the payload and shows that person's
            // real name.
            AppleCardReferralsBean.TdataBean cardReferralBean = intent.getParcelableExtra("cardReferralsBean");
            selling_card_recommend_id = cardReferralBean.getId();
            sellingCardRecommend.setText(cardReferralBean.getRealname());
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.selling_card_name, R.id.selling_card_recommend, R.id.selling_card_new_type, R.id.selling_card_new_card_activate_type, R.id.selling_card_new_card_activate_time, R.id.selling_card_payment, R.id.selling_card_old_send_card_time, R.id.selling_card_old_open_card_time, R.id.selling_card_old_validity, R.id.selling_card_save})
    public void onViewClicked(View view) {
        // Clicks arrive here through the OnClick binding; only the ids in that list reach this
        // switch.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.selling_card_name:
                //选择发送的卡类型
                ChooseSendCardActivity.startChooseSendCardIntent(this, sellingCardType, chooseCardId, CHOOSE_SEND_CARD_RESULT_CODE);
                break;
            case R.id.selling_card_recommend:
                //会员推荐人
                ApplyCardReferralsActivity.startApplyCardReferralsIntent(this, user_id, CHOOSE_REFERRALS_RESULT_CODE);
                break;
            case R.id.selling_card_new_type:
                //新卡选择
                String[] newCardType = new String[]{"发新卡", "补旧卡"};
                CustomCentreListPopup cardReferralPopup = new CustomCentreListPopup(SellingMemberAndExperienceActivity.this, "新增方式", newCardType);
                cardReferralPopup.setOnCentreListListener((position, text) -> {
                    sellingCardNewType.setText(text);
                    // Position 1 is the old-card option. It replaces the new-card section with the
                    // three old-card date fields, which save then requires.
                    if (position == 1) {
                        //补旧卡
                        old_new_card = "1";
                        sellingCardNewCardLayout.setVisibility(View.GONE);
                        sellingCardOldCardLayout.setVisibility(View.VISIBLE);
                    } else {
                        //发新卡
                        old_new_card = "0";
                        // Switching back to a new card also resets the activation choice to
                        // immediate ("1"), so the label and the code stay in step.
                        sellingCardNewCardLayout.setVisibility(View.VISIBLE);
                        sellingCardOldCardLayout.setVisibility(View.GONE);
                        sellingCardNewCardActivateType.setText("立即开卡");
                        new_card_activation_type = "1";
                    }
                });
                new XPopup.Builder(SellingMemberAndExperienceActivity.this)
                        .asCustom(cardReferralPopup)
                        .show();
                break;
            case R.id.selling_card_new_card_activate_type:
                //新卡激活方式
                String[] cardActivateType = new String[]{"立即开卡", "预约开卡", "特定时间开卡"};
                CustomCentreListPopup cardActivatePopup = new CustomCentreListPopup(SellingMemberAndExperienceActivity.this, "激活方式", cardActivateType);
                cardActivatePopup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
                    @Override
                    public void onCentreList(int position, String text) {
                        sellingCardNewCardActivateType.setText(text);
                        // Positions 0 to 2 map to codes "1" to "3". Only the specific-time option
                        // shows the date row, and save then requires its date.
                        if (position == 0) {
                            //立即开卡
                            new_card_activation_type = "1";
                            sellingCardNewCardActivateTimeLayout.setVisibility(View.GONE);
                        } else if (position == 1) {
                            //预约开卡
                            new_card_activation_type = "2";
                            sellingCardNewCardActivateTimeLayout.setVisibility(View.GONE);
                        } else if (position == 2) {
                            //特定时间开卡
                            new_card_activation_type = "3";
                            sellingCardNewCardActivateTimeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                new XPopup.Builder(SellingMemberAndExperienceActivity.this)
                        .asCustom(cardActivatePopup)
                        .show();
                break;
            case R.id.selling_card_new_card_activate_time:
                //新卡激活时间
                chooseTime(sellingCardNewCardActivateTime);
                break;
            case R.id.selling_card_payment:
                //付款方式
                String[] payment = new String[]{"现金", "储蓄卡", "信用卡", "支付宝", "微信", "其他"};
                CustomCentreListPopup paymentPopup = new CustomCentreListPopup(SellingMemberAndExperienceActivity.this, "付款方式", payment);
                paymentPopup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
                    @Override
                    public void onCentreList(int position, String text) {
                        sellingCardPayment.setText(text);
                        // Codes are chosen from the label text rather than the position, so the
                        // popup order (支付宝 before 微信) need not match the code order. 微信 gets "21",
                        // 支付宝 gets "22", and 其他 falls through to "33".
                        if ("现金".equals(sellingCardPayment.getText().toString())) {
                            paymentType = "18";
                        } else if ("储蓄卡".equals(sellingCardPayment.getText().toString())) {
                            paymentType = "19";
                        } else if ("信用卡".equals(sellingCardPayment.getText().toString())) {
                            paymentType = "20";
                        } else if ("微信".equals(sellingCardPayment.getText().toString())) {
                            paymentType = "21";
                        } else if ("支付宝".equals(sellingCardPayment.getText().toString())) {
                            paymentType = "22";
                        } else {
                            paymentType = "33";
                        }
                    }
                });
                new XPopup.Builder(SellingMemberAndExperienceActivity.this)
                        .asCustom(paymentPopup)
                        .show();
                break;
            case R.id.selling_card_old_send_card_time:
                //旧卡-发卡时间
                chooseTime(sellingCardOldSendCardTime);
                break;
            case R.id.selling_card_old_open_card_time:
                //旧卡-开卡时间
                chooseTime(sellingCardOldOpenCardTime);
                break;
            case R.id.selling_card_old_validity:
                //旧卡-有效时间
                chooseTime(sellingCardOldValidity);
                break;
            case R.id.selling_card_save:
                //提交保存
                if (StringUtil.isEmpty(chooseCardId)) {
                    toast("请选择卡");
                    return;
                }
                if (StringUtil.isEmpty(sellingCardNumber.getText().toString())) {
                    toast("请填写卡号");
                    return;
                }
                if (StringUtil.isEmpty(sellingCardPaidInMoney.getText().toString())) {
                    toast("请填写实收金额");
                    return;
                }
                if (StringUtil.isEmpty(paymentType)) {
                    toast("请选择付款方式");
                    return;
                }
                // For time cards this row is hidden, but the field was filled from card_amount
                // when the card was picked, so it passes as long as the card supplied an amount.
                if (StringUtil.isEmpty(sellingCardActualBalance.getText().toString())) {
                    toast("请填写实际余额");
                    return;
                }
                // The old-card path needs all three dates; the new-card path needs a date only for
                // activation option "3".
                if ("1".equals(old_new_card)) {
                    //补旧卡
                    if (StringUtil.isEmpty(sellingCardOldSendCardTime.getText().toString())) {
                        toast("请选择发卡日期");
                        return;
                    }
                    if (StringUtil.isEmpty(sellingCardOldOpenCardTime.getText().toString())) {
                        toast("请选择开卡日期");
                        return;
                    }
                    if (StringUtil.isEmpty(sellingCardOldValidity.getText().toString())) {
                        toast("请选择有效期");
                        return;
                    }
                } else {
                    if (StringUtil.isEmpty(new_card_activation_type)) {
                        toast("请选择激活方式");
                        return;
                    }
                    if ("3".equals(new_card_activation_type)) {
                        if (StringUtil.isEmpty(sellingCardNewCardActivateTime.getText().toString())) {
                            toast("请选择激活时间");
                            return;
                        }
                    }
                }
                sellingCard();
                break;
        }
    }

    /**
     * Requests a new card number through the user_getNewUserCard action. The subscription is bound
     * to this activity's lifecycle, and its callbacks run on the main thread.
     */
    private void getCardNumber() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "user_getNewUserCard");
        RxHttp.postForm(YogaUrl.URL).addAll(param).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(successCheck -> {
                    // A reply without a code key is treated like a network failure. On 200 the
                    // tdata value becomes the card number; any other code shows the server's
                    // message.
                    String code = GsonUtil.getJsonFromKey(successCheck, "code");
                    String msg = GsonUtil.getJsonFromKey(successCheck, "msg");
                    if (code == null) {
                        toast("网络异常！！！");
                        return;
                    }
                    switch (code) {
                        case "200"://操作成功
                            String tdata = GsonUtil.getJsonFromKey(successCheck, "tdata");
                            sellingCardNumber.setText(tdata);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("网络异常！！！"));
    }

    /**
     * 设置输入框的类型
     *
     * @param type 输入的类型
     */
    public void setInputType(int type) {
        // Only the discount and balance fields change type here. The balance field's type is what
        // the discount watcher tests to pick decimal or whole-number sums.
        sellingCardPreferential.setInputType(type);
        sellingCardActualBalance.setInputType(type);
    }

    /**
     * Entry point for callers: sendCardType 1 opens the experience-card form and any other value
     * opens the member-card form. user_id becomes the member id sent on save.
     */
    public static void startSellingMemberAndExperienceIntent(Context context, int sendCardType, String user_id) {
        Intent sendCardIntent = new Intent(context, SellingMemberAndExperienceActivity.class);
        sendCardIntent.putExtra("sellingCardType", sendCardType);
        sendCardIntent.putExtra("user_id", user_id);
        context.startActivity(sendCardIntent);
    }

    /**
     * 开始选择日期
     *
     * @param chooseView 显示所选日期的控件
     */
    private void chooseTime(TextView chooseView) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // An empty label leaves the picker on today's date. Otherwise the label's yyyy-MM-dd text
        // is split on "-" to preselect that day.
        if (!StringUtil.isEmpty(chooseView.getText().toString())) {
            String[] split = chooseView.getText().toString().split("-");
            selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));//注意月份减一，否则默认月份会跟系统所在月份晚一个月
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the date back in the same yyyy-MM-dd form the parsing above expects, so
                // reopening the picker lands on the last chosen day.
                SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
                chooseView.setText(myFmt.format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDividerColor(Color.GRAY)//分割线颜色
                .setContentTextSize(21)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置x轴倾斜角度[ -90 , 90°]
                .setRangDate(null, null)//设置日历的起始日期
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)//不指定父布局
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The day preselected from the label is applied just before the picker is shown.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Builds the pdata JSON from the fields and view texts and posts it with the user_addUserCard
     * action. On code 200 it shows a success toast and finishes; codes 101 and 102 get fixed
     * messages, and any other code shows the server's text.
     */
    private void sellingCard() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "user_addUserCard");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("type_id", chooseCardId);//卡种id
            pdata.put("cardnumber", sellingCardNumber.getText().toString());//卡号
            pdata.put("user_id", user_id);//会员id
            // "0" means a new card and "1" an old one; this value decides which date keys are
            // added below.
            pdata.put("oldcard", old_new_card);//是否是旧卡
            pdata.put("open_opt", new_card_activation_type);//激活方式 1.立即开卡 2.预约开卡 3.特定时间开卡
            // Old cards send all three dates. New cards add opencard_time only for option "3", so
            // both paths share the opencard_time key.
            if ("1".equals(old_new_card)) {
                //是旧卡
                pdata.put("valid_till", sellingCardOldValidity.getText().toString());//有效期至
                pdata.put("opencard_time", sellingCardOldOpenCardTime.getText().toString());//开卡时间
                pdata.put("hairpin_time", sellingCardOldSendCardTime.getText().toString());//发卡日期
            } else {
                //是新卡
                if (new_card_activation_type.equals("3")) {
                    //特定时间开卡的开卡时间
                    pdata.put("opencard_time", sellingCardNewCardActivateTime.getText().toString());//开卡时间
                }
            }
            pdata.put("invest_id", selling_card_recommend_id);//推荐人id
            // The amount fields are sent as their shown text, including any "0.00"-style
            // formatting applied by the discount watcher.
            pdata.put("balance", sellingCardActualBalance.getText().toString());//实际余额
            pdata.put("discount", sellingCardPreferential.getText().toString());//优惠
            pdata.put("card_amount", sellingCardLimit.getText().toString());//限额
            pdata.put("amount", sellingCardPaidInMoney.getText().toString());//实收金额
            pdata.put("stype", paymentType);//付款类型
            pdata.put("remark", sellingCardNote.getText().toString());//备注
            // The whole JSON goes out as one string form parameter alongside the token and the
            // action name.
            param.put("pdata", pdata.toString());
        } catch (JSONException e) {

        }

        // Uses the same lifecycle-bound, main-thread delivery as getCardNumber; a null code or a
        // request error shows the network error toast.
        RxHttp.postForm(YogaUrl.URL).addAll(param).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(successCheck -> {
                    String code = GsonUtil.getJsonFromKey(successCheck, "code");
                    String msg = GsonUtil.getJsonFromKey(successCheck, "msg");
                    if (code == null) {
                        toast("网络异常！！！");
                        return;
                    }
                    switch (code) {
                        case "200"://操作成功
                            ToastUtil.showLong(_context, "发卡成功");
                            // Closes the form once the server confirms the card was issued; for
                            // all other codes the form stays open so the user can correct it and
                            // save again.
                            finish();
                            break;
                        case "101"://此卡种未开通
                            ToastUtil.showLong(_context, "此卡种未开通");
                            break;
                        case "102"://此卡已过期
                            ToastUtil.showLong(_context, "此卡已过期");
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> toast("网络异常！！！"));
    }

}
