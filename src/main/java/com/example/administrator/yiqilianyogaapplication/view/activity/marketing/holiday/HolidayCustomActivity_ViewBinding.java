/*
 * Finds the activity's toolbar, recycler and refresh views by id and stores them in its fields; a
 * missing view or one of the wrong type throws an error naming the field. Back and menu clicks go
 * to onViewClicked through a debouncing listener. unbind clears the fields and listeners and may
 * be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HolidayCustomActivity_ViewBinding implements Unbinder {
  private HolidayCustomActivity target;

  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;

  @UiThread
  public HolidayCustomActivity_ViewBinding(HolidayCustomActivity target) {
    // Uses the window's decor view as the root of the search, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayCustomActivity_ViewBinding(final HolidayCustomActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    toolbarGeneralBackView = view;
    // A debouncing listener suppresses rapid repeated clicks before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holidayRecycler = Utils.findRequiredViewAsType(source, R.id.holiday_recycler, "field 'holidayRecycler'", RecyclerView.class);
    target.holidayRefreshLayout = Utils.findRequiredViewAsType(source, R.id.holiday_refreshLayout, "field 'holidayRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayCustomActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.holidayRecycler = null;
    target.holidayRefreshLayout = null;

    // Removing the listeners means the views no longer hold references to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
