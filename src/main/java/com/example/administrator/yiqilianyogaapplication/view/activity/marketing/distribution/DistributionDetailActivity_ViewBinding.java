/*
 * Connects DistributionDetailActivity to its layout. The constructor finds each annotated view by
 * id, casts it to the field's type and assigns it to the activity. It also attaches click
 * listeners that forward to onViewClicked. The three clickable views are kept in this object's own
 * fields so unbind can detach their listeners later. unbind clears every field on both sides and
 * may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class DistributionDetailActivity_ViewBinding implements Unbinder {
    private DistributionDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity's fields are nulled separately.
     */
    private View toolbarGeneralBackView;
    private View distributionDetailEmployeeLayoutView;
    private View distributionDetailMemberLayoutView;

    public DistributionDetailActivity_ViewBinding(DistributionDetailActivity target) {
        // Uses the window's decor view as the search root, so it only works after the activity's
        // content view is set. Before that, the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionDetailActivity_ViewBinding(final DistributionDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field and method when
        // the id is missing. castView throws if the found view is not an ImageView.
        target.toolbarGeneralBack = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'"), R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap counts as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and need no reference kept
        // here.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.distributionDetailMoney = Utils.findRequiredViewAsType(source, R.id.distribution_detail_money, "field 'distributionDetailMoney'", TextView.class);
        target.distributionDetailEmployeeIm = Utils.findRequiredViewAsType(source, R.id.distribution_detail_employee_im, "field 'distributionDetailEmployeeIm'", ImageView.class);
        // The local view is reused for each clickable view: it is looked up first, then cast,
        // stored and given its listener before the next id is handled.
        view = Utils.findRequiredView(source, R.id.distribution_detail_employee_layout, "field 'distributionDetailEmployeeLayout' and method 'onViewClicked'");
        target.distributionDetailEmployeeLayout = Utils.castView(view, R.id.distribution_detail_employee_layout, "field 'distributionDetailEmployeeLayout'", RelativeLayout.class);
        distributionDetailEmployeeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.distributionDetailMemberIm = Utils.findRequiredViewAsType(source, R.id.distribution_detail_member_im, "field 'distributionDetailMemberIm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.distribution_detail_member_layout, "field 'distributionDetailMemberLayout' and method 'onViewClicked'");
        target.distributionDetailMemberLayout = Utils.castView(view, R.id.distribution_detail_member_layout, "field 'distributionDetailMemberLayout'", RelativeLayout.class);
        distributionDetailMemberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistributionDetailActivity target = this.target;
        // A second unbind call throws here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.distributionDetailMoney = null;
        target.distributionDetailEmployeeIm = null;
        target.distributionDetailEmployeeLayout = null;
        target.distributionDetailMemberIm = null;
        target.distributionDetailMemberLayout = null;

        // Each listener captures the activity through the final target parameter, so removing the
        // listener drops that reference from the view.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        distributionDetailEmployeeLayoutView.setOnClickListener(null);
        distributionDetailEmployeeLayoutView = null;
        distributionDetailMemberLayoutView.setOnClickListener(null);
        distributionDetailMemberLayoutView = null;
    }
}
