/*
 * Supplies the footer for the BaseRecyclerViewAdapterHelper load-more module. One layout is
 * inflated per footer, and each load state is mapped by id to a child view of that layout, which
 * the base class switches between.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;

/**
 * The list footer while more pages load: loading, loaded, no more, or failed (tap to retry).
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the footer to the list itself. The parent
        // is passed only so that the layout's own layout params are kept.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_load_more_view, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each of the four getters looks its view up in the footer's holder, so all four ids must
        // exist in custom_load_more_view.
        return holder.getView(R.id.custom_load_more_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.custom_load_more_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.custom_load_more_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.custom_load_more_fail);
    }
}
