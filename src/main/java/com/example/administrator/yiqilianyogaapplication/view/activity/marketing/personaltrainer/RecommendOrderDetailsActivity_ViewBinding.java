/*
 * Connects the recommender-detail screen's views to the activity's fields. Only the back button
 * gets a click listener, which calls onViewClicked. The two-argument constructor finds each view
 * by id under source; unbind clears those fields and the listener, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 推荐人业绩明细界面
 */
public class RecommendOrderDetailsActivity_ViewBinding implements Unbinder {
    private RecommendOrderDetailsActivity target;

    /**
     * Kept so that unbind can detach the back button's listener.
     */
    private View view2131298036;

    public RecommendOrderDetailsActivity_ViewBinding(RecommendOrderDetailsActivity target) {
        // The decor view is used as the root so every view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendOrderDetailsActivity_ViewBinding(final RecommendOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout has no back button.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131298036 = view;
        // The debounced listener filters rapid repeat taps, so finish is not triggered twice by
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The remaining views are only looked up and type-checked; a missing id or a wrong view
        // type fails binding here.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.recommendOrderParticipate = Utils.findRequiredViewAsType(source, R.id.recommend_order_participate, "field 'recommendOrderParticipate'", TextView.class);
        target.recommendOrderPayment = Utils.findRequiredViewAsType(source, R.id.recommend_order_payment, "field 'recommendOrderPayment'", TextView.class);
        target.recommendOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_order_recycler, "field 'recommendOrderRecycler'", RecyclerView.class);
        target.recommendOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_order_refreshLayout, "field 'recommendOrderRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecommendOrderDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.recommendOrderParticipate = null;
        target.recommendOrderPayment = null;
        target.recommendOrderRecycler = null;
        target.recommendOrderRefreshLayout = null;

        // Removing the listener drops its reference to target, which the field was kept for.
        view2131298036.setOnClickListener(null);
        view2131298036 = null;
    }
}
