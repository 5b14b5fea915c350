/*
 * Shows the order details of one live session. It reads the live record passed in through the
 * intent, posts a form request for that session's orders, and writes the summary counters into
 * text views. It also loads two lists: card consumption and WeChat payments. A two-tab bar picks
 * which list is visible. Tapping an avatar in either list opens a member or visitor details page,
 * depending on the entry's urole. initView must attach both adapters before it starts the request,
 * because the response callback writes into them.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.LiveOrderDetailsCardExpendAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.LiveOrderDetailsWeChatPayAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/*
 * describe: 直播订单详情
 **/
public class LiveOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.live_order_tab)
    CommonTabLayout liveOrderTab;
    @BindView(R.id.live_order_card_recycler)
    RecyclerView liveOrderCardRecycler;
    @BindView(R.id.live_order_wx_recycler)
    RecyclerView liveOrderWxRecycler;
    @BindView(R.id.live_order_browse)
    TextView liveOrderBrowse;
    @BindView(R.id.live_order_total_buy)
    TextView liveOrderTotalBuy;
    @BindView(R.id.live_order_count_card_number)
    TextView liveOrderCountCardNumber;
    @BindView(R.id.live_order_deadline_card_number)
    TextView liveOrderDeadlineCardNumber;
    @BindView(R.id.live_order_stored_value_card_number)
    TextView liveOrderStoredValueCardNumber;
    @BindView(R.id.stored_value_card_unit)
    TextView storedValueCardUnit;
    @BindView(R.id.live_order_wx_pay_number)
    TextView liveOrderWxPayNumber;
    @BindView(R.id.wx_pay_unit)
    TextView wxPayUnit;
    /**
     * Live record taken from the "liveBean" extra; its id is sent as live_id in the request, so it
     * must be read before getLiveOrderDetails runs.
     */
    private LiveBean.TdataBean liveBean;
    /**
     * Starts with an empty list and receives the wx_list entries from a 200 response.
     */
    private LiveOrderDetailsWeChatPayAdapter liveOrderDetailsAdapter;
    /**
     * Starts with an empty list and receives the card_list entries from a 200 response.
     */
    private LiveOrderDetailsCardExpendAdapter liveOrderDetailsCardExpendAdapter;


    /* ----------------------------------------------------------------------- */
    /*                              1. 跟随页面生命周期                              */
    /* ----------------------------------------------------------------------- */

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned here because getLiveOrderDetails reads the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("查看订单");
        // The key must match the one written by start(); any other caller has to use the same key.
        liveBean = getIntent().getParcelableExtra("liveBean");
        liveOrderDetailsAdapter = new LiveOrderDetailsWeChatPayAdapter(new ArrayList<>());
        liveOrderDetailsCardExpendAdapter = new LiveOrderDetailsCardExpendAdapter(new ArrayList<>());
        liveOrderCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveOrderWxRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveOrderWxRecycler.setAdapter(liveOrderDetailsAdapter);
        liveOrderCardRecycler.setAdapter(liveOrderDetailsCardExpendAdapter);
        // One tab entity is made per title in array order, so tab 0 is the card list and tab 1 is
        // the WeChat list, which is the order onTabSelect relies on.
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i]);
            mTabEntities.add(tabEntity);
        }
        liveOrderTab.setTabData(mTabEntities);
        liveOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the card list and hides the WeChat list; any other position
                // does the reverse, so reordering mTitles also requires changing this test.
                if (position == 0) {
                    liveOrderCardRecycler.setVisibility(View.VISIBLE);
                    liveOrderWxRecycler.setVisibility(View.GONE);
                } else {
                    liveOrderWxRecycler.setVisibility(View.VISIBLE);
                    liveOrderCardRecycler.setVisibility(View.GONE);
                }
            }

            // Reselecting a tab changes nothing, since the visible list already matches it.
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Called only after both adapters are attached, so the response can fill them or give them
        // empty views.
        getLiveOrderDetails();
        // Only taps on video_order_pic are handled. A urole of "10" opens member details, and "1"
        // or "0" opens visitor details, both with the entry's user_id; any other urole does
        // nothing. For example, an entry with urole "0" goes to VisitorsDetailsActivity.
        liveOrderDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveOrderBean.TdataBean.ListBean.WxListBean wxListBean = liveOrderDetailsAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.video_order_pic:
                    if ("10".equals(wxListBean.getUrole())) {
                        MemberDetailsActivity.start(LiveOrderDetailsActivity.this, null, wxListBean.getUser_id(), true);
                    } else if ("1".equals(wxListBean.getUrole()) || "0".equals(wxListBean.getUrole())) {
                        VisitorsDetailsActivity.start(LiveOrderDetailsActivity.this, null, wxListBean.getUser_id(), true);
                    }
                    break;
            }
        });
        // Same urole routing as the WeChat list, but the entry is read from the card adapter's own
        // data, so the position indexes card_list.
        liveOrderDetailsCardExpendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveOrderBean.TdataBean.ListBean.CardListBean cardListBean = liveOrderDetailsCardExpendAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.video_order_pic:
                    if ("10".equals(cardListBean.getUrole())) {
                        MemberDetailsActivity.start(LiveOrderDetailsActivity.this, null, cardListBean.getUser_id(), true);
                    } else if ("1".equals(cardListBean.getUrole()) || "0".equals(cardListBean.getUrole())) {
                        VisitorsDetailsActivity.start(LiveOrderDetailsActivity.this, null, cardListBean.getUser_id(), true);
                    }
                    break;
            }
        });
    }

    /**
     * This page starts nothing for a result, so there is nothing to handle.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }


    /* ----------------------------------------------------------------------- */
    /*                              2. 初始化页面数据                              */
    /* ----------------------------------------------------------------------- */


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles in display order; their index is the position passed to onTabSelect, and
     * mTabEntities is filled from them in initView.
     */
    private String[] mTitles = {"会员耗卡",  "微信订单"};

    /* ----------------------------------------------------------------------- */
    /*                              4. 处理所有事件                               */
    /* ----------------------------------------------------------------------- */

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        // Closes the page; no state needs saving.
        finish();
    }

    /* ----------------------------------------------------------------------- */
    /*                              5. 线程任务                                 */
    /* ----------------------------------------------------------------------- */

    private void getLiveOrderDetails() {
        // Form fields for the request: an Android flag, the stored token, the server method name
        // in MCA, and the live_id wrapped as a JSON string in pdata.
        Map<String, String> Params = new HashMap<>();
        Params.put("Android", "Y");
        Params.put("_token", MainApplication.getTOKEN(_context));
        Params.put("MCA", "live_getLiveOrderList");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, the trace is printed and the request is still sent without
        // pdata.
        try {
            jsonObject.put("live_id", liveBean.getId());
            Params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so the callback can touch views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(Params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Branches on the response's "code" field: 200 fills the page, 199 shows empty
                    // views in both lists, and any other code leaves the page unchanged.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            LiveOrderBean liveOrderBean = GsonUtil.getBeanFromJson(s, LiveOrderBean.class);
                            liveOrderBrowse.setText(liveOrderBean.getTdata().getHits());
                            liveOrderTotalBuy.setText(liveOrderBean.getTdata().getNum());
                            liveOrderCountCardNumber.setText(liveOrderBean.getTdata().getC_total());
                            liveOrderDeadlineCardNumber.setText(liveOrderBean.getTdata().getQ_count());
                            liveOrderStoredValueCardNumber.setText(liveOrderBean.getTdata().getZ_total());
                            liveOrderWxPayNumber.setText(liveOrderBean.getTdata().getW_total());
                            // An empty wx_list gets an empty view instead of data; otherwise
                            // setNewInstance replaces the adapter's list with the server's.
                            if (liveOrderBean.getTdata().getList().getWx_list().size() <= 0) {
                                View emptyView = LayoutInflater.from(LiveOrderDetailsActivity.this).inflate(R.layout.empty_view_short_layout, null);
                                liveOrderDetailsAdapter.setEmptyView(emptyView);
                            } else {
                                liveOrderDetailsAdapter.setNewInstance(liveOrderBean.getTdata().getList().getWx_list());
                            }
                            // Same rule as the WeChat list, applied to card_list and the card
                            // adapter.
                            if (liveOrderBean.getTdata().getList().getCard_list().size() <= 0) {
                                View cardEmptyView = LayoutInflater.from(LiveOrderDetailsActivity.this).inflate(R.layout.empty_view_short_layout, null);
                                liveOrderDetailsCardExpendAdapter.setEmptyView(cardEmptyView);
                            } else {
                                liveOrderDetailsCardExpendAdapter.setNewInstance(liveOrderBean.getTdata().getList().getCard_list());
                            }
                            break;
                        // On 199 the counters keep their layout defaults and only the two lists
                        // show empty views.
                        case "199":
                            // Each adapter gets its own inflated view, because a single view
                            // cannot be attached to two parents.
                            View emptyView = LayoutInflater.from(LiveOrderDetailsActivity.this).inflate(R.layout.empty_view_short_layout, null);
                            liveOrderDetailsCardExpendAdapter.setEmptyView(emptyView);
                            View cardEmptyView = LayoutInflater.from(LiveOrderDetailsActivity.this).inflate(R.layout.empty_view_short_layout, null);
                            liveOrderDetailsAdapter.setEmptyView(cardEmptyView);
                            break;
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /* ----------------------------------------------------------------------- */
    /*                              9. 静态跳转方法                               */
    /* ----------------------------------------------------------------------- */

    public static void start(Context context, LiveBean.TdataBean liveBean) {
        // Entry point: it packs the live record as a parcelable under the key that initView reads
        // back.
        Intent starter = new Intent(context, LiveOrderDetailsActivity.class);
        starter.putExtra("liveBean", liveBean);
        context.startActivity(starter);
    }
}
