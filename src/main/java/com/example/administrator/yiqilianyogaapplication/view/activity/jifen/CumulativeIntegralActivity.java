/*
 * Shows one member's credit history as a paged list with pull-to-refresh, together with the
 * current balance, and opens the credit edit screen on request. initView takes userId from the
 * launching intent and connects the refresh layout and the adapter's load-more module to this
 * activity. onResume then reloads page one each time the screen is shown, so changes made on the
 * edit screen appear on return. getIntegralRecord posts the request, and its reply handler reads
 * the shared fields page, isRefresh and isFirst to choose between replacing the list, appending to
 * it, ending paging or showing an empty view. Leaving by the toolbar arrow or the back key returns
 * the displayed balance text as the "integral" result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.IntegralRecordBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.popup.EasyPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Description：累积积分
 */
public class CumulativeIntegralActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.cumulative_integral_current_count)
    TextView cumulativeIntegralCurrentCount;
    @BindView(R.id.cumulative_integral_btn)
    TextView cumulativeIntegralBtn;
    @BindView(R.id.cumulative_integral_record)
    RecyclerView cumulativeIntegralRecord;
    @BindView(R.id.integral_refreshLayout)
    SmartRefreshLayout integralRefreshLayout;


    private EasyPopup integralPopup;
    private EditText deductions;
    private int deductionsIntegral;
    private EditText deductionsRemark;
    private EditText giving;
    private EditText givingRemark;
    private String integralRemark;
    private String integralType;
    private IntegralRecordAdapter integralRecordAdapter;
    private String userId;
    private String integral;
    /**
     * 1-based page number sent to the server; onLoadMore raises it and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * Rows per page; the 200 branch compares the reply size against the same 10, so the two values
     * have to stay equal.
     */
    private int num = 10;
    /**
     * True until the first reply with code 200, then false for the rest of the activity's life, so
     * a later 199 reply ends paging instead of showing the empty view.
     */
    private boolean isFirst = true;
    /**
     * True when the pending request should replace the list and update the balance, false when it
     * appends a further page.
     */
    private boolean isRefresh = true;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cumulative_integral;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        userId = getIntent().getStringExtra("userId");
        integral = getIntent().getStringExtra("integral");
        toolbarGeneralLayout.setBackgroundColor(getResources().getColor(R.color.red));
        toolbarGeneralTitle.setText("累计积分");
        toolbarGeneralBack.setImageResource(R.mipmap.white_back);
        toolbarGeneralTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh calls onRefresh; this layout's load-more callback stays empty because
        // paging comes from the adapter.
        integralRefreshLayout.setOnRefreshLoadMoreListener(this);
        integralRecordAdapter = new IntegralRecordAdapter(new ArrayList<>());
        // The adapter's load-more module calls the no-argument onLoadMore below, which requests
        // the next page.
        integralRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        cumulativeIntegralRecord.setLayoutManager(new LinearLayoutManager(this));
        cumulativeIntegralRecord.setAdapter(integralRecordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts at page one: with page 1 and num 10, num * page asks
        // for page 1 of 10 rows.
        isRefresh = true;
        page = 1;
        getIntegralRecord(1, num * page);
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.cumulative_integral_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                Intent intent = new Intent();
                // The balance is passed back as the text currently on screen, not as a number.
                intent.putExtra("integral", cumulativeIntegralCurrentCount.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cumulative_integral_btn:
                // Started without asking for a result; the reload in onResume picks up any change
                // made there.
                Intent intent1 = new Intent(this, IntegralEditActivity.class);
                intent1.putExtra("userId", userId);
                startActivity(intent1);

                break;
            default:
                break;
        }
    }

    /**
     * The page and num parameters shadow the fields of the same names, and only the parameters go
     * into pdata. If building pdata throws, the stack trace is printed and the request is sent
     * without pdata.
     */
    private void getIntegralRecord(int page, int num) {
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_userCreditLog");
        JSONObject pDataObj = new JSONObject();
        try {
            pDataObj.put("user_id", userId);
            pDataObj.put("page", page);
            pDataObj.put("num", num);
            params.put("pdata", pDataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife ties the subscription to this activity's lifecycle and delivers the reply on the
        // main thread, so the callbacks can update views directly.
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    // Reply codes: 200 carries records, 199 means no records, and anything else
                    // ends the pending refresh or load-more as failed.
                    switch (code) {
                        case "200":// 成功
                            isFirst = false;
                            IntegralRecordBean integralRecordBean = GsonUtil.getBeanFromJson(res, IntegralRecordBean.class);
                            // Loads started from onResume or load-more run no pull refresh, so the
                            // spinner is stopped only when one is running.
                            if (integralRefreshLayout.getState() == RefreshState.Refreshing) {
                                integralRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                // The displayed balance is the newcredit of the first record in
                                // the reply, so this branch reads index 0 and relies on a 200
                                // reply carrying at least one record.
                                cumulativeIntegralCurrentCount.setText(integralRecordBean.getTdata().get(0).getNewcredit());
                                integralRecordAdapter.setNewInstance(integralRecordBean.getTdata());
                            } else {
                                integralRecordAdapter.addData(integralRecordBean.getTdata());
                            }

                            // A full page means more may follow: with 10 rows per page, a reply of
                            // 10 records keeps load-more active, while 7 records mark the end of
                            // the list.
                            if (integralRecordBean.getTdata().size() >= 10) {
                                integralRecordAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                // 少于每页的条数，完成加载并隐藏加载布局
                                integralRecordAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            break;
                        case "199"://数据为空
                            if (integralRefreshLayout.getState() == RefreshState.Refreshing) {
                                integralRefreshLayout.finishRefresh();
                            }
                            // After any successful load, 199 is read as "no further page". Before
                            // that, it means the member has no records, so the list is cleared,
                            // the balance set to 0 and an empty view shown.
                            if (!isFirst) {
                                integralRecordAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                integralRecordAdapter.setNewInstance(new ArrayList<>());
                                cumulativeIntegralCurrentCount.setText("0");
                                // Inflated without a parent; the adapter hosts it as its empty
                                // view.
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                                emptyContent.setText("暂时没有积分记录");
                                integralRecordAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            onIntegralRecordFailed();
                            break;
                    }
                }, throwable -> onIntegralRecordFailed());
    }

    /**
     * Shared handler for unexpected reply codes and request errors. A failed refresh only stops
     * the spinner and leaves the list as it was. A failed load-more undoes the page step so the
     * retry asks for the same page: page 3 fails, page drops to 2, and the next onLoadMore
     * requests 3 again. loadMoreFail puts the load-more footer into its failed state.
     */
    private void onIntegralRecordFailed() {
        if (integralRefreshLayout.getState() == RefreshState.Refreshing) {
            integralRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            if (page > 1) {
                page = page - 1;
            }
            integralRecordAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Sets the same result as the toolbar arrow; returning super's value lets the default
            // back handling close the activity.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("integral", cumulativeIntegralCurrentCount.getText().toString());
                setResult(RESULT_OK, intent);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page one with 10 rows and replaces the list and balance.
        isRefresh = true;
        page = 1;
        num = 10;
        getIntegralRecord(page, num);
    }

    /**
     * Left empty: paging goes through the adapter's no-argument onLoadMore below.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore() {
        // Marks the pending request as an append, so a 200 reply adds rows instead of replacing
        // them and leaves the balance unchanged.
        isRefresh = false;

        page = page + 1;
        num = 10;
        getIntegralRecord(page, num);
    }
}
