/*
 * Connects YogaArashiRegisteredActivity to its layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity, and gives six of those views click
 * listeners that forward to onViewClicked. It also keeps those six views here, so that unbind can
 * remove their listeners. Construction must happen after the layout is set. unbind may be called
 * only once, and it sets every field it filled back to null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CountdownView;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class YogaArashiRegisteredActivity_ViewBinding implements Unbinder {
  private YogaArashiRegisteredActivity target;

  /**
   * Each of these six fields keeps one clickable view, in the constructor's binding order: back,
   * countdown, address, license layout, save, agreement.
   */
  private View view7f0911b0;

  private View view7f09028f;

  private View view7f09028d;

  private View view7f090286;

  private View view7f09028c;

  private View view7f090284;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  public YogaArashiRegisteredActivity_ViewBinding(YogaArashiRegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YogaArashiRegisteredActivity_ViewBinding(final YogaArashiRegisteredActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from the layout, naming the field and method
    // in its message; castView likewise fails when the view has another type.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener suppresses a click that comes right after another one before
    // forwarding it; every listener here calls the same onViewClicked, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are fetched and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.arashiRegisteredName = Utils.findRequiredViewAsType(source, R.id.arashi_registered_name, "field 'arashiRegisteredName'", AutoRightEditText.class);
    target.arashiRegisteredPhone = Utils.findRequiredViewAsType(source, R.id.arashi_registered_phone, "field 'arashiRegisteredPhone'", TextView.class);
    target.arashiValidationCode = Utils.findRequiredViewAsType(source, R.id.arashi_validation_code, "field 'arashiValidationCode'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.arashi_validation_code_countdown, "field 'arashiValidationCodeCountdown' and method 'onViewClicked'");
    target.arashiValidationCodeCountdown = Utils.castView(view, R.id.arashi_validation_code_countdown, "field 'arashiValidationCodeCountdown'", CountdownView.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arashiRegisteredPsw = Utils.findRequiredViewAsType(source, R.id.arashi_registered_psw, "field 'arashiRegisteredPsw'", AutoRightEditText.class);
    target.arashiRegisteredConfirmPsw = Utils.findRequiredViewAsType(source, R.id.arashi_registered_confirm_psw, "field 'arashiRegisteredConfirmPsw'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.arashi_registered_venue_address, "field 'arashiRegisteredVenueAddress' and method 'onViewClicked'");
    target.arashiRegisteredVenueAddress = Utils.castView(view, R.id.arashi_registered_venue_address, "field 'arashiRegisteredVenueAddress'", TextView.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arashiRegisteredLicensePic = Utils.findRequiredViewAsType(source, R.id.arashi_registered_license_pic, "field 'arashiRegisteredLicensePic'", ImageView.class);
    // The click listener is attached to the license layout, not to the picture view bound
    // separately above.
    view = Utils.findRequiredView(source, R.id.arashi_registered_license_layout, "field 'arashiRegisteredLicenseLayout' and method 'onViewClicked'");
    target.arashiRegisteredLicenseLayout = Utils.castView(view, R.id.arashi_registered_license_layout, "field 'arashiRegisteredLicenseLayout'", LinearLayout.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arashi_registered_save, "field 'arashiRegisteredSave' and method 'onViewClicked'");
    target.arashiRegisteredSave = Utils.castView(view, R.id.arashi_registered_save, "field 'arashiRegisteredSave'", TextView.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arashiRegisteredNotice = Utils.findRequiredViewAsType(source, R.id.arashi_registered_notice, "field 'arashiRegisteredNotice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.arashi_registered_agreement, "field 'arashiRegisteredAgreement' and method 'onViewClicked'");
    target.arashiRegisteredAgreement = Utils.castView(view, R.id.arashi_registered_agreement, "field 'arashiRegisteredAgreement'", TextView.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes and forgets the six click listeners, so
   * that none can call onViewClicked on a released activity. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    YogaArashiRegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.arashiRegisteredName = null;
    target.arashiRegisteredPhone = null;
    target.arashiValidationCode = null;
    target.arashiValidationCodeCountdown = null;
    target.arashiRegisteredPsw = null;
    target.arashiRegisteredConfirmPsw = null;
    target.arashiRegisteredVenueAddress = null;
    target.arashiRegisteredLicensePic = null;
    target.arashiRegisteredLicenseLayout = null;
    target.arashiRegisteredSave = null;
    target.arashiRegisteredNotice = null;
    target.arashiRegisteredAgreement = null;

    // Removing each listener breaks the reference from the view back to the target that the
    // listener captured.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
  }
}
