/*
 * Lists flash-sale items with paging: each row shows the cover image, names, original and sale
 * prices, a checkbox mirroring the item's status, and share and poster buttons that are greyed out
 * and disabled for one flag value. Clicks on the buttons and the checkbox are reported through the
 * adapter's child-click mechanism rather than handled here.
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
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 秒杀
 */
public class SecondsKillAdapter extends BaseQuickAdapter<SeckillBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public SecondsKillAdapter(List<SeckillBean.TdataBean> list) {
        super(R.layout.seckill_item_layout, list);

        // Registering these ids routes their clicks to the item-child-click listener together with
        // the row position.
        addChildClickViewIds(R.id.seconds_kill_item_share, R.id.seconds_kill_item_order, R.id.seconds_kill_item_posters,
                R.id.seconds_kill_item_wx_show_check);


    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillBean.TdataBean item) {
        // No error drawable is given, so a failed load leaves whatever the loader shows by
        // default.
        ImageLoader.with(getContext()).load(item.getPictop()).into((ImageView) helper.getView(R.id.seconds_kill_item_pic));
        helper.setText(R.id.seconds_kill_item_name, item.getName());
        helper.setText(R.id.seconds_kill_item_card_name, "商品名称:" + item.getCardname());
        helper.setText(R.id.seconds_kill_item_original_price, "原价:¥" + item.getPrice());
        helper.setText(R.id.seconds_kill_item_buying_price, "抢购价:¥" + item.getMprice());
        CheckBox wxShowCheck = helper.getView(R.id.seconds_kill_item_wx_show_check);
        // Status "1" checks the box; any other value, including null, clears it, so a recycled row
        // never keeps a stale check.
        if ("1".equals(item.getStatus())) {
            wxShowCheck.setChecked(true);
        } else {
            wxShowCheck.setChecked(false);
        }


        TextView postersBtn = helper.getView(R.id.seconds_kill_item_posters);
        TextView shareBtn = helper.getView(R.id.seconds_kill_item_share);

        // Flag 3 greys and disables both share and poster buttons; every other flag value restores
        // orange text on white and enables them. Each property is set in both branches for
        // recycled views.
        if (item.getFlag() == 3) {
            postersBtn.setTextColor(Color.parseColor("#696969"));
            shareBtn.setTextColor(Color.parseColor("#696969"));
            shareBtn.setEnabled(false);
            postersBtn.setEnabled(false);
            shareBtn.setBackgroundColor(Color.parseColor("#E4E4E4"));
            postersBtn.setBackgroundColor(Color.parseColor("#E4E4E4"));
        } else {
            postersBtn.setTextColor(Color.parseColor("#EA6B02"));
            shareBtn.setTextColor(Color.parseColor("#EA6B02"));
            shareBtn.setEnabled(true);
            postersBtn.setEnabled(true);
            shareBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
            postersBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
