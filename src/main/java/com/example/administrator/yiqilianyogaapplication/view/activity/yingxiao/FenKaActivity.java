/*
 * Shows a menu of card tiles, each of which opens another screen when tapped, and asks the server
 * which of two tiles the current user may see. initView sets the toolbar title and starts
 * checkMenu. checkMenu posts a form with the user's token and an MCA action, then reads two keys
 * from the reply's tdata. A value of "0" hides the matching tile, and any other value shows it.
 * Taps on all six clickable views go through the single onViewClicked switch.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution.DistributionDetailActivity;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FenKaActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.sell_card_setting_item_pic)
    ImageView sellCardSettingItemPic;
    @BindView(R.id.sell_card_setting)
    CardView sellCardSetting;
    @BindView(R.id.distribution_list_item_pic)
    ImageView distributionListItemPic;
    @BindView(R.id.distribution_list)
    CardView distributionList;
    @BindView(R.id.mine_income_item_pic)
    ImageView mineIncomeItemPic;
    @BindView(R.id.mine_income)
    CardView mineIncome;
    @BindView(R.id.income_settlement_item_pic)
    ImageView incomeSettlementItemPic;
    @BindView(R.id.income_settlement)
    CardView incomeSettlement;
    @BindView(R.id.income_distribution)
    CardView incomeDistribution;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fen_ka;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before any tap, because onViewClicked builds every Intent from it.
        _context = this;
        toolbarGeneralTitle.setText("分销售卡");
        // Until the reply arrives, the two tiles keep the visibility set in the layout.
        checkMenu();
    }


    /**
     * A single handler serves the back button and five cards. It branches on the tapped view's id.
     */
    @OnClick({R.id.sell_card_setting,
            R.id.distribution_list,
            R.id.mine_income,
            R.id.income_settlement,
            R.id.income_distribution,
            R.id.toolbar_general_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // The back button simply closes this screen.
                finish();
                break;
            case R.id.sell_card_setting:
                startActivity(new Intent(_context, LineShowActivity.class));

                break;
            case R.id.distribution_list:
                startActivity(new Intent(_context, FenXiaoListActivity.class));
                break;
            case R.id.mine_income:
                startActivity(new Intent(_context, MyMoneyActivity.class));
                break;
            case R.id.income_settlement:
                startActivity(new Intent(_context, JieSuanActivity.class));
                break;
            case R.id.income_distribution:
                // This tile opens its screen through the static start helper of
                // DistributionDetailActivity, not through an Intent built here.
                DistributionDetailActivity.start(this);
                break;
        }
    }

    /**
     * Asks the server whether the settlement tile and the distribution tile should be shown.
     * Visibility changes only when the reply's code is 200.
     */
    private void checkMenu() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "admin_checkRightFenxiaoMenu");
        // RxLife.asOnMain delivers the result on the main thread and ends the subscription with
        // this activity, so the callback never touches views of a finished screen.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // Only the exact string "0" hides a tile. "1", an empty string or null all
                        // fail "0".equals(...) and leave the tile visible.
                        String jieSuan = GsonUtil.getJsonFromKey(response.getTdata(), "YONGJINJIESUAN");
                        String yongJin=GsonUtil.getJsonFromKey(response.getTdata(), "TUIGUANGMINGXI");
                        // Both branches set visibility explicitly, so a tile hidden earlier
                        // becomes visible again when the value is anything but "0".
                        if ("0".equals(jieSuan)) {
                            incomeSettlement.setVisibility(View.GONE);
                        } else {
                            incomeSettlement.setVisibility(View.VISIBLE);
                        }
                        if ("0".equals(yongJin)) {
                            incomeDistribution.setVisibility(View.GONE);
                        } else {
                            incomeDistribution.setVisibility(View.VISIBLE);
                        }

                    }
                });


    }

}
