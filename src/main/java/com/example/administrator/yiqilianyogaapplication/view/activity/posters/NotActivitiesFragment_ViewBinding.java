/*
 * Binds the three views of NotActivitiesFragment by id from the inflated layout, failing at bind
 * time if a required view is missing or has the wrong type; unbind clears those fields again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class NotActivitiesFragment_ViewBinding implements Unbinder {
  private NotActivitiesFragment target;

  public NotActivitiesFragment_ViewBinding(NotActivitiesFragment target, View source) {
    this.target = target;

    target.notClassifyRecycler = Utils.findRequiredViewAsType(source, R.id.not_classify_recycler, "field 'notClassifyRecycler'", RecyclerView.class);
    target.notPostersCount = Utils.findRequiredViewAsType(source, R.id.not_posters_count, "field 'notPostersCount'", TextView.class);
    target.notPostersRecycler = Utils.findRequiredViewAsType(source, R.id.not_posters_recycler, "field 'notPostersRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotActivitiesFragment target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notClassifyRecycler = null;
    target.notPostersCount = null;
    target.notPostersRecycler = null;
  }
}
