/*
 * Looks up each view in AlternativeSubscribeActivity's layout, stores it in the matching activity
 * field, and sends clicks on the back arrow and the calendar icon to the activity's single
 * onViewClicked handler. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor searches from any root view it is given. Only the two clickable views
 * are kept in fields, so that unbind can detach their listeners after nulling every activity
 * field. unbind works once; a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class AlternativeSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null is the marker that bindings are already cleared.
   */
  private AlternativeSubscribeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View toolbarGeneralBackView;
  private View calendarImView;

  public AlternativeSubscribeActivity_ViewBinding(AlternativeSubscribeActivity target) {
    // The decor view is the window's top-level view, so it contains everything set by
    // setContentView; binding before the content view is set makes the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public AlternativeSubscribeActivity_ViewBinding(final AlternativeSubscribeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of type fails here
    // rather than at first use.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, so the activity must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.calendar_im, "field 'calendarIm' and method 'onViewClicked'");
    target.calendarIm = Utils.castView(view, R.id.calendar_im, "field 'calendarIm'", ImageView.class);
    calendarImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.subscribePage = Utils.findRequiredViewAsType(source, R.id.subscribe_page, "field 'subscribePage'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AlternativeSubscribeActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.calendarIm = null;
    target.commonTabLayout = null;
    target.subscribePage = null;

    // Each listener is an inner class holding the activity, so removing it stops the view from
    // keeping the activity reachable.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    calendarImView.setOnClickListener(null);
    calendarImView = null;
  }
}
