/*
 * Binds SendCardListActivity's view fields to views found by id in a source view, and routes the
 * back button's clicks to onViewClicked. unbind reverses both steps. The one-argument constructor
 * uses the window's decor view as the source, so it can only find the views after the layout has
 * been set. Each lookup throws, naming the field, if its view is missing or has the wrong type.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SendCardListActivity_ViewBinding implements Unbinder {
    private SendCardListActivity target;

    /**
     * This holds the back button view so that unbind can remove its click listener.
     */
    private View view2131300784;

    @UiThread
    public SendCardListActivity_ViewBinding(SendCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendCardListActivity_ViewBinding(final SendCardListActivity target, View source) {
        this.target = target;

        View view;
        target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first click is
        // handled, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.sendCardRecycler = Utils.findRequiredViewAsType(source, R.id.send_card_recycler, "field 'sendCardRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SendCardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of clearing the fields
        // twice.
        this.target = null;

        target.kong = null;
        target.rlBlank = null;
        target.replacePrivateRefreshLayout = null;
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.sendCardRecycler = null;

        // Removing the listener stops the button from calling back into an activity whose bindings
        // are cleared.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
    }
}
