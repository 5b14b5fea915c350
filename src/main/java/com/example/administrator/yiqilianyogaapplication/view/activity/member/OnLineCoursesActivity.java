/*
 * Shows a paged list of a user's online course orders, identified by the user_id extra that
 * start() puts in the launch intent. initView sets up the list and asks for page 1.
 * Pull-to-refresh asks for page 1 again, and scrolling to the end asks for the next page. The
 * reply code, together with the isRefresh and isFirst flags, decides whether the list is replaced,
 * appended to, or swapped for an empty view, and how the refresh and load-more indicators are
 * closed. The page field moves forward before each load-more request and moves back when that
 * request fails.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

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

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.OnLineCoursesAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.OnlineCourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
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

public class OnLineCoursesActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.online_course_recycler)
    RecyclerView onlineCourseRecycler;
    @BindView(R.id.online_course_refreshLayout)
    SmartRefreshLayout onlineCourseRefreshLayout;

    /**
     * Starts with an empty list, so nothing shows until the first 200 reply or the empty view
     * arrives.
     */
    private OnLineCoursesAdapter onLineCoursesAdapter;
    private String user_id;
    /**
     * One-based page of the most recent request. onLoadMore raises it before sending, and the
     * failure paths lower it again so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Page size used only by the first request in initView. onRefresh and onLoadMore pass a
     * literal 10, which matches the size-10 end-of-list check in the 200 branch.
     */
    private int num = 10;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. It picks between
     * replacing the adapter data and appending to it.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a 200 reply arrives. While it is true, both 199 and a request error show
     * the empty view instead of touching load-more state.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_on_line_courses;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Null when the activity is opened without start(). JSONObject.put with a null value then
        // leaves user_id out of pdata.
        user_id = getIntent().getStringExtra("user_id");
        toolbarGeneralTitle.setText("线上课程");
        onlineCourseRefreshLayout.setOnRefreshListener(this);

        onLineCoursesAdapter = new OnLineCoursesAdapter(new ArrayList<>());
        onlineCourseRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(this);
        decoration.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        decoration.setShowTopDivider(true);
        onlineCourseRecycler.addItemDecoration(decoration);
        onlineCourseRecycler.setAdapter(onLineCoursesAdapter);
        // Load-more is driven by the adapter's load-more module, while pull-to-refresh comes from
        // the SmartRefreshLayout. Both paths end in getOnlineCourseData.
        onLineCoursesAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // First request: page 1 and num 10, with isRefresh and isFirst both still true.
        getOnlineCourseData(page, num);

    }

    /**
     * 获取线上课程订单列表
     * @param page 页码
     * @param num 每页数量
     */
    private void getOnlineCourseData(int page, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserOnlineCourseOrderList");
        // Paging and the user id travel as a single JSON string in the pdata form field, next to
        // the plain token and MCA fields.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("num", num);
            json.put("user_id", user_id);
            map.put("pdata", json.toString());
        } catch (JSONException ignored) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Codes other than 199 and 200 only end the refresh or load-more.
                    switch (response.getCode()) {
                        // Example: a refresh, or a first load that has not yet seen a 200, clears
                        // the list and shows the "暂无线上课程" empty view.
                        case 199:  //没有数据
                            if (onlineCourseRefreshLayout.getState() == RefreshState.Refreshing) {
                                onlineCourseRefreshLayout.finishRefresh();
                            }
                            // After a page has loaded, 199 on load-more means there are no more pages.
                            if (!isFirst && !isRefresh) {
                                onLineCoursesAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                onLineCoursesAdapter.setNewInstance(new ArrayList<>());
                                // Inflated with no parent, because the adapter takes it as its
                                // empty view.
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView content = emptyView.findViewById(R.id.empty_content);
                                content.setText("暂无线上课程");
                                onLineCoursesAdapter.setEmptyView(emptyView);
                            }
                            break;
                        case 200:  //获取数据成功
                            isFirst = false;
                            // Parsed as a list of OnlineCourseBean.TdataBean.
                            List<OnlineCourseBean.TdataBean> list = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(OnlineCourseBean.TdataBean.class));
                            if (onlineCourseRefreshLayout.getState() == RefreshState.Refreshing) {
                                onlineCourseRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                onLineCoursesAdapter.setNewInstance(list);
                            } else {
                                onLineCoursesAdapter.addData(list);
                            }
                            // A short page ends paging. For example, 7 items calls loadMoreEnd,
                            // while exactly 10 calls loadMoreComplete. If that full page was the
                            // last one, the next request gets 199 and the 199 branch ends paging.
                            if(list.size() < 10){
                                onLineCoursesAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                onLineCoursesAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        default:
                            if (onlineCourseRefreshLayout.getState() == RefreshState.Refreshing) {
                                onlineCourseRefreshLayout.finishRefresh();
                            }
                            // Only load-more rolls back. Example: page 2 gets an unexpected code,
                            // page returns to 1, and the next load-more asks for page 2 again. A
                            // failed refresh keeps the list it already shows.
                            if (!isRefresh) {
                                this.page -= 1;
                                onLineCoursesAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            break;
                    }
                }, (OnError) error -> {
                    // 失败回调
                    toast(error.getErrorMsg());
                    // After the error message is shown, a failed load-more can be retried.
                    if (onlineCourseRefreshLayout.getState() == RefreshState.Refreshing) {
                        onlineCourseRefreshLayout.finishRefresh();
                    }
                    // After at least one 200, a failed refresh stops further load-more, and a
                    // failed load-more undoes the page step. Before any 200, the empty view is
                    // shown instead.
                    if (!isFirst) {
                        if (isRefresh) {
                            onLineCoursesAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            this.page -= 1;
                            onLineCoursesAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    } else {
                        onLineCoursesAdapter.setNewInstance(new ArrayList<>());
                        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                        TextView content = emptyView.findViewById(R.id.empty_content);
                        content.setText("暂无线上课程");
                        onLineCoursesAdapter.setEmptyView(emptyView);
                    }
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The way the shown code supplies the user_id extra that initView reads.
     */
    public static void start(Context context, String user_id) {
        Intent intent = new Intent(context, OnLineCoursesActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so that a 200 reply replaces the whole list through setNewInstance.
        page = 1;
        isRefresh = true;
        getOnlineCourseData(1, 10);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request. The 199 branch ends paging, and the
        // error and default paths step it back.
        page += 1;
        isRefresh = false;
        getOnlineCourseData(page, 10);
    }
}
