/*
 * Connects the welfare-second activity's toolbar and its three inputs to views in the layout, and
 * sends back and save taps to onViewClicked. Binding runs from a root view: the decor view for the
 * one-argument constructor, or a caller-supplied view. Each id is found, cast to the field's type
 * and assigned. The two clickable views are kept in fields so unbind can later remove their
 * listeners. unbind nulls all seven bound fields and both listeners, and a second call throws.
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

public class SeckillDoubleElevenWelfareSecondActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private SeckillDoubleElevenWelfareSecondActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the other bound views need no cleanup
     * besides nulling the activity's fields.
     */
    private View toolbarBackView;
    private View toolbarMenuView;

    public SeckillDoubleElevenWelfareSecondActivity_ViewBinding(SeckillDoubleElevenWelfareSecondActivity target) {
        // Delegates with the decor view as the search root, so the activity's layout must be
        // inflated first or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SeckillDoubleElevenWelfareSecondActivity_ViewBinding(final SeckillDoubleElevenWelfareSecondActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the layout lacks this id; the message names both the field and the handler
        // method for diagnosis.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarBackView = view;
        // Debounced so that a rapid second tap is ignored while the first is still being handled,
        // which avoids a double finish from save.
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
        // Back and menu share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The three inputs are found and cast in one step because they have no click handler; a
        // missing id or wrong view type fails here.
        target.doubleElevenSecondPrice1 = Utils.findRequiredViewAsType(source, R.id.double_eleven_second_price_1, "field 'doubleElevenSecondPrice1'", AutoRightEditText.class);
        target.doubleElevenSecondPrice2 = Utils.findRequiredViewAsType(source, R.id.double_eleven_second_price_2, "field 'doubleElevenSecondPrice2'", AutoRightEditText.class);
        target.doubleElevenSecondPrice3 = Utils.findRequiredViewAsType(source, R.id.double_eleven_second_price_3, "field 'doubleElevenSecondPrice3'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is already null.
        SeckillDoubleElevenWelfareSecondActivity target = this.target;
        // A second unbind call fails here rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.doubleElevenSecondPrice1 = null;
        target.doubleElevenSecondPrice2 = null;
        target.doubleElevenSecondPrice3 = null;

        // Detaching the listeners drops the anonymous callbacks, which hold the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
    }
}
