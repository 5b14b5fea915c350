/*
 * Binds ObtainIntegralSettingActivity's fields to views under a root view. Clicks from the back
 * arrow, the toolbar menu (save) and the type row go to its onViewClicked. The constructor fills
 * every field once, and each clickable view is also kept here so unbind can detach its listener.
 * unbind clears the activity's fields and listeners, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ObtainIntegralSettingActivity_ViewBinding implements Unbinder {
  private ObtainIntegralSettingActivity target;

  private View viewToolbarGeneralBack;

  private View viewToolbarGeneralMenu;

  private View viewObtainIntegralTypeLayout;

  /**
   * Searches from the decor view, so the activity's layout must be set before binding.
   */
  public ObtainIntegralSettingActivity_ViewBinding(ObtainIntegralSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class throws at construction, naming the field from the
   * description string.
   */
  public ObtainIntegralSettingActivity_ViewBinding(final ObtainIntegralSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    viewToolbarGeneralMenu = view;
    // Save taps go through the debouncing listener, so rapid repeated taps are filtered before
    // they reach the save case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.obtainIntegralTypeTv = Utils.findRequiredViewAsType(source, R.id.obtain_integral_type_tv, "field 'obtainIntegralTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.obtain_integral_type_layout, "field 'obtainIntegralTypeLayout' and method 'onViewClicked'");
    target.obtainIntegralTypeLayout = Utils.castView(view, R.id.obtain_integral_type_layout, "field 'obtainIntegralTypeLayout'", RelativeLayout.class);
    viewObtainIntegralTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons get no listener; onViewClicked only reads their checked state when
    // save is tapped.
    target.obtainIntegralCheckbox = Utils.findRequiredViewAsType(source, R.id.obtain_integral_checkbox, "field 'obtainIntegralCheckbox'", RadioButton.class);
    target.obtainIntegralMemberCheckbox = Utils.findRequiredViewAsType(source, R.id.obtain_integral_member_checkbox, "field 'obtainIntegralMemberCheckbox'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ObtainIntegralSettingActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.obtainIntegralTypeTv = null;
    target.obtainIntegralTypeLayout = null;
    target.obtainIntegralCheckbox = null;
    target.obtainIntegralMemberCheckbox = null;

    // Detaches the listeners, which reference the activity through target, from the views that
    // were kept for this purpose, then drops those references too.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewToolbarGeneralMenu.setOnClickListener(null);
    viewToolbarGeneralMenu = null;
    viewObtainIntegralTypeLayout.setOnClickListener(null);
    viewObtainIntegralTypeLayout = null;
  }
}
