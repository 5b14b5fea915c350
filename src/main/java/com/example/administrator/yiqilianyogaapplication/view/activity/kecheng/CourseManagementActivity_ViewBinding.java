/*
 * Binds CourseManagementActivity's views by id, including the tab strip and pager, and sends
 * clicks on the back and menu views to its onViewClicked. Lookups search the decor view unless
 * another root is passed, and each missing id throws. unbind nulls the six fields and both
 * listeners, and it throws if called twice.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class CourseManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private CourseManagementActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  @UiThread
  public CourseManagementActivity_ViewBinding(CourseManagementActivity target) {
    // The decor view covers the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseManagementActivity_ViewBinding(final CourseManagementActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming the field and method if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Held only so unbind can detach its listener.
    toolbarGeneralBackView = view;
    // Debounced: further clicks are ignored until the listener re-enables itself on the main
    // thread, so a fast double tap on the menu opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // findRequiredViewAsType also fails if the found view is not of the stated class.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.courseViewPage = Utils.findRequiredViewAsType(source, R.id.course_view_page, "field 'courseViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseManagementActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.commonTabLayout = null;
    target.courseViewPage = null;

    // Detaching the listeners drops their hold on the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
