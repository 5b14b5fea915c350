/*
 * Binds CardManagementActivity's back button, segmented tab bar, add button and pager from the
 * inflated layout. Clicks on the back and add buttons go through debounced listeners to the
 * activity's onViewClicked. Those two views are kept here so that unbind can detach their
 * listeners after clearing the activity's fields, and unbind throws if called a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class CardManagementActivity_ViewBinding implements Unbinder {
  private CardManagementActivity target;

  private View view2131300784;

  private View view2131297202;

  @UiThread
  public CardManagementActivity_ViewBinding(CardManagementActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagementActivity_ViewBinding(final CardManagementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Not clickable, so it is looked up and cast in one step and no reference to it is kept here.
    target.cardManagementClassification = Utils.findRequiredViewAsType(source, R.id.card_management_classification, "field 'cardManagementClassification'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.card_management_add, "field 'cardManagementAdd' and method 'onViewClicked'");
    target.cardManagementAdd = Utils.castView(view, R.id.card_management_add, "field 'cardManagementAdd'", TextView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardManagementPage = Utils.findRequiredViewAsType(source, R.id.card_management_page, "field 'cardManagementPage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManagementActivity target = this.target;
    // target doubles as the bound flag. It is nulled below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.cardManagementClassification = null;
    target.cardManagementAdd = null;
    target.cardManagementPage = null;

    // Detaching the listeners drops their captured reference to the activity. Both fields must
    // have been set by the constructor, or this throws.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
