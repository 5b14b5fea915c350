/*
 * Fills MyMoneyActivity's view fields from a layout and wires the toolbar back and menu buttons to
 * the activity's onViewClicked. The two-argument constructor does all the lookups. The
 * one-argument constructor searches the activity's whole window. unbind() undoes both steps and
 * may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields; setting it to null is how unbind knows the
   * bindings are already gone.
   */
  private MyMoneyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewToolbarGeneralMenu;

  private View viewToolbarGeneralBack;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // The decor view is the root of the window, so every id is searched across the content the
    // activity has already set; calling this before setContentView makes the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in the
    // message, when the id is absent or the view has another type.
    target.withdrawals = Utils.findRequiredViewAsType(source, R.id.withdrawals, "field 'withdrawals'", TextView.class);
    // The view is looked up and cast in two steps so the uncast View can be kept for attaching and
    // later removing the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons pass the clicked view to the same handler, which must tell them apart by
        // the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    viewToolbarGeneralMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.lvMoney = Utils.findRequiredViewAsType(source, R.id.lv_money, "field 'lvMoney'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawals = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.tvPrice = null;
    target.jie = null;
    target.tvKeshi = null;
    target.lvMoney = null;

    // Listeners go last because each anonymous listener captures the activity, so leaving one
    // attached would keep the activity reachable from the view.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewToolbarGeneralMenu.setOnClickListener(null);
    viewToolbarGeneralMenu = null;
  }
}
