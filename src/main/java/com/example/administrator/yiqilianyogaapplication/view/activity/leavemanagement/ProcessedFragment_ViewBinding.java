/*
 * Connects ProcessedFragment's recycler and refresh layout fields to views found by id in the
 * given root view, and nulls them again on unbind. unbind may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProcessedFragment_ViewBinding implements Unbinder {
  private ProcessedFragment target;

  @UiThread
  public ProcessedFragment_ViewBinding(ProcessedFragment target, View source) {
    this.target = target;

    // A required lookup: the view with this id must exist in source and be of the stated type, and
    // the quoted text names the field in the failure message.
    target.processedRecycler = Utils.findRequiredViewAsType(source, R.id.processed_recycler, "field 'processedRecycler'", RecyclerView.class);
    target.processedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.processed_refreshLayout, "field 'processedRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProcessedFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind fail fast, and the binding no longer holds the
    // fragment.
    this.target = null;

    target.processedRecycler = null;
    target.processedRefreshLayout = null;
  }
}
