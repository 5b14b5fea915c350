/*
 * Connects the views of the AddLiveActivity layout to that activity's fields and sends clicks on
 * 17 of them to its single onViewClicked method. The constructor looks up each view by id under a
 * root view and casts it to the field's declared type. It stores every clickable view in one of
 * the private view fields as well, so that unbind can later detach that view's listener. unbind
 * then clears the activity's fields and all 17 listeners. After that, neither side holds the
 * other.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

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
 * Implements butterknife's Unbinder. An instance is bound to one AddLiveActivity from construction
 * until unbind. It is the only holder of the clickable views that unbind has to reach.
 */
public class AddLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private AddLiveActivity target;

  /**
   * One of 17 fields like this. Each keeps a view that was given a click listener, because unbind
   * needs that exact view to remove the listener again.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090158;

  private View view7f090166;

  private View view7f090155;

  private View view7f090156;

  private View view7f09014f;

  private View view7f090150;

  private View view7f090153;

  private View view7f090152;

  private View view7f090161;

  private View view7f090162;

  private View view7f09015b;

  private View view7f09015a;

  private View view7f09016a;

  private View view7f090169;

  private View view7f09015f;

  /**
   * Uses the window's decor view as the search root. The activity's content view must therefore
   * already be set, or the required lookups below fail.
   */
  public AddLiveActivity_ViewBinding(AddLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in a fixed order. Each lookup is required, so an id missing from the layout,
   * or a view of the wrong type, stops construction with an exception. The exception carries the
   * quoted field description, and any fields bound before the failure stay assigned.
   */
  public AddLiveActivity_ViewBinding(final AddLiveActivity target, View source) {
    this.target = target;

    View view;
    // Used for views that need both a field and a click listener. The plain View is fetched first
    // so that the same reference can be cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Stored before the listener is attached. unbind must find this exact view again to clear its
    // listener.
    view7f0911b0 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
    // taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as the argument. onViewClicked therefore
        // has to tell them apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only get a field and no listener. Clicking them
    // never reaches onViewClicked.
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
    // The field type AutoRightEditText must match the widget class used in the layout, or the cast
    // fails during binding.
    target.addLiveName = Utils.findRequiredViewAsType(source, R.id.add_live_name, "field 'addLiveName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_live_lecturer, "field 'addLiveLecturer' and method 'onViewClicked'");
    target.addLiveLecturer = Utils.castView(view, R.id.add_live_lecturer, "field 'addLiveLecturer'", TextView.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_start_time, "field 'addLiveStartTime' and method 'onViewClicked'");
    target.addLiveStartTime = Utils.castView(view, R.id.add_live_start_time, "field 'addLiveStartTime'", TextView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_end_time, "field 'addLiveEndTime' and method 'onViewClicked'");
    target.addLiveEndTime = Utils.castView(view, R.id.add_live_end_time, "field 'addLiveEndTime'", TextView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click hook, unlike the start and end time views before it.
    target.addLiveDuration = Utils.findRequiredViewAsType(source, R.id.add_live_duration, "field 'addLiveDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_live_illustration, "field 'addLiveIllustration' and method 'onViewClicked'");
    target.addLiveIllustration = Utils.castView(view, R.id.add_live_illustration, "field 'addLiveIllustration'", RoundedImageView.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLiveIllustrationPic = Utils.findRequiredViewAsType(source, R.id.add_live_illustration_pic, "field 'addLiveIllustrationPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_live_buy_member, "field 'addLiveBuyMember' and method 'onViewClicked'");
    // For a CheckBox, Android toggles the checked state before the click listener runs. So when
    // onViewClicked receives this view, isChecked already reports the new state.
    target.addLiveBuyMember = Utils.castView(view, R.id.add_live_buy_member, "field 'addLiveBuyMember'", CheckBox.class);
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_buy_visitors, "field 'addLiveBuyVisitors' and method 'onViewClicked'");
    target.addLiveBuyVisitors = Utils.castView(view, R.id.add_live_buy_visitors, "field 'addLiveBuyVisitors'", CheckBox.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member price input and its layout are plain fields. Any showing or hiding of them in
    // response to the check boxes or radio buttons is left to the activity.
    target.addLiveMemberPrice = Utils.findRequiredViewAsType(source, R.id.add_live_member_price, "field 'addLiveMemberPrice'", AutoRightEditText.class);
    target.addLiveMemberPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_live_member_price_layout, "field 'addLiveMemberPriceLayout'", RelativeLayout.class);
    target.addLiveVisitorsPrice = Utils.findRequiredViewAsType(source, R.id.add_live_visitors_price, "field 'addLiveVisitorsPrice'", AutoRightEditText.class);
    target.addLiveVisitorsPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_live_visitors_price_layout, "field 'addLiveVisitorsPriceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_live_describe, "field 'addLiveDescribe' and method 'onViewClicked'");
    target.addLiveDescribe = Utils.castView(view, R.id.add_live_describe, "field 'addLiveDescribe'", TextView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_course_save, "field 'addLiveCourseSave' and method 'onViewClicked'");
    target.addLiveCourseSave = Utils.castView(view, R.id.add_live_course_save, "field 'addLiveCourseSave'", TextView.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_planned_launch_time, "field 'addLivePlannedLaunchTime' and method 'onViewClicked'");
    target.addLivePlannedLaunchTime = Utils.castView(view, R.id.add_live_planned_launch_time, "field 'addLivePlannedLaunchTime'", TextView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the other check boxes: by the time onViewClicked sees this view, its checked state
    // has already flipped.
    view = Utils.findRequiredView(source, R.id.add_live_playback, "field 'addLivePlayback' and method 'onViewClicked'");
    target.addLivePlayback = Utils.castView(view, R.id.add_live_playback, "field 'addLivePlayback'", CheckBox.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This CheckBox gets no click listener here, so toggling it does not reach onViewClicked. Only
    // its field is assigned.
    target.addLiveShop = Utils.findRequiredViewAsType(source, R.id.add_live_shop, "field 'addLiveShop'", CheckBox.class);
    target.addLivePlaybackLayout = Utils.findRequiredViewAsType(source, R.id.add_live_playback_layout, "field 'addLivePlaybackLayout'", RelativeLayout.class);
    target.addLiveShopLayout = Utils.findRequiredViewAsType(source, R.id.add_live_shop_layout, "field 'addLiveShopLayout'", RelativeLayout.class);
    target.addLiveOneCommission = Utils.findRequiredViewAsType(source, R.id.add_live_one_commission, "field 'addLiveOneCommission'", AutoRightEditText.class);
    target.addLiveTwoCommission = Utils.findRequiredViewAsType(source, R.id.add_live_two_commission, "field 'addLiveTwoCommission'", AutoRightEditText.class);
    // A RadioButton only checks itself when clicked and does not uncheck. Its listener still fires
    // when it was already checked, so onViewClicked can receive repeated clicks on an option that
    // is already selected.
    view = Utils.findRequiredView(source, R.id.add_live_member_price_free, "field 'addLiveMemberPriceFree' and method 'onViewClicked'");
    target.addLiveMemberPriceFree = Utils.castView(view, R.id.add_live_member_price_free, "field 'addLiveMemberPriceFree'", RadioButton.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_member_price_charge, "field 'addLiveMemberPriceCharge' and method 'onViewClicked'");
    target.addLiveMemberPriceCharge = Utils.castView(view, R.id.add_live_member_price_charge, "field 'addLiveMemberPriceCharge'", RadioButton.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The visitor free/charge pair mirrors the member pair above. Each of the four radio buttons
    // reports separately through onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_live_visitors_price_free, "field 'addLiveVisitorsPriceFree' and method 'onViewClicked'");
    target.addLiveVisitorsPriceFree = Utils.castView(view, R.id.add_live_visitors_price_free, "field 'addLiveVisitorsPriceFree'", RadioButton.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_visitors_price_charge, "field 'addLiveVisitorsPriceCharge' and method 'onViewClicked'");
    target.addLiveVisitorsPriceCharge = Utils.castView(view, R.id.add_live_visitors_price_charge, "field 'addLiveVisitorsPriceCharge'", RadioButton.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_live_pay_type, "field 'addLivePayType' and method 'onViewClicked'");
    // Cast to AppCompatTextView rather than TextView, so the view in the layout must be that class
    // or a subclass of it.
    target.addLivePayType = Utils.castView(view, R.id.add_live_pay_type, "field 'addLivePayType'", AppCompatTextView.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLivePayTypeLayout = Utils.findRequiredViewAsType(source, R.id.add_live_pay_type_layout, "field 'addLivePayTypeLayout'", LinearLayout.class);
    // The last binding. After this point, all 33 activity fields this class assigns are set.
    target.addLiveCommissionLayout = Utils.findRequiredViewAsType(source, R.id.add_live_commission_layout, "field 'addLiveCommissionLayout'", LinearLayout.class);
  }

  /**
   * Must be called at most once.
   */
  @Override
  public void unbind() {
    AddLiveActivity target = this.target;
    // A second call fails here, before anything else has changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked as used even if one of the later steps throws.
    this.target = null;

    // Nulls each activity field so the activity no longer references the views after unbinding.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addLiveName = null;
    target.addLiveLecturer = null;
    target.addLiveStartTime = null;
    target.addLiveEndTime = null;
    target.addLiveDuration = null;
    target.addLiveIllustration = null;
    target.addLiveIllustrationPic = null;
    target.addLiveBuyMember = null;
    target.addLiveBuyVisitors = null;
    target.addLiveMemberPrice = null;
    target.addLiveMemberPriceLayout = null;
    target.addLiveVisitorsPrice = null;
    target.addLiveVisitorsPriceLayout = null;
    target.addLiveDescribe = null;
    target.addLiveCourseSave = null;
    target.addLivePlannedLaunchTime = null;
    target.addLivePlayback = null;
    target.addLiveShop = null;
    target.addLivePlaybackLayout = null;
    target.addLiveShopLayout = null;
    target.addLiveOneCommission = null;
    target.addLiveTwoCommission = null;
    target.addLiveMemberPriceFree = null;
    target.addLiveMemberPriceCharge = null;
    target.addLiveVisitorsPriceFree = null;
    target.addLiveVisitorsPriceCharge = null;
    target.addLivePayType = null;
    target.addLivePayTypeLayout = null;
    target.addLiveCommissionLayout = null;

    // Each anonymous listener captures the target activity. Leaving a listener attached would keep
    // the activity reachable through its view, and a later click would call into it. So each
    // listener is removed and the stored view reference is dropped.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}
