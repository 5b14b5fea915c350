/*
 * Binds the announcement-list screen's views to fields of GongGaoActivity and forwards clicks on
 * the back and menu views to its onViewClicked. The constructor looks up each required view in the
 * source tree and casts it to the field's type. It keeps the two clickable views in fields so that
 * unbind can detach their listeners. unbind clears the target's fields and the listeners, and a
 * second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GongGaoActivity_ViewBinding implements Unbinder {
  private GongGaoActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public GongGaoActivity_ViewBinding(GongGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongGaoActivity_ViewBinding(final GongGaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, so one
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.announcementRecycler = Utils.findRequiredViewAsType(source, R.id.announcement_recycler, "field 'announcementRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the null check also makes a second
    // unbind fail.
    GongGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.announcementRecycler = null;
    target.refreshLayout = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
