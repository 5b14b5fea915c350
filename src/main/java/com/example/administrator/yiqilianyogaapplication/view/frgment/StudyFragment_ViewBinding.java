/*
 * Fills StudyFragment's two view fields from the inflated layout and clears them again on unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * Each view is looked up in source by id and cast to the field's type; if the id is missing or
   * the type does not match, it throws, using the quoted field name in the message.
   */
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.lvPercardlist = Utils.findRequiredViewAsType(source, R.id.lv_percardlist, "field 'lvPercardlist'", RecyclerView.class);
    target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // unbind can succeed only once, because target is nulled below; clearing the fields also drops
    // the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPercardlist = null;
    target.replacePrivateRefreshLayout = null;
  }
}
