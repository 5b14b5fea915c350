/*
 * Finds each view that MemberDetailsActivity needs in a source view tree, casts it to the expected
 * type and stores it in the activity's fields. It also sends clicks on nine of those views to the
 * activity's single onViewClicked method. The constructor does all the binding at once. unbind
 * reverses it by nulling every activity field and detaching each click listener. The clickable
 * views are also kept in this object's own fields, because unbind must still reach them after the
 * activity's fields are cleared.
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

/**
 * Ties one activity instance to its views. Its lifetime runs from the two-argument constructor to
 * the single allowed call of unbind.
 */
public class MemberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is what marks the bindings as
   * already released.
   */
  private MemberDetailsActivity target;

  /**
   * Back button, held only so unbind can remove its listener. Each of the view fields that follow
   * plays the same role for one other clickable view.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090b8d;

  private View view7f090b82;

  private View view7f090b87;

  private View view7f090b7e;

  private View view7f090b81;

  private View view7f090b89;

  private View view7f090b80;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs. Otherwise the required lookups fail.
   */
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if the id is
   * absent from source. The quoted description names the field in that message. A layout that
   * lacks any of these views therefore fails here rather than later with a null field.
   */
  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is handled in four steps: it is found once, cast into the activity field,
    // kept in a field here for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler is found and cast in one step and is not kept here. Nulling
    // the activity field is all unbind needs to do for it.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.memberDetailsHeadIm = Utils.findRequiredViewAsType(source, R.id.member_details_head_im, "field 'memberDetailsHeadIm'", CircleImageView.class);
    target.memberDetailsName = Utils.findRequiredViewAsType(source, R.id.member_details_name, "field 'memberDetailsName'", TextView.class);
    target.memberDetailsSex = Utils.findRequiredViewAsType(source, R.id.member_details_sex, "field 'memberDetailsSex'", ImageView.class);
    target.memberDetailsPhone = Utils.findRequiredViewAsType(source, R.id.member_details_phone, "field 'memberDetailsPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_details_sms, "field 'memberDetailsSms' and method 'onViewClicked'");
    target.memberDetailsSms = Utils.castView(view, R.id.member_details_sms, "field 'memberDetailsSms'", ImageView.class);
    view7f090b8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_details_call, "field 'memberDetailsCall' and method 'onViewClicked'");
    target.memberDetailsCall = Utils.castView(view, R.id.member_details_call, "field 'memberDetailsCall'", ImageView.class);
    view7f090b82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberDetailsGoIm = Utils.findRequiredViewAsType(source, R.id.member_details_go_im, "field 'memberDetailsGoIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_details_info_layout, "field 'memberDetailsInfoLayout' and method 'onViewClicked'");
    target.memberDetailsInfoLayout = Utils.castView(view, R.id.member_details_info_layout, "field 'memberDetailsInfoLayout'", ConstraintLayout.class);
    view7f090b87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_details_accumulative_integral, "field 'memberDetailsAccumulativeIntegral' and method 'onViewClicked'");
    target.memberDetailsAccumulativeIntegral = Utils.castView(view, R.id.member_details_accumulative_integral, "field 'memberDetailsAccumulativeIntegral'", SettingBar.class);
    view7f090b7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_details_body_measurement_data, "field 'memberDetailsBodyMeasurementData' and method 'onViewClicked'");
    target.memberDetailsBodyMeasurementData = Utils.castView(view, R.id.member_details_body_measurement_data, "field 'memberDetailsBodyMeasurementData'", SettingBar.class);
    view7f090b81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_details_online_course, "field 'memberDetailsOnlineCourse' and method 'onViewClicked'");
    target.memberDetailsOnlineCourse = Utils.castView(view, R.id.member_details_online_course, "field 'memberDetailsOnlineCourse'", SettingBar.class);
    view7f090b89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberDetailsCardHint = Utils.findRequiredViewAsType(source, R.id.member_details_card_hint, "field 'memberDetailsCardHint'", TextView.class);
    target.memberDetailsCardRecycler = Utils.findRequiredViewAsType(source, R.id.member_details_card_recycler, "field 'memberDetailsCardRecycler'", RecyclerView.class);
    target.memberDetailsReturnVisitRecycler = Utils.findRequiredViewAsType(source, R.id.member_details_return_visit_recycler, "field 'memberDetailsReturnVisitRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member_details_body_fat_data, "field 'memberDetailsBodyFatData' and method 'onViewClicked'");
    target.memberDetailsBodyFatData = Utils.castView(view, R.id.member_details_body_fat_data, "field 'memberDetailsBodyFatData'", SettingBar.class);
    view7f090b80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity once the binding is marked released.
    MemberDetailsActivity target = this.target;
    // A second unbind, or one after a failed release, stops here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.memberDetailsHeadIm = null;
    target.memberDetailsName = null;
    target.memberDetailsSex = null;
    target.memberDetailsPhone = null;
    target.memberDetailsSms = null;
    target.memberDetailsCall = null;
    target.memberDetailsGoIm = null;
    target.memberDetailsInfoLayout = null;
    target.memberDetailsAccumulativeIntegral = null;
    target.memberDetailsBodyMeasurementData = null;
    target.memberDetailsOnlineCourse = null;
    target.memberDetailsCardHint = null;
    target.memberDetailsCardRecycler = null;
    target.memberDetailsReturnVisitRecycler = null;
    target.memberDetailsBodyFatData = null;

    // Each listener is an anonymous class that holds the activity, so detaching it keeps the views
    // from holding the activity after release.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090b8d.setOnClickListener(null);
    view7f090b8d = null;
    view7f090b82.setOnClickListener(null);
    view7f090b82 = null;
    view7f090b87.setOnClickListener(null);
    view7f090b87 = null;
    view7f090b7e.setOnClickListener(null);
    view7f090b7e = null;
    view7f090b81.setOnClickListener(null);
    view7f090b81 = null;
    view7f090b89.setOnClickListener(null);
    view7f090b89 = null;
    view7f090b80.setOnClickListener(null);
    view7f090b80 = null;
  }
}
