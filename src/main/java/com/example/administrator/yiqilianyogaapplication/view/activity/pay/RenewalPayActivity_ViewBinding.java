/*
 * Connects RenewalPayActivity's annotated fields and its onViewClicked handler to views. The
 * constructor finds each id under source, requires it to exist and to have the expected type, and
 * stores it in the target's field. For the back button and both payment rows it also installs a
 * click listener that forwards to onViewClicked. unbind undoes all of this: it clears the target's
 * fields, detaches the three listeners, and can succeed only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RenewalPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private RenewalPayActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners even after the
   * target's fields are cleared.
   */
  private View toolbarGeneralBackView;

  private View wxPayLayoutView;

  private View aliPayLayoutView;

  @UiThread
  public RenewalPayActivity_ViewBinding(RenewalPayActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalPayActivity_ViewBinding(final RenewalPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the
    // method, which helps find a layout mismatch.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, and each accepted click goes to
    // the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType both requires the view and checks its class, failing with the quoted
    // field name on either error.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.renewalPayIcon = Utils.findRequiredViewAsType(source, R.id.renewal_pay_icon, "field 'renewalPayIcon'", ImageView.class);
    target.renewalPayName = Utils.findRequiredViewAsType(source, R.id.renewal_pay_name, "field 'renewalPayName'", TextView.class);
    target.weixinzhifu = Utils.findRequiredViewAsType(source, R.id.weixinzhifu, "field 'weixinzhifu'", ImageView.class);
    target.renewalImmediatePayment = Utils.findRequiredViewAsType(source, R.id.renewal_immediate_payment, "field 'renewalImmediatePayment'", TextView.class);
    target.wxPaySelect = Utils.findRequiredViewAsType(source, R.id.wx_pay_select, "field 'wxPaySelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "field 'wxPayLayout' and method 'onViewClicked'");
    target.wxPayLayout = Utils.castView(view, R.id.wx_pay_layout, "field 'wxPayLayout'", ConstraintLayout.class);
    wxPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aliPaySelect = Utils.findRequiredViewAsType(source, R.id.ali_pay_select, "field 'aliPaySelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "field 'aliPayLayout' and method 'onViewClicked'");
    target.aliPayLayout = Utils.castView(view, R.id.ali_pay_layout, "field 'aliPayLayout'", ConstraintLayout.class);
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalPayActivity target = this.target;
    // Guards against a double unbind, since the fields below are already cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.renewalPayIcon = null;
    target.renewalPayName = null;
    target.weixinzhifu = null;
    target.renewalImmediatePayment = null;
    target.wxPaySelect = null;
    target.wxPayLayout = null;
    target.aliPaySelect = null;
    target.aliPayLayout = null;
    target.buyPrice = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
  }
}
