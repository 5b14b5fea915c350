/*
 * Attaches CourseSinginSettingActivity's fields to views in its layout and wires the back, save
 * and two check-box views to onViewClicked. Each view that is found is cast to its field's type
 * and stored in the activity. The four views with click listeners are also held here so that
 * unbind can remove those listeners. unbind then nulls every activity field set here and refuses a
 * second call.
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

public class CourseSinginSettingActivity_ViewBinding implements Unbinder {
  private CourseSinginSettingActivity target;

  private View view2131296421;

  private View view2131296423;

  private View view2131296384;

  private View view2131296381;

  /**
   * Takes the root from the activity's window decor view, for use once the content layout is
   * attached.
   */
  public CourseSinginSettingActivity_ViewBinding(CourseSinginSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSinginSettingActivity_ViewBinding(final CourseSinginSettingActivity target,
      View source) {
    // Kept so unbind can reach the activity fields; once it is null, the binding counts as
    // cleared.
    this.target = target;

    View view;
    // A missing id or a wrong view type ends in an exception whose message uses the quoted
    // description, so a layout lacking one of these views fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131296421 = view;
    // The anonymous listener captures target, which is why unbind removes it later; each click
    // passes the debounce before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.singin_setting_manually_refresh, "field 'singinSettingManuallyRefresh' and method 'onViewClicked'");
    target.singinSettingManuallyRefresh = Utils.castView(view, R.id.singin_setting_manually_refresh, "field 'singinSettingManuallyRefresh'", CheckBox.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.singin_setting_auto_refresh, "field 'singinSettingAutoRefresh' and method 'onViewClicked'");
    target.singinSettingAutoRefresh = Utils.castView(view, R.id.singin_setting_auto_refresh, "field 'singinSettingAutoRefresh'", CheckBox.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so they are only found and cast and need no field in this
    // object.
    target.singinSettingAutoTime = Utils.findRequiredViewAsType(source, R.id.singin_setting_auto_time, "field 'singinSettingAutoTime'", AutoRightEditText.class);
    target.singinSettingAutoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.singin_setting_auto_refresh_layout, "field 'singinSettingAutoRefreshLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseSinginSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields means a repeated call stops at the check above.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.singinSettingManuallyRefresh = null;
    target.singinSettingAutoRefresh = null;
    target.singinSettingAutoTime = null;
    target.singinSettingAutoRefreshLayout = null;

    // Removing each listener drops the link set up here from the view back to the activity, and
    // nulling the field releases the view.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
