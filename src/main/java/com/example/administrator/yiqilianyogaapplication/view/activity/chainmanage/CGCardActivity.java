/*
 * Shows the brand's card types in a grouped list that the user can filter by venue and card class,
 * and lets them add, edit, stop or resume selling, or delete a card type. chooseShow posts the
 * list request built from the shared cgID and cardclass fields, groups the returned cards under
 * header rows and hands the flat list to the adapter. It runs from initView, onResume, both filter
 * popups, and after a successful stop or delete. choose loads the venues into cglist and cgArray,
 * which the venue popup then reads by position. Tapping a card row stores it in chooseID and
 * ttBean, which delCard and stopCard read later.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.TongKaAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;
import com.example.administrator.yiqilianyogaapplication.bean.TongKaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.AddTKActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCardBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.example.administrator.yiqilianyogaapplication.widget.SelectPicPopupWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 连锁管理——会员卡名称管理
 */
public class CGCardActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.rl_cg)
    RelativeLayout rlCg;
    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.general_recycler)
    RecyclerView generalRecycler;
    List<TongKaBean.TdataBean> list = new ArrayList();
    /**
     * Venues from the last successful venue-list reply, in server order. Index i here matches
     * index i + 1 of cgArray, because cgArray starts with an all-venues entry.
     */
    List<CGListBean.TdataBean> cglist = new ArrayList();
    /**
     * Venue filter sent as ven_id in the list request. showVenuesPopup sets it, and an empty
     * string selects all venues.
     */
    String cgID;
    TongKaAdapter tongKaAdapter;
    /**
     * Card class filter sent with the list request: "" for all, "2" for member cards, "1" for
     * trial cards. The card-type popup sets it.
     */
    String cardclass;
    CGListBean cgListBean;
    SelectPicPopupWindow menuWindow;
    String[] cardArray;
    /**
     * Labels for the venue popup: the all-venues entry followed by each venue name. choose
     * rebuilds it on every successful reply.
     */
    String[] cgArray; //所有场馆
    /**
     * Entries of the toolbar add menu. Position 0 opens AddTKActivity with type "2" and position 1
     * with type "1", matching the cardclass codes.
     */
    private String[] data = new String[]{"新增会员卡", "新增体验卡"};
    /**
     * Id of the last card row tapped. delCard sends it as cardid, so a row must have been tapped
     * before the delete confirmation runs.
     */
    String chooseID;
    /**
     * Last card row tapped. stopCard reads its status to pick the success message.
     */
    TongKaBean.TdataBean ttBean;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cgcard;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    DialogInterface.OnClickListener mlistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };


    /**
     * Sets up the toolbar, the list and the click handlers, then starts the card-list and
     * venue-list requests. Both requests are asynchronous, so their replies may arrive in either
     * order.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员卡名称管理");
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        generalRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast divider1 = new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage);
        generalRecycler.addItemDecoration(divider1);
        // The adapter starts empty; chooseShow fills it later through setNewInstance.
        tongKaAdapter = new TongKaAdapter(new ArrayList<>());
        generalRecycler.setAdapter(tongKaAdapter);

        tongKaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                TongKaBean.TdataBean tdataBean = tongKaAdapter.getData().get(position);
                // Group header rows (item type 1) carry no card, so they open nothing.
                if (tdataBean.getItemType() != 2) {
                    return;
                }
                // The popup is given this status. With status "2" the stop action calls stopCard
                // at once, and the success toast then says the stop was lifted. Any other status
                // shows a confirmation popup first.
                String status = tdataBean.getStatus();
                String card_class = tongKaAdapter.getData().get(position).getCard_class();
                chooseID = tdataBean.getId();

                ttBean = tdataBean;

                CustomGeneralCardBottomPopup customGeneralCardBottomPopup = new CustomGeneralCardBottomPopup(CGCardActivity.this, new CustomGeneralCardBottomPopup.onCustomBottomPopupListener() {
                    @Override
                    public void popupEditor() {
                        // Passes both the card id and the whole serialized row to AddTKActivity.
                        // onResume reloads the list when the user returns.
                        Intent intent = new Intent(_context, AddTKActivity.class);
                        intent.putExtra("card_id", tdataBean.getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bean", tdataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void popupStop() {
                        if ("2".equals(status)) {
                            stopCard(tdataBean.getId());
                        } else {
                            CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(CGCardActivity.this, "停售后,该卡不会出现在允许销售的列表中,已售出的卡不影响使用.", new CustomGeneralCentrePopup.onConfirmListener() {
                                @Override
                                public void confirmClick() {
                                    stopCard(tdataBean.getId());
                                }
                            });
                            new XPopup.Builder(CGCardActivity.this).asCustom(customGeneralCentrePopup).show();

                        }
                    }

                    @Override
                    public void popupDelete() {
                        String reDel = "";
                        if ("1".equals(card_class)) {
                            reDel = "删除体验卡后不可恢复!删除体验卡后，已经发给会员或访客的该卡的体验卡将会同步删除,持卡会员或访客将无法找到体验卡进行约课,请谨慎操作";
                        } else {
                            reDel = "删除会员卡后不可恢复!删除会员卡后，已经发给会员或访客的该卡的会员卡将会同步删除,持卡会员或访客将无法找到会员卡进行约课,请谨慎操作";
                        }
                        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(CGCardActivity.this, reDel, new CustomGeneralCentrePopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                delCard();
                            }
                        });
                        new XPopup.Builder(CGCardActivity.this).asCustom(customGeneralCentrePopup).show();
                    }
                }, status);
                new XPopup.Builder(CGCardActivity.this).asCustom(customGeneralCardBottomPopup).show();
            }
        });

        // First load: the card list with the current filters and the venue list for the venue
        // popup.
        chooseShow();
        choose();
        rlCg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVenuesPopup(cgArray);
            }
        });

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels in screenCardType are turned into cardclass values inside
                // showCardTypePopup.
                showCardTypePopup("请选择卡类型", screenCardType, tvCard);
            }
        });

    }

    /**
     * Shows the card-type labels. The chosen label is written to tvCard, mapped to cardclass and
     * the list is reloaded. Matching is by label text, so renaming an entry in screenCardType
     * without changing these cases leaves cardclass unchanged.
     */
    private void showCardTypePopup(String title, String[] list, TextView textView) {
        CustomCentreListPopup customCentreListPopup = new CustomCentreListPopup(this, "", false, list);
        customCentreListPopup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int position, String string) {
                tvCard.setText(string);
                switch (string) {
                    case "全部卡名称":
                        cardclass = "";
                        break;
                    case "会员卡名称":
                        cardclass = "2";
                        break;
                    case "体验卡名称":
                        cardclass = "1";
                        break;
                }

                chooseShow();
            }
        });
        new XPopup.Builder(this).asCustom(customCentreListPopup).show();
    }

    /**
     * Position 0 is the all-venues entry and clears cgID. Any other position p maps to
     * cglist.get(p - 1); for example, picking position 2 selects the second venue. This needs
     * cglist and the shown array to come from the same choose reply.
     */
    private void showVenuesPopup(String[] listArray) {
        CustomCentreListPopup customCentreListPopup = new CustomCentreListPopup(this, "", false, listArray);
        customCentreListPopup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int position, String string) {
                tvCg.setText(string);
                if (position == 0) {
                    cgID = "";
                } else {
                    cgID = cglist.get(position - 1).getId();
                }
                chooseShow();
            }
        });
        new XPopup.Builder(this).asCustom(customCentreListPopup).show();
    }

    /**
     * Posts the form fields Android, _token, MCA=brand_cardTypeList and pdata, a JSON string
     * holding ven_id and cardclass. The reply is handled on the main thread and tied to this
     * activity's lifecycle through RxLife.
     */
    private void chooseShow() {
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_cardTypeList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", cgID);
            jsonObject.put("cardclass", cardclass);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply's code is compared as a string. Only 200 and 199 change the list;
                    // 100 and 2 show a toast, and any other code is ignored.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                    switch (code) {
                        case "200":
                            // Every card is marked as item type 2, then bucketed by card_type "1",
                            // "2" or "3"; cards with any other card_type are dropped. Groups are
                            // laid out as a header followed by their cards, in the order 1, 2, 3,
                            // and empty groups get no header. For example, server types 2, 1, 2
                            // give: header, the type-1 card, header, the two type-2 cards in
                            // server order.
                            List<TongKaBean.TdataBean> tdList = new ArrayList<>();
                            TongKaBean bean = GsonUtil.getBeanFromJson(s, TongKaBean.class);

                            List<TongKaBean.TdataBean> listTWO = new ArrayList();//期限
                            List<TongKaBean.TdataBean> listTHREE = new ArrayList();//储值
                            List<TongKaBean.TdataBean> listONE = new ArrayList();//次数

                            for (int i = 0; i < bean.getTdata().size(); i++) {
                                String card_type = bean.getTdata().get(i).getCard_type();
                                // Type 2 marks a real card, which the click handler requires
                                // before opening the action popup.
                                bean.getTdata().get(i).setItemType(2);
                                switch (card_type) {
                                    case "1":
                                        listONE.add(bean.getTdata().get(i));
                                        break;
                                    case "2":
                                        listTWO.add(bean.getTdata().get(i));
                                        break;
                                    case "3":
                                        listTHREE.add(bean.getTdata().get(i));
                                        break;
                                }
                            }

                            if (listONE.size() > 0) {
                                // Header rows use item type 1 and carry only a label, so taps on
                                // them are ignored.
                                tdList.add(new TongKaBean.TdataBean(1, "次数卡"));
                                tdList.addAll(listONE);

                            }

                            if (listTWO.size() > 0) {
                                tdList.add(new TongKaBean.TdataBean(1, "期限卡"));
                                tdList.addAll(listTWO);
                            }

                            if (listTHREE.size() > 0) {
                                tdList.add(new TongKaBean.TdataBean(1, "储值卡"));
                                tdList.addAll(listTHREE);
                            }

                            // Replaces the adapter's data with the grouped list.
                            tongKaAdapter.setNewInstance(tdList);
                            break;
                        // No matching cards: clears the list and shows an empty view whose text
                        // follows cardclass ("" for both kinds, "2" for member cards, "1" for
                        // trial cards).
                        case "199":
                            tongKaAdapter.setNewInstance(new ArrayList<>());
                            View emView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emView.findViewById(R.id.empty_content);
                            if (StringUtil.isEmpty(cardclass)) {
                                emptyContent.setText("暂时没有会员卡及体验卡");
                            } else if ("2".equals(cardclass)) {
                                emptyContent.setText("暂时没有会员卡");
                            } else if ("1".equals(cardclass)) {
                                emptyContent.setText("暂时没有体验卡");
                            }
                            tongKaAdapter.setEmptyView(emView);

                            break;
                        // On a login failure only a toast is shown, and the list keeps its
                        // previous contents.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        case "2":
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Posts the venue-list request without pdata. On 200 it rebuilds cglist and cgArray from the
     * reply. A reply that parses to null leaves cgArray holding only the all-venues entry.
     */
    private void choose() {
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            cgListBean = GsonUtil.getBeanFromJson(s, CGListBean.class);
                            cglist.clear();
                            if (cgListBean != null) {
                                cglist.addAll(cgListBean.getTdata());
                            }
                            // The array is sized one larger than cglist for the leading entry.
                            // listCG then holds exactly that many items, so toArray fills this
                            // array in place.
                            cgArray = new String[cglist.size() + 1];
                            List<String> listCG = new ArrayList<>();
                            listCG.add("全部场馆");
                            for (int i = 0; i < cglist.size(); i++) {
                                listCG.add(cglist.get(i).getVenuename());
                            }
                            listCG.toArray(cgArray);
                            break;
                        case "2":
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        default:
                            break;
                    }
                });
    }


    /**
     * 停售
     */
    private void stopCard(String cardid) {
        // Posts card_stopSellingCard with pdata {cardid}. On 200 it picks a message from ttBean's
        // status, which still holds the status from before the call, and then reloads the list.
        // Code 199 and other codes do nothing. Request errors are logged through XLog.
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_stopSellingCard");
        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", cardid);
            map.put("pdata", obj.toString());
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
                        case "200":
                            //成功
                            if ("2".equals(ttBean.getStatus())) {
                                ToastUtil.showLong(_context, "解除此卡停售成功");
                            } else {
                                ToastUtil.showLong(_context, "此卡停售成功");
                            }
                            chooseShow();
                            break;
                        case "199":
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    XLog.e(new ErrorInfo(throwable).getErrorMsg());
                });

    }

    /**
     * Logs the message of an ErrorInfo through XLog, in the same way as stopCard's error handler.
     */
    static void onStopCardError(ErrorInfo errorInfo) {
        XLog.e(errorInfo.getErrorMsg());
    }


    /**
     * 删除卡
     */
    private void delCard() {
        // Posts brand_delCardClassById with cardid set to chooseID. On 200 it toasts success and
        // reloads the list; every other code toasts the server's msg. No error callback is given
        // to subscribe.
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_delCardClassById");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cardid", chooseID);
            map.put("pdata", jsonObject.toString());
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
                        case "200":
                            toast("删除成功");
                            chooseShow();
                            break;
                        case "80":
                            toast(msg);
                            break;
                        case "81":
                            toast(msg);
                            break;
                        case "82":
                            toast(msg);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });


    }


    /**
     * Reloads the list each time the activity returns to the foreground, so cards added or edited
     * in AddTKActivity appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chooseShow();
    }

    /**
     * The back button finishes the activity. The menu button opens the add menu anchored at that
     * button, scaling in from the top right with small x and y offsets.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                CustomMemberRightPupop popSelect = new CustomMemberRightPupop(this, data);
                popSelect.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
                    @Override
                    public void onChoose(int position, String info) {
                        Intent intent = new Intent(CGCardActivity.this, AddTKActivity.class);
                        if (position == 0) {
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        } else if (position == 1) {
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                    }
                });
                BasePopupView xPopup = new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                        .offsetY(-10)
                        .offsetX(20)
                        .atView(view)
                        .asCustom(popSelect);
                xPopup.show();
                break;
            default:
                break;
        }
    }

    /**
     * Labels for the card-type filter popup. showCardTypePopup matches these exact strings, not
     * their positions.
     */
    private String[] screenCardType = new String[]{"全部卡名称", "会员卡名称", "体验卡名称"};

    public void isDelete() {

    }
}
