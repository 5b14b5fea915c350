/*
 * Shows locally picked media as a grid of thumbnails. Each is loaded from the item's path, with
 * the album_mo mipmap as both placeholder and error image. Only the photo_del view is registered
 * for child clicks, so the host handles delete taps through the item-child click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MarketingPhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public MarketingPhotoAdapter(List<LocalMedia> data) {
        super(R.layout.gv_filter_image, data);
        addChildClickViewIds(R.id.photo_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        ImageLoader.with(getContext())
                .load(item.getPath())
                .placeholder(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .error(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .into((ImageView) holder.getView(R.id.photo_del_pic));
    }
}
