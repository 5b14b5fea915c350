/*
 * Binds the views of an appointment-booking layout into the fields of an
 * AddAppointmentCourseActivity, and routes clicks on three of them to its onViewClicked method.
 * The constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type and stores it on the target. The three clickable views are also kept in this class
 * so that unbind can detach their listeners later. Binding must happen after the activity's layout
 * is in its window. unbind may run only once, and it leaves every bound field of the activity
 * null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AmountView;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddAppointmentCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private AddAppointmentCourseActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners, because the
   * target's own references to them are cleared first.
   */
  private View toolbarBackView;

  private View cardLayoutView;

  private View determineView;

  public AddAppointmentCourseActivity_ViewBinding(AddAppointmentCourseActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run; if
    // it has not, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddAppointmentCourseActivity_ViewBinding(final AddAppointmentCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so a layout that lacks any of
    // these ids fails at bind time rather than leaving a null field. The description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call onViewClicked twice. All three listeners forward to the
    // same method, which has to tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. A view whose class does not
    // match the field's type makes binding fail here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addDaiYueCoursePic = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_pic, "field 'addDaiYueCoursePic'", RoundedImageView.class);
    target.addDaiYueCourseName = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_name, "field 'addDaiYueCourseName'", TextView.class);
    target.addDaiYueCourseCoachName = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_coach_name, "field 'addDaiYueCourseCoachName'", TextView.class);
    target.addDaiYueCourseClassroom = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_classroom, "field 'addDaiYueCourseClassroom'", TextView.class);
    target.addDaiYueCourseDate = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_date, "field 'addDaiYueCourseDate'", TextView.class);
    target.addDaiYueCourseWeek = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_week, "field 'addDaiYueCourseWeek'", TextView.class);
    target.addDaiYueCourseTime = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_time, "field 'addDaiYueCourseTime'", TextView.class);
    target.addDaiYueCourseLayout = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_layout, "field 'addDaiYueCourseLayout'", ConstraintLayout.class);
    target.addDaiYueCourseMembers = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_members, "field 'addDaiYueCourseMembers'", TextView.class);
    target.addDaiYueCourseMembersCard = Utils.findRequiredViewAsType(source, R.id.add_dai_yue_course_members_card, "field 'addDaiYueCourseMembersCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_dai_yue_course_card_layout, "field 'addDaiYueCourseCardLayout' and method 'onViewClicked'");
    target.addDaiYueCourseCardLayout = Utils.castView(view, R.id.add_dai_yue_course_card_layout, "field 'addDaiYueCourseCardLayout'", LinearLayout.class);
    cardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addYueYuBackManage = Utils.findRequiredViewAsType(source, R.id.add_yue_yu_back_manage, "field 'addYueYuBackManage'", ImageView.class);
    target.addYueYuCount = Utils.findRequiredViewAsType(source, R.id.add_yue_yu_count, "field 'addYueYuCount'", AmountView.class);
    target.addYueYuDeduction = Utils.findRequiredViewAsType(source, R.id.add_yue_yu_deduction, "field 'addYueYuDeduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_yue_yu_determine, "field 'addYueYuDetermine' and method 'onViewClicked'");
    target.addYueYuDetermine = Utils.castView(view, R.id.add_yue_yu_determine, "field 'addYueYuDetermine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addYueYuNote = Utils.findRequiredViewAsType(source, R.id.add_yue_yu_note, "field 'addYueYuNote'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAppointmentCourseActivity target = this.target;
    // A second call is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding counts as unbound even if a later
    // line throws.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addDaiYueCoursePic = null;
    target.addDaiYueCourseName = null;
    target.addDaiYueCourseCoachName = null;
    target.addDaiYueCourseClassroom = null;
    target.addDaiYueCourseDate = null;
    target.addDaiYueCourseWeek = null;
    target.addDaiYueCourseTime = null;
    target.addDaiYueCourseLayout = null;
    target.addDaiYueCourseMembers = null;
    target.addDaiYueCourseMembersCard = null;
    target.addDaiYueCourseCardLayout = null;
    target.addYueYuBackManage = null;
    target.addYueYuCount = null;
    target.addYueYuDeduction = null;
    target.addYueYuDetermine = null;
    target.addYueYuNote = null;

    // Each anonymous listener captures the target. Removing the listeners stops views that outlive
    // the activity from keeping it reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    cardLayoutView.setOnClickListener(null);
    cardLayoutView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
