/*
 * Binds the fragment's recycler view and refresh layout from the inflated view by id, and clears
 * both fields on unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CurriculumTableTeachCultivateFragment_ViewBinding implements Unbinder {
  private CurriculumTableTeachCultivateFragment target;

  public CurriculumTableTeachCultivateFragment_ViewBinding(
      CurriculumTableTeachCultivateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field.
    target.tableTeachCurseRecycler = Utils.findRequiredViewAsType(source, R.id.table_teach_curse_recycler, "field 'tableTeachCurseRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumTableTeachCultivateFragment target = this.target;
    // The first unbind clears target, so calling it again throws rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableTeachCurseRecycler = null;
    target.refreshLayout = null;
  }
}
