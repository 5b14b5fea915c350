/*
 * Assigns the list, the image and the blank container from a GroupCourseFeesFragment's view into
 * the fragment's fields by id. unbind nulls them again and refuses a second call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class GroupCourseFeesFragment_ViewBinding implements Unbinder {
  private GroupCourseFeesFragment target;

  public GroupCourseFeesFragment_ViewBinding(GroupCourseFeesFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception if this id is absent or the view has another type, so the
    // layout must provide all three.
    target.fragmentGroupFeesRecyclerList = Utils.findRequiredViewAsType(source, R.id.fragment_group_fees_recycler_list, "field 'fragmentGroupFeesRecyclerList'", RecyclerView.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupCourseFeesFragment target = this.target;
    // target is cleared on the first unbind, so this check turns any repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGroupFeesRecyclerList = null;
    target.kong = null;
    target.rlBlank = null;
  }
}
