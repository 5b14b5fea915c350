/*
 * Shows a list of commodities loaded from the server and returns the row the user taps to the
 * activity that started it. A caller opens it through startChooseCommodityIntent for a result,
 * passing the id of the commodity already chosen. initView builds the RecyclerView and adapter,
 * then getCommodityData posts a form request and fills the adapter. A code of "200" loads the list
 * and marks rows whose id matches the passed id, and "199" shows an empty view. A tap returns that
 * row's bean with RESULT_OK, and the back button finishes without setting a result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseCommodityAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerCommodityBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ChooseCommodityActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.commodity_Recycler)
    RecyclerView commodityRecycler;

    /**
     * Starts with an empty list; getCommodityData replaces its data once the response arrives.
     */
    ChooseCommodityAdapter chooseCommodityAdapter;
    /**
     * The id of the commodity to show as already chosen. It is null if the caller left out the
     * extra, and getCommodityData skips the marking step when it is null or empty.
     */
    private String chooseCommodityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_commodity;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context supplies the token in getCommodityData.
        _context = this;
        toolbarGeneralTitle.setText("选择商品");
        chooseCommodityId = getIntent().getStringExtra("chooseCommodityId");
        commodityRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The decoration uses R.drawable.divider_mileage as the line between rows.
        CustomDividerDecorationLast mLineDecoration = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        commodityRecycler.addItemDecoration(mLineDecoration);
        chooseCommodityAdapter = new ChooseCommodityAdapter(new ArrayList<>());
        commodityRecycler.setAdapter(chooseCommodityAdapter);
        chooseCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The row's bean goes into the result under "chooseCommodityBean". The caller
                // reads it back with that key in its onActivityResult.
                intent.putExtra("chooseCommodityBean", chooseCommodityAdapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult returns the chosen bean to the caller at once.
                finish();
            }
        });
        getCommodityData();
    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        // No result is set, so the caller gets RESULT_CANCELED and no bean.
        finish();
    }

    /**
     * 获取商品列表
     */
    private void getCommodityData() {
        // "MCA" names the server action and "_token" carries the session token. Both go in the
        // form body together with the "Android" flag.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_getBaiWanSiJiaoList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Any code other than "200" or "199" leaves the list as it was.
                    switch (code) {
                        case "200":
                            MillionPersonalTrainerCommodityBean millionPersonalTrainerCommodityBean = GsonUtil.getBeanFromJson(s, MillionPersonalTrainerCommodityBean.class);
                            //判断有没有回显的商品
                            if (!StringUtil.isEmpty(chooseCommodityId)) {
                                // The loop does not stop at the first match, so every row with the
                                // same id is marked. For example, if chooseCommodityId is "5" and
                                // two rows have id "5", both show as chosen.
                                for (int i = 0; i < millionPersonalTrainerCommodityBean.getTdata().size(); i++) {
                                    if (millionPersonalTrainerCommodityBean.getTdata().get(i).getId().equals(chooseCommodityId)) {
                                        millionPersonalTrainerCommodityBean.getTdata().get(i).setChoose(true);
                                    }
                                }
                            }
                            // The adapter takes the response's list as its new data, including the
                            // chosen flags set above.
                            chooseCommodityAdapter.setNewInstance(millionPersonalTrainerCommodityBean.getTdata());
                            break;
                        case "199":
                            // The data is emptied first because the adapter shows its empty view
                            // only when it has no items.
                            chooseCommodityAdapter.setNewInstance(new ArrayList<>());
                            // The empty view is inflated without a parent; the adapter attaches it
                            // when setEmptyView is called.
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂时没有商品");

                            chooseCommodityAdapter.setEmptyView(emptyView);
                            break;
                    }
                });
    }


    /**
     * 开始跳转
     *
     * @param activity         当前页面
     * @param requestCode      请求码
     * @param chooseCommodityId id
     */
    public static void startChooseCommodityIntent(Activity activity, String chooseCommodityId, int requestCode) {
        // The result comes back to the caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, ChooseCommodityActivity.class);
        intent.putExtra("chooseCommodityId", chooseCommodityId);
        activity.startActivityForResult(intent, requestCode);
    }

}
