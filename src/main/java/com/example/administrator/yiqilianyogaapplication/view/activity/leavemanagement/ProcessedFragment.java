/*
 * Shows a paged list of processed leave records with pull-to-refresh and load-more. onResume,
 * onRefresh and onLoadMore all change pageInfo and then call getData. getData posts the page
 * request, and its result either replaces the adapter list (first page) or appends to it (later
 * pages). The size of the page that comes back decides whether load-more stays open. An error
 * shows its message and stops paging. On the first page, error code 199 also shows an empty view.
 * Tapping an item's avatar or name opens a member or visitor detail screen, depending on its
 * urole.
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
import com.example.administrator.yiqilianyogaapplication.adapter.ProcessedAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PendingBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.PageInfo;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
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

public class ProcessedFragment extends UIFragment<LeaveManagementActivity> implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.processed_recycler)RecyclerView processedRecycler;
    @BindView(R.id.processed_refreshLayout)SmartRefreshLayout processedRefreshLayout;
    private ProcessedAdapter processedAdapter;
    /**
     * Shared paging state. getData reads its page, and isFirstPage decides whether results replace
     * or append, so every caller must update it before calling getData.
     */
    PageInfo pageInfo =new PageInfo();

    /**
     * Returns a new fragment on each call. No arguments are passed.
     */
    public static ProcessedFragment getInstance(){return new ProcessedFragment();}
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_processed;
    }

    @Override
    protected void initView() {
        processedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        processedAdapter=new ProcessedAdapter();
        processedRecycler.setAdapter(processedAdapter);
        // Scrolling to the end calls onLoadMore and pull-to-refresh calls onRefresh. Both go
        // through the same getData path.
        processedAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        processedRefreshLayout.setOnRefreshListener(this);
        // Only clicks on child views registered by ProcessedAdapter reach this listener. The
        // position is used to look up the clicked record in the adapter's current data.
        processedAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int id = view.getId();
            PendingBean pendingBean= processedAdapter.getData().get(position);
            if(id ==R.id.processed_item_head_pic||id ==R.id.processed_item_name){
                // A urole of "10" opens MemberDetailsActivity, and "1" or "0" opens
                // VisitorsDetailsActivity. Any other value, including null, does nothing.
                if("10".equals(pendingBean.getUrole()))  MemberDetailsActivity.start(getContext(),null,pendingBean.getUser_id(),true);
                else if("1".equals(pendingBean.getUrole())||"0".equals(pendingBean.getUrole()))  VisitorsDetailsActivity.start(getContext(),null,pendingBean.getUser_id(),true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        // Reloads from the first page on every return to the screen.
        super.onResume();
        pageInfo.reset();
        getData ();
    }

    /**
     * Requests the page held in pageInfo for the system_getLeaveLog action with status 1. The
     * filter is sent as a JSON string in the pdata form field, next to the token.
     */
    private void getData (){
        Map<String,String> map =new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA","system_getLeaveLog");
        JSONObject object =new JSONObject();
        try {
            object.put("status",1);
            object.put("page",pageInfo.page);
            // Page size is 10. The size check in the success handler relies on this same number,
            // so both must change together.
            object.put("num",10);
            map.put("pdata",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                        // The String delivered by asResponse is parsed as a JSON array of
                        // PendingBean.
                        List<PendingBean> data = GsonUtils.fromJson(response,GsonUtils.getListType(PendingBean.class));
                        // Only a pull-to-refresh puts the layout into Refreshing. Requests from
                        // onResume or load-more leave it alone, so this check ends only a refresh
                        // the user started.
                        if(processedRefreshLayout.getState()== RefreshState.Refreshing){
                            processedRefreshLayout.finishRefresh();
                        }
                        if(pageInfo.isFirstPage()){
                            processedAdapter.setList(data);
                        }else{
                            processedAdapter.addData(data);
                        }
                        // A short page means there is no more data. For example, 7 items call
                        // loadMoreEnd and no further onLoadMore fires. Exactly 10 items call
                        // loadMoreComplete, so the next page is still requested, even if it turns
                        // out empty.
                        if(data.size()<10){
                            processedAdapter.getLoadMoreModule().loadMoreEnd();
                        }else{
                            processedAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                }, (OnError) info ->{
                    info.show();
                    // The empty view is installed only for code 199 on the first page. On later
                    // pages a 199 just shows its message, and the rows already loaded stay on
                    // screen.
                    if(info.getErrorCode()==199&&pageInfo.isFirstPage()){
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, null);
                        TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                        emptyContent.setText("暂无已处理数据");
                        processedAdapter.setEmptyView(emptyView);
                    }

                    if(processedRefreshLayout.getState()== RefreshState.Refreshing){
                        processedRefreshLayout.finishRefresh();
                    }
                    // Any error ends load-more, so paging stops until the next refresh or resume
                    // resets the page.
                    processedAdapter.getLoadMoreModule().loadMoreEnd();
                });
    }

    @Override
    public void onLoadMore() {
        // The page must advance before getData runs, because getData reads pageInfo.page when it
        // builds the request.
        pageInfo.nextPage();
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting makes the response replace the whole list rather than append to the rows
        // already shown.
        pageInfo.reset();
        getData();
    }
}
