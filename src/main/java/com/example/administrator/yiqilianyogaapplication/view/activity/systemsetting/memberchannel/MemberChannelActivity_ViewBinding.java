/*
 * Fills MemberChannelActivity's @BindView fields from a view tree, wires the back arrow to
 * onViewClicked, and undoes both in unbind. The one-argument constructor searches the activity
 * window's decor view, so it must run after the content view is set. Each of the six ids is looked
 * up as required, so a layout missing any of them throws at bind time with the field name in the
 * message. unbind may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class MemberChannelActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private MemberChannelActivity target;

  /**
   * Kept so unbind can detach the click listener from the back arrow.
   */
  private View toolbarGeneralBackView;

  public MemberChannelActivity_ViewBinding(MemberChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberChannelActivity_ViewBinding(final MemberChannelActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is absent or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener collapses rapid repeat taps, so quick double taps on back call
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.memberChannelTab = Utils.findRequiredViewAsType(source, R.id.member_channel_tab, "field 'memberChannelTab'", SegmentTabLayout.class);
    target.memberChannelPage = Utils.findRequiredViewAsType(source, R.id.member_channel_page, "field 'memberChannelPage'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MemberChannelActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.memberChannelTab = null;
    target.memberChannelPage = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
