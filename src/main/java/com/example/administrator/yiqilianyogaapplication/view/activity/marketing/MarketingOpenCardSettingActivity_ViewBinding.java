/*
 * Connects MarketingOpenCardSettingActivity's annotated fields to views in its layout and forwards
 * clicks from six of those views to its onViewClicked. The constructor looks up each view by id
 * under a root view, which is the window's decor view when only the activity is given. It casts
 * each view to its field's type and stores it in the activity. Views that take clicks are also
 * kept here, so unbind can later detach their listeners. unbind clears all eleven fields and all
 * six listeners, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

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

public class MarketingOpenCardSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private MarketingOpenCardSettingActivity target;

  /**
   * This and the five fields below are kept only so unbind can remove the click listener from the
   * same view it was attached to.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View immediatelyOpenCheckLayoutView;

  private View firstSubscribeOpenCheckLayoutView;

  private View specificTimeOpenCheckLayoutView;

  private View specificTimeOpenTimeView;

  public MarketingOpenCardSettingActivity_ViewBinding(MarketingOpenCardSettingActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MarketingOpenCardSettingActivity_ViewBinding(final MarketingOpenCardSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent under
    // source. castView likewise reports a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no stored reference
    // here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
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
    target.immediatelyOpenCheck = Utils.findRequiredViewAsType(source, R.id.immediately_open_check, "field 'immediatelyOpenCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.immediately_open_check_layout, "field 'immediatelyOpenCheckLayout' and method 'onViewClicked'");
    target.immediatelyOpenCheckLayout = Utils.castView(view, R.id.immediately_open_check_layout, "field 'immediatelyOpenCheckLayout'", RelativeLayout.class);
    immediatelyOpenCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstSubscribeOpenCheck = Utils.findRequiredViewAsType(source, R.id.first_subscribe_open_check, "field 'firstSubscribeOpenCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.first_subscribe_open_check_layout, "field 'firstSubscribeOpenCheckLayout' and method 'onViewClicked'");
    target.firstSubscribeOpenCheckLayout = Utils.castView(view, R.id.first_subscribe_open_check_layout, "field 'firstSubscribeOpenCheckLayout'", RelativeLayout.class);
    firstSubscribeOpenCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specificTimeOpenCheck = Utils.findRequiredViewAsType(source, R.id.specific_time_open_check, "field 'specificTimeOpenCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.specific_time_open_check_layout, "field 'specificTimeOpenCheckLayout' and method 'onViewClicked'");
    target.specificTimeOpenCheckLayout = Utils.castView(view, R.id.specific_time_open_check_layout, "field 'specificTimeOpenCheckLayout'", RelativeLayout.class);
    specificTimeOpenCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specific_time_open_time, "field 'specificTimeOpenTime' and method 'onViewClicked'");
    target.specificTimeOpenTime = Utils.castView(view, R.id.specific_time_open_time, "field 'specificTimeOpenTime'", TextView.class);
    specificTimeOpenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketingOpenCardSettingActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.immediatelyOpenCheck = null;
    target.immediatelyOpenCheckLayout = null;
    target.firstSubscribeOpenCheck = null;
    target.firstSubscribeOpenCheckLayout = null;
    target.specificTimeOpenCheck = null;
    target.specificTimeOpenCheckLayout = null;
    target.specificTimeOpenTime = null;

    // Removing each listener drops that anonymous listener's reference to the target activity
    // before the stored view is released.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    immediatelyOpenCheckLayoutView.setOnClickListener(null);
    immediatelyOpenCheckLayoutView = null;
    firstSubscribeOpenCheckLayoutView.setOnClickListener(null);
    firstSubscribeOpenCheckLayoutView = null;
    specificTimeOpenCheckLayoutView.setOnClickListener(null);
    specificTimeOpenCheckLayoutView = null;
    specificTimeOpenTimeView.setOnClickListener(null);
    specificTimeOpenTimeView = null;
  }
}
