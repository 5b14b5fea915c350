/*
 * Binds FirstLoginActivity's pager, dot container and guide text from a root view, and clears them
 * on unbind, which may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class FirstLoginActivity_ViewBinding implements Unbinder {
    private FirstLoginActivity target;

    @UiThread
    public FirstLoginActivity_ViewBinding(FirstLoginActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstLoginActivity_ViewBinding(FirstLoginActivity target, View source) {
        this.target = target;

        // A missing id throws IllegalStateException naming the field; the class argument casts the
        // found view.
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
        target.guideTv = Utils.findRequiredViewAsType(source, R.id.guideTv, "field 'guideTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting target first makes a second unbind call throw.
        this.target = null;

        target.viewpage = null;
        target.llPoint = null;
        target.guideTv = null;
    }
}
