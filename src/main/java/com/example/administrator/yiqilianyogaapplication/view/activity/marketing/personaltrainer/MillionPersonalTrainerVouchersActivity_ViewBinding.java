/*
 * Connects the voucher screen's views to the activity's fields and sends clicks on the back
 * button, save menu and card selector to onViewClicked. The two-argument constructor finds each
 * view by id under source and fails if one is missing or has the wrong type; the one-argument form
 * searches the window's decor view. unbind clears the activity's view fields and the three click
 * listeners, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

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
 * 私教代金券
 */
public class MillionPersonalTrainerVouchersActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the binding as cleared.
     */
    private MillionPersonalTrainerVouchersActivity target;

    /**
     * The three clickable views are kept here only so that unbind can detach their listeners.
     */
    private View view2131298036;
    private View view2131298042;
    private View view2131296895;

    public MillionPersonalTrainerVouchersActivity_ViewBinding(MillionPersonalTrainerVouchersActivity target) {
        // Searching from the decor view lets every view in the activity's content be found.
        this(target, target.getWindow().getDecorView());
    }

    public MillionPersonalTrainerVouchersActivity_ViewBinding(final MillionPersonalTrainerVouchersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout without
        // the back button fails at bind time.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131298036 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and type-checked in a single call.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view2131298042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.personalTrainerVouchersValidity = Utils.findRequiredViewAsType(source, R.id.personal_trainer_vouchers_validity, "field 'personalTrainerVouchersValidity'", AutoRightEditText.class);
        target.personalTrainerVouchersAmount = Utils.findRequiredViewAsType(source, R.id.personal_trainer_vouchers_amount, "field 'personalTrainerVouchersAmount'", AutoRightEditText.class);
        view = Utils.findRequiredView(source, R.id.personal_trainer_vouchers_select_card, "field 'personalTrainerVouchersSelectCard' and method 'onViewClicked'");
        target.personalTrainerVouchersSelectCard = Utils.castView(view, R.id.personal_trainer_vouchers_select_card, "field 'personalTrainerVouchersSelectCard'", TextView.class);
        view2131296895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MillionPersonalTrainerVouchersActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.personalTrainerVouchersValidity = null;
        target.personalTrainerVouchersAmount = null;
        target.personalTrainerVouchersSelectCard = null;

        // Removing the listeners drops their reference to target, and the view fields are cleared
        // as well.
        view2131298036.setOnClickListener(null);
        view2131298036 = null;
        view2131298042.setOnClickListener(null);
        view2131298042 = null;
        view2131296895.setOnClickListener(null);
        view2131296895 = null;
    }
}
