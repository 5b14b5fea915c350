/*
 * Fills EmployeeSettlementActivity's ten view fields with views found by id, and sends clicks on
 * the back, menu and settle-all views to its onViewClicked. Those three views are also kept in
 * fields of this binding, because unbind must detach their listeners after clearing the activity's
 * fields. Both constructors are marked for the UI thread, and unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class EmployeeSettlementActivity_ViewBinding implements Unbinder {
  private EmployeeSettlementActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View employeeAllSettlementView;

  @UiThread
  public EmployeeSettlementActivity_ViewBinding(EmployeeSettlementActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeSettlementActivity_ViewBinding(final EmployeeSettlementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and
    // onViewClicked, because this view serves both.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView then checks the view's class and throws if it is not an ImageView.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Kept so unbind can remove this listener after the activity's fields are cleared.
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs the re-enable it posts, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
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
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.employeeRecycler = Utils.findRequiredViewAsType(source, R.id.employee_recycler, "field 'employeeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.employee_all_settlement, "field 'employeeAllSettlement' and method 'onViewClicked'");
    target.employeeAllSettlement = Utils.castView(view, R.id.employee_all_settlement, "field 'employeeAllSettlement'", TextView.class);
    employeeAllSettlementView = view;
    // Settle-all gets the same debouncing, which keeps a fast double tap from reaching
    // allSettlementCommission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeSettlementActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.tvPrice = null;
    target.tvKeshi = null;
    target.jie = null;
    target.priceLayout = null;
    target.employeeRecycler = null;
    target.employeeAllSettlement = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // already null.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    employeeAllSettlementView.setOnClickListener(null);
    employeeAllSettlementView = null;
  }
}
