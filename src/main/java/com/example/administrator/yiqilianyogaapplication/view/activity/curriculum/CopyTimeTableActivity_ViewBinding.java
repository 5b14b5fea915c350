/*
 * Binds the toolbar, the three copy options and the save button of CopyTimeTableActivity to views
 * found under a root view. Taps on the back arrow and the save button go to the single
 * onViewClicked(View) handler, which tells them apart by id. unbind clears every bound field and
 * both listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CopyTimeTableActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null value marks the bindings as already released.
     */
    private CopyTimeTableActivity target;

    /**
     * References to the two clickable views, kept so that unbind can detach their listeners.
     */
    private View toolbarGeneralBackView;
    private View copyTimeTableSaveView;

    @UiThread
    public CopyTimeTableActivity_ViewBinding(CopyTimeTableActivity target) {
        // Binds against the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopyTimeTableActivity_ViewBinding(final CopyTimeTableActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is both a bound field and a click source. findRequiredView throws if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along, because onViewClicked switches on its id to
                // choose between back and save.
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The option buttons get no listener; the activity reads their checked state when save is
        // tapped.
        target.copyTimeTableNextWeek = Utils.findRequiredViewAsType(source, R.id.copy_time_table_next_week, "field 'copyTimeTableNextWeek'", RadioButton.class);
        target.copyTimeTableCurrentMonth = Utils.findRequiredViewAsType(source, R.id.copy_time_table_current_month, "field 'copyTimeTableCurrentMonth'", RadioButton.class);
        target.copyTimeTableNextMonth = Utils.findRequiredViewAsType(source, R.id.copy_time_table_next_month, "field 'copyTimeTableNextMonth'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.copy_time_table_save, "field 'copyTimeTableSave' and method 'onViewClicked'");
        target.copyTimeTableSave = Utils.castView(view, R.id.copy_time_table_save, "field 'copyTimeTableSave'", TextView.class);
        copyTimeTableSaveView = view;
        // Uses the same debounced listener type as the back arrow, so taps arriving before it
        // re-enables on the main thread are dropped instead of starting the copy flow again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyTimeTableActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.copyTimeTableNextWeek = null;
        target.copyTimeTableCurrentMonth = null;
        target.copyTimeTableNextMonth = null;
        target.copyTimeTableSave = null;

        // Detaching both listeners drops the views' references to the activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        copyTimeTableSaveView.setOnClickListener(null);
        copyTimeTableSaveView = null;
    }
}
