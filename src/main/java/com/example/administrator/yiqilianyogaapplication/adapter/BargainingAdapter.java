/*
 * Renders each bargaining item into the seckill row layout: picture, name, product name, original
 * and lowest price, a checkbox for status, and two action buttons styled by flag. Share, order,
 * posters and the checkbox are registered as child-click views, so the owning screen receives
 * their clicks through the library's item-child-click callback. Implementing LoadMoreModule turns
 * on the library's load-more paging for this list.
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
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class BargainingAdapter extends BaseQuickAdapter<BargainingBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public BargainingAdapter(List<BargainingBean.TdataBean> data) {
        super(R.layout.seckill_item_layout, data);
        addChildClickViewIds(R.id.seconds_kill_item_share, R.id.seconds_kill_item_order
                , R.id.seconds_kill_item_posters, R.id.seconds_kill_item_wx_show_check);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BargainingBean.TdataBean tdataBean) {
        // Falls back to the small_video image when the picture URL fails to load.
        ImageLoader.with(getContext())
                .load(tdataBean.getPictop())
                .error(getContext().getResources().getDrawable(R.mipmap.small_video))
                .into((ImageView) baseViewHolder.getView(R.id.seconds_kill_item_pic));
        baseViewHolder.setText(R.id.seconds_kill_item_name, tdataBean.getName());
        baseViewHolder.setText(R.id.seconds_kill_item_card_name, "商品名称:" + tdataBean.getCardname());
        baseViewHolder.setText(R.id.seconds_kill_item_original_price, "原价:¥" + tdataBean.getPrice());
        baseViewHolder.setText(R.id.seconds_kill_item_buying_price, "最低价:¥" + tdataBean.getMinprice());
        CheckBox checkBox = baseViewHolder.getView(R.id.seconds_kill_item_wx_show_check);
        // The checkbox only mirrors status: "1" checks it, anything else including null clears it;
        // both branches are set because rows are recycled.
        if ("1".equals(tdataBean.getStatus())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Here share holds the posters view and posters holds the share view; every step below
        // styles the two alike.
        TextView share = baseViewHolder.getView(R.id.seconds_kill_item_posters);
        TextView posters = baseViewHolder.getView(R.id.seconds_kill_item_share);
        // Flag 3 greys out and disables both buttons; any other flag restores the enabled
        // orange-on-white style, which a recycled row needs to undo an earlier grey state.
        if (tdataBean.getFlag() == 3) {
            share.setTextColor(Color.parseColor("#696969"));
            posters.setTextColor(Color.parseColor("#696969"));
            posters.setEnabled(false);
            share.setEnabled(false);
            posters.setBackgroundColor(Color.parseColor("#E4E4E4"));
            share.setBackgroundColor(Color.parseColor("#E4E4E4"));
        } else {
            share.setTextColor(Color.parseColor("#EA6B02"));
            posters.setTextColor(Color.parseColor("#EA6B02"));
            posters.setEnabled(true);
            share.setEnabled(true);
            posters.setBackgroundColor(Color.parseColor("#FFFFFF"));
            share.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
