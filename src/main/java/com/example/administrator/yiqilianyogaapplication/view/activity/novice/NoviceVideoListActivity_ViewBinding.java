/*
 * Connects NoviceVideoListActivity's view fields to the views in its layout and routes back-arrow
 * clicks to its onViewClicked. The single-argument constructor uses the window's decor view as the
 * root for every lookup. unbind reverses this work and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.novice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoviceVideoListActivity_ViewBinding implements Unbinder {
  private NoviceVideoListActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View toolbarGeneralBackView;

  public NoviceVideoListActivity_ViewBinding(NoviceVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoviceVideoListActivity_ViewBinding(final NoviceVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description, if the id is missing or the view
    // has another type, so a layout change shows up as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the back arrow
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.noviceVideoRecycler = Utils.findRequiredViewAsType(source, R.id.novice_video_recycler, "field 'noviceVideoRecycler'", RecyclerView.class);
    target.noviceRefreshLayout = Utils.findRequiredViewAsType(source, R.id.novice_refreshLayout, "field 'noviceRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoviceVideoListActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind fails loudly instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.noviceVideoRecycler = null;
    target.noviceRefreshLayout = null;

    // Clearing the listener drops the view's reference to the activity, which the click callback
    // holds.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
