/*
 * Shows one course photo per list row by loading each item's image URL into the row's ImageView.
 * BaseQuickAdapter inflates the layout for each row and calls convert with that row's item.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoursePhotoBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class CoursePhotoAdapter extends BaseQuickAdapter<CoursePhotoBean.TdataBean, BaseViewHolder> {

    /**
     * The list is handed to BaseQuickAdapter as the adapter's data, and every row uses the same
     * item layout.
     */
    public CoursePhotoAdapter(List<CoursePhotoBean.TdataBean> data) {
        super(R.layout.imgshow_item, data);
    }

    /**
     * The same album drawable serves as placeholder and error image, so a row that is still
     * loading looks the same as one whose load failed.
     */
    @Override
    protected void convert(BaseViewHolder helper, CoursePhotoBean.TdataBean item) {
        ImageView detailsImage = helper.getView(R.id.details_image);
        ImageLoader.with(getContext())
                .load(item.getImg_url())
                .placeholder(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .error(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .into(detailsImage);
    }
}
