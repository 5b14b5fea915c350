package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of T where each subclass builds its row in dealView, from the row
 * layout given at construction.
 */
public abstract class BaseInfoAdapter<T> extends BaseAdapter {

    protected Context _context;
    private final List<T> list;
    private final int layoutId;

    public BaseInfoAdapter(Context context, List<T> list, int layoutId) {
        this._context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return dealView(_context, list, layoutId, position, convertView);
    }

    /**
     * Returns the row for position, reusing convertView when it is not null.
     */
    public abstract View dealView(Context context, List<T> list, int layoutId, int position, View convertView);
}
