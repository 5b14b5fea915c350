/*
 * Shows the group-buy activity list as a pull-to-refresh, load-more list, and lets each row toggle
 * its display, be edited, shared, previewed or deleted, or open its order data. Paging state lives
 * in page, num, isRefresh and isFirst. A refresh, resume or delete sets isRefresh, so the next
 * list response replaces the adapter data; load-more increments page and appends. Every request
 * form-posts Android, _token, MCA and usually a JSON pdata to YogaUrl.URL, then branches on the
 * response code: "200" is success and "199" gets its own handling. Sharing needs mDomainNameUrl,
 * which getDomain fills in, before a share link can be built.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.administrator.yiqilianyogaapplication.adapter.PinTuanAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.EditorPosterActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PosterTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.BianJiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.lxj.xpopup.XPopup;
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
 * 拼团活动页面
 */

public class SpellGroupActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Shared by every list callback; its data list is what positions from item clicks index into.
     */
    PinTuanAdapter pinTuanAdapter;
    /**
     * True means the next list response replaces the adapter data and false means it is appended;
     * it also decides whether onListFailed rolls back page.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a "200" list response arrives. A "199" while true shows the empty view; a
     * "199" after that only ends load-more.
     */
    private boolean isFirst = true;
    /**
     * One-based index of the last page requested. Together with num it lets onResume reload
     * everything shown: after pages 1 to 3 at 10 each, it asks for page 1 with 30 items.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Prefix for share links; only getDomain sets it, and only on a "200" response.
     */
    private String mDomainNameUrl;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.group_recycler)
    RecyclerView groupRecycler;
    @BindView(R.id.group_refreshLayout)
    SmartRefreshLayout groupRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pin_tuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Intents, the token lookup and the popups all use _context.
        _context = this;

        toolbarGeneralTitle.setText("拼团");
        // The domain arrives asynchronously. mDomainNameUrl stays null until this request returns
        // 200, and shShare asks for it again while it is still null.
        getDomain();
        // The menu view acts as the create button; onViewClicked opens
        // AddNewAndEditorSpellGroupActivity with no extras.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this,
                DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line);
        groupRecycler.addItemDecoration(customDividerDecorationLast);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first rows arrive from the getPTList call in onResume.
        pinTuanAdapter = new PinTuanAdapter(new ArrayList<>());
        groupRecycler.setAdapter(pinTuanAdapter);
        // Load-more and pull-to-refresh both end up in getPTList, and the isRefresh flag tells
        // them apart.
        pinTuanAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        groupRefreshLayout.setOnRefreshListener(this);
        //点击列表项
        pinTuanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches the row the user
                // tapped.
                PinTuanBean.TdataBean tdataBean = pinTuanAdapter.getData().get(position);
                popupMenuShow(tdataBean, tdataBean.getId());
            }
        });
        //点击列表项按钮
        pinTuanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PinTuanBean.TdataBean tdataBean = pinTuanAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_show:
                        // The status flips locally before the request: "1" becomes "0" and any
                        // other value becomes "1". setShow sends the new value, and restoreStatus
                        // reverts it if the server does not accept it.
                        if ("1".equals(tdataBean.getStatus())) {
                            tdataBean.setStatus("0");
                        } else {
                            tdataBean.setStatus("1");
                        }
                        setShow(tdataBean.getStatus(), tdataBean.getId());
                        break;
                    case R.id.tv_edit:
                        // "3" is the same type code this file passes as mktype, as mtype in
                        // setShow and to BianJiActivity.
                        PostersTemplateActivity.startPostersTemplateIntent(_context, "3", true, tdataBean);
                        break;
                    case R.id.tv_share:
                        shShare(tdataBean);
                        break;
                    case R.id.tv_dingdan://跳转订单数据
                        Intent intent = new Intent(_context, PinTuanOrderDataActivity.class);
                        intent.putExtra("ID", tdataBean.getId());
                        intent.putExtra("mktype", "3");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent, MainApplication is asked to remove
        // the three poster activities.
        MainApplication.removeActivity(PostersPreviewActivity.class, EditorPosterActivity.class,
                PosterTemplateActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, such as after editing, so the list always
        // reloads in replace mode.
        isFirst = true;
        isRefresh = true;
        // Asks for page*num items from page 1, so the reloaded list is as long as what was loaded
        // before.
        getPTList(1, page * num);
    }

    //拼团列表
    private void getPTList(int page, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_pintuanList");

        JSONObject jsonObject = new JSONObject();
        // If put throws, the exception is only printed and pdata is never added to the map.
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            PinTuanBean pinTuanBean = GsonUtil.getBeanFromJson(s,
                                    PinTuanBean.class);
                            // After the first success, a later "199" counts as running out of
                            // pages rather than as an empty list.
                            isFirst = false;
                            // The spinner is stopped only during a pull gesture, since onResume
                            // and delete reload without one.
                            if (groupRefreshLayout.getState() == RefreshState.Refreshing) {
                                //结束刷新
                                groupRefreshLayout.finishRefresh();
                            }
                            //判断是加载更多还是刷新
                            if (isRefresh) {
                                pinTuanAdapter.setNewInstance(pinTuanBean.getTdata());
                            } else {
                                pinTuanAdapter.addData(pinTuanBean.getTdata());
                            }
                            // A batch of fewer than 10 items ends paging: 7 rows calls
                            // loadMoreEnd, while 10 rows calls loadMoreComplete so the next scroll
                            // loads more.
                            if (pinTuanBean.getTdata().size() < 10) {
                                pinTuanAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pinTuanAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // "199" is treated as no data for this request.
                        case "199":
                            if (groupRefreshLayout.getState() == RefreshState.Refreshing) {
                                //结束刷新
                                groupRefreshLayout.finishRefresh();
                            }
                            // Once data has loaded, "199" just stops load-more. Before that, the
                            // list is cleared and the empty view is shown instead.
                            if (!isFirst){
                                pinTuanAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                //数据为空时显示
                                pinTuanAdapter.setNewInstance(new ArrayList<>());
                                // Inflated with no parent because the adapter attaches the empty
                                // view itself.
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView textView = view.findViewById(R.id.empty_content);
                                textView.setText("暂时没有拼团活动");
                                pinTuanAdapter.setEmptyView(view);
                            }
                            break;
                        default:
                            // Any other code shows the server's msg and is then handled like a
                            // failed request.
                            toast(msg);
                            onListFailed();
                            break;
                    }

                }, throwable -> onListFailed());
    }

    /**
     * Stops the refresh spinner with a failure flag. For load-more it also rolls back page, so a
     * retry asks for the same page: page 3 fails, page goes back to 2, and the next onLoadMore
     * asks for 3 again. A failed refresh leaves the list as it was.
     */
    private void onListFailed() {
        if (groupRefreshLayout.getState() == RefreshState.Refreshing) {
            groupRefreshLayout.finishRefresh(false);
        }
        if (!isRefresh) {
            page--;
            pinTuanAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * status is the value setShow sent, and it is reversed the same way the click toggled it: "1"
     * goes back to "0" and anything else to "1". Every row with a matching id is reverted, a null
     * id matches none, and notifyDataSetChanged redraws the switches.
     */
    private void restoreStatus(String status, String id) {
        for (PinTuanBean.TdataBean bean : pinTuanAdapter.getData()) {
            if (id != null && id.equals(bean.getId())) {
                bean.setStatus("1".equals(status) ? "0" : "1");
            }
        }
        pinTuanAdapter.notifyDataSetChanged();
    }

    /**
     * The new status is already on the bean when this runs. Success only shows a toast, while
     * "199", any other code and a network error all revert the row through restoreStatus.
     */
    private void setShow(String status, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_switchSet");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("id", id);
            jsonObject.put("mtype", "3");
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
                    switch (code) {
                        case "200":
                            if (status.equals("1")) {
                                toast("在微信端展示");
                            } else {
                                toast("取消在微信端展示");
                            }
                            break;
                        case "199":
                            restoreStatus(status, id);
                            break;
                        default:
                            toast(msg);
                            restoreStatus(status, id);
                            break;
                    }

                }, throwable -> restoreStatus(status, id));
    }

    private void shShare(PinTuanBean.TdataBean tdataBean) {
        // With no domain yet, the user is asked to retry and the domain is fetched again; nothing
        // is shared on this tap.
        if (mDomainNameUrl == null) {
            toast("正在获取分享链接,请稍后重试");
            getDomain();
            return;
        }
        // The path is appended straight after the domain, so mDomainNameUrl must already end with
        // any separator it needs. mkid is the activity id and ven_id comes from the bean.
        String shareUrl = mDomainNameUrl + "index.php?s=wxacomm/Pintuan/pintuan_newxq&mkid=" + tdataBean.getId() + "&ven_id=" + tdataBean.getVen_id();
        // Cardname becomes the share description, name the title and pictop the image.
        initPopup(tdataBean.getCardname(), tdataBean.getName(), tdataBean.getPictop(), shareUrl);
    }

    /**
     * Each share button creates a ShareTypeManager for its platform and shares the same web page
     * with the captured values.
     */
    private void initPopup(final String desc, final String title, final String imageUrl, final String shareUrl) {
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this, 8);
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(SpellGroupActivity.this, Wechat.NAME);
                shareTypeManager.shareWebPage(desc, title, imageUrl, shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(SpellGroupActivity.this, WechatMoments.NAME);
                shareTypeManager.shareWebPage(desc, title, imageUrl, shareUrl);
            }
        });
        new XPopup.Builder(this)
                .asCustom(shareBottomPopup)
                .show();
    }

    /**
     * The choice is dispatched on the item's text, so every label in items must match a case label
     * exactly.
     */
    private void popupMenuShow(PinTuanBean.TdataBean tdataBean, String tdataBeanId) {
        final String[] items = {"编辑", "预览", "删除"};
        CustomGeneralBottomPopup customGeneralBottomPopup = new CustomGeneralBottomPopup(this, items);
        customGeneralBottomPopup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String text) {
                Intent intent = new Intent();
                switch (text) {
                    case "编辑":
                        intent.setClass(_context, AddNewAndEditorSpellGroupActivity.class);
                        // The whole bean is passed with isEditorGroup set to true, which separates
                        // editing from the create path in onViewClicked.
                        intent.putExtra("groupBean", tdataBean);
                        intent.putExtra("isEditorGroup", true);
                        startActivity(intent);
                        break;
                    case "预览":
                        BianJiActivity.start(SpellGroupActivity.this, tdataBeanId, 3);
                        break;
                    case "删除":
                        // Deleting always goes through a confirmation dialog first.
                        isDelte(tdataBeanId);
                        break;
                }
            }
        });
        new XPopup.Builder(this)
                .asCustom(customGeneralBottomPopup)
                .show();
    }

    /**
     * On "200" it reloads from page 1 with page*num items, so the list keeps its loaded length
     * minus the deleted row.
     */
    private void delPintuan(String tdataBeanId) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_delPintuan");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", tdataBeanId);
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
                    switch (code) {
                        case "200":
                            // Replace mode makes the reload overwrite the list, so the deleted row
                            // disappears.
                            isRefresh = true;
                            isFirst = true;
                            getPTList(1, page * num);
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }

                });
    }

    /**
     * Only the confirm button of this dialog calls delPintuan; dismissing it does nothing.
     */
    private void isDelte(String tdataBeanId) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this,
                "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delPintuan(tdataBeanId);
            }
        });
        // The confirm text is red.
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * ButterKnife routes clicks from both toolbar views here.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                SpellGroupActivity.this.finish();
                break;
            case R.id.toolbar_general_menu:
                startActivity(new Intent(_context, AddNewAndEditorSpellGroupActivity.class));
                break;
        }
    }

    /**
     * Resets to page 1 and asks for only one page, so rows from deeper pages are dropped until
     * they are loaded again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        isFirst = true;
        getPTList(page, num);
    }

    /**
     * page is incremented before the request, and onListFailed undoes that if the request fails.
     */
    @Override
    public void onLoadMore() {
        page++;
        isRefresh = false;
        getPTList(page, num);
    }

    /**
     * This screen handles no activity results.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 获取域名
     */
    private void getDomain() {
        // Called from initView and again from shShare while the domain is still null. Any code
        // other than "200" leaves mDomainNameUrl null, and codes other than "199" also show the
        // server's msg.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getDomainNameUrl");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            mDomainNameUrl = GsonUtil.getJsonFromKey(s, "tdata");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }

                });
    }

}
