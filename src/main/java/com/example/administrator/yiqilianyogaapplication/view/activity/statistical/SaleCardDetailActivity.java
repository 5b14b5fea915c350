/*
 * Shows a paged, pull-to-refresh list of card sales fetched from the shared endpoint. The list is
 * filtered by values passed in at launch or returned from a screening screen. initView reads the
 * filters and loads page 1. onRefresh, onLoadMore and a screening result each adjust page and the
 * isRefresh and isFirst flags before calling getData. The response handler then uses those flags
 * to decide whether to replace the list, append to it, end paging or show an empty view.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SellCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.SellCardStatisticsAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 卖卡明细页面
 */
public class SaleCardDetailActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener  {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.sell_recycler)
    RecyclerView sellRecycler;
    @BindView(R.id.sell_swipe_refresh)
    SmartRefreshLayout sellSwipeRefresh;
    /**
     * Filter values sent in pdata. initView overwrites these from the launch intent, so the
     * defaults here last only until then.
     */
    private String stime = "", etime = "", payment = "", card_type = "", admin_id = "", stype = "", status = "1";
    SellCardStatisticsAdapter sellCardStatisticsAdapter;
    /**
     * 1-based page index requested from the server; each page holds up to 10 rows.
     */
    private int page = 1;
    /**
     * True when the next response should replace the list; false when it should be appended as a
     * further page.
     */
    private boolean isRefresh = true;
    /**
     * True until a load returns code 200. Together with isRefresh, it picks how a 199 response is
     * handled.
     */
    private boolean isFirst = true;
    /**
     * These come only from the launch intent; a screening result leaves them as they were.
     */
    private String card_id, ordtype = "",venues;
    /**
     * Chain mode adds venue fields to each request and is passed to the adapter when it is
     * constructed.
     */
    private boolean isChain;

    /**
     * Request code that routes the screening screen's result back to doActivityResult.
     */
    private static int SCREENING_CODE = 2203;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_card_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        isChain = getIntent().getBooleanExtra("isChain", false);
        sellSwipeRefresh.setOnRefreshListener(this);
        sellRecycler.setLayoutManager(new LinearLayoutManager(this));
        sellSwipeRefresh.setOnRefreshListener(this);
        sellCardStatisticsAdapter = new SellCardStatisticsAdapter(isChain);
        // The adapter's load-more module calls onLoadMore when the user scrolls to the end of the
        // list.
        sellCardStatisticsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        sellRecycler.setAdapter(sellCardStatisticsAdapter);
        card_id = getIntent().getStringExtra("card_id");
        stime = getIntent().getStringExtra("stime");
        etime = getIntent().getStringExtra("etime");
        status = getIntent().getStringExtra("status");
        card_type = getIntent().getStringExtra("cardType");
        ordtype = getIntent().getStringExtra("ordtype");
        payment = getIntent().getStringExtra("payment");
        admin_id = getIntent().getStringExtra("admin_id");
        stype = getIntent().getStringExtra("stype");
        venues = getIntent().getStringExtra("venues");
        // Codes 1, 2 and 3 each select a card-type title. Any other value, including null, falls
        // back to the generic detail title.
        if("1".equals(card_type)){
            toolbarGeneralTitle.setText("次数卡");
        }else if("2".equals(card_type)){
            toolbarGeneralTitle.setText("期限卡");
        }else if("3".equals(card_type)){
            toolbarGeneralTitle.setText("储值卡");
        }else{
            toolbarGeneralTitle.setText("售卡明细");
        }
        getData();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == SCREENING_CODE) {
            // New filters start a fresh list: page 1, replace mode, and first-load handling for a
            // 199 reply.
            isFirst = true;
            isRefresh = true;
            page = 1;
            stime = data.getStringExtra("stime");
            etime = data.getStringExtra("etime");
            payment = data.getStringExtra("payment");
            card_type = data.getStringExtra("card_type");
            admin_id = data.getStringExtra("admin_id");
            stype = data.getStringExtra("stype");
            status = data.getStringExtra("status");
            // An empty card type means no type filter and shows the all title. An unknown
            // non-empty code leaves the previous title in place.
            if (StringUtil.isEmpty(card_type)) {
                toolbarGeneralTitle.setText("全部");
            } else {
                if ("1".equals(card_type)) {
                    toolbarGeneralTitle.setText("次数卡");
                } else if ("2".equals(card_type)) {
                    toolbarGeneralTitle.setText("期限卡");
                } else if ("3".equals(card_type)) {
                    toolbarGeneralTitle.setText("储值卡");
                }
            }
            getData();
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent in = new Intent(this, SellCardScreeningActivity.class);
                // The screening screen receives type 1002 and the current status; its result comes
                // back through doActivityResult under SCREENING_CODE.
                in.putExtra("screenType", 1002);
                in.putExtra("status", status);
                startActivityForResult(in, SCREENING_CODE);
                break;
        }
    }

    /**
     * Posts one form request for the current page. The form carries fixed platform, token and
     * action keys, plus pdata, a JSON string of the filters with page and a page size of 10.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "tongji_shoukaCount");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stime", stime);
            jsonObject.put("etime", etime);
            jsonObject.put("page", page);
            jsonObject.put("num", "10");
            jsonObject.put("payment", payment);
            jsonObject.put("card_types", card_type);
            jsonObject.put("admin_ids", admin_id);
            jsonObject.put("stype", stype);
            jsonObject.put("status", status);
            jsonObject.put("ordtype", ordtype);
            jsonObject.put("card_id", card_id);
            // Chain mode also sends the venues value and a venue_type of 1.
            if(isChain){
                jsonObject.put("venues", venues);
                jsonObject.put("venue_type","1");
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // The response is delivered on the main thread and tied to this activity's lifecycle, so
        // the handlers can update views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(

                s -> {
                    // Only codes 200 and 199 are acted on; any other code changes nothing here.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            isFirst = false;
                            SellCardBean sellCardBean = GsonUtil.getBeanFromJson(s, SellCardBean.class);
                            // Stops the pull-to-refresh spinner if this request came from a pull.
                            if (sellSwipeRefresh.getState() == RefreshState.Refreshing) {
                                sellSwipeRefresh.finishRefresh();
                            }
                            // Replace mode swaps in the new rows and, when the page is empty,
                            // installs an empty view with the no-data text. Append mode adds the
                            // rows after the existing ones.
                            if (isRefresh) {
                                sellCardStatisticsAdapter.setNewInstance(sellCardBean.getTdata().getLists());
                                if (sellCardBean.getTdata().getLists().size() <= 0) {
                                    View inflate = LayoutInflater.from(SaleCardDetailActivity.this).inflate(com.example.administrator.yiqilianyogaapplication.R.layout.empty_view_layout, null);
                                    TextView emptyContent = inflate.findViewById(com.example.administrator.yiqilianyogaapplication.R.id.empty_content);
                                    emptyContent.setText("暂无数据");
                                    sellCardStatisticsAdapter.setEmptyView(inflate);
                                }
                            } else {
                                sellCardStatisticsAdapter.addData(sellCardBean.getTdata().getLists());
                            }
                            // A short page marks the end. With num 10, a page of 7 rows calls
                            // loadMoreEnd and stops further loads, while exactly 10 rows calls
                            // loadMoreComplete so the next scroll asks for page + 1.
                            if (sellCardBean.getTdata().getLists().size() < 10) {
                                sellCardStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                sellCardStatisticsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (sellSwipeRefresh.getState() == RefreshState.Refreshing) {
                                sellSwipeRefresh.finishRefresh();
                            }
                            // A 199 after a successful load means there are no more pages. On the
                            // first load or a refresh it clears the list and shows the empty view.
                            if (!isFirst && !isRefresh) {
                                sellCardStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                sellCardStatisticsAdapter.setNewInstance(new ArrayList<>());
                                View inflate = LayoutInflater.from(SaleCardDetailActivity.this).inflate(com.example.administrator.yiqilianyogaapplication.R.layout.empty_view_layout, null);
                                TextView emptyContent = inflate.findViewById(com.example.administrator.yiqilianyogaapplication.R.id.empty_content);
                                emptyContent.setText("暂无数据");
                                sellCardStatisticsAdapter.setEmptyView(inflate);
                            }
                            break;
                    }

                },
                throwable -> {
                    // On a network or parse failure, a failed load-more steps page back so the
                    // retry requests the same page. For example, page 3 fails, page returns to 2,
                    // and the next onLoadMore asks for 3 again. A failed refresh leaves the list
                    // unchanged.
                    if (sellSwipeRefresh.getState() == RefreshState.Refreshing) {
                        sellSwipeRefresh.finishRefresh();
                    }
                    if (!isRefresh) {
                        page -= 1;
                        sellCardStatisticsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
        );
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 in replace mode. isFirst is not reset, but
        // isRefresh alone already routes a 199 to the empty-view branch.
        page = 1;
        isRefresh = true;
        getData();
    }
    /**
     * The extra keys match those initView reads; cardType and admin_id are stored under names that
     * differ from their parameter names.
     */
    public static void start(Context context, String stime, String etime, String status, String cardType, String ordtype, String payment, String admin_ids, String stype,String venues,String card_id,boolean isChain) {
        Intent intent = new Intent(context, SaleCardDetailActivity.class);
        intent.putExtra("stime", stime);
        intent.putExtra("etime", etime);
        intent.putExtra("status", status);
        intent.putExtra("cardType", cardType);
        intent.putExtra("ordtype", ordtype);
        intent.putExtra("payment", payment);
        intent.putExtra("admin_id", admin_ids);
        intent.putExtra("stype", stype);
        intent.putExtra("venues", venues);
        intent.putExtra("card_id", card_id);
        intent.putExtra("isChain", isChain);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page in append mode; the error handler undoes the increment if the
        // request fails.
        page += 1;
        isRefresh = false;
        getData();
    }
}
