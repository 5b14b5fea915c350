/*
 * Connects AreaManageActivity to its layout: the toolbar views and the area list are looked up by
 * id and assigned to the activity's fields. Only the back and add buttons get click listeners, and
 * both call onViewClicked. unbind clears every field and both listeners, and it may be called only
 * once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AreaManageActivity_ViewBinding implements Unbinder {
  private AreaManageActivity target;

  /**
   * Only the two clickable views are stored, since they alone have listeners to remove.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;

  public AreaManageActivity_ViewBinding(AreaManageActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public AreaManageActivity_ViewBinding(final AreaManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the field and method named, while the screen binds rather than at
    // the first tap.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // A click arriving right after another is dropped, so a double tap on add opens one area
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The recycler only needs a lookup, because clicks on its rows go through the adapter instead.
    target.areaManageRecycler = Utils.findRequiredViewAsType(source, R.id.area_manage_recycler, "field 'areaManageRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaManageActivity target = this.target;
    // A null target marks an unbind that already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.areaManageRecycler = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
