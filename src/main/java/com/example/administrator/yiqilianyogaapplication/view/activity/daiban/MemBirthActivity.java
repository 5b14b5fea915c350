/*
 * Shows a paged list of members with upcoming birthdays, loaded ten at a time by a form POST to
 * YogaUrl.URL, with pull-to-refresh and scroll-to-load-more. initView sets up the list and asks
 * for page 1. onRefresh and onLoadMore set the shared page and isRefresh fields before calling
 * getBirth. The reply handler reads isRefresh to decide whether to replace or append rows, and
 * whether a "199" reply means an empty list or the end of paging. Tapping a row's child views
 * opens a detail screen, opens the dialer after a CALL_PHONE permission request, or opens an SMS
 * composer for the row's number.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.example.administrator.yiqilianyogaapplication.adapter.MemBirthAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemBirthBean;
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

/**
 * 会员生日
 */

public class MemBirthActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.member_recycler)
    RecyclerView memberRecycler;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;

    /**
     * Created in initView before the first fetch, because every reply handler in getBirth writes
     * into it.
     */
    MemBirthAdapter mAdapter;
    /**
     * Last page number requested. onLoadMore pre-increments it, onRefresh resets it to 1, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * True for the initial load and for refreshes, false for load-more. It is set just before each
     * getBirth call and read when the reply arrives, so it tells the handlers which kind of
     * request the reply answers.
     */
    private boolean isRefresh = true;
    /**
     * Cleared by the first "200" reply.
     */
    private boolean isFirst = true;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mem_birth;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员生日");
        replacePrivateRefreshLayout.setOnRefreshListener(this);
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.addItemDecoration(new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL, R.drawable.custom_divider_height_10_color_line));
        // Starts with no rows; rows arrive only through the getBirth handlers.
        mAdapter = new MemBirthAdapter(new ArrayList<MemBirthBean.TdataBean>());
        memberRecycler.setAdapter(mAdapter);
        // The first page goes out while isRefresh is still true from its initializer, so its reply
        // replaces the list instead of appending.
        getBirth(page);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        //item子view点击
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, which refreshes replace and
                // load-more appends to.
                MemBirthBean.TdataBean tdataBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head://头像
                        // Avatar taps on rows with status "-1" do nothing.
                        if ("-1".equals(tdataBean.getStatus())) {
                            return;
                        }
                        // Urole "10" opens member details, "1" or "0" opens visitor details, and
                        // any other value leaves the tap with no effect.
                        if ("10".equals(tdataBean.getUrole())) {
                            MemberDetailsActivity.start(MemBirthActivity.this, null, tdataBean.getUser_id(), true);
                        } else if ("1".equals(tdataBean.getUrole()) || "0".equals(tdataBean.getUrole())) {
                            VisitorsDetailsActivity.start(MemBirthActivity.this, null, tdataBean.getUser_id(), true);
                        }
                        break;
                    case R.id.iv_call://打电话
                        // Dialing waits for the CALL_PHONE grant. PermissionX shows a reason
                        // dialog after a denial and a settings prompt when it may no longer ask.
                        // The number reaches callPhone only when every requested permission is
                        // granted; otherwise a toast is shown.
                        PermissionX.init(MemBirthActivity.this)
                                .permissions(Manifest.permission.CALL_PHONE)
                                .onExplainRequestReason((scope, deniedList, doNotAskAgain) -> {
                                    scope.showRequestReasonDialog(new PermissionPromptDialog(MemBirthActivity.this, "拨打电话需要您同意以下权限才能正常使用", deniedList));
                                })
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(MemBirthActivity.this, "您需要去设置中手动开启以下权限", deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        callPhone(tdataBean.getMoblie());
                                    } else {
                                        toast("权限不足,无法拨打电话");
                                    }
                                });
                        break;
                    case R.id.iv_msg://发短信
                        sendMsg(tdataBean.getMoblie());
                        break;
                }
            }
        });
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void sendMsg(String phoneNum) {
        // setType clears the smsto: data given to the constructor, so the recipient reaches the
        // composer only through the "address" extra.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("address", phoneNum);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Sends an Android flag, the stored token, the MCA action name and a pdata JSON string holding
     * the page and a page size of 10. Through RxLife the reply is handled on the main thread and
     * tied to this activity's lifecycle, so the handlers can touch views directly.
     */
    private void getBirth(int page) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "vnremind_getUserBothDate");
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            // The page size goes out as a string. The "200" branch compares the returned row count
            // with the same 10 to detect the last page.
            object.put("num", "10");
            maps.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Codes other than "199" and "200" match no case, so the rows, the refresh
                    // spinner and the load-more footer are left as they were.
                    switch (code) {
                        case "199":
                            // Stops the pull-to-refresh spinner only when a refresh gesture
                            // started this request; the initial load from initView shows no
                            // spinner.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // A "199" reply to a load-more means the pages are exhausted; to a
                            // first load or a refresh it means the list is empty.
                            if (!isRefresh) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // Clears any earlier rows so that the empty view set below is
                                // shown.
                                mAdapter.setNewInstance(new ArrayList<MemBirthBean.TdataBean>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView textView = view.findViewById(R.id.empty_content);
                                //0代表没开启
                                String open = GsonUtil.getJsonFromKey(tdata, "birthday_remind");
                                if ("0".equals(open)) {
                                    //没开启
                                    textView.setText("当前没有即将过生日的会员，您未设置会员生日提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                } else {
                                    //开启了  获取开启前几天
                                    String days = GsonUtil.getJsonFromKey(tdata, "birthday_remind_value");
                                    textView.setText("当前没有即将过生日的会员，您已设置会员生日前" + days + "天提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                }
                                mAdapter.setEmptyView(view);
                            }

                            break;
                        case "200":
                            //正常返回
                            isFirst = false;
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // The whole reply is parsed again, this time as MemBirthBean, to get
                            // the typed tdata rows.
                            MemBirthBean memBirthBean = GsonUtil.getBeanFromJson(s, MemBirthBean.class);
                            if (isRefresh) {
                                mAdapter.setNewInstance(memBirthBean.getTdata());
                            } else {
                                mAdapter.addData(memBirthBean.getTdata());
                            }
                            // Fewer than 10 rows marks the last page; for example, 7 rows on page
                            // 3 shows the no-more footer. Exactly 10 rows re-enables load-more, so
                            // a final page of exactly 10 costs one more request, which comes back
                            // "199" and ends paging there.
                            if (memBirthBean.getTdata().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();                            //把没有更多数据的脚布局显示出来
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }
                }, throwable -> {
                    if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                        replacePrivateRefreshLayout.finishRefresh();
                    }
                    // After a network or parsing error a refresh keeps its current rows. A failed
                    // load-more undoes the increment from onLoadMore and shows the retry footer,
                    // so a retry asks for the same page again.
                    if (!isRefresh) {
                        this.page--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        // The reply replaces all rows because isRefresh was just set to true.
        getBirth(1);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The pre-increment means the first load-more after page 1 asks for page 2.
        getBirth(++page);
    }

}
