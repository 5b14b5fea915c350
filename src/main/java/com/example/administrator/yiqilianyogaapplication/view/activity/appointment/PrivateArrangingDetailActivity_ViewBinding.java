/*
 * Connects PrivateArrangingDetailActivity's @BindView fields to views in its layout and routes
 * clicks on the back and menu views to onViewClicked. The constructor looks up each view by id and
 * assigns the matching field. unbind later clears those fields and detaches both click listeners,
 * so it must follow a successful construction and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class PrivateArrangingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PrivateArrangingDetailActivity target;

  /**
   * The back view, kept so unbind can detach its click listener.
   */
  private View view2131300784;

  /**
   * The menu view, kept for the same reason.
   */
  private View view2131300786;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this is called.
   */
  public PrivateArrangingDetailActivity_ViewBinding(PrivateArrangingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateArrangingDetailActivity_ViewBinding(final PrivateArrangingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is not in the layout, quoting the description
    // string, so a renamed id fails at binding time rather than with a later null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick; both clickable
    // views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131300786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.arrangingDetailRecycler = Utils.findRequiredViewAsType(source, R.id.arranging_detail_recycler, "field 'arrangingDetailRecycler'", RecyclerView.class);
    target.arrangingDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.arranging_detail_refreshLayout, "field 'arrangingDetailRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrivateArrangingDetailActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
    target.arrangingDetailRecycler = null;
    target.arrangingDetailRefreshLayout = null;

    // Removing the listeners breaks the link from each view back to target.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300786.setOnClickListener(null);
    view2131300786 = null;
  }
}
