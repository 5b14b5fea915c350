/*
 * Binds the views of a MemberShowActivity to its fields and routes clicks on the toolbar back and
 * menu views to the activity's onViewClicked. Most views are only looked up and cast. The two
 * clickable views are also kept in this binding so that unbind can remove their listeners after
 * nulling every activity field. All lookups happen in the constructor and fail with
 * IllegalStateException on a missing id or a wrong widget class.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;

public class MemberShowActivity_ViewBinding implements Unbinder {
  private MemberShowActivity target;

  /**
   * These two fields hold the views whose listeners capture the activity; unbind uses them to
   * detach those listeners.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;

  /**
   * Searches from the window's decor view, so it must be called after the activity has set its
   * content view.
   */
  public MemberShowActivity_ViewBinding(MemberShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because both anonymous listeners capture it.
   */
  public MemberShowActivity_ViewBinding(final MemberShowActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivPerback = Utils.findRequiredViewAsType(source, R.id.iv_perback, "field 'ivPerback'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlPerback = Utils.findRequiredViewAsType(source, R.id.rl_perback, "field 'rlPerback'", RelativeLayout.class);
    // Each lookup checks the exact class named, so a layout that uses another widget type for
    // either list, or for the recycler below, fails the cast here.
    target.lvPercardlist = Utils.findRequiredViewAsType(source, R.id.lv_percardlist, "field 'lvPercardlist'", MyListView.class);
    target.lvHuifanglist = Utils.findRequiredViewAsType(source, R.id.lv_huifanglist, "field 'lvHuifanglist'", MyListView.class);
    target.wuka = Utils.findRequiredViewAsType(source, R.id.wuka, "field 'wuka'", TextView.class);
    target.rlWukashow = Utils.findRequiredViewAsType(source, R.id.rl_wukashow, "field 'rlWukashow'", RelativeLayout.class);
    target.memberDetailsAccumulativeIntegral = Utils.findRequiredViewAsType(source, R.id.member_details_accumulative_integral, "field 'memberDetailsAccumulativeIntegral'", TextView.class);
    target.memberDetailsAccumulativeIntegralLayout = Utils.findRequiredViewAsType(source, R.id.member_details_accumulative_integral_layout, "field 'memberDetailsAccumulativeIntegralLayout'", RelativeLayout.class);
    target.perCardRecycler = Utils.findRequiredViewAsType(source, R.id.per_card_recycler, "field 'perCardRecycler'", RecyclerView.class);
    target.memberGoDetails = Utils.findRequiredViewAsType(source, R.id.member_go_details, "field 'memberGoDetails'", RelativeLayout.class);
    // Found once as a plain View, then cast for the field and kept for unbind; the description
    // names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // Back and menu clicks reach the same onViewClicked, so that method must check the clicked
    // view's id to decide what to do.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first; a second unbind call finds null and throws.
    MemberShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.ivSex = null;
    target.ivPerback = null;
    target.ivCall = null;
    target.ivMsg = null;
    target.tvNum = null;
    target.rlPerback = null;
    target.lvPercardlist = null;
    target.lvHuifanglist = null;
    target.wuka = null;
    target.rlWukashow = null;
    target.memberDetailsAccumulativeIntegral = null;
    target.memberDetailsAccumulativeIntegralLayout = null;
    target.perCardRecycler = null;
    target.memberGoDetails = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
