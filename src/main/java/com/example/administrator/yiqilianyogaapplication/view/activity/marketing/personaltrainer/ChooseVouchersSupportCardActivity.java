/*
 * Lets the user pick which card types a voucher supports and sends the chosen ids back to the
 * screen that opened it. A caller launches it through startChooseVouchersSupportCardIntent with a
 * selection cap, any existing comma-separated ids and an edit flag, which initView reads back.
 * getMemCardList fetches the card types, pre-marks the existing ids in edit mode and groups the
 * results into headed sections for the adapter. Item taps toggle the choice flag stored on each
 * bean, within the cap. Save joins the chosen ids with commas and returns them as the
 * "supportCardId" extra with RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.app.Activity;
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
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseVouchersSupportCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseVouchersSupportCardActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.vouchers_support_recycler)
    RecyclerView vouchersSupportRecycler;
    @BindView(R.id.vouchers_support_save)
    TextView vouchersSupportSave;
    /**
     * Selection cap as passed by the caller; when StringUtil.isEmpty reports it empty, any number
     * of cards may be chosen.
     */
    private String max_num;
    private boolean isEditor;
    /**
     * Comma-separated ids to pre-select, read from the intent only when isEditor is true.
     */
    private String supportCardId;
    /**
     * Last parsed card-type response; its beans are the same objects the adapter shows, so choice
     * flags set here appear in the list.
     */
    private CardTypeEntity cardTypeEntity;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    private ChooseVouchersSupportCardAdapter chooseVouchersSupportCardAdapter;

    public ChooseVouchersSupportCardActivity() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_vouchers_support_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("代金券支持卡");
        max_num = getIntent().getStringExtra("max_num");
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        if (isEditor){
            supportCardId = getIntent().getStringExtra("supportCardId");
        }
        // The adapter created below is used only inside the response callback, which
        // RxLife.asOnMain delivers on the main thread.
        getMemCardList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        vouchersSupportRecycler.setHasFixedSize(true);
        vouchersSupportRecycler.setNestedScrollingEnabled(false);//关闭滑动
        vouchersSupportRecycler.setLayoutManager(layoutManager);
        // Draws the divider_item drawable between rows and keeps header rows pinned while the list
        // scrolls.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(RecyclerView.VERTICAL)
                .setDividerId(R.drawable.divider_item)
                .enableDivider(true)
                .create();
        vouchersSupportRecycler.addItemDecoration(mHeaderItemDecoration);

        chooseVouchersSupportCardAdapter = new ChooseVouchersSupportCardAdapter(new ArrayList<>());
        vouchersSupportRecycler.setAdapter(chooseVouchersSupportCardAdapter);

        chooseVouchersSupportCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every list item is a TdataBean, section headers included.
                CardTypeEntity.TdataBean tdataBean = chooseVouchersSupportCardAdapter.getData().get(position);
                if (tdataBean.getItemType() == CardTypeEntity.TdataBean.TYPE_HEADER){
                    return;
                }
                // Deselecting is never capped; only a new selection is checked against max_num.
                if (tdataBean.isChoosed()){
                    tdataBean.setChoosed(false);
                }else {
                    // Counts chosen rows across the whole list. For example, with max_num "3" and
                    // three cards already chosen, tapping a fourth shows the limit toast and
                    // leaves it unchosen.
                    if (!StringUtil.isEmpty(max_num)){
                        int count = 0;
                        for (int i = 0;i<chooseVouchersSupportCardAdapter.getData().size();i++){
                            CardTypeEntity.TdataBean tdataBeanItem = chooseVouchersSupportCardAdapter.getData().get(i);
                            if (tdataBeanItem.isChoosed()){
                                count = count+1;
                            }
                        }
                        if (count>=Integer.parseInt(max_num)){
                            toast("最多选择"+max_num+"张卡");
                            return;
                        }
                    }
                    tdataBean.setChoosed(true);
                }
                // The choice state lives on the beans, so the whole list is redrawn to refresh the
                // checkmarks.
                chooseVouchersSupportCardAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getMemCardList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardTypeList");
        JSONObject json = new JSONObject();
        try {
            // Asks for a single page sized to hold up to 999 card types, so the full list arrives
            // in one response.
            json.put("num", 999);//总条数
            json.put("page", 1);//页数
            json.put("typelist", "1");
            map.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            // Only code "200" is handled; any other code leaves the list as it is.
            switch (code) {
                case "200":
                    List<CardTypeEntity.TdataBean> mTdataBeanList = new ArrayList<>();
                    cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                    List<CardTypeEntity.TdataBean> periodCardList = new ArrayList<>();
                    List<CardTypeEntity.TdataBean> depositCardList = new ArrayList<>();
                    List<CardTypeEntity.TdataBean> timeCardList = new ArrayList<>();
                    // Each id from the comma-separated string is compared with every card's id.
                    // For example, "5,9" marks the cards whose ids are 5 and 9; ids with no
                    // matching card are ignored.
                    if (isEditor){
                        String[] strings = supportCardId.split(",");
                        if (strings.length>0){
                            for (int i = 0;i<strings.length;i++){
                                for (int n = 0;n<cardTypeEntity.getTdata().size();n++){
                                    if (strings[i].equals(cardTypeEntity.getTdata().get(n).getId())){
                                        cardTypeEntity.getTdata().get(n).setChoosed(true);
                                    }
                                }
                            }
                        }
                    }
                    for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                        String type = cardTypeEntity.getTdata().get(i).getCard_type();
                        cardTypeEntity.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                        // Cards that are not chosen get a count of 1, while chosen cards keep the
                        // count from the response.
                        if (!cardTypeEntity.getTdata().get(i).isChoosed()){
                            cardTypeEntity.getTdata().get(i).setCount(1);
                        }
                        // card_type "1", "2" and "3" go to their own lists; a card with any other
                        // type matches no case and is left out of the displayed list.
                        switch (type) {
                            case "1":
                                timeCardList.add(cardTypeEntity.getTdata().get(i));
                                break;
                            case "2":
                                periodCardList.add(cardTypeEntity.getTdata().get(i));
                                break;
                            case "3":
                                depositCardList.add(cardTypeEntity.getTdata().get(i));
                                break;
                        }
                    }
                    // Sections are built in the order type 1, type 3, type 2, and a section with
                    // no cards gets no header row.
                    if (timeCardList.size() > 0) {
                        mTdataBeanList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "次数卡"));
                        mTdataBeanList.addAll(timeCardList);
                    }
                    if (depositCardList.size() > 0) {
                        mTdataBeanList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "储值卡"));
                        mTdataBeanList.addAll(depositCardList);
                    }
                    if (periodCardList.size() > 0) {
                        mTdataBeanList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "期限卡"));
                        mTdataBeanList.addAll(periodCardList);
                    }
                    // Replaces the adapter's data with the sectioned list, headers included.
                    chooseVouchersSupportCardAdapter.setNewInstance(mTdataBeanList);
                    break;
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Back closes the screen without setting a result. Save returns the chosen ids, an empty
     * string if none are chosen.
     */
    @OnClick({R.id.toolbar_general_back, R.id.vouchers_support_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.vouchers_support_save:
                String id = getSupportCardId();
                Intent intent = new Intent();
                intent.putExtra("supportCardId",id);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Uses the same extra keys that initView reads. The result arrives in the caller's
     * onActivityResult under the given request code.
     */
    public static void startChooseVouchersSupportCardIntent(Activity context,String max_num,String supportCardId,boolean isEditor,int code) {
        Intent intent = new Intent(context, ChooseVouchersSupportCardActivity.class);
        intent.putExtra("max_num",max_num);
        intent.putExtra("supportCardId",supportCardId);
        intent.putExtra("isEditor",isEditor);
        context.startActivityForResult(intent, code);
    }

    /**
     * Walks every row in adapter order and joins the ids of the chosen ones. For example, chosen
     * ids 5 and 9 give "5,9", and an empty list or no choices gives "".
     */
    private String getSupportCardId(){
        String supportCardId = "";
        if (chooseVouchersSupportCardAdapter.getData().size()>0){
            StringBuilder buffer = new StringBuilder();
            for (int i = 0;i< chooseVouchersSupportCardAdapter.getData().size();i++){
                CardTypeEntity.TdataBean tdataBean = chooseVouchersSupportCardAdapter.getData().get(i);
                if (tdataBean.isChoosed()){
                    buffer.append(tdataBean.getId());
                    buffer.append(",");
                }
            }
            supportCardId = buffer.toString();
            // drop the trailing comma, if any card was chosen
            if (supportCardId.length() > 0) {
                supportCardId = supportCardId.substring(0,supportCardId.length()-1);
            }
        }
        return supportCardId;
    }
}
