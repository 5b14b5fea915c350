/*
 * Shows a paged list of course-cancellation reminders fetched from the server, with
 * pull-to-refresh and load-more. initView sets up the list and asks for page 1. onRefresh resets
 * the page to 1, and onLoadMore increments it before calling getCancle. All three share the page,
 * isRefresh and isFirst fields, which decide whether a response replaces or extends the list and
 * how an empty result is shown. Response code 200 fills the list, 199 ends paging or shows an
 * empty view, and 100 clears the token and restarts at MainActivity.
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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.QuXiaoAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.QuXiaoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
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

public class QuXiaoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.cancel_course_recycler)
    RecyclerView cancelCourseRecycler;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    QuXiaoAdapter mAdapter;
    List<QuXiaoBean.TdataBean> list = new ArrayList<>();
    /**
     * This is the page last requested. A failed load-more rolls it back so that the next attempt
     * asks for the same page again.
     */
    private int page = 1;//页码默认第一页
    /**
     * This stays true until the first 200 response. Together with isRefresh, it decides whether a
     * 199 response ends paging or shows the empty view.
     */
    private boolean isFirst = true;
    /**
     * True means the next response replaces the list, as on the first load and on pull-to-refresh.
     * False means the response is appended, as on load-more.
     */
    private boolean isRefresh = true;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qu_xiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("课程取消提醒");

        replacePrivateRefreshLayout.setOnRefreshListener(this);

        cancelCourseRecycler.setLayoutManager(new LinearLayoutManager(this));

        cancelCourseRecycler.addItemDecoration(new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line));

        mAdapter = new QuXiaoAdapter(new ArrayList<>());

        cancelCourseRecycler.setAdapter(mAdapter);

        // The first request runs with isRefresh still true, so its rows replace the adapter's
        // empty list.
        getCancle(this.page);

        // From here on, the adapter's load-more footer calls onLoadMore, which switches the screen
        // to append mode.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    /**
     * The page parameter shadows the field of the same name. The error handler changes the field,
     * not this argument.
     */
    private void getCancle(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "vnremind_getResetCouse");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            // The page size is sent as the string "10". It matches the size check in the 200
            // branch, which decides whether more pages exist.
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
                    switch (code) {
                        case "200":
                            isFirst = false;
                            // The spinner is stopped only while it is refreshing, because
                            // load-more responses also reach this branch.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }

                            QuXiaoBean bean_QX = GsonUtil.getBeanFromJson(s, QuXiaoBean.class);

                            if (isRefresh) {
                                mAdapter.setNewInstance(bean_QX.getTdata());
                            } else {
                                mAdapter.addData(bean_QX.getTdata());
                            }
                            //服务器分页是10条  如果=10就是可以加载更多
                            if (bean_QX.getTdata().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // Example: page 1 loaded, then a load-more gets 199. isFirst and
                            // isRefresh are both false, so the rows stay and paging ends. On the
                            // first load or on a refresh, the list is cleared and the empty view
                            // is shown instead.
                            if (!isFirst && !isRefresh) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                                emptyContent.setText("暂无记录，请您关注一下其他页面吧");
                                mAdapter.setEmptyView(emptyView);
                            }
                            break;
                        // Code 100 drops the stored token. The NEW_TASK and CLEAR_TASK flags throw
                        // away the current task, so back does not return here. Codes other than
                        // 200, 199 and 100 get no handling.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            Intent intent = new Intent(_context, MainActivity.class);
                            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                    }
                }, throwable -> {
                    // Passing false marks the pull-to-refresh as failed instead of successful.
                    if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                        replacePrivateRefreshLayout.finishRefresh(false);
                    }
                    // Example: loading page 3 fails, so page goes back to 2 and the footer shows a
                    // failure. The next onLoadMore then asks for page 3 again.
                    if (!isRefresh) {
                        this.page--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getCancle(page);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The pre-increment both advances the field and passes the new number, so page 1 leads to
        // a request for page 2.
        getCancle(++page);
    }
}
