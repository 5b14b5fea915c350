/*
 * Binds the views of RelieveStopCardActivity's layout into that activity's fields and sends clicks
 * on four of them to its onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id inside the source view and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing click
 * listener. unbind may be called only once: it clears the activity's fields and detaches those
 * four listeners, dropping the references the constructor created.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.CheckBox;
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

public class RelieveStopCardActivity_ViewBinding implements Unbinder {
  private RelieveStopCardActivity target;

  /**
   * Holds the back button only so unbind can remove its listener later; the other three view
   * fields below serve the same purpose for their views.
   */
  private View view7f0911b0;

  private View view7f090e15;

  private View view7f090e14;

  private View view7f090e13;

  public RelieveStopCardActivity_ViewBinding(RelieveStopCardActivity target) {
    // With no explicit source, lookups search the whole window through its decor view, so every id
    // must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RelieveStopCardActivity_ViewBinding(final RelieveStopCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string is used only in that
    // error message to name the field and method.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener drops a click that comes right after another handled click, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the required lookup and the checked cast, for views that
    // need no listener.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.relieveStopCardValidityPostponeCheck = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_validity_postpone_check, "field 'relieveStopCardValidityPostponeCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.relieve_stop_card_save, "field 'relieveStopCardSave' and method 'onViewClicked'");
    target.relieveStopCardSave = Utils.castView(view, R.id.relieve_stop_card_save, "field 'relieveStopCardSave'", TextView.class);
    view7f090e15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relieve_stop_card_poundage_check, "field 'relieveStopCardPoundageCheck' and method 'onViewClicked'");
    target.relieveStopCardPoundageCheck = Utils.castView(view, R.id.relieve_stop_card_poundage_check, "field 'relieveStopCardPoundageCheck'", CheckBox.class);
    view7f090e14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relieve_stop_card_pay_type, "field 'relieveStopCardPayType' and method 'onViewClicked'");
    target.relieveStopCardPayType = Utils.castView(view, R.id.relieve_stop_card_pay_type, "field 'relieveStopCardPayType'", TextView.class);
    view7f090e13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relieveStopCardPayLayout = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_pay_layout, "field 'relieveStopCardPayLayout'", LinearLayout.class);
    target.relieveStopCardChargesHint = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_charges_hint, "field 'relieveStopCardChargesHint'", TextView.class);
    target.relieveStopCardCharges = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_charges, "field 'relieveStopCardCharges'", AutoRightEditText.class);
    target.relieveStopCardChargesUnitHint = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_charges_unit_hint, "field 'relieveStopCardChargesUnitHint'", TextView.class);
    target.relieveStopCardChargesLayout = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_charges_layout, "field 'relieveStopCardChargesLayout'", RelativeLayout.class);
    target.relieveStopCardDesc = Utils.findRequiredViewAsType(source, R.id.relieve_stop_card_desc, "field 'relieveStopCardDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    RelieveStopCardActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a later unbind attempt fails even if
    // the code below throws.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.title = null;
    target.relieveStopCardValidityPostponeCheck = null;
    target.relieveStopCardSave = null;
    target.relieveStopCardPoundageCheck = null;
    target.relieveStopCardPayType = null;
    target.relieveStopCardPayLayout = null;
    target.relieveStopCardChargesHint = null;
    target.relieveStopCardCharges = null;
    target.relieveStopCardChargesUnitHint = null;
    target.relieveStopCardChargesLayout = null;
    target.relieveStopCardDesc = null;

    // Listeners are removed because each anonymous listener keeps a reference to the activity
    // through target.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090e15.setOnClickListener(null);
    view7f090e15 = null;
    view7f090e14.setOnClickListener(null);
    view7f090e14 = null;
    view7f090e13.setOnClickListener(null);
    view7f090e13 = null;
  }
}
