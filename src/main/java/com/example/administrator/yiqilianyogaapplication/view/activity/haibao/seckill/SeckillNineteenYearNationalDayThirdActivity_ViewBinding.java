/*
 * Binds SeckillNineteenYearNationalDayThirdActivity's toolbar views and six price inputs from a
 * source view. Taps on the back and menu views are routed to its onViewClicked through debouncing
 * listeners. The two clickable views are kept so unbind can detach their listeners after nulling
 * every bound field. unbind works once and throws on a repeat call.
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

public class SeckillNineteenYearNationalDayThirdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. null marks the bindings as already released.
     */
    private SeckillNineteenYearNationalDayThirdActivity target;

    /**
     * Kept only so unbind can detach these views' click listeners.
     */
    private View view2131300784;
    private View view2131300786;

    /**
     * Uses the window decor view as the search root, so the activity's content view must be set
     * before this constructor runs.
     */
    public SeckillNineteenYearNationalDayThirdActivity_ViewBinding(SeckillNineteenYearNationalDayThirdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeckillNineteenYearNationalDayThirdActivity_ViewBinding(final SeckillNineteenYearNationalDayThirdActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting this description if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // The debounced listener ignores a repeat click while an earlier one is pending, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view2131300786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup also checks the view's type. An id bound to another widget class aborts
        // construction.
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.nationalDayThirdPrice1 = Utils.findRequiredViewAsType(source, R.id.national_day_third_price_1, "field 'nationalDayThirdPrice1'", AutoRightEditText.class);
        target.nationalDayThirdPrice2 = Utils.findRequiredViewAsType(source, R.id.national_day_third_price_2, "field 'nationalDayThirdPrice2'", AutoRightEditText.class);
        target.nationalDayThirdPrice3 = Utils.findRequiredViewAsType(source, R.id.national_day_third_price_3, "field 'nationalDayThirdPrice3'", AutoRightEditText.class);
        target.nationalDayThirdPrice4 = Utils.findRequiredViewAsType(source, R.id.national_day_third_price_4, "field 'nationalDayThirdPrice4'", AutoRightEditText.class);
        target.nationalDayThirdPrice5 = Utils.findRequiredViewAsType(source, R.id.national_day_third_price_5, "field 'nationalDayThirdPrice5'", AutoRightEditText.class);
        target.nationalDayThirdPrice6 = Utils.findRequiredViewAsType(source, R.id.national_day_third_price_6, "field 'nationalDayThirdPrice6'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        SeckillNineteenYearNationalDayThirdActivity target = this.target;
        // Guards against a double unbind: the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these field references stops the activity from holding the view tree through
        // them.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.nationalDayThirdPrice1 = null;
        target.nationalDayThirdPrice2 = null;
        target.nationalDayThirdPrice3 = null;
        target.nationalDayThirdPrice4 = null;
        target.nationalDayThirdPrice5 = null;
        target.nationalDayThirdPrice6 = null;

        // Detaching the listeners removes the views' references back to the activity through
        // onViewClicked.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300786.setOnClickListener(null);
        view2131300786 = null;
    }
}
