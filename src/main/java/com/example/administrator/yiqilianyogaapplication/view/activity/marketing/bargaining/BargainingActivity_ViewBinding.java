/*
 * Connects BargainingActivity to its layout. It finds each required view by id, casts it to the
 * declared type and stores it in the matching activity field. The back and menu buttons get
 * debounced click listeners that call onViewClicked. unbind clears those fields and listeners
 * exactly once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining;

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

public class BargainingActivity_ViewBinding implements Unbinder {
  private BargainingActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  /**
   * Uses the window's decor view as the root, so these lookups work only after setContentView has
   * run.
   */
  public BargainingActivity_ViewBinding(BargainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainingActivity_ViewBinding(final BargainingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing. The message names
    // the field and method that depend on the view.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not open two screens or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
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
    target.bargainingRecycler = Utils.findRequiredViewAsType(source, R.id.bargaining_recycler, "field 'bargainingRecycler'", RecyclerView.class);
    target.bargaininglRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bargainingl_refreshLayout, "field 'bargaininglRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BargainingActivity target = this.target;
    // unbind may run only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.bargainingRecycler = null;
    target.bargaininglRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
