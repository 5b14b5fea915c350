/*
 * Connects the video course editing screen's layout to the activity's view fields and click
 * handling. The constructor looks up each required view under a root view, casts it to the field's
 * type and stores it in the activity's field. For views that take clicks, it also keeps the plain
 * View in this object and attaches a listener that forwards the click to the activity's single
 * onViewClicked method. unbind reverses this by nulling the activity's view fields and detaching
 * those listeners, and it may run only once per binding. Binding must happen after the layout is
 * inflated, because a missing or wrongly typed view stops it with an exception.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the bound activity and the clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class AddNewAndEditorVideoCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released, and a second unbind checks for that.
   */
  private AddNewAndEditorVideoCourseActivity target;

  /**
   * This field and the other View fields below keep the uncast view behind each clicked widget, so
   * unbind can remove its listener without going through the activity's fields, which it has
   * already nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View addVideoCourseResourcesView;

  private View addVideoCourseIllustrationView;

  private View addVideoCourseBuyMemberView;

  private View addVideoCourseBuyVisitorsView;

  private View addVideoCourseDescribeView;

  private View addVideoCourseSaveView;

  private View addVideoCoursePayTypeView;

  private View addVideoCourseViewingPeriodView;

  private View addVideoCourseMemberPriceFreeView;

  private View addVideoCourseMemberPriceChargeView;

  private View addVideoCourseVisitorsPriceFreeView;

  private View addVideoCourseVisitorsPriceChargeView;

  private View addVideoCourseColumnView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found. The layout must already be set when this runs, or the first required lookup
   * throws.
   */
  public AddNewAndEditorVideoCourseActivity_ViewBinding(AddNewAndEditorVideoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. Utils throws an IllegalStateException that quotes the description
   * string when an id is absent, and another when the view cannot be cast to the field's type.
   * Binding stops at the first such failure, leaving later fields unset.
   */
  public AddNewAndEditorVideoCourseActivity_ViewBinding(final AddNewAndEditorVideoCourseActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget so its plain View can be stored in the matching field
    // before the next lookup replaces it.
    View view;
    // Looked up and cast in two steps rather than with findRequiredViewAsType, because both the
    // cast field and the uncast View are needed. The cast goes to the activity, and the uncast
    // View keeps the listener for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click has not yet been
    // handled on the main thread, which guards against double taps. The anonymous class holds the
    // final target, which is why unbind later clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget calls this same method, so onViewClicked has to tell them apart
        // by view id. Adding a clickable widget means handling its id there as well.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a single combined find-and-cast call, and no View field is kept for
    // them in this class.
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
    target.addVideoCourseName = Utils.findRequiredViewAsType(source, R.id.add_video_course_name, "field 'addVideoCourseName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_video_course_resources, "field 'addVideoCourseResources' and method 'onViewClicked'");
    target.addVideoCourseResources = Utils.castView(view, R.id.add_video_course_resources, "field 'addVideoCourseResources'", TextView.class);
    addVideoCourseResourcesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addVideoCourseSize = Utils.findRequiredViewAsType(source, R.id.add_video_course_size, "field 'addVideoCourseSize'", TextView.class);
    target.addVideoCourseDuration = Utils.findRequiredViewAsType(source, R.id.add_video_course_duration, "field 'addVideoCourseDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_video_course_illustration, "field 'addVideoCourseIllustration' and method 'onViewClicked'");
    // Cast to RoundedImageView, so the layout element for this id must be that class or a
    // subclass, or binding fails here.
    target.addVideoCourseIllustration = Utils.castView(view, R.id.add_video_course_illustration, "field 'addVideoCourseIllustration'", RoundedImageView.class);
    addVideoCourseIllustrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_buy_member, "field 'addVideoCourseBuyMember' and method 'onViewClicked'");
    // A CheckBox toggles its own checked state during performClick before the click listener runs.
    // onViewClicked therefore sees the new state.
    target.addVideoCourseBuyMember = Utils.castView(view, R.id.add_video_course_buy_member, "field 'addVideoCourseBuyMember'", CheckBox.class);
    addVideoCourseBuyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_buy_visitors, "field 'addVideoCourseBuyVisitors' and method 'onViewClicked'");
    target.addVideoCourseBuyVisitors = Utils.castView(view, R.id.add_video_course_buy_visitors, "field 'addVideoCourseBuyVisitors'", CheckBox.class);
    addVideoCourseBuyVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_describe, "field 'addVideoCourseDescribe' and method 'onViewClicked'");
    target.addVideoCourseDescribe = Utils.castView(view, R.id.add_video_course_describe, "field 'addVideoCourseDescribe'", TextView.class);
    addVideoCourseDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price inputs and their layouts are bound without handlers, so the activity has to read
    // them and show or hide them itself.
    target.addVideoCourseMemberPrice = Utils.findRequiredViewAsType(source, R.id.add_video_course_member_price, "field 'addVideoCourseMemberPrice'", AutoRightEditText.class);
    target.addVideoCourseMemberPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_video_course_member_price_layout, "field 'addVideoCourseMemberPriceLayout'", RelativeLayout.class);
    target.addVideoCourseVisitorsPrice = Utils.findRequiredViewAsType(source, R.id.add_video_course_visitors_price, "field 'addVideoCourseVisitorsPrice'", AutoRightEditText.class);
    target.addVideoCourseVisitorsPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_video_course_visitors_price_layout, "field 'addVideoCourseVisitorsPriceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_video_course_save, "field 'addVideoCourseSave' and method 'onViewClicked'");
    target.addVideoCourseSave = Utils.castView(view, R.id.add_video_course_save, "field 'addVideoCourseSave'", TextView.class);
    addVideoCourseSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_pay_type, "field 'addVideoCoursePayType' and method 'onViewClicked'");
    target.addVideoCoursePayType = Utils.castView(view, R.id.add_video_course_pay_type, "field 'addVideoCoursePayType'", TextView.class);
    addVideoCoursePayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_viewing_period, "field 'addVideoCourseViewingPeriod' and method 'onViewClicked'");
    target.addVideoCourseViewingPeriod = Utils.castView(view, R.id.add_video_course_viewing_period, "field 'addVideoCourseViewingPeriod'", TextView.class);
    addVideoCourseViewingPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_member_price_free, "field 'addVideoCourseMemberPriceFree' and method 'onViewClicked'");
    // This and the three RadioButtons below are already checked by the time onViewClicked runs,
    // because a RadioButton updates itself in performClick before notifying the listener.
    target.addVideoCourseMemberPriceFree = Utils.castView(view, R.id.add_video_course_member_price_free, "field 'addVideoCourseMemberPriceFree'", RadioButton.class);
    addVideoCourseMemberPriceFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_member_price_charge, "field 'addVideoCourseMemberPriceCharge' and method 'onViewClicked'");
    target.addVideoCourseMemberPriceCharge = Utils.castView(view, R.id.add_video_course_member_price_charge, "field 'addVideoCourseMemberPriceCharge'", RadioButton.class);
    addVideoCourseMemberPriceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_visitors_price_free, "field 'addVideoCourseVisitorsPriceFree' and method 'onViewClicked'");
    target.addVideoCourseVisitorsPriceFree = Utils.castView(view, R.id.add_video_course_visitors_price_free, "field 'addVideoCourseVisitorsPriceFree'", RadioButton.class);
    addVideoCourseVisitorsPriceFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_course_visitors_price_charge, "field 'addVideoCourseVisitorsPriceCharge' and method 'onViewClicked'");
    target.addVideoCourseVisitorsPriceCharge = Utils.castView(view, R.id.add_video_course_visitors_price_charge, "field 'addVideoCourseVisitorsPriceCharge'", RadioButton.class);
    addVideoCourseVisitorsPriceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay type and commission containers and the two commission inputs have no click handlers;
    // they are only exposed to the activity.
    target.addVideoCoursePayTypeLayout = Utils.findRequiredViewAsType(source, R.id.add_video_course_pay_type_layout, "field 'addVideoCoursePayTypeLayout'", LinearLayout.class);
    target.addVideoCourseOneCommission = Utils.findRequiredViewAsType(source, R.id.add_video_course_one_commission, "field 'addVideoCourseOneCommission'", AutoRightEditText.class);
    target.addVideoCourseTwoCommission = Utils.findRequiredViewAsType(source, R.id.add_video_course_two_commission, "field 'addVideoCourseTwoCommission'", AutoRightEditText.class);
    target.addVideoCourseCommissionLayout = Utils.findRequiredViewAsType(source, R.id.add_video_course_commission_layout, "field 'addVideoCourseCommissionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_video_course_column, "field 'addVideoCourseColumn' and method 'onViewClicked'");
    // Cast to AppCompatTextView, a narrower type than the plain TextView used for the other text
    // rows.
    target.addVideoCourseColumn = Utils.castView(view, R.id.add_video_course_column, "field 'addVideoCourseColumn'", AppCompatTextView.class);
    addVideoCourseColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the fields can still be nulled
    // through the local.
    AddNewAndEditorVideoCourseActivity target = this.target;
    // A second call, or a call after a failed release, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding no longer references the activity once
    // unbinding starts.
    this.target = null;

    // After this point the activity's view fields are null, so any code that touches them after
    // unbind throws a NullPointerException.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addVideoCourseName = null;
    target.addVideoCourseResources = null;
    target.addVideoCourseSize = null;
    target.addVideoCourseDuration = null;
    target.addVideoCourseIllustration = null;
    target.addVideoCourseBuyMember = null;
    target.addVideoCourseBuyVisitors = null;
    target.addVideoCourseDescribe = null;
    target.addVideoCourseMemberPrice = null;
    target.addVideoCourseMemberPriceLayout = null;
    target.addVideoCourseVisitorsPrice = null;
    target.addVideoCourseVisitorsPriceLayout = null;
    target.addVideoCourseSave = null;
    target.addVideoCoursePayType = null;
    target.addVideoCourseViewingPeriod = null;
    target.addVideoCourseMemberPriceFree = null;
    target.addVideoCourseMemberPriceCharge = null;
    target.addVideoCourseVisitorsPriceFree = null;
    target.addVideoCourseVisitorsPriceCharge = null;
    target.addVideoCoursePayTypeLayout = null;
    target.addVideoCourseOneCommission = null;
    target.addVideoCourseTwoCommission = null;
    target.addVideoCourseCommissionLayout = null;
    target.addVideoCourseColumn = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity. Nulling the field then drops this binding's reference to the view.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    addVideoCourseResourcesView.setOnClickListener(null);
    addVideoCourseResourcesView = null;
    addVideoCourseIllustrationView.setOnClickListener(null);
    addVideoCourseIllustrationView = null;
    addVideoCourseBuyMemberView.setOnClickListener(null);
    addVideoCourseBuyMemberView = null;
    addVideoCourseBuyVisitorsView.setOnClickListener(null);
    addVideoCourseBuyVisitorsView = null;
    addVideoCourseDescribeView.setOnClickListener(null);
    addVideoCourseDescribeView = null;
    addVideoCourseSaveView.setOnClickListener(null);
    addVideoCourseSaveView = null;
    addVideoCoursePayTypeView.setOnClickListener(null);
    addVideoCoursePayTypeView = null;
    addVideoCourseViewingPeriodView.setOnClickListener(null);
    addVideoCourseViewingPeriodView = null;
    addVideoCourseMemberPriceFreeView.setOnClickListener(null);
    addVideoCourseMemberPriceFreeView = null;
    addVideoCourseMemberPriceChargeView.setOnClickListener(null);
    addVideoCourseMemberPriceChargeView = null;
    addVideoCourseVisitorsPriceFreeView.setOnClickListener(null);
    addVideoCourseVisitorsPriceFreeView = null;
    addVideoCourseVisitorsPriceChargeView.setOnClickListener(null);
    addVideoCourseVisitorsPriceChargeView = null;
    addVideoCourseColumnView.setOnClickListener(null);
    addVideoCourseColumnView = null;
  }
}
