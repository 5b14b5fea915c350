/*
 * Loads the card types of card class 1 from the server, groups them into two titled sections and
 * shows them in a pull-to-refresh list, with a blank placeholder when the server reports none.
 * Tapping a data row stores that row's id, status and card type in fields and opens a bottom
 * popup. The popup calls back into this fragment to upgrade, edit, stop selling or delete, and
 * each of those actions reads the stored fields, so they act on the last row that opened the
 * popup. Stop and delete post to the same endpoint as the list load, and on code 200 they reload
 * the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.UpDataTkActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.AddVenuesCardActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.CardManagementAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.MemberCustomBottomPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as the bottom popup's listener, so the popup built on an item tap calls this fragment's
 * onPopupUpOpen, popupEditor, popupStop and popupDelete.
 */
public class ExperienceCardFragment extends UIFragment implements MemberCustomBottomPopup.onCustomBottomPopupListener, OnRefreshListener{
    @BindView(R.id.fragment_experience_recycler)
    RecyclerView fragmentExperienceRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    /**
     * Starts empty in initView; every successful load replaces its whole data set through
     * setNewInstance.
     */
    private CardManagementAdapter cardManagementAdapter;
    /**
     * Written on item taps and read by the popup callbacks. status is updated even for rows whose
     * isuni is "1", but cardId and cardType only for rows that open the popup.
     */
    private String cardId,status,cardType;

    @Override
    public void onResume() {
        super.onResume();
        getMemberCard();
    }

    public static ExperienceCardFragment newInstance() {
        ExperienceCardFragment fragment = new ExperienceCardFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        fragmentExperienceRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardManagementAdapter = new CardManagementAdapter(new ArrayList());
        fragmentExperienceRecycler.setAdapter(cardManagementAdapter);
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getActivity(), LinearLayout.VERTICAL,R.drawable.divider_mileage);
        fragmentExperienceRecycler.addItemDecoration(customDividerDecorationLast);
        // Header rows ignore taps. Rows with isuni "1" only show a toast. Other rows store their
        // fields and open the popup, passing the row's status to it.
        cardManagementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (cardManagementAdapter.getData().get(position).getItemType() == CardTypeEntity.TdataBean.TYPE_HEADER) {
                    return;
                }
                String isuni = cardManagementAdapter.getData().get(position).getIsuni();
                status = cardManagementAdapter.getData().get(position).getStatus();
                if ("1".equals(isuni)) {
                    ToastUtil.showLong(getActivity(),"通卡编辑请在品牌管理页面进行");
                } else {
                    cardId = cardManagementAdapter.getData().get(position).getId();
                    cardType = cardManagementAdapter.getData().get(position).getCard_type();
                    new XPopup.Builder(getActivity())
                            .asCustom(new MemberCustomBottomPopup(getActivity(), ExperienceCardFragment.this, status))
                            .show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getMemberCard();
    }

    @Override
    public void onPopupUpOpen() {
        // The "" + prefix turns a null field into the string "null" rather than a null extra.
        Intent intent = new Intent(getActivity(), UpDataTkActivity.class);
        intent.putExtra("cardType",""+cardType);
        intent.putExtra("cardID",""+cardId);
        startActivity(intent);

    }

    @Override
    public void popupEditor() {
        // Opens the card form in edit mode for the stored cardId, with isCardType fixed at 2.
        Intent intent = new Intent(getActivity(), AddVenuesCardActivity.class);
        intent.putExtra("isCardType",2);
        intent.putExtra("editorCardId",cardId);
        intent.putExtra("isEditorCard",true);
        startActivity(intent);
    }

    @Override
    public void popupStop() {
        //判断此卡的状态是否为已停售
        if ("2".equals(status)){
            stopCard(cardId);
        }else {
            CustomGeneralCentrePopup confirmPopup = new CustomGeneralCentrePopup(getActivity(),
                    "停售后,该卡不会出现在允许销售的列表中,已售出的卡不影响使用.",
                    new CustomGeneralCentrePopup.onConfirmListener() {
                        @Override
                        public void confirmClick() {
                            stopCard(cardId);
                        }
                    });
            new XPopup.Builder(getActivity())
                    .asCustom(confirmPopup)
                    .show();
        }
    }

    @Override
    public void popupDelete() {
        // Deletion always waits for confirmation, and delCard reads the cardId field when the user
        // confirms.
        CustomGeneralCentrePopup confirmPopup = new CustomGeneralCentrePopup(getActivity(),
                "删除体验卡后不可恢复!删除体验卡后，已经发给会员或访客的该卡的体验卡将会同步删除,持卡会员或访客将无法找到体验卡进行约课,请谨慎操作",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        delCard();

                    }
                });
        new XPopup.Builder(getActivity())
                .asCustom(confirmPopup)
                .show();
    }

    /**
     * Posts a form with the token, the action name in MCA and a JSON pdata. It asks for page 1
     * with num 999, so one request returns the whole list and there is no paging. RxLife delivers
     * the result on the main thread, tied to this fragment's lifecycle.
     */
    private void getMemberCard() {
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "card_cardTypeList");
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is swallowed, and pdata is then left out of the form.
            jsonObject.put("cardclass", "1");
            jsonObject.put("num", 999);
            jsonObject.put("page", 1);
            jsonObject.put("typelist", 1);
            map.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The code string picks the branch: 200 fills the list, 199 shows the empty
                    // state, and any other code shows msg in a toast.
                    String jsonRet = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (jsonRet) {
                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            emptyTitle.setText("暂时没有体验卡");
                            // Loads also come from onResume, initData and action results, not only
                            // from a pull. The refresh is therefore finished only when one is
                            // actually running.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // Builds a flat list of header rows and data rows. For rows whose card
                            // types arrive as "2","1","1", the result is [header, row1, row2,
                            // header, row0]. Server order is kept inside each group, and rows with
                            // any other card_type are dropped.
                            List list = new ArrayList();
                            CardTypeEntity dataBean = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            List<CardTypeEntity.TdataBean> sessionsList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> periodsList = new ArrayList<>();
                            for (int i = 0; i < dataBean.getTdata().size(); i++) {
                                String cardType = dataBean.getTdata().get(i).getCard_type();
                                // Each server row is marked as TYPE_DATA so the adapter and the
                                // click handler can tell it apart from the header rows added
                                // below.
                                dataBean.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                                //1：次数卡 2：期限卡
                                switch (cardType) {
                                    case "1":
                                        sessionsList.add(dataBean.getTdata().get(i));
                                        break;
                                    case "2":
                                        periodsList.add(dataBean.getTdata().get(i));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // A header is added only when its group has rows. If neither group has
                            // any, the list is empty, but the placeholder stays hidden because the
                            // code was 200.
                            if (sessionsList.size() > 0) {
                                list.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"次数卡"));
                                list.addAll(sessionsList);
                            }
                            if (periodsList.size() > 0) {
                                list.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"期限卡"));
                                list.addAll(periodsList);
                            }
                            cardManagementAdapter.setNewInstance(list);
                            break;
                        case "199":
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            cardManagementAdapter.setNewInstance(new ArrayList<>());
                            // Code 199 hides the refresh layout behind the blank placeholder. Code
                            // 200 reverses this.
                            rlBlank.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyTitle.setText("暂时没有体验卡");
                            break;
                        // Other codes toast the message and end a running refresh. The list and
                        // the visibility stay as they were.
                        default:
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            ToastUtil.showLong(getActivity(),msg);
                            break;
                    }
                }, throwable -> {
                    // Network or parse errors only end a running refresh. The list stays as it
                    // was, and no message is shown.
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_experience_card;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMemberCard();
    }
    /**
     * Sends the stored cardId. Code 200 shows a toast and reloads the list. Code 199 does nothing.
     * Codes 80, 81, 82 and any other code all show the server's msg. Request errors are ignored.
     */
    private void delCard() { //删除体验卡
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "card_delCardClassById");
        JSONObject jsonObject = new JSONObject();
        try {
           // Uses the cardId field at the moment of confirmation, not a value captured when the
           // popup opened.
           jsonObject.put("cardid",cardId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String jsonRet = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (jsonRet) {
                        case "200":
                            ToastUtil.showLong(getActivity(),"删除成功");
                            getMemberCard();
                            break;

                        case "199":
                            break;
                        case "80":
                            ToastUtil.showLong(getActivity(),msg);
                            break;
                        case "81":
                            ToastUtil.showLong(getActivity(),msg);
                            break;
                        case "82":
                            ToastUtil.showLong(getActivity(),msg);
                            break;
                        default:
                            ToastUtil.showLong(getActivity(),msg);
                            break;
                    }
                }, throwable -> {
                });
    }
    /**
     * Unlike delCard, it takes the card id as a parameter. The success text still depends on the
     * status field from the tap.
     */
    private void stopCard(String cardID) { //停售卡
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "card_stopSellingCard");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardid",cardID);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String jsonRet = GsonUtil.getJsonFromKey(s, "code");
                    // Code decides the outcome. msg is shown for unhandled codes.
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (jsonRet) {
                        case "200":
                            // Status "2" gets the lift-stop message and any other status the stop
                            // message, matching the branch taken in popupStop. The reload then
                            // shows the card's new state.
                            if ("2".equals(status)){
                                ToastUtil.showLong(getActivity(),"解除此卡停售成功");
                            }else {
                                ToastUtil.showLong(getActivity(),"此卡停售成功");
                            }
                            getMemberCard();
                            break;
                        // Code 100 clears the saved token and starts MainActivity.
                        case "100":
                          ToastUtil.showLong(getActivity(),"登录失败，请重新登录");
                            MainApplication.cleanTOKEN(getActivity());
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing task, so Back
                            // cannot return to this screen without a token.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            break;
                        default:
                            ToastUtil.showLong(getActivity(),msg);
                            break;
                    }
                }, throwable -> {
                });
    }
}
