/*
 * Shows the commission earnings detail for one order. It lists entries, shows two totals and
 * offers a settle button. On start it reads the type and orderId extras, sets the title and
 * requests the detail. The response fills the adapter and the two total labels. Tapping an entry's
 * avatar opens member or visitor details depending on the entry's role. Settle sends the same
 * order id to a second action, then closes the screen if the server returns code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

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
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.EarningsDetailAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.EarningsDetailBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 佣金收益明细
 */
public class EarningsDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.jie)
    TextView jie;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.earnings_detail_recycler)
    RecyclerView earningsDetailRecycler;

    /**
     * Starts with an empty list; getEarningsDetail replaces its data when the response arrives.
     */
    private EarningsDetailAdapter earningsDetailAdapter;
    private String orderId;
    private int type; // 1:员工佣金收益明细  其他:会员/访客佣金收益明细
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // A missing extra defaults to 1, which shows the staff title.
        type = getIntent().getIntExtra("type" , 1);
        if(type == 1){
            toolbarGeneralTitle.setText("员工佣金收益明细");
        }else{
            toolbarGeneralTitle.setText("会员/访客佣金收益明细");
        }
        // Sent as "id" in both the detail and the settle request.
        orderId = getIntent().getStringExtra("orderId");
        toolbarGeneralMenu.setVisibility(View.GONE);
        earningsDetailAdapter = new EarningsDetailAdapter(new ArrayList<>());
        earningsDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        earningsDetailRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        earningsDetailRecycler.setAdapter(earningsDetailAdapter);
        //============================网络请求========================================
        getEarningsDetail();
        //============================事件=========================================
        earningsDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only clicks on the avatar child view act, and only after the entry's role is
                // checked.
                EarningsDetailBean.TdataBean.ListBean listBean = earningsDetailAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.earnings_detail_pic:
                        // Role "10" opens member details. Roles "1" and "0" open visitor details.
                        // Any other role does nothing.
                        if("10".equals(listBean.getUrole())){
                            MemberDetailsActivity.start(EarningsDetailActivity.this, null, listBean.getUser_id(),true);
                         }else if("1".equals(listBean.getUrole()) || "0".equals(listBean.getUrole())){
                            VisitorsDetailsActivity.start(EarningsDetailActivity.this, null, listBean.getUser_id(),true);
                        }
                        break;
                }

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earnings_detail;
    }


    @OnClick({R.id.toolbar_general_back, R.id.settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.settlement:
                // Sends the settle request at once, with no confirmation step.
                settlementCommission();
                break;
        }
    }

    /**
     *           网络请求
     */
    private void getEarningsDetail(){

        // Same form as the other requests; MCA selects the detail action, and pdata is sent as a
        // JSON string.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_cashDetail");
        JSONObject pdataObject = new JSONObject();
        try {
            pdataObject.put("id",orderId);
            params.put("pdata", pdataObject.toString());
        } catch (JSONException e) {

        }
        // The response is handled on the main thread and ends with this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    // Any code other than "200", and any failed request, leaves the list empty and
                    // the totals as the layout sets them.
                    if (code.equals("200")) {
                     EarningsDetailBean earningsDetailBean = GsonUtil.getBeanFromJson(s, EarningsDetailBean.class);

                     earningsDetailAdapter.setNewInstance(earningsDetailBean.getTdata().getList());
                     // A blank total shows "0.00"; for example, a total of "12.50" is shown as is,
                     // and an empty total shows "0.00".
                     if(StringUtil.isEmpty(earningsDetailBean.getTdata().getTotal())){
                         tvPrice.setText("0.00");
                     }else{
                         tvPrice.setText(earningsDetailBean.getTdata().getTotal());
                     }
                        // Same blank rule for the second total, which goes into the tvKeshi label.
                        if(StringUtil.isEmpty(earningsDetailBean.getTdata().getDtotal())){
                            tvKeshi.setText("0.00");
                        }else{
                            tvKeshi.setText(earningsDetailBean.getTdata().getDtotal());
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     *          结算
     */
    private void settlementCommission(){
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        // Uses a different MCA action from the detail request, with the same id payload.
        params.put("MCA", "activity_destoonFinanceCash");
        JSONObject pdataObject = new JSONObject();
        try {
            pdataObject.put("id",orderId);
            params.put("pdata", pdataObject.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    final String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code "200" shows a success toast and closes the screen. Any other code shows
                    // the server's msg text.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context,"结算成功");
                            // The screen closes instead of reloading, so the totals are not shown
                            // again after settling.
                            finish();
                            break;
                        default:  // 失败
                            ToastUtil.showLong(_context,msg);
                            break;
                    }
                }, throwable -> {
                    // A request that fails to complete shows a fixed failure toast, and the screen
                    // stays open.
                    ToastUtil.showLong(_context,"结算失败");
                });

    }
}
