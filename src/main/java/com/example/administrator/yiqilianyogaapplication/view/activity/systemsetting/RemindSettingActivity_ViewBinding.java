/*
 * Connects a RemindSettingActivity to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in the matching activity field and, for ten of them, installs a click
 * listener that forwards to the activity's onViewClicked(View). Those ten views are also kept in
 * fields here so that unbind() can detach their listeners later. unbind() must run at most once
 * after construction: it clears every activity field and listener, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class RemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind()
   * call is detected.
   */
  private RemindSettingActivity target;

  /**
   * This and the following View fields exist only so unbind() can remove the listener from each
   * clickable view. They are the same objects stored in the activity's fields.
   */
  private View backView;

  private View birthdayOpenView;

  private View notHaveClassOpenView;

  private View initiationOpenView;

  private View validityOpenView;

  private View countBalanceOpenView;

  private View storedValueOpenView;

  private View settingSaveView;

  private View openCardCbView;

  private View leaveExpireCbView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the lookups below fail and throw.
   */
  public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence: toolbar, the six remind toggle/input pairs with their save button
   * and row layouts, the open-card and leave-expire groups, then the scroll view. Any missing id
   * or wrong view type stops the constructor with an exception, leaving the remaining fields
   * unassigned.
   */
  public RemindSettingActivity_ViewBinding(final RemindSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description text is
    // only used to build that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the same style of
    // message if it is not.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    backView = view;
    // A DebouncingOnClickListener ignores a click that comes in right after another one, so a fast
    // double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so a single onViewClicked(View) method serves all
        // ten clickable views and must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a field of
    // this class.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The birthday toggle is a CheckBox. Its click is forwarded, while its checked state is left
    // for the activity to read.
    view = Utils.findRequiredView(source, R.id.remind_member_birthday_open, "field 'remindMemberBirthdayOpen' and method 'onViewClicked'");
    target.remindMemberBirthdayOpen = Utils.castView(view, R.id.remind_member_birthday_open, "field 'remindMemberBirthdayOpen'", CheckBox.class);
    birthdayOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each toggle is followed by its AutoRightEditText input. The pair is bound as two separate
    // fields with no link between them here.
    target.remindMemberBirthdayInput = Utils.findRequiredViewAsType(source, R.id.remind_member_birthday_input, "field 'remindMemberBirthdayInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.remind_not_have_class_open, "field 'remindNotHaveClassOpen' and method 'onViewClicked'");
    target.remindNotHaveClassOpen = Utils.castView(view, R.id.remind_not_have_class_open, "field 'remindNotHaveClassOpen'", CheckBox.class);
    notHaveClassOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindNotHaveClassInput = Utils.findRequiredViewAsType(source, R.id.remind_not_have_class_input, "field 'remindNotHaveClassInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.remind_initiation_open, "field 'remindInitiationOpen' and method 'onViewClicked'");
    target.remindInitiationOpen = Utils.castView(view, R.id.remind_initiation_open, "field 'remindInitiationOpen'", CheckBox.class);
    initiationOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindInitiationInput = Utils.findRequiredViewAsType(source, R.id.remind_initiation_input, "field 'remindInitiationInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.remind_validity_open, "field 'remindValidityOpen' and method 'onViewClicked'");
    target.remindValidityOpen = Utils.castView(view, R.id.remind_validity_open, "field 'remindValidityOpen'", CheckBox.class);
    validityOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindValidityInput = Utils.findRequiredViewAsType(source, R.id.remind_validity_input, "field 'remindValidityInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.remind_count_balance_open, "field 'remindCountBalanceOpen' and method 'onViewClicked'");
    target.remindCountBalanceOpen = Utils.castView(view, R.id.remind_count_balance_open, "field 'remindCountBalanceOpen'", CheckBox.class);
    countBalanceOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindCountBalanceInput = Utils.findRequiredViewAsType(source, R.id.remind_count_balance_input, "field 'remindCountBalanceInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.remind_stored_value_balance_open, "field 'remindStoredValueBalanceOpen' and method 'onViewClicked'");
    target.remindStoredValueBalanceOpen = Utils.castView(view, R.id.remind_stored_value_balance_open, "field 'remindStoredValueBalanceOpen'", CheckBox.class);
    storedValueOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindStoredValueBalanceInput = Utils.findRequiredViewAsType(source, R.id.remind_stored_value_balance_input, "field 'remindStoredValueBalanceInput'", AutoRightEditText.class);
    // The save control is a TextView but is wired exactly like the toggles, so onViewClicked also
    // receives save clicks.
    view = Utils.findRequiredView(source, R.id.remind_setting_save, "field 'remindSettingSave' and method 'onViewClicked'");
    target.remindSettingSave = Utils.castView(view, R.id.remind_setting_save, "field 'remindSettingSave'", TextView.class);
    settingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six row layouts are bound after the save button and get no listeners, so clicks on a row
    // itself do not reach onViewClicked.
    target.remindMemberBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.remind_member_birthday_layout, "field 'remindMemberBirthdayLayout'", RelativeLayout.class);
    target.remindNotHaveClassOpenLayout = Utils.findRequiredViewAsType(source, R.id.remind_not_have_class_open_layout, "field 'remindNotHaveClassOpenLayout'", RelativeLayout.class);
    target.remindInitiationOpenLayout = Utils.findRequiredViewAsType(source, R.id.remind_initiation_open_layout, "field 'remindInitiationOpenLayout'", RelativeLayout.class);
    target.remindValidityOpenLayout = Utils.findRequiredViewAsType(source, R.id.remind_validity_open_layout, "field 'remindValidityOpenLayout'", RelativeLayout.class);
    target.remindCountBalanceOpenLayout = Utils.findRequiredViewAsType(source, R.id.remind_count_balance_open_layout, "field 'remindCountBalanceOpenLayout'", RelativeLayout.class);
    target.remindStoredValueBalanceOpenLayout = Utils.findRequiredViewAsType(source, R.id.remind_stored_value_balance_open_layout, "field 'remindStoredValueBalanceOpenLayout'", RelativeLayout.class);
    // The open-card and leave-expire CheckBoxes are bound late in the sequence, but they use the
    // same forwarding listener as the earlier toggles.
    view = Utils.findRequiredView(source, R.id.remind_open_card_cb, "field 'remindOpenCardCb' and method 'onViewClicked'");
    target.remindOpenCardCb = Utils.castView(view, R.id.remind_open_card_cb, "field 'remindOpenCardCb'", CheckBox.class);
    openCardCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindOpenCardInput = Utils.findRequiredViewAsType(source, R.id.remind_open_card_input, "field 'remindOpenCardInput'", AutoRightEditText.class);
    target.remindOpenCardLayout = Utils.findRequiredViewAsType(source, R.id.remind_open_card_layout, "field 'remindOpenCardLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.remind_leave_expire_cb, "field 'remindLeaveExpireCb' and method 'onViewClicked'");
    target.remindLeaveExpireCb = Utils.castView(view, R.id.remind_leave_expire_cb, "field 'remindLeaveExpireCb'", CheckBox.class);
    leaveExpireCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindLeaveExpireInput = Utils.findRequiredViewAsType(source, R.id.remind_leave_expire_input, "field 'remindLeaveExpireInput'", AutoRightEditText.class);
    target.remindLeaveExpireLayout = Utils.findRequiredViewAsType(source, R.id.remind_leave_expire_layout, "field 'remindLeaveExpireLayout'", RelativeLayout.class);
    // The scroll view is the last lookup. If it is missing, every earlier field is already
    // assigned when the exception is thrown.
    target.remindNestedScroll = Utils.findRequiredViewAsType(source, R.id.remind_nested_scroll, "field 'remindNestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is cleared before any other work. A second call
    // therefore finds null and throws instead of running twice.
    RemindSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from reaching views of a layout it no longer
    // uses. After this, any activity code reading these fields sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.remindMemberBirthdayOpen = null;
    target.remindMemberBirthdayInput = null;
    target.remindNotHaveClassOpen = null;
    target.remindNotHaveClassInput = null;
    target.remindInitiationOpen = null;
    target.remindInitiationInput = null;
    target.remindValidityOpen = null;
    target.remindValidityInput = null;
    target.remindCountBalanceOpen = null;
    target.remindCountBalanceInput = null;
    target.remindStoredValueBalanceOpen = null;
    target.remindStoredValueBalanceInput = null;
    target.remindSettingSave = null;
    target.remindMemberBirthdayLayout = null;
    target.remindNotHaveClassOpenLayout = null;
    target.remindInitiationOpenLayout = null;
    target.remindValidityOpenLayout = null;
    target.remindCountBalanceOpenLayout = null;
    target.remindStoredValueBalanceOpenLayout = null;
    target.remindOpenCardCb = null;
    target.remindOpenCardInput = null;
    target.remindOpenCardLayout = null;
    target.remindLeaveExpireCb = null;
    target.remindLeaveExpireInput = null;
    target.remindLeaveExpireLayout = null;
    target.remindNestedScroll = null;

    // Each stored view was found as required in the constructor, so none is null here. Removing
    // the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    birthdayOpenView.setOnClickListener(null);
    birthdayOpenView = null;
    notHaveClassOpenView.setOnClickListener(null);
    notHaveClassOpenView = null;
    initiationOpenView.setOnClickListener(null);
    initiationOpenView = null;
    validityOpenView.setOnClickListener(null);
    validityOpenView = null;
    countBalanceOpenView.setOnClickListener(null);
    countBalanceOpenView = null;
    storedValueOpenView.setOnClickListener(null);
    storedValueOpenView = null;
    settingSaveView.setOnClickListener(null);
    settingSaveView = null;
    openCardCbView.setOnClickListener(null);
    openCardCbView = null;
    leaveExpireCbView.setOnClickListener(null);
    leaveExpireCbView = null;
  }
}
