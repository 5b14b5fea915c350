/*
 * Binds ten required views of TingKaActivity by id and clears them on unbind. It wires no
 * listeners here, so unbind only has to null the fields and reject a repeat call. The fields must
 * stay non-private in the activity for these assignments to compile.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class TingKaActivity_ViewBinding implements Unbinder {
  private TingKaActivity target;

  @UiThread
  public TingKaActivity_ViewBinding(TingKaActivity target) {
    // Looks up every id under the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TingKaActivity_ViewBinding(TingKaActivity target, View source) {
    // The binding keeps only the activity; it saves no views because it attaches no listeners to
    // them.
    this.target = target;

    // Each call finds the view and casts it in one step, and throws if the id is missing or the
    // widget type differs from the class given.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.ivKaika = Utils.findRequiredViewAsType(source, R.id.iv_kaika, "field 'ivKaika'", ImageView.class);
    target.etKaika = Utils.findRequiredViewAsType(source, R.id.et_kaika, "field 'etKaika'", EditText.class);
    target.ivIsfree = Utils.findRequiredViewAsType(source, R.id.iv_isfree, "field 'ivIsfree'", ImageView.class);
    target.etPaynum = Utils.findRequiredViewAsType(source, R.id.et_paynum, "field 'etPaynum'", EditText.class);
    target.ivPaytype = Utils.findRequiredViewAsType(source, R.id.iv_paytype, "field 'ivPaytype'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The two RelativeLayout rows bound here are the ones the activity's toggle shows and hides.
    target.rlShouxufei = Utils.findRequiredViewAsType(source, R.id.rl_shouxufei, "field 'rlShouxufei'", RelativeLayout.class);
    target.rlPaytype = Utils.findRequiredViewAsType(source, R.id.rl_paytype, "field 'rlPaytype'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TingKaActivity target = this.target;
    // A second unbind() on the same binding fails here, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views. After this, touching any
    // of them in the activity gives null.
    target.ivBack = null;
    target.tvCardName = null;
    target.ivKaika = null;
    target.etKaika = null;
    target.ivIsfree = null;
    target.etPaynum = null;
    target.ivPaytype = null;
    target.tvPayType = null;
    target.rlShouxufei = null;
    target.rlPaytype = null;
  }
}
