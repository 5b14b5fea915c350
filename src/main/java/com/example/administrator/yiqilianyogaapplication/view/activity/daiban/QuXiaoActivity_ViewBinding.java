/*
 * Connects the six annotated view fields of QuXiaoActivity to views in its layout and sends
 * back-button clicks to onViewClicked. The one-argument constructor searches from the window's
 * decor view, and the other searches from the root view it is given. Each lookup throws if its id
 * is missing or the view has the wrong type. The unbind method sets every field to null and
 * detaches the listener, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QuXiaoActivity_ViewBinding implements Unbinder {
  private QuXiaoActivity target;

  /**
   * Kept separately so that unbind can still reach the button after target.toolbarGeneralBack is
   * set to null.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public QuXiaoActivity_ViewBinding(QuXiaoActivity target) {
    // Starting from the decor view lets every id in the activity's content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuXiaoActivity_ViewBinding(final QuXiaoActivity target, View source) {
    this.target = target;

    View view;
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
    // The description names the field and the click method, so a missing view reports both of the
    // things that need it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.cancelCourseRecycler = Utils.findRequiredViewAsType(source, R.id.cancel_course_recycler, "field 'cancelCourseRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuXiaoActivity target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong = null;
    target.rlBlank = null;
    target.replacePrivateRefreshLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.cancelCourseRecycler = null;

    // Removing the listener means the button no longer refers to the activity through the
    // anonymous listener.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
