/*
 * Shows venues as a single-choice list in which the selected row has inverted colors. The selected
 * index is held only by this adapter. It is changed from outside through setSelectPosition, which
 * redraws every row.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;

import java.util.List;

public class OpenCardVenuesAdapter extends BaseQuickAdapter<CheckCGBean.TdataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first venue appears selected before any choice is made; it is compared
     * with each row's layout position.
     */
    private int selectPosition = 0;

    public OpenCardVenuesAdapter(@Nullable List<CheckCGBean.TdataBean> data) {
        super(R.layout.open_card_venues_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckCGBean.TdataBean item) {


        // Both branches set the text color and the background, so a recycled view never keeps the
        // previous row's highlight.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setText(R.id.open_card_venues_item_title, item.getVenuename());
            helper.setTextColor(R.id.open_card_venues_item_title, Color.parseColor("#ffffff"));
            helper.setBackgroundColor(R.id.open_card_venues_item_title, Color.parseColor("#EA6B02"));
        } else {
            helper.setText(R.id.open_card_venues_item_title, item.getVenuename());
            helper.setTextColor(R.id.open_card_venues_item_title, Color.parseColor("#EA6B02"));
            helper.setBackgroundColor(R.id.open_card_venues_item_title, Color.parseColor("#ffffff"));
        }

    }

    /**
     * No bounds check is made. For example, setSelectPosition(2) inverts the third row and returns
     * the previously selected row to orange on white. A value outside the list leaves no row
     * highlighted.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }
}
