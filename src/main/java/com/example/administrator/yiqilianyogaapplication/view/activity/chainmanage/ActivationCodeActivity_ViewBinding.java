/*
 * Connects ActivationCodeActivity's annotated fields to the views in its layout and routes clicks
 * on the back icon and submit button to its onClick. The constructor looks each view up by id in
 * the source view, failing with a message naming the field if one is missing or of the wrong type.
 * It keeps the two clickable views so unbind can detach their listeners. unbind clears the
 * target's fields and listeners and may be called only once per instance.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.xw.repo.XEditText;

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  private ActivationCodeActivity target;

  private View toolbarGeneralBackView;

  private View activationCodeBtnView;

  public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationCodeActivity_ViewBinding(final ActivationCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.activationCodeEt = Utils.findRequiredViewAsType(source, R.id.activation_code_et, "field 'activationCodeEt'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.activation_code_btn, "field 'activationCodeBtn' and method 'onClick'");
    target.activationCodeBtn = Utils.castView(view, R.id.activation_code_btn, "field 'activationCodeBtn'", AppCompatTextView.class);
    activationCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationCodeActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.activationCodeEt = null;
    target.activationCodeBtn = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    activationCodeBtnView.setOnClickListener(null);
    activationCodeBtnView = null;
  }
}
