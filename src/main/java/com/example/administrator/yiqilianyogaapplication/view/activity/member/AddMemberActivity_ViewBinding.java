/*
 * Binds the add-member form's views to fields of AddMemberActivity. Only the shop image and the
 * toolbar back button get click listeners, and both call onViewClicked. The constructor resolves
 * each id against the source view, casts it to the field's type and stores it. The two clickable
 * views are kept privately so unbind can later detach their listeners. unbind clears all 33
 * activity fields and the two listeners, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is the marker the second-call check in unbind relies on.
   */
  private AddMemberActivity target;

  /**
   * Copies of the two clickable views, kept so their listeners can be detached even after the
   * activity fields are cleared.
   */
  private View viewIvShop;

  private View viewToolbarGeneralBack;

  /**
   * Looks up views in the window's decor view, so this constructor is only valid after the
   * activity has inflated its layout.
   */
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; source is the root searched for
   * every id.
   */
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups like this one attach no listener. A missing id or a view of another type
    // throws and stops the rest of the binding.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvGuwen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'tvGuwen'", TextView.class);
    // The shop image is one of only two views wired to onViewClicked; the method must branch on
    // the clicked view's id to tell it from the back button.
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", CircleImageView.class);
    viewIvShop = view;
    // Debouncing drops repeated taps until its re-enable step runs on the main thread, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // etPhone must be a RegexEditText in the layout; a plain EditText at that id would fail the
    // type cast.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", RegexEditText.class);
    target.ivBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
    target.ivGuwen = Utils.findRequiredViewAsType(source, R.id.iv_guwen, "field 'ivGuwen'", ImageView.class);
    target.rlGuwen = Utils.findRequiredViewAsType(source, R.id.rl_guwen, "field 'rlGuwen'", RelativeLayout.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    // tvCancle and tvOk are bound as fields only; any click handling for them has to be set up by
    // the activity.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlLaiyuan = Utils.findRequiredViewAsType(source, R.id.rl_laiyuan, "field 'rlLaiyuan'", RelativeLayout.class);
    target.ivTiyan = Utils.findRequiredViewAsType(source, R.id.iv_tiyan, "field 'ivTiyan'", ImageView.class);
    target.tvHavetiyan = Utils.findRequiredViewAsType(source, R.id.tv_havetiyan, "field 'tvHavetiyan'", TextView.class);
    target.rlTy = Utils.findRequiredViewAsType(source, R.id.rl_ty, "field 'rlTy'", RelativeLayout.class);
    target.ivLaiyuan = Utils.findRequiredViewAsType(source, R.id.iv_laiyuan, "field 'ivLaiyuan'", ImageView.class);
    target.tvPinpainame = Utils.findRequiredViewAsType(source, R.id.tv_pinpainame, "field 'tvPinpainame'", TextView.class);
    target.ivMembership = Utils.findRequiredViewAsType(source, R.id.iv_membership, "field 'ivMembership'", ImageView.class);
    target.tvMembership = Utils.findRequiredViewAsType(source, R.id.tv_membership, "field 'tvMembership'", TextView.class);
    target.rlMembership = Utils.findRequiredViewAsType(source, R.id.rl_membership, "field 'rlMembership'", RelativeLayout.class);
    target.memberHeadlineName = Utils.findRequiredViewAsType(source, R.id.member_headline_name, "field 'memberHeadlineName'", TextView.class);
    target.cumulativeIntegralIm = Utils.findRequiredViewAsType(source, R.id.cumulative_integral_im, "field 'cumulativeIntegralIm'", ImageView.class);
    target.cumulativeIntegralTv = Utils.findRequiredViewAsType(source, R.id.cumulative_integral_tv, "field 'cumulativeIntegralTv'", TextView.class);
    target.cumulativeIntegralLayout = Utils.findRequiredViewAsType(source, R.id.cumulative_integral_layout, "field 'cumulativeIntegralLayout'", RelativeLayout.class);
    // The back button is bound late in the constructor, so a lookup failure for any earlier field
    // means it gets no listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The root layout is bound like any other field and is cleared on unbind too.
    target.addMemberRootLayout = Utils.findRequiredViewAsType(source, R.id.add_member_root_layout, "field 'addMemberRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // Throws instead of returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references any views after unbinding.
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvGuwen = null;
    target.ivShop = null;
    target.tvShop = null;
    target.etName = null;
    target.ivSex = null;
    target.etPhone = null;
    target.ivBirthday = null;
    target.ivGuwen = null;
    target.rlGuwen = null;
    target.beizhu = null;
    target.etBeizhu = null;
    target.tvCancle = null;
    target.tvOk = null;
    target.tvLaiyuan = null;
    target.rlBirthday = null;
    target.rlLaiyuan = null;
    target.ivTiyan = null;
    target.tvHavetiyan = null;
    target.rlTy = null;
    target.ivLaiyuan = null;
    target.tvPinpainame = null;
    target.ivMembership = null;
    target.tvMembership = null;
    target.rlMembership = null;
    target.memberHeadlineName = null;
    target.cumulativeIntegralIm = null;
    target.cumulativeIntegralTv = null;
    target.cumulativeIntegralLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.addMemberRootLayout = null;

    // The listeners capture the activity; removing them keeps views that outlive the binding from
    // holding it.
    viewIvShop.setOnClickListener(null);
    viewIvShop = null;
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
  }
}
