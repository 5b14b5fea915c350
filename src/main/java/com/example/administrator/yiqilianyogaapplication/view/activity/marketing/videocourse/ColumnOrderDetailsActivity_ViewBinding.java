/*
 * Connects a ColumnOrderDetailsActivity to its layout. The constructor finds every required view
 * under the source view and assigns it to the activity's matching field. It attaches a tap handler
 * only to the back icon, which calls the activity's no-argument onViewClicked(). unbind() undoes
 * this once by nulling the activity's fields and detaching that listener; a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class ColumnOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private ColumnOrderDetailsActivity target;

  /**
   * Kept so unbind() can remove the back icon's listener; no other view gets a listener here.
   */
  private View toolbarGeneralBackView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * lookups throw.
   */
  public ColumnOrderDetailsActivity_ViewBinding(ColumnOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColumnOrderDetailsActivity_ViewBinding(final ColumnOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes this throw IllegalStateException, with the quoted text naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Debounced so a fast double tap on back calls onViewClicked() once; the tapped view is not
    // passed on because the handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Each typed lookup also checks the view's class, so a layout view of another type makes the
    // lookup throw instead of assigning the field.
    target.columnOrderBrowse = Utils.findRequiredViewAsType(source, R.id.column_order_browse, "field 'columnOrderBrowse'", TextView.class);
    target.columnOrderTotalBuy = Utils.findRequiredViewAsType(source, R.id.column_order_total_buy, "field 'columnOrderTotalBuy'", TextView.class);
    target.columnOrderCountCardNumber = Utils.findRequiredViewAsType(source, R.id.column_order_count_card_number, "field 'columnOrderCountCardNumber'", TextView.class);
    target.columnOrderDeadlineCardNumber = Utils.findRequiredViewAsType(source, R.id.column_order_deadline_card_number, "field 'columnOrderDeadlineCardNumber'", TextView.class);
    target.columnOrderStoredValueCardNumber = Utils.findRequiredViewAsType(source, R.id.column_order_stored_value_card_number, "field 'columnOrderStoredValueCardNumber'", TextView.class);
    target.storedValueCardUnit = Utils.findRequiredViewAsType(source, R.id.stored_value_card_unit, "field 'storedValueCardUnit'", TextView.class);
    target.columnOrderWxPayNumber = Utils.findRequiredViewAsType(source, R.id.column_order_wx_pay_number, "field 'columnOrderWxPayNumber'", TextView.class);
    target.wxPayUnit = Utils.findRequiredViewAsType(source, R.id.wx_pay_unit, "field 'wxPayUnit'", TextView.class);
    target.columnOrderTab = Utils.findRequiredViewAsType(source, R.id.column_order_tab, "field 'columnOrderTab'", CommonTabLayout.class);
    target.videoOrderCardRecycler = Utils.findRequiredViewAsType(source, R.id.video_order_card_recycler, "field 'videoOrderCardRecycler'", RecyclerView.class);
    target.videoOrderWxRecycler = Utils.findRequiredViewAsType(source, R.id.video_order_wx_recycler, "field 'videoOrderWxRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColumnOrderDetailsActivity target = this.target;
    // target is read and cleared before the fields are nulled, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.columnOrderBrowse = null;
    target.columnOrderTotalBuy = null;
    target.columnOrderCountCardNumber = null;
    target.columnOrderDeadlineCardNumber = null;
    target.columnOrderStoredValueCardNumber = null;
    target.storedValueCardUnit = null;
    target.columnOrderWxPayNumber = null;
    target.wxPayUnit = null;
    target.columnOrderTab = null;
    target.videoOrderCardRecycler = null;
    target.videoOrderWxRecycler = null;

    // Detaching the listener releases the anonymous callback, which holds the activity, from the
    // back icon.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
