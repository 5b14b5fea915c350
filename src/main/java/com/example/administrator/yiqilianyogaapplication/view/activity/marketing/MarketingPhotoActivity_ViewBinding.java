/*
 * Connects MarketingPhotoActivity's annotated fields to views found in a layout, and routes clicks
 * on the back button, menu text and add-picture text to onViewClicked. The constructor finds each
 * required view by ID, casts it and stores it on the target. For the three clickable views it also
 * keeps a reference so unbind can later detach their listeners. unbind clears the target's view
 * fields and those listeners, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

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

public class MarketingPhotoActivity_ViewBinding implements Unbinder {
  private MarketingPhotoActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f09016c;

  @UiThread
  public MarketingPhotoActivity_ViewBinding(MarketingPhotoActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingPhotoActivity_ViewBinding(final MarketingPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when the ID is missing;
    // DebouncingOnClickListener suppresses a second click that follows too quickly.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_marketing_pic, "field 'addMarketingPic' and method 'onViewClicked'");
    target.addMarketingPic = Utils.castView(view, R.id.add_marketing_pic, "field 'addMarketingPic'", TextView.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addMarketingRecycler = Utils.findRequiredViewAsType(source, R.id.add_marketing_recycler, "field 'addMarketingRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingPhotoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addMarketingPic = null;
    target.addMarketingRecycler = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through them.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}
