/*
 * Binds each promotion record to a seckill_item_layout row with a picture, names, the original and
 * sale prices, a checkbox for showing it on WeChat, and share and poster buttons. The share,
 * order, poster and checkbox views are registered so that taps on them reach the adapter's child
 * click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class HolidayCustomAdapter extends BaseQuickAdapter<HolidyCustomBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public HolidayCustomAdapter(List<HolidyCustomBean.TdataBean> data) {
        super(R.layout.seckill_item_layout, data);
        addChildClickViewIds(R.id.seconds_kill_item_share, R.id.seconds_kill_item_order, R.id.seconds_kill_item_posters, R.id.seconds_kill_item_wx_show_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, HolidyCustomBean.TdataBean item) {
        // small_video is shown when the picture fails to load.
        ImageLoader.with(getContext())
                .load(item.getPictop())
                .error(getContext().getResources().getDrawable(R.mipmap.small_video))
                .into(((ImageView) helper.getView(R.id.seconds_kill_item_pic)));
        helper.setText(R.id.seconds_kill_item_name, item.getName());
        helper.setText(R.id.seconds_kill_item_card_name, "商品名称:" + item.getCardname());
        helper.setText(R.id.seconds_kill_item_original_price, "原价:¥" + item.getPrice());
        helper.setText(R.id.seconds_kill_item_buying_price, "抢购价:¥" + item.getMprice());
        CheckBox showToWeChat = helper.getView(R.id.seconds_kill_item_wx_show_check);
        String status = item.getStatus();
        // Only status "1" ticks the box. Setting it to false in every other case keeps a recycled
        // row from showing a stale tick. Taps on the checkbox are reported through its child click
        // id.
        if ("1".equals(status)) {
            showToWeChat.setChecked(true);
        } else {
            showToWeChat.setChecked(false);
        }
        TextView posters = helper.getView(R.id.seconds_kill_item_posters);
        TextView share = helper.getView(R.id.seconds_kill_item_share);
        // Flag 3 greys out and disables both the share and poster buttons; any other flag restores
        // orange text, a white background and the enabled state. Both branches set all six
        // properties, since a recycled row may come from the other branch.
        if (item.getFlag() == 3) {
            posters.setTextColor(Color.parseColor("#696969"));
            share.setTextColor(Color.parseColor("#696969"));
            share.setEnabled(false);
            posters.setEnabled(false);
            share.setBackgroundColor(Color.parseColor("#E4E4E4"));
            posters.setBackgroundColor(Color.parseColor("#E4E4E4"));
        } else {
            posters.setTextColor(Color.parseColor("#EA6B02"));
            share.setTextColor(Color.parseColor("#EA6B02"));
            share.setEnabled(true);
            posters.setEnabled(true);
            share.setBackgroundColor(Color.parseColor("#FFFFFF"));
            posters.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
