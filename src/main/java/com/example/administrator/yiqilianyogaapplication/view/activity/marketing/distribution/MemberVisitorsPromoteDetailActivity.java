/*
 * Shows a paged list of member and visitor promotion commission records, with the total commission
 * and the not-yet-withdrawn amount above the list. initView sets a default date range and fetches
 * page 1. onLoadMore fetches later pages as the list scrolls. A result from the filter screen
 * replaces the range, user name and status, then refetches from page 1. All three paths go through
 * getMemberVisitorsDistributionDetail, which reads the shared fields page, isRefresh and isFirst
 * to decide whether a response replaces or extends the list and how a 199 code is shown. Tapping a
 * row opens PromoteDetailActivity for that record.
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
import com.example.administrator.yiqilianyogaapplication.adapter.MemberVisitorsDistributionDetailAdapter;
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

/*会员访客推广明细*/
public class MemberVisitorsPromoteDetailActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.member_visitors_distribution_recycler)
    RecyclerView memberVisitorsDistributionRecycler;//视图
    @BindView(R.id.member_visitors_total_commission)
    TextView memberVisitorsTotalCommission;
    @BindView(R.id.member_visitors_no_withdrawal)
    TextView memberVisitorsNoWithdrawal;
    /**
     * Filter values are kept between visits to the filter screen. They are sent to that screen as
     * its starting values and in every list request; name and cstatus start empty, and stime and
     * etime are set in initView.
     */
    private String name = "";//用户名
    private String stime;
    private String etime;
    private String cstatus = "";//状态
    private MemberVisitorsDistributionDetailAdapter memberVisitorsDistributionDetailAdapter;
    /**
     * Passed to the filter screen and read back from its result so it can reopen with the same
     * time choice. It defaults to 1 both here and when the result leaves it out, and it is not
     * sent in the list request.
     */
    private int timeType=1;

    /**
     * Page of the last request. onLoadMore increments it, a failed load-more rolls it back by one,
     * and applying a filter resets it to 1.
     */
    private int page = 1;
    /**
     * Page size for the first request only; later requests pass 10 directly, and the response
     * handler also compares against 10 to tell whether more pages exist.
     */
    private int num = 10;

    /**
     * True when the next response should replace the list rather than append to it. onLoadMore
     * sets it false, and only applying a filter sets it true again.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a 200 response arrives after the last reset. It decides whether a 199
     * response shows the empty view or only marks paging as finished.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_visitors_distribution_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员/访客推广明细");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("筛选");

        // The default range is the current week as computed by DateUitl, written as yyyy-MM-dd,
        // the form both the request and the filter screen receive.
        stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        etime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");

        memberVisitorsDistributionDetailAdapter = new MemberVisitorsDistributionDetailAdapter(new ArrayList<>());
        // The load-more listener is registered before the first fetch so the adapter's load-more
        // module can call onLoadMore once the first page fills the list.
        memberVisitorsDistributionDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        memberVisitorsDistributionRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberVisitorsDistributionRecycler.setAdapter(memberVisitorsDistributionDetailAdapter);
        getMemberVisitorsDistributionDetail(page, num);

        memberVisitorsDistributionDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row data comes from the adapter's current list, so position indexes the records
                // loaded so far. The record's id and code, plus the active status filter, go to
                // PromoteDetailActivity with type 2.
                String id = memberVisitorsDistributionDetailAdapter.getData().get(position).getId();
                String code = memberVisitorsDistributionDetailAdapter.getData().get(position).getCode();
                PromoteDetailActivity.start(MemberVisitorsPromoteDetailActivity.this, 2, id,code,cstatus);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberVisitorsPromoteDetailActivity.class);
        context.startActivity(intent);

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The filter screen receives the current filter values so it opens prefilled,
                // along with a fixed typescreen string that ShaiXuanActivity reads.
                Intent intent = new Intent(this, ShaiXuanActivity.class);
                intent.putExtra("typescreen", "1077");
                intent.putExtra("stime", stime);
                intent.putExtra("etime", etime);
                intent.putExtra("name", name);
                intent.putExtra("cstatus",cstatus);
                intent.putExtra("timeType", timeType);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Only an OK result that carries data applies the filter; cancelling
                        // leaves the list and all state unchanged. Resetting isFirst, isRefresh
                        // and page makes the next response replace the list, and makes a 199
                        // result show the empty view instead of just ending paging.
                        if (resultCode == RESULT_OK) {
                            if (null != data) {
                                stime = data.getStringExtra("stime");
                                etime = data.getStringExtra("etime");
                                name = data.getStringExtra("name");
                                timeType = data.getIntExtra("timeType", 1);
                                cstatus = data.getStringExtra("cstatus");
                                isFirst = true;
                                isRefresh = true;
                                page = 1;
                                getMemberVisitorsDistributionDetail(page, 10);

                            }

                        }
                    }
                });

                break;

            default:
                break;
        }
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Builds a form request: the token and action name are plain fields, while the filter and
     * paging values are packed together as one JSON string in pdata. The response is delivered on
     * the main thread and is bound to this activity's lifecycle through RxLife.
     */
    private void getMemberVisitorsDistributionDetail(int page, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_getNewMemberCommissionList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("stime", stime);
            pdata.put("etime", etime);
            pdata.put("username", name);
            pdata.put("cstatus", cstatus);
            pdata.put("page", page);
            pdata.put("num", num);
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
                            ShouYiBean.TdataBean bean = GsonUtils.fromJson(response.getTdata(), ShouYiBean.TdataBean.class);
                            // An empty total is shown as 0.00 so the header is never blank.
                            if (StringUtil.isEmpty(bean.getTotal())) {
                                memberVisitorsTotalCommission.setText("0.00");
                            } else {
                                memberVisitorsTotalCommission.setText(bean.getTotal());
                            }
                            if (StringUtil.isEmpty(bean.getDtotal())) {
                                memberVisitorsNoWithdrawal.setText("0.00");
                            } else {
                                memberVisitorsNoWithdrawal.setText(bean.getDtotal());
                            }

                            if (isRefresh) {
                                memberVisitorsDistributionDetailAdapter.setNewInstance(bean.getList());
                            } else {
                                memberVisitorsDistributionDetailAdapter.addData(bean.getList());
                            }
                            // A page with fewer than 10 rows is taken as the last one. For
                            // example, 10 rows on page 1 calls loadMoreComplete, so scrolling
                            // requests page 2; if page 2 returns 4 rows, loadMoreEnd stops further
                            // requests.
                            if (bean.getList().size() < 10) {
                                memberVisitorsDistributionDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                memberVisitorsDistributionDetailAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // A 199 response is handled as no rows. Right after a reset, it clears the
                        // list and shows the empty view with the no-records text; after at least
                        // one successful page, it only marks paging as finished.
                        case 199:
                            if(!isFirst) {
                                memberVisitorsDistributionDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            }else{
                                memberVisitorsDistributionDetailAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                ((TextView)emptyView.findViewById(R.id.empty_content)).setText("暂无推广明细");
                                memberVisitorsDistributionDetailAdapter.setEmptyView(emptyView);
                            }
                            break;

                        default:
                            break;
                    }
                }, throwable -> {
                    // Only a failed load-more is rolled back. For example, if page 3 fails, page
                    // returns to 2, and the retry offered by loadMoreFail increments it back to 3.
                    // A failed first load or filter refresh changes nothing on screen.
                    if (!isRefresh) {
                        MemberVisitorsPromoteDetailActivity.this.page--;
                        memberVisitorsDistributionDetailAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });


    }

    @Override
    public void onLoadMore() {
        // Each scroll-triggered load advances the page and switches to append mode, which lasts
        // until a filter is applied.
        page++;
        isRefresh = false;
        getMemberVisitorsDistributionDetail(page, 10);

    }
}
