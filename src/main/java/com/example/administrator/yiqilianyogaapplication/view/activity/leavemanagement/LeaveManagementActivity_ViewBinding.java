/*
 * Connects LeaveManagementActivity's six view fields to their views by id and routes taps on the
 * back icon to the activity's onClick. The back icon is also kept in a field of its own, so that
 * unbind can detach its click listener after clearing all the activity's fields. unbind can run
 * only once; after that, target is null and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class LeaveManagementActivity_ViewBinding implements Unbinder {
    private LeaveManagementActivity target;

    private View toolbarGeneralBackView;

    public LeaveManagementActivity_ViewBinding(LeaveManagementActivity target) {
        // With no root view given, the window's decor view is used, so ids are searched across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveManagementActivity_ViewBinding(final LeaveManagementActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error raised for a missing
        // id tells which binding failed.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // Kept so that unbind can remove the click listener from this exact view.
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener guards against rapid repeated taps before it calls the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.leaveManagementTab = Utils.findRequiredViewAsType(source, R.id.leave_management_tab, "field 'leaveManagementTab'", CommonTabLayout.class);
        target.leaveManagementVp = Utils.findRequiredViewAsType(source, R.id.leave_management_vp, "field 'leaveManagementVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LeaveManagementActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.leaveManagementTab = null;
        target.leaveManagementVp = null;

        // Detaching the listener drops the anonymous class's reference to the activity along with
        // the view.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
