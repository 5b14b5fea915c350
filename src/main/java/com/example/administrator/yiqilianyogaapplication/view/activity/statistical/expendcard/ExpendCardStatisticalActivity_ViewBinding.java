/*
 * Connects the statistics activity's fields to views in its layout by id, and routes clicks on the
 * back, menu and instructions views to its onViewClicked. The three clickable views are also kept
 * here, so that unbind can detach their listeners and clear every bound field on the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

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

public class ExpendCardStatisticalActivity_ViewBinding implements Unbinder {
  private ExpendCardStatisticalActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View expendCardInstructionsView;

  /**
   * Uses the window's decor view as the root to search for every id.
   */
  public ExpendCardStatisticalActivity_ViewBinding(ExpendCardStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpendCardStatisticalActivity_ViewBinding(final ExpendCardStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled.
    // This stops a double tap from opening the screening screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast to their type in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.expendCardTime = Utils.findRequiredViewAsType(source, R.id.expend_card_time, "field 'expendCardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expend_card_instructions, "field 'expendCardInstructions' and method 'onViewClicked'");
    target.expendCardInstructions = Utils.castView(view, R.id.expend_card_instructions, "field 'expendCardInstructions'", TextView.class);
    expendCardInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expendCardOrderTab = Utils.findRequiredViewAsType(source, R.id.expend_card_order_tab, "field 'expendCardOrderTab'", CommonTabLayout.class);
    target.expendCardPage = Utils.findRequiredViewAsType(source, R.id.expend_card_page, "field 'expendCardPage'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ExpendCardStatisticalActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.expendCardTime = null;
    target.expendCardInstructions = null;
    target.expendCardOrderTab = null;
    target.expendCardPage = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    expendCardInstructionsView.setOnClickListener(null);
    expendCardInstructionsView = null;
  }
}
