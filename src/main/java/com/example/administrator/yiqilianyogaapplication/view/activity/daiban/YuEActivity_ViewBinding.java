/*
 * Connects YuEActivity's annotated fields to views found by id under a root view, and routes
 * back-button clicks to onViewClicked through a debouncing listener. Construction performs every
 * lookup and fails if a required view is absent or has the wrong type. unbind clears each field
 * and the click listener; a second call throws.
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

public class YuEActivity_ViewBinding implements Unbinder {
    private YuEActivity target;

    private View toolbarGeneralBackView;

    public YuEActivity_ViewBinding(YuEActivity target) {
        // The one-argument form uses the window's decor view as the lookup root, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public YuEActivity_ViewBinding(final YuEActivity target, View source) {
        this.target = target;

        View view;
        target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
        // The back-button view is kept separately so unbind can still detach its listener after
        // the field is cleared.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.balanceRecycler = Utils.findRequiredViewAsType(source, R.id.balance_recycler, "field 'balanceRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YuEActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the check above.
        this.target = null;

        target.kong = null;
        target.rlBlank = null;
        target.tvBlank = null;
        target.replacePrivateRefreshLayout = null;
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.balanceRecycler = null;

        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
