/*
 * Renews a membership card that arrives as a parcelable intent extra: the screen shows the card's
 * picture, name, balance and validity, then collects an added amount, a new validity date, a
 * charge, a payment method and a note, and posts them to the server. initView sets up the inputs
 * by card type. Types "1" and "3" show an amount field, with whole numbers for "1" and two-decimal
 * money values for "3". Type "2" hides that field. The pay picker stores its numeric code in
 * payType, and the keyboard observer keeps isKeyoardShow current. onViewClicked validates the
 * fields and calls extendCard, whose response either closes this screen and two card-management
 * screens or enables the save button again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.KeyboardUtil;
import com.example.administrator.yiqilianyogaapplication.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RenewCardActivity extends BaseActivity implements KeyboardUtil.OnSoftKeyboardChangeListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.renew_card_mark)
    ImageView renewCardMark;
    @BindView(R.id.renew_card_pic)
    ImageView renewCardPic;
    @BindView(R.id.renew_card_name)
    TextView renewCardName;
    @BindView(R.id.renew_card_head_title)
    TextView renewCardHeadTitle;
    @BindView(R.id.renew_card_head_unit)
    TextView renewCardHeadUnit;
    @BindView(R.id.renew_card_balance)
    TextView renewCardBalance;
    @BindView(R.id.renew_card_balance_input)
    EditText renewCardBalanceInput;
    @BindView(R.id.renew_card_input_layout)
    RelativeLayout renewCardInputLayout;
    @BindView(R.id.renew_card_extension_validity_date)
    TextView renewCardExtensionValidityDate;
    @BindView(R.id.renew_card_extension_validity_layout)
    RelativeLayout renewCardExtensionValidityLayout;
    @BindView(R.id.renew_card_period_validity)
    TextView renewCardPeriodValidity;
    @BindView(R.id.renew_card_charge_head_title)
    TextView renewCardChargeHeadTitle;
    @BindView(R.id.renew_card_charge_head_unit)
    TextView renewCardChargeHeadUnit;
    @BindView(R.id.renew_card_charge_input)
    EditText renewCardChargeInput;
    @BindView(R.id.renew_card_pay)
    TextView renewCardPay;
    @BindView(R.id.renew_card_pay_layout)
    RelativeLayout renewCardPayLayout;
    @BindView(R.id.renew_card_desc)
    EditText renewCardDesc;
    @BindView(R.id.renew_card_details_layout)
    ConstraintLayout renewCardDetailsLayout;
    @BindView(R.id.renew_card_save)
    TextView renewCardSave;

    /**
     * The card passed in under "cardBean". initView reads it at once, so the extra must be
     * present.
     */
    private MembershipCardBean.TdataBean perCardListBean;
    private String cardType;
    /**
     * Labels shown in the pay picker. onOptionsSelect maps them to codes by label text, not by
     * position, so reordering this list does not change the codes.
     */
    private List<String> payTypeList=new ArrayList<>();
    private OptionsPickerView choosePayType;
    /**
     * Stays 0 until the user confirms a choice in the picker. It is sent as "stype".
     */
    private int payType;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Kept current by onSoftKeyBoardChange so that opening the date picker can hide the keyboard
     * first.
     */
    private boolean isKeyoardShow;
    private String cardId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_renew_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        toolbarGeneralTitle.setText("续卡");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Type, id, picture, balance and validity all come from this one bean; nothing is reloaded
        // from the server.
        perCardListBean = getIntent().getParcelableExtra("cardBean");
        if ("1".equals(perCardListBean.getIsuni())){
            renewCardMark.setVisibility(View.VISIBLE);
        }else {
            renewCardMark.setVisibility(View.GONE);
        }
        // The same filter array is reused below for the stored-value amount input, so both fields
        // accept at most two decimals up to the value 10000000.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(10000000);
        InputFilter[] filters={moneyInputFilter};
        renewCardChargeInput.setFilters(filters);

        cardId = perCardListBean.getId();
        cardType = perCardListBean.getCard_type();
        String cardimg_url = perCardListBean.getCardimg_url();
        Log.e("li", "initView: "+cardimg_url);
        // Card type "1" shows the amount header with a count unit. Its amount field is numeric
        // only and is limited by InputFilterMinMax with the bounds 1 and 1000000.
        if ("1".equals(cardType)){
            renewCardHeadTitle.setText("增加次数");
            renewCardHeadUnit.setText("(次)");
            // With no image URL a local picture is used, chosen by card_class "1" or not. With a
            // URL the same picture serves as the fallback when loading fails.
            if (StringUtil.isEmpty(cardimg_url)){
                if ("1".equals(perCardListBean.getCard_class())){
                    renewCardPic.setImageResource(R.mipmap.experience_number_card);
                }else {
                    renewCardPic.setImageResource(R.mipmap.member_number_card);
                }
            }else  {
                if ("1".equals(perCardListBean.getCard_class())){
                    ImageLoader.with(this).load(cardimg_url).error(getResources()
                            .getDrawable(R.mipmap.experience_number_card)).into(renewCardPic);
                }else {
                    ImageLoader.with(this).load(cardimg_url).error(getResources()
                            .getDrawable(R.mipmap.member_number_card)).into(renewCardPic);
                }
            }
            renewCardBalance.setText("余额: "+perCardListBean.getBalance()+"次");
            renewCardBalanceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            renewCardBalanceInput.setFilters(new InputFilter[]{new InputFilterMinMax("1","1000000")});
        }else if ("2".equals(cardType)){
            // Type "2" hides both the amount input and the balance text. onViewClicked skips the
            // amount check for it, so the empty field's text is sent as "balance".
            renewCardInputLayout.setVisibility(View.GONE);
            if (StringUtil.isEmpty(cardimg_url)){
                if ("1".equals(perCardListBean.getCard_class())){
                    renewCardPic.setImageResource(R.mipmap.experience_time_limit_card);
                }else {
                    renewCardPic.setImageResource(R.mipmap.member_time_limit_card);
                }
            }else {
                if ("1".equals(perCardListBean.getCard_class())){
                    ImageLoader.with(this).load(cardimg_url).error(getResources()
                            .getDrawable(R.mipmap.experience_time_limit_card)).into(renewCardPic);
                }else {
                    ImageLoader.with(this).load(cardimg_url).error(getResources()
                            .getDrawable(R.mipmap.member_time_limit_card)).into(renewCardPic);
                }
            }
            renewCardBalance.setVisibility(View.GONE);
        }else if ("3".equals(cardType)){
            if (StringUtil.isEmpty(cardimg_url)){
                renewCardPic.setImageResource(R.mipmap.member_stored_value_card);
            }else {
                ImageLoader.with(this).load(cardimg_url).error(getResources()
                        .getDrawable(R.mipmap.member_stored_value_card)).into(renewCardPic);
            }
            renewCardHeadTitle.setText("增加余额");
            renewCardHeadUnit.setText("(元)");
            renewCardBalance.setText("余额: "+perCardListBean.getBalance()+"元");
            // Type "3" allows decimals and reuses the money filter, so it takes amounts such as
            // 12.5 but not 12.555.
            renewCardBalanceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            renewCardBalanceInput.setFilters(filters);
        }
        renewCardName.setText(perCardListBean.getCard_name());

        // Registers this activity for keyboard show and hide callbacks. onDestroy removes the
        // observer.
        KeyboardUtil.observeSoftKeyboard(this,this);

        // The extension date starts as the current expiry, so setTime opens with that day selected
        // until the user picks another date.
        renewCardExtensionValidityDate.setText(perCardListBean.getValid_till());
        renewCardPeriodValidity.setText("有效期至: "+perCardListBean.getValid_till());

        // Builds the picker once. Each tap on the pay row only shows it again.
        initChooseCourseType();
    }

    /**
     * 选择支付方式
     */
    private void initChooseCourseType() {
        //初始化选择器数据
        payTypeList.add("现金");
        payTypeList.add("储蓄卡");
        payTypeList.add("信用卡");
        payTypeList.add("支付宝");
        payTypeList.add("微信");
        payTypeList.add("其他");
        choosePayType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s =  payTypeList.get(options1);
                // Example: picking the fourth label (index 3) gives payType 22, and picking the
                // fifth (index 4) gives 21. The codes follow the labels, not the list order.
                switch (s){
                    case "现金":
                        payType = 18;
                        break;
                    case "储蓄卡":
                        payType = 19;
                        break;
                    case "信用卡":
                        payType = 20;
                        break;
                    case "微信":
                        payType = 21;
                        break;
                    case "支付宝":
                        payType = 22;
                        break;
                    case "其他":
                        payType = 33;
                        break;
                    default:
                        break;
                }
                renewCardPay.setText(s);
            }
        }).setLayoutRes(R.layout.choose_pay_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView choosePayConfirm = v.findViewById(R.id.choose_pay_confirm);
                TextView title = v.findViewById(R.id.choose_pay_title);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                choosePayConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel position to onOptionsSelect, which
                        // sets payType and the label. dismiss then closes the dialog.
                        choosePayType.returnData();
                        choosePayType.dismiss();
                    }
                });
            }
        }).setOutSideColor(R.drawable.prvate_course_dialog_bg)
                .setContentTextSize(21)
                .setSelectOptions(0,1,1)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        // Sets a single-level list; the second and third wheel indexes passed to onOptionsSelect
        // are not used.
        choosePayType.setPicker(payTypeList);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 键盘弹出或收起
     * @param keyBoardHeight 键盘高度
     * @param isShow 键盘是否显示
     */
    @Override
    public void onSoftKeyBoardChange(int keyBoardHeight, boolean isShow) {
        // Only the visibility is stored; the keyboard height is ignored.
        isKeyoardShow = isShow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtil.removeSoftKeyboardObserver(this,mOnGlobalLayoutListener);
    }

    @OnClick({R.id.toolbar_general_back, R.id.renew_card_extension_validity_layout, R.id.renew_card_pay_layout,
            R.id.renew_card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.renew_card_extension_validity_layout:
                // Hides the keyboard first so it does not cover the date picker, which opens in
                // non-dialog mode.
                if (isKeyoardShow){
                    KeyboardUtils.hideSoftKeyboard(this);
                }
                setTime();
                break;
            case R.id.renew_card_pay_layout:
                choosePayType.show();
                break;
            case R.id.renew_card_save:
                // Checks run in this order and stop at the first failure: amount (types "1" and
                // "3" only), extension date, charge, then payment method.
                if (("1".equals(cardType) || "3".equals(cardType))
                        && StringUtil.isEmpty(renewCardBalanceInput.getText().toString())){
                    ToastUtil.showLong(_context,"请输入增加数");
                    return;
                }
                if (renewCardExtensionValidityDate.getText().equals("请选择")){
                    ToastUtil.showLong(_context,"请选择延长有效期");
                    return;
                }
                if (StringUtil.isEmpty(renewCardChargeInput.getText().toString())){
                    ToastUtil.showLong(_context,"请输入收费");
                    return;
                }
                if (renewCardPay.getText().equals("请选择")){
                    ToastUtil.showLong(_context,"请选择支付途径");
                    return;
                }
                // The save button is disabled and greyed before the request so repeated taps
                // cannot send duplicate renewals. Every path in extendCard except success enables
                // it again.
                renewCardSave.setEnabled(false);
                renewCardSave.setBackgroundResource(R.color.color_BEBEBE);
                extendCard();
                break;
            default:
                break;
        }
    }

    /**
     * 选择有效期
     */
    private void setTime() {
        //可选的最早日期为原有效期的下一天，没有原有效期时为当前日期
        Calendar whithStartTime = Calendar.getInstance();
        // The earliest date allowed is the day after the current expiry, or today when there is no
        // expiry. valid_till must be in yyyy-MM-dd form, because parts 0, 1 and 2 are parsed as
        // integers.
        if (perCardListBean!=null && !StringUtil.isEmpty(perCardListBean.getValid_till())) {
            String[] endString = perCardListBean.getValid_till().split("-");
            int i = Integer.parseInt(endString[2]);
            // The month is reduced by 1 because Calendar months start at 0. Because Calendar is
            // lenient by default, a day of 31 plus 1 rolls over to the 1st of the next month
            // instead of failing.
            whithStartTime.set(Integer.parseInt(endString[0]),Integer.parseInt(endString[1])-1,i+1);
        }
        //注意：Calendar的月份是从0开始的
        //默认选中已填写的延长有效期，未填写时为当前日期
        Calendar augCalendar = Calendar.getInstance();
        // The field's current text must also be yyyy-MM-dd. It is either the prefilled expiry or a
        // date picked earlier, both in that form.
        if (!StringUtil.isEmpty(renewCardExtensionValidityDate.getText().toString())){
            String[] split = renewCardExtensionValidityDate.getText().toString().split("-");
            augCalendar.set(Integer.parseInt(split[0]),Integer.parseInt(split[1])-1,Integer.parseInt(split[2]));
        }

        // setRangDate is given the start calendar and null for the end, so dates before the start
        // cannot be chosen and there is no upper limit. The selected date is written back as
        // yyyy-MM-dd, the same format setTime parses on the next open.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String setDate = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                renewCardExtensionValidityDate.setText(setDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年","月","日","","","")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)// 点击外部dismiss
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)//设置两横线上下间隔
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(whithStartTime,null)//自定义范围起始时间
                .setOutSideColor(0xFFFFFF)//设置外部遮罩颜色
                .setDecorView(null)//非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Sets the wheel to the chosen default before show, so the picker opens on the previous
        // choice.
        pvTime.setDate(augCalendar);//设置默认选中的日期
        pvTime.show();

    }

    /**
     * 续卡
     */
    private void extendCard() {
        // Form fields sent with every request. "MCA" names the server action, and "pdata" carries
        // the renewal details as a JSON object.
        Map<String,Object> stopMap = new HashMap<>();
        stopMap.put("Android","Y");
        stopMap.put("_token",MainApplication.getTOKEN(_context));
        stopMap.put("MCA","user_Xucard");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardid",cardId);
            jsonObject.put("balance", renewCardBalanceInput.getText().toString());
            jsonObject.put("money", renewCardChargeInput.getText().toString());
            // The pay code is sent as a string, for example "21".
            jsonObject.put("stype", "" + payType);
            jsonObject.put("type", cardType);
            jsonObject.put("note", renewCardDesc.getText().toString());
            // The date is sent exactly as shown on screen, which is the yyyy-MM-dd text written by
            // the picker or the prefilled expiry.
            jsonObject.put("valid_till", renewCardExtensionValidityDate.getText().toString());

            stopMap.put("pdata", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is read as a raw string, and code and msg are pulled out by key.
        // RxLife.asOnMain ties the subscription to this activity, and both callbacks update views.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stopMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code){
                        // Code "199" shows a fixed failure toast. Any code other than "199" or
                        // "200" shows the server's msg instead. Both paths restore the save
                        // button's state and colour.
                        case "199":
                            ToastUtil.showLong(_context,"续卡失败");
                            renewCardSave.setEnabled(true);
                            renewCardSave.setBackgroundResource(R.color.color_E66D28);
                            break;
                        case "200":
                            ToastUtil.showLong(_context,"续卡成功");
                            // On success, the two card-management screens are finished along with
                            // this one.
                            ActivityStackManager.getInstance().finishSpecifiedActivities(MemberCardManageActivity.class,CardManageActivity.class);
                            finish();
                            break;
                        default:
                            renewCardSave.setEnabled(true);
                            renewCardSave.setBackgroundResource(R.color.color_E66D28);
                            ToastUtil.showLong(_context,msg);
                            break;
                    }
                }, throwable -> {
                    // A network or parsing error gets the same failure toast and button reset as
                    // code "199".
                    ToastUtil.showLong(_context,"续卡失败");
                    renewCardSave.setEnabled(true);
                    renewCardSave.setBackgroundResource(R.color.color_E66D28);
                });
    }
}
