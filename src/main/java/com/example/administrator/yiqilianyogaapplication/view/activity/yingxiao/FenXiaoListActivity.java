/*
 * Loads the distribution cards from the server ten rows at a time into a RecyclerView, with
 * pull-to-refresh from the SmartRefreshLayout and load-more from the adapter's load-more module.
 * Every load goes through getList, whose reply either replaces the rows or appends to them
 * depending on isRefresh, while page records the last page asked for and isFirst decides whether
 * an empty reply shows the blank view. Tapping a row opens the edit screen or the poster template
 * screen. Long-pressing it stores its id in cardID and opens a confirm dialog whose positive
 * button calls addFenXiao, which on success reloads every row loaded so far.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.FenXiaoListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.CustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.EditorPosterActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PosterTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution.DistributionCustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution.DistributionPosterTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.BianJiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTemplateActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 分销卡列表
 */
public class FenXiaoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.distribution_recycler)
    RecyclerView distributionRecycler;
    @BindView(R.id.distribution_refreshLayout)
    SmartRefreshLayout distributionRefreshLayout;

    List<FenXiaoBean.TdataBean> list = new ArrayList<>();
    FenXiaoListAdapter fenXiaoListAdapter;

    /**
     * Last page requested by load-more; it is 1 after the first load and after each
     * pull-to-refresh.
     */
    private int page = 1;
    /**
     * True when the next reply should replace the adapter rows, false when it should be appended;
     * onRefresh, onLoadMore and addFenXiao set it before each request.
     */
    private boolean isRefresh = true;
    /**
     * True until a 200 reply arrives or the user pulls to refresh; while true, a 199 reply shows
     * the blank view instead of the list.
     */
    private boolean isFirst = true;
    /**
     * Id of the long-pressed row, held here because the dialog's shared click listener has no
     * access to the row position.
     */
    String cardID;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("分销列表");

        // The first request is sent before the adapter below exists; its reply is delivered on the
        // main thread through RxLife.asOnMain, so it is handled only after initView has returned
        // and the adapter is set.
        getList(page, 10);

        distributionRefreshLayout.setOnRefreshLoadMoreListener(this);

        distributionRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows only ever come from getList replies through setNewInstance or
        // addData.
        fenXiaoListAdapter = new FenXiaoListAdapter(new ArrayList<>());
        distributionRecycler.setAdapter(fenXiaoListAdapter);

        // Paging is driven by this module, which calls the no-argument onLoadMore when the list
        // reaches its end; the refresh layout's own onLoadMore(RefreshLayout) is left empty.
        fenXiaoListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        fenXiaoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FenXiaoBean.TdataBean listBean = fenXiaoListAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.distribution_item_layout) {
                    // Passes the row's aid, the type value 5, the card name and the top picture;
                    // the same 5 goes as a string to the template screen below.
                    BianJiActivity.start(FenXiaoListActivity.this, listBean.getAid(), 5, listBean.getCard_name(), listBean.getPictop());

                } else if (id == R.id.distribution_poster) {
                    PostersTemplateActivity.startPostersTemplateIntent(_context, "5", true, listBean);

                }
            }
        });
        fenXiaoListAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.distribution_item_layout) {
                    // A long press keeps the row's id, whereas a tap passes its aid; addFenXiao
                    // sends this id as cardid.
                    cardID = fenXiaoListAdapter.getData().get(position).getId();
                    isDelete();
                }
                // Returns true only for the row layout, marking the long press as handled; for
                // other child views it returns false.
                return view.getId() == R.id.distribution_item_layout;
            }
        });
    }


    /**
     * Posts one form request with a fixed Android flag, the login token, the MCA action name and a
     * pdata JSON string holding page and num, where num is the number of rows wanted. For example,
     * the first load sends page 1 and num 10, while addFenXiao after three loaded pages sends page
     * 1 and num 30.
     */
    private void getList(int page, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_fenxiaoList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    // Only 199 and 200 are handled; any other code leaves the rows, the refresh
                    // spinner and the load-more footer as they were.
                    switch (code) {
                        case "199":
                            // Only a pull-to-refresh puts the layout in the Refreshing state, so
                            // replies to the first load and to load-more skip this call.
                            if (distributionRefreshLayout.getState() == RefreshState.Refreshing) {
                                distributionRefreshLayout.finishRefresh();
                            }
                            // A 199 reply counts as "no rows". Once a 200 has arrived, or after a
                            // pull-to-refresh, it empties the rows when replacing them and ends
                            // load-more. Before that, it empties the list, shows the blank view and
                            // hides the list.
                            if (!isFirst) {
                                if (isRefresh) {
                                    fenXiaoListAdapter.setNewInstance(new ArrayList<>());
                                }
                                fenXiaoListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                fenXiaoListAdapter.setNewInstance(new ArrayList<>());
                                rlBlank.setVisibility(View.VISIBLE);
                                distributionRefreshLayout.setVisibility(View.GONE);
                            }
                            break;
                        case "200":
                            //返回成功
                            isFirst = false;
                            rlBlank.setVisibility(View.GONE);
                            distributionRefreshLayout.setVisibility(View.VISIBLE);

                            // The whole reply is parsed as FenXiaoBean, whose getTdata gives the
                            // rows of this page.
                            FenXiaoBean fenXiaoBean = GsonUtil.getBeanFromJson(result, FenXiaoBean.class);
                            if (distributionRefreshLayout.getState() == RefreshState.Refreshing) {
                                distributionRefreshLayout.finishRefresh();
                            }
                            // A refresh or reload swaps in the new rows, while load-more appends
                            // them and marks the load complete so the module can ask again; a page
                            // shorter than ten rows does not end load-more, only a later 199 reply
                            // does.
                            if (isRefresh) {
                                fenXiaoListAdapter.setNewInstance(fenXiaoBean.getTdata());
                            } else {
                                fenXiaoListAdapter.addData(fenXiaoBean.getTdata());
                                fenXiaoListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }
                }, throwable -> {
                    // On a network or parse failure, a running refresh is finished in a failed
                    // state, and a failed load-more steps page back and shows the module's failure
                    // footer.
                    if (distributionRefreshLayout.getState() == RefreshState.Refreshing) {
                        distributionRefreshLayout.finishRefresh(false);
                    }
                    if (!isRefresh) {
                        // For example, if loading page 3 fails, page returns to 2 and the next
                        // onLoadMore asks for page 3 again.
                        FenXiaoListActivity.this.page--;
                        fenXiaoListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });

    }

    /**
     * Sends the activity_editFenxiao action for one card, with fixed type and isweixin values in
     * pdata; a 199 reply or an error only shows a failure toast and leaves the list unchanged.
     */
    private void addFenXiao(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_editFenxiao");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardid", id);
            jsonObject.put("type", "Y");
            jsonObject.put("isweixin", "2");
            map.put("pdata", jsonObject);
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(result -> {
            String code = GsonUtil.getJsonFromKey(result, "code");
            switch (code) {
                case "199":
                    ToastUtil.showLong(_context, "修改失败，请重试");
                    break;
                case "200":
                    ToastUtil.showLong(_context, "设置完成");
                    isRefresh = true;
                    // Reloads every row loaded so far in one request while page keeps its value,
                    // so the next load-more continues after them; with page at 3 this asks for
                    // page 1 with 30 rows and replaces the list, because isRefresh is true.
                    getList(1, page * 10);
                    break;
            }
        }, throwable -> ToastUtil.showLong(_context, "修改失败，请重试"));
    }

    /**
     * Builds and shows the confirm dialog; both buttons share the listener below, and cardID must
     * already hold the long-pressed row's id.
     */
    public void isDelete() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        final AlertDialog dialog = alertDialog.create(); //创建对话框
        dialog.setTitle("系统提示");
        dialog.setMessage("确定将此活动在微信端下线么？（可再从售卡设置里再次修改）"); //提示消息
        //设置Positive按钮资料

        dialog.setButton("确定", listener); //参数依次为显示文字，监听器
        //设置Negative按钮资料
        dialog.setButton2("取消", listener); //参数依次为显示文字，监听器
        //显示对话框
        dialog.show();

    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Only the positive button sends the request; the negative button just closes the
                // dialog.
                case AlertDialog.BUTTON_POSITIVE:
                    addFenXiao(cardID);
                    break;
            }
        }
    };

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fen_xiao_list;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when this activity, already running, receives a new intent; it hands the poster
        // preview, editor, template and custom-poster screen classes, including the two
        // distribution ones, to MainApplication.removeActivity.
        MainApplication.removeActivity(PostersPreviewActivity.class, EditorPosterActivity.class,
                PosterTemplateActivity.class, CustomPostersActivity.class,
                DistributionCustomPostersActivity.class, DistributionPosterTemplateActivity.class);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing isFirst here means a later 199 reply empties the rows and keeps the list
        // visible instead of showing the blank view.
        isFirst = false;
        isRefresh = true;
        // page goes back to 1 so that the first load-more after a refresh asks for page 2.
        page = 1;
        getList(1, 10);
    }

    /**
     * Left empty; load-more is handled by the adapter's module through onLoadMore().
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page is advanced before the request is sent, and stepped back if the request fails.
        page++;
        getList(page, 10);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
