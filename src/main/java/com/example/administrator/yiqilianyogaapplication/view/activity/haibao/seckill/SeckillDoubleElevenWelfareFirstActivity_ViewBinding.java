/*
 * Binds the single-text welfare editor's toolbar and input into the activity's fields, and routes
 * back and save taps through debounced listeners to onViewClicked. unbind can run once: it nulls
 * the five fields, then detaches both listeners using the two views saved during binding.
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

/**
 * Binds the views of SeckillDoubleElevenWelfareFirstActivity's layout to its fields and routes the clicks to onViewClicked.
 */
public class SeckillDoubleElevenWelfareFirstActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which turns a second unbind into an exception.
     */
    private SeckillDoubleElevenWelfareFirstActivity target;

    /**
     * Saved so the listeners can be removed from the exact views even after the activity fields
     * are nulled.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;

    /**
     * Searches from the decor view, so the content view must already be set or the lookups throw.
     */
    public SeckillDoubleElevenWelfareFirstActivity_ViewBinding(SeckillDoubleElevenWelfareFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type throws, with the quoted description in the message.
     */
    public SeckillDoubleElevenWelfareFirstActivity_ViewBinding(final SeckillDoubleElevenWelfareFirstActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        viewToolbarGeneralMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The only input. The activity fills it from the content extra and checks it before
        // saving.
        target.doubleElevenFirstPrice1 = Utils.findRequiredViewAsType(source, R.id.double_eleven_first_price_1, "field 'doubleElevenFirstPrice1'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        SeckillDoubleElevenWelfareFirstActivity target = this.target;
        // Clearing target before the fields makes a repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.doubleElevenFirstPrice1 = null;

        // Detaching the listeners drops their hold on the activity, which each one captured as the
        // final target parameter.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
    }
}
