/*
 * Connects HolidayPosterEditorFifthActivity's view fields to views found by id under a root view,
 * and routes clicks on five of them to its onViewClicked. The constructor does every lookup and
 * listener setup at once and keeps the clickable views so unbind can detach their listeners later.
 * unbind then nulls every field on the activity and drops its own reference to it, and it can
 * succeed only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class HolidayPosterEditorFifthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HolidayPosterEditorFifthActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View toolbarGeneralBackClickView;

  private View toolbarGeneralMenuClickView;

  private View startTimeLayoutClickView;

  private View endTimeLayoutClickView;

  private View posterContentClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * layout must already be set, or the required lookups throw.
   */
  @UiThread
  public HolidayPosterEditorFifthActivity_ViewBinding(
      HolidayPosterEditorFifthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayPosterEditorFifthActivity_ViewBinding(HolidayPosterEditorFifthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    // castView then checks the type, and the same view object is kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step posted after the previous click. The flag is shared by all such listeners, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuClickView = view;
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
    // Same pattern for each row that onViewClicked handles: start time, end time and poster
    // content.
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    startTimeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    endTimeLayoutClickView = view;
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
    view = Utils.findRequiredView(source, R.id.poster_content, "field 'posterContent' and method 'onViewClicked'");
    target.posterContent = Utils.castView(view, R.id.poster_content, "field 'posterContent'", TextView.class);
    posterContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayPosterEditorFifthActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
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

    // Removing the listeners breaks each view's link back to the activity through the target
    // captured by its listener.
    toolbarGeneralBackClickView.setOnClickListener(null);
    toolbarGeneralBackClickView = null;
    toolbarGeneralMenuClickView.setOnClickListener(null);
    toolbarGeneralMenuClickView = null;
    startTimeLayoutClickView.setOnClickListener(null);
    startTimeLayoutClickView = null;
    endTimeLayoutClickView.setOnClickListener(null);
    endTimeLayoutClickView = null;
    posterContentClickView.setOnClickListener(null);
    posterContentClickView = null;
  }
}
