/*
 * Looks up the four views of a SetWeiXinActivity by id under a root view, casts each to its
 * field's type, and nulls them again in unbind. No listeners are attached, so unbind only clears
 * fields. A second unbind throws because target is already null by then.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SetWeiXinActivity_ViewBinding implements Unbinder {
  private SetWeiXinActivity target;

  public SetWeiXinActivity_ViewBinding(SetWeiXinActivity target) {
    // Using the decor view as the root makes the id search cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SetWeiXinActivity_ViewBinding(SetWeiXinActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    target.rlToutiao = Utils.findRequiredViewAsType(source, R.id.rl_toutiao, "field 'rlToutiao'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetWeiXinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlWeixin = null;
    target.rlToutiao = null;
    target.rlBack = null;
  }
}
