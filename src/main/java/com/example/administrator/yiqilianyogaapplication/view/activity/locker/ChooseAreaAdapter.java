/*
 * Fills each row of the choose_area_item_layout list with the group name of a
 * ChooseAreaBean.TdataBean; ChooseAreaActivity supplies the data and handles taps.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;

import java.util.List;

public class ChooseAreaAdapter extends BaseQuickAdapter<ChooseAreaBean.TdataBean, BaseViewHolder> {

    public ChooseAreaAdapter(@Nullable List<ChooseAreaBean.TdataBean> data) {
        super(R.layout.choose_area_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChooseAreaBean.TdataBean item) {
        // Each row shows only getGroupname; other bean fields are not displayed.
        helper.setText(R.id.choose_seat_item_name,item.getGroupname());
    }
}
