/*
 * Binds SMSRechargeActivity's toolbar views and recycler view from its layout. The back button's
 * clicks are forwarded to the activity. unbind() clears every bound field and that listener, and
 * may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SMSRechargeActivity_ViewBinding implements Unbinder {
  private SMSRechargeActivity target;

  /**
   * Kept only so unbind() can remove the back button's listener.
   */
  private View backView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public SMSRechargeActivity_ViewBinding(SMSRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSRechargeActivity_ViewBinding(final SMSRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity's no-argument onViewClicked, which does not need the clicked
        // view.
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.smsRechargeRecycler = Utils.findRequiredViewAsType(source, R.id.sms_recharge_recycler, "field 'smsRechargeRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SMSRechargeActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.smsRechargeRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
