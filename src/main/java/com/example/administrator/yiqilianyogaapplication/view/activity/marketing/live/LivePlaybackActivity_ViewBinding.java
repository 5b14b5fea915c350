/*
 * Wires the activity's views and click handling after the layout is inflated. Each bound field is
 * looked up by id in the given root view and cast to its declared type. The back and menu views
 * get debounced listeners that forward to onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners. It may run only once, because the first call nulls target.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;

public class LivePlaybackActivity_ViewBinding implements Unbinder {
  private LivePlaybackActivity target;

  /**
   * The clickable view is kept here so unbind can still detach its listener after the target's
   * field has been nulled.
   */
  private View viewToolbarGeneralBack;

  private View viewToolbarGeneralMenu;

  public LivePlaybackActivity_ViewBinding(LivePlaybackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlaybackActivity_ViewBinding(final LivePlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is missing from the layout, so
    // binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // A debouncing listener, so rapid repeated taps are not all delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    viewToolbarGeneralMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.livePlayer = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'livePlayer'", VideoView.class);
  }

  @Override
  public void unbind() {
    LivePlaybackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.livePlayer = null;

    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewToolbarGeneralMenu.setOnClickListener(null);
    viewToolbarGeneralMenu = null;
  }
}
