/*
 * Binds the leave screen's views to QingJiaActivity's fields and routes clicks to its
 * onViewClicked. Each lookup is required, so a layout without any of these ids fails at bind time.
 * The four clickable views are kept in fields so unbind can detach their listeners. unbind also
 * nulls every bound field on the activity and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class QingJiaActivity_ViewBinding implements Unbinder {
  private QingJiaActivity target;

  private View toolbarBackView;
  private View leaveStartTimeView;
  private View leaveEndTimeView;
  private View leaveSaveView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set.
   */
  public QingJiaActivity_ViewBinding(QingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QingJiaActivity_ViewBinding(final QingJiaActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped, cast for the field and kept, so unbind can later clear
    // their listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.leaveCardName = Utils.findRequiredViewAsType(source, R.id.leave_card_name, "field 'leaveCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leave_start_time, "field 'leaveStartTime' and method 'onViewClicked'");
    target.leaveStartTime = Utils.castView(view, R.id.leave_start_time, "field 'leaveStartTime'", TextView.class);
    leaveStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_end_time, "field 'leaveEndTime' and method 'onViewClicked'");
    target.leaveEndTime = Utils.castView(view, R.id.leave_end_time, "field 'leaveEndTime'", TextView.class);
    leaveEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leaveTotalDayHint = Utils.findRequiredViewAsType(source, R.id.leave_total_day_hint, "field 'leaveTotalDayHint'", TextView.class);
    target.leaveTotalDay = Utils.findRequiredViewAsType(source, R.id.leave_total_day, "field 'leaveTotalDay'", TextView.class);
    target.leaveTotalDayUnit = Utils.findRequiredViewAsType(source, R.id.leave_total_day_unit, "field 'leaveTotalDayUnit'", TextView.class);
    target.leaveRenewalValidity = Utils.findRequiredViewAsType(source, R.id.leave_renewal_validity, "field 'leaveRenewalValidity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.leave_save, "field 'leaveSave' and method 'onViewClicked'");
    target.leaveSave = Utils.castView(view, R.id.leave_save, "field 'leaveSave'", TextView.class);
    leaveSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leaveRenewalDesc = Utils.findRequiredViewAsType(source, R.id.leave_renewal_desc, "field 'leaveRenewalDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    QingJiaActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.leaveCardName = null;
    target.leaveStartTime = null;
    target.leaveEndTime = null;
    target.leaveTotalDayHint = null;
    target.leaveTotalDay = null;
    target.leaveTotalDayUnit = null;
    target.leaveRenewalValidity = null;
    target.leaveSave = null;
    target.leaveRenewalDesc = null;

    // Clearing the listeners stops the views from calling into the released activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    leaveStartTimeView.setOnClickListener(null);
    leaveStartTimeView = null;
    leaveEndTimeView.setOnClickListener(null);
    leaveEndTimeView = null;
    leaveSaveView.setOnClickListener(null);
    leaveSaveView = null;
  }
}
