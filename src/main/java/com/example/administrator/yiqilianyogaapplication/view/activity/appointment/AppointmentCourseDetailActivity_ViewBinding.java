/*
 * Binds AppointmentCourseDetailActivity's layout views to its fields and routes clicks on four of
 * them to its onViewClicked. The four are the back arrow, the toolbar menu text, the seating-plan
 * text and the line-up layout. Most lookups are plain typed finds that throw if the id is missing
 * or has the wrong class. The four clickable views are also kept here, because unbind has to
 * remove their listeners after nulling every activity field. The constructor must run before the
 * activity touches any of these fields. unbind may run only once.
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

public class AppointmentCourseDetailActivity_ViewBinding implements Unbinder {
  private AppointmentCourseDetailActivity target;

  /**
   * These four fields mirror the clickable views and exist only for unbind; the activity reaches
   * the same views through its own fields.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;
  private View seatingPlanView;
  private View lineUpLayoutView;

  public AppointmentCourseDetailActivity_ViewBinding(AppointmentCourseDetailActivity target) {
    // Uses the window's decor view as the search root, which holds the content view once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentCourseDetailActivity_ViewBinding(final AppointmentCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, naming both the field and the click method
    // in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, so the activity must branch on the view
        // it is passed.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    // Unlike the back arrow, the menu must be a TextView; castView throws if the layout uses
    // another class.
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain typed lookup with no listener; findRequiredViewAsType combines the find and the
    // class check in one call.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.replaceDetailCourseItemPic = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_pic, "field 'replaceDetailCourseItemPic'", RoundedImageView.class);
    target.replaceDetailCourseItemName = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_name, "field 'replaceDetailCourseItemName'", TextView.class);
    target.replaceDetailCourseItemCoachName = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_coach_name, "field 'replaceDetailCourseItemCoachName'", TextView.class);
    target.replaceDetailCourseItemClassroom = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_classroom, "field 'replaceDetailCourseItemClassroom'", TextView.class);
    target.replaceDetailCourseItemEasy = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_easy, "field 'replaceDetailCourseItemEasy'", TextView.class);
    // The difficulty rating is a ZzRatingBar, so swapping the layout widget for another rating
    // class breaks this cast.
    target.replaceDetailCourseItemEasyStar = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_easy_star, "field 'replaceDetailCourseItemEasyStar'", ZzRatingBar.class);
    target.replaceDetailCourseItemTime = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_time, "field 'replaceDetailCourseItemTime'", TextView.class);
    target.replaceDetailCourseItemHasAbout = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_has_about, "field 'replaceDetailCourseItemHasAbout'", TextView.class);
    target.replaceDetailCourseItemLineUp = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_line_up, "field 'replaceDetailCourseItemLineUp'", TextView.class);
    target.replaceDetailRecycler = Utils.findRequiredViewAsType(source, R.id.replace_detail_recycler, "field 'replaceDetailRecycler'", RecyclerView.class);
    // The refresh layout is only looked up here; any refresh or load-more callbacks are not
    // attached by this constructor.
    target.replaceDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_detail_refreshLayout, "field 'replaceDetailRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.replace_detail_course_item_seating_plan, "field 'replaceDetailCourseItemSeatingPlan' and method 'onViewClicked'");
    // The seating-plan entry is a TextView that also takes clicks, so it gets both a field and a
    // listener.
    target.replaceDetailCourseItemSeatingPlan = Utils.castView(view, R.id.replace_detail_course_item_seating_plan, "field 'replaceDetailCourseItemSeatingPlan'", TextView.class);
    seatingPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replaceDetailCourseItemDate = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_item_date, "field 'replaceDetailCourseItemDate'", TextView.class);
    target.replaceDetailCourseLineUpCount = Utils.findRequiredViewAsType(source, R.id.replace_detail_course_line_up_count, "field 'replaceDetailCourseLineUpCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replace_detail_course_line_up_layout, "field 'replaceDetailCourseLineUpLayout' and method 'onViewClicked'");
    // The line-up entry is a whole ConstraintLayout, so a tap anywhere in it, including on its
    // child count text, reaches onViewClicked unless a child takes the click itself.
    target.replaceDetailCourseLineUpLayout = Utils.castView(view, R.id.replace_detail_course_line_up_layout, "field 'replaceDetailCourseLineUpLayout'", ConstraintLayout.class);
    lineUpLayoutView = view;
    // The debouncing listener drops clicks that land before it re-enables itself on the main
    // thread, so one double tap sends a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentCourseDetailActivity target = this.target;
    // Reading target and then clearing it makes any second unbind throw rather than repeat the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity drops its
    // layout; any use of them after unbind sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.replaceDetailCourseItemPic = null;
    target.replaceDetailCourseItemName = null;
    target.replaceDetailCourseItemCoachName = null;
    target.replaceDetailCourseItemClassroom = null;
    target.replaceDetailCourseItemEasy = null;
    target.replaceDetailCourseItemEasyStar = null;
    target.replaceDetailCourseItemTime = null;
    target.replaceDetailCourseItemHasAbout = null;
    target.replaceDetailCourseItemLineUp = null;
    target.replaceDetailRecycler = null;
    target.replaceDetailRefreshLayout = null;
    target.replaceDetailCourseItemSeatingPlan = null;
    target.replaceDetailCourseItemDate = null;
    target.replaceDetailCourseLineUpCount = null;
    target.replaceDetailCourseLineUpLayout = null;

    // Each listener is an anonymous class holding the activity, so it is removed before the stored
    // view reference is dropped.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    seatingPlanView.setOnClickListener(null);
    seatingPlanView = null;
    // The line-up layout is the last of the four clickable views; a view added to the clickable
    // set needs the same pair of lines here, or its listener keeps the activity reachable.
    lineUpLayoutView.setOnClickListener(null);
    lineUpLayoutView = null;
  }
}
