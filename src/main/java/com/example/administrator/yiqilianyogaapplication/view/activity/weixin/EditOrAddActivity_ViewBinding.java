/*
 * Binds EditOrAddActivity's view fields to views looked up by id and wires the toolbar back button
 * to onViewClicked; unbind releases those fields and the listener again. The constructor must run
 * after the activity's layout is set, and unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class EditOrAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private EditOrAddActivity target;

  /**
   * The back button is kept here so unbind can remove the click listener it was given.
   */
  private View view7f0911b0;

  public EditOrAddActivity_ViewBinding(EditOrAddActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public EditOrAddActivity_ViewBinding(final EditOrAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvTixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.rbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'rbPic'", RadioButton.class);
    target.rbKebiao = Utils.findRequiredViewAsType(source, R.id.rb_kebiao, "field 'rbKebiao'", RadioButton.class);
    target.rbXiangce = Utils.findRequiredViewAsType(source, R.id.rb_xiangce, "field 'rbXiangce'", RadioButton.class);
    target.rbFenxiao = Utils.findRequiredViewAsType(source, R.id.rb_fenxiao, "field 'rbFenxiao'", RadioButton.class);
    target.rbPintuan = Utils.findRequiredViewAsType(source, R.id.rb_pintuan, "field 'rbPintuan'", RadioButton.class);
    target.rbMiaosha = Utils.findRequiredViewAsType(source, R.id.rb_miaosha, "field 'rbMiaosha'", RadioButton.class);
    target.rbKanjia = Utils.findRequiredViewAsType(source, R.id.rb_kanjia, "field 'rbKanjia'", RadioButton.class);
    target.rbMaizeng = Utils.findRequiredViewAsType(source, R.id.rb_maizeng, "field 'rbMaizeng'", RadioButton.class);
    // The back button is looked up once and then cast, because the same view is both a bound field
    // and the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EditOrAddActivity target = this.target;
    // A second call throws instead of quietly running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.tvTixing = null;
    target.ivBanner = null;
    target.tvFinish = null;
    target.rgGroup = null;
    target.rbPic = null;
    target.rbKebiao = null;
    target.rbXiangce = null;
    target.rbFenxiao = null;
    target.rbPintuan = null;
    target.rbMiaosha = null;
    target.rbKanjia = null;
    target.rbMaizeng = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.rbStore = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the stored view.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
