/*
 * Shows a paged list of membership cards with low balances, fetched ten rows at a time from one
 * form-post endpoint and fed into a quick adapter with load-more support. initView loads page 1
 * and wires row clicks; pull-to-refresh resets to page 1 and load-more advances the page, and both
 * go through getList. The fields page, isRefresh and isFirst are shared between these entry points
 * and the asynchronous response, which uses them to decide whether to replace or append rows and
 * how to end the refresh and load-more indicators. Row icons open member or visitor details, or
 * the dialer or messaging app once PermissionX grants phone and SMS permissions.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.content.Intent;
import android.net.Uri;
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
import com.example.administrator.yiqilianyogaapplication.adapter.YuEAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.YuEBean;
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
 * 会员卡余额
 */
public class YuEActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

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
    @BindView(R.id.balance_recycler)
    RecyclerView balanceRecycler;
    /**
     * Starts with an empty list; getList either replaces its data on refresh or appends to it on
     * load-more.
     */
    YuEAdapter mAdapter;
    private String[] perms = {"android.permission.CALL_PHONE"};
    private final int PERMS_REQUEST_CODE = 200;
    String phone;
    List<YuEBean.TdataBean> list = new ArrayList<>();
    /**
     * Page number most recently requested, 1-based; onLoadMore pre-increments it and the error
     * handler rolls it back.
     */
    private int page=1;
    /**
     * Stays true until the first response with code 200; after that, a 199 during load-more counts
     * as the end of data rather than an empty result.
     */
    private boolean isFirst=true;
    /**
     * True while the pending request is for page 1, so a 200 response replaces the rows instead of
     * appending them; it starts true for the initial load and is set before each refresh or
     * load-more request.
     */
    private boolean isRefresh = true;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yu_e;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员卡余额");
        replacePrivateRefreshLayout.setOnRefreshListener(this);
        mAdapter = new YuEAdapter(new ArrayList<>());
        balanceRecycler.setLayoutManager(new LinearLayoutManager(this));
        balanceRecycler.addItemDecoration(new CustomDividerDecorationLast(this, RecyclerView.VERTICAL, R.drawable.custom_divider_height_10_color_line));
        balanceRecycler.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The first load runs with page 1 and isRefresh true, so its result becomes the whole
        // list.
        getList(page);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, which reflects the latest replace
                // or append.
                YuEBean.TdataBean data1 = mAdapter.getData().get(i);
                int id = view.getId();
                switch (id){
                    case R.id.iv_head:
                        // Rows with status "-1" open no details screen; their message and call
                        // icons still work.
                        if ("-1".equals(data1.getStatus())){
                            return;
                        }
                        // Role "10" opens member details and roles "0" or "1" open visitor
                        // details; any other role ignores the tap.
                        if ("10".equals(data1.getUrole())){
                            MemberDetailsActivity.start(YuEActivity.this,null,data1.getUser_id(),true);
                        }else if ("1".equals(data1.getUrole())||"0".equals(data1.getUrole())){
                            VisitorsDetailsActivity.start(YuEActivity.this,null,data1.getUser_id(),true);
                        }
                        break;
                    case R.id.iv_msg:
                        // Both permissions are requested even for SMS, and the messaging screen
                        // opens only when every requested permission is granted.
                        PermissionX.init(YuEActivity.this)
                                .permissions("android.permission.CALL_PHONE", "android.permission.SEND_SMS")
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(
                                        new PermissionPromptDialog(YuEActivity.this,
                                                "发送短信需要您同意以下权限才能正常使用", deniedList)))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(
                                        new PermissionPromptDialog(YuEActivity.this,
                                                "您需要去设置中手动开启以下权限", deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted){
                                        sendMsg(data1.getMoblie());
                                    }else {
                                        toast("权限不足,无法发送短信");
                                    }
                                });

                        break;
                    case R.id.iv_call:
                        //权限回调
                        PermissionX.init(YuEActivity.this)
                                .permissions("android.permission.CALL_PHONE", "android.permission.SEND_SMS")
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(
                                        new PermissionPromptDialog(YuEActivity.this,
                                                "拨打电话需要您同意以下权限才能正常使用", deniedList)))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(
                                        new PermissionPromptDialog(YuEActivity.this,
                                                "您需要去设置中手动开启以下权限", deniedList)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    // As with the message icon, a partial grant only shows a toast
                                    // and dials nothing.
                                    if (allGranted){
                                        callPhone(data1.getMoblie());
                                    }else {
                                        toast("权限不足,无法拨打电话");
                                    }
                                });
                        break;
                }
            }
        });

    }


    /**
     * 调自带界面拨打电话
     */
    private void callPhone(String phoneNum) {

        // Opens the dialer with the number filled in, and the user still confirms the call there;
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    private void sendMsg(String phoneNum) {

        // The recipient number travels in the "address" extra rather than in the smsto: URI, and
        // the MIME type targets the system messaging app.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("address", phoneNum);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }
    private void getList(int page) {
            // Form fields: a fixed platform marker, the stored login token, the MCA action name,
            // and pdata as a JSON string such as {"page":2,"num":"10"} for the second page.
            Map<String, String> map = new HashMap<>();
            map.put("Android", "Y");
            map.put("_token", MainApplication.getTOKEN(_context));
            map.put("MCA", "vnremind_getCardVal");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page", page);
                jsonObject.put("num", "10");
                map.put("pdata", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // RxLife.asOnMain delivers both callbacks on the main thread and ties the subscription
            // to this activity's lifecycle, so the callbacks can touch views directly.
            RxHttp.postForm(YogaUrl.URL)
                    .addAll(map)
                    .asString()
                    .as(RxLife.asOnMain(this))
                    .subscribe(result -> {
                        String code = GsonUtil.getJsonFromKey(result, "code");
                        GsonUtil.getJsonFromKey(result, "msg");
                        String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                        // Only codes "200" and "199" are handled; any other code changes nothing
                        // on screen.
                        switch (code) {
                            case "200":
                                // Marks that at least one page has loaded, which changes how a
                                // later 199 is treated.
                                isFirst=false;
                                // finishRefresh is called only while the pull indicator is active,
                                // because the initial load and load-more requests do not start it.
                                if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                    replacePrivateRefreshLayout.finishRefresh();
                                }
                                YuEBean yuEBean = GsonUtil.getBeanFromJson(result, YuEBean.class);
                                if (isRefresh) {
                                    mAdapter.setNewInstance(yuEBean.getTdata());
                                } else {
                                    mAdapter.addData(yuEBean.getTdata());
                                }
                                // Fewer rows than the page size of 10 means the last page. For
                                // example, 7 rows end load-more for good, while exactly 10 leave
                                // it enabled so the next scroll requests page+1.
                                if (yuEBean.getTdata().size() < 10) {
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                                break;
                            // Code 199 is treated as no rows. During load-more after an earlier
                            // successful page it only ends load-more; otherwise the list is
                            // cleared and an explanatory empty view is built.
                            case "199":
                                if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                    replacePrivateRefreshLayout.finishRefresh();
                                }
                                if (!isFirst && !isRefresh){
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                }else {
                                    // The empty list makes the adapter show the custom empty view
                                    // built below.
                                    mAdapter.setNewInstance(new ArrayList<>());
                                    View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                    TextView emptyContent = inflate.findViewById(R.id.empty_content);
                                    // In this case tdata carries reminder settings instead of
                                    // rows: two on/off flags ("0" or "1") and their thresholds,
                                    // counted in uses for count cards and in yuan for stored-value
                                    // cards.
                                    String count_deficit_remind = GsonUtil.getJsonFromKey(tdata, "count_deficit_remind");
                                    String store_deficit_remind = GsonUtil.getJsonFromKey(tdata, "store_deficit_remind");

                                    String count_deficit_remind_value = GsonUtil.getJsonFromKey(tdata, "count_deficit_remind_value");
                                    String store_deficit_remind_value = GsonUtil.getJsonFromKey(tdata, "store_deficit_remind_value");
                                    // The text is chosen by the two flags. Both "0" says no
                                    // reminder is set, and exactly one "1" names that card type's
                                    // threshold. Every other combination falls to the last branch,
                                    // which names both thresholds; for example, count 3 and store
                                    // 50 give "below 3 uses, below 50 yuan".
                                    if ("0".equals(count_deficit_remind)&&"0".equals(store_deficit_remind)){
                                        emptyContent.setText("当前没有余额不足的会员卡，您未设置会员卡余额不足提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                    }else if ("1".equals(count_deficit_remind)&&"0".equals(store_deficit_remind)){
                                        emptyContent.setText("当前没有余额不足的会员卡，您已设置会员卡余额不足提醒设置为：次数卡余额低于" + count_deficit_remind_value + "次如需修改设置，请到系统设置-提醒设置中进行设置。");
                                    }else if ("0".equals(count_deficit_remind)&&"1".equals(store_deficit_remind)){
                                        emptyContent.setText("当前没有余额不足的会员卡，您已设置会员卡余额不足提醒设置为：储值卡余额低于" + store_deficit_remind_value + "元如需修改设置，请到系统设置-提醒设置中进行设置。");
                                    }else {
                                        emptyContent.setText("当前没有余额不足的会员卡，您已设置会员卡余额不足提醒设置为：次数卡余额低于" + count_deficit_remind_value + "次，储值卡余额低于" + store_deficit_remind_value + "元提醒，如需修改设置，请到系统设置-提醒设置中进行设置。");
                                    }

                                    mAdapter.setEmptyView(inflate);
                                }

                                break;
                        }
                    }, throwable -> {
                        // On failure the refresh indicator is stopped, and a failed refresh keeps
                        // the existing rows.
                        if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                            replacePrivateRefreshLayout.finishRefresh();
                        }
                        // A failed load-more rolls page back, for example from 3 to 2, so the next
                        // load-more requests page 3 again.
                        if (!isRefresh) {
                            YuEActivity.this.page--;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both fields before the call makes the response replace the list from page 1,
        // discarding any appended pages.
        isRefresh=true;
        page=1;
        getList(page);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Switches to append mode and pre-increments the page, so after page 1 this requests page
        // 2.
        isRefresh = false;
        getList(++page);
    }
}
