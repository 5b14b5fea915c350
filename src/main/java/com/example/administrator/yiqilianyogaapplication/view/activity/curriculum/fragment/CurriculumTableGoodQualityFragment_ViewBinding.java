/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to views looked up by id in
 * the given root view, and sets them back to null on unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CurriculumTableGoodQualityFragment_ViewBinding implements Unbinder {
  private CurriculumTableGoodQualityFragment target;

  public CurriculumTableGoodQualityFragment_ViewBinding(
      CurriculumTableGoodQualityFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the layout lacks this id or the view has
    // another type.
    target.tableGoodCurseRecycler = Utils.findRequiredViewAsType(source, R.id.table_good_curse_recycler, "field 'tableGoodCurseRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumTableGoodQualityFragment target = this.target;
    // target is cleared first, so a second unbind throws, and the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableGoodCurseRecycler = null;
    target.refreshLayout = null;
  }
}
