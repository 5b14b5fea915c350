/*
 * Shows each entry of the order's wx list in the same row layout as the card-paid list. The card
 * name is hidden, and the money field shows either a pending label or the paid amount.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveOrderBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class LiveOrderDetailsWeChatPayAdapter extends BaseQuickAdapter<LiveOrderBean.TdataBean.ListBean.WxListBean, BaseViewHolder> {

    public LiveOrderDetailsWeChatPayAdapter(List<LiveOrderBean.TdataBean.ListBean.WxListBean> data) {
        super(R.layout.video_order_details_layout, data);
        addChildClickViewIds(R.id.video_order_pic);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOrderBean.TdataBean.ListBean.WxListBean item) {
        // The layout is shared with the card-paid list; here the card name view is always hidden.
        helper.setGone(R.id.video_order_card_name,true);
        helper.setText(R.id.video_order_name,item.getUsername());

        TextView viewById = helper.getView(R.id.video_order_money);
        // Status "0" shows a pending label at 13sp in color_E66D28; any other status, null
        // included, shows the money at 18sp in color_5DD191. Both branches set text, size and
        // color, so a recycled row never keeps the other branch's style.
        if ("0".equals(item.getStatus())) {
            viewById.setText("等待付款");
            viewById.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));
            viewById.setTextSize(13);

        } else {
            viewById.setTextSize(18);
            viewById.setText(item.getMoney());
            viewById.setTextColor(getContext().getResources().getColor(R.color.color_5DD191));
        }

        helper.setText(R.id.video_order_time,item.getStime());

        if (!StringUtil.isEmpty(item.getAvatarurl())) {
            ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.video_order_pic));
        } else {
            helper.setImageResource(R.id.video_order_pic, R.mipmap.member_icon);
        }
    }
}
