/*
 * Connects SeckillNineteenYearNationalDayOneActivity's view fields and click method to views found
 * under a source view, and reverses that in unbind. The constructor looks up each id, checks its
 * type and assigns it to the matching field. It attaches a DebouncingOnClickListener that forwards
 * to onViewClicked on the back and menu views. The target and those two clickable views are kept
 * so unbind can null every field, detach both listeners and refuse a second call.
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

public class SeckillNineteenYearNationalDayOneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses null here to detect a
     * repeated call.
     */
    private SeckillNineteenYearNationalDayOneActivity target;

    /**
     * Held only so unbind can remove the click listeners from the back and menu views.
     */
    private View view2131300784;
    private View view2131300786;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs, or the required lookups fail.
     */
    public SeckillNineteenYearNationalDayOneActivity_ViewBinding(SeckillNineteenYearNationalDayOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeckillNineteenYearNationalDayOneActivity_ViewBinding(final SeckillNineteenYearNationalDayOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // missing, and castView throws if the view is not an ImageView. A layout mismatch
        // therefore fails here rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click method use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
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
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // Each price id must resolve to an AutoRightEditText. A missing or wrongly typed view
        // aborts construction.
        target.nationalDayOnePrice1 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_1, "field 'nationalDayOnePrice1'", AutoRightEditText.class);
        target.nationalDayOnePrice2 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_2, "field 'nationalDayOnePrice2'", AutoRightEditText.class);
        target.nationalDayOnePrice3 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_3, "field 'nationalDayOnePrice3'", AutoRightEditText.class);
        target.nationalDayOnePrice4 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_4, "field 'nationalDayOnePrice4'", AutoRightEditText.class);
        target.nationalDayOnePrice5 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_5, "field 'nationalDayOnePrice5'", AutoRightEditText.class);
        target.nationalDayOnePrice6 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_6, "field 'nationalDayOnePrice6'", AutoRightEditText.class);
        target.nationalDayOnePrice7 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_7, "field 'nationalDayOnePrice7'", AutoRightEditText.class);
        target.nationalDayOnePrice8 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_8, "field 'nationalDayOnePrice8'", AutoRightEditText.class);
        target.nationalDayOnePrice9 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_9, "field 'nationalDayOnePrice9'", AutoRightEditText.class);
        target.nationalDayOnePrice10 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_10, "field 'nationalDayOnePrice10'", AutoRightEditText.class);
        target.nationalDayOnePrice11 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_11, "field 'nationalDayOnePrice11'", AutoRightEditText.class);
        target.nationalDayOnePrice12 = Utils.findRequiredViewAsType(source, R.id.national_day_one_price_12, "field 'nationalDayOnePrice12'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local so the fields can still be cleared after the member is set to
        // null.
        SeckillNineteenYearNationalDayOneActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references into the view tree.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.nationalDayOnePrice1 = null;
        target.nationalDayOnePrice2 = null;
        target.nationalDayOnePrice3 = null;
        target.nationalDayOnePrice4 = null;
        target.nationalDayOnePrice5 = null;
        target.nationalDayOnePrice6 = null;
        target.nationalDayOnePrice7 = null;
        target.nationalDayOnePrice8 = null;
        target.nationalDayOnePrice9 = null;
        target.nationalDayOnePrice10 = null;
        target.nationalDayOnePrice11 = null;
        target.nationalDayOnePrice12 = null;

        // Listeners are removed so the views no longer reference the activity through
        // onViewClicked.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300786.setOnClickListener(null);
        view2131300786 = null;
    }
}
