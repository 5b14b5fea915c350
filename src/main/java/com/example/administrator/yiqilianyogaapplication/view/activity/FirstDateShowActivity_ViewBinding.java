/*
 * Binds fifteen views of FirstDateShowActivity from a root view onto the activity's fields, and
 * clears them all again on unbind. The constructor fills every field at once, and unbind nulls
 * each one. The held target is the only state, and unbind may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class FirstDateShowActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; once it is null the bindings count as cleared, so any
     * further unbind call throws.
     */
    private FirstDateShowActivity target;

    @UiThread
    public FirstDateShowActivity_ViewBinding(FirstDateShowActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstDateShowActivity_ViewBinding(FirstDateShowActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent under source, and
        // the quoted string names the field in that error; the class argument casts the found
        // view.
        target.tvLineon = Utils.findRequiredViewAsType(source, R.id.tv_lineon, "field 'tvLineon'", TextView.class);
        // The v-prefixed fields are bound as plain View with no cast, so any view type under that
        // id is accepted.
        target.vLineon = Utils.findRequiredView(source, R.id.v_lineon, "field 'vLineon'");
        target.rlLineon = Utils.findRequiredViewAsType(source, R.id.rl_lineon, "field 'rlLineon'", RelativeLayout.class);
        target.tvMen = Utils.findRequiredViewAsType(source, R.id.tv_men, "field 'tvMen'", TextView.class);
        target.vMen = Utils.findRequiredView(source, R.id.v_men, "field 'vMen'");
        target.rlMen = Utils.findRequiredViewAsType(source, R.id.rl_men, "field 'rlMen'", RelativeLayout.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.vMember = Utils.findRequiredView(source, R.id.v_member, "field 'vMember'");
        target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
        target.lvShow = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lvShow'", ListView.class);
        target.lvMenshow = Utils.findRequiredViewAsType(source, R.id.lv_menshow, "field 'lvMenshow'", ListView.class);
        target.lvMemshow = Utils.findRequiredViewAsType(source, R.id.lv_memshow, "field 'lvMemshow'", ListView.class);
        target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        target.toolbarGeneralBack = Utils.findRequiredViewAsType(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the fields can still be cleared after the instance field
        // is reset.
        FirstDateShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting the field before clearing the views is what makes a second unbind hit the
        // exception above.
        this.target = null;

        target.tvLineon = null;
        target.vLineon = null;
        target.rlLineon = null;
        target.tvMen = null;
        target.vMen = null;
        target.rlMen = null;
        target.tvMember = null;
        target.vMember = null;
        target.rlMember = null;
        target.lvShow = null;
        target.lvMenshow = null;
        target.lvMemshow = null;
        target.kong = null;
        target.rlBlank = null;
        target.toolbarGeneralBack = null;
    }
}
