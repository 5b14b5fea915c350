/*
 * Connects SettingActivity's bound fields and its click handler to the views in a layout. The
 * constructor looks up each id in the given root and casts it into the matching field. For each
 * clickable id it installs a debounced listener that forwards the clicked view to onViewClicked.
 * It also keeps its own reference to every view that got a listener, so that unbind can remove
 * those listeners later and clear the activity's fields. unbind works once and throws on any later
 * call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. After that it is null, and that null is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * These references exist only so unbind can remove listeners, including the privacy row's
   * listener, since that row has no field on the activity.
   */
  private View toolbarGeneralBackView;
  private View settingDetectNewVersionView;
  private View settingFeedbackView;
  private View settingChangePasswordView;
  private View settingUserAgreementView;
  private View settingAboutPeasView;
  private View settingContactUsView;
  private View btnLoginoutView;
  private View cancellationAccountView;
  private View settingPrivacyAgreementView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when this id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread runs its next
    // posted task, so a fast double tap calls onViewClicked once and, for example, sends a single
    // logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, menu and layout views are bound only to fields, with no listener, so no extra
    // reference is kept for them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_detect_new_version, "field 'settingDetectNewVersion' and method 'onViewClicked'");
    target.settingDetectNewVersion = Utils.castView(view, R.id.setting_detect_new_version, "field 'settingDetectNewVersion'", SettingBar.class);
    settingDetectNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'settingFeedback' and method 'onViewClicked'");
    target.settingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'settingFeedback'", SettingBar.class);
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_password, "field 'settingChangePassword' and method 'onViewClicked'");
    target.settingChangePassword = Utils.castView(view, R.id.setting_change_password, "field 'settingChangePassword'", SettingBar.class);
    settingChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_agreement, "field 'settingUserAgreement' and method 'onViewClicked'");
    target.settingUserAgreement = Utils.castView(view, R.id.setting_user_agreement, "field 'settingUserAgreement'", SettingBar.class);
    settingUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_peas, "field 'settingAboutPeas' and method 'onViewClicked'");
    target.settingAboutPeas = Utils.castView(view, R.id.setting_about_peas, "field 'settingAboutPeas'", SettingBar.class);
    settingAboutPeasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contact_us, "field 'settingContactUs' and method 'onViewClicked'");
    target.settingContactUs = Utils.castView(view, R.id.setting_contact_us, "field 'settingContactUs'", SettingBar.class);
    settingContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", Button.class);
    btnLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the view field named cancellationAccount. A click here reaches onViewClicked, which
    // shows the confirmation popup.
    view = Utils.findRequiredView(source, R.id.cancellation_account, "field 'cancellationAccount' and method 'onViewClicked'");
    target.cancellationAccount = Utils.castView(view, R.id.cancellation_account, "field 'cancellationAccount'", SettingBar.class);
    cancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy row is bound only for clicks. It has no field, so only the method appears in the
    // description.
    view = Utils.findRequiredView(source, R.id.setting_privacy_agreement, "method 'onViewClicked'");
    settingPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here with "Bindings already cleared." because target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared the activity no longer holds its views. Any code that reads
    // them after unbind gets null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.settingDetectNewVersion = null;
    target.settingFeedback = null;
    target.settingChangePassword = null;
    target.settingUserAgreement = null;
    target.settingAboutPeas = null;
    target.settingContactUs = null;
    target.btnLoginout = null;
    target.cancellationAccount = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    settingDetectNewVersionView.setOnClickListener(null);
    settingDetectNewVersionView = null;
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingChangePasswordView.setOnClickListener(null);
    settingChangePasswordView = null;
    settingUserAgreementView.setOnClickListener(null);
    settingUserAgreementView = null;
    settingAboutPeasView.setOnClickListener(null);
    settingAboutPeasView = null;
    settingContactUsView.setOnClickListener(null);
    settingContactUsView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;
    cancellationAccountView.setOnClickListener(null);
    cancellationAccountView = null;
    settingPrivacyAgreementView.setOnClickListener(null);
    settingPrivacyAgreementView = null;
  }
}
