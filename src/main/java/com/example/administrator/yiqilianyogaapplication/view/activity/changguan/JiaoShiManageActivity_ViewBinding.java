/*
 * Binds the views of a JiaoShiManageActivity layout into that activity's fields and sends clicks
 * on the toolbar back and menu items to its onViewClicked method. The constructor looks up each
 * view by id and fails if a required one is missing. It keeps the two clickable views so that
 * unbind can later detach their listeners and clear every field it set on the target. unbind works
 * once; calling it a second time throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class JiaoShiManageActivity_ViewBinding implements Unbinder {
  private JiaoShiManageActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public JiaoShiManageActivity_ViewBinding(JiaoShiManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaoShiManageActivity_ViewBinding(final JiaoShiManageActivity target, View source) {
    this.target = target;

    View view;
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.classroomRecycler = Utils.findRequiredViewAsType(source, R.id.classroom_recycler, "field 'classroomRecycler'", RecyclerView.class);
    // The view is held as a plain View first so the same object can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops a click that arrives too soon after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes a repeated unbind hit the null check and
    // throw, instead of clearing twice.
    JiaoShiManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.classroomRecycler = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.rlBlank = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which refer
    // to the target activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
