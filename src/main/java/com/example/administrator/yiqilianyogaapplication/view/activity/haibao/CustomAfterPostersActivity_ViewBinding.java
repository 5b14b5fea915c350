/*
 * Binds the views of CustomAfterPostersActivity's window to the activity's fields and attaches its
 * click handling. It also detaches them again afterwards. The constructor looks up each view by
 * resource id, checks its type, and writes it into a field of the target. Five views (back, menu,
 * start-time layout, end-time layout and gifts-pictures layout) get a listener that forwards taps
 * to the activity's single onViewClicked method. unbind then reverses this once: it nulls every
 * field it set and removes the five listeners, so the constructor must run before unbind.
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

public class CustomAfterPostersActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and unbind uses that null to reject a
     * second call.
     */
    private CustomAfterPostersActivity target;

    /**
     * The five clickable views are kept here as well as in the activity's fields. unbind clears
     * the activity's fields first and can still reach these views to remove their listeners.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;
    private View viewStartTimeLayout;
    private View viewEndTimeLayout;
    private View viewGiftsPicturesLayout;

    public CustomAfterPostersActivity_ViewBinding(CustomAfterPostersActivity target) {
        // Uses the window's decor view as the search root, so any view in the window can be found.
        // The activity's content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are filled in order, and a missing or wrongly typed view stops the constructor
     * partway with an exception. In that case the remaining fields stay unset and no Unbinder is
     * returned.
     */
    public CustomAfterPostersActivity_ViewBinding(final CustomAfterPostersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The quoted description names the field and
        // method so that the error message points at what needed the view.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws with the field description if the
        // layout holds another type.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // Keeps the found view so unbind can remove this listener.
        viewToolbarGeneralBack = view;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables clicks, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call this same method with the tapped view. The
                // activity must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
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
        target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
        target.customAfterEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venue_name, "field 'customAfterEditorPosterVenueName'", EditText.class);
        target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", TextView.class);
        target.tianSs = Utils.findRequiredViewAsType(source, R.id.tian_ss, "field 'tianSs'", TextView.class);
        target.customAfterEditorPosterTitle = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_title, "field 'customAfterEditorPosterTitle'", EditText.class);
        target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
        target.customAfterEditorPosterName = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_name, "field 'customAfterEditorPosterName'", EditText.class);
        target.customAfterEditorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_original_price, "field 'customAfterEditorPosterOriginalPrice'", TextView.class);
        target.customEditorPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.custom_editor_poster_original_price_layout, "field 'customEditorPosterOriginalPriceLayout'", RelativeLayout.class);
        target.customAfterEditorPosterPrice = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_price, "field 'customAfterEditorPosterPrice'", TextView.class);
        target.customAfterEditorPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_price_layout, "field 'customAfterEditorPosterPriceLayout'", RelativeLayout.class);
        target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
        // The start-time row is bound as a RelativeLayout and also made clickable, so a tap
        // anywhere in the row reaches onViewClicked. The TextView bound just above it is a
        // separate field.
        view = Utils.findRequiredView(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout' and method 'onViewClicked'");
        target.customAfterStartTimeLayout = Utils.castView(view, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
        viewStartTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.customAfterEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
        // The end-time row is bound in the same way as the start-time row, with its own stored
        // view and listener.
        view = Utils.findRequiredView(source, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout' and method 'onViewClicked'");
        target.customAfterEndTimeLayout = Utils.castView(view, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout'", RelativeLayout.class);
        viewEndTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.customAfterEditorPosterPhone = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_phone, "field 'customAfterEditorPosterPhone'", EditText.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.customAfterEditorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venue_address, "field 'customAfterEditorPosterVenueAddress'", EditText.class);
        target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
        target.customAfterEditorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venues_slogan, "field 'customAfterEditorPosterVenuesSlogan'", EditText.class);
        target.customAfterPosterVenuesSloganLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_poster_venues_slogan_layout, "field 'customAfterPosterVenuesSloganLayout'", RelativeLayout.class);
        // The gifts-pictures row is bound with the last of the five listeners. The count TextView
        // bound below is a plain field with no click handling.
        view = Utils.findRequiredView(source, R.id.custom_after_gifts_pictures_layout, "field 'customAfterGiftsPicturesLayout' and method 'onViewClicked'");
        target.customAfterGiftsPicturesLayout = Utils.castView(view, R.id.custom_after_gifts_pictures_layout, "field 'customAfterGiftsPicturesLayout'", RelativeLayout.class);
        viewGiftsPicturesLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.customAfterGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.custom_after_gifts_name_input_ed, "field 'customAfterGiftsNameInputEd'", EditText.class);
        target.customAfterGiftsPicturesCount = Utils.findRequiredViewAsType(source, R.id.custom_after_gifts_pictures_count, "field 'customAfterGiftsPicturesCount'", TextView.class);
        // The last binding; only after it succeeds is every field of the target set.
        target.afterEditorPosterNameLayout = Utils.findRequiredViewAsType(source, R.id.after_editor_poster_name_layout, "field 'afterEditorPosterNameLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the field can be nulled first
        // while the local is still used to clear the views.
        CustomAfterPostersActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of calling
        // setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind hit the check above.
        this.target = null;

        // Nulls the same fields the constructor set, so the activity no longer holds the views
        // after unbind.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.customAfterEditorPosterVenueName = null;
        target.biaoti = null;
        target.tianSs = null;
        target.customAfterEditorPosterTitle = null;
        target.houdongmingcheng = null;
        target.customAfterEditorPosterName = null;
        target.customAfterEditorPosterOriginalPrice = null;
        target.customEditorPosterOriginalPriceLayout = null;
        target.customAfterEditorPosterPrice = null;
        target.customAfterEditorPosterPriceLayout = null;
        target.customAfterEditorPosterStartTime = null;
        target.customAfterStartTimeLayout = null;
        target.customAfterEditorPosterEndTime = null;
        target.customAfterEndTimeLayout = null;
        target.lianxidianhua = null;
        target.customAfterEditorPosterPhone = null;
        target.changguandizhi = null;
        target.customAfterEditorPosterVenueAddress = null;
        target.changguangbiaoyu = null;
        target.customAfterEditorPosterVenuesSlogan = null;
        target.customAfterPosterVenuesSloganLayout = null;
        target.customAfterGiftsPicturesLayout = null;
        target.customAfterGiftsNameInputEd = null;
        target.customAfterGiftsPicturesCount = null;
        target.afterEditorPosterNameLayout = null;

        // Removes each listener before dropping the stored view. The listeners capture the target,
        // so a view that outlives the activity would otherwise keep the activity reachable and
        // could still call onViewClicked.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
        viewStartTimeLayout.setOnClickListener(null);
        viewStartTimeLayout = null;
        viewEndTimeLayout.setOnClickListener(null);
        viewEndTimeLayout = null;
        viewGiftsPicturesLayout.setOnClickListener(null);
        viewGiftsPicturesLayout = null;
    }
}
