/*
 * Connects the private-course detail screen's view fields to the views in its layout, and sends
 * taps on the toolbar back and menu views to the screen's onViewClicked. The constructor finds
 * each required view by id, casts it to the field's type and stores it on the target. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * every field and listener, and it works only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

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
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AppointmentCoursePrivateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind; null means the bindings have already been cleared.
   */
  private AppointmentCoursePrivateDetailActivity target;

  /**
   * The back view is kept only so that unbind can remove its click listener.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  @UiThread
  public AppointmentCoursePrivateDetailActivity_ViewBinding(
      AppointmentCoursePrivateDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set when this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCoursePrivateDetailActivity_ViewBinding(
      final AppointmentCoursePrivateDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is only used to
    // build that error's message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener filters out repeat taps that arrive in quick succession before
    // passing the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // Both listeners pass the tapped view itself, so a single handler receives taps from either
    // the back view or the menu view.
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
    target.replacePrivateCourseDetailPic = Utils.findRequiredViewAsType(source, R.id.replace_private_course_detail_pic, "field 'replacePrivateCourseDetailPic'", CircleImageView.class);
    target.replacePrivateCourseDetailName = Utils.findRequiredViewAsType(source, R.id.replace_private_course_detail_name, "field 'replacePrivateCourseDetailName'", TextView.class);
    target.replacePrivateCourseItemDetailName = Utils.findRequiredViewAsType(source, R.id.replace_private_course_item_detail_name, "field 'replacePrivateCourseItemDetailName'", TextView.class);
    target.replacePrivateCourseItemDetailSignin = Utils.findRequiredViewAsType(source, R.id.replace_private_course_item_detail_signin, "field 'replacePrivateCourseItemDetailSignin'", TextView.class);
    target.replacePrivateCourseDetailData = Utils.findRequiredViewAsType(source, R.id.replace_private_course_detail_data, "field 'replacePrivateCourseDetailData'", TextView.class);
    target.replacePrivateCourseRecycler = Utils.findRequiredViewAsType(source, R.id.replace_private_course_recycler, "field 'replacePrivateCourseRecycler'", RecyclerView.class);
    target.subscribePrivateDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_private_detail_refreshLayout, "field 'subscribePrivateDetailRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentCoursePrivateDetailActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so any later call stops at the check above.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.replacePrivateCourseDetailPic = null;
    target.replacePrivateCourseDetailName = null;
    target.replacePrivateCourseItemDetailName = null;
    target.replacePrivateCourseItemDetailSignin = null;
    target.replacePrivateCourseDetailData = null;
    target.replacePrivateCourseRecycler = null;
    target.subscribePrivateDetailRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that still reference the target through
    // the final parameter.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
