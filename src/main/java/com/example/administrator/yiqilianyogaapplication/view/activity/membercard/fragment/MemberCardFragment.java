/*
 * Shows the member card types from the server as one scrolling list, grouped under header rows,
 * with pull-to-refresh. The list is loaded by getMemberCard from initData, from every onResume and
 * from each pull. Tapping a card row stores its cardId, cardType and status in fields and opens a
 * bottom popup with this fragment as listener. The popup callbacks read those fields to open other
 * activities or to post stop-selling or delete requests. A stop or delete that succeeds reloads
 * the list, so those fields must be set by a tap before any callback runs.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
 * 会员卡fragment
 */
public class MemberCardFragment extends UIFragment implements MemberCustomBottomPopup.onCustomBottomPopupListener, OnRefreshListener {

    /**
     * The view fields are filled by MemberCardFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind.
     */
    @BindView(R.id.fragment_member_recycler)
    RecyclerView fragmentMemberRecycler;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds one flat list in which header rows and card rows are mixed, so adapter positions count
     * headers too.
     */
    private CardManagementAdapter cardManagementAdapter;
    private String cardId; //点击的是哪张会员卡
    /**
     * A value of "2" makes popupStop call stopCard without a confirmation dialog and picks the
     * lifted-stop message when stopCard succeeds.
     */
    private String status; //点击的会员卡是否处于停售状态
    private String cardType; //点击的会员卡是什么类型

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes edits made in the activities this fragment starts show up
        // on return.
        getMemberCard();

    }

    public static MemberCardFragment newInstance() {
        return new MemberCardFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_card;
    }


    @Override
    protected void initView() {
        // A pull calls onRefresh, which runs the same load as initData.
        refreshLayout.setOnRefreshListener(this);
        fragmentMemberRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; getMemberCard replaces the data after every successful reply.
        cardManagementAdapter = new CardManagementAdapter(new ArrayList<>());
        fragmentMemberRecycler.setAdapter(cardManagementAdapter);
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        fragmentMemberRecycler.addItemDecoration(customDividerDecorationLast);

        cardManagementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions include the header rows, since the adapter holds the grouped list.
                // Status is stored for every card tap, but cardId and cardType are set only when isuni
                // is not "1".
                if (cardManagementAdapter.getData().get(position).getItemType() == CardTypeEntity.TdataBean.TYPE_HEADER) {
                    // Header rows carry only a group title and no card, so a tap on them does
                    // nothing.
                    return;
                }
                String isuni = cardManagementAdapter.getData().get(position).getIsuni();
                status = cardManagementAdapter.getData().get(position).getStatus();
                // Cards with isuni "1" only get a toast here and never open the popup, so the
                // stored cardId and cardType keep their earlier value.
                if ("1".equals(isuni)) {
                    ToastUtil.showLong(getActivity(), "通卡编辑请在品牌管理页面进行");
                } else {
                    cardId = cardManagementAdapter.getData().get(position).getId();
                    cardType = cardManagementAdapter.getData().get(position).getCard_type();
                    // The current status goes to the popup, and its button callbacks come back to
                    // this fragment through the listener methods below.
                    new XPopup.Builder(getActivity())
                            .asCustom(new MemberCustomBottomPopup(getActivity(), MemberCardFragment.this, status))
                            .show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getMemberCard();
    }


    /**
     * Requests the card type list and rebuilds the grouped adapter data from the reply; the
     * reply's code picks between list, empty view and toast.
     */
    private void getMemberCard() {
        Map<String, String> stringParameterMap = new HashMap<>();
        stringParameterMap.put("Android", "Y");
        stringParameterMap.put("_token", MainApplication.getTOKEN(getActivity()));
        // MCA names the server action; the other fields are sent with every request in this
        // fragment.
        stringParameterMap.put("MCA", "card_cardTypeList");
        JSONObject queryObj = new JSONObject();
        try {
            queryObj.put("cardclass", "2");
            // Asks for page 1 with a size of 999, so all the rows are expected in a single reply
            // and no paging is done.
            queryObj.put("num", "999");
            queryObj.put("page", "1");
            queryObj.put("typelist", 1);
            // If building the JSON throws, pdata is left out of the form and the request is still
            // sent.
            stringParameterMap.put("pdata", queryObj.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringParameterMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            // finishRefresh is called only when the load came from a pull; this
                            // check is repeated in every branch and in the error handler so the
                            // spinner always stops.
                            if(refreshLayout.getState()== RefreshState.Refreshing){
                                refreshLayout.finishRefresh();
                            }
                            List<CardTypeEntity.TdataBean> allList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> dayList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> valueList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> countList = new ArrayList<>();
                            CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            // Each server row is marked as a data row and put in a group by
                            // card_type: "1" count, "2" term, "3" stored value; rows with any
                            // other card_type are left out of the list.
                            for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                                String card_type = cardTypeEntity.getTdata().get(i).getCard_type();
                                cardTypeEntity.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                                switch (card_type) {
                                    case "1":
                                        countList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "2":
                                        dayList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "3":
                                        valueList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                }
                            }
                            // 按卡类型分组，每组前插入一个标题项
                            if(countList.size()>0){
                                allList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"次数卡"));
                                allList.addAll(countList);
                            }
                            if(dayList.size()>0){
                                allList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"期限卡"));
                                allList.addAll(dayList);
                            }
                            if(valueList.size()>0){
                                allList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"储值卡"));
                                allList.addAll(valueList);
                            }
                            // Replaces the adapter's whole list rather than appending, so a reload
                            // never duplicates rows.
                            cardManagementAdapter.setNewInstance(allList);
                            break;
                        // Code 199 is shown as "no cards": the list is cleared and the blank view
                        // replaces the refresh layout, so the list returns only through a later
                        // load such as the next resume.
                        case "199":
                            if(refreshLayout.getState()== RefreshState.Refreshing){
                                refreshLayout.finishRefresh();
                            }
                            cardManagementAdapter.setNewInstance(new ArrayList<>());
                            rlBlank.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyTitle.setText("暂时没有会员卡");
                            break;
                        // Any other code keeps the current list and only shows the server message.
                        default:
                            if(refreshLayout.getState()== RefreshState.Refreshing){
                                refreshLayout.finishRefresh();
                            }
                            ToastUtil.showLong(getActivity(), msg);
                            break;
                    }

                }, throwable -> {
                    // A network or parsing error only stops the spinner; no message is shown and
                    // the list is unchanged.
                    if(refreshLayout.getState()== RefreshState.Refreshing){
                        refreshLayout.finishRefresh();
                    }
                });


    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ignores the passed layout and reloads through the same path as the first load.
        getMemberCard();
    }

    /**
     * 以下为 弹窗点击事件类
     */
    @Override
    public void onPopupUpOpen() {
        Intent intent = new Intent(getActivity(), UpDataTkActivity.class);
        // Both extras are built by string concatenation, so a field that was never set is sent as
        // the text "null".
        intent.putExtra("cardType", ""+cardType);
        intent.putExtra("cardID", ""+cardId);
        startActivity(intent);
    }

    @Override
    public void popupEditor() {
        Intent intent = new Intent(getActivity(), AddVenuesCardActivity.class);
        // These three extras are read by AddVenuesCardActivity; only cardId comes from the tapped
        // card.
        intent.putExtra("isCardType", 1);
        intent.putExtra("editorCardId", cardId);
        intent.putExtra("isEditorCard", true);
        startActivity(intent);
    }

    @Override
    public void popupStop() {
        // A card with status "2" goes straight to the request; any other status needs the user to
        // confirm in the centre dialog first.
        if ("2".equals(status)) {
            stopCard(cardId);
        } else {
            CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(getActivity(), "停售后,该卡不会出现在允许销售的列表中,已售出的卡不影响使用.", new CustomGeneralCentrePopup.onConfirmListener() {
                @Override
                public void confirmClick() {
                    stopCard(cardId);
                }
            });
            new XPopup.Builder(getActivity())
                    .asCustom(customGeneralCentrePopup)
                    .show();
        }
    }

    @Override
    public void popupDelete() {
        // The delete request is sent only from the dialog's confirm button.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(getActivity(), "删除会员卡后不可恢复!删除会员卡后,已经发给会员或访客的该卡的会员卡将会同步删除,持卡会员或访客将无法找到会员卡进行约课,请谨慎操作" , new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delCard();
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(customGeneralCentrePopup)
                .show();

    }

    /**
     * Deletes the card held in the cardId field; on success the list is reloaded so the removed
     * card disappears.
     */
    private void delCard() {
        Map<String, String> stringParameterMap = new HashMap<>();
        stringParameterMap.put("Android", "Y");
        stringParameterMap.put("_token", MainApplication.getTOKEN(getActivity()));
        stringParameterMap.put("MCA", "card_delCardClassById");
        JSONObject queryObj = new JSONObject();
        try {
            queryObj.put("cardid", cardId);
            stringParameterMap.put("pdata", queryObj.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringParameterMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // 200 toasts success and reloads; 199 does nothing; 80, 81, 82 and any other
                    // code all show the server message.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(getActivity(), "删除成功");
                            getMemberCard();
                            break;
                        case "199":
                            break;
                        case "80":
                        case "81":
                        case "82":
                            ToastUtil.showLong(getActivity(), msg);
                            break;
                        default:
                            ToastUtil.showLong(getActivity(), msg);
                            break;
                    }

                }, throwable -> {
                });
    }

    /**
     * 停售卡片
     *
     * @param id
     */
    private void stopCard(String id) {
        Map<String, String> stringParameterMap = new HashMap<>();
        stringParameterMap.put("Android", "Y");
        stringParameterMap.put("_token", MainApplication.getTOKEN(getActivity()));
        // The same server action is used whether the card is being stopped or released from a
        // stop; only the success toast differs.
        stringParameterMap.put("MCA", "card_stopSellingCard");
        JSONObject queryObj = new JSONObject();
        try {
            queryObj.put("cardid", id);
            stringParameterMap.put("pdata", queryObj.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringParameterMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        // Code 200 reloads the list; any other reply shows the server message.
                        case "200":
                            // status still holds the tapped card's value, so "2" here means this
                            // call lifted an existing stop.
                            if ("2".equals(status)) {
                                ToastUtil.showLong(getActivity(), "解除此卡停售成功");
                            } else {
                                ToastUtil.showLong(getActivity(), "此卡停售成功");
                            }
                            getMemberCard();
                            break;
                        default:
                            ToastUtil.showLong(getActivity(), msg);
                            break;
                    }
                }, throwable -> {
                });
    }
}
