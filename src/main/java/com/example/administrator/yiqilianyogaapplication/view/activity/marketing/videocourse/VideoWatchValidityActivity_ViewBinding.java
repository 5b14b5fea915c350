/*
 * Binds the video watch validity screen's views to fields of VideoWatchValidityActivity and routes
 * the taps of six of them to its single onViewClicked method. The constructor looks up each view
 * by id, casts it to the field's type, and stores it on the activity. For each clickable view it
 * also keeps a private copy here, so unbind can remove the listener. unbind clears the activity's
 * fields and those listeners, and it can run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class VideoWatchValidityActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, so a second unbind call finds null and throws instead of clearing
   * twice.
   */
  private VideoWatchValidityActivity target;

  /**
   * Each private View field keeps a clickable view so unbind can detach its listener after the
   * activity's own field has been nulled.
   */
  private View viewToolbarGeneralBack;

  private View viewToolbarGeneralMenu;

  private View viewUnlimitedCheck;

  private View viewCountDayCheck;

  private View viewDateCheck;

  private View viewDateLayout;

  /**
   * Searches the window's decor view, so the activity's layout must already be set. Otherwise each
   * required lookup throws an IllegalStateException that quotes the field description.
   */
  public VideoWatchValidityActivity_ViewBinding(VideoWatchValidityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public VideoWatchValidityActivity_ViewBinding(final VideoWatchValidityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. Either one aborts the constructor before later fields are bound.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // The debouncing listener drops further clicks until its re-enable step has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onViewClicked, which must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    viewToolbarGeneralMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // A CheckBox toggles its own checked state before the listener runs, so onViewClicked sees the
    // new state.
    view = Utils.findRequiredView(source, R.id.video_validity_unlimited_check, "field 'videoValidityUnlimitedCheck' and method 'onViewClicked'");
    target.videoValidityUnlimitedCheck = Utils.castView(view, R.id.video_validity_unlimited_check, "field 'videoValidityUnlimitedCheck'", CheckBox.class);
    viewUnlimitedCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_validity_count_day_check, "field 'videoValidityCountDayCheck' and method 'onViewClicked'");
    target.videoValidityCountDayCheck = Utils.castView(view, R.id.video_validity_count_day_check, "field 'videoValidityCountDayCheck'", CheckBox.class);
    viewCountDayCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.videoValidityCountDayHint = Utils.findRequiredViewAsType(source, R.id.video_validity_count_day_hint, "field 'videoValidityCountDayHint'", TextView.class);
    target.videoValidityCountDayUnit = Utils.findRequiredViewAsType(source, R.id.video_validity_count_day_unit, "field 'videoValidityCountDayUnit'", TextView.class);
    // The day-count input is bound by type only and gets no listener; reading its text is left to
    // the activity.
    target.videoValidityCountDay = Utils.findRequiredViewAsType(source, R.id.video_validity_count_day, "field 'videoValidityCountDay'", AutoRightEditText.class);
    target.videoValidityCountDayLayout = Utils.findRequiredViewAsType(source, R.id.video_validity_count_day_layout, "field 'videoValidityCountDayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_validity_date_check, "field 'videoValidityDateCheck' and method 'onViewClicked'");
    target.videoValidityDateCheck = Utils.castView(view, R.id.video_validity_date_check, "field 'videoValidityDateCheck'", CheckBox.class);
    viewDateCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.videoValidityDateHint = Utils.findRequiredViewAsType(source, R.id.video_validity_date_hint, "field 'videoValidityDateHint'", TextView.class);
    target.videoValidityDate = Utils.findRequiredViewAsType(source, R.id.video_validity_date, "field 'videoValidityDate'", TextView.class);
    // The whole date row is clickable as well as its check box, so a tap on the row arrives with
    // the RelativeLayout as the clicked view.
    view = Utils.findRequiredView(source, R.id.video_validity_date_layout, "field 'videoValidityDateLayout' and method 'onViewClicked'");
    target.videoValidityDateLayout = Utils.castView(view, R.id.video_validity_date_layout, "field 'videoValidityDateLayout'", RelativeLayout.class);
    viewDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoWatchValidityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 14 bound fields so the activity holds no views after unbinding.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.videoValidityUnlimitedCheck = null;
    target.videoValidityCountDayCheck = null;
    target.videoValidityCountDayHint = null;
    target.videoValidityCountDayUnit = null;
    target.videoValidityCountDay = null;
    target.videoValidityCountDayLayout = null;
    target.videoValidityDateCheck = null;
    target.videoValidityDateHint = null;
    target.videoValidityDate = null;
    target.videoValidityDateLayout = null;

    // Each anonymous listener holds the activity, so a view that outlives the binding would keep
    // the activity reachable unless its listener is removed here.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewToolbarGeneralMenu.setOnClickListener(null);
    viewToolbarGeneralMenu = null;
    viewUnlimitedCheck.setOnClickListener(null);
    viewUnlimitedCheck = null;
    viewCountDayCheck.setOnClickListener(null);
    viewCountDayCheck = null;
    viewDateCheck.setOnClickListener(null);
    viewDateCheck = null;
    viewDateLayout.setOnClickListener(null);
    viewDateLayout = null;
  }
}
