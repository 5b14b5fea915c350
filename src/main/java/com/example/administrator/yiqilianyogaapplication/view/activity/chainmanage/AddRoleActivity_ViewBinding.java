/*
 * Binds AddRoleActivity's eight widget fields to views found under a root view. Four of them
 * (back, menu, permissions setting and save) also get a debounced click listener that forwards to
 * onViewClicked. Those four views are kept in this object so that unbind can remove their
 * listeners after nulling the activity's fields. unbind works once and throws on a second call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class AddRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already
   * cleared.
   */
  private AddRoleActivity target;

  /**
   * The four view fields hold only the clickable views, so that unbind can clear their listeners.
   */
  private View view2131296710;

  private View view2131296715;

  private View view2131300784;

  private View view2131300786;

  /**
   * Searches the whole window through its decor view, so the layout must already be set on the
   * activity.
   */
  public AddRoleActivity_ViewBinding(AddRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong widget type throws IllegalStateException naming the field, which stops
   * binding at that view.
   */
  public AddRoleActivity_ViewBinding(final AddRoleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // Debounced: further clicks on any debounced view are dropped until the main thread runs the
    // re-enable step posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The menu gets a listener because onViewClicked uses it as the edit toggle.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131300786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addRoleName = Utils.findRequiredViewAsType(source, R.id.add_role_name, "field 'addRoleName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_role_permissions_setting, "field 'addRolePermissionsSetting' and method 'onViewClicked'");
    target.addRolePermissionsSetting = Utils.castView(view, R.id.add_role_permissions_setting, "field 'addRolePermissionsSetting'", TextView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addRoleContent = Utils.findRequiredViewAsType(source, R.id.add_role_content, "field 'addRoleContent'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_role_save, "field 'addRoleSave' and method 'onViewClicked'");
    target.addRoleSave = Utils.castView(view, R.id.add_role_save, "field 'addRoleSave'", TextView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoleActivity target = this.target;
    // Stops a second unbind before it dereferences view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addRoleName = null;
    target.addRolePermissionsSetting = null;
    target.addRoleContent = null;
    target.addRoleSave = null;

    // Listeners are removed after the activity fields are cleared, using only the references saved
    // during construction.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300786.setOnClickListener(null);
    view2131300786 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
