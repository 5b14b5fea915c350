/*
 * Binds each time-limited card statistics entry to the shared card item layout, showing the card
 * name and a sales line built from total and pnum.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StatisticalBean;

import java.util.List;

public class StatisticalTimeCardAdapter extends BaseQuickAdapter<StatisticalBean.TdataBean.QixianBean.DataBean,
  BaseViewHolder> {

  public StatisticalTimeCardAdapter(List<StatisticalBean.TdataBean.QixianBean.DataBean> data) {
    super(R.layout.statistical_card_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, StatisticalBean.TdataBean.QixianBean.DataBean item) {
    helper.setText(R.id.statistical_card_item_title, item.getCard_name());
    // Same format as the other card lists, e.g. total 1200 and pnum 3 show ¥1200/3张.
    helper.setText(R.id.statistical_card_item_sales, "¥" + item.getTotal() + "/" + item.getPnum() + "张");
  }
}
