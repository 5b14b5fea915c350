/*
 * Connects YYMoreActivity's view fields and back-button click to the views in its layout, and
 * clears them again. The constructors look up the recycler, back image and title by id under the
 * given root, or under the window's decor view. A missing view or one of the wrong type fails
 * immediately. Back clicks go through a debouncing listener to onViewClicked. unbind nulls the
 * fields and the listener, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class YYMoreActivity_ViewBinding implements Unbinder {
  private YYMoreActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View toolbarGeneralBackView;

  public YYMoreActivity_ViewBinding(YYMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YYMoreActivity_ViewBinding(final YYMoreActivity target, View source) {
    this.target = target;

    View view;
    target.courseAbstractRecycler = Utils.findRequiredViewAsType(source, R.id.course_abstract_recycler, "field 'courseAbstractRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    YYMoreActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseAbstractRecycler = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
