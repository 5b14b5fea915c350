/*
 * Binds HolidayThanksgivingFeedbackFifthActivity's fields to views in its layout and connects the
 * back and save toolbar views to onViewClicked. All lookups happen up front in the constructor,
 * failing fast on a missing or wrongly typed view. unbind undoes this exactly once: fields and
 * stored views become null and listeners are removed, while a second call raises
 * IllegalStateException.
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

public class HolidayThanksgivingFeedbackFifthActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound or unbound flag checked by unbind.
   */
  private HolidayThanksgivingFeedbackFifthActivity target;

  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;

  /**
   * The decor view holds the full window hierarchy, so this works only once the activity's layout
   * is inflated.
   */
  public HolidayThanksgivingFeedbackFifthActivity_ViewBinding(
      HolidayThanksgivingFeedbackFifthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HolidayThanksgivingFeedbackFifthActivity_ViewBinding(
      final HolidayThanksgivingFeedbackFifthActivity target, View source) {
    this.target = target;

    View view;
    // Views that need a listener use findRequiredView plus castView, since the raw View is also
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Taps arriving before the debouncer's posted re-enable are discarded, preventing a double
    // save or finish.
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
    // A wrong widget type in the layout makes findRequiredViewAsType throw here during binding.
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice3 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_3, "field 'thanksgivingFeedbackPrice3'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackFifthActivity target = this.target;
    // A second unbind fails here because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.thanksgivingFeedbackPrice1 = null;
    target.thanksgivingFeedbackPrice2 = null;
    target.thanksgivingFeedbackPrice3 = null;

    // These stored references stay valid after the activity's fields are nulled, so the listeners
    // can still be removed.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
