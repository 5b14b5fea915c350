/*
 * Binds the views of RecipientCardMemberActivity from its layout into the activity's fields and
 * routes clicks on four of them to the activity's onViewClicked. The constructor looks up each
 * view by id under a source view and casts it to the field's type. For the clickable ones it also
 * keeps the view in a private field, so unbind can later detach the listener. unbind must run at
 * most once: it nulls the activity's view fields, removes the four click listeners and drops its
 * reference to the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class RecipientCardMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private RecipientCardMemberActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button; the three view fields
   * below follow the same pattern for their clickable views.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View chooseMemberBtSearchView;

  private View chooseMemberShaixuanView;

  /**
   * Uses the activity's window decor view as the search root, so every id is looked up across the
   * whole window.
   */
  @UiThread
  public RecipientCardMemberActivity_ViewBinding(RecipientCardMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception carrying the quoted description when the id is absent from
   * source or the view is not of the expected class, so the layout must contain all fourteen ids.
   */
  @UiThread
  public RecipientCardMemberActivity_ViewBinding(final RecipientCardMemberActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. All four
    // clickable views share the one onViewClicked handler, which receives the clicked view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.chooseMemberSearchImage = Utils.findRequiredViewAsType(source, R.id.choose_member_search_image, "field 'chooseMemberSearchImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_member_bt_search, "field 'chooseMemberBtSearch' and method 'onViewClicked'");
    target.chooseMemberBtSearch = Utils.castView(view, R.id.choose_member_bt_search, "field 'chooseMemberBtSearch'", RelativeLayout.class);
    chooseMemberBtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_member_shaixuan_layout, "field 'chooseMemberShaixuanLayout' and method 'onViewClicked'");
    target.chooseMemberShaixuanLayout = Utils.castView(view, R.id.choose_member_shaixuan_layout, "field 'chooseMemberShaixuanLayout'", RelativeLayout.class);
    chooseMemberShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseMemberSearchLayout = Utils.findRequiredViewAsType(source, R.id.choose_member_search_layout, "field 'chooseMemberSearchLayout'", RelativeLayout.class);
    target.chooseMemberRvMain = Utils.findRequiredViewAsType(source, R.id.choose_member_rv_main, "field 'chooseMemberRvMain'", RecyclerView.class);
    target.chooseMemberIndexBar = Utils.findRequiredViewAsType(source, R.id.choose_member_indexBar, "field 'chooseMemberIndexBar'", IndexBar.class);
    target.chooseMemberTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.choose_member_tvSideBarHint, "field 'chooseMemberTvSideBarHint'", TextView.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  /**
   * Calling this a second time throws IllegalStateException because target is already null.
   * Afterwards this object holds no reference to the activity or to any of its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecipientCardMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseMemberSearchImage = null;
    target.chooseMemberBtSearch = null;
    target.chooseMemberShaixuanLayout = null;
    target.chooseMemberSearchLayout = null;
    target.chooseMemberRvMain = null;
    target.chooseMemberIndexBar = null;
    target.chooseMemberTvSideBarHint = null;
    target.kong = null;
    target.tvBlank = null;
    target.rlBlank = null;

    // Detaching the listeners stops the anonymous listener classes, which capture target, from
    // calling onViewClicked after unbind.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    chooseMemberBtSearchView.setOnClickListener(null);
    chooseMemberBtSearchView = null;
    chooseMemberShaixuanView.setOnClickListener(null);
    chooseMemberShaixuanView = null;
  }
}
