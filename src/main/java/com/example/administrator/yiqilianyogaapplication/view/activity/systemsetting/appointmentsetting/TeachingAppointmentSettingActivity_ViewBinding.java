/*
 * Connects a teaching-appointment settings screen's view fields to widgets in its layout, and
 * sends clicks on selected widgets to the screen's single onClick method. The constructor looks up
 * each widget by id under a root view and checks its type. It stores the widget into the screen's
 * field and, for clickable widgets, also keeps its own reference and attaches a debouncing
 * listener. unbind reverses this: it clears the screen's fields, then detaches each listener and
 * drops the stored references. The constructor must run after the layout is in place, and unbind
 * may be called only once.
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
 * Holds only the state needed to undo the bindings later: the bound screen and each view that was
 * given a click listener.
 */
public class TeachingAppointmentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private TeachingAppointmentSettingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the screen's own field for the same
   * view is nulled separately.
   */
  private View view2131297164;

  private View view2131297179;

  private View view2131299503;

  private View view2131299512;

  private View view2131299501;

  private View view2131299505;

  private View view2131299481;

  private View view2131299498;

  private View view2131299421;

  private View view2131299271;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  public TeachingAppointmentSettingActivity_ViewBinding(TeachingAppointmentSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly, so the same lookups can run against any view tree that contains
   * these ids; target is final because each anonymous listener below captures it.
   */
  public TeachingAppointmentSettingActivity_ViewBinding(final TeachingAppointmentSettingActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable: a widget that is both a field and a click source is fetched once,
    // then cast for the field and also stored for unbind.
    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, when
    // the id is absent under source, so a missing widget stops binding here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // uses a different type.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131297164 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the pending one
    // has been handled on the main thread, so a rapid double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget here calls this same method, so the passed view is what tells the
        // screen which control was tapped.
        target.onClick(v);
      }
    });
    // Plain field bindings like this one only look up and type-check; they get no listener and so
    // have no matching view field in this class.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onClick'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.teachingAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.teaching_appointment_title, "field 'teachingAppointmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teaching_appointment_check, "field 'teachingAppointmentCheck' and method 'onClick'");
    target.teachingAppointmentCheck = Utils.castView(view, R.id.teaching_appointment_check, "field 'teachingAppointmentCheck'", CheckBox.class);
    view2131299503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // AutoRightEditText is the project's own widget class; the type check fails if the layout
    // declares a view not assignable to it.
    target.teachingSubscribeSettingBeforeOrder = Utils.findRequiredViewAsType(source, R.id.teaching_subscribe_setting_before_order, "field 'teachingSubscribeSettingBeforeOrder'", AutoRightEditText.class);
    target.wechatStartTitle = Utils.findRequiredViewAsType(source, R.id.wechat_start_title, "field 'wechatStartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teaching_wx_every_day_start_time_check, "field 'teachingWxEveryDayStartTimeCheck' and method 'onClick'");
    target.teachingWxEveryDayStartTimeCheck = Utils.castView(view, R.id.teaching_wx_every_day_start_time_check, "field 'teachingWxEveryDayStartTimeCheck'", CheckBox.class);
    view2131299512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teachingBeforeDays = Utils.findRequiredViewAsType(source, R.id.teaching_before_days, "field 'teachingBeforeDays'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.teaching_wechat_order, "field 'teachingWechatOrder' and method 'onClick'");
    target.teachingWechatOrder = Utils.castView(view, R.id.teaching_wechat_order, "field 'teachingWechatOrder'", TextView.class);
    view2131299501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teaching_wechat_order_end, "field 'teachingWechatOrderEnd' and method 'onClick'");
    target.teachingWechatOrderEnd = Utils.castView(view, R.id.teaching_wechat_order_end, "field 'teachingWechatOrderEnd'", TextView.class);
    view2131299505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teachingWechatOrderLl = Utils.findRequiredViewAsType(source, R.id.teaching_wechat_order_ll, "field 'teachingWechatOrderLl'", LinearLayout.class);
    target.teachingAppointmentLayout = Utils.findRequiredViewAsType(source, R.id.teaching_appointment_layout, "field 'teachingAppointmentLayout'", LinearLayout.class);
    // These two check boxes are bound as fields only; toggling them calls no handler from here,
    // unlike the check boxes above that carry a listener.
    target.teachingDisplayNumberCheck = Utils.findRequiredViewAsType(source, R.id.teaching_display_number_check, "field 'teachingDisplayNumberCheck'", CheckBox.class);
    target.teachingLookOverOtherMemberCheck = Utils.findRequiredViewAsType(source, R.id.teaching_look_over_other_member_check, "field 'teachingLookOverOtherMemberCheck'", CheckBox.class);
    // The text is bound on its own while its enclosing row, bound next, carries the listener, so a
    // tap anywhere on the row reaches onClick.
    target.teachingSubscribeSettingCanCancel = Utils.findRequiredViewAsType(source, R.id.teaching_subscribe_setting_can_cancel, "field 'teachingSubscribeSettingCanCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teaching_subscribe_setting_can_cancel_ll, "field 'teachingSubscribeSettingCanCancelLl' and method 'onClick'");
    target.teachingSubscribeSettingCanCancelLl = Utils.castView(view, R.id.teaching_subscribe_setting_can_cancel_ll, "field 'teachingSubscribeSettingCanCancelLl'", LinearLayout.class);
    view2131299498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teachingSubscribeSettingNoLater = Utils.findRequiredViewAsType(source, R.id.teaching_subscribe_setting_no_later, "field 'teachingSubscribeSettingNoLater'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.teaching_member_independent_signin_group_check, "field 'teachingMemberIndependentSigninGroupCheck' and method 'onClick'");
    target.teachingMemberIndependentSigninGroupCheck = Utils.castView(view, R.id.teaching_member_independent_signin_group_check, "field 'teachingMemberIndependentSigninGroupCheck'", CheckBox.class);
    view2131299481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same split as the cancel row: the status text is a plain field and the row below it takes
    // the click.
    target.teachingSubscribeSettingCanSignStatus = Utils.findRequiredViewAsType(source, R.id.teaching_subscribe_setting_can_sign_status, "field 'teachingSubscribeSettingCanSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teaching_subscribe_setting_can_sign_status_ll, "field 'teachingSubscribeSettingCanSignStatusLl' and method 'onClick'");
    target.teachingSubscribeSettingCanSignStatusLl = Utils.castView(view, R.id.teaching_subscribe_setting_can_sign_status_ll, "field 'teachingSubscribeSettingCanSignStatusLl'", LinearLayout.class);
    view2131299271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The queue-related inputs are bound as fields only; reading or validating their contents is
    // left to the screen.
    target.teachingMaxQueueLine = Utils.findRequiredViewAsType(source, R.id.teaching_max_queue_line, "field 'teachingMaxQueueLine'", AutoRightEditText.class);
    target.teachingBeforeCourseStopQueue = Utils.findRequiredViewAsType(source, R.id.teaching_before_course_stop_queue, "field 'teachingBeforeCourseStopQueue'", AutoRightEditText.class);
    target.teachingBeforeCourseStopQueueAdd = Utils.findRequiredViewAsType(source, R.id.teaching_before_course_stop_queue_add, "field 'teachingBeforeCourseStopQueueAdd'", AutoRightEditText.class);
    target.teachingWechatUseQueueLineLl = Utils.findRequiredViewAsType(source, R.id.teaching_wechat_use_queue_line_ll, "field 'teachingWechatUseQueueLineLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teaching_before_days_check, "field 'teachingBeforeDaysCheck' and method 'onClick'");
    target.teachingBeforeDaysCheck = Utils.castView(view, R.id.teaching_before_days_check, "field 'teachingBeforeDaysCheck'", CheckBox.class);
    view2131299421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teachingBeforeDaysLayout = Utils.findRequiredViewAsType(source, R.id.teaching_before_days_layout, "field 'teachingBeforeDaysLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the screen's fields are still
    // reachable for nulling.
    TeachingAppointmentSettingActivity target = this.target;
    // A second unbind call finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the screen release its widget references; code that reads these fields
    // after unbind sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.teachingAppointmentTitle = null;
    target.teachingAppointmentCheck = null;
    target.teachingSubscribeSettingBeforeOrder = null;
    target.wechatStartTitle = null;
    target.teachingWxEveryDayStartTimeCheck = null;
    target.teachingBeforeDays = null;
    target.teachingWechatOrder = null;
    target.teachingWechatOrderEnd = null;
    target.teachingWechatOrderLl = null;
    target.teachingAppointmentLayout = null;
    target.teachingDisplayNumberCheck = null;
    target.teachingLookOverOtherMemberCheck = null;
    target.teachingSubscribeSettingCanCancel = null;
    target.teachingSubscribeSettingCanCancelLl = null;
    target.teachingSubscribeSettingNoLater = null;
    target.teachingMemberIndependentSigninGroupCheck = null;
    target.teachingSubscribeSettingCanSignStatus = null;
    target.teachingSubscribeSettingCanSignStatusLl = null;
    target.teachingMaxQueueLine = null;
    target.teachingBeforeCourseStopQueue = null;
    target.teachingBeforeCourseStopQueueAdd = null;
    target.teachingWechatUseQueueLineLl = null;
    target.teachingBeforeDaysCheck = null;
    target.teachingBeforeDaysLayout = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the screen through its captured target; without this a view that outlives the screen keeps
    // the screen reachable.
    view2131297164.setOnClickListener(null);
    // Dropping the reference here means this binding object no longer holds the view either.
    view2131297164 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131299503.setOnClickListener(null);
    view2131299503 = null;
    view2131299512.setOnClickListener(null);
    view2131299512 = null;
    view2131299501.setOnClickListener(null);
    view2131299501 = null;
    view2131299505.setOnClickListener(null);
    view2131299505 = null;
    view2131299498.setOnClickListener(null);
    view2131299498 = null;
    view2131299481.setOnClickListener(null);
    view2131299481 = null;
    view2131299271.setOnClickListener(null);
    view2131299271 = null;
    view2131299421.setOnClickListener(null);
    view2131299421 = null;
  }
}
