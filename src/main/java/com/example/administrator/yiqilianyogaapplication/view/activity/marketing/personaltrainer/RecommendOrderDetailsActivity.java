/*
 * Shows paged referral performance for the recommender id and mkid passed in: two totals at the
 * top and a list of entries in a RecyclerView. initView wires pull-to-refresh and the adapter's
 * load-more to this activity and requests page 1. onRefresh and onLoadMore set page, isRefresh and
 * isFirst before calling getRecommendOrderDetails. Its reply handler reads those flags to choose
 * between replacing the list, appending to it, ending load-more or showing an empty view. Code
 * "199" is handled as no data, and "200" carries the totals and one page.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.RecommendOrderDetailsAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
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
 * 推荐人业绩明细界面
 */
public class RecommendOrderDetailsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.recommend_order_participate)
    TextView recommendOrderParticipate;
    @BindView(R.id.recommend_order_payment)
    TextView recommendOrderPayment;
    @BindView(R.id.recommend_order_recycler)
    RecyclerView recommendOrderRecycler;
    @BindView(R.id.recommend_order_refreshLayout)
    SmartRefreshLayout recommendOrderRefreshLayout;
    //页码和分页数量
    private int page = 1, num = 10;
    //推荐人id
    private String recommendPeopleId;
    //明细适配器
    private RecommendOrderDetailsAdapter recommendOrderDetailsAdapter;
    //是否为刷新
    private boolean isRefresh = true;
    /**
     * Read once in initView and sent unchanged as mkid in every request's pdata.
     */
    private String mkid;
    //是否为第一次进入
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("推荐人业绩");
        //获取推荐人id
        recommendPeopleId = getIntent().getStringExtra("recommendPeopleId");
        mkid = getIntent().getStringExtra("mkid");
        recommendOrderRecycler.setLayoutManager(new LinearLayoutManager(_context));
        recommendOrderDetailsAdapter = new RecommendOrderDetailsAdapter(new ArrayList<>());
        recommendOrderRecycler.setAdapter(recommendOrderDetailsAdapter);
        // Scrolling to the end calls onLoadMore, and pulling down calls onRefresh on this
        // activity.
        recommendOrderDetailsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recommendOrderRefreshLayout.setOnRefreshListener(this);
        // The first load runs with isRefresh and isFirst both true, so an empty first page shows
        // the empty view.
        getRecommendOrderDetails(page, num);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
    //跳转
    public static void startRecommendOrderDetails(Context context, String recommendPeopleId, String mkid) {
        // Started without a result; nothing is returned to the caller.
        Intent intent = new Intent(context, RecommendOrderDetailsActivity.class);
        intent.putExtra("recommendPeopleId", recommendPeopleId);
        intent.putExtra("mkid", mkid);
        context.startActivity(intent);
    }


    /**
     * 获取推荐人业绩明细
     * @param page 页码
     * @param num 每页数量
     */
    private void getRecommendOrderDetails(int page, int num) {
        Map<String, String> map = new HashMap<>();
        //程序类型
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getTuiGuangDetail");
        // pdata is a JSON string with mkid, yewu set to the recommender id, page and num, for
        // example page 2 and num 10 for the second batch of ten.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mkid", mkid);
            jsonObject.put("yewu", recommendPeopleId);
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            map.put("pdata",jsonObject.toString());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String json_code = GsonUtil.getJsonFromKey(response, "code");
                    switch (json_code) {
                        // With no data on a first or refreshed load, the list is cleared and an
                        // empty view reading "暂无推荐人" is set. After a successful page, for example
                        // when page 3 follows two filled pages, load-more is simply ended instead.
                        case "199":

                            // The refresh spinner is stopped only if a pull-to-refresh is in
                            // progress.
                            if(recommendOrderRefreshLayout.getState() == RefreshState.Refreshing){
                                //结束刷新
                                recommendOrderRefreshLayout.finishRefresh();
                            }
                            if (!isFirst) {
                                recommendOrderDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                            }else{
                                recommendOrderDetailsAdapter.setNewInstance(new ArrayList<>());
                                View view= LayoutInflater.from(RecommendOrderDetailsActivity.this).inflate(R.layout.empty_view_layout,null);
                                //空数据提示
                                TextView empty_content=view.findViewById(R.id.empty_content);
                                empty_content.setText("暂无推荐人");
                                recommendOrderDetailsAdapter.setEmptyView(view);
                            }

                            break;
                        case "200":
                            // Clearing isFirst makes a later "199" end load-more rather than wipe
                            // the list.
                            isFirst = false;
                            MillionPersonalTrainerOrderBean millionPersonalTrainerOrderBean = GsonUtil.getBeanFromJson(response,MillionPersonalTrainerOrderBean.class);
                            // The participant and payment totals are rewritten from every "200"
                            // reply, including load-more pages.
                            recommendOrderParticipate.setText(millionPersonalTrainerOrderBean.getTdata().getCanyu_num());
                            recommendOrderPayment.setText(millionPersonalTrainerOrderBean.getTdata().getFukuan_num());

                            if(recommendOrderRefreshLayout.getState() == RefreshState.Refreshing){
                                //结束刷新
                                recommendOrderRefreshLayout.finishRefresh();
                            }
                            // isRefresh is true on the initial load and on pull-to-refresh, so the
                            // page replaces the list; otherwise it is appended.
                            if(isRefresh){
                                recommendOrderDetailsAdapter.setNewInstance(millionPersonalTrainerOrderBean.getTdata().getList());
                            }else{
                                //加载更多
                                if(millionPersonalTrainerOrderBean.getTdata().getList().size() <= 0){
                                    //结束加载
                                    recommendOrderDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                                }else{
                                    // After appending, loadMoreComplete re-arms the load-more
                                    // trigger for the next page.
                                    recommendOrderDetailsAdapter.addData( millionPersonalTrainerOrderBean.getTdata().getList());
                                    recommendOrderDetailsAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }

                            break;
                    }
                }, throwable -> {
                    // On a failed refresh, finishRefresh(false) ends the spinner as failed, and
                    // the list is left as it was.
                    if(recommendOrderRefreshLayout.getState() == RefreshState.Refreshing){
                        //结束刷新
                        recommendOrderRefreshLayout.finishRefresh(false);
                    }
                    if(!isRefresh){
                        // The method parameter shadows the field, so this.page is needed. Stepping
                        // back lets the next load-more retry the same page: if page 3 fails, page
                        // returns to 2 and the next onLoadMore asks for 3 again.
                        this.page--;
                        recommendOrderDetailsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * This screen starts nothing for a result, so there is nothing to handle.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting isFirst lets an empty first page show the empty view again after a refresh.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getRecommendOrderDetails(page,num);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the error handler undoes the step if the
        // request fails.
        page++;
        isRefresh = false;
        getRecommendOrderDetails(page,num);
    }
}
