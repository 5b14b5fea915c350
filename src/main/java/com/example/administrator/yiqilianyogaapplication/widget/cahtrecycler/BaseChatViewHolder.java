package com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the chat list. It looks its views up once and keeps them; a subclass shows one entry
 * in bindData.
 */
public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseChatViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows data (null for a row without an entry) at the adapter position pos.
     */
    public abstract void bindData(Object data, int pos);

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Makes the views with these ids report their clicks to the adapter's item-child listener. A
     * row that reports clicks overrides this together with setAdapter; by default nothing is
     * wired.
     */
    public BaseChatViewHolder addOnClickListener(int... viewIds) {
        return this;
    }

    /**
     * Called by the adapter that creates this row.
     */
    protected BaseChatViewHolder setAdapter(BaseChatAdapter adapter) {
        return this;
    }
}
