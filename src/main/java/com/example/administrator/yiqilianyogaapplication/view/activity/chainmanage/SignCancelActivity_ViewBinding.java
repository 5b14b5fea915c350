/*
 * Binds the sign-cancel list screen's views, including the refresh layout and the recycler, to
 * SignCancelActivity's fields by resource id. The back button and the filter menu both pass the
 * clicked view to onViewClicked(View), where a switch on the id either finishes the activity or
 * opens the filter screen. unbind() clears every field and both listeners, once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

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

public class SignCancelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the binding has already been released.
   */
  private SignCancelActivity target;

  /**
   * Held only so that unbind() can detach the click listeners from the back button and the menu.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  @UiThread
  public SignCancelActivity_ViewBinding(SignCancelActivity target) {
    // Searches under the decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCancelActivity_ViewBinding(final SignCancelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // Setting the click listener also makes the menu text view clickable; without it, the filter
    // screen could not be opened.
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
    target.signCancelRecycler = Utils.findRequiredViewAsType(source, R.id.sign_cancel_recycler, "field 'signCancelRecycler'", RecyclerView.class);
    // This throws if the layout has no live_refreshLayout, which matters because the activity uses
    // the field in initView without a null check.
    target.liveRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_refreshLayout, "field 'liveRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCancelActivity target = this.target;
    // Fails on a second call rather than going on to use listener views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.signCancelRecycler = null;
    target.liveRefreshLayout = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
