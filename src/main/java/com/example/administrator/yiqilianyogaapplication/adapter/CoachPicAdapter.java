/*
 * Displays coach photos, one image per item, loaded from its picture URL.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachPicBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * Description:教练图片
 */
public class CoachPicAdapter extends BaseQuickAdapter<CoachPicBean.TdataBean, BaseViewHolder> {

    public CoachPicAdapter(List<CoachPicBean.TdataBean> data) {
        super(R.layout.imgshow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoachPicBean.TdataBean item) {
        ImageView img = holder.getView(R.id.details_image);
        // A failed load shows the default album image; no placeholder is set, so nothing is chosen
        // for the view while the load runs.
        ImageLoader.with(getContext())
                .load(item.getPicurl())
                .error(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .into(img);
    }
}
