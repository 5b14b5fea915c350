/*
 * Shows poster templates as images in a grid and marks at most one of them as selected with a
 * separate marker view. The fragment sets the selected index through setSelectedPosition and uses
 * the load-more module that implementing LoadMoreModule provides.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MarketingPostersAdapter extends BaseQuickAdapter<MarketingPorstersBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 means no poster is marked.
     */
    private int selectPosition = -1;

    public MarketingPostersAdapter(List<MarketingPorstersBean.TdataBean.ListBean> data) {
        super(R.layout.marketing_posters_item_layout, data);
    }

    /**
     * Rebinds every row, so the marker is also removed from the previously selected row.
     */
    public void setSelectedPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingPorstersBean.TdataBean.ListBean item) {
        ImageLoader.with(getContext()).load(item.getPoster_url()).into((ImageView) helper.getView(R.id.marketing_posters_pic));
        int selected = this.selectPosition;
        // The marker is shown only on the row whose layout position equals the selection. With -1,
        // every marker is hidden.
        if (selected != -1) {
            if (selected == helper.getLayoutPosition()) {
                helper.setGone(R.id.marketing_posters_select, false);
            } else {
                helper.setGone(R.id.marketing_posters_select, true);
            }
        } else {
            helper.setGone(R.id.marketing_posters_select, true);
        }
    }
}
