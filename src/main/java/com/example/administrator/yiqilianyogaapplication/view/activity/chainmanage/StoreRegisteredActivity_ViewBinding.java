/*
 * Connects StoreRegisteredActivity's annotated fields to views found under a root view and sends
 * clicks on five of them to onViewClicked, which switches on the view id. Those five clickable
 * views are also kept in fields of their own so unbind can detach their listeners; the other views
 * are only looked up and cast. unbind clears every field on the activity and on this object. Both
 * construction and unbind are marked to run on the UI thread.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CountdownView;

public class StoreRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a non-null target means the bindings are still
   * live.
   */
  private StoreRegisteredActivity target;

  /**
   * These five views are held only so unbind can remove their click listeners.
   */
  private View toolbarGeneralBackView;
  private View storeValidationCodeCountdownView;
  private View storeRegisteredVenueAddressView;
  private View storeRegisteredLicenseLayoutView;
  private View storeRegisteredSaveView;

  @UiThread
  public StoreRegisteredActivity_ViewBinding(StoreRegisteredActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRegisteredActivity_ViewBinding(final StoreRegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; its message names both the field and the click
    // method bound to it. castView then checks the view against the declared type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener forwards each accepted click to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.storeRegisteredName = Utils.findRequiredViewAsType(source, R.id.store_registered_name, "field 'storeRegisteredName'", AutoRightEditText.class);
    target.storeRegisteredPhone = Utils.findRequiredViewAsType(source, R.id.store_registered_phone, "field 'storeRegisteredPhone'", TextView.class);
    target.storeValidationCode = Utils.findRequiredViewAsType(source, R.id.store_validation_code, "field 'storeValidationCode'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.store_validation_code_countdown, "field 'storeValidationCodeCountdown' and method 'onViewClicked'");
    target.storeValidationCodeCountdown = Utils.castView(view, R.id.store_validation_code_countdown, "field 'storeValidationCodeCountdown'", CountdownView.class);
    storeValidationCodeCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeRegisteredPsw = Utils.findRequiredViewAsType(source, R.id.store_registered_psw, "field 'storeRegisteredPsw'", AutoRightEditText.class);
    target.storeRegisteredConfirmPsw = Utils.findRequiredViewAsType(source, R.id.store_registered_confirm_psw, "field 'storeRegisteredConfirmPsw'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.store_registered_venue_address, "field 'storeRegisteredVenueAddress' and method 'onViewClicked'");
    target.storeRegisteredVenueAddress = Utils.castView(view, R.id.store_registered_venue_address, "field 'storeRegisteredVenueAddress'", TextView.class);
    storeRegisteredVenueAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeRegisteredLicensePic = Utils.findRequiredViewAsType(source, R.id.store_registered_license_pic, "field 'storeRegisteredLicensePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_registered_license_layout, "field 'storeRegisteredLicenseLayout' and method 'onViewClicked'");
    target.storeRegisteredLicenseLayout = Utils.castView(view, R.id.store_registered_license_layout, "field 'storeRegisteredLicenseLayout'", LinearLayout.class);
    storeRegisteredLicenseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_registered_save, "field 'storeRegisteredSave' and method 'onViewClicked'");
    target.storeRegisteredSave = Utils.castView(view, R.id.store_registered_save, "field 'storeRegisteredSave'", TextView.class);
    storeRegisteredSaveView = view;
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
    StoreRegisteredActivity target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.storeRegisteredName = null;
    target.storeRegisteredPhone = null;
    target.storeValidationCode = null;
    target.storeValidationCodeCountdown = null;
    target.storeRegisteredPsw = null;
    target.storeRegisteredConfirmPsw = null;
    target.storeRegisteredVenueAddress = null;
    target.storeRegisteredLicensePic = null;
    target.storeRegisteredLicenseLayout = null;
    target.storeRegisteredSave = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    storeValidationCodeCountdownView.setOnClickListener(null);
    storeValidationCodeCountdownView = null;
    storeRegisteredVenueAddressView.setOnClickListener(null);
    storeRegisteredVenueAddressView = null;
    storeRegisteredLicenseLayoutView.setOnClickListener(null);
    storeRegisteredLicenseLayoutView = null;
    storeRegisteredSaveView.setOnClickListener(null);
    storeRegisteredSaveView = null;
  }
}
