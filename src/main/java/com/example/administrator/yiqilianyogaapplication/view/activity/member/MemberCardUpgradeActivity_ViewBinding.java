/*
 * Connects a MemberCardUpgradeActivity to the views of its upgrade form. The constructor looks up
 * each view by resource id in a source view, casts it to the field's declared type and assigns it
 * into the activity. It does this for the toolbar, the old card summary, the new card fields with
 * their hint and unit labels, and the note, save and description views. Six clickable views get a
 * debounced listener that calls onViewClicked(v) and are also kept in this object. unbind, allowed
 * once, nulls every activity field set here and detaches those six listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class MemberCardUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and a null value here is how a second unbind
   * is detected.
   */
  private MemberCardUpgradeActivity target;

  /**
   * The back button view; this and the five view fields below each keep one clickable view so
   * unbind can detach its listener after the activity's own fields are nulled.
   */
  private View view7f0911b0;

  private View view7f0903d2;

  private View view7f0903cd;

  private View view7f0903d3;

  private View view7f0903cf;

  private View view7f0903e1;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set or the first required lookup throws.
   */
  public MemberCardUpgradeActivity_ViewBinding(MemberCardUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each one throws on a missing id or wrong type. A failure
   * partway leaves the earlier activity fields assigned and the later ones untouched. Because the
   * constructor never returns in that case, no binding object exists to undo them.
   */
  public MemberCardUpgradeActivity_ViewBinding(final MemberCardUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are fetched as a plain View first. The same
    // reference can then be cast for the field, stored for unbind and given a listener.
    // Display-only views use the single findRequiredViewAsType call instead.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // All six listeners call the same onViewClicked(v) and pass the clicked view. The activity
    // therefore has to tell them apart by the view's id, for example R.id.card_upgrade_save versus
    // R.id.toolbar_general_back. Debouncing drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.cardUpgradeHint = Utils.findRequiredViewAsType(source, R.id.card_upgrade_hint, "field 'cardUpgradeHint'", TextView.class);
    target.cardUpgradeImage = Utils.findRequiredViewAsType(source, R.id.card_upgrade_image, "field 'cardUpgradeImage'", ImageView.class);
    target.cardUpgradeName = Utils.findRequiredViewAsType(source, R.id.card_upgrade_name, "field 'cardUpgradeName'", TextView.class);
    target.cardUpgradeOldBalance = Utils.findRequiredViewAsType(source, R.id.card_upgrade_old_balance, "field 'cardUpgradeOldBalance'", TextView.class);
    target.cardUpgradeOldValidity = Utils.findRequiredViewAsType(source, R.id.card_upgrade_old_validity, "field 'cardUpgradeOldValidity'", TextView.class);
    target.cardUpgradeOldLayout = Utils.findRequiredViewAsType(source, R.id.card_upgrade_old_layout, "field 'cardUpgradeOldLayout'", ConstraintLayout.class);
    // The card type view is both shown through its field and clickable, so it takes the two-step
    // lookup like the back button.
    view = Utils.findRequiredView(source, R.id.card_upgrade_card_type, "field 'cardUpgradeCardType' and method 'onViewClicked'");
    target.cardUpgradeCardType = Utils.castView(view, R.id.card_upgrade_card_type, "field 'cardUpgradeCardType'", TextView.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_upgrade_card_name, "field 'cardUpgradeCardName' and method 'onViewClicked'");
    target.cardUpgradeCardName = Utils.castView(view, R.id.card_upgrade_card_name, "field 'cardUpgradeCardName'", TextView.class);
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price hint and price views are display-only, so they get a field but no listener and
    // nothing stored for unbind.
    target.cardPriceHint = Utils.findRequiredViewAsType(source, R.id.card_price_hint, "field 'cardPriceHint'", TextView.class);
    target.cardUpgradeCardPrice = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_price, "field 'cardUpgradeCardPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_upgrade_card_validity, "field 'cardUpgradeCardValidity' and method 'onViewClicked'");
    target.cardUpgradeCardValidity = Utils.castView(view, R.id.card_upgrade_card_validity, "field 'cardUpgradeCardValidity'", TextView.class);
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardGivingHint = Utils.findRequiredViewAsType(source, R.id.card_giving_hint, "field 'cardGivingHint'", TextView.class);
    target.cardGivingHintUnit = Utils.findRequiredViewAsType(source, R.id.card_giving_hint_unit, "field 'cardGivingHintUnit'", TextView.class);
    // Binding fails if the view under this id is not an AutoRightEditText. The same holds for the
    // balance, discount, preferential, paid and integral inputs below.
    target.cardUpgradeCardGiving = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_giving, "field 'cardUpgradeCardGiving'", AutoRightEditText.class);
    target.cardGivingLayout = Utils.findRequiredViewAsType(source, R.id.card_giving_layout, "field 'cardGivingLayout'", RelativeLayout.class);
    target.cardBalanceHint = Utils.findRequiredViewAsType(source, R.id.card_balance_hint, "field 'cardBalanceHint'", TextView.class);
    target.cardBalanceHintUnit = Utils.findRequiredViewAsType(source, R.id.card_balance_hint_unit, "field 'cardBalanceHintUnit'", TextView.class);
    target.cardUpgradeCardBalance = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_balance, "field 'cardUpgradeCardBalance'", AutoRightEditText.class);
    target.cardBalanceLayout = Utils.findRequiredViewAsType(source, R.id.card_balance_layout, "field 'cardBalanceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.card_upgrade_card_payment, "field 'cardUpgradeCardPayment' and method 'onViewClicked'");
    target.cardUpgradeCardPayment = Utils.castView(view, R.id.card_upgrade_card_payment, "field 'cardUpgradeCardPayment'", TextView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardDiscountHint = Utils.findRequiredViewAsType(source, R.id.card_discount_hint, "field 'cardDiscountHint'", TextView.class);
    target.cardDiscountHintUnit = Utils.findRequiredViewAsType(source, R.id.card_discount_hint_unit, "field 'cardDiscountHintUnit'", TextView.class);
    target.cardUpgradeCardDiscount = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_discount, "field 'cardUpgradeCardDiscount'", AutoRightEditText.class);
    target.cardPreferentialHint = Utils.findRequiredViewAsType(source, R.id.card_preferential_hint, "field 'cardPreferentialHint'", TextView.class);
    target.cardPreferentialHintUnit = Utils.findRequiredViewAsType(source, R.id.card_preferential_hint_unit, "field 'cardPreferentialHintUnit'", TextView.class);
    target.cardUpgradeCardPreferential = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_preferential, "field 'cardUpgradeCardPreferential'", AutoRightEditText.class);
    target.cardPaidHint = Utils.findRequiredViewAsType(source, R.id.card_paid_hint, "field 'cardPaidHint'", TextView.class);
    target.cardPaidHintUnit = Utils.findRequiredViewAsType(source, R.id.card_paid_hint_unit, "field 'cardPaidHintUnit'", TextView.class);
    target.cardUpgradeCardPaid = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_paid, "field 'cardUpgradeCardPaid'", AutoRightEditText.class);
    target.cardIntegralHint = Utils.findRequiredViewAsType(source, R.id.card_integral_hint, "field 'cardIntegralHint'", TextView.class);
    target.cardIntegralHintUnit = Utils.findRequiredViewAsType(source, R.id.card_integral_hint_unit, "field 'cardIntegralHintUnit'", TextView.class);
    target.cardUpgradeCardIntegral = Utils.findRequiredViewAsType(source, R.id.card_upgrade_card_integral, "field 'cardUpgradeCardIntegral'", AutoRightEditText.class);
    // The note and the description are bound as plain EditText, unlike the amount inputs above.
    target.cardUpgradeNote = Utils.findRequiredViewAsType(source, R.id.card_upgrade_note, "field 'cardUpgradeNote'", EditText.class);
    target.cardUpgradeDetailLayout = Utils.findRequiredViewAsType(source, R.id.card_upgrade_detail_layout, "field 'cardUpgradeDetailLayout'", LinearLayout.class);
    // The save button is the last clickable view bound; its click reaches the same
    // onViewClicked(v) as the form selectors.
    view = Utils.findRequiredView(source, R.id.card_upgrade_save, "field 'cardUpgradeSave' and method 'onViewClicked'");
    target.cardUpgradeSave = Utils.castView(view, R.id.card_upgrade_save, "field 'cardUpgradeSave'", TextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two lookups come after the save button; a missing id here still aborts binding with
    // everything above already assigned.
    target.cardUpgradeMark = Utils.findRequiredViewAsType(source, R.id.card_upgrade_mark, "field 'cardUpgradeMark'", ImageView.class);
    target.cardUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.card_upgrade_desc, "field 'cardUpgradeDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is cleared before any other work, so a
    // second call throws at the check instead of nulling fields twice.
    MemberCardUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is set back to null here, so the activity
    // no longer holds views from the layout.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.cardUpgradeHint = null;
    target.cardUpgradeImage = null;
    target.cardUpgradeName = null;
    target.cardUpgradeOldBalance = null;
    target.cardUpgradeOldValidity = null;
    target.cardUpgradeOldLayout = null;
    target.cardUpgradeCardType = null;
    target.cardUpgradeCardName = null;
    target.cardPriceHint = null;
    target.cardUpgradeCardPrice = null;
    target.cardUpgradeCardValidity = null;
    target.cardGivingHint = null;
    target.cardGivingHintUnit = null;
    target.cardUpgradeCardGiving = null;
    target.cardGivingLayout = null;
    target.cardBalanceHint = null;
    target.cardBalanceHintUnit = null;
    target.cardUpgradeCardBalance = null;
    target.cardBalanceLayout = null;
    target.cardUpgradeCardPayment = null;
    target.cardDiscountHint = null;
    target.cardDiscountHintUnit = null;
    target.cardUpgradeCardDiscount = null;
    target.cardPreferentialHint = null;
    target.cardPreferentialHintUnit = null;
    target.cardUpgradeCardPreferential = null;
    target.cardPaidHint = null;
    target.cardPaidHintUnit = null;
    target.cardUpgradeCardPaid = null;
    target.cardIntegralHint = null;
    target.cardIntegralHintUnit = null;
    target.cardUpgradeCardIntegral = null;
    target.cardUpgradeNote = null;
    target.cardUpgradeDetailLayout = null;
    target.cardUpgradeSave = null;
    target.cardUpgradeMark = null;
    target.cardUpgradeDesc = null;

    // Each stored clickable view has its listener removed before the reference is dropped, so the
    // anonymous listeners stop holding the activity. These fields are non-null only after the
    // constructor has finished.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
