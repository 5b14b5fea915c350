/*
 * Wires a HolidayThanksgivingFeedbackFourthActivity to its views. The constructor finds each
 * required id under a root view, stores it in the matching activity field, and sends clicks on the
 * back icon and the menu text to the activity's onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. unbind undoes this once: it nulls the activity
 * fields, removes both click listeners and drops its own references, so any later call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class HolidayThanksgivingFeedbackFourthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. It is also the marker that tells unbind whether it has already run.
   */
  private HolidayThanksgivingFeedbackFourthActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  public HolidayThanksgivingFeedbackFourthActivity_ViewBinding(
      HolidayThanksgivingFeedbackFourthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HolidayThanksgivingFeedbackFourthActivity_ViewBinding(
      final HolidayThanksgivingFeedbackFourthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps on save or back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check and fails when the view is not
    // a TextView.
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
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The five price fields must exist in the inflated layout and be AutoRightEditText instances,
    // or binding fails here before initView uses them.
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice3 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_3, "field 'thanksgivingFeedbackPrice3'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice4 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_4, "field 'thanksgivingFeedbackPrice4'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice5 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_5, "field 'thanksgivingFeedbackPrice5'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackFourthActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is set to null
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.thanksgivingFeedbackPrice1 = null;
    target.thanksgivingFeedbackPrice2 = null;
    target.thanksgivingFeedbackPrice3 = null;
    target.thanksgivingFeedbackPrice4 = null;
    target.thanksgivingFeedbackPrice5 = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, which
    // reference the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
