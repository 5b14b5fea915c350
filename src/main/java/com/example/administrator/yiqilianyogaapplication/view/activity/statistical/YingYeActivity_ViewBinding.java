/*
 * Binds YingYeActivity's WebView, toolbar back button, title and progress bar to its fields. It
 * wires the back button's click to the no-argument onViewClicked(), which closes the activity. The
 * button is kept in view7f0911b0 so unbind() can detach its listener. unbind() may run only once,
 * after the constructor.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class YingYeActivity_ViewBinding implements Unbinder {
  private YingYeActivity target;

  private View view7f0911b0;

  public YingYeActivity_ViewBinding(YingYeActivity target) {
    // Looks through the activity's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public YingYeActivity_ViewBinding(final YingYeActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debounced listener calls onViewClicked() with no argument, since the activity's handler
    // takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YingYeActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.progressBar = null;

    // The listener captures target, so it is detached to stop the button from keeping the activity
    // reachable.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
