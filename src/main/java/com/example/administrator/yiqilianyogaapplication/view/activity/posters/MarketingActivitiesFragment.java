/*
 * Shows poster-template categories in a five-column grid and the chosen category's templates in a
 * three-column grid with paged loading. initData fetches the categories; on success it stores the
 * first category's id and requests page 1 of its posters. Tapping a category resets the paging
 * flags and requests page 1 again, and scrolling to the end calls onLoadMore for the next page of
 * the same category. Poster requests share page, isRefresh, isFirst and postersRequestId, and a
 * reply is applied only if no category switch happened after it was sent. Tapping a poster records
 * it and sets templateId on the host activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.os.Bundle;
import android.os.Parcelable;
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

/**
 * Must be hosted by a PostersTemplateActivity, since poster clicks cast getActivity() to that
 * type.
 */
public class MarketingActivitiesFragment extends UIFragment<PostersTemplateActivity> implements OnLoadMoreListener {
    @BindView(R.id.marketing_classify_recycler)
    RecyclerView marketingClassifyRecycler;
    @BindView(R.id.marketing_posters_count)
    TextView marketingPostersCount;
    @BindView(R.id.marketing_posters_recycler)
    RecyclerView marketingPostersRecycler;
    private MarketingPostersAdapter marketingPostersAdapter;
    private MarketingTypeAdapter marketingTypeAdapter;
    /**
     * Filled from the arguments in initView and passed on unchanged to poster requests and to the
     * classify screen. Stays null or false if the fragment has no arguments.
     */
    private String mktype;
    private Parcelable parcelableBean;
    /**
     * The category whose posters are shown. onLoadMore reuses it, so it is updated whenever a new
     * category is requested.
     */
    private String group_id;
    private boolean activityEntranceType;
    /**
     * The last tapped poster, returned by getMarketingPorsters. It stays null until a poster is
     * tapped.
     */
    private MarketingPorstersBean.TdataBean.ListBean listBean;
    /**
     * The last requested page, counting from 1. onLoadMore raises it before sending, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * True while page 1 is loading, so a 200 reply replaces the list instead of appending to it.
     * onLoadMore sets it false, and only a category tap sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * True until a 200 reply arrives for the current category. It decides whether a 199 reply
     * means an empty category or the end of the list.
     */
    private boolean isFirst = true;
    /**
     * Bumped on each category switch so that replies to earlier poster requests are ignored.
     */
    private int postersRequestId;
    /**
     * Threshold for ending load-more. With a value of 1, the end state is set only when the
     * adapter holds no items after a 200 reply.
     */
    private int PAGE_SIZE = 1;

    /**
     * The values go into the arguments bundle so they are kept when the fragment is recreated.
     * initView reads them back under the same keys.
     */
    public static MarketingActivitiesFragment newInstance(String mktype, boolean activityEntranceType, Parcelable bean) {
        MarketingActivitiesFragment marketingActivitiesFragment = new MarketingActivitiesFragment();
        Bundle args = new Bundle(1);
        args.putString("mktype", mktype);
        args.putParcelable("bean", bean);
        args.putBoolean("activityEntranceType", activityEntranceType);
        marketingActivitiesFragment.setArguments(args);
        return marketingActivitiesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_marketing_activities;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            this.mktype = args.getString("mktype");
            this.parcelableBean = args.getParcelable("bean");
            this.activityEntranceType = args.getBoolean("activityEntranceType", false);
        }
        this.marketingClassifyRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        MarketingTypeAdapter marketingTypeAdapter = new MarketingTypeAdapter(new ArrayList<>());
        this.marketingTypeAdapter = marketingTypeAdapter;
        this.marketingClassifyRecycler.setAdapter(marketingTypeAdapter);
        // A tap on a category either opens the classify screen or reloads the poster grid for that
        // category.
        this.marketingTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PosterClassListBean.TdataBean item = MarketingActivitiesFragment.this.marketingTypeAdapter.getData().get(position);
                // The item whose name is exactly "分类" opens the classify screen with this
                // fragment's arguments instead of filtering posters.
                if ("分类".equals(item.getName())) {
                    PostersClassifyActivity.startPostersClassifyIntent(MarketingActivitiesFragment.this.getActivity(), MarketingActivitiesFragment.this.mktype, MarketingActivitiesFragment.this.activityEntranceType, MarketingActivitiesFragment.this.parcelableBean);
                    return;
                }
                MarketingActivitiesFragment.this.group_id = item.getId();
                // Paging state is reset and postersRequestId bumped before the request is sent, so
                // a reply to an earlier category or to a pending load-more is dropped when it
                // arrives.
                MarketingActivitiesFragment.this.isRefresh = true;
                MarketingActivitiesFragment.this.isFirst = true;
                MarketingActivitiesFragment.this.page = 1;
                MarketingActivitiesFragment.this.postersRequestId++;
                MarketingActivitiesFragment.this.getPostersData(MarketingActivitiesFragment.this.group_id, MarketingActivitiesFragment.this.mktype, MarketingActivitiesFragment.this.page);
                // The tapped category is highlighted and the poster selection cleared, since the
                // old index would point into the new list.
                MarketingActivitiesFragment.this.marketingTypeAdapter.setSelectedPosition(position);
                MarketingActivitiesFragment.this.marketingPostersAdapter.setSelectedPosition(-1);
            }
        });
        this.marketingPostersAdapter = new MarketingPostersAdapter(new ArrayList<>());
        this.marketingPostersRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With this listener set, the adapter calls onLoadMore when the user scrolls to the end of
        // the poster list.
        this.marketingPostersAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getActivity()).setHorizontalSpan(R.dimen.dp_10).setVerticalSpan(R.dimen.dp_2).setColorResource(R.color.color_f5f5f5).setShowLastLine(true).build();
        this.marketingPostersRecycler.addItemDecoration(itemDecoration);
        this.marketingPostersRecycler.setAdapter(this.marketingPostersAdapter);
        this.marketingPostersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the tapped poster from the adapter's current data and copies its id into
                // the host activity's templateId. The cast requires the host to be a
                // PostersTemplateActivity.
                MarketingActivitiesFragment.this.listBean = MarketingActivitiesFragment.this.marketingPostersAdapter.getData().get(position);
                ((PostersTemplateActivity) MarketingActivitiesFragment.this.getActivity()).templateId = MarketingActivitiesFragment.this.listBean.getId();
                MarketingActivitiesFragment.this.marketingPostersAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected void initData() {
        getClassifyData();
    }

    /**
     * Requests the category list. The parameters are form fields: MCA names the server action and
     * pdata carries a JSON object, here {"type":1}.
     */
    private void getClassifyData() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "activity_getPosterClassList");
        JSONObject object = new JSONObject();
        try {
            object.put("type", 1);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the request to the
        // fragment's lifecycle.
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            // c stays 65535 unless code is exactly "200"; the hashCode match only narrows the
            // check before equals. For any other code the method returns without touching the
            // grid.
            char c = 65535;
            switch (code.hashCode()) {
                case 49586:
                    if (code.equals("200")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            if (c != 0) {
                return;
            }
            PosterClassListBean classBean = GsonUtil.getBeanFromJson(s, PosterClassListBean.class);
            // The new list replaces any earlier one. MarketingTypeAdapter highlights row 0 while
            // no explicit selection exists, which matches the category requested below.
            this.marketingTypeAdapter.setNewInstance(classBean.getTdata());
            // With no category no posters are requested. group_id is stored so load-more for the
            // first category sends the right id.
            if (classBean.getTdata().isEmpty()) {
                return;
            }
            this.group_id = classBean.getTdata().get(0).getId();
            // The page is passed as 1 directly. The fields page, isRefresh and isFirst start as 1,
            // true and true, so this load replaces the poster list.
            getPostersData(classBean.getTdata().get(0).getId(), this.mktype, 1);
        }, throwable -> XLog.e(throwable.toString()));
    }

    /**
     * Requests one page of posters for a category. The request id is captured now and compared in
     * both callbacks, so only replies sent after the latest category switch are applied. Load-more
     * requests share the id of the switch that came before them.
     */
    private void getPostersData(String group_id, String mkType, final int page) {
        final int requestId = this.postersRequestId;
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "activity_getPosterList");
        JSONObject object = new JSONObject();
        try {
            object.put("group_id", group_id);
            object.put("mktype", mkType);
            object.put("type", 1);
            object.put("page", page);
            // Logs the request body at error level before it is sent.
            XLog.e(object.toString());
            params.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            if (requestId != this.postersRequestId) {
                return;
            }
            String code = GsonUtil.getJsonFromKey(s, "code");
            // Maps "199" to 0 and "200" to 1. Any other code goes to onPostersLoadFailed.
            char c = 65535;
            switch (code.hashCode()) {
                case 48913:
                    if (code.equals("199")) {
                        c = 0;
                        break;
                    }
                    break;
                case 49586:
                    if (code.equals("200")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            // "199": no (more) posters for this request
            if (c == 0) {
                // isFirst being true means no page of this category has loaded, so the reply shows
                // an empty state: a zero count, an empty list and an inflated placeholder view.
                if (this.isFirst) {
                    this.marketingPostersCount.setText("共0套海报");
                    this.marketingPostersAdapter.setNewInstance(new ArrayList<>());
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_posters_view_layout, null);
                    ((TextView) view.findViewById(R.id.empty_content)).setText("暂无海报模板");
                    this.marketingPostersAdapter.setEmptyView(view);
                    return;
                }
                // Once at least one page has loaded, a 199 reply ends load-more and the library
                // shows its end footer.
                this.marketingPostersAdapter.getLoadMoreModule().loadMoreEnd();
            } else if (c == 1) {
                // Cleared on any 200 reply, so a later 199 reply is read as the end of the list.
                this.isFirst = false;
                MarketingPorstersBean marketingPorstersBean = GsonUtil.getBeanFromJson(s, MarketingPorstersBean.class);
                // A refresh replaces the list and shows the server's total. A load-more reply is
                // appended and leaves the count text unchanged.
                if (this.isRefresh) {
                    this.marketingPostersCount.setText("共" + marketingPorstersBean.getTdata().getTotal() + "套海报模板");
                    this.marketingPostersAdapter.setNewInstance(marketingPorstersBean.getTdata().getList());
                } else {
                    this.marketingPostersAdapter.addData(marketingPorstersBean.getTdata().getList());
                }
                // Compares the adapter's full item count with PAGE_SIZE, not the size of this
                // page. For example, a refresh returning 0 items gives 0 < 1, which ends load-more
                // with the end view hidden (loadMoreEnd(true)). With 12 items, loadMoreComplete
                // runs instead and further loads stay enabled.
                if (this.marketingPostersAdapter.getData().size() < this.PAGE_SIZE) {
                    this.marketingPostersAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    this.marketingPostersAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                onPostersLoadFailed();
            }
        }, throwable -> {
            // Errors from a stale request are dropped, just like stale replies.
            if (requestId == this.postersRequestId) {
                onPostersLoadFailed();
            }
        });
    }

    /**
     * Only undoes a failed load-more: page goes back by one so a retry asks for the same page. For
     * example, a failed page 3 leaves page at 2, and the next onLoadMore requests page 3 again. A
     * failed refresh changes nothing on screen.
     */
    private void onPostersLoadFailed() {
        if (!this.isRefresh) {
            this.page--;
            this.marketingPostersAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Returns the last tapped poster, or null if none has been tapped.
     */
    public MarketingPorstersBean.TdataBean.ListBean getMarketingPorsters() {
        return this.listBean;
    }

    /**
     * Advances to the next page of the current group_id without bumping postersRequestId, so the
     * reply is applied unless the category changes in between.
     */
    @Override
    public void onLoadMore() {
        this.isRefresh = false;
        int nextPage = this.page + 1;
        this.page = nextPage;
        getPostersData(this.group_id, this.mktype, nextPage);
    }
}
