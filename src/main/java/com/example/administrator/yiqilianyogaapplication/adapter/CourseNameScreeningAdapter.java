/*
 * Shows course names as selectable filter chips, with the row at the stored position drawn
 * selected (white text) and the others unselected (dark text). setSelectedPosition stores a new
 * position and redraws every row, the same way the coach filter does.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;

import java.util.List;

/**
 * 课程筛选 二级筛选 课程名称 适配器
 */
public class CourseNameScreeningAdapter extends BaseQuickAdapter<CourseManagementBean.TdataBean, BaseViewHolder> {
    /**
     * 0 selects the first course by default; -1 leaves every row's styling as it is.
     */
    private int defaultPosition = 0;

    public CourseNameScreeningAdapter(List<CourseManagementBean.TdataBean> data) {
        super(R.layout.course_screening_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseManagementBean.TdataBean item) {
        holder.setText(R.id.course_screening_title, item.getName());
        // The comparison uses layout position, so the highlight follows the row's current place in
        // the list and not the item.
        if (defaultPosition != -1) {
            if (defaultPosition == holder.getLayoutPosition()) {
                holder.setBackgroundResource(R.id.course_screening_title, R.drawable.square_btn_shaixuan_sec);
                holder.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
            } else {
                holder.setBackgroundResource(R.id.course_screening_title,R.drawable.shaixuan_ed_input_bg);
                holder.setTextColor(R.id.course_screening_title, Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Any int is accepted; a position beyond the list simply matches no row, so none is
     * highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        defaultPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
