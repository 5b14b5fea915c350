/*
 * Wires the operation-log filter screen's views into an OperationLogFilterActivity and later
 * releases them. The constructor looks up each view by id under a root view, casts it to the
 * field's declared type and stores it on the target. Five of them (back arrow, start time, end
 * time, reset and save) also get a debouncing click listener that forwards to
 * target.onViewClicked. Those five are also kept in this class's own View fields so unbind can
 * detach their listeners. unbind may run only once after construction; it clears the target's
 * fields first and then removes the five listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class OperationLogFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private OperationLogFilterActivity target;
    /**
     * These five fields hold the views that got click listeners; each exists only so unbind can
     * reach the same view and clear its listener.
     */
    private View view2131300183;
    private View view2131300176;
    private View view2131299583;
    private View view2131299761;
    private View view2131299662;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content view
     * must already be set or the required lookups below fail.
     */
    public OperationLogFilterActivity_ViewBinding(OperationLogFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing from source, or a view is not of the expected class, the Utils lookups
     * throw IllegalStateException carrying the quoted field description. Binding stops at that
     * view and the fields after it stay unset.
     */
    public OperationLogFilterActivity_ViewBinding(final OperationLogFilterActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped first because the same view is needed both as the typed field and as the
        // click source remembered below.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131299662 = view;
        // DebouncingOnClickListener drops taps arriving before the previous click has been
        // released, then passes the clicked view on. All five listeners call the same
        // target.onViewClicked, so that method must tell the sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title, menu text and toolbar layout get no listener in this binding, so taps on the menu
        // text are not forwarded anywhere.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.operation_log_filter_start_time, "field 'operationLogFilterStartTime' and method 'onViewClicked'");
        target.operationLogFilterStartTime = Utils.castView(view, R.id.operation_log_filter_start_time, "field 'operationLogFilterStartTime'", TextView.class);
        view2131300183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type in the layout satisfies this
        // field.
        target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
        view = Utils.findRequiredView(source, R.id.operation_log_filter_end_time, "field 'operationLogFilterEndTime' and method 'onViewClicked'");
        target.operationLogFilterEndTime = Utils.castView(view, R.id.operation_log_filter_end_time, "field 'operationLogFilterEndTime'", TextView.class);
        view2131300176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three radio buttons and their group are only stored; choosing a period is not routed
        // through onViewClicked by this binding.
        target.operationLogFilterWeek = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_week, "field 'operationLogFilterWeek'", RadioButton.class);
        target.operationLogFilterCurrentMonth = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_current_month, "field 'operationLogFilterCurrentMonth'", RadioButton.class);
        target.operationLogFilterCustom = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_custom, "field 'operationLogFilterCustom'", RadioButton.class);
        target.operationLogFilterRadioGroup = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_radio_group, "field 'operationLogFilterRadioGroup'", RadioGroup.class);
        target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
        // The three lists are stored without further setup; layout managers and adapters are left
        // to the activity.
        target.operationLogFilterFunctionalModule = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_functional_module, "field 'operationLogFilterFunctionalModule'", RecyclerView.class);
        target.operationLogFilterOperationType = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_operation_type, "field 'operationLogFilterOperationType'", RecyclerView.class);
        target.operationLogFilterOperator = Utils.findRequiredViewAsType(source, R.id.operation_log_filter_operator, "field 'operationLogFilterOperator'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.operation_log_filter_reset, "field 'operationLogFilterReset' and method 'onViewClicked'");
        target.operationLogFilterReset = Utils.castView(view, R.id.operation_log_filter_reset, "field 'operationLogFilterReset'", Button.class);
        view2131299583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.operation_log_filter_save, "field 'operationLogFilterSave' and method 'onViewClicked'");
        target.operationLogFilterSave = Utils.castView(view, R.id.operation_log_filter_save, "field 'operationLogFilterSave'", Button.class);
        view2131299761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the lines below can still clear it
        // while any later call sees null and throws.
        OperationLogFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the activity holding no references to its old views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.operationLogFilterStartTime = null;
        target.zhouQiLineTow = null;
        target.operationLogFilterEndTime = null;
        target.operationLogFilterWeek = null;
        target.operationLogFilterCurrentMonth = null;
        target.operationLogFilterCustom = null;
        target.operationLogFilterRadioGroup = null;
        target.enrollmentLayout = null;
        target.operationLogFilterFunctionalModule = null;
        target.operationLogFilterOperationType = null;
        target.operationLogFilterOperator = null;
        target.operationLogFilterReset = null;
        target.operationLogFilterSave = null;

        // Listeners are removed through the stored views rather than the target's fields, since
        // those were just cleared; each stored reference is then dropped too.
        view2131299662.setOnClickListener(null);
        view2131299662 = null;
        view2131300183.setOnClickListener(null);
        view2131300183 = null;
        view2131300176.setOnClickListener(null);
        view2131300176 = null;
        view2131299583.setOnClickListener(null);
        view2131299583 = null;
        view2131299761.setOnClickListener(null);
        view2131299761 = null;
    }
}
