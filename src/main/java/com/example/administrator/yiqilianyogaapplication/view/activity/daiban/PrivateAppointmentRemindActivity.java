/*
 * Shows a paged list of private-lesson booking reminders and opens the member or visitor details
 * for a tapped avatar. initView sets up the list and loads page 1; pull-to-refresh reloads page 1
 * through onRefresh and scrolling to the end loads the next page through onLoadMore. Both call
 * getPrivateAppointmentRemind, which posts the page request, parses the response into a Response
 * and then the tdata list, and uses the shared page, isRefresh and isFirst fields to replace rows,
 * append rows, end paging or show an empty view. Code 200 carries rows and code 199 means there
 * are none.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.PrivateAppointmentRemindAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateAppointmentRemindBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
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

public class PrivateAppointmentRemindActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.private_appointment_remind_recycler)
    RecyclerView privateAppointmentRemindRecycler;
    @BindView(R.id.private_appointment_remind_refreshLayout)
    SmartRefreshLayout privateAppointmentRemindRefreshLayout;

    /**
     * Holds the reminder rows; its load-more module calls onLoadMore when the list is scrolled to
     * the end.
     */
    private PrivateAppointmentRemindAdapter privateAppointmentRemindAdapter;

    /**
     * Page most recently requested: 1 at start and after a refresh, raised by onLoadMore and
     * lowered when that request fails.
     */
    private int page = 1;
    /**
     * Stays true until the first 200 response. While it is true, a 199 response clears the list
     * and shows the empty view even on load-more.
     */
    private boolean isFirst = true;
    /**
     * True for the first load and for a refresh, so rows are replaced; onLoadMore sets it false so
     * rows are appended.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_appointment_remind;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before the first request, because the request reads the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("私教约课提醒");
        // The adapter is created first so it can be given to the recycler and its load-more module
        // can be wired before page 1 is requested.
        privateAppointmentRemindAdapter = new PrivateAppointmentRemindAdapter(new ArrayList<>());
        privateAppointmentRemindRefreshLayout.setOnRefreshListener(this);
        privateAppointmentRemindRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this);
        // Light grey 10dp gaps, with a divider shown above the first row as well.
        itemDecoration.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        itemDecoration.setShowTopDivider(true);
        privateAppointmentRemindRecycler.addItemDecoration(itemDecoration);
        privateAppointmentRemindRecycler.setAdapter(privateAppointmentRemindAdapter);
        privateAppointmentRemindAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        getPrivateAppointmentRemind(page);
        privateAppointmentRemindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.private_appointment_remind_head) {
                    PrivateAppointmentRemindBean privateAppointmentRemindBean = privateAppointmentRemindAdapter.getData().get(position);
                    // For rows whose Ystatus is not "-1": Ystatus "2" only shows a toast telling
                    // staff to view the card at the venue that issued it; otherwise urole "10"
                    // opens member details and "1" or "0" opens visitor details. Any other role
                    // does nothing.
                    if ("-1".equals(privateAppointmentRemindBean.getYstatus())) {

                    } else {
                        if ("2".equals(privateAppointmentRemindBean.getYstatus())) {
                            toast("通卡会员请在发卡场馆查看");
                        } else if ("10".equals(privateAppointmentRemindBean.getUrole())) {
                            MemberDetailsActivity.start(PrivateAppointmentRemindActivity.this, null, privateAppointmentRemindBean.getUser_id(), true);
                        } else if ("1".equals(privateAppointmentRemindBean.getUrole()) ||  "0".equals(privateAppointmentRemindBean.getUrole())) {
                            VisitorsDetailsActivity.start(PrivateAppointmentRemindActivity.this, null, privateAppointmentRemindBean.getUser_id(), true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the form with the token, the MCA action name and pdata such as {"page":1,"num":"10"};
     * the size of 10 is what the short-page check below compares against.
     */
    private void getPrivateAppointmentRemind(int page) {
        Map<String, String> modularMap= new HashMap<>();
        modularMap.put("Android", "Y");
        modularMap.put("_token", MainApplication.getTOKEN(_context));
        modularMap.put("MCA", "vnremind_getYueKeMyRemindList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("page", page);
            pdata.put("num", "10");
            modularMap.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passing an error consumer keeps failed requests from reaching RxJava's global error
        // handler. A failure ends the refresh or marks load-more as failed.
        RxHttp.postForm(YogaUrl.URL).addAll(modularMap).asClass(Response.class)
                .as(RxLife.asOnMain(PrivateAppointmentRemindActivity.this))
                .subscribe(response -> {
                    // The code is read as an int from the parsed Response, so the cases are
                    // numeric rather than the strings used in the open-card screen.
                    int code = response.getCode();
                    switch (code) {
                        case 199:
                            if (privateAppointmentRemindRefreshLayout.getState() == RefreshState.Refreshing) {
                                privateAppointmentRemindRefreshLayout.finishRefresh();
                            }
                            // After data has been shown, 199 on load-more only ends load-more and
                            // keeps the existing rows.
                            if (!isFirst && !isRefresh) {
                                privateAppointmentRemindAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // On the first load or a refresh, an empty result replaces the
                                // rows with none, so the empty view with a fixed hint appears.
                                privateAppointmentRemindAdapter.setNewInstance(new ArrayList<>());
                                View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = inflate.findViewById(R.id.empty_content);
                                emptyContent.setText("暂无记录，请您关注一下其他页面吧");
                                privateAppointmentRemindAdapter.setEmptyView(inflate);
                            }
                            break;
                        case 200:
                            // tdata is parsed as a JSON list of PrivateAppointmentRemindBean using
                            // a list type, so Gson builds typed elements rather than maps.
                            List<PrivateAppointmentRemindBean> privateAppointmentRemindBean = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(PrivateAppointmentRemindBean.class));
                            // Cleared on the first page with data, so a later 199 on load-more
                            // only ends paging.
                            isFirst = false;
                            if (privateAppointmentRemindRefreshLayout.getState() == RefreshState.Refreshing) {
                                privateAppointmentRemindRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                privateAppointmentRemindAdapter.setNewInstance(privateAppointmentRemindBean);
                            } else {
                                privateAppointmentRemindAdapter.addData(privateAppointmentRemindBean);
                            }
                            // A page with fewer than 10 rows ends paging: 10 rows keep load-more
                            // active, while 7 rows show the end footer.
                            if (privateAppointmentRemindBean.size() < 10) {
                                privateAppointmentRemindAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                privateAppointmentRemindAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }
                }, throwable -> {
                    if (privateAppointmentRemindRefreshLayout.getState() == RefreshState.Refreshing) {
                        // finishRefresh(false) stops the spinner and marks the refresh as failed.
                        privateAppointmentRemindRefreshLayout.finishRefresh(false);
                    }
                    if (!isRefresh) {
                        // Rolls back the increment from onLoadMore: if page 2 fails, page returns
                        // to 1 and the retry asks for 2 again.
                        this.page--;
                        privateAppointmentRemindAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    static void onPrivateAppointmentRemindError(com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo errorInfo) {
        // Called by PrivateAppointmentRemindErrorHandler: a failure changes nothing on screen.
    }

    /**
     * Entry point for other screens; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivateAppointmentRemindActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh restarts at page 1 and replaces all rows.
        page = 1;
        getPrivateAppointmentRemind(page);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page is incremented before the request and rolled back if it fails, so each load-more asks
        // for the next page.
        page++;
        getPrivateAppointmentRemind(page);
    }
}
