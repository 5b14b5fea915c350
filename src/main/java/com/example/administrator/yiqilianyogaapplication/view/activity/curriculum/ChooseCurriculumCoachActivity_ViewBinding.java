/*
 * Binds ChooseCurriculumCoachActivity's toolbar views and coach recycler view to its fields, and
 * routes back-button taps to onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * two-argument constructor does the binding; unbind clears the fields and the click listener and
 * may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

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

public class ChooseCurriculumCoachActivity_ViewBinding implements Unbinder {
  private ChooseCurriculumCoachActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0911b0;

  @UiThread
  public ChooseCurriculumCoachActivity_ViewBinding(ChooseCurriculumCoachActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCurriculumCoachActivity_ViewBinding(final ChooseCurriculumCoachActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks toolbar_general_back. The same view serves both
    // the field and the click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked and drops the tapped view, matching the coach
        // screen's handler signature.
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.chooseCoachRecycler = Utils.findRequiredViewAsType(source, R.id.choose_coach_recycler, "field 'chooseCoachRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCurriculumCoachActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseCoachRecycler = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
