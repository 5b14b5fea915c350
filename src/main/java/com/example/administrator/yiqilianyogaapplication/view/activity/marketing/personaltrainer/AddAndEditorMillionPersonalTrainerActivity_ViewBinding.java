/*
 * Looks up the views of AddAndEditorMillionPersonalTrainerActivity's layout, stores them in the
 * activity's fields, and sends clicks on six of them to the activity's onViewClicked(View). The
 * one-argument constructor binds against the window's decor view, and the two-argument one against
 * any given root view. Each required view is looked up by id and cast to its field's type;
 * ButterKnife's Utils throws, quoting the description string, when a view is missing or has
 * another type. The clickable views are also kept in the view7f0a… fields so that unbind() can
 * detach their listeners. unbind() may run only once, and it nulls every field it set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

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

public class AddAndEditorMillionPersonalTrainerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to tell that the
   * bindings are already cleared.
   */
  private AddAndEditorMillionPersonalTrainerActivity target;

  /**
   * Holds the back button so unbind() can remove its click listener. The five view fields below do
   * the same for the menu, goods, start time, end time and vouchers views.
   */
  private View view7f0a05cb;

  private View view7f0a0666;

  private View view7f0a04e1;

  private View view7f0a0714;

  private View view7f0a04d6;

  private View view7f0a074b;

  public AddAndEditorMillionPersonalTrainerActivity_ViewBinding(
      AddAndEditorMillionPersonalTrainerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddAndEditorMillionPersonalTrainerActivity_ViewBinding(
      final AddAndEditorMillionPersonalTrainerActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here because the same View is also stored in
    // view7f0a05cb and given a listener. The description names both the field and the method so a
    // failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0a05cb = view;
    // The debouncing listener calls doClick with the clicked view. All six handlers call the same
    // onViewClicked(View), which has to tell the sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and cast in one call, and it is not kept for unbind().
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0a0666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_personal_trainer_goods, "field 'addPersonalTrainerGoods' and method 'onViewClicked'");
    target.addPersonalTrainerGoods = Utils.castView(view, R.id.add_personal_trainer_goods, "field 'addPersonalTrainerGoods'", TextView.class);
    view7f0a04e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPersonalTrainerGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_goods_layout, "field 'addPersonalTrainerGoodsLayout'", LinearLayout.class);
    target.addPersonalTrainerGoodsPicHint = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_goods_pic_hint, "field 'addPersonalTrainerGoodsPicHint'", TextView.class);
    target.addPersonalTrainerGoodsPic = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_goods_pic, "field 'addPersonalTrainerGoodsPic'", ImageView.class);
    target.addPersonalTrainerDetailsImage = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_details_image, "field 'addPersonalTrainerDetailsImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_personal_trainer_start_time, "field 'addPersonalTrainerStartTime' and method 'onViewClicked'");
    target.addPersonalTrainerStartTime = Utils.castView(view, R.id.add_personal_trainer_start_time, "field 'addPersonalTrainerStartTime'", TextView.class);
    view7f0a0714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPersonalTrainerStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_start_time_layout, "field 'addPersonalTrainerStartTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_personal_trainer_end_time, "field 'addPersonalTrainerEndTime' and method 'onViewClicked'");
    target.addPersonalTrainerEndTime = Utils.castView(view, R.id.add_personal_trainer_end_time, "field 'addPersonalTrainerEndTime'", TextView.class);
    view7f0a04d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPersonalTrainerPrice = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_price, "field 'addPersonalTrainerPrice'", TextView.class);
    target.addPersonalTrainerInventory = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_inventory, "field 'addPersonalTrainerInventory'", TextView.class);
    // The two CheckBox fields get their view only; their checked state is read or set by the
    // activity itself.
    target.addPersonalTrainerBuyMember = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_buy_member, "field 'addPersonalTrainerBuyMember'", CheckBox.class);
    target.addPersonalTrainerBuyVisitors = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_buy_visitors, "field 'addPersonalTrainerBuyVisitors'", CheckBox.class);
    // The cast needs the layout to declare this id as an AutoRightEditText, or binding throws.
    target.addPersonalTrainerContent = Utils.findRequiredViewAsType(source, R.id.add_personal_trainer_content, "field 'addPersonalTrainerContent'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_personal_trainer_vouchers, "field 'addPersonalTrainerVouchers' and method 'onViewClicked'");
    target.addPersonalTrainerVouchers = Utils.castView(view, R.id.add_personal_trainer_vouchers, "field 'addPersonalTrainerVouchers'", TextView.class);
    view7f0a074b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAndEditorMillionPersonalTrainerActivity target = this.target;
    // A second call to unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after the layout is torn down.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addPersonalTrainerGoods = null;
    target.addPersonalTrainerGoodsLayout = null;
    target.addPersonalTrainerGoodsPicHint = null;
    target.addPersonalTrainerGoodsPic = null;
    target.addPersonalTrainerDetailsImage = null;
    target.addPersonalTrainerStartTime = null;
    target.addPersonalTrainerStartTimeLayout = null;
    target.addPersonalTrainerEndTime = null;
    target.addPersonalTrainerPrice = null;
    target.addPersonalTrainerInventory = null;
    target.addPersonalTrainerBuyMember = null;
    target.addPersonalTrainerBuyVisitors = null;
    target.addPersonalTrainerContent = null;
    target.addPersonalTrainerVouchers = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer point back to the activity.
    view7f0a05cb.setOnClickListener(null);
    view7f0a05cb = null;
    view7f0a0666.setOnClickListener(null);
    view7f0a0666 = null;
    view7f0a04e1.setOnClickListener(null);
    view7f0a04e1 = null;
    view7f0a0714.setOnClickListener(null);
    view7f0a0714 = null;
    view7f0a04d6.setOnClickListener(null);
    view7f0a04d6 = null;
    view7f0a074b.setOnClickListener(null);
    view7f0a074b = null;
  }
}
