/*
 * Binds the views of a private-course booking layout into the fields of an
 * AddPrivateAppointmentCourseActivity. Clicks on four of those views go to its single
 * onViewClicked method. The constructor finds each view by resource id under a root view, casts it
 * to the field's declared type and assigns it to the target. It also keeps the four clickable
 * views locally. unbind reverses both steps: it nulls every bound field on the activity, then
 * detaches and drops the four listeners. The layout must already be set on the activity when the
 * one-argument constructor runs, and unbind may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AmountView;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;

public class AddPrivateAppointmentCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on that to refuse a repeated call.
   */
  private AddPrivateAppointmentCourseActivity target;

  private View toolbarBackView;

  private View cardLayoutView;

  private View confirmView;

  /**
   * Like the other three view fields, this exists only so unbind can reach the view to detach its
   * click listener after the target's fields are cleared.
   */
  private View selectCourseLayoutView;

  public AddPrivateAppointmentCourseActivity_ViewBinding(
      AddPrivateAppointmentCourseActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set;
    // otherwise the required lookups in the other constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddPrivateAppointmentCourseActivity_ViewBinding(
      final AddPrivateAppointmentCourseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here. The quoted field and method names
    // appear only in that exception's message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener suppresses repeated clicks that arrive before the first has
    // finished, so handlers in onViewClicked run once per tap. The same method receives clicks
    // from all four views and must switch on clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The photo view must be the app's CircleImageView. A plain ImageView in the layout would fail
    // the type check.
    target.addPrivateCoursePic = Utils.findRequiredViewAsType(source, R.id.add_private_course_pic, "field 'addPrivateCoursePic'", CircleImageView.class);
    target.addPrivateCourseName = Utils.findRequiredViewAsType(source, R.id.add_private_course_name, "field 'addPrivateCourseName'", TextView.class);
    target.addPrivateCourseData = Utils.findRequiredViewAsType(source, R.id.add_private_course_data, "field 'addPrivateCourseData'", TextView.class);
    target.addPrivateCourseWeek = Utils.findRequiredViewAsType(source, R.id.add_private_course_week, "field 'addPrivateCourseWeek'", TextView.class);
    target.addPrivateCourseLayout = Utils.findRequiredViewAsType(source, R.id.add_private_course_layout, "field 'addPrivateCourseLayout'", ConstraintLayout.class);
    target.addPrivateCourseMembers = Utils.findRequiredViewAsType(source, R.id.add_private_course_members, "field 'addPrivateCourseMembers'", TextView.class);
    target.addPrivateCourseMembersCard = Utils.findRequiredViewAsType(source, R.id.add_private_course_members_card, "field 'addPrivateCourseMembersCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_private_course_card_layout, "field 'addPrivateCourseCardLayout' and method 'onViewClicked'");
    target.addPrivateCourseCardLayout = Utils.castView(view, R.id.add_private_course_card_layout, "field 'addPrivateCourseCardLayout'", LinearLayout.class);
    cardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for the activity's use only, with no click listener attached here.
    target.addYueYuBackManage = Utils.findRequiredViewAsType(source, R.id.add_yue_yu_back_manage, "field 'addYueYuBackManage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_private_confirm, "field 'addPrivateConfirm' and method 'onViewClicked'");
    target.addPrivateConfirm = Utils.castView(view, R.id.add_private_confirm, "field 'addPrivateConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addPrivateSelectCourseTitle = Utils.findRequiredViewAsType(source, R.id.add_private_select_course_title, "field 'addPrivateSelectCourseTitle'", TextView.class);
    target.addPrivateCourseDeductions = Utils.findRequiredViewAsType(source, R.id.add_private_course_deductions, "field 'addPrivateCourseDeductions'", TextView.class);
    target.addPrivateChooseRecycler = Utils.findRequiredViewAsType(source, R.id.add_private_choose_recycler, "field 'addPrivateChooseRecycler'", RecyclerView.class);
    // The fourth click target. Its handler is the same onViewClicked as the toolbar back button,
    // the card layout and the confirm button.
    view = Utils.findRequiredView(source, R.id.add_private_select_course_layout, "field 'addPrivateSelectCourseLayout' and method 'onViewClicked'");
    target.addPrivateSelectCourseLayout = Utils.castView(view, R.id.add_private_select_course_layout, "field 'addPrivateSelectCourseLayout'", LinearLayout.class);
    selectCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addPrivateCourseCount = Utils.findRequiredViewAsType(source, R.id.add_private_course_count, "field 'addPrivateCourseCount'", AmountView.class);
    target.addPrivateNote = Utils.findRequiredViewAsType(source, R.id.add_private_note, "field 'addPrivateNote'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPrivateAppointmentCourseActivity target = this.target;
    // A second unbind, or one on an already-cleared binding, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so the binding counts as cleared even if something below throws.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addPrivateCoursePic = null;
    target.addPrivateCourseName = null;
    target.addPrivateCourseData = null;
    target.addPrivateCourseWeek = null;
    target.addPrivateCourseLayout = null;
    target.addPrivateCourseMembers = null;
    target.addPrivateCourseMembersCard = null;
    target.addPrivateCourseCardLayout = null;
    target.addYueYuBackManage = null;
    target.addPrivateConfirm = null;
    target.addPrivateSelectCourseTitle = null;
    target.addPrivateCourseDeductions = null;
    target.addPrivateChooseRecycler = null;
    target.addPrivateSelectCourseLayout = null;
    target.addPrivateCourseCount = null;
    target.addPrivateNote = null;

    // Detaching the listeners drops their captured reference to the activity. Without this, any
    // view still held elsewhere would keep the finished activity in memory.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    cardLayoutView.setOnClickListener(null);
    cardLayoutView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    selectCourseLayoutView.setOnClickListener(null);
    selectCourseLayoutView = null;
  }
}
