/*
 * Connects LineUpActivity's annotated fields to views looked up in a root view, and sends
 * back-button clicks to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind nulls the fields and removes the listener, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class LineUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the check against a second unbind.
   */
  private LineUpActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public LineUpActivity_ViewBinding(LineUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineUpActivity_ViewBinding(final LineUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the method bound to that id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so finish is
    // not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.lineUpRecycler = Utils.findRequiredViewAsType(source, R.id.line_up_recycler, "field 'lineUpRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.lineUpRecycler = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
