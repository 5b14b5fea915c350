/*
 * Connects CourseAutoCancelSettingActivity's fields to views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each view under a root view, casts it to
 * the field's type and stores it in the activity. The four clickable views also get a listener and
 * are kept in this object's own fields. unbind undoes this work and succeeds only once per
 * binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class CourseAutoCancelSettingActivity_ViewBinding implements Unbinder {
  private CourseAutoCancelSettingActivity target;

  private View view2131296421;

  private View view2131296423;

  private View view2131296482;

  private View view2131296483;

  /**
   * Uses the window's decor view as the root, so the lookups succeed only once the activity's
   * layout is in its window.
   */
  public CourseAutoCancelSettingActivity_ViewBinding(CourseAutoCancelSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseAutoCancelSettingActivity_ViewBinding(
      final CourseAutoCancelSettingActivity target, View source) {
    // Stored first, because unbind uses it both to reach the fields and as the marker that
    // clearing has not yet happened.
    this.target = target;

    View view;
    // findRequiredView throws, naming the described field and method, when the id is not under the
    // root, and castView does the same if the view has another type, so a layout lacking an id
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131296421 = view;
    // The listener captures target and ignores a click that follows another too quickly. It passes
    // the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.course_auto_cancel_close, "field 'courseAutoCancelClose' and method 'onViewClicked'");
    target.courseAutoCancelClose = Utils.castView(view, R.id.course_auto_cancel_close, "field 'courseAutoCancelClose'", CheckBox.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_auto_cancel_open, "field 'courseAutoCancelOpen' and method 'onViewClicked'");
    target.courseAutoCancelOpen = Utils.castView(view, R.id.course_auto_cancel_open, "field 'courseAutoCancelOpen'", CheckBox.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseAutoCancelNumber = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_number, "field 'courseAutoCancelNumber'", AutoRightEditText.class);
    target.courseAutoCancelTime = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_time, "field 'courseAutoCancelTime'", AutoRightEditText.class);
    target.courseAutoCancelLayout = Utils.findRequiredViewAsType(source, R.id.course_auto_cancel_layout, "field 'courseAutoCancelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseAutoCancelSettingActivity target = this.target;
    // A second call throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.courseAutoCancelClose = null;
    target.courseAutoCancelOpen = null;
    target.courseAutoCancelNumber = null;
    target.courseAutoCancelTime = null;
    target.courseAutoCancelLayout = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target, and nulling the field releases the view.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
