/*
 * Binds LeaveExpireRemindActivity's annotated view fields by id and wires the back button's click
 * to onViewClicked. The one-argument constructor finds the views in the window's decor view, and
 * the two-argument constructor does the lookups, failing if a required id is missing or has the
 * wrong type. unbind clears the fields and the back button's listener, and can only be called
 * once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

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

public class LeaveExpireRemindActivity_ViewBinding implements Unbinder {
  private LeaveExpireRemindActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public LeaveExpireRemindActivity_ViewBinding(LeaveExpireRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveExpireRemindActivity_ViewBinding(final LeaveExpireRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.leaveRecycler = Utils.findRequiredViewAsType(source, R.id.leave_recycler, "field 'leaveRecycler'", RecyclerView.class);
    target.leaveRefreshLayout = Utils.findRequiredViewAsType(source, R.id.leave_refreshLayout, "field 'leaveRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveExpireRemindActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.leaveRecycler = null;
    target.leaveRefreshLayout = null;

    // Removing the listener drops its reference to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
