/*
 * Shows coaches as selectable filter chips by real name, where the row at the stored position is
 * drawn selected (white text) and the others unselected (dark text). setSelectedPosition stores a
 * new position and redraws every row.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;

import java.util.List;

/**
 * 教练课程二级筛选适配器
 */
public class CourseCoachScreeningAdapter extends BaseQuickAdapter<CoachBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first coach is shown as selected until the screen sets another position.
     */
    private int defaultPosition = 0;

    public CourseCoachScreeningAdapter(List<CoachBean> data) {
        super(R.layout.course_screening_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoachBean item) {
        holder.setText(R.id.course_screening_title, item.getRealname());
        // With -1 neither style is applied, so each row keeps whatever background and text colour
        // it last had.
        if (defaultPosition != -1) {
            if (defaultPosition == holder.getLayoutPosition()) {
                holder.setBackgroundResource(R.id.course_screening_title, R.drawable.square_btn_shaixuan_sec);
                holder.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
            } else {
                holder.setBackgroundResource(R.id.course_screening_title, R.drawable.shaixuan_ed_input_bg);
                holder.setTextColor(R.id.course_screening_title, Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Calling notifyDataSetChanged rebinds every row, which clears the old selection highlight as
     * well as drawing the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        defaultPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
