/*
 * Wires an AddBodyCheckDetailsActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also attaches a debouncing click listener to the back
 * icon, the name bar, the time bar and the save button, and each listener forwards to the
 * activity's onViewClicked. Those four clickable views are also held in this object's own fields
 * so that unbind can detach their listeners later. unbind may run only once after binding, and it
 * clears both the activity's view fields and those listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

public class AddBodyCheckDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddBodyCheckDetailsActivity target;

  /**
   * Back icon, kept only so unbind can remove the click listener set on it. The three fields below
   * do the same for the name bar, the time bar and the save button.
   */
  private View view7f0911b0;

  private View view7f0902fd;

  private View view7f090301;

  private View view7f0902fe;

  /**
   * Binds against the activity's window decor view, so it must run after the activity's content
   * view is set. Otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public AddBodyCheckDetailsActivity_ViewBinding(AddBodyCheckDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view from source in layout-independent order. Any id missing from source aborts
   * binding with an exception that names the field.
   */
  @UiThread
  public AddBodyCheckDetailsActivity_ViewBinding(final AddBodyCheckDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that
    // error. The view is fetched untyped first because it is needed both as the typed field and as
    // the holder of the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // icon leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, because nothing else needs
    // to keep them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The name bar takes a click as well as a field, so it follows the same fetch, cast, store and
    // listen sequence as the back icon.
    view = Utils.findRequiredView(source, R.id.body_check_name, "field 'bodyCheckName' and method 'onViewClicked'");
    target.bodyCheckName = Utils.castView(view, R.id.body_check_name, "field 'bodyCheckName'", SettingBar.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_check_time, "field 'bodyCheckTime' and method 'onViewClicked'");
    target.bodyCheckTime = Utils.castView(view, R.id.body_check_time, "field 'bodyCheckTime'", SettingBar.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All the measurement inputs are AutoRightEditText fields with no listener, so each one is
    // only looked up and cast.
    target.bodyCheckHeight = Utils.findRequiredViewAsType(source, R.id.body_check_height, "field 'bodyCheckHeight'", AutoRightEditText.class);
    target.bodyCheckBodyWeight = Utils.findRequiredViewAsType(source, R.id.body_check_body_weight, "field 'bodyCheckBodyWeight'", AutoRightEditText.class);
    target.bodyCheckBmi = Utils.findRequiredViewAsType(source, R.id.body_check_bmi, "field 'bodyCheckBmi'", AutoRightEditText.class);
    target.bodyCheckBodyFat = Utils.findRequiredViewAsType(source, R.id.body_check_body_fat, "field 'bodyCheckBodyFat'", AutoRightEditText.class);
    target.bodyCheckUpperArmCircumferenceLeft = Utils.findRequiredViewAsType(source, R.id.body_check_upper_arm_circumference_left, "field 'bodyCheckUpperArmCircumferenceLeft'", AutoRightEditText.class);
    target.bodyCheckUpperArmCircumferenceRight = Utils.findRequiredViewAsType(source, R.id.body_check_upper_arm_circumference_right, "field 'bodyCheckUpperArmCircumferenceRight'", AutoRightEditText.class);
    target.bodyCheckBust = Utils.findRequiredViewAsType(source, R.id.body_check_bust, "field 'bodyCheckBust'", AutoRightEditText.class);
    target.bodyCheckWaistCircumference = Utils.findRequiredViewAsType(source, R.id.body_check_waist_circumference, "field 'bodyCheckWaistCircumference'", AutoRightEditText.class);
    target.bodyCheckHips = Utils.findRequiredViewAsType(source, R.id.body_check_hips, "field 'bodyCheckHips'", AutoRightEditText.class);
    target.bodyCheckThighCircumferenceLeft = Utils.findRequiredViewAsType(source, R.id.body_check_thigh_circumference_left, "field 'bodyCheckThighCircumferenceLeft'", AutoRightEditText.class);
    target.bodyCheckThighCircumferenceRight = Utils.findRequiredViewAsType(source, R.id.body_check_thigh_circumference_right, "field 'bodyCheckThighCircumferenceRight'", AutoRightEditText.class);
    target.bodyCheckCalfCircumferenceLeft = Utils.findRequiredViewAsType(source, R.id.body_check_calf_circumference_left, "field 'bodyCheckCalfCircumferenceLeft'", AutoRightEditText.class);
    target.bodyCheckCalfCircumferenceRight = Utils.findRequiredViewAsType(source, R.id.body_check_calf_circumference_right, "field 'bodyCheckCalfCircumferenceRight'", AutoRightEditText.class);
    target.bodyCheckImageRecycler = Utils.findRequiredViewAsType(source, R.id.body_check_image_recycler, "field 'bodyCheckImageRecycler'", RecyclerView.class);
    target.bodyCheckGuidingSuggestions = Utils.findRequiredViewAsType(source, R.id.body_check_guiding_suggestions, "field 'bodyCheckGuidingSuggestions'", EditText.class);
    // Save button, bound last. Like the other clickable views, it routes through onViewClicked,
    // where the activity tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.body_check_save, "field 'bodyCheckSave' and method 'onViewClicked'");
    target.bodyCheckSave = Utils.castView(view, R.id.body_check_save, "field 'bodyCheckSave'", TextView.class);
    view7f0902fe = view;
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
    AddBodyCheckDetailsActivity target = this.target;
    // A second call stops here with an exception instead of touching views whose references were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if a line
    // below throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity instance
    // outlives its layout.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.bodyCheckName = null;
    target.bodyCheckTime = null;
    target.bodyCheckHeight = null;
    target.bodyCheckBodyWeight = null;
    target.bodyCheckBmi = null;
    target.bodyCheckBodyFat = null;
    target.bodyCheckUpperArmCircumferenceLeft = null;
    target.bodyCheckUpperArmCircumferenceRight = null;
    target.bodyCheckBust = null;
    target.bodyCheckWaistCircumference = null;
    target.bodyCheckHips = null;
    target.bodyCheckThighCircumferenceLeft = null;
    target.bodyCheckThighCircumferenceRight = null;
    target.bodyCheckCalfCircumferenceLeft = null;
    target.bodyCheckCalfCircumferenceRight = null;
    target.bodyCheckImageRecycler = null;
    target.bodyCheckGuidingSuggestions = null;
    target.bodyCheckSave = null;

    // Each anonymous listener captures target. Detaching them keeps the view tree from holding on
    // to the activity, and the field is then dropped.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
