/*
 * Connects PrivateWorkTimeActivity's toolbar views and work-time table to the activity's fields,
 * and sends clicks on the back icon and the menu text to its onViewClicked method. The constructor
 * looks up each required view in the given root and assigns it. unbind reverses this: it nulls
 * those fields and removes the two click listeners, using view7f0911b0 and view7f0911b2, which are
 * kept only so they can be detached later.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CustomSmartTable;

public class PrivateWorkTimeActivity_ViewBinding implements Unbinder {
  private PrivateWorkTimeActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public PrivateWorkTimeActivity_ViewBinding(PrivateWorkTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateWorkTimeActivity_ViewBinding(final PrivateWorkTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // A debouncing listener is used so rapid repeated taps do not reach onViewClicked more than
    // once for the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.workTimeTable = Utils.findRequiredViewAsType(source, R.id.work_time_table, "field 'workTimeTable'", CustomSmartTable.class);
  }

  @Override
  public void unbind() {
    PrivateWorkTimeActivity target = this.target;
    // A second call throws here, before the already nulled view7f0911b0 would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.workTimeTable = null;

    // The listeners are removed so the held views no longer reference the anonymous classes that
    // capture the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
