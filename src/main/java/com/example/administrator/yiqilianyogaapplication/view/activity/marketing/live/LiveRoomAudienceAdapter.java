/*
 * Adapter for the list of active audience members that shows only each member's avatar. For every
 * item, convert loads the headimg URL into the item's ImageView and shows the member icon if
 * loading fails. The item layout and data list are fixed in the constructor.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomActiveAudienceBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class LiveRoomAudienceAdapter extends BaseQuickAdapter<LiveRoomActiveAudienceBean.TdataBean.ListBean, BaseViewHolder> {
    public LiveRoomAudienceAdapter(List<LiveRoomActiveAudienceBean.TdataBean.ListBean> data) {
        super(R.layout.live_room_audience_itme_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomActiveAudienceBean.TdataBean.ListBean item) {
        ImageLoader.with(getContext())
                .load(item.getHeadimg())
                .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                .into((ImageView) helper.getView(R.id.live_room_audience_item_pic));
    }
}
