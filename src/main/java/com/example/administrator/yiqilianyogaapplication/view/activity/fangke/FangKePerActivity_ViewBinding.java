/*
 * Connects the sixteen annotated view fields of FangKePerActivity to the views of its layout
 * through ButterKnife. The constructor finds each id under the source view and casts it to the
 * field's type, and it throws if an id is absent or its view has another type. unbind then nulls
 * the target and every field, and throws if it is called again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.fangke;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;

public class FangKePerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FangKePerActivity target;

  public FangKePerActivity_ViewBinding(FangKePerActivity target) {
    // Looks views up under the decor view; ButterKnife.bind in FangKePerActivity.onCreate runs
    // after setContentView, so the decor view already holds these views.
    this(target, target.getWindow().getDecorView());
  }

  public FangKePerActivity_ViewBinding(FangKePerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    // Typed as the app's CircleImageView, so the iv_shop view in the layout must be of that class
    // or the cast check fails.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", CircleImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // et_sex is looked up as a TextView, unlike the EditText fields around it, to match the
    // field's declared type.
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etGuwen = Utils.findRequiredViewAsType(source, R.id.et_guwen, "field 'etGuwen'", EditText.class);
    target.etLaiyuan = Utils.findRequiredViewAsType(source, R.id.et_laiyuan, "field 'etLaiyuan'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    FangKePerActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor; a field added to one of these lists must also
    // be added to the other.
    target.ivBack = null;
    target.tvComplete = null;
    target.rlBar = null;
    target.ivShop = null;
    target.tvShop = null;
    target.etName = null;
    target.ivSex = null;
    target.etSex = null;
    target.etNum = null;
    target.ivBirthday = null;
    target.tvBirthday = null;
    target.etGuwen = null;
    target.etLaiyuan = null;
    target.beizhu = null;
    target.etBeizhu = null;
    target.tvTittle = null;
  }
}
