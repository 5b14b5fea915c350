/*
 * Binds HolidayThanksgivingFeedbackTwelveActivity's toolbar views and its two price inputs to the
 * activity's fields. It also routes clicks on the back and menu views to onViewClicked. The
 * constructor looks up, casts and assigns each view and attaches listeners to the two clickable
 * ones. It keeps those two views so that unbind can later clear the listeners along with every
 * field. The binding can be released only once.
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

public class HolidayThanksgivingFeedbackTwelveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Setting it to null in unbind marks the binding as released.
   */
  private HolidayThanksgivingFeedbackTwelveActivity target;

  /**
   * The back view, kept so its listener can be cleared in unbind.
   */
  private View view7f0911b0;

  /**
   * The menu view, kept so its listener can be cleared in unbind.
   */
  private View view7f0911b2;

  public HolidayThanksgivingFeedbackTwelveActivity_ViewBinding(
      HolidayThanksgivingFeedbackTwelveActivity target) {
    // The decor view is used as the root, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HolidayThanksgivingFeedbackTwelveActivity_ViewBinding(
      final HolidayThanksgivingFeedbackTwelveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with this description in the message. A missing or mistyped view
    // therefore surfaces when the activity binds, not on a later click.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // one tap on save cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Only two price inputs are bound, which matches the two fields the activity reads and writes.
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackTwelveActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.thanksgivingFeedbackPrice1 = null;
    target.thanksgivingFeedbackPrice2 = null;

    // Clearing the listeners removes the views' references, through the anonymous classes, back to
    // the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
