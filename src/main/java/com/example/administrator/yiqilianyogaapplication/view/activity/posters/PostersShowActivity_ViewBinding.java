/*
 * Connects PostersShowActivity's annotated fields and its click handler to the inflated layout.
 * Each required view is looked up by id and assigned to the activity. The back button, the toolbar
 * menu and the save view also get a debouncing listener that forwards to onViewClicked, and these
 * three views are kept in fields. unbind drops the activity's references, removes those three
 * listeners, and throws if the binding was already cleared.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class PostersShowActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, and that null is how a repeated unbind is detected.
     */
    private PostersShowActivity target;
    private View view7f0a160c;
    private View view7f0a1612;
    private View view7f0a1595;

    /**
     * Looks views up from the decor view, so the activity's layout must already be set when this
     * constructor runs.
     */
    public PostersShowActivity_ViewBinding(PostersShowActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public PostersShowActivity_ViewBinding(final PostersShowActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw with a message that names this field and its
        // handler.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack =  Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        this.view7f0a160c =  view;
        // Rapid repeat taps are suppressed, so a double tap on the menu does not start the
        // permission request and download twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle =  Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu =  Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        this.view7f0a1612 =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout =  Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.posterShowPic =  Utils.findRequiredViewAsType(source, R.id.poster_show_pic, "field 'posterShowPic'", ImageView.class);
        // The save view is bound like the toolbar buttons and sends its clicks to the same
        // onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.poster_show_save, "field 'posterShowSave' and method 'onViewClicked'");
        target.posterShowSave =  Utils.castView(view, R.id.poster_show_save, "field 'posterShowSave'", TextView.class);
        this.view7f0a1595 =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }


    @Override
    public void unbind() {
        PostersShowActivity target = this.target;
        // A second call throws instead of trying to clear the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.posterShowPic = null;
        target.posterShowSave = null;

        // Detaching each listener removes the view's link back to the activity through the
        // captured target.
        view7f0a160c.setOnClickListener(null);
        view7f0a160c = null;

        view7f0a1612.setOnClickListener(null);
        view7f0a1612 = null;

        view7f0a1595.setOnClickListener(null);
        view7f0a1595 = null;

    }

}
