/*
 * Connects EmployeePromoteDetailActivity to its layout by finding each annotated view by id,
 * casting it and storing it in the activity. The back button and the toolbar menu get debounced
 * click listeners that forward to onViewClicked. Their views are also held here so unbind can
 * remove those listeners. unbind nulls every field on both sides and throws if called a second
 * time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class EmployeePromoteDetailActivity_ViewBinding implements Unbinder {
    private EmployeePromoteDetailActivity target;

    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;

    public EmployeePromoteDetailActivity_ViewBinding(EmployeePromoteDetailActivity target) {
        // Searches the window's decor view, so it must run after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeePromoteDetailActivity_ViewBinding(final EmployeePromoteDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarGeneralBack = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'"), R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // A debounced listener, so a fast double tap on back is handled as one click and finish
        // runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        // The menu view is both a field and a click target, so it is looked up, cast to TextView
        // and given a listener in separate steps. For this id, onViewClicked opens the filter
        // screen.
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
        // A missing id or a view of another type throws here, with the quoted field named in the
        // message.
        target.employeePromoteRecycler = Utils.findRequiredViewAsType(source, R.id.employee_promote_recycler, "field 'employeePromoteRecycler'", RecyclerView.class);
        target.employeeTotalCommission = Utils.findRequiredViewAsType(source, R.id.employee_total_commission, "field 'employeeTotalCommission'", TextView.class);
        target.employeeNoWithdrawal = Utils.findRequiredViewAsType(source, R.id.employee_no_withdrawal, "field 'employeeNoWithdrawal'", TextView.class);
    }

    @Override
    public void unbind() {
        EmployeePromoteDetailActivity target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.employeePromoteRecycler = null;
        target.employeeTotalCommission = null;
        target.employeeNoWithdrawal = null;

        // Each listener holds the activity through the final target parameter, so removing it
        // drops that reference from the view.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;
    }
}
