/*
 * Binds each course row of the card-use statistics. It shows the course name, a session count with
 * 节, a member count with 人, and a 1-based rank badge that is highlighted for the first three
 * positions.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExpendCardCourseBean;

import java.util.List;

public class ExpendCardCoourseAdapter extends BaseQuickAdapter<ExpendCardCourseBean.TdataBean, BaseViewHolder> {

    public ExpendCardCoourseAdapter(List<ExpendCardCourseBean.TdataBean> data) {
        super(R.layout.expend_card_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpendCardCourseBean.TdataBean item) {
        helper.setText(R.id.expand_card_course_name, item.getCourse_name());
        helper.setText(R.id.expand_card_course_num, item.getCourse_num() + "节");
        helper.setText(R.id.expand_card_course_people, item.getUser_num() + "人");
        // The position is turned into a 1-based rank, with the sum computed before the string is
        // appended; position 2 shows "3".
        helper.setText(R.id.expand_card_many, helper.getAdapterPosition() + 1 + "");
        // Ranks 1 to 3 get the first-three background and later rows get the ordinary one; both
        // branches are set because recycled holders keep their old background.
        if (helper.getAdapterPosition() <= 2) {
            helper.setBackgroundResource(R.id.expand_card_many, R.drawable.expand_card_first_three_bg);
        } else {
            helper.setBackgroundResource(R.id.expand_card_many, R.drawable.expand_card_ordinary_bg);
        }
    }

}
