package com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of a SimpleChatView: entries are added one at a time or as a whole list, and old ones
 * removed by range.
 */
public abstract class BaseChatAdapter<T> extends RecyclerView.Adapter<BaseChatViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    /**
     * Removes the entries from index first (inclusive) to last (exclusive).
     */
    public abstract void removeItems(int first, int last);

    public abstract void addItem(T data);

    /**
     * Replaces every entry with data.
     */
    public abstract void addItemList(List<T> data);

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseChatAdapter adapter, View view, int position);
    }
}
