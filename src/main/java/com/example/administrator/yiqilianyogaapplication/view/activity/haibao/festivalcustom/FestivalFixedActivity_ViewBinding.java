/*
 * Links FestivalFixedActivity's view fields and click handling to the layout. The constructor
 * finds each required view in source by id, casts it and stores it in the matching field of the
 * target. For the four clickable views it also keeps the view and attaches a listener that calls
 * target.onViewClicked. unbind undoes this by clearing every field and removing those four
 * listeners. It can run only once, because a second call finds target null and throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom;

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

public class FestivalFixedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private FestivalFixedActivity target;

  /**
   * Kept so that unbind can still detach the listener after the target's field has been cleared.
   */
  private View toolbarGeneralBackView;

  /**
   * Same role as toolbarGeneralBackView, for the save menu.
   */
  private View toolbarGeneralMenuView;

  /**
   * Same role, for the start-time layout.
   */
  private View customAfterStartTimeLayoutView;

  /**
   * Same role, for the end-time text view.
   */
  private View customAfterEditorPosterEndTimeView;

  /**
   * The window's decor view is used as the root that every id is looked up under.
   */
  public FestivalFixedActivity_ViewBinding(FestivalFixedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and the cast helpers throw if an id is missing or the view has another type,
   * and the quoted description goes into the message.
   */
  public FestivalFixedActivity_ViewBinding(final FestivalFixedActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click handler is fetched once and cast separately, so the
    // same object can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops repeated clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
    target.distributionEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_venue_name, "field 'distributionEditorPosterVenueName'", EditText.class);
    target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
    target.distributionEditorPosterName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_name, "field 'distributionEditorPosterName'", EditText.class);
    target.chengShi = Utils.findRequiredViewAsType(source, R.id.cheng_shi, "field 'chengShi'", TextView.class);
    target.distributionPosterCityName = Utils.findRequiredViewAsType(source, R.id.distribution_poster_city_name, "field 'distributionPosterCityName'", EditText.class);
    target.distributionPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price, "field 'distributionPosterOriginalPrice'", TextView.class);
    target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
    target.distributionPosterPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price, "field 'distributionPosterPrice'", TextView.class);
    target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
    target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
    // The start-time click goes on its RelativeLayout, so a tap anywhere in that row opens the
    // picker.
    view = Utils.findRequiredView(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout' and method 'onViewClicked'");
    target.customAfterStartTimeLayout = Utils.castView(view, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
    customAfterStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the end time the listener is on the text view itself, while customAfterEndTimeLayout
    // below is bound with no listener.
    view = Utils.findRequiredView(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime' and method 'onViewClicked'");
    target.customAfterEditorPosterEndTime = Utils.castView(view, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
    customAfterEditorPosterEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are field-only lookups with no click handling.
    target.customAfterEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout'", RelativeLayout.class);
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.distributionPosterPhone = Utils.findRequiredViewAsType(source, R.id.distribution_poster_phone, "field 'distributionPosterPhone'", EditText.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.distributionPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.distribution_poster_venue_address, "field 'distributionPosterVenueAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    FestivalFixedActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above also catches any later call.
    this.target = null;

    // The target's view references are released so they are not kept after unbinding.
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

    // Listeners are removed through the stored views, because the target's fields were set to null
    // above.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    customAfterStartTimeLayoutView.setOnClickListener(null);
    customAfterStartTimeLayoutView = null;
    customAfterEditorPosterEndTimeView.setOnClickListener(null);
    customAfterEditorPosterEndTimeView = null;
  }
}
