/*
 * Connects MembersSettlementActivity's annotated view fields and its onViewClicked handler to the
 * views of the inflated layout, and undoes that link on unbind. The one-argument constructor uses
 * the activity window's decor view as the root. The two-argument constructor looks up each
 * required view by id, casts it to the field's type and stores it. It also routes clicks on the
 * back, filter and all-settlement views to onViewClicked. Those three views are kept in fields so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MembersSettlementActivity_ViewBinding implements Unbinder {
    /**
     * target becomes null after unbind, and that null is the check that rejects a second unbind.
     */
    private MembersSettlementActivity target;

    /**
     * These three views are the ones with click listeners, and they are kept only so unbind can
     * remove those listeners.
     */
    private View view7f0911b0;
    private View view7f0911b2;
    private View view7f090b69;

    public MembersSettlementActivity_ViewBinding(MembersSettlementActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public MembersSettlementActivity_ViewBinding(final MembersSettlementActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so the error raised for an id missing
        // from the layout identifies what needed it.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up, cast and assigned.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view7f0911b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
        target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recycler, "field 'memberRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.member_all_settlement, "field 'memberAllSettlement' and method 'onViewClicked'");
        target.memberAllSettlement = Utils.castView(view, R.id.member_all_settlement, "field 'memberAllSettlement'", TextView.class);
        view7f090b69 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MembersSettlementActivity target = this.target;
        // A second unbind fails here instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding references to the views after
        // unbinding.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.tvPrice = null;
        target.tvKeshi = null;
        target.jie = null;
        target.priceLayout = null;
        target.memberRecycler = null;
        target.memberAllSettlement = null;

        // Removing the listeners breaks the view-to-activity link that each anonymous listener
        // holds through target.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0911b2.setOnClickListener(null);
        view7f0911b2 = null;
        view7f090b69.setOnClickListener(null);
        view7f090b69 = null;
    }
}
