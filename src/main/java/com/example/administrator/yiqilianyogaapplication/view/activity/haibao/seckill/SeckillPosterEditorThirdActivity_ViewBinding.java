/*
 * Binds each view of SeckillPosterEditorThirdActivity to its field by resource id and attaches
 * click listeners to five of those views. All five listeners forward to target.onViewClicked,
 * which tells them apart by view id. unbind reverses all of this: it clears every field and
 * removes the five listeners. It can be called only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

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

public class SeckillPosterEditorThirdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private SeckillPosterEditorThirdActivity target;

  /**
   * The five clickable views are kept here only so that unbind can remove their listeners.
   */
  private View backClickedView;

  private View menuClickedView;

  private View startTimeClickedView;

  private View endTimeClickedView;

  private View posterClickedView;

  /**
   * Binds against the window's decor view, so every id is looked up across the activity's whole
   * content.
   */
  public SeckillPosterEditorThirdActivity_ViewBinding(SeckillPosterEditorThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeckillPosterEditorThirdActivity_ViewBinding(final SeckillPosterEditorThirdActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    backClickedView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap on
    // Save does not post two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in a single step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    menuClickedView = view;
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
    target.distributionPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price, "field 'distributionPosterOriginalPrice'", TextView.class);
    target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
    target.distributionPosterPrice = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price, "field 'distributionPosterPrice'", TextView.class);
    target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
    target.customAfterEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_start_time, "field 'customAfterEditorPosterStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout' and method 'onViewClicked'");
    target.customAfterStartTimeLayout = Utils.castView(view, R.id.custom_after_start_time_layout, "field 'customAfterStartTimeLayout'", RelativeLayout.class);
    startTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customAfterEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_end_time, "field 'customAfterEditorPosterEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout' and method 'onViewClicked'");
    target.customAfterEndTimeLayout = Utils.castView(view, R.id.custom_after_end_time_layout, "field 'customAfterEndTimeLayout'", RelativeLayout.class);
    endTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.distributionPosterPhone = Utils.findRequiredViewAsType(source, R.id.distribution_poster_phone, "field 'distributionPosterPhone'", EditText.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.distributionPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.distribution_poster_venue_address, "field 'distributionPosterVenueAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.poster_content, "field 'posterContent' and method 'onViewClicked'");
    target.posterContent = Utils.castView(view, R.id.poster_content, "field 'posterContent'", TextView.class);
    posterClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillPosterEditorThirdActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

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
    target.posterContent = null;

    // Removing the listeners stops the anonymous classes from holding a reference to the old
    // activity through these views.
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    menuClickedView.setOnClickListener(null);
    menuClickedView = null;
    startTimeClickedView.setOnClickListener(null);
    startTimeClickedView = null;
    endTimeClickedView.setOnClickListener(null);
    endTimeClickedView = null;
    posterClickedView.setOnClickListener(null);
    posterClickedView = null;
  }
}
