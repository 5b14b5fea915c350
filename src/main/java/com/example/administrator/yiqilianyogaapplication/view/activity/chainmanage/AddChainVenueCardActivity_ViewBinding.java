/*
 * Wires an AddChainVenueCardActivity to its layout. The constructor looks up each required child
 * view under a root view, casts it to the expected widget type and stores it in the activity's
 * field. Eight of those views also get a debounced click listener, and all eight listeners call
 * the activity's single onViewClicked handler. Those eight views are kept in this object's own
 * fields so that unbind can later detach their listeners. unbind must be called at most once after
 * construction: it clears the activity's fields and the listeners in one pass, and a second call
 * throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class AddChainVenueCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  private AddChainVenueCardActivity target;

  /**
   * Each of the eight view fields below keeps one view that received a click listener, so that
   * unbind can set that listener back to null. Views bound without a listener are not kept here.
   */
  private View view2131296348;

  private View view2131296362;

  private View view2131296370;

  private View view2131296388;

  private View view2131296403;

  private View view2131296404;

  private View view2131296746;

  private View view2131297538;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * inflated content. Call this only after the content view is set.
   */
  public AddChainVenueCardActivity_ViewBinding(AddChainVenueCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent under source or
   * the view is not of the requested type. A layout change that drops or retypes one of these ids
   * therefore fails here, not later with a null field.
   */
  public AddChainVenueCardActivity_ViewBinding(final AddChainVenueCardActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing view reports both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Kept so that unbind can remove this listener.
    view2131297538 = view;
    // The debounced listener ignores any further click, on this or any other debounced view, until
    // the main thread runs the re-enable step posted after the first click. A fast double tap on,
    // for example, the save button therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same method, so the activity tells the
        // sources apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // These lookups give a typed field but no listener, so unbind only nulls them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addVenuesCardNameHint = Utils.findRequiredViewAsType(source, R.id.add_venues_card_name_hint, "field 'addVenuesCardNameHint'", TextView.class);
    target.addChainCardName = Utils.findRequiredViewAsType(source, R.id.add_chain_card_name, "field 'addChainCardName'", AutoRightEditText.class);
    target.addVenuesCardTypeHint = Utils.findRequiredViewAsType(source, R.id.add_venues_card_type_hint, "field 'addVenuesCardTypeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_chain_card_type, "field 'addChainCardType' and method 'onViewClicked'");
    target.addChainCardType = Utils.castView(view, R.id.add_chain_card_type, "field 'addChainCardType'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addVenuesCardTypeLayout = Utils.findRequiredViewAsType(source, R.id.add_venues_card_type_layout, "field 'addVenuesCardTypeLayout'", LinearLayout.class);
    target.addChainCardImageTitle = Utils.findRequiredViewAsType(source, R.id.add_chain_card_image_title, "field 'addChainCardImageTitle'", TextView.class);
    target.addChainCardImageHint = Utils.findRequiredViewAsType(source, R.id.add_chain_card_image_hint, "field 'addChainCardImageHint'", TextView.class);
    // castView requires a RoundedImageView or a subclass; any other widget type under this id
    // throws.
    view = Utils.findRequiredView(source, R.id.add_chain_card_image, "field 'addChainCardImage' and method 'onViewClicked'");
    target.addChainCardImage = Utils.castView(view, R.id.add_chain_card_image, "field 'addChainCardImage'", RoundedImageView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addChainCardPrice = Utils.findRequiredViewAsType(source, R.id.add_chain_card_price, "field 'addChainCardPrice'", AutoRightEditText.class);
    target.addChainCardLimitUnit = Utils.findRequiredViewAsType(source, R.id.add_chain_card_limit_unit, "field 'addChainCardLimitUnit'", TextView.class);
    target.addChainCardLimit = Utils.findRequiredViewAsType(source, R.id.add_chain_card_limit, "field 'addChainCardLimit'", AutoRightEditText.class);
    target.addChainCardLimitLayout = Utils.findRequiredViewAsType(source, R.id.add_chain_card_limit_layout, "field 'addChainCardLimitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_chain_card_validity, "field 'addChainCardValidity' and method 'onViewClicked'");
    target.addChainCardValidity = Utils.castView(view, R.id.add_chain_card_validity, "field 'addChainCardValidity'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_chain_card_apply_course, "field 'addChainCardApplyCourse' and method 'onViewClicked'");
    target.addChainCardApplyCourse = Utils.castView(view, R.id.add_chain_card_apply_course, "field 'addChainCardApplyCourse'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_chain_card_apply_venues, "field 'addChainCardApplyVenues' and method 'onViewClicked'");
    target.addChainCardApplyVenues = Utils.castView(view, R.id.add_chain_card_apply_venues, "field 'addChainCardApplyVenues'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two CheckBox fields are bound without listeners, so changes to them do not reach
    // onViewClicked.
    target.addChainCardGivingIntegral = Utils.findRequiredViewAsType(source, R.id.add_chain_card_giving_integral, "field 'addChainCardGivingIntegral'", AutoRightEditText.class);
    target.addChainCardGivingIntegralCheck = Utils.findRequiredViewAsType(source, R.id.add_chain_card_giving_integral_check, "field 'addChainCardGivingIntegralCheck'", CheckBox.class);
    target.addChainCardHideSellingCheck = Utils.findRequiredViewAsType(source, R.id.add_chain_card_hide_selling_check, "field 'addChainCardHideSellingCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_chain_card_senior_setting, "field 'addChainCardSeniorSetting' and method 'onViewClicked'");
    target.addChainCardSeniorSetting = Utils.castView(view, R.id.add_chain_card_senior_setting, "field 'addChainCardSeniorSetting'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is the last clickable view bound. If any earlier lookup threw, the
    // constructor stopped there and no later field was assigned.
    view = Utils.findRequiredView(source, R.id.add_chain_venue_card_save, "field 'addChainVenueCardSave' and method 'onViewClicked'");
    target.addChainVenueCardSave = Utils.castView(view, R.id.add_chain_venue_card_save, "field 'addChainVenueCardSave'", TextView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the links in both directions, so the views' listeners no longer point back into the
   * activity.
   */
  @Override
  public void unbind() {
    AddChainVenueCardActivity target = this.target;
    // A second call fails fast instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so from here on the object counts as unbound.
    this.target = null;

    // All 24 view fields on the activity are reset to null. Activity code that touches them after
    // unbind sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addVenuesCardNameHint = null;
    target.addChainCardName = null;
    target.addVenuesCardTypeHint = null;
    target.addChainCardType = null;
    target.addVenuesCardTypeLayout = null;
    target.addChainCardImageTitle = null;
    target.addChainCardImageHint = null;
    target.addChainCardImage = null;
    target.addChainCardPrice = null;
    target.addChainCardLimitUnit = null;
    target.addChainCardLimit = null;
    target.addChainCardLimitLayout = null;
    target.addChainCardValidity = null;
    target.addChainCardApplyCourse = null;
    target.addChainCardApplyVenues = null;
    target.addChainCardGivingIntegral = null;
    target.addChainCardGivingIntegralCheck = null;
    target.addChainCardHideSellingCheck = null;
    target.addChainCardSeniorSetting = null;
    target.addChainVenueCardSave = null;

    // Each of the eight remembered views loses its listener and its reference is dropped. These
    // fields are non-null here because the constructor either assigned all of them or threw.
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
