/*
 * Binds ClassFeesStatisticalExplainActivity's four toolbar views from a root view into its fields
 * and routes back-button clicks through a debouncing listener to onViewClicked; unbind, allowed
 * once, clears the fields and removes that listener.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ClassFeesStatisticalExplainActivity_ViewBinding implements Unbinder {
    private ClassFeesStatisticalExplainActivity target;
    /**
     * The back button is kept only so unbind can remove its click listener.
     */
    private View view7f0911b0;

    public ClassFeesStatisticalExplainActivity_ViewBinding(ClassFeesStatisticalExplainActivity activity) {
        // Looks views up under the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public ClassFeesStatisticalExplainActivity_ViewBinding(final ClassFeesStatisticalExplainActivity classFeesStatisticalExplainActivity, View view) {
        this.target = classFeesStatisticalExplainActivity;
        // A missing back-button id raises an exception naming the field and method, and nothing
        // after it is bound.
        View clickView = Utils.findRequiredView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        classFeesStatisticalExplainActivity.toolbarGeneralBack = Utils.castView(clickView, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        this.view7f0911b0 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked takes no arguments here, so the clicked view is not passed on.
                classFeesStatisticalExplainActivity.onViewClicked();
            }
        });
        classFeesStatisticalExplainActivity.toolbarGeneralTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        classFeesStatisticalExplainActivity.toolbarGeneralMenu = Utils.findRequiredViewAsType(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        classFeesStatisticalExplainActivity.toolbarGeneralLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ClassFeesStatisticalExplainActivity activity = this.target;
        // Calling unbind a second time throws, since target is null after the first call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.toolbarGeneralBack = null;
            activity.toolbarGeneralTitle = null;
            activity.toolbarGeneralMenu = null;
            activity.toolbarGeneralLayout = null;
            // Removing the listener stops clicks on the view from calling into the activity after
            // unbind.
            this.view7f0911b0.setOnClickListener(null);
            this.view7f0911b0 = null;
        }
    }
}
