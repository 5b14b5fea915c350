/*
 * Submits a stop request for one membership card, with an optional fee. The card is identified by
 * the "cardId" intent extra. Ticking the fee checkbox reveals the amount and payment type rows,
 * and the save click checks that those two are filled only while the box is ticked. tiKa then
 * posts the form to the shared endpoint. It re-reads the checkboxes itself, so the fee fields go
 * out only when the box is ticked at send time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RelieveStopCardActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.relieve_stop_card_validity_postpone_check)
    CheckBox relieveStopCardValidityPostponeCheck;
    @BindView(R.id.relieve_stop_card_poundage_check)
    CheckBox relieveStopCardPoundageCheck;
    @BindView(R.id.relieve_stop_card_pay_layout)
    LinearLayout relieveStopCardPayLayout;
    @BindView(R.id.relieve_stop_card_pay_type)
    TextView relieveStopCardPayType;
    @BindView(R.id.relieve_stop_card_charges)
    AutoRightEditText relieveStopCardCharges;
    @BindView(R.id.relieve_stop_card_charges_unit_hint)
    TextView relieveStopCardChargesUnitHint;
    @BindView(R.id.relieve_stop_card_charges_layout)
    RelativeLayout relieveStopCardChargesLayout;
    @BindView(R.id.relieve_stop_card_save)
    TextView relieveStopCardSave;
    @BindView(R.id.relieve_stop_card_charges_hint)
    TextView relieveStopCardChargesHint;
    @BindView(R.id.relieve_stop_card_desc)
    EditText relieveStopCardDesc;

    /**
     * Card id from the intent, sent as cardid; getStringExtra gives null if the extra is absent.
     */
    private String cardId;
    private String cardName;

    /**
     * Labels for the payment popup. tiKa maps the chosen label's text, not its position, to a
     * numeric code, so a label renamed here must be renamed there too.
     */
    String[] payTypes = {"现金", "储蓄卡", "信用卡", "支付宝", "微信", "其他"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("停卡");

        relieveStopCardCharges.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99999999)});

        cardId = getIntent().getStringExtra("cardId");

        // Money filter for the charge field, set to two decimal places and a ceiling of 1e7.
        MoneyInputFilter lengthfilter = new MoneyInputFilter();
        lengthfilter.setDecimalLength(2);
        lengthfilter.setMaxValue(1e7);
        InputFilter[] filters = new InputFilter[]{lengthfilter};
        relieveStopCardCharges.setFilters(filters);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_relieve_stop_card;
    }

    @Override
    protected void doActivityResult(final int requestCode, Intent data) {

    }


    @OnClick({R.id.toolbar_general_back, R.id.relieve_stop_card_poundage_check, R.id.relieve_stop_card_save, R.id.relieve_stop_card_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // The tap has already toggled the checkbox, so isChecked gives the new state; both fee
            // rows show or hide together.
            case R.id.relieve_stop_card_poundage_check:
                if (relieveStopCardPoundageCheck.isChecked()) {
                    relieveStopCardChargesLayout.setVisibility(View.VISIBLE);
                    relieveStopCardPayLayout.setVisibility(View.VISIBLE);
                } else {
                    relieveStopCardChargesLayout.setVisibility(View.GONE);
                    relieveStopCardPayLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.relieve_stop_card_pay_type:
                // The picked text goes into the pay type field, which both the save check and tiKa
                // read.
                CustomCentreListPopup popup = new CustomCentreListPopup(this, "支付方式", payTypes);
                popup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
                    @Override
                    public void onCentreList(int position, String content) {
                        relieveStopCardPayType.setText(content);
                    }
                });
                new XPopup.Builder(this).asCustom(popup).show();
                break;
            case R.id.relieve_stop_card_save:
                // The fee inputs are checked only while the fee box is ticked; otherwise an empty
                // amount or pay type still lets the request through.
                if (relieveStopCardPoundageCheck.isChecked()) {
                    if (StringUtil.isEmpty(relieveStopCardPayType.getText().toString())) {
                        toast("请选择支付方式");
                        return;
                    }
                    if (StringUtil.isEmpty(relieveStopCardCharges.getText().toString())) {
                        toast("请输入收费金额");
                        return;
                    }
                }
                tiKa(cardId);
                break;
        }
    }

    /**
     * Builds the stop request. cardid, delay ("1" or "0" from the postpone box) and the note are
     * always sent; stype and money are added only while the fee box is ticked.
     */
    private void tiKa(String cardId) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_stopUserCard");
        JSONObject object = new JSONObject();
        try {
            object.put("cardid", cardId);
            if (relieveStopCardValidityPostponeCheck.isChecked()) {
                object.put("delay", "1");
            } else {
                object.put("delay", "0");
            }
            if (relieveStopCardPoundageCheck.isChecked()) {
                // Maps the payment label to a numeric code by exact text; "其他", or any text not
                // listed, falls to 33.
                if ("现金".equals(relieveStopCardPayType.getText().toString())){
                    object.put("stype", 18);
                }else if ("储蓄卡".equals(relieveStopCardPayType.getText().toString())){
                    object.put("stype", 19);
                }else if ("信用卡".equals(relieveStopCardPayType.getText().toString())){
                    object.put("stype", 20);
                }else if ("微信".equals(relieveStopCardPayType.getText().toString())){
                    object.put("stype", 21);
                }else if ("支付宝".equals(relieveStopCardPayType.getText().toString())){
                    object.put("stype", 22);
                }else {
                    object.put("stype", 33);
                }
                // The amount is sent as the raw field text.
                object.put("money", relieveStopCardCharges.getText().toString());
            }
            object.put("note", relieveStopCardDesc.getText().toString());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        // The reply arrives on the main thread and is tied to this activity's lifecycle; a
        // transport error shows a network toast.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // 200 shows a done toast and closes the management screens and this one. 199
                    // does nothing and leaves the form open. Any other code shows the server
                    // message.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("停卡完成");
                            ActivityStackManager.getInstance().finishSpecifiedActivities(
                                    MemberCardManageActivity.class,
                                    CardManageActivity.class
                            );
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
}
