/*
 * Shows the seckill activities as a paged, pull-to-refresh list, and for each one lets the user
 * open its orders, switch its WeChat display, make a poster, share it, edit it, preview it or
 * delete it. Every server call posts a form to YogaUrl.URL with a token, an MCA action name and a
 * JSON pdata, then handles the reply's code on the main thread. The fields page, isRefresh and
 * isFirst are shared by onResume, onRefresh, onLoadMore, delete and the list callback: they set
 * how many rows are requested, whether the reply replaces or extends the list, and how an empty
 * reply is shown. The display switch is changed locally first and put back if its server call
 * fails. Sharing needs mDomainNameUrl, which getDomain fetches when the screen is built.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.administrator.yiqilianyogaapplication.adapter.SecondsKillAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.CustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.EditorPosterActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PosterTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.BianJiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.DingDanDetailActivity;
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
 * Registers itself in initView as both the pull-to-refresh listener and the adapter's load-more
 * listener.
 */
public class SecondsKillActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.seckill_recycler)
    RecyclerView seckillRecycler;
    @BindView(R.id.seckill_refreshLayout)
    SmartRefreshLayout seckillRefreshLayout;
    /**
     * Number of the last page loaded, starting at 1: onLoadMore raises it, onListLoadFailed lowers
     * it again after a failed load-more, and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size; onResume and a successful delete multiply it by page so that one request reloads
     * every row already scrolled through.
     */
    private int num = 10;
    private SecondsKillAdapter secondsKillAdapter;
    /**
     * True when the next list reply should replace the adapter data, false when it should be
     * appended after a load-more.
     */
    private boolean isRefresh = true;
    /**
     * Base URL for share links; stays null until getDomain gets a "200" reply.
     */
    private String mDomainNameUrl;
    /**
     * True until a "200" list reply arrives; while it is true, a "199" reply empties the list and
     * shows the empty view instead of ending load-more.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_miao_sha_show;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used below by the intents, token lookups and toasts.
        _context = this;
        toolbarGeneralTitle.setText("秒杀");
        seckillRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Fetches the share domain early so mDomainNameUrl is usually set before the first share
        // tap; the list itself is first loaded from onResume.
        getDomain();
        secondsKillAdapter = new SecondsKillAdapter(new ArrayList<>());
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line);
        seckillRecycler.addItemDecoration(customDividerDecorationLast);
        seckillRecycler.setAdapter(secondsKillAdapter);
        // Both load-more and pull-to-refresh call back into this activity, which then calls
        // getSecondsKillData.
        secondsKillAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        seckillRefreshLayout.setOnRefreshListener(this);
        // A tap on a row opens the edit, preview and delete menu for that row's bean.
        secondsKillAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                SeckillBean.TdataBean bean = secondsKillAdapter.getData().get(i);
                PopupMenuShow(bean, bean.getId());
            }
        });
        secondsKillAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SeckillBean.TdataBean bean = secondsKillAdapter.getData().get(position);
                // Each row has four clickable child views: orders, the WeChat display switch,
                // poster and share.
                switch (view.getId()) {
                    case R.id.seconds_kill_item_order:
                        Intent intent = new Intent(_context, DingDanDetailActivity.class);
                        intent.putExtra("ID", bean.getId());
                        // The same "2" is also passed as mtype in setShow, to the poster template
                        // screen and to BianJiActivity for preview.
                        intent.putExtra("mktype", "2");
                        startActivity(intent);
                        break;
                    case R.id.seconds_kill_item_wx_show_check:
                        // The status is flipped on the bean before the server call so the row
                        // matches the switch right away, and setShow puts it back if the call
                        // fails. Example: status "1" becomes "0" and setShow("0", id) is sent.
                        if ("1".equals(bean.getStatus())) {
                            bean.setStatus("0");
                        } else {
                            bean.setStatus("1");
                        }
                        setShow(bean.getStatus(), bean.getId());
                        break;
                    case R.id.seconds_kill_item_posters:
                        PostersTemplateActivity.startPostersTemplateIntent(_context, "2", true, bean);
                        break;
                    case R.id.seconds_kill_item_share:
                        showShare(bean);
                        break;
                }
            }
        });

        // Shows the toolbar menu, which onViewClicked uses to open the create screen.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

    }

    /**
     * Loads one page of the list and applies the reply according to isRefresh and isFirst.
     * onResume and delete call it with (1, page*num), refresh with (1, 10) and load-more with
     * (page, 10).
     */
    private void getSecondsKillData(int page, int num) {
        Map<String, String> map = new HashMap<>();
        // Every request in this class carries these form fields; MCA names the server action and
        // pdata holds its JSON arguments.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_miaoshaList");
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("num", num);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().
                as(RxLife.asOnMain(this)).
                subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Only "200" and "199" load data. Any other code stops the refresh spinner
                    // and fails load-more.
                    switch (code) {
                        case "200":
                            // Once any data has loaded, a later "199" is treated as the end of
                            // paging.
                            isFirst = false;
                            SeckillBean seckillBean = GsonUtil.getBeanFromJson(s, SeckillBean.class);
                            // The spinner is active only during pull-to-refresh, so it is finished
                            // only in that state; replies to onResume or load-more leave it alone.
                            if (seckillRefreshLayout.getState() == RefreshState.Refreshing) {
                                seckillRefreshLayout.finishRefresh();
                            }
                            // Refresh, resume and delete reloads replace the whole list, while
                            // load-more appends to it.
                            if (isRefresh) {
                                secondsKillAdapter.setNewInstance(seckillBean.getTdata());
                            } else {
                                secondsKillAdapter.addData(seckillBean.getTdata());
                            }
                            // Fewer than 10 rows means the last page was reached. Example: a
                            // load-more that returns 7 rows calls loadMoreEnd, while 10 rows calls
                            // loadMoreComplete so scrolling can ask for the next page. The check
                            // uses 10 even when onResume asks for page*num rows.
                            if (seckillBean.getTdata().size() < 10) {
                                secondsKillAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                secondsKillAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (seckillRefreshLayout.getState() == RefreshState.Refreshing) {
                                seckillRefreshLayout.finishRefresh();
                            }
                            // "199" after earlier data means no more pages. On the first load, or
                            // after a resume, refresh or delete, it clears the list and shows the empty
                            // view.
                            if (!isFirst) {
                                secondsKillAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                secondsKillAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView content = emptyView.findViewById(R.id.empty_content);
                                content.setText("暂时没有秒杀活动");
                                secondsKillAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            onListLoadFailed();
                            break;
                    }

                }, throwable -> onListLoadFailed());
    }

    /**
     * Shared failure path for unexpected codes and network errors from the list request.
     */
    private void onListLoadFailed() {
        if (seckillRefreshLayout.getState() == RefreshState.Refreshing) {
            seckillRefreshLayout.finishRefresh();
        }
        // After a failed load-more the page counter is stepped back so the next attempt asks for
        // the same page. Example: onLoadMore moves page from 2 to 3, the call fails, and page
        // returns to 2; loadMoreFail lets the user retry.
        if (!isRefresh) {
            page--;
            secondsKillAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Sends the new WeChat display status for one activity, which is already set on the bean. On
     * "200" a toast says which way it went, "199" does nothing, and any other code or a network
     * error calls revertShow to undo the local change.
     */
    private void setShow(String isShow, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_switchSet");
        JSONObject object = new JSONObject();
        try {
            object.put("status", isShow);
            object.put("id", id);
            object.put("mtype", "2");
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().
                as(RxLife.asOnMain(this)).
                subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            if (isShow.equals("1")) {
                                ToastUtil.showLong(_context, "在微信端展示");
                            } else {
                                ToastUtil.showLong(_context, "取消在微信端展示");
                            }
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            revertShow(isShow, id);
                            break;
                    }

                }, throwable -> revertShow(isShow, id));
    }

    /**
     * Sets every bean whose id matches to the opposite of isShow, which is the value it had before
     * the tap, then redraws the whole list so the switch follows. Example: isShow "1" sets the
     * status back to "0".
     */
    private void revertShow(String isShow, String id) {
        for (SeckillBean.TdataBean bean : secondsKillAdapter.getData()) {
            if (TextUtils.equals(id, bean.getId())) {
                bean.setStatus("1".equals(isShow) ? "0" : "1");
            }
        }
        secondsKillAdapter.notifyDataSetChanged();
    }

    /**
     * 分享
     */
    private void showShare(SeckillBean.TdataBean bean) {

        // Without the domain no link can be built, so this tap only starts another getDomain call,
        // and the user must tap share again after it replies.
        if (mDomainNameUrl == null) {
            getDomain();
            return;
        }
        String ven_id = MainApplication.getven_id(_context);
        // The link is the domain, a fixed path, ven_id from MainApplication and this activity's id
        // as mkid.
        String shareContent = mDomainNameUrl + "index.php?s=wxacomm/Miaosha/mscard_xq&ven_id=" + ven_id + "&mkid=" + bean.getId();
        // The card name becomes the share title, the activity name the description text, and
        // pictop the image.
        initPopup(bean.getCardname(), bean.getName(), bean.getPictop(), shareContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen, for example after creating or editing, reloads from page 1
        // with page*num rows so the pages already scrolled stay loaded. Example: after two
        // load-mores page is 3, so 30 rows are requested. isFirst is reset so that an empty reply
        // shows the empty view.
        isFirst = true;
        isRefresh = true;
        getSecondsKillData(1, page * num);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity gets a new intent, the four poster screen classes are passed to
        // MainApplication.removeActivity.
        MainApplication.removeActivity(PostersPreviewActivity.class, EditorPosterActivity.class, PosterTemplateActivity.class, CustomPostersActivity.class);
    }

    /**
     * PopupMenu显示
     */
    private void PopupMenuShow(SeckillBean.TdataBean bean, String id) {
        // onChoose matches the choices by their label text, not by position.
        String[] item = new String[3];
        item[0] = "编辑";
        item[1] = "预览";
        item[2] = "删除";
        CustomGeneralBottomPopup customGeneralPopup = new CustomGeneralBottomPopup(this, item);
        customGeneralPopup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String text) {
                Intent intent = new Intent();
                switch (text) {
                    case "预览":
                        BianJiActivity.start(SecondsKillActivity.this, id, 2);
                        break;
                    case "编辑":

                        intent.setClass(_context, AddNewAndEditorSecondsKillActivity.class);
                        // The edit screen gets the whole bean and isEditorSecondsKill true; the
                        // toolbar menu opens the same screen with false to create a new activity.
                        intent.putExtra("seckillBean", bean);
                        intent.putExtra("isEditorSecondsKill", true);
                        startActivity(intent);
                        break;
                    case "删除":
                        // Deletion goes through a confirmation dialog first.
                        isDelte(id);
                        break;
                }
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralPopup).show();
    }

    /**
     * Deletes one activity by id. On "200" it reloads the list the same way onResume does, page 1
     * with page*num rows and isFirst set, so a list emptied by the delete shows the empty view.
     * Codes other than "200" and "199" show the server message.
     */
    private void deleteSeckillActivity(String mkid) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_delMiaosha");
        JSONObject object = new JSONObject();
        try {
            object.put("id", mkid);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().
                as(RxLife.asOnMain(this)).
                subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            isRefresh = true;
                            isFirst = true;
                            getSecondsKillData(1, page * num);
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
     * 删除确认对话框
     */
    private void isDelte(String id) {
        // The delete request is sent only when the user confirms.
        CustomGeneralCentrePopup introduceEditText = new CustomGeneralCentrePopup(this, "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteSeckillActivity(id);
            }
        });
        introduceEditText.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this).asCustom(introduceEditText).show();
    }

    /**
     * The view binding class wires this method to the toolbar back and menu views.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent(_context, AddNewAndEditorSecondsKillActivity.class);
                intent.putExtra("isEditorSecondsKill", false);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to a single first page of 10 rows and drops how far load-more
        // had got.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getSecondsKillData(1, 10);
    }


    /**
     * 初始化底部弹出
     */
    private void initPopup(String title, String toast, String imgUrl, String shareContent) {
        // Each choice creates a ShareTypeManager for its platform name and shares the same web
        // page arguments.
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this);
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(SecondsKillActivity.this, Wechat.NAME);
                shareTypeManager.shareWebPage(title, toast, imgUrl, shareContent);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(SecondsKillActivity.this, WechatMoments.NAME);
                shareTypeManager.shareWebPage(title, toast, imgUrl, shareContent);
            }
        });
        new XPopup.Builder(this)
                .asCustom(shareBottomPopup)
                .show();
    }


    /**
     * Fetches the base domain used by showShare. On "200" tdata is stored as mDomainNameUrl, "199"
     * leaves it as it was, and other codes show the message.
     */
    private void getDomain() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getDomainNameUrl");
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().
                as(RxLife.asOnMain(this)).
                subscribe(s -> {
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

    @Override
    public void onLoadMore() {
        // Raises the field before sending, so the request is for the next page; if that load
        // fails, onListLoadFailed lowers the field again.
        int page = ++this.page;
        isRefresh = false;
        getSecondsKillData(page, 10);
    }
}
