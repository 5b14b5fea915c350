/*
 * ButterKnife view binding for ExpendCardScreeningActivity. The constructor looks up each
 * annotated view in the given root, assigns it to the activity's fields, and routes clicks on
 * back, both date fields, save and reset to onViewClicked. The click views are kept in fields so
 * unbind can detach their listeners. unbind clears everything and works only once: a second call
 * finds target null and throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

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

public class ExpendCardScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ExpendCardScreeningActivity target;

  /**
   * Click-source views are kept only so unbind can remove their listeners.
   */
  private View toolbarGeneralBackView;

  private View expendCardStartTimeView;

  private View expendCardEndTimeView;

  private View expendCardScreeningSaveView;

  private View expendCardScreeningResetView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public ExpendCardScreeningActivity_ViewBinding(ExpendCardScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpendCardScreeningActivity_ViewBinding(final ExpendCardScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one before passing to
    // the shared onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.expend_card_start_time, "field 'expendCardStartTime' and method 'onViewClicked'");
    target.expendCardStartTime = Utils.castView(view, R.id.expend_card_start_time, "field 'expendCardStartTime'", TextView.class);
    expendCardStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
    view = Utils.findRequiredView(source, R.id.expend_card_end_time, "field 'expendCardEndTime' and method 'onViewClicked'");
    target.expendCardEndTime = Utils.castView(view, R.id.expend_card_end_time, "field 'expendCardEndTime'", TextView.class);
    expendCardEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expendCardWeek = Utils.findRequiredViewAsType(source, R.id.expend_card_week, "field 'expendCardWeek'", RadioButton.class);
    target.expendCardCurrentMonth = Utils.findRequiredViewAsType(source, R.id.expend_card_current_month, "field 'expendCardCurrentMonth'", RadioButton.class);
    target.expendCardCustom = Utils.findRequiredViewAsType(source, R.id.expend_card_custom, "field 'expendCardCustom'", RadioButton.class);
    target.expendCardRadioGroup = Utils.findRequiredViewAsType(source, R.id.expend_card_radio_group, "field 'expendCardRadioGroup'", RadioGroup.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.expend_card_screening_save, "field 'expendCardScreeningSave' and method 'onViewClicked'");
    target.expendCardScreeningSave = Utils.castView(view, R.id.expend_card_screening_save, "field 'expendCardScreeningSave'", Button.class);
    expendCardScreeningSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expendCardVenue = Utils.findRequiredViewAsType(source, R.id.expend_card_venue, "field 'expendCardVenue'", FlowLayout2.class);
    target.expendCardVenueLayout = Utils.findRequiredViewAsType(source, R.id.expend_card_venue_layout, "field 'expendCardVenueLayout'", LinearLayout.class);
    // The reset button has no field in the activity, so only its click is bound, and its view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.expend_card_screening_reset, "method 'onViewClicked'");
    expendCardScreeningResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpendCardScreeningActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.expendCardStartTime = null;
    target.zhouQiLineTow = null;
    target.expendCardEndTime = null;
    target.expendCardWeek = null;
    target.expendCardCurrentMonth = null;
    target.expendCardCustom = null;
    target.expendCardRadioGroup = null;
    target.enrollmentLayout = null;
    target.expendCardScreeningSave = null;
    target.expendCardVenue = null;
    target.expendCardVenueLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    expendCardStartTimeView.setOnClickListener(null);
    expendCardStartTimeView = null;
    expendCardEndTimeView.setOnClickListener(null);
    expendCardEndTimeView = null;
    expendCardScreeningSaveView.setOnClickListener(null);
    expendCardScreeningSaveView = null;
    expendCardScreeningResetView.setOnClickListener(null);
    expendCardScreeningResetView = null;
  }
}
