/*
 * Binding class for MemberLeaveIndependentActivity. The constructor looks up each bound view under
 * the source view and assigns it to the activity's field. For the back icon, the choose row and
 * the save button, it also attaches debouncing listeners that forward to target.onClick. Those
 * three views are kept in fields so unbind can detach their listeners. unbind also clears the
 * activity's fields and may run only once. Ids and field types here must match the activity's
 * @BindView and @OnClick annotations.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MemberLeaveIndependentActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private MemberLeaveIndependentActivity target;

    /**
     * Views that got click listeners, held so unbind can remove them.
     */
    private View view2131300784;
    private View view2131299226;
    private View view2131299228;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public MemberLeaveIndependentActivity_ViewBinding(MemberLeaveIndependentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberLeaveIndependentActivity_ViewBinding(final MemberLeaveIndependentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the tree; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding, so a double
        // tap on save does not send two requests through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are bound as fields only, with no listeners.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.memberLeaveIndependentCheck = Utils.findRequiredViewAsType(source, R.id.member_leave_independent_check, "field 'memberLeaveIndependentCheck'", CheckBox.class);
        target.memberLeaveIndependentChoose = Utils.findRequiredViewAsType(source, R.id.member_leave_independent_choose, "field 'memberLeaveIndependentChoose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.member_leave_independent_choose_ll, "field 'memberLeaveIndependentChooseLl' and method 'onClick'");
        target.memberLeaveIndependentChooseLl = Utils.castView(view, R.id.member_leave_independent_choose_ll, "field 'memberLeaveIndependentChooseLl'", LinearLayout.class);
        view2131299226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_leave_independent_save, "field 'memberLeaveIndependentSave' and method 'onClick'");
        target.memberLeaveIndependentSave = Utils.castView(view, R.id.member_leave_independent_save, "field 'memberLeaveIndependentSave'", TextView.class);
        view2131299228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberLeaveIndependentActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.memberLeaveIndependentCheck = null;
        target.memberLeaveIndependentChoose = null;
        target.memberLeaveIndependentChooseLl = null;
        target.memberLeaveIndependentSave = null;

        // Removing listeners drops the views' references to the activity through target.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131299226.setOnClickListener(null);
        view2131299226 = null;
        view2131299228.setOnClickListener(null);
        view2131299228 = null;
    }
}
