/*
 * Binds the delete-photo screen's views into its activity and wires click handling for the back
 * and save buttons, then undoes both in unbind. The constructor finds each required view under the
 * given root and stores it on the target. For the two clickable views it also keeps the view in a
 * field so unbind can detach its listener later. unbind clears the target's fields, and a second
 * call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coachalbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CoachDeletePhotoActivity_ViewBinding implements Unbinder {
    private CoachDeletePhotoActivity target;

    private View view2131300784;
    private View view2131297866;

    public CoachDeletePhotoActivity_ViewBinding(CoachDeletePhotoActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CoachDeletePhotoActivity_ViewBinding(final CoachDeletePhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // Both listeners route to the same onViewClicked, which has to tell the back and save
        // buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.deletePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.delete_photo_recycler, "field 'deletePhotoRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.delete_photo_save, "field 'deletePhotoSave' and method 'onViewClicked'");
        target.deletePhotoSave = Utils.castView(view, R.id.delete_photo_save, "field 'deletePhotoSave'", TextView.class);
        view2131297866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoachDeletePhotoActivity target = this.target;
        // Clearing target here makes a second unbind fail fast, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.deletePhotoRecycler = null;
        target.deletePhotoSave = null;

        // Listeners are removed before the references are dropped so the views no longer point
        // back into the activity.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131297866.setOnClickListener(null);
        view2131297866 = null;
    }
}
