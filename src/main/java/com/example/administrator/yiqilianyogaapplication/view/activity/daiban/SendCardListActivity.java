/*
 * Shows a paged, pull-to-refresh list of card records fetched from one form-POST endpoint, ten
 * rows per page. initView sets up the refresh layout and the adapter, then requests page 1.
 * Pull-to-refresh resets to page 1 and replaces the rows, while the adapter's load-more advances
 * the page and appends. Both paths share the page counter and the isRefresh and isFirst flags,
 * which getTiXing's response handler reads to choose between replacing rows, appending them,
 * ending load-more or showing an empty view. Tapping a row's head image opens a member or visitor
 * detail screen, depending on the row's role.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.example.administrator.yiqilianyogaapplication.adapter.SendCardListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CardListBean;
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

/**
 * The activity is its own refresh and load-more listener, so the refresh layout calls onRefresh
 * and the adapter's load-more module calls onLoadMore.
 */
public class SendCardListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.send_card_recycler)
    RecyclerView sendCardRecycler;

    SendCardListAdapter sendCardListAdapter;
    List<CardListBean.TdataBean> list = new ArrayList<>();
    /**
     * The number of the most recently requested page, starting at 1. onLoadMore raises it before
     * the request, and onPageFailed lowers it again when that load-more fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_send_card_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        toolbarGeneralTitle.setText("发会员卡");
        // This must be set before getTiXing runs below, because the request reads the token
        // through _context.
        _context = this;

        replacePrivateRefreshLayout.setOnRefreshListener(this);

        sendCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        final CustomDividerDecorationLast divider = new CustomDividerDecorationLast(this, 1, R.drawable.custom_divider_height_10_color_line);
        sendCardRecycler.addItemDecoration(divider);

        // The adapter starts with no rows. Rows arrive only through getTiXing's response handler.
        sendCardListAdapter = new SendCardListAdapter(new ArrayList<>());
        sendCardRecycler.setAdapter(sendCardListAdapter);
        // This first request runs while isRefresh is still true, so a successful reply replaces
        // the empty list instead of appending to it.
        getTiXing(page);
        sendCardListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        sendCardListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CardListBean.TdataBean d = sendCardListAdapter.getData().get(position);

                int id = view.getId();
                if (id == R.id.iv_head) {
                    // A row with status "-1" ignores the tap. Role "10" opens member details,
                    // roles "1" and "0" open visitor details, and any other role does nothing.
                    if ("-1".equals(d.getStatus())) {
                        return;
                    }
                    if ("10".equals(d.getUrole())) {
                        MemberDetailsActivity.start(SendCardListActivity.this, null, d.getUser_id(), true);

                    } else if ("1".equals(d.getUrole())||"0".equals(d.getUrole())) {
                        VisitorsDetailsActivity.start(SendCardListActivity.this, null, d.getUser_id(), true);
                    }
                }

            }
        });
    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Posts the fixed form fields plus a pdata JSON string holding the page and a page size of 10.
     * The parameter hides the field of the same name, so this method never changes the field page.
     */
    private void getTiXing(int page) {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "vnremind_giveCardList");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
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
                    // Codes other than "200" and "199" finish a running refresh or fail the
                    // running load-more.
                    switch (code) {
                        case "200":
                            CardListBean cardListBean = GsonUtil.getBeanFromJson(s, CardListBean.class);
                            // Once any page has arrived, a later "199" on load-more means the end of
                            // the list rather than an empty screen.
                            isFirst = false;
                            // The refresh layout is only in the Refreshing state during a
                            // pull-to-refresh, so the first load and load-more skip this step.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                sendCardListAdapter.setNewInstance(cardListBean.getTdata());
                            } else {
                                sendCardListAdapter.addData(cardListBean.getTdata());
                            }
                            // A page shorter than 10 rows is taken as the last one. For example, 7
                            // rows end load-more, while exactly 10 rows leave it open, so a total
                            // of 20 rows still allows one more load-more request.
                            if (cardListBean.getTdata().size() < 10) {
                                sendCardListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                sendCardListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            // no (more) records
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // "199" on the first load or a refresh clears the list and shows the
                            // empty view. On load-more it only stops load-more.
                            if (!isFirst && !isRefresh) {
                                sendCardListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                sendCardListAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyText = emptyView.findViewById(R.id.empty_content);
                                emptyText.setText("暂无记录，请您关注一下其他页面吧");
                                sendCardListAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            onPageFailed();
                            break;
                    }
                }, throwable -> onPageFailed());
    }

    /**
     * During load-more, this rolls the page back and marks load-more as failed, so a retry asks
     * for the same page again. For example, a failed page 3 sets page to 2, and the next
     * onLoadMore requests page 3. During a refresh or the first load, only the refresh indicator
     * stops and the current rows stay.
     */
    private void onPageFailed() {
        if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
            replacePrivateRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            this.page--;
            sendCardListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag is set before the request so that the reply replaces the rows instead of
        // appending to them.
        isRefresh = true;
        page = 1;
        getTiXing(page);
    }

    /**
     * This stays true until a "200" reply arrives. While it is true, a "199" reply shows the empty
     * view even during load-more.
     */
    private boolean isFirst = true;
    /**
     * This starts as true so that the initial load from initView is handled like a refresh.
     */
    private boolean isRefresh = true;

    @Override
    public void onLoadMore() {
        // The reply to this request is appended to the list, and a "199" reply ends load-more if a
        // page has already arrived.
        isRefresh = false;
        // The page advances before the request and is rolled back if the request fails or the
        // response code is not handled.
        page++;
        getTiXing(page);
    }
}
