/*
 * Connects NoviceVideoPlayActivity's toolbar views and video player to its layout and sends
 * back-arrow clicks to onViewClicked. When given only the activity, it uses the window's decor
 * view as the lookup root.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.novice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;

public class NoviceVideoPlayActivity_ViewBinding implements Unbinder {
  private NoviceVideoPlayActivity target;

  private View toolbarGeneralBackView;

  public NoviceVideoPlayActivity_ViewBinding(NoviceVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoviceVideoPlayActivity_ViewBinding(final NoviceVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time, with the quoted description, if an id is missing or
    // belongs to a view of another type; this includes the VideoView used for playback.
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
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.novicePlayer = Utils.findRequiredViewAsType(source, R.id.novice_player, "field 'novicePlayer'", VideoView.class);
  }

  @Override
  public void unbind() {
    NoviceVideoPlayActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.novicePlayer = null;

    // Detaching the listener drops the view's hold on the activity through the click callback.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
