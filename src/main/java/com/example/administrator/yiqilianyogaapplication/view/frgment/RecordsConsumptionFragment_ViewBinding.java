/*
 * Binds the fragment's single RecyclerView field from the inflated layout and fails at bind time
 * if the id is absent; unbind clears the field again and throws if called a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RecordsConsumptionFragment_ViewBinding implements Unbinder {
  private RecordsConsumptionFragment target;

  public RecordsConsumptionFragment_ViewBinding(RecordsConsumptionFragment target, View source) {
    this.target = target;

    target.recordsConsumptionRecycler = Utils.findRequiredViewAsType(source, R.id.records_consumption_recycler, "field 'recordsConsumptionRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordsConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordsConsumptionRecycler = null;
  }
}
