/*
 * Lets the user pick which payment methods apply to a video column and returns the choice to the
 * caller: WeChat, plus three groups of membership cards (number-of-times, time-limit and
 * stored-value). The caller's earlier selection arrives as intent extras. initView restores it and
 * builds three card lists, and getMemCardList fetches all card types, marks the previously chosen
 * ones and fills each list. Per-item clicks and "select all" checkboxes keep each group's item
 * flags and its checkbox in step, and two text fields push one fee into every item of their group.
 * On save, the chosen method codes and a JSON array of chosen cards go into the result intent and
 * the activity finishes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ColumnPayTypeAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnPayCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Card state lives in the adapters' data: each CardTypeEntity.TdataBean carries its own chosen
 * flag and fee, so the adapters' lists are what the save path reads.
 */
public class ColumnPayTypeActivity extends BaseActivity {

    @BindView(R.id.pay_type_wx)
    AppCompatCheckBox payTypeWx;
    @BindView(R.id.pay_type_wx_pic)
    RoundedImageView payTypeWxPic;
    @BindView(R.id.pay_type_wx_layout)
    ConstraintLayout payTypeWxLayout;
    @BindView(R.id.pay_type_save)
    Button payTypeSave;
    @BindView(R.id.pay_type_number_card_recycler)
    RecyclerView payTypeNumberCardRecycler;
    @BindView(R.id.pay_type_time_limit_card_recycler)
    RecyclerView payTypeTimeLimitCardRecycler;
    @BindView(R.id.pay_type_stored_card_recycler)
    RecyclerView payTypeStoredCardRecycler;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Cards the caller had already chosen, parsed from the "videos" extra. It stays null when that
     * extra is empty, and is only read when the card list reply arrives, to pre-select matching
     * cards.
     */
    private List<ColumnPayCardBean.TdataBean> tdataBeanList;
    private LinearLayoutManager numberLinearLayoutManager;
    private LinearLayoutManager timeLimitLinearLayoutManager;
    private LinearLayoutManager storedLinearLayoutManager;

    @BindView(R.id.pay_type_number_card_ck)
    AppCompatCheckBox payTypeNumberCardCk;
    @BindView(R.id.pay_type_number_card_unified)
    AutoRightEditText payTypeNumberCardUnified;
    @BindView(R.id.pay_type_number_card_layout)
    LinearLayout payTypeNumberCardLayout;
    @BindView(R.id.pay_type_time_limit_card_ck)
    AppCompatCheckBox payTypeTimeLimitCardCk;
    @BindView(R.id.pay_type_time_limit_card_unified)
    AutoRightEditText payTypeTimeLimitCardUnified;
    @BindView(R.id.pay_type_time_limit_card_layout)
    LinearLayout payTypeTimeLimitCardLayout;

    @BindView(R.id.pay_type_stored_card_ck)
    AppCompatCheckBox payTypeStoredCardCk;
    @BindView(R.id.pay_type_stored_card_unified)
    AutoRightEditText payTypeStoredCardUnified;
    @BindView(R.id.pay_type_stored_card_layout)
    LinearLayout payTypeStoredCardLayout;


    /**
     * Raw JSON of the caller's earlier card selection, as received in the "videos" extra.
     */
    private String videos;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_column_pay_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        toolbarGeneralTitle.setText("支付方式");

        // payment holds comma-separated method codes in the form this screen produces on save: 0
        // for WeChat, 1 for number cards, 2 for time-limit cards, 3 for stored cards.
        String payment = getIntent().getStringExtra("payment");
        videos = getIntent().getStringExtra("videos");

        if (!StringUtil.isEmpty(videos)) {
            // Each parsed entry supplies a card_id and a piont, which the network callback uses to
            // pre-select a card and set its fee.
            tdataBeanList = GsonUtil.getListFromJson(videos, new TypeToken<List<ColumnPayCardBean.TdataBean>>() {
            });
        }

        if (!StringUtil.isEmpty(payment)) {
            // Only the WeChat box is restored from payment here; card groups are restored from
            // videos after the network reply. Any "0" character in the string counts, so "0,3"
            // checks it.
            if (payment.contains("0")) {
                payTypeWx.setChecked(true);
            }
        }

        // Must run before the listeners below and before getMemCardList, because it creates the
        // three adapters they dereference. Each adapter starts with an empty list, so getData()
        // calls are valid before the reply arrives.
        initRecycler();

        // Asynchronous: the card lists fill in later on the main thread, so until then all three
        // groups are empty and the save path sees no chosen cards.
        getMemCardList();


        // Hides the save button while the soft keyboard is open (height above zero) and shows it
        // again when the keyboard closes; the listener is removed in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    payTypeSave.setVisibility(View.GONE);
                } else {
                    payTypeSave.setVisibility(View.VISIBLE);
                }

            }
        });

        // Typing a unified count copies the same text into every number card's fee, chosen or not,
        // and rebinds the whole list. Clearing the field sets every fee to an empty string, which
        // getCardId then rejects for chosen cards.
        payTypeNumberCardUnified.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (numberCardTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < numberCardTypeAdapter.getData().size(); i++) {
                        numberCardTypeAdapter.getData().get(i).setFee(s.toString());
                    }
                }
                numberCardTypeAdapter.notifyDataSetChanged();
            }
        });

        // Same as above for stored-value cards: the text becomes every stored card's fee. The
        // time-limit field has no watcher here, and getCardId sends no fee for time-limit cards.
        payTypeStoredCardUnified.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (storedCardTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < storedCardTypeAdapter.getData().size(); i++) {
                        storedCardTypeAdapter.getData().get(i).setFee(s.toString());
                    }
                }
                storedCardTypeAdapter.notifyDataSetChanged();
            }
        });


        // Tapping a number card flips its chosen flag, then recounts the group. The group checkbox
        // is checked only when every card is chosen: 3 of 3 checks it, 2 of 3 clears it. The
        // payload "choose" asks for a partial rebind of that one row rather than a full one.
        numberCardTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                CardTypeEntity.TdataBean tdataBean = numberCardTypeAdapter.getData().get(position);

                if (tdataBean.isChoosed()) {
                    tdataBean.setChoosed(false);
                } else {
                    tdataBean.setChoosed(true);
                }

                int j = 0;
                for (int i = 0; i < numberCardTypeAdapter.getData().size(); i++) {
                    if (numberCardTypeAdapter.getData().get(i).isChoosed()) {
                        j++;
                    }
                }

                if (j == numberCardTypeAdapter.getData().size()) {
                    payTypeNumberCardCk.setChecked(true);
                } else {
                    payTypeNumberCardCk.setChecked(false);
                }

                numberCardTypeAdapter.notifyItemChanged(position, "choose");

            }
        });

        // Same toggle-and-recount rule for time-limit cards, driving payTypeTimeLimitCardCk.
        timeLimitCardTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CardTypeEntity.TdataBean tdataBean = timeLimitCardTypeAdapter.getData().get(position);

                if (tdataBean.isChoosed()) {

                    tdataBean.setChoosed(false);
                } else {
                    tdataBean.setChoosed(true);
                }

                int j = 0;

                for (int i = 0; i < timeLimitCardTypeAdapter.getData().size(); i++) {
                    if (timeLimitCardTypeAdapter.getData().get(i).isChoosed()) {
                        j++;
                    }
                }

                if (j == timeLimitCardTypeAdapter.getData().size()) {
                    payTypeTimeLimitCardCk.setChecked(true);
                } else {
                    payTypeTimeLimitCardCk.setChecked(false);
                }
                timeLimitCardTypeAdapter.notifyItemChanged(position, "choose");

            }
        });

        // Same toggle-and-recount rule for stored-value cards, driving payTypeStoredCardCk.
        storedCardTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CardTypeEntity.TdataBean tdataBean = storedCardTypeAdapter.getData().get(position);

                if (tdataBean.isChoosed()) {
                    tdataBean.setChoosed(false);
                } else {
                    tdataBean.setChoosed(true);

                }

                int k = 0;
                for (int i = 0; i < storedCardTypeAdapter.getData().size(); i++) {
                    if (storedCardTypeAdapter.getData().get(i).isChoosed()) {
                        k++;
                    }
                }

                if (k == storedCardTypeAdapter.getData().size()) {
                    payTypeStoredCardCk.setChecked(true);
                } else {
                    payTypeStoredCardCk.setChecked(false);
                }

                storedCardTypeAdapter.notifyItemChanged(position, "choose");
            }
        });
    }

    /**
     * One click handler bound to six views: the back button, the WeChat row, the save button and
     * the three group checkboxes.
     */
    @OnClick({R.id.toolbar_general_back, R.id.pay_type_wx_layout, R.id.pay_type_save
            , R.id.pay_type_stored_card_ck
            , R.id.pay_type_time_limit_card_ck
            , R.id.pay_type_number_card_ck
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.pay_type_wx_layout:
                // The WeChat row toggles the checkbox, so a tap anywhere on the row flips it.
                payTypeWx.setChecked(!payTypeWx.isChecked());
                break;

            // By the time this runs the checkbox has already toggled itself, so its new state is
            // copied to every stored card: checked selects all, unchecked clears all.
            case R.id.pay_type_stored_card_ck:
                if (storedCardTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < storedCardTypeAdapter.getData().size(); i++) {
                        storedCardTypeAdapter.getData().get(i).setChoosed(payTypeStoredCardCk.isChecked());
                    }
                }
                storedCardTypeAdapter.notifyDataSetChanged();
                break;

            // Same select-all or clear-all for time-limit cards, using the checkbox's already
            // toggled state.
            case R.id.pay_type_time_limit_card_ck:
                if (timeLimitCardTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < timeLimitCardTypeAdapter.getData().size(); i++) {
                        timeLimitCardTypeAdapter.getData().get(i).setChoosed(payTypeTimeLimitCardCk.isChecked());

                    }
                }
                timeLimitCardTypeAdapter.notifyDataSetChanged();
                break;
            // Same select-all or clear-all for number cards, using the checkbox's already toggled
            // state.
            case R.id.pay_type_number_card_ck:
                if (numberCardTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < numberCardTypeAdapter.getData().size(); i++) {
                        numberCardTypeAdapter.getData().get(i).setChoosed(payTypeNumberCardCk.isChecked());

                    }
                }
                numberCardTypeAdapter.notifyDataSetChanged();
                break;

            case R.id.pay_type_save:

                // Method codes are appended in the fixed order 0, 1, 2, 3, each followed by a
                // comma; the trailing comma is trimmed below.
                StringBuffer payment = new StringBuffer();

                List<CardTypeEntity.TdataBean> card = new ArrayList<>();

                if (payTypeWx.isChecked()) {
                    payment.append("0");
                    payment.append(",");
                }


                // A card group counts as a payment method when at least one of its cards is
                // chosen. The whole group list is added, and getCardId later keeps only the chosen
                // entries.
                if (getNumberCardIsChoose()) {
                    payment.append("1");
                    payment.append(",");
                    card.addAll(numberCardTypeAdapter.getData());
                }

                if (getTimeLimitCardIsChoose()) {
                    payment.append("2");
                    payment.append(",");
                    card.addAll(timeLimitCardTypeAdapter.getData());
                }

                if (getStoredCardIsChoose()) {
                    payment.append("3");
                    payment.append(",");
                    card.addAll(storedCardTypeAdapter.getData());
                }

                // Nothing chosen: the screen stays open and no result is set.
                if (StringUtil.isEmpty(payment.toString())) {
                    toast("请选择支付方式");
                    return;
                }

                Intent intent = new Intent();

                // Drops the trailing comma: WeChat and stored cards give "0,3," which becomes
                // "0,3". payment is non-empty here, so the end index is at least zero.
                intent.putExtra("payment", payment.toString().substring(0, payment.toString().length() - 1));

                // card is non-empty only when some group had a chosen card. In that case an empty
                // cardId means a chosen number or stored card had no fee, and getCardId has
                // already shown a toast, so the screen stays open without a result.
                if (card.size() > 0) {
                    String cardId = getCardId(card);

                    if (StringUtil.isEmpty(cardId)) {
                        return;
                    }
                    intent.putExtra("videos", cardId);
                    // existCard tells the caller whether videos was set; it is false when only
                    // WeChat was chosen.
                    intent.putExtra("existCard", true);
                } else {
                    intent.putExtra("existCard", false);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * True as soon as one number card is chosen; false when none is or the list is empty.
     */
    private boolean getNumberCardIsChoose() {
        if (numberCardTypeAdapter.getData().size() > 0) {
            for (int i = 0; i < numberCardTypeAdapter.getData().size(); i++) {
                if (numberCardTypeAdapter.getData().get(i).isChoosed()) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * True as soon as one time-limit card is chosen; false when none is or the list is empty.
     */
    private boolean getTimeLimitCardIsChoose() {
        if (timeLimitCardTypeAdapter.getData().size() > 0) {
            for (int i = 0; i < timeLimitCardTypeAdapter.getData().size(); i++) {
                if (timeLimitCardTypeAdapter.getData().get(i).isChoosed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as one stored card is chosen; false when none is or the list is empty.
     */
    private boolean getStoredCardIsChoose() {
        if (storedCardTypeAdapter.getData().size() > 0) {
            for (int i = 0; i < storedCardTypeAdapter.getData().size(); i++) {
                if (storedCardTypeAdapter.getData().get(i).isChoosed()) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * Builds a JSON array of the chosen cards in the given list and skips the unchosen ones.
     * Time-limit cards carry card_id and card_type; number and stored cards also carry their fee
     * under the key "piont". For example, a chosen number card with fee "2" plus a chosen
     * time-limit card give two objects, and only the first has a piont of "2". Returns an empty
     * string when nothing is chosen.
     */
    private String getCardId(List<CardTypeEntity.TdataBean> cardId) {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < cardId.size(); i++) {

            CardTypeEntity.TdataBean tdataBean = cardId.get(i);
            if (tdataBean.isChoosed()) {
                JSONObject jsonObject = new JSONObject();
                // time-limit cards (type "2") carry no fee
                if ("2".equals(tdataBean.getCard_type())) {
                    try {
                        jsonObject.put("card_id", tdataBean.getId());
                        jsonObject.put("card_type", tdataBean.getCard_type());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // One missing fee aborts the whole result, not just this card. The toast asks
                    // for a count on number cards and an amount on stored cards.
                    if (StringUtil.isEmpty(tdataBean.getFee())) {

                        if (tdataBean.getCard_type().equals("1")) {
                            toast("请填写消耗次数");
                            return "";
                        } else if (tdataBean.getCard_type().equals("3")) {
                            toast("请填写消耗金额");
                            return "";
                        }
                        return "";
                    }
                    try {
                        jsonObject.put("card_id", tdataBean.getId());
                        jsonObject.put("piont", tdataBean.getFee());
                        jsonObject.put("card_type", tdataBean.getCard_type());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // Appended even if a put above threw, in which case the object may lack fields.
                jsonArray.put(jsonObject);
            }

        }

        if (jsonArray.length() == 0) {
            return "";
        }

        return jsonArray.toString();

    }


    /**
     * Requests every card type in one page (num 999, page 1) as a form post to YogaUrl.URL, with
     * the session token and the pdata JSON. RxLife delivers the reply on the main thread, tied to
     * this activity's lifecycle.
     */
    private void getMemCardList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardTypeList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", 999);
            jsonObject.put("page", 1);
            jsonObject.put("typelist", "1");
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe((String s) -> {

            String errcode = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");

            // Only code "200" is handled; any other reply leaves the three adapters empty and
            // their layouts unchanged.
            switch (errcode) {
                case "200":
                    CardTypeEntity cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                    List<CardTypeEntity.TdataBean> tdataBeanListTime = new ArrayList<>();
                    List<CardTypeEntity.TdataBean> tdataBeanListSend = new ArrayList<>();
                    List<CardTypeEntity.TdataBean> tdataBeanListNumber = new ArrayList<>();

                    // Restores the earlier selection: each server card whose id matches a saved
                    // card_id is marked chosen and gets the saved piont as its fee. Every saved
                    // card is compared with every server card.
                    if (tdataBeanList != null) {

                        for (int i = 0; i < tdataBeanList.size(); i++) {

                            ColumnPayCardBean.TdataBean tdataBean = tdataBeanList.get(i);

                            for (int j = 0; j < cardTypeEntity.getTdata().size(); j++) {
                                CardTypeEntity.TdataBean tdataBean1 = cardTypeEntity.getTdata().get(j);
                                if (tdataBean.getCard_id().equals(tdataBean1.getId())) {
                                    tdataBean1.setChoosed(true);
                                    tdataBean1.setFee(tdataBean.getPiont());
                                }
                            }
                        }
                    }


                    // Unchosen cards get defaults: number cards a fee of "1", stored cards an
                    // empty fee, while time-limit cards keep what the server sent. Cards are then
                    // split by card_type, and any type other than 1, 2 or 3 is dropped.
                    for (int i = 0; i < cardTypeEntity.getTdata().size(); i++) {
                        String type = cardTypeEntity.getTdata().get(i).getCard_type();

                        if (!cardTypeEntity.getTdata().get(i).isChoosed()) {
                            if ("1".equals(type)) {
                                cardTypeEntity.getTdata().get(i).setFee("1");
                            } else if ("3".equals(type)) {
                                cardTypeEntity.getTdata().get(i).setFee("");
                            }
                        }


                        switch (type) {
                            case "1":
                                tdataBeanListNumber.add(cardTypeEntity.getTdata().get(i));
                                break;
                            case "2":
                                tdataBeanListTime.add(cardTypeEntity.getTdata().get(i));
                                break;
                            case "3":
                                tdataBeanListSend.add(cardTypeEntity.getTdata().get(i));
                                break;
                        }

                    }


                    // A group checkbox is checked here only when all its cards are chosen, and is
                    // never cleared here. An empty group counts as all chosen (0 equals 0), so its
                    // checkbox is checked too, though its layout is not made visible.
                    int j = 0;

                    for (int i = 0; i < tdataBeanListNumber.size(); i++) {
                        if (tdataBeanListNumber.get(i).isChoosed()) {
                            j++;
                        }
                    }

                    if (j == tdataBeanListNumber.size()) {
                        payTypeNumberCardCk.setChecked(true);
                    }

                    int k = 0;
                    for (int i = 0; i < tdataBeanListTime.size(); i++) {
                        if (tdataBeanListTime.get(i).isChoosed()) {
                            k++;
                        }
                    }

                    if (k == tdataBeanListTime.size()) {
                        payTypeTimeLimitCardCk.setChecked(true);
                    }

                    int l = 0;

                    for (int i = 0; i < tdataBeanListSend.size(); i++) {

                        if (tdataBeanListSend.get(i).isChoosed()) {
                            l++;
                        }
                    }

                    if (l == tdataBeanListSend.size()) {
                        payTypeStoredCardCk.setChecked(true);
                    }


                    // A group's layout is made visible, and its adapter given the list, only when
                    // the group has cards. setNewInstance makes that list the adapter's data, so
                    // later fee and choice edits change these same beans.
                    if (tdataBeanListNumber.size() > 0) {
                        payTypeNumberCardLayout.setVisibility(View.VISIBLE);
                        numberCardTypeAdapter.setNewInstance(tdataBeanListNumber);

                    }
                    if (tdataBeanListTime.size() > 0) {
                        payTypeTimeLimitCardLayout.setVisibility(View.VISIBLE);
                        timeLimitCardTypeAdapter.setNewInstance(tdataBeanListTime);
                    }

                    if (tdataBeanListSend.size() > 0) {
                        payTypeStoredCardLayout.setVisibility(View.VISIBLE);
                        storedCardTypeAdapter.setNewInstance(tdataBeanListSend);
                    }

                    break;
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the keyboard listener does not outlive the
        // activity.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());

    }

    /**
     * Created in initRecycler and read by the listeners, the click handler and the network
     * callback; they are null until initRecycler runs.
     */
    ColumnPayTypeAdapter numberCardTypeAdapter;
    ColumnPayTypeAdapter timeLimitCardTypeAdapter;
    ColumnPayTypeAdapter storedCardTypeAdapter;

    /**
     * Sets up the three card lists the same way: a vertical LinearLayoutManager, nested scrolling
     * disabled, one shared divider decoration, and an adapter over an empty list.
     */
    private void initRecycler() {
        payTypeNumberCardRecycler.setNestedScrollingEnabled(false);
        payTypeTimeLimitCardRecycler.setNestedScrollingEnabled(false);
        payTypeStoredCardRecycler.setNestedScrollingEnabled(false);

        numberLinearLayoutManager = new LinearLayoutManager(this);
        timeLimitLinearLayoutManager = new LinearLayoutManager(this);
        storedLinearLayoutManager = new LinearLayoutManager(this);

        payTypeNumberCardRecycler.setLayoutManager(numberLinearLayoutManager);
        payTypeTimeLimitCardRecycler.setLayoutManager(timeLimitLinearLayoutManager);
        payTypeStoredCardRecycler.setLayoutManager(storedLinearLayoutManager);

        // One decoration object is added to all three lists.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this);

        spacesItemDecoration.setParam(R.color.divider_color, 1, 15, 15);

        payTypeNumberCardRecycler.addItemDecoration(spacesItemDecoration);
        payTypeTimeLimitCardRecycler.addItemDecoration(spacesItemDecoration);
        payTypeStoredCardRecycler.addItemDecoration(spacesItemDecoration);


        numberCardTypeAdapter = new ColumnPayTypeAdapter(new ArrayList<>());
        timeLimitCardTypeAdapter = new ColumnPayTypeAdapter(new ArrayList<>());
        storedCardTypeAdapter = new ColumnPayTypeAdapter(new ArrayList<>());


        payTypeNumberCardRecycler.setAdapter(numberCardTypeAdapter);
        payTypeTimeLimitCardRecycler.setAdapter(timeLimitCardTypeAdapter);
        payTypeStoredCardRecycler.setAdapter(storedCardTypeAdapter);

    }

    /**
     * No results from launched screens are handled here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
