/*
 * Keeps a single selected row in a list of screening options. The row whose layout position equals
 * the selected index gets the highlighted background and white text, and its bean is marked
 * chosen. Every other row is reset to the plain background and black text, and its bean is marked
 * not chosen. Row 0 is selected at the start.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeScreeningBean;

import java.util.List;

public class CourseTypeScreeningAdapter extends BaseQuickAdapter<CourseTypeScreeningBean, BaseViewHolder> {
    private int defaultPosition = 0;
    public CourseTypeScreeningAdapter(List<CourseTypeScreeningBean> data) {
        super(R.layout.course_screening_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTypeScreeningBean item) {
    helper.setText(R.id.course_screening_title,item.getName());
        // With -1 no row is restyled and no choose flag is changed, so recycled views keep
        // whatever style they last had.
        if (defaultPosition != -1 ) {
            if (defaultPosition == helper.getLayoutPosition()) {
                item.setChoose(true);
                helper.setBackgroundResource(R.id.course_screening_title, R.drawable.square_btn_shaixuan_sec);
                helper.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
            }else {
                item.setChoose(false);
                helper.setBackgroundResource(R.id.course_screening_title,R.drawable.shaixuan_ed_input_bg);
                helper.setTextColor(R.id.course_screening_title, Color.parseColor("#000000"));
            }
        }
    }
    /**
     * For example, setSelectedPosition(2) rebinds every row: row 2 is highlighted with choose
     * true, and rows 0, 1, 3 and so on get false.
     */
    public void setSelectedPosition(int position){
        defaultPosition = position;
        notifyDataSetChanged();
    }
}
