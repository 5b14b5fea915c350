/*
 * Binds the views of a settings screen to fields of GeneralAppointmentSettingActivity and routes
 * ten of those views' clicks to its single onClick method, using ButterKnife's Unbinder contract.
 * The constructor looks up every view by resource id in a source view, casts it to the field's
 * declared type and assigns it. It also remembers each clickable view so that unbind can later
 * detach its listener. Calls must run in the order construct, then unbind once. Unbind nulls every
 * bound field and listener.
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

public class GeneralAppointmentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null as its "already cleared"
   * marker.
   */
  private GeneralAppointmentSettingActivity target;

  /**
   * Each of these ten ...ClickTarget fields keeps a view that received a listener, so unbind can
   * remove that listener without looking the view up again.
   */
  private View toolbarGeneralBackClickTarget;

  private View toolbarGeneralMenuClickTarget;

  private View timeLimitPunishmentCheckClickTarget;

  private View cancellationPunishmentCheckClickTarget;

  private View punishmentSettingCountCheckClickTarget;

  private View punishmentSettingTimeLimitCheckClickTarget;

  private View punishmentSettingStoredCheckClickTarget;

  private View scanCodeLayoutClickTarget;

  private View courseSigninLayoutClickTarget;

  private View courseAutoCancelLayoutClickTarget;

  /**
   * Binds against the activity's own window.
   */
  public GeneralAppointmentSettingActivity_ViewBinding(
      GeneralAppointmentSettingActivity target) {
    // The decor view holds the content only after the activity has set its layout, so this
    // constructor must run after that point or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup in source is independent, so the order of the steps below has no effect on the
   * result; a missing id or wrong view type stops construction at that view.
   */
  public GeneralAppointmentSettingActivity_ViewBinding(final GeneralAppointmentSettingActivity target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so it is cast and stored
    // before the next lookup overwrites it.
    View view;
    // The quoted description only feeds the error message when the id is absent, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackClickTarget = view;
    // Every listener below forwards to the same target.onClick, so the activity must tell the ten
    // sources apart by the clicked view (for example its id); the debouncing base class drops a
    // repeated click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so no reference to
    // them is kept here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onClick'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Custom edit fields hold the numeric settings; this class only binds them and reads no
    // values.
    target.subscribeSettingCanBeforeDays = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_before_days, "field 'subscribeSettingCanBeforeDays'", AutoRightEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A CheckBox toggles its checked state before it calls its click listener, so onClick sees the
    // new state, e.g. an unchecked box reads as checked inside the handler.
    view = Utils.findRequiredView(source, R.id.time_limit_punishment_check, "field 'timeLimitPunishmentCheck' and method 'onClick'");
    target.timeLimitPunishmentCheck = Utils.castView(view, R.id.time_limit_punishment_check, "field 'timeLimitPunishmentCheck'", CheckBox.class);
    timeLimitPunishmentCheckClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.subscribeSettingUnsignCount = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_unsign_count, "field 'subscribeSettingUnsignCount'", AutoRightEditText.class);
    target.subscribeSettingCanNotOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_not_order, "field 'subscribeSettingCanNotOrder'", AutoRightEditText.class);
    target.punishLl = Utils.findRequiredViewAsType(source, R.id.punish_ll, "field 'punishLl'", LinearLayout.class);
    target.memberCardPunishmentTitle = Utils.findRequiredViewAsType(source, R.id.member_card_punishment_title, "field 'memberCardPunishmentTitle'", TextView.class);
    // Same pattern as the other checkboxes: bound to its field and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.cancellation_punishment_check, "field 'cancellationPunishmentCheck' and method 'onClick'");
    target.cancellationPunishmentCheck = Utils.castView(view, R.id.cancellation_punishment_check, "field 'cancellationPunishmentCheck'", CheckBox.class);
    cancellationPunishmentCheckClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.punishmentSettingUnsignCount = Utils.findRequiredViewAsType(source, R.id.punishment_setting_unsign_count, "field 'punishmentSettingUnsignCount'", AutoRightEditText.class);
    target.punishmentSettingCanNotOrder = Utils.findRequiredViewAsType(source, R.id.punishment_setting_can_not_order, "field 'punishmentSettingCanNotOrder'", AutoRightEditText.class);
    // The three punishment checkboxes each get their own listener instance but share the one
    // handler.
    view = Utils.findRequiredView(source, R.id.punishment_setting_count_check, "field 'punishmentSettingCountCheck' and method 'onClick'");
    target.punishmentSettingCountCheck = Utils.castView(view, R.id.punishment_setting_count_check, "field 'punishmentSettingCountCheck'", CheckBox.class);
    punishmentSettingCountCheckClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.punishment_setting_time_limit_check, "field 'punishmentSettingTimeLimitCheck' and method 'onClick'");
    target.punishmentSettingTimeLimitCheck = Utils.castView(view, R.id.punishment_setting_time_limit_check, "field 'punishmentSettingTimeLimitCheck'", CheckBox.class);
    punishmentSettingTimeLimitCheckClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.punishment_setting_stored_check, "field 'punishmentSettingStoredCheck' and method 'onClick'");
    target.punishmentSettingStoredCheck = Utils.castView(view, R.id.punishment_setting_stored_check, "field 'punishmentSettingStoredCheck'", CheckBox.class);
    punishmentSettingStoredCheckClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container layouts are bound only as fields, which lets the activity show, hide or fill them.
    target.punishmentLl = Utils.findRequiredViewAsType(source, R.id.punishment_ll, "field 'punishmentLl'", LinearLayout.class);
    target.scanCodeTv = Utils.findRequiredViewAsType(source, R.id.scan_code_tv, "field 'scanCodeTv'", TextView.class);
    // Setting a click listener also makes this LinearLayout clickable, so the whole row, not just
    // its text, triggers onClick.
    view = Utils.findRequiredView(source, R.id.scan_code_layout, "field 'scanCodeLayout' and method 'onClick'");
    target.scanCodeLayout = Utils.castView(view, R.id.scan_code_layout, "field 'scanCodeLayout'", LinearLayout.class);
    scanCodeLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseSigninTv = Utils.findRequiredViewAsType(source, R.id.course_signin_tv, "field 'courseSigninTv'", TextView.class);
    // Row layout and its text view are bound separately; only the layout receives clicks.
    view = Utils.findRequiredView(source, R.id.course_signin_layout, "field 'courseSigninLayout' and method 'onClick'");
    target.courseSigninLayout = Utils.castView(view, R.id.course_signin_layout, "field 'courseSigninLayout'", LinearLayout.class);
    courseSigninLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text view for this row is bound after its layout, which is harmless because each lookup
    // stands alone.
    view = Utils.findRequiredView(source, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout' and method 'onClick'");
    target.courseAutoCancelLayout = Utils.castView(view, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout'", LinearLayout.class);
    courseAutoCancelLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseAutoCancelTv = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_tv, "field 'courseAutoCancelTv'", TextView.class);
  }

  /**
   * Unbind can succeed only once per binding; a second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // Reads into a local before clearing the field, so the rest of the method still reaches the
    // activity while later calls see null.
    GeneralAppointmentSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound view field in the activity is null, so activity code that runs
    // after unbind must not touch them.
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
    target.memberCardPunishmentTitle = null;
    target.cancellationPunishmentCheck = null;
    target.punishmentSettingUnsignCount = null;
    target.punishmentSettingCanNotOrder = null;
    target.punishmentSettingCountCheck = null;
    target.punishmentSettingTimeLimitCheck = null;
    target.punishmentSettingStoredCheck = null;
    target.punishmentLl = null;
    target.scanCodeTv = null;
    target.scanCodeLayout = null;
    target.courseSigninTv = null;
    target.courseSigninLayout = null;
    target.courseAutoCancelLayout = null;
    target.courseAutoCancelTv = null;

    // Each listener captures the activity, so detaching it stops the views from holding the
    // activity; these fields are all non-null here because the constructor set each one.
    toolbarGeneralBackClickTarget.setOnClickListener(null);
    toolbarGeneralBackClickTarget = null;
    toolbarGeneralMenuClickTarget.setOnClickListener(null);
    toolbarGeneralMenuClickTarget = null;
    timeLimitPunishmentCheckClickTarget.setOnClickListener(null);
    timeLimitPunishmentCheckClickTarget = null;
    cancellationPunishmentCheckClickTarget.setOnClickListener(null);
    cancellationPunishmentCheckClickTarget = null;
    punishmentSettingCountCheckClickTarget.setOnClickListener(null);
    punishmentSettingCountCheckClickTarget = null;
    punishmentSettingTimeLimitCheckClickTarget.setOnClickListener(null);
    punishmentSettingTimeLimitCheckClickTarget = null;
    punishmentSettingStoredCheckClickTarget.setOnClickListener(null);
    punishmentSettingStoredCheckClickTarget = null;
    scanCodeLayoutClickTarget.setOnClickListener(null);
    scanCodeLayoutClickTarget = null;
    courseSigninLayoutClickTarget.setOnClickListener(null);
    courseSigninLayoutClickTarget = null;
    // Last of the ten detach-and-clear pairs, matching the ten listeners set in the constructor.
    courseAutoCancelLayoutClickTarget.setOnClickListener(null);
    courseAutoCancelLayoutClickTarget = null;
  }
}
