/*
 * Connects MemDaoQiActivity's annotated fields to views in its layout and wires the back arrow to
 * onViewClicked. The one-argument constructor searches the window's decor view. Each lookup fails
 * if its id is missing or the view has the wrong type. unbind nulls every field and removes the
 * click listener, and may be called only once.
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

public class MemDaoQiActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private MemDaoQiActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public MemDaoQiActivity_ViewBinding(MemDaoQiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemDaoQiActivity_ViewBinding(final MemDaoQiActivity target, View source) {
    this.target = target;

    View view;
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.memberCardExpireRecycler = Utils.findRequiredViewAsType(source, R.id.member_card_expire_recycler, "field 'memberCardExpireRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemDaoQiActivity target = this.target;
    // Clearing target first makes any later call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.rlBlank = null;
    target.tvBlank = null;
    target.replacePrivateRefreshLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.memberCardExpireRecycler = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
