/*
 * Binds each count-card statistics entry to the shared card item layout, showing the card name as
 * its title and a sales line built from total and pnum.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StatisticalBean;

import java.util.List;

public class StatisticalCountCardAdapter extends BaseQuickAdapter<StatisticalBean.TdataBean.CishuBean.DataBean,
  BaseViewHolder> {

  public StatisticalCountCardAdapter(List<StatisticalBean.TdataBean.CishuBean.DataBean> data) {
    super(R.layout.statistical_card_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, StatisticalBean.TdataBean.CishuBean.DataBean item) {
    helper.setText(R.id.statistical_card_item_title, item.getCard_name());
    // Text is the yuan sign, total, a slash, pnum and a sheet counter, e.g. total 300 and pnum 2
    // give ¥300/2张.
    helper.setText(R.id.statistical_card_item_sales, "¥" + item.getTotal() + "/" + item.getPnum() + "张");
  }
}
