/*
 * Binds and releases the list view of GroupInFragment: the constructor finds group_fragment_in in
 * the root view and assigns it to groupFragmentIn, and unbind sets the field back to null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class GroupInFragment_ViewBinding implements Unbinder {

    private GroupInFragment target;

    public GroupInFragment_ViewBinding(GroupInFragment target, View source) {
        this.target = target;

        target.groupFragmentIn = Utils.findRequiredViewAsType(source, R.id.group_fragment_in, "field 'groupFragmentIn'", ExpandableListView.class);

    }

    @Override
    public void unbind() {
        GroupInFragment target = this.target;
        // Calling unbind a second time throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupFragmentIn = null;

    }
}
