/*
 * Fills RentLockerActivity's view fields with views looked up in a source view, which is the
 * window's decor view by default. Clicks on four of those views are routed to onViewClicked
 * through debouncing listeners. Those four views are also kept in fields so that unbind can detach
 * their listeners. unbind clears the activity's fields and can succeed only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RentLockerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private RentLockerActivity target;

  /**
   * Holds the back button so unbind can remove its listener; the next three fields do the same for
   * the menu icon, the member row and the confirm button.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090e56;

  private View view7f090e55;

  public RentLockerActivity_ViewBinding(RentLockerActivity target) {
    // Binds against the decor view, so the activity's layout must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RentLockerActivity_ViewBinding(final RentLockerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and the toolbar layout get no listener, so they are bound by type only and no
    // reference to them is kept here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", ImageView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.rentLockerArea = Utils.findRequiredViewAsType(source, R.id.rent_locker_area, "field 'rentLockerArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent_locker_member, "field 'rentLockerMember' and method 'onViewClicked'");
    target.rentLockerMember = Utils.castView(view, R.id.rent_locker_member, "field 'rentLockerMember'", TextView.class);
    view7f090e56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_locker_confirm, "field 'rentLockerConfirm' and method 'onViewClicked'");
    target.rentLockerConfirm = Utils.castView(view, R.id.rent_locker_confirm, "field 'rentLockerConfirm'", Button.class);
    view7f090e55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentLockerActivity target = this.target;
    // Checked first, so a repeated call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.rentLockerArea = null;
    target.rentLockerMember = null;
    target.rentLockerConfirm = null;

    // Listeners are detached before the references are dropped, so these views stop pointing back
    // to the activity through their click handlers.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090e56.setOnClickListener(null);
    view7f090e56 = null;
    view7f090e55.setOnClickListener(null);
    view7f090e55 = null;
  }
}
