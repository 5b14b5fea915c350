/*
 * Binds SeckillDoubleElevenWelfareThirdActivity's toolbar views and a price input to its fields
 * through ButterKnife, and sends taps on the toolbar's back and menu views to the activity's
 * onViewClicked. The constructor looks up each view by id under a root view. In the one-argument
 * form that root is the window's decor view. The two clickable views are kept so that unbind can
 * detach their listeners, and unbind also nulls every bound field on the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class SeckillDoubleElevenWelfareThirdActivity_ViewBinding implements Unbinder {
  private SeckillDoubleElevenWelfareThirdActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  public SeckillDoubleElevenWelfareThirdActivity_ViewBinding(
      SeckillDoubleElevenWelfareThirdActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillDoubleElevenWelfareThirdActivity_ViewBinding(
      final SeckillDoubleElevenWelfareThirdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.doubleElevenSecondPrice1 = Utils.findRequiredViewAsType(source, R.id.double_eleven_second_price_1, "field 'doubleElevenSecondPrice1'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    SeckillDoubleElevenWelfareThirdActivity target = this.target;
    // Only one unbind is allowed, because the first call sets target to null and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.doubleElevenSecondPrice1 = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity along with
    // the stored views.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
