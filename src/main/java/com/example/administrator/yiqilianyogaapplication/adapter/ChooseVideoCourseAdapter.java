/*
 * Lists video courses for selection, with paging support. Each row shows a cover image, a play
 * count, the title, a check box and a price picked by sale category. A partial rebind carrying the
 * "choose" payload updates only the check box and leaves the image and texts alone.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the base adapter attach its load-more module for paged loading.
 */
public class ChooseVideoCourseAdapter extends BaseQuickAdapter<VideoCourseBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public ChooseVideoCourseAdapter(List<VideoCourseBean.TdataBean> data) {
        super(R.layout.choose_video_course_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCourseBean.TdataBean item) {
        ImageLoader.with(getContext()).load(item.getPic_1()).into((ImageView) holder.getView(R.id.choose_course_item_pic));

        // The hit count gets a label prefix; for example, 120 hits show as "播放 120".
        holder.setText(R.id.choose_course_item_play, "播放 " + item.getHits());
        holder.setText(R.id.choose_course_item_title, item.getName());
        AppCompatCheckBox appCompatCheckBox = holder.getView(R.id.choose_course_item_ck);
        // The check box only mirrors isChoose; the item's flag has to be changed elsewhere before
        // a rebind.
        appCompatCheckBox.setChecked(item.isChoose());
        //usrlimit      ，售卖类别（1=付费 10=会员 11=商家（会员+付费））
        if ("10".equals(item.getUsrlimit()) || "11".equals(item.getUsrlimit())) {
            //显示会员价
            holder.setText(R.id.choose_course_item_price, "¥" + item.getHprice());
        } else if ("1".equals(item.getUsrlimit())) {
            // Only usrlimit "1" shows fprice. Values other than 1, 10 and 11 clear the price.
            holder.setText(R.id.choose_course_item_price, "¥" + item.getFprice());
        } else {
            holder.setText(R.id.choose_course_item_price, "");
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCourseBean.TdataBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        for (int i = 0; i < payloads.size(); i++) {
            // Only the "choose" payload is acted on, so refreshing a row after a selection toggle
            // skips reloading the cover image; other payload values change nothing here.
            if (payloads.get(i).equals("choose")){
                AppCompatCheckBox appCompatCheckBox = holder.getView(R.id.choose_course_item_ck);
                appCompatCheckBox.setChecked(item.isChoose());
            }
        }

    }

}
