/*
 * Binds the views of SeminarAppointmentSettingActivity's layout to that activity's fields, wires
 * click handling, and undoes both in unbind. The two-argument constructor looks up each id under a
 * given root view, casts the view to the field's type and assigns it to the target. For ids that
 * also have a click handler, it keeps the view in a field of its own and attaches a debouncing
 * listener that forwards to target.onClick. unbind reverses this: it clears every target field and
 * detaches those listeners, and it may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Holds the target and the clickable views between construction and unbind; the per-view fields
 * exist so unbind can reach the same View objects to remove their listeners.
 */
public class SeminarAppointmentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released, which is what the
   * guard in unbind checks.
   */
  private SeminarAppointmentSettingActivity target;

  /**
   * Each field ending in View keeps the untyped View found for a click-enabled id, separate from
   * the typed field on the target, so unbind can still reach it after the target's fields are
   * nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View seminarAppointmentCheckView;

  private View seminarWxEveryDayStartTimeCheckView;

  private View seminarWechatOrderView;

  private View seminarWechatOrderEndView;

  private View seminarSubscribeSettingCanCancelLlView;

  private View seminarMemberIndependentSigninGroupCheckView;

  private View seminarSubscribeSettingCanSignStatusLlView;

  private View seminarBeforeDaysCheckView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole view tree; the content view must already be set, otherwise the required lookups throw.
   */
  public SeminarAppointmentSettingActivity_ViewBinding(SeminarAppointmentSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is absent from source, and castView throws when the view is
   * not of the expected class. One missing or retyped view therefore aborts the binding with the
   * quoted field name in the message, leaving the fields bound before it already assigned.
   */
  public SeminarAppointmentSettingActivity_ViewBinding(final SeminarAppointmentSettingActivity target,
      View source) {
    this.target = target;

    // Reused for each click-enabled id: it holds the untyped view just long enough to cast it into
    // the target field and keep it for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable task it posts, so a fast double tap reaches target.onClick once; every
    // listener here forwards to that single method, which must tell sources apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no handler are fetched and cast in one step, and only the target keeps a
    // reference to them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onClick'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.seminarAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.seminar_appointment_title, "field 'seminarAppointmentTitle'", TextView.class);
    // A CheckBox toggles before its click listener runs, so when onClick sees this box, isChecked
    // already reports the new state.
    view = Utils.findRequiredView(source, R.id.seminar_appointment_check, "field 'seminarAppointmentCheck' and method 'onClick'");
    target.seminarAppointmentCheck = Utils.castView(view, R.id.seminar_appointment_check, "field 'seminarAppointmentCheck'", CheckBox.class);
    seminarAppointmentCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarSubscribeSettingBeforeOrder = Utils.findRequiredViewAsType(source, R.id.seminar_subscribe_setting_before_order, "field 'seminarSubscribeSettingBeforeOrder'", AutoRightEditText.class);
    target.wechatStartTitle = Utils.findRequiredViewAsType(source, R.id.wechat_start_title, "field 'wechatStartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seminar_wx_every_day_start_time_check, "field 'seminarWxEveryDayStartTimeCheck' and method 'onClick'");
    target.seminarWxEveryDayStartTimeCheck = Utils.castView(view, R.id.seminar_wx_every_day_start_time_check, "field 'seminarWxEveryDayStartTimeCheck'", CheckBox.class);
    seminarWxEveryDayStartTimeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarBeforeDays = Utils.findRequiredViewAsType(source, R.id.seminar_before_days, "field 'seminarBeforeDays'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.seminar_wechat_order, "field 'seminarWechatOrder' and method 'onClick'");
    target.seminarWechatOrder = Utils.castView(view, R.id.seminar_wechat_order, "field 'seminarWechatOrder'", TextView.class);
    seminarWechatOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seminar_wechat_order_end, "field 'seminarWechatOrderEnd' and method 'onClick'");
    target.seminarWechatOrderEnd = Utils.castView(view, R.id.seminar_wechat_order_end, "field 'seminarWechatOrderEnd'", TextView.class);
    seminarWechatOrderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarWechatOrderLl = Utils.findRequiredViewAsType(source, R.id.seminar_wechat_order_ll, "field 'seminarWechatOrderLl'", LinearLayout.class);
    target.seminarAppointmentLayout = Utils.findRequiredViewAsType(source, R.id.seminar_appointment_layout, "field 'seminarAppointmentLayout'", LinearLayout.class);
    // These two checkboxes get no click listener, so their changes reach the activity only when it
    // reads isChecked itself.
    target.seminarDisplayNumberCheck = Utils.findRequiredViewAsType(source, R.id.seminar_display_number_check, "field 'seminarDisplayNumberCheck'", CheckBox.class);
    target.seminarLookOverOtherMemberCheck = Utils.findRequiredViewAsType(source, R.id.seminar_look_over_other_member_check, "field 'seminarLookOverOtherMemberCheck'", CheckBox.class);
    target.seminarSubscribeSettingCanCancel = Utils.findRequiredViewAsType(source, R.id.seminar_subscribe_setting_can_cancel, "field 'seminarSubscribeSettingCanCancel'", TextView.class);
    // For the can-cancel and can-sign-status rows, the listener goes on the LinearLayout container
    // rather than on the TextView inside it, so a tap anywhere in the row is forwarded.
    view = Utils.findRequiredView(source, R.id.seminar_subscribe_setting_can_cancel_ll, "field 'seminarSubscribeSettingCanCancelLl' and method 'onClick'");
    target.seminarSubscribeSettingCanCancelLl = Utils.castView(view, R.id.seminar_subscribe_setting_can_cancel_ll, "field 'seminarSubscribeSettingCanCancelLl'", LinearLayout.class);
    seminarSubscribeSettingCanCancelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarSubscribeSettingNoLater = Utils.findRequiredViewAsType(source, R.id.seminar_subscribe_setting_no_later, "field 'seminarSubscribeSettingNoLater'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.seminar_member_independent_signin_group_check, "field 'seminarMemberIndependentSigninGroupCheck' and method 'onClick'");
    target.seminarMemberIndependentSigninGroupCheck = Utils.castView(view, R.id.seminar_member_independent_signin_group_check, "field 'seminarMemberIndependentSigninGroupCheck'", CheckBox.class);
    seminarMemberIndependentSigninGroupCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarSubscribeSettingCanSignStatus = Utils.findRequiredViewAsType(source, R.id.seminar_subscribe_setting_can_sign_status, "field 'seminarSubscribeSettingCanSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seminar_subscribe_setting_can_sign_status_ll, "field 'seminarSubscribeSettingCanSignStatusLl' and method 'onClick'");
    target.seminarSubscribeSettingCanSignStatusLl = Utils.castView(view, R.id.seminar_subscribe_setting_can_sign_status_ll, "field 'seminarSubscribeSettingCanSignStatusLl'", LinearLayout.class);
    seminarSubscribeSettingCanSignStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarMaxQueueLine = Utils.findRequiredViewAsType(source, R.id.seminar_max_queue_line, "field 'seminarMaxQueueLine'", AutoRightEditText.class);
    target.seminarBeforeCourseStopQueue = Utils.findRequiredViewAsType(source, R.id.seminar_before_course_stop_queue, "field 'seminarBeforeCourseStopQueue'", AutoRightEditText.class);
    target.seminarBeforeCourseStopQueueAdd = Utils.findRequiredViewAsType(source, R.id.seminar_before_course_stop_queue_add, "field 'seminarBeforeCourseStopQueueAdd'", AutoRightEditText.class);
    target.seminarWechatUseQueueLineLl = Utils.findRequiredViewAsType(source, R.id.seminar_wechat_use_queue_line_ll, "field 'seminarWechatUseQueueLineLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seminar_before_days_check, "field 'seminarBeforeDaysCheck' and method 'onClick'");
    target.seminarBeforeDaysCheck = Utils.castView(view, R.id.seminar_before_days_check, "field 'seminarBeforeDaysCheck'", CheckBox.class);
    seminarBeforeDaysCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seminarBeforeDaysLayout = Utils.findRequiredViewAsType(source, R.id.seminar_before_days_layout, "field 'seminarBeforeDaysLayout'", LinearLayout.class);
  }

  /**
   * Copying target to a local and nulling this.target before any other work means a second call
   * hits the IllegalStateException instead of touching the views again.
   */
  @Override
  public void unbind() {
    SeminarAppointmentSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree; activity code that reads
    // one of these fields after unbind gets null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.seminarAppointmentTitle = null;
    target.seminarAppointmentCheck = null;
    target.seminarSubscribeSettingBeforeOrder = null;
    target.wechatStartTitle = null;
    target.seminarWxEveryDayStartTimeCheck = null;
    target.seminarBeforeDays = null;
    target.seminarWechatOrder = null;
    target.seminarWechatOrderEnd = null;
    target.seminarWechatOrderLl = null;
    target.seminarAppointmentLayout = null;
    target.seminarDisplayNumberCheck = null;
    target.seminarLookOverOtherMemberCheck = null;
    target.seminarSubscribeSettingCanCancel = null;
    target.seminarSubscribeSettingCanCancelLl = null;
    target.seminarSubscribeSettingNoLater = null;
    target.seminarMemberIndependentSigninGroupCheck = null;
    target.seminarSubscribeSettingCanSignStatus = null;
    target.seminarSubscribeSettingCanSignStatusLl = null;
    target.seminarMaxQueueLine = null;
    target.seminarBeforeCourseStopQueue = null;
    target.seminarBeforeCourseStopQueueAdd = null;
    target.seminarWechatUseQueueLineLl = null;
    target.seminarBeforeDaysCheck = null;
    target.seminarBeforeDaysLayout = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the final target parameter; the view fields are then nulled so the binding keeps no
    // views either.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    seminarAppointmentCheckView.setOnClickListener(null);
    seminarAppointmentCheckView = null;
    seminarWxEveryDayStartTimeCheckView.setOnClickListener(null);
    seminarWxEveryDayStartTimeCheckView = null;
    seminarWechatOrderView.setOnClickListener(null);
    seminarWechatOrderView = null;
    seminarWechatOrderEndView.setOnClickListener(null);
    seminarWechatOrderEndView = null;
    seminarSubscribeSettingCanCancelLlView.setOnClickListener(null);
    seminarSubscribeSettingCanCancelLlView = null;
    seminarMemberIndependentSigninGroupCheckView.setOnClickListener(null);
    seminarMemberIndependentSigninGroupCheckView = null;
    seminarSubscribeSettingCanSignStatusLlView.setOnClickListener(null);
    seminarSubscribeSettingCanSignStatusLlView = null;
    seminarBeforeDaysCheckView.setOnClickListener(null);
    seminarBeforeDaysCheckView = null;
  }
}
