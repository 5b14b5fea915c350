/*
 * Shows commission totals and an income list for a date range, and lets the user request a
 * withdrawal or pick another range. initView sets the range from DateUitl.getWeeksStart() through
 * today and loads it with getMyMoney. The filter menu opens ShaiXuanActivity with the current
 * stime, etime and timeType and reloads when it returns RESULT_OK. getWithdrawals posts a cash
 * request and on "200" reloads the same range. stime and etime are the shared state: every reload
 * reads them, and only initView and the filter callback write them.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MyIncomeAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.MyMoneyAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MoneyShowBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class MyMoneyActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.lv_money)
    RecyclerView lvMoney;
    @BindView(R.id.jie)
    TextView jie;
    @BindView(R.id.withdrawals)
    TextView withdrawals;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;

    MyMoneyAdapter mAdapter;
    private int REQUEST_CODE_XXX = 1654;
    List<MoneyShowBean.TdataBean.ListBean> list = new ArrayList<>();
    /**
     * Holds the income rows; a successful or "199" load replaces its data wholesale and never
     * appends.
     */
    private MyIncomeAdapter myIncomeAdapter;
    /**
     * Bounds of the selected range as yyyy-MM-dd strings, sent as stime and etime in pdata.
     */
    private String stime = "";
    private String etime = "";
    /**
     * Passed to the filter screen and taken back from it, defaulting to 1; nothing else here reads
     * it.
     */
    private int timeType = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("我的分销收益");
        toolbarGeneralMenu.setText("筛选");

        lvMoney.setLayoutManager(new LinearLayoutManager(this));
        myIncomeAdapter = new MyIncomeAdapter(new ArrayList<>());
        lvMoney.setAdapter(myIncomeAdapter);

        // Both bounds use the same yyyy-MM-dd pattern; the ""+ keeps the start a String like the
        // end.
        stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd") + "";
        etime = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        getMyMoney(stime, etime);

        withdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWithdrawals();
            }
        });
    }

    private void getMyMoney(String stime, String etime) {

        // Unlike the other requests here the map holds Objects, so pdata is put as the JSONObject
        // itself rather than its toString().
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getMyCommission");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stime", stime);
            jsonObject.put("etime", etime);
            map.put("pdata", jsonObject);
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // A reply without a code is dropped here, before the switch, which would
                    // otherwise throw on a null string.
                    if (code == null) return;
                    switch (code) {
                        case "200":

                            MoneyShowBean moneyShowBean = GsonUtil.getBeanFromJson(s, MoneyShowBean.class);
                            // With no tdata object the reply changes nothing on screen, the totals
                            // included.
                            if (moneyShowBean.getTdata() == null) break;
                            if (moneyShowBean.getTdata().getList() != null) {
                                // A null list leaves the previous rows in place, while the totals
                                // below are still updated.
                                myIncomeAdapter.setNewInstance(moneyShowBean.getTdata().getList());

                            }

                            // tvPrice gets total and tvKeshi gets dtotal; e.g. a total of "56.00"
                            // shows as is, while a null or empty value shows "0.00".
                            if (moneyShowBean.getTdata() != null && moneyShowBean.getTdata().getTotal() != null && !"".equals(moneyShowBean.getTdata().getTotal())) {
                                tvPrice.setText(""+moneyShowBean.getTdata().getTotal());
                            } else {
                                tvPrice.setText("0.00");
                            }

                            if (moneyShowBean.getTdata().getDtotal() != null && !"".equals(moneyShowBean.getTdata().getDtotal())) {
                                tvKeshi.setText(""+moneyShowBean.getTdata().getDtotal());
                            } else {
                                tvKeshi.setText("0.00");
                            }

                            if (moneyShowBean.getTdata().getTixianzhong() !=null){

                                if ("".equals(moneyShowBean.getTdata().getTixianzhong()) ){

                                }else {

                                }

                            }else {

                            }




                            break;
                        case "199":
                            // "199" clears the rows but leaves both totals showing the previous
                            // values.
                            myIncomeAdapter.setNewInstance(new ArrayList<>());
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常，请稍后重试"));
    }


    private void getMoney() {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_destoonFinanceCash");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "提现申请成功");
                            break;
                        case "199":
                            break;
                    }
                });
    }

    /**
     * 申请提现
     */
    private void getWithdrawals() {
        // No amount or range is sent; the request carries only the envelope fields.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_applyCash");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // The reload only starts a request here, so the toast appears before
                            // the refreshed totals arrive.
                            getMyMoney(stime, etime);
                            ToastUtil.showLong(_context, "申请成功");
                            break;
                        case "199":
                            break;
                        // Codes other than "200" and "199" show the server's msg; "199" shows
                        // nothing.
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常，请稍后重试"));

    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:

                Intent i = new Intent(MyMoneyActivity.this, ShaiXuanActivity.class);
                // The filter screen receives the current range and timeType, plus typescreen as
                // the string "1074".
                i.putExtra("typescreen", "1074");
                i.putExtra("stime", stime);
                i.putExtra("etime", etime);
                i.putExtra("timeType", timeType);
                // The callback passed here handles the result, so this class picks no request
                // code.
                startActivityForResult(i, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent intent) {
                        // A canceled result or one without data keeps the old range; on RESULT_OK
                        // all three values are replaced, with timeType falling back to 1 when its
                        // extra is missing.
                        if (resultCode == RESULT_OK && intent != null) {
                            stime = intent.getStringExtra("stime");
                            etime = intent.getStringExtra("etime");
                            timeType = intent.getIntExtra("timeType", 1);
                            getMyMoney(stime, etime);
                        }
                    }
                });

                break;
        }
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
