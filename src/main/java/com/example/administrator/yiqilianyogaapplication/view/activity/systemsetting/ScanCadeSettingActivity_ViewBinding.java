/*
 * Binds eight views of a ScanCadeSettingActivity's layout into its fields and attaches click
 * forwarding to four of them, the back icon, the toolbar menu and the two refresh checkboxes, each
 * calling the activity's onViewClicked(View). All lookups happen in the constructor, so the layout
 * must be set first; an absent id or a view of the wrong type throws there instead of leaving a
 * null field. The four clickable views are also held here so that unbind() can remove their
 * listeners.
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

public class ScanCadeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null here marks the bindings as cleared.
   */
  private ScanCadeSettingActivity target;

  /**
   * Kept only so unbind() can detach this view's listener.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View scanCodeManuallyRefreshView;

  private View scanCodeAutoRefreshView;

  public ScanCadeSettingActivity_ViewBinding(ScanCadeSettingActivity target) {
    // The decor view contains the content view, so this form works only after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCadeSettingActivity_ViewBinding(final ScanCadeSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Debounced, so a second click arriving before the main thread re-enables clicks is dropped
    // and onViewClicked runs once for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // Unlike the SMS settings binding, the menu gets a listener here because onViewClicked treats
    // it as the save action.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Both checkboxes route to the same handler, which reads their already toggled state to flip
    // the partner box.
    view = Utils.findRequiredView(source, R.id.scan_code_manually_refresh, "field 'scanCodeManuallyRefresh' and method 'onViewClicked'");
    target.scanCodeManuallyRefresh = Utils.castView(view, R.id.scan_code_manually_refresh, "field 'scanCodeManuallyRefresh'", CheckBox.class);
    scanCodeManuallyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_code_auto_refresh, "field 'scanCodeAutoRefresh' and method 'onViewClicked'");
    target.scanCodeAutoRefresh = Utils.castView(view, R.id.scan_code_auto_refresh, "field 'scanCodeAutoRefresh'", CheckBox.class);
    scanCodeAutoRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The interval field and its container are bound without listeners; the field is read only
    // when save is pressed.
    target.scanCodeAutoTime = Utils.findRequiredViewAsType(source, R.id.scan_code_auto_time, "field 'scanCodeAutoTime'", AutoRightEditText.class);
    target.scanCodeAutoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scan_code_auto_refresh_layout, "field 'scanCodeAutoRefreshLayout'", LinearLayout.class);
  }

  /**
   * Nulls all eight activity fields, then detaches the four listeners, each of which captures the
   * activity.
   */
  @Override
  public void unbind() {
    ScanCadeSettingActivity target = this.target;
    // Throws on a second call instead of silently succeeding, so each binding needs exactly one
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.scanCodeManuallyRefresh = null;
    target.scanCodeAutoRefresh = null;
    target.scanCodeAutoTime = null;
    target.scanCodeAutoRefreshLayout = null;

    // Listener removal comes before dropping each stored view, since the stored reference is the
    // only handle this object has to reach it.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    scanCodeManuallyRefreshView.setOnClickListener(null);
    scanCodeManuallyRefreshView = null;
    scanCodeAutoRefreshView.setOnClickListener(null);
    scanCodeAutoRefreshView = null;
  }
}
