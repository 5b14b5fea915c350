/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from views found by id under
 * the given root view, and clears those fields again when unbind is called.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CurriculumTableGroupCourseFragment_ViewBinding implements Unbinder {
  private CurriculumTableGroupCourseFragment target;

  public CurriculumTableGroupCourseFragment_ViewBinding(
      CurriculumTableGroupCourseFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.tableGroupCurseRecycler = Utils.findRequiredViewAsType(source, R.id.table_group_curse_recycler, "field 'tableGroupCurseRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumTableGroupCourseFragment target = this.target;
    // A second unbind throws because target is already null; nulling it also releases the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableGroupCurseRecycler = null;
    target.refreshLayout = null;
  }
}
