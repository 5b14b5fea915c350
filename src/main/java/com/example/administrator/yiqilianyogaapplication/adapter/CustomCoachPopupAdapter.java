/*
 * Shows coaches in a popup list, one text view per row, filled with each CoachBean's real name.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;

import java.util.List;

public class CustomCoachPopupAdapter extends BaseQuickAdapter<CoachBean, BaseViewHolder> {

    public CustomCoachPopupAdapter(List<CoachBean> data) {
        super(R.layout.custom_coach_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachBean item) {

        helper.setText(R.id.custom_coach,item.getRealname());
    }
}
