/*
 * Connects the welfare-fourth activity's annotated fields to views in its layout and sends back
 * and save taps to its onViewClicked. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor looks up each id and casts it to the field's type. For
 * the two toolbar buttons it also keeps the view, so the click listener can be removed later.
 * unbind clears every field and listener and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class SeckillDoubleElevenWelfareFourthActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private SeckillDoubleElevenWelfareFourthActivity target;

    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View toolbarBackView;
    private View toolbarMenuView;

    public SeckillDoubleElevenWelfareFourthActivity_ViewBinding(SeckillDoubleElevenWelfareFourthActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SeckillDoubleElevenWelfareFourthActivity_ViewBinding(final SeckillDoubleElevenWelfareFourthActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent from the layout; the description string names the field and
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarBackView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a fast double tap on save calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        toolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups with a cast in one step, because no click handler is attached to these
        // views.
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.doubleElevenFourthPrice1 = Utils.findRequiredViewAsType(source, R.id.double_eleven_fourth_price_1, "field 'doubleElevenFourthPrice1'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is already null.
        SeckillDoubleElevenWelfareFourthActivity target = this.target;
        // A second call to unbind finds target null and fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.doubleElevenFourthPrice1 = null;

        // Removing the listeners stops the toolbar views from holding a reference back to the
        // activity through the anonymous callbacks.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
    }
}
