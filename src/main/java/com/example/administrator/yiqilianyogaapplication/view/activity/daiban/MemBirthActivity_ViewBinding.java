/*
 * Binds MemBirthActivity's annotated fields to the views in its layout for the ButterKnife
 * library, and routes back-button clicks to onViewClicked. Construction must happen after the
 * activity's content view is set, because each lookup uses a required-view helper that fails when
 * the id is absent. unbind releases the field references and the click listener, and may run only
 * once.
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

public class MemBirthActivity_ViewBinding implements Unbinder {
  private MemBirthActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0911b0;

  @UiThread
  public MemBirthActivity_ViewBinding(MemBirthActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemBirthActivity_ViewBinding(final MemBirthActivity target, View source) {
    this.target = target;

    View view;
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recycler, "field 'memberRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemBirthActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.rlBlank = null;
    target.tvBlank = null;
    target.replacePrivateRefreshLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.memberRecycler = null;

    // Removing the listener drops the reference to the activity that the listener holds through
    // target.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
