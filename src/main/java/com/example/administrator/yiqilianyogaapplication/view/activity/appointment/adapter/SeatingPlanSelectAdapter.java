/*
 * Lists the members placed in a seating plan, one row per UserListBean, with the member's real
 * name and seat number. For example, seat 12 shows "12号". The adapter registers no child click
 * views.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.SeatingPlanActivity;

import java.util.List;

public class SeatingPlanSelectAdapter extends BaseQuickAdapter<SeatingPlanActivity.UserListBean, BaseViewHolder> {
    public SeatingPlanSelectAdapter(List<SeatingPlanActivity.UserListBean> data) {
        super(R.layout.seating_plan_select_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SeatingPlanActivity.UserListBean item) {

        helper.setText(R.id.seating_plan_select_item_name, item.getRealname());
        // Concatenation turns a null seat into "null号".
        helper.setText(R.id.seating_plan_select_item_number, item.getUser_seat() + "号");

    }

}
