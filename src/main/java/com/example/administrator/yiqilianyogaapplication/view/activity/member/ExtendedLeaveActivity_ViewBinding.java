/*
 * Connects ExtendedLeaveActivity's annotated fields and its click handler to the inflated layout.
 * The one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each id, casts it into the matching field, and routes clicks on back, the picker row
 * and save to onViewClicked. The three clickable views are also kept here, so unbind can detach
 * their listeners before it nulls every field; unbind can run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ExtendedLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ExtendedLeaveActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same goes for the two fields below.
   */
  private View toolbarGeneralBackView;

  private View extendedLeaveLayoutView;

  private View extendedLeaveSaveView;

  public ExtendedLeaveActivity_ViewBinding(ExtendedLeaveActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExtendedLeaveActivity_ViewBinding(final ExtendedLeaveActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, and it appears in the exception thrown when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which guards the save request against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.leaveDate = Utils.findRequiredViewAsType(source, R.id.leave_date, "field 'leaveDate'", TextView.class);
    target.extendedLeaveDate = Utils.findRequiredViewAsType(source, R.id.extended_leave_date, "field 'extendedLeaveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extended_leave_layout, "field 'extendedLeaveLayout' and method 'onViewClicked'");
    target.extendedLeaveLayout = Utils.castView(view, R.id.extended_leave_layout, "field 'extendedLeaveLayout'", RelativeLayout.class);
    extendedLeaveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extendedLeaveDayCount = Utils.findRequiredViewAsType(source, R.id.extended_leave_day_count, "field 'extendedLeaveDayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extended_leave_save, "field 'extendedLeaveSave' and method 'onViewClicked'");
    target.extendedLeaveSave = Utils.castView(view, R.id.extended_leave_save, "field 'extendedLeaveSave'", TextView.class);
    extendedLeaveSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leaveRenewalDesc = Utils.findRequiredViewAsType(source, R.id.leave_renewal_desc, "field 'leaveRenewalDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    ExtendedLeaveActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.leaveDate = null;
    target.extendedLeaveDate = null;
    target.extendedLeaveLayout = null;
    target.extendedLeaveDayCount = null;
    target.extendedLeaveSave = null;
    target.leaveRenewalDesc = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity through these anonymous classes.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    extendedLeaveLayoutView.setOnClickListener(null);
    extendedLeaveLayoutView = null;
    extendedLeaveSaveView.setOnClickListener(null);
    extendedLeaveSaveView = null;
  }
}
