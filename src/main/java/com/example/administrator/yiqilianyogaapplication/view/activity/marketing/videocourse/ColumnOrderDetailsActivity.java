/*
 * Shows order statistics for one column, identified by the column_id extra that start() puts in
 * the Intent. initView reads that id and sets up two tabs over two lists, card consumption and
 * WeChat payment orders. It then fires getColumnOrder(), whose reply on the main thread fills the
 * count labels and both adapters. Choosing a tab only toggles which RecyclerView is visible, so
 * both lists are loaded once and kept. Tapping a buyer's picture in either list opens a member or
 * visitor detail screen, depending on that buyer's role code.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ColumnOrderCardExpendAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.ColumnOrderWeChatPayAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnOrderDetailsBean;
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

public class ColumnOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.column_order_browse)
    TextView columnOrderBrowse;
    @BindView(R.id.column_order_total_buy)
    TextView columnOrderTotalBuy;
    @BindView(R.id.column_order_count_card_number)
    TextView columnOrderCountCardNumber;
    @BindView(R.id.column_order_deadline_card_number)
    TextView columnOrderDeadlineCardNumber;
    @BindView(R.id.column_order_stored_value_card_number)
    TextView columnOrderStoredValueCardNumber;
    @BindView(R.id.stored_value_card_unit)
    TextView storedValueCardUnit;
    @BindView(R.id.column_order_wx_pay_number)
    TextView columnOrderWxPayNumber;
    @BindView(R.id.wx_pay_unit)
    TextView wxPayUnit;
    @BindView(R.id.column_order_tab)
    CommonTabLayout columnOrderTab;
    @BindView(R.id.video_order_card_recycler)
    RecyclerView videoOrderCardRecycler;
    @BindView(R.id.video_order_wx_recycler)
    RecyclerView videoOrderWxRecycler;

    /**
     * Backs videoOrderWxRecycler; it starts empty and its data is replaced when the order request
     * returns.
     */
    private ColumnOrderWeChatPayAdapter columnOrderWeChatPayAdapter;
    private ColumnOrderCardExpendAdapter columnOrderCardExpendAdapter;

    /**
     * Filled from mTitles in initView; a tab's position in this list is the index onTabSelect
     * receives.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab captions: index 0 is the member card-consumption list and index 1 the WeChat order list;
     * onTabSelect relies on this order.
     */
    private String[] mTitles = new String[]{"会员耗卡", "微信订单"};

    /**
     * Read from the launching Intent and sent as pdata.column_id; it stays null if the extra is
     * missing.
     */
    private String column_id;

    /**
     * Entry point for other screens; the extra key used here must match the one read in initView.
     */
    public static void start(Context context, String column_id) {
        Intent intent = new Intent(context, ColumnOrderDetailsActivity.class);
        intent.putExtra("column_id", column_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_column_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("查看订单");
        column_id = getIntent().getStringExtra("column_id");
        // Builds one tab entity per title before setTabData reads the list.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // Both adapters start with empty lists so the RecyclerViews can be attached now and filled
        // later.
        columnOrderWeChatPayAdapter = new ColumnOrderWeChatPayAdapter(new ArrayList<>());
        columnOrderCardExpendAdapter = new ColumnOrderCardExpendAdapter(new ArrayList<>());
        videoOrderCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        videoOrderWxRecycler.setLayoutManager(new LinearLayoutManager(this));
        videoOrderWxRecycler.setAdapter(columnOrderWeChatPayAdapter);
        videoOrderCardRecycler.setAdapter(columnOrderCardExpendAdapter);
        columnOrderTab.setTabData(mTabEntities);
        // Only switches visibility and reloads nothing. For example, selecting position 1 shows
        // the WeChat list and hides the card list.
        columnOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    videoOrderCardRecycler.setVisibility(View.VISIBLE);
                    videoOrderWxRecycler.setVisibility(View.GONE);
                } else {
                    videoOrderWxRecycler.setVisibility(View.VISIBLE);
                    videoOrderCardRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The request is asynchronous, so the item listeners set below are in place before any row
        // can appear.
        getColumnOrder();
        // Only a tap on the row's column_order_pic child acts; clicks on other children are
        // ignored.
        columnOrderWeChatPayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnOrderDetailsBean.TdataBean.ListBean.WxListBean wxListBean = columnOrderWeChatPayAdapter.getData().get(position);
                if (view.getId() == R.id.column_order_pic) {
                    // Role "10" opens member details and "1" or "0" open visitor details; any
                    // other role, including null, does nothing because the constant is compared
                    // first.
                    if ("10".equals(wxListBean.getUrole())) {
                        MemberDetailsActivity.start(ColumnOrderDetailsActivity.this, null, wxListBean.getUser_id(), true);
                    } else if ("1".equals(wxListBean.getUrole()) || "0".equals(wxListBean.getUrole())) {
                        VisitorsDetailsActivity.start(ColumnOrderDetailsActivity.this, null, wxListBean.getUser_id(), true);
                    }
                }
            }
        });
        // Same routing as the WeChat list, applied to card-consumption rows.
        columnOrderCardExpendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnOrderDetailsBean.TdataBean.ListBean.CardListBean cardListBean = columnOrderCardExpendAdapter.getData().get(position);
                if (view.getId() == R.id.column_order_pic) {
                    if ("10".equals(cardListBean.getUrole())) {
                        MemberDetailsActivity.start(ColumnOrderDetailsActivity.this, null, cardListBean.getUser_id(), true);
                    } else if ("1".equals(cardListBean.getUrole()) || "0".equals(cardListBean.getUrole())) {
                        VisitorsDetailsActivity.start(ColumnOrderDetailsActivity.this, null, cardListBean.getUser_id(), true);
                    }
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Bound to the back icon; it only closes this screen.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts the form request for this column's orders and renders the reply; it is called once,
     * from initView.
     */
    private void getColumnOrder() {
        Map<String, String> map = new HashMap<>();
        // Fixed form fields: a platform flag, the session token, and MCA naming the server action.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "video_getColumnOrderList");
        JSONObject jsonObject = new JSONObject();
        // If building pdata fails, the error is only printed and the form is sent without pdata. A
        // null column_id makes put drop the key, so pdata becomes {}.
        try {
            jsonObject.put("column_id", column_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and disposes the subscription with
        // the activity's lifecycle, so the view updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    String code = GsonUtil.getJsonFromKey(o, "code");
                    String msg = GsonUtil.getJsonFromKey(o, "msg");
                    String tdata = GsonUtil.getJsonFromKey(o, "tdata");
                    // Only codes "200" and "199" change the screen; any other code leaves the
                    // views as they were.
                    switch (code) {
                        case "200":
                            // The whole reply, not just tdata, is parsed into the bean, and its
                            // tdata supplies the header counters.
                            ColumnOrderDetailsBean columnOrderDetailsBean = GsonUtil.getBeanFromJson(o, ColumnOrderDetailsBean.class);
                            columnOrderBrowse.setText(columnOrderDetailsBean.getTdata().getHits());
                            columnOrderTotalBuy.setText(columnOrderDetailsBean.getTdata().getNum());
                            columnOrderCountCardNumber.setText(columnOrderDetailsBean.getTdata().getC_total());
                            columnOrderDeadlineCardNumber.setText(columnOrderDetailsBean.getTdata().getQ_count());
                            columnOrderStoredValueCardNumber.setText(columnOrderDetailsBean.getTdata().getZ_total());
                            columnOrderWxPayNumber.setText(columnOrderDetailsBean.getTdata().getW_total());
                            // An empty card list gets the short empty-state view instead of new
                            // data; otherwise setNewInstance replaces the adapter's list with the
                            // received one.
                            if (columnOrderDetailsBean.getTdata().getList().getCard_list().size() <= 0) {
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                                columnOrderCardExpendAdapter.setEmptyView(emptyView);
                            } else {
                                columnOrderCardExpendAdapter.setNewInstance(columnOrderDetailsBean.getTdata().getList().getCard_list());
                            }
                            // The WeChat list follows the same rule on its own, so one list can
                            // show rows while the other shows its empty view.
                            if (columnOrderDetailsBean.getTdata().getList().getWx_list().size() <= 0) {
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                                columnOrderWeChatPayAdapter.setEmptyView(emptyView);
                            } else {
                                columnOrderWeChatPayAdapter.setNewInstance(columnOrderDetailsBean.getTdata().getList().getWx_list());
                            }
                            break;
                        // Code 199 is treated as having no orders. Each adapter gets its own
                        // inflated empty view because a view can have only one parent, and the
                        // header counters keep their layout text.
                        case "199":
                            View cardEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                            columnOrderCardExpendAdapter.setEmptyView(cardEmptyView);
                            View wxEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                            columnOrderWeChatPayAdapter.setEmptyView(wxEmptyView);
                            break;
                    }
                });
    }
}
