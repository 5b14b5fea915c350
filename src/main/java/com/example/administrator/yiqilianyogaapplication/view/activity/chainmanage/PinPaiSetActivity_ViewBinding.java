/*
 * Finds each view PinPaiSetActivity needs by id under a root view and stores it in the activity's
 * fields. It also wires the back icon to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses this by clearing the fields and the listener, and it can be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;

public class PinPaiSetActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, which unbind sets to null so a second unbind can be detected.
     */
    private PinPaiSetActivity target;

    private View view7f0911b0;

    public PinPaiSetActivity_ViewBinding(PinPaiSetActivity target) {
        // With no root given, lookups run against the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PinPaiSetActivity_ViewBinding(final PinPaiSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout that lacks any of these ids fails here at bind time.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.lvFendian = Utils.findRequiredViewAsType(source, R.id.lv_fendian, "field 'lvFendian'", MyListView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvZongven = Utils.findRequiredViewAsType(source, R.id.tv_zongven, "field 'tvZongven'", TextView.class);
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // Keeps the back view so unbind can remove its click listener after the field itself is
        // cleared.
        view7f0911b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PinPaiSetActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHead = null;
        target.lvFendian = null;
        target.tvName = null;
        target.tvZongven = null;
        target.rlAdd = null;
        target.rlChange = null;
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;

        // Drops the listener, which holds a reference to the activity, before releasing the view.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
    }
}
