/*
 * Multi-select counterpart of the filter list: each item's title fills one cell, and the item's
 * own checked flag picks the highlighted or plain style, so several rows can be highlighted at
 * once.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ScreeningGeneralMultipleBean;

import java.util.List;

/**
 * 多选适配器
 */
public class ScreeningGeneralMultipleAdapter extends BaseQuickAdapter<ScreeningGeneralMultipleBean, BaseViewHolder> {


    public ScreeningGeneralMultipleAdapter(List<ScreeningGeneralMultipleBean> list) {
        super(R.layout.course_screening_item_layout, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ScreeningGeneralMultipleBean item) {
        helper.setText(R.id.course_screening_title, item.getTitle());
        // Background and text color are reset in both branches so recycled cells drop the previous
        // row's highlight; a selection change shows only after the caller flips the flag and
        // refreshes the row.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.course_screening_title, R.drawable.square_btn_shaixuan_sec);
            helper.setTextColor(R.id.course_screening_title, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.course_screening_title, R.drawable.shaixuan_ed_input_bg);
            helper.setTextColor(R.id.course_screening_title, Color.parseColor("#333333"));

        }
    }


}
