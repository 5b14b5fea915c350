/*
 * Binds the views of AdvertisingActivity's layout to its fields and routes back-icon taps to its
 * onClick, then undoes all of it in unbind. The constructor looks up each view by id under the
 * source view and fails if one is missing or of the wrong type. It keeps the back view so that its
 * listener can be detached later. unbind may run only once; a second call throws.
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

public class AdvertisingActivity_ViewBinding implements Unbinder {
    private AdvertisingActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View toolbarGeneralBackView;

    public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
        // With no explicit root, the lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a
        // double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.topWebView = Utils.findRequiredViewAsType(source, R.id.top_web_view, "field 'topWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        AdvertisingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.progressBar = null;
        target.topWebView = null;

        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
