/*
 * Butter Knife binding for CourseMaterialGalleryActivity. The constructor looks up each bound id
 * in the source view, casts it and writes it into the activity's fields, and routes back-button
 * taps to onViewClicked. unbind reverses this by nulling those fields and removing the click
 * listener. Calling unbind a second time throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CourseMaterialGalleryActivity_ViewBinding implements Unbinder {
    private CourseMaterialGalleryActivity target;

    private View toolbarGeneralBackView;

    @UiThread
    public CourseMaterialGalleryActivity_ViewBinding(CourseMaterialGalleryActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMaterialGalleryActivity_ViewBinding(final CourseMaterialGalleryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // The view is kept so that unbind can remove the listener it gets below.
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener drops a tap that comes right after another, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.courseGalleryRecycler = Utils.findRequiredViewAsType(source, R.id.course_gallery_recycler, "field 'courseGalleryRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseMaterialGalleryActivity target = this.target;
        // A null target means unbind already ran, so a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.courseGalleryRecycler = null;

        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
