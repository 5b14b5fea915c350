/*
 * Connects a poster-editing activity to its inflated layout and later disconnects it, using the
 * Butter Knife runtime. The constructor looks up each required view by resource id, casts it to
 * the expected widget type and stores it in a field of the activity. Eight of those views also get
 * a debounced click listener that forwards to the activity's single onViewClicked method. The
 * binding keeps the target and those eight clickable views until unbind() clears the activity's
 * fields and detaches the listeners. unbind() may be called only once; a second call throws.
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
 * Implements the Butter Knife Unbinder contract: the constructor does all binding eagerly, and
 * unbind() reverses it so the layout no longer points back at the activity through the click
 * listeners.
 */
public class HolidayPosterEditorFourActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind(), null
   * afterwards.
   */
  private HolidayPosterEditorFourActivity target;

  /**
   * The eight clickable views are kept in their own fields so unbind() can remove their listeners
   * even after it has nulled the matching fields on the activity.
   */
  private View viewToolbarGeneralBack;

  private View viewToolbarGeneralMenu;

  private View viewStartTimeLayout;

  private View viewEndTimeLayout;

  private View viewGiftsPicturesOneLayout;

  private View viewGiftsPicturesTwoLayout;

  private View viewGiftsPicturesThreeLayout;

  private View viewGiftsPicturesFourLayout;

  /**
   * Searches the whole window, so the activity's content view must already be set. Otherwise the
   * first required lookup finds nothing and the constructor throws.
   */
  public HolidayPosterEditorFourActivity_ViewBinding(HolidayPosterEditorFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence. If any id is missing or has the wrong widget type, the constructor
   * throws partway through and the fields assigned before that point stay set on the activity.
   */
  public HolidayPosterEditorFourActivity_ViewBinding(final HolidayPosterEditorFourActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is absent. It names both the field and the click method, so a failure points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws a descriptive
    // IllegalStateException on mismatch, instead of failing later with a bare ClassCastException.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself.
    // Two quick taps on back therefore reach onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the tapped view, so onViewClicked has to
        // branch on v's id. A new clickable view added here needs a matching case there.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. They need no extra field in this class because nothing has to be detached
    // from them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    viewToolbarGeneralMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
    target.editorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_name, "field 'editorPosterVenueName'", EditText.class);
    target.posterVenueNameLayout = Utils.findRequiredViewAsType(source, R.id.poster_venue_name_layout, "field 'posterVenueNameLayout'", RelativeLayout.class);
    target.houDongRenShu = Utils.findRequiredViewAsType(source, R.id.hou_dong_ren_shu, "field 'houDongRenShu'", TextView.class);
    target.houDongRenShuTi = Utils.findRequiredViewAsType(source, R.id.hou_dong_ren_shu_ti, "field 'houDongRenShuTi'", TextView.class);
    // titleNumberDay and the other EditText fields are bound to the exact EditText class check. If
    // a layout changes one of these to a different widget, this lookup throws.
    target.titleNumberDay = Utils.findRequiredViewAsType(source, R.id.title_number_day, "field 'titleNumberDay'", EditText.class);
    target.houdongrenshu = Utils.findRequiredViewAsType(source, R.id.houdongrenshu, "field 'houdongrenshu'", TextView.class);
    target.editorPosterVenuesPeople = Utils.findRequiredViewAsType(source, R.id.editor_poster_venues_people, "field 'editorPosterVenuesPeople'", EditText.class);
    target.posterVenuesPeopleLayout = Utils.findRequiredViewAsType(source, R.id.poster_venues_people_layout, "field 'posterVenuesPeopleLayout'", RelativeLayout.class);
    target.editorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_original_price, "field 'editorPosterOriginalPrice'", TextView.class);
    target.editorPosterPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_price, "field 'editorPosterPrice'", TextView.class);
    target.editorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
    // Tapping the start-time row, like the end-time row below, goes through onViewClicked. The
    // matching TextView fields are bound separately, next to each row.
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    viewStartTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    viewEndTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.editorPosterPhone = Utils.findRequiredViewAsType(source, R.id.editor_poster_phone, "field 'editorPosterPhone'", EditText.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.editorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_address, "field 'editorPosterVenueAddress'", EditText.class);
    target.distributionGiftsPicturesOneCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_one_count, "field 'distributionGiftsPicturesOneCount'", TextView.class);
    // The four gift-picture rows follow one pattern: a count TextView, a clickable RelativeLayout
    // routed to onViewClicked, and a name EditText. The rows differ only in their ids and fields.
    view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_one_layout, "field 'distributionGiftsPicturesOneLayout' and method 'onViewClicked'");
    target.distributionGiftsPicturesOneLayout = Utils.castView(view, R.id.distribution_gifts_pictures_one_layout, "field 'distributionGiftsPicturesOneLayout'", RelativeLayout.class);
    viewGiftsPicturesOneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.distributionGiftsNameInputOneEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_one_ed, "field 'distributionGiftsNameInputOneEd'", EditText.class);
    target.distributionGiftsPicturesTwoCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_two_count, "field 'distributionGiftsPicturesTwoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_two_layout, "field 'distributionGiftsPicturesTwoLayout' and method 'onViewClicked'");
    target.distributionGiftsPicturesTwoLayout = Utils.castView(view, R.id.distribution_gifts_pictures_two_layout, "field 'distributionGiftsPicturesTwoLayout'", RelativeLayout.class);
    viewGiftsPicturesTwoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.distributionGiftsNameInputTwoEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_two_ed, "field 'distributionGiftsNameInputTwoEd'", EditText.class);
    target.distributionGiftsPicturesThreeCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_three_count, "field 'distributionGiftsPicturesThreeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_three_layout, "field 'distributionGiftsPicturesThreeLayout' and method 'onViewClicked'");
    target.distributionGiftsPicturesThreeLayout = Utils.castView(view, R.id.distribution_gifts_pictures_three_layout, "field 'distributionGiftsPicturesThreeLayout'", RelativeLayout.class);
    viewGiftsPicturesThreeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.distributionGiftsNameInputThreeEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_three_ed, "field 'distributionGiftsNameInputThreeEd'", EditText.class);
    target.distributionGiftsPicturesFourCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_four_count, "field 'distributionGiftsPicturesFourCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_gifts_pictures_four_layout, "field 'distributionGiftsPicturesFourLayout' and method 'onViewClicked'");
    target.distributionGiftsPicturesFourLayout = Utils.castView(view, R.id.distribution_gifts_pictures_four_layout, "field 'distributionGiftsPicturesFourLayout'", RelativeLayout.class);
    viewGiftsPicturesFourLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.distributionGiftsNameInputFourEd = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_name_input_four_ed, "field 'distributionGiftsNameInputFourEd'", EditText.class);
    // This is the last lookup. Only after it succeeds is every field on the activity non-null and
    // every listener attached.
    target.houDongRenShuLayout = Utils.findRequiredViewAsType(source, R.id.hou_dong_ren_shu_layout, "field 'houDongRenShuLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing this.target, so the field resets below still
    // have the activity to write to.
    HolidayPosterEditorFourActivity target = this.target;
    // A second unbind() fails fast here rather than dereferencing the already-cleared view fields
    // further down and hitting a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding is marked finished even if a later statement
    // throws.
    this.target = null;

    // From here on, every bound field on the activity is null. Activity code that touches these
    // views after unbind() will hit a NullPointerException, so such code must run before
    // unbinding.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.changguanmingcheng = null;
    target.editorPosterVenueName = null;
    target.posterVenueNameLayout = null;
    target.houDongRenShu = null;
    target.houDongRenShuTi = null;
    target.titleNumberDay = null;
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
    target.distributionGiftsPicturesOneCount = null;
    target.distributionGiftsPicturesOneLayout = null;
    target.distributionGiftsNameInputOneEd = null;
    target.distributionGiftsPicturesTwoCount = null;
    target.distributionGiftsPicturesTwoLayout = null;
    target.distributionGiftsNameInputTwoEd = null;
    target.distributionGiftsPicturesThreeCount = null;
    target.distributionGiftsPicturesThreeLayout = null;
    target.distributionGiftsNameInputThreeEd = null;
    target.distributionGiftsPicturesFourCount = null;
    target.distributionGiftsPicturesFourLayout = null;
    target.distributionGiftsNameInputFourEd = null;
    target.houDongRenShuLayout = null;

    // Each listener captures the activity, so removing them breaks the path from the views back to
    // the activity. These fields cannot be null at this point: the constructor assigned all eight,
    // and the check above stops a second pass.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewToolbarGeneralMenu.setOnClickListener(null);
    viewToolbarGeneralMenu = null;
    viewStartTimeLayout.setOnClickListener(null);
    viewStartTimeLayout = null;
    viewEndTimeLayout.setOnClickListener(null);
    viewEndTimeLayout = null;
    viewGiftsPicturesOneLayout.setOnClickListener(null);
    viewGiftsPicturesOneLayout = null;
    viewGiftsPicturesTwoLayout.setOnClickListener(null);
    viewGiftsPicturesTwoLayout = null;
    viewGiftsPicturesThreeLayout.setOnClickListener(null);
    viewGiftsPicturesThreeLayout = null;
    viewGiftsPicturesFourLayout.setOnClickListener(null);
    viewGiftsPicturesFourLayout = null;
  }
}
