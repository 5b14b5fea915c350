/*
 * Shows each CoachBean as a selectable tag in course_screening_item_layout rows, styled from the
 * bean's own checked flag. The selection state lives in CoachBean rather than in the adapter, so
 * code that changes isChecked must refresh the adapter before convert runs again and the new style
 * appears.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;

import java.util.List;

public class MultiChooseCoachAdapter extends BaseQuickAdapter<CoachBean, BaseViewHolder> {

    public MultiChooseCoachAdapter(List<CoachBean> data) {
        super(R.layout.course_screening_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachBean item) {
        helper.setText(R.id.course_screening_title, item.getRealname());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's look. Checked rows get the square selected background with white text;
        // unchecked rows get the input background with #333333 text.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.course_screening_title, R.drawable.square_btn_shaixuan_sec);
            helper.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.course_screening_title, R.drawable.shaixuan_ed_input_bg);
            helper.setTextColor(R.id.course_screening_title, Color.parseColor("#333333"));
        }
    }
}
