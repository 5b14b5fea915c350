/*
 * Shows a paged list of members with membership anniversaries coming up, with pull-to-refresh and
 * load-more. The paging follows the shared page, isRefresh and isFirst fields: refresh resets to
 * page 1, and load-more increments the page before calling getRuHui. When a 199 response arrives
 * on a first load or refresh, the empty-view text is built from the reminder settings in the
 * response's tdata. Tapping a row opens member or visitor details depending on the row's role. Any
 * response code other than 200 or 199, and any request error, goes through onRuHuiFail, which
 * undoes the page step.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.RuHuiAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.RuHuiBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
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

public class RuHuiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.ru_hiu_recycler)
    RecyclerView ruHiuRecycler;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    RuHuiAdapter mAdapter;
    List<RuHuiBean.TdataBean> list = new ArrayList<>();
    /**
     * This is the page last requested. onRuHuiFail lowers it after a failed load-more, so a retry
     * asks for the same page.
     */
    private int page = 1;//页码默认第一页
    /**
     * True means the next response replaces the list, as on the first load and on refresh. False
     * means it is appended, as on load-more.
     */
    private boolean isRefresh = true;
    /**
     * This stays true until a 200 arrives. With isRefresh, it decides whether a 199 response ends
     * paging or shows the empty view.
     */
    private boolean isFirst = true;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ru_hui;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("入会纪念日");

        replacePrivateRefreshLayout.setOnRefreshListener(this);

        ruHiuRecycler.setLayoutManager(new LinearLayoutManager(this));

        ruHiuRecycler.addItemDecoration(new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line));

        mAdapter = new RuHuiAdapter(new ArrayList<>());

        ruHiuRecycler.setAdapter(mAdapter);

        // The first request runs with isRefresh true, so its rows replace the adapter's empty
        // list.
        getRuHui(page);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Only child-view clicks registered by the adapter reach this listener. Clicks on the row
        // itself do not.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //会员详情
                RuHuiBean.TdataBean tdataBean = mAdapter.getData().get(position);
                // Rows with status "-1" do not open any detail screen.
                if ("-1".equals(tdataBean.getStatus())) {
                    return;
                }
                // Role "10" opens member details, and roles "1" and "0" open visitor details. Any
                // other role value does nothing.
                if ("10".equals(tdataBean.getUrole())) {
                    MemberDetailsActivity.start(RuHuiActivity.this, null, tdataBean.getUser_id(), true);
                } else if ("1".equals(tdataBean.getUrole()) || "0".equals(tdataBean.getUrole())) {
                    VisitorsDetailsActivity.start(RuHuiActivity.this, null, tdataBean.getUser_id(), true);
                }
            }
        });
    }

    private void getRuHui(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "vnremind_getRegDate");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            // The page size is sent as the string "10", matching the size check that decides
            // whether another page exists.
            jsonObject.put("num", "10");
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // tdata is kept as raw JSON because the 199 branch reads reminder settings
                    // from it instead of list rows.
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            isFirst = false;
                            // The spinner is stopped only while it is refreshing, because
                            // load-more responses also arrive here.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }

                            RuHuiBean bean_ruhui = GsonUtil.getBeanFromJson(s, RuHuiBean.class);

                            if (isRefresh) {
                                mAdapter.setNewInstance(bean_ruhui.getTdata());
                            } else {
                                mAdapter.addData(bean_ruhui.getTdata());
                            }
                            //服务器分页是10条  如果=10就是可以加载更多
                            if (bean_ruhui.getTdata().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // A 199 after at least one success, during a load-more, only ends
                            // paging and keeps the rows already shown. A 199 on the first load or
                            // a refresh clears the list and shows the empty view.
                            if (!isFirst && !isRefresh) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                                String anniversary_remind = GsonUtil.getJsonFromKey(tdata, "anniversary_remind");
                                // If anniversary_remind is "0", the text says no reminder is set.
                                // Otherwise it adds anniversary_remind_value into the text, so a
                                // value of 7 yields the "前7天提醒" wording.
                                if ("0".equals(anniversary_remind)) {
                                    emptyContent.setText("暂无快到入会纪念日的会员，您未设置会员到达入会纪念日提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                } else {
                                    emptyContent.setText("暂无快到入会纪念日的会员，您已设置会员到达入会纪念日前" +
                                            GsonUtil.getJsonFromKey(tdata, "anniversary_remind_value") +
                                            "天提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                }
                                mAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            // Every code other than 200 and 199 rolls back paging and shows the
                            // server's msg as a toast.
                            onRuHuiFail(msg);
                            break;
                    }
                }, throwable -> onRuHuiFail(null));
    }

    /**
     * Shared failure path. It stops the refresh spinner, rolls back a load-more, and toasts msg
     * only when one was given.
     */
    private void onRuHuiFail(String msg) {
        if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
            replacePrivateRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            // Example: loading page 3 fails, so page returns to 2 and the next onLoadMore requests
            // page 3 again. A failed refresh leaves page at 1.
            this.page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        if (msg != null) {
            toast(msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getRuHui(page);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The pre-increment advances the field and passes the new value, so page 2 leads to a
        // request for page 3.
        getRuHui(++page);
    }
}
