/*
 * Connects SaleCardDetailActivity's toolbar, list and refresh-layout fields to views found in its
 * layout, and routes back and filter clicks to onViewClicked. The single-argument constructor
 * searches the activity's decor view, while the two-argument one does the lookups and fails on any
 * missing id. unbind releases everything.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** @noinspection ALL*/
public class SaleCardDetailActivity_ViewBinding implements Unbinder {
    private SaleCardDetailActivity target;

    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;

    public SaleCardDetailActivity_ViewBinding(SaleCardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaleCardDetailActivity_ViewBinding(final SaleCardDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back and menu views are kept in fields so unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // Both listeners forward to onViewClicked, which tells back from menu by view id. The
        // debouncing wrapper suppresses a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        toolbarGeneralMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required typed lookups: a layout without these ids fails here, at bind time, rather than
        // later in initView.
        target.sellRecycler = Utils.findRequiredViewAsType(source, R.id.sell_recycler, "field 'sellRecycler'", RecyclerView.class);
        target.sellSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sell_swipe_refresh, "field 'sellSwipeRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SaleCardDetailActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.sellRecycler = null;
        target.sellSwipeRefresh = null;

        // Detaching the listeners stops the toolbar views from calling back into a finished
        // activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;
    }
}
