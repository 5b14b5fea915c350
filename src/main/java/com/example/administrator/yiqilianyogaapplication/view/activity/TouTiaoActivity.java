/*
 * Shows a paged list of headline articles fetched from one form-POST endpoint, with
 * pull-to-refresh from the SmartRefreshLayout and load-more from the adapter's load-more module.
 * initView requests page 1 and wires both listeners. onRefresh resets to page 1 and onLoadMore
 * advances the page, and both go through getTouTiao, whose callback branches on the response code.
 * isRefresh, set by whichever listener fired last, decides whether results replace or extend the
 * adapter data, and isFirst decides whether an empty answer shows the blank view or ends
 * load-more. Tapping a row opens a web activity with that item's id, title, top picture and detail
 * url.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.HeadlinesAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.TouTiaoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.web.TouTiaoWebActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 瑜伽头条
 */
public class TouTiaoActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.headlines_recycler)
    RecyclerView headlinesRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawerLayout_toutiao)
    LinearLayout drawerLayoutToutiao;
    List<TouTiaoBean.TdataBean> list =new ArrayList<>();
    HeadlinesAdapter headlinesAdapter;
    /**
     * True while the latest request came from the initial load or a refresh; the response handler
     * reads it to choose setNewInstance over addData and to skip the page rollback on failure.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a 200 answer arrives or the user pulls to refresh; while it is true, a 199
     * answer shows the blank placeholder instead of ending load-more.
     */
    private boolean isFirst = true;
    /**
     * Last page requested, 1-based. Reset to 1 on refresh, pre-incremented on each load-more and
     * stepped back when that load-more fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yu_yue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = TouTiaoActivity.this;
        toolbarGeneralTitle.setText("瑜伽头条");

        // The request is sent before the adapter exists, but its result is delivered on the main
        // thread through RxLife.asOnMain, so it cannot be handled before initView returns and
        // headlinesAdapter is assigned.
        getTouTiao(1);
        headlinesAdapter = new HeadlinesAdapter(new ArrayList<>());
        headlinesRecycler.setLayoutManager(new LinearLayoutManager(TouTiaoActivity.this));
        CustomDividerDecorationLast custom = new CustomDividerDecorationLast(TouTiaoActivity.this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.custom_divider_line, getTheme());
        custom.setDrawable(drawable);
        headlinesRecycler.addItemDecoration(custom);
        headlinesRecycler.setAdapter(headlinesAdapter);
        // Paging comes from the adapter's load-more module, which calls the no-argument onLoadMore
        // below.
        headlinesAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // This listener receives pull-to-refresh; its onLoadMore(RefreshLayout) does nothing, so
        // the refresh layout never triggers paging itself.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        headlinesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which the response handler replaces
                // on refresh and extends on load-more.
                TouTiaoBean.TdataBean tdataBean = headlinesAdapter.getData().get(position);
                Intent intent =new Intent(TouTiaoActivity.this, TouTiaoWebActivity.class);
                intent.putExtra("ID",tdataBean.getId());
                intent.putExtra("title",tdataBean.getTitle());
                intent.putExtra("topPic",tdataBean.getPictop().toString());
                intent.putExtra("url",tdataBean.getDetail_url());
                startActivity(intent);
            }
        });
    }

    /**
     * The parameter shadows the page field: the request uses the argument, while the failure
     * branches below change this.page.
     */
    private void getTouTiao(int page) {
        Map<String, String> map = new HashMap<>();
        // Form fields carry a platform flag, the stored login token and the MCA action for the
        // list call; the paging query travels as JSON in pdata.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getTouList");

        JSONObject jata = new JSONObject();

        try {
            // Page size 10 plus the page number, for example {"num":10,"page":3} on the second
            // load-more.
            jata.put("num", 10);
            jata.put("page", page);
            map.put("pdata", String.valueOf(jata));

        } catch (JSONException e) {

        }
        // RxLife.asOnMain observes on the main thread and ties the subscription to this activity's
        // lifecycle, so the callbacks can touch views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    // The code is compared as text. Any value other than "200" or "199" falls to
                    // default, which finishes the refresh header and marks load-more as failed; page
                    // steps back so a retry asks for the same page.
                    String da = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    switch (da) {
                        case "200":
                            //返回200
                            rlBlank.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            // Once any page has succeeded, a later 199 is read as the end of the
                            // list rather than as an empty feed.
                            isFirst = false;
                            TouTiaoBean touTiaoBean = GsonUtil.getBeanFromJson(json, TouTiaoBean.class);
                            // finishRefresh is called only while the header is refreshing, so the
                            // initial load and load-more answers leave the header alone.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                // Refresh and the initial load swap in the new page; load-more
                                // appends it and then tells the module that it may fire again.
                                headlinesAdapter.setNewInstance(touTiaoBean.getTdata());
                            } else {
                                headlinesAdapter.addData(touTiaoBean.getTdata());
                                headlinesAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            //返回199
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // Example: the first load returns 199 while isFirst is still true, so
                            // the blank view shows and the list hides; after page 1 succeeded, a
                            // 199 for page 2 calls loadMoreEnd so the footer stops asking.
                            if (!isFirst) {
                                headlinesAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                rlBlank.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (!isRefresh) {
                                this.page--;
                                headlinesAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            break;
                    }
                }, throwable -> {
                    // Network or parsing errors get the same handling as an unknown code: the
                    // refresh header closes, and for load-more page steps back, e.g. from 3 to 2,
                    // so the retry increments back to 3.
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (!isRefresh) {
                        this.page--;
                        headlinesAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The toolbar back arrow closes the screen directly.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing isFirst here makes a 199 answer to a refresh end load-more instead of showing
        // the blank view.
        isFirst = false;
        isRefresh = true;
        // Resetting the counter makes the next load-more ask for page 2.
        page = 1;
        getTouTiao(1);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Pre-increment: with page at 1 this requests page 2 and leaves the field at 2; both
        // failure branches undo it.
        getTouTiao(++page);
    }
}
