/*
 * Binds time slots, each showing its trimmed time text. The background and enabled flag come from
 * two facts: whether the slot's state string is "0", and whether the slot sits at the position
 * stored by setSelectPosition. Only the selected slot with state "0" gets the drawable background
 * and stays enabled. Every other slot is disabled, with a white background when its state is "0"
 * and a grey one otherwise.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.TimeStateBean;

import java.util.List;

public class PrivateCoachWorkAdapter extends BaseQuickAdapter<TimeStateBean, BaseViewHolder> {

    /**
     * Selected layout position. The starting value of -1 matches no row, so every slot begins
     * disabled.
     */
    private int layoutPosition = -1;

    public PrivateCoachWorkAdapter(List<TimeStateBean> data) {
        super(R.layout.choose_course_time_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeStateBean timeStateBean) {

        helper.setText(R.id.choose_course_item_title, timeStateBean.getTime().trim());
        // A selected slot whose state is not "0" is still drawn grey and disabled, exactly like an
        // unselected one.
        if (layoutPosition ==
                helper.getLayoutPosition()) {
            if ("0".equals(timeStateBean.getState())) {
                helper.setBackgroundResource(R.id.choose_course_item_title, R.drawable.choose_course_time_item_bg);
                helper.getView(R.id.choose_course_item_title).setEnabled(true);
            } else {
                helper.setBackgroundColor(R.id.choose_course_item_title, Color.parseColor("#dddddd"));
                helper.getView(R.id.choose_course_item_title).setEnabled(false);
            }
        } else {
            if ("0".equals(timeStateBean.getState())) {
                helper.setBackgroundColor(R.id.choose_course_item_title, Color.parseColor("#ffffff"));
                helper.getView(R.id.choose_course_item_title).setEnabled(false);
            } else {
                helper.setBackgroundColor(R.id.choose_course_item_title, Color.parseColor("#dddddd"));
                helper.getView(R.id.choose_course_item_title).setEnabled(false);
            }
        }
    }

    /**
     * Replaces the selection and rebinds all rows, so the previous slot goes back to white or
     * grey.
     */
    public void setSelectPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
        this.notifyDataSetChanged();
    }
}
