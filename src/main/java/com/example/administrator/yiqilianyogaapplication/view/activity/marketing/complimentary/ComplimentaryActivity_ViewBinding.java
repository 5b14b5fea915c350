/*
 * Binds the views of ComplimentaryActivity's layout to its fields and sends clicks on the back
 * button and the toolbar menu to its onViewClicked method. unbind undoes that binding. The
 * one-argument constructor searches the window's decor view. The two-argument constructor does the
 * lookups, casts and listener wiring against any root view. The recycler and the refresh layout
 * are bound only as fields. unbind may run only once per binding; a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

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

public class ComplimentaryActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. A null value here is how unbind detects that the bindings were
   * already cleared.
   */
  private ComplimentaryActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View toolbarBackView;

  /**
   * Kept only so unbind can detach the menu button's click listener.
   */
  private View toolbarMenuView;

  @UiThread
  public ComplimentaryActivity_ViewBinding(ComplimentaryActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplimentaryActivity_ViewBinding(final ComplimentaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.buyGiftRecycler = Utils.findRequiredViewAsType(source, R.id.buy_gift_recycler, "field 'buyGiftRecycler'", RecyclerView.class);
    // The activity registers itself as the refresh listener on this view in initView.
    target.buyGiftRefreshLayout = Utils.findRequiredViewAsType(source, R.id.buy_gift_refreshLayout, "field 'buyGiftRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplimentaryActivity target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.buyGiftRecycler = null;
    target.buyGiftRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
