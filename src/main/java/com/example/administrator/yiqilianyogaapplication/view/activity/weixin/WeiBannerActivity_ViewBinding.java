/*
 * Binds the banner screen's views into a WeiBannerActivity and wires two clickable views to its
 * onViewClicked method. The constructor looks up each required view by id, stores it in the
 * activity's field and attaches debounced click listeners. unbind later clears those fields and
 * listeners. The two held View fields exist only so unbind can reach the listened views again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * 微信营销-Banner
 */
public class WeiBannerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WeiBannerActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view7f0911b0;

  private View view7f0911b1;

  public WeiBannerActivity_ViewBinding(WeiBannerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeiBannerActivity_ViewBinding(final WeiBannerActivity target, View source) {
    this.target = target;

    View view;
    target.lvBanner = Utils.findRequiredViewAsType(source, R.id.lv_banner, "field 'lvBanner'", ListView.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    // The description string is only used to build the error message if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    // The whole toolbar layout and its back icon both call the same onViewClicked, which must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout' and method 'onViewClicked'");
    target.toolbarGeneralLayout = Utils.castView(view, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view7f0911b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeiBannerActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBanner = null;
    target.kong = null;
    target.rlBlank = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;

    // Detaching the listeners drops their reference to the activity along with the cleared fields.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b1.setOnClickListener(null);
    view7f0911b1 = null;
  }
}
