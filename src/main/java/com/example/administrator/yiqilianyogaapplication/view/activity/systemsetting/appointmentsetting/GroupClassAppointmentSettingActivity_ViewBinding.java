/*
 * Binds the settings activity to its layout. It looks up 29 views under a root view, checks each
 * one's type and stores it in the matching field on the activity. For 12 of those views it
 * attaches a click listener that forwards to the activity's one onClick method. unbind later
 * clears the activity's fields and removes those listeners. Lookups and casts run in a fixed
 * order, so a missing or wrongly typed view stops the constructor partway through.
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
 * Holds only what unbind needs: the bound activity, and one extra reference for each view that got
 * a click listener.
 */
public class GroupClassAppointmentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, and unbind then throws.
   */
  private GroupClassAppointmentSettingActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * reach them to remove listeners after the activity's fields are nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View wxEveryDayStartTimeCheckView;

  private View subscribeSettingWechatOrderView;

  private View subscribeSettingWechatOrderEndView;

  private View subscribeSettingWechatOrderLlView;

  private View subscribeSettingCanCancelLlView;

  private View memberIndependentSigninGroupCheckView;

  private View subscribeSettingCanSignStatusLlView;

  private View courseAutoCancelLayoutView;

  private View allowIndependentAppointmentCheckView;

  private View subscribeSettingBeforeDaysCheckView;

  public GroupClassAppointmentSettingActivity_ViewBinding(
      GroupClassAppointmentSettingActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found. The activity's content must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GroupClassAppointmentSettingActivity_ViewBinding(
      final GroupClassAppointmentSettingActivity target, View source) {
    // Stored before any lookup runs, so the listeners created below and unbind both work with the
    // same activity.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout that changes the view's
    // type fails here, at bind time, and not later at first use.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap reaches onClick once. The anonymous listener captures the
    // activity, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor passes the clicked view to this single method, so the
        // activity must branch on the view's id to tell the twelve sources apart.
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no extra reference here, so
    // unbind only nulls the activity's field for them.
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
    target.subscribeSettingBeforeOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_before_order, "field 'subscribeSettingBeforeOrder'", AutoRightEditText.class);
    target.wechatStartTitle = Utils.findRequiredViewAsType(source, R.id.wechat_start_title, "field 'wechatStartTitle'", TextView.class);
    // The checkbox's click goes to the same onClick as the buttons and rows, so the activity reads
    // the checked state from the view it receives.
    view = Utils.findRequiredView(source, R.id.wx_every_day_start_time_check, "field 'wxEveryDayStartTimeCheck' and method 'onClick'");
    target.wxEveryDayStartTimeCheck = Utils.castView(view, R.id.wx_every_day_start_time_check, "field 'wxEveryDayStartTimeCheck'", CheckBox.class);
    wxEveryDayStartTimeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wechat order text, its end text and the row holding them each get their own listener, so
    // a tap on any of the three reaches onClick, each with a different view id.
    view = Utils.findRequiredView(source, R.id.subscribe_setting_wechat_order, "field 'subscribeSettingWechatOrder' and method 'onClick'");
    target.subscribeSettingWechatOrder = Utils.castView(view, R.id.subscribe_setting_wechat_order, "field 'subscribeSettingWechatOrder'", TextView.class);
    subscribeSettingWechatOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_setting_wechat_order_end, "field 'subscribeSettingWechatOrderEnd' and method 'onClick'");
    target.subscribeSettingWechatOrderEnd = Utils.castView(view, R.id.subscribe_setting_wechat_order_end, "field 'subscribeSettingWechatOrderEnd'", TextView.class);
    subscribeSettingWechatOrderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_setting_wechat_order_ll, "field 'subscribeSettingWechatOrderLl' and method 'onClick'");
    target.subscribeSettingWechatOrderLl = Utils.castView(view, R.id.subscribe_setting_wechat_order_ll, "field 'subscribeSettingWechatOrderLl'", LinearLayout.class);
    subscribeSettingWechatOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two checkboxes have no listener, so their state reaches the activity only when it
    // reads the fields directly.
    target.wxSubscribeDisplayNumberCheck = Utils.findRequiredViewAsType(source, R.id.wx_subscribe_display_number_check, "field 'wxSubscribeDisplayNumberCheck'", CheckBox.class);
    target.lookOverOtherMemberCheck = Utils.findRequiredViewAsType(source, R.id.look_over_other_member_check, "field 'lookOverOtherMemberCheck'", CheckBox.class);
    target.subscribeSettingCanCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_cancel, "field 'subscribeSettingCanCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_can_cancel_ll, "field 'subscribeSettingCanCancelLl' and method 'onClick'");
    target.subscribeSettingCanCancelLl = Utils.castView(view, R.id.subscribe_setting_can_cancel_ll, "field 'subscribeSettingCanCancelLl'", LinearLayout.class);
    subscribeSettingCanCancelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // AutoRightEditText is the project's own edit field type; the cast fails if the layout uses a
    // different class for this id.
    target.subscribeSettingNoLater = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_no_later, "field 'subscribeSettingNoLater'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.member_independent_signin_group_check, "field 'memberIndependentSigninGroupCheck' and method 'onClick'");
    target.memberIndependentSigninGroupCheck = Utils.castView(view, R.id.member_independent_signin_group_check, "field 'memberIndependentSigninGroupCheck'", CheckBox.class);
    memberIndependentSigninGroupCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The status text is bound without a listener, while its row below gets one, so taps are
    // reported with the row's id, not the text's.
    target.subscribeSettingCanSignStatus = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_sign_status, "field 'subscribeSettingCanSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_can_sign_status_ll, "field 'subscribeSettingCanSignStatusLl' and method 'onClick'");
    target.subscribeSettingCanSignStatusLl = Utils.castView(view, R.id.subscribe_setting_can_sign_status_ll, "field 'subscribeSettingCanSignStatusLl'", LinearLayout.class);
    subscribeSettingCanSignStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The queue-related inputs and their row are bound for reading only; none of them forwards
    // clicks to the activity.
    target.maxQueueLine = Utils.findRequiredViewAsType(source, R.id.max_queue_line, "field 'maxQueueLine'", AutoRightEditText.class);
    target.beforeCourseStopQueue = Utils.findRequiredViewAsType(source, R.id.before_course_stop_queue, "field 'beforeCourseStopQueue'", AutoRightEditText.class);
    target.beforeCourseStopQueueAdd = Utils.findRequiredViewAsType(source, R.id.before_course_stop_queue_add, "field 'beforeCourseStopQueueAdd'", AutoRightEditText.class);
    target.wechatUseQueueLineLl = Utils.findRequiredViewAsType(source, R.id.wechat_use_queue_line_ll, "field 'wechatUseQueueLineLl'", LinearLayout.class);
    target.courseAutoCancelTv = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_tv, "field 'courseAutoCancelTv'", TextView.class);
    // The auto-cancel row is clickable, but the text inside it, bound just above, is not.
    view = Utils.findRequiredView(source, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout' and method 'onClick'");
    target.courseAutoCancelLayout = Utils.castView(view, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout'", LinearLayout.class);
    courseAutoCancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.allowIndependentAppointmentLayout = Utils.findRequiredViewAsType(source, R.id.allow_independent_appointment_layout, "field 'allowIndependentAppointmentLayout'", LinearLayout.class);
    // Only the checkbox is clickable; the layout around it, bound on the line above, is kept as a
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.allow_independent_appointment_check, "field 'allowIndependentAppointmentCheck' and method 'onClick'");
    target.allowIndependentAppointmentCheck = Utils.castView(view, R.id.allow_independent_appointment_check, "field 'allowIndependentAppointmentCheck'", CheckBox.class);
    allowIndependentAppointmentCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.subscribeSettingBeforeDays = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_before_days, "field 'subscribeSettingBeforeDays'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_before_days_check, "field 'subscribeSettingBeforeDaysCheck' and method 'onClick'");
    target.subscribeSettingBeforeDaysCheck = Utils.castView(view, R.id.subscribe_setting_before_days_check, "field 'subscribeSettingBeforeDaysCheck'", CheckBox.class);
    subscribeSettingBeforeDaysCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. If an earlier one throws, the fields and listeners set up before it
    // remain in place, and this binder is never returned, so nothing unbinds them.
    target.subscribeSettingBeforeDaysLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_before_days_layout, "field 'subscribeSettingBeforeDaysLayout'", LinearLayout.class);
  }

  /**
   * Undoes the constructor in two steps. It first nulls every field it set on the activity, then
   * removes each click listener and drops its stored view.
   */
  @Override
  public void unbind() {
    GroupClassAppointmentSettingActivity target = this.target;
    // A second call throws, because the first call nulled the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the loop of nulling, so the activity reference is released even though the
    // local copy is still used below.
    this.target = null;

    // Nulling all 29 fields stops the activity from holding the view tree after unbind; code in
    // the activity that touches these fields afterwards gets a NullPointerException.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.subscribeSettingBeforeOrder = null;
    target.wechatStartTitle = null;
    target.wxEveryDayStartTimeCheck = null;
    target.subscribeSettingWechatOrder = null;
    target.subscribeSettingWechatOrderEnd = null;
    target.subscribeSettingWechatOrderLl = null;
    target.wxSubscribeDisplayNumberCheck = null;
    target.lookOverOtherMemberCheck = null;
    target.subscribeSettingCanCancel = null;
    target.subscribeSettingCanCancelLl = null;
    target.subscribeSettingNoLater = null;
    target.memberIndependentSigninGroupCheck = null;
    target.subscribeSettingCanSignStatus = null;
    target.subscribeSettingCanSignStatusLl = null;
    target.maxQueueLine = null;
    target.beforeCourseStopQueue = null;
    target.beforeCourseStopQueueAdd = null;
    target.wechatUseQueueLineLl = null;
    target.courseAutoCancelTv = null;
    target.courseAutoCancelLayout = null;
    target.allowIndependentAppointmentLayout = null;
    target.allowIndependentAppointmentCheck = null;
    target.subscribeSettingBeforeDays = null;
    target.subscribeSettingBeforeDaysCheck = null;
    target.subscribeSettingBeforeDaysLayout = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captured. Each stored view is then dropped so this binder holds no views either.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    wxEveryDayStartTimeCheckView.setOnClickListener(null);
    wxEveryDayStartTimeCheckView = null;
    subscribeSettingWechatOrderView.setOnClickListener(null);
    subscribeSettingWechatOrderView = null;
    subscribeSettingWechatOrderEndView.setOnClickListener(null);
    subscribeSettingWechatOrderEndView = null;
    subscribeSettingWechatOrderLlView.setOnClickListener(null);
    subscribeSettingWechatOrderLlView = null;
    subscribeSettingCanCancelLlView.setOnClickListener(null);
    subscribeSettingCanCancelLlView = null;
    memberIndependentSigninGroupCheckView.setOnClickListener(null);
    memberIndependentSigninGroupCheckView = null;
    subscribeSettingCanSignStatusLlView.setOnClickListener(null);
    subscribeSettingCanSignStatusLlView = null;
    courseAutoCancelLayoutView.setOnClickListener(null);
    courseAutoCancelLayoutView = null;
    allowIndependentAppointmentCheckView.setOnClickListener(null);
    allowIndependentAppointmentCheckView = null;
    subscribeSettingBeforeDaysCheckView.setOnClickListener(null);
    subscribeSettingBeforeDaysCheckView = null;
  }
}
