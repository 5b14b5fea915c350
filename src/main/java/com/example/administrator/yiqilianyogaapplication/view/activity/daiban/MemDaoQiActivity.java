/*
 * Shows a paged list of member cards close to expiry, loaded from the yoga backend, with
 * pull-to-refresh and load-more. initView sets up the list and loads page 1. onRefresh and
 * onLoadMore set the shared isRefresh flag and page counter, then call getList. getList's response
 * handlers read those fields to decide whether to replace or append rows, and how to end the
 * refresh or load-more state. Row buttons open a member or visitor detail screen, or, once runtime
 * permissions are granted, pass the row's phone number to the dialer or the messaging app.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.DaoQiAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.DaoQiBean;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/*
会员卡有效期*/
public class MemDaoQiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    /**
     * This is checked in every getList outcome, so the pull-to-refresh header is closed only when
     * a refresh is actually running.
     */
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.member_card_expire_recycler)
    RecyclerView memberCardExpireRecycler;
    private String [] perms = {Manifest.permission.CALL_PHONE};
    private final int PERMS_REQUEST_CODE = 200;
    DaoQiAdapter mAdapter;
    /**
     * The page number last requested. It starts at 1, is reset to 1 on refresh, and is incremented
     * before each load-more. It is decremented again if that load-more fails, so a retry asks for
     * the same page.
     */
    private int page = 1;
    /**
     * True until the first reply with code 200. Together with isRefresh, it decides whether a code
     * 199 reply clears the list or only ends load-more.
     */
    private boolean isFirst = true;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. getList's handlers use
     * it to choose between replacing and appending rows, and to decide whether to roll back page
     * on error.
     */
    private boolean isRefresh=true;
    String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mem_dao_qi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getList runs, because getList reads the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("会员卡有效期");
        replacePrivateRefreshLayout.setOnRefreshListener(this);
        memberCardExpireRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberCardExpireRecycler.addItemDecoration(new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL, R.drawable.custom_divider_height_10_color_line));
        // The adapter starts empty; rows arrive only through getList's success handler.
        mAdapter = new DaoQiAdapter(new ArrayList<>());
        memberCardExpireRecycler.setAdapter(mAdapter);
        // isRefresh starts true, so the reply to this first request replaces the empty list.
        getList(page);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The row is read at click time and captured by the permission callbacks below, so
                // they act on the row that was tapped.
                DaoQiBean.TdataBean tdataBean = mAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_head:
                        // A row with status "-1" opens no detail screen.
                        if ("-1".equals(tdataBean.getStatus())) {
                            return;
                        } else {
                            // urole "10" opens the member detail screen, while "1" or "0" opens
                            // the visitor screen. Any other value does nothing.
                            if ("10".equals(tdataBean.getUrole())) {
                                MemberDetailsActivity.start(MemDaoQiActivity.this, null, tdataBean.getUser_id(), true);
                            } else if ("1".equals(tdataBean.getUrole()) || "0".equals(tdataBean.getUrole())) {
                                VisitorsDetailsActivity.start(MemDaoQiActivity.this, null, tdataBean.getUser_id(), true);
                            }
                        }
                        break;
                    case R.id.iv_msg:
                        // The same two permissions are requested here and for calling. The message
                        // screen opens only when every listed permission is granted; otherwise a
                        // toast explains that messaging is not possible.
                        PermissionX.init(MemDaoQiActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(new PermissionPromptDialog(MemDaoQiActivity.this, "发送短信需要您同意以下权限才能正常使用",deniedList)))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(MemDaoQiActivity.this, "您需要去设置中手动开启以下权限",deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        sendMsg(tdataBean.getMoblie());
                                    } else {
                                        toast("权限不足,无法发送短信");
                                    }
                                });
                        break;
                    case R.id.iv_call:
                        // Same flow as the message button, but a full grant hands the row's number
                        // to callPhone.
                        PermissionX.init(MemDaoQiActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(new PermissionPromptDialog(MemDaoQiActivity.this, "拨打电话需要您同意以下权限才能正常使用",deniedList)))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(MemDaoQiActivity.this, "您需要去设置中手动开启以下权限",deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        callPhone(tdataBean.getMoblie());
                                    } else {
                                        toast("权限不足,无法拨打电话");
                                    }
                                });
                        break;
                }
            }
        });
    }

    private void callPhone(String mMoblie) {
        // ACTION_DIAL opens the dialer with the number filled in after "tel:". The user still
        // places the call.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMoblie));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void sendMsg(String phone){
        Uri uri = Uri.parse("smsto:" );
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        // The number is passed in the "address" extra, not in the Uri.
        sendIntent.putExtra("address", phone); // 手机号码
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }
    /**
     * Posts a form request for one page of expiring cards and updates the list on the main thread.
     * The page number goes into the JSON pdata field with num fixed at "10", which is why a reply
     * with fewer than 10 rows ends load-more.
     */
    private void getList(final int page) {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "vnremind_getCardValDate");
        JSONObject jsonObject = new JSONObject();
        // If building pdata throws, the error is printed and the request is still sent, without
        // pdata.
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
                    // tdata is read up front because the 199 branch needs its reminder settings.
                    String tdata = GsonUtil.getJsonFromKey(s,"tdata");
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            DaoQiBean daoQiBean = GsonUtil.getBeanFromJson(s, DaoQiBean.class);
                            isFirst = false;
                            // finishRefresh is called only when a refresh is running, so a
                            // load-more reply leaves the header alone.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();//刷新结束
                            }
                            // The first load and refresh replace the rows; load-more appends to
                            // them.
                            if (isRefresh) {
                                mAdapter.setNewInstance(daoQiBean.getTdata());
                            } else {
                                mAdapter.addData(daoQiBean.getTdata());
                            }
                            // For example, if page 3 returns 7 rows, loadMoreEnd is called and
                            // page 4 is never requested. Exactly 10 rows lets another load-more
                            // happen.
                            if (daoQiBean.getTdata().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // Code 199 is treated as "no data". Once a 200 has arrived (isFirst
                        // false), a load-more request only ends load-more and keeps the list.
                        // Otherwise, it clears the list and shows an empty view whose text depends on the
                        // reminder settings in tdata.
                        case "199":
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();//刷新结束
                            }
                            if (!isFirst && !isRefresh) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = view.findViewById(R.id.empty_content);
                                //0：表示没设置提醒
                                if("0".equals(GsonUtil.getJsonFromKey(tdata,"expire_remind"))){
                                    emptyContent.setText("目前没有即将到期的会员卡，您未设置会员卡到期提醒。如需修改设置，请到系统设置-提醒设置中进行设置。");
                                }else {
                                    emptyContent.setText("目前没有即将到期的会员卡，您已设置会员卡到期前"+GsonUtil.getJsonFromKey(tdata,"expire_remind_value")+"天提醒。如需修改设置，请到系统设置-提醒设置中进行设置。");
                                }
                                mAdapter.setEmptyView(view);
                            }
                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                    if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                        // Passing false ends the refresh as failed; the current rows and page stay
                        // as they were.
                        replacePrivateRefreshLayout.finishRefresh(false);
                    }
                    // Only a failed load-more rolls page back. For example, page goes from 2 to 3
                    // in onLoadMore, the request fails, page returns to 2, and loadMoreFail lets
                    // the next attempt ask for page 3 again.
                    if (!isRefresh) {
                        this.page--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * The toolbar back arrow closes this screen.
     */
    @OnClick({R.id.toolbar_general_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as a refresh so its reply replaces the list rather than appending to
        // it.
        isRefresh=true;
        page = 1;
        getList(page);
    }

    @Override
    public void onLoadMore() {
        // isRefresh must be false before the request is sent, so a failure in getList undoes this
        // increment.
        isRefresh=false;
        page++;
        getList(page);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

}
