/*
 * Connects the views in SeckillPosterEditorFourthActivity's layout to its @BindView fields and
 * routes clicks on its five @OnClick views to onViewClicked. Every lookup is required, so a
 * missing id stops binding with an exception instead of leaving a field null. Each clickable view
 * is also kept in its own field so that unbind can detach its listener after clearing the
 * activity's view fields.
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

public class SeckillPosterEditorFourthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and used there to detect a second unbind call.
   */
  private SeckillPosterEditorFourthActivity target;

  /**
   * Each of these five fields holds one clickable view only so that unbind can later remove its
   * click listener.
   */
  private View view2131300784;

  private View view2131298172;

  private View view2131299612;

  private View view2131300786;

  private View view2131300570;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SeckillPosterEditorFourthActivity_ViewBinding(SeckillPosterEditorFourthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeckillPosterEditorFourthActivity_ViewBinding(
      final SeckillPosterEditorFourthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All five listeners forward to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // typed cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131300786 = view;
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
    target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
    target.editorPosterName = Utils.findRequiredViewAsType(source, R.id.editor_poster_name, "field 'editorPosterName'", EditText.class);
    target.houdongrenshu = Utils.findRequiredViewAsType(source, R.id.houdongrenshu, "field 'houdongrenshu'", TextView.class);
    target.editorPosterVenuesPeople = Utils.findRequiredViewAsType(source, R.id.editor_poster_venues_people, "field 'editorPosterVenuesPeople'", EditText.class);
    target.posterVenuesPeopleLayout = Utils.findRequiredViewAsType(source, R.id.poster_venues_people_layout, "field 'posterVenuesPeopleLayout'", RelativeLayout.class);
    target.editorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_original_price, "field 'editorPosterOriginalPrice'", TextView.class);
    target.editorPosterPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_price, "field 'editorPosterPrice'", TextView.class);
    target.editorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
    // Same pattern as the toolbar views: lookup, typed cast, kept for unbind, then a click
    // forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    view2131300570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    view2131298172 = view;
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
    // The welfare content label is clickable too; its click is what opens the welfare editor.
    view = Utils.findRequiredView(source, R.id.poster_content, "field 'posterContent' and method 'onViewClicked'");
    target.posterContent = Utils.castView(view, R.id.poster_content, "field 'posterContent'", TextView.class);
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The first call nulls target, so any later call fails here with IllegalStateException.
    SeckillPosterEditorFourthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field means the activity no longer holds references to its views after
    // unbinding.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.changguanmingcheng = null;
    target.editorPosterVenueName = null;
    target.posterVenueNameLayout = null;
    target.houdongmingcheng = null;
    target.editorPosterName = null;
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
    target.posterContent = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise keep the activity reachable from its view.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300786.setOnClickListener(null);
    view2131300786 = null;
    view2131300570.setOnClickListener(null);
    view2131300570 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
  }
}
