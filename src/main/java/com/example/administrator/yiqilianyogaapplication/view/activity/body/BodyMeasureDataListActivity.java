/*
 * Shows a member's body-measurement records as a paged list that can be pulled to refresh and
 * extended by loading more. The member's id, name, head image and sex arrive as intent extras
 * written by start; they are handed to the adapter, and the id is also used in each request.
 * getBodyData posts the page request, and the reply either replaces or extends the adapter's data
 * depending on isRefresh. onResume and onRefresh restart at page 1, while onLoadMore moves to the
 * next page. These entry points share the isRefresh and isFirst flags and the page counter with
 * the reply handler, so each one sets them before calling getBodyData.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.BodyMeasureDataAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.BodyMeasureData;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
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

public class BodyMeasureDataListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.body_recycler)
    RecyclerView bodyRecycler;
    @BindView(R.id.body_refreshLayout)
    SmartRefreshLayout bodyRefreshLayout;
    private BodyMeasureDataAdapter bodyMeasureDataAdapter;
    private String user_id;
    private String user_name;
    /**
     * Page last requested. getBodyData takes page and num as parameters, so this field is only
     * read and changed by onResume, onRefresh, onLoadMore and onLoadFailed.
     */
    private int page = 1;
    private int num = 10;

    /**
     * True when the next reply should replace the list rather than be appended. It is false only
     * after onLoadMore.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a request succeeds with code 200. It decides whether a 199 reply shows the
     * empty view or just ends paging.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_body_measure_data_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFirst = true;
        isRefresh = true;
        page = 1;
        num = 10;
        getBodyData(1, 10);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before any request, because getBodyData reads the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("体测数据");
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        user_id = getIntent().getStringExtra("user_id");
        String head_image = getIntent().getStringExtra("head_image");
        user_name = getIntent().getStringExtra("user_name");
        String user_sex = getIntent().getStringExtra("user_sex");
        bodyRefreshLayout.setOnRefreshListener(this);
        // Starts with an empty list; rows arrive through getBodyData.
        bodyMeasureDataAdapter = new BodyMeasureDataAdapter(user_name, head_image, user_sex, new ArrayList<>());
        bodyMeasureDataAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        bodyRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this);
        // White gaps of 10 dp between items, plus one gap above the first item.
        spacesItemDecoration.setParam(R.color.white, ConvertUtils.dp2px(10));
        spacesItemDecoration.setShowTopDivider(true);
        bodyRecycler.addItemDecoration(spacesItemDecoration);
        bodyRecycler.setAdapter(bodyMeasureDataAdapter);
        bodyMeasureDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tapped record's id is passed on, together with the member's id and
                // name.
                BodyMeasureData.TdataBean tdataBean = bodyMeasureDataAdapter.getData().get(position);
                String measureDataId = tdataBean.getId();

                BodyMeasureDataDetailActivity.start(BodyMeasureDataListActivity.this, user_id, user_name, measureDataId);
            }
        });
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // When the add screen closes, onResume reloads page 1.
                AddBodyCheckDetailsActivity.start(this, true, user_id, user_name);
                break;
        }
    }

    /**
     * Sends the list request as a form post whose pdata field carries JSON with user_id, page and
     * num. The parameters shadow the fields of the same name.
     */
    private void getBodyData(int page, int num) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "user_getUserDetectionList");
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("user_id", user_id);
            dataObject.put("page", page);
            dataObject.put("num", num);
            param.put("pdata", dataObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 200:
                            isFirst = false;
                            // Parses the tdata payload as a list of records.
                            List<BodyMeasureData.TdataBean> dataList = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(BodyMeasureData.TdataBean.class));
                            // A pull-to-refresh spinner is stopped in every outcome. Loads started
                            // any other way have no spinner to stop.
                            if (bodyRefreshLayout.getState() == RefreshState.Refreshing) {
                                bodyRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                bodyMeasureDataAdapter.setNewInstance(dataList);
                            } else {
                                bodyMeasureDataAdapter.addData(dataList);
                            }
                            // A page shorter than 10 rows is taken as the last one. For example,
                            // 10 rows on page 1 allow another load, while 4 rows on page 2 end
                            // paging.
                            if (dataList.size() < 10) {
                                bodyMeasureDataAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                bodyMeasureDataAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case 199:
                            // no (more) data: show the empty view on the first load, otherwise end paging
                            if (bodyRefreshLayout.getState() == RefreshState.Refreshing) {
                                bodyRefreshLayout.finishRefresh();
                            }
                            // isFirst is still true when no request has succeeded since the last
                            // reset. In that case the list is cleared and shows the empty text
                            // instead of a paging end marker.
                            if (!isFirst) {
                                bodyMeasureDataAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                bodyMeasureDataAdapter.setNewInstance(new ArrayList<>());
                                View empty = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView textView = empty.findViewById(R.id.empty_content);
                                textView.setText("暂无该会员体测数据");
                                bodyMeasureDataAdapter.setEmptyView(empty);
                            }
                            break;
                        default:
                            // Any other code is handled like a thrown network error.
                            onLoadFailed();
                            break;
                    }
                }, throwable -> onLoadFailed());
    }

    /**
     * Shared failure path for unexpected codes and thrown errors. A failed refresh leaves the
     * current rows in place. A failed load-more steps page back so the next onLoadMore asks for
     * the same page again: a failure on page 3 resets page to 2, and the retry increments it back
     * to 3.
     */
    private void onLoadFailed() {
        if (bodyRefreshLayout.getState() == RefreshState.Refreshing) {
            bodyRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            this.page--;
            bodyMeasureDataAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * The extras written here are the ones initView reads; user_id goes into every request.
     */
    public static void start(Context context, String user_id, String head_image, String user_name, String user_sex) {
        Intent bodyListIntent = new Intent(context, BodyMeasureDataListActivity.class);
        bodyListIntent.putExtra("user_id", user_id);
        bodyListIntent.putExtra("head_image", head_image);
        bodyListIntent.putExtra("user_name", user_name);
        bodyListIntent.putExtra("user_sex", user_sex);
        context.startActivity(bodyListIntent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        isFirst = true;
        getBodyData(page, num);
    }

    @Override
    public void onLoadMore() {
        page++;
        isRefresh = false;
        getBodyData(page, num);
    }
}
