/*
 * Connects the activity's annotated view fields to views in its layout. Taps on the toolbar back
 * and menu views are routed to onViewClicked(View), which tells the two apart by id. The
 * constructor fills the fields; unbind clears them, removes both click listeners, and may only be
 * called once.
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

public class MemberVisitorsPromoteDetailActivity_ViewBinding implements Unbinder {
  private MemberVisitorsPromoteDetailActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public MemberVisitorsPromoteDetailActivity_ViewBinding(
      MemberVisitorsPromoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberVisitorsPromoteDetailActivity_ViewBinding(MemberVisitorsPromoteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. The
    // view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops rapid repeat taps and forwards the clicked view, so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.memberVisitorsDistributionRecycler = Utils.findRequiredViewAsType(source, R.id.member_visitors_distribution_recycler, "field 'memberVisitorsDistributionRecycler'", RecyclerView.class);
    target.memberVisitorsTotalCommission = Utils.findRequiredViewAsType(source, R.id.member_visitors_total_commission, "field 'memberVisitorsTotalCommission'", TextView.class);
    target.memberVisitorsNoWithdrawal = Utils.findRequiredViewAsType(source, R.id.member_visitors_no_withdrawal, "field 'memberVisitorsNoWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberVisitorsPromoteDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.memberVisitorsDistributionRecycler = null;
    target.memberVisitorsTotalCommission = null;
    target.memberVisitorsNoWithdrawal = null;

    // Clearing the listeners removes their references to the activity, so a view that outlives the
    // activity does not keep it reachable.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
