/*
 * Binds the selling screen's views to the fields of SellingMemberAndExperienceActivity with
 * ButterKnife's Utils lookups, and wires eleven of those views to that activity's single
 * onViewClicked(View) handler. The constructor finds each view by id under a root view, casts it
 * to the field's declared type and stores it on the activity. For every clickable view it also
 * keeps its own reference in one of the numbered View fields. unbind() later uses those fields to
 * detach the listeners, nulls every activity field, and may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Holds the activity being bound plus the clickable views, so one instance owns the whole
 * bind/unbind life cycle for that activity.
 */
public class SellingMemberAndExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks for null here to reject a second
   * call.
   */
  private SellingMemberAndExperienceActivity target;

  /**
   * Each numbered View field keeps a view that got a click listener, so unbind() can remove that
   * listener even after the activity's own field is nulled.
   */
  private View view2131298045;

  private View view2131297500;

  private View view2131297516;

  private View view2131297513;

  private View view2131297510;

  private View view2131297511;

  private View view2131297506;

  private View view2131297503;

  private View view2131297504;

  private View view2131297518;

  private View view2131297505;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view, or the required lookups below throw.
   */
  @UiThread
  public SellingMemberAndExperienceActivity_ViewBinding(SellingMemberAndExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id here is required, so a layout that lacks one of these ids, or has the wrong widget
   * type for one, fails the whole bind with an exception naming the field.
   */
  @UiThread
  public SellingMemberAndExperienceActivity_ViewBinding(final SellingMemberAndExperienceActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up once, then cast into the
    // activity field, saved for unbind, and given its listener.
    View view;
    // Clickable views are found as plain View first, because the same object is cast for the field
    // and also gets the listener; the description string names both uses so a failure message
    // points at the field and the method.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131298045 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // finished dispatching, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so the activity must tell the views apart by
        // v's id inside onViewClicked.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The card name view is clickable, so it follows the same find, cast, save and listen steps as
    // the back button.
    view = Utils.findRequiredView(source, R.id.selling_card_name, "field 'sellingCardName' and method 'onViewClicked'");
    target.sellingCardName = Utils.castView(view, R.id.selling_card_name, "field 'sellingCardName'", TextView.class);
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is bound as the project's AutoRightEditText, so the layout must declare that
    // widget type at this id or the cast fails.
    target.sellingCardNumber = Utils.findRequiredViewAsType(source, R.id.selling_card_number, "field 'sellingCardNumber'", AutoRightEditText.class);
    target.sellingCardPriceHint = Utils.findRequiredViewAsType(source, R.id.selling_card_price_hint, "field 'sellingCardPriceHint'", TextView.class);
    target.sellingCardPrice = Utils.findRequiredViewAsType(source, R.id.selling_card_price, "field 'sellingCardPrice'", TextView.class);
    target.sellingCardPriceHintUnit = Utils.findRequiredViewAsType(source, R.id.selling_card_price_hint_unit, "field 'sellingCardPriceHintUnit'", TextView.class);
    target.sellingCardLimitHint = Utils.findRequiredViewAsType(source, R.id.selling_card_limit_hint, "field 'sellingCardLimitHint'", TextView.class);
    target.sellingCardLimit = Utils.findRequiredViewAsType(source, R.id.selling_card_limit, "field 'sellingCardLimit'", TextView.class);
    target.sellingCardLimitHintUnit = Utils.findRequiredViewAsType(source, R.id.selling_card_limit_hint_unit, "field 'sellingCardLimitHintUnit'", TextView.class);
    target.sellingCardPaidInHint = Utils.findRequiredViewAsType(source, R.id.selling_card_paid_in_hint, "field 'sellingCardPaidInHint'", TextView.class);
    target.sellingCardPaidInMoney = Utils.findRequiredViewAsType(source, R.id.selling_card_paid_in_money, "field 'sellingCardPaidInMoney'", AutoRightEditText.class);
    target.sellingCardPaidInHintUnit = Utils.findRequiredViewAsType(source, R.id.selling_card_paid_in_hint_unit, "field 'sellingCardPaidInHintUnit'", TextView.class);
    // The payment view is clickable and handled in onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.selling_card_payment, "field 'sellingCardPayment' and method 'onViewClicked'");
    target.sellingCardPayment = Utils.castView(view, R.id.selling_card_payment, "field 'sellingCardPayment'", TextView.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sellingCardPreferentialHint = Utils.findRequiredViewAsType(source, R.id.selling_card_preferential_hint, "field 'sellingCardPreferentialHint'", TextView.class);
    target.sellingCardPreferential = Utils.findRequiredViewAsType(source, R.id.selling_card_preferential, "field 'sellingCardPreferential'", AutoRightEditText.class);
    target.sellingCardPreferentialHintUnit = Utils.findRequiredViewAsType(source, R.id.selling_card_preferential_hint_unit, "field 'sellingCardPreferentialHintUnit'", TextView.class);
    target.sellingCardActualBalanceHint = Utils.findRequiredViewAsType(source, R.id.selling_card_actual_balance_hint, "field 'sellingCardActualBalanceHint'", TextView.class);
    target.sellingCardActualBalance = Utils.findRequiredViewAsType(source, R.id.selling_card_actual_balance, "field 'sellingCardActualBalance'", AutoRightEditText.class);
    target.sellingCardActualBalanceHintUnit = Utils.findRequiredViewAsType(source, R.id.selling_card_actual_balance_hint_unit, "field 'sellingCardActualBalanceHintUnit'", TextView.class);
    // The new-card type and both new-card activation views below are clickable; each gets its own
    // saved reference and listener.
    view = Utils.findRequiredView(source, R.id.selling_card_new_type, "field 'sellingCardNewType' and method 'onViewClicked'");
    target.sellingCardNewType = Utils.castView(view, R.id.selling_card_new_type, "field 'sellingCardNewType'", TextView.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selling_card_new_card_activate_type, "field 'sellingCardNewCardActivateType' and method 'onViewClicked'");
    target.sellingCardNewCardActivateType = Utils.castView(view, R.id.selling_card_new_card_activate_type, "field 'sellingCardNewCardActivateType'", TextView.class);
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selling_card_new_card_activate_time, "field 'sellingCardNewCardActivateTime' and method 'onViewClicked'");
    target.sellingCardNewCardActivateTime = Utils.castView(view, R.id.selling_card_new_card_activate_time, "field 'sellingCardNewCardActivateTime'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers are bound as LinearLayout or RelativeLayout exactly as declared, so
    // changing a container's type in the XML means changing the class passed here too.
    target.sellingCardNewCardLayout = Utils.findRequiredViewAsType(source, R.id.selling_card_new_card_layout, "field 'sellingCardNewCardLayout'", LinearLayout.class);
    // The three old-card views that follow are clickable as well, each routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.selling_card_old_send_card_time, "field 'sellingCardOldSendCardTime' and method 'onViewClicked'");
    target.sellingCardOldSendCardTime = Utils.castView(view, R.id.selling_card_old_send_card_time, "field 'sellingCardOldSendCardTime'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selling_card_old_open_card_time, "field 'sellingCardOldOpenCardTime' and method 'onViewClicked'");
    target.sellingCardOldOpenCardTime = Utils.castView(view, R.id.selling_card_old_open_card_time, "field 'sellingCardOldOpenCardTime'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selling_card_old_validity, "field 'sellingCardOldValidity' and method 'onViewClicked'");
    target.sellingCardOldValidity = Utils.castView(view, R.id.selling_card_old_validity, "field 'sellingCardOldValidity'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sellingCardOldCardLayout = Utils.findRequiredViewAsType(source, R.id.selling_card_old_card_layout, "field 'sellingCardOldCardLayout'", LinearLayout.class);
    target.sellingCardNote = Utils.findRequiredViewAsType(source, R.id.selling_card_note, "field 'sellingCardNote'", AutoRightEditText.class);
    // The save button goes through the same shared handler, so saving is one more id case inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.selling_card_save, "field 'sellingCardSave' and method 'onViewClicked'");
    target.sellingCardSave = Utils.castView(view, R.id.selling_card_save, "field 'sellingCardSave'", TextView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three layouts are bound after the save button; the order of lookups does not matter
    // because each one reads from the same source view.
    target.sellingCardLimitLayout = Utils.findRequiredViewAsType(source, R.id.selling_card_limit_layout, "field 'sellingCardLimitLayout'", RelativeLayout.class);
    target.sellingCardActualBalanceLayout = Utils.findRequiredViewAsType(source, R.id.selling_card_actual_balance_layout, "field 'sellingCardActualBalanceLayout'", RelativeLayout.class);
    target.sellingCardNewCardActivateTimeLayout = Utils.findRequiredViewAsType(source, R.id.selling_card_new_card_activate_time_layout, "field 'sellingCardNewCardActivateTimeLayout'", LinearLayout.class);
    // The recommend view is the last clickable view bound; it is saved in the final numbered
    // field, which unbind() also clears last.
    view = Utils.findRequiredView(source, R.id.selling_card_recommend, "field 'sellingCardRecommend' and method 'onViewClicked'");
    target.sellingCardRecommend = Utils.castView(view, R.id.selling_card_recommend, "field 'sellingCardRecommend'", TextView.class);
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingMemberAndExperienceActivity target = this.target;
    // A second unbind() on the same binding throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding unusable even if a later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.sellingCardName = null;
    target.sellingCardNumber = null;
    target.sellingCardPriceHint = null;
    target.sellingCardPrice = null;
    target.sellingCardPriceHintUnit = null;
    target.sellingCardLimitHint = null;
    target.sellingCardLimit = null;
    target.sellingCardLimitHintUnit = null;
    target.sellingCardPaidInHint = null;
    target.sellingCardPaidInMoney = null;
    target.sellingCardPaidInHintUnit = null;
    target.sellingCardPayment = null;
    target.sellingCardPreferentialHint = null;
    target.sellingCardPreferential = null;
    target.sellingCardPreferentialHintUnit = null;
    target.sellingCardActualBalanceHint = null;
    target.sellingCardActualBalance = null;
    target.sellingCardActualBalanceHintUnit = null;
    target.sellingCardNewType = null;
    target.sellingCardNewCardActivateType = null;
    target.sellingCardNewCardActivateTime = null;
    target.sellingCardNewCardLayout = null;
    target.sellingCardOldSendCardTime = null;
    target.sellingCardOldOpenCardTime = null;
    target.sellingCardOldValidity = null;
    target.sellingCardOldCardLayout = null;
    target.sellingCardNote = null;
    target.sellingCardSave = null;
    target.sellingCardLimitLayout = null;
    target.sellingCardActualBalanceLayout = null;
    target.sellingCardNewCardActivateTimeLayout = null;
    target.sellingCardRecommend = null;

    // The listeners hold the final target captured by the constructor, so removing them breaks the
    // link from each view back to the activity; the saved references are then nulled too.
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
  }
}
