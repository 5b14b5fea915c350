/*
 * Shows a paged list of marketing activities fetched from the server, with pull-to-refresh and
 * load-more both going through getPersonalTrainerData. The fields page, isRefresh and isFirst
 * carry state between requests. Each request posts a form with a token, an MCA action name and a
 * JSON pdata payload. The handler branches on the reply's code string: 200 carries rows, 199 means
 * nothing (more), and any other code shows msg. Tapping a row opens an edit/preview menu. Child
 * views open orders, posters or a share sheet, or flip the WeChat display status with a server
 * call that is undone locally if it fails.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MillionPersonalTrainerAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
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

/*
营销活动 百万私教 活动列表
 */
public class MillionPersonalTrainerActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.personal_trainer_recycler)
    RecyclerView personalTrainerRecycler;
    @BindView(R.id.personal_trainer_refresh)
    SmartRefreshLayout personalTrainerRefresh;
    @BindView(R.id.personal_trainer_referrals)
    TextView personalTrainerReferrals;

    //adapter
    private MillionPersonalTrainerAdapter millionPersonalTrainerAdapter;
    //refresh
    private int page = 1;
    /**
     * Page size used only by onResume to work out how many rows to reload; onRefresh and
     * onLoadMore pass 10 directly.
     */
    private int num = 10;
    /**
     * True when the next reply should replace the list rather than be appended; it also decides
     * whether a failure rolls page back.
     */
    private boolean isRefresh = true;
    //判断是否首次访问
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_million_personal_trainer;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listeners and request callbacks below use _context to start activities and show
        // toasts, so it is set before any of them can run.
        _context = this;
        toolbarGeneralTitle.setText("百万私教");
        // The toolbar menu text serves as the add button; its click is handled in onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("新增");
        personalTrainerRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line);
        personalTrainerRecycler.addItemDecoration(customDividerDecorationLast);
        // The adapter starts empty; rows arrive only through getPersonalTrainerData.
        millionPersonalTrainerAdapter = new MillionPersonalTrainerAdapter(new ArrayList<>());
        personalTrainerRecycler.setAdapter(millionPersonalTrainerAdapter);
        // Reaching the end of the list calls onLoadMore and pulling down calls onRefresh; both end
        // in getPersonalTrainerData.
        millionPersonalTrainerAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        personalTrainerRefresh.setOnRefreshListener(this);
        millionPersonalTrainerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so the menu acts on the row that
                // was tapped.
                popupMenuShow(millionPersonalTrainerAdapter.getData().get(position));
            }
        });
        millionPersonalTrainerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MillionPersonalTrainerBean.TdataBean bean = millionPersonalTrainerAdapter.getData().get(position);
                switch (view.getId()) {
                    //推广员业绩
                    case R.id.personal_trainer_item_order:
                        MillionPersonalTrainerOrderActivity.startMillionPersonalTrainerOrderIntent(_context, bean.getId());
                        break;
                    //微信端展示
                    case R.id.personal_trainer_item_wx_show_check:
                        // The status is flipped on the bean before the request is sent, so the row
                        // already holds the new value; setShow puts the old one back through
                        // revertShow if the server rejects it or the call fails.
                        if ("1".equals(bean.getStatus())) {
                            bean.setStatus("0");
                        } else {
                            bean.setStatus("1");
                        }
                        setShow(bean.getStatus(), bean.getId());
                        break;
                    //海报
                    case R.id.personal_trainer_item_posters:
                        // The posters screen is opened without any data from the selected
                        // activity.
                        startActivity(new Intent(_context, PostersTemplateActivity.class));
                        break;
                    //分享
                    case R.id.personal_trainer_item_share:
                        // Sharing first fetches the activity's link from the server; the share
                        // sheet opens only once that link arrives.
                        getShareLink(bean);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads what was shown, so additions and edits show up.
        isFirst = true;
        isRefresh = true;
        // Reloads every row loaded so far in one request. With page at 3 and num 10, this asks for
        // page 1 with 30 rows, and because isRefresh is true the reply replaces the list. page
        // stays 3, so the next load-more asks for page 4. On the first resume page is 1, so this
        // is the initial load of 10 rows.
        getPersonalTrainerData(1, page * num);
    }

    /**
     * 获取百万私教活动列表
     */
    private void getPersonalTrainerData(int page, int num) {
        // The parameters shadow the fields page and num; the handlers below use this.page to reach
        // the field.
        Map<String, String> map = new HashMap<>();
        // Every request in this class sends the same three form fields: the Android flag, the user
        // token and the MCA action name. The page request goes in pdata as JSON.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_baiWanSiJiaoList");
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("num", num);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // asOnMain delivers the callbacks on the main thread and ties the subscription to this
        // activity's lifecycle, so the adapter and views can be touched directly.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // The refresh indicator is closed whatever the reply code. The state check is
                    // needed because onResume and load-more also land here without a pull in
                    // progress.
                    if (personalTrainerRefresh.getState() == RefreshState.Refreshing) {
                        personalTrainerRefresh.finishRefresh();
                    }
                    switch (code) {
                        case "200":
                            // Clearing isFirst makes a later 199 mean the end of the list rather
                            // than an empty list.
                            isFirst = false;
                            List<MillionPersonalTrainerBean.TdataBean> list = GsonUtil.getListFromJson(GsonUtil.getJsonFromKey(s, "tdata"),
                                    new TypeToken<List<MillionPersonalTrainerBean.TdataBean>>() {
                                    });
                            if (isRefresh) {
                                millionPersonalTrainerAdapter.setNewInstance(list);
                            } else {
                                millionPersonalTrainerAdapter.addData(list);
                            }
                            // The row count is compared against 10 whatever num was sent. A reply
                            // of 7 rows ends load-more, while exactly 10 lets the user scroll for
                            // another page.
                            if (list.size() < 10) {
                                millionPersonalTrainerAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                millionPersonalTrainerAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            // After a successful load, 199 means the next page is empty, so
                            // load-more stops. Before any success it means there are no
                            // activities, so the list is cleared and an empty view with a message
                            // is shown.
                            if (!isFirst) {
                                millionPersonalTrainerAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                millionPersonalTrainerAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView content = emptyView.findViewById(R.id.empty_content);
                                content.setText("暂时没有百万私教活动");
                                millionPersonalTrainerAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            toast(GsonUtil.getJsonFromKey(s, "msg"));
                            // Only a failed load-more rolls page back and marks load-more as
                            // failed so it can be retried; a failed refresh or reload keeps the
                            // current list.
                            if (!isRefresh) {
                                this.page--;
                                millionPersonalTrainerAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            break;
                    }
                }, throwable -> {
                    // Network or parsing errors close the refresh indicator and undo a load-more
                    // the same way an error code does, but show no toast.
                    if (personalTrainerRefresh.getState() == RefreshState.Refreshing) {
                        personalTrainerRefresh.finishRefresh();
                    }
                    if (!isRefresh) {
                        this.page--;
                        millionPersonalTrainerAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * 设置是否在微信端展示
     */
    private void setShow(String isShow, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_switchSet");
        JSONObject object = new JSONObject();
        try {
            // isShow is the bean's new status, already set by the click handler; mtype is sent as
            // the fixed "6".
            object.put("status", isShow);
            object.put("id", id);
            object.put("mtype", "6");
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            // A 200 reply only confirms the change, with a toast whose text
                            // depends on the new status.
                            if ("1".equals(isShow)) {
                                ToastUtil.showLong(_context, "在微信端展示");
                            } else {
                                ToastUtil.showLong(_context, "取消在微信端展示");
                            }
                            break;
                        // A 199, any other code and any thrown error all restore the previous
                        // status; only the other codes also show the server message.
                        case "199":
                            revertShow(isShow, id);
                            break;
                        default:
                            toast(GsonUtil.getJsonFromKey(s, "msg"));
                            revertShow(isShow, id);
                            break;
                    }
                }, throwable -> revertShow(isShow, id));
    }

    /**
     * Finds the row by id and sets its status to the opposite of isShow, so "1" goes back to "0",
     * then redraws the list so the switch shows the restored value. The first match ends the loop,
     * and a null id changes nothing.
     */
    private void revertShow(String isShow, String id) {
        for (MillionPersonalTrainerBean.TdataBean item : millionPersonalTrainerAdapter.getData()) {
            if (id != null && id.equals(item.getId())) {
                item.setStatus("1".equals(isShow) ? "0" : "1");
                millionPersonalTrainerAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 获取活动链接后分享
     */
    private void getShareLink(MillionPersonalTrainerBean.TdataBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getPreviewUrl");
        JSONObject object = new JSONObject();
        try {
            // The activity id is sent under the key mkid.
            object.put("mkid", bean.getId());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            // On success, tdata holds the link to share; the title, description
                            // and image come from the row's bean.
                            initSharePopup(bean.getName(), bean.getNotice(), bean.getPictop(), GsonUtil.getJsonFromKey(s, "tdata"));
                            break;
                        default:
                            toast(GsonUtil.getJsonFromKey(s, "msg"));
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 初始化底部分享弹出
     */
    private void initSharePopup(String title, String text, String imgUrl, String shareUrl) {
        // The popup's listener captures these four values, so each share uses the link fetched for
        // this row.
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this);
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                // Both choices build a ShareTypeManager for the chosen WeChat platform and share
                // the same web page.
                ShareTypeManager shareTypeManager = new ShareTypeManager(MillionPersonalTrainerActivity.this, Wechat.NAME);
                shareTypeManager.shareWebPage(title, text, imgUrl, shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(MillionPersonalTrainerActivity.this, WechatMoments.NAME);
                shareTypeManager.shareWebPage(title, text, imgUrl, shareUrl);
            }
        });
        new XPopup.Builder(this)
                .asCustom(shareBottomPopup)
                .show();
    }

    /**
     * 点击活动弹出 编辑 预览
     */
    private void popupMenuShow(MillionPersonalTrainerBean.TdataBean bean) {
        String[] item = new String[]{"编辑", "预览"};
        CustomGeneralBottomPopup customGeneralBottomPopup = new CustomGeneralBottomPopup(this, item);
        customGeneralBottomPopup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String text) {
                // The choice is matched by its label text, so the labels here must stay identical
                // to those in the array.
                switch (text) {
                    case "编辑":
                        // true opens the shared add/edit screen in edit mode with this bean;
                        // onViewClicked passes null and false to add a new one.
                        AddAndEditorMillionPersonalTrainerActivity.startAddAndEditorMillionPersonalTrainerIntent(_context, bean, true);
                        break;
                    case "预览":
                        // Preview needs only the activity id.
                        MillionPersonalTrainerPreviewActivity.startMillionPersonalTrainerPreviewIntent(_context, bean.getId());
                        break;
                }
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralBottomPopup).show();
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.personal_trainer_referrals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            //新增
            case R.id.toolbar_general_menu:
                // When the user comes back, onResume reloads the list, so a newly added activity
                // appears.
                AddAndEditorMillionPersonalTrainerActivity.startAddAndEditorMillionPersonalTrainerIntent(_context, null, false);
                break;
            //推广员管理
            case R.id.personal_trainer_referrals:
                ReferralsPeopleActivity.startReferralsPeopleIntent(_context);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down resets to page 1 and sets both flags, so the reply replaces the list and a
        // 199 shows the empty view.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getPersonalTrainerData(1, 10);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and the response handlers decrement it again on
        // failure. After pages 1 and 2, for example, this asks for page 3 with 10 rows.
        int page = ++this.page;
        isRefresh = false;
        getPersonalTrainerData(page, 10);
    }
}
