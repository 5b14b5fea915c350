/*
 * Shows one member card passed in as a Parcelable extra, with its number, name, expiry date,
 * general-card mark and cover image. Below it sits a four-column grid of ten card operations.
 * createOperationData marks each operation available or unavailable from the card's status string.
 * The item click handler acts only on available items and, by the item's type number, either opens
 * another screen or sends a form POST to YogaUrl.URL. The POST helpers share one request shape,
 * and on code "200" they close CardManageActivity and this screen; deletion first asks for
 * confirmation and also posts a sticky event.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberCardManageAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemberCardManageBean;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard.TurnCardActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * function: 会员卡操作管理
 */
public class MemberCardManageActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.member_card_manage_general_mark)
    ImageView memberCardManageGeneralMark;
    @BindView(R.id.member_card_manage_pic)
    RoundedImageView memberCardManagePic;
    @BindView(R.id.member_card_manage_name)
    TextView memberCardManageName;
    @BindView(R.id.member_card_manage_validity)
    TextView memberCardManageValidity;
    @BindView(R.id.member_card_manage_code)
    TextView memberCardManageCode;
    @BindView(R.id.member_card_manage_recycler)
    RecyclerView memberCardManageRecycler;

    /**
     * Created empty in initView and filled only through setNewInstance in createOperationData.
     */
    private MemberCardManageAdapter memberCardManageAdapter;
    /**
     * The card being managed, read from the "cardData" extra; it can be null when the extra is
     * absent. Each operation passes on either its id or the whole object.
     */
    private MembershipCardBean.TdataBean perCardListBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_card_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set here because the request helpers read the session token through _context.
        _context = MemberCardManageActivity.this;
        toolbarGeneralTitle.setText("会员卡操作");
        // The key must match startMemberCardManageIntent, which stores the card under "cardData".
        perCardListBean = getIntent().getParcelableExtra("cardData");

        // With four columns, the ten operations lay out in rows of 4, 4 and 2.
        memberCardManageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.color_F6F6F6)
                .setShowLastLine(false)
                .build();
        memberCardManageRecycler.addItemDecoration(itemDecoration);
        // Starts with an empty list. Without a card it stays empty, so the click handler below
        // never runs against a null perCardListBean.
        memberCardManageAdapter = new MemberCardManageAdapter(new ArrayList<>());
        memberCardManageRecycler.setAdapter(memberCardManageAdapter);

        // position indexes the adapter's current list. createOperationData gives item i the type i
        // + 1 in the order of its name array, so the type numbers tested here must stay in step
        // with that array.
        memberCardManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberCardManageBean cardManageBean = memberCardManageAdapter.getData().get(position);
            Intent intent = new Intent();
            // Items with status 2 match no branch, so tapping them does nothing.
            if (cardManageBean.getStatus() == 1) {
                if (cardManageBean.getType() == 1) {
                    // The extra key differs by branch: types 1 and 3 use a Bundle under "Bean",
                    // types 8 and 9 use "cardBean", and types 4 and 6 send only the id as
                    // "cardId". Any change of key must match what the opened screen reads.
                    intent.setClass(MemberCardManageActivity.this, BianJiCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Bean", perCardListBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (cardManageBean.getType() == 2) {
                    // Type 2 does not delete at once; isCancel asks for confirmation first.
                    isCancel(perCardListBean.getId());
                } else if (cardManageBean.getType() == 3) {
                    intent.setClass(MemberCardManageActivity.this, QingJiaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Bean", perCardListBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (cardManageBean.getType() == 4) {
                    intent.setClass(MemberCardManageActivity.this, ExtendedLeaveActivity.class);
                    intent.putExtra("cardId", perCardListBean.getId());
                    startActivity(intent);
                } else if (cardManageBean.getType() == 5) {
                    // Types 5 and 7 post to the server directly instead of opening a screen.
                    terminateLeaveUserCard(perCardListBean.getId());
                } else if (cardManageBean.getType() == 6) {
                    intent.setClass(MemberCardManageActivity.this, RelieveStopCardActivity.class);
                    intent.putExtra("cardId", perCardListBean.getId());
                    intent.putExtra("cardName", perCardListBean.getCard_name());
                    startActivity(intent);
                } else if (cardManageBean.getType() == 7) {//解除停卡
                    tiKaJieChu(perCardListBean.getId());
                } else if (cardManageBean.getType() == 8) {
                    intent.setClass(MemberCardManageActivity.this, RenewCardActivity.class);
                    intent.putExtra("cardBean", perCardListBean);
                    startActivity(intent);
                } else if (cardManageBean.getType() == 9) {
                    intent.setClass(MemberCardManageActivity.this, MemberCardUpgradeActivity.class);
                    intent.putExtra("cardBean", perCardListBean);
                    startActivity(intent);
                } else if (cardManageBean.getType() == 10) {
                    TurnCardActivity.startTurnCardIntent(MemberCardManageActivity.this, perCardListBean);
                }
            }

        });
        // Must come after the adapter is created, because createOperationData writes into
        // memberCardManageAdapter.
        initData();
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Stores the card under "cardData", the key initView reads back.
     */
    public static void startMemberCardManageIntent(Context mContext, Parcelable cardData) {
        Intent intent=new Intent(mContext,MemberCardManageActivity.class);
        intent.putExtra("cardData",cardData);
        mContext.startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Sends user_terminateStopUserCard for the given card id. The form carries Android=Y, the
     * token from MainApplication, the operation name in MCA, and a JSON object with cardid in
     * pdata. If building pdata throws, the exception is swallowed and the form goes out without
     * pdata.
     */
    private void tiKaJieChu(String cardid) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_terminateStopUserCard");
        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", cardid);//卡ID
            map.put("pdata", obj.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle, so the toasts and finish calls are not made once the screen
        // is gone.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    // code and msg are read as strings from the response JSON. A network or
                    // request error goes to the second lambda instead, which only shows a toast.
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    switch (code) {
                        case "200":
                            toast("已解除停卡");
                            // Closing CardManageActivity along with this screen removes both from
                            // the back stack after the change succeeds.
                            ActivityUtils.finishActivity(CardManageActivity.class);
                            finish();
                            break;
                        // Code "199" is dropped without a toast here and in delPerCard.
                        // terminateLeaveUserCard has no such case, so it shows msg for "199".
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("请求失败"));
    }

    /**
     * Uses the same request shape as tiKaJieChu with MCA user_terminateLeaveUserCard; it is
     * reached from type 5.
     */
    private void terminateLeaveUserCard(String cardid) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_terminateLeaveUserCard");
        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", cardid);//卡ID
            map.put("pdata", obj.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    switch (code) {
                        case "200":
                            toast("销假完成");
                            ActivityUtils.finishActivity(CardManageActivity.class);
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("请求失败"));
    }

    /**
     * Only confirmClick leads to delPerCard, so dismissing the popup sends nothing. The confirm
     * text is tinted red for this irreversible action.
     */
    private void isCancel(String id) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定删除此卡吗?该操作不可恢复,请谨慎操作!",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        delPerCard(id);
                    }
                });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * Uses the same request shape with MCA user_delUserCard, and is reached only through the
     * isCancel popup.
     */
    private void delPerCard(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_delUserCard");
        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", id);//卡ID
            map.put("pdata", obj.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    switch (code) {
                        case "200":
                            toast("删除完成");
                            ActivityUtils.finishActivity(CardManageActivity.class);
                            // Posted sticky, so a subscriber that registers after this screen
                            // closes still receives the message with code 1000.
                            EventBusUtils.postSticky(new EventMessage<>(1000));
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("请求失败"));
    }

    /**
     * Fills the header and builds the operations from perCardListBean. With no card, every view
     * keeps its layout default and the grid stays empty.
     */
    private void initData() {
        if (perCardListBean != null) {
            memberCardManageCode.setText(perCardListBean.getCard_number());//卡号
            memberCardManageName.setText(perCardListBean.getCard_name());//卡名字
            memberCardManageValidity.setText("有效期至: " + perCardListBean.getValid_till());//卡有效期


            // equals is called on the literal, so any value other than exactly "1", null included,
            // hides the mark.
            if ("1".equals(perCardListBean.getIsuni())) {
                memberCardManageGeneralMark.setVisibility(View.VISIBLE);//通用卡标记
            } else {
                memberCardManageGeneralMark.setVisibility(View.GONE);
            }

            createOperationData(perCardListBean);

            // Cover choice for card_type "2" and for any type other than "3": load getCardimg_url
            // and fall back to an experience or a member image, depending on whether card_class is
            // "1". For example, card_type "2" with card_class "1" and a failing URL shows
            // experience_time_limit_card.
            if ("2".equals(perCardListBean.getCard_type())) {
                if ("1".equals(perCardListBean.getCard_class())) {//体验卡
                    ImageLoader.with(this)
                            .load(perCardListBean.getCardimg_url())
                            .error(getResources().getDrawable(R.mipmap.experience_time_limit_card))
                            .into(memberCardManagePic);//卡片封面
                } else {
                    ImageLoader.with(this)
                            .load(perCardListBean.getCardimg_url())
                            .error(getResources().getDrawable(R.mipmap.member_time_limit_card))
                            .into(memberCardManagePic);//卡片封面
                }
            } else if ("3".equals(perCardListBean.getCard_type())) {
                // Type "3" with an empty URL sets the stored-value image directly, without a load
                // request. Every other branch goes through ImageLoader and relies on its error
                // fallback.
                if (StringUtil.isEmpty(perCardListBean.getCardimg_url())) {
                    memberCardManagePic.setImageResource(R.mipmap.member_stored_value_card);
                } else {
                    ImageLoader.with(this)
                            .load(perCardListBean.getCardimg_url())
                            .error(getResources().getDrawable(R.mipmap.member_stored_value_card))
                            .into(memberCardManagePic);//卡片封面
                }
            } else {
                if ("1".equals(perCardListBean.getCard_class())) {//体验卡
                    ImageLoader.with(this)
                            .load(perCardListBean.getCardimg_url())
                            .error(getResources().getDrawable(R.mipmap.experience_number_card))
                            .into(memberCardManagePic);//卡片封面
                } else {
                    ImageLoader.with(this)
                            .load(perCardListBean.getCardimg_url())
                            .error(getResources().getDrawable(R.mipmap.member_number_card))
                            .into(memberCardManagePic);//卡片封面
                }
            }
        }
    }

    /**
     * Builds ten items, one per name, each with type i + 1 and status 1 (available) or 2, choosing
     * the disabled indexes by the card status string. For example, status "4" leaves indexes 0, 1
     * and 6 enabled, so the grid offers types 1, 2 and 7, and a tap on type 7 calls tiKaJieChu.
     */
    private void createOperationData(MembershipCardBean.TdataBean tdataBean) {
        List<MemberCardManageBean> memberCardManageBeans = new ArrayList<>();
        String[] cardManageNames = {
                "编辑",
                "删除",
                "请假",
                "延长请假",
                "销假",
                "停卡",
                "解除停卡",
                "续卡",
                "卡升级",
                "转卡"};
        // status 2 marks an operation as unavailable
        switch (tdataBean.getStatus()) {
            case "0":
                // Status "0" is split by getFlag. Any flag other than "1" enables everything
                // except indexes 3, 4 and 6. Flag "1" gets the same enabled set as status "1":
                // indexes 0, 1, 3 and 4.
                if (!tdataBean.getFlag().equals("1")) {
                    for (int i = 0; i < cardManageNames.length; i++) {
                        MemberCardManageBean cardManageBean = new MemberCardManageBean();
                        cardManageBean.setName(cardManageNames[i]);
                        cardManageBean.setType(i + 1);
                        if (i == 3 || i == 4 || i == 6) {//延长请假  销假  解除停卡
                            cardManageBean.setStatus(2);
                        } else {
                            cardManageBean.setStatus(1);
                        }
                        memberCardManageBeans.add(cardManageBean);
                    }
                } else {
                    for (int i = 0; i < cardManageNames.length; i++) {
                        MemberCardManageBean cardManageBean = new MemberCardManageBean();
                        cardManageBean.setName(cardManageNames[i]);
                        cardManageBean.setType(i + 1);
                        if (i == 2 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            cardManageBean.setStatus(2);
                        } else {
                            cardManageBean.setStatus(1);
                        }
                        memberCardManageBeans.add(cardManageBean);
                    }
                }
                break;
            case "1":
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i == 2 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {//请假 停卡 解除停卡 续卡 卡升级  转卡
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
            case "9":
            case "102":
                // Statuses "9" and "102" share this case; indexes 0, 1 and 7 (types 1, 2 and 8)
                // stay enabled.
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 8 || i == 9) {//请假 延长请假 销假 停卡 解除停卡 卡升级  转卡
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
            case "3":
                // Here, in case "6" and in the default case for any unlisted status, only index 1
                // (type 2) stays enabled.
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i != 1) {//仅删除可用
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
            case "4":
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i == 2 || i == 3 || i == 4 || i == 5 || i == 7 || i == 8 || i == 9) {//请假 延长请假 销假 停卡 续卡 卡升级  转卡
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
            case "101":
                // Only indexes 0 and 1 (types 1 and 2) stay enabled.
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {//请假 延长请假 销假 停卡 解除停卡 续卡 卡升级  转卡
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
            case "6":
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i != 1) {//仅删除可用
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
            default:
                for (int i = 0; i < cardManageNames.length; i++) {
                    MemberCardManageBean cardManageBean = new MemberCardManageBean();
                    cardManageBean.setName(cardManageNames[i]);
                    cardManageBean.setType(i + 1);
                    if (i != 1) {//仅删除可用
                        cardManageBean.setStatus(2);
                    } else {
                        cardManageBean.setStatus(1);
                    }
                    memberCardManageBeans.add(cardManageBean);
                }
                break;
        }
        // Replaces the adapter's data with this list, so a second call rebuilds the grid instead
        // of appending to it.
        memberCardManageAdapter.setNewInstance(memberCardManageBeans);
    }

}
