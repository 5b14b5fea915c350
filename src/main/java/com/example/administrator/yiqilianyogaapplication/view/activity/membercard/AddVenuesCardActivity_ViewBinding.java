/*
 * Connects an AddVenuesCardActivity to the views of its inflated layout. The constructor looks up
 * every bound widget by resource id, casts it to the declared field type and stores it on the
 * activity. Seven of those widgets also get a debounced click listener, and every listener
 * forwards to the activity's single onViewClicked. The seven clickable views are kept in this
 * object's own fields so that unbind can detach their listeners later. The constructor must run
 * after the layout is set, and unbind may run only once, since a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddVenuesCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and it doubles as the already-unbound flag, because unbind checks it first
   * and then nulls it.
   */
  private AddVenuesCardActivity target;

  /**
   * Each of the seven view fields keeps one clickable view so unbind can remove its listener. The
   * constructor sets all seven, and unbind clears them together.
   */
  private View view2131300784;

  private View view2131296799;

  private View view2131296789;

  private View view2131296802;

  private View view2131296784;

  private View view2131296798;

  private View view2131296409;

  @UiThread
  public AddVenuesCardActivity_ViewBinding(AddVenuesCardActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVenuesCardActivity_ViewBinding(final AddVenuesCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent. A layout missing any bound id therefore fails at binding time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a type mismatch using the field
    // name. The uncast reference is the one that receives the listener and is kept for unbind.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call. It
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method, so the activity tells them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so no reference
    // to them is kept here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addVenuesCardNameHint = Utils.findRequiredViewAsType(source, R.id.add_venues_card_name_hint, "field 'addVenuesCardNameHint'", TextView.class);
    target.addVenuesCardName = Utils.findRequiredViewAsType(source, R.id.add_venues_card_name, "field 'addVenuesCardName'", AutoRightEditText.class);
    target.addVenuesCardTypeHint = Utils.findRequiredViewAsType(source, R.id.add_venues_card_type_hint, "field 'addVenuesCardTypeHint'", TextView.class);
    // Repeats the back button's sequence of find, cast, store and listen; the local view variable
    // is reused for each of the seven clickable views.
    view = Utils.findRequiredView(source, R.id.add_venues_card_type, "field 'addVenuesCardType' and method 'onViewClicked'");
    target.addVenuesCardType = Utils.castView(view, R.id.add_venues_card_type, "field 'addVenuesCardType'", TextView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addVenuesCardImageTitle = Utils.findRequiredViewAsType(source, R.id.add_venues_card_image_title, "field 'addVenuesCardImageTitle'", TextView.class);
    target.addVenuesCardImageHint = Utils.findRequiredViewAsType(source, R.id.add_venues_card_image_hint, "field 'addVenuesCardImageHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_venues_card_image, "field 'addVenuesCardImage' and method 'onViewClicked'");
    target.addVenuesCardImage = Utils.castView(view, R.id.add_venues_card_image, "field 'addVenuesCardImage'", RoundedImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addVenuesCardPrice = Utils.findRequiredViewAsType(source, R.id.add_venues_card_price, "field 'addVenuesCardPrice'", AutoRightEditText.class);
    target.addVenuesCardLimitUnit = Utils.findRequiredViewAsType(source, R.id.add_venues_card_limit_unit, "field 'addVenuesCardLimitUnit'", TextView.class);
    target.addVenuesCardLimit = Utils.findRequiredViewAsType(source, R.id.add_venues_card_limit, "field 'addVenuesCardLimit'", AutoRightEditText.class);
    target.addVenuesCardLimitLayout = Utils.findRequiredViewAsType(source, R.id.add_venues_card_limit_layout, "field 'addVenuesCardLimitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_venues_card_validity, "field 'addVenuesCardValidity' and method 'onViewClicked'");
    target.addVenuesCardValidity = Utils.castView(view, R.id.add_venues_card_validity, "field 'addVenuesCardValidity'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_venues_card_apply_course, "field 'addVenuesCardApplyCourse' and method 'onViewClicked'");
    target.addVenuesCardApplyCourse = Utils.castView(view, R.id.add_venues_card_apply_course, "field 'addVenuesCardApplyCourse'", TextView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addVenuesCardApplyVenues = Utils.findRequiredViewAsType(source, R.id.add_venues_card_apply_venues, "field 'addVenuesCardApplyVenues'", TextView.class);
    target.addVenuesCardGivingIntegral = Utils.findRequiredViewAsType(source, R.id.add_venues_card_giving_integral, "field 'addVenuesCardGivingIntegral'", AutoRightEditText.class);
    target.addVenuesCardGivingIntegralCheck = Utils.findRequiredViewAsType(source, R.id.add_venues_card_giving_integral_check, "field 'addVenuesCardGivingIntegralCheck'", CheckBox.class);
    target.addVenuesCardHideSellingCheck = Utils.findRequiredViewAsType(source, R.id.add_venues_card_hide_selling_check, "field 'addVenuesCardHideSellingCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_venues_card_senior_setting, "field 'addVenuesCardSeniorSetting' and method 'onViewClicked'");
    target.addVenuesCardSeniorSetting = Utils.castView(view, R.id.add_venues_card_senior_setting, "field 'addVenuesCardSeniorSetting'", TextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_save, "field 'addCardSave' and method 'onViewClicked'");
    target.addCardSave = Utils.castView(view, R.id.add_card_save, "field 'addCardSave'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookups are independent of each other, so this layout being bound after the listeners
    // has no effect on them.
    target.addVenuesCardTypeLayout = Utils.findRequiredViewAsType(source, R.id.add_venues_card_type_layout, "field 'addVenuesCardTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the remaining lines can still reach the
    // activity while this object already reads as unbound.
    AddVenuesCardActivity target = this.target;
    // A second unbind call lands here and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's widget references. Any activity code that
    // reads these fields after unbind sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addVenuesCardNameHint = null;
    target.addVenuesCardName = null;
    target.addVenuesCardTypeHint = null;
    target.addVenuesCardType = null;
    target.addVenuesCardImageTitle = null;
    target.addVenuesCardImageHint = null;
    target.addVenuesCardImage = null;
    target.addVenuesCardPrice = null;
    target.addVenuesCardLimitUnit = null;
    target.addVenuesCardLimit = null;
    target.addVenuesCardLimitLayout = null;
    target.addVenuesCardValidity = null;
    target.addVenuesCardApplyCourse = null;
    target.addVenuesCardApplyVenues = null;
    target.addVenuesCardGivingIntegral = null;
    target.addVenuesCardGivingIntegralCheck = null;
    target.addVenuesCardHideSellingCheck = null;
    target.addVenuesCardSeniorSetting = null;
    target.addCardSave = null;
    target.addVenuesCardTypeLayout = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds, and the view fields are then cleared. These calls assume the constructor
    // completed, because any of these fields still null here would throw.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
