/*
 * Connects IntegralEditActivity's annotated fields to views found under a root view. It also sends
 * clicks on the back arrow and the two check boxes to onViewClicked, where the check boxes switch
 * between adding and deducting. The save button, titles and three inputs are bound as plain
 * fields; the save listener comes from initView instead. The clickable views are kept in fields so
 * unbind can detach their listeners after clearing every bound field, and unbind refuses to run
 * twice.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class IntegralEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private IntegralEditActivity target;

    private View toolbarGeneralBackView;
    /**
     * Kept so unbind can remove the giving check box's click listener.
     */
    private View givingRadioButtonView;
    private View deductionsRadioButtonView;

    public IntegralEditActivity_ViewBinding(IntegralEditActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralEditActivity_ViewBinding(final IntegralEditActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // A click on the giving check box goes to onViewClicked, which selects the add type,
        // checks this box and clears the deduction box.
        view = Utils.findRequiredView(source, R.id.giving_integral_radio_button, "field 'givingIntegralRadioButton' and method 'onViewClicked'");
        target.givingIntegralRadioButton = Utils.castView(view, R.id.giving_integral_radio_button, "field 'givingIntegralRadioButton'", CheckBox.class);
        givingRadioButtonView = view;
        // The debouncing listener filters out repeated clicks delivered in quick succession, so a
        // fast double tap does not run the switch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.givingTitle = Utils.findRequiredViewAsType(source, R.id.giving_title, "field 'givingTitle'", TextView.class);
        target.givingIntegralInput = Utils.findRequiredViewAsType(source, R.id.giving_integral_input, "field 'givingIntegralInput'", EditText.class);
        // A click on the deduction check box goes to onViewClicked, which selects the deduct type,
        // checks this box and clears the giving box.
        view = Utils.findRequiredView(source, R.id.deductions_integral_radio_button, "field 'deductionsIntegralRadioButton' and method 'onViewClicked'");
        target.deductionsIntegralRadioButton = Utils.castView(view, R.id.deductions_integral_radio_button, "field 'deductionsIntegralRadioButton'", CheckBox.class);
        deductionsRadioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.deductionsTitle = Utils.findRequiredViewAsType(source, R.id.deductions_title, "field 'deductionsTitle'", TextView.class);
        target.deductionsIntegralInput = Utils.findRequiredViewAsType(source, R.id.deductions_integral_input, "field 'deductionsIntegralInput'", EditText.class);
        // Bound without a listener here; initView attaches the save handler that validates the
        // form and sends it.
        target.integralEditSave = Utils.findRequiredViewAsType(source, R.id.integral_edit_save, "field 'integralEditSave'", TextView.class);
        target.noteIntegralInput = Utils.findRequiredViewAsType(source, R.id.note_integral_input, "field 'noteIntegralInput'", EditText.class);
    }

    /**
     * Nulls all twelve bound fields of the activity and removes the three click listeners; a
     * second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        IntegralEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.givingIntegralRadioButton = null;
        target.givingTitle = null;
        target.givingIntegralInput = null;
        target.deductionsIntegralRadioButton = null;
        target.deductionsTitle = null;
        target.deductionsIntegralInput = null;
        target.integralEditSave = null;
        target.noteIntegralInput = null;

        // Listeners are removed before the kept references are dropped, so the views stop calling
        // back into the activity once unbound.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        givingRadioButtonView.setOnClickListener(null);
        givingRadioButtonView = null;
        deductionsRadioButtonView.setOnClickListener(null);
        deductionsRadioButtonView = null;
    }
}
