/*
 * Lists class times as rows showing the month, start time and weeks. Row clicks and taps on the
 * delete view are registered as child clicks, so they reach whatever child-click listener the
 * owner sets on the adapter. The editing flag passed at construction hides or shows the delete
 * view. Each item's user count picks the row background.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.AddTimeBean;

import java.util.List;

public class AddHaveClassTimeAdapter extends BaseQuickAdapter<AddTimeBean, BaseViewHolder> {

    /**
     * Compared only against "1", which hides the delete view; any other value, null included,
     * shows it.
     */
    private String isEditor;

    public AddHaveClassTimeAdapter(List<AddTimeBean> data, String isEditor) {
        super(R.layout.add_have_class_layout, data);
        this.isEditor = isEditor;
        addChildClickViewIds(R.id.add_have_class_item_del, R.id.add_have_class_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, AddTimeBean item) {
        holder.setText(R.id.add_have_class_date, item.getMonth());
        holder.setText(R.id.add_have_class_time, item.getStartTime());
        holder.setText(R.id.add_have_class_week, item.getWeeks());

        if ("1".equals(isEditor)) {
            holder.setGone(R.id.add_have_class_item_del, true);
        } else {
            holder.setGone(R.id.add_have_class_item_del, false);
        }


        // Both branches set a colour because holders are reused; a row with user_num 0 must reset
        // a grey background left by an earlier item.
        if (item.getUser_num() > 0) {
            holder.setBackgroundColor(R.id.add_have_class_item_layout, getContext().getResources().getColor(R.color.dedede));
        }else{
            holder.setBackgroundColor(R.id.add_have_class_item_layout, getContext().getResources().getColor(R.color.white));
        }
    }
}
