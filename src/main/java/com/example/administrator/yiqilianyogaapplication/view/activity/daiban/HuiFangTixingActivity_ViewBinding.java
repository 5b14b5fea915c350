/*
 * Connects the activity's annotated view fields to views found under a root view and routes
 * back-button clicks to onViewClicked. unbind later clears those fields and removes that listener.
 * Each lookup throws an exception naming the field if a required view id is missing from the
 * layout.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HuiFangTixingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind is detected.
     */
    private HuiFangTixingActivity target;

    /**
     * Kept so that unbind can still remove the click listener after the activity's own field has
     * been cleared.
     */
    private View toolbarGeneralBackView;

    public HuiFangTixingActivity_ViewBinding(HuiFangTixingActivity target) {
        // For an activity, the ids are searched under the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HuiFangTixingActivity_ViewBinding(final HuiFangTixingActivity target, View source) {
        this.target = target;

        target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.huiFangRecycler = Utils.findRequiredViewAsType(source, R.id.hui_fang_recycler, "field 'huiFangRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HuiFangTixingActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kong = null;
        target.rlBlank = null;
        target.replacePrivateRefreshLayout = null;
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.huiFangRecycler = null;

        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;

    }
}
