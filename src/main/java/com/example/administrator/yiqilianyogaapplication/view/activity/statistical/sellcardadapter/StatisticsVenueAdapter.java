/*
 * Shows venues as filter chips titled with the venue name. Each row's look follows that item's own
 * checked flag, so a caller changes the highlight by updating the items' flags and refreshing the
 * list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;

import java.util.List;

public class StatisticsVenueAdapter extends BaseQuickAdapter<CGListBean.TdataBean, BaseViewHolder> {

  private int defaultPosition = 0;

  public StatisticsVenueAdapter(List<CGListBean.TdataBean> data) {
    super(R.layout.course_screening_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CGListBean.TdataBean item) {
    helper.setText(R.id.course_screening_title, item.getVenuename());
    // Checked rows get the selected background with white text; the early return stops the
    // unselected styling below from overwriting it, and unchecked rows are styled explicitly
    // because row views are reused.
    if (item.isChecked()) {
      helper.setBackgroundResource(R.id.course_screening_title,R.drawable.square_btn_shaixuan_sec);
      helper.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
      return;
    }
    helper.setBackgroundResource(R.id.course_screening_title, R.drawable.shaixuan_ed_input_bg);
    helper.setTextColor(R.id.course_screening_title, Color.parseColor("#333333"));
  }
  /**
   * Stores the position, then redraws every row through notifyDataSetChanged.
   */
  public void setSelectedPosition(int position) {
    defaultPosition = position;
    notifyDataSetChanged();
  }
}
