/*
 * Shows products for selection, each row with its top picture, its name and a marker that is
 * visible only while the bean's choose flag is set.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerCommodityBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 描述:选择商品的adapter
 **/
public class ChooseCommodityAdapter extends BaseQuickAdapter<MillionPersonalTrainerCommodityBean.TdataBean, BaseViewHolder> {

    public ChooseCommodityAdapter(List<MillionPersonalTrainerCommodityBean.TdataBean> data) {
        super(R.layout.choose_commodity_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MillionPersonalTrainerCommodityBean.TdataBean tdataBean) {
        ImageLoader.with(getContext()).load(tdataBean.getPictop()).into((ImageView) baseViewHolder.getView(R.id.choose_commodity_item_pic));
        baseViewHolder.setText(R.id.choose_commodity_item_name, tdataBean.getName());
        // Visibility is reapplied on every bind, so a recycled row shows the marker only for a
        // chosen item, and a change to choose shows only after the row is rebound.
        baseViewHolder.setVisible(R.id.choose_commodity_item_select_pic, tdataBean.isChoose());

    }
}
