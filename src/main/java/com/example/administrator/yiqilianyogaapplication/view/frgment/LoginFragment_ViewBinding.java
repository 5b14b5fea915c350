/*
 * Connects LoginFragment's annotated fields and click handler to the views of its inflated layout.
 * The constructor finds each view in source, casts it to the field's type and stores it on the
 * target. The five clickable views also get a debouncing listener that forwards to onViewClicked,
 * and they are kept in the view fields so unbind can detach them. unbind reverses all of this and
 * may be called only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener;
   * view7f0801e6 holds the agreement link and view7f080054 the privacy link.
   */
  private View view7f080088;

  private View view7f08008a;

  private View view7f0801e0;

  private View view7f080054;

  private View view7f0801e6;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the field and method
    // names given here in its message, so a layout that drops a bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f080088 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, then calls the fragment's shared handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.etMobil = Utils.findRequiredViewAsType(source, R.id.et_mobil, "field 'etMobil'", RegexEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlShenBG = Utils.findRequiredViewAsType(source, R.id.rl_shenBG, "field 'rlShenBG'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.loginAgreementCk = Utils.findRequiredViewAsType(source, R.id.login_agreement_ck, "field 'loginAgreementCk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "field 'privacyAgreement' and method 'onViewClicked'");
    target.privacyAgreement = Utils.castView(view, R.id.privacy_agreement, "field 'privacyAgreement'", TextView.class);
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no view references once its view is gone.
    target.tvRegister = null;
    target.tvForget = null;
    target.etMobil = null;
    target.etPass = null;
    target.btnLogin = null;
    target.rl = null;
    target.rlShenBG = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.loginAgreementCk = null;
    target.agreement = null;
    target.privacyAgreement = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the fragment.
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
  }
}
