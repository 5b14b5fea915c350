/*
 * Binds the views of ChooseMemberActivity's layout to that activity's fields and wires up its
 * click handling. The constructor looks up each view by id in the given root, casts it to the
 * field's type and stores it in the activity. Four of these views also get a debounced click
 * listener that forwards to the activity's single onViewClicked: the back button, the menu text,
 * the search button and the shaixuan layout. Those four are also kept in this object so that
 * unbind can detach their listeners. unbind clears every activity field and listener, and a second
 * call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class ChooseMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ChooseMemberActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. This one holds the
   * back button, and the next three hold the menu text, the search button and the shaixuan layout.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090483;

  private View view7f090488;

  public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMemberActivity_ViewBinding(final ChooseMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because all four click targets share this one
        // handler.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no listener.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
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
    view7f090483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_member_shaixuan_layout, "field 'chooseMemberShaixuanLayout' and method 'onViewClicked'");
    target.chooseMemberShaixuanLayout = Utils.castView(view, R.id.choose_member_shaixuan_layout, "field 'chooseMemberShaixuanLayout'", RelativeLayout.class);
    view7f090488 = view;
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

  @Override
  public void unbind() {
    ChooseMemberActivity target = this.target;
    // A second unbind finds target already null and fails here, before touching the activity
    // again.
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

    // The listeners are removed before the references are dropped, so these views stop holding
    // listeners that capture the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090483.setOnClickListener(null);
    view7f090483 = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
  }
}
