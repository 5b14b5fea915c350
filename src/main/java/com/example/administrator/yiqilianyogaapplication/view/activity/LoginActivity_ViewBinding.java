/*
 * Binds LoginActivity's fl_rep container to its flReplace field and clears that field on unbind;
 * no click handlers are registered.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;


    public LoginActivity_ViewBinding(LoginActivity target) {
        // Looks up the container under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.flReplace = Utils.findRequiredViewAsType(source, R.id.fl_rep, "field 'flReplace'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flReplace = null;

    }
}
