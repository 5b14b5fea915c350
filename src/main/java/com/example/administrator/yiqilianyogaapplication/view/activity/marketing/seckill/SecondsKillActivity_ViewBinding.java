/*
 * Binds SecondsKillActivity's views: the constructor looks up each required view by id in the
 * source view, casts it, stores it in the activity's field, and connects the back and menu views
 * to onViewClicked through debouncing click listeners. unbind undoes this by clearing the fields
 * and the listeners, and it can run once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill;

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

public class SecondsKillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private SecondsKillActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;

  public SecondsKillActivity_ViewBinding(SecondsKillActivity target) {
    // The one-argument form binds against the activity window's decor view, so the ids are looked
    // up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SecondsKillActivity_ViewBinding(final SecondsKillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.seckillRecycler = Utils.findRequiredViewAsType(source, R.id.seckill_recycler, "field 'seckillRecycler'", RecyclerView.class);
    target.seckillRefreshLayout = Utils.findRequiredViewAsType(source, R.id.seckill_refreshLayout, "field 'seckillRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondsKillActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.seckillRecycler = null;
    target.seckillRefreshLayout = null;

    // The listeners are removed so these views no longer call into the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
