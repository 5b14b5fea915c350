/*
 * Connects ChainMemberSearchActivity's annotated fields and its cancel click to views under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required, so a missing id or wrong view type fails during binding
 * rather than leaving a null field.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.EditText;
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

public class ChainMemberSearchActivity_ViewBinding implements Unbinder {
  private ChainMemberSearchActivity target;

  private View chainSearchCancelView;

  @UiThread
  public ChainMemberSearchActivity_ViewBinding(ChainMemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainMemberSearchActivity_ViewBinding(final ChainMemberSearchActivity target, View source) {
    this.target = target;

    View view;
    target.advanceAboutSearchIm = Utils.findRequiredViewAsType(source, R.id.advance_about_search_im, "field 'advanceAboutSearchIm'", ImageView.class);
    target.chainSearchEd = Utils.findRequiredViewAsType(source, R.id.chain_search_ed, "field 'chainSearchEd'", EditText.class);
    target.chainSearchLayout = Utils.findRequiredViewAsType(source, R.id.chain_search_layout, "field 'chainSearchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chain_search_cancel, "field 'chainSearchCancel' and method 'onViewClicked'");
    target.chainSearchCancel = Utils.castView(view, R.id.chain_search_cancel, "field 'chainSearchCancel'", TextView.class);
    chainSearchCancelView = view;
    // The cancel view's listener calls onViewClicked, which finishes the activity. The view is
    // kept so unbind can remove that listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.chainSearchRecycler = Utils.findRequiredViewAsType(source, R.id.chain_search_recycler, "field 'chainSearchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainMemberSearchActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceAboutSearchIm = null;
    target.chainSearchEd = null;
    target.chainSearchLayout = null;
    target.chainSearchCancel = null;
    target.chainSearchRecycler = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // holds.
    chainSearchCancelView.setOnClickListener(null);
    chainSearchCancelView = null;
  }
}
