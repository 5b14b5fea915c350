/*
 * Connects HolidayPosterEditorOneActivity's annotated fields to the views of its layout and sends
 * clicks on four of them to onViewClicked. The two-argument constructor looks up each id under the
 * given root, fails if a required view is missing or of the wrong type, and keeps the clickable
 * views in its own fields. unbind later uses those fields to detach the listeners and nulls every
 * bound field on the activity, and it may run only once.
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
 * Holds the activity until unbind; a null target means the bindings have already been cleared.
 */
public class HolidayPosterEditorOneActivity_ViewBinding implements Unbinder {
  private HolidayPosterEditorOneActivity target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view7f0911b0;

  /**
   * Save menu view, kept so unbind can remove its listener.
   */
  private View view7f0911b2;

  /**
   * Start time field, kept so unbind can remove its listener.
   */
  private View view7f09071a;

  /**
   * End time field, kept so unbind can remove its listener.
   */
  private View view7f090715;

  /**
   * Uses the activity's window decor view as the search root, so the layout has to be set already
   * or the required lookups fail.
   */
  public HolidayPosterEditorOneActivity_ViewBinding(HolidayPosterEditorOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HolidayPosterEditorOneActivity_ViewBinding(final HolidayPosterEditorOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView checks the type; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which then picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only display text or hold layout are bound by type alone and get no listener.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
    target.editorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_name, "field 'editorPosterVenueName'", EditText.class);
    target.posterVenueNameLayout = Utils.findRequiredViewAsType(source, R.id.poster_venue_name_layout, "field 'posterVenueNameLayout'", RelativeLayout.class);
    target.houdongrenshu = Utils.findRequiredViewAsType(source, R.id.houdongrenshu, "field 'houdongrenshu'", TextView.class);
    target.editorPosterVenuesPeople = Utils.findRequiredViewAsType(source, R.id.editor_poster_venues_people, "field 'editorPosterVenuesPeople'", EditText.class);
    target.posterVenuesPeopleLayout = Utils.findRequiredViewAsType(source, R.id.poster_venues_people_layout, "field 'posterVenuesPeopleLayout'", RelativeLayout.class);
    target.editorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_original_price, "field 'editorPosterOriginalPrice'", TextView.class);
    target.editorPosterPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_price, "field 'editorPosterPrice'", TextView.class);
    // Start and end time fields are TextViews that open the picker on click, so they go through
    // the same lookup, cast and listener steps as the toolbar views.
    view = Utils.findRequiredView(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime' and method 'onViewClicked'");
    target.editorPosterStartTime = Utils.castView(view, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
    view7f09071a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime' and method 'onViewClicked'");
    target.editorPosterEndTime = Utils.castView(view, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.editorPosterPhone = Utils.findRequiredViewAsType(source, R.id.editor_poster_phone, "field 'editorPosterPhone'", EditText.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.editorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_address, "field 'editorPosterVenueAddress'", EditText.class);
    target.distributionGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_ed, "field 'distributionGiftsNameInputEd'", EditText.class);
  }

  /**
   * Clears target first so a second call is detected and throws, then nulls each activity field so
   * the activity no longer holds its views, and finally removes the four click listeners before
   * dropping those view references.
   */
  @Override
  public void unbind() {
    HolidayPosterEditorOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.changguanmingcheng = null;
    target.editorPosterVenueName = null;
    target.posterVenueNameLayout = null;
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
    target.distributionGiftsNameInputEd = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
  }
}
