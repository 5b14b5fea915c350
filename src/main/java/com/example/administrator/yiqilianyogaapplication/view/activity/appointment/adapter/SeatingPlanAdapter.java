/*
 * Draws a read-only seat plan from ChooseSeatBean items using the seat-picker cell layout, styled
 * only by each seat's state. State 1 is dark text on the optional background, 2 is dark text on
 * the un-optional background, and 3 is white text on the select background. The adapter keeps no
 * selection of its own.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseSeatBean;

import java.util.List;

public class SeatingPlanAdapter extends BaseQuickAdapter<ChooseSeatBean, BaseViewHolder> {

    public SeatingPlanAdapter(List<ChooseSeatBean> data) {
        super(R.layout.choose_seat_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSeatBean controllerBean) {

        // For a state outside 1 to 3, nothing is set on the cell, neither title nor colours.
        if (controllerBean.getState() == 1) {
            helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
            helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#333333"));
            helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_optional_bg);
        } else if (controllerBean.getState() == 2) {
            helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
            helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#333333"));
            helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_un_optional_bg);
        } else if (controllerBean.getState() == 3) {
            helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
            helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#ffffff"));
            helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_select_optional_bg);
        }
    }
}
