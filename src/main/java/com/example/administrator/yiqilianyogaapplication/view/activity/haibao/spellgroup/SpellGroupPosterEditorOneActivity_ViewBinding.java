/*
 * Connects SpellGroupPosterEditorOneActivity to its layout. The constructor finds each view id
 * under a root view, casts it and assigns it to the matching field of the activity. It also gives
 * the back, save, start-time and end-time views a debouncing click listener that forwards to
 * onViewClicked. Those four clickable views are kept in fields so unbind can remove their
 * listeners. unbind clears every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.spellgroup;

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
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class SpellGroupPosterEditorOneActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private SpellGroupPosterEditorOneActivity target;

    /**
     * The four views given click listeners, held only so unbind can detach them.
     */
    private View view2131300784;
    private View view2131300786;
    private View view2131300570;
    private View view2131298172;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set, or
     * the required lookups fail.
     */
    public SpellGroupPosterEditorOneActivity_ViewBinding(SpellGroupPosterEditorOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpellGroupPosterEditorOneActivity_ViewBinding(final SpellGroupPosterEditorOneActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts back after
        // the first one, so a quick double tap on save does not send two poster requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are found and cast in one call, and no reference to them is
        // kept here.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view2131300786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
        target.editorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_name, "field 'editorPosterVenueName'", AutoRightEditText.class);
        target.posterVenueNameLayout = Utils.findRequiredViewAsType(source, R.id.poster_venue_name_layout, "field 'posterVenueNameLayout'", RelativeLayout.class);
        target.spellGroupEditorDate = Utils.findRequiredViewAsType(source, R.id.spell_group_editor_date, "field 'spellGroupEditorDate'", AutoRightEditText.class);
        target.houdongrenshu = Utils.findRequiredViewAsType(source, R.id.houdongrenshu, "field 'houdongrenshu'", TextView.class);
        target.editorPosterVenuesPeople = Utils.findRequiredViewAsType(source, R.id.editor_poster_venues_people, "field 'editorPosterVenuesPeople'", EditText.class);
        target.posterVenuesPeopleLayout = Utils.findRequiredViewAsType(source, R.id.poster_venues_people_layout, "field 'posterVenuesPeopleLayout'", RelativeLayout.class);
        target.editorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_original_price, "field 'editorPosterOriginalPrice'", TextView.class);
        target.editorPosterPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_price, "field 'editorPosterPrice'", TextView.class);
        target.editorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
        // The start and end time rows take the clicks; the text views inside them only show the
        // chosen times.
        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
        target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
        view2131300570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
        target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
        view2131298172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.editorPosterPhone = Utils.findRequiredViewAsType(source, R.id.editor_poster_phone, "field 'editorPosterPhone'", EditText.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.editorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_address, "field 'editorPosterVenueAddress'", EditText.class);
        target.distributionEditorPosterName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_name, "field 'distributionEditorPosterName'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared first, which makes any later call hit
        // the null check.
        SpellGroupPosterEditorOneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the layout's views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.editorPosterVenueName = null;
        target.posterVenueNameLayout = null;
        target.spellGroupEditorDate = null;
        target.houdongrenshu = null;
        target.editorPosterVenuesPeople = null;
        target.posterVenuesPeopleLayout = null;
        target.editorPosterOriginalPrice = null;
        target.editorPosterPrice = null;
        target.editorPosterStartTime = null;
        target.startTimeLayout = null;
        target.editorPosterEndTime = null;
        target.endTimeLayout = null;
        target.lianxidianhua = null;
        target.editorPosterPhone = null;
        target.changguandizhi = null;
        target.editorPosterVenueAddress = null;
        target.distributionEditorPosterName = null;
        // Each stored listener is removed before the reference is dropped, so the views no longer
        // call into the activity.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300786.setOnClickListener(null);
        view2131300786 = null;
        view2131300570.setOnClickListener(null);
        view2131300570 = null;
        view2131298172.setOnClickListener(null);
        view2131298172 = null;
    }
}
