/*
 * Shows the result screen after a marketing activity is saved. initView reads a type code and
 * display values from the launching Intent. It fills a headline, the toolbar title, the date, the
 * goods and up to three title/value rows, and hides the rows a type does not use. The type code
 * and preview id stay in fields because the preview button, handled in onViewClicked and
 * switchJump, needs them to open BianJiActivity. The toolbar back arrow and the back button both
 * just close the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

import java.util.List;

/**
 * 简介:营销中心-创建营销活动结果
 */
public class MarketingResultActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.marketing_title)
    TextView marketingTitle;
    @BindView(R.id.marketing_date)
    TextView marketingDate;
    @BindView(R.id.marketing_goods)
    TextView marketingGoods;
    /**
     * Three generic title/value row pairs. Each type case in initView sets their labels and
     * values, or sets an unused pair to GONE.
     */
    @BindView(R.id.marketing_general_item_title_1)
    TextView marketingGeneralItemTitle1;
    @BindView(R.id.marketing_general_item_data_1)
    TextView marketingGeneralItemData1;
    @BindView(R.id.marketing_general_item_title_2)
    TextView marketingGeneralItemTitle2;
    @BindView(R.id.marketing_general_item_data_2)
    TextView marketingGeneralItemData2;
    @BindView(R.id.marketing_general_item_title_3)
    TextView marketingGeneralItemTitle3;
    @BindView(R.id.marketing_general_item_data_3)
    TextView marketingGeneralItemData3;
    @BindView(R.id.marketing_preview)
    Button marketingPreview;
    @BindView(R.id.marketing_back)
    Button marketingBack;
    /**
     * Type code from the Intent, "1" to "5". switchJump reads it again to pick the third argument
     * for BianJiActivity.start.
     */
    private String marketingType;
    /**
     * Id passed unchanged to BianJiActivity.start when the user previews.
     */
    private String previewId;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every id that MarketingResultActivity_ViewBinding looks up,
        // since those lookups are required and fail on a missing view.
        return R.layout.activity_marketing_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        marketingType = getIntent().getStringExtra("marketingType");
        previewId = getIntent().getStringExtra("previewId");
        String date = getIntent().getStringExtra("date");
        String goods = getIntent().getStringExtra("goods");
        // Date and goods come straight from extras and are shown the same way for every type.
        marketingGoods.setText(goods);
        marketingDate.setText(date);
        /**
         * 1.秒杀 2.砍价 3.裂变 4.拼团 5.节日方案
         */
        switch (marketingType) {
            // Seckill layout: stock in row 1, seckill price in row 2, row 3 hidden. A code outside
            // "1" to "5" matches no case, so the headline, toolbar title and rows keep whatever
            // the layout defines.
            case "1":
                marketingTitle.setText("秒杀活动信息保存成功");
                toolbarGeneralTitle.setText("发布秒杀活动");
                String inventory = getIntent().getStringExtra("inventory");
                String seckill = getIntent().getStringExtra("seckill");
                marketingGeneralItemTitle1.setText("库存(个)");
                marketingGeneralItemData1.setText(inventory);
                marketingGeneralItemTitle2.setText("秒杀价(元)");
                marketingGeneralItemData2.setText(seckill);
                marketingGeneralItemTitle3.setVisibility(View.GONE);
                marketingGeneralItemData3.setVisibility(View.GONE);
                break;
            // Bargain fills all three rows in the order range, stock, lowest price. Each value is
            // shown exactly as passed, with no formatting.
            case "2":
                marketingTitle.setText("砍价活动信息保存成功");
                toolbarGeneralTitle.setText("发布砍价活动");
                String inventory2 = getIntent().getStringExtra("inventory");
                String interval = getIntent().getStringExtra("interval");
                String minPrice = getIntent().getStringExtra("minPrice");
                marketingGeneralItemTitle1.setText("砍价区间(元)");
                marketingGeneralItemData1.setText(interval);
                marketingGeneralItemTitle2.setText("库存(个)");
                marketingGeneralItemData2.setText(inventory2);
                marketingGeneralItemTitle3.setText("最低售价(元)");
                marketingGeneralItemData3.setText(minPrice);
                break;
            // Row 3 puts 买1赠 before the giving extra, so a giving of "2" shows as 买1赠2.
            case "3":
                marketingTitle.setText("裂变买赠活动信息保存成功");
                toolbarGeneralTitle.setText("发布裂变买赠活动");
                String inventory3 = getIntent().getStringExtra("inventory");
                String snapUp = getIntent().getStringExtra("snapUp");
                String giving = getIntent().getStringExtra("giving");
                marketingGeneralItemTitle1.setText("库存(个)");
                marketingGeneralItemData1.setText(inventory3);
                marketingGeneralItemTitle2.setText("抢购价(元)");
                marketingGeneralItemData2.setText(snapUp);
                marketingGeneralItemTitle3.setText("赠送方案");
                marketingGeneralItemData3.setText("买1赠" + giving);
                break;
            case "4":
                marketingTitle.setText("拼团活动信息保存成功");
                toolbarGeneralTitle.setText("发布拼团活动");
                // Tiered group-buy prices arrive as a parcelable list under "SaleSteps". Each tier
                // renders as minnum + 人成团价 + mprice + 元, so minnum 3 and mprice 99 give "3人成团价
                // 99元".
                List<PinTuanBean.TdataBean.TieredPricingBean> saleSteps = getIntent().getParcelableArrayListExtra("SaleSteps");
                marketingGeneralItemTitle1.setText("阶梯拼团价");
                // Tier 0 always fills row 1 under the 阶梯拼团价 label.
                marketingGeneralItemData1.setText(saleSteps.get(0).getMinnum() + "人成团价 " + saleSteps.get(0).getMprice() + "元");
                if (saleSteps.size() > 1) {
                    // Later tiers get an empty title so they read as continuations of row 1. With
                    // two tiers, row 2 shows tier 1 and row 3 is hidden. Tiers past the third are
                    // never shown.
                    marketingGeneralItemTitle2.setText("");
                    marketingGeneralItemData2.setText(saleSteps.get(1).getMinnum() + "人成团价 " + saleSteps.get(1).getMprice() + "元");
                } else {
                    marketingGeneralItemTitle2.setVisibility(View.GONE);
                    marketingGeneralItemData2.setVisibility(View.GONE);
                }
                if (saleSteps.size() > 2) {
                    marketingGeneralItemTitle3.setText("");
                    marketingGeneralItemData3.setText(saleSteps.get(2).getMinnum() + "人成团价 " + saleSteps.get(2).getMprice() + "元");
                } else {
                    marketingGeneralItemTitle3.setVisibility(View.GONE);
                    marketingGeneralItemData3.setVisibility(View.GONE);
                }
                break;
            // Uses the same extras keys and row labels as case "1". Only the headline and toolbar
            // text differ.
            case "5":
                marketingTitle.setText("节日方案活动信息保存成功");
                toolbarGeneralTitle.setText("发布节日方案活动");
                String inventory5 = getIntent().getStringExtra("inventory");
                String seckill5 = getIntent().getStringExtra("seckill");
                marketingGeneralItemTitle1.setText("库存(个)");
                marketingGeneralItemData1.setText(inventory5);
                marketingGeneralItemTitle2.setText("秒杀价(元)");
                marketingGeneralItemData2.setText(seckill5);
                marketingGeneralItemTitle3.setVisibility(View.GONE);
                marketingGeneralItemData3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves three ids. Both back controls finish the activity. Preview goes through
     * switchJump and leaves this screen open underneath.
     */
    @OnClick({R.id.toolbar_general_back, R.id.marketing_back, R.id.marketing_preview})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.marketing_preview:
                switchJump();
                break;
            case R.id.marketing_back:
                finish();
                break;
        }
    }

    /**
     * 立即预览跳转详情
     */
    private void switchJump() {
        /**
         * 1.秒杀 2.砍价 3.裂变 4.拼团 5.节日方案
         */
        switch (marketingType) {
            // Each type maps to a third argument for BianJiActivity.start: 1→2, 2→4, 3→1, 4→3,
            // 5→2. Seckill and festival therefore pass the same value, and an unmatched type
            // starts nothing.
            case "1":
                BianJiActivity.start(this, previewId, 2);
                break;
            case "2":
                BianJiActivity.start(this, previewId, 4);
                break;
            case "3":
                BianJiActivity.start(this, previewId, 1);
                break;
            case "4":
                BianJiActivity.start(this, previewId, 3);
                break;
            case "5":
                BianJiActivity.start(this, previewId, 2);
                break;
        }
    }

}
