/*
 * Binds the add-course-photo screen's toolbar and grid views into the activity and sends
 * back-button and menu clicks to its onViewClicked. The constructor finds each required view under
 * the root and fills the activity's fields. It keeps the two clickable views in fields so unbind
 * can remove their listeners. unbind clears everything once and throws if called again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AddCoursePhotoActivity_ViewBinding implements Unbinder {
    private AddCoursePhotoActivity target;

    private View view2131300784;
    private View view2131300786;

    public AddCoursePhotoActivity_ViewBinding(AddCoursePhotoActivity target) {
        // Searching from the decor view requires the activity's layout to be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddCoursePhotoActivity_ViewBinding(final AddCoursePhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // Back and menu share onViewClicked, which switches on the view id to decide between
        // finishing and uploading.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view2131300786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout and grid are bound without listeners; the activity sets up the grid's adapter
        // and item clicks itself.
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.addCoursePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.add_course_photo_recycler, "field 'addCoursePhotoRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddCoursePhotoActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.addCoursePhotoRecycler = null;

        // Listeners are detached before the fields are nulled so the views stop holding callbacks
        // into the activity.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300786.setOnClickListener(null);
        view2131300786 = null;
    }
}
