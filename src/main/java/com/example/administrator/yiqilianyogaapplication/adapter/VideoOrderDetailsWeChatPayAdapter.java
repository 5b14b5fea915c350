/*
 * Lists the WeChat payments for a video order, using the layout shared with card payments. Each
 * row shows the name, a money amount or waiting label, the time and an avatar. The card-name view
 * is hidden because these rows carry no card.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoOrderBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

//处理视频点播订单 微信支付记录
public class VideoOrderDetailsWeChatPayAdapter extends BaseQuickAdapter<VideoOrderBean.TdataBean.ListBean.WxListBean, BaseViewHolder> {

    public VideoOrderDetailsWeChatPayAdapter(List<VideoOrderBean.TdataBean.ListBean.WxListBean> data) {
        super(R.layout.video_order_details_layout, data);
        addChildClickViewIds(R.id.video_order_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoOrderBean.TdataBean.ListBean.WxListBean item) {
        helper.setText(R.id.video_order_name,item.getUsername());

        TextView video_order_money = helper.getView(R.id.video_order_money);
        // Status "0" shows a smaller "等待付款" label in color_E66D28 in place of an amount. Each
        // branch sets text, color and size together so a reused row never keeps the other branch's
        // style; the sizes are in scaled pixels.
        if ("0".equals(item.getStatus())){
            video_order_money.setText("等待付款");
            video_order_money.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));
            video_order_money.setTextSize(13);
        }else {
            video_order_money.setTextSize(18);
            video_order_money.setText(item.getMoney());
            video_order_money.setTextColor(getContext().getResources().getColor(R.color.color_5DD191));
        }

        helper.setText(R.id.video_order_time,item.getStime());
        helper.setGone(R.id.video_order_card_name,true);
        // An empty avatar URL sets member_icon directly; otherwise the URL is loaded, with
        // member_icon shown if loading fails.
        if (!StringUtil.isEmpty(item.getAvatarurl())){
            ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.video_order_pic));
        }else {
            helper.setImageResource(R.id.video_order_pic,R.mipmap.member_icon);
        }
    }
}
