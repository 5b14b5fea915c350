/*
 * Binds the poster-editing screen's views into the fields of BargainCustomPostersActivity and
 * routes clicks on five of them to that activity's single onViewClicked method. The constructor
 * looks up each view by id under a root view and stores it on the target. Clickable views are also
 * kept in this object's own fields. unbind() later clears every target field and removes those
 * five listeners. Construction must come after the layout is in place, and unbind() may run only
 * once per instance.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.bargain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class BargainCustomPostersActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); setting it to null there is how a second unbind() call is detected.
     */
    private BargainCustomPostersActivity target;

    /**
     * These five references exist only so unbind() can detach the click listeners; the views
     * without listeners are not kept here.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;
    private View viewCustomAfterStartTimeLayout;
    private View viewCustomAfterEndTimeLayout;
    private View viewDistributionPosterPicturesLayout;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's window
     * can be found; the window's content must already be set or the required lookups below fail.
     */
    public BargainCustomPostersActivity_ViewBinding(BargainCustomPostersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent under source, and the quoted description
     * ends up in that error message. A layout missing any one of these ids therefore stops the
     * binding at that point.
     */
    public BargainCustomPostersActivity_ViewBinding(final BargainCustomPostersActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are done in separate steps because the same View object is
        // needed afterwards for the listener and for viewToolbarGeneralBack.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        // Every clickable view here calls the same target.onViewClicked, so the activity has to
        // tell the sources apart by v.getId(); the debouncing listener keeps a rapid double tap
        // from reaching it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookup and cast in one call; it throws if the view with this id is not a TextView.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        viewToolbarGeneralMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // From here, fields such as changguanmingcheng are bound without a listener and are only
        // read or written by the activity.
        target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
        target.distributionEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_venue_name, "field 'distributionEditorPosterVenueName'", EditText.class);
        target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
        target.distributionEditorPosterName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_name, "field 'distributionEditorPosterName'", EditText.class);
        target.distributionPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price, "field 'distributionPosterOriginalPrice'", TextView.class);
        target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
        target.distributionPosterPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price, "field 'distributionPosterPrice'", TextView.class);
        target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
        target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
        // This row is a click target, so its View is kept for unbind() the same way as the toolbar
        // buttons.
        view = Utils.findRequiredView(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout' and method 'onViewClicked'");
        target.customAfterStartTimeLayout = Utils.castView(view, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
        viewCustomAfterStartTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.customAfterEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout' and method 'onViewClicked'");
        target.customAfterEndTimeLayout = Utils.castView(view, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout'", RelativeLayout.class);
        viewCustomAfterEndTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.distributionPosterPhone = Utils.findRequiredViewAsType(source, R.id.distribution_poster_phone, "field 'distributionPosterPhone'", EditText.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.distributionPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.distribution_poster_venue_address, "field 'distributionPosterVenueAddress'", EditText.class);
        target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
        target.customAfterEditorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venues_slogan, "field 'customAfterEditorPosterVenuesSlogan'", EditText.class);
        target.customAfterPosterVenuesSloganLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_poster_venues_slogan_layout, "field 'customAfterPosterVenuesSloganLayout'", RelativeLayout.class);
        target.distributionGiftsPicturesCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_count, "field 'distributionGiftsPicturesCount'", TextView.class);
        target.distributionGiftsRight = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_right, "field 'distributionGiftsRight'", ImageView.class);
        // This view is bound as a LinearLayout, unlike the RelativeLayout rows around it; the cast
        // fails if the layout uses another type for this id.
        view = Utils.findRequiredView(source, R.id.distribution_poster_pictures_layout, "field 'distributionPosterPicturesLayout' and method 'onViewClicked'");
        target.distributionPosterPicturesLayout = Utils.castView(view, R.id.distribution_poster_pictures_layout, "field 'distributionPosterPicturesLayout'", LinearLayout.class);
        viewDistributionPosterPicturesLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.distributionGiftsPicturesLayout = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout'", RelativeLayout.class);
        target.distributionGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_ed, "field 'distributionGiftsNameInputEd'", EditText.class);
    }

    @Override
    public void unbind() {
        // The field is copied into a local and cleared before any other work, so a repeated call
        // hits the null check and throws "Bindings already cleared." instead of touching views
        // twice.
        BargainCustomPostersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, code in the activity that reads them after unbind() gets a
        // NullPointerException instead of a detached view.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.distributionEditorPosterVenueName = null;
        target.houdongmingcheng = null;
        target.distributionEditorPosterName = null;
        target.distributionPosterOriginalPrice = null;
        target.distributionPosterOriginalPriceLayout = null;
        target.distributionPosterPrice = null;
        target.distributionPosterPriceLayout = null;
        target.customAfterEditorPosterStartTime = null;
        target.customAfterStartTimeLayout = null;
        target.customAfterEditorPosterEndTime = null;
        target.customAfterEndTimeLayout = null;
        target.lianxidianhua = null;
        target.distributionPosterPhone = null;
        target.changguandizhi = null;
        target.distributionPosterVenueAddress = null;
        target.changguangbiaoyu = null;
        target.customAfterEditorPosterVenuesSlogan = null;
        target.customAfterPosterVenuesSloganLayout = null;
        target.distributionGiftsPicturesCount = null;
        target.distributionGiftsRight = null;
        target.distributionPosterPicturesLayout = null;
        target.distributionGiftsPicturesLayout = null;
        target.distributionGiftsNameInputEd = null;

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer reach the activity through them.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
        viewCustomAfterStartTimeLayout.setOnClickListener(null);
        viewCustomAfterStartTimeLayout = null;
        viewCustomAfterEndTimeLayout.setOnClickListener(null);
        viewCustomAfterEndTimeLayout = null;
        viewDistributionPosterPicturesLayout.setOnClickListener(null);
        viewDistributionPosterPicturesLayout = null;
    }
}
