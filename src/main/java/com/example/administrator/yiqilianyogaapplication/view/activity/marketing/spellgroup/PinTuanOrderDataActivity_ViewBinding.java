/*
 * Connects PinTuanOrderDataActivity's view fields to views looked up by id under a root view, and
 * sends back-button clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument one does the lookups; each lookup throws if the id is
 * absent or the view has the wrong type. unbind nulls every field and removes the click listener,
 * and calling it again throws IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class PinTuanOrderDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null and later checks it to detect a
   * repeated call.
   */
  private PinTuanOrderDataActivity target;

  /**
   * Held only so that unbind can remove the click listener it set.
   */
  private View toolbarGeneralBackView;

  public PinTuanOrderDataActivity_ViewBinding(PinTuanOrderDataActivity target) {
    // The decor view is the window's root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PinTuanOrderDataActivity_ViewBinding(final PinTuanOrderDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops clicks that follow too closely after one another, so a quick
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.groupOrderSuccessCardNum = Utils.findRequiredViewAsType(source, R.id.group_order_success_card_num, "field 'groupOrderSuccessCardNum'", TextView.class);
    target.groupOrderSuccessIncomeNum = Utils.findRequiredViewAsType(source, R.id.group_order_success_income_num, "field 'groupOrderSuccessIncomeNum'", TextView.class);
    target.groupOrderSuccessBrowseNum = Utils.findRequiredViewAsType(source, R.id.group_order_success_browse_num, "field 'groupOrderSuccessBrowseNum'", TextView.class);
    target.groupOrderInCardNum = Utils.findRequiredViewAsType(source, R.id.group_order_in_card_num, "field 'groupOrderInCardNum'", TextView.class);
    target.groupOrderInCardIncomeNum = Utils.findRequiredViewAsType(source, R.id.group_order_in_card_income_num, "field 'groupOrderInCardIncomeNum'", TextView.class);
    target.groupOrderExpectIncomeNum = Utils.findRequiredViewAsType(source, R.id.group_order_expect_income_num, "field 'groupOrderExpectIncomeNum'", TextView.class);
    target.groupOrderTab = Utils.findRequiredViewAsType(source, R.id.group_order_tab, "field 'groupOrderTab'", CommonTabLayout.class);
    target.groupOrderPage = Utils.findRequiredViewAsType(source, R.id.group_order_page, "field 'groupOrderPage'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PinTuanOrderDataActivity target = this.target;
    // A second unbind lands here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.groupOrderSuccessCardNum = null;
    target.groupOrderSuccessIncomeNum = null;
    target.groupOrderSuccessBrowseNum = null;
    target.groupOrderInCardNum = null;
    target.groupOrderInCardIncomeNum = null;
    target.groupOrderExpectIncomeNum = null;
    target.groupOrderTab = null;
    target.groupOrderPage = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
