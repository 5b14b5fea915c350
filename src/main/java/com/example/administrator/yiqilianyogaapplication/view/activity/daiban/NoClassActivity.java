/*
 * Shows a paged list of members who have gone several days without class, fetched with the
 * "vnremind_getNosign" request, with pull-to-refresh, load-more, and per-row buttons to dial, open
 * SMS or open a detail screen. initView builds the list and asks for page 1. onRefresh and
 * onLoadMore set isRefresh and page and then call getTiXing. getTiXing posts the token and a JSON
 * page request. Its response handler reads isFirst, isRefresh and page when the reply arrives, so
 * the callbacks must set those fields before calling it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.NoClassAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.NoClassBean;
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
 * The activity is itself the refresh listener and the load-more listener, so it registers itself
 * with the refresh layout and with the adapter's load-more module.
 */
public class NoClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.no_class_recycler)
    RecyclerView noClassRecycler;
    /**
     * Holds the rows on screen; the click handler looks up a row by indexing its data with the
     * clicked position.
     */
    NoClassAdapter mAdapter;

    String phoneno;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_no_class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request code reads _context for the token, so it is set before getTiXing runs.
        _context = this;
        toolbarGeneralTitle.setText("多天未上课");

        replacePrivateRefreshLayout.setOnRefreshListener(this);

        noClassRecycler.setLayoutManager(new LinearLayoutManager(this));

        noClassRecycler.addItemDecoration(new CustomDividerDecorationLast(this,
                DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider_height_10_color_line));

        // The adapter starts with an empty list; the first code-200 response replaces it because
        // isRefresh starts true.
        mAdapter = new NoClassAdapter(new ArrayList<>());

        noClassRecycler.setAdapter(mAdapter);

        // First request, with page 1. The reply is handled on the main thread, so the listeners
        // below are in place before it arrives.
        getTiXing(page);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                NoClassBean.TdataBean tdataBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_call:

                        // Both phone and SMS permissions are requested, and the number is dialed
                        // only when every requested permission is granted.
                        PermissionX.init(NoClassActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                        scope.showRequestReasonDialog(new PermissionPromptDialog(NoClassActivity.this, "拨打电话需要您同意以下权限才能正常使用", deniedList))
                                )
                                .onForwardToSettings((scope, deniedList) ->
                                        scope.showForwardToSettingsDialog(new PermissionPromptDialog(NoClassActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                                )
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        callPhone(tdataBean.getMoblie());
                                    } else {
                                        toast("权限不足,无法拨打电话");
                                    }
                                });

                        break;
                    case R.id.iv_msg:

                        // The SMS button asks for the same two permissions as the call button;
                        // only its dialog wording and its granted action differ.
                        PermissionX.init(NoClassActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                        scope.showRequestReasonDialog(new PermissionPromptDialog(NoClassActivity.this, "发送短信需要您同意以下权限才能正常使用", deniedList))
                                )
                                .onForwardToSettings((scope, deniedList) ->
                                        scope.showForwardToSettingsDialog(new PermissionPromptDialog(NoClassActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                                )
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        sendMsg(tdataBean.getMoblie());
                                    } else {
                                        toast("权限不足,无法发送短信");
                                    }
                                });

                        break;
                    case R.id.iv_head:
                        // Rows whose status is "-1" ignore head taps.
                        if ("-1".equals(tdataBean.getStatus())) {
                            return;
                        }
                        // A urole of "10" opens member details, "1" or "0" opens visitor details,
                        // and any other urole does nothing.
                        if ("10".equals(tdataBean.getUrole())) {
                            MemberDetailsActivity.start(NoClassActivity.this, null, tdataBean.getUser_id(), true);
                        } else if ("1".equals(tdataBean.getUrole()) || "0".equals(tdataBean.getUrole())) {
                            VisitorsDetailsActivity.start(NoClassActivity.this, null, tdataBean.getUser_id(), true);
                        }
                        break;
                }
            }
        });
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void sendMsg(String phone) {
        // 接收者手机号通过 address 传入
        Uri uri = Uri.parse("smsto:" + "");
        // The recipient goes in the "address" extra, and the intent type selects the SMS app.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("address", phone);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    List<NoClassBean.TdataBean> list = new ArrayList<>();

    /**
     * Takes the page number as a parameter, but the error path changes the page field so a failed
     * load-more can be retried.
     */
    private void getTiXing(int page) {

        // Every request carries a platform flag, the login token and the name of the server
        // method.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y"); //判断是安卓还是IOS
        map.put("_token", MainApplication.getTOKEN(_context)); //登录后返回的TOKEN
        map.put("MCA", "vnremind_getNosign"); //接口名称

        JSONObject o = new JSONObject();
        try {
            // For page 3, pdata is {"page":3,"num":"10"}. The page size of 10 matches the check
            // that ends paging.
            o.put("page", page);
            o.put("num", "10");
            map.put("pdata", o.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife delivers the result on the main thread and ties the request to this activity's
        // lifecycle, so the handlers can touch views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String msg = GsonUtil.getJsonFromKey(res, "msg");
                    String tdata = GsonUtil.getJsonFromKey(res, "tdata");
                    switch (code) {
                        // 199 means no rows. On a first load or a refresh it means the whole list
                        // is empty. On a load-more it means paging has run past the last row.
                        case "199":
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // The empty view appears when no rows have loaded yet or when a
                            // refresh finds no rows.
                            if (!isFirst && !isRefresh) {
                                // This branch is reached on a load-more after at least one
                                // successful load. It shows the no-more footer and keeps the rows
                                // already loaded.
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // The data is cleared first so the empty view shows on a refresh
                                // as well as on the first load.
                                mAdapter.setNewInstance(new ArrayList<>());
                                //设置空页面
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView textView = (TextView) view.findViewById(R.id.empty_content);
                                String str;
                                // The wording depends on tdata: a "0" disappear_remind gives one
                                // message; any other value gives a message that includes
                                // disappear_remind_value as the number of days.
                                if ("0".equals(GsonUtil.getJsonFromKey(tdata, "disappear_remind"))) {
                                    str = "您的会员上课很积极哦，暂时没有多日未上课的会员，您未设置会员未上课提醒，如需修改设置，请到系统设置-提醒设置中进行设置。";
                                } else {
                                    str = "您的会员上课很积极哦，暂时没有多日未上课的会员，您已设置会员连续" + GsonUtil.getJsonFromKey(tdata, "disappear_remind_value") + "天未上课提醒，如需修改设置，请到系统设置-提醒设置中进行设置。";
                                }
                                textView.setText(str);
                                mAdapter.setEmptyView(view);
                            }
                            break;
                        case "200":
                            // After one successful load, a later 199 on load-more only ends paging
                            // and does not blank the list.
                            isFirst = false;
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            NoClassBean noClassBean = GsonUtil.getBeanFromJson(res, NoClassBean.class);
                            // A refresh or the first load replaces the rows; a load-more appends
                            // them.
                            if (isRefresh) {
                                mAdapter.setNewInstance(noClassBean.getTdata());
                            } else {
                                mAdapter.addData(noClassBean.getTdata());
                            }
                            // A page of 7 rows ends paging. A full page of 10 allows another
                            // request; if that one returns 199, paging is ended by the 199 branch.
                            if (noClassBean.getTdata().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }

                }, throwable -> {
                    if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                        replacePrivateRefreshLayout.finishRefresh();
                    }
                    // A failed load-more undoes its page increment, so page 3 failing resets page
                    // to 2 and the next attempt asks for page 3 again. loadMoreFail lets the user
                    // retry.
                    if (!isRefresh) {
                        NoClassActivity.this.page--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts from page 1 and replaces the list instead of appending to it.
        isRefresh = true;
        page = 1;
        getTiXing(page);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    private String[] perms = {Manifest.permission.CALL_PHONE};

    private final int PERMS_REQUEST_CODE = 200;
    /**
     * Stays true until the first code-200 response. Together with isRefresh, it decides whether a
     * 199 empties the list or ends paging.
     */
    private boolean isFirst = true;

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the error handler steps it back if the request
        // fails.
        isRefresh = false;
        page++;
        getTiXing(page);
    }

    /**
     * Starts true so the first request, made from initView, replaces the adapter's empty list.
     */
    private boolean isRefresh = true;
    private int page = 1;
}
