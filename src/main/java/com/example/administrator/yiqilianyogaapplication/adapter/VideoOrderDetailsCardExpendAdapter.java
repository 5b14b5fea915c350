/*
 * Lists the card payments for a video order. Each row shows the member name, the piont value in
 * the money slot, the time, the card name and an avatar. It shares its row layout with the WeChat
 * pay adapter, and avatar taps reach the host through the child-click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoOrderBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

//处理视频点播订单 卡消费记录
public class VideoOrderDetailsCardExpendAdapter extends BaseQuickAdapter<VideoOrderBean.TdataBean.ListBean.CardListBean, BaseViewHolder> {

    public VideoOrderDetailsCardExpendAdapter(List<VideoOrderBean.TdataBean.ListBean.CardListBean> data) {
        super(R.layout.video_order_details_layout, data);
        // Only the avatar view is registered, so a tap elsewhere in the row does not reach the
        // child-click listener.
        addChildClickViewIds(R.id.video_order_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoOrderBean.TdataBean.ListBean.CardListBean item) {
        helper.setText(R.id.video_order_name,item.getUsername());
        helper.setText(R.id.video_order_money,item.getPiont());
        helper.setText(R.id.video_order_time,item.getStime());
        helper.setText(R.id.video_order_card_name,item.getCard_name());
        // A non-empty avatar URL is loaded with member_icon as the fallback if loading fails,
        // while an empty one sets member_icon directly. In both cases either sex value leads to
        // the same picture.
        if (!StringUtil.isEmpty(item.getAvatarurl())){
            if ("1".equals(item.getSex())){
                ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.video_order_pic));
            }else {
                ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.video_order_pic));
            }
        }else {
            if ("1".equals(item.getSex())){
                helper.setImageResource(R.id.video_order_pic,R.mipmap.member_icon);
            }else {
                helper.setImageResource(R.id.video_order_pic,R.mipmap.member_icon);
            }
        }

    }
}
