/*
 * Connects VideoOrderDetailsActivity's annotated fields to views in its layout and makes the back
 * button call onViewClicked. The one-argument constructor searches the window's decor view, while
 * the two-argument one accepts any root view. unbind undoes this: it nulls every bound field on
 * the activity, removes the back click listener and drops the activity reference, so a second call
 * throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class VideoOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set while the binding is active; unbind clears it and uses the null to detect a repeated
     * call.
     */
    private VideoOrderDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's fields are cleared.
     */
    private View toolbarGeneralBackView;

    public VideoOrderDetailsActivity_ViewBinding(VideoOrderDetailsActivity target) {
        // Looks views up from the decor view, so the activity must already have its content view
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoOrderDetailsActivity_ViewBinding(final VideoOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView fails with a message that names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each remaining view is looked up and cast to the field's declared type, so a wrong
        // widget type in the layout fails here rather than when the view is first used.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.videoOrderTotalBuy = Utils.findRequiredViewAsType(source, R.id.video_order_total_buy, "field 'videoOrderTotalBuy'", TextView.class);
        target.videoOrderCountCardNumber = Utils.findRequiredViewAsType(source, R.id.video_order_count_card_number, "field 'videoOrderCountCardNumber'", TextView.class);
        target.videoOrderDeadlineCardNumber = Utils.findRequiredViewAsType(source, R.id.video_order_deadline_card_number, "field 'videoOrderDeadlineCardNumber'", TextView.class);
        target.videoOrderStoredValueCardNumber = Utils.findRequiredViewAsType(source, R.id.video_order_stored_value_card_number, "field 'videoOrderStoredValueCardNumber'", TextView.class);
        target.storedValueCardUnit = Utils.findRequiredViewAsType(source, R.id.stored_value_card_unit, "field 'storedValueCardUnit'", TextView.class);
        target.videoOrderWxPayNumber = Utils.findRequiredViewAsType(source, R.id.video_order_wx_pay_number, "field 'videoOrderWxPayNumber'", TextView.class);
        target.wxPayUnit = Utils.findRequiredViewAsType(source, R.id.wx_pay_unit, "field 'wxPayUnit'", TextView.class);
        target.videoOrderTab = Utils.findRequiredViewAsType(source, R.id.video_order_tab, "field 'videoOrderTab'", CommonTabLayout.class);
        target.videoOrderCardRecycler = Utils.findRequiredViewAsType(source, R.id.video_order_card_recycler, "field 'videoOrderCardRecycler'", RecyclerView.class);
        target.videoOrderWxRecycler = Utils.findRequiredViewAsType(source, R.id.video_order_wx_recycler, "field 'videoOrderWxRecycler'", RecyclerView.class);
        target.videoOrderBrowse = Utils.findRequiredViewAsType(source, R.id.video_order_browse, "field 'videoOrderBrowse'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoOrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.videoOrderTotalBuy = null;
        target.videoOrderCountCardNumber = null;
        target.videoOrderDeadlineCardNumber = null;
        target.videoOrderStoredValueCardNumber = null;
        target.storedValueCardUnit = null;
        target.videoOrderWxPayNumber = null;
        target.wxPayUnit = null;
        target.videoOrderTab = null;
        target.videoOrderCardRecycler = null;
        target.videoOrderWxRecycler = null;
        target.videoOrderBrowse = null;

        // The listener is removed from the saved view reference, because the activity field was
        // already nulled above.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
