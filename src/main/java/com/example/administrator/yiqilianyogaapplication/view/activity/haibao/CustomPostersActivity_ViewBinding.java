/*
 * Connects CustomPostersActivity's view fields to views in a layout tree, sends clicks on six of
 * those views to the activity's onViewClicked, and later undoes that wiring. The constructor looks
 * up each view by resource id under a root view and casts it to the field's widget type. It then
 * stores the view in the activity. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners. The expected order is one construction, then at most
 * one unbind: after the first unbind, target is null and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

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
 * Implementing Unbinder lets the owner hold this object and release every bound view through a
 * single call.
 */
public class CustomPostersActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled in. It is set to null at the start of unbind, and that null
     * is the only signal that bindings are already cleared.
     */
    private CustomPostersActivity target;

    /**
     * Each of these six fields holds one clickable view, kept so its listener can be removed. They
     * are needed because unbind nulls the activity's own view fields before it detaches listeners.
     */
    private View view7f0911b2;
    private View view7f0911b0;
    private View view7f09061f;
    private View view7f090615;
    private View view7f09061d;
    private View view7f09062e;

    /**
     * Uses the window's decor view as the search root, so the layout must already be in the window
     * when this runs, or the first lookup fails.
     */
    public CustomPostersActivity_ViewBinding(CustomPostersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any lookup that finds no view, or finds one of the wrong type, throws with the description
     * string. Fields assigned before that point stay set, so binding can stop part way.
     */
    public CustomPostersActivity_ViewBinding(final CustomPostersActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps, a lookup and then a cast, because the raw view is also
        // needed for the listener and the saved field.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // The debouncing listener drops rapid repeat clicks before doClick runs, so a quick double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler with the clicked view. The activity must
                // tell the views apart by the view it receives, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one call and are never stored here,
        // so unbind only has to null them on the activity.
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
        target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
        target.customEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_venue_name, "field 'customEditorPosterVenueName'", EditText.class);
        target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
        target.customEditorPosterName = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_name, "field 'customEditorPosterName'", EditText.class);
        target.customEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_start_time, "field 'customEditorPosterStartTime'", TextView.class);
        // The surrounding layout at custom_start_time_layout takes the click, not the start time
        // text view bound just above. A tap anywhere on that row reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.custom_start_time_layout, "field 'customStartTimeLayout' and method 'onViewClicked'");
        target.customStartTimeLayout = Utils.castView(view, R.id.custom_start_time_layout, "field 'customStartTimeLayout'", RelativeLayout.class);
        view7f09062e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_end_time, "field 'customEditorPosterEndTime'", TextView.class);
        // The end time row follows the same pattern: the RelativeLayout is clickable, and
        // customEditorPosterEndTime only shows the value.
        view = Utils.findRequiredView(source, R.id.custom_end_time_layout, "field 'customEndTimeLayout' and method 'onViewClicked'");
        target.customEndTimeLayout = Utils.castView(view, R.id.custom_end_time_layout, "field 'customEndTimeLayout'", RelativeLayout.class);
        view7f090615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.customEditorPosterPhone = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_phone, "field 'customEditorPosterPhone'", EditText.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.customEditorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_venue_address, "field 'customEditorPosterVenueAddress'", EditText.class);
        target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
        target.customEditorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_venues_slogan, "field 'customEditorPosterVenuesSlogan'", EditText.class);
        target.customPosterVenuesSloganLayout = Utils.findRequiredViewAsType(source, R.id.custom_poster_venues_slogan_layout, "field 'customPosterVenuesSloganLayout'", RelativeLayout.class);
        // customIvShopGifts is bound without a listener, while the delete image bound next has
        // one. A tap on the gift image itself only reaches the handler through the clickable
        // customGiftsPicLayout.
        target.customIvShopGifts = Utils.findRequiredViewAsType(source, R.id.custom_iv_shop_gifts, "field 'customIvShopGifts'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.custom_iv_del_gifts, "field 'customIvDelGifts' and method 'onViewClicked'");
        target.customIvDelGifts = Utils.castView(view, R.id.custom_iv_del_gifts, "field 'customIvDelGifts'", ImageView.class);
        view7f09061f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // customGiftsPicLayout is the sixth and last clickable view. Its listener is added after
        // the delete image's listener.
        view = Utils.findRequiredView(source, R.id.custom_gifts_pic_layout, "field 'customGiftsPicLayout' and method 'onViewClicked'");
        target.customGiftsPicLayout = Utils.castView(view, R.id.custom_gifts_pic_layout, "field 'customGiftsPicLayout'", RelativeLayout.class);
        view7f09061d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining price and gift-name bindings are display or input views only, with no
        // listeners attached.
        target.customGiftsPicturesLayout = Utils.findRequiredViewAsType(source, R.id.custom_gifts_pictures_layout, "field 'customGiftsPicturesLayout'", RelativeLayout.class);
        target.customGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.custom_gifts_name_input_ed, "field 'customGiftsNameInputEd'", EditText.class);
        target.customEditorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_original_price, "field 'customEditorPosterOriginalPrice'", TextView.class);
        target.customEditorPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_original_price_layout, "field 'customEditorPosterOriginalPriceLayout'", RelativeLayout.class);
        target.customEditorPosterPrice = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_price, "field 'customEditorPosterPrice'", TextView.class);
        target.customEditorPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_price_layout, "field 'customEditorPosterPriceLayout'", RelativeLayout.class);
    }

    /**
     * Releases the activity's references to its views and detaches every listener. After this, the
     * activity's bound fields are null and must not be touched.
     */
    @Override
    public void unbind() {
        CustomPostersActivity target = this.target;
        // Reading target into a local first lets the method clear the field right away and still
        // null the activity's views through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a field added to the
        // constructor needs a matching line in this list.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.customEditorPosterVenueName = null;
        target.houdongmingcheng = null;
        target.customEditorPosterName = null;
        target.customEditorPosterStartTime = null;
        target.customStartTimeLayout = null;
        target.customEditorPosterEndTime = null;
        target.customEndTimeLayout = null;
        target.lianxidianhua = null;
        target.customEditorPosterPhone = null;
        target.changguandizhi = null;
        target.customEditorPosterVenueAddress = null;
        target.changguangbiaoyu = null;
        target.customEditorPosterVenuesSlogan = null;
        target.customPosterVenuesSloganLayout = null;
        target.customIvShopGifts = null;
        target.customIvDelGifts = null;
        target.customGiftsPicLayout = null;
        target.customGiftsPicturesLayout = null;
        target.customGiftsNameInputEd = null;
        target.customEditorPosterOriginalPrice = null;
        target.customEditorPosterOriginalPriceLayout = null;
        target.customEditorPosterPrice = null;
        target.customEditorPosterPriceLayout = null;

        // Each anonymous listener captures the final target parameter. Until its listener is
        // removed, each view keeps the activity reachable, even after this.target is cleared.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0911b2.setOnClickListener(null);
        view7f0911b2 = null;
        view7f09062e.setOnClickListener(null);
        view7f09062e = null;
        view7f090615.setOnClickListener(null);
        view7f090615 = null;
        view7f09061f.setOnClickListener(null);
        view7f09061f = null;
        view7f09061d.setOnClickListener(null);
        // The saved view reference is dropped last, once its listener is already gone. This leaves
        // the binding object holding no views.
        view7f09061d = null;
    }
}
