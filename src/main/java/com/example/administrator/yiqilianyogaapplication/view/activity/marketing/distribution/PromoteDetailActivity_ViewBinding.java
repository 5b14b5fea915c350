/*
 * Connects PromoteDetailActivity's annotated view fields to views in its layout. Back-button taps
 * are sent to onViewClicked(), which takes no view argument. The toolbar menu view is bound as a
 * field but gets no click listener here. unbind clears the fields and the back listener, and
 * throws if called a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class PromoteDetailActivity_ViewBinding implements Unbinder {
  private PromoteDetailActivity target;

  private View toolbarGeneralBackView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public PromoteDetailActivity_ViewBinding(PromoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoteDetailActivity_ViewBinding(PromoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing. The view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.promoteRecycler = Utils.findRequiredViewAsType(source, R.id.promote_recycler, "field 'promoteRecycler'", RecyclerView.class);
    target.promoteTotalCommission = Utils.findRequiredViewAsType(source, R.id.promote_total_commission, "field 'promoteTotalCommission'", TextView.class);
    target.promoteNoWithdrawal = Utils.findRequiredViewAsType(source, R.id.promote_no_withdrawal, "field 'promoteNoWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.promoteRecycler = null;
    target.promoteTotalCommission = null;
    target.promoteNoWithdrawal = null;

    // Removing the listener drops its reference to the activity once the bindings are cleared.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
