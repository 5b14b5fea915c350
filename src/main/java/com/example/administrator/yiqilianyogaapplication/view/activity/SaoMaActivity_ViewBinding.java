/*
 * Connects SaoMaActivity's view fields to views in its layout and sends clicks on the back, timing
 * and type views to onViewClicked. The constructor looks up each id under source, casts the view,
 * stores it into the activity and attaches listeners. unbind later nulls those fields and removes
 * the listeners, and it may run only once. The three clickable views are kept in this object
 * because unbind needs them after the activity fields are cleared.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SaoMaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private SaoMaActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View toolbarGeneralBackView;

  private View sweepCodeTimingView;

  private View sweepCodeTypeView;

  /**
   * Uses the window's decor view as the search root, so all ids must be present in the activity's
   * content.
   */
  public SaoMaActivity_ViewBinding(SaoMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's Utils throws if an id is missing or has the wrong type. The quoted text names
   * the field in that error.
   */
  public SaoMaActivity_ViewBinding(final SaoMaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Each click is passed to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling are looked up and cast in a single step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.sweepCodeVenuesName = Utils.findRequiredViewAsType(source, R.id.sweep_code_venues_name, "field 'sweepCodeVenuesName'", TextView.class);
    target.sweepCodeVenuesPic = Utils.findRequiredViewAsType(source, R.id.sweep_code_venues_pic, "field 'sweepCodeVenuesPic'", RoundedImageView.class);
    target.sweepCodeValidity = Utils.findRequiredViewAsType(source, R.id.sweep_code_validity, "field 'sweepCodeValidity'", TextView.class);
    // The timing view is both a field and a click source, so it is found once and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.sweep_code_timing, "field 'sweepCodeTiming' and method 'onViewClicked'");
    target.sweepCodeTiming = Utils.castView(view, R.id.sweep_code_timing, "field 'sweepCodeTiming'", TextView.class);
    sweepCodeTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the type view reach onViewClicked, which currently takes no action for it.
    view = Utils.findRequiredView(source, R.id.sweep_code_type, "field 'sweepCodeType' and method 'onViewClicked'");
    target.sweepCodeType = Utils.castView(view, R.id.sweep_code_type, "field 'sweepCodeType'", TextView.class);
    sweepCodeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card and the three rule text views are bound as fields only, with no listeners.
    target.scanCodeCard = Utils.findRequiredViewAsType(source, R.id.scan_code_card, "field 'scanCodeCard'", CardView.class);
    target.scanCodeRulesOne = Utils.findRequiredViewAsType(source, R.id.sweep_code_rules_one, "field 'scanCodeRulesOne'", TextView.class);
    target.scanCodeRulesTwo = Utils.findRequiredViewAsType(source, R.id.sweep_code_rules_two, "field 'scanCodeRulesTwo'", TextView.class);
    target.scanCodeRulesThree = Utils.findRequiredViewAsType(source, R.id.sweep_code_rules_three, "field 'scanCodeRulesThree'", TextView.class);
  }

  @Override
  public void unbind() {
    SaoMaActivity target = this.target;
    // A second call fails because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps this object from holding the activity.
    this.target = null;

    // Nulling the activity fields releases the view references.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.sweepCodeVenuesName = null;
    target.sweepCodeVenuesPic = null;
    target.sweepCodeValidity = null;
    target.sweepCodeTiming = null;
    target.sweepCodeType = null;
    target.scanCodeCard = null;
    target.scanCodeRulesOne = null;
    target.scanCodeRulesTwo = null;
    target.scanCodeRulesThree = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    sweepCodeTimingView.setOnClickListener(null);
    sweepCodeTimingView = null;
    sweepCodeTypeView.setOnClickListener(null);
    sweepCodeTypeView = null;
  }
}
