/*
 * Shows the member and visitor commission earnings for a date range, and lets the user settle one
 * entry or every listed entry. initView builds the list adapter, sets the range to the current
 * week and calls getMem. getMem posts the range and a name filter to YogaUrl.URL, then fills the
 * adapter and two total labels from the reply. The filter screen hands back new startTime,
 * endTime, name and timeType values, which are kept in fields. After a "200" reply, each settle
 * request calls getMem again with those stored fields, so the list and totals are reloaded.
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
import com.example.administrator.yiqilianyogaapplication.adapter.MembersEarningsAdapter;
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

/**
 * The layout comes from getLayoutResId, and the annotated view fields are filled before initView
 * runs its code against them.
 */
public class MembersSettlementActivity extends BaseActivity {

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
    @BindView(R.id.member_recycler)
    RecyclerView memberRecycler;
    @BindView(R.id.member_all_settlement)
    TextView memberAllSettlement;

    private int REQUEST_CODE_HIU_YUAN = 0X554;

    private MembersEarningsAdapter membersEarningsAdapter;
    /**
     * startTime, endTime and name together form the current query. Every reload reads them,
     * including the reloads after a settlement, so they must be updated before getMem is called.
     */
    private String startTime = "";
    private String endTime = "";
    private String name = "";
    /**
     * timeType is only passed to the filter screen and read back from it, with 1 used when the
     * result omits it. It is never sent in a request here.
     */
    private int timeType = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is set first because the token lookup and every toast in the request callbacks
        // use it.
        _context = this;
        toolbarGeneralTitle.setText("会员/访客佣金收益");
        toolbarGeneralMenu.setText("筛选");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // The adapter starts with an empty list, so getData() is usable by the click handlers and
        // the empty check before the first reply arrives.
        membersEarningsAdapter = new MembersEarningsAdapter(new ArrayList<ShouYiBean.TdataBean.ListBean>());
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        memberRecycler.setAdapter(membersEarningsAdapter);
        // Both bounds are formatted with the pattern yyyy-MM-dd. The week start is converted with
        // getTime() first, while the week stop is passed to formatDate directly.
        startTime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        endTime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");

        // Tapping a row opens the detail screen with that row's id as orderId and type 2.
        membersEarningsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String id= membersEarningsAdapter.getData().get(position).getId();
                Intent intent5 = new Intent(MembersSettlementActivity.this, EarningsDetailActivity.class);
                intent5.putExtra("orderId", id);
                intent5.putExtra("type",2);
                MembersSettlementActivity.this.startActivity(intent5);
            }
        });
        // Only a child view with id settlement triggers a single settlement; clicks on other child
        // views do nothing.
        membersEarningsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.settlement){
                    String id = membersEarningsAdapter.getData().get(position).getId();
                    settlementCommission(id);
                }
            }
        });
        // The range is set to the current week again right before the first load, so the first
        // list shown covers this week.
        startTime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        endTime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");
        getMem(startTime,endTime,name);
    }

    /**
     * 结算
     */
    private  void settlementCommission(String id){
        // The form fields are the same as in the other requests: the Android flag, the session
        // token, the MCA operation name and pdata. Here pdata is the JSON string {"id": id} for
        // the one row being settled.
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_destoonFinanceCash");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        // RxLife ties the subscription to this activity and delivers the reply on the main thread,
        // so the callback can touch views directly.
        RxHttp.postForm(YogaUrl.URL)

                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Only "200" counts as success and reloads the list with the stored filter.
                    // Any other code, "199" included, just shows the server's msg.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "结算成功");
                            getMem(startTime,endTime,name);
                            break;
                        case "199":
                            ToastUtil.showLong(_context, msg);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常"));
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_members_settlement;
    }

    /**
     * A single handler serves the back, filter and settle-all views, and it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu,R.id.member_all_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                this.finish();
                break;
            case R.id.toolbar_general_menu:         //筛选
                // The current range, name and timeType are passed along, so the filter screen
                // opens with the values now in use.
                Intent intent = new Intent(this, ShaiXuanActivity.class);
                intent.putExtra("typescreen", "1076");
                intent.putExtra("stime",startTime);
                intent.putExtra("etime",endTime);
                intent.putExtra("name",name);
                intent.putExtra("timeType",timeType);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // The filter changes only on an OK result that carries data. A cancelled
                        // filter screen keeps the previous range and list.
                        if (resultCode == RESULT_OK) {
                            if (data != null){
                                startTime = data.getStringExtra("stime");
                                endTime = data.getStringExtra("etime");
                                name     = data.getStringExtra("name");
                                timeType = data.getIntExtra("timeType", 1);
                                getMem(startTime,endTime,name);
                            }
                        }
                    }
                });
                break;
            case R.id.member_all_settlement:
                // With an empty list there is nothing to settle, so no request is sent with an
                // empty id array.
                if (membersEarningsAdapter.getData().size() <= 0){
                    ToastUtil.showLong(_context, "无结算收益");
                    return;
                }
                allSettlementCommission();
                break;
        }
    }

    /**
     * Loads the list for the given range and user name, sent in pdata as stime, etime and
     * username. The reply then replaces the adapter data.
     */
    private void getMem(String stime,String etime,String username){
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getMemberCommission");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stime",stime);
            jsonObject.put("etime",etime);
            jsonObject.put("username",username);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // The full reply is parsed into ShouYiBean, and its list replaces the
                            // adapter contents rather than being appended to them.
                            ShouYiBean shouYiBean = GsonUtil.getBeanFromJson(s, ShouYiBean.class);
                            membersEarningsAdapter.setNewInstance(shouYiBean.getTdata().getList());

                            // tvPrice shows total and tvKeshi shows dtotal. An empty value in
                            // either one is shown as "0.00" instead of a blank label.
                            if (StringUtil.isEmpty(shouYiBean.getTdata().getTotal())) {
                                this.tvPrice.setText("0.00");
                            } else {
                                this.tvPrice.setText(shouYiBean.getTdata().getTotal());
                            }
                            if (StringUtil.isEmpty(shouYiBean.getTdata().getDtotal())) {
                                this.tvKeshi.setText("0.00");
                            } else {
                                this.tvKeshi.setText(shouYiBean.getTdata().getDtotal());
                            }
                            break;
                        case "199":
                            // On "199" the list is cleared, so rows from an earlier range do not
                            // stay visible.
                            membersEarningsAdapter.setNewInstance(new ArrayList<ShouYiBean.TdataBean.ListBean>());
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常"));
    }

    /**
     * 全部结算
     */
    private  void allSettlementCommission(){
        // Sends the id of every row now in the adapter in one request. pdata holds user_type "10"
        // and id as a JSON array; for example, three listed rows give an id array of three entries
        // in list order.
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_destoonFinanceCashs");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // The array is read from the adapter at the moment of the click, so it covers exactly
            // the rows the last getMem reply showed.
            for (int i=0;i<membersEarningsAdapter.getData().size();i++){
                jsonArray.put(membersEarningsAdapter.getData().get(i).getId());
            }
            jsonObject.put("user_type","10");
            jsonObject.put("id",jsonArray);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)

                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply handling matches the single settlement: "200" reloads with the
                    // stored filter, and other codes show msg.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "全部结算成功");
                            getMem(startTime,endTime,name);
                            break;
                        case "199":
                            ToastUtil.showLong(_context, msg);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常"));
    }
}
