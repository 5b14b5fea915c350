/*
 * Connects LiveOrderDetailsActivity's annotated fields to the views with matching ids in its
 * layout, and routes back-button taps to onViewClicked. The one-argument constructor uses the
 * activity's decor view as the search root. Each lookup fails if the id is absent or the view has
 * another type. unbind then nulls every field and detaches the click listener, and it may run only
 * once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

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

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class LiveOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private LiveOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public LiveOrderDetailsActivity_ViewBinding(LiveOrderDetailsActivity target) {
    // The decor view is used as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOrderDetailsActivity_ViewBinding(final LiveOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener keeps rapid repeated taps from each calling onViewClicked, which
    // would otherwise finish the page more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views have no click handler, so each is found and cast in one call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.liveOrderBrowse = Utils.findRequiredViewAsType(source, R.id.live_order_browse, "field 'liveOrderBrowse'", TextView.class);
    target.liveOrderTotalBuy = Utils.findRequiredViewAsType(source, R.id.live_order_total_buy, "field 'liveOrderTotalBuy'", TextView.class);
    target.liveOrderCountCardNumber = Utils.findRequiredViewAsType(source, R.id.live_order_count_card_number, "field 'liveOrderCountCardNumber'", TextView.class);
    target.liveOrderDeadlineCardNumber = Utils.findRequiredViewAsType(source, R.id.live_order_deadline_card_number, "field 'liveOrderDeadlineCardNumber'", TextView.class);
    target.liveOrderStoredValueCardNumber = Utils.findRequiredViewAsType(source, R.id.live_order_stored_value_card_number, "field 'liveOrderStoredValueCardNumber'", TextView.class);
    target.storedValueCardUnit = Utils.findRequiredViewAsType(source, R.id.stored_value_card_unit, "field 'storedValueCardUnit'", TextView.class);
    target.liveOrderWxPayNumber = Utils.findRequiredViewAsType(source, R.id.live_order_wx_pay_number, "field 'liveOrderWxPayNumber'", TextView.class);
    target.wxPayUnit = Utils.findRequiredViewAsType(source, R.id.wx_pay_unit, "field 'wxPayUnit'", TextView.class);
    target.liveOrderTab = Utils.findRequiredViewAsType(source, R.id.live_order_tab, "field 'liveOrderTab'", CommonTabLayout.class);
    target.liveOrderCardRecycler = Utils.findRequiredViewAsType(source, R.id.live_order_card_recycler, "field 'liveOrderCardRecycler'", RecyclerView.class);
    target.liveOrderWxRecycler = Utils.findRequiredViewAsType(source, R.id.live_order_wx_recycler, "field 'liveOrderWxRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOrderDetailsActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above catches any repeated
    // call.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.liveOrderBrowse = null;
    target.liveOrderTotalBuy = null;
    target.liveOrderCountCardNumber = null;
    target.liveOrderDeadlineCardNumber = null;
    target.liveOrderStoredValueCardNumber = null;
    target.storedValueCardUnit = null;
    target.liveOrderWxPayNumber = null;
    target.wxPayUnit = null;
    target.liveOrderTab = null;
    target.liveOrderCardRecycler = null;
    target.liveOrderWxRecycler = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the click callback.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;

  }
}
