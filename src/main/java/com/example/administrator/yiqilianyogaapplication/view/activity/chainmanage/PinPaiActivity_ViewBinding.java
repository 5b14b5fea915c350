/*
 * Connects PinPaiActivity's annotated fields to views found by id under a root view, and routes
 * back-button clicks to onViewClicked(). Each lookup fails with an exception if the id is missing
 * or the view has another type. The description string names the field or method in that message.
 * unbind() clears every field and the click listener, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;

public class PinPaiActivity_ViewBinding implements Unbinder {
  private PinPaiActivity target;

  /**
   * Back-button view, kept so unbind() can remove the listener that points at the target.
   */
  private View view7f0911b0;

  public PinPaiActivity_ViewBinding(PinPaiActivity target) {
    // Defaults the root to the window's decor view, so it only works after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PinPaiActivity_ViewBinding(final PinPaiActivity target, View source) {
    this.target = target;

    View view;
    target.lvChangguan = Utils.findRequiredViewAsType(source, R.id.lv_changguan, "field 'lvChangguan'", MyListView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.rlPinpai = Utils.findRequiredViewAsType(source, R.id.rl_pinpai, "field 'rlPinpai'", RelativeLayout.class);
    target.rlShouka = Utils.findRequiredViewAsType(source, R.id.rl_shouka, "field 'rlShouka'", RelativeLayout.class);
    target.rlKsf = Utils.findRequiredViewAsType(source, R.id.rl_ksf, "field 'rlKsf'", RelativeLayout.class);
    target.generalCardSubscribe = Utils.findRequiredViewAsType(source, R.id.general_card_subscribe, "field 'generalCardSubscribe'", LinearLayout.class);
    target.rolePermissions = Utils.findRequiredViewAsType(source, R.id.role_permissions, "field 'rolePermissions'", LinearLayout.class);
    target.addBranch = Utils.findRequiredViewAsType(source, R.id.add_branch, "field 'addBranch'", LinearLayout.class);
    target.searchMember = Utils.findRequiredViewAsType(source, R.id.search_member, "field 'searchMember'", LinearLayout.class);
    // Found once and then cast, because this view serves both a field and a click method.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one fast
    // double tap calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.rl_hk = Utils.findRequiredViewAsType(source, R.id.rl_hk, "field 'rl_hk'", RelativeLayout.class);
    target.activationCodeLayout = Utils.findRequiredViewAsType(source, R.id.activation_code_layout, "field 'activationCodeLayout'", RelativeLayout.class);
    target.store_management = Utils.findRequiredViewAsType(source, R.id.store_management, "field 'store_management'", LinearLayout.class);
    target.integralReset = Utils.findRequiredViewAsType(source, R.id.integral_reset, "field 'integralReset'", LinearLayout.class);
    target.signCancelLayout = Utils.findRequiredViewAsType(source, R.id.sign_cancel_layout, "field 'signCancelLayout'", LinearLayout.class);
    target.yogaBlueMall = Utils.findRequiredViewAsType(source, R.id.yoga_blue_mall, "field 'yogaBlueMall'", LinearLayout.class);
    target.coachSynchronization = Utils.findRequiredViewAsType(source, R.id.coach_synchronization, "field 'coachSynchronization'", LinearLayout.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinPaiActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() sees null and throws.
    this.target = null;

    target.lvChangguan = null;
    target.rlCard = null;
    target.rlPinpai = null;
    target.rlShouka = null;
    target.rlKsf = null;
    target.generalCardSubscribe = null;
    target.rolePermissions = null;
    target.addBranch = null;
    target.searchMember = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.rl_hk = null;
    target.activationCodeLayout = null;
    target.store_management = null;
    target.integralReset = null;
    target.signCancelLayout = null;
    target.yogaBlueMall = null;
    target.coachSynchronization = null;
    target.otherLayout = null;

    // Removing the listener drops the reference it holds to the activity, so the view no longer
    // keeps the activity alive.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
