/*
 * Connects the views of the settings screen's layout to fields on AboutBeforehandSettingActivity,
 * and routes clicks on a chosen subset of them to the activity's single onViewClicked handler. The
 * constructor looks up each required view by id, checks its type, stores it on the activity and,
 * for clickable ones, also keeps its own reference and installs a debouncing listener. unbind
 * undoes both halves: it nulls the activity's fields, then detaches every listener through the
 * references kept here. Binding must happen once the layout is in place, and unbind may run only
 * once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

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
 * Holds the one activity it was built for until unbind; the activity fields it writes must be
 * reachable from this package, since they are assigned directly rather than through setters.
 */
public class AboutBeforehandSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how a second unbind
   * is detected and rejected.
   */
  private AboutBeforehandSettingActivity target;

  /**
   * This field and each view7f… field below keep one clickable view, so unbind can still remove
   * its listener after the activity's own fields have been nulled; only views that get a listener
   * have such a field.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f0911a0;

  private View view7f0913b6;

  private View view7f091130;

  private View view7f09111f;

  private View view7f090b91;

  private View view7f091122;

  private View view7f090cd8;

  private View view7f09050d;

  private View view7f09050e;

  private View view7f090506;

  private View view7f09051b;

  private View view7f091125;

  private View view7f090b92;

  private View view7f091127;

  private View view7f090398;

  private View view7f090512;

  private View view7f090511;

  private View view7f090509;

  private View view7f090508;

  private View view7f090513;

  private View view7f09050a;

  private View view7f090f4a;

  private View view7f090d7e;

  private View view7f090d80;

  private View view7f090d7f;

  private View view7f0905a4;

  private View view7f090579;

  private View view7f090d54;

  private View view7f090518;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * window's tree; calling this before the activity's content view is set would make the first
   * required lookup fail.
   */
  public AboutBeforehandSettingActivity_ViewBinding(AboutBeforehandSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups top to bottom; if any id is missing or has the wrong type, the exception
   * stops it partway, leaving the activity fields assigned so far set and the rest null.
   */
  public AboutBeforehandSettingActivity_ViewBinding(final AboutBeforehandSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException whose message includes the given description,
    // for example naming toolbarGeneralBack and onViewClicked, when the id is absent under source.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException naming the
    // field if the layout uses a different widget under this id.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // The local variable view is reused for every clickable lookup, so it must be copied into its
    // own field here, before the next lookup overwrites it.
    view7f0911b0 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable runs, so a quick double tap reaches the handler once; the anonymous class also
    // captures target, keeping the activity reachable from this view until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view, so that
        // view is the only thing the handler can use to tell the routes apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only lookup: findRequiredViewAsType finds and type-checks in one call, and no
    // listener or extra reference is kept, so unbind only has to null the activity field.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The toolbar menu text is itself clickable and shares the back button's handler, so a tap on
    // either arrives at onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar container and the edit field after it are bound without listeners;
    // AutoRightEditText is the project's own widget type and must match what the layout declares,
    // or the cast check throws.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.subscribeSettingCanBeforeDays = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_before_days, "field 'subscribeSettingCanBeforeDays'", AutoRightEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This CheckBox gets a click listener, so the handler runs on each tap after the box has
    // toggled its own checked state.
    view = Utils.findRequiredView(source, R.id.time_limit_punishment_check, "field 'timeLimitPunishmentCheck' and method 'onViewClicked'");
    target.timeLimitPunishmentCheck = Utils.castView(view, R.id.time_limit_punishment_check, "field 'timeLimitPunishmentCheck'", CheckBox.class);
    view7f0911a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four inputs and the punishment container are bound for reading or showing values only;
    // clicking them never reaches onViewClicked.
    target.subscribeSettingUnsignCount = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_unsign_count, "field 'subscribeSettingUnsignCount'", AutoRightEditText.class);
    target.subscribeSettingCanNotOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_not_order, "field 'subscribeSettingCanNotOrder'", AutoRightEditText.class);
    target.punishLl = Utils.findRequiredViewAsType(source, R.id.punish_ll, "field 'punishLl'", LinearLayout.class);
    target.subscribeSettingBeforeOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_before_order, "field 'subscribeSettingBeforeOrder'", AutoRightEditText.class);
    target.wechatStartTitle = Utils.findRequiredViewAsType(source, R.id.wechat_start_title, "field 'wechatStartTitle'", TextView.class);
    // Another clickable CheckBox; its title text above is bound without a listener, so only the
    // box itself reacts to taps.
    view = Utils.findRequiredView(source, R.id.wx_every_day_start_time_check, "field 'wxEveryDayStartTimeCheck' and method 'onViewClicked'");
    target.wxEveryDayStartTimeCheck = Utils.castView(view, R.id.wx_every_day_start_time_check, "field 'wxEveryDayStartTimeCheck'", CheckBox.class);
    view7f0913b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A text and its row are bound as a pair: the text is display-only and the surrounding
    // LinearLayout row is the one given the listener.
    target.subscribeSettingWechatOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_wechat_order, "field 'subscribeSettingWechatOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_wechat_order_ll, "field 'subscribeSettingWechatOrderLl' and method 'onViewClicked'");
    target.subscribeSettingWechatOrderLl = Utils.castView(view, R.id.subscribe_setting_wechat_order_ll, "field 'subscribeSettingWechatOrderLl'", LinearLayout.class);
    view7f091130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two CheckBoxes get no listener here, so toggling them does not call onViewClicked;
    // their state can only be read or set through the activity fields.
    target.wxSubscribeDisplayNumberCheck = Utils.findRequiredViewAsType(source, R.id.wx_subscribe_display_number_check, "field 'wxSubscribeDisplayNumberCheck'", CheckBox.class);
    target.lookOverOtherMemberCheck = Utils.findRequiredViewAsType(source, R.id.look_over_other_member_check, "field 'lookOverOtherMemberCheck'", CheckBox.class);
    // Same text-plus-clickable-row pairing as above, repeated for the cancel setting.
    target.subscribeSettingCanCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_cancel, "field 'subscribeSettingCanCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_can_cancel_ll, "field 'subscribeSettingCanCancelLl' and method 'onViewClicked'");
    target.subscribeSettingCanCancelLl = Utils.castView(view, R.id.subscribe_setting_can_cancel_ll, "field 'subscribeSettingCanCancelLl'", LinearLayout.class);
    view7f09111f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input is display and entry only; the CheckBox that follows is the clickable one.
    target.subscribeSettingNoLater = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_no_later, "field 'subscribeSettingNoLater'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.member_independent_signin_group_check, "field 'memberIndependentSigninGroupCheck' and method 'onViewClicked'");
    target.memberIndependentSigninGroupCheck = Utils.castView(view, R.id.member_independent_signin_group_check, "field 'memberIndependentSigninGroupCheck'", CheckBox.class);
    view7f090b91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text and clickable row again; the row's LinearLayout type is checked by castView before the
    // listener is attached.
    target.subscribeSettingCanSignStatus = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_sign_status, "field 'subscribeSettingCanSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_can_sign_status_ll, "field 'subscribeSettingCanSignStatusLl' and method 'onViewClicked'");
    target.subscribeSettingCanSignStatusLl = Utils.castView(view, R.id.subscribe_setting_can_sign_status_ll, "field 'subscribeSettingCanSignStatusLl'", LinearLayout.class);
    view7f091122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three inputs and a container, all bound without listeners.
    target.maxQueueLine = Utils.findRequiredViewAsType(source, R.id.max_queue_line, "field 'maxQueueLine'", AutoRightEditText.class);
    target.beforeCourseStopQueue = Utils.findRequiredViewAsType(source, R.id.before_course_stop_queue, "field 'beforeCourseStopQueue'", AutoRightEditText.class);
    target.beforeCourseStopQueueAdd = Utils.findRequiredViewAsType(source, R.id.before_course_stop_queue_add, "field 'beforeCourseStopQueueAdd'", AutoRightEditText.class);
    target.wechatUseQueueLineLl = Utils.findRequiredViewAsType(source, R.id.wechat_use_queue_line_ll, "field 'wechatUseQueueLineLl'", LinearLayout.class);
    target.personalMode = Utils.findRequiredViewAsType(source, R.id.personal_mode, "field 'personalMode'", TextView.class);
    // The personal-mode text is display-only; taps are taken on its LinearLayout row.
    view = Utils.findRequiredView(source, R.id.personal_mode_ll, "field 'personalModeLl' and method 'onViewClicked'");
    target.personalModeLl = Utils.castView(view, R.id.personal_mode_ll, "field 'personalModeLl'", LinearLayout.class);
    view7f090cd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here both the text and its layout are bound with listeners, each stored in its own field, so
    // both views route to the handler and each must be detached in unbind.
    view = Utils.findRequiredView(source, R.id.coach_go_work_time, "field 'coachGoWorkTime' and method 'onViewClicked'");
    target.coachGoWorkTime = Utils.castView(view, R.id.coach_go_work_time, "field 'coachGoWorkTime'", TextView.class);
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_go_work_time_layout, "field 'coachGoWorkTimeLayout' and method 'onViewClicked'");
    target.coachGoWorkTimeLayout = Utils.castView(view, R.id.coach_go_work_time_layout, "field 'coachGoWorkTimeLayout'", LinearLayout.class);
    view7f09050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The after-work text has a listener, but unlike the go-work pair no enclosing layout is bound
    // for it.
    view = Utils.findRequiredView(source, R.id.coach_after_work_time, "field 'coachAfterWorkTime' and method 'onViewClicked'");
    target.coachAfterWorkTime = Utils.castView(view, R.id.coach_after_work_time, "field 'coachAfterWorkTime'", TextView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Calibration follows the text-plus-clickable-row pattern.
    target.coachTimeCalibration = Utils.findRequiredViewAsType(source, R.id.coach_time_calibration, "field 'coachTimeCalibration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_time_calibration_layout, "field 'coachTimeCalibrationLayout' and method 'onViewClicked'");
    target.coachTimeCalibrationLayout = Utils.castView(view, R.id.coach_time_calibration_layout, "field 'coachTimeCalibrationLayout'", LinearLayout.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text, followed by another text and clickable row pair for the personal cancel
    // setting.
    target.personalModeFree = Utils.findRequiredViewAsType(source, R.id.personal_mode_free, "field 'personalModeFree'", TextView.class);
    target.subscribeSettingPersonalCanCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_cancel, "field 'subscribeSettingPersonalCanCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_personal_can_cancel_ll, "field 'subscribeSettingPersonalCanCancelLl' and method 'onViewClicked'");
    target.subscribeSettingPersonalCanCancelLl = Utils.castView(view, R.id.subscribe_setting_personal_can_cancel_ll, "field 'subscribeSettingPersonalCanCancelLl'", LinearLayout.class);
    view7f091125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input bound without a listener; the private sign-in CheckBox after it is clickable.
    target.subscribeSettingPersonalNoLater = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_no_later, "field 'subscribeSettingPersonalNoLater'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.member_independent_signin_private_check, "field 'memberIndependentSigninPrivateCheck' and method 'onViewClicked'");
    target.memberIndependentSigninPrivateCheck = Utils.castView(view, R.id.member_independent_signin_private_check, "field 'memberIndependentSigninPrivateCheck'", CheckBox.class);
    view7f090b92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text and clickable row for the personal sign status.
    target.subscribeSettingPersonalCanSignStatus = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_sign_status, "field 'subscribeSettingPersonalCanSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_setting_personal_can_sign_status_ll, "field 'subscribeSettingPersonalCanSignStatusLl' and method 'onViewClicked'");
    target.subscribeSettingPersonalCanSignStatusLl = Utils.castView(view, R.id.subscribe_setting_personal_can_sign_status_ll, "field 'subscribeSettingPersonalCanSignStatusLl'", LinearLayout.class);
    view7f091127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable CheckBox; the two containers, input and CheckBox bound next have no listeners.
    view = Utils.findRequiredView(source, R.id.cancellation_punishment_check, "field 'cancellationPunishmentCheck' and method 'onViewClicked'");
    target.cancellationPunishmentCheck = Utils.castView(view, R.id.cancellation_punishment_check, "field 'cancellationPunishmentCheck'", CheckBox.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freeModelLayout = Utils.findRequiredViewAsType(source, R.id.free_model_layout, "field 'freeModelLayout'", LinearLayout.class);
    target.subscribeSettingPrivateBeforeOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_private_before_order, "field 'subscribeSettingPrivateBeforeOrder'", AutoRightEditText.class);
    target.arrangingModelLayout = Utils.findRequiredViewAsType(source, R.id.arranging_model_layout, "field 'arrangingModelLayout'", LinearLayout.class);
    // This CheckBox is bound without a listener, so its toggles are not routed to the handler from
    // here.
    target.privateGroupConsistent = Utils.findRequiredViewAsType(source, R.id.private_group_consistent, "field 'privateGroupConsistent'", CheckBox.class);
    // Lunch start and end texts are each clickable, while the lunch layout holding them is bound
    // only as a plain field.
    view = Utils.findRequiredView(source, R.id.coach_lunch_start_time, "field 'coachLunchStartTime' and method 'onViewClicked'");
    target.coachLunchStartTime = Utils.castView(view, R.id.coach_lunch_start_time, "field 'coachLunchStartTime'", TextView.class);
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_lunch_end_time, "field 'coachLunchEndTime' and method 'onViewClicked'");
    target.coachLunchEndTime = Utils.castView(view, R.id.coach_lunch_end_time, "field 'coachLunchEndTime'", TextView.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coachLunchTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_lunch_time_layout, "field 'coachLunchTimeLayout'", LinearLayout.class);
    // Dinner start and end follow the same pattern as lunch: both texts clickable, layout not.
    view = Utils.findRequiredView(source, R.id.coach_dinner_start_time, "field 'coachDinnerStartTime' and method 'onViewClicked'");
    target.coachDinnerStartTime = Utils.castView(view, R.id.coach_dinner_start_time, "field 'coachDinnerStartTime'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_dinner_end_time, "field 'coachDinnerEndTime' and method 'onViewClicked'");
    target.coachDinnerEndTime = Utils.castView(view, R.id.coach_dinner_end_time, "field 'coachDinnerEndTime'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coachDinnerTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_dinner_time_layout, "field 'coachDinnerTimeLayout'", LinearLayout.class);
    // The lunch and dinner CheckBoxes are clickable, each routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.coach_lunch_time_check, "field 'coachLunchTimeCheck' and method 'onViewClicked'");
    target.coachLunchTimeCheck = Utils.castView(view, R.id.coach_lunch_time_check, "field 'coachLunchTimeCheck'", CheckBox.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_dinner_time_check, "field 'coachDinnerTimeCheck' and method 'onViewClicked'");
    target.coachDinnerTimeCheck = Utils.castView(view, R.id.coach_dinner_time_check, "field 'coachDinnerTimeCheck'", CheckBox.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Scan-code text is display-only and its layout row takes the clicks.
    target.scanCodeTv = Utils.findRequiredViewAsType(source, R.id.scan_code_tv, "field 'scanCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_code_layout, "field 'scanCodeLayout' and method 'onViewClicked'");
    target.scanCodeLayout = Utils.castView(view, R.id.scan_code_layout, "field 'scanCodeLayout'", LinearLayout.class);
    view7f090f4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two punishment inputs bound without listeners; the three punishment CheckBoxes below each
    // get one.
    target.punishmentSettingUnsignCount = Utils.findRequiredViewAsType(source, R.id.punishment_setting_unsign_count, "field 'punishmentSettingUnsignCount'", AutoRightEditText.class);
    target.punishmentSettingCanNotOrder = Utils.findRequiredViewAsType(source, R.id.punishment_setting_can_not_order, "field 'punishmentSettingCanNotOrder'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.punishment_setting_count_check, "field 'punishmentSettingCountCheck' and method 'onViewClicked'");
    target.punishmentSettingCountCheck = Utils.castView(view, R.id.punishment_setting_count_check, "field 'punishmentSettingCountCheck'", CheckBox.class);
    view7f090d7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second of the three clickable punishment CheckBoxes.
    view = Utils.findRequiredView(source, R.id.punishment_setting_time_limit_check, "field 'punishmentSettingTimeLimitCheck' and method 'onViewClicked'");
    target.punishmentSettingTimeLimitCheck = Utils.castView(view, R.id.punishment_setting_time_limit_check, "field 'punishmentSettingTimeLimitCheck'", CheckBox.class);
    view7f090d80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third clickable punishment CheckBox.
    view = Utils.findRequiredView(source, R.id.punishment_setting_stored_check, "field 'punishmentSettingStoredCheck' and method 'onViewClicked'");
    target.punishmentSettingStoredCheck = Utils.castView(view, R.id.punishment_setting_stored_check, "field 'punishmentSettingStoredCheck'", CheckBox.class);
    view7f090d7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container and text are display-only; the sign-in layout row is the clickable view.
    target.punishmentLl = Utils.findRequiredViewAsType(source, R.id.punishment_ll, "field 'punishmentLl'", LinearLayout.class);
    target.courseSigninTv = Utils.findRequiredViewAsType(source, R.id.course_signin_tv, "field 'courseSigninTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_signin_layout, "field 'courseSigninLayout' and method 'onViewClicked'");
    target.courseSigninLayout = Utils.castView(view, R.id.course_signin_layout, "field 'courseSigninLayout'", LinearLayout.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Auto-cancel text is display-only and its layout row is clickable.
    target.courseAutoCancelTv = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_tv, "field 'courseAutoCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout' and method 'onViewClicked'");
    target.courseAutoCancelLayout = Utils.castView(view, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout'", LinearLayout.class);
    view7f090579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text plus clickable row for the private subscribe setting.
    target.privateSubscribeMore = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more, "field 'privateSubscribeMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.private_subscribe_more_ll, "field 'privateSubscribeMoreLl' and method 'onViewClicked'");
    target.privateSubscribeMoreLl = Utils.castView(view, R.id.private_subscribe_more_ll, "field 'privateSubscribeMoreLl'", LinearLayout.class);
    view7f090d54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is display-only; the recess layout is clickable, and its text is bound last with
    // no listener.
    target.privateSubscribeMoreTitle = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more_title, "field 'privateSubscribeMoreTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_recess_layout, "field 'coachRecessLayout' and method 'onViewClicked'");
    target.coachRecessLayout = Utils.castView(view, R.id.coach_recess_layout, "field 'coachRecessLayout'", LinearLayout.class);
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; the constructor finishes only if every required id in this sequence was found
    // with the right type.
    target.coachRecess = Utils.findRequiredViewAsType(source, R.id.coach_recess, "field 'coachRecess'", TextView.class);
  }

  /**
   * Must follow a completed constructor: the listener removal below calls methods on each stored
   * view field, so a binding left half-built by a failed lookup would fail here too.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the activity can still be reached for
    // the nulling below.
    AboutBeforehandSettingActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields are touched, so the binding no longer holds the activity
    // whatever happens afterwards.
    this.target = null;

    // Every activity field set in the constructor is nulled, clickable or not, so the activity
    // stops holding views after unbind.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.subscribeSettingCanBeforeDays = null;
    target.title = null;
    target.timeLimitPunishmentCheck = null;
    target.subscribeSettingUnsignCount = null;
    target.subscribeSettingCanNotOrder = null;
    target.punishLl = null;
    target.subscribeSettingBeforeOrder = null;
    target.wechatStartTitle = null;
    target.wxEveryDayStartTimeCheck = null;
    target.subscribeSettingWechatOrder = null;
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
    target.personalMode = null;
    target.personalModeLl = null;
    target.coachGoWorkTime = null;
    target.coachGoWorkTimeLayout = null;
    target.coachAfterWorkTime = null;
    target.coachTimeCalibration = null;
    target.coachTimeCalibrationLayout = null;
    target.personalModeFree = null;
    target.subscribeSettingPersonalCanCancel = null;
    target.subscribeSettingPersonalCanCancelLl = null;
    target.subscribeSettingPersonalNoLater = null;
    target.memberIndependentSigninPrivateCheck = null;
    target.subscribeSettingPersonalCanSignStatus = null;
    target.subscribeSettingPersonalCanSignStatusLl = null;
    target.cancellationPunishmentCheck = null;
    target.freeModelLayout = null;
    target.subscribeSettingPrivateBeforeOrder = null;
    target.arrangingModelLayout = null;
    target.privateGroupConsistent = null;
    target.coachLunchStartTime = null;
    target.coachLunchEndTime = null;
    target.coachLunchTimeLayout = null;
    target.coachDinnerStartTime = null;
    target.coachDinnerEndTime = null;
    target.coachDinnerTimeLayout = null;
    target.coachLunchTimeCheck = null;
    target.coachDinnerTimeCheck = null;
    target.scanCodeTv = null;
    target.scanCodeLayout = null;
    target.punishmentSettingUnsignCount = null;
    target.punishmentSettingCanNotOrder = null;
    target.punishmentSettingCountCheck = null;
    target.punishmentSettingTimeLimitCheck = null;
    target.punishmentSettingStoredCheck = null;
    target.punishmentLl = null;
    target.courseSigninTv = null;
    target.courseSigninLayout = null;
    target.courseAutoCancelTv = null;
    target.courseAutoCancelLayout = null;
    target.privateSubscribeMore = null;
    target.privateSubscribeMoreLl = null;
    target.privateSubscribeMoreTitle = null;
    target.coachRecessLayout = null;
    target.coachRecess = null;

    // Removing the listener breaks the view-to-activity link made by the anonymous listener's
    // captured target; nulling the field then drops this binding's own reference to the view.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f0911a0.setOnClickListener(null);
    view7f0911a0 = null;
    view7f0913b6.setOnClickListener(null);
    view7f0913b6 = null;
    view7f091130.setOnClickListener(null);
    view7f091130 = null;
    view7f09111f.setOnClickListener(null);
    view7f09111f = null;
    view7f090b91.setOnClickListener(null);
    view7f090b91 = null;
    view7f091122.setOnClickListener(null);
    view7f091122 = null;
    view7f090cd8.setOnClickListener(null);
    view7f090cd8 = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f091125.setOnClickListener(null);
    view7f091125 = null;
    view7f090b92.setOnClickListener(null);
    view7f090b92 = null;
    view7f091127.setOnClickListener(null);
    view7f091127 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090f4a.setOnClickListener(null);
    view7f090f4a = null;
    view7f090d7e.setOnClickListener(null);
    view7f090d7e = null;
    view7f090d80.setOnClickListener(null);
    view7f090d80 = null;
    view7f090d7f.setOnClickListener(null);
    view7f090d7f = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f090579.setOnClickListener(null);
    view7f090579 = null;
    view7f090d54.setOnClickListener(null);
    view7f090d54 = null;
    // Last clickable view detached; after this the binding holds no views and no activity, and any
    // later unbind throws at the null check.
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
  }
}
