/*
 * Wires an AddPrivateArrangingActivity to its layout. The constructor looks up each view by id,
 * checks its type and stores it in the activity's fields, and it hooks three clickable views to
 * the activity's onViewClicked(View). unbind reverses this by nulling every field the constructor
 * set and detaching those three listeners. unbind may run only once per binding, and it relies on
 * the references the constructor kept.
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

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class AddPrivateArrangingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddPrivateArrangingActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the next two fields do the
   * same for the card layout and the addPrivateDetermine view.
   */
  private View view2131296846;

  private View view2131296985;

  private View view2131296988;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public AddPrivateArrangingActivity_ViewBinding(AddPrivateArrangingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPrivateArrangingActivity_ViewBinding(final AddPrivateArrangingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent from source, and castView throws if the view is not an ImageView. A layout mismatch
    // therefore fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131296846 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler and pass the clicked view, so the
        // activity must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call for views that need no
    // listener; any missing or mistyped view aborts the whole binding.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addPrivateCoursePic = Utils.findRequiredViewAsType(source, R.id.add_private_course_pic, "field 'addPrivateCoursePic'", RoundedImageView.class);
    target.addPrivateCourseName = Utils.findRequiredViewAsType(source, R.id.add_private_course_name, "field 'addPrivateCourseName'", TextView.class);
    target.addPrivateCourseCoachName = Utils.findRequiredViewAsType(source, R.id.add_private_course_coach_name, "field 'addPrivateCourseCoachName'", TextView.class);
    target.addPrivateCourseClassroom = Utils.findRequiredViewAsType(source, R.id.add_private_course_classroom, "field 'addPrivateCourseClassroom'", TextView.class);
    target.addPrivateCourseDate = Utils.findRequiredViewAsType(source, R.id.add_private_course_date, "field 'addPrivateCourseDate'", TextView.class);
    target.addPrivateCourseEasy = Utils.findRequiredViewAsType(source, R.id.add_private_course_easy, "field 'addPrivateCourseEasy'", TextView.class);
    target.addPrivateCourseStar = Utils.findRequiredViewAsType(source, R.id.add_private_course_star, "field 'addPrivateCourseStar'", ZzRatingBar.class);
    target.addPrivateCourseTime = Utils.findRequiredViewAsType(source, R.id.add_private_course_time, "field 'addPrivateCourseTime'", TextView.class);
    target.addPrivateCourseLayout = Utils.findRequiredViewAsType(source, R.id.add_private_course_layout, "field 'addPrivateCourseLayout'", ConstraintLayout.class);
    target.addPrivateCourseMembers = Utils.findRequiredViewAsType(source, R.id.add_private_course_members, "field 'addPrivateCourseMembers'", TextView.class);
    target.addPrivateCourseMembersCard = Utils.findRequiredViewAsType(source, R.id.add_private_course_members_card, "field 'addPrivateCourseMembersCard'", TextView.class);
    target.addPrivateDeduction = Utils.findRequiredViewAsType(source, R.id.add_private_deduction, "field 'addPrivateDeduction'", TextView.class);
    target.addPrivateNote = Utils.findRequiredViewAsType(source, R.id.add_private_note, "field 'addPrivateNote'", EditText.class);
    // The card layout is both stored and made clickable; like the back button, its raw View is
    // kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.add_private_course_card_layout, "field 'addPrivateCourseCardLayout' and method 'onViewClicked'");
    target.addPrivateCourseCardLayout = Utils.castView(view, R.id.add_private_course_card_layout, "field 'addPrivateCourseCardLayout'", LinearLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_private_determine, "field 'addPrivateDetermine' and method 'onViewClicked'");
    target.addPrivateDetermine = Utils.castView(view, R.id.add_private_determine, "field 'addPrivateDetermine'", TextView.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the listeners; if this lookup throws, the fields and listeners set earlier
    // stay in place.
    target.addPrivateCourseCount = Utils.findRequiredViewAsType(source, R.id.add_private_course_count, "field 'addPrivateCourseCount'", AmountView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared first and the views are then
    // released through the local.
    AddPrivateArrangingActivity target = this.target;
    // A second call fails loudly instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the views once they are released.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addPrivateCoursePic = null;
    target.addPrivateCourseName = null;
    target.addPrivateCourseCoachName = null;
    target.addPrivateCourseClassroom = null;
    target.addPrivateCourseDate = null;
    target.addPrivateCourseEasy = null;
    target.addPrivateCourseStar = null;
    target.addPrivateCourseTime = null;
    target.addPrivateCourseLayout = null;
    target.addPrivateCourseMembers = null;
    target.addPrivateCourseMembersCard = null;
    target.addPrivateDeduction = null;
    target.addPrivateNote = null;
    target.addPrivateCourseCardLayout = null;
    target.addPrivateDetermine = null;
    target.addPrivateCourseCount = null;

    // The anonymous listeners capture target, so removing them stops the view tree from keeping
    // the activity reachable.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
