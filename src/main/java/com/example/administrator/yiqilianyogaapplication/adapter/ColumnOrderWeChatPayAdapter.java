/*
 * Binds the WeChat-paid orders of a course column and shares the card-order row layout. The
 * card-name view is hidden, and the money view shows either a waiting-for-payment label or the
 * paid amount, depending on status. Avatar taps go back to the hosting screen through the
 * child-click id.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnOrderDetailsBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 课程专栏 微信支付 订单列表 适配器
 */
public class ColumnOrderWeChatPayAdapter extends BaseQuickAdapter<ColumnOrderDetailsBean.TdataBean.ListBean.WxListBean,BaseViewHolder> {
    public ColumnOrderWeChatPayAdapter(List<ColumnOrderDetailsBean.TdataBean.ListBean.WxListBean> data) {
        // The row layout is the one the card-order list uses, so both lists share the same view
        // ids.
        super(R.layout.column_order_expend_card_item_layout,data);
        addChildClickViewIds(R.id.column_order_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnOrderDetailsBean.TdataBean.ListBean.WxListBean item) {
        ImageLoader.with(getContext())
                .load(item.getAvatarurl())
                .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                .into((ImageView) holder.getView(R.id.column_order_pic));

        // WeChat payments have no card, so the card-name view is removed from the row's layout.
        holder.setGone(R.id.video_order_card_name,true);
        holder.setText(R.id.column_order_name,item.getUsername());
        holder.setText(R.id.video_order_time,item.getStime());
        TextView textView = holder.getView(R.id.column_order_money);
        // Status "0" shows an orange "等待付款" label at size 13; any other status shows money in
        // green at size 18. Each branch sets text, colour and size, so a recycled row does not
        // keep the other branch's style.
        if ("0".equals(item.getStatus())){
            textView.setText("等待付款");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));
            textView.setTextSize(13);
        }else {
            textView.setTextSize(18);
            textView.setText(item.getMoney());
            textView.setTextColor(getContext().getResources().getColor(R.color.color_5DD191));
        }

    }


}
