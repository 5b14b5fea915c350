/*
 * Connects SeatingPlanActivity's @BindView fields to views found by id under a root view, and
 * routes clicks on the toolbar back icon to onViewClicked. The constructor fills every field and
 * installs the listener. unbind reverses both and may run only once, since a cleared target makes
 * a second call throw.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SeatingPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private SeatingPlanActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public SeatingPlanActivity_ViewBinding(SeatingPlanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatingPlanActivity_ViewBinding(final SeatingPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string when the id is
    // absent, so a layout lacking any bound id stops binding here.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap does not call onViewClicked twice in one pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.seatingPlanRecycler = Utils.findRequiredViewAsType(source, R.id.seating_plan_recycler, "field 'seatingPlanRecycler'", RecyclerView.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll, "field 'horizontalScroll'", HorizontalScrollView.class);
    target.seatingPlanSelectNum = Utils.findRequiredViewAsType(source, R.id.seating_plan_select_num, "field 'seatingPlanSelectNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatingPlanActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.location = null;
    target.seatingPlanRecycler = null;
    target.horizontalScroll = null;
    target.seatingPlanSelectNum = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
