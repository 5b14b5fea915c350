/*
 * Binds LockerContentFragment's grid and count views inside the given view, and clears them on
 * unbind. Both views are required, so a layout missing either id fails when the binding is
 * created. unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class LockerContentFragment_ViewBinding implements Unbinder {
  private LockerContentFragment target;

  /**
   * Lookups search only within source.
   */
  public LockerContentFragment_ViewBinding(LockerContentFragment target, View source) {
    this.target = target;

    target.lockerContentRecycler = Utils.findRequiredViewAsType(source, R.id.locker_content_recycler, "field 'lockerContentRecycler'", RecyclerView.class);
    target.locker_content_count = Utils.findRequiredViewAsType(source, R.id.locker_content_count, "field 'locker_content_count'", TextView.class);
  }

  @Override
  public void unbind() {
    LockerContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockerContentRecycler = null;
    target.locker_content_count = null;
  }
}
