/*
 * Connects a GoodQualityFeesFragment to its layout by finding the list, the image and the blank
 * container by id and storing them in the fragment's fields. unbind clears those fields and may be
 * called only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class GoodQualityFeesFragment_ViewBinding implements Unbinder {
  private GoodQualityFeesFragment target;

  public GoodQualityFeesFragment_ViewBinding(GoodQualityFeesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the expected type, so
    // the layout must contain all three views.
    target.fragmentGoodFeesRecyclerList = Utils.findRequiredViewAsType(source, R.id.fragment_good_fees_recycler_list, "field 'fragmentGoodFeesRecyclerList'", RecyclerView.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodQualityFeesFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGoodFeesRecyclerList = null;
    target.kong = null;
    target.rlBlank = null;
  }
}
