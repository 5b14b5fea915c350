/*
 * Wires the views of the membership card screening screen to the activity's fields and routes taps
 * on seven of them to its onViewClicked(View). The constructor looks up each view by id under a
 * root view, checks its type and stores it on the target. The seven clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners after the target's fields are
 * cleared. unbind then nulls every bound field and listener and drops the target, so a second call
 * throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

import ysn.com.view.flowlayout2.FlowLayout2;

public class MembershipCardScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private MembershipCardScreeningActivity target;

    /**
     * References to the clickable views, held here so unbind can remove their listeners even after
     * the target's own fields have been nulled.
     */
    private View view2131299376;
    private View view2131299614;
    private View view2131299619;
    private View view2131299739;
    private View view2131299653;
    private View view2131297158;
    private View view2131297146;

    /**
     * Uses the activity window's decor view as the root to search, so the content view must
     * already be set; any id missing from it makes findRequiredView throw.
     */
    public MembershipCardScreeningActivity_ViewBinding(MembershipCardScreeningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field under the given root. Each clickable view gets a
     * DebouncingOnClickListener, which drops taps that come in quick succession. The listener
     * passes the tapped view on to the one onViewClicked, so the activity tells the seven controls
     * apart by id.
     */
    public MembershipCardScreeningActivity_ViewBinding(final MembershipCardScreeningActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used when one view is both a field and a click
        // source; the description string only appears in the exception when the id is absent or
        // the type does not match.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131299376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and type-checked in a single call.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.membership_card_statistical_start_time, "field 'membershipCardStatisticalStartTime' and method 'onViewClicked'");
        target.membershipCardStatisticalStartTime = Utils.castView(view, R.id.membership_card_statistical_start_time, "field 'membershipCardStatisticalStartTime'", TextView.class);
        view2131299614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.membership_card_statistical_end_time, "field 'membershipCardStatisticalEndTime' and method 'onViewClicked'");
        target.membershipCardStatisticalEndTime = Utils.castView(view, R.id.membership_card_statistical_end_time, "field 'membershipCardStatisticalEndTime'", TextView.class);
        view2131299619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.membership_card_validity_start_time, "field 'membershipCardValidityStartTime' and method 'onViewClicked'");
        target.membershipCardValidityStartTime = Utils.castView(view, R.id.membership_card_validity_start_time, "field 'membershipCardValidityStartTime'", TextView.class);
        view2131299739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Assigned without a cast, so this field holds a plain View.
        target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
        view = Utils.findRequiredView(source, R.id.membership_card_validity_end_time, "field 'membershipCardValidityEndTime' and method 'onViewClicked'");
        target.membershipCardValidityEndTime = Utils.castView(view, R.id.membership_card_validity_end_time, "field 'membershipCardValidityEndTime'", TextView.class);
        view2131299653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
        // The six FlowLayout2 fields are bound by type only; no listeners are attached to them
        // here.
        target.membershipCardKind = Utils.findRequiredViewAsType(source, R.id.membership_card_kind, "field 'membershipCardKind'", FlowLayout2.class);
        target.membershipCardType = Utils.findRequiredViewAsType(source, R.id.membership_card_type, "field 'membershipCardType'", FlowLayout2.class);
        target.membershipCardName = Utils.findRequiredViewAsType(source, R.id.membership_card_name, "field 'membershipCardName'", FlowLayout2.class);
        target.membershipCardState = Utils.findRequiredViewAsType(source, R.id.membership_card_state, "field 'membershipCardState'", FlowLayout2.class);
        target.screenChannelLayout = Utils.findRequiredViewAsType(source, R.id.screen_channel_layout, "field 'screenChannelLayout'", LinearLayout.class);
        target.membershipCardSource = Utils.findRequiredViewAsType(source, R.id.membership_card_source, "field 'membershipCardSource'", FlowLayout2.class);
        target.membershipCardBalance = Utils.findRequiredViewAsType(source, R.id.membership_card_balance, "field 'membershipCardBalance'", FlowLayout2.class);
        // The reset and save buttons share the same onViewClicked as the date fields and the back
        // icon.
        view = Utils.findRequiredView(source, R.id.membership_card_screening_reset, "field 'membershipCardScreeningReset' and method 'onViewClicked'");
        target.membershipCardScreeningReset = Utils.castView(view, R.id.membership_card_screening_reset, "field 'membershipCardScreeningReset'", Button.class);
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.membership_card_screening_save, "field 'membershipCardScreeningSave' and method 'onViewClicked'");
        target.membershipCardScreeningSave = Utils.castView(view, R.id.membership_card_screening_save, "field 'membershipCardScreeningSave'", Button.class);
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipCardScreeningActivity target = this.target;
        // The target reference is the only marker of a live binding; once it is null, further
        // unbind calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields releases the views held by the activity and makes any later
        // use of them fail with a NullPointerException instead of touching a detached view.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.membershipCardStatisticalStartTime = null;
        target.membershipCardStatisticalEndTime = null;
        target.membershipCardValidityStartTime = null;
        target.zhouQiLineTow = null;
        target.membershipCardValidityEndTime = null;
        target.enrollmentLayout = null;
        target.membershipCardKind = null;
        target.membershipCardType = null;
        target.membershipCardName = null;
        target.membershipCardState = null;
        target.screenChannelLayout = null;
        target.membershipCardSource = null;
        target.membershipCardBalance = null;
        target.membershipCardScreeningReset = null;
        target.membershipCardScreeningSave = null;

        // Listeners are removed through the references kept in this object, because the target's
        // matching fields were cleared just above.
        view2131299376.setOnClickListener(null);
        view2131299376 = null;
        view2131299614.setOnClickListener(null);
        view2131299614 = null;
        view2131299619.setOnClickListener(null);
        view2131299619 = null;
        view2131299739.setOnClickListener(null);
        view2131299739 = null;
        view2131299653.setOnClickListener(null);
        view2131299653 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
    }
}
