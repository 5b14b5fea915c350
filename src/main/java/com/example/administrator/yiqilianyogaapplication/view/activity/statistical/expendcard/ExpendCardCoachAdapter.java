/*
 * Binds each coach row of the card-use statistics. It reuses the course row layout to show the
 * coach name, a count with 次, a total with 分钟, and a 1-based rank badge whose background marks the
 * first three rows.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExpandCardCoachBean;

import java.util.List;

public class ExpendCardCoachAdapter extends BaseQuickAdapter<ExpandCardCoachBean.TdataBean, BaseViewHolder> {

    public ExpendCardCoachAdapter(List<ExpandCardCoachBean.TdataBean> tdata) {
        super(R.layout.expend_card_course_layout, tdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandCardCoachBean.TdataBean item) {
        helper.setText(R.id.expand_card_course_name, item.getRealname());
        helper.setText(R.id.expand_card_course_num, item.getKe_count() + "次");
        helper.setText(R.id.expand_card_course_people, item.getTotal() + "分钟");
        // The rank is the adapter position plus one; left-to-right evaluation adds the integers
        // before appending "", so position 0 shows "1".
        helper.setText(R.id.expand_card_many, helper.getAdapterPosition() + 1 + "");
        // Positions 0 to 2 (ranks 1 to 3) get the highlight, and position 3 shows "4" on the
        // ordinary background; both branches set a background because a recycled holder keeps its
        // last one.
        if (helper.getAdapterPosition() <= 2) {
            helper.setBackgroundResource(R.id.expand_card_many, R.drawable.expand_card_first_three_bg);
        } else {
            helper.setBackgroundResource(R.id.expand_card_many, R.drawable.expand_card_ordinary_bg);
        }
    }

}
