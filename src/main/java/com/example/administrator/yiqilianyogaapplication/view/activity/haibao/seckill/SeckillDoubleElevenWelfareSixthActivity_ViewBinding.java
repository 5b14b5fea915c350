/*
 * Connects the welfare-sixth activity's toolbar and three inputs to views found under a root view,
 * and sends back and save taps to its onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor performs each lookup and cast, and
 * keeps the two clickable views. unbind nulls the activity's seven bound fields, removes both
 * listeners and clears the stored target, so it can succeed only once.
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

public class SeckillDoubleElevenWelfareSixthActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here means the bindings have already been released.
     */
    private SeckillDoubleElevenWelfareSixthActivity target;

    /**
     * These two are stored only because they carry listeners that unbind must remove.
     */
    private View toolbarBackView;
    private View toolbarMenuView;

    public SeckillDoubleElevenWelfareSixthActivity_ViewBinding(SeckillDoubleElevenWelfareSixthActivity target) {
        // The decor view is the search root, so this must run after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SeckillDoubleElevenWelfareSixthActivity_ViewBinding(final SeckillDoubleElevenWelfareSixthActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the description string identifies the field and method in
        // the error.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarBackView = view;
        // The debouncing wrapper ignores a second tap while a first is still being handled, so
        // save cannot fire twice in quick succession.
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
        // Same handler as the back view; onViewClicked tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // Found and cast in one call because no listener is attached; a wrong view type for any
        // input fails here.
        target.doubleElevenSixthPrice1 = Utils.findRequiredViewAsType(source, R.id.double_eleven_sixth_price_1, "field 'doubleElevenSixthPrice1'", AutoRightEditText.class);
        target.doubleElevenSixthPrice2 = Utils.findRequiredViewAsType(source, R.id.double_eleven_sixth_price_2, "field 'doubleElevenSixthPrice2'", AutoRightEditText.class);
        target.doubleElevenSixthPrice3 = Utils.findRequiredViewAsType(source, R.id.double_eleven_sixth_price_3, "field 'doubleElevenSixthPrice3'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // A local reference lets the activity's fields be cleared after this.target is nulled.
        SeckillDoubleElevenWelfareSixthActivity target = this.target;
        // A repeated unbind call fails at this point instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.doubleElevenSixthPrice1 = null;
        target.doubleElevenSixthPrice2 = null;
        target.doubleElevenSixthPrice3 = null;

        // Removing the listeners releases the anonymous callbacks, which reference the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
    }
}
