/*
 * Binds ChooseCommodityActivity's toolbar views and RecyclerView into its fields, and sends clicks
 * on the back button to its no-argument onViewClicked(). Any missing or wrongly typed view makes
 * the constructor throw. unbind() may run only once; it clears the fields and the back button's
 * listener.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseCommodityActivity_ViewBinding implements Unbinder {
  private ChooseCommodityActivity target;

  /**
   * Only the back button is kept, because it is the only view given a listener that unbind() has
   * to remove.
   */
  private View view7f0a05cb;

  public ChooseCommodityActivity_ViewBinding(ChooseCommodityActivity target) {
    // Binds against the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCommodityActivity_ViewBinding(final ChooseCommodityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0a05cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because ChooseCommodityActivity's onViewClicked takes
        // no argument.
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.commodityRecycler = Utils.findRequiredViewAsType(source, R.id.commodity_Recycler, "field 'commodityRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCommodityActivity target = this.target;
    // A second call throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.commodityRecycler = null;

    // Removing the listener drops the anonymous class that captured the activity.
    view7f0a05cb.setOnClickListener(null);
    view7f0a05cb = null;
  }
}
