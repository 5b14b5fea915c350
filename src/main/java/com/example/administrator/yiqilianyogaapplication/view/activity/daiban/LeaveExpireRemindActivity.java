/*
 * Shows a paged list of leave-expiry reminders from the server and lets the user text, dial or
 * open the details of each listed person. getLeaveExpire posts a form request for one page of ten
 * rows. onRefresh resets to page 1 and onLoadMore moves to the next page, and both set isRefresh
 * so the response handler knows whether to replace or append the adapter data. The fields page,
 * isRefresh and isFirst carry this state between the listeners and the handler, and onLoadFailed
 * rolls the page back when a load-more fails. Message and call clicks ask for runtime permissions
 * through PermissionX before handing off to the system messaging app or dialer.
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

import androidx.annotation.NonNull;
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
import com.example.administrator.yiqilianyogaapplication.adapter.LeaveExpireRemindAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.LeaveExpireRemindBean;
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

public class LeaveExpireRemindActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Number of the last requested page. onLoadMore raises it before its request, and onLoadFailed
     * lowers it again after a failed load-more so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * isFirst stays true until a 200 response arrives. isRefresh is true for the first load and
     * for pull-to-refresh and false for load-more, which selects replace or append in the response
     * handler.
     */
    private boolean isFirst = true,isRefresh=true;
    /**
     * Backs the recycler; its load-more module reports paging state through loadMoreEnd,
     * loadMoreComplete and loadMoreFail.
     */
    private LeaveExpireRemindAdapter leaveExpireRemindAdapter;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.leave_recycler)
    RecyclerView leaveRecycler;
    @BindView(R.id.leave_refreshLayout)
    SmartRefreshLayout leaveRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_expire_remind;
    }

    /**
     * Wires the refresh and load-more listeners and the list decoration, sends the first request
     * for page 1, then attaches the item child click handler.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("请假到期提醒");
        // getLeaveExpire reads _context to fetch the token, so it must be set before the first
        // request below.
        _context=this;
        leaveRefreshLayout.setOnRefreshListener(this);
        leaveRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration spacesItemDecoration=new SpacesItemDecoration(this);
        spacesItemDecoration.setParam(R.color.grey_color, ConvertUtils.dp2px(10),10,10);
        spacesItemDecoration.setShowTopDivider(false);
        leaveRecycler.addItemDecoration(spacesItemDecoration);
        leaveExpireRemindAdapter=new LeaveExpireRemindAdapter(new ArrayList<>());
        leaveRecycler.setAdapter(leaveExpireRemindAdapter);
        leaveExpireRemindAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // First load: isRefresh is still true, so a successful reply replaces the empty list
        // instead of appending to it.
        getLeaveExpire(page);
        leaveExpireRemindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is looked up by position at click time, so it matches the data after any
                // refresh or append.
                LeaveExpireRemindBean.TdataBean tdataBean= leaveExpireRemindAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.leave_expire_item_msg://短信
                        // sendMsg runs only if both permissions are granted; any denial shows a
                        // toast. The two callbacks show a prompt listing the denied permissions,
                        // first to explain the request and then to point the user to system
                        // settings.
                        PermissionX.init(LeaveExpireRemindActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS)
                                //是否给予弹框提示
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(new PermissionPromptDialog(LeaveExpireRemindActivity.this,
                                        "发送短信需要您同意以下权限才能正常使用",deniedList)))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(LeaveExpireRemindActivity.this,
                                        "您需要去设置中手动开启以下权限",deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted){
                                        sendMsg(tdataBean.getMoblie());
                                    }else {
                                        toast("权限不足,无法发送短信");
                                    }
                                });

                        break;
                    case R.id.leave_expire_item_call://电话
                        // Same permission flow as the message case, ending in callPhone.
                        PermissionX.init(LeaveExpireRemindActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS)
                                //是否给予弹框提示
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(new PermissionPromptDialog(LeaveExpireRemindActivity.this,
                                        "拨打电话需要您同意以下权限才能正常使用",deniedList)))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(LeaveExpireRemindActivity.this,
                                        "您需要去设置中手动开启以下权限",deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted){
                                        callPhone(tdataBean.getMoblie());
                                    }else {
                                        toast("权限不足,无法拨打电话");
                                    }
                                });
                        break;
                    case R.id.leave_expire_item_head:
                        // Rows whose status is "-1" open no details screen.
                        if ("-1".equals(tdataBean.getStatus())){
                            return;
                        }
                        // Role "10" opens the member details screen, roles "1" and "0" open the
                        // visitor details screen, and any other role does nothing.
                        if ("10".equals(tdataBean.getUrole())){
                            MemberDetailsActivity.start(LeaveExpireRemindActivity.this,null,tdataBean.getUser_id(),true);
                        }else if ("1".equals(tdataBean.getUrole())||"0".equals(tdataBean.getUrole())){
                            VisitorsDetailsActivity.start(LeaveExpireRemindActivity.this,null,tdataBean.getUser_id(),true);
                        }
                        break;
                }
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

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //开启系统拨号器
        startActivity(intent);
    }

    private void sendMsg(String phone){
        // The number goes in the "address" extra, not in the "smsto:" URI.
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        sendIntent.putExtra("address", phone);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }

    /**
     * The form carries the Android flag, the session token, the MCA action name and a pdata JSON
     * with the page and a page size of "10". The page argument is what gets sent, not the field.
     */
    private void getLeaveExpire(int page){
        Map<String,Object> params= new HashMap<>();
        params.put("Android","Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA","vnremind_getHolidayEndsList");
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("page",page);
            jsonObject.put("num","10");
            params.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // code and tdata are read as strings from the raw reply; the 199 branch reads
                    // its reminder settings from tdata.
                    String code=GsonUtil.getJsonFromKey(s,"code");
                    GsonUtil.getJsonFromKey(s,"msg");
                    String tdata=GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        // Code 199 means no rows. On the first load or a refresh it shows an
                        // empty view explaining the reminder setting; on load-more it only stops
                        // paging.
                        case "199":
                            // Each outcome stops the refresh indicator only if it is still
                            // spinning.
                            if (leaveRefreshLayout.getState() == RefreshState.Refreshing) {
                                leaveRefreshLayout.finishRefresh();
                            }
                            if (!isFirst && !isRefresh){
                                leaveExpireRemindAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                // The list is cleared before the empty view is set, so a refresh
                                // that finds nothing drops the old rows.
                                leaveExpireRemindAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout,null);
                                TextView textView=view.findViewById(R.id.empty_content);
                                // A holiday_ends_remind of "0" picks the text saying no reminder
                                // is set. Any other value picks the text that puts
                                // holiday_ends_remind_value in as the number of days.
                                textView.setText(
                                        "0".equals(GsonUtil.getJsonFromKey(tdata, "holiday_ends_remind")) ?
                                        "您还没有设置请假到期提醒，如需修改设置，请到系统设置-提醒设置中进行设置。" : "当前没有请假到期的会员卡，您已设置请假到期前" + GsonUtil.getJsonFromKey(tdata, "holiday_ends_remind_value") + "天提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                leaveExpireRemindAdapter.setEmptyView(view);
                            }
                            break;
                        case "200":
                            // Once any page has loaded, later 199 responses to load-more end paging
                            // instead of showing the empty view.
                            isFirst=false;
                            if (leaveRefreshLayout.getState() == RefreshState.Refreshing) {
                                leaveRefreshLayout.finishRefresh();
                            }
                            // The whole reply is parsed into the bean, whose getTdata holds the
                            // rows of this page.
                            LeaveExpireRemindBean leaveExpireRemindBean=GsonUtil.getBeanFromJson(s,LeaveExpireRemindBean.class);
                            if (isRefresh){
                                leaveExpireRemindAdapter.setNewInstance(leaveExpireRemindBean.getTdata());
                            }else {
                                leaveExpireRemindAdapter.addData(leaveExpireRemindBean.getTdata());
                            }
                            // A page shorter than 10 rows ends paging. For example, 7 rows call
                            // loadMoreEnd and 10 rows keep load-more open. A full last page
                            // therefore leads to one more request, whose 199 reply ends paging.
                            if (leaveExpireRemindBean.getTdata().size()<10){
                                leaveExpireRemindAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                leaveExpireRemindAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        default:
                            // Any other code, and any network or parse error, goes to
                            // onLoadFailed.
                            onLoadFailed();
                            break;
                    }
                }, throwable -> onLoadFailed());
    }

    /**
     * Stops the refresh indicator. For a failed load-more it also undoes the page increase and
     * marks the footer as failed; for example, page 3 failing sets page back to 2, so the next
     * onLoadMore asks for 3 again. A failed first load or refresh leaves the list as it was.
     */
    private void onLoadFailed(){
        if (leaveRefreshLayout.getState() == RefreshState.Refreshing) {
            leaveRefreshLayout.finishRefresh();
        }
        if (!isRefresh){
            this.page--;
            leaveExpireRemindAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Starts the screen with no extras; it loads everything itself in initView.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,LeaveExpireRemindActivity.class));
    }


    /**
     * Pull-to-refresh starts again from page 1 and replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            isRefresh=true;
            page=1;
            getLeaveExpire(page);
    }

    @Override
    public void onLoadMore() {
            // The page is raised before the request so that onLoadFailed can step it back.
            isRefresh=false;
            page ++;
            getLeaveExpire(page);
    }
}
