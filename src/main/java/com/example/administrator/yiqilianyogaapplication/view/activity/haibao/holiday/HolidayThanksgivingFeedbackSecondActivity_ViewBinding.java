/*
 * Wires HolidayThanksgivingFeedbackSecondActivity to its layout. The two-argument constructor
 * finds each required id under a root view, checks its class and writes it into the matching
 * @BindView field. It also attaches debounced listeners to the back and menu views that forward to
 * onViewClicked. unbind nulls those fields and detaches the listeners, may be called only once,
 * and relies on the two saved View fields for that cleanup.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class HolidayThanksgivingFeedbackSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a repeat call.
   */
  private HolidayThanksgivingFeedbackSecondActivity target;

    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;


    @UiThread
  public HolidayThanksgivingFeedbackSecondActivity_ViewBinding(
      HolidayThanksgivingFeedbackSecondActivity target) {
    // Searches from the window decor view, so the layout from getLayoutResId has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayThanksgivingFeedbackSecondActivity_ViewBinding(
      final HolidayThanksgivingFeedbackSecondActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing, so a layout
    // mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debounced listener ignores taps in rapid succession, which keeps a double tap on Save
    // from being delivered twice.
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
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Only four price fields are bound here, matching the four @BindView fields the activity
    // declares.
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice3 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_3, "field 'thanksgivingFeedbackPrice3'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice4 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_4, "field 'thanksgivingFeedbackPrice4'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackSecondActivity target = this.target;
    // Guards against unbinding twice, because target is set to null on the first call.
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

        // Detaching the listeners releases the reference to the activity that they hold and that
        // the views hold through them.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;

  }
}
