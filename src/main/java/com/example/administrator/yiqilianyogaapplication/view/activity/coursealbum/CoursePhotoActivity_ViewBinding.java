/*
 * Binds the course photo screen's views to the fields of CoursePhotoActivity and routes clicks on
 * four of them to its onViewClicked method. The constructor looks up each view by resource id
 * under a root view, casts it to the field's declared type and stores it on the activity. The back
 * and menu icons and the add and delete buttons also get a click listener, and each of those views
 * is kept in a field of this binding. unbind later clears the activity's fields and detaches those
 * listeners, and it can run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CoursePhotoActivity_ViewBinding implements Unbinder {

    private CoursePhotoActivity target;

    /**
     * Each clickable view is held here as well as on the activity, so that unbind can still reach
     * it to remove its listener after the activity fields are nulled.
     */
    private View view2131296711;
    private View view2131296719;
    private View view2131296521;
    private View view2131296527;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set; otherwise every required lookup fails and the constructor throws.
     */
    public CoursePhotoActivity_ViewBinding(CoursePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoursePhotoActivity_ViewBinding(final CoursePhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is missing
        // under source, and castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131296711 = view;
        // The debouncing listener drops a further click that arrives before the main thread
        // re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call, and they need no field
        // in this binding.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", ImageView.class);
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        target.coursePicRecycler = Utils.findRequiredViewAsType(source, R.id.course_pic_recycler, "field 'coursePicRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    }

    /**
     * Reads target into a local and nulls the field before clearing anything, so a second unbind
     * call hits the null check and throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        CoursePhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.pic = null;
        target.btnAdd = null;
        target.rlBlank = null;
        target.coursePicRecycler = null;
        target.btnDelete = null;
        target.rlShow = null;

        // The anonymous listeners capture the activity, so removing them lets the activity be
        // released even if these views outlive it.
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
    }
}
