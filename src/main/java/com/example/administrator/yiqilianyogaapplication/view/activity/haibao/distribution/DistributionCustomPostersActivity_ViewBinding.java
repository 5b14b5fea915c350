/*
 * Finds each view that DistributionCustomPostersActivity needs inside a root view and stores it in
 * the activity's matching field. The back button, the menu text and the gifts-pictures row are
 * also wired to the activity's single onViewClicked method. The one-argument constructor searches
 * the window's decor view, so it can only run once the activity's layout has been set. Every
 * lookup is required: a missing id or a view of the wrong type throws while the binding is being
 * built, and the description string names the field in the message. unbind reverses both steps and
 * can run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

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

public class DistributionCustomPostersActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; its being null afterwards is what makes a
   * second unbind call fail.
   */
  private DistributionCustomPostersActivity target;

  /**
   * These three views are held apart from the activity's fields because unbind clears those fields
   * first and still needs these references to detach the click listeners.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;
  private View distributionGiftsPicturesLayoutView;

  /**
   * Binds an activity against its whole window. getDecorView contains the content set by
   * setContentView, so that call must come first.
   */
  public DistributionCustomPostersActivity_ViewBinding(DistributionCustomPostersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source argument is the root searched for every id; target is final so the anonymous
   * listeners below can call back into it.
   */
  public DistributionCustomPostersActivity_ViewBinding(final DistributionCustomPostersActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure message shows
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores further clicks until the main thread has finished the click
    // being handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same method, which has to tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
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
    // From here on, the fields only get a typed lookup. No listener is attached, so no separate
    // view reference is kept for unbind.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
    target.distributionEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_venue_name, "field 'distributionEditorPosterVenueName'", EditText.class);
    target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
    target.distributionEditorPosterName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_name, "field 'distributionEditorPosterName'", EditText.class);
    target.chengShi = Utils.findRequiredViewAsType(source, R.id.cheng_shi, "field 'chengShi'", TextView.class);
    target.distributionPosterCityName = Utils.findRequiredViewAsType(source, R.id.distribution_poster_city_name, "field 'distributionPosterCityName'", EditText.class);
    target.houDongRenShu = Utils.findRequiredViewAsType(source, R.id.hou_dong_ren_shu, "field 'houDongRenShu'", TextView.class);
    target.houDongRenShuTi = Utils.findRequiredViewAsType(source, R.id.hou_dong_ren_shu_ti, "field 'houDongRenShuTi'", TextView.class);
    target.distributionPosterPeopleCount = Utils.findRequiredViewAsType(source, R.id.distribution_poster_people_count, "field 'distributionPosterPeopleCount'", EditText.class);
    target.distributionPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price, "field 'distributionPosterOriginalPrice'", TextView.class);
    target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
    target.distributionPosterPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price, "field 'distributionPosterPrice'", TextView.class);
    target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
    target.zongJiaZhi = Utils.findRequiredViewAsType(source, R.id.zong_jia_zhi, "field 'zongJiaZhi'", TextView.class);
    target.distributionPosterTotalValueInput = Utils.findRequiredViewAsType(source, R.id.distribution_poster_total_value_input, "field 'distributionPosterTotalValueInput'", EditText.class);
    target.distributionPosterTotalValueLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_total_value_layout, "field 'distributionPosterTotalValueLayout'", RelativeLayout.class);
    target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
    target.customAfterStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
    target.customAfterEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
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
    target.distributionGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_ed, "field 'distributionGiftsNameInputEd'", EditText.class);
    // Third and last clickable view. It is handled the same way as the toolbar back and menu views
    // above.
    view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout' and method 'onViewClicked'");
    target.distributionGiftsPicturesLayout = Utils.castView(view, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout'", RelativeLayout.class);
    distributionGiftsPicturesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.distributionPosterDaysInput = Utils.findRequiredViewAsType(source, R.id.distribution_poster_days_input, "field 'distributionPosterDaysInput'", EditText.class);
    target.distributionPosterDayLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_day_layout, "field 'distributionPosterDayLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A repeated
    // call then finds null and throws instead of clearing fields twice.
    DistributionCustomPostersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views from the layout. The list
    // must match the fields assigned in the constructor.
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
    target.houDongRenShuTi = null;
    target.distributionPosterPeopleCount = null;
    target.distributionPosterOriginalPrice = null;
    target.distributionPosterOriginalPriceLayout = null;
    target.distributionPosterPrice = null;
    target.distributionPosterPriceLayout = null;
    target.zongJiaZhi = null;
    target.distributionPosterTotalValueInput = null;
    target.distributionPosterTotalValueLayout = null;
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
    target.distributionGiftsNameInputEd = null;
    target.distributionGiftsPicturesLayout = null;
    target.distributionPosterDaysInput = null;
    target.distributionPosterDayLayout = null;

    // Removing the listeners detaches the anonymous listeners, which hold the activity, from views
    // that may outlive it. Each reference is then dropped.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    distributionGiftsPicturesLayoutView.setOnClickListener(null);
    distributionGiftsPicturesLayoutView = null;
  }
}
