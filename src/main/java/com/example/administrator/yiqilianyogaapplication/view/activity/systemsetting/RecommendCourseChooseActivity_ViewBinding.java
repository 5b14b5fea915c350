/*
 * Finds this activity's toolbar and RecyclerView by id, assigns them to its fields, routes
 * back-icon clicks to onViewClicked, and clears all of that again in unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RecommendCourseChooseActivity_ViewBinding implements Unbinder {
  private RecommendCourseChooseActivity target;

  private View toolbarGeneralBackView;

  @UiThread
  public RecommendCourseChooseActivity_ViewBinding(RecommendCourseChooseActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCourseChooseActivity_ViewBinding(final RecommendCourseChooseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    toolbarGeneralBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.chooseCurriculumRecycler = Utils.findRequiredViewAsType(source, R.id.choose_curriculum_recycler, "field 'chooseCurriculumRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendCourseChooseActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseCurriculumRecycler = null;

    // Detaching the listener drops the view's reference to this binding and the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
