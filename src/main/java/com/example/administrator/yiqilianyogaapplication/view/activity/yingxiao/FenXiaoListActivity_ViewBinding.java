/*
 * Binds FenXiaoListActivity's views for Butter Knife: it finds each required view by id under the
 * given root, stores it in the activity's matching field, and gives the back arrow a debouncing
 * click listener that calls onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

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

public class FenXiaoListActivity_ViewBinding implements Unbinder {
  private FenXiaoListActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public FenXiaoListActivity_ViewBinding(FenXiaoListActivity target) {
    // Uses the window's decor view as root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiaoListActivity_ViewBinding(final FenXiaoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // missing from the layout; the AsType variants also check the view's class.
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores repeated clicks that arrive before the main thread has
    // processed the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.distributionRecycler = Utils.findRequiredViewAsType(source, R.id.distribution_recycler, "field 'distributionRecycler'", RecyclerView.class);
    target.distributionRefreshLayout = Utils.findRequiredViewAsType(source, R.id.distribution_refreshLayout, "field 'distributionRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenXiaoListActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.rlBlank = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.distributionRecycler = null;
    target.distributionRefreshLayout = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
