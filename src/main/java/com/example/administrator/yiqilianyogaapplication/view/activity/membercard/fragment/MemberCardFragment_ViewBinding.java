/*
 * Connects MemberCardFragment's four view fields to the views with the matching ids inside a given
 * root view, and clears them again on unbind. Each lookup fails if the id is absent or the view
 * has another type.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberCardFragment_ViewBinding implements Unbinder {
  private MemberCardFragment target;

  /**
   * The source view must already contain all four ids; each lookup throws otherwise, naming the
   * field in its message.
   */
  public MemberCardFragment_ViewBinding(MemberCardFragment target, View source) {
    this.target = target;

    target.fragmentMemberRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_member_recycler, "field 'fragmentMemberRecycler'", RecyclerView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberCardFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the fragment's fields, so later calls see
    // it as already cleared.
    this.target = null;

    target.fragmentMemberRecycler = null;
    target.emptyTitle = null;
    target.rlBlank = null;
    target.refreshLayout = null;
  }
}
