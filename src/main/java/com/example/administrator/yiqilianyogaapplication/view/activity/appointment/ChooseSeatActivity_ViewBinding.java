/*
 * Connects ChooseSeatActivity's fields to views in its layout, and sends taps on the back and save
 * views to its onViewClicked, which tells them apart by view id. The constructor finds, casts and
 * stores each required view. The two clickable views are kept so their listeners can be removed
 * later. unbind nulls all fields and listeners, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.HorizontalScrollView;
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

public class ChooseSeatActivity_ViewBinding implements Unbinder {
  private ChooseSeatActivity target;

  /**
   * The back view is kept only so that unbind can remove its click listener.
   */
  private View view7f0911b0;

  /**
   * The save view is kept only so that unbind can remove its click listener.
   */
  private View view7f09049b;

  @UiThread
  public ChooseSeatActivity_ViewBinding(ChooseSeatActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSeatActivity_ViewBinding(final ChooseSeatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Debounced taps reach onViewClicked with the tapped view, whose id selects between finishing
    // and saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.chooseSeatRecycler = Utils.findRequiredViewAsType(source, R.id.choose_seat_recycler, "field 'chooseSeatRecycler'", RecyclerView.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll, "field 'horizontalScroll'", HorizontalScrollView.class);
    // The save view is both a bound field and a click source; the description names both so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.choose_seat_save, "field 'chooseSeatSave' and method 'onViewClicked'");
    target.chooseSeatSave = Utils.castView(view, R.id.choose_seat_save, "field 'chooseSeatSave'", TextView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSeatActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.location = null;
    target.chooseSeatRecycler = null;
    target.horizontalScroll = null;
    target.chooseSeatSave = null;

    // Detaching the listeners releases their references to the activity held through the final
    // parameter.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
  }
}
