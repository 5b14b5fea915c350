/*
 * Connects LeaveSettingActivity to its inflated layout. Each view is found by id in the source
 * view, checked against the expected type and stored in the activity's field. The back view, the
 * three check boxes and the save view get click listeners that call onViewClicked. Every lookup is
 * required, so a missing id or a view of another type makes the constructor throw with the field
 * named. unbind nulls the activity fields, detaches the five listeners and throws if called a
 * second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class LeaveSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this.
   */
  private LeaveSettingActivity target;

  /**
   * The five View fields keep the clickable views apart from the activity's fields, so that unbind
   * can still remove their listeners after those fields are nulled.
   */
  private View toolbarGeneralBackView;

  private View leaveNotLimitCheckView;

  private View leaveNotAllowCheckView;

  private View leaveAllowCheckView;

  private View leaveSaveView;

  @UiThread
  public LeaveSettingActivity_ViewBinding(LeaveSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveSettingActivity_ViewBinding(final LeaveSettingActivity target, View source) {
    this.target = target;

    View view;
    // Using findRequiredView and then castView keeps the untyped view for both the listener and
    // the saved reference.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.leave_not_limit_check, "field 'leaveNotLimitCheck' and method 'onViewClicked'");
    target.leaveNotLimitCheck = Utils.castView(view, R.id.leave_not_limit_check, "field 'leaveNotLimitCheck'", CheckBox.class);
    leaveNotLimitCheckView = view;
    // Check box clicks use the same debouncing listener as the buttons, so a second tap that
    // arrives before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_not_allow_check, "field 'leaveNotAllowCheck' and method 'onViewClicked'");
    target.leaveNotAllowCheck = Utils.castView(view, R.id.leave_not_allow_check, "field 'leaveNotAllowCheck'", CheckBox.class);
    leaveNotAllowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_allow_check, "field 'leaveAllowCheck' and method 'onViewClicked'");
    target.leaveAllowCheck = Utils.castView(view, R.id.leave_allow_check, "field 'leaveAllowCheck'", CheckBox.class);
    leaveAllowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count fields and their container get no listener; the activity reads and shows them from
    // its click handling.
    target.leaveAllowCount = Utils.findRequiredViewAsType(source, R.id.leave_allow_count, "field 'leaveAllowCount'", AutoRightEditText.class);
    target.leaveCumulativeCount = Utils.findRequiredViewAsType(source, R.id.leave_cumulative_count, "field 'leaveCumulativeCount'", AutoRightEditText.class);
    target.leaveAllowChildLayout = Utils.findRequiredViewAsType(source, R.id.leave_allow_child_layout, "field 'leaveAllowChildLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.leave_save, "field 'leaveSave' and method 'onViewClicked'");
    target.leaveSave = Utils.castView(view, R.id.leave_save, "field 'leaveSave'", TextView.class);
    leaveSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on listener
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the binding no longer holds the activity.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.leaveNotLimitCheck = null;
    target.leaveNotAllowCheck = null;
    target.leaveAllowCheck = null;
    target.leaveAllowCount = null;
    target.leaveCumulativeCount = null;
    target.leaveAllowChildLayout = null;
    target.leaveSave = null;

    // Removing the listener releases the anonymous listener, which reaches the activity through
    // target.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    leaveNotLimitCheckView.setOnClickListener(null);
    leaveNotLimitCheckView = null;
    leaveNotAllowCheckView.setOnClickListener(null);
    leaveNotAllowCheckView = null;
    leaveAllowCheckView.setOnClickListener(null);
    leaveAllowCheckView = null;
    leaveSaveView.setOnClickListener(null);
    leaveSaveView = null;
  }
}
