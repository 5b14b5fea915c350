/*
 * Wires VisitorsDetailsActivity's view fields to a layout. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and stores it on the target
 * activity. Eight of those views also get a debouncing click listener that forwards to
 * target.onViewClicked, and each of them is kept in a private field of this binder. unbind
 * reverses both steps and can succeed only once per binder.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

public class VisitorsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is the signal that bindings
   * were already cleared.
   */
  private VisitorsDetailsActivity target;

  /**
   * This and the seven view fields after it each hold one clickable view found in the constructor,
   * so unbind can detach its listener; this one is the toolbar back button.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f09138f;

  private View view7f091385;

  private View view7f09138a;

  private View view7f091381;

  private View view7f091384;

  private View view7f091383;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the activity's layout must already be set, or the lookups cannot find their
   * views.
   */
  public VisitorsDetailsActivity_ViewBinding(VisitorsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and any missing id or wrong view type stops the constructor
   * with an exception, leaving later fields unset; the descriptive string passed with each lookup
   * is what such an error reports.
   */
  public VisitorsDetailsActivity_ViewBinding(final VisitorsDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // The view is found once as a plain View and then cast, so the same instance both fills the
    // typed field and receives the click listener.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // All eight listeners call the same target.onViewClicked(v), so that method has to tell the
    // views apart by v itself, for example by its id; the debouncing base class ignores further
    // clicks until a re-enable step, posted after the accepted click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call, because no listener needs
    // the untyped reference.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // CircleImageView and, further down, SettingBar are app widgets; the layout must declare these
    // ids with those types or the cast fails.
    target.visitorsDetailsHeadIm = Utils.findRequiredViewAsType(source, R.id.visitors_details_head_im, "field 'visitorsDetailsHeadIm'", CircleImageView.class);
    target.visitorsDetailsName = Utils.findRequiredViewAsType(source, R.id.visitors_details_name, "field 'visitorsDetailsName'", TextView.class);
    target.visitorsDetailsSex = Utils.findRequiredViewAsType(source, R.id.visitors_details_sex, "field 'visitorsDetailsSex'", ImageView.class);
    target.visitorsDetailsPhone = Utils.findRequiredViewAsType(source, R.id.visitors_details_phone, "field 'visitorsDetailsPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visitors_details_sms, "field 'visitorsDetailsSms' and method 'onViewClicked'");
    target.visitorsDetailsSms = Utils.castView(view, R.id.visitors_details_sms, "field 'visitorsDetailsSms'", ImageView.class);
    view7f09138f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitors_details_call, "field 'visitorsDetailsCall' and method 'onViewClicked'");
    target.visitorsDetailsCall = Utils.castView(view, R.id.visitors_details_call, "field 'visitorsDetailsCall'", ImageView.class);
    view7f091385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.visitorsDetailsGoIm = Utils.findRequiredViewAsType(source, R.id.visitors_details_go_im, "field 'visitorsDetailsGoIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.visitors_details_info_layout, "field 'visitorsDetailsInfoLayout' and method 'onViewClicked'");
    target.visitorsDetailsInfoLayout = Utils.castView(view, R.id.visitors_details_info_layout, "field 'visitorsDetailsInfoLayout'", ConstraintLayout.class);
    view7f09138a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitors_details_accumulative_integral, "field 'visitorsDetailsAccumulativeIntegral' and method 'onViewClicked'");
    target.visitorsDetailsAccumulativeIntegral = Utils.castView(view, R.id.visitors_details_accumulative_integral, "field 'visitorsDetailsAccumulativeIntegral'", SettingBar.class);
    view7f091381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitors_details_body_measurement_data, "field 'visitorsDetailsBodyMeasurementData' and method 'onViewClicked'");
    target.visitorsDetailsBodyMeasurementData = Utils.castView(view, R.id.visitors_details_body_measurement_data, "field 'visitorsDetailsBodyMeasurementData'", SettingBar.class);
    view7f091384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.visitorsDetailsCardHint = Utils.findRequiredViewAsType(source, R.id.visitors_details_card_hint, "field 'visitorsDetailsCardHint'", TextView.class);
    target.visitorsDetailsCardRecycler = Utils.findRequiredViewAsType(source, R.id.visitors_details_card_recycler, "field 'visitorsDetailsCardRecycler'", RecyclerView.class);
    target.visitorsDetailsReturnVisitRecycler = Utils.findRequiredViewAsType(source, R.id.visitors_details_return_visit_recycler, "field 'visitorsDetailsReturnVisitRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.visitors_details_body_fat_data, "field 'visitorsDetailsBodyFatData' and method 'onViewClicked'");
    target.visitorsDetailsBodyFatData = Utils.castView(view, R.id.visitors_details_body_fat_data, "field 'visitorsDetailsBodyFatData'", SettingBar.class);
    view7f091383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorsDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before any view is touched, so this binder counts as unbound
    // even if a later step throws.
    this.target = null;

    // Clearing every bound field drops the activity's references to the views from this layout.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.visitorsDetailsHeadIm = null;
    target.visitorsDetailsName = null;
    target.visitorsDetailsSex = null;
    target.visitorsDetailsPhone = null;
    target.visitorsDetailsSms = null;
    target.visitorsDetailsCall = null;
    target.visitorsDetailsGoIm = null;
    target.visitorsDetailsInfoLayout = null;
    target.visitorsDetailsAccumulativeIntegral = null;
    target.visitorsDetailsBodyMeasurementData = null;
    target.visitorsDetailsCardHint = null;
    target.visitorsDetailsCardRecycler = null;
    target.visitorsDetailsReturnVisitRecycler = null;
    target.visitorsDetailsBodyFatData = null;

    // Each listener is removed because the anonymous listeners capture target; a view still
    // holding one would keep the activity reachable through it.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f09138f.setOnClickListener(null);
    view7f09138f = null;
    view7f091385.setOnClickListener(null);
    view7f091385 = null;
    view7f09138a.setOnClickListener(null);
    view7f09138a = null;
    view7f091381.setOnClickListener(null);
    view7f091381 = null;
    view7f091384.setOnClickListener(null);
    view7f091384 = null;
    view7f091383.setOnClickListener(null);
    view7f091383 = null;
  }
}
