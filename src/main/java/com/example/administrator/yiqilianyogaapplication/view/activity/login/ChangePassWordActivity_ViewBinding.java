/*
 * Binds the activity's views by id and routes four of them to onViewClicked. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument constructor finds
 * each required view and casts it into the matching activity field. For the back button, the
 * submit button and both eye icons, it also keeps the view and attaches a debounced listener that
 * forwards to onViewClicked. unbind reverses all of this: it nulls the activity fields, removes
 * the four listeners and drops its own references.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CountDownTextView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private ChangePassWordActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View toolbarBackClickView;
  private View btnLoginClickView;
  private View icShowOrNotClickView;
  private View icShowOrNot2ClickView;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it is used in the failure message if
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackClickView = view;
    // Debounced so that rapid repeat taps are dropped. The clicked view is passed through so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.changePwdPhone = Utils.findRequiredViewAsType(source, R.id.change_pwd_phone, "field 'changePwdPhone'", RegexEditText.class);
    target.changePwdCode = Utils.findRequiredViewAsType(source, R.id.change_pwd_code, "field 'changePwdCode'", EditText.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.change_pwd_getcode, "field 'mCountDownTextView'", CountDownTextView.class);
    target.changePwdPass = Utils.findRequiredViewAsType(source, R.id.change_pwd_pass, "field 'changePwdPass'", EditText.class);
    target.changePwdPassConfirm = Utils.findRequiredViewAsType(source, R.id.change_pwd_pass_confirm, "field 'changePwdPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_show_or_not, "field 'icShowOrNot' and method 'onViewClicked'");
    target.icShowOrNot = Utils.castView(view, R.id.ic_show_or_not, "field 'icShowOrNot'", ImageView.class);
    icShowOrNotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_show_or_not2, "field 'icShowOrNot2' and method 'onViewClicked'");
    target.icShowOrNot2 = Utils.castView(view, R.id.ic_show_or_not2, "field 'icShowOrNot2'", ImageView.class);
    icShowOrNot2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.changePwdPhone = null;
    target.changePwdCode = null;
    target.mCountDownTextView = null;
    target.changePwdPass = null;
    target.changePwdPassConfirm = null;
    target.btnLogin = null;
    target.icShowOrNot = null;
    target.icShowOrNot2 = null;

    // Removing the listeners stops these views from holding anonymous objects that reference the
    // activity.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    icShowOrNotClickView.setOnClickListener(null);
    icShowOrNotClickView = null;
    icShowOrNot2ClickView.setOnClickListener(null);
    icShowOrNot2ClickView = null;
  }
}
