/*
 * Binds SelectCourseActivity's views by id into its fields and connects the back, select-all and
 * confirm views to onViewClicked. The constructor looks up each view under a root view, the
 * activity's decor view by default, and fails if a required id is missing or has the wrong type.
 * unbind clears every field and listener once, and calling it a second time throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  /**
   * Held so that unbind can detach the click listeners it set.
   */
  private View toolbarGeneralBackView;

  private View selectCheckView;

  private View selectConfirmView;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.selectCourseRecycler = Utils.findRequiredViewAsType(source, R.id.select_course_recycler, "field 'selectCourseRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_check, "field 'selectCheck' and method 'onViewClicked'");
    target.selectCheck = Utils.castView(view, R.id.select_check, "field 'selectCheck'", CheckBox.class);
    selectCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_confirm, "field 'selectConfirm' and method 'onViewClicked'");
    target.selectConfirm = Utils.castView(view, R.id.select_confirm, "field 'selectConfirm'", TextView.class);
    selectConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectCourseBottomLayout = Utils.findRequiredViewAsType(source, R.id.select_course_bottom_layout, "field 'selectCourseBottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.selectCourseRecycler = null;
    target.selectCheck = null;
    target.selectConfirm = null;
    target.selectCourseBottomLayout = null;

    // Removing the listeners drops their references to the activity, which also lets it be
    // collected.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    selectCheckView.setOnClickListener(null);
    selectCheckView = null;
    selectConfirmView.setOnClickListener(null);
    selectConfirmView = null;
  }
}
