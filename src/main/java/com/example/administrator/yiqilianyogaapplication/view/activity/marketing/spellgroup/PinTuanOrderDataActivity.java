/*
 * Shows the order figures for one group-buy activity and hosts three tab pages of its groups.
 * initView reads the activity id from the "ID" intent extra, starts the request for the figures,
 * and builds the pager and tab strip so that their positions match by index. getData posts a form
 * request and writes six values from a "200" response into the header TextViews on the main
 * thread. The screen registers with the event bus in initView and unregisters in onDestroy; while
 * registered, an EventMessage with code 1230 fetches the figures again with the stored id.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment.GroupFailureFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment.GroupInFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment.GroupSuccessFragment;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PinTuanOrderDataActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.group_order_success_card_num)
    TextView groupOrderSuccessCardNum;
    @BindView(R.id.group_order_success_income_num)
    TextView groupOrderSuccessIncomeNum;
    @BindView(R.id.group_order_success_browse_num)
    TextView groupOrderSuccessBrowseNum;
    @BindView(R.id.group_order_in_card_num)
    TextView groupOrderInCardNum;
    @BindView(R.id.group_order_in_card_income_num)
    TextView groupOrderInCardIncomeNum;
    @BindView(R.id.group_order_expect_income_num)
    TextView groupOrderExpectIncomeNum;
    @BindView(R.id.group_order_tab)
    CommonTabLayout groupOrderTab;
    @BindView(R.id.group_order_page)
    NoScrollViewPager groupOrderPage;

    /**
     * Tab titles in the same order the fragments are added in initView (success, in progress,
     * failure), because onTabSelect uses the tab position directly as the page index.
     */
    private String[] mTitles = {"拼团成功", "拼团中", "拼团失败"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    /**
     * Activity id from the intent, kept so that onEvent can repeat the request; it is null when
     * the "ID" extra is absent.
     */
    private String mkId;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pin_tuan_order_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy; from here on, onEvent can receive
        // messages.
        EventBusUtils.register(this);
        // Must be set before getData, which reads the token through _context.
        _context = this;
        toolbarGeneralMenu.setVisibility(View.GONE);
        mkId = getIntent().getStringExtra("ID");
        // The request is asynchronous, so the header views are filled in only after initView has
        // returned and the response has arrived.
        getData(mkId);

        toolbarGeneralTitle.setText("活动订单数据");
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        // The add order fixes the pager positions: 0 success, 1 in progress, 2 failure.
        baseFragmentAdapter.addFragment(GroupSuccessFragment.newInstance(mkId));
        baseFragmentAdapter.addFragment(GroupInFragment.newInstance(mkId));
        baseFragmentAdapter.addFragment(GroupFailureFragment.newInstance(mkId));
        groupOrderPage.setAdapter(baseFragmentAdapter);
        // One TabEntity per title gives three tabs, one for each page added above.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        groupOrderTab.setTabData(mTabEntities);
        groupOrderTab.setOnTabSelectListener(this);
    }


    @Override
    public void onTabSelect(int position) {
        // The tab index maps one-to-one to the pager page; for example, tapping the second tab (1)
        // shows the GroupInFragment page.
        groupOrderPage.setCurrentItem(position,false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Sends the fixed "Android" flag, the stored token, the MCA action name and a pdata JSON of
     * mkid plus status "0". Only a response whose code is "200" updates the views.
     */
    private void getData(String mkId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Android", "Y");
        stringMap.put("_token", MainApplication.getTOKEN(_context));
        stringMap.put("MCA", "activity_pinTaunActivityDetails");
        JSONObject object = new JSONObject();
        try {
            object.put("mkid",mkId);
            object.put("status","0");
            stringMap.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Any code other than "200" matches no case, so the figures on screen stay as
                    // they were.
                    switch (code) {
                        case "200":
                            PinTuanOrderBean tuanOrderBean = GsonUtil.getBeanFromJson(s, PinTuanOrderBean.class);
                            // Mapping: going_* fill the in-progress views, success_* fill the
                            // success views, hits fills the browse count, and total fills the
                            // expected-income view.
                            String going_num = tuanOrderBean.getTdata().getGoing_num();
                            String going_total = tuanOrderBean.getTdata().getGoing_total();
                            String success_num = tuanOrderBean.getTdata().getSuccess_num();
                            String success_total = tuanOrderBean.getTdata().getSuccess_total();
                            String hits = tuanOrderBean.getTdata().getHits();
                            String total = tuanOrderBean.getTdata().getTotal();
                            groupOrderInCardNum.setText(going_num);
                            groupOrderInCardIncomeNum.setText(going_total);
                            groupOrderSuccessCardNum.setText(success_num);
                            groupOrderSuccessIncomeNum.setText(success_total);
                            groupOrderSuccessBrowseNum.setText(hits);
                            groupOrderExpectIncomeNum.setText(total);
                            break;
                    }

                }, throwable -> {
                    // A failed request is only printed, and the views keep their earlier values.
                    throwable.printStackTrace();
                });
    }

    /**
     * POSTING runs this handler on the thread that posted the event; the request's results still
     * come back on the main thread through asOnMain.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage msg) {
        switch (msg.getCode()) {
            // Code 1230 refreshes the header figures with the same mkId; all other codes are
            // ignored.
            case 1230:
                getData(mkId);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, so a later 1230 message no longer triggers a request from this
        // finished screen.
        EventBusUtils.unregister(this);
    }
}
