/*
 * Binds the views of the festival poster-editing screen to fields of
 * FestivalOpenYearPostersActivity and routes clicks from five of them to its onViewClicked method,
 * using ButterKnife's Unbinder contract. The constructor looks up each view id under a root view,
 * casts it to the field's widget type, stores it on the activity, and attaches a debounced click
 * listener where one is wanted. unbind() reverses this by nulling every activity field and
 * detaching those listeners. One instance binds once and may be unbound only once, since a second
 * unbind throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom;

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

/**
 * Holds the bound activity plus every view that received a click listener, so unbind() can later
 * detach exactly those listeners.
 */
public class FestivalOpenYearPostersActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound/unbound flag as well as the activity reference: it is non-null from
   * construction until the first unbind(), which sets it to null.
   */
  private FestivalOpenYearPostersActivity target;

  /**
   * Each of these five view fields keeps a view that got a listener, because the activity's own
   * fields are nulled before the listeners are detached and could no longer reach them.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View customAfterStartTimeLayoutView;

  private View customAfterEditorPosterEndTimeView;

  private View distributionGiftsPicturesLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required-view lookups fail and throw.
   */
  public FestivalOpenYearPostersActivity_ViewBinding(FestivalOpenYearPostersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly, so a layout lacking any listed id stops construction with an
   * exception whose message quotes the descriptive string passed alongside that id.
   */
  public FestivalOpenYearPostersActivity_ViewBinding(final FestivalOpenYearPostersActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, a raw find and then castView, because the untyped View is
    // needed both for the listener and for the saved field, while castView checks that it really
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // processes its next message after an accepted click, which stops double taps from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onViewClicked, so the activity must tell the
        // sources apart by the id of the View passed in.
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handler use findRequiredViewAsType, which finds and casts in one
    // call and keeps no extra reference in this class.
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
    target.distributionEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_venue_name, "field 'distributionEditorPosterVenueName'", EditText.class);
    target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
    target.distributionEditorPosterName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_name, "field 'distributionEditorPosterName'", EditText.class);
    target.chengShi = Utils.findRequiredViewAsType(source, R.id.cheng_shi, "field 'chengShi'", TextView.class);
    target.distributionPosterCityName = Utils.findRequiredViewAsType(source, R.id.distribution_poster_city_name, "field 'distributionPosterCityName'", EditText.class);
    target.houDongRenShu = Utils.findRequiredViewAsType(source, R.id.hou_dong_ren_shu, "field 'houDongRenShu'", TextView.class);
    target.distributionPosterPeopleCount = Utils.findRequiredViewAsType(source, R.id.distribution_poster_people_count, "field 'distributionPosterPeopleCount'", EditText.class);
    target.distributionPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price, "field 'distributionPosterOriginalPrice'", TextView.class);
    target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
    target.distributionPosterPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price, "field 'distributionPosterPrice'", TextView.class);
    target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
    target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
    // The start-time click is taken on the surrounding RelativeLayout, so a tap anywhere in that
    // row reaches onViewClicked with the layout's id.
    view = Utils.findRequiredView(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout' and method 'onViewClicked'");
    target.customAfterStartTimeLayout = Utils.castView(view, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
    customAfterStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the end time the listener sits on the TextView itself, and the end-time RelativeLayout
    // bound below gets none, so only taps on the text trigger onViewClicked here.
    view = Utils.findRequiredView(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime' and method 'onViewClicked'");
    target.customAfterEditorPosterEndTime = Utils.castView(view, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
    customAfterEditorPosterEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customAfterEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout'", RelativeLayout.class);
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.distributionPosterPhone = Utils.findRequiredViewAsType(source, R.id.distribution_poster_phone, "field 'distributionPosterPhone'", EditText.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.distributionPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.distribution_poster_venue_address, "field 'distributionPosterVenueAddress'", EditText.class);
    target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
    target.customAfterEditorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venues_slogan, "field 'customAfterEditorPosterVenuesSlogan'", EditText.class);
    target.customAfterPosterVenuesSloganLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_poster_venues_slogan_layout, "field 'customAfterPosterVenuesSloganLayout'", RelativeLayout.class);
    target.distributionGiftsPicturesCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_count, "field 'distributionGiftsPicturesCount'", TextView.class);
    target.distributionGiftsRight = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_right, "field 'distributionGiftsRight'", ImageView.class);
    target.distributionPosterPicturesLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_pictures_layout, "field 'distributionPosterPicturesLayout'", LinearLayout.class);
    // The gifts pictures RelativeLayout is the fifth and last clickable view; the count text and
    // the right-side ImageView inside the same area are bound without listeners.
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
    target.festivalTitleLayout = Utils.findRequiredViewAsType(source, R.id.festival_title_layout, "field 'festivalTitleLayout'", RelativeLayout.class);
    // After this final lookup every field listed in unbind() has been assigned, so unbind() can
    // clear them without null checks on the activity side.
    target.imageNode = Utils.findRequiredViewAsType(source, R.id.image_node, "field 'imageNode'", TextView.class);
  }

  @Override
  public void unbind() {
    FestivalOpenYearPostersActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets means that even if a later step failed, this
    // instance would still count as unbound.
    this.target = null;

    // Every field that the constructor assigned is reset so the activity stops holding view
    // references after unbinding; a field added to the constructor must also be added here.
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
    target.houDongRenShu = null;
    target.distributionPosterPeopleCount = null;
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
    target.festivalTitleLayout = null;
    target.imageNode = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from each
    // view back to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    // Each view reference is nulled only after its listener is removed, because reversing the two
    // steps would call setOnClickListener on null and throw a NullPointerException.
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    customAfterStartTimeLayoutView.setOnClickListener(null);
    customAfterStartTimeLayoutView = null;
    customAfterEditorPosterEndTimeView.setOnClickListener(null);
    customAfterEditorPosterEndTimeView = null;
    distributionGiftsPicturesLayoutView.setOnClickListener(null);
    distributionGiftsPicturesLayoutView = null;
  }
}
