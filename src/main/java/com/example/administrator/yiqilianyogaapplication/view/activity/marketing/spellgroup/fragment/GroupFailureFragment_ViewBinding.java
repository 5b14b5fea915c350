/*
 * Binds and releases the list view of GroupFailureFragment: the constructor finds
 * group_fragment_failure in the given root view and stores it in the fragment's field, and unbind
 * sets that field back to null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class GroupFailureFragment_ViewBinding implements Unbinder {
    private GroupFailureFragment target;

    public GroupFailureFragment_ViewBinding(GroupFailureFragment target, View source) {
        this.target = target;

        target.groupFragmentFailure = Utils.findRequiredViewAsType(source, R.id.group_fragment_failure, "field 'groupFragmentFailure'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        GroupFailureFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupFragmentFailure = null;
    }
}
