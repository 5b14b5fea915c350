/*
 * Screen for transferring a membership card from its holder to another member, optionally charging
 * a fee. initView reads the card passed as the "cardData" extra by startTurnCardIntent, and
 * initData fills the card summary and stores card_id and possessor_id. Picking a recipient opens
 * RecipientCardMemberActivity, and the chosen member comes back through doActivityResult or
 * onNewIntent, both of which set user_id and the recipient fields. Saving checks for a recipient
 * and, when the fee box is ticked, for a pay type and an amount, then turnCard posts the transfer;
 * a "200" reply closes this screen and the card management screens.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextDecimalSomeFilter;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberCardManageActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AlignTextView;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 转卡
 */
public class TurnCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.turn_card_pic)
    RoundedImageView turnCardPic;
    @BindView(R.id.turn_card_mark)
    ImageView turnCardMark;
    @BindView(R.id.turn_card_name_balance)
    TextView turnCardNameBalance;
    @BindView(R.id.turn_card_validity)
    TextView turnCardValidity;
    @BindView(R.id.turn_card_assignor)
    AlignTextView turnCardAssignor;
    @BindView(R.id.turn_card_recipient_name)
    TextView turnCardRecipientName;
    @BindView(R.id.turn_card_recipient_search)
    ImageView turnCardRecipientSearch;
    @BindView(R.id.turn_card_recipient_add)
    ImageView turnCardRecipientAdd;
    @BindView(R.id.turn_card_recipient_sex)
    TextView turnCardRecipientSex;
    @BindView(R.id.turn_card_recipient_phone)
    TextView turnCardRecipientPhone;
    @BindView(R.id.turn_card_recipient_birthday)
    TextView turnCardRecipientBirthday;
    @BindView(R.id.turn_card_poundage_take_check)
    CheckBox turnCardPoundageTakeCheck;
    @BindView(R.id.turn_card_poundage_take)
    AutoRightEditText turnCardPoundageTake;
    @BindView(R.id.turn_card_poundage_pay)
    TextView turnCardPoundagePay;
    @BindView(R.id.turn_card_poundage_note)
    AutoRightEditText turnCardPoundageNote;
    @BindView(R.id.turn_card_save)
    TextView turnCardSave;
    @BindView(R.id.turn_card_cancel)
    TextView turnCardCancel;
    @BindView(R.id.turn_card_poundage_take_layout)
    LinearLayout turnCardPoundageTakeLayout;

    /**
     * Card being transferred, read from the "cardData" extra in initView; initData also reads this
     * field directly, so it must be assigned before initData runs.
     */
    private MembershipCardBean.TdataBean perCardListBean;

    /**
     * Current holder's id, taken from the card in initData and sent to the recipient picker.
     */
    private String possessor_id;//转让人 id
    /**
     * Taken from the card in initData and sent as card_id in turnCard.
     */
    private String card_id;//转让卡 id
    /**
     * Matched in doActivityResult to recognise the result coming back from the recipient picker.
     */
    private static final int CHOOSE_RECIPIENT_REQUEST_CODE = 4113;//选择收卡人请求码
    /**
     * Recipient's user id; it starts empty so the save check in onViewClicked refuses to transfer
     * until doActivityResult or onNewIntent fills it.
     */
    private String user_id = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_turn_card;
    }


    /**
     * Labels shown in the pay-type popup; turnCard maps the chosen label back to an stype code by
     * comparing text, so a label here that turnCard does not list is sent as 33.
     */
    String[] payTypes = {
            "现金",
            "储蓄卡",
            "信用卡",
            "支付宝",
            "微信",
            "其他",
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Lets the user select and copy the assignor line.
        turnCardAssignor.setTextIsSelectable(true);
        // If the extra is missing this is null, and initData then leaves the card area, card_id
        // and possessor_id unset.
        perCardListBean = getIntent().getParcelableExtra("cardData");
        toolbarGeneralTitle.setText("转卡");

        initData(perCardListBean);

        // TextView applies filters in array order, so the 8-character length limit is checked
        // before the decimal filter sees the text.
        turnCardPoundageTake.setFilters(new InputFilter[]{new MaxTextLengthFilter(8), new MaxTextDecimalSomeFilter(2)});
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CHOOSE_RECIPIENT_REQUEST_CODE) {
            //data是上个页面通过setResult传递过来的数据，也就是选中了的收款人的 recipientCardBean 数据
            MemberAndVisitorsBaen.TdataBean recipientCardBean = (MemberAndVisitorsBaen.TdataBean) data.getSerializableExtra("recipientCardBean");
            // A missing bean leaves any previously chosen recipient on screen and in user_id.
            if (recipientCardBean != null) {
                user_id = recipientCardBean.getUser_id();
                XLog.e(user_id);
                turnCardRecipientName.setText(recipientCardBean.getRealname());
                turnCardRecipientPhone.setText(recipientCardBean.getMoblie());
                turnCardRecipientBirthday.setText(recipientCardBean.getBirthday());
                // Any sex value other than "1", including null, is shown as female.
                if ("1".equals(recipientCardBean.getSex())) {
                    turnCardRecipientSex.setText("男");
                } else {
                    turnCardRecipientSex.setText("女");
                }
            }
        }
    }

    /**
     * The Parcelable is read back in initView as MembershipCardBean.TdataBean, so callers must
     * pass that type.
     */
    public static void startTurnCardIntent(Context context,
                                           Parcelable perCardList) {
        Intent intent = new Intent(context, TurnCardActivity.class);
        intent.putExtra("cardData", perCardList);
        context.startActivity(intent);
    }

    @OnClick({R.id.toolbar_general_back, R.id.turn_card_recipient_name, R.id.turn_card_cancel, R.id.turn_card_save, R.id.turn_card_poundage_take_check, R.id.turn_card_poundage_pay, R.id.turn_card_recipient_add, R.id.turn_card_recipient_search})
    public void onViewClicked(View view) {
        // The name, search icon and add icon share one branch, so tapping any of them opens the
        // same picker.
        switch (view.getId()) {
            case R.id.turn_card_recipient_add:
            case R.id.turn_card_recipient_search:
            case R.id.turn_card_recipient_name:
                //选择收款人，跳转到 RecipientCardMemberActivity 界面，并获取它返回的数据

                //设置 Intent 对象
                Intent intent = new Intent(TurnCardActivity.this, RecipientCardMemberActivity.class);
                // The value sent under "user_id" is the current holder, possessor_id, not the
                // recipient field user_id.
                intent.putExtra("user_id", possessor_id);//传递 user_id
                //单纯的 startActivity() 没有数据返回，加上 startActivityForResult() 才可以获取到 RecipientCardMemberActivity 界面中 setResult() 方法传递过来的数据
                startActivityForResult(intent, CHOOSE_RECIPIENT_REQUEST_CODE);

                break;
            case R.id.turn_card_cancel:
                //关闭当前界面
                finish();
                break;
            case R.id.turn_card_save:
                //收卡人id  user_id 是 RecipientCardMemberActivity 中传递过来的
                if (StringUtil.isEmpty(user_id)) {
                    toast("请选择收卡人");
                    return;
                }
                //判断是否有手续费
                if (turnCardPoundageTakeCheck.isChecked()) {
                    //判断选择支付方式
                    if (StringUtil.isEmpty(turnCardPoundagePay.getText().toString())) {
                        toast("请选择收费方式");
                        return;
                    }
                    //判断输入手续费
                    if (StringUtil.isEmpty(turnCardPoundageTake.getText().toString())) {
                        toast("请输入手续费");
                        return;
                    }
                }
                turnCard();
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.turn_card_poundage_take_check:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state here.
                if (turnCardPoundageTakeCheck.isChecked()) {
                    turnCardPoundageTakeLayout.setVisibility(View.VISIBLE);
                } else {
                    turnCardPoundageTakeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.turn_card_poundage_pay:
                //手续费支付方式，跳转动态显示数据弹框布局
                CustomCentreListPopup customCentreListPopup = new CustomCentreListPopup(TurnCardActivity.this, "支付方式", payTypes);
                //设置条目的点击事件，返回结果
                customCentreListPopup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
                    @Override
                    public void onCentreList(int position, String classify) {
                        // The choice is kept only as this TextView's text, which turnCard reads
                        // back to pick the stype code.
                        turnCardPoundagePay.setText(classify);
                    }
                });
                new XPopup.Builder(TurnCardActivity.this)
                        //参数：弹出框对象
                        .asCustom(customCentreListPopup)
                        //显示
                        .show();
                break;
        }
    }

    /**
     * Fills the card summary and records card_id and possessor_id for the picker and turnCard;
     * does nothing when the card is null.
     */
    private void initData(MembershipCardBean.TdataBean perCardList) {
        if (perCardList != null) {
            card_id = perCardList.getId();
            possessor_id = perCardList.getUser_id();
            turnCardValidity.setText("有效期至:" + perCardList.getValid_till());
            if ("1".equals(perCardList.getSex())) {
                turnCardAssignor.setText("转让人信息:" + perCardList.getRealname() + " | " + perCardList.getMoblie() + " | 男");
            } else {
                turnCardAssignor.setText("转让人信息:" + perCardList.getRealname() + " | " + perCardList.getMoblie() + " | 女");
            }
            // The mark image is shown only when isuni is "1".
            if ("1".equals(perCardListBean.getIsuni())) {
                turnCardMark.setVisibility(View.VISIBLE);
            } else {
                turnCardMark.setVisibility(View.GONE);
            }
            // card_type picks the balance unit and fallback image: "2" gives days, "3" gives yuan,
            // anything else gives times, and card_class "1" picks the experience-card fallback;
            // for example card_type "3" with balance "500" shows "余额:500元".
            if ("2".equals(perCardListBean.getCard_type())) {
                if ("1".equals(perCardListBean.getCard_class())) {
                    ImageLoader.with(this).load(perCardListBean.getCardimg_url()).error(getResources().getDrawable(R.mipmap.experience_time_limit_card)).into(turnCardPic);
                } else {
                    ImageLoader.with(this).load(perCardListBean.getCardimg_url()).error(getResources().getDrawable(R.mipmap.member_time_limit_card)).into(turnCardPic);
                }
                turnCardNameBalance.setText("卡名称:" + perCardListBean.getCard_name() + " | 余额:" + perCardListBean.getBalance() + "天");
            } else if ("3".equals(perCardListBean.getCard_type())) {
                // For a stored-value card with no image URL the local picture is set directly,
                // without an image load.
                if (StringUtil.isEmpty(perCardListBean.getCardimg_url())) {
                    turnCardPic.setImageResource(R.mipmap.member_stored_value_card);
                } else {
                    ImageLoader.with(this).load(perCardListBean.getCardimg_url()).error(getResources().getDrawable(R.mipmap.member_stored_value_card)).into(turnCardPic);
                 }
                turnCardNameBalance.setText("卡名称:" + perCardListBean.getCard_name() + " | 余额:" + perCardListBean.getBalance() + "元");
            } else {
                if ("1".equals(perCardListBean.getCard_class())) {
                    ImageLoader.with(this).load(perCardListBean.getCardimg_url()).error(getResources().getDrawable(R.mipmap.experience_number_card)).into(turnCardPic);
                } else {
                    ImageLoader.with(this).load(perCardListBean.getCardimg_url()).error(getResources().getDrawable(R.mipmap.member_number_card)).into(turnCardPic);
                }
                turnCardNameBalance.setText("卡名称:" + perCardListBean.getCard_name() + " | 余额:" + perCardListBean.getBalance() + "次");
            }
        }
    }

    /**
     * Handles the recipient arriving as a new Intent to this existing instance instead of as an
     * activity result, with the same field updates as doActivityResult.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        MemberAndVisitorsBaen.TdataBean recipientCardBean = (MemberAndVisitorsBaen.TdataBean) intent.getSerializableExtra("recipientCardBean");
        if (recipientCardBean != null) {
            user_id = recipientCardBean.getUser_id();
            XLog.e(user_id);
            turnCardRecipientName.setText(recipientCardBean.getRealname());
            turnCardRecipientPhone.setText(recipientCardBean.getMoblie());
            turnCardRecipientBirthday.setText(recipientCardBean.getBirthday());
            if ("1".equals(recipientCardBean.getSex())) {
                turnCardRecipientSex.setText("男");
            } else {
                turnCardRecipientSex.setText("女");
            }
        }
    }

    //转卡
    private void turnCard() {
        // The form carries fixed keys, the login token, MCA naming the server action, and pdata
        // holding the transfer details as a JSON string.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_makeOverCard");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("card_id", card_id);
            // stype comes from matching the popup label text; for example "微信" gives 21, "支付宝"
            // gives 22, and any unlisted label gives 33.
            if (turnCardPoundageTakeCheck.isChecked()) {
                if ("现金".equals(turnCardPoundagePay.getText().toString())) {
                    jsonObject.put("stype", 18);//付款方式 18现金 19储蓄卡 20信用卡 21微信 22支付宝 33其他
                } else if ("储蓄卡".equals(turnCardPoundagePay.getText().toString())) {
                    jsonObject.put("stype", 19);
                } else if ("信用卡".equals(turnCardPoundagePay.getText().toString())) {
                    jsonObject.put("stype", 20);
                } else if ("微信".equals(turnCardPoundagePay.getText().toString())) {
                    jsonObject.put("stype", 21);
                } else if ("支付宝".equals(turnCardPoundagePay.getText().toString())) {
                    jsonObject.put("stype", 22);
                } else {
                    jsonObject.put("stype", 33);
                }
                // The amount is sent as the entered string, without parsing.
                jsonObject.put("money", turnCardPoundageTake.getText().toString());
            }
            // The note is sent whether or not a fee is charged.
            jsonObject.put("note", turnCardPoundageNote.getText().toString());
            // If any put above throws, pdata is never added and the request is still sent without
            // it.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("转卡成功");
                            // On success ActivityStackManager is asked to finish
                            // MemberCardManageActivity and CardManageActivity too, then this
                            // screen closes.
                            ActivityStackManager.getInstance().finishSpecifiedActivities(MemberCardManageActivity.class, CardManageActivity.class);
                            finish();
                            break;
                        // A "199" reply shows no toast and keeps the screen open.
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    // Network and parsing errors are only logged; the user sees no message.
                    XLog.e("turnCard", throwable);
                });
    }
}
