/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and load-more.
 * initView sets up the list and requests page 1. onRefresh and onLoadMore set the shared page and
 * isRefresh fields and call getTiXing, whose response either replaces or appends the adapter data
 * and tells the load-more module whether more pages exist. Row buttons dial or text the row's
 * mobile number after a runtime permission check, or open a member or visitor detail screen chosen
 * by the row's role value.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.HFTXAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.HFTXBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.permissionx.guolindev.PermissionX;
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
 * Acts as its own refresh and load-more listener, and both callbacks lead into getTiXing.
 */
public class HuiFangTixingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    HFTXAdapter mAdapter;
    List<HFTXBean.TdataBean> list = new ArrayList<>();
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.hui_fang_recycler)
    RecyclerView huiFangRecycler;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.kong)
    ImageView kong;

    private String[] perms = new String[] {
            Manifest.permission.CALL_PHONE
    };
    private final int PERMS_REQUEST_CODE = 200;
    /**
     * 1-based number of the last requested page. onRefresh resets it to 1, onLoadMore increments
     * it before requesting, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Cleared by the first "200" response and read by the "199" branch to tell the end of paging
     * apart from an empty result.
     */
    private boolean isFirst = true;
    /**
     * True when the latest request is a refresh that replaces the list, and false for a load-more
     * that appends to it.
     */
    private boolean isRefresh = true;
    String phone;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hui_fang_tixing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("回访提醒");
        replacePrivateRefreshLayout.setOnRefreshListener(this);
        huiFangRecycler.setLayoutManager(new LinearLayoutManager(this));
        huiFangRecycler.addItemDecoration(new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line));
        mAdapter = new HFTXAdapter(new ArrayList<>());
        huiFangRecycler.setAdapter(mAdapter);
        // The first load asks for page 1 while isRefresh is still true, so its result replaces the
        // empty adapter data.
        getTiXing(page);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Positions are looked up in the adapter's current data, so they index the rows as they
        // are shown.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HFTXBean.TdataBean itemData = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_call:
                    // Both CALL_PHONE and SEND_SMS are requested here and allGranted needs both,
                    // so denying either one blocks dialing.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                            .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                            {
                                scope.showRequestReasonDialog(
                                        new PermissionPromptDialog(this, "拨打电话需要您同意以下权限才能正常使用",
                                                deniedList));
                            })
                            .onForwardToSettings((scope, deniedList) ->
                            {
                                scope.showForwardToSettingsDialog(
                                        new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限",
                                                deniedList));
                            })
                            .request((allGranted, grantedList, deniedList) ->
                            {
                                if (allGranted) {
                                    callPhone(itemData.getMoblie());
                                } else {
                                    toast("权限不足,无法拨打电话");
                                }
                            });
                    break;
                case R.id.iv_msg:
                    // Asks for the same two permissions as the call button, so a denial of either
                    // one blocks opening the SMS screen.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                            .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                            {
                                scope.showRequestReasonDialog(
                                        new PermissionPromptDialog(this, "发送短信需要您同意以下权限才能正常使用",
                                                deniedList));
                            })
                            .onForwardToSettings((scope, deniedList) ->
                            {
                                scope.showForwardToSettingsDialog(
                                        new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限",
                                                deniedList));
                            })
                            .request((allGranted, grantedList, deniedList) ->
                            {
                                if (allGranted) {
                                    sendMsg(itemData.getMoblie());
                                } else {
                                    toast("权限不足,无法发送短信");
                                }
                            });
                    break;
                case R.id.iv_head:
                    // A status of "-1" makes the avatar click do nothing.
                    if ("-1".equals(itemData.getStatus())) {

                    } else {
                        // Role "10" opens member details and "1" or "0" opens visitor details. Any
                        // other role opens nothing.
                        if ("10".equals(itemData.getUrole())) {
                            MemberDetailsActivity.start(this, null, itemData.getUser_id(), true);
                        } else if ("1".equals(itemData.getUrole()) || "0".equals(itemData.getUrole())) {
                            VisitorsDetailsActivity.start(this, null, itemData.getUser_id(), true);
                        }
                    }
                    break;
            }
        });

    }

    //系统拨号页面
    private void callPhone(String phoneTo) {
        // ACTION_DIAL opens the system dialer with the number filled in, and the user places the
        // call from there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneTo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 系统短信页面
     */
    private void sendMsg(String phone) {

        //使用系统的短信发送（原理其实是系统提供类似intent的，发送指定协议的信息）
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The smsto: URI carries no number, so the recipient is passed in the "address" extra
        // instead.
        intent.putExtra("address", phone);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }

    /**
     * Posts a form with the session token, the action name and a pdata JSON holding the page and a
     * page size of 10. The response code then decides how the adapter is updated. The page
     * argument is sent as given, and the field of the same name is not read here.
     */
    private void getTiXing(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "vnremind_getRecordList");
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("num", "10");
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Snapshot of isRefresh at request time, so that a later onRefresh or onLoadMore that
        // flips the field does not change whether this response replaces or appends.
        final boolean refresh = isRefresh;
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    // Responses with codes other than "200" and "199" change nothing here.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            isFirst = false;
                            // The spinner runs only for a pull-to-refresh, so the initial load and
                            // load-more skip finishRefresh.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            HFTXBean hftxBean = GsonUtil.getBeanFromJson(s, HFTXBean.class);
                            if (refresh) {
                                mAdapter.setNewInstance(hftxBean.getTdata());
                            } else {
                                mAdapter.addData(hftxBean.getTdata());
                            }
                            // Fewer rows than the requested 10 marks the last page. For example, 7
                            // rows calls loadMoreEnd so no further page is requested, while
                            // exactly 10 rows calls loadMoreComplete and scrolling to the end
                            // triggers onLoadMore for the next page.
                            if (hftxBean.getTdata().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // During load-more after any successful page, "199" means no more
                            // pages. Otherwise it means no records at all, so the list is cleared
                            // and the empty view is shown.
                            if (!isFirst && !refresh) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView empty_content = view.findViewById(R.id.empty_content);
                                empty_content.setText("暂无记录，请您关注一下其他页面吧");
                                mAdapter.setEmptyView(view);
                            }
                            break;
                    }

                }, throwable -> {
                    // When a refresh fails, the spinner is stopped and the current rows are kept.
                    if (refresh) {
                        replacePrivateRefreshLayout.finishRefresh();
                    } else {
                        // A failed load-more steps page back, so the retry asks for the same page
                        // again. If a refresh has started since, page was already reset to 1 and
                        // is left alone.
                        if (!isRefresh) {
                            this.page--;
                        }
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and isRefresh before the request makes the response replace the list
        // starting from the first page.
        isRefresh = true;
        page = 1;
        getTiXing(1);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page is advanced before the request, and the error handler undoes this if the request
        // fails.
        page++;
        getTiXing(page);
    }
}
