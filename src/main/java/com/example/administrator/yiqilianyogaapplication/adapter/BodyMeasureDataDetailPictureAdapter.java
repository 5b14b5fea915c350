/*
 * Shows measurement-detail pictures from a list of image URL strings in read-only form: each cell
 * hides its delete button, center-crops the image and loads the URL into it.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 描述:体测详情页图片适配器
 **/
public class BodyMeasureDataDetailPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BodyMeasureDataDetailPictureAdapter(List<String> data) {
        super(R.layout.body_measure_image_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String o) {
        RoundedImageView pic = baseViewHolder.getView(R.id.body_measure_pic);
        // setGone with true removes the delete control from the layout, so pictures cannot be
        // removed from this list.
        baseViewHolder.setGone(R.id.body_measure_pic_delete, true);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        pic.setScaleType(scaleType);
        ImageLoader.with(getContext()).load(o).into(pic);
    }
}
