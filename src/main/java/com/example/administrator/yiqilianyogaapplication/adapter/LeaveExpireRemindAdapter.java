/*
 * Shows members whose leave is ending, one row each with name, card, leave end date, card validity
 * and avatar. It implements LoadMoreModule so the list can page in more rows through the library's
 * load-more support.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LeaveExpireRemindBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class LeaveExpireRemindAdapter extends BaseQuickAdapter<LeaveExpireRemindBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public LeaveExpireRemindAdapter(List<LeaveExpireRemindBean.TdataBean> data) {
        super(R.layout.leave_expire_remind_item_layout, data);
        // Taps on the avatar, message and call views are reported through the adapter's child
        // click listener instead of as a whole-row click.
        addChildClickViewIds(
                R.id.leave_expire_item_head,
                R.id.leave_expire_item_msg,
                R.id.leave_expire_item_call
        );
    }
    
    @Override
    protected void convert(BaseViewHolder helper, LeaveExpireRemindBean.TdataBean item) {
        helper.setText(R.id.leave_expire_item_name, item.getRealname());
        helper.setText(R.id.leave_expire_item_card_name, item.getCard_name());
        helper.setText(R.id.leave_expire_item_cut_time, "请假截止日期: " + item.getEnd_time());
        helper.setText(R.id.leave_expire_item_period_validity,"有效期至: " + item.getValid_till());

        ImageView iv_head = helper.getView(R.id.leave_expire_item_head);
        
        // A failed avatar load falls back to member_icon; the load runs on every bind, so a
        // recycled row gets the current member's picture.
        ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into(iv_head);
        
    }
}
