/*
 * Connects TouTiaoActivity's view fields to the views found by id, hooks the toolbar back arrow to
 * onViewClicked, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches whatever root is passed. Every lookup is required,
 * so a missing id or a wrong view type throws during construction with the field name in the
 * message. unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class TouTiaoActivity_ViewBinding implements Unbinder {
  private TouTiaoActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's fields are cleared.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public TouTiaoActivity_ViewBinding(TouTiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouTiaoActivity_ViewBinding(final TouTiaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.headlinesRecycler = Utils.findRequiredViewAsType(source, R.id.headlines_recycler, "field 'headlinesRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawerLayoutToutiao = Utils.findRequiredViewAsType(source, R.id.drawerLayout_toutiao, "field 'drawerLayoutToutiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouTiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.kong = null;
    target.rlBlank = null;
    target.headlinesRecycler = null;
    target.refreshLayout = null;
    target.drawerLayoutToutiao = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through the final target parameter.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
