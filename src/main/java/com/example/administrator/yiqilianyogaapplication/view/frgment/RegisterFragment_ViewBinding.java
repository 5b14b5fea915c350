/*
 * Links every @BindView field of RegisterFragment to its view in the inflated layout and clears
 * them again later. The constructor looks up each id in the source view and casts it to the
 * field's declared type, with ButterKnife's findRequiredViewAsType failing at once if an id is
 * missing or of another type. unbind() nulls every field so the fragment stops holding the view
 * tree, and it works only once, because the stored target is cleared first and a second call
 * throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CountDownTextView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind() to mark the binding as cleared.
   */
  private RegisterFragment target;

  /**
   * Must run after the layout is inflated, since each required id is looked up in source and no
   * field is left null.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id or type does not match.
    target.etMobil = Utils.findRequiredViewAsType(source, R.id.et_mobil, "field 'etMobil'", RegexEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.ivPassisshow = Utils.findRequiredViewAsType(source, R.id.iv_passisshow, "field 'ivPassisshow'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvCancle2 = Utils.findRequiredViewAsType(source, R.id.tv_cancle2, "field 'tvCancle2'", TextView.class);
    target.btnGetMsg = Utils.findRequiredViewAsType(source, R.id.btn_getMsg, "field 'btnGetMsg'", TextView.class);
    target.etCg = Utils.findRequiredViewAsType(source, R.id.et_cg, "field 'etCg'", EditText.class);
    target.etPer = Utils.findRequiredViewAsType(source, R.id.et_per, "field 'etPer'", EditText.class);
    target.rlCancle = Utils.findRequiredViewAsType(source, R.id.rl_cancle, "field 'rlCancle'", RelativeLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.ivCg = Utils.findRequiredViewAsType(source, R.id.iv_cg, "field 'ivCg'", ImageView.class);
    target.ivPer = Utils.findRequiredViewAsType(source, R.id.iv_per, "field 'ivPer'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.tvCancle3 = Utils.findRequiredViewAsType(source, R.id.tv_cancle3, "field 'tvCancle3'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivShenhe = Utils.findRequiredViewAsType(source, R.id.iv_shenhe, "field 'ivShenhe'", ImageView.class);
    target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
    target.ivCir1 = Utils.findRequiredViewAsType(source, R.id.iv_cir1, "field 'ivCir1'", ImageView.class);
    target.ivCir2 = Utils.findRequiredViewAsType(source, R.id.iv_cir2, "field 'ivCir2'", ImageView.class);
    target.ivCir3 = Utils.findRequiredViewAsType(source, R.id.iv_cir3, "field 'ivCir3'", ImageView.class);
    target.tvCen = Utils.findRequiredViewAsType(source, R.id.tv_cen, "field 'tvCen'", TextView.class);
    target.rlCen = Utils.findRequiredViewAsType(source, R.id.rl_cen, "field 'rlCen'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.rlShenBG = Utils.findRequiredViewAsType(source, R.id.rl_shenBG, "field 'rlShenBG'", RelativeLayout.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    // Cast to the custom CountDownTextView so RegisterFragment can call setNormalText and
    // startCountDown on it.
    target.registerGetCode = Utils.findRequiredViewAsType(source, R.id.register_getcode, "field 'registerGetCode'", CountDownTextView.class);
    target.privacyAgreement = Utils.findRequiredViewAsType(source, R.id.privacy_agreement, "field 'privacyAgreement'", TextView.class);
  }

  /**
   * Nulls the same set of fields the constructor filled.
   */
  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated call is detected even if nulling the
    // fields fails.
    this.target = null;

    // Setting each field to null lets the views be released while the fragment object still
    // exists; any later use of a field in RegisterFragment would throw a NullPointerException.
    target.etMobil = null;
    target.etCode = null;
    target.etPass = null;
    target.btnRegister = null;
    target.ivPassisshow = null;
    target.tvCancle = null;
    target.tvCancle2 = null;
    target.btnGetMsg = null;
    target.etCg = null;
    target.etPer = null;
    target.rlCancle = null;
    target.cbAgree = null;
    target.ivLoginLogo = null;
    target.ivName = null;
    target.ivCode = null;
    target.ivPass = null;
    target.ivCg = null;
    target.ivPer = null;
    target.llInput = null;
    target.tongyi = null;
    target.tvCancle3 = null;
    target.rl = null;
    target.ivShenhe = null;
    target.tvShenhe = null;
    target.ivCir1 = null;
    target.ivCir2 = null;
    target.ivCir3 = null;
    target.tvCen = null;
    target.rlCen = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rlShenBG = null;
    target.agreement = null;
    target.registerGetCode = null;
    target.privacyAgreement = null;
  }
}
