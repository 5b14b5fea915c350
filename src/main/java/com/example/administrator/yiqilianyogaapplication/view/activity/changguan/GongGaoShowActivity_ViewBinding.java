/*
 * Binds GongGaoShowActivity's toolbar, announcement text and push-detail views to its fields and
 * forwards clicks on the back and menu views to onViewClicked. Each view is required, so a missing
 * id or a wrong type fails at bind time with a message naming the field. The two clickable views
 * are kept so that unbind can remove their listeners. unbind clears every bound field and throws
 * if run a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class GongGaoShowActivity_ViewBinding implements Unbinder {
  private GongGaoShowActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Binds against the decor view, covering the whole inflated layout.
   */
  public GongGaoShowActivity_ViewBinding(GongGaoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongGaoShowActivity_ViewBinding(final GongGaoShowActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a lookup failure
    // reports everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Debounced, so a quick double tap does not call onViewClicked twice.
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
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.tvPushtime = Utils.findRequiredViewAsType(source, R.id.tv_pushtime, "field 'tvPushtime'", TextView.class);
    target.tvPusher = Utils.findRequiredViewAsType(source, R.id.tv_pusher, "field 'tvPusher'", TextView.class);
    target.pushtimeLayout = Utils.findRequiredViewAsType(source, R.id.pushtime_layout, "field 'pushtimeLayout'", RelativeLayout.class);
    target.pusherLayout = Utils.findRequiredViewAsType(source, R.id.pusher_layout, "field 'pusherLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GongGaoShowActivity target = this.target;
    // Target is cleared first, so this check makes a second unbind fail instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.tvTittle = null;
    target.etContent = null;
    target.tvPushtime = null;
    target.tvPusher = null;
    target.pushtimeLayout = null;
    target.pusherLayout = null;

    // Listeners are detached so the retained views no longer hold the anonymous listeners, which
    // capture the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
