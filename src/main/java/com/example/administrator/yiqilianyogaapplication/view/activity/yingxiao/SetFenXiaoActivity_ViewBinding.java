/*
 * Fills SetFenXiaoActivity's form fields from the layout: card info text, yes/no radio buttons,
 * option checkboxes, AutoRightEditText inputs, picture slots with delete icons, and the toolbar.
 * Only the back button gets a click listener, which calls the activity's no-argument
 * onViewClicked. Other clickable-looking views, such as btnOk and the delete icons, are bound only
 * as fields. The constructors and unbind follow the same pattern as the other activity bindings.
 * unbind() must run at most once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class SetFenXiaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind to mark the binding as released; a second unbind sees null and throws.
   */
  private SetFenXiaoActivity target;

  /**
   * The only view that gets a listener here, kept so unbind can detach it.
   */
  private View viewToolbarGeneralBack;

  public SetFenXiaoActivity_ViewBinding(SetFenXiaoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped id throws IllegalStateException;
   * fields assigned before that point stay set on the activity.
   */
  public SetFenXiaoActivity_ViewBinding(final SetFenXiaoActivity target, View source) {
    this.target = target;

    View view;
    target.ivCardtype = Utils.findRequiredViewAsType(source, R.id.iv_cardtype, "field 'ivCardtype'", RoundedImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_cardTime, "field 'tvCardTime'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_cardPrice, "field 'tvCardPrice'", TextView.class);
    target.tvCardEdu = Utils.findRequiredViewAsType(source, R.id.tv_cardEdu, "field 'tvCardEdu'", TextView.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.cbMem = Utils.findRequiredViewAsType(source, R.id.cb_mem, "field 'cbMem'", CheckBox.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.yuan2 = Utils.findRequiredViewAsType(source, R.id.yuan2, "field 'yuan2'", TextView.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    // The cast checks the view's runtime class, so the layout must declare these views as
    // AutoRightEditText or a subclass.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AutoRightEditText.class);
    target.etEmprice = Utils.findRequiredViewAsType(source, R.id.et_emprice, "field 'etEmprice'", AutoRightEditText.class);
    target.etMemprice = Utils.findRequiredViewAsType(source, R.id.et_memprice, "field 'etMemprice'", AutoRightEditText.class);
    target.etWupin = Utils.findRequiredViewAsType(source, R.id.et_wupin, "field 'etWupin'", AutoRightEditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", AutoRightEditText.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundedImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.cbFangke = Utils.findRequiredViewAsType(source, R.id.cb_fangke, "field 'cbFangke'", CheckBox.class);
    target.cbPri = Utils.findRequiredViewAsType(source, R.id.cb_pri, "field 'cbPri'", CheckBox.class);
    target.cbWupin = Utils.findRequiredViewAsType(source, R.id.cb_wupin, "field 'cbWupin'", CheckBox.class);
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    target.etMprice = Utils.findRequiredViewAsType(source, R.id.et_mprice, "field 'etMprice'", AutoRightEditText.class);
    target.baifen = Utils.findRequiredViewAsType(source, R.id.baifen, "field 'baifen'", TextView.class);
    target.myuan = Utils.findRequiredViewAsType(source, R.id.myuan, "field 'myuan'", TextView.class);
    // The picture slots repeat one shape (image, delete icon, container layout) for suffixes 1 to
    // 3, alongside the unsuffixed ivShop/ivDel/rlPic set.
    target.ivShop1 = Utils.findRequiredViewAsType(source, R.id.iv_shop1, "field 'ivShop1'", ImageView.class);
    target.ivDel1 = Utils.findRequiredViewAsType(source, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    target.rlPic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    target.ivShop2 = Utils.findRequiredViewAsType(source, R.id.iv_shop2, "field 'ivShop2'", ImageView.class);
    target.ivDel2 = Utils.findRequiredViewAsType(source, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    target.ivShop3 = Utils.findRequiredViewAsType(source, R.id.iv_shop3, "field 'ivShop3'", ImageView.class);
    target.ivDel3 = Utils.findRequiredViewAsType(source, R.id.iv_del3, "field 'ivDel3'", ImageView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    target.etErpercent = Utils.findRequiredViewAsType(source, R.id.et_erpercent, "field 'etErpercent'", AutoRightEditText.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", AutoRightEditText.class);
    // The quoted text is used only in the exception message, so a failure here names etMoneyInput
    // even though the field is et_money_input; the same applies to et_points_input and the other
    // underscore-named fields below.
    target.et_money_input = Utils.findRequiredViewAsType(source, R.id.et_money_input, "field 'etMoneyInput'", AutoRightEditText.class);
    target.et_points_input = Utils.findRequiredViewAsType(source, R.id.et_points_input, "field 'etPointsInput'", AutoRightEditText.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", TextView.class);
    target.sb2 = Utils.findRequiredViewAsType(source, R.id.sb2, "field 'sb2'", TextView.class);
    // Picture-count text and its layout are bound separately, so code can change the count text
    // and the container independently.
    target.setFenDetailsPicCount = Utils.findRequiredViewAsType(source, R.id.set_fen_details_pic_count, "field 'setFenDetailsPicCount'", TextView.class);
    target.setFenDetailsPicCountLayout = Utils.findRequiredViewAsType(source, R.id.set_fen_details_pic_count_layout, "field 'setFenDetailsPicCountLayout'", RelativeLayout.class);
    target.ermem = Utils.findRequiredViewAsType(source, R.id.ermem, "field 'ermem'", TextView.class);
    target.set_fen_whether_attend_open = Utils.findRequiredViewAsType(source, R.id.set_fen_whether_attend_open, "field 'setFenWhetherAttendOpen'", CheckBox.class);
    target.select_card_layout = Utils.findRequiredViewAsType(source, R.id.select_card_layout, "field 'selectCardLayout'", RelativeLayout.class);
    target.select_card_count = Utils.findRequiredViewAsType(source, R.id.select_card_count, "field 'selectCardCount'", TextView.class);
    // Looked up and cast in two steps so the raw View can be stored in viewToolbarGeneralBack for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike handlers that take the clicked view, this one gets no argument, so it can serve
        // only this single button.
        target.onViewClicked();
      }
    });
    // The title is bound as a plain field with no listener.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // Field name, view id and message text all differ here (open_opt_setting, open_card_setting,
    // openCardSetting), so a search by any one name will not find the others.
    target.open_opt_setting = Utils.findRequiredViewAsType(source, R.id.open_card_setting, "field 'openCardSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFenXiaoActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields of an activity that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments field for field; a field added there but
    // not here keeps its view alive after unbind.
    target.ivCardtype = null;
    target.tvCardName = null;
    target.tvCardTime = null;
    target.tvCardPrice = null;
    target.tvCardEdu = null;
    target.rbNo = null;
    target.rgGroup = null;
    target.cbMem = null;
    target.yuan = null;
    target.yuan2 = null;
    target.cbWeixin = null;
    target.rbYes = null;
    target.etNum = null;
    target.etEmprice = null;
    target.etMemprice = null;
    target.etWupin = null;
    target.etNotice = null;
    target.ivShop = null;
    target.ivDel = null;
    target.rlPic = null;
    target.btnOk = null;
    target.cbFangke = null;
    target.cbPri = null;
    target.cbWupin = null;
    target.etPercent = null;
    target.etMprice = null;
    target.baifen = null;
    target.myuan = null;
    target.ivShop1 = null;
    target.ivDel1 = null;
    target.rlPic1 = null;
    target.ivShop2 = null;
    target.ivDel2 = null;
    target.rlPic2 = null;
    target.ivShop3 = null;
    target.ivDel3 = null;
    target.rlPic3 = null;
    target.etErpercent = null;
    target.etSort = null;
    target.et_money_input = null;
    target.et_points_input = null;
    target.sb = null;
    target.sb2 = null;
    target.setFenDetailsPicCount = null;
    target.setFenDetailsPicCountLayout = null;
    target.ermem = null;
    target.set_fen_whether_attend_open = null;
    target.select_card_layout = null;
    target.select_card_count = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.open_opt_setting = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity; this
    // runs after the field clears because viewToolbarGeneralBack is a field of this binding, not
    // of the activity.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
  }
}
