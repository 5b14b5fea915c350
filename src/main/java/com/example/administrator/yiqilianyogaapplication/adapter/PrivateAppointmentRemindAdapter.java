/*
 * Binds private-lesson booking reminders to a load-more list, showing member name, course name,
 * booking time, status, class start time and avatar. Avatar taps go to the child-click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateAppointmentRemindBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class PrivateAppointmentRemindAdapter extends BaseQuickAdapter<PrivateAppointmentRemindBean, BaseViewHolder> implements LoadMoreModule {

    public PrivateAppointmentRemindAdapter(@Nullable List<PrivateAppointmentRemindBean> data) {
        super(R.layout.private_appointment_remind_item_layout, data);
        addChildClickViewIds(R.id.private_appointment_remind_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateAppointmentRemindBean item) {


        helper.setText(R.id.private_appointment_remind_name, item.getRealname());
        helper.setText(R.id.private_appointment_remind_course_name, item.getCourse_name());
        helper.setText(R.id.private_appointment_remind_time, item.getYtime());
        // Status is shown as the raw string from the record.
        helper.setText(R.id.private_appointment_remind_state, item.getStatus());
        helper.setText(R.id.private_appointment_remind_have_class, item.getStime());

        String headimg = item.getHeadimg();
        // An empty avatar URL, as StringUtil judges it, sets the default member icon directly
        // without a load request. A non-empty URL is loaded with that same icon as its error
        // fallback.
        if (!StringUtil.isEmpty(headimg)){
            ImageLoader.with(getContext())
                    .load(headimg)
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView) helper.getView(R.id.private_appointment_remind_head));
        }else {
            helper.setImageResource(R.id.private_appointment_remind_head,R.mipmap.member_icon);
        }
    }
}
