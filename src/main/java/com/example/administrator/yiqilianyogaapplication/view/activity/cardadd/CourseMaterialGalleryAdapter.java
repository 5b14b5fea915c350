/*
 * Feeds a list of course material gallery items to a RecyclerView through BaseQuickAdapter. Each
 * row inflates course_material_gallery_layout, and convert loads the item's URL into that row's
 * image view with ImageLoader, using the adapter's context. The constructor's list is marked
 * nullable.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseMaterialGalleryBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class CourseMaterialGalleryAdapter extends BaseQuickAdapter<CourseMaterialGalleryBean.TdataBean, BaseViewHolder> {
    public CourseMaterialGalleryAdapter(@Nullable List<CourseMaterialGalleryBean.TdataBean> data) {
        super(R.layout.course_material_gallery_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMaterialGalleryBean.TdataBean item) {
        ImageView view = helper.getView(R.id.course_material_gallery_details_image);
        ImageLoader.with(getContext()).load(item.getUrl()).into(view);
    }
}
