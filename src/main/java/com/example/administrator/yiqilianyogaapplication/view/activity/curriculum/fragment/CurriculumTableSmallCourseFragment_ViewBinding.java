/*
 * Binds the fragment's recycler view and refresh layout from the inflated view by id, and nulls
 * both fields again on unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CurriculumTableSmallCourseFragment_ViewBinding implements Unbinder {
  private CurriculumTableSmallCourseFragment target;

  public CurriculumTableSmallCourseFragment_ViewBinding(CurriculumTableSmallCourseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong view type, naming the
    // field in the message.
    target.tableSmallCurseRecycler = Utils.findRequiredViewAsType(source, R.id.table_small_curse_recycler, "field 'tableSmallCurseRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumTableSmallCourseFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableSmallCurseRecycler = null;
    target.refreshLayout = null;
  }
}
