/*
 * Connects CardSeniorSettingActivity's annotated fields to views found by id under a root view. It
 * routes clicks on five of those views to onViewClicked. Each clickable view is also kept in a
 * field of its own, so unbind can detach its listener later. unbind then clears every field it set
 * on the activity, and a second unbind call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class CardSeniorSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to detect a repeated call.
   */
  private CardSeniorSettingActivity target;

  /**
   * This and the four fields below hold the clickable views only so that unbind can remove their
   * click listeners.
   */
  private View view2131300784;

  private View view2131300395;

  private View view2131300389;

  private View view2131300402;

  private View view2131300404;

  public CardSeniorSettingActivity_ViewBinding(CardSeniorSettingActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place.
    // Otherwise findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public CardSeniorSettingActivity_ViewBinding(final CardSeniorSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView checks
    // that the view really is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still pending.
    // A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.seniorLeaveSetting = Utils.findRequiredViewAsType(source, R.id.senior_leave_setting, "field 'seniorLeaveSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.senior_leave_setting_layout, "field 'seniorLeaveSettingLayout' and method 'onViewClicked'");
    target.seniorLeaveSettingLayout = Utils.castView(view, R.id.senior_leave_setting_layout, "field 'seniorLeaveSettingLayout'", RelativeLayout.class);
    view2131300395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seniorAvailableTime = Utils.findRequiredViewAsType(source, R.id.senior_available_time, "field 'seniorAvailableTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.senior_available_time_layout, "field 'seniorAvailableTimeLayout' and method 'onViewClicked'");
    target.seniorAvailableTimeLayout = Utils.castView(view, R.id.senior_available_time_layout, "field 'seniorAvailableTimeLayout'", RelativeLayout.class);
    view2131300389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seniorAutoOpenCardTimeInput = Utils.findRequiredViewAsType(source, R.id.senior_auto_open_card_time_input, "field 'seniorAutoOpenCardTimeInput'", AutoRightEditText.class);
    target.seniorMaxPeopleInput = Utils.findRequiredViewAsType(source, R.id.senior_max_people_input, "field 'seniorMaxPeopleInput'", AutoRightEditText.class);
    target.seniorEveryDayCeilingInput = Utils.findRequiredViewAsType(source, R.id.senior_every_day_ceiling_input, "field 'seniorEveryDayCeilingInput'", AutoRightEditText.class);
    target.seniorWeeklyCeilingInput = Utils.findRequiredViewAsType(source, R.id.senior_weekly_ceiling_input, "field 'seniorWeeklyCeilingInput'", AutoRightEditText.class);
    target.seniorMonthlyCeilingInput = Utils.findRequiredViewAsType(source, R.id.senior_monthly_ceiling_input, "field 'seniorMonthlyCeilingInput'", AutoRightEditText.class);
    target.seniorTimeLimitInput = Utils.findRequiredViewAsType(source, R.id.senior_time_limit_input, "field 'seniorTimeLimitInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.senior_save, "field 'seniorSave' and method 'onViewClicked'");
    target.seniorSave = Utils.castView(view, R.id.senior_save, "field 'seniorSave'", TextView.class);
    view2131300402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seniorScheduleConflicts = Utils.findRequiredViewAsType(source, R.id.senior_schedule_conflicts, "field 'seniorScheduleConflicts'", TextView.class);
    // This layout is bound only for its click, with no field on the activity, so just the view
    // itself is kept for unbind.
    view = Utils.findRequiredView(source, R.id.senior_schedule_conflicts_layout, "method 'onViewClicked'");
    view2131300404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardSeniorSettingActivity target = this.target;
    // unbind may run only once per binding, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.seniorLeaveSetting = null;
    target.seniorLeaveSettingLayout = null;
    target.seniorAvailableTime = null;
    target.seniorAvailableTimeLayout = null;
    target.seniorAutoOpenCardTimeInput = null;
    target.seniorMaxPeopleInput = null;
    target.seniorEveryDayCeilingInput = null;
    target.seniorWeeklyCeilingInput = null;
    target.seniorMonthlyCeilingInput = null;
    target.seniorTimeLimitInput = null;
    target.seniorSave = null;
    target.seniorScheduleConflicts = null;

    // Detaching each listener releases its anonymous class, which holds the activity.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300395.setOnClickListener(null);
    view2131300395 = null;
    view2131300389.setOnClickListener(null);
    view2131300389 = null;
    view2131300402.setOnClickListener(null);
    view2131300402 = null;
    view2131300404.setOnClickListener(null);
    view2131300404 = null;
  }
}
