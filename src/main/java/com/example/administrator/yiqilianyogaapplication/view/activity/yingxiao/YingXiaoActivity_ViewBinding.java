/*
 * Fills YingXiaoActivity's eight view fields with views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. unbind nulls every field and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class YingXiaoActivity_ViewBinding implements Unbinder {
  private YingXiaoActivity target;

  @UiThread
  public YingXiaoActivity_ViewBinding(YingXiaoActivity target) {
    // The decor view is the window's top-level view, so every view in the activity's layout lies
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoActivity_ViewBinding(YingXiaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.rlFenka = Utils.findRequiredViewAsType(source, R.id.rl_fenka, "field 'rlFenka'", RelativeLayout.class);
    target.rlMaizeng = Utils.findRequiredViewAsType(source, R.id.rl_maizeng, "field 'rlMaizeng'", RelativeLayout.class);
    target.rlPintuan = Utils.findRequiredViewAsType(source, R.id.rl_pintuan, "field 'rlPintuan'", RelativeLayout.class);
    target.rlMiaosha = Utils.findRequiredViewAsType(source, R.id.rl_miaosha, "field 'rlMiaosha'", RelativeLayout.class);
    target.rlKanjia = Utils.findRequiredViewAsType(source, R.id.rl_kanjia, "field 'rlKanjia'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXiaoActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops holding the activity.
    this.target = null;

    target.ivBack = null;
    target.rlBar = null;
    target.rlFenka = null;
    target.rlMaizeng = null;
    target.rlPintuan = null;
    target.rlMiaosha = null;
    target.rlKanjia = null;
    target.rlBack = null;
  }
}
