/*
 * Shows the venue's card types as a grouped, selectable list and returns the ticked ones to the
 * caller. Each onResume fetches every card type from the server. It merges in ticks and fees from
 * the "List" extra (first load only) and from the rows already on screen. It then rebuilds the
 * adapter data as count, period and stored-value groups, each under a header row. Row clicks and
 * the select-all checkbox flip each bean's chosen flag, and fee edits are written straight into
 * the beans. Confirm checks the chosen beans' fees, may ask once about zero values, and finishes
 * with them as a parcelable list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.SelectCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.Card_CourseBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.AddVenuesCardActivity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Registers itself with the adapter as the edit-text listener, so fee edits typed inside rows
 * arrive in onEditTextAfterTextChanged with the row's adapter position.
 */
public class SelectCardActivity extends BaseActivity implements SelectCardAdapter.OnItemEditTextChangedListener {


    @BindView(R.id.card_select_check)
    CheckBox cardSelectCheck;
    @BindView(R.id.card_select_confirm)
    TextView cardSelectConfirm;
    @BindView(R.id.card_select_course_bottom_layout)
    RelativeLayout cardSelectCourseBottomLayout;
    @BindView(R.id.select_card_progress)
    ProgressBar selectCardProgress;
    @BindView(R.id.select_card_recycler)
    RecyclerView selectCardRecycler;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    private CardTypeEntity cardTypeEntity;
    private SelectCardAdapter selectCardAdapter;
    /**
     * Cards already linked, read from the "List" extra. They pre-tick matching card types and
     * preset their fee from getPiont, and are set to null after the first successful load.
     */
    private List<Card_CourseBean> card_courseBeans;
    @BindView(R.id.select_card_scroll)
    NestedScrollView selectCardScroll;
    /**
     * Scratch counters rebuilt on every row click: ticked data rows, and header rows (rows with an
     * empty id).
     */
    private int chooseCount=0;
    private int isHeaderItem=0;
    /**
     * While true, saveData stops at a chosen card whose fee is "0" and asks for confirmation. The
     * dialog's confirm button clears it, and any fee edit sets it back to true.
     */
    private boolean isPriceEmpty=true;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_card;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员卡列表");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // The extra may be absent, leaving this null; the load checks for null before using it.
        card_courseBeans = (List<Card_CourseBean>) getIntent().getSerializableExtra("List");
        
        // The adapter starts with no rows, so on the first load the merge over the on-screen rows
        // has nothing to copy.
        selectCardAdapter = new SelectCardAdapter(new ArrayList<>(),this);
        selectCardAdapter.setEditTextChangedListener(this);


        //顶部悬停
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider_item)
                .enableDivider(true)
                .create();
        selectCardRecycler.setNestedScrollingEnabled(false);// 禁止滑动
        selectCardRecycler.setHasFixedSize(false);
        // Header rows stay pinned at the top while scrolling, with the divider drawable drawn
        // between items.
        selectCardRecycler.addItemDecoration(mHeaderItemDecoration);
         linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        selectCardRecycler.setLayoutManager(linearLayoutManager);
        selectCardRecycler.setAdapter(selectCardAdapter);

        selectCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both counters are fields reused across clicks, so they must be zeroed before the
                // recount below.
                chooseCount = 0;
                isHeaderItem = 0;
                CardTypeEntity.TdataBean tdataBean = selectCardAdapter.getData().get(position);
                if (tdataBean.isChoosed()) {
                    tdataBean.setChoosed(false);
                } else {
                    tdataBean.setChoosed(true);
                }
                // Rows with an empty id are headers and count toward isHeaderItem. Every other row
                // counts toward chooseCount only when ticked.
                for (int i = 0; i < selectCardAdapter.getData().size(); i++) {
                    if (!StringUtil.isEmpty(selectCardAdapter.getData().get(i).getId())) {
                        if (selectCardAdapter.getData().get(i).isChoosed()) {
                            chooseCount++;

                        }
                    } else {
                        isHeaderItem++;
                    }
                }
                // Ticks the select-all box only when every data row is chosen. Example: 2 headers
                // and 3 cards, all ticked, gives 3 == 5 - 2, so it is checked; untick one and 2 !=
                // 3 clears it.
                if (chooseCount == (selectCardAdapter.getData().size() - isHeaderItem)) {
                    cardSelectCheck.setChecked(true);
                } else {
                    cardSelectCheck.setChecked(false);
                }
                // Only the clicked row is rebound; the checkbox was already updated directly.
                selectCardAdapter.notifyItemChanged(position);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including the return from AddVenuesCardActivity,
        // so newly added card types appear. The list stays hidden behind the progress bar until a
        // handled response arrives.
        selectCardProgress.setVisibility(View.VISIBLE);
        selectCardScroll.setVisibility(View.GONE);
        getMemCardList();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.card_select_check, R.id.card_select_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.card_select_check:
                // By the time this runs, the click has already toggled the checkbox. Its new state
                // is copied to every row's flag, header rows included.
                if (cardSelectCheck.isChecked()) {
                    for (int i = 0; i < selectCardAdapter.getData().size(); i++) {
                        if (!selectCardAdapter.getData().get(i).isChoosed()) {
                            selectCardAdapter.getData().get(i).setChoosed(true);
                        }
                    }
                } else {
                    for (int i = 0; i < selectCardAdapter.getData().size(); i++) {
                        if (selectCardAdapter.getData().get(i).isChoosed()) {
                            selectCardAdapter.getData().get(i).setChoosed(false);
                        }
                    }
                }
                selectCardAdapter.notifyDataSetChanged();
                break;
            case R.id.card_select_confirm:
                saveData();
                break;
        }
    }


    /**
     * Posts one form request asking for page 1 with up to 999 entries, and handles the reply on
     * the main thread, tied to this activity through RxLife. Codes other than "199" and "200"
     * change nothing, leaving the progress bar showing. Request failures are only logged.
     */
    private void getMemCardList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this._context));
        map.put("MCA", "card_cardTypeList");
        JSONObject json = new JSONObject();
        // A JSONException here is swallowed. The request is still sent, but without pdata if the
        // put failed.
        try {
            json.put("num", 999);
            json.put("page", 1);
            json.put("typelist", "1");
            map.put("pdata", json);
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                     switch (code) {
                        // Code "199" shows an empty list that still has the footer, so new card
                        // types can be added from it.
                        case "199":
                            selectCardAdapter.setNewInstance(new ArrayList<>());
                            selectCardProgress.setVisibility(View.GONE);
                            selectCardScroll.setVisibility(View.VISIBLE);
                            setFoot();
                            break;
                        case "200":
                            selectCardProgress.setVisibility(View.GONE);
                            selectCardScroll.setVisibility(View.VISIBLE);
                            List<CardTypeEntity.TdataBean> listCard = new ArrayList<>();
                            cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                            //拆分列表
                            List<CardTypeEntity.TdataBean> listCount = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> listPeriod = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> listValue = new ArrayList<>();
                            //如果列表不为空
                            if (card_courseBeans != null) {
                                //按卡类型id匹配回传的Card_CourseBean 再赋值给列表
                                if (card_courseBeans.size() > 0) {
                                    // Matches each passed-in card to the card type with the same
                                    // id, ticking it and copying its getPiont value in as the fee.
                                    for (int i = 0; i < card_courseBeans.size(); i++) {
                                            for (int j = 0; j < cardTypeEntity.getTdata().size(); j++) {
                                                if (card_courseBeans.get(i).getCardtype_id().equals(cardTypeEntity.getTdata().get(j).getId())) {
                                                    cardTypeEntity.getTdata().get(j).setChoosed(true);
                                                    cardTypeEntity.getTdata().get(j).setFee(card_courseBeans.get(i).getPiont());
                                                }
                                            }
                                    }
                                }
                            }
                            // The passed-in cards are applied on the first load only; later reloads keep the user's ticks.
                            card_courseBeans = null;
                            //再遍历刷新过的原先列表
                            if (selectCardAdapter.getData().size() > 0) {
                                // Reapplies the ticks and fees of rows already on screen onto the
                                // fresh server data. This runs after the passed-in merge, so an
                                // on-screen fee wins. The null-id check skips header rows.
                                for (int i = 0; i < selectCardAdapter.getData().size(); i++) {
                                    Log.e("li", "onSuccess: "+selectCardAdapter.getData().get(i).getId());
                                    for (int j = 0; j < cardTypeEntity.getTdata().size(); j++) {
                                        if ( selectCardAdapter.getData().get(i).getId()!=null&&selectCardAdapter.getData().get(i).getId().equals(cardTypeEntity.getTdata().get(j).getId())) {
                                            if(selectCardAdapter.getData().get(i).isChoosed()) {
                                            cardTypeEntity.getTdata().get(j).setChoosed(true);
                                            cardTypeEntity.getTdata().get(j).setFee(selectCardAdapter.getData().get(i).getFee());
                                            }
                                        }
                                    }
                                }
                            }
                            //将所有列表类型标注出来
                            for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                                // Every server row is marked as a data row, while header rows are
                                // created separately below.
                                String card_type = cardTypeEntity.getTdata().get(i).getCard_type();
                                cardTypeEntity.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                                // Unticked count cards get a default fee of "1", and unticked
                                // stored-value cards get an empty fee. Period cards and ticked
                                // cards keep the fee they already have.
                                if(!cardTypeEntity.getTdata().get(i).isChoosed()){
                                    if ("1".equals(card_type)) {
                                        cardTypeEntity.getTdata().get(i).setFee("1");
                                    } else if ("3".equals(card_type)) {
                                        cardTypeEntity.getTdata().get(i).setFee("");
                                    }
                                }
                                // Rows whose card_type is not "1", "2" or "3" are left out of the
                                // rebuilt list.
                                switch (card_type) {
                                    case "1"://次卡
                                        listCount.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "2"://期限卡
                                        listPeriod.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "3"://储值卡
                                        listValue.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                }
                            }
                            //按卡类型分类汇总
                            if (listCount.size() > 0) {
                                listCard.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "次数卡"));
                                listCard.addAll(listCount);
                            }
                            if (listPeriod.size() > 0) {
                                listCard.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "期限卡"));
                                listCard.addAll(listPeriod);
                            }
                            if (listValue.size() > 0) {
                                listCard.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "储值卡"));
                                listCard.addAll(listValue);
                            }
                            // Replaces all adapter rows. The footer is then set again for the new
                            // data.
                            selectCardAdapter.setNewInstance(listCard);
                            setFoot();
                            break;
                    }
                }, throwable -> Log.e("li", "getMemCardList: ", throwable));
    }


    /**
     * The fee is stored as the raw text, with no parsing, in the bean at that adapter position.
     * Any edit also re-arms the zero-value prompt.
     */
    @Override
    public void onEditTextAfterTextChanged(Editable editable, int position) {
        isPriceEmpty=true;
        selectCardAdapter.getData().get(position).setFee(editable.toString());
    }


    /**
     * Collects the chosen data rows, skipping header rows, which have a null id. Period cards
     * (type "2") skip the fee checks. An empty fee shows a type-specific toast and returns without
     * saving. A fee of "0" opens the dialog while isPriceEmpty is true. Example: one chosen count
     * card with fee "0" opens the dialog on the first call. Confirming clears the flag and calls
     * this again, and the card is then accepted.
     */
    private void saveData() {
        ArrayList<CardTypeEntity.TdataBean> listBean = new ArrayList<>();
        for (int i = 0; i < selectCardAdapter.getData().size(); i++) {
            if (selectCardAdapter.getData().get(i).getId() != null && selectCardAdapter.getData().get(i).isChoosed()) {
                if(!"2".equals(selectCardAdapter.getData().get(i).getCard_type())){
                    if(StringUtil.isEmpty(selectCardAdapter.getData().get(i).getFee())){
                        if("1".equals(selectCardAdapter.getData().get(i).getCard_type())){
                            ToastUtil.showLong(_context,"请输入正确的扣减次数");
                        }else if("3".equals(selectCardAdapter.getData().get(i).getCard_type())){
                            ToastUtil.showLong(_context,"请输入储值卡收费金额");
                        }
                        return;
                     }else if("0".equals(selectCardAdapter.getData().get(i).getFee())){
                        if(isPriceEmpty){
                            showDialog();
                            return;
                        }
                    }
                }

                listBean.add(selectCardAdapter.getData().get(i));
            }
        }
        // Nothing chosen: a toast is shown and the screen stays open.
        if (listBean.size() <= 0) {
            ToastUtil.showLong(_context, "支持卡不能为0");
            return;
        }
        // The caller receives the chosen beans under "ListBean" with RESULT_OK.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ListBean", listBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Builds the prompt shown when a chosen card is set to deduct zero times or zero amount.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您设置的上课扣减有0次或0元确定保存信息吗?");

        // Confirming clears isPriceEmpty before re-running saveData, so the zero check lets the
        // same fees through this time.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isPriceEmpty = false;
                   saveData();
            }
        });

        // The cancel button only dismisses the dialog, leaving isPriceEmpty true, so the next save
        // asks again.
        builder.setNeutralButton("取消", null);
        builder.show();

    }
    /**
     * Inflates a fresh footer on each call and sets it on the adapter. Its two links open
     * AddVenuesCardActivity in create mode, with isCardType 1 or 2. On return, onResume reloads
     * the list so the new card type shows up.
     */
    public void  setFoot(){
        View foot = LayoutInflater.from(this).inflate(R.layout.add_card_foot_layout, null);

        TextView textView = foot.findViewById(R.id.add_foot_member);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(_context, AddVenuesCardActivity.class);
                intent.putExtra("isCardType",1);
                intent.putExtra("isEditorCard",false);
                startActivity(intent);
            }
        });
        TextView textViewExperience = foot.findViewById(R.id.add_foot_experience);
        textViewExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(_context, AddVenuesCardActivity.class);
                intent.putExtra("isCardType",2);
                intent.putExtra("isEditorCard",false);
                startActivity(intent);
            }
        });
        selectCardAdapter.setFooterView(foot);
    }
}
