/*
 * Binds 23 views of an SMSSettingActivity's layout into its fields and routes clicks on 17 of them
 * to the activity's single onViewClicked(View), which must tell them apart by view id. The
 * constructor does every lookup at once, so it has to run after the activity's content view
 * exists; an id that is absent, or a view of the wrong widget type, makes the lookup throw instead
 * of leaving a null field. Each clickable view is also kept in a private field of this object so
 * that unbind() can detach its listener later. After unbind() the activity's bound fields are null
 * and no click reaches it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SMSSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is non-null from construction until unbind(), which treats
   * null here as proof that the bindings were already cleared.
   */
  private SMSSettingActivity target;

  /**
   * Each View field below holds one clickable view so that unbind() can clear its listener; the
   * activity's own field for the same view is nulled separately, so both references must be
   * released.
   */
  private View toolbarGeneralBackView;

  private View smsSettingTopUpRecordView;

  private View smsSettingSendRecordView;

  private View smsSettingGroupSuccessView;

  private View smsSettingGroupCancelView;

  private View smsSettingGroupStartClassView;

  private View smsSettingGroupSlotCardView;

  private View smsSettingGroupSigninView;

  private View smsSettingGroupLineupView;

  private View smsSettingGroupFewerThanView;

  private View smsSettingPrivateSuccessView;

  private View smsSettingPrivateCancelView;

  private View smsSettingPrivateStartClassView;

  private View smsSettingPrivateSlotCardView;

  private View smsSettingPrivateSigninView;

  private View smsSettingSendCardView;

  private View smsSettingPrivateCourseSuccessView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs; otherwise every required lookup fails and throws.
   */
  public SMSSettingActivity_ViewBinding(SMSSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; source is the root under
   * which every id is searched.
   */
  public SMSSettingActivity_ViewBinding(final SMSSettingActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found untyped first, then cast into the
    // activity field, remembered in this object, and finally given its listener.
    View view;
    // The quoted description goes into the exception message if the id is not found under source,
    // naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the main
    // thread runs the re-enable step posted by the first click, so a fast double tap calls
    // onViewClicked once; the clicked view is passed through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, menu and toolbar layout are looked up for direct use only; none of them gets a
    // listener here, so a tap on the menu never reaches onViewClicked.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // smsSettingBalance and chongZhiPic are plain typed lookups with no click handling.
    target.smsSettingBalance = Utils.findRequiredViewAsType(source, R.id.sms_setting_balance, "field 'smsSettingBalance'", TextView.class);
    target.chongZhiPic = Utils.findRequiredViewAsType(source, R.id.chong_zhi_pic, "field 'chongZhiPic'", ImageView.class);
    // The top-up record row is a RelativeLayout whose whole area forwards clicks to onViewClicked,
    // not just the text or icon inside it.
    view = Utils.findRequiredView(source, R.id.sms_setting_top_up_record, "field 'smsSettingTopUpRecord' and method 'onViewClicked'");
    target.smsSettingTopUpRecord = Utils.castView(view, R.id.sms_setting_top_up_record, "field 'smsSettingTopUpRecord'", RelativeLayout.class);
    smsSettingTopUpRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // faSongPic is another plain lookup; only the row that follows it is clickable.
    target.faSongPic = Utils.findRequiredViewAsType(source, R.id.fa_song_pic, "field 'faSongPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sms_setting_send_record, "field 'smsSettingSendRecord' and method 'onViewClicked'");
    target.smsSettingSendRecord = Utils.castView(view, R.id.sms_setting_send_record, "field 'smsSettingSendRecord'", RelativeLayout.class);
    smsSettingSendRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every bound view is a CheckBox; Android toggles a CheckBox's checked state
    // before its click listener runs, so onViewClicked sees the state after the tap, not before
    // it.
    view = Utils.findRequiredView(source, R.id.sms_setting_group_success, "field 'smsSettingGroupSuccess' and method 'onViewClicked'");
    target.smsSettingGroupSuccess = Utils.castView(view, R.id.sms_setting_group_success, "field 'smsSettingGroupSuccess'", CheckBox.class);
    smsSettingGroupSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_group_cancel, "field 'smsSettingGroupCancel' and method 'onViewClicked'");
    target.smsSettingGroupCancel = Utils.castView(view, R.id.sms_setting_group_cancel, "field 'smsSettingGroupCancel'", CheckBox.class);
    smsSettingGroupCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_group_start_class, "field 'smsSettingGroupStartClass' and method 'onViewClicked'");
    target.smsSettingGroupStartClass = Utils.castView(view, R.id.sms_setting_group_start_class, "field 'smsSettingGroupStartClass'", CheckBox.class);
    smsSettingGroupStartClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_group_slot_card, "field 'smsSettingGroupSlotCard' and method 'onViewClicked'");
    target.smsSettingGroupSlotCard = Utils.castView(view, R.id.sms_setting_group_slot_card, "field 'smsSettingGroupSlotCard'", CheckBox.class);
    smsSettingGroupSlotCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_group_signin, "field 'smsSettingGroupSignin' and method 'onViewClicked'");
    target.smsSettingGroupSignin = Utils.castView(view, R.id.sms_setting_group_signin, "field 'smsSettingGroupSignin'", CheckBox.class);
    smsSettingGroupSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_group_lineup, "field 'smsSettingGroupLineup' and method 'onViewClicked'");
    target.smsSettingGroupLineup = Utils.castView(view, R.id.sms_setting_group_lineup, "field 'smsSettingGroupLineup'", CheckBox.class);
    smsSettingGroupLineupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_group_fewer_than, "field 'smsSettingGroupFewerThan' and method 'onViewClicked'");
    target.smsSettingGroupFewerThan = Utils.castView(view, R.id.sms_setting_group_fewer_than, "field 'smsSettingGroupFewerThan'", CheckBox.class);
    smsSettingGroupFewerThanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The private-class checkboxes follow the same pattern as the group ones: typed cast, stored
    // view, shared handler.
    view = Utils.findRequiredView(source, R.id.sms_setting_private_success, "field 'smsSettingPrivateSuccess' and method 'onViewClicked'");
    target.smsSettingPrivateSuccess = Utils.castView(view, R.id.sms_setting_private_success, "field 'smsSettingPrivateSuccess'", CheckBox.class);
    smsSettingPrivateSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_private_cancel, "field 'smsSettingPrivateCancel' and method 'onViewClicked'");
    target.smsSettingPrivateCancel = Utils.castView(view, R.id.sms_setting_private_cancel, "field 'smsSettingPrivateCancel'", CheckBox.class);
    smsSettingPrivateCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_private_start_class, "field 'smsSettingPrivateStartClass' and method 'onViewClicked'");
    target.smsSettingPrivateStartClass = Utils.castView(view, R.id.sms_setting_private_start_class, "field 'smsSettingPrivateStartClass'", CheckBox.class);
    smsSettingPrivateStartClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_private_slot_card, "field 'smsSettingPrivateSlotCard' and method 'onViewClicked'");
    target.smsSettingPrivateSlotCard = Utils.castView(view, R.id.sms_setting_private_slot_card, "field 'smsSettingPrivateSlotCard'", CheckBox.class);
    smsSettingPrivateSlotCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_setting_private_signin, "field 'smsSettingPrivateSignin' and method 'onViewClicked'");
    target.smsSettingPrivateSignin = Utils.castView(view, R.id.sms_setting_private_signin, "field 'smsSettingPrivateSignin'", CheckBox.class);
    smsSettingPrivateSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // smsSettingSendCard is bound between two private-class boxes but is handled no differently;
    // the id alone tells them apart in onViewClicked.
    view = Utils.findRequiredView(source, R.id.sms_setting_send_card, "field 'smsSettingSendCard' and method 'onViewClicked'");
    target.smsSettingSendCard = Utils.castView(view, R.id.sms_setting_send_card, "field 'smsSettingSendCard'", CheckBox.class);
    smsSettingSendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the seventeenth and last clickable view, matching the seventeen View fields declared
    // above.
    view = Utils.findRequiredView(source, R.id.sms_setting_private_course_success, "field 'smsSettingPrivateCourseSuccess' and method 'onViewClicked'");
    target.smsSettingPrivateCourseSuccess = Utils.castView(view, R.id.sms_setting_private_course_success, "field 'smsSettingPrivateCourseSuccess'", CheckBox.class);
    smsSettingPrivateCourseSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity: first clears its bound fields, then detaches every listener this object
   * attached, so no listener set here keeps the activity reachable.
   */
  @Override
  public void unbind() {
    SMSSettingActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later line throws, a repeat call still reports
    // the bindings as already cleared.
    this.target = null;

    // All 23 fields set in the constructor are nulled, including the six that never had a
    // listener.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.smsSettingBalance = null;
    target.chongZhiPic = null;
    target.smsSettingTopUpRecord = null;
    target.faSongPic = null;
    target.smsSettingSendRecord = null;
    target.smsSettingGroupSuccess = null;
    target.smsSettingGroupCancel = null;
    target.smsSettingGroupStartClass = null;
    target.smsSettingGroupSlotCard = null;
    target.smsSettingGroupSignin = null;
    target.smsSettingGroupLineup = null;
    target.smsSettingGroupFewerThan = null;
    target.smsSettingPrivateSuccess = null;
    target.smsSettingPrivateCancel = null;
    target.smsSettingPrivateStartClass = null;
    target.smsSettingPrivateSlotCard = null;
    target.smsSettingPrivateSignin = null;
    target.smsSettingSendCard = null;
    target.smsSettingPrivateCourseSuccess = null;

    // Removing the listener matters because each one holds the activity through its captured
    // target; the stored view reference is dropped right after.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    smsSettingTopUpRecordView.setOnClickListener(null);
    smsSettingTopUpRecordView = null;
    smsSettingSendRecordView.setOnClickListener(null);
    smsSettingSendRecordView = null;
    smsSettingGroupSuccessView.setOnClickListener(null);
    smsSettingGroupSuccessView = null;
    smsSettingGroupCancelView.setOnClickListener(null);
    smsSettingGroupCancelView = null;
    smsSettingGroupStartClassView.setOnClickListener(null);
    smsSettingGroupStartClassView = null;
    smsSettingGroupSlotCardView.setOnClickListener(null);
    smsSettingGroupSlotCardView = null;
    smsSettingGroupSigninView.setOnClickListener(null);
    smsSettingGroupSigninView = null;
    smsSettingGroupLineupView.setOnClickListener(null);
    smsSettingGroupLineupView = null;
    smsSettingGroupFewerThanView.setOnClickListener(null);
    smsSettingGroupFewerThanView = null;
    smsSettingPrivateSuccessView.setOnClickListener(null);
    smsSettingPrivateSuccessView = null;
    smsSettingPrivateCancelView.setOnClickListener(null);
    smsSettingPrivateCancelView = null;
    smsSettingPrivateStartClassView.setOnClickListener(null);
    smsSettingPrivateStartClassView = null;
    smsSettingPrivateSlotCardView.setOnClickListener(null);
    smsSettingPrivateSlotCardView = null;
    smsSettingPrivateSigninView.setOnClickListener(null);
    smsSettingPrivateSigninView = null;
    smsSettingSendCardView.setOnClickListener(null);
    smsSettingSendCardView = null;
    smsSettingPrivateCourseSuccessView.setOnClickListener(null);
    smsSettingPrivateCourseSuccessView = null;
  }
}
