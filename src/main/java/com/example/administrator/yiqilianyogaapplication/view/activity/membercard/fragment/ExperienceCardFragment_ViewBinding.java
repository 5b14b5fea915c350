/*
 * Connects the fragment's four view fields to its layout. The constructor finds each view in
 * source by id and assigns it, failing if a view is missing or has the wrong type. unbind sets
 * those fields and its own target reference back to null.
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

public class ExperienceCardFragment_ViewBinding implements Unbinder {
  private ExperienceCardFragment target;

  public ExperienceCardFragment_ViewBinding(ExperienceCardFragment target, View source) {
    this.target = target;

    target.fragmentExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_experience_recycler, "field 'fragmentExperienceRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceCardFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentExperienceRecycler = null;
    target.refreshLayout = null;
    target.emptyTitle = null;
    target.rlBlank = null;
  }
}
