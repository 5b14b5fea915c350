/*
 * Connects UpDataTkActivity's annotated fields to their views and sends clicks on four of them to
 * onViewClicked. The constructor looks up each id inside a source view, casts the view to the
 * field's declared type and stores it on the target. Each clickable view is also kept in a view7f
 * field so that unbind can remove its listener. unbind clears all fields and listeners and may be
 * called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class UpDataTkActivity_ViewBinding implements Unbinder {
  private UpDataTkActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f091305;

  private View view7f091302;

  /**
   * Uses the window's decor view as the source, so the layout must already be set, or the required
   * lookups fail.
   */
  public UpDataTkActivity_ViewBinding(UpDataTkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpDataTkActivity_ViewBinding(final UpDataTkActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the failure message if the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.upDataTkChooseVenues = Utils.findRequiredViewAsType(source, R.id.up_data_tk_choose_venues, "field 'upDataTkChooseVenues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_data_tk_choose_venues_layout, "field 'upDataTkChooseVenuesLayout' and method 'onViewClicked'");
    target.upDataTkChooseVenuesLayout = Utils.castView(view, R.id.up_data_tk_choose_venues_layout, "field 'upDataTkChooseVenuesLayout'", RelativeLayout.class);
    view7f091305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.upDataTkChooseCourse = Utils.findRequiredViewAsType(source, R.id.up_data_tk_choose_course, "field 'upDataTkChooseCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_data_tk_choose_course_layout, "field 'upDataTkChooseCourseLayout' and method 'onViewClicked'");
    target.upDataTkChooseCourseLayout = Utils.castView(view, R.id.up_data_tk_choose_course_layout, "field 'upDataTkChooseCourseLayout'", RelativeLayout.class);
    view7f091302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpDataTkActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.upDataTkChooseVenues = null;
    target.upDataTkChooseVenuesLayout = null;
    target.textView = null;
    target.ivCourse = null;
    target.upDataTkChooseCourse = null;
    target.upDataTkChooseCourseLayout = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // click callbacks.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f091305.setOnClickListener(null);
    view7f091305 = null;
    view7f091302.setOnClickListener(null);
    view7f091302 = null;
  }
}
