/*
 * Connects OnLineCoursesActivity's annotated fields to views from its layout and wires the back
 * arrow to onViewClicked. The constructor looks up each view by id and assigns it to the matching
 * activity field. unbind reverses this: it clears those fields and removes the click listener. The
 * activity must be attached to a window before construction, because the one-argument constructor
 * searches its decor view.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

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

public class OnLineCoursesActivity_ViewBinding implements Unbinder {
  private OnLineCoursesActivity target;

  /**
   * Kept separately so that unbind can remove the click listener after the activity field has been
   * nulled.
   */
  private View toolbarGeneralBackView;

  public OnLineCoursesActivity_ViewBinding(OnLineCoursesActivity target) {
    // Uses the window's decor view as the root to search, so every bound id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OnLineCoursesActivity_ViewBinding(final OnLineCoursesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.onlineCourseRecycler = Utils.findRequiredViewAsType(source, R.id.online_course_recycler, "field 'onlineCourseRecycler'", RecyclerView.class);
    target.onlineCourseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.online_course_refreshLayout, "field 'onlineCourseRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnLineCoursesActivity target = this.target;
    // A second call fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.onlineCourseRecycler = null;
    target.onlineCourseRefreshLayout = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
