/*
 * Connects a HolidayThanksgivingFeedbackOneActivity to the views of its layout. The constructor
 * looks up each required id under a root view, casts it and stores it in the activity's field. It
 * also gives the back and menu views debounced listeners that forward to the activity's
 * onViewClicked. unbind reverses all of this and may run only once per instance, and the two
 * private View fields exist so it can detach the listeners it installed.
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

public class HolidayThanksgivingFeedbackOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind nulls it, and a null value is how a second unbind is detected.
   */
  private HolidayThanksgivingFeedbackOneActivity target;

    /**
     * Kept only so unbind can remove the click listener, while the activity's own field for the
     * same view is nulled separately.
     */
    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;


    @UiThread
  public HolidayThanksgivingFeedbackOneActivity_ViewBinding(
      HolidayThanksgivingFeedbackOneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayThanksgivingFeedbackOneActivity_ViewBinding(
      final HolidayThanksgivingFeedbackOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a layout without the id fails here rather than with a later null pointer.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onViewClicked once; it passes the tapped view, letting the activity switch on its
    // id.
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
    // All five price views must be AutoRightEditText in the layout, because findRequiredViewAsType
    // fails on a missing id or a different view class.
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice3 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_3, "field 'thanksgivingFeedbackPrice3'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice4 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_4, "field 'thanksgivingFeedbackPrice4'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice5 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_5, "field 'thanksgivingFeedbackPrice5'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackOneActivity target = this.target;
    // A second call throws instead of passing silently, since target was already cleared on the
    // first.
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

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer keep the activity reachable.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;

  }
}
