/*
 * Binds filter options to a single text cell each, showing the item's getArealname text and
 * switching the cell between a filled, white-text style and a plain, dark-text style according to
 * the item's checked flag; the row look is driven entirely by that flag.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ScreeningSellCardBean;

import java.util.List;

/**
 * 单选适配器
 */
public class SalesmanScreeningAdapter extends BaseQuickAdapter<ScreeningSellCardBean.TdataBean, BaseViewHolder> {

    /**
     * Starts at the first row and is replaced by setSelectedPosition; convert does not read it.
     */
    private int defaultPosition = 0;

    public SalesmanScreeningAdapter(List<ScreeningSellCardBean.TdataBean> list) {
        super(R.layout.course_screening_item_layout, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ScreeningSellCardBean.TdataBean item) {
        helper.setText(R.id.course_screening_title, item.getArealname());
        // Both branches set background and text color, so a recycled cell never keeps the style of
        // the row it showed before.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.course_screening_title, R.drawable.square_btn_shaixuan_sec);
            helper.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.course_screening_title, R.drawable.shaixuan_ed_input_bg);
            helper.setTextColor(R.id.course_screening_title, Color.parseColor("#333333"));

        }
    }

    /**
     * Stores the position and redraws every row through notifyDataSetChanged, each row's style
     * being recomputed in convert from its own item's checked flag.
     */
    public void setSelectedPosition(int pos) {
        defaultPosition = pos;
        notifyDataSetChanged();
    }
}
