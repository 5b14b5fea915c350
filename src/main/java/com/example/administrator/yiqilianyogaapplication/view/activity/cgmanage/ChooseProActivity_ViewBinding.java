/*
 * Connects ChooseProActivity's toolbar views and the address RecyclerView to their layout ids, and
 * routes taps on the toolbar back arrow to the activity's onViewClicked. unbind sets each field to
 * null and removes that click listener, so the view no longer refers to the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage;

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

public class ChooseProActivity_ViewBinding implements Unbinder {
  private ChooseProActivity target;

  /**
   * Kept so unbind can detach the click listener from the back arrow view.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public ChooseProActivity_ViewBinding(ChooseProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProActivity_ViewBinding(final ChooseProActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once as a plain View, so the same object both gets the click
    // listener and is cast into the ImageView field. The message names the field and the method in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap does not move up two levels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Each remaining lookup throws if its id is missing or its view has a different type.
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseProActivity target = this.target;
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addressRecycler = null;

    // Removing the listener drops the anonymous class's hold on the activity once the bindings are
    // cleared.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
