/*
 * Lets the user pick member cards from a list grouped under headers, with the headers pinned while
 * scrolling, and returns the picks as a sticky EventBus result. A sticky
 * DISTRIBUTION_RULES_CHOOSE_CARD event can hand in a comma-separated id string. onEvent splits it
 * into dataId, and the response handler uses dataId to pre-check those cards. initView registers
 * for events, sends the card request and sets up the list. The response builds header and card
 * rows, leaving out the card whose id came in as the cardId extra. Taps toggle a card's checked
 * flag, and save collects the checked rows, posts them and closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.DistributionChooseCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 分销  选择会员卡
 */
public class DistributionChooseCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.distribution_choose_card_recycler)
    RecyclerView distributionChooseCardRecycler;
    @BindView(R.id.distribution_choose_card_save)
    TextView distributionChooseCardSave;

    private DistributionChooseCardAdapter distributionChooseCardAdapter;
    /**
     * Id of the card being configured. It is left out of the list so a card cannot be chosen for
     * itself. It is null if the extra is missing, and then nothing is left out.
     */
    private String cardId;
    private CardTypeEntity cardTypeEntity;
    /**
     * Raw comma-separated id string from the incoming event.
     */
    private String data;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    /**
     * Ids to pre-check. It stays null if no event arrived, and then no card starts checked.
     */
    private String[] dataId;
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       _context = this;
       toolbarGeneralTitle.setText("选择会员卡");
        toolbarGeneralMenu.setVisibility(View.GONE);
       // onEvent must have set dataId before the card response is handled, otherwise no card is
       // pre-checked.
       EventBusUtils.register(this);
       cardId = getIntent().getStringExtra("cardId");

        // The request runs asynchronously, so the adapter assigned below exists before its
        // response is handled.
        getMemCardList();
        //配置表格
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The list keeps a fixed size and does not scroll on its own inside its parent.
        distributionChooseCardRecycler.setHasFixedSize(true);
        distributionChooseCardRecycler.setNestedScrollingEnabled(false);
        distributionChooseCardRecycler.setLayoutManager(layoutManager);
        // 1 为分组标题的条目类型
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider_item)
                .enableDivider(true)
                .create();
        distributionChooseCardRecycler.addItemDecoration(mHeaderItemDecoration);
        // Starts empty; getMemCardList replaces the data with setNewInstance once the response
        // arrives.
        distributionChooseCardAdapter = new DistributionChooseCardAdapter(new ArrayList<>(),this);
        distributionChooseCardRecycler.setAdapter(distributionChooseCardAdapter);
        distributionChooseCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each tap on a card row flips its checked state. Only saveData reads it.
                CardTypeEntity.TdataBean tdataBean = distributionChooseCardAdapter.getData().get(position);
                // Header rows only label a group and cannot be checked.
                if(tdataBean.getItemType() == CardTypeEntity.TdataBean.TYPE_HEADER){
                    return;
                }
                //  false     未选中
                //  true      选中
                if(tdataBean.isChoosed()){
                    tdataBean.setChoosed(false);
                }else{
                    tdataBean.setChoosed(true);
                }
                // Redraws the whole list so the row's check state updates on screen.
                distributionChooseCardAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.activity_distribution_choose_card;
    }

    @OnClick({R.id.toolbar_general_back, R.id.distribution_choose_card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
               finish();
                break;
            case R.id.distribution_choose_card_save:
                // May be an empty list if nothing is checked; it is still posted.
                List<CardTypeEntity.TdataBean> tdataBeans = saveData();
                // Posted sticky so a subscriber that registers after this screen finishes still
                // receives the result.
                EventBusUtils.postSticky(new EventMessage<List<CardTypeEntity.TdataBean>>(EventCode.DISTRIBUTION_RULES_CHOOSE_CARD_RESULT,tdataBeans));
                finish();
                break;
        }
    }
    //------------------------------网络请求------------------------------------------------
    /**
     * 获取 会员卡
     */
    private void getMemCardList(){

        // Form fields for the shared endpoint; MCA selects the server action and pdata carries its
        // JSON arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "card_cardTypeList");
        JSONObject pdataObject = new JSONObject();
        try {
            // Page 1 with up to 999 rows, so one request is meant to return the whole list.
            pdataObject.put("num",999);
            pdataObject.put("page", 1);
            pdataObject.put("typelist", "1");
            params.put("pdata", pdataObject);
        } catch (JSONException e) {
        }
        // RxLife ties the subscription to this activity and delivers the result on the main
        // thread, where the adapter can be updated.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    final String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Only code "200" fills the list; any other code leaves it empty.
                    if (code.equals("200")) {
                        List<CardTypeEntity.TdataBean> tdataBeanList = new ArrayList<>();
                        cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                        List<CardTypeEntity.TdataBean> timsCard = new ArrayList<>();
                        List<CardTypeEntity.TdataBean> periodCard = new ArrayList<>();
                        List<CardTypeEntity.TdataBean> rechargeCard = new ArrayList<>();
                        //用于回显
                        if(dataId != null && dataId.length >0){
                            for (int i = 0; i < dataId.length; i++) {
                                for (int j = 0; j < cardTypeEntity.getTdata().size(); j++) {
                                    if(dataId[i].equals(cardTypeEntity.getTdata().get(j).getId())){
                                        cardTypeEntity.getTdata().get(j).setChoosed(true);
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                           if(cardTypeEntity.getTdata().get(i).getId().equals(cardId)){
                                // Skipping here drops the card before grouping, so it gets no row
                                // at all.
                                continue;
                           }
                            String card_type = cardTypeEntity.getTdata().get(i).getCard_type();
                            // Marking returned cards as data rows keeps them apart from the header
                            // rows that the click handler ignores.
                            cardTypeEntity.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                            // Card types other than "1", "2" or "3" fall through the switch and
                            // are not shown.
                            switch (card_type) {
                                case "1":
                                    timsCard.add(cardTypeEntity.getTdata().get(i));
                                    break;
                                case "2":
                                    periodCard.add(cardTypeEntity.getTdata().get(i));
                                    break;
                                case "3":
                                    rechargeCard.add(cardTypeEntity.getTdata().get(i));
                                    break;
                            }
                        }
                        // A group gets its header only if it has cards. For example, two type-1
                        // cards and one type-3 card give: times header, card, card, stored-value
                        // header, card.
                        if(timsCard.size() > 0){
                            tdataBeanList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"次数卡"));
                            tdataBeanList.addAll(timsCard);
                        }
                        if(periodCard.size() > 0){
                            tdataBeanList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"期限卡"));
                            tdataBeanList.addAll(periodCard);
                        }
                        if(rechargeCard.size() > 0){
                            tdataBeanList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER,"储值卡"));
                            tdataBeanList.addAll(rechargeCard);
                        }
                        // Replaces the adapter's data with the grouped rows, headers included.
                        distributionChooseCardAdapter.setNewInstance(tdataBeanList);
                    }
                });
    }
   //----------------------------------公共方法-------------------------------
    /**
     *              保存 选中的 数据
     */
    private List<CardTypeEntity.TdataBean> saveData() {
        // Walks every row in adapter order and keeps the checked ones. Header rows are skipped on
        // tap, so only card rows end up here.
        List<CardTypeEntity.TdataBean> chooseData = new ArrayList<>();
        List<CardTypeEntity.TdataBean> data = distributionChooseCardAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
          if(data.get(i).isChoosed()){
              chooseData.add(data.get(i));
          }
        }
        return chooseData;
    }

    @Subscribe(sticky = true , threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        if(event.getCode() == EventCode.DISTRIBUTION_RULES_CHOOSE_CARD){
            // Removing the sticky event stops a later opening of this screen from reusing old ids.
            EventBusUtils.removeStickyEvent(event);
            data = (String)event.getData();
            if(!StringUtil.isEmpty(data)){
                // For example, "3,7" becomes ["3","7"].
                dataId = data.split(",");
            }else{
                // An empty string gives an empty array, so nothing is pre-checked.
                dataId = new String[0];
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBusUtils.unregister(this);
    }
}
