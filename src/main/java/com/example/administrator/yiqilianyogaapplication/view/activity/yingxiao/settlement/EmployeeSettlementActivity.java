/*
 * Lists employee commission earnings for a date range and lets the user settle one entry or all of
 * them. initView sets up the list, fills the range from DateUitl's week helpers and loads it
 * through getEm. The filter menu opens ShaiXuanActivity, and when a result comes back it stores
 * the new range, name and time type and loads again. Both settlement calls post to the same
 * YogaUrl.URL endpoint with a different MCA action, and on code "200" they reload with the stored
 * filter. So startTime, endTime and name are state shared by the filter, the list and the refresh
 * after settling.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.EmployeeEarningsAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ShouYiBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.EarningsDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.ShaiXuanActivity;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class EmployeeSettlementActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.jie)
    TextView jie;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.employee_recycler)
    RecyclerView employeeRecycler;
    @BindView(R.id.employee_all_settlement)
    TextView employeeAllSettlement;

    private EmployeeEarningsAdapter employeeEarningsAdapter;

    /**
     * Only checked in doActivityResult; the filter screen's result comes back through the callback
     * given to startActivityForResult instead.
     */
    private int REQUEST_CODE_YUAN_GONG = 1369;

    /**
     * The current filter; the dates stay empty until initView fills them, and name stays empty
     * until the filter screen returns one.
     */
    private String startTime = "";
    private String endTime = "";
    private String name = "";
    /**
     * timeType only travels to and from ShaiXuanActivity; getEm does not send it.
     */
    private int timeType = 1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("员工佣金收益");
        toolbarGeneralMenu.setText("筛选");
        // The adapter starts empty and is filled by setNewInstance when getEm's response arrives.
        employeeEarningsAdapter = new EmployeeEarningsAdapter(new ArrayList<>());
        employeeRecycler.setLayoutManager(new LinearLayoutManager(this));
        employeeRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        employeeRecycler.setAdapter(employeeEarningsAdapter);

        // Both ends are formatted as yyyy-MM-dd, the form getEm sends as stime and etime.
        startTime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        endTime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");


        employeeEarningsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // i is the adapter position, so the id comes from the entry shown at that row;
                // type 1 goes with it to EarningsDetailActivity.
                String orderId = employeeEarningsAdapter.getData().get(i).getId();
                Intent intent = new Intent(EmployeeSettlementActivity.this, EarningsDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", 1);
                startActivity(intent);

            }
        });
        employeeEarningsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Only a click on the child view with id settlement starts a payout; clicks on
                // other child views are ignored here.
                if (view.getId() == R.id.settlement) {
                    String id = employeeEarningsAdapter.getData().get(i).getId();
                    settlementCommission(id);
                }
            }
        });
        // Loads the default range once on start; later loads come from the filter result or follow
        // a settlement.
        getEm(startTime, endTime, name);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_YUAN_GONG) {
            data.getBundleExtra("cycle");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_settlement;
    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.employee_all_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:

                // The current filter values are passed along so the filter screen opens with them.
                Intent intent1 = new Intent(this, ShaiXuanActivity.class);
                intent1.putExtra("typescreen", "1075");
                intent1.putExtra("stime", startTime);
                intent1.putExtra("etime", endTime);
                intent1.putExtra("name", name);
                intent1.putExtra("timeType", timeType);
                startActivityForResult(intent1, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // If the filter screen is cancelled or returns no Intent, the old filter
                        // is kept and nothing is reloaded.
                        if (resultCode == RESULT_OK && data != null) {
                            startTime = data.getStringExtra("stime");
                            endTime = data.getStringExtra("etime");
                            name = data.getStringExtra("name");
                            // A result without timeType falls back to 1, the same as the initial
                            // value.
                            timeType = data.getIntExtra("timeType", 1);
                            getEm(startTime, endTime, name);
                        }
                    }
                });


                break;
            case R.id.employee_all_settlement://全部结算
                // The check uses the entries now in the adapter, so an empty list never sends a
                // request.
                if (employeeEarningsAdapter.getData().size() > 0) {
                    allSettlementCommission();
                } else {
                    ToastUtil.showLong(_context, "无结算收益");
                }

                break;
        }
    }


    /**
     * Builds the form body that every request here shares: the Android flag, the session token
     * from MainApplication, an MCA action name, and a pdata field holding the parameters as a JSON
     * string. RxLife delivers the response on the main thread and ties the request to this
     * activity's lifecycle.
     */
    private void getEm(String startTime, String endTime, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getEmployeeCommission");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stime", startTime);
            jsonObject.put("etime", endTime);
            // The employee name filter is sent as username.
            jsonObject.put("username", name);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    String tdata = GsonUtil.getJsonFromKey(json, "tdata");
                    // Code "199" empties the list, and "200" replaces the list and both totals.
                    // Any other code leaves the list and totals as they were.
                    switch (code) {
                        case "199":
                            employeeEarningsAdapter.setNewInstance(new ArrayList<>());
                            break;
                        case "200":
                            ShouYiBean shouYiBean = GsonUtil.getBeanFromJson(json, ShouYiBean.class);
                            // The list and both totals come from the tdata object of the parsed
                            // response.
                            employeeEarningsAdapter.setNewInstance(shouYiBean.getTdata().getList());

                            // An empty total shows as "0.00" instead of a blank; for example, ""
                            // becomes "0.00", while "12.50" is shown as it is.
                            if(StringUtil.isEmpty(shouYiBean.getTdata().getTotal())){
                                tvPrice.setText("0.00");
                            }else{
                                tvPrice.setText(shouYiBean.getTdata().getTotal());
                            }

                            if( StringUtil.isEmpty(shouYiBean.getTdata().getDtotal())){
                                tvKeshi.setText("0.00");
                            }else{
                                tvKeshi .setText(shouYiBean.getTdata().getDtotal());
                            }

                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常"));
    }


    /**
     * 员工全部结算
     */
    private void allSettlementCommission() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_destoonFinanceCashs");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Collects the id of every entry shown now, in list order.
            for (int i = 0; i < employeeEarningsAdapter.getData().size(); i++) {
                jsonArray.put(employeeEarningsAdapter.getData().get(i).getId());
            }
            jsonObject.put("user_type", "100");
            // The ids are sent as the text of a JSON array, not as a nested array. For example,
            // ids "5" and "9" give a pdata whose id field is the string ["5","9"].
            jsonObject.put("id", jsonArray.toString());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");

                    // Code "199" and any other code except "200" both show the server's msg; only
                    // "200" reloads.
                    switch (code) {
                        case "199":
                            ToastUtil.showLong(_context, msg);
                            break;
                        case "200":
                            ToastUtil.showLong(_context, "全部结算成功");
                            // Reloading with the stored filter refreshes the list and totals after
                            // the payout.
                            getEm(startTime, endTime, name);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常"));
    }

    /**
     * 结算单条
     */
    private void settlementCommission(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // This single-entry action differs from the bulk one (activity_destoonFinanceCashs) by its
        // last letter, and its pdata carries only this entry's id, with no user_type.
        map.put("MCA", "activity_destoonFinanceCash");
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");

                    switch (code) {
                        case "199":
                            ToastUtil.showLong(_context, msg);
                            break;
                        case "200":
                            ToastUtil.showLong(_context, "结算成功");
                            // The same reload as after settling all, so the settled entry's new
                            // state comes from the server.
                            getEm(startTime, endTime, name);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常"));
    }
}
