/*
 * Links a HolidayThanksgivingFeedbackNinthActivity to the views of its layout. Construction looks
 * up every required id beneath a root view, assigns the matching activity fields, and forwards
 * clicks from the back icon and the menu text to onViewClicked. With only the activity given, the
 * root is its window's decor view. unbind may run exactly once: it clears the fields and both
 * listeners, and a repeated call raises IllegalStateException.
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

public class HolidayThanksgivingFeedbackNinthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind's null check relies on this.
   */
  private HolidayThanksgivingFeedbackNinthActivity target;

  /**
   * Kept only so unbind can detach the listeners it attached to these two views.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  public HolidayThanksgivingFeedbackNinthActivity_ViewBinding(
      HolidayThanksgivingFeedbackNinthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HolidayThanksgivingFeedbackNinthActivity_ViewBinding(
      final HolidayThanksgivingFeedbackNinthActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field and method when the id is absent, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Debouncing keeps a quick double tap from triggering onViewClicked twice, for example
    // finishing twice or sending the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view is required and must be a TextView, though it has no click handler.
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
    // All five price inputs are required AutoRightEditText views, and the activity indexes them
    // directly without null checks.
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice3 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_3, "field 'thanksgivingFeedbackPrice3'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice4 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_4, "field 'thanksgivingFeedbackPrice4'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice5 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_5, "field 'thanksgivingFeedbackPrice5'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackNinthActivity target = this.target;
    // Guards against a double unbind, because target becomes null immediately afterwards.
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

    // The listeners are detached here so the views stop referencing the activity through them.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
