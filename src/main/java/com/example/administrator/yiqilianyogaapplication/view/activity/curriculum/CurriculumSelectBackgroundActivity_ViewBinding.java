/*
 * Binds the background-selection screen's toolbar views and recycler onto the activity's fields,
 * and routes back-button clicks to its no-argument onClick(). The constructor looks up each
 * required view, throwing if one is missing or of the wrong type. unbind() nulls the five fields
 * and detaches the single listener, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CurriculumSelectBackgroundActivity_ViewBinding implements Unbinder {
    private CurriculumSelectBackgroundActivity target;

    /**
     * Keeps the back button so unbind can remove its listener after the activity's fields are
     * cleared.
     */
    private View view7f0911b0;

    public CurriculumSelectBackgroundActivity_ViewBinding(CurriculumSelectBackgroundActivity target) {
        // Uses the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CurriculumSelectBackgroundActivity_ViewBinding(final CurriculumSelectBackgroundActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // The debounced listener ignores the clicked view, because onClick takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.curriculumBackgroundRecycler = Utils.findRequiredViewAsType(source, R.id.curriculum_background_recycler, "field 'curriculumBackgroundRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurriculumSelectBackgroundActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.curriculumBackgroundRecycler = null;

        // Detaching the listener stops the view from keeping the activity reachable through the
        // anonymous class.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
    }
}
