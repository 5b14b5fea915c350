/*
 * Shows a paged list of live rooms and routes each row's buttons to editing, orders, sharing, a
 * WeChat visibility toggle or entering the room. Every server call posts a form to YogaUrl.URL
 * with a token, an MCA action name and, where needed, a pdata JSON string. Each call then switches
 * on the reply code, where 200 is success and 199 is the no-data reply. The list loads on each
 * resume, pull-to-refresh and load-more, and the page, isRefresh and isFirst fields decide whether
 * a reply replaces or extends the adapter and how an empty reply is shown. The clicked row is kept
 * in tdataBean so the later share, permission and room-check steps can read it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.LiveRoomAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.lxj.xpopup.XPopup;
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
 * 直播列表Activity
 */
public class LiveListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.live_recycler)
    RecyclerView liveRecycler;
    @BindView(R.id.live_refreshLayout)
    SmartRefreshLayout liveRefreshLayout;
    
    //分页相关变量
    private int page = 1;
    /**
     * Page size for load-more requests. page holds the last page loaded, so page * num is the
     * number of rows fetched so far: page 3 gives 30.
     */
    private int num = 10;
    private LiveRoomAdapter liveRoomAdapter;
    /**
     * When true, the next 200 reply replaces the adapter data; when false, it is appended. Only
     * onLoadMore sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a 200 reply arrives after a reset. A 199 reply while it is true shows the
     * empty view; otherwise 199 only ends load-more.
     */
    private boolean isFirst = true;
    /**
     * Row of the last item child click. getShareLink, checkInRoom and the permission callback read
     * this field, so they act on whichever row was clicked most recently.
     */
    private LiveBean.TdataBean tdataBean;
    /**
     * Filled by getDomain on a 200 reply.
     */
    private String mDomainNameUrl;//域名链接

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set first because getDomain, just below, reads _context for the token.
        _context = this;
        toolbarGeneralTitle.setText("直播课程");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("新增");
        // Only the domain is fetched here; the list itself is first loaded by onResume.
        getDomain();
        liveRefreshLayout.setOnRefreshListener(this);
        // Starts empty; the first getLive reply fills it.
        liveRoomAdapter = new LiveRoomAdapter(new ArrayList<>());
        liveRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line);
        liveRecycler.addItemDecoration(customDividerDecorationLast);
        liveRecycler.setAdapter(liveRoomAdapter);
        // Reaching the end of the list calls onLoadMore.
        liveRoomAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        liveRoomAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stored before the switch so every branch, including the asynchronous share,
                // permission and room-check paths, reads this row through the field.
                tdataBean = liveRoomAdapter.getData().get(position);
                switch (view.getId()){
                    // Cover and edit button both open AddLiveActivity with true and this row.
                    case R.id.live_room_item_pic://直播封面
                    case R.id.live_room_item_editor://点击编辑
                        AddLiveActivity.start(LiveListActivity.this,true,tdataBean);
                        break;
                    case R.id.live_room_item_order://订单列表
                        LiveOrderDetailsActivity.start(LiveListActivity.this,tdataBean);
                        break;
                    case R.id.live_room_item_share://点击分享
                        getShareLink();
                        break;
                    // Flips the flag: "0" sends "1" and "1" sends "0". Any other value sends no
                    // request.
                    case R.id.live_item_wx_show_check://是否微信可见
                        String wx_status = tdataBean.getIs_weixin();
                        if ("0".equals(wx_status)) {
                            isWeChatShow(tdataBean.getId(), "1");
                        } else if ("1".equals(wx_status)) {
                            isWeChatShow(tdataBean.getId(), "0");
                        }
                        break;
                    case R.id.live_room_item_entrance://点击进入直播间
                        // Status "2" is the ended state. A replay opens only when is_video is "1"
                        // and urls is non-null and non-empty; a null or empty list falls back to
                        // the ended toast.
                        if("2".equals(tdataBean.getStatus())){//已结束状态
                            if("1".equals(tdataBean.getIs_video())){//是否有回放视频，1--->有
                                if(tdataBean.getUrls()==null){
                                    toast("该直播间已结束");
                                    return;
                                }
                                if(tdataBean.getUrls().size()<=0){
                                    toast("该直播间已结束");
                                    return;
                                }
                                LivePlaybackActivity.start(LiveListActivity.this,tdataBean);
                            }else{
                                toast("该直播间已结束");
                            }
                        }else {
                            // For any other status, camera and microphone must both be granted
                            // before the server is asked whether this account may enter. A partial
                            // grant shows the insufficient-permission toast.
                            PermissionX.init(LiveListActivity.this)
                                    .permissions(Manifest.permission.CAMERA,
                                            Manifest.permission.RECORD_AUDIO
                                    )
                                    .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                            scope.showRequestReasonDialog(new PermissionPromptDialog(LiveListActivity.this, "直播需要您同意以下权限才能正常使用", deniedList)))
                                    .onForwardToSettings((scope, deniedList) ->
                                            scope.showForwardToSettingsDialog(new PermissionPromptDialog(LiveListActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                                    ).request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            // Reads tdataBean when the callback runs, not when the
                                            // row was clicked.
                                            checkInRoom(tdataBean.getStatus());
                                        } else {
                                            toast("权限不足,无法进行直播");
                                        }
                                    });
                        }
                        break;
                }
            }
        });
    }

    /**
     * 标题栏点击事件处理
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // Back closes the screen. The menu button opens AddLiveActivity with false and no row,
        // unlike the edit path, which passes true and the clicked row.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                AddLiveActivity.start(this,false, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are reset so the reply replaces the list and a 199 shows the empty view.
        isFirst = true;
        isRefresh = true;
        // Reloads every row fetched so far in one request: with page 3 and num 10 it asks for page
        // 1 with 30 rows, so rows added by earlier load-more calls stay listed. page is not reset,
        // so the next load-more asks for page 4.
        getLive(1, page * num);
    }

    /**
     * 直播列表信息请求
     */
    private void getLive(int Page, int num) {
        // Page and num are sent inside pdata. The reply is applied through the shared isRefresh
        // and isFirst flags rather than through parameters.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "live_getLiveRoomList");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, pdata is left out of the form and the request is still
        // sent.
        try {
            jsonObject.put("page", Page);
            jsonObject.put("num", num);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    XLog.e(response);
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    switch (code) {
                        case "200"://成功
                            isFirst = false;
                            LiveBean liveBean = GsonUtil.getBeanFromJson(response, LiveBean.class);
                            // Each branch stops the pull-to-refresh spinner only if one is
                            // running, since loads also come from onResume and load-more.
                            if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                                liveRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                liveRoomAdapter.setNewInstance(liveBean.getTdata());
                            } else {
                                liveRoomAdapter.addData(liveBean.getTdata());
                            }
                            // A reply shorter than the literal 10 is treated as the last page: 7
                            // rows ends load-more, while 10 rows allows another. The check uses
                            // 10, not the requested count.
                            if (liveBean.getTdata().size() < 10) {
                                liveRoomAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                liveRoomAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199": // 无更多内容
                            if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                                liveRefreshLayout.finishRefresh();
                            }
                            // After a successful load, 199 means there are no further pages. On a
                            // fresh load it means there are no rooms at all.
                            if (!isFirst) {
                                liveRoomAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // An empty list clears rows from earlier loads before the inflated
                                // empty view with its message is attached.
                                liveRoomAdapter.setNewInstance(new ArrayList<LiveBean.TdataBean>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout,null);
                                TextView contentTv = (TextView) view.findViewById(R.id.empty_content);
                                contentTv.setText("暂无直播课程");
                                liveRoomAdapter.setEmptyView(view);
                            }
                            break;
                        default:
                            if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                                liveRefreshLayout.finishRefresh();
                            }
                            // Other codes mark load-more as failed and show the server msg.
                            // Network errors below do the same without a toast.
                            liveRoomAdapter.getLoadMoreModule().loadMoreFail();
                            toast(msg);
                            break;
                    }

                }, throwable -> {
                    XLog.e(throwable);
                    if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                        liveRefreshLayout.finishRefresh();
                    }
                    liveRoomAdapter.getLoadMoreModule().loadMoreFail();
                });
    }

    /**
     * 获取直播间分享链接
     */
    private void getShareLink() {
        // Asks the server for the share link of tdataBean. 199, other codes and errors show
        // nothing to the user.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "live_getLiveShareUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", tdataBean.getId());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    switch (code) {
                        case "200"://成功
                            // The link comes from this reply's tdata, while the text and image
                            // come from the stored row.
                            initPopup(tdataBean.getDesc(), tdataBean.getName(), tdataBean.getPic_1(), tdata);//分享直播间
                            break;
                        case "199": // 无数据
                            break;
                        default:
                            break;
                    }
                }, throwable -> XLog.e(throwable));

    }

    /**
     * 初始化弹窗
     */
    private void initPopup(String desc, String name, String pic, String url) {
        // Nothing is shared until the user picks an option in the XPopup bottom sheet. Each option
        // builds a new ShareTypeManager for its WeChat platform name and shares a web page from
        // the captured desc, name, pic and url.
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this);
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {//微信
                ShareTypeManager shareTypeManager = new ShareTypeManager(LiveListActivity.this, Wechat.NAME);
                shareTypeManager.shareWebPage(desc, name, pic, url);
            }

            @Override
            public void onShareWeChatMoments() {//朋友圈
                ShareTypeManager shareTypeManager = new ShareTypeManager(LiveListActivity.this, WechatMoments.NAME);
                shareTypeManager.shareWebPage(desc, name, pic, url);
            }
        });
        new XPopup.Builder(this)
                .asCustom(shareBottomPopup)
                .show();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh drops back to the first page only. Unlike onResume, it asks for 10 rows
        // and resets page to 1, so the next load-more asks for page 2.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getLive(1, 10);
    }

    /**
     * 检查是否可以入直播间
     */
    private void checkInRoom(String status) {
        // The server decides this account's role for tdataBean. status is the row's status passed
        // from the click, and it is checked only for the broadcast role.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "live_checkIdentity");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", tdataBean.getId());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tData = GsonUtil.getJsonFromKey(response, "tdata");
                    switch (code) {
                        case "200": //成功
                            // role_flag and gid are read from the tdata string, not from the
                            // top-level response, and gid is handed to whichever screen opens.
                            String role_flag = GsonUtil.getJsonFromKey(tData, "role_flag");
                            String gid = GsonUtil.getJsonFromKey(tData, "gid");
                            // role_flag "3" can start broadcasting only when status is "1". Flag
                            // "2" enters the room whatever the status, and any other flag does
                            // nothing.
                            if ("3".equals(role_flag)) { //可开始直播
                                if ("1".equals(status)) {
                                    LivePlayActivity.start(LiveListActivity.this, tdataBean, gid); //开始直播
                                } else {
                                    toast("该直播间未开始直播");
                                }
                            } else if ("2".equals(role_flag)) {
                                LiveRoomActivity.start(LiveListActivity.this, tdataBean, gid); //进入直播间
                            }
                            break;
                        // 199 and network errors are silent; other codes toast the server msg.
                        case "199": //失败
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> XLog.e(throwable));
    }

    /**
     * 设置是否在微信上展现
     */
    private void isWeChatShow(String id, String is_weixin) {
        // Sends the new is_weixin value for row id. The row is not changed locally, so the list
        // only shows the new value after the reload on success.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "live_isWeixinShowLiveInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("is_weixin", is_weixin);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tData = GsonUtil.getJsonFromKey(response, "tdata");
                    switch (code) {
                        case "200": //成功
                            // Reloads the same way onResume does, keeping every page already
                            // fetched.
                            isRefresh = true;
                            isFirst = true;
                            getLive(1, page * num);
                            break;
                        case "199": //失败
                            break;
                        default:
                            ToastUtil.showLong(LiveListActivity.this, msg);
                            break;
                    }
                }, throwable -> XLog.e(throwable));
    }

    /**
     * 获取域名接口
     */
    private void getDomain() {
        // No pdata is sent. Only a 200 reply stores tdata; 199 is ignored and other codes toast
        // msg.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getDomainNameUrl");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200": //成功
                            mDomainNameUrl = GsonUtil.getJsonFromKey(response, "tdata");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> XLog.e(throwable));
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Advances page before requesting, so the request asks for the next page. Setting
        // isRefresh false makes a 200 reply append instead of replace.
        page += 1;
        isRefresh = false;
        getLive(page, num);
    }

}
