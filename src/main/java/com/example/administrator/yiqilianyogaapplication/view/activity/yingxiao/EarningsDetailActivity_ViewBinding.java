/*
 * Connects EarningsDetailActivity to the views in its layout and sends taps on the back button and
 * on the settlement view to the activity's onViewClicked. The constructor finds each view by id
 * under a root view and stores it in the matching activity field. ButterKnife's Utils fails at
 * once when a view is absent or has the wrong type. The two tappable views are also kept in fields
 * of this class, so unbind can detach their listeners. unbind then clears every field it set, and
 * it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class EarningsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind runs, and null afterwards marks the
   * bindings as cleared.
   */
  private EarningsDetailActivity target;

  /**
   * Holds the back-button view so that unbind can remove its click listener.
   */
  private View view7f0911b0;

  private View view7f091047;

  public EarningsDetailActivity_ViewBinding(EarningsDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window. The
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EarningsDetailActivity_ViewBinding(final EarningsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener ignores a second tap that lands before the first has finished, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    // Same two-step pattern as the back button: find the view, cast it into the field, keep it in
    // view7f091047, then attach the listener.
    view = Utils.findRequiredView(source, R.id.settlement, "field 'settlement' and method 'onViewClicked'");
    target.settlement = Utils.castView(view, R.id.settlement, "field 'settlement'", TextView.class);
    view7f091047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.earningsDetailRecycler = Utils.findRequiredViewAsType(source, R.id.earnings_detail_recycler, "field 'earningsDetailRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EarningsDetailActivity target = this.target;
    // A second unbind throws here rather than passing silently, because the fields below were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.tvPrice = null;
    target.tvKeshi = null;
    target.jie = null;
    target.priceLayout = null;
    target.settlement = null;
    target.earningsDetailRecycler = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f091047.setOnClickListener(null);
    view7f091047 = null;
  }
}
