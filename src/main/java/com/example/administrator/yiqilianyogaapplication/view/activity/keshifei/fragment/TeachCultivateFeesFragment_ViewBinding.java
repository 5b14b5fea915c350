/*
 * Looks up the fragment's recycler and its two empty-view widgets in the inflated root by id, and
 * stores them in the fragment's fields. unbind clears those fields again. findRequiredViewAsType
 * fails if an id is missing or the view has another type.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class TeachCultivateFeesFragment_ViewBinding implements Unbinder {
    private TeachCultivateFeesFragment target;

    public TeachCultivateFeesFragment_ViewBinding(TeachCultivateFeesFragment target, View source) {
        this.target = target;

        target.fragmentTeachFeesRecyclerList = Utils.findRequiredViewAsType(source, R.id.fragment_teach_fees_recycler_list, "field 'fragmentTeachFeesRecyclerList'", RecyclerView.class);
        target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TeachCultivateFeesFragment target = this.target;
        // target is set to null below, so a second unbind call ends here with an exception instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentTeachFeesRecyclerList = null;
        target.kong = null;
        target.rlBlank = null;
    }
}
