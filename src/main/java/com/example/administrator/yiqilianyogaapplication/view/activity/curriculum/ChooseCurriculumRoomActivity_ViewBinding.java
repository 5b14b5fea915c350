/*
 * Binds the annotated fields of ChooseCurriculumRoomActivity to views found under a root view and
 * routes back-arrow taps to onViewClicked; unbind undoes both.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseCurriculumRoomActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private ChooseCurriculumRoomActivity target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View toolbarGeneralBackView;

    @UiThread
    public ChooseCurriculumRoomActivity_ViewBinding(ChooseCurriculumRoomActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCurriculumRoomActivity_ViewBinding(final ChooseCurriculumRoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the id is
        // missing. castView fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the
        // main thread, so a quick double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.chooseRoomRecycler = Utils.findRequiredViewAsType(source, R.id.choose_room_recycler, "field 'chooseRoomRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCurriculumRoomActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.chooseRoomRecycler = null;

        // Clearing the listener removes the view's reference to the activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
