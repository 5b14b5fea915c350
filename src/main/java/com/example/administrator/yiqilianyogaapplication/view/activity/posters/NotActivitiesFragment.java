/*
 * Shows poster templates in two grids: a category strip loaded once at start, and a paged poster
 * list for the chosen category. initData fetches the categories, and that reply requests page 1 of
 * the first category. Tapping a category restarts paging at page 1, and scrolling to the end calls
 * onLoadMore for the next page. The shared fields page, isRefresh, isFirst and postersRequestId
 * decide whether a reply replaces the list, is appended to it, or is dropped as stale. Tapping a
 * poster stores its id on the host activity and keeps the item for getMarketingPorsters.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterClassListBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class NotActivitiesFragment extends UIFragment<PostersTemplateActivity> implements
    OnLoadMoreListener {
    @BindView(R.id.not_classify_recycler)
    RecyclerView notClassifyRecycler;
    @BindView(R.id.not_posters_count)
    TextView notPostersCount;
    @BindView(R.id.not_posters_recycler)
    RecyclerView notPostersRecycler;
    /**
     * Next page to request. It starts at 1, is reset to 1 on a category tap, is raised by
     * onLoadMore, and is lowered again if that load fails.
     */
    private int page=1;
    private String mktype;
    private String group_id;
    /**
     * True when a reply should replace the list and update the count text; false for load-more
     * replies, which are appended.
     */
    private boolean isRefresh = true;
    private MarketingTypeAdapter marketingTypeAdapter;
    private MarketingPostersAdapter marketingPostersAdapter;
    private MarketingPorstersBean.TdataBean.ListBean tdataBean;
    /**
     * Cleared by the first "200" reply; while it is still true, a "199" reply shows the empty view
     * instead of ending load-more.
     */
    private boolean isFirst = true;//判断是否是第一次调用
    /**
     * Bumped on each category switch so that replies to earlier poster requests are ignored.
     */
    private int postersRequestId;
    private int PAGE_SIZE=1;
    /**
     * mktype is kept in the fragment arguments so initView can read it back.
     */
    public static NotActivitiesFragment newInstance(String mktype) {
        NotActivitiesFragment fragment = new NotActivitiesFragment();
        Bundle args = new Bundle(1);
        args.putString("mktype", mktype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_activities;
    }

    @Override
    protected void initView() {

        // Without arguments, for example when the fragment is built without newInstance, mktype
        // stays null.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mktype = arguments.getString("mktype");
        }

        // Categories are laid out five per row; posters below are three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        notClassifyRecycler.setLayoutManager(gridLayoutManager);
        marketingTypeAdapter = new MarketingTypeAdapter(new ArrayList());
        notClassifyRecycler.setAdapter(marketingTypeAdapter);
        marketingTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The order matters: postersRequestId is bumped before the request, so late
                // replies for the previous category are dropped. isFirst and isRefresh are reset
                // so the reply replaces the list and an empty result shows the empty view.
                group_id = marketingTypeAdapter.getData().get(position).getId();
                isFirst=true;
                isRefresh = true;
                postersRequestId++;
                page = 1;
                getPostersData(group_id, mktype, page);
                marketingTypeAdapter.setSelectedPosition(position);
            }
        });

        marketingPostersAdapter = new MarketingPostersAdapter(new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        notPostersRecycler.setLayoutManager(layoutManager);
        // This fragment is the load-more listener, so onLoadMore runs when the poster list reaches
        // its end.
        marketingPostersAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(getActivity()).setHorizontalSpan(R.dimen.dp_10).setVerticalSpan(R.dimen.dp_2).setColorResource(R.color.color_f5f5f5).setShowLastLine(true).build();
        notPostersRecycler.addItemDecoration(gridItemDecoration);
        notPostersRecycler.setAdapter(marketingPostersAdapter);
        marketingPostersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps the tapped template and copies its id onto the host activity; the cast
                // requires the host to be a PostersTemplateActivity.
                tdataBean = marketingPostersAdapter.getData().get(position);
                ((PostersTemplateActivity) getActivity()).templateId = tdataBean.getId();
                marketingPostersAdapter.setSelectedPosition(position);
            }
        });

    }

    @Override
    protected void initData() {
        // Only the categories are fetched here; the first poster page is requested from that
        // reply.
        getClassifyData();
    }

    /**
     * Loads the category list (type 2). On "200" it shows the categories and requests page 1 of
     * the first one, if there is one. Any other code is ignored.
     */
    private void getClassifyData() {
        // Every request form carries the Android flag, the session token, the MCA action name and
        // a JSON pdata payload.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "activity_getPosterClassList");
        JSONObject object = new JSONObject();
        // If building the JSON fails, pdata is left out of the form.
        try {
            object.put("type", 2);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
            .addAll(map)
            .asString()
            .as(RxLife.asOnMain(this))
            .subscribe(res -> {
                switch (GsonUtil.getJsonFromKey(res, "code")) {
                    case "200":
                        PosterClassListBean posterClassListBean = GsonUtil.getBeanFromJson(res, PosterClassListBean.class);
                        marketingTypeAdapter.setNewInstance(posterClassListBean.getTdata());
                        // With an empty category list, group_id stays unset and no poster request
                        // is made.
                        if (!posterClassListBean.getTdata().isEmpty()) {
                            group_id = posterClassListBean.getTdata().get(0).getId();
                            getPostersData(group_id, mktype, 1);
                        }
                        break;
                }
            }, throwable -> XLog.e(throwable.toString()));
    }

    /**
     * Fetches one page of ten posters for a category. The request id captured at call time is
     * checked when the reply or error arrives, so only requests made since the last category
     * switch can change the list.
     */
    private void getPostersData(String group_id, String mktype, int page) {
        final int requestId = postersRequestId;
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "activity_getPosterList");
        JSONObject object = new JSONObject();
        try {
            object.put("group_id", group_id);
            object.put("mktype", mktype);
            object.put("type", 2);
            object.put("num", "10");
            object.put("page", page);
            // The payload is logged at error level before sending.
            XLog.e(object.toString());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
            .addAll(map)
            .asString()
            .as(RxLife.asOnMain(this))
            .subscribe(res -> {
                // A reply from before the last category switch is ignored.
                if (requestId != postersRequestId) {
                    return;
                }
                switch (GsonUtil.getJsonFromKey(res, "code")) {
                    case "199":
                        // After a successful page, "199" ends paging. Before any success it clears
                        // the list, sets the count to zero and shows the empty view.
                        if (!isFirst) {
                            marketingPostersAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            notPostersCount.setText("共0套海报");
                            marketingPostersAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_posters_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂无海报模板");
                            marketingPostersAdapter.setEmptyView(emptyView);
                        }
                        break;
                    case "200":
                        // From here on, a "199" reply is treated as the end of paging.
                        isFirst = false;
                        MarketingPorstersBean marketingPostersBean = GsonUtil.getBeanFromJson(res, MarketingPorstersBean.class);
                        // A refresh writes the server's total into the count text, for example 25
                        // gives "共25套海报模板", and replaces the list; load-more appends the page.
                        if (isRefresh) {
                            notPostersCount.setText("共" + marketingPostersBean.getTdata().getTotal() + "套海报模板");
                            marketingPostersAdapter.setNewInstance(marketingPostersBean.getTdata().getList());
                        } else {
                            marketingPostersAdapter.addData(marketingPostersBean.getTdata().getList());
                        }
                        if (marketingPostersAdapter.getData().size() < PAGE_SIZE) {
                            marketingPostersAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            marketingPostersAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                }
            }, throwable -> {
                // Errors from requests made before the last category switch are ignored as well.
                if (requestId != postersRequestId) {
                    return;
                }
                XLog.e(throwable.toString());
                // Only load-more failures undo the increment, so a retry asks for the same page.
                // For example, if page 3 fails, page goes back to 2 and the next onLoadMore
                // requests 3 again. Refresh failures are only logged.
                if (!isRefresh) {
                    NotActivitiesFragment.this.page--;
                    marketingPostersAdapter.getLoadMoreModule().loadMoreFail();
                }
            });
    }

    /**
     * Returns the last tapped poster, or null before any tap.
     */
    public MarketingPorstersBean.TdataBean.ListBean getMarketingPorsters() {
        return tdataBean;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        page++;
        // Marks the coming reply as a page to append rather than a replacement.
        isRefresh = false;
        getPostersData(group_id, mktype, page);
    }
}
