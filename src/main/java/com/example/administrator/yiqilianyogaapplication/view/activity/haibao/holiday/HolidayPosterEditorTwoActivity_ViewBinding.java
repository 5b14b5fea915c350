/*
 * Connects HolidayPosterEditorTwoActivity to its layout: the constructor looks up each bound id,
 * casts it and stores it in the matching activity field. It also attaches a click listener that
 * calls onViewClicked to five views: back, menu, start time, end time and gift pictures. unbind
 * undoes this by setting each field to null and detaching those five listeners. It may be called
 * only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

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

public class HolidayPosterEditorTwoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there is what rejects a second call.
   */
  private HolidayPosterEditorTwoActivity target;

  /**
   * These five views are kept here so that unbind can remove their listeners after the activity's
   * fields have been set to null.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View startTimeLayoutView;

  private View endTimeLayoutView;

  private View distributionGiftsPicturesLayoutView;

  /**
   * Uses the window's decor view as the root to search, so the content view must already be set
   * when this runs.
   */
  public HolidayPosterEditorTwoActivity_ViewBinding(HolidayPosterEditorTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup takes a description naming the field, and the method if there is one, which is
   * reported when the id is missing or has the wrong type.
   */
  public HolidayPosterEditorTwoActivity_ViewBinding(final HolidayPosterEditorTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of the typed lookup because the raw view is also needed to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no listener use the single typed lookup that finds and
    // casts in one call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    target.editorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    endTimeLayoutView = view;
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
    target.distributionGiftsPicturesCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_count, "field 'distributionGiftsPicturesCount'", TextView.class);
    target.distributionGiftsRight = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_right, "field 'distributionGiftsRight'", ImageView.class);
    target.distributionPosterPicturesLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_pictures_layout, "field 'distributionPosterPicturesLayout'", LinearLayout.class);
    // Gift-picture layout: its taps open the picture picker in onViewClicked.
    view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout' and method 'onViewClicked'");
    target.distributionGiftsPicturesLayout = Utils.castView(view, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout'", RelativeLayout.class);
    distributionGiftsPicturesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.distributionGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_ed, "field 'distributionGiftsNameInputEd'", EditText.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    HolidayPosterEditorTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, before any field, so a later call is rejected.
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
    target.distributionGiftsPicturesCount = null;
    target.distributionGiftsRight = null;
    target.distributionPosterPicturesLayout = null;
    target.distributionGiftsPicturesLayout = null;
    target.distributionGiftsNameInputEd = null;

    // Removing the listeners stops the retained views from holding onto the activity through their
    // click callbacks.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    distributionGiftsPicturesLayoutView.setOnClickListener(null);
    distributionGiftsPicturesLayoutView = null;
  }
}
