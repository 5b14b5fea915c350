/*
 * Binds each stored-value card statistics entry to the shared card item layout, with the card name
 * as title and a sales line from total and pnum.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StatisticalBean;

import java.util.List;

public class StatisticalStoredCardAdapter extends BaseQuickAdapter<StatisticalBean.TdataBean.ChuzhiBean.DataBean
  , BaseViewHolder> {

  public StatisticalStoredCardAdapter(List<StatisticalBean.TdataBean.ChuzhiBean.DataBean> data) {
    super(R.layout.statistical_card_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, StatisticalBean.TdataBean.ChuzhiBean.DataBean item) {
    helper.setText(R.id.statistical_card_item_title, item.getCard_name());
    // Concatenates total and pnum around a slash, so total 500 and pnum 4 read ¥500/4张; the values
    // appear as the getters return them.
    helper.setText(R.id.statistical_card_item_sales, "¥" + item.getTotal() + "/" + item.getPnum() + "张");
  }
}
