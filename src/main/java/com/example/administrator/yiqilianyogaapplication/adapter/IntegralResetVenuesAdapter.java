/*
 * Lists venues by name, each with a check box that mirrors the venue bean's choose flag.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VenuesCollectionBean;

import java.util.List;

public class IntegralResetVenuesAdapter extends BaseQuickAdapter<VenuesCollectionBean.TdataBean, BaseViewHolder> {
    public IntegralResetVenuesAdapter(List<VenuesCollectionBean.TdataBean> data) {
        super(R.layout.integral_reset_venues_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesCollectionBean.TdataBean item) {

        helper.setText(R.id.integral_reset_venues_item_name, item.getVenuename());
        
        CheckBox checkBox = helper.getView(R.id.integral_reset_venues_item_name_check);

        // The box is set from the bean on every bind, so a recycled row never keeps another
        // venue's tick; no listener is attached here, so taps do not write back to the bean.
        checkBox.setChecked(item.isChoose());

    }
}
