/*
 * Binds each article record to a row with a cover image, title, publish time and category name, in
 * a list that loads more pages.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.TouTiaoBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class HeadlinesAdapter extends BaseQuickAdapter<TouTiaoBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public HeadlinesAdapter(List<TouTiaoBean.TdataBean> data) {
        super(R.layout.headlines_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouTiaoBean.TdataBean item) {
        // The null test runs before isEmpty, so StringUtil never receives null from here. A
        // missing cover and a failed load both end on the same bundled small_video image.
        if (item.getPictop() != null && !StringUtil.isEmpty(item.getPictop())) {
            ImageLoader.with(getContext())
                    .load(item.getPictop())
                    .error(getContext().getResources().getDrawable(R.mipmap.small_video))
                    .into(((ImageView) helper.getView(R.id.headlines_item_pic)));
        } else {
            // The placeholder is loaded through ImageLoader, the same path as the network image,
            // rather than set as a resource directly.
            ImageLoader.with(getContext())
                    .load(R.mipmap.small_video)
                    .into(((ImageView) helper.getView(R.id.headlines_item_pic)));
        }
        helper.setText(R.id.headlines_item_title, item.getTitle());
        helper.setText(R.id.headlines_item_time, item.getPubtime());
        helper.setText(R.id.headlines_item_type, item.getName());
    }
}
