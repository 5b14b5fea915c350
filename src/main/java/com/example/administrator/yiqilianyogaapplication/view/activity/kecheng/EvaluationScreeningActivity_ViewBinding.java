/*
 * Binds the views of an EvaluationScreeningActivity layout to the activity's fields and routes
 * clicks on eight of them to target.onViewClicked, using ButterKnife's Utils lookups, which throw
 * if a required id is absent or its view has the wrong type. The constructor does every lookup
 * against one source view. unbind reverses it: it clears the activity's fields and detaches each
 * listener. The clickable views are also kept in this object's own fields, so unbind can still
 * reach them after the activity's fields are nulled. Bindings can be cleared only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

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

public class EvaluationScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private EvaluationScreeningActivity target;

  /**
   * This and the seven fields below hold the clickable views so unbind can remove their listeners
   * without going through the activity.
   */
  private View view2131298171;

  private View view2131297366;

  private View view2131297224;

  private View view2131296780;

  private View view2131296782;

  private View view2131296781;

  private View view2131296728;

  private View view2131296644;

  public EvaluationScreeningActivity_ViewBinding(EvaluationScreeningActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationScreeningActivity_ViewBinding(final EvaluationScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a raw View first because the same object needs both the cast field and a click
    // listener; the string only feeds the exception message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131298171 = view;
    // A debouncing listener ignores a second click that arrives while the first is still being
    // dispatched, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler, so the activity must tell the source apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.enrollment_start_time, "field 'enrollmentStartTime' and method 'onViewClicked'");
    target.enrollmentStartTime = Utils.castView(view, R.id.enrollment_start_time, "field 'enrollmentStartTime'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is applied.
    target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
    view = Utils.findRequiredView(source, R.id.enrollment_end_time, "field 'enrollmentEndTime' and method 'onViewClicked'");
    target.enrollmentEndTime = Utils.castView(view, R.id.enrollment_end_time, "field 'enrollmentEndTime'", TextView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These radio buttons report through the click listener to onViewClicked, in addition to
    // belonging to enrollmentRadioGroup.
    view = Utils.findRequiredView(source, R.id.enrollment_all, "field 'enrollmentAll' and method 'onViewClicked'");
    target.enrollmentAll = Utils.castView(view, R.id.enrollment_all, "field 'enrollmentAll'", RadioButton.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollment_current_month, "field 'enrollmentCurrentMonth' and method 'onViewClicked'");
    target.enrollmentCurrentMonth = Utils.castView(view, R.id.enrollment_current_month, "field 'enrollmentCurrentMonth'", RadioButton.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollment_custom, "field 'enrollmentCustom' and method 'onViewClicked'");
    target.enrollmentCustom = Utils.castView(view, R.id.enrollment_custom, "field 'enrollmentCustom'", RadioButton.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enrollmentRadioGroup = Utils.findRequiredViewAsType(source, R.id.enrollment_radio_group, "field 'enrollmentRadioGroup'", RadioGroup.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    // Each of these four must be a FlowLayout2 in the layout, or the cast inside the lookup
    // throws.
    target.evaluationScreeningCourseType = Utils.findRequiredViewAsType(source, R.id.evaluation_screening_course_type, "field 'evaluationScreeningCourseType'", FlowLayout2.class);
    target.evaluationScreeningCourseName = Utils.findRequiredViewAsType(source, R.id.evaluation_screening_course_name, "field 'evaluationScreeningCourseName'", FlowLayout2.class);
    target.evaluationScreeningCoach = Utils.findRequiredViewAsType(source, R.id.evaluation_screening_coach, "field 'evaluationScreeningCoach'", FlowLayout2.class);
    target.evaluationScreeningStar = Utils.findRequiredViewAsType(source, R.id.evaluation_screening_star, "field 'evaluationScreeningStar'", FlowLayout2.class);
    view = Utils.findRequiredView(source, R.id.evaluation_screening_save, "field 'evaluationScreeningSave' and method 'onViewClicked'");
    target.evaluationScreeningSave = Utils.castView(view, R.id.evaluation_screening_save, "field 'evaluationScreeningSave'", Button.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_screening_reset, "field 'evaluationScreeningReset' and method 'onViewClicked'");
    target.evaluationScreeningReset = Utils.castView(view, R.id.evaluation_screening_reset, "field 'evaluationScreeningReset'", Button.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationScreeningActivity target = this.target;
    // A second unbind fails loudly instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they can be collected with the old layout.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.enrollmentStartTime = null;
    target.zhouQiLineTow = null;
    target.enrollmentEndTime = null;
    target.enrollmentAll = null;
    target.enrollmentCurrentMonth = null;
    target.enrollmentCustom = null;
    target.enrollmentRadioGroup = null;
    target.enrollmentLayout = null;
    target.evaluationScreeningCourseType = null;
    target.evaluationScreeningCourseName = null;
    target.evaluationScreeningCoach = null;
    target.evaluationScreeningStar = null;
    target.evaluationScreeningSave = null;
    target.evaluationScreeningReset = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity alive.
    view2131298171.setOnClickListener(null);
    view2131298171 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
