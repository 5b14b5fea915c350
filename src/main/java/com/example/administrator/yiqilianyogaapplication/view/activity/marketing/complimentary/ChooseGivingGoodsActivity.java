/*
 * Lets the user pick which card types to give away, then returns the chosen ones to the calling
 * screen. initView reads the cards chosen earlier from the "selectCard" extra, starts the
 * card-type request and sets up the list. When the response arrives, it marks the earlier choices
 * with their stored counts, groups the cards by card_type under section headers and hands the list
 * to the adapter. Tapping an item's check view flips that item's chosen flag. Save collects the
 * flagged items and returns them under "chooseGivingCard" with RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseGivingGoodsAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseGivingGoodsActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_goods_save)
    TextView chooseGoodsSave;
    @BindView(R.id.choose_goods_recycler)
    RecyclerView chooseGoodsRecycler;

    /**
     * The most recent parsed server response. Each successful request replaces it.
     */
    private CardTypeEntity cardTypeEntity;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    private ChooseGivingGoodsAdapter chooseGivingGoodsAdapter;

    /**
     * 已选中的赠送卡
     */
    private List<MaiZengBean.TdataBean.ZsCardsBean> selectCardList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_giving_goods;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择赠送卡");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // This must be read before getMemCardList, because the response handler reads it to
        // restore earlier choices.
        selectCardList = getIntent().getParcelableArrayListExtra("selectCard");

        // The request starts before the adapter exists. RxLife.asOnMain delivers the result on the
        // main thread, so the handler cannot run until initView has returned and the adapter is
        // set.
        getMemCardList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chooseGoodsRecycler.setHasFixedSize(true);
        chooseGoodsRecycler.setNestedScrollingEnabled(false);
        chooseGoodsRecycler.setLayoutManager(layoutManager);
        // item type 1 marks the pinned section headers
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider_item)
                .enableDivider(true)
                .create();
        chooseGoodsRecycler.addItemDecoration(mHeaderItemDecoration);
        chooseGivingGoodsAdapter = new ChooseGivingGoodsAdapter(new ArrayList<>(), this);
        chooseGoodsRecycler.setAdapter(chooseGivingGoodsAdapter);
        // The chosen state is kept on each bean inside the adapter's data. saveData reads it from
        // there, so no separate selection list is kept while the screen is open.
        chooseGivingGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the check view inside a data row is handled. Clicks on other child
                    // views fall through the switch and do nothing.
                    case R.id.item_card_type_data_check:
                        CardTypeEntity.TdataBean tdataBean = chooseGivingGoodsAdapter.getData().get(position);
                        if (tdataBean.isChoosed()) {
                            tdataBean.setChoosed(false);
                        } else {
                            tdataBean.setChoosed(true);
                        }
                        // The whole list is redrawn, not just the one row at this position.
                        chooseGivingGoodsAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.toolbar_general_back, R.id.choose_goods_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.choose_goods_save:
                // The result holds the same bean objects the adapter shows, in list order. Each
                // one carries its current count.
                ArrayList<CardTypeEntity.TdataBean> tdataBeans =  saveData();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("chooseGivingCard",tdataBeans);

                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * 获取会员卡
     */
    private void getMemCardList() {
        // The request asks for card type list "1" and puts num 999 and page 1 in pdata. All card
        // types come back in one page if there are at most 999; nothing requests a second page.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardTypeList");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", 999);
            jsonObject.put("page", 1);
            jsonObject.put("typelist", "1");
            map.put("pdata", jsonObject);
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "msg");
                    // Only codes "200" and "199" change the list. Any other code leaves the
                    // adapter's current data as it is.
                    switch (code) {
                        case "200":
                            List<CardTypeEntity.TdataBean> tdataBeans = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> timesCardList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> depositCardList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> specialCardList = new ArrayList<>();
                            cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            /**
                             * 判断已经选择过的赠送卡
                             */
                            if (selectCardList != null && selectCardList.size() > 0) {
                                for (int i = 0; i < selectCardList.size(); i++) {
                                    for (int j = 0; j < cardTypeEntity.getTdata().size(); j++) {
                                        if (selectCardList.get(i).getCardid().equals(cardTypeEntity.getTdata().get(j).getId())) {
                                            cardTypeEntity.getTdata().get(j).setChoosed(true);
                                            cardTypeEntity.getTdata().get(j).setCount(Integer.parseInt(selectCardList.get(i).getCount()));
                                        }
                                    }
                                }
                            }
                            // Every server item is set to the data row type. Items that were not
                            // chosen before reset to count 1. A card_type other than "1", "2" or
                            // "3" matches no case, so that item is left out of the list.
                            for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                                String cartType = cardTypeEntity.getTdata().get(i).getCard_type();
                                cardTypeEntity.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                                if(!cardTypeEntity.getTdata().get(i).isChoosed()){
                                    cardTypeEntity.getTdata().get(i).setCount(1);
                                }
                                switch (cartType) {
                                    case "1":
                                        timesCardList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "2":
                                        specialCardList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "3":
                                        depositCardList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                }
                            }
                            // The groups are added in the order type 1, type 3, type 2, not in the
                            // order of the switch above. A group gets its header only when it is
                            // not empty. For example, two type-1 cards and one type-3 card give
                            // header, card, card, header, card.
                            if (timesCardList.size() > 0) {
                                tdataBeans.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "次数卡"));
                                tdataBeans.addAll(timesCardList);
                            }
                            if (depositCardList.size() > 0) {
                                tdataBeans.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "储值卡"));
                                tdataBeans.addAll(depositCardList);
                            }

                            if (specialCardList.size() > 0) {
                                tdataBeans.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "期限卡"));
                                tdataBeans.addAll(specialCardList);
                            }

                            // setNewInstance replaces the adapter's whole list. The pinned-header
                            // decoration then works from the new header positions.
                            chooseGivingGoodsAdapter.setNewInstance(tdataBeans);
                            break;
                        case "199":
                            // Code "199" empties the list, and no header rows are shown.
                            chooseGivingGoodsAdapter.setNewInstance(new ArrayList<>());
                            break;
                    }
                }, throwable -> Log.e("li", "getMemCardList: " + throwable.getMessage()));
    }

    /**
     * Keeps only the rows whose chosen flag is set, in display order. If nothing is chosen, the
     * result is an empty list, not null.
     */
    private ArrayList<CardTypeEntity.TdataBean> saveData() {
        ArrayList<CardTypeEntity.TdataBean> temp = new ArrayList<>();
        List<CardTypeEntity.TdataBean> data = chooseGivingGoodsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChoosed()) {
                temp.add(data.get(i));
            }
        }
        // This loop only logs the chosen flag and count of each kept item. It has no effect on the
        // result.
        for (int i = 0; i < temp.size(); i++) {
            Log.e("li", "saveData: " + temp.get(i).isChoosed());
            Log.e("li", "saveData: " + temp.get(i).getCount());
        }
        // Copying into a new ArrayList gives putParcelableArrayListExtra the ArrayList type it
        // needs. The items are the same objects that were in temp.
        ArrayList<CardTypeEntity.TdataBean> list = new ArrayList<>();
        list.addAll(temp);
        return list;
    }
}
