/*
 * Lists body-fat measurement records, showing each record's time on two lines and its weight and
 * BMI as styled text with a large orange number and a small grey unit. The no-argument constructor
 * passes no list, so rows appear only after data is handed to the adapter later. Delete,
 * health-report and detail taps go to the item-child click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MeasureBodyFatBean;

public class MeasureBodyFatAdapter extends BaseQuickAdapter<MeasureBodyFatBean, BaseViewHolder> implements LoadMoreModule {
    public MeasureBodyFatAdapter() {
        super(R.layout.measure_body_fat_item_layout);
        addChildClickViewIds(R.id.item_delete, R.id.tv_fat_health_report, R.id.tv_fat_data_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeasureBodyFatBean item) {
        // getStime() must not be null. Every space becomes a line break, so a value whose date
        // part and time part are separated by one space shows as two lines.
        holder.setText(R.id.tv_fat_time, item.getStime().replace(" ","\n"));

        AppCompatTextView fatWeightTv = holder.getView(R.id.tv_fat_weight);
        AppCompatTextView fatBmiTv = holder.getView(R.id.tv_fat_bmi);
        // SpanUtils builds one styled text and sets it on the view at create(); the false argument
        // makes the dp2px result a pixel size rather than sp. Example: weight "60" renders "60" at
        // 14dp in color_ea6b02, followed by "kg" at 10dp in color_333333.
        SpanUtils.with(fatWeightTv).append(item.getWeight()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_ea6b02)).setFontSize(ConvertUtils.dp2px(14), false)
                .append("kg").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333)).setFontSize(ConvertUtils.dp2px(10), false).create();
        // The BMI value uses the same styling, with "%" as its unit suffix.
        SpanUtils.with(fatBmiTv).append(item.getBmi()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_ea6b02)).setFontSize(ConvertUtils.dp2px(14), false)
                .append("%").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333)).setFontSize(ConvertUtils.dp2px(10), false).create();
    }
}
