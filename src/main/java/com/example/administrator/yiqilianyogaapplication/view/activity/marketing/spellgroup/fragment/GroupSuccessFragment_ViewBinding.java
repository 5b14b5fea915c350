/*
 * Looks up the expandable list view in the given layout root, stores it in the fragment's field,
 * and clears that field again on unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class GroupSuccessFragment_ViewBinding implements Unbinder {
  private GroupSuccessFragment target;

  public GroupSuccessFragment_ViewBinding(GroupSuccessFragment target, View source) {
    this.target = target;

    target.groupFragmentSuccess = Utils.findRequiredViewAsType(source, R.id.group_fragment_success, "field 'groupFragmentSuccess'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    GroupSuccessFragment target = this.target;
    // Nulling target before clearing fields makes a second unbind fail fast here instead of
    // silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupFragmentSuccess = null;
  }
}
