/*
 * Connects MarketingResultActivity's annotated fields to views under a given root. Each id is
 * looked up as a required view and cast to its field's type. The three clickable views get
 * debounced listeners that forward to target.onViewClicked, and references to them are kept so
 * unbind can detach those listeners later. unbind nulls every bound field and the target, and a
 * second call throws IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MarketingResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is how a repeated unbind is detected.
     */
    private MarketingResultActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0911b0;
    private View view7f090b4a;
    private View view7f090b35;

    public MarketingResultActivity_ViewBinding(MarketingResultActivity target) {
        // Uses the window's decor view as the root. The activity's content must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MarketingResultActivity_ViewBinding(final MarketingResultActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing id yields a
        // readable error. findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that are not clickable need only the typed lookup, which finds and casts in one
        // step.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.marketingTitle = Utils.findRequiredViewAsType(source, R.id.marketing_title, "field 'marketingTitle'", TextView.class);
        target.marketingDate = Utils.findRequiredViewAsType(source, R.id.marketing_date, "field 'marketingDate'", TextView.class);
        target.marketingGoods = Utils.findRequiredViewAsType(source, R.id.marketing_goods, "field 'marketingGoods'", TextView.class);
        target.marketingGeneralItemTitle1 = Utils.findRequiredViewAsType(source, R.id.marketing_general_item_title_1, "field 'marketingGeneralItemTitle1'", TextView.class);
        target.marketingGeneralItemData1 = Utils.findRequiredViewAsType(source, R.id.marketing_general_item_data_1, "field 'marketingGeneralItemData1'", TextView.class);
        target.marketingGeneralItemTitle2 = Utils.findRequiredViewAsType(source, R.id.marketing_general_item_title_2, "field 'marketingGeneralItemTitle2'", TextView.class);
        target.marketingGeneralItemData2 = Utils.findRequiredViewAsType(source, R.id.marketing_general_item_data_2, "field 'marketingGeneralItemData2'", TextView.class);
        target.marketingGeneralItemTitle3 = Utils.findRequiredViewAsType(source, R.id.marketing_general_item_title_3, "field 'marketingGeneralItemTitle3'", TextView.class);
        target.marketingGeneralItemData3 = Utils.findRequiredViewAsType(source, R.id.marketing_general_item_data_3, "field 'marketingGeneralItemData3'", TextView.class);
        // Preview and back follow the same pattern as the toolbar back arrow. Each forwards to
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.marketing_preview, "field 'marketingPreview' and method 'onViewClicked'");
        target.marketingPreview = Utils.castView(view, R.id.marketing_preview, "field 'marketingPreview'", Button.class);
        view7f090b4a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.marketing_back, "field 'marketingBack' and method 'onViewClicked'");
        target.marketingBack = Utils.castView(view, R.id.marketing_back, "field 'marketingBack'", Button.class);
        view7f090b35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MarketingResultActivity target = this.target;
        // Guards against a second unbind. target is cleared on the next line, so a repeat call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.marketingTitle = null;
        target.marketingDate = null;
        target.marketingGoods = null;
        target.marketingGeneralItemTitle1 = null;
        target.marketingGeneralItemData1 = null;
        target.marketingGeneralItemTitle2 = null;
        target.marketingGeneralItemData2 = null;
        target.marketingGeneralItemTitle3 = null;
        target.marketingGeneralItemData3 = null;
        target.marketingPreview = null;
        target.marketingBack = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the target.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f090b4a.setOnClickListener(null);
        view7f090b4a = null;
        view7f090b35.setOnClickListener(null);
        view7f090b35 = null;
    }
}
