/*
 * Shows each album group entry as one image in an imgshow_item row, loading the entry's image URL
 * into details_image through ImageLoader.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.AlbumDetailsBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailsShowAdapter extends BaseQuickAdapter<AlbumDetailsBean.TdataBean.GroupBean, BaseViewHolder> {
    /**
     * Starts empty and is refilled only through setImageData.
     */
    private List<Object> imageUrlList = new ArrayList<>();

    public AlbumDetailsShowAdapter(List<AlbumDetailsBean.TdataBean.GroupBean> data) {
        super(R.layout.imgshow_item, data);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder helper, AlbumDetailsBean.TdataBean.GroupBean item) {
        // album_mo fills the view while the image loads and stays in place if loading fails, so
        // every row always shows a picture.
        ImageLoader.with(getContext()).load(item.getImgurl()).error(getContext().getResources().getDrawable(R.mipmap.album_mo)).placeholder(getContext().getResources().getDrawable(R.mipmap.album_mo)).into((ImageView) helper.getView(R.id.details_image));
    }

    public void setImageData(List<Object> imageUrls) {
        // Replaces the list's contents with the elements of imageUrls, so later changes to the
        // caller's list do not reach it; a null argument throws from addAll.
        if (this.imageUrlList != null) {
            this.imageUrlList.clear();
            this.imageUrlList.addAll(imageUrls);
        }
    }
}
