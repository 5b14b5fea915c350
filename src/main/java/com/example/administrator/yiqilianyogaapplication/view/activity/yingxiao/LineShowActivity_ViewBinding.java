/*
 * Binds LineShowActivity's six view fields to their layout ids and routes clicks on the toolbar
 * back icon to onViewClicked. The back view is also held in its own field so unbind can remove its
 * click listener after clearing the target's fields. unbind works once; a second call throws
 * IllegalStateException because target has been nulled.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LineShowActivity_ViewBinding implements Unbinder {
  private LineShowActivity target;

  private View toolbarGeneralBackView;

  @UiThread
  public LineShowActivity_ViewBinding(LineShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineShowActivity_ViewBinding(final LineShowActivity target, View source) {
    this.target = target;

    View view;
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.lineDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.line_detail_refreshLayout, "field 'lineDetailRefreshLayout'", SmartRefreshLayout.class);
    // The back icon is first found as a plain View so one reference serves both the typed field
    // and the listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener guards against a rapid second click calling onViewClicked again
    // right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.onlineRecycler = Utils.findRequiredViewAsType(source, R.id.online_recycler, "field 'onlineRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.rlBlank = null;
    target.lineDetailRefreshLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.onlineRecycler = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // refers to the activity after unbind.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
