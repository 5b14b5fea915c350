/*
 * Connects the editing screen's annotated fields to views in its layout and wires the toolbar back
 * arrow to onViewClicked. Each view is looked up by id with ButterKnife's Utils, which fail if the
 * view is missing or has a different type. unbind reverses this: it nulls every field and removes
 * the click listener. It may be called only once, because the cleared target makes a second call
 * throw.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class BianJiCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private BianJiCardActivity target;

  /**
   * Kept so unbind can remove the back arrow's listener.
   */
  private View toolbarGeneralBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public BianJiCardActivity_ViewBinding(BianJiCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field in the activity is required, so a layout without one of these ids fails here,
   * before initView runs.
   */
  public BianJiCardActivity_ViewBinding(final BianJiCardActivity target, View source) {
    this.target = target;

    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AutoRightEditText.class);
    target.tvCardstart = Utils.findRequiredViewAsType(source, R.id.tv_cardstart, "field 'tvCardstart'", TextView.class);
    target.tvKaika = Utils.findRequiredViewAsType(source, R.id.tv_kaika, "field 'tvKaika'", TextView.class);
    target.etPaynum = Utils.findRequiredViewAsType(source, R.id.et_paynum, "field 'etPaynum'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etYue = Utils.findRequiredViewAsType(source, R.id.et_yue, "field 'etYue'", AutoRightEditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.cardEditorSave = Utils.findRequiredViewAsType(source, R.id.card_editor_save, "field 'cardEditorSave'", TextView.class);
    target.cardEditorOpenTimeLayout = Utils.findRequiredViewAsType(source, R.id.card_editor_open_time_layout, "field 'cardEditorOpenTimeLayout'", RelativeLayout.class);
    target.cardEditorValidityLayout = Utils.findRequiredViewAsType(source, R.id.card_editor_validity_layout, "field 'cardEditorValidityLayout'", RelativeLayout.class);
    View view;
    // The back arrow is looked up once, cast into the field and also kept, because it both fills a
    // field and gets a click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // ButterKnife's debouncing listener drops taps that come too soon after the previous one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.cardEditorSendLayout = Utils.findRequiredViewAsType(source, R.id.card_editor_send_layout, "field 'cardEditorSendLayout'", RelativeLayout.class);
    target.cardEditorPayLayout = Utils.findRequiredViewAsType(source, R.id.card_editor_pay_layout, "field 'cardEditorPayLayout'", RelativeLayout.class);
    target.cardEditorBalanceUnit = Utils.findRequiredViewAsType(source, R.id.card_editor_balance_unit, "field 'cardEditorBalanceUnit'", TextView.class);
    target.cardEditorBalanceLayout = Utils.findRequiredViewAsType(source, R.id.card_editor_balance_layout, "field 'cardEditorBalanceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BianJiCardActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.etNum = null;
    target.tvCardstart = null;
    target.tvKaika = null;
    target.etPaynum = null;
    target.etDesc = null;
    target.tvTime = null;
    target.etYue = null;
    target.tvCancle = null;
    target.cardEditorSave = null;
    target.cardEditorOpenTimeLayout = null;
    target.cardEditorValidityLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.beizhu = null;
    target.toolbarGeneralLayout = null;
    target.cardEditorSendLayout = null;
    target.cardEditorPayLayout = null;
    target.cardEditorBalanceUnit = null;
    target.cardEditorBalanceLayout = null;

    // The listener is removed as well, so the anonymous listener holding target is not left
    // attached to the view.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
