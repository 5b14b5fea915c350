/*
 * Attaches the views of the poster form to the activity's fields in one pass and detaches them
 * again in unbind. The constructor looks up each view by id under a source view, checks its type
 * and stores it on the target. Only the toolbar back and menu views also get a click listener, and
 * those two views are kept here so unbind can remove their listeners. Binding must happen after
 * the layout is set, and unbind may run only once: the target reference is the only state that
 * shows whether bindings are live.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Binds the views of DistributionNewYearPostersActivity's layout to its fields
 * and routes their clicks to onViewClicked.
 */
public class DistributionNewYearPostersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Unbind treats a null here as a sign that the
     * bindings are already cleared.
     */
    private DistributionNewYearPostersActivity target;

    /**
     * Kept only so unbind can reach these views after the target's fields have been nulled, and
     * remove their listeners.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;

    public DistributionNewYearPostersActivity_ViewBinding(DistributionNewYearPostersActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs; otherwise each required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionNewYearPostersActivity_ViewBinding(final DistributionNewYearPostersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent under source. A layout without the view therefore fails here instead of leaving
        // the field null.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView. The same view object is then
        // stored both on the target and in this binding.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        // DebouncingOnClickListener keeps one static enabled flag shared by every such listener. A
        // click clears the flag and posts a runnable that sets it again, so a second click on
        // either view before that runnable runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method with the clicked view, so the activity tells
                // back and menu apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. Views bound this
        // way get no listener.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        viewToolbarGeneralMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
        target.distributionEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_venue_name, "field 'distributionEditorPosterVenueName'", EditText.class);
        target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
        target.distributionEditorPosterName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_name, "field 'distributionEditorPosterName'", EditText.class);
        target.chengShi = Utils.findRequiredViewAsType(source, R.id.cheng_shi, "field 'chengShi'", TextView.class);
        target.distributionPosterCityName = Utils.findRequiredViewAsType(source, R.id.distribution_poster_city_name, "field 'distributionPosterCityName'", EditText.class);
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.distributionPosterPhone = Utils.findRequiredViewAsType(source, R.id.distribution_poster_phone, "field 'distributionPosterPhone'", EditText.class);
        target.distributionPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price, "field 'distributionPosterOriginalPrice'", TextView.class);
        target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
        target.distributionPosterPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price, "field 'distributionPosterPrice'", TextView.class);
        target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
        target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
        target.customAfterStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
        target.customAfterEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
        target.customAfterEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout'", RelativeLayout.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.distributionPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.distribution_poster_venue_address, "field 'distributionPosterVenueAddress'", EditText.class);
        target.distributionNewYearCourse = Utils.findRequiredViewAsType(source, R.id.distribution_new_year_course, "field 'distributionNewYearCourse'", EditText.class);
        target.distributionNewYearWelfare = Utils.findRequiredViewAsType(source, R.id.distribution_new_year_welfare, "field 'distributionNewYearWelfare'", EditText.class);
    }

    @Override
    public void unbind() {
        DistributionNewYearPostersActivity target = this.target;
        // A second unbind finds null here and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself stops holding the activity even if a
        // later step fails.
        this.target = null;

        // Nulling each bound field drops the activity's references to these views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.distributionEditorPosterVenueName = null;
        target.houdongmingcheng = null;
        target.distributionEditorPosterName = null;
        target.chengShi = null;
        target.distributionPosterCityName = null;
        target.lianxidianhua = null;
        target.distributionPosterPhone = null;
        target.distributionPosterOriginalPrice = null;
        target.distributionPosterOriginalPriceLayout = null;
        target.distributionPosterPrice = null;
        target.distributionPosterPriceLayout = null;
        target.customAfterEditorPosterStartTime = null;
        target.customAfterStartTimeLayout = null;
        target.customAfterEditorPosterEndTime = null;
        target.customAfterEndTimeLayout = null;
        target.changguandizhi = null;
        target.distributionPosterVenueAddress = null;
        target.distributionNewYearCourse = null;
        target.distributionNewYearWelfare = null;

        // The anonymous listeners capture target, so removing them also drops the views'
        // references back to the activity.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
    }
}
