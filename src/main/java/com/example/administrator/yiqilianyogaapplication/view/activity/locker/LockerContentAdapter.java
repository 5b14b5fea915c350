/*
 * Binds each locker of an area into a grid cell, using locker_content_item_layout. The cell always
 * shows the locker name. The status field chooses between two styles: an empty cell with a red
 * label on a light background, or the holder's name and phone in black on white.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LockerCoutentBean;

import java.util.List;

public class LockerContentAdapter extends BaseQuickAdapter<LockerCoutentBean.TdataBean, BaseViewHolder> {
  public LockerContentAdapter(List<LockerCoutentBean.TdataBean> tdataBeans) {
    super(R.layout.locker_content_item_layout, tdataBeans);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, LockerCoutentBean.TdataBean tdataBean) {
    baseViewHolder.setText(R.id.locker_content_item_mark, tdataBean.getName());
    // Only the exact string "1" takes this branch; any other value, including null, shows the
    // holder details. Name and phone are cleared because the cell may be recycled from a locker
    // that showed them.
    if ("1".equals(tdataBean.getStatus())){
      baseViewHolder.setText(R.id.locker_content_item_name, "");
      baseViewHolder.setText(R.id.locker_content_item_phone, "");
      baseViewHolder.setTextColor(R.id.locker_content_item_mark, getContext().getResources().getColor(R.color.red));
      baseViewHolder.setBackgroundColor(R.id.locker_root_layout, getContext().getResources().getColor(R.color.color_FFFAF6));
    }else {
      baseViewHolder.setText(R.id.locker_content_item_name, tdataBean.getRealname());
      baseViewHolder.setText(R.id.locker_content_item_phone, tdataBean.getPhone());
      baseViewHolder.setTextColor(R.id.locker_content_item_mark, getContext().getResources().getColor(R.color.black));
      baseViewHolder.setBackgroundColor(R.id.locker_root_layout, getContext().getResources().getColor(R.color.white));
    }

  }
}
