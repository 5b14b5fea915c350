/*
 * Binds HolidayThanksgivingFeedbackSeventhActivity's toolbar and five price fields from its layout
 * and routes back and menu clicks to the activity's onViewClicked. Construction does every lookup
 * eagerly, so a missing or mistyped view stops the screen at bind time. unbind later clears every
 * injected field and removes both listeners, after which the instance is spent. No assignment here
 * depends on another; only the ids and expected classes must match the layout.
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

public class HolidayThanksgivingFeedbackSeventhActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private HolidayThanksgivingFeedbackSeventhActivity target;

    /**
     * Only the two clickable views are kept, because unbind needs them to remove listeners; the
     * other views only need the activity's fields nulled.
     */
    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;


    @UiThread
  public HolidayThanksgivingFeedbackSeventhActivity_ViewBinding(
      HolidayThanksgivingFeedbackSeventhActivity target) {
    // The decor view covers the whole window, so ids are found wherever setContentView placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayThanksgivingFeedbackSeventhActivity_ViewBinding(
      final HolidayThanksgivingFeedbackSeventhActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onViewClicked, so a missing-view exception points
    // at both.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The anonymous listener captures the final target parameter rather than this.target, so it
    // keeps forwarding to the activity until unbind removes it.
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
    target.thanksgivingFeedbackPrice1 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_1, "field 'thanksgivingFeedbackPrice1'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice2 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_2, "field 'thanksgivingFeedbackPrice2'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice3 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_3, "field 'thanksgivingFeedbackPrice3'", AutoRightEditText.class);
    target.thanksgivingFeedbackPrice4 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_4, "field 'thanksgivingFeedbackPrice4'", AutoRightEditText.class);
    // Binding thanksgivingFeedbackPrice5 is what lets the activity read and write the fifth value;
    // without it that field would stay null.
    target.thanksgivingFeedbackPrice5 = Utils.findRequiredViewAsType(source, R.id.thanksgiving_feedback_price_5, "field 'thanksgivingFeedbackPrice5'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    HolidayThanksgivingFeedbackSeventhActivity target = this.target;
    // Throwing on a repeat call surfaces a double unbind instead of nulling an activity that was
    // already cleared.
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

        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;

  }
}
