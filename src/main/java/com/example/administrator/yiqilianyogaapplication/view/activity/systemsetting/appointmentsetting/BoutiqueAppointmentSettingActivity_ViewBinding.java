/*
 * Binds the views of a booking-settings layout into the activity's fields, and routes taps on ten
 * of them to the activity's single onClick method. The constructor looks up each view by resource
 * id under a root view, checks its class and assigns it to the matching activity field. For each
 * clickable view it also keeps the View in a field here and attaches a debouncing listener. unbind
 * reverses this: it nulls every activity field, then detaches and forgets the ten listeners. It
 * may run only once per binding.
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
 * Holds a reference to the activity between construction and unbind, so the activity must not use
 * its view fields outside that window.
 */
public class BoutiqueAppointmentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BoutiqueAppointmentSettingActivity target;

  /**
   * Each of the ten View fields keeps a clickable view, so that unbind can remove the listener set
   * on it even after the activity's own field has been nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View boutiqueAppointmentCheckView;

  private View boutiqueWxEveryDayStartTimeCheckView;

  private View boutiqueWechatOrderView;

  private View boutiqueWechatOrderEndView;

  private View boutiqueSubscribeSettingCanCancelLlView;

  private View boutiqueMemberIndependentSigninGroupCheckView;

  private View boutiqueSubscribeSettingCanSignStatusLlView;

  private View boutiqueBeforeDaysCheckView;

  public BoutiqueAppointmentSettingActivity_ViewBinding(
      BoutiqueAppointmentSettingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content view by the time this runs, normally after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under an arbitrary root view. Lookups run in the order written, so if one id is missing
   * the fields bound before it stay set while the rest stay unset.
   */
  public BoutiqueAppointmentSettingActivity_ViewBinding(final BoutiqueAppointmentSettingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the field, stored for unbind
    // and given a listener.
    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this
    // description string when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView; the description string appears in
    // that error.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Butterknife's DebouncingOnClickListener drops further clicks until it re-enables itself on a
    // later main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same target.onClick with the tapped view, so that method has
        // to tell the views apart, for example by id.
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one call; this one only receives the
    // title text and gets no listener.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onClick'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.boutiqueAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.boutique_appointment_title, "field 'boutiqueAppointmentTitle'", TextView.class);
    // The check box gets a click listener rather than a checked-change listener, so onClick sees
    // only user taps, never setChecked calls made in code.
    view = Utils.findRequiredView(source, R.id.boutique_appointment_check, "field 'boutiqueAppointmentCheck' and method 'onClick'");
    target.boutiqueAppointmentCheck = Utils.castView(view, R.id.boutique_appointment_check, "field 'boutiqueAppointmentCheck'", CheckBox.class);
    boutiqueAppointmentCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // AutoRightEditText is a project widget; it is bound only by type here, and its text is left
    // to the activity to read.
    target.boutiqueSubscribeSettingBeforeOrder = Utils.findRequiredViewAsType(source, R.id.boutique_subscribe_setting_before_order, "field 'boutiqueSubscribeSettingBeforeOrder'", AutoRightEditText.class);
    target.wechatStartTitle = Utils.findRequiredViewAsType(source, R.id.wechat_start_title, "field 'wechatStartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boutique_wx_every_day_start_time_check, "field 'boutiqueWxEveryDayStartTimeCheck' and method 'onClick'");
    target.boutiqueWxEveryDayStartTimeCheck = Utils.castView(view, R.id.boutique_wx_every_day_start_time_check, "field 'boutiqueWxEveryDayStartTimeCheck'", CheckBox.class);
    boutiqueWxEveryDayStartTimeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.boutiqueBeforeDays = Utils.findRequiredViewAsType(source, R.id.boutique_before_days, "field 'boutiqueBeforeDays'", AutoRightEditText.class);
    // Both ends of the time range are plain TextViews with click handlers, so their values are set
    // through the activity's onClick rather than typed in.
    view = Utils.findRequiredView(source, R.id.boutique_wechat_order, "field 'boutiqueWechatOrder' and method 'onClick'");
    target.boutiqueWechatOrder = Utils.castView(view, R.id.boutique_wechat_order, "field 'boutiqueWechatOrder'", TextView.class);
    boutiqueWechatOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boutique_wechat_order_end, "field 'boutiqueWechatOrderEnd' and method 'onClick'");
    target.boutiqueWechatOrderEnd = Utils.castView(view, R.id.boutique_wechat_order_end, "field 'boutiqueWechatOrderEnd'", TextView.class);
    boutiqueWechatOrderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The container layouts are bound without listeners, so the activity can show or hide whole
    // groups of rows.
    target.boutiqueWechatOrderLl = Utils.findRequiredViewAsType(source, R.id.boutique_wechat_order_ll, "field 'boutiqueWechatOrderLl'", LinearLayout.class);
    target.boutiqueAppointmentLayout = Utils.findRequiredViewAsType(source, R.id.boutique_appointment_layout, "field 'boutiqueAppointmentLayout'", LinearLayout.class);
    // These two check boxes get no listener, so their state is only read from the activity fields.
    target.boutiqueDisplayNumberCheck = Utils.findRequiredViewAsType(source, R.id.boutique_display_number_check, "field 'boutiqueDisplayNumberCheck'", CheckBox.class);
    target.boutiqueLookOverOtherMemberCheck = Utils.findRequiredViewAsType(source, R.id.boutique_look_over_other_member_check, "field 'boutiqueLookOverOtherMemberCheck'", CheckBox.class);
    target.boutiqueSubscribeSettingCanCancel = Utils.findRequiredViewAsType(source, R.id.boutique_subscribe_setting_can_cancel, "field 'boutiqueSubscribeSettingCanCancel'", TextView.class);
    // The clickable target here is the whole LinearLayout row, not the TextView bound just above,
    // so a tap anywhere on the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.boutique_subscribe_setting_can_cancel_ll, "field 'boutiqueSubscribeSettingCanCancelLl' and method 'onClick'");
    target.boutiqueSubscribeSettingCanCancelLl = Utils.castView(view, R.id.boutique_subscribe_setting_can_cancel_ll, "field 'boutiqueSubscribeSettingCanCancelLl'", LinearLayout.class);
    boutiqueSubscribeSettingCanCancelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.boutiqueSubscribeSettingNoLater = Utils.findRequiredViewAsType(source, R.id.boutique_subscribe_setting_no_later, "field 'boutiqueSubscribeSettingNoLater'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.boutique_member_independent_signin_group_check, "field 'boutiqueMemberIndependentSigninGroupCheck' and method 'onClick'");
    target.boutiqueMemberIndependentSigninGroupCheck = Utils.castView(view, R.id.boutique_member_independent_signin_group_check, "field 'boutiqueMemberIndependentSigninGroupCheck'", CheckBox.class);
    boutiqueMemberIndependentSigninGroupCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.boutiqueSubscribeSettingCanSignStatus = Utils.findRequiredViewAsType(source, R.id.boutique_subscribe_setting_can_sign_status, "field 'boutiqueSubscribeSettingCanSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boutique_subscribe_setting_can_sign_status_ll, "field 'boutiqueSubscribeSettingCanSignStatusLl' and method 'onClick'");
    target.boutiqueSubscribeSettingCanSignStatusLl = Utils.castView(view, R.id.boutique_subscribe_setting_can_sign_status_ll, "field 'boutiqueSubscribeSettingCanSignStatusLl'", LinearLayout.class);
    boutiqueSubscribeSettingCanSignStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three queue fields are edit texts inside the queue layout bound below, which may be
    // hidden while its fields stay bound.
    target.boutiqueMaxQueueLine = Utils.findRequiredViewAsType(source, R.id.boutique_max_queue_line, "field 'boutiqueMaxQueueLine'", AutoRightEditText.class);
    target.boutiqueBeforeCourseStopQueue = Utils.findRequiredViewAsType(source, R.id.boutique_before_course_stop_queue, "field 'boutiqueBeforeCourseStopQueue'", AutoRightEditText.class);
    target.boutiqueBeforeCourseStopQueueAdd = Utils.findRequiredViewAsType(source, R.id.boutique_before_course_stop_queue_add, "field 'boutiqueBeforeCourseStopQueueAdd'", AutoRightEditText.class);
    target.boutiqueWechatUseQueueLineLl = Utils.findRequiredViewAsType(source, R.id.boutique_wechat_use_queue_line_ll, "field 'boutiqueWechatUseQueueLineLl'", LinearLayout.class);
    // This is the last of the ten clickable views; its View field is the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.boutique_before_days_check, "field 'boutiqueBeforeDaysCheck' and method 'onClick'");
    target.boutiqueBeforeDaysCheck = Utils.castView(view, R.id.boutique_before_days_check, "field 'boutiqueBeforeDaysCheck'", CheckBox.class);
    boutiqueBeforeDaysCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This lookup is the last; once it returns without throwing, every activity field this class
    // manages is non-null.
    target.boutiqueBeforeDaysLayout = Utils.findRequiredViewAsType(source, R.id.boutique_before_days_layout, "field 'boutiqueBeforeDaysLayout'", LinearLayout.class);
  }

  /**
   * Releases the activity's references to the views and the views' references to the listeners,
   * which capture target, so neither keeps the other alive.
   */
  @Override
  public void unbind() {
    BoutiqueAppointmentSettingActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so if anything below throws, a retry is
    // still rejected.
    this.target = null;

    // Nulls all 28 activity fields. Any activity code that runs after unbind and touches them will
    // hit a NullPointerException.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.boutiqueAppointmentTitle = null;
    target.boutiqueAppointmentCheck = null;
    target.boutiqueSubscribeSettingBeforeOrder = null;
    target.wechatStartTitle = null;
    target.boutiqueWxEveryDayStartTimeCheck = null;
    target.boutiqueBeforeDays = null;
    target.boutiqueWechatOrder = null;
    target.boutiqueWechatOrderEnd = null;
    target.boutiqueWechatOrderLl = null;
    target.boutiqueAppointmentLayout = null;
    target.boutiqueDisplayNumberCheck = null;
    target.boutiqueLookOverOtherMemberCheck = null;
    target.boutiqueSubscribeSettingCanCancel = null;
    target.boutiqueSubscribeSettingCanCancelLl = null;
    target.boutiqueSubscribeSettingNoLater = null;
    target.boutiqueMemberIndependentSigninGroupCheck = null;
    target.boutiqueSubscribeSettingCanSignStatus = null;
    target.boutiqueSubscribeSettingCanSignStatusLl = null;
    target.boutiqueMaxQueueLine = null;
    target.boutiqueBeforeCourseStopQueue = null;
    target.boutiqueBeforeCourseStopQueueAdd = null;
    target.boutiqueWechatUseQueueLineLl = null;
    target.boutiqueBeforeDaysCheck = null;
    target.boutiqueBeforeDaysLayout = null;

    // Listeners are removed through the saved View references, because the matching activity
    // fields were already nulled above.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    boutiqueAppointmentCheckView.setOnClickListener(null);
    boutiqueAppointmentCheckView = null;
    boutiqueWxEveryDayStartTimeCheckView.setOnClickListener(null);
    boutiqueWxEveryDayStartTimeCheckView = null;
    boutiqueWechatOrderView.setOnClickListener(null);
    boutiqueWechatOrderView = null;
    boutiqueWechatOrderEndView.setOnClickListener(null);
    boutiqueWechatOrderEndView = null;
    boutiqueSubscribeSettingCanCancelLlView.setOnClickListener(null);
    boutiqueSubscribeSettingCanCancelLlView = null;
    boutiqueMemberIndependentSigninGroupCheckView.setOnClickListener(null);
    boutiqueMemberIndependentSigninGroupCheckView = null;
    boutiqueSubscribeSettingCanSignStatusLlView.setOnClickListener(null);
    boutiqueSubscribeSettingCanSignStatusLlView = null;
    // After this, every View field is null. The views no longer point back to the activity through
    // listeners, even if something else still holds the views.
    boutiqueBeforeDaysCheckView.setOnClickListener(null);
    boutiqueBeforeDaysCheckView = null;
  }
}
