/* Stand-in for the EasyAdapter library (com.lxj.easyadapter), which no registry serves: only the members this app calls. */
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Single-layout adapter: every item row inflates layoutId and is filled by bind.
 */
public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    @Override
    View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    void convert(ViewHolder holder, T item, int position) {
        bind(holder, item, position);
    }
}
