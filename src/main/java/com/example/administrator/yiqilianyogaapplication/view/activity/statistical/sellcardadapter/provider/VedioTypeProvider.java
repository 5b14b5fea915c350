/*
 * Binds a video sale row, registered under VEDIO_TYPE so the adapter uses it for items whose vedio
 * flag is 1. It shows the video name, buyer, amount received and online sale time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SellCardBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.SellCardStatisticsAdapter;

public class VedioTypeProvider extends BaseItemProvider<SellCardBean.TdataBean.ListsBean> {

  @Override
  public int getItemViewType() {
    return SellCardStatisticsAdapter.VEDIO_TYPE;
  }

  @Override
  public int getLayoutId() {
    return R.layout.sell_card_statistics_vedio_item_layout;
  }

  @Override
  public void convert(BaseViewHolder helper, SellCardBean.TdataBean.ListsBean item) {
    // Reads name, realname and money rather than the card_name, urealname and amount fields the
    // card row uses.
    helper.setText(R.id.sell_card_statistics_item_vedio_name,item.getName());
    helper.setText(R.id.sell_card_statistics_item_buyer,"购买人:" + item.getRealname());
    helper.setText(R.id.sell_card_statistics_item_vedio_paid,"实收:" + item.getMoney());
    helper.setText(R.id.sell_card_statistics_vedio_time, "线上售卡:" + item.getStime());
  }
}
