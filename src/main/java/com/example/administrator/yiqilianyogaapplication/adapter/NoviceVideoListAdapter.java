/*
 * Fills novice_video_list_item_layout rows from NoviceVideoListBean.TdataBean items in a load-more
 * BaseQuickAdapter. convert loads the coverURL image into the picture view and sets the title
 * text, and no child views are registered for clicks.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.NoviceVideoListBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class NoviceVideoListAdapter extends BaseQuickAdapter<NoviceVideoListBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public NoviceVideoListAdapter(List<NoviceVideoListBean.TdataBean> data) {
        super(R.layout.novice_video_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceVideoListBean.TdataBean item) {
        ImageView view = (ImageView) helper.getView(R.id.novice_video_item_pic);
        // No error drawable is passed here, so a failed cover load is left to ImageLoader's
        // default handling.
        ImageLoader.with(getContext()).load(item.getCoverURL()).into(view);
        helper.setText(R.id.novice_video_item_introduction, item.getTitle());
    }
}
