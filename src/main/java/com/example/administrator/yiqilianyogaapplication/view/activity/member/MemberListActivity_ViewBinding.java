/*
 * Looks up the views of a MemberListActivity by resource id, stores each in the matching activity
 * field, and later clears them again. All lookups happen at once in the constructor, and each one
 * is required: a missing id, or a view of another class than the one named, stops construction
 * with an IllegalStateException. No click listeners are attached here. The unbind method reverses
 * the binding and may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class MemberListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private MemberListActivity target;

  /**
   * Searches the whole window's decor view, so this must run after the activity has set its
   * content view, or the first lookup finds nothing and throws.
   */
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, so a failure at one id leaves every later field unset. The source
   * view must contain all fourteen ids, each with the exact widget class named in its lookup.
   */
  public MemberListActivity_ViewBinding(MemberListActivity target, View source) {
    this.target = target;

    target.toolbarGeneralBack = Utils.findRequiredViewAsType(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.memberSearchImage = Utils.findRequiredViewAsType(source, R.id.member_search_image, "field 'memberSearchImage'", ImageView.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", RelativeLayout.class);
    target.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout, "field 'shaixuanLayout'", RelativeLayout.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // second call finds null and throws instead of repeating the work.
    MemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed while the activity object may live on; any
    // activity code that runs after this must not assume these fields are set.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.memberSearchImage = null;
    target.btSearch = null;
    target.shaixuanLayout = null;
    target.kong = null;
    target.tvBlank = null;
    target.rlBlank = null;
    target.rvMain = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.contentLayout = null;
  }
}
