/*
 * Binds the body-measurement list screen's toolbar views, recycler and refresh layout into the
 * activity's fields, and sends clicks on the back and menu views to the activity's onViewClicked.
 * The two clickable views are kept in this binding so that unbind can detach their listeners after
 * nulling the activity's fields. unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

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

public class BodyMeasureDataListActivity_ViewBinding implements Unbinder {
  private BodyMeasureDataListActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  /**
   * Looks views up under the window's decor view, so every id must be in the inflated layout.
   */
  public BodyMeasureDataListActivity_ViewBinding(BodyMeasureDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyMeasureDataListActivity_ViewBinding(final BodyMeasureDataListActivity target,
      View source) {
    // Each required lookup throws if its id is missing or the view has the wrong type, so a
    // mismatched layout fails as soon as the activity binds.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Rapid repeated clicks are debounced before they reach onViewClicked, which tells the back
    // and menu views apart by id.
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
    target.bodyRecycler = Utils.findRequiredViewAsType(source, R.id.body_recycler, "field 'bodyRecycler'", RecyclerView.class);
    // Neither the recycler nor the refresh layout gets a listener here; the activity attaches
    // those itself in initView.
    target.bodyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.body_refreshLayout, "field 'bodyRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BodyMeasureDataListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.bodyRecycler = null;
    target.bodyRefreshLayout = null;

    // Listeners are removed through the kept references, because the activity's fields were
    // already cleared.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
