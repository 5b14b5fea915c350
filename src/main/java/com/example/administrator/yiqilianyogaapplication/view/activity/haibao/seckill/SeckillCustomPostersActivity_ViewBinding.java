/*
 * Looks up each view the custom seckill poster screen uses under a root view, casts it to the
 * declared widget type and stores it in the activity's field, failing at once when an id is
 * missing or has the wrong type. Five of these views also get a debounced click listener that
 * passes the clicked view to the activity's onViewClicked. unbind undoes both steps only once: it
 * nulls the 23 activity fields, then detaches the five listeners through the views it kept, so a
 * second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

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
 * Binds the views of SeckillCustomPostersActivity's layout to its fields
 * and routes their clicks to onViewClicked.
 */
public class SeckillCustomPostersActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. Null here marks the bindings as already
     * released.
     */
    private SeckillCustomPostersActivity target;

    /**
     * Each clickable view is also kept here, apart from the activity field, so unbind can detach
     * the listener from the exact view it was set on even after the activity field is nulled or
     * replaced.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;
    private View viewSeckillCustomStartTimeLayout;
    private View viewSeckillCustomEndTimeLayout;
    private View viewDistributionGiftsPicturesLayout;

    /**
     * Binds against the window's decor view, so the layout must already be set as content, or the
     * first required lookup throws.
     */
    public SeckillCustomPostersActivity_ViewBinding(SeckillCustomPostersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup searches under source. The quoted description strings are used only in the
     * exception message when an id is absent or the view is not the expected type.
     */
    public SeckillCustomPostersActivity_ViewBinding(final SeckillCustomPostersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split here, unlike the plain fields, because the
        // untyped view is also needed for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        // The debouncing listener drops a click that arrives before the main thread has finished
        // handling the previous debounced click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final parameter target, not this.target, so it keeps
                // calling the activity after unbind until the listener is removed there.
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are found and cast in one step and need nothing in unbind
        // beyond nulling the field.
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
        target.seckillCustomPosterName = Utils.findRequiredViewAsType(source, R.id.seckill_custom_poster_name, "field 'seckillCustomPosterName'", EditText.class);
        target.seckillCustomPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.seckill_custom_poster_original_price, "field 'seckillCustomPosterOriginalPrice'", TextView.class);
        target.seckillCustomPosterPrice = Utils.findRequiredViewAsType(source, R.id.seckill_custom_poster_price, "field 'seckillCustomPosterPrice'", TextView.class);
        target.seckillCustomEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.seckill_custom_editor_poster_start_time, "field 'seckillCustomEditorPosterStartTime'", TextView.class);
        // Both time rows share onViewClicked with the toolbar buttons, and the receiver can tell
        // them apart only by the id of the view passed in.
        view = Utils.findRequiredView(source, R.id.seckill_custom_start_time_layout, "field 'seckillCustomStartTimeLayout' and method 'onViewClicked'");
        target.seckillCustomStartTimeLayout = Utils.castView(view, R.id.seckill_custom_start_time_layout, "field 'seckillCustomStartTimeLayout'", RelativeLayout.class);
        viewSeckillCustomStartTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seckillCustomEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.seckill_custom_editor_poster_end_time, "field 'seckillCustomEditorPosterEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.seckill_custom_end_time_layout, "field 'seckillCustomEndTimeLayout' and method 'onViewClicked'");
        target.seckillCustomEndTimeLayout = Utils.castView(view, R.id.seckill_custom_end_time_layout, "field 'seckillCustomEndTimeLayout'", RelativeLayout.class);
        viewSeckillCustomEndTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.seckillCustomPosterPhone = Utils.findRequiredViewAsType(source, R.id.seckill_custom_poster_phone, "field 'seckillCustomPosterPhone'", EditText.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.seckillCustomPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.seckill_custom_poster_venue_address, "field 'seckillCustomPosterVenueAddress'", EditText.class);
        target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
        target.customAfterEditorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venues_slogan, "field 'customAfterEditorPosterVenuesSlogan'", EditText.class);
        target.distributionGiftsPicturesCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_count, "field 'distributionGiftsPicturesCount'", TextView.class);
        // The last of the five clickable views. Another clickable view would need its own saved
        // View field and a matching removal in unbind.
        view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout' and method 'onViewClicked'");
        target.distributionGiftsPicturesLayout = Utils.castView(view, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout'", RelativeLayout.class);
        viewDistributionGiftsPicturesLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookups do not depend on each other, but they run in order, so an exception part way
        // through leaves the earlier fields already assigned.
        target.seckillCustomGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.seckill_custom_gifts_name_input_ed, "field 'seckillCustomGiftsNameInputEd'", EditText.class);
    }

    @Override
    public void unbind() {
        SeckillCustomPostersActivity target = this.target;
        // Clearing this.target before anything else makes any later unbind hit this check and
        // throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree. Activity code that
        // reads them after unbind gets null.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.distributionEditorPosterVenueName = null;
        target.houdongmingcheng = null;
        target.seckillCustomPosterName = null;
        target.seckillCustomPosterOriginalPrice = null;
        target.seckillCustomPosterPrice = null;
        target.seckillCustomEditorPosterStartTime = null;
        target.seckillCustomStartTimeLayout = null;
        target.seckillCustomEditorPosterEndTime = null;
        target.seckillCustomEndTimeLayout = null;
        target.lianxidianhua = null;
        target.seckillCustomPosterPhone = null;
        target.changguandizhi = null;
        target.seckillCustomPosterVenueAddress = null;
        target.changguangbiaoyu = null;
        target.customAfterEditorPosterVenuesSlogan = null;
        target.distributionGiftsPicturesCount = null;
        target.distributionGiftsPicturesLayout = null;
        target.seckillCustomGiftsNameInputEd = null;

        // Removing the listener releases the anonymous class that holds the activity, and the
        // saved view reference is dropped after it.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
        viewSeckillCustomStartTimeLayout.setOnClickListener(null);
        viewSeckillCustomStartTimeLayout = null;
        viewSeckillCustomEndTimeLayout.setOnClickListener(null);
        viewSeckillCustomEndTimeLayout = null;
        viewDistributionGiftsPicturesLayout.setOnClickListener(null);
        viewDistributionGiftsPicturesLayout = null;
    }
}
