/*
 * Finds PendingFragment's recycler and refresh layout in the inflated root by id and stores them
 * in its fields. unbind nulls both fields. A missing id or a wrong view type fails at lookup time,
 * and a second unbind throws, because target has already been cleared.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PendingFragment_ViewBinding implements Unbinder {
    private PendingFragment target;

    public PendingFragment_ViewBinding(PendingFragment target, View source) {
        this.target = target;

        target.pendingRecycler = Utils.findRequiredViewAsType(source, R.id.pending_recycler, "field 'pendingRecycler'", RecyclerView.class);
        target.pendingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pending_refreshLayout, "field 'pendingRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PendingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pendingRecycler = null;
        target.pendingRefreshLayout = null;
    }
}
