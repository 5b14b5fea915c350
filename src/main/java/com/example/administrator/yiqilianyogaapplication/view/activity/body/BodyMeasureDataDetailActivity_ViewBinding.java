/*
 * Binds the views of the body-measurement detail screen into the activity's fields and sends
 * clicks on its two toolbar controls to the activity's onViewClicked handler. The constructor
 * looks up each view by id under the source view and casts it to the field's declared type. It
 * also keeps the two clickable views so their listeners can be removed later. unbind undoes this:
 * it clears the activity's view fields and detaches both listeners, and it may run only once per
 * binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

public class BodyMeasureDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BodyMeasureDataDetailActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
   * activity's inflated window.
   */
  public BodyMeasureDataDetailActivity_ViewBinding(BodyMeasureDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has another type, so a layout
   * without one of these ids fails here rather than later with a null field. The description
   * strings only feed those error messages.
   */
  public BodyMeasureDataDetailActivity_ViewBinding(final BodyMeasureDataDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is fetched as a plain View first, so the same reference can be cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so rapid repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The menu text view follows the same pattern as the back button and goes to the same
    // onViewClicked, which must tell the two apart by view id.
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
    // The remaining fields are looked up only. None of them gets a listener, so unbind just nulls
    // them.
    target.bodyCheckName = Utils.findRequiredViewAsType(source, R.id.body_check_name, "field 'bodyCheckName'", SettingBar.class);
    target.bodyCheckTime = Utils.findRequiredViewAsType(source, R.id.body_check_time, "field 'bodyCheckTime'", SettingBar.class);
    target.bodyDataDetailHeight = Utils.findRequiredViewAsType(source, R.id.body_data_detail_height, "field 'bodyDataDetailHeight'", TextView.class);
    target.bodyDataDetailWeight = Utils.findRequiredViewAsType(source, R.id.body_data_detail_weight, "field 'bodyDataDetailWeight'", TextView.class);
    target.bodyDataDetailBmi = Utils.findRequiredViewAsType(source, R.id.body_data_detail_bmi, "field 'bodyDataDetailBmi'", TextView.class);
    target.bodyDataDetailFat = Utils.findRequiredViewAsType(source, R.id.body_data_detail_fat, "field 'bodyDataDetailFat'", TextView.class);
    target.bodyDataDetailUpperArmCircumferenceLeft = Utils.findRequiredViewAsType(source, R.id.body_data_detail_upper_arm_circumference_left, "field 'bodyDataDetailUpperArmCircumferenceLeft'", TextView.class);
    target.bodyDataDetailUpperArmCircumferenceRight = Utils.findRequiredViewAsType(source, R.id.body_data_detail_upper_arm_circumference_right, "field 'bodyDataDetailUpperArmCircumferenceRight'", TextView.class);
    target.bodyDataDetailBust = Utils.findRequiredViewAsType(source, R.id.body_data_detail_bust, "field 'bodyDataDetailBust'", TextView.class);
    target.bodyDataDetailWaistCircumference = Utils.findRequiredViewAsType(source, R.id.body_data_detail_waist_circumference, "field 'bodyDataDetailWaistCircumference'", TextView.class);
    target.bodyDataDetailHips = Utils.findRequiredViewAsType(source, R.id.body_data_detail_hips, "field 'bodyDataDetailHips'", TextView.class);
    target.bodyDataDetailThighCircumferenceLeft = Utils.findRequiredViewAsType(source, R.id.body_data_detail_thigh_circumference_left, "field 'bodyDataDetailThighCircumferenceLeft'", TextView.class);
    target.bodyDataDetailThighCircumferenceRight = Utils.findRequiredViewAsType(source, R.id.body_data_detail_thigh_circumference_right, "field 'bodyDataDetailThighCircumferenceRight'", TextView.class);
    target.bodyDataDetailCalfCircumferenceLeft = Utils.findRequiredViewAsType(source, R.id.body_data_detail_calf_circumference_left, "field 'bodyDataDetailCalfCircumferenceLeft'", TextView.class);
    target.bodyDataDetailCalfCircumferenceRight = Utils.findRequiredViewAsType(source, R.id.body_data_detail_calf_circumference_right, "field 'bodyDataDetailCalfCircumferenceRight'", TextView.class);
    target.bodyDataDetailImageRecycler = Utils.findRequiredViewAsType(source, R.id.body_data_detail_image_recycler, "field 'bodyDataDetailImageRecycler'", RecyclerView.class);
    target.bodyDataDetailGuidingSuggestions = Utils.findRequiredViewAsType(source, R.id.body_data_detail_guiding_suggestions, "field 'bodyDataDetailGuidingSuggestions'", TextView.class);
    target.bodyDataDetailImageRecyclerEmpty = Utils.findRequiredViewAsType(source, R.id.body_data_detail_image_recycler_empty, "field 'bodyDataDetailImageRecyclerEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method null this.target first while still clearing the
    // activity's views through the local.
    BodyMeasureDataDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.bodyCheckName = null;
    target.bodyCheckTime = null;
    target.bodyDataDetailHeight = null;
    target.bodyDataDetailWeight = null;
    target.bodyDataDetailBmi = null;
    target.bodyDataDetailFat = null;
    target.bodyDataDetailUpperArmCircumferenceLeft = null;
    target.bodyDataDetailUpperArmCircumferenceRight = null;
    target.bodyDataDetailBust = null;
    target.bodyDataDetailWaistCircumference = null;
    target.bodyDataDetailHips = null;
    target.bodyDataDetailThighCircumferenceLeft = null;
    target.bodyDataDetailThighCircumferenceRight = null;
    target.bodyDataDetailCalfCircumferenceLeft = null;
    target.bodyDataDetailCalfCircumferenceRight = null;
    target.bodyDataDetailImageRecycler = null;
    target.bodyDataDetailGuidingSuggestions = null;
    target.bodyDataDetailImageRecyclerEmpty = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // already nulled above.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
