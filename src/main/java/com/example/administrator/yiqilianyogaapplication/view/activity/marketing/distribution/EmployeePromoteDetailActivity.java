/*
 * Lists employee promotion commission records page by page, with the total commission and the
 * withdrawable amount shown above the list. initView fills in the default date range, sets up the
 * adapter with load-more, and requests page 1. Each reply either replaces the list or appends to
 * it, depending on isRefresh. Scrolling to the end calls onLoadMore for the next page. The filter
 * button opens ShaiXuanActivity, whose result resets paging and reloads from page 1. The filter
 * fields, page and the two flags are shared across these paths, and each request reads them at the
 * moment it is built.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.EmployeePromoteDetailAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.bean.ShouYiBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.ShaiXuanActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 员工推广明细
 */
public class EmployeePromoteDetailActivity extends BaseActivity implements OnLoadMoreListener {

    /**
     * 头部layout布局
     */
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * 头部返回键
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    /**
     * 头部标题
     */
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    /**
     * 头部右侧
     */
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * 员工推广明细列表
     */
    @BindView(R.id.employee_promote_recycler)
    RecyclerView employeePromoteRecycler;
    /**
     * Date range sent as stime and etime. Both start as yyyy-MM-dd strings from DateUitl in
     * initView and are later replaced by whatever the filter screen returns.
     */
    private String stime;
    private String etime;
    /**
     * Search text, sent to the server under the key username.
     */
    private String name = "";
    /**
     * Sent as cstatus in each request and also passed to PromoteDetailActivity when a row is
     * tapped. It stays empty until the filter screen sets it.
     */
    private String cstatus = "";
    /**
     * Only carried to and from the filter screen. 1 is both the starting value and the fallback
     * when the result has no timeType extra.
     */
    private int timeType = 1;

    /**
     * The last page requested. It is advanced before a load-more request and rolled back if that
     * request fails.
     */
    private int page = 1;
    private int num = 10;

    /**
     * When true, the next reply replaces the list. onLoadMore sets it false, and only a filter
     * result sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a code 200 reply arrives after the last reset. It decides whether a 199
     * reply shows the empty view or only ends load-more.
     */
    private boolean isFirst = true;
    /**
     * 员工推广总额
     */
    @BindView(R.id.employee_total_commission)
    TextView employeeTotalCommission;
    /**
     * 可提现金额
     */
    @BindView(R.id.employee_no_withdrawal)
    TextView employeeNoWithdrawal;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_distribution_detail;
    }

    private EmployeePromoteDetailAdapter employeePromoteDetailAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("员工推广明细");

        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("筛选");

        //开始时间
        stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        //结束时间
        etime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");

        employeePromoteDetailAdapter = new EmployeePromoteDetailAdapter(new ArrayList<>());
        // With this activity as the listener, the adapter calls onLoadMore when the user reaches
        // the last row, as long as load-more was last marked complete rather than ended.
        employeePromoteDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        employeePromoteRecycler.setLayoutManager(new LinearLayoutManager(this));
        employeePromoteRecycler.setAdapter(employeePromoteDetailAdapter);

        // The first load uses page 1 with isRefresh still true, so the reply becomes the whole
        // list.
        getEmployeePromoteDetail(page, num);

        employeePromoteDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so id and code come from the tapped
                // row. Type 1 and the current cstatus are passed along to PromoteDetailActivity.
                String id = employeePromoteDetailAdapter.getData().get(position).getId();
                String code = employeePromoteDetailAdapter.getData().get(position).getCode();

                PromoteDetailActivity.start(EmployeePromoteDetailActivity.this, 1, id, code, cstatus);

            }
        });

    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The current filter values are handed to the filter screen together with a fixed
                // typescreen value.
                Intent intent = new Intent(this, ShaiXuanActivity.class);
                intent.putExtra("typescreen", "1077");
                intent.putExtra("stime", stime);
                intent.putExtra("etime", etime);
                intent.putExtra("name", name);
                intent.putExtra("cstatus", cstatus);
                intent.putExtra("timeType", timeType);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Any other outcome, such as backing out without a result, keeps the old
                        // filters and the rows already shown.
                        if (resultCode == RESULT_OK && data != null) {
                            stime = data.getStringExtra("stime");
                            etime = data.getStringExtra("etime");
                            name = data.getStringExtra("name");
                            timeType = data.getIntExtra("timeType", 1);
                            cstatus = data.getStringExtra("cstatus");
                            // Resetting page, isRefresh and isFirst together makes the reload
                            // behave like the first load. The reply replaces the list, and a 199
                            // reply shows the empty view instead of only ending load-more.
                            isFirst = true;
                            isRefresh = true;
                            page = 1;
                            //获取员工推广明细
                            getEmployeePromoteDetail(page, num);
                        }
                    }
                });
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EmployeePromoteDetailActivity.class));
    }

    /**
     * 员工推广佣金明细
     */
    private void getEmployeePromoteDetail(int p, int n) {
        // The outer form carries the action and the token; the paging and filter values travel
        // together as one JSON string in pdata.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Android", "Y");
        stringMap.put("_token", MainApplication.getTOKEN(_context));
        stringMap.put("MCA", "activity_getNewMemberCommissionList");
        JSONObject pdata = new JSONObject();

        try {
            // p and n are sent as page and num. For example, the third load-more request sends
            // page 4 with num 10.
            pdata.put("page", p);
            pdata.put("num", n);
            pdata.put("cstatus", cstatus);
            pdata.put("stime", stime);
            pdata.put("etime", etime);
            pdata.put("username", name);//搜索
            pdata.put("urole", 100);
            stringMap.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringMap)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 200:
                            // Cleared on any successful page, so a later 199 reply is treated as
                            // the end of the list.
                            isFirst = false;
                            ShouYiBean.TdataBean tdataBean = GsonUtils.fromJson(response.getTdata(), ShouYiBean.TdataBean.class);
                            // An empty total or dtotal shows as 0.00; otherwise the server text
                            // appears as given.
                            if (StringUtil.isEmpty(tdataBean.getTotal())) {
                                employeeTotalCommission.setText("0.00");
                            } else {
                                employeeTotalCommission.setText(tdataBean.getTotal());
                            }
                            if (StringUtil.isEmpty(tdataBean.getDtotal())) {
                                employeeNoWithdrawal.setText("0.00");
                            } else {
                                employeeNoWithdrawal.setText(tdataBean.getDtotal());
                            }
                            // After a filter reload, page 1 replaces the old rows; pages from
                            // onLoadMore are added to the end.
                            if (isRefresh) {
                                employeePromoteDetailAdapter.setList(tdataBean.getList());
                            } else {
                                employeePromoteDetailAdapter.addData(tdataBean.getList());
                            }
                            // A short page means there is nothing more to fetch. For example, 7
                            // rows ends load-more, while exactly 10 rows marks it complete, so the
                            // next scroll asks for the following page.
                            if (tdataBean.getList().size() < 10) {
                                employeePromoteDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                employeePromoteDetailAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;

                        case 199:
                            // After any successful page, 199 only ends load-more and keeps the
                            // rows already shown. On a first load it clears the list and shows the
                            // empty view instead.
                            if (!isFirst) {
                                employeePromoteDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                employeePromoteDetailAdapter.setNewInstance(new ArrayList<>());
                                // Inflated with no parent. The adapter shows it because its data
                                // was just set to an empty list.
                                View notDataView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView empty_content = notDataView.findViewById(R.id.empty_content);
                                empty_content.setText("暂无推广明细");
                                employeePromoteDetailAdapter.setEmptyView(notDataView);
                            }
                            break;

                        default:
                            break;
                    }
                }, throwable -> {
                    // Only a failed load-more is undone. page goes back by one: a failed request
                    // for page 3 leaves page at 2, so the retry offered after loadMoreFail asks
                    // for page 3 again. A failed first load or filter reload changes nothing on
                    // screen.
                    if (!isRefresh) {
                        page -= 1;
                        employeePromoteDetailAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the request and the failure rollback agree
        // on which page was asked for. The size sent is 10, the same figure the reply's row count
        // is checked against.
        page += 1;
        isRefresh = false;
        getEmployeePromoteDetail(page, 10);
    }
}
