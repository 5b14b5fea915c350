/*
 * Shows the SMS recharge records in a vertical list. initView sets up the toolbar, starts the
 * request and installs an initially empty adapter. The request's result, delivered on the main
 * thread, then either shows an empty-state view or replaces the adapter's data with the parsed
 * records. The toolbar back button only closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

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

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SMSRechargeBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter.SMSRechargeAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SMSRechargeActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Created in initView and used by the request callback, which replaces its data or sets its
     * empty view.
     */
    private SMSRechargeAdapter smsRechargeAdapter;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.sms_recharge_recycler)
    RecyclerView smsRechargeRecycler;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_smsrecharge;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before the request because getSMSRecharge reads _context to get the token.
        _context = this;
        toolbarGeneralTitle.setText("充值记录");
        toolbarGeneralMenu.setVisibility(View.GONE);

        // Called before the adapter exists. This order still works because the callback runs later
        // on the main thread, after initView has returned and the adapter has been set.
        getSMSRecharge();
        smsRechargeRecycler.setLayoutManager(new LinearLayoutManager(this));
        smsRechargeRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage_high));
        smsRechargeAdapter = new SMSRechargeAdapter(new ArrayList<>());
        smsRechargeRecycler.setAdapter(smsRechargeAdapter);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        // Closes the screen without returning any result.
        finish();
    }

    /**
     * Posts a form request and fills the list from the reply. Each parameter is a plain string.
     * The reply is read as raw text and its "code" key decides what is shown.
     */
    private void getSMSRecharge() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        // Token from the application for the current context, sent with the form.
        params.put("_token", MainApplication.getTOKEN(_context));
        // Names the server-side action, so that the shared URL returns the recharge count data.
        params.put("MCA", "system_msgReachgeCount");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        // Code "199" means there are no records: the list is cleared and an
                        // inflated layout with a "no SMS recharge records" message is shown
                        // instead.
                        case "199":
                            smsRechargeAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂无短信充值记录");
                            smsRechargeAdapter.setEmptyView(emptyView);
                            break;
                        // Code "200" replaces the list with the parsed tdata records. Any other
                        // code leaves the list as it was.
                        case "200":
                            SMSRechargeBean smsRechargeBean = GsonUtil.getBeanFromJson(s, SMSRechargeBean.class);
                            smsRechargeAdapter.setNewInstance(smsRechargeBean.getTdata());
                    }


                });
    }
}
