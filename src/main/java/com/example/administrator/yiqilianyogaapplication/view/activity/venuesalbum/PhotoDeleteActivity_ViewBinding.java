/*
 * Connects PhotoDeleteActivity's annotated fields to the views of its layout and routes clicks on
 * the back icon and the save button to its onViewClicked. The one-argument constructor binds
 * against the activity window's decor view. Each required lookup throws if the id is missing or
 * the view has the wrong type. The two clickable views are kept in fields so unbind can detach
 * their listeners after clearing the activity's view fields.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class PhotoDeleteActivity_ViewBinding implements Unbinder {
  private PhotoDeleteActivity target;

  /**
   * Back icon, held only so unbind can remove its click listener.
   */
  private View view7f0911b0;

  private View view7f09064a;

  public PhotoDeleteActivity_ViewBinding(PhotoDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDeleteActivity_ViewBinding(final PhotoDeleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener ignores a further click until the main thread has moved on, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.deletePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.delete_photo_recycler, "field 'deletePhotoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_photo_save, "field 'deletePhotoSave' and method 'onViewClicked'");
    target.deletePhotoSave = Utils.castView(view, R.id.delete_photo_save, "field 'deletePhotoSave'", TextView.class);
    view7f09064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind throws. The view fields are nulled so the
    // activity no longer holds these views afterwards.
    PhotoDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.deletePhotoRecycler = null;
    target.deletePhotoSave = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
  }
}
