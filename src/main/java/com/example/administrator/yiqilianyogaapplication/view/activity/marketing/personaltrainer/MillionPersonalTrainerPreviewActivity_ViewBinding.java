/*
 * Connects the preview screen's view fields, including the progress bar and the WebView, to the
 * views in its layout and clears them again. The constructor looks up each id under a source view,
 * casts it to the field's type, stores it on the target, and hooks the back arrow to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MillionPersonalTrainerPreviewActivity_ViewBinding implements Unbinder {
  private MillionPersonalTrainerPreviewActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public MillionPersonalTrainerPreviewActivity_ViewBinding(
      MillionPersonalTrainerPreviewActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MillionPersonalTrainerPreviewActivity_ViewBinding(
      final MillionPersonalTrainerPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and puts the description text into the error
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Ignores repeat clicks that arrive in quick succession, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.previewWebView = Utils.findRequiredViewAsType(source, R.id.preview_web_view, "field 'previewWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MillionPersonalTrainerPreviewActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    // After this, the activity's null checks on progressBar skip any late load callbacks.
    target.progressBar = null;
    target.previewWebView = null;

    // Removing the listener stops the view from still referring to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
