/*
 * Binds the welfare editor's toolbar and its three price inputs into the activity's fields. It
 * sends taps on the back and save buttons through debounced listeners to onViewClicked, which
 * either finishes or validates the inputs and returns their values. unbind can run only once: it
 * nulls the seven fields, then detaches both listeners through the two views it kept.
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
 * Binds the views of SeckillDoubleElevenWelfareFifthActivity's layout to its fields and routes the clicks to onViewClicked.
 */
public class SeckillDoubleElevenWelfareFifthActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which makes a second unbind throw.
     */
    private SeckillDoubleElevenWelfareFifthActivity target;

    /**
     * Kept so unbind removes each listener from the same view it was attached to.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;

    /**
     * Uses the decor view as root, so the content layout must be in place before this runs.
     */
    public SeckillDoubleElevenWelfareFifthActivity_ViewBinding(SeckillDoubleElevenWelfareFifthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the quoted field, if the id is missing or the view has another
     * type.
     */
    public SeckillDoubleElevenWelfareFifthActivity_ViewBinding(final SeckillDoubleElevenWelfareFifthActivity target, View source) {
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
        // Price fields 1, 2 and 3 correspond to content indexes 0, 1 and 2 in the activity's
        // initView and save paths.
        target.doubleElevenFifthPrice1 = Utils.findRequiredViewAsType(source, R.id.double_eleven_fifth_price_1, "field 'doubleElevenFifthPrice1'", AutoRightEditText.class);
        target.doubleElevenFifthPrice2 = Utils.findRequiredViewAsType(source, R.id.double_eleven_fifth_price_2, "field 'doubleElevenFifthPrice2'", AutoRightEditText.class);
        target.doubleElevenFifthPrice3 = Utils.findRequiredViewAsType(source, R.id.double_eleven_fifth_price_3, "field 'doubleElevenFifthPrice3'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        SeckillDoubleElevenWelfareFifthActivity target = this.target;
        // Clearing target first means a repeated call throws here instead of nulling fields and
        // listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.doubleElevenFifthPrice1 = null;
        target.doubleElevenFifthPrice2 = null;
        target.doubleElevenFifthPrice3 = null;

        // Removing the listeners releases the anonymous classes that capture the activity, because
        // each one holds the final target parameter.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
    }
}
