/*
 * Lists bargaining activities in a pull-to-refresh, paged RecyclerView and handles the actions on
 * each item. getBargainingDataList is the only list loader. onResume, onRefresh, onLoadMore and a
 * successful delete each set the shared flags isRefresh (replace or append) and isFirst (whether
 * an empty answer shows the empty view) and the page counter before calling it. Tapping an item
 * opens an edit, preview or delete menu, and delete must pass a confirmation popup before
 * delKanjia runs. Child buttons open orders or posters, start sharing, or toggle WeChat display
 * through setShow, which rolls the local status back through revertShow when the server does not
 * confirm. Sharing needs the domain that getDomain fetches from initView.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining;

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
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.BargainingAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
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
 * 砍价活动
 */
public class BargainingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.bargaining_recycler)
    RecyclerView bargainingRecycler;
    @BindView(R.id.bargainingl_refreshLayout)
    SmartRefreshLayout bargaininglRefreshLayout;
    private BargainingAdapter bargainingAdapter;
    /**
     * isRefresh picks between replacing the adapter data (true) and appending to it (false).
     * isFirst decides how a 199 answer is handled.
     */
    private boolean isRefresh = true, isFirst = true;
    /**
     * page is the last page requested by load-more, and num is the page size. Reloads multiply the
     * two so that every page loaded so far comes back in one request.
     */
    private int page = 1, num = 10;
    /**
     * Stays null until getDomain gets a 200 answer, and showShare refuses to share while it is
     * null.
     */
    private String mDomainNameUrl;

    @Override
    protected void onResume() {
        super.onResume();
        isFirst = true;
        isRefresh = true;
        // Reloads from page 1 with page*num items so that rows added by load-more survive a return
        // to this screen. For example, after two load-mores page is 3, so this asks for page 1
        // with 30 items.
        getBargainingDataList(1, page * num); //显示列表
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kan_jia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("砍价");
        getDomain();

        bargainingRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line);
        bargainingRecycler.addItemDecoration(itemDecoration);
        // The adapter starts empty and is filled only by getBargainingDataList.
        bargainingAdapter = new BargainingAdapter(new ArrayList<BargainingBean.TdataBean>());
        bargainingRecycler.setAdapter(bargainingAdapter);
        // Load-more scrolling and pull-to-refresh both call back into this activity, and both end
        // up in getBargainingDataList.
        bargainingAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        bargaininglRefreshLayout.setOnRefreshListener(this);

        bargainingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the bean from the adapter's live data, so the position must be a data
                // position.
                BargainingBean.TdataBean tdataBean = bargainingAdapter.getData().get(position);
                PopupMenuShow(tdataBean, tdataBean.getId());
            }
        });

        bargainingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BargainingBean.TdataBean tdataBean = bargainingAdapter.getData().get(position);
                switch (view.getId()) {
                    // mktype "4" is the same type code that setShow sends as mtype and that the
                    // posters screen receives.
                    case R.id.seconds_kill_item_order://查看订单
                        Intent intent = new Intent(_context, DingDanDetailActivity.class);
                        intent.putExtra("ID",tdataBean.getId());
                        intent.putExtra("mktype","4");
                        startActivity(intent);
                        break;
                    case R.id.seconds_kill_item_posters://海报
                        PostersTemplateActivity.startPostersTemplateIntent(_context, "4",true,tdataBean);
                        break;
                    case R.id.seconds_kill_item_share://微信分享
                        showShare(tdataBean);
                        break;
                    case R.id.seconds_kill_item_wx_show_check://微信展示
                        // The status is flipped on the bean before the request so the item
                        // reflects it at once. setShow undoes the flip through revertShow if the
                        // server does not answer 200.
                        if ("1".equals(tdataBean.getStatus())) {
                            tdataBean.setStatus("0");
                        } else {
                            tdataBean.setStatus("1");
                        }
                        setShow(tdataBean.getStatus(),tdataBean.getId());
                        break;
                }
            }
        });
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
    }



    /**
     * 砍价活动列表
     */
    private void getBargainingDataList(int page, int num) {
        // Every request here uses the same form: fixed Android and _token fields, an MCA naming
        // the server action, and pdata holding the JSON arguments. If building pdata throws, the
        // stack trace is printed and the request is sent without pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_kanjiaList");
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            params.put("num", num);
            map.put("pdata", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            // Once a page has loaded, a later 199 answer only ends load-more
                            // instead of clearing the list.
                            isFirst = false;
                            BargainingBean bargainingBean = GsonUtil.getBeanFromJson(s, BargainingBean.class);
                            // The spinner is only finished when the request came from a pull,
                            // which leaves the load-more state untouched.
                            if (bargaininglRefreshLayout.getState() == RefreshState.Refreshing) {
                                bargaininglRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                bargainingAdapter.setNewInstance(bargainingBean.getTdata());
                            } else {
                                bargainingAdapter.addData(bargainingBean.getTdata());
                            }
                            // Fewer than 10 rows means there are no more pages. For example, 7
                            // rows calls loadMoreEnd, while 10 rows calls loadMoreComplete so
                            // another onLoadMore can fire. A 30-row reload is also compared
                            // against 10. Codes other than 200 and 199 take no action in this
                            // switch.
                            if (bargainingBean.getTdata().size() < 10) {
                                bargainingAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                bargainingAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (bargaininglRefreshLayout.getState() == RefreshState.Refreshing) {
                                bargaininglRefreshLayout.finishRefresh();
                            }
                            // After any successful load this only stops load-more. While isFirst
                            // is still true (onResume, pull-to-refresh or after a delete) the list
                            // is cleared and the empty view is shown.
                            if (!isFirst) {
                                bargainingAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                bargainingAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = view.findViewById(R.id.empty_content);
                                emptyContent.setText("暂时没有砍价活动");
                                bargainingAdapter.setEmptyView(view);
                            }
                            break;
                    }
                }, throwable -> {
                    // On a network or parse failure the pull spinner is stopped and load-more is
                    // marked as failed. The page counter is not rolled back.
                    if (bargaininglRefreshLayout.getState() == RefreshState.Refreshing) {
                        bargaininglRefreshLayout.finishRefresh();
                    }
                    bargainingAdapter.getLoadMoreModule().loadMoreFail();
                });
    }

    /**
     * 分享
     */
    private void showShare(BargainingBean.TdataBean tdataBean) {
        // The domain comes from an asynchronous call, so a share attempted before it arrives shows
        // a toast, asks for the domain again and returns.
        if (mDomainNameUrl == null) {
            ToastUtil.showLong(_context, "请稍后再试");
            getDomain();
            return;
        }
        // The share link joins the fetched domain, a fixed path, this venue's id from
        // MainApplication and the activity id.
        String url = mDomainNameUrl + "index.php?s=wxacomm/Kan/kancard_xq&ven_id=" + MainApplication.getven_id(_context)
                +   "&mkid=" + tdataBean.getId();

        initPopup(tdataBean.getCardname(), tdataBean.getName(), tdataBean.getPictop(), url);
    }

    /**
     * @describe 显示popup
     */
    private void initPopup(String cardname, String shareTitle, String shareImageUrl, String shareUrl) {
        // Both callbacks share the same four values as a web page and differ only in the target
        // platform: WeChat chat or WeChat Moments.
        ShareBottomPopup popup = new ShareBottomPopup(this);

        popup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(BargainingActivity.this, Wechat.NAME);
                shareTypeManager.shareWebPage(cardname, shareTitle, shareImageUrl, shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(BargainingActivity.this, WechatMoments.NAME);
                shareTypeManager.shareWebPage(cardname, shareTitle, shareImageUrl, shareUrl);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }


    /**
     * Sends the new display status, already set on the bean by the caller, to the server.
     */
    private void setShow(String status,String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_switchSet");
        JSONObject params = new JSONObject();
        try {
            params.put("status",status);//1为在微信端展示
            params.put("id",id);//砍价活动id
            params.put("mtype","4");//4代表砍价
            map.put("pdata",params.toString());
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
                            // status is the value just sent, so "1" means the activity is now
                            // shown in WeChat.
                            if (status.equals("1")) {
                                ToastUtil.showLong(_context,"在微信端展示");
                            } else {
                                ToastUtil.showLong(_context,"取消在微信端展示");
                            }
                            break;
                        // A 199 answer reverts silently, while any other non-200 code also shows
                        // the server's message.
                        case "199":
                            revertShow(status, id);
                            break;
                        default:
                            revertShow(status, id);
                            toast(msg);
                            break;
                    }
                }, throwable -> revertShow(status, id));
    }

    /**
     * Finds the bean with this id and sets the opposite of the status that was sent. For example,
     * a failed "1" puts the bean back to "0". Only the first match is changed.
     */
    private void revertShow(String status, String id) {
        for (int i = 0; i < bargainingAdapter.getData().size(); i++) {
            BargainingBean.TdataBean bean = bargainingAdapter.getData().get(i);
            if (id.equals(bean.getId())) {
                bean.setStatus("1".equals(status) ? "0" : "1");
                // notifyItemChanged takes adapter positions, which count header views, so the data
                // index is shifted by the header count.
                bargainingAdapter.notifyItemChanged(i + bargainingAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    //菜单弹窗
    private void PopupMenuShow(BargainingBean.TdataBean tdataBean, String id) {

        // onChoose matches these labels by their text, so any label changed here must also be
        // changed in the switch below.
        String[] choose = {"编辑", "预览", "删除"};

        CustomGeneralBottomPopup customGeneralBottomPopup = new CustomGeneralBottomPopup(BargainingActivity.this, choose);
        customGeneralBottomPopup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String itemName) {
                Intent intent = new Intent();
                switch (itemName) {
                    case "编辑":
                        intent.setClass(_context, AddNewAndEditorBargainingActivity.class);
                        // The whole bean travels as an extra, which the language only allows if
                        // TdataBean is Serializable or Parcelable. isEditorBargaining true tells
                        // the target screen to edit rather than create.
                        intent.putExtra("bargainingBean", tdataBean);
                        intent.putExtra("isEditorBargaining",true);
                        startActivity(intent);
                        break;
                    case "预览":
                        // Opens the preview screen for this id with type 4.
                        BianJiActivity.start(BargainingActivity.this, id, 4);
                        break;
                    case "删除":
                        isDelte(id);
                        break;
                }
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralBottomPopup).show();
    }

    /**
     * 砍价活动删除
     */
    private void delKanjia(String id) {
        // Deletes one activity by id. Only a 200 answer triggers a reload.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_delKanjia");
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            map.put("pdata", params.toString());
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
                            // Resetting both flags makes the reload replace the list, and makes it
                            // show the empty view if the last activity was deleted. The reload
                            // keeps page*num so loaded pages stay visible.
                            isRefresh = true;
                            isFirst = true;
                            getBargainingDataList(1, page * num); //显示列表
                            break;
                        // A 100 code is handled as a lost login: the token is cleared and the app
                        // restarts at MainActivity.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            // NEW_TASK with CLEAR_TASK removes this activity and the rest of the
                            // task, so Back cannot return here without logging in again.
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 确认框
     */
    private void isDelte(String id) {
        // The delete request is sent only from the confirm button, so dismissing the popup deletes
        // nothing.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delKanjia(id);
            }
        });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }


    @Override
    protected void doActivityResult(int requestCode, Intent result) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //移除海报预览、编辑海报和海报模板页面
        MainApplication.removeActivity(PostersPreviewActivity.class, EditorPosterActivity.class, PosterTemplateActivity.class);
    }

    /**
     * The menu button opens the same screen as the edit action, but with isEditorBargaining false
     * and no bean, so it creates a new activity.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent(_context, AddNewAndEditorBargainingActivity.class);
                intent.putExtra("isEditorBargaining",false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull resets page to 1 and loads only the first 10 rows, dropping pages added by
        // load-more. The next load-more then asks for page 2.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getBargainingDataList(1, 10); //显示列表
    }

    /**
     * Fetches the base domain used to build share links. It is called from initView and again from
     * showShare while the domain is still null.
     */
    private void getDomain() {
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
                            // The domain is read as a string from the tdata field. Other codes
                            // leave mDomainNameUrl unchanged.
                            mDomainNameUrl = GsonUtil.getJsonFromKey(s, "tdata");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onLoadMore() {
        // page is increased before the request, so it always holds the page most recently asked
        // for. For example, the first load-more after a refresh requests page 2 with 10 rows and
        // appends them.
        page++;
        isRefresh = false;
        getBargainingDataList(page, 10); //显示列表
    }
}
