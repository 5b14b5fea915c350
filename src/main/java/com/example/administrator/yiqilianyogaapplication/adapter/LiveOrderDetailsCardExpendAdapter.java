/*
 * Shows each card-paid entry of an order from LiveOrderBean: user name, card name, the piont value
 * in the money field, time and avatar. Taps on the avatar come through the child click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveOrderBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class LiveOrderDetailsCardExpendAdapter extends BaseQuickAdapter<LiveOrderBean.TdataBean.ListBean.CardListBean, BaseViewHolder> {

    public LiveOrderDetailsCardExpendAdapter(List<LiveOrderBean.TdataBean.ListBean.CardListBean> data) {
        super(R.layout.video_order_details_layout, data);
        addChildClickViewIds(R.id.video_order_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOrderBean.TdataBean.ListBean.CardListBean item) {
        helper.setText(R.id.video_order_name,item.getUsername());
        helper.setText(R.id.video_order_card_name,item.getCard_name());
        // The money view shows the card's piont value as given, with no unit or formatting.
        helper.setText(R.id.video_order_money,item.getPiont());
        helper.setText(R.id.video_order_time,item.getStime());

        // An empty avatar URL skips the loader and sets member_icon directly. A non-empty URL is
        // loaded with member_icon as the error image, so every bind sets some avatar.
        if (!StringUtil.isEmpty(item.getAvatarurl())) {
            ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.video_order_pic));
        } else {
            helper.setImageResource(R.id.video_order_pic, R.mipmap.member_icon);
        }

    }
}
