/*
 * Butter Knife binding for the coach picker: the constructor looks up each annotated view by id in
 * the given root, casts it and writes it into the activity's fields, and hooks the back button to
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CelebrityTrainerChooseCoachActivity_ViewBinding implements Unbinder {
  private CelebrityTrainerChooseCoachActivity target;

  private View toolbarGeneralBackView;

  public CelebrityTrainerChooseCoachActivity_ViewBinding(CelebrityTrainerChooseCoachActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CelebrityTrainerChooseCoachActivity_ViewBinding(final CelebrityTrainerChooseCoachActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    toolbarGeneralBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    CelebrityTrainerChooseCoachActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseCoachRecycler = null;

    // Detaching the listener drops its reference to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
