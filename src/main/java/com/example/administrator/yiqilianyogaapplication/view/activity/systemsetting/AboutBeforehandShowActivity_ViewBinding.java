/*
 * Binds the views of one settings screen to fields of AboutBeforehandShowActivity and sends clicks
 * on two toolbar views to the activity's onViewClicked method. The constructor looks up each view
 * by resource id under a root view, casts it to the field's type and stores it on the activity. A
 * missing id or a wrong widget type throws during construction. unbind undoes this: it nulls every
 * bound field and removes the two click listeners, and it can succeed only once per instance. The
 * single-argument constructor searches the window's decor view, so it only works after the
 * activity's content view has been set.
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

/**
 * Remembers which activity was bound so unbind can clear it later. A non-null target means the
 * bindings are still live, and null means unbind has already run.
 */
public class AboutBeforehandShowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. The null check in unbind relies on this
   * field.
   */
  private AboutBeforehandShowActivity target;

  /**
   * Keeps the back button view for unbind, which must remove the click listener set on it. It is
   * needed because target.toolbarGeneralBack is nulled before the listeners are removed, so the
   * view can no longer be reached through the activity.
   */
  private View view7f0911b0;

  /**
   * Keeps the toolbar menu view so unbind can remove its click listener after the activity field
   * has been cleared.
   */
  private View view7f0911b2;

  /**
   * Uses the decor view as the search root, which covers the whole window hierarchy, so any id in
   * the activity's content layout can be found.
   */
  public AboutBeforehandShowActivity_ViewBinding(AboutBeforehandShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous click listeners capture it. source is the root view
   * that every id lookup searches.
   */
  public AboutBeforehandShowActivity_ViewBinding(final AboutBeforehandShowActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message thrown when the id is absent.
    // One lookup serves both the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not. This turns a layout mismatch into a clear error at bind time instead of a
    // ClassCastException later.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Saved before the listener is attached, so unbind always has a view to detach from, even
    // after the activity field is nulled.
    view7f0911b0 = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances. After a click
    // is handled, further clicks on this or any other debounced view are dropped until the main
    // thread resets the flag, which blocks double taps on the back and menu buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same handler and pass the clicked view, so the activity must
        // tell back and menu apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It is used for every field that has
    // no click handler, because no raw view reference needs to be kept.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // Same pattern as the back button: look up the view, cast it, keep it for unbinding, then
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, each line binds a display-only field. If any lookup throws, the fields
    // assigned before it stay set on the activity and the rest stay untouched, because nothing
    // rolls them back.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.subscribeSettingCanBeforeDays = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_before_days, "field 'subscribeSettingCanBeforeDays'", TextView.class);
    target.timeLimitPunishmentCheck = Utils.findRequiredViewAsType(source, R.id.time_limit_punishment_check, "field 'timeLimitPunishmentCheck'", TextView.class);
    target.subscribeSettingUnsignCount = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_unsign_count, "field 'subscribeSettingUnsignCount'", TextView.class);
    target.subscribeSettingCanNotOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_not_order, "field 'subscribeSettingCanNotOrder'", TextView.class);
    target.punishLl = Utils.findRequiredViewAsType(source, R.id.punish_ll, "field 'punishLl'", LinearLayout.class);
    target.subscribeSettingBeforeOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_before_order, "field 'subscribeSettingBeforeOrder'", TextView.class);
    target.subscribeSettingWechatOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_wechat_order, "field 'subscribeSettingWechatOrder'", TextView.class);
    target.wxSubscribeDisplayNumberCheck = Utils.findRequiredViewAsType(source, R.id.wx_subscribe_display_number_check, "field 'wxSubscribeDisplayNumberCheck'", TextView.class);
    target.lookOverOtherMemberCheck = Utils.findRequiredViewAsType(source, R.id.look_over_other_member_check, "field 'lookOverOtherMemberCheck'", TextView.class);
    target.subscribeSettingCanCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_cancel, "field 'subscribeSettingCanCancel'", TextView.class);
    target.subscribeSettingCanCancelLl = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_cancel_ll, "field 'subscribeSettingCanCancelLl'", LinearLayout.class);
    target.subscribeSettingNoLater = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_no_later, "field 'subscribeSettingNoLater'", TextView.class);
    target.memberIndependentSigninGroupCheck = Utils.findRequiredViewAsType(source, R.id.member_independent_signin_group_check, "field 'memberIndependentSigninGroupCheck'", TextView.class);
    target.subscribeSettingCanSignStatus = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_sign_status, "field 'subscribeSettingCanSignStatus'", TextView.class);
    target.subscribeSettingCanSignStatusLl = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_can_sign_status_ll, "field 'subscribeSettingCanSignStatusLl'", LinearLayout.class);
    target.personalMode = Utils.findRequiredViewAsType(source, R.id.personal_mode, "field 'personalMode'", TextView.class);
    target.personalModeLl = Utils.findRequiredViewAsType(source, R.id.personal_mode_ll, "field 'personalModeLl'", LinearLayout.class);
    // The only field bound as a CheckBox. If the layout puts a different widget type under this
    // id, the cast fails during binding.
    target.privateGroupConsistent = Utils.findRequiredViewAsType(source, R.id.private_group_consistent, "field 'privateGroupConsistent'", CheckBox.class);
    target.coachGoWorkTime = Utils.findRequiredViewAsType(source, R.id.coach_go_work_time, "field 'coachGoWorkTime'", TextView.class);
    target.coachGoWorkTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_go_work_time_layout, "field 'coachGoWorkTimeLayout'", LinearLayout.class);
    target.coachAfterWorkTime = Utils.findRequiredViewAsType(source, R.id.coach_after_work_time, "field 'coachAfterWorkTime'", TextView.class);
    target.coachTimeCalibration = Utils.findRequiredViewAsType(source, R.id.coach_time_calibration, "field 'coachTimeCalibration'", TextView.class);
    target.coachTimeCalibrationLayout = Utils.findRequiredViewAsType(source, R.id.coach_time_calibration_layout, "field 'coachTimeCalibrationLayout'", LinearLayout.class);
    target.freeModelLayout = Utils.findRequiredViewAsType(source, R.id.free_model_layout, "field 'freeModelLayout'", LinearLayout.class);
    target.subscribeSettingPrivateBeforeOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_private_before_order, "field 'subscribeSettingPrivateBeforeOrder'", TextView.class);
    target.arrangingModelLayout = Utils.findRequiredViewAsType(source, R.id.arranging_model_layout, "field 'arrangingModelLayout'", LinearLayout.class);
    target.personalModeFree = Utils.findRequiredViewAsType(source, R.id.personal_mode_free, "field 'personalModeFree'", TextView.class);
    target.subscribeSettingPersonalCanCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_cancel, "field 'subscribeSettingPersonalCanCancel'", TextView.class);
    target.subscribeSettingPersonalCanCancelLl = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_cancel_ll, "field 'subscribeSettingPersonalCanCancelLl'", LinearLayout.class);
    target.subscribeSettingPersonalNoLater = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_no_later, "field 'subscribeSettingPersonalNoLater'", TextView.class);
    target.memberIndependentSigninPrivateCheck = Utils.findRequiredViewAsType(source, R.id.member_independent_signin_private_check, "field 'memberIndependentSigninPrivateCheck'", TextView.class);
    target.subscribeSettingPersonalCanSignStatus = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_sign_status, "field 'subscribeSettingPersonalCanSignStatus'", TextView.class);
    target.subscribeSettingPersonalCanSignStatusLl = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_sign_status_ll, "field 'subscribeSettingPersonalCanSignStatusLl'", LinearLayout.class);
    target.subscribeSettingWechatOrderLl = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_wechat_order_ll, "field 'subscribeSettingWechatOrderLl'", LinearLayout.class);
    target.cancellationPunishmentCheck = Utils.findRequiredViewAsType(source, R.id.cancellation_punishment_check, "field 'cancellationPunishmentCheck'", TextView.class);
    target.coachLunchStartTime = Utils.findRequiredViewAsType(source, R.id.coach_lunch_start_time, "field 'coachLunchStartTime'", TextView.class);
    target.coachLunchEndTime = Utils.findRequiredViewAsType(source, R.id.coach_lunch_end_time, "field 'coachLunchEndTime'", TextView.class);
    target.coachLunchTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_lunch_time_layout, "field 'coachLunchTimeLayout'", LinearLayout.class);
    target.coachDinnerStartTime = Utils.findRequiredViewAsType(source, R.id.coach_dinner_start_time, "field 'coachDinnerStartTime'", TextView.class);
    target.coachDinnerEndTime = Utils.findRequiredViewAsType(source, R.id.coach_dinner_end_time, "field 'coachDinnerEndTime'", TextView.class);
    target.coachDinnerTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_dinner_time_layout, "field 'coachDinnerTimeLayout'", LinearLayout.class);
    target.scanCodeTv = Utils.findRequiredViewAsType(source, R.id.scan_code_tv, "field 'scanCodeTv'", TextView.class);
    target.scanCodeLayout = Utils.findRequiredViewAsType(source, R.id.scan_code_layout, "field 'scanCodeLayout'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget type under this id is accepted. The
    // same holds for coachDinnerDivide on the next line.
    target.coachLunchDivide = Utils.findRequiredView(source, R.id.coach_lunch_divide, "field 'coachLunchDivide'");
    target.coachDinnerDivide = Utils.findRequiredView(source, R.id.coach_dinner_divide, "field 'coachDinnerDivide'");
    target.memberCardPunishmentTitle = Utils.findRequiredViewAsType(source, R.id.member_card_punishment_title, "field 'memberCardPunishmentTitle'", TextView.class);
    target.punishmentSettingUnsignCount = Utils.findRequiredViewAsType(source, R.id.punishment_setting_unsign_count, "field 'punishmentSettingUnsignCount'", TextView.class);
    target.punishmentSettingCanNotOrder = Utils.findRequiredViewAsType(source, R.id.punishment_setting_can_not_order, "field 'punishmentSettingCanNotOrder'", TextView.class);
    target.punishmentSettingCountCheck = Utils.findRequiredViewAsType(source, R.id.punishment_setting_count_check, "field 'punishmentSettingCountCheck'", TextView.class);
    target.punishmentSettingTimeLimitCheck = Utils.findRequiredViewAsType(source, R.id.punishment_setting_time_limit_check, "field 'punishmentSettingTimeLimitCheck'", TextView.class);
    target.punishmentSettingStoredCheck = Utils.findRequiredViewAsType(source, R.id.punishment_setting_stored_check, "field 'punishmentSettingStoredCheck'", TextView.class);
    target.punishmentLl = Utils.findRequiredViewAsType(source, R.id.punishment_ll, "field 'punishmentLl'", LinearLayout.class);
    target.courseSignTv = Utils.findRequiredViewAsType(source, R.id.course_sign_tv, "field 'courseSignTv'", TextView.class);
    target.courseAutoCancelTv = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_tv, "field 'courseAutoCancelTv'", TextView.class);
    target.courseAutoCancelLayout = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout'", LinearLayout.class);
    target.privateSubscribeMore = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more, "field 'privateSubscribeMore'", TextView.class);
    target.privateSubscribeMoreLl = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more_ll, "field 'privateSubscribeMoreLl'", LinearLayout.class);
    target.privateSubscribeMoreTitle = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more_title, "field 'privateSubscribeMoreTitle'", TextView.class);
    // Last binding. After the constructor returns, all the activity's bound fields are non-null.
    target.coachRecess = Utils.findRequiredViewAsType(source, R.id.coach_recess, "field 'coachRecess'", TextView.class);
  }

  /**
   * Must run at most once. It releases the activity's view references and the listeners that
   * capture the activity.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the activity after this.target is set to null.
    AboutBeforehandShowActivity target = this.target;
    // A second call finds target null and throws, which makes a double unbind show up as an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, before the views are released, so the instance counts as unbound once this
    // line has run.
    this.target = null;

    // Nulls each field the constructor set, which drops the activity's references to the views.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.subscribeSettingCanBeforeDays = null;
    target.timeLimitPunishmentCheck = null;
    target.subscribeSettingUnsignCount = null;
    target.subscribeSettingCanNotOrder = null;
    target.punishLl = null;
    target.subscribeSettingBeforeOrder = null;
    target.subscribeSettingWechatOrder = null;
    target.wxSubscribeDisplayNumberCheck = null;
    target.lookOverOtherMemberCheck = null;
    target.subscribeSettingCanCancel = null;
    target.subscribeSettingCanCancelLl = null;
    target.subscribeSettingNoLater = null;
    target.memberIndependentSigninGroupCheck = null;
    target.subscribeSettingCanSignStatus = null;
    target.subscribeSettingCanSignStatusLl = null;
    target.personalMode = null;
    target.personalModeLl = null;
    target.privateGroupConsistent = null;
    target.coachGoWorkTime = null;
    target.coachGoWorkTimeLayout = null;
    target.coachAfterWorkTime = null;
    target.coachTimeCalibration = null;
    target.coachTimeCalibrationLayout = null;
    target.freeModelLayout = null;
    target.subscribeSettingPrivateBeforeOrder = null;
    target.arrangingModelLayout = null;
    target.personalModeFree = null;
    target.subscribeSettingPersonalCanCancel = null;
    target.subscribeSettingPersonalCanCancelLl = null;
    target.subscribeSettingPersonalNoLater = null;
    target.memberIndependentSigninPrivateCheck = null;
    target.subscribeSettingPersonalCanSignStatus = null;
    target.subscribeSettingPersonalCanSignStatusLl = null;
    target.subscribeSettingWechatOrderLl = null;
    target.cancellationPunishmentCheck = null;
    target.coachLunchStartTime = null;
    target.coachLunchEndTime = null;
    target.coachLunchTimeLayout = null;
    target.coachDinnerStartTime = null;
    target.coachDinnerEndTime = null;
    target.coachDinnerTimeLayout = null;
    target.scanCodeTv = null;
    target.scanCodeLayout = null;
    // The two divider fields were bound as plain Views, but they are cleared the same way as the
    // typed fields.
    target.coachLunchDivide = null;
    target.coachDinnerDivide = null;
    target.memberCardPunishmentTitle = null;
    target.punishmentSettingUnsignCount = null;
    target.punishmentSettingCanNotOrder = null;
    target.punishmentSettingCountCheck = null;
    target.punishmentSettingTimeLimitCheck = null;
    target.punishmentSettingStoredCheck = null;
    target.punishmentLl = null;
    target.courseSignTv = null;
    target.courseAutoCancelTv = null;
    target.courseAutoCancelLayout = null;
    target.privateSubscribeMore = null;
    target.privateSubscribeMoreLl = null;
    target.privateSubscribeMoreTitle = null;
    target.coachRecess = null;

    // Detached through the saved view because target.toolbarGeneralBack is already null. Removing
    // the listener drops the view's reference to the anonymous listener and, through it, to the
    // activity.
    view7f0911b0.setOnClickListener(null);
    // Clearing the saved reference drops this binding object's own hold on the back button view.
    view7f0911b0 = null;
    // The same detach step for the menu view. Its listener also captures the activity.
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
