/*
 * Connects PostersClassifyActivity's toolbar, its two RecyclerViews and the template count text to
 * the activity's fields, and sends back and menu clicks to onViewClicked. The two clickable views
 * are kept here so that unbind can remove their listeners. unbind may run once, and it nulls the
 * activity's bound fields.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class PostersClassifyActivity_ViewBinding implements Unbinder {
  private PostersClassifyActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The next field follows the same pattern.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  public PostersClassifyActivity_ViewBinding(PostersClassifyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PostersClassifyActivity_ViewBinding(final PostersClassifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and menu both call the same onViewClicked method, whose switch tells them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The layout's views must really be RecyclerView and TextView, or the typed lookup fails.
    target.classifyRecycler = Utils.findRequiredViewAsType(source, R.id.classify_recycler, "field 'classifyRecycler'", RecyclerView.class);
    target.postersClassifyCount = Utils.findRequiredViewAsType(source, R.id.posters_classify_count, "field 'postersClassifyCount'", TextView.class);
    target.postersPosters = Utils.findRequiredViewAsType(source, R.id.posters_posters, "field 'postersPosters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostersClassifyActivity target = this.target;
    // Calling unbind twice throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.classifyRecycler = null;
    target.postersClassifyCount = null;
    target.postersPosters = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
