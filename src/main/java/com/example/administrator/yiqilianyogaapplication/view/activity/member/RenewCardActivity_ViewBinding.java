/*
 * Connects RenewCardActivity's view fields to views in its layout using ButterKnife helpers, and
 * sends clicks from four of those views to the activity's onViewClicked. The constructor looks up
 * each id under the source view and casts the result to the field's declared type. A required
 * lookup fails at once if an id is missing or the view has a different type. The four click
 * sources are also kept in private fields so that unbind can detach their listeners. unbind must
 * run once: it clears the activity's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RenewCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, and that null is how a repeated unbind
   * is detected.
   */
  private RenewCardActivity target;

  /**
   * Back-arrow view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0911b0;

  /**
   * Extension-validity row, kept so its listener can be removed in unbind.
   */
  private View view7f090e42;

  /**
   * Pay row, kept so its listener can be removed in unbind.
   */
  private View view7f090e49;

  /**
   * Save view, kept so its listener can be removed in unbind.
   */
  private View view7f090e4c;

  /**
   * Binds against the activity window's decor view, so the content view must already be set;
   * otherwise the required lookups below fail.
   */
  public RenewCardActivity_ViewBinding(RenewCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because the anonymous click
   * listeners call it.
   */
  public RenewCardActivity_ViewBinding(final RenewCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when this id cannot be found.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener lets a quick double tap produce a single onViewClicked call; all
    // four listeners here forward the clicked view to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and no reference to them is
    // kept here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.renewCardPic = Utils.findRequiredViewAsType(source, R.id.renew_card_pic, "field 'renewCardPic'", ImageView.class);
    target.renewCardName = Utils.findRequiredViewAsType(source, R.id.renew_card_name, "field 'renewCardName'", TextView.class);
    target.renewCardBalance = Utils.findRequiredViewAsType(source, R.id.renew_card_balance, "field 'renewCardBalance'", TextView.class);
    target.renewCardPeriodValidity = Utils.findRequiredViewAsType(source, R.id.renew_card_period_validity, "field 'renewCardPeriodValidity'", TextView.class);
    target.renewCardDetailsLayout = Utils.findRequiredViewAsType(source, R.id.renew_card_details_layout, "field 'renewCardDetailsLayout'", ConstraintLayout.class);
    target.renewCardHeadTitle = Utils.findRequiredViewAsType(source, R.id.renew_card_head_title, "field 'renewCardHeadTitle'", TextView.class);
    target.renewCardHeadUnit = Utils.findRequiredViewAsType(source, R.id.renew_card_head_unit, "field 'renewCardHeadUnit'", TextView.class);
    target.renewCardBalanceInput = Utils.findRequiredViewAsType(source, R.id.renew_card_balance_input, "field 'renewCardBalanceInput'", EditText.class);
    target.renewCardExtensionValidityDate = Utils.findRequiredViewAsType(source, R.id.renew_card_extension_validity_date, "field 'renewCardExtensionValidityDate'", TextView.class);
    // Like the back arrow, this layout is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.renew_card_extension_validity_layout, "field 'renewCardExtensionValidityLayout' and method 'onViewClicked'");
    target.renewCardExtensionValidityLayout = Utils.castView(view, R.id.renew_card_extension_validity_layout, "field 'renewCardExtensionValidityLayout'", RelativeLayout.class);
    view7f090e42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.renewCardChargeHeadTitle = Utils.findRequiredViewAsType(source, R.id.renew_card_charge_head_title, "field 'renewCardChargeHeadTitle'", TextView.class);
    target.renewCardChargeHeadUnit = Utils.findRequiredViewAsType(source, R.id.renew_card_charge_head_unit, "field 'renewCardChargeHeadUnit'", TextView.class);
    target.renewCardChargeInput = Utils.findRequiredViewAsType(source, R.id.renew_card_charge_input, "field 'renewCardChargeInput'", EditText.class);
    target.renewCardPay = Utils.findRequiredViewAsType(source, R.id.renew_card_pay, "field 'renewCardPay'", TextView.class);
    // The pay row gets the same field-plus-listener treatment.
    view = Utils.findRequiredView(source, R.id.renew_card_pay_layout, "field 'renewCardPayLayout' and method 'onViewClicked'");
    target.renewCardPayLayout = Utils.castView(view, R.id.renew_card_pay_layout, "field 'renewCardPayLayout'", RelativeLayout.class);
    view7f090e49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view is the last of the four click sources.
    view = Utils.findRequiredView(source, R.id.renew_card_save, "field 'renewCardSave' and method 'onViewClicked'");
    target.renewCardSave = Utils.castView(view, R.id.renew_card_save, "field 'renewCardSave'", TextView.class);
    view7f090e4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.renewCardInputLayout = Utils.findRequiredViewAsType(source, R.id.renew_card_input_layout, "field 'renewCardInputLayout'", RelativeLayout.class);
    target.renewCardMark = Utils.findRequiredViewAsType(source, R.id.renew_card_mark, "field 'renewCardMark'", ImageView.class);
    target.renewCardDesc = Utils.findRequiredViewAsType(source, R.id.renew_card_desc, "field 'renewCardDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the activity's
    // fields are nulled.
    RenewCardActivity target = this.target;
    // A second unbind, or an unbind after a failed construction cleared nothing, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views. Activity code must not touch
    // these fields after unbind.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.renewCardPic = null;
    target.renewCardName = null;
    target.renewCardBalance = null;
    target.renewCardPeriodValidity = null;
    target.renewCardDetailsLayout = null;
    target.renewCardHeadTitle = null;
    target.renewCardHeadUnit = null;
    target.renewCardBalanceInput = null;
    target.renewCardExtensionValidityDate = null;
    target.renewCardExtensionValidityLayout = null;
    target.renewCardChargeHeadTitle = null;
    target.renewCardChargeHeadUnit = null;
    target.renewCardChargeInput = null;
    target.renewCardPay = null;
    target.renewCardPayLayout = null;
    target.renewCardSave = null;
    target.renewCardInputLayout = null;
    target.renewCardMark = null;
    target.renewCardDesc = null;

    // The listeners hold a reference to the target, so removing them breaks the link from the
    // views back to the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090e42.setOnClickListener(null);
    view7f090e42 = null;
    view7f090e49.setOnClickListener(null);
    view7f090e49 = null;
    view7f090e4c.setOnClickListener(null);
    view7f090e4c = null;
  }
}
