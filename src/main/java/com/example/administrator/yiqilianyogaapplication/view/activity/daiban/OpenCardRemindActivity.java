/*
 * Shows a paged list of members whose cards are due to be opened, and lets staff open a member's
 * details, dial them or message them. initView sets up the list and requests page 1; after that,
 * pull-to-refresh reloads page 1 through onRefresh, and scrolling to the end requests the next
 * page through onLoadMore. Both go through getOpenCardData, which reads the shared page, isRefresh
 * and isFirst fields to decide whether a response replaces the rows, appends to them, ends paging
 * or shows an explanatory empty view. Server code "200" carries rows and "199" means there are
 * none.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.OpenCardRemindAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.OpenCardRemindBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.permissionx.guolindev.PermissionX;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class OpenCardRemindActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

        @BindView(R.id.toolbar_general_back)
        ImageView toolbarGeneralBack;
        @BindView(R.id.toolbar_general_title)
        TextView toolbarGeneralTitle;
        @BindView(R.id.toolbar_general_menu)
        TextView toolbarGeneralMenu;
        @BindView(R.id.toolbar_general_layout)
        ConstraintLayout toolbarGeneralLayout;
        @BindView(R.id.open_card_recycler)
        RecyclerView openCardRecycler;
        @BindView(R.id.replace_private_refreshLayout)
        SmartRefreshLayout replacePrivateRefreshLayout;

        /**
         * Holds the TdataBean rows shown in the list; its load-more module calls onLoadMore when
         * the user scrolls to the end.
         */
        private OpenCardRemindAdapter openCardRemindAdapter;
        /**
         * Number of the page most recently requested: 1 at start and after each refresh, raised by
         * onLoadMore and lowered again when that request fails.
         */
        private int page = 1;
        /**
         * Stays true until the first response with code "200". While it is true, or on a refresh, a
         * "199" response clears the list and shows the empty view instead of ending load-more.
         */
        private boolean isFirst = true;
        /**
         * True for the first load and for pull-to-refresh, so a "200" response replaces the rows;
         * onLoadMore sets it false so rows are appended and a failed request rolls page back.
         */
        private boolean isRefresh = true;

        @Override
        protected int getLayoutResId() {
            return R.layout.activity_open_card_remind;
        }

        @Override
        protected void doActivityResult(int requestCode, Intent data) {

        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            // Must be set before the first request, because getOpenCardData reads the login token
            // through _context.
            _context = this;
            toolbarGeneralTitle.setText("开卡提醒");
            replacePrivateRefreshLayout.setOnRefreshListener(this);
            openCardRecycler.setLayoutManager(new LinearLayoutManager(this));
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this);
            // Grey 10dp gaps between rows, and no divider above the first row.
            itemDecoration.setParam(R.color.grey_color, ConvertUtils.dp2px(10), 10, 10);
            itemDecoration.setShowTopDivider(false);
            openCardRecycler.addItemDecoration(itemDecoration);
            openCardRemindAdapter = new OpenCardRemindAdapter(new ArrayList<>());
            openCardRecycler.setAdapter(openCardRemindAdapter);
            // The load-more listener is registered before the first request is sent, so paging
            // works as soon as page 1 arrives.
            openCardRemindAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
            getOpenCardData(page);
            openCardRemindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Looks up the row by the position the adapter reports; the tapped child
                    // view's id then picks the action.
                    OpenCardRemindBean.TdataBean openCardRemind = openCardRemindAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.open_card_item_head:
                            if ("-1".equals(openCardRemind.getStatus())) {

                            } else {
                                // urole "10" opens member details and "1" or "0" opens visitor
                                // details; any other urole does nothing.
                                if ("10".equals(openCardRemind.getUrole())) {
                                    MemberDetailsActivity.start(OpenCardRemindActivity.this, null, openCardRemind.getUser_id(), true);
                                } else if ("1".equals(openCardRemind.getUrole()) ||  "0".equals(openCardRemind.getUrole())) {
                                    VisitorsDetailsActivity.start(OpenCardRemindActivity.this, null, openCardRemind.getUser_id(), true);
                                }
                            }
                            break;
                        case R.id.open_card_item_call:
                            // Both call and SMS permissions are requested; PermissionX shows the
                            // reason dialog before asking again and the settings dialog once a
                            // permission is permanently denied, and the callback dials only when
                            // every permission is granted.
                            PermissionX.init(OpenCardRemindActivity.this)
                                    .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                                    .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                            scope.showRequestReasonDialog(new PermissionPromptDialog(OpenCardRemindActivity.this, "拨打电话需要您同意以下权限才能正常使用", deniedList))
                                    )
                                    .onForwardToSettings((scope, deniedList) ->
                                            scope.showForwardToSettingsDialog(new PermissionPromptDialog(OpenCardRemindActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                                    )
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            // The number comes from the tapped row's getMoblie.
                                            callPhone(openCardRemind.getMoblie());
                                        } else {
                                            toast("权限不足,无法拨打电话");
                                        }
                                    });
                            break;
                        case R.id.open_card_item_msg:
                            PermissionX.init(OpenCardRemindActivity.this)
                                    .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                                    .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                            scope.showRequestReasonDialog(new PermissionPromptDialog(OpenCardRemindActivity.this, "发送短信需要您同意以下权限才能正常使用", deniedList))
                                    )
                                    .onForwardToSettings((scope, deniedList) ->
                                            scope.showForwardToSettingsDialog(new PermissionPromptDialog(OpenCardRemindActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                                    )
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            sendMsg(openCardRemind.getMoblie());
                                        }else {
                                            toast("权限不足,无法发送短信");
                                        }
                                    });
                            break;
                    }
                }
            });
        }

    // 拨打电话
    private void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to press
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 发送短信
    private void sendMsg(String phoneNum) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent  intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        // The messaging app reads the recipient from the "address" extra.
        intent.putExtra("address", phoneNum);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }

        @OnClick(R.id.toolbar_general_back)
        public void onViewClicked() {
            finish();
        }

        /**
         * Entry point for other screens; the activity needs no extras.
         */
        public static void start(Context context) {
            Intent intent = new Intent(context, OpenCardRemindActivity.class);
            context.startActivity(intent);
        }

        /**
         * Sends one page request: the form carries the token, the MCA action name and a pdata JSON
         * string such as {"page":2,"num":"10"}. The page size of 10 matches the size check in the
         * "200" branch.
         */
        private void getOpenCardData(int page) {
            Map<String, String> modularMap= new HashMap<>();
            modularMap.put("Android", "Y");
            modularMap.put("_token", MainApplication.getTOKEN(_context));
            modularMap.put("MCA", "vnremind_getOpenCardList");
            JSONObject pdata = new JSONObject();
            try {
                pdata.put("page", page);
                pdata.put("num", "10");
                modularMap.put("pdata", pdata.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // RxLife delivers the response on the main thread and ties the request to this
            // activity's lifecycle, so callbacks can touch views directly.
            RxHttp.postForm(YogaUrl.URL).addAll(modularMap).asString()
                    .as(RxLife.asOnMain(OpenCardRemindActivity.this))
                    .subscribe(s -> {
                        // The code, message and payload are read as strings from the raw response;
                        // only "199" and "200" change the screen.
                        String code = GsonUtil.getJsonFromKey(s, "code");
                        String msg = GsonUtil.getJsonFromKey(s, "msg");
                        String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                        switch (code) {
                            case "199":
                                // Stops the pull-to-refresh spinner if this request came from
                                // onRefresh.
                                if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                    replacePrivateRefreshLayout.finishRefresh();
                                }
                                if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                    replacePrivateRefreshLayout.finishRefresh();
                                }
                                // Once any page has loaded, "199" on load-more only ends load-more
                                // and keeps the rows already shown. Otherwise, it clears the list
                                // and shows the empty view.
                                if (!isFirst && !isRefresh) {
                                    openCardRemindAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    openCardRemindAdapter.setNewInstance(new ArrayList<>());
                                    View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                    TextView emptyContent = inflate.findViewById(R.id.empty_content);
                                    // tdata tells whether the reminder is switched on: "0" shows a
                                    // prompt to enable it, otherwise the empty text includes the
                                    // number of days from open_card_remind_value.
                                    String isOpen = GsonUtil.getJsonFromKey(tdata, "open_card_remind");
                                    if ("0".equals(isOpen)) {
                                        emptyContent.setText("您还没有设置开卡提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                    } else {
                                        String day = GsonUtil.getJsonFromKey(tdata, "open_card_remind_value");
                                        emptyContent.setText("当前没有要开卡的会员卡，您已设置开卡前" + day +  "天提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                    }
                                    // The empty view is only shown while the adapter has no rows,
                                    // which setNewInstance with an empty list has just ensured.
                                    openCardRemindAdapter.setEmptyView(inflate);
                                }
                                break;
                            case "200":
                                // Cleared here so that any later "199" on load-more only ends
                                // load-more.
                                isFirst = false;
                                if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                    replacePrivateRefreshLayout.finishRefresh();
                                }
                                // The whole response is parsed again into a bean whose getTdata is
                                // the page's rows.
                                OpenCardRemindBean openCardRemindBean = GsonUtil.getBeanFromJson(s, OpenCardRemindBean.class);
                                if (isRefresh) {
                                    openCardRemindAdapter.setNewInstance(openCardRemindBean.getTdata());
                                } else {
                                    openCardRemindAdapter.addData(openCardRemindBean.getTdata());
                                }
                                // A short page ends paging: with 10 rows per page, a page of 10
                                // lets the user load more, while a page of 4 shows the end footer
                                // and no further load-more is triggered.
                                if (openCardRemindBean.getTdata().size() < 10) {
                                    openCardRemindAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    openCardRemindAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                                break;
                        }
                    }, throwable -> {
                        // On a network or parse failure the spinner is stopped and, for load-more
                        // only, the page is rolled back: if page 3 fails, page returns to 2 and
                        // the next retry asks for 3 again.
                        if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                            replacePrivateRefreshLayout.finishRefresh();
                        }
                        if (!isRefresh) {
                            this.page--;
                            // Shows the load-more failure footer, from which the user can retry.
                            openCardRemindAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    });
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts at page 1 and replaces all rows.
            isRefresh = true;
            page = 1;
            getOpenCardData(page);
        }

        @Override
        public void onLoadMore() {
            isRefresh = false;
            // page is incremented before the request and rolled back only when the request fails,
            // so every load-more asks for the next number.
            page++;
            getOpenCardData(page);
        }
    }
