/*
 * Connects CumulativeIntegralActivity's annotated fields to views found under a root view. It also
 * sends clicks on the back arrow, the toolbar menu and the edit button to onViewClicked. The
 * one-argument constructor searches the activity window's decor view; the two-argument one looks
 * up ids under any given root. The three clickable views are kept in fields so unbind can detach
 * their listeners after clearing the activity's view fields.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CumulativeIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private CumulativeIntegralActivity target;

    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;
    private View cumulativeIntegralBtnView;

    public CumulativeIntegralActivity_ViewBinding(CumulativeIntegralActivity target) {
        // The decor view is the window's top view, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public CumulativeIntegralActivity_ViewBinding(final CumulativeIntegralActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener filters out repeated clicks delivered in quick succession
        // before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        // onViewClicked has no branch for the menu id, so clicks on it end in its default case.
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        toolbarGeneralMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.cumulativeIntegralCurrentCount = Utils.findRequiredViewAsType(source, R.id.cumulative_integral_current_count, "field 'cumulativeIntegralCurrentCount'", TextView.class);
        // The edit button is routed to onViewClicked, which opens IntegralEditActivity for the
        // same member.
        view = Utils.findRequiredView(source, R.id.cumulative_integral_btn, "field 'cumulativeIntegralBtn' and method 'onViewClicked'");
        target.cumulativeIntegralBtn = Utils.castView(view, R.id.cumulative_integral_btn, "field 'cumulativeIntegralBtn'", TextView.class);
        cumulativeIntegralBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cumulativeIntegralRecord = Utils.findRequiredViewAsType(source, R.id.cumulative_integral_record, "field 'cumulativeIntegralRecord'", RecyclerView.class);
        target.integralRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_refreshLayout, "field 'integralRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Clears the activity's eight view fields and removes the three click listeners; a second call
     * throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        CumulativeIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.cumulativeIntegralCurrentCount = null;
        target.cumulativeIntegralBtn = null;
        target.cumulativeIntegralRecord = null;
        target.integralRefreshLayout = null;

        // Listeners are removed before the kept view references are dropped, so the views no
        // longer call back into the activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;
        cumulativeIntegralBtnView.setOnClickListener(null);
        cumulativeIntegralBtnView = null;
    }
}
