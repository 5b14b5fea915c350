/*
 * Binds NoClassActivity's annotated view fields to views found under a root view. It also wires
 * the back button so a click calls onViewClicked. unbind clears those fields and the listener, and
 * it may run only once for each binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private NoClassActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View viewToolbarGeneralBack;

  @UiThread
  public NoClassActivity_ViewBinding(NoClassActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoClassActivity_ViewBinding(final NoClassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root or has a different view type.
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // The debouncing listener ignores clicks that come in too quickly after one already being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.noClassRecycler = Utils.findRequiredViewAsType(source, R.id.no_class_recycler, "field 'noClassRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoClassActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.rlBlank = null;
    target.tvBlank = null;
    target.replacePrivateRefreshLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.noClassRecycler = null;

    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
  }
}
