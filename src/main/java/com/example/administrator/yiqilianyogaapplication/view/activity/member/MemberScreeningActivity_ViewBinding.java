/*
 * Binds the views of a MemberScreeningActivity: it fills the activity's view fields with views
 * found by id and attaches click handling to seven views. Each of those seven forwards the clicked
 * view to the activity's single onViewClicked method, so the activity must tell the sources apart,
 * for example by view id. The binding keeps its own reference to each clickable view so that
 * unbind can detach its listener after the activity fields are nulled. Construction does every
 * lookup and fails fast on a missing id or wrong widget class; unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MemberScreeningActivity_ViewBinding implements Unbinder {
  private MemberScreeningActivity target;

  /**
   * These seven fields are independent of the activity's fields. The view with the
   * member_screening_reset id has no activity field, so this binding holds the only reference that
   * unbind can use to detach its listener.
   */
  private View birthdayStartTimeView;
  private View birthdayEndTimeView;
  private View enrollmentStartTimeView;
  private View enrollmentEndTimeView;
  private View memberScreeningCompleteView;
  private View toolbarGeneralBackView;
  private View memberScreeningResetView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the content view
   * is set; before that the first required lookup throws.
   */
  public MemberScreeningActivity_ViewBinding(MemberScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it; while a listener stays
   * attached, the view that owns it keeps the activity reachable.
   */
  public MemberScreeningActivity_ViewBinding(final MemberScreeningActivity target, View source) {
    this.target = target;

    // This variable is reused for every view that needs both a field and a listener: it is found
    // once as a plain View, cast for the field, and then kept for unbind.
    View view;
    // The description string is used only in the exception message when the id is absent, and it
    // names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.birthday_start_time, "field 'birthdayStartTime' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a TextView, so changing this
    // widget's class in the layout breaks binding before its listener is set.
    target.birthdayStartTime = Utils.castView(view, R.id.birthday_start_time, "field 'birthdayStartTime'", TextView.class);
    birthdayStartTimeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on unchanged. For example, a tap on the birthday_start_time
        // view arrives with that id, and onViewClicked must branch on it.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView with no class binds a plain View, so any widget type with this id is
    // accepted, unlike the typed lookups around it.
    target.zhouQiLine = Utils.findRequiredView(source, R.id.zhou_qi_line, "field 'zhouQiLine'");
    view = Utils.findRequiredView(source, R.id.birthday_end_time, "field 'birthdayEndTime' and method 'onViewClicked'");
    target.birthdayEndTime = Utils.castView(view, R.id.birthday_end_time, "field 'birthdayEndTime'", TextView.class);
    birthdayEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Radio buttons and their groups are bound without listeners, so any selection handling has to
    // be set up by the activity itself.
    target.birthdayWeek = Utils.findRequiredViewAsType(source, R.id.birthday_week, "field 'birthdayWeek'", RadioButton.class);
    target.birthdayCurrentMonth = Utils.findRequiredViewAsType(source, R.id.birthday_current_month, "field 'birthdayCurrentMonth'", RadioButton.class);
    target.birthdayCustom = Utils.findRequiredViewAsType(source, R.id.birthday_custom, "field 'birthdayCustom'", RadioButton.class);
    target.zhouQiRadioGroup = Utils.findRequiredViewAsType(source, R.id.zhou_qi_radio_group, "field 'zhouQiRadioGroup'", RadioGroup.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthdayLayout'", LinearLayout.class);
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    view = Utils.findRequiredView(source, R.id.enrollment_start_time, "field 'enrollmentStartTime' and method 'onViewClicked'");
    target.enrollmentStartTime = Utils.castView(view, R.id.enrollment_start_time, "field 'enrollmentStartTime'", TextView.class);
    enrollmentStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollment_end_time, "field 'enrollmentEndTime' and method 'onViewClicked'");
    target.enrollmentEndTime = Utils.castView(view, R.id.enrollment_end_time, "field 'enrollmentEndTime'", TextView.class);
    enrollmentEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    target.lineTow = Utils.findRequiredView(source, R.id.line_tow, "field 'lineTow'");
    target.clubCardHave = Utils.findRequiredViewAsType(source, R.id.club_card_have, "field 'clubCardHave'", RadioButton.class);
    target.clubCardWithout = Utils.findRequiredViewAsType(source, R.id.club_card_without, "field 'clubCardWithout'", RadioButton.class);
    target.clubCardRadioGroup = Utils.findRequiredViewAsType(source, R.id.club_card_radio_group, "field 'clubCardRadioGroup'", RadioGroup.class);
    target.clubCardLayout = Utils.findRequiredViewAsType(source, R.id.club_card_layout, "field 'clubCardLayout'", LinearLayout.class);
    // The completion control is cast to Button; if the layout defines it as another widget class,
    // the cast fails and construction stops here.
    view = Utils.findRequiredView(source, R.id.member_screening_complete, "field 'memberScreeningComplete' and method 'onViewClicked'");
    target.memberScreeningComplete = Utils.castView(view, R.id.member_screening_complete, "field 'memberScreeningComplete'", Button.class);
    memberScreeningCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.enrollmentCurrentMonth = Utils.findRequiredViewAsType(source, R.id.enrollment_current_month, "field 'enrollmentCurrentMonth'", RadioButton.class);
    target.enrollmentCustom = Utils.findRequiredViewAsType(source, R.id.enrollment_custom, "field 'enrollmentCustom'", RadioButton.class);
    target.enrollmentRadioGroup = Utils.findRequiredViewAsType(source, R.id.enrollment_radio_group, "field 'enrollmentRadioGroup'", RadioGroup.class);
    target.clubCardAll = Utils.findRequiredViewAsType(source, R.id.club_card_all, "field 'clubCardAll'", RadioButton.class);
    target.clubCardTypeAll = Utils.findRequiredViewAsType(source, R.id.club_card_type_all, "field 'clubCardTypeAll'", RadioButton.class);
    target.clubCardTypeDeadline = Utils.findRequiredViewAsType(source, R.id.club_card_type_deadline, "field 'clubCardTypeDeadline'", RadioButton.class);
    target.clubCardTypeStored = Utils.findRequiredViewAsType(source, R.id.club_card_type_stored, "field 'clubCardTypeStored'", RadioButton.class);
    target.clubCardTypeCount = Utils.findRequiredViewAsType(source, R.id.club_card_type_count, "field 'clubCardTypeCount'", RadioButton.class);
    target.clubCardTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.club_card_type_radio_group, "field 'clubCardTypeRadioGroup'", RadioGroup.class);
    target.clubCardTypeLayout = Utils.findRequiredViewAsType(source, R.id.club_card_type_layout, "field 'clubCardTypeLayout'", LinearLayout.class);
    target.birthdayAll = Utils.findRequiredViewAsType(source, R.id.birthday_all, "field 'birthdayAll'", RadioButton.class);
    target.enrollmentAll = Utils.findRequiredViewAsType(source, R.id.enrollment_all, "field 'enrollmentAll'", RadioButton.class);
    target.lineThree = Utils.findRequiredView(source, R.id.line_three, "field 'lineThree'");
    target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
    target.integralAll = Utils.findRequiredViewAsType(source, R.id.integral_all, "field 'integralAll'", RadioButton.class);
    target.integralDown = Utils.findRequiredViewAsType(source, R.id.integral_down, "field 'integralDown'", RadioButton.class);
    target.integralCentre = Utils.findRequiredViewAsType(source, R.id.integral_centre, "field 'integralCentre'", RadioButton.class);
    target.integralUp = Utils.findRequiredViewAsType(source, R.id.integral_up, "field 'integralUp'", RadioButton.class);
    target.integralRadioGroup = Utils.findRequiredViewAsType(source, R.id.integral_radio_group, "field 'integralRadioGroup'", RadioGroup.class);
    target.integralStartCount = Utils.findRequiredViewAsType(source, R.id.integral_start_count, "field 'integralStartCount'", EditText.class);
    target.integralEndCount = Utils.findRequiredViewAsType(source, R.id.integral_end_count, "field 'integralEndCount'", EditText.class);
    target.zhouQiLineThree = Utils.findRequiredView(source, R.id.zhou_qi_line_three, "field 'zhouQiLineThree'");
    // The back arrow uses the same onViewClicked as the date and action views, so its handling
    // also lives in that method's branching.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.birthdayTimeLayout = Utils.findRequiredViewAsType(source, R.id.birthday_time_layout, "field 'birthdayTimeLayout'", LinearLayout.class);
    target.enrollmentTimeLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_time_layout, "field 'enrollmentTimeLayout'", LinearLayout.class);
    target.lineFour = Utils.findRequiredView(source, R.id.line_four, "field 'lineFour'");
    target.integralTimeLayout = Utils.findRequiredViewAsType(source, R.id.integral_time_layout, "field 'integralTimeLayout'", LinearLayout.class);
    // The reset view is bound only for its click. Its description names just the method, no
    // activity field receives it, and memberScreeningResetView holds the only reference to it
    // here.
    view = Utils.findRequiredView(source, R.id.member_screening_reset, "method 'onViewClicked'");
    memberScreeningResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws before it reaches the
    // listener views below.
    MemberScreeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed while the activity object may outlive its
    // layout; activity code running after this must expect null.
    target.birthdayStartTime = null;
    target.zhouQiLine = null;
    target.birthdayEndTime = null;
    target.birthdayWeek = null;
    target.birthdayCurrentMonth = null;
    target.birthdayCustom = null;
    target.zhouQiRadioGroup = null;
    target.birthdayLayout = null;
    target.lineOne = null;
    target.enrollmentStartTime = null;
    target.enrollmentEndTime = null;
    target.enrollmentLayout = null;
    target.lineTow = null;
    target.clubCardHave = null;
    target.clubCardWithout = null;
    target.clubCardRadioGroup = null;
    target.clubCardLayout = null;
    target.memberScreeningComplete = null;
    target.enrollmentCurrentMonth = null;
    target.enrollmentCustom = null;
    target.enrollmentRadioGroup = null;
    target.clubCardAll = null;
    target.clubCardTypeAll = null;
    target.clubCardTypeDeadline = null;
    target.clubCardTypeStored = null;
    target.clubCardTypeCount = null;
    target.clubCardTypeRadioGroup = null;
    target.clubCardTypeLayout = null;
    target.birthdayAll = null;
    target.enrollmentAll = null;
    target.lineThree = null;
    target.zhouQiLineTow = null;
    target.integralAll = null;
    target.integralDown = null;
    target.integralCentre = null;
    target.integralUp = null;
    target.integralRadioGroup = null;
    target.integralStartCount = null;
    target.integralEndCount = null;
    target.zhouQiLineThree = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.birthdayTimeLayout = null;
    target.enrollmentTimeLayout = null;
    target.lineFour = null;
    target.integralTimeLayout = null;

    // Each listener captures the activity, so removing them cuts the link from these views back to
    // it. The view fields are then cleared so the binding holds no views either.
    birthdayStartTimeView.setOnClickListener(null);
    birthdayStartTimeView = null;
    birthdayEndTimeView.setOnClickListener(null);
    birthdayEndTimeView = null;
    enrollmentStartTimeView.setOnClickListener(null);
    enrollmentStartTimeView = null;
    enrollmentEndTimeView.setOnClickListener(null);
    enrollmentEndTimeView = null;
    memberScreeningCompleteView.setOnClickListener(null);
    memberScreeningCompleteView = null;
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    // Because no activity field refers to the reset view, this is the only place its listener is
    // detached.
    memberScreeningResetView.setOnClickListener(null);
    memberScreeningResetView = null;
  }
}
