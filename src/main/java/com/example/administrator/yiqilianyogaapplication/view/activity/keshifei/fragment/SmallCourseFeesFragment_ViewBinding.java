/*
 * Stores the list, the image and the blank container from a SmallCourseFeesFragment's layout into
 * the fragment's fields by id. unbind nulls those fields and throws if it has already run.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SmallCourseFeesFragment_ViewBinding implements Unbinder {
  private SmallCourseFeesFragment target;

  public SmallCourseFeesFragment_ViewBinding(SmallCourseFeesFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view is not a RecyclerView; the next
    // two lookups work the same way for their types.
    target.fragmentSmallFeesRecyclerList = Utils.findRequiredViewAsType(source, R.id.fragment_small_fees_recycler_list, "field 'fragmentSmallFeesRecyclerList'", RecyclerView.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmallCourseFeesFragment target = this.target;
    // The first unbind sets target to null, so any later call reaches this throw instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSmallFeesRecyclerList = null;
    target.kong = null;
    target.rlBlank = null;
  }
}
