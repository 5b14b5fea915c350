/*
 * Shows the promotion commission records of one promoter: the total commission and
 * not-yet-withdrawn amount above a paged list. The caller passes a type, promoter id, code and
 * status through start(). initView reads them back from the intent and fetches page 1, and
 * onLoadMore fetches later pages. getPromoteDetail shares page, isRefresh and isFirst with
 * onLoadMore to decide whether to replace or extend the list and how to treat a 199 response.
 * Tapping a row's picture opens the member or visitor detail screen for the promoted user.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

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

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.PromoteDetailAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.EarningsDetailBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PromoteDetailActivity extends BaseActivity implements OnLoadMoreListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.promote_recycler)
    RecyclerView promoteRecycler;//视图
    @BindView(R.id.promote_total_commission)
    TextView promoteTotalCommission;
    @BindView(R.id.promote_no_withdrawal)
    TextView promoteNoWithdrawal;
    private int type;//1 员工推广 2 会员/访客
    private String promote_id;//推广人ID
    private String code;
    private PromoteDetailAdapter promoteDetailAdapter;

    /**
     * Page of the last request. onLoadMore increments it, and a failed load-more rolls it back by
     * one.
     */
    private int page = 1;
    private int num = 10;

    /**
     * Replace mode for the next response. onLoadMore switches it to append, and nothing in this
     * class switches it back.
     */
    private boolean isRefresh = true;

    /**
     * Stays true until the first 200 response. A 199 on the first request therefore shows the
     * empty view, while a later 199 only ends paging.
     */
    private boolean isFirst = true;

    /**
     * Status received from the caller; it is sent unchanged with every request.
     */
    private String cstatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promote_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // A missing type extra defaults to 1, which selects the employee title; any other value
        // selects the member/visitor title. The string extras are null when absent.
        type = getIntent().getIntExtra("type", 1);
        promote_id = getIntent().getStringExtra("promote_id");
        code = getIntent().getStringExtra("code");
        cstatus = getIntent().getStringExtra("cstatus");

        if (type == 1) {
            toolbarGeneralTitle.setText("员工推广明细");
        } else {
            toolbarGeneralTitle.setText("会员/访客推广明细");
        }

        promoteRecycler.setLayoutManager(new LinearLayoutManager(this));
        promoteDetailAdapter = new PromoteDetailAdapter(new ArrayList<>());
        // The load-more listener is registered before the first fetch so the adapter can call
        // onLoadMore once the first page fills the list.
        promoteDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        promoteRecycler.setAdapter(promoteDetailAdapter);
        getPromoteDetail(page, num);

        promoteDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The record is taken from the adapter's loaded list at the tapped position, and
                // only taps on promote_detail_pic are acted on.
                EarningsDetailBean.TdataBean.ListBean bean = promoteDetailAdapter.getData().get(position);
                int id = view.getId();
                if(id==R.id.promote_detail_pic) {
                    // urole picks the target screen: 10 opens member details, 1 and 0 open visitor
                    // details, and any other value opens nothing. Because equals is called on the
                    // constant, a null urole falls through without throwing.
                    if("10".equals(bean.getUrole())){
                        //推广会员
                        MemberDetailsActivity.start(PromoteDetailActivity.this,null,bean.getUser_id(),true);
                    }else if("1".equals(bean.getUrole())){
                        //推广访客
                        VisitorsDetailsActivity.start(PromoteDetailActivity.this,null,bean.getUser_id(),true);
                    }else if("0".equals(bean.getUrole())){
                        //推广访客
                        VisitorsDetailsActivity.start(PromoteDetailActivity.this,null,bean.getUser_id(),true);
                    }
                }
            }
        });
    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }


    //获取推广明细
    private void getPromoteDetail(int page, int num) {
        // The token and action name are plain form fields, while paging, promoter id, code and
        // status go together as one JSON string in pdata. The response is handled on the main
        // thread and bound to the activity lifecycle through RxLife.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_getPromotionDetail");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("page", page);
            pdata.put("num", num);
            pdata.put("id", promote_id);
            pdata.put("code", code);
            pdata.put("cstatus", cstatus);
            params.put("pdata", pdata.toString());
        } catch (JSONException e1) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 200:
                            isFirst = false;
                            EarningsDetailBean.TdataBean bean = GsonUtils.fromJson(response.getTdata(), EarningsDetailBean.TdataBean.class);
                            // An empty total is shown as 0.00 so the header is never blank.
                            if (StringUtil.isEmpty(bean.getTotal())) {
                                promoteTotalCommission.setText("0.00");
                            } else {
                                promoteTotalCommission.setText(bean.getTotal());
                            }
                            if (StringUtil.isEmpty(bean.getDtotal())) {
                                promoteNoWithdrawal.setText("0.00");
                            } else {
                                promoteNoWithdrawal.setText(bean.getDtotal());
                            }

                            if (isRefresh) {
                                promoteDetailAdapter.setNewInstance(bean.getList());
                            } else {
                                promoteDetailAdapter.addData(bean.getList());
                            }
                            // A page with fewer than 10 rows is taken as the last one. For
                            // example, page 1 with 10 rows keeps load-more open, and a following
                            // page with 0 rows ends it.
                            if (bean.getList().size() < 10) {
                                promoteDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                promoteDetailAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // A 199 response is handled as no rows. Before any 200, it clears the list
                        // and shows the empty view; after one, it only marks paging as finished.
                        case 199:
                            if(!isFirst) {
                                promoteDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            }else{
                                promoteDetailAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                ((TextView)emptyView.findViewById(R.id.empty_content)).setText("暂无推广明细");
                                promoteDetailAdapter.setEmptyView(emptyView);
                            }
                            break;

                        default:
                            break;
                    }
                }, throwable -> {
                    // Inside the lambda, this is the activity, so the field page is decremented
                    // rather than the parameter. The load-more retry then asks for the same page
                    // again; a failed first load changes nothing on screen.
                    if (!isRefresh) {
                        this.page--;
                        promoteDetailAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });


    }

    /**
     * Every extra that initView reads is written here under the same key, so a caller using other
     * keys would get the defaults.
     */
    public static void start(Context context, int type, String promote_id,String code,String cstatus) {

        Intent intent = new Intent(context, PromoteDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("promote_id", promote_id);
        intent.putExtra("code", code);
        intent.putExtra("cstatus", cstatus);
        context.startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onLoadMore() {
        // Each scroll-triggered load advances the page and switches to append mode for the rest of
        // the activity's life.
        page++;
        isRefresh = false;
        getPromoteDetail(page, 10);

    }
}
