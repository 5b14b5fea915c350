/*
 * Binds the toolbar and the recycler view of the coach-choosing screen into a
 * ChooseCourseCoachActivity; only the back button gets a click listener. The constructor fills the
 * activity's fields through required lookups under the root view. unbind clears those fields and
 * detaches the one listener, and it fails if called a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseCourseCoachActivity_ViewBinding implements Unbinder {
  private ChooseCourseCoachActivity target;

  private View toolbarGeneralBackView;

  public ChooseCourseCoachActivity_ViewBinding(ChooseCourseCoachActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCourseCoachActivity_ViewBinding(final ChooseCourseCoachActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is not passed on; the
        // debouncing listener drops rapid repeat taps.
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.chooseCourseCoachRecycler = Utils.findRequiredViewAsType(source, R.id.choose_course_coach_recycler, "field 'chooseCourseCoachRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCourseCoachActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseCourseCoachRecycler = null;

    // Detaching the listener removes the view's reference to the activity, which the listener held
    // through the captured target.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
