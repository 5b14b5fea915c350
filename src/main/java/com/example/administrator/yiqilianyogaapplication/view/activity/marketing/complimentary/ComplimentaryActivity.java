/*
 * Shows the buy-and-gift marketing activities in a paged list with pull-to-refresh and load-more.
 * Each row can be toggled for WeChat display, shared, edited, previewed, deleted, or opened on its
 * orders. Every request is a form post to YogaUrl.URL with an "MCA" action name and a JSON "pdata"
 * string, and each reply is handled by switching on its "code" field. onResume, onRefresh,
 * onLoadMore, delete and getBuyGiftDataList share the page, isRefresh and isFirst fields. Those
 * fields decide whether a reply replaces or appends rows, shows the empty view, or rolls the page
 * back. getDomain fetches the share base URL, and showShare cannot build a link until that has
 * arrived.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MaiZengAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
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
 * 买赠活动
 */
public class ComplimentaryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @BindView(R.id.buy_gift_recycler)
    RecyclerView buyGiftRecycler;
    @BindView(R.id.buy_gift_refreshLayout)
    SmartRefreshLayout buyGiftRefreshLayout;

    /**
     * page is the last page loaded, counting from 1, and num is the page size. onResume reloads
     * page*num rows from page 1 so every row already shown comes back in one request. For example,
     * after two load-mores page is 3, so it asks for page 1 with 30 rows, and the next load-more
     * asks for page 4, which is rows 31 to 40.
     */
    private int page = 1;
    private int num = 10;
    /**
     * When true, the next successful list reply replaces the adapter's data. When false, the reply
     * is appended, and a failure rolls page back.
     */
    private boolean isRefresh = true;

    MaiZengAdapter maiZengAdapter;
    /**
     * True until a list reply with code 200 arrives. A code 199 reply while it is still true shows
     * the empty view; otherwise 199 just ends load-more.
     */
    private boolean isFirst = true;
    /**
     * Null until getDomain gets a code 200 reply. showShare refuses to share while it is null.
     */
    private String mDomainNameUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mai_zeng;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The request methods and the listeners use _context for the token, toasts and intents.
        _context = this;

        toolbarGeneralTitle.setText("裂变买赠");
        // The visible menu opens AddNewAndEditorComplimentaryActivity in create mode; see
        // onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // Started here so the share base URL is usually ready before the user taps share.
        getDomain();

        CustomDividerDecorationLast customDividerDecorationLast= new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.custom_divider_height_10_color_line);
        buyGiftRecycler.addItemDecoration(customDividerDecorationLast);
        buyGiftRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty. onResume, which follows initView, makes the first list
        // request.
        maiZengAdapter = new MaiZengAdapter(new ArrayList<>());
        buyGiftRecycler.setAdapter(maiZengAdapter);

        //初始化上拉加载
        maiZengAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        //初始化下拉刷新
        buyGiftRefreshLayout.setOnRefreshListener(this);

        // Tapping a row opens the edit/preview/delete bottom menu for that row.
        maiZengAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                MaiZengBean.TdataBean mMaiZengBean = maiZengAdapter.getData().get(i);
                PopupMenuShow(mMaiZengBean, mMaiZengBean.getId());
            }
        });

        // Taps on views inside a row are dispatched by the id of the tapped view.
        maiZengAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                MaiZengBean.TdataBean mTdataBeanEntity = maiZengAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.cb_show:
                        // The status is flipped locally before the request, and setShow flips it
                        // back if the server does not accept it. For example, "1" becomes "0", and
                        // "0" is what gets sent.
                        if ("1".equals(mTdataBeanEntity.getStatus())) {
                            mTdataBeanEntity.setStatus("0");
                        } else {
                            mTdataBeanEntity.setStatus("1");
                        }

                        setShow(mTdataBeanEntity.getStatus(), mTdataBeanEntity.getId());

                        break;
                    case R.id.tv_edit:
                        PostersTemplateActivity.startPostersTemplateIntent(_context, "1", true, mTdataBeanEntity);

                        break;
                    case R.id.tv_share:
                        //分享
                        showShare(mTdataBeanEntity);

                        break;
                    case R.id.tv_dingdan:
                        //订单
                        Intent intent_ding_dan = new Intent(_context, DingDanDetailActivity.class);

                        // mktype "1" is the same value sent as mtype in setShow and passed to
                        // BianJiActivity for preview.
                        intent_ding_dan.putExtra("ID", mTdataBeanEntity.getId());
                        intent_ding_dan.putExtra("mktype", "1");

                        startActivity(intent_ding_dan);
                        break;
                }
            }
        });

    }

    private void showShare(MaiZengBean.TdataBean tdataBean) {
        // If the base URL is missing, another getDomain request starts and the user must tap share
        // again once it has arrived.
        if (mDomainNameUrl == null) {
            toast("正在获取分享链接，请稍后重试");
            getDomain();
            return;
        }
        // The link is the domain with the detail path appended, plus this store's ven_id and the
        // row id as mkid.
        String shareUrl = mDomainNameUrl + "index.php?s=wxacomm/Maizeng/maizeng_xq&ven_id=" + MainApplication.getven_id(_context) + "&mkid=" + tdataBean.getId();
        // The card name is the share description, the row name is the title and pictop is the
        // image URL.
        initPopup(tdataBean.getCard_name(), tdataBean.getName(), tdataBean.getPictop(), shareUrl);

    }

    /**
     * Each share choice creates a new ShareTypeManager for its platform, WeChat chat or WeChat
     * Moments, with the same four values.
     */
    private void initPopup(String ShareDesc,String title, String url, String shareUrl) {
        //底部弹框
        ShareBottomPopup mBottomPopup = new ShareBottomPopup(this);
        mBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                new ShareTypeManager(ComplimentaryActivity.this, Wechat.NAME).shareWebPage(ShareDesc, title, url, shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                new ShareTypeManager(ComplimentaryActivity.this, WechatMoments.NAME).shareWebPage(ShareDesc, title, url, shareUrl);
            }
        });
        new XPopup.Builder(this)
                .asCustom(mBottomPopup)
                .show();
    }

    /**
     * Sends the new display status for one activity. Code 200 toasts whether it is now shown in
     * WeChat. Code 199, any other code and network errors all call revertShow, and only other
     * codes also toast the server message.
     */
    private void setShow(String mStatus, String id) {
        Map<String, String> mData = new HashMap();
        mData.put("Android", "Y");
        mData.put("_token", MainApplication.getTOKEN(_context));
        mData.put("MCA", "activity_switchSet");

        JSONObject mObj = new JSONObject();
        try {
            // If building the JSON fails, pdata is left out, but the request is still sent.
            mObj.put("status", mStatus);
            mObj.put("id", id);
            mObj.put("mtype", "1");

            mData.put("pdata", mObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and ends the subscription with
        // this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(mData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //成功回调
                    String mCode = GsonUtil.getJsonFromKey(s, "code");
                    String mMsg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (mCode) {
                        case "200":
                            if (mStatus.equals("1")){
                                ToastUtil.showLong(_context,"在微信端展示");
                            }else {
                                ToastUtil.showLong(_context,"取消在微信端展示");
                            }

                            break;
                        case "199":
                            revertShow(mStatus, id);
                            break;
                        default:
                            revertShow(mStatus, id);
                            toast(mMsg);
                            break;
                    }

                }, throwable -> revertShow(mStatus, id));

    }

    /**
     * Finds the row by id rather than by position, because the list may have reloaded while the
     * request was pending. It then sets the row back to the opposite of the requested status: a
     * request for "1" restores "0".
     */
    private void revertShow(String mStatus, String id) {
        for (int i = 0; i < maiZengAdapter.getData().size(); i++) {
            MaiZengBean.TdataBean bean = maiZengAdapter.getData().get(i);
            if (id.equals(bean.getId())) {
                bean.setStatus("1".equals(mStatus) ? "0" : "1");
                // Adapter positions count header views, so the header count is added to the data
                // index.
                maiZengAdapter.notifyItemChanged(i + maiZengAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // When this activity is reached again through a new intent, the three poster screens are
        // removed through MainApplication.
        MainApplication.removeActivity(PostersPreviewActivity.class,
                EditorPosterActivity.class, PosterTemplateActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are reset so the reply replaces the list, and an empty result shows the empty
        // view.
        isFirst = true;
        isRefresh = true;
        getBuyGiftDataList(1, page * num);
    }

    private void PopupMenuShow(MaiZengBean.TdataBean mMaiZengBean, String id) {
        // Choices are matched by label text in onChoose, so these strings and the case labels must
        // stay identical.
        String[] chooseList = {"编辑", "预览", "删除",};
        CustomGeneralBottomPopup mPopup = new CustomGeneralBottomPopup(this, chooseList);
        mPopup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String text) {
                Intent intent = new Intent();
                switch (text) {
                    case "编辑":
                        intent.setClass(_context, AddNewAndEditorComplimentaryActivity.class);
                        // The edit screen gets the whole row with isEditorComplimentary true. The
                        // toolbar menu opens the same screen with false to create a new activity.
                        intent.putExtra("buyGiftBean", mMaiZengBean);
                        intent.putExtra("isEditorComplimentary", true);
                        startActivity(intent);
                        break;

                    case "预览":
                        BianJiActivity.start(ComplimentaryActivity.this, id, 1);
                        break;
                    case "删除":
                        // Deletion runs only after the confirmation dialog is accepted.
                        isDelte(id);
                        break;
                }
            }
        });

        //弹出框
        new XPopup.Builder(this)
                .asCustom(mPopup)
                .show();
    }

    /**
     * Deletes one activity by id. Code 200 reloads every row already loaded, the same way onResume
     * does. Code 100 logs the user out. Code 199 toasts, and other codes and errors are only
     * printed.
     */
    private void delMaizeng(String id) {
        Map<String, String> mData = new HashMap();
        mData.put("Android", "Y");
        mData.put("_token", MainApplication.getTOKEN(_context));
        mData.put("MCA", "activity_delMaizeng");

        JSONObject mObj = new JSONObject();
        try {
            mObj.put("id", id);
            mData.put("pdata", mObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(mData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //成功回调
                    String mCode = GsonUtil.getJsonFromKey(s, "code");
                    String mMsg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (mCode) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            //跳转登录页
                            Intent mIntent = new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);
                            break;
                        case "200":
                            isRefresh = true;
                            isFirst = true;
                            getBuyGiftDataList(1, page * num);

                            break;
                        case "199":
                            ToastUtil.showLong(_context, "暂无顾问信息");
                            break;
                    }

                }, Throwable::printStackTrace);

    }

    private void isDelte(String id) {
        // delMaizeng is called only from confirmClick; closing the dialog another way deletes
        // nothing.
        CustomGeneralCentrePopup mDeletePopup = new CustomGeneralCentrePopup(this, "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delMaizeng(id);
            }
        });
        new XPopup.Builder(this)
                .asCustom(mDeletePopup)
                .show();
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // Both toolbar ids are bound to this method by ComplimentaryActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent(_context, AddNewAndEditorComplimentaryActivity.class);
                intent.putExtra("isEditorComplimentary", false);
                startActivity(intent);
                break;
        }

    }


    /**
     * 刷新接口
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike onResume, this asks only for the first 10 rows and resets page to 1, so the reply
        // replaces the list with a single page.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getBuyGiftDataList(1, 10);
    }

    /**
     * Stores "tdata" as the share base URL on code 200 and ignores 199. Other codes toast the
     * message, and network errors are only printed, which leaves mDomainNameUrl null.
     */
    private void getDomain() {
        Map<String, String> mData = new HashMap();
        mData.put("Android", "Y");
        mData.put("_token", MainApplication.getTOKEN(_context));
        mData.put("MCA", "article_getDomainNameUrl");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(mData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //成功回调
                    String mCode = GsonUtil.getJsonFromKey(s, "code");
                    String mMsg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (mCode) {
                        case "200":
                            mDomainNameUrl = GsonUtil.getJsonFromKey(s, "tdata");

                            break;
                        case "199":

                            break;
                        default:
                            toast(mMsg);
                            break;
                    }

                }, Throwable::printStackTrace);


    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and rolled back when the list request returns an
        // error code.
        page++;
        // A false value makes a successful reply append to the list rather than replace it.
        isRefresh = false;
        getBuyGiftDataList(page, 10);
    }

    /**
     * Stops the refresh spinner if it is running. For a load-more it also undoes page++ and marks
     * the load as failed so it can be retried; for example, a failed request for page 3 returns
     * page to 2. After a failed refresh the old rows stay.
     */
    private void finishLoadOnFailure() {
        if (buyGiftRefreshLayout.getState() == RefreshState.Refreshing) {
            buyGiftRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            page--;
            maiZengAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Page and Num are the request values. They are not the page and num fields, which callers
     * must update themselves.
     */
    private void getBuyGiftDataList(int Page, int Num) {
        Map<String, String> mData = new HashMap();
        mData.put("Android", "Y");
        mData.put("_token", MainApplication.getTOKEN(_context));
        mData.put("MCA", "activity_maizengList");

        JSONObject mObj = new JSONObject();
        try {
            mObj.put("page", Page);
            mObj.put("num", Num);
            mData.put("pdata", mObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(mData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //成功回调
                    String mCode = GsonUtil.getJsonFromKey(s, "code");
                    String mMsg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (mCode) {
                        // Code 100 is treated like any failure here, with no logout as in
                        // delMaizeng.
                        case "100":
                            finishLoadOnFailure();
                            break;
                        case "200":
                            MaiZengBean mMaiZengBean = GsonUtil.getBeanFromJson(s, MaiZengBean.class);

                            // After any successful page, a later 199 reply ends load-more instead
                            // of showing the empty view.
                            isFirst = false;
                            //完成刷新
                            if (buyGiftRefreshLayout.getState() == RefreshState.Refreshing) {
                                buyGiftRefreshLayout.finishRefresh();
                            }

                            if (isRefresh) {
                                maiZengAdapter.setNewInstance(mMaiZengBean.getTdata());
                            } else {
                                maiZengAdapter.addData(mMaiZengBean.getTdata());
                            }

                            // Fewer than 10 rows means there is nothing more to load: a reply of 7
                            // rows ends load-more, and a reply of 10 or more rows allows another.
                            if (mMaiZengBean.getTdata().size() < 10) {
                                maiZengAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                maiZengAdapter.getLoadMoreModule().loadMoreComplete();
                            }


                            break;
                        // Code 199 means no rows. Once a page has loaded, it ends load-more. On a
                        // first or reset load, it clears the list and shows the empty view.
                        case "199":
                            //完成刷新
                            if (buyGiftRefreshLayout.getState() == RefreshState.Refreshing) {
                                buyGiftRefreshLayout.finishRefresh();
                            }
                            if (!isFirst) {
                                maiZengAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                maiZengAdapter.setNewInstance(new ArrayList<>());
                                // Inflated with no parent, so the adapter decides the empty view's
                                // layout parameters.
                                final View emptyViews = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView mEmptyContent = emptyViews.findViewById(R.id.empty_content);
                                mEmptyContent.setText("暂时没有裂变买赠活动");
                                maiZengAdapter.setEmptyView(emptyViews);
                            }

                            break;
                        default:
                            finishLoadOnFailure();
                            break;
                    }

                }, throwable -> finishLoadOnFailure());


    }
}
