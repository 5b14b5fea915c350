/*
 * Connects the activity's annotated fields to views found by id and routes clicks on the back
 * button, the two option rows and the save button to onViewClicked. The constructor looks up each
 * view, stores it on the target, and for clickable ones attaches a listener and keeps the view in
 * a field of its own. unbind clears the target's fields and then detaches those listeners, using
 * the kept views since the target's fields are already null by then.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class CelebrityTrainerSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private CelebrityTrainerSettingActivity target;

  /**
   * Held separately so unbind can still reach these views after nulling the target's fields.
   */
  private View toolbarGeneralBackView;
  private View celebrityTrainerNumberAttendanceLayoutView;
  private View celebrityTrainerSpecifiedLayoutView;
  private View celebrityTrainerSaveView;

  /**
   * Searches the whole window, starting from the decor view.
   */
  public CelebrityTrainerSettingActivity_ViewBinding(CelebrityTrainerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CelebrityTrainerSettingActivity_ViewBinding(final CelebrityTrainerSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout, with a message naming the field and method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.celebrityTrainerNumberAttendance = Utils.findRequiredViewAsType(source, R.id.celebrity_trainer_number_attendance, "field 'celebrityTrainerNumberAttendance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.celebrity_trainer_number_attendance_layout, "field 'celebrityTrainerNumberAttendanceLayout' and method 'onViewClicked'");
    target.celebrityTrainerNumberAttendanceLayout = Utils.castView(view, R.id.celebrity_trainer_number_attendance_layout, "field 'celebrityTrainerNumberAttendanceLayout'", RelativeLayout.class);
    celebrityTrainerNumberAttendanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.celebrityTrainerSpecified = Utils.findRequiredViewAsType(source, R.id.celebrity_trainer_specified, "field 'celebrityTrainerSpecified'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.celebrity_trainer_specified_layout, "field 'celebrityTrainerSpecifiedLayout' and method 'onViewClicked'");
    target.celebrityTrainerSpecifiedLayout = Utils.castView(view, R.id.celebrity_trainer_specified_layout, "field 'celebrityTrainerSpecifiedLayout'", RelativeLayout.class);
    celebrityTrainerSpecifiedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.celebrityTrainerSpecifiedRecycler = Utils.findRequiredViewAsType(source, R.id.celebrity_trainer_specified_recycler, "field 'celebrityTrainerSpecifiedRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.celebrity_trainer_save, "field 'celebrityTrainerSave' and method 'onViewClicked'");
    target.celebrityTrainerSave = Utils.castView(view, R.id.celebrity_trainer_save, "field 'celebrityTrainerSave'", TextView.class);
    celebrityTrainerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CelebrityTrainerSettingActivity target = this.target;
    // Guards against unbinding twice or before binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.celebrityTrainerNumberAttendance = null;
    target.celebrityTrainerNumberAttendanceLayout = null;
    target.celebrityTrainerSpecified = null;
    target.celebrityTrainerSpecifiedLayout = null;
    target.celebrityTrainerSpecifiedRecycler = null;
    target.celebrityTrainerSave = null;

    // Removing the listeners drops their reference to the activity held by each view.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    celebrityTrainerNumberAttendanceLayoutView.setOnClickListener(null);
    celebrityTrainerNumberAttendanceLayoutView = null;
    celebrityTrainerSpecifiedLayoutView.setOnClickListener(null);
    celebrityTrainerSpecifiedLayoutView = null;
    celebrityTrainerSaveView.setOnClickListener(null);
    celebrityTrainerSaveView = null;
  }
}
