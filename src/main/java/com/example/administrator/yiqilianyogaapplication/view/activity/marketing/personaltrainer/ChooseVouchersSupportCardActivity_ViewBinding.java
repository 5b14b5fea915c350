/*
 * Binds the views of ChooseVouchersSupportCardActivity for ButterKnife. The constructor looks up
 * each required view by id in the source view, stores it in the activity's fields, and sends
 * clicks on the back button and the save button to onViewClicked. unbind clears those fields,
 * removes both click listeners, and may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseVouchersSupportCardActivity_ViewBinding implements Unbinder {
  private ChooseVouchersSupportCardActivity target;

  private View toolbarGeneralBackView;

  private View vouchersSupportSaveView;

  /**
   * Binds against the activity's whole window by using its decor view as the source.
   */
  public ChooseVouchersSupportCardActivity_ViewBinding(ChooseVouchersSupportCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseVouchersSupportCardActivity_ViewBinding(final ChooseVouchersSupportCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.vouchersSupportRecycler = Utils.findRequiredViewAsType(source, R.id.vouchers_support_recycler, "field 'vouchersSupportRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vouchers_support_save, "field 'vouchersSupportSave' and method 'onViewClicked'");
    target.vouchersSupportSave = Utils.castView(view, R.id.vouchers_support_save, "field 'vouchersSupportSave'", TextView.class);
    vouchersSupportSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseVouchersSupportCardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.vouchersSupportRecycler = null;
    target.vouchersSupportSave = null;

    // The listeners are removed from the stored view references because the target's fields have
    // already been set to null.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    vouchersSupportSaveView.setOnClickListener(null);
    vouchersSupportSaveView = null;
  }
}
