/*
 * Connects the holiday poster editor activity to its layout. The constructor looks up each view by
 * id, casts it to the type of the matching activity field and stores it there. On six of those
 * views (back, menu, both time rows, both gift-picture rows) it also installs a click listener
 * that forwards to the activity's onViewClicked. Those six views are kept in this object so that
 * unbind can later detach their listeners. unbind is meant to run once; afterwards the activity's
 * view fields are null and this binding holds no views.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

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
 * Binds the views of HolidayPosterEditorThreeActivity's layout to its fields
 * and routes their clicks to onViewClicked.
 */
public class HolidayPosterEditorThreeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to tell that the bindings have
     * already been cleared.
     */
    private HolidayPosterEditorThreeActivity target;

    /**
     * Only the views that received a click listener are kept, one field per view, so unbind can
     * set their listeners back to null; views bound without a listener need no field here.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;
    private View viewStartTimeLayout;
    private View viewEndTimeLayout;
    private View viewDistributionGiftsPicturesOneLayout;
    private View viewDistributionGiftsPicturesTwoLayout;

    /**
     * Searches the window's decor view, so the activity's content must already be set;
     * Utils.findRequiredView throws, with the given description, when an id is not in the layout.
     */
    public HolidayPosterEditorThreeActivity_ViewBinding(HolidayPosterEditorThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. A missing id aborts the
     * constructor partway, and the fields assigned before it stay set.
     */
    public HolidayPosterEditorThreeActivity_ViewBinding(final HolidayPosterEditorThreeActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found and cast in two steps because the uncast View is also kept for
        // unbind. The description names both the field and the method and appears in the exception
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step, so a rapid double tap reaches onViewClicked once. All six listeners call
        // the same method, which tells the source apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call, since nothing else needs
        // the raw View.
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
        target.editorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_name, "field 'editorPosterVenueName'", EditText.class);
        target.editorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_original_price, "field 'editorPosterOriginalPrice'", TextView.class);
        target.editorPosterPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_price, "field 'editorPosterPrice'", TextView.class);
        target.editorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
        target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
        viewStartTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
        target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
        viewEndTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
        target.editorPosterPhone = Utils.findRequiredViewAsType(source, R.id.editor_poster_phone, "field 'editorPosterPhone'", EditText.class);
        target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
        target.editorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_address, "field 'editorPosterVenueAddress'", EditText.class);
        target.distributionGiftsPicturesOneCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_one_count, "field 'distributionGiftsPicturesOneCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_one_layout, "field 'distributionGiftsPicturesOneLayout' and method 'onViewClicked'");
        target.distributionGiftsPicturesOneLayout = Utils.castView(view, R.id.distribution_gifts_pictures_one_layout, "field 'distributionGiftsPicturesOneLayout'", RelativeLayout.class);
        viewDistributionGiftsPicturesOneLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.distributionGiftsNameInputOneEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_one_ed, "field 'distributionGiftsNameInputOneEd'", EditText.class);
        target.distributionGiftsPicturesTwoCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_two_count, "field 'distributionGiftsPicturesTwoCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_two_layout, "field 'distributionGiftsPicturesTwoLayout' and method 'onViewClicked'");
        target.distributionGiftsPicturesTwoLayout = Utils.castView(view, R.id.distribution_gifts_pictures_two_layout, "field 'distributionGiftsPicturesTwoLayout'", RelativeLayout.class);
        viewDistributionGiftsPicturesTwoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.distributionGiftsNameInputTwoEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_two_ed, "field 'distributionGiftsNameInputTwoEd'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fields below are still
        // reached through it.
        HolidayPosterEditorThreeActivity target = this.target;
        // A second call throws here instead of failing later on the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity no longer holds references to the layout's
        // views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.changguanmingcheng = null;
        target.editorPosterVenueName = null;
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
        target.distributionGiftsPicturesOneCount = null;
        target.distributionGiftsPicturesOneLayout = null;
        target.distributionGiftsNameInputOneEd = null;
        target.distributionGiftsPicturesTwoCount = null;
        target.distributionGiftsPicturesTwoLayout = null;
        target.distributionGiftsNameInputTwoEd = null;

        // Clearing each listener removes the anonymous listener, and with it the captured
        // activity, from the view. These fields are non-null here because the constructor either
        // set all six or threw.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
        viewStartTimeLayout.setOnClickListener(null);
        viewStartTimeLayout = null;
        viewEndTimeLayout.setOnClickListener(null);
        viewEndTimeLayout = null;
        viewDistributionGiftsPicturesOneLayout.setOnClickListener(null);
        viewDistributionGiftsPicturesOneLayout = null;
        viewDistributionGiftsPicturesTwoLayout.setOnClickListener(null);
        viewDistributionGiftsPicturesTwoLayout = null;
    }
}
