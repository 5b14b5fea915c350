/*
 * Connects InviteFriendRulesActivity's fields to the views of its layout, looking up each one by
 * id and casting it to the field's type. Only the back button gets a click listener, and it calls
 * the activity's no-argument onClick. unbind clears the fields and that listener, and it can run
 * only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class InviteFriendRulesActivity_ViewBinding implements Unbinder {
    private InviteFriendRulesActivity target;

    private View toolbarGeneralBackView;

    public InviteFriendRulesActivity_ViewBinding(InviteFriendRulesActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendRulesActivity_ViewBinding(final InviteFriendRulesActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with a message naming the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        // The menu id is bound as a TextView here, so the view in this layout with that id must be
        // a TextView or the cast fails.
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.topWebView = Utils.findRequiredViewAsType(source, R.id.top_web_view, "field 'topWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        InviteFriendRulesActivity target = this.target;
        // target becomes null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.progressBar = null;
        target.topWebView = null;

        // Removing the listener drops its reference to the activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
