/*
 * Finds the progress bar and web view under the given root, assigns them to StoreWebActivity's
 * fields, and clears them again in unbind, which throws if it is called a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class StoreWebActivity_ViewBinding implements Unbinder {
  private StoreWebActivity target;

  @UiThread
  public StoreWebActivity_ViewBinding(StoreWebActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreWebActivity_ViewBinding(StoreWebActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.storeWeb = Utils.findRequiredViewAsType(source, R.id.store_web, "field 'storeWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.storeWeb = null;
  }
}
