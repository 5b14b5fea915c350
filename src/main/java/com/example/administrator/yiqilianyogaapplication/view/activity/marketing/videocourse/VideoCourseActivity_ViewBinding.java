/*
 * Connects the video course screen's toolbar, list, refresh layout, tab bar and pager to fields of
 * a VideoCourseActivity, and forwards clicks on the back and menu views to its onViewClicked. The
 * constructor finds each view by id under a source view and sets the matching field. unbind may
 * run once; it nulls those fields and detaches the two click listeners it registered.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoCourseActivity_ViewBinding implements Unbinder {
  private VideoCourseActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Searches from the decor view, so the content layout must already be set.
   */
  public VideoCourseActivity_ViewBinding(VideoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseActivity_ViewBinding(final VideoCourseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, with the quoted field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The menu view gets the same debounced listener as the back view, and onViewClicked tells the
    // two apart by id.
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
    // These four views are bound without listeners.
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);
    target.videoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_refreshLayout, "field 'videoRefreshLayout'", SmartRefreshLayout.class);
    target.videoCourseTab = Utils.findRequiredViewAsType(source, R.id.video_course_tab, "field 'videoCourseTab'", CommonTabLayout.class);
    target.videoCourseVp = Utils.findRequiredViewAsType(source, R.id.video_course_vp, "field 'videoCourseVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoCourseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.videoRecycler = null;
    target.videoRefreshLayout = null;
    target.videoCourseTab = null;
    target.videoCourseVp = null;

    // Detaching the listeners removes the references from these views back to the activity, which
    // the anonymous listeners hold.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
