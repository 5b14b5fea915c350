/*
 * Shows a paged list from the server action "activity_fenxiaoSetList" with pull-to-refresh and
 * load-more, and opens an editor screen for a tapped row. Every load goes through getList, whose
 * reply handling depends on two flags: isRefresh picks between replacing and appending adapter
 * data, and isFirst decides whether a "199" reply means an empty list or the end of paging.
 * onResume, onRefresh and the adapter's onLoadMore set these flags and the page counter before
 * calling getList. A failed load-more steps page back, so the next attempt asks for the same page.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ShouKaListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.LineShowBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution.SetAndEditorDistributionRulesActivity;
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
 * onLoadMore(RefreshLayout) from the refresh layout has an empty body, so paging is driven only by
 * the adapter's load-more module through onLoadMore().
 */
public class LineShowActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.online_recycler)
    RecyclerView onlineRecycler;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.line_detail_refreshLayout)
    SmartRefreshLayout lineDetailRefreshLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    List<LineShowBean.TdataBean> list = new ArrayList<>();
    ShouKaListAdapter shouKaListAdapter;
    /**
     * Page number of the latest request, starting at 1; refresh and resume reset it to 1 and each
     * load-more raises it before requesting.
     */
    private int page = 1;
    /**
     * When true, the next successful page replaces the adapter contents; when false it is
     * appended.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until the first "200" reply or a manual pull-to-refresh, and decides how a "199"
     * reply is shown.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_line_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        lineDetailRefreshLayout.setOnRefreshLoadMoreListener(this);
        toolbarGeneralTitle.setText("线上售卡设置");
        onlineRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through getList.
        shouKaListAdapter = new ShouKaListAdapter(new ArrayList<>());
        shouKaListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        onlineRecycler.setAdapter(shouKaListAdapter);
        shouKaListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.online_item_layout:
                        // The row is read from the adapter's current data, so position indexes the
                        // rows on screen, appended pages included.
                        LineShowBean.TdataBean tdataBean = shouKaListAdapter.getData().get(position);
                        SetAndEditorDistributionRulesActivity.start(LineShowActivity.this, tdataBean);


                        break;
                }
            }
        });

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume refetches the list after returning from the editor;
        // isFirst is not reset here.
        isRefresh = true;
        page = 1;
        getList(page);
    }

    private void getList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_fenxiaoSetList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", "30");
            // The paging values travel as a JSON string in pdata, with page as a number and num as
            // the string "30".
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
                            rlBlank.setVisibility(View.GONE);
                            lineDetailRefreshLayout.setVisibility(View.VISIBLE);
                            isFirst = false;
                            LineShowBean lineShowBean = GsonUtil.getBeanFromJson(s, LineShowBean.class);

                            // finishRefresh runs only while the header is actually refreshing, so
                            // replies to resume or load-more leave the header state alone.
                            if (lineDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                lineDetailRefreshLayout.finishRefresh();
                            }
                            // Example: after a pull-to-refresh isRefresh is true and page 1
                            // replaces the rows; after onLoadMore it is false, page 2 is appended
                            // and the footer is marked complete so it can fire again.
                            if (isRefresh) {
                                shouKaListAdapter.setNewInstance(lineShowBean.getTdata());
                            } else {
                                shouKaListAdapter.addData(lineShowBean.getTdata());
                                shouKaListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":

                            if (lineDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                lineDetailRefreshLayout.finishRefresh();
                            }
                            // A 199 response after data has been shown empties the rows when
                            // replacing them and means no more pages. Before that, it means the
                            // list is empty.
                            if (!isFirst) {
                                if (isRefresh) {
                                    shouKaListAdapter.setNewInstance(new ArrayList<>());
                                }
                                // loadMoreEnd stops further load-more calls until new data is set.
                                shouKaListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // On the first load a "199" shows the rl_blank placeholder in
                                // place of the refresh layout; a later "200" hides it again.
                                shouKaListAdapter.setNewInstance(new ArrayList<>());
                                rlBlank.setVisibility(View.VISIBLE);
                                lineDetailRefreshLayout.setVisibility(View.GONE);

                            }
                            break;
                    }
                }, throwable -> {
                    if (lineDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                        lineDetailRefreshLayout.finishRefresh(false);
                    }
                    // Only a failed load-more steps page back, e.g. from 3 to 2, so a retry
                    // requests page 3 again; a failed refresh keeps page at 1.
                    if (!isRefresh) {
                        LineShowActivity.this.page--;
                        shouKaListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing isFirst here means an empty reply after a manual refresh keeps the refresh
        // layout visible and ends paging, instead of switching to the placeholder.
        isFirst = false;
        isRefresh = true;
        page = 1;
        getList(1);
    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // ++page raises the field before the call, e.g. from 1 to 2, so getList receives 2.
        getList(++page);
    }
}
