/*
 * Connects ReferralsPeopleActivity's bound fields to their views and the back button's click to
 * onViewClicked, and undoes both in unbind. The one-argument constructor searches the activity
 * window's decor view; the two-argument form searches any given root view. Every lookup is
 * required, so a layout that lacks one of these ids fails when binding, with a message that names
 * the field. unbind works once: it nulls the target's fields and removes the click listener, and a
 * second call throws IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReferralsPeopleActivity_ViewBinding implements Unbinder {
  private ReferralsPeopleActivity target;

  /**
   * The back-button view is kept so that unbind can remove the click listener set on it.
   */
  private View view7f0911b0;

  @UiThread
  public ReferralsPeopleActivity_ViewBinding(ReferralsPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralsPeopleActivity_ViewBinding(final ReferralsPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both finds the view and checks its class, naming the field in any
    // error.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.referralsRecycler = Utils.findRequiredViewAsType(source, R.id.referrals_recycler, "field 'referralsRecycler'", RecyclerView.class);
    target.referralsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.referrals_refreshLayout, "field 'referralsRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralsPeopleActivity target = this.target;
    // target is cleared before the fields, which makes this guard reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.referralsRecycler = null;
    target.referralsRefreshLayout = null;

    // Removing the listener drops the only reference this view holds to the activity through the
    // click lambda.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
