/*
 * Binds the activity's view fields and click handling to its layout. Each field is looked up by
 * resource id, checked for type and assigned. The back arrow, the menu text and the calendar icon
 * get click listeners that forward to onViewClicked. unbind undoes this by nulling the fields and
 * removing those listeners, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateCurriculumTableActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    private PrivateCurriculumTableActivity target;

    /**
     * These three fields hold the clickable views, so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View view2131297166;
    private View view2131300784;
    private View view2131300786;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    public PrivateCurriculumTableActivity_ViewBinding(PrivateCurriculumTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivateCurriculumTableActivity_ViewBinding(final PrivateCurriculumTableActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given field description when the id is not in the
        // layout. A layout that drops one of these ids therefore breaks binding as soon as it
        // runs.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in one call.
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
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.private_calendar_view, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        view = Utils.findRequiredView(source, R.id.calendar_im, "field 'calendarIm' and method 'onViewClicked'");
        target.calendarIm = Utils.castView(view, R.id.calendar_im, "field 'calendarIm'", ImageView.class);
        view2131297166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.privateCurriculumRecycler = Utils.findRequiredViewAsType(source, R.id.private_curriculum_recycler, "field 'privateCurriculumRecycler'", RecyclerView.class);
        target.privateCurriculumTableRefreshLayout = Utils.findRequiredViewAsType(source, R.id.private_curriculum_table_refreshLayout, "field 'privateCurriculumTableRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PrivateCurriculumTableActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.calendarView = null;
        target.calendarLayout = null;
        target.calendarIm = null;
        target.privateCurriculumRecycler = null;
        target.privateCurriculumTableRefreshLayout = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300786.setOnClickListener(null);
        view2131300786 = null;
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
    }
}
