/*
 * Connects BianJiActivity's annotated fields to views found by resource id and sends taps on the
 * back and menu views to onViewClicked; unbind undoes both. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set when it runs.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class BianJiActivity_ViewBinding implements Unbinder {
  private BianJiActivity target;

  /**
   * Kept so unbind can detach the back view's click listener; view7f0911b2 does the same for the
   * menu view.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  public BianJiActivity_ViewBinding(BianJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BianJiActivity_ViewBinding(final BianJiActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, the lookup throws, and the quoted text names the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap on back or share fires only once.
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
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.topWebView = Utils.findRequiredViewAsType(source, R.id.top_web_view, "field 'topWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BianJiActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.progressBar = null;
    target.topWebView = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
