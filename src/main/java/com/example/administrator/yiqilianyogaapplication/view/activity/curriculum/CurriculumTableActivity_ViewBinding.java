/*
 * Connects CurriculumTableActivity's annotated fields to the views in its layout, and routes
 * clicks on the back icon, menu text and calendar icon to onViewClicked. The constructor finds
 * each view by id, casts it to the field's type and keeps the three clickable views. unbind then
 * detaches their listeners and clears every field. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CurriculumTableActivity_ViewBinding implements Unbinder {
    private CurriculumTableActivity target;

    /**
     * Kept only so unbind can remove the click listener from each clickable view.
     */
    private View view7f0911b0;
    private View view7f0911b2;
    private View view7f09038e;

    @UiThread
    public CurriculumTableActivity_ViewBinding(CurriculumTableActivity target) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurriculumTableActivity_ViewBinding(final CurriculumTableActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and this description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view7f0911b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        view = Utils.findRequiredView(source, R.id.calendar_im, "field 'calendarIm' and method 'onViewClicked'");
        target.calendarIm = Utils.castView(view, R.id.calendar_im, "field 'calendarIm'", ImageView.class);
        view7f09038e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.tablePage = Utils.findRequiredViewAsType(source, R.id.table_page, "field 'tablePage'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        CurriculumTableActivity target = this.target;
        // A second unbind fails right away instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.calendarView = null;
        target.calendarLayout = null;
        target.calendarIm = null;
        target.commonTabLayout = null;
        target.tablePage = null;

        // Removing the listeners drops their references to the activity.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0911b2.setOnClickListener(null);
        view7f0911b2 = null;
        view7f09038e.setOnClickListener(null);
        view7f09038e = null;
    }
}
