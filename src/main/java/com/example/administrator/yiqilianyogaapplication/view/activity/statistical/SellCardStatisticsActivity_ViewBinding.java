/*
 * Binds SellCardStatisticsActivity's layout views to the activity's fields and sends clicks on six
 * of them to its onViewClicked(View). The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. Each clickable view is also kept in a view7f… field
 * of its own. unbind() clears the activity's fields, detaches those listeners and releases the
 * target. It must run only after the constructor and only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.fitchart.FitChart;

public class SellCardStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; unbind treats null here as proof that bindings were
   * already cleared.
   */
  private SellCardStatisticsActivity target;

  /**
   * These six View fields keep exactly the views that got a click listener, so unbind can detach
   * those listeners; display-only views are not kept here.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090fb7;

  private View view7f09056e;

  private View view7f091103;

  private View view7f09119a;

  /**
   * Searches the whole window through its decor view, so the activity's layout must already be
   * set; otherwise the required lookups below throw.
   */
  public SellCardStatisticsActivity_ViewBinding(SellCardStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes Utils throw, and the quoted text passed with
   * each lookup names the field involved in the error message.
   */
  public SellCardStatisticsActivity_ViewBinding(final SellCardStatisticsActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable element: it is found once, cast to the field's type,
    // stored in its view7f… field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The listener passes the clicked view p0 on, so the activity's single onViewClicked(View)
    // must tell the six sources apart by id; the debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which finds and casts in one step.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sell_card_amount, "field 'sellCardAmount' and method 'onViewClicked'");
    target.sellCardAmount = Utils.castView(view, R.id.sell_card_amount, "field 'sellCardAmount'", TextView.class);
    view7f090fb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellCardDate = Utils.findRequiredViewAsType(source, R.id.sell_card_date, "field 'sellCardDate'", TextView.class);
    target.sellCardLineCard = Utils.findRequiredViewAsType(source, R.id.sell_card_line_card, "field 'sellCardLineCard'", TextView.class);
    target.sellCardStoresCard = Utils.findRequiredViewAsType(source, R.id.sell_card_stores_card, "field 'sellCardStoresCard'", TextView.class);
    target.sellCardNewMember = Utils.findRequiredViewAsType(source, R.id.sell_card_new_member, "field 'sellCardNewMember'", TextView.class);
    target.sellCardVideoCourse = Utils.findRequiredViewAsType(source, R.id.sell_card_video_course, "field 'sellCardVideoCourse'", TextView.class);
    // The three FitChart views are clickable as well and reach the same handler as the toolbar
    // buttons and the amount text.
    view = Utils.findRequiredView(source, R.id.count_card_chart, "field 'countCardChart' and method 'onViewClicked'");
    target.countCardChart = Utils.castView(view, R.id.count_card_chart, "field 'countCardChart'", FitChart.class);
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stored_card_chart, "field 'storedCardChart' and method 'onViewClicked'");
    target.storedCardChart = Utils.castView(view, R.id.stored_card_chart, "field 'storedCardChart'", FitChart.class);
    view7f091103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_card_chart, "field 'timeCardChart' and method 'onViewClicked'");
    target.timeCardChart = Utils.castView(view, R.id.time_card_chart, "field 'timeCardChart'", FitChart.class);
    view7f09119a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only: three percent labels, the percent card, and a sales
    // label plus a RecyclerView for each of the three card kinds.
    target.countCardChartPercent = Utils.findRequiredViewAsType(source, R.id.count_card_chart_percent, "field 'countCardChartPercent'", TextView.class);
    target.storedCardChartPercent = Utils.findRequiredViewAsType(source, R.id.stored_card_chart_percent, "field 'storedCardChartPercent'", TextView.class);
    target.timeCardChartPercent = Utils.findRequiredViewAsType(source, R.id.time_card_chart_percent, "field 'timeCardChartPercent'", TextView.class);
    target.sellCardPercentLayout = Utils.findRequiredViewAsType(source, R.id.sell_card_percent_layout, "field 'sellCardPercentLayout'", CardView.class);
    target.countCardSales = Utils.findRequiredViewAsType(source, R.id.count_card_sales, "field 'countCardSales'", TextView.class);
    target.countCardRecycler = Utils.findRequiredViewAsType(source, R.id.count_card_recycler, "field 'countCardRecycler'", RecyclerView.class);
    target.storedCardSales = Utils.findRequiredViewAsType(source, R.id.stored_card_sales, "field 'storedCardSales'", TextView.class);
    target.storedCardRecycler = Utils.findRequiredViewAsType(source, R.id.stored_card_recycler, "field 'storedCardRecycler'", RecyclerView.class);
    target.timeCardSales = Utils.findRequiredViewAsType(source, R.id.time_card_sales, "field 'timeCardSales'", TextView.class);
    target.timeCardRecycler = Utils.findRequiredViewAsType(source, R.id.time_card_recycler, "field 'timeCardRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SellCardStatisticsActivity target = this.target;
    // Reading, checking and clearing target before any other step makes a second call fail fast
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views it no longer owns.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.sellCardAmount = null;
    target.sellCardDate = null;
    target.sellCardLineCard = null;
    target.sellCardStoresCard = null;
    target.sellCardNewMember = null;
    target.sellCardVideoCourse = null;
    target.countCardChart = null;
    target.storedCardChart = null;
    target.timeCardChart = null;
    target.countCardChartPercent = null;
    target.storedCardChartPercent = null;
    target.timeCardChartPercent = null;
    target.sellCardPercentLayout = null;
    target.countCardSales = null;
    target.countCardRecycler = null;
    target.storedCardSales = null;
    target.storedCardRecycler = null;
    target.timeCardSales = null;
    target.timeCardRecycler = null;

    // The anonymous listeners capture target, so a view that outlives the activity would keep it
    // reachable unless each listener is detached here.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090fb7.setOnClickListener(null);
    view7f090fb7 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f091103.setOnClickListener(null);
    view7f091103 = null;
    view7f09119a.setOnClickListener(null);
    view7f09119a = null;
  }
}
