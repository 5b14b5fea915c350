/*
 * Connects SignCancelScreeningActivity's fields to the views of its layout and routes taps back to
 * it. The constructor looks up each required id under a root view, casts the view to the field's
 * type and stores it on the activity. Five of those views also get a debounced click listener, and
 * each one calls target.onViewClicked with the view that was tapped. unbind reverses this once: it
 * nulls every bound field, detaches the five listeners, and throws if it is called again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

import ysn.com.view.flowlayout2.FlowLayout2;

public class SignCancelScreeningActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SignCancelScreeningActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View toolbarGeneralBackView;
  private View singCancelStartTimeView;
  private View singCancelEndTimeView;
  private View sellCardScreeningResetView;
  private View sellCardScreeningSaveView;

  public SignCancelScreeningActivity_ViewBinding(SignCancelScreeningActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the layout must already be set on the activity, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignCancelScreeningActivity_ViewBinding(final SignCancelScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field from the description
    // string when the id is absent, so a layout missing any of these ids fails here rather than
    // later on a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener filters out rapid repeated taps; all five clickable views route to
    // the same target.onViewClicked, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sing_cancel_start_time, "field 'singCancelStartTime' and method 'onViewClicked'");
    target.singCancelStartTime = Utils.castView(view, R.id.sing_cancel_start_time, "field 'singCancelStartTime'", TextView.class);
    singCancelStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sing_cancel_end_time, "field 'singCancelEndTime' and method 'onViewClicked'");
    target.singCancelEndTime = Utils.castView(view, R.id.sing_cancel_end_time, "field 'singCancelEndTime'", TextView.class);
    singCancelEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singCancelDay = Utils.findRequiredViewAsType(source, R.id.sing_cancel_day, "field 'singCancelDay'", RadioButton.class);
    target.singCancelWeek = Utils.findRequiredViewAsType(source, R.id.sing_cancel_week, "field 'singCancelWeek'", RadioButton.class);
    target.singCancelCustom = Utils.findRequiredViewAsType(source, R.id.sing_cancel_custom, "field 'singCancelCustom'", RadioButton.class);
    target.singCancelRadioGroup = Utils.findRequiredViewAsType(source, R.id.sing_cancel_radio_group, "field 'singCancelRadioGroup'", RadioGroup.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    // The venue, course, type and name areas are bound as FlowLayout2, so the layout must declare
    // that class at these ids or the cast fails during binding.
    target.singCancelVenue = Utils.findRequiredViewAsType(source, R.id.sing_cancel_venue, "field 'singCancelVenue'", FlowLayout2.class);
    target.singCancelVenueLayout = Utils.findRequiredViewAsType(source, R.id.sing_cancel_venue_layout, "field 'singCancelVenueLayout'", LinearLayout.class);
    target.singCancelCourse = Utils.findRequiredViewAsType(source, R.id.sing_cancel_course, "field 'singCancelCourse'", FlowLayout2.class);
    target.singCancelType = Utils.findRequiredViewAsType(source, R.id.sing_cancel_type, "field 'singCancelType'", FlowLayout2.class);
    target.singCancelName = Utils.findRequiredViewAsType(source, R.id.sing_cancel_name, "field 'singCancelName'", FlowLayout2.class);
    view = Utils.findRequiredView(source, R.id.sell_card_screening_reset, "field 'sellCardScreeningReset' and method 'onViewClicked'");
    target.sellCardScreeningReset = Utils.castView(view, R.id.sell_card_screening_reset, "field 'sellCardScreeningReset'", Button.class);
    sellCardScreeningResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_card_screening_save, "field 'sellCardScreeningSave' and method 'onViewClicked'");
    target.sellCardScreeningSave = Utils.castView(view, R.id.sell_card_screening_save, "field 'sellCardScreeningSave'", Button.class);
    sellCardScreeningSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type cast is applied.
    target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
  }

  @Override
  public void unbind() {
    SignCancelScreeningActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity
    // even if a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are not used after
    // unbinding.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.singCancelStartTime = null;
    target.singCancelEndTime = null;
    target.singCancelDay = null;
    target.singCancelWeek = null;
    target.singCancelCustom = null;
    target.singCancelRadioGroup = null;
    target.enrollmentLayout = null;
    target.singCancelVenue = null;
    target.singCancelVenueLayout = null;
    target.singCancelCourse = null;
    target.singCancelType = null;
    target.singCancelName = null;
    target.sellCardScreeningReset = null;
    target.sellCardScreeningSave = null;
    target.zhouQiLineTow = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; this also releases the anonymous listeners' hold on the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    singCancelStartTimeView.setOnClickListener(null);
    singCancelStartTimeView = null;
    singCancelEndTimeView.setOnClickListener(null);
    singCancelEndTimeView = null;
    sellCardScreeningResetView.setOnClickListener(null);
    sellCardScreeningResetView = null;
    sellCardScreeningSaveView.setOnClickListener(null);
    sellCardScreeningSaveView = null;
  }
}
