/*
 * Binds CoachSynchronizationSettingActivity's six annotated view fields from a root view, sends
 * clicks on the back icon and the save button to its onClick, and clears all of this in unbind.
 * The one-argument constructor binds against the window's decor view. Each lookup is required, so
 * a missing id or a view of the wrong type fails during binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CoachSynchronizationSettingActivity_ViewBinding implements Unbinder {
  private CoachSynchronizationSettingActivity target;

  private View toolbarGeneralBackView;

  private View generalCardSubscribeSaveView;

  @UiThread
  public CoachSynchronizationSettingActivity_ViewBinding(CoachSynchronizationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachSynchronizationSettingActivity_ViewBinding(final CoachSynchronizationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Back and save both call target.onClick with the clicked view, so onClick tells them apart by
    // view id. Each view is stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, menu, layout and checkbox get no listener, so nothing is kept for them beyond the
    // field.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.generalCardSubscribeCheck = Utils.findRequiredViewAsType(source, R.id.general_card_subscribe_check, "field 'generalCardSubscribeCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.general_card_subscribe_save, "field 'generalCardSubscribeSave' and method 'onClick'");
    target.generalCardSubscribeSave = Utils.castView(view, R.id.general_card_subscribe_save, "field 'generalCardSubscribeSave'", TextView.class);
    generalCardSubscribeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachSynchronizationSettingActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws rather than touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.generalCardSubscribeCheck = null;
    target.generalCardSubscribeSave = null;

    // Both listeners reference the activity, so they are detached as the stored views are cleared.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    generalCardSubscribeSaveView.setOnClickListener(null);
    generalCardSubscribeSaveView = null;
  }
}
