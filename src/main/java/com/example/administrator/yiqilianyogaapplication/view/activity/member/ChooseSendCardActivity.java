/*
 * Lets the user pick one card type and returns it to the caller. A caller starts it through
 * startChooseSendCardIntent with a card class and an optional current card id. On each onResume it
 * posts a card_cardTypeList request for that class, groups the returned cards under up to three
 * section headers, and marks the card whose id matches the current id. Tapping a data row puts
 * that bean into the result with RESULT_OK and finishes. The footer row opens
 * AddVenuesCardActivity, and the next onResume fetches the list again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseSendCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.AddVenuesCardActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseSendCardActivity extends BaseActivity {
    @BindView(R.id.choose_card_recycler)
    RecyclerView chooseCardRecycler;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Card class as a string; the footer logic handles only "1" and "2", and the value is sent to
     * the server as cardclass.
     */
    String sendCardType;
    /**
     * Id of the card the caller already chose; when it is null or empty, no row is marked.
     */
    private String chooseCardId;
    private ChooseSendCardAdapter chooseSendCardAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume rather than once refreshes the list after the user returns from
        // AddVenuesCardActivity, at the cost of one request each time the screen becomes visible.
        getCardList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择卡");
        // Both extras are read as strings; startChooseSendCardIntent turns the int type into a
        // string, so 2 arrives as "2".
        sendCardType = getIntent().getStringExtra("sendCardType");
        chooseCardId = getIntent().getStringExtra("chooseCardId");
        chooseCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast venuesCardDivider = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        chooseCardRecycler.addItemDecoration(venuesCardDivider);
        // Starts with an empty list; rows are filled in later by getCardList.
        chooseSendCardAdapter = new ChooseSendCardAdapter(new ArrayList<>());
        chooseCardRecycler.setAdapter(chooseSendCardAdapter);
        chooseSendCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i indexes getData(), which holds header rows and data rows together, so
                // headers have to be filtered out here.
                CardTypeEntity.TdataBean chooseSendCardBean = chooseSendCardAdapter.getData().get(i);
                // Section headers can't be selected, so taps on them do nothing.
                if (chooseSendCardBean.getItemType() == CardTypeEntity.TdataBean.TYPE_HEADER) {
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the chosen bean from the "chooseSendCardBean" extra of the
                // result intent.
                intent.putExtra("chooseSendCardBean", chooseSendCardBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_send_card;
    }

    private void getCardList() {
        // Form fields are the session token from MainApplication, the MCA action name, and pdata,
        // a JSON string carrying the card class, for example {"cardclass":"2"}.
        Map<String, String> uploadParams = new HashMap<>();
        uploadParams.put("Android", "Y");
        uploadParams.put("_token", MainApplication.getTOKEN(_context));
        uploadParams.put("MCA", "card_cardTypeList");
        JSONObject pDataObj = new JSONObject();
        try {
            pDataObj.put("cardclass", sendCardType);
            uploadParams.put("pdata", pDataObj.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the request to this
        // activity's lifecycle, so the callback can touch views directly.
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(uploadParams)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(resultStr -> {
                    // The response code picks the branch. 200 rebuilds the rows and the footer.
                    // 199 only installs the footer and leaves existing rows as they were. Any
                    // other code, and any error, changes nothing.
                    String code = GsonUtil.getJsonFromKey(resultStr, "code");
                    String msg = GsonUtil.getJsonFromKey(resultStr, "msg");
                    switch (code) {
                        case "200":
                            CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(resultStr, CardTypeEntity.class);
                            List<CardTypeEntity.TdataBean> cardTimesList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> cardPeriodicityList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> cardStoredCardList = new ArrayList<>();
                            List<CardTypeEntity.TdataBean> finalList = new ArrayList<>();
                            // Each server row is flagged as a data row and sorted into a bucket by
                            // card_type; types other than "1", "2" and "3" match no case and are
                            // left out of the list.
                            for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                                String cardType = cardTypeEntity.getTdata().get(i).getCard_type();
                                cardTypeEntity.getTdata().get(i).setItemType(CardTypeEntity.TdataBean.TYPE_DATA);
                                // Only the row whose id equals chooseCardId is flagged as chosen,
                                // so the adapter can show the caller's current selection.
                                if (!StringUtil.isEmpty(chooseCardId)) {
                                    if (chooseCardId.equals(cardTypeEntity.getTdata().get(i).getId())) {
                                        cardTypeEntity.getTdata().get(i).setChoosed(true);
                                    }
                                }
                                switch (cardType) {
                                    case "1":
                                        cardTimesList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "2":
                                        cardPeriodicityList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                    case "3":
                                        cardStoredCardList.add(cardTypeEntity.getTdata().get(i));
                                        break;
                                }
                            }
                            // Sections always come in this fixed order, and each gets a header
                            // only when it is non-empty. For example, two type "1" cards and one
                            // type "3" card give: header, card, card, header, card.
                            if (cardTimesList.size() > 0) {
                                finalList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "次数卡"));
                                finalList.addAll(cardTimesList);
                            }
                            if (cardPeriodicityList.size() > 0) {
                                finalList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "期限卡"));
                                finalList.addAll(cardPeriodicityList);
                            }
                            if (cardStoredCardList.size() > 0) {
                                finalList.add(new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_HEADER, "储值卡"));
                                finalList.addAll(cardStoredCardList);
                            }
                            // setNewInstance replaces the whole data list, so rows from an earlier
                            // resume don't pile up.
                            chooseSendCardAdapter.setNewInstance(finalList);
                            View bottomFootView = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView bottomFootTxt = bottomFootView.findViewById(R.id.bottom_foot_title);
                            // The footer text depends on sendCardType; for any value other than
                            // "1" or "2", the layout's default text stays.
                            if ("2".equals(sendCardType)) {
                                bottomFootTxt.setText("新增会员卡");
                            } else if ("1".equals(sendCardType)) {
                                bottomFootTxt.setText("新增体验卡");
                            }
                            bottomFootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ChooseSendCardActivity.this, AddVenuesCardActivity.class);
                                    // The mapping is reversed: card class "2" opens
                                    // AddVenuesCardActivity with isCardType 1, and class "1" opens
                                    // it with isCardType 2.
                                    if ("2".equals(sendCardType)) {
                                        intent.putExtra("isCardType", 1);
                                    } else if ("1".equals(sendCardType)) {
                                        intent.putExtra("isCardType", 2);
                                    }
                                    intent.putExtra("isEditorCard", false);
                                    startActivity(intent);
                                }
                            });
                            chooseSendCardAdapter.setFooterView(bottomFootView);
                            break;
                        case "199":
                            // Same footer text and same click target as the 200 branch; only the
                            // rows are left untouched.
                            View bottomFootView1 = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView bottomFootTxt1 = bottomFootView1.findViewById(R.id.bottom_foot_title);
                            if ("2".equals(sendCardType)) {
                                bottomFootTxt1.setText("新增会员卡");
                            } else if ("1".equals(sendCardType)) {
                                bottomFootTxt1.setText("新增体验卡");
                            }
                            bottomFootView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ChooseSendCardActivity.this, AddVenuesCardActivity.class);
                                    if ("2".equals(sendCardType)) {
                                        intent.putExtra("isCardType", 1);
                                    } else if ("1".equals(sendCardType)) {
                                        intent.putExtra("isCardType", 2);
                                    }
                                    intent.putExtra("isEditorCard", false);
                                    startActivity(intent);
                                }
                            });
                            chooseSendCardAdapter.setFooterView(bottomFootView1);
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Bound to the toolbar back button; finishing without setResult gives the caller
     * RESULT_CANCELED and no data.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Launches for a result, so the chosen bean comes back to the caller's onActivityResult with
     * this requestCode; the int type is stored as a string because initView reads it with
     * getStringExtra.
     */
    public static void startChooseSendCardIntent(Activity activity, int sendCardType, String chooseCardId, int requestCode) {
        Intent chooseSendCardIntent = new Intent(activity, ChooseSendCardActivity.class);
        chooseSendCardIntent.putExtra("sendCardType", "" + sendCardType);
        chooseSendCardIntent.putExtra("chooseCardId", chooseCardId);
        activity.startActivityForResult(chooseSendCardIntent, requestCode);
    }
}
