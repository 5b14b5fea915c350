/*
 * Connects CoachPicActivity's annotated fields to views found in its layout, and sends taps on
 * four of those views to its onViewClicked. The one-argument constructor searches the activity's
 * window; the two-argument one looks up each required id, casts it to the field's type, and keeps
 * the four clickable views. unbind clears the activity's fields and removes those listeners, and
 * it may run only once, since a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * 教练相册
 */

public class CoachPicActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null here marks the bindings as already
     * released.
     */
    private CoachPicActivity target;

    /**
     * The back icon, menu icon, delete button and add button are kept here only so unbind can
     * remove their listeners.
     */
    private View view7f0911b0;
    private View view7f0911b2;
    private View view7f09035b;
    private View view7f090358;

    public CoachPicActivity_ViewBinding(CoachPicActivity target) {
        // Searches the whole decor view, so the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CoachPicActivity_ViewBinding(final CoachPicActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found; the text names the field and method for that error
        // message.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // Filters out rapid repeated taps before passing the view to onViewClicked, whose switch
        // checks its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", ImageView.class);
        view7f0911b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        view7f09035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.coachPicRecycler = Utils.findRequiredViewAsType(source, R.id.coach_pic_recycler, "field 'coachPicRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CoachPicActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralMenu = null;
        target.rlBlank = null;
        target.btnDelete = null;
        target.rlShow = null;
        target.btnAdd = null;
        target.toolbarGeneralTitle = null;
        target.coachPicRecycler = null;

        // Each listener holds the activity, so removing it lets the view stop referencing the
        // activity.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0911b2.setOnClickListener(null);
        view7f0911b2 = null;
        view7f09035b.setOnClickListener(null);
        view7f09035b = null;
        view7f090358.setOnClickListener(null);
        view7f090358 = null;
    }
}
