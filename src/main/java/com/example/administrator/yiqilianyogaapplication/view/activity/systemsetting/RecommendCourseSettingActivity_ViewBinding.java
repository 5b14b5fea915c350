/*
 * Connects RecommendCourseSettingActivity to its layout. Each bound field is looked up by id in
 * the source view and cast to its declared type, and the four clickable views get listeners that
 * forward the tap to onViewClicked. Those four views are also kept in fields so unbind can detach
 * their listeners. unbind must run at most once; it clears the target and every field it set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RecommendCourseSettingActivity_ViewBinding implements Unbinder {
  private RecommendCourseSettingActivity target;

  /**
   * The back button view, kept only so unbind can remove its click listener; the three fields
   * after it hold the attendance layout, the specified layout and the save button for the same
   * reason.
   */
  private View view7f0911b0;

  private View view7f090ddb;

  private View view7f090dde;

  private View view7f090ddc;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; a required view that cannot be found makes the lookup throw.
   */
  public RecommendCourseSettingActivity_ViewBinding(RecommendCourseSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendCourseSettingActivity_ViewBinding(final RecommendCourseSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it is what the thrown error reports
    // if this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Debouncing listeners drop a tap that arrives before the previous one's handling has cleared,
    // so the second tap of a quick double tap is not handled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.recommendCourseNumberAttendance = Utils.findRequiredViewAsType(source, R.id.recommend_course_number_attendance, "field 'recommendCourseNumberAttendance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.recommend_course_number_attendance_layout, "field 'recommendCourseNumberAttendanceLayout' and method 'onViewClicked'");
    target.recommendCourseNumberAttendanceLayout = Utils.castView(view, R.id.recommend_course_number_attendance_layout, "field 'recommendCourseNumberAttendanceLayout'", RelativeLayout.class);
    view7f090ddb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recommendCourseSpecified = Utils.findRequiredViewAsType(source, R.id.recommend_course_specified, "field 'recommendCourseSpecified'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.recommend_course_specified_layout, "field 'recommendCourseSpecifiedLayout' and method 'onViewClicked'");
    target.recommendCourseSpecifiedLayout = Utils.castView(view, R.id.recommend_course_specified_layout, "field 'recommendCourseSpecifiedLayout'", RelativeLayout.class);
    view7f090dde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recommendCourseSpecifiedRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_course_specified_recycler, "field 'recommendCourseSpecifiedRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommend_course_save, "field 'recommendCourseSave' and method 'onViewClicked'");
    target.recommendCourseSave = Utils.castView(view, R.id.recommend_course_save, "field 'recommendCourseSave'", TextView.class);
    view7f090ddc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of touching views that were already cleared.
    RecommendCourseSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them from holding views after unbind; the listener
    // removals below detach the forwarding callbacks that reference the activity.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.recommendCourseNumberAttendance = null;
    target.recommendCourseNumberAttendanceLayout = null;
    target.recommendCourseSpecified = null;
    target.recommendCourseSpecifiedLayout = null;
    target.recommendCourseSpecifiedRecycler = null;
    target.recommendCourseSave = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090ddb.setOnClickListener(null);
    view7f090ddb = null;
    view7f090dde.setOnClickListener(null);
    view7f090dde = null;
    view7f090ddc.setOnClickListener(null);
    view7f090ddc = null;
  }
}
