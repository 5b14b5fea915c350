/*
 * Binds the class-fee filter screen's views to the activity's fields and routes clicks to its
 * onViewClicked method. The constructor finds each view by id under one root and casts it to its
 * field's type. Five views get debounced click listeners, and their raw views are kept in fields
 * so unbind() can detach the listeners again. The reset control is bound only for its click and
 * has no field of its own.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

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

/**
 * Each instance serves one activity, and unbind() may be called only once.
 */
public class ClassFeesScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(), and null afterwards.
   */
  private ClassFeesScreeningActivity target;

  /**
   * Keeps the back button so its listener can be removed in unbind().
   */
  private View view2131231189;

  /**
   * Keeps the start-time view for the same listener cleanup.
   */
  private View view2131231015;

  /**
   * Keeps the end-time view for the same listener cleanup.
   */
  private View view2131231016;

  /**
   * Keeps the save button for the same listener cleanup.
   */
  private View view2131231257;

  /**
   * Keeps the reset view, whose only binding is its click listener.
   */
  private View view2131231258;

  public ClassFeesScreeningActivity_ViewBinding(ClassFeesScreeningActivity target) {
    // Searches the whole window, so the activity's layout must be set before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up below must exist under source, or binding stops with an
   * IllegalStateException.
   */
  public ClassFeesScreeningActivity_ViewBinding(final ClassFeesScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // In this screen the menu is a TextView and has no click listener, unlike the back button.
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.class_fees_start_time, "field 'classFeesStartTime' and method 'onViewClicked'");
    // castView fails at bind time if the layout declares anything other than a TextView for this
    // id.
    target.classFeesStartTime = Utils.castView(view, R.id.class_fees_start_time, "field 'classFeesStartTime'", TextView.class);
    view2131231015 = view;
    // All five listeners call the same onViewClicked, which must branch on the id of the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is done.
    target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
    view = Utils.findRequiredView(source, R.id.class_fees_end_time, "field 'classFeesEndTime' and method 'onViewClicked'");
    target.classFeesEndTime = Utils.castView(view, R.id.class_fees_end_time, "field 'classFeesEndTime'", TextView.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classFeesWeek = Utils.findRequiredViewAsType(source, R.id.class_fees_week, "field 'classFeesWeek'", RadioButton.class);
    target.classFeesCurrentMonth = Utils.findRequiredViewAsType(source, R.id.class_fees_current_month, "field 'classFeesCurrentMonth'", RadioButton.class);
    target.classFeesCustom = Utils.findRequiredViewAsType(source, R.id.class_fees_custom, "field 'classFeesCustom'", RadioButton.class);
    target.classFeesRadioGroup = Utils.findRequiredViewAsType(source, R.id.class_fees_radio_group, "field 'classFeesRadioGroup'", RadioGroup.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    // These fields are typed as FlowLayout2 from the ysn.com.view library, so the layout must use
    // that exact class.
    target.classFeesCourseTypeRecycler = Utils.findRequiredViewAsType(source, R.id.class_fees_course_type_recycler, "field 'classFeesCourseTypeRecycler'", FlowLayout2.class);
    target.classFeesScreeningSummary = Utils.findRequiredViewAsType(source, R.id.class_fees_screening_summary, "field 'classFeesScreeningSummary'", RadioButton.class);
    target.classFeesScreeningDetail = Utils.findRequiredViewAsType(source, R.id.class_fees_screening_detail, "field 'classFeesScreeningDetail'", RadioButton.class);
    target.classFeesScreeningTypeGroup = Utils.findRequiredViewAsType(source, R.id.class_fees_screening_type_group, "field 'classFeesScreeningTypeGroup'", RadioGroup.class);
    target.classFeesScreeningCoach = Utils.findRequiredViewAsType(source, R.id.class_fees_screening_coach, "field 'classFeesScreeningCoach'", FlowLayout2.class);
    view = Utils.findRequiredView(source, R.id.class_fees_screening_save, "field 'classFeesScreeningSave' and method 'onViewClicked'");
    target.classFeesScreeningSave = Utils.castView(view, R.id.class_fees_screening_save, "field 'classFeesScreeningSave'", Button.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classFeesVenue = Utils.findRequiredViewAsType(source, R.id.class_fees_venue, "field 'classFeesVenue'", FlowLayout2.class);
    target.classFeesVenueLayout = Utils.findRequiredViewAsType(source, R.id.class_fees_venue_layout, "field 'classFeesVenueLayout'", LinearLayout.class);
    target.classFeesNumber = Utils.findRequiredViewAsType(source, R.id.class_fees_number, "field 'classFeesNumber'", FlowLayout2.class);
    // This description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.class_fees_screening_reset, "method 'onViewClicked'");
    view2131231258 = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled,
    // which prevents double submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassFeesScreeningActivity target = this.target;
    // Calling unbind() a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor so the activity no longer holds these views.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.classFeesStartTime = null;
    target.zhouQiLineTow = null;
    target.classFeesEndTime = null;
    target.classFeesWeek = null;
    target.classFeesCurrentMonth = null;
    target.classFeesCustom = null;
    target.classFeesRadioGroup = null;
    target.enrollmentLayout = null;
    target.classFeesCourseTypeRecycler = null;
    target.classFeesScreeningSummary = null;
    target.classFeesScreeningDetail = null;
    target.classFeesScreeningTypeGroup = null;
    target.classFeesScreeningCoach = null;
    target.classFeesScreeningSave = null;
    target.classFeesVenue = null;
    target.classFeesVenueLayout = null;
    target.classFeesNumber = null;

    // Removes each listener, because the listeners capture target and would otherwise keep the
    // activity alive through the views.
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    // The reset view has no target field, so this is its only cleanup step.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}
