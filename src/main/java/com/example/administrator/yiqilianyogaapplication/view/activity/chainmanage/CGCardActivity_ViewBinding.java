/*
 * Binds CGCardActivity's view fields to the views found under a root view, and routes clicks on
 * the toolbar back and menu items to onViewClicked through debouncing listeners. unbind reverses
 * this by clearing the fields and detaching those two listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CGCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private CGCardActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Uses the activity's decor view as the root, so the layout must already be set before binding.
   */
  public CGCardActivity_ViewBinding(CGCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CGCardActivity_ViewBinding(final CGCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing under source or the view has a different
    // type; the description string names the field in that error.
    target.generalRecycler = Utils.findRequiredViewAsType(source, R.id.general_recycler, "field 'generalRecycler'", RecyclerView.class);
    target.rlCg = Utils.findRequiredViewAsType(source, R.id.rl_cg, "field 'rlCg'", RelativeLayout.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvCg = Utils.findRequiredViewAsType(source, R.id.tv_cg, "field 'tvCg'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CGCardActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalRecycler = null;
    target.rlCg = null;
    target.rlCard = null;
    target.tvCg = null;
    target.tvCard = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
