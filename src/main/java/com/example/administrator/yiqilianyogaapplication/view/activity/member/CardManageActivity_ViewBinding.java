/*
 * Binds the card-management screen's toolbar, segment tab and pager views to fields of a
 * CardManageActivity, and sends back-button and menu-button clicks to its onViewClicked(View). The
 * constructor looks up each view by id under the given root. It keeps the two clickable views in
 * fields so that unbind can detach their listeners later. unbind may run only once: it nulls
 * target first, so a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class CardManageActivity_ViewBinding implements Unbinder {
  private CardManageActivity target;

  private View view2131300784;

  private View view2131300786;

  @UiThread
  public CardManageActivity_ViewBinding(CardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManageActivity_ViewBinding(final CardManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both toolbar buttons share this handler and pass the clicked view, so the activity can
        // tell back from menu.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131300786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.cardManageTab = Utils.findRequiredViewAsType(source, R.id.card_manage_tab, "field 'cardManageTab'", SegmentTabLayout.class);
    target.cardManagePage = Utils.findRequiredViewAsType(source, R.id.card_manage_page, "field 'cardManagePage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManageActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail fast instead of touching
    // the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.cardManageTab = null;
    target.cardManagePage = null;

    // Removing the listeners drops their captured reference to the target activity, since the
    // views can outlive this binding.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300786.setOnClickListener(null);
    view2131300786 = null;
  }
}
