/*
 * Connects ColumnCourseFragment's two view fields to the views found by id under the given root
 * view, and clears them again in unbind. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ColumnCourseFragment_ViewBinding implements Unbinder {
    private ColumnCourseFragment target;

    public ColumnCourseFragment_ViewBinding(ColumnCourseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type, and the quoted
        // text names the field in that error.
        target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);
        target.videoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_refreshLayout, "field 'videoRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ColumnCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoRecycler = null;
        target.videoRefreshLayout = null;
    }
}
