/*
 * Wires VideoCourseDescribeActivity's toolbar, description editor and remaining-count views from a
 * layout root into the activity's fields, and routes clicks on the back and menu views to the
 * activity's single onViewClicked method. The constructor does all binding at once, and unbind
 * later clears every field and listener. The two must run in that order, and unbind only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class VideoCourseDescribeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared, which is what makes a second
   * unbind call throw.
   */
  private VideoCourseDescribeActivity target;

  /**
   * The raw back view is kept apart from the activity's field so unbind can still reach it to drop
   * its listener after that field is nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  @UiThread
  public VideoCourseDescribeActivity_ViewBinding(VideoCourseDescribeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDescribeActivity_ViewBinding(final VideoCourseDescribeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops a click that comes while a previous one is still pending, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    // The menu view shares the back view's handler; onViewClicked has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.videoCourseDescribe = Utils.findRequiredViewAsType(source, R.id.video_course_describe, "field 'videoCourseDescribe'", AutoRightEditText.class);
    target.videoCourseRemaining = Utils.findRequiredViewAsType(source, R.id.video_course_remaining, "field 'videoCourseRemaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.videoCourseDescribe = null;
    target.videoCourseRemaining = null;

    // Listeners are removed last because these saved views are the only references left once the
    // activity's fields are nulled.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
