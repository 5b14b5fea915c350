/*
 * Connects PersonShowActivity's 21 annotated view fields to views found by id. The constructor
 * looks up each id under the given root and casts the result to the field's declared type. unbind
 * sets every one of those fields back to null. No click listeners are attached here, so the sex
 * toggle and the back action come only from the listeners PersonShowActivity sets in initView. For
 * that reason unbind has no listeners to remove. The binding must be constructed before initView
 * touches any of these fields, or they are still null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;

public class PersonShowActivity_ViewBinding implements Unbinder {
  private PersonShowActivity target;

  public PersonShowActivity_ViewBinding(PersonShowActivity target) {
    // Searches the whole window content, so the activity must already have set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonShowActivity_ViewBinding(PersonShowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class. The error
    // message names the field so the failing binding can be found.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    // The shop image is cast to the app's own CircleImageView, so the layout must declare that
    // class for this id.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", CircleImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // Bound as a TextView even though its name suggests an edit field. The toggle in initView only
    // calls setText and getText on it.
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etGuwen = Utils.findRequiredViewAsType(source, R.id.et_guwen, "field 'etGuwen'", EditText.class);
    target.etLaiyuan = Utils.findRequiredViewAsType(source, R.id.et_laiyuan, "field 'etLaiyuan'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.ivTiyan = Utils.findRequiredViewAsType(source, R.id.iv_tiyan, "field 'ivTiyan'", ImageView.class);
    target.tvHavetiyan = Utils.findRequiredViewAsType(source, R.id.tv_havetiyan, "field 'tvHavetiyan'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonShowActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field so the activity no longer refers to its views after unbinding. Any later
    // access to these fields in the activity will see null.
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
    target.rlBirthday = null;
    target.rlBack = null;
    target.rlAdd = null;
    target.ivTiyan = null;
    target.tvHavetiyan = null;
  }
}
