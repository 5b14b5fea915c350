/*
 * Wires ScheduleConflictSettingActivity to its layout. The constructor finds each view by id in
 * the source view, casts it to the field's type and assigns it. It attaches debouncing click
 * listeners to the back and save views, and both call the activity's onClick. Each lookup is
 * required, so an absent id or a wrong type throws from the constructor. unbind clears the
 * activity fields and both listeners, and it throws on a repeat call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ScheduleConflictSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which relies on this to reject a second call.
   */
  private ScheduleConflictSettingActivity target;

  /**
   * Saved so that unbind can detach the back view's listener after the activity field is nulled.
   */
  private View toolbarGeneralBackView;

  private View scheduleConflictSettingSaveView;

  @UiThread
  public ScheduleConflictSettingActivity_ViewBinding(ScheduleConflictSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleConflictSettingActivity_ViewBinding(final ScheduleConflictSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Both clickable views share onClick, which tells them apart by view id. A tap that arrives
    // before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The two radio buttons are bound without listeners; the activity sets and reads their checked
    // state directly.
    target.scheduleConflictSettingAllowCheck = Utils.findRequiredViewAsType(source, R.id.schedule_conflict_setting_allow_check, "field 'scheduleConflictSettingAllowCheck'", RadioButton.class);
    target.scheduleConflictSettingNotAllowCheck = Utils.findRequiredViewAsType(source, R.id.schedule_conflict_setting_not_allow_check, "field 'scheduleConflictSettingNotAllowCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.schedule_conflict_setting_save, "field 'scheduleConflictSettingSave' and method 'onClick'");
    target.scheduleConflictSettingSave = Utils.castView(view, R.id.schedule_conflict_setting_save, "field 'scheduleConflictSettingSave'", TextView.class);
    scheduleConflictSettingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleConflictSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.scheduleConflictSettingAllowCheck = null;
    target.scheduleConflictSettingNotAllowCheck = null;
    target.scheduleConflictSettingSave = null;

    // Listeners are removed through the saved views after the fields are nulled, so the views no
    // longer reach the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    scheduleConflictSettingSaveView.setOnClickListener(null);
    scheduleConflictSettingSaveView = null;
  }
}
