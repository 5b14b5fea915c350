/*
 * Shows leave requests that are still waiting for approval, fetched 10 at a time with
 * pull-to-refresh and load-more. Each row can be approved or refused, and tapping the avatar or
 * the name opens the requester's member or visitor details. pageInfo is the shared paging state:
 * resume and refresh reset it, load-more advances it, and getData reads its page number and
 * isFirstPage to choose between replacing and appending rows. Fetch errors reach onGetDataError
 * through PendingFragmentGetDataErrorHandler. An approve or refuse call posts system_leaveManage,
 * and when it succeeds the tapped row is removed.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.PendingAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PendingBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.PageInfo;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PendingFragment extends UIFragment<LeaveManagementActivity> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.pending_recycler)
    RecyclerView pendingRecycler;
    @BindView(R.id.pending_refreshLayout)
    SmartRefreshLayout pendingRefreshLayout;
    PendingAdapter pendingAdapter;
    /**
     * pageInfo is reset on refresh and on resume, and advanced on load-more. isFirstPage decides
     * whether a reply replaces the list or appends to it.
     */
    PageInfo pageInfo = new PageInfo();

    /**
     * Each call returns a new fragment with no arguments; all its state starts in initView and
     * onResume.
     */
    public static PendingFragment getInstance() {
        PendingFragment pendingFragment = new PendingFragment();
        return pendingFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending;
    }

    @Override
    protected void initView() {
        pendingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        pendingAdapter = new PendingAdapter();
        // Reaching the end of the list calls onLoadMore on this fragment, which requests the next
        // page.
        pendingAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        pendingRecycler.setAdapter(pendingAdapter);
        pendingRefreshLayout.setOnRefreshListener(this);
        pendingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which holds every page loaded so
            // far.
            PendingBean pendingBean = pendingAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.pending_item_refused://拒绝
                    setData(pendingBean.getId(), "2",position);
                    break;
                case R.id.pending_item_consent://同意
                    setData(pendingBean.getId(), "1", position);
                    break;
                case R.id.pending_item_head_pic://头像
                case R.id.pending_item_name:
                    // urole "10" opens member details, and "1" or "0" opens visitor details; any
                    // other value ignores the tap.
                    if ("10".equals(pendingBean.getUrole())) {
                        MemberDetailsActivity.start(getContext(), null,
                                pendingBean.getUser_id(), true);
                    } else if ("1".equals(pendingBean.getUrole())||"0".equals(pendingBean.getUrole())) {
                        VisitorsDetailsActivity.start(getContext(), null,
                                pendingBean.getUser_id(), true);
                    }

                    break;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from the first page, so a reply replaces the list instead of
        // appending duplicates.
        pageInfo.reset();
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "system_getLeaveLog");
        JSONObject jsonObject = new JSONObject();
        try {//0:待审核
            jsonObject.put("status", 0);
            jsonObject.put("page", pageInfo.page);
            // The page size of 10 must match the size check in the reply handler. Fewer than 10
            // rows is read as the last page.
            jsonObject.put("num", 10);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            List<PendingBean> pendingList = GsonUtils.fromJson(s, GsonUtils.getListType(PendingBean.class));
                            // This reply handler serves refresh, resume and load-more alike, so
                            // the refresh spinner is finished only when one is running.
                            if (pendingRefreshLayout.getState() == RefreshState.Refreshing) {
                                pendingRefreshLayout.finishRefresh();
                            }
                            // The first page replaces the rows, which drops stale ones; later
                            // pages are added after the existing rows.
                            if (pageInfo.isFirstPage()) {
                                pendingAdapter.setList(pendingList);
                            } else {
                                pendingAdapter.addData(pendingList);
                            }
                            // For example, a reply with 7 rows ends load-more, while one with
                            // exactly 10 lets the next scroll request another page.
                            if (pendingList.size() < 10) {
                                pendingAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pendingAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                }, new PendingFragmentGetDataErrorHandler(this));
    }

    void onGetDataError(ErrorInfo e) {
        e.show();
        if (pendingRefreshLayout.getState() == RefreshState.Refreshing) {
            pendingRefreshLayout.finishRefresh();
        }
        // Load-more is ended on any error, so the footer stops spinning and does not keep
        // retrying.
        pendingAdapter.getLoadMoreModule().loadMoreEnd();
        // Code 199 shows the empty view only on the first page; on a later page the rows already
        // shown stay and paging just ends.
        if (e.getErrorCode()==199&& pageInfo.isFirstPage()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, null);
            TextView emptyContent=view.findViewById(R.id.empty_content);
            emptyContent.setText("暂无待审批数据");
            pendingAdapter.setEmptyView(view);
        }
    }
    /**
     * 设置数据
     */
    private void setData(String id, String status,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "system_leaveManage");
        JSONObject jsonObject = new JSONObject();
        try {//status: 状态 1为同意、2为拒绝   id：请假结果id
            jsonObject.put("status", status);
            jsonObject.put("id", id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
        // On success the row at the tapped position is removed locally; the list is not fetched
        // again.
        pendingAdapter.removeAt(position);
                        // status is the same "1" or "2" that was sent, so it chooses the toast
                        // text.
                        if ("1".equals(status)) {
                            ToastUtil.showLong("已同意");
                        } else {
                            ToastUtil.showLong("已拒绝");
                        }
                }, PendingFragmentSetDataErrorHandler.INSTANCE);

    }

    static void onSetDataError(ErrorInfo e) {
        e.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageInfo.reset();
        getData();
    }

    @Override
    public void onLoadMore() {
        // After nextPage, isFirstPage is false, so the reply is appended under the rows already
        // shown.
        pageInfo.nextPage();
        getData();
    }
}
