/*
 * Binds OperationLogActivity's toolbar views and its log list to the activity's fields. It sends
 * clicks on the toolbar's menu text and back icon to onViewClicked, keeping both views so unbind
 * can detach their listeners. unbind nulls the five fields and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class OperationLogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private OperationLogActivity target;

  private View view7f0911b2;

  private View view7f0911b0;

  /**
   * Looks views up under the window's decor view, so the layout must already be set.
   */
  public OperationLogActivity_ViewBinding(OperationLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationLogActivity_ViewBinding(final OperationLogActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the named field if the id is missing from source. The menu
    // and back views are kept separately for listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    // Both clickable views feed the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title, layout and recycler have no handlers and so are only assigned, not kept.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.operationLogRecycler = Utils.findRequiredViewAsType(source, R.id.operation_log_recycler, "field 'operationLogRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperationLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralMenu = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralLayout = null;
    target.operationLogRecycler = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
