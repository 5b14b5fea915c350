/*
 * Wires LineUpSettingActivity's fields to the views of its layout through ButterKnife's Utils
 * lookups, and routes clicks on the back icon, the queue switch checkbox and the save text to the
 * activity's single onViewClicked. The binding keeps the target and the three clickable views so
 * that unbind can null every bound field of the activity and detach the listeners. The activity's
 * view fields can only be used between construction and unbind.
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
 * Binds LineUpSettingActivity's views and sends clicks on back, the queue switch and save to
 * onViewClicked. unbind undoes all of it.
 */
public class LineUpSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind call is detected.
   */
  private LineUpSettingActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The two fields below serve the
   * same purpose for their views.
   */
  private View viewToolbarGeneralBack;

  private View viewLineUpSettingOpen;

  private View viewLineUpSettingSave;

  public LineUpSettingActivity_ViewBinding(LineUpSettingActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LineUpSettingActivity_ViewBinding(final LineUpSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing from source. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.line_up_setting_open, "field 'lineUpSettingOpen' and method 'onViewClicked'");
    target.lineUpSettingOpen = Utils.castView(view, R.id.line_up_setting_open, "field 'lineUpSettingOpen'", CheckBox.class);
    viewLineUpSettingOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_up_setting_save, "field 'lineUpSettingSave' and method 'onViewClicked'");
    target.lineUpSettingSave = Utils.castView(view, R.id.line_up_setting_save, "field 'lineUpSettingSave'", TextView.class);
    viewLineUpSettingSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineUpSettingMaxCount = Utils.findRequiredViewAsType(source, R.id.line_up_setting_max_count, "field 'lineUpSettingMaxCount'", AutoRightEditText.class);
    target.lineUpSettingStop = Utils.findRequiredViewAsType(source, R.id.line_up_setting_stop, "field 'lineUpSettingStop'", AutoRightEditText.class);
    target.lineUpSettingStopAlternate = Utils.findRequiredViewAsType(source, R.id.line_up_setting_stop_alternate, "field 'lineUpSettingStopAlternate'", AutoRightEditText.class);
    target.lineUpSettingOpenLayout = Utils.findRequiredViewAsType(source, R.id.line_up_setting_open_layout, "field 'lineUpSettingOpenLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineUpSettingActivity target = this.target;
    // A second call fails loudly instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.lineUpSettingOpen = null;
    target.lineUpSettingSave = null;
    target.lineUpSettingMaxCount = null;
    target.lineUpSettingStop = null;
    target.lineUpSettingStopAlternate = null;
    target.lineUpSettingOpenLayout = null;

    // Detaching the listeners means the views stop holding the anonymous listeners, and those
    // listeners reference the target.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewLineUpSettingOpen.setOnClickListener(null);
    viewLineUpSettingOpen = null;
    viewLineUpSettingSave.setOnClickListener(null);
    viewLineUpSettingSave = null;
  }
}
