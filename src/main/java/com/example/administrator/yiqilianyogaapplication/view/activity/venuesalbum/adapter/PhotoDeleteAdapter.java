/*
 * Binds album photos for the delete screen. Each cell loads the photo's image URL and shows a
 * check box that mirrors the item's chosen flag. The adapter only reads that flag;
 * PhotoDeleteActivity toggles it on tap and refreshes the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.AlbumDetailsBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class PhotoDeleteAdapter extends BaseQuickAdapter<AlbumDetailsBean.TdataBean.GroupBean, BaseViewHolder> {

    public PhotoDeleteAdapter(List<AlbumDetailsBean.TdataBean.GroupBean> data) {
        super(R.layout.photo_delete_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumDetailsBean.TdataBean.GroupBean item) {
        // The check box is set from the flag on every bind; otherwise a recycled cell would keep
        // the checked state of an earlier photo.
        CheckBox deselect = helper.getView(R.id.photo_del_select);
        if (item.isChoosed()) {
            deselect.setChecked(true);
        } else {
            deselect.setChecked(false);
        }
        ImageLoader.with(getContext()).load(item.getImgurl()).into((ImageView) helper.getView(R.id.photo_del_pic));
    }


}
