/*
 * Connects CourseDeletePhotoActivity's annotated fields to the views in its layout, and routes
 * clicks on the back button, the toolbar menu and the save button to its onViewClicked. The
 * one-argument constructor binds against the window's decor view, so the content layout must
 * already be set when it runs. unbind clears every field and listener and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CourseDeletePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with
   * IllegalStateException.
   */
  private CourseDeletePhotoActivity target;

  /**
   * Clicked views are kept here as well so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View deleteCoursePhotoSaveView;

  @UiThread
  public CourseDeletePhotoActivity_ViewBinding(CourseDeletePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDeletePhotoActivity_ViewBinding(final CourseDeletePhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    // The toolbar menu is bound as a TextView here, and castView throws if the layout holds a
    // different view type under that id.
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.deleteCoursePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.delete_course_photo_recycler, "field 'deleteCoursePhotoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_course_photo_save, "field 'deleteCoursePhotoSave' and method 'onViewClicked'");
    target.deleteCoursePhotoSave = Utils.castView(view, R.id.delete_course_photo_save, "field 'deleteCoursePhotoSave'", TextView.class);
    deleteCoursePhotoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDeletePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.deleteCoursePhotoRecycler = null;
    target.deleteCoursePhotoSave = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through the anonymous click classes.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    deleteCoursePhotoSaveView.setOnClickListener(null);
    deleteCoursePhotoSaveView = null;
  }
}
