/*
 * Connects the views of the column pay-type screen to fields of a ColumnPayTypeActivity and routes
 * clicks on six of them to its onViewClicked. The constructor looks up each view by id under a
 * source view, casts it to the field's declared type and stores it on the target. For each
 * clickable view it also keeps the view in a private field, so that unbind can later detach the
 * listener. Binding must happen after the activity's layout exists, and unbind may run only once;
 * after it, every bound field of the target is null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The target is held only between construction and unbind. The six View fields keep the clickable
 * views so their listeners can still be cleared after the target's fields are nulled.
 */
public class ColumnPayTypeActivity_ViewBinding implements Unbinder {
  private ColumnPayTypeActivity target;

  private View view7f0911b0;

  private View view7f090cb2;

  private View view7f090cbb;

  private View view7f090cb7;

  private View view7f090cb6;

  private View view7f090cc0;

  /**
   * Searches from the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  public ColumnPayTypeActivity_ViewBinding(ColumnPayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException naming the quoted field when the id is
   * absent, and castView throws when the view has another type. A layout change that drops or
   * retypes any of these ids therefore fails at bind time instead of later.
   */
  public ColumnPayTypeActivity_ViewBinding(final ColumnPayTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap reaches
    // onViewClicked once. The passed view lets the target tell the six click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The payTypeWx checkbox and its picture get no click listener. Of the wx views, only
    // payTypeWxLayout, bound last, forwards clicks to onViewClicked.
    target.payTypeWx = Utils.findRequiredViewAsType(source, R.id.pay_type_wx, "field 'payTypeWx'", AppCompatCheckBox.class);
    target.payTypeWxPic = Utils.findRequiredViewAsType(source, R.id.pay_type_wx_pic, "field 'payTypeWxPic'", RoundedImageView.class);
    // Each of the three card types follows the same pattern: a clickable checkbox, an
    // AutoRightEditText and a RecyclerView. Their enclosing LinearLayouts are bound separately
    // below.
    view = Utils.findRequiredView(source, R.id.pay_type_number_card_ck, "field 'payTypeNumberCardCk' and method 'onViewClicked'");
    target.payTypeNumberCardCk = Utils.castView(view, R.id.pay_type_number_card_ck, "field 'payTypeNumberCardCk'", AppCompatCheckBox.class);
    view7f090cb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeNumberCardUnified = Utils.findRequiredViewAsType(source, R.id.pay_type_number_card_unified, "field 'payTypeNumberCardUnified'", AutoRightEditText.class);
    target.payTypeNumberCardRecycler = Utils.findRequiredViewAsType(source, R.id.pay_type_number_card_recycler, "field 'payTypeNumberCardRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_type_time_limit_card_ck, "field 'payTypeTimeLimitCardCk' and method 'onViewClicked'");
    target.payTypeTimeLimitCardCk = Utils.castView(view, R.id.pay_type_time_limit_card_ck, "field 'payTypeTimeLimitCardCk'", AppCompatCheckBox.class);
    view7f090cbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeTimeLimitCardUnified = Utils.findRequiredViewAsType(source, R.id.pay_type_time_limit_card_unified, "field 'payTypeTimeLimitCardUnified'", AutoRightEditText.class);
    target.payTypeTimeLimitCardRecycler = Utils.findRequiredViewAsType(source, R.id.pay_type_time_limit_card_recycler, "field 'payTypeTimeLimitCardRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_type_stored_card_ck, "field 'payTypeStoredCardCk' and method 'onViewClicked'");
    target.payTypeStoredCardCk = Utils.castView(view, R.id.pay_type_stored_card_ck, "field 'payTypeStoredCardCk'", AppCompatCheckBox.class);
    view7f090cb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeStoredCardUnified = Utils.findRequiredViewAsType(source, R.id.pay_type_stored_card_unified, "field 'payTypeStoredCardUnified'", AutoRightEditText.class);
    target.payTypeStoredCardRecycler = Utils.findRequiredViewAsType(source, R.id.pay_type_stored_card_recycler, "field 'payTypeStoredCardRecycler'", RecyclerView.class);
    // The save button shares the same onViewClicked entry point as the checkboxes.
    view = Utils.findRequiredView(source, R.id.pay_type_save, "field 'payTypeSave' and method 'onViewClicked'");
    target.payTypeSave = Utils.castView(view, R.id.pay_type_save, "field 'payTypeSave'", Button.class);
    view7f090cb6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeNumberCardLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_number_card_layout, "field 'payTypeNumberCardLayout'", LinearLayout.class);
    target.payTypeTimeLimitCardLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_time_limit_card_layout, "field 'payTypeTimeLimitCardLayout'", LinearLayout.class);
    target.payTypeStoredCardLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_stored_card_layout, "field 'payTypeStoredCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_type_wx_layout, "field 'payTypeWxLayout' and method 'onViewClicked'");
    target.payTypeWxLayout = Utils.castView(view, R.id.pay_type_wx_layout, "field 'payTypeWxLayout'", ConstraintLayout.class);
    view7f090cc0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColumnPayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so any later use of them
    // throws NullPointerException.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.payTypeWx = null;
    target.payTypeWxPic = null;
    target.payTypeNumberCardCk = null;
    target.payTypeNumberCardUnified = null;
    target.payTypeNumberCardRecycler = null;
    target.payTypeTimeLimitCardCk = null;
    target.payTypeTimeLimitCardUnified = null;
    target.payTypeTimeLimitCardRecycler = null;
    target.payTypeStoredCardCk = null;
    target.payTypeStoredCardUnified = null;
    target.payTypeStoredCardRecycler = null;
    target.payTypeSave = null;
    target.payTypeNumberCardLayout = null;
    target.payTypeTimeLimitCardLayout = null;
    target.payTypeStoredCardLayout = null;
    target.payTypeWxLayout = null;

    // The anonymous listeners capture the target. Removing them cuts each view's path back to the
    // activity, and each stored view is then forgotten.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090cb2.setOnClickListener(null);
    view7f090cb2 = null;
    view7f090cbb.setOnClickListener(null);
    view7f090cbb = null;
    view7f090cb7.setOnClickListener(null);
    view7f090cb7 = null;
    view7f090cb6.setOnClickListener(null);
    view7f090cb6 = null;
    view7f090cc0.setOnClickListener(null);
    view7f090cc0 = null;
  }
}
