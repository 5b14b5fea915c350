/*
 * Shows the promoter performance detail for one marketing activity. The caller passes an activity
 * id, initView sets up the toolbar title and the list, and getOrderData posts a form request whose
 * reply fills two count labels and the list. The id read from the intent is kept in mkid and
 * reused by every request and by item taps, which open a detail screen for the tapped row. A pull
 * to refresh through onRefresh goes back to page 1 and reloads the same way. The matching binding
 * class fills the view fields and sends back arrow taps to onViewClicked.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MillionPersonalTrainerOrderAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/*
营销活动 百万私教  推广员业绩明细
 */
public class MillionPersonalTrainerOrderActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.personal_trainer_order_recycler)
    RecyclerView personalTrainerOrderRecycler;
    @BindView(R.id.personal_trainer_order_participate)
    TextView personalTrainerOrderParticipate;
    @BindView(R.id.personal_trainer_order_payment)
    TextView personalTrainerOrderPayment;

    //activity
    private String mkid;

    //adapter
    private MillionPersonalTrainerOrderAdapter millionPersonalTrainerOrderAdapter;
    //refresh
    private int page = 1;
    private int num = 10;
    private boolean isRefresh = true;
    //判断是否首次访问
    private boolean isFirst = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before getOrderData runs, because the request reads the session token through
        // _context.
        _context = this;
        toolbarGeneralTitle.setText("推广员业绩");
        //intent
        mkid = getIntent().getStringExtra("mkid");
        //personalTrainerOrderRecycler
        personalTrainerOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; rows arrive only after a 200 reply.
        millionPersonalTrainerOrderAdapter = new MillionPersonalTrainerOrderAdapter(new ArrayList<>());
        personalTrainerOrderRecycler.setAdapter(millionPersonalTrainerOrderAdapter);
        millionPersonalTrainerOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //跳转详情
                MillionPersonalTrainerOrderBean.TdataBean.ListBean item = millionPersonalTrainerOrderAdapter.getData().get(position);
                RecommendOrderDetailsActivity.startRecommendOrderDetails(MillionPersonalTrainerOrderActivity.this, item.getYewu(), mkid);
            }
        });
        // The first load asks for page 1 with 10 rows.
        getOrderData(page, 10);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_million_personal_trainer_order;
    }

    /**
     * Builds the form fields (a fixed Android flag, the session token, the action name in MCA, and
     * pdata as a JSON string holding mkid, page and num), then posts them. RxLife.asOnMain
     * delivers the reply on the main thread and ends the subscription with this activity's
     * lifecycle.
     */
    private void getOrderData(int page, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_baiWanSiJiaoCount");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mkid", mkid);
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
                .subscribe(s -> {
                    // The reply's code field picks the branch; codes other than 200 and 199 leave
                    // the screen as it was.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            isFirst = false;
                            MillionPersonalTrainerOrderBean millionPersonalTrainerOrderBean = GsonUtil.getBeanFromJson(s, MillionPersonalTrainerOrderBean.class);
                            // tdata carries canyu_num and fukuan_num, which are shown as given,
                            // next to the row list.
                            personalTrainerOrderParticipate.setText(millionPersonalTrainerOrderBean.getTdata().getCanyu_num());
                            personalTrainerOrderPayment.setText(millionPersonalTrainerOrderBean.getTdata().getFukuan_num());
                            // setNewInstance replaces the whole list, so each successful load
                            // shows only the rows of that reply and does not append them.
                            millionPersonalTrainerOrderAdapter.setNewInstance(millionPersonalTrainerOrderBean.getTdata().getList());
                            break;
                        case "199":
                            //暂无数据
                            millionPersonalTrainerOrderAdapter.setNewInstance(new ArrayList<>());
                            // A fresh empty view is inflated with no parent on each 199 reply.
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂无推荐明细");
                            millionPersonalTrainerOrderAdapter.setEmptyView(emptyView);
                            break;
                    }
                });
    }

    /**
     * Starts the screen with the activity id under the extra key that initView reads.
     */
    public static void startMillionPersonalTrainerOrderIntent(Context context, String mkid) {
        Intent intent = new Intent(context, MillionPersonalTrainerOrderActivity.class);
        intent.putExtra("mkid", mkid);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so that the reload again asks for the first page.
        page = 1;
        isRefresh = true;
        getOrderData(page, 10);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
