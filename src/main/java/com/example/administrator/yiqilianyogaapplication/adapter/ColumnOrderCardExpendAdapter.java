/*
 * Binds the card-paid orders of a course column, one row per card payment, showing the buyer's
 * avatar, name, card name, time and the amount charged to the card. Avatar taps go back to the
 * hosting screen through the child-click id.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnOrderDetailsBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 课程专栏 订单列表 卡支付 适配器
 */
public class ColumnOrderCardExpendAdapter extends BaseQuickAdapter<ColumnOrderDetailsBean.TdataBean.ListBean.CardListBean,BaseViewHolder>{
    public ColumnOrderCardExpendAdapter(List<ColumnOrderDetailsBean.TdataBean.ListBean.CardListBean> data) {
        super(R.layout.column_order_expend_card_item_layout,data);
        // The avatar is the only child view that raises a child-click event.
        addChildClickViewIds(R.id.column_order_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnOrderDetailsBean.TdataBean.ListBean.CardListBean item) {
        // If the avatar URL fails to load, the default member icon is shown.
        ImageLoader.with(getContext())
                .load(item.getAvatarurl())
                .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                .into((ImageView) holder.getView(R.id.column_order_pic));

        holder.setText(R.id.video_order_card_name,item.getCard_name());
        holder.setText(R.id.column_order_name,item.getUsername());
        holder.setText(R.id.video_order_time,item.getStime());
        // The money view shows the piont value as text, taken as it is with no currency sign
        // added.
        holder.setText(R.id.column_order_money,item.getPiont());

    }

}
