/*
 * Shows coach photos for picking which to delete: each row has the photo and a check box mirroring
 * the item's chosen flag, with a default album image when loading fails. No child clicks are
 * registered, so toggling the flag happens outside the adapter and shows on rebind.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachPicBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * Description:教练图片删除Adapter
 */
public class CoachPhotoDeleteAdapter extends BaseQuickAdapter<CoachPicBean.TdataBean, BaseViewHolder> {

    public CoachPhotoDeleteAdapter(List<CoachPicBean.TdataBean> data) {
        super(R.layout.photo_delete_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoachPicBean.TdataBean item) {
        CheckBox checkView = holder.getView(R.id.photo_del_select);
        // Both states are set explicitly because a recycled holder keeps the previous row's check
        // state.
        if (item.isChoosed()) {
            checkView.setChecked(true);
        } else {
            checkView.setChecked(false);
        }

        // A failed load shows the default album image in place of the photo; no placeholder is set
        // for the time the load takes.
        ImageLoader.with(getContext())
                .load(item.getPicurl())
                .error(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .into((ImageView) holder.getView(R.id.photo_del_pic));
    }

}
