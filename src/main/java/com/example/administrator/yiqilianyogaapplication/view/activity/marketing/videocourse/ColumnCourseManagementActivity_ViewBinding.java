/*
 * Wires a ColumnCourseManagementActivity to its layout. The constructor looks up each required
 * view under the source view and stores it in the activity's matching field. It also routes taps
 * on the back icon and the save button to the activity's onViewClicked(View), passing the tapped
 * view so one handler can tell them apart. unbind() reverses this work and may be called only
 * once, after which the activity's view fields are null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ColumnCourseManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here means the bindings were already
   * released.
   */
  private ColumnCourseManagementActivity target;

  /**
   * Held only so unbind() can detach the click listener set on the back icon.
   */
  private View toolbarGeneralBackView;

  private View columnCourseSaveView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public ColumnCourseManagementActivity_ViewBinding(ColumnCourseManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColumnCourseManagementActivity_ViewBinding(final ColumnCourseManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, using the quoted text to name the field and method, if the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops further taps until the main thread posts its reset, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.columnCourseRecycler = Utils.findRequiredViewAsType(source, R.id.column_course_recycler, "field 'columnCourseRecycler'", RecyclerView.class);
    target.columnRefreshLayout = Utils.findRequiredViewAsType(source, R.id.column_refreshLayout, "field 'columnRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.column_course_save, "field 'columnCourseSave' and method 'onViewClicked'");
    target.columnCourseSave = Utils.castView(view, R.id.column_course_save, "field 'columnCourseSave'", Button.class);
    columnCourseSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColumnCourseManagementActivity target = this.target;
    // target is read and cleared before any field is touched, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.columnCourseRecycler = null;
    target.columnRefreshLayout = null;
    target.columnCourseSave = null;

    // Removing the listeners releases the anonymous callbacks, which hold the activity, from these
    // views.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    columnCourseSaveView.setOnClickListener(null);
    columnCourseSaveView = null;
  }
}
