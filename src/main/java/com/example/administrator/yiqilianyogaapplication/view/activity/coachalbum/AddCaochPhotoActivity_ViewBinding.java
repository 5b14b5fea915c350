/*
 * Connects the activity's toolbar back and menu views, title text and photo grid to its fields,
 * and routes clicks on back and menu to onViewClicked. The constructor finds each required view in
 * the source view and fails if one is missing or of the wrong type. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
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

public class AddCaochPhotoActivity_ViewBinding implements Unbinder {
    private AddCaochPhotoActivity target;
    private View view7f0911b0;
    private View view7f0911b2;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    public AddCaochPhotoActivity_ViewBinding(AddCaochPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCaochPhotoActivity_ViewBinding(final AddCaochPhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // The clickable views are kept so that unbind can detach their listeners.
        view7f0911b0 = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view7f0911b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.add_photo_recycler, "field 'addPhotoRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddCaochPhotoActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.addPhotoRecycler = null;

        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0911b2.setOnClickListener(null);
        view7f0911b2 = null;
    }
}
