/*
 * Connects AgreementWebActivity's annotated fields to the views of its layout, and sends
 * back-button clicks to onViewClicked. The constructor looks up each id under source and fails at
 * once if a view is missing or has the wrong type. unbind reverses everything and may run only
 * once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AgreementWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private AgreementWebActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View toolbarGeneralBackView;

  public AgreementWebActivity_ViewBinding(AgreementWebActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementWebActivity_ViewBinding(final AgreementWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops repeated taps in quick succession, so finish is not triggered
    // several times by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.pbBrowserProgress = Utils.findRequiredViewAsType(source, R.id.pb_browser_progress, "field 'pbBrowserProgress'", ProgressBar.class);
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'browser'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementWebActivity target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.pbBrowserProgress = null;
    target.browser = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
