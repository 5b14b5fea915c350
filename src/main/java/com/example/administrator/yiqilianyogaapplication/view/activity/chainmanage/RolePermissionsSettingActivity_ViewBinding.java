/*
 * Binds the role-permissions settings screen's views to the activity's fields by resource id.
 * Three views take clicks: the back button, the save text and the select-all check box. Each one
 * passes the clicked view to the same onViewClicked(View), which must tell them apart by id.
 * unbind() clears every field and listener and may be called only once, because it nulls target
 * first.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RolePermissionsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); after that, null marks the binding as released.
   */
  private RolePermissionsSettingActivity target;

  /**
   * These hold the three clickable views so that unbind() can detach their listeners.
   */
  private View toolbarGeneralBackView;

  private View addRolePermissionsSettingSaveView;

  private View addRolePermissionsSettingAllCheckView;

  @UiThread
  public RolePermissionsSettingActivity_ViewBinding(RolePermissionsSettingActivity target) {
    // Uses the window's decor view as the search root, so this overload needs the activity's
    // layout already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RolePermissionsSettingActivity_ViewBinding(final RolePermissionsSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addRolePermissionsSettingRecycler = Utils.findRequiredViewAsType(source, R.id.add_role_permissions_setting_recycler, "field 'addRolePermissionsSettingRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_role_permissions_setting_save, "field 'addRolePermissionsSettingSave' and method 'onViewClicked'");
    target.addRolePermissionsSettingSave = Utils.castView(view, R.id.add_role_permissions_setting_save, "field 'addRolePermissionsSettingSave'", TextView.class);
    addRolePermissionsSettingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box gets a click listener rather than a checked-change listener, so the activity
    // hears about user taps only, not about checked changes made in code.
    view = Utils.findRequiredView(source, R.id.add_role_permissions_setting_all_check, "field 'addRolePermissionsSettingAllCheck' and method 'onViewClicked'");
    target.addRolePermissionsSettingAllCheck = Utils.castView(view, R.id.add_role_permissions_setting_all_check, "field 'addRolePermissionsSettingAllCheck'", CheckBox.class);
    addRolePermissionsSettingAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RolePermissionsSettingActivity target = this.target;
    // Guards against a double release; the local copy lets the fields be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addRolePermissionsSettingRecycler = null;
    target.addRolePermissionsSettingSave = null;
    target.addRolePermissionsSettingAllCheck = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture
    // target.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    addRolePermissionsSettingSaveView.setOnClickListener(null);
    addRolePermissionsSettingSaveView = null;
    addRolePermissionsSettingAllCheckView.setOnClickListener(null);
    addRolePermissionsSettingAllCheckView = null;
  }
}
