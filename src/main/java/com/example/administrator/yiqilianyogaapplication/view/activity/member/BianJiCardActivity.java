/*
 * Shows one membership card passed in through the intent and lets the user edit its card number,
 * balance, remark, opening date and expiry date, then posts the changes to the server. initView
 * fills the views from the card and then enables, disables or greys out fields according to the
 * card's status and type strings. The opening-date and expiry rows share chooseTime, which writes
 * the picked day back into the tapped TextView. Save checks that the number and balance are not
 * empty and calls addCard, which reads those same views. On a 200 reply addCard closes
 * MemberCardManageActivity, CardManageActivity and this screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class BianJiCardActivity extends BaseActivity {
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.et_num)
    AutoRightEditText etNum;
    @BindView(R.id.tv_cardstart)
    TextView tvCardstart;
    @BindView(R.id.tv_kaika)
    TextView tvKaika;
    @BindView(R.id.et_paynum)
    TextView etPaynum;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_yue)
    AutoRightEditText etYue;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.card_editor_save)
    TextView cardEditorSave;
    @BindView(R.id.card_editor_open_time_layout)
    RelativeLayout cardEditorOpenTimeLayout;
    @BindView(R.id.card_editor_validity_layout)
    RelativeLayout cardEditorValidityLayout;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.card_editor_send_layout)
    RelativeLayout cardEditorSendLayout;
    @BindView(R.id.card_editor_pay_layout)
    RelativeLayout cardEditorPayLayout;
    @BindView(R.id.card_editor_balance_unit)
    TextView cardEditorBalanceUnit;
    @BindView(R.id.card_editor_balance_layout)
    RelativeLayout cardEditorBalanceLayout;
    /**
     * Card being edited, read from the "Bean" extra; it stays null when the extra is missing, and
     * then the views keep their layout defaults and addCard sends a null cardid.
     */
    MembershipCardBean.TdataBean perCardListBean;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bian_ji_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is what addCard uses for the token lookup and the error toast, so it must be
        // set before any save.
        _context = BianJiCardActivity.this;
        toolbarGeneralTitle.setText("编辑");
        perCardListBean = this.getIntent().getParcelableExtra("Bean");
        if (perCardListBean != null) {
            // The remark is shown only as a hint, so the remark field's text starts empty and
            // addCard sends just what the user types.
            etDesc.setHint(perCardListBean.getRemark());
            tvCardName.setText(perCardListBean.getCard_name());
            etNum.setText(perCardListBean.getCard_number());
            tvCardstart.setText(perCardListBean.getHairpin_time());
            tvKaika.setText(perCardListBean.getOpencard_time());
            // The amount is display-only and gets a "¥" prefix; addCard never reads it back.
            etPaynum.setText("¥" + perCardListBean.getAmount());
            etYue.setText(perCardListBean.getBalance());
            tvTime.setText(perCardListBean.getValid_till());
            // In status "101" both date rows are disabled and greyed, and an empty or "0" date is
            // shown as "未开卡" (not opened).
            if ("101".equals(perCardListBean.getStatus())) {
                cardEditorOpenTimeLayout.setEnabled(false);
                cardEditorValidityLayout.setEnabled(false);
                cardEditorOpenTimeLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                cardEditorValidityLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                // Example: an opencard_time of "0" shows "未开卡", and addCard later turns that text
                // back into "0" for the server.
                if (StringUtil.isEmpty(perCardListBean.getOpencard_time()) ||
                        "0".equals(perCardListBean.getOpencard_time())) {
                    tvKaika.setText("未开卡");
                } else {
                    tvKaika.setText(perCardListBean.getOpencard_time());
                }
                if (StringUtil.isEmpty(perCardListBean.getValid_till()) ||
                        "0".equals(perCardListBean.getValid_till())) {
                    tvTime.setText("未开卡");
                } else {
                    tvTime.setText(perCardListBean.getValid_till());
                }
                // Card type "1" counts sessions (次) and type "3" holds money (元); every other type
                // is counted in days (天), and its balance is locked because it cannot be typed in.
                if ("1".equals(perCardListBean.getCard_type())) {
                    cardEditorBalanceUnit.setText("(次)");
                } else if ("3".equals(perCardListBean.getCard_type())) {
                    cardEditorBalanceUnit.setText("(元)");
                } else {
                    cardEditorBalanceUnit.setText("(天)");
                    etYue.setEnabled(false);
                    cardEditorBalanceLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                }

            } else if ("4".equals(perCardListBean.getStatus())) {
                // Status "4" locks the date rows like "101", but it shows the stored dates as they
                // are, with no "未开卡" substitution.
                cardEditorOpenTimeLayout.setEnabled(false);
                cardEditorOpenTimeLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                cardEditorValidityLayout.setEnabled(false);
                cardEditorValidityLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                if ("1".equals(perCardListBean.getCard_type())) {
                    cardEditorBalanceUnit.setText("(次)");
                } else if ("3".equals(perCardListBean.getCard_type())) {
                    cardEditorBalanceUnit.setText("(元)");
                } else {
                    cardEditorBalanceUnit.setText("(天)");
                    etYue.setEnabled(false);
                    cardEditorBalanceLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                }
            } else {
                // Any other status leaves both date rows tappable; this is the only branch that
                // sets the balance field's input type and filters.
                if ("1".equals(perCardListBean.getCard_type())) {
                    cardEditorBalanceUnit.setText("(次)");
                    // Session balances use a whole-number keyboard plus a MoneyInputFilter
                    // configured with 2 decimal places and a maximum of 1E07.
                    etYue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
                    moneyInputFilter.setDecimalLength(2);
                    moneyInputFilter.setMaxValue(1E07);
                    etYue.setFilters(new InputFilter[]{moneyInputFilter});
                } else if ("3".equals(perCardListBean.getCard_type())) {
                    cardEditorBalanceUnit.setText("(元)");
                    // Money balances accept decimal input but get no extra filter.
                    etYue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    cardEditorBalanceUnit.setText("(天)");
                    etYue.setEnabled(false);
                    cardEditorBalanceLayout.setBackgroundColor(getResources().getColor(R.color.dedede));
                }
            }
        }


        // The opening row passes true, so its picker cannot go past today; the expiry row passes
        // false and has no upper limit.
        cardEditorOpenTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime(tvKaika, true);
            }
        });
        cardEditorValidityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime(tvTime, false);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardEditorSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks only reject empty text; the content of the number and the balance is
                // not validated here.
                if (StringUtil.isEmpty(etNum.getText().toString())) {
                    toast("请输入卡号");
                    return;
                }
                if (StringUtil.isEmpty(etYue.getText().toString())) {
                    toast("请输入余额");
                    return;
                }
                addCard();
            }
        });

    }

    /**
     * Parses time as epoch milliseconds and formats it as yyyy-MM-dd; text that is not a number
     * makes Long.parseLong throw.
     */
    private String parsTime(String time) {
        Long timeLong = Long.parseLong(time);
        Date date = new Date(timeLong);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the form for the server's "user_editUserCard" call, with the edited card as a JSON
     * string in pdata, and posts it.
     */
    private void addCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        // The token comes from MainApplication using the _context set in initView.
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_editUserCard");
        JSONObject json = new JSONObject();
        try {
            // A null card gives a null cardid in the JSON.
            json.put("cardid", perCardListBean == null ? null : perCardListBean.getId());
            json.put("cardnumber", etNum.getText());
            // "未开卡" is display text only; the server gets "0" in its place, which matches how
            // initView reads a "0" date.
            if ("未开卡".equals(tvKaika.getText().toString())) {
                json.put("opencard_time", "0");
            } else {
                json.put("opencard_time", tvKaika.getText().toString());
            }
            if ("未开卡".equals(tvTime.getText().toString())) {
                json.put("valid_till", "0");
            } else {
                json.put("valid_till", tvTime.getText());
            }
            json.put("balance", etYue.getText());
            json.put("remark", etDesc.getText());
            map.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and binds the subscription to this
        // activity's lifecycle, so the callback can touch views and call finish.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // A reply with no code or an empty code is dropped without any message to the
                    // user.
                    if (code == null) {
                        return;
                    }
                    if (StringUtil.isEmpty(code)) {
                        return;
                    }
                    switch (code) {
                        // Code "199" is ignored silently, like a missing code.
                        case "199":
                            break;
                        // On success the two card screens below this one are passed to
                        // ActivityStackManager to be finished before this one closes.
                        case "200":
                            ToastUtil.showLong(
                                    this,"修改成功" );
                            ActivityStackManager.getInstance().finishSpecifiedActivities(MemberCardManageActivity.class,
                                    CardManageActivity.class);

                            finish();
                            break;
                        // Any other code shows the server's msg text.
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    /**
     * The parameter shadows the tvKaika field, so the picked date goes into whichever TextView the
     * caller passes: tvKaika for opening, tvTime for expiry.
     */
    private void chooseTime(TextView tvKaika, boolean isonly) {
        Calendar calendarEnd = Calendar.getInstance();
        // The picker starts at today unless the text holds a real date, which excludes the "未开卡"
        // marker, the "请选择" prompt and empty text.
        if (!"未开卡".equals(tvKaika.getText().toString()) &&
                !"请选择".equals(tvKaika.getText().toString()) &&
                !StringUtil.isEmpty(tvKaika.getText().toString())) {
            String[] dates = tvKaika.getText().toString().split("-");
            // The text is split on "-" into year, month and day; the month goes down by one
            // because Calendar months start at 0, so "03" becomes index 2.
            calendarEnd.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1,
                    Integer.parseInt(dates[2]));
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                tvKaika.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(21)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, isonly ? Calendar.getInstance() : null)
                .setOutSideColor(0xFFFFFF)
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Sets the wheels to the parsed or current date before showing the picker.
        pvTime.setDate(calendarEnd);
        pvTime.show();
    }

    /**
     * Bound to the toolbar back arrow by the ButterKnife binding class and closes the screen.
     */
    @OnClick({R.id.toolbar_general_back})
    public void onViewClicked() {
        finish();
    }
}
