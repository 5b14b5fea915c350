/*
 * Shows a two-column grid of guide videos fetched page by page from the server, with
 * pull-to-refresh and scroll-to-load-more. initView sets up the grid and requests page 1.
 * onRefresh resets to page 1 and onLoadMore moves to the next page, and both go through
 * getNoviceVideoList, which posts the request and then replaces or appends the adapter data
 * depending on isRefresh. The page, isRefresh and isFirst fields are the state shared between
 * these callbacks and the response handlers. Tapping a cell opens NoviceVideoPlayActivity with
 * that video's title, URL and cover.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.novice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.NoviceVideoListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.NoviceVideoListBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.GridSpaceItemDecoration;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class NoviceVideoListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The views below are assigned by NoviceVideoListActivity_ViewBinding from these layout ids,
     * and are set back to null when it unbinds.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.novice_video_recycler)
    RecyclerView noviceVideoRecycler;
    @BindView(R.id.novice_refreshLayout)
    SmartRefreshLayout noviceRefreshLayout;
    private NoviceVideoListAdapter noviceVideoListAdapter;
    //默认起始页
    private int page = 1;
    //每页默认输出个数
    private int num = 4;
    /**
     * True means the next response replaces the grid's data; false means it is appended, and a
     * failure rolls the page back. onRefresh and onLoadMore set it just before each request. It
     * starts true so that the first load replaces the initial empty list.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until the first 200 response and is never set back. So a 199 answer shows the
     * empty view only if no page has ever loaded; after that, it just ends load-more.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_novice_video_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("操作指导");
        noviceRefreshLayout.setOnRefreshListener(this);
        noviceVideoListAdapter = new NoviceVideoListAdapter(new ArrayList<>());
        noviceVideoRecycler.setLayoutManager(new GridLayoutManager(_context, 2));
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(ConvertUtils.dp2px(10), true);
        noviceVideoRecycler.addItemDecoration(gridSpaceItemDecoration.setEndFromSize(0));
        noviceVideoListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        noviceVideoRecycler.setAdapter(noviceVideoListAdapter);
        noviceVideoListAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Only the last adapter position spans the full grid width and every other
                // position takes one column. For example, when getItemCount() returns 5, positions
                // 0 to 3 get one span each and position 4 gets both.
                return position == (noviceVideoListAdapter.getItemCount() - 1) ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        // The first page is requested with page 1 and num 4. The request is asynchronous, so its
        // rows arrive later through the handlers in getNoviceVideoList.
        getNoviceVideoList(page, num);

        noviceVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data list. The three values are passed to start
                // in title, URL, cover order, which differs from the order in which they are read
                // here.
                String videoUri = noviceVideoListAdapter.getData().get(position).getUrl();
                String thumb_url = noviceVideoListAdapter.getData().get(position).getCoverURL();
                String title = noviceVideoListAdapter.getData().get(position).getTitle();
                NoviceVideoPlayActivity.start(NoviceVideoListActivity.this, title, videoUri, thumb_url);
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        //返回按钮点击事件
        finish();
    }

    /**
     * Builds the form fields (platform flag, token, action name and a JSON pdata string holding
     * page and num) and posts them to YogaUrl.URL. The parameters shadow the fields of the same
     * names, so the error handler uses this.page to reach the field.
     */
    private void getNoviceVideoList(int page, int num) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        //固定加TOKEN
        paramsMap.put("_token", MainApplication.getTOKEN(getActivity()));
        paramsMap.put("MCA", "video_getNewBieZoneList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("page", page);
            pdata.put("num", num);
            //最终 传给后台的字段jsonObject
            paramsMap.put("pdata", pdata.toString());
        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and the request still goes
            // out without a pdata entry.
            e.printStackTrace();
        }

        // RxLife.asOnMain delivers both callbacks on the main thread and ties the request to the
        // activity's lifecycle, so the handlers can touch views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Only codes 200 and 199 are handled; any other code leaves the adapter,
                    // load-more state and refresh header as they are.
                    switch (response.getCode()) {
                        case 200:
                            //获取数据
                            isFirst = false;
                            // The tdata payload is parsed as a list of TdataBean rows, one per
                            // grid cell.
                            List<NoviceVideoListBean.TdataBean> noviceVideoListTdata = GsonUtils.fromJson(
                                    response.getTdata(),
                                    GsonUtils.getListType(NoviceVideoListBean.TdataBean.class));
                            // Ends the pull-to-refresh spinner only if one is running, since a
                            // load-more request has no spinner.
                            if (noviceRefreshLayout.getState() ==
                                    RefreshState.Refreshing) {
                                noviceRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                noviceVideoListAdapter.setNewInstance(noviceVideoListTdata);
                            } else {
                                noviceVideoListAdapter.addData(noviceVideoListTdata);
                            }
                            //判断是否加载完所有数据
                            //每页4个数据，后台返回数据小于4表示完成加载
                            if (noviceVideoListTdata.size() < 4) {
                                // The threshold is the literal 4, not num, so changing the page
                                // size needs both updated. For example, a page of 3 rows ends
                                // loading, while a page of exactly 4 reopens load-more and leaves
                                // the next request to decide.
                                noviceVideoListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                //手动调用loadMoreComplete(), 重新打开上拉加载功能
                                noviceVideoListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // A 199 response is treated as no rows for this request.
                        case 199:
                            if (noviceRefreshLayout.getState() ==
                                    RefreshState.Refreshing) {
                                noviceRefreshLayout.finishRefresh();
                            }
                            //判断是否加载完所有数据
                            if (!isFirst) {
                                noviceVideoListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // An empty list replaces any old rows before the empty view is
                                // set, so the adapter shows the placeholder text instead of stale
                                // cells.
                                noviceVideoListAdapter.setNewInstance(new ArrayList<>());
                                //第一个页面，数据为空
                                View emptyView = LayoutInflater.from(NoviceVideoListActivity.this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                                emptyContent.setText("暂无数据");
                                noviceVideoListAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            break;
                    }
                }, (OnError) error -> {
                    // Request and parse failures show a toast and end the spinner; a failed
                    // load-more goes back a page, so the next one asks for it again.
                    toast(error.getErrorMsg());
                    if (noviceRefreshLayout.getState() == RefreshState.Refreshing) {
                        noviceRefreshLayout.finishRefresh(false);
                    }
                    if (!isRefresh) {
                        this.page--;
                        noviceVideoListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * 下拉刷新标志
     */
    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 with isRefresh true makes the response replace the whole list rather
        // than append to it.
        page = 1;
        isRefresh = true;
        //开始网络请求
        getNoviceVideoList(page, num);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 loads this asks for page 2 with num 4, and its rows are
        // appended after the first four.
        page++;
        isRefresh = false;
        getNoviceVideoList(page, num);
    }

}
