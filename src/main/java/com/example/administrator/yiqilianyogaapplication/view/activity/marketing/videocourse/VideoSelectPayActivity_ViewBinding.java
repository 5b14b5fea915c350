/*
 * Connects VideoSelectPayActivity's annotated fields and its click handler to the views of the
 * inflated layout, and undoes that link on request. The constructor looks up each view by id under
 * a source view, casts it to the field's type and assigns it. The toolbar back and menu buttons
 * and the three checkboxes also get a click listener that forwards to onViewClicked, and those
 * five views are kept in fields. unbind nulls the activity's fields, detaches the five listeners
 * and drops the target, so it can run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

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
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class VideoSelectPayActivity_ViewBinding implements Unbinder {
  private VideoSelectPayActivity target;

  /**
   * The five views below are kept only so unbind can remove their click listeners; views without a
   * listener are not stored.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View videoPayWxChargeCheckView;

  private View videoPayStoredCheckView;

  private View videoPayCountCheckView;

  public VideoSelectPayActivity_ViewBinding(VideoSelectPayActivity target) {
    // Searches the activity's whole window through its decor view, so the content layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectPayActivity_ViewBinding(final VideoSelectPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView throws with a similar message if the found view is not of the requested class.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not run onViewClicked twice, for example saving and
    // finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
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
    // The checkboxes get the same forwarding listener; a CheckBox still toggles before its click
    // listener runs, which onViewClicked relies on.
    view = Utils.findRequiredView(source, R.id.video_pay_wx_charge_check, "field 'videoPayWxChargeCheck' and method 'onViewClicked'");
    target.videoPayWxChargeCheck = Utils.castView(view, R.id.video_pay_wx_charge_check, "field 'videoPayWxChargeCheck'", CheckBox.class);
    videoPayWxChargeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPayWxChargeHint = Utils.findRequiredViewAsType(source, R.id.video_pay_wx_charge_hint, "field 'videoPayWxChargeHint'", TextView.class);
    target.videoPayWxChargeUnit = Utils.findRequiredViewAsType(source, R.id.video_pay_wx_charge_unit, "field 'videoPayWxChargeUnit'", TextView.class);
    target.videoPayWxCharge = Utils.findRequiredViewAsType(source, R.id.video_pay_wx_charge, "field 'videoPayWxCharge'", AutoRightEditText.class);
    target.videoPayWxChargeLayout = Utils.findRequiredViewAsType(source, R.id.video_pay_wx_charge_layout, "field 'videoPayWxChargeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_pay_stored_check, "field 'videoPayStoredCheck' and method 'onViewClicked'");
    target.videoPayStoredCheck = Utils.castView(view, R.id.video_pay_stored_check, "field 'videoPayStoredCheck'", CheckBox.class);
    videoPayStoredCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stored-hint view goes into the field named videoPayWxStoredHint, whose name differs from
    // its id; unbind clears that same field.
    target.videoPayWxStoredHint = Utils.findRequiredViewAsType(source, R.id.video_pay_stored_hint, "field 'videoPayWxStoredHint'", TextView.class);
    target.videoPayStoredUnit = Utils.findRequiredViewAsType(source, R.id.video_pay_stored_unit, "field 'videoPayStoredUnit'", TextView.class);
    target.videoPayStoredCharge = Utils.findRequiredViewAsType(source, R.id.video_pay_stored_charge, "field 'videoPayStoredCharge'", AutoRightEditText.class);
    target.videoPayStoredLayout = Utils.findRequiredViewAsType(source, R.id.video_pay_stored_layout, "field 'videoPayStoredLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_pay_count_check, "field 'videoPayCountCheck' and method 'onViewClicked'");
    target.videoPayCountCheck = Utils.castView(view, R.id.video_pay_count_check, "field 'videoPayCountCheck'", CheckBox.class);
    videoPayCountCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPayCountHint = Utils.findRequiredViewAsType(source, R.id.video_pay_count_hint, "field 'videoPayCountHint'", TextView.class);
    target.videoPayCountUnit = Utils.findRequiredViewAsType(source, R.id.video_pay_count_unit, "field 'videoPayCountUnit'", TextView.class);
    target.videoPayCountCharge = Utils.findRequiredViewAsType(source, R.id.video_pay_count_charge, "field 'videoPayCountCharge'", AutoRightEditText.class);
    target.videoPayCountLayout = Utils.findRequiredViewAsType(source, R.id.video_pay_count_layout, "field 'videoPayCountLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoSelectPayActivity target = this.target;
    // A second unbind call fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references; any later use of them in the
    // activity gets null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.videoPayWxChargeCheck = null;
    target.videoPayWxChargeHint = null;
    target.videoPayWxChargeUnit = null;
    target.videoPayWxCharge = null;
    target.videoPayWxChargeLayout = null;
    target.videoPayStoredCheck = null;
    target.videoPayWxStoredHint = null;
    target.videoPayStoredUnit = null;
    target.videoPayStoredCharge = null;
    target.videoPayStoredLayout = null;
    target.videoPayCountCheck = null;
    target.videoPayCountHint = null;
    target.videoPayCountUnit = null;
    target.videoPayCountCharge = null;
    target.videoPayCountLayout = null;

    // Listeners are removed from the views themselves, since a view can outlive this binding; the
    // stored references are then dropped.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    videoPayWxChargeCheckView.setOnClickListener(null);
    videoPayWxChargeCheckView = null;
    videoPayStoredCheckView.setOnClickListener(null);
    videoPayStoredCheckView = null;
    videoPayCountCheckView.setOnClickListener(null);
    videoPayCountCheckView = null;
  }
}
