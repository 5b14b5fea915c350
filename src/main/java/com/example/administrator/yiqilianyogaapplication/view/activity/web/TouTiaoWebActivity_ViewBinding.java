/*
 * Binds TouTiaoWebActivity's annotated fields to the views of its layout and wires three click
 * targets. The praise and share layouts call onViewClicked with the clicked view, and the back
 * button calls the no-argument overload. The constructor fails at once if any required id is
 * missing or has the wrong type. unbind clears every field and listener, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class TouTiaoWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private TouTiaoWebActivity target;

  /**
   * Each clickable view is kept separately so unbind can detach exactly the listeners installed
   * here.
   */
  private View topTitlePraiseView;

  private View topTitleShareView;

  private View toolbarGeneralBackView;

  public TouTiaoWebActivity_ViewBinding(TouTiaoWebActivity target) {
    // With no explicit root, the decor view is searched, covering the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  public TouTiaoWebActivity_ViewBinding(final TouTiaoWebActivity target, View source) {
    this.target = target;

    View view;
    // The WebView is bound first, but the order only matters for which missing view is reported
    // first.
    target.webView = Utils.findRequiredViewAsType(source, R.id.top_web_view, "field 'webView'", WebView.class);
    target.topTitlePraisePic = Utils.findRequiredViewAsType(source, R.id.top_title_praise_pic, "field 'topTitlePraisePic'", ImageView.class);
    target.topTitlePraiseCount = Utils.findRequiredViewAsType(source, R.id.top_title_praise_count, "field 'topTitlePraiseCount'", TextView.class);
    // A view bound both as a field and to a click method is found untyped first, then cast, so the
    // listener can be attached to the same instance.
    view = Utils.findRequiredView(source, R.id.top_title_praise, "field 'topTitlePraise' and method 'onViewClicked'");
    target.topTitlePraise = Utils.castView(view, R.id.top_title_praise, "field 'topTitlePraise'", LinearLayout.class);
    topTitlePraiseView = view;
    // Debouncing drops rapid repeat taps, which also limits duplicate like requests before the
    // reply arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity can switch on its id to choose liking or
        // sharing.
        target.onViewClicked(p0);
      }
    });
    // Shares the praise button's handler; the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.top_title_share, "field 'topTitleShare' and method 'onViewClicked'");
    target.topTitleShare = Utils.castView(view, R.id.top_title_share, "field 'topTitleShare'", LinearLayout.class);
    topTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareBottomLayout = Utils.findRequiredViewAsType(source, R.id.share_bottom_layout, "field 'shareBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The back button maps to the no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The progress bar is found last; the web clients in the activity assume it is bound before
    // the first page event.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TouTiaoWebActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null.
    target.webView = null;
    target.topTitlePraisePic = null;
    target.topTitlePraiseCount = null;
    target.topTitlePraise = null;
    target.topTitleShare = null;
    target.shareBottomLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.progressBar = null;

    // Removing listeners drops each anonymous listener's reference to the activity held by the
    // view.
    topTitlePraiseView.setOnClickListener(null);
    topTitlePraiseView = null;
    topTitleShareView.setOnClickListener(null);
    topTitleShareView = null;
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
