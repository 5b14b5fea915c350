/*
 * Binds pending leave requests to a load-more list, showing avatar, nickname, leave period, card
 * name, reason and card number. Refuse, consent, avatar and name taps go to the child-click
 * listener, where each request is acted on.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PendingBean;
import com.hjq.image.ImageLoader;

public class PendingAdapter extends BaseQuickAdapter<PendingBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Starts with no data; rows are supplied later through the base adapter.
     */
    public PendingAdapter() {
        super(R.layout.pending_item_layout);
        addChildClickViewIds(R.id.pending_item_refused, R.id.pending_item_consent, R.id.pending_item_head_pic, R.id.pending_item_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, PendingBean item) {

        // A failed avatar load falls back to the default member icon.
        ImageLoader.with(getContext())
                .load(item.getHeadimg())
                .error(getContext().getDrawable(R.mipmap.member_icon))
                .into((ImageView) helper.getView(R.id.pending_item_head_pic));
        helper.setText(R.id.pending_item_name, item.getNickname());
        // The period is shown as start and end joined by a hyphen. For example, sdate "a" and
        // edate "b" give "a-b" after the label, and a null value prints as "null".
        helper.setText(R.id.pending_item_leave_data, "请假时间：" + item.getSdate() + "-" + item.getEdate());
        helper.setText(R.id.pending_item_card_name, "会员卡名称：" + item.getCard_name());
        helper.setText(R.id.pending_item_reason_leave, "请假原因：" + item.getRemark());
        helper.setText(R.id.pending_item_card_number, "会员卡号：" + item.getCard_number());
    }
}
