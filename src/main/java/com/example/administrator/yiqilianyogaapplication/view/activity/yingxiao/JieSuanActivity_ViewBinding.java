/*
 * Binds JieSuanActivity's five view fields to their layout ids and clears them again on unbind.
 * findRequiredViewAsType throws if an id is absent or holds another view type, naming the field in
 * the message. unbind works once: a second call throws IllegalStateException because target has
 * been nulled.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class JieSuanActivity_ViewBinding implements Unbinder {
  private JieSuanActivity target;

  @UiThread
  public JieSuanActivity_ViewBinding(JieSuanActivity target) {
    // The decor view is the window's root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieSuanActivity_ViewBinding(JieSuanActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_moneynum, "field 'tvMoneynum'", TextView.class);
    target.rlYuangong = Utils.findRequiredViewAsType(source, R.id.rl_yuangong, "field 'rlYuangong'", RelativeLayout.class);
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JieSuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing again.
    this.target = null;

    target.ivBack = null;
    target.tvMoneynum = null;
    target.rlYuangong = null;
    target.rlMember = null;
    target.rlBack = null;
  }
}
