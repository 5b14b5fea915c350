/*
 * Binds seat cells from ChooseSeatBean items and styles each cell by its state code: 1 is dark
 * text on the optional background, 2 is dark text on the un-optional background, and 3 is white
 * text on the chosen background. The screen can mark one layout position with setSelectedPosition.
 * That cell then shows white text on the select background whatever its state, and the other cells
 * keep their state styling. Because setting a position rebinds every cell, the earlier highlight
 * goes away on the same redraw.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseSeatBean;

import java.util.List;

public class ChooseSeatAdapter extends BaseQuickAdapter<ChooseSeatBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted seat. At -1 nothing is highlighted, so every cell is
     * styled from its state alone.
     */
    private int defaultPosition = -1;

    public ChooseSeatAdapter(List<ChooseSeatBean> data) {
        super(R.layout.choose_seat_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSeatBean controllerBean) {

        // While a highlight is set, the matching cell ignores its state. For example, with
        // position 4 set, item 4 shows white text on the select background even when its state is
        // 2.
        if (defaultPosition != -1) {
            if (defaultPosition == helper.getLayoutPosition()) {
                helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
                helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#ffffff"));
                helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_select_optional_bg);
            } else {
                // A cell that is not highlighted uses the same three state stylings as the
                // no-highlight branch below. A state outside 1 to 3 sets nothing on the cell in
                // this bind.
                if (controllerBean.getState() == 1) {
                    helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
                    helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#333333"));
                    helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_optional_bg);
                } else if (controllerBean.getState() == 2) {
                    helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
                    helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#333333"));
                    helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_un_optional_bg);
                }
                if (controllerBean.getState() == 3) {
                    helper.setText(R.id.choose_seat_item, controllerBean.getTitle());
                    helper.setTextColor(R.id.choose_seat_item, Color.parseColor("#ffffff"));
                    helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_chosen_optional_bg);
                }
            }
        } else {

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
                helper.setBackgroundResource(R.id.choose_seat_item, R.drawable.add_class_chosen_optional_bg);
            }
        }
    }

    /**
     * Stores the position and calls notifyDataSetChanged, so every visible cell rebinds and the
     * previous highlight reverts to its state styling. Passing -1 clears the highlight.
     */
    public void setSelectedPosition(int position) {
        defaultPosition = position;
        notifyDataSetChanged();
    }
}
