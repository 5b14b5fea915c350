/*
 * Binds StoreManagementActivity's annotated fields to views found by id under a source view. It
 * also wires the back button and status card to onViewClicked through debouncing click listeners.
 * The one-argument constructor uses the activity window's decor view as the source. unbind nulls
 * every bound field and removes both listeners; a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class StoreManagementActivity_ViewBinding implements Unbinder {
  private StoreManagementActivity target;

  /**
   * The view is kept so unbind can remove the listener set on it.
   */
  private View toolbarGeneralBackView;

  /**
   * The view is kept for the same reason, so its click listener can be removed later.
   */
  private View storeManagementStatusCardView;

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagementActivity_ViewBinding(final StoreManagementActivity target, View source) {
    this.target = target;

    View view;
    // Looks up a view that must exist, then casts it, with the messages naming the field and
    // method for errors.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops a rapid second click, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.storeManagementStatusText = Utils.findRequiredViewAsType(source, R.id.store_management_status_text, "field 'storeManagementStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_management_status_card, "field 'storeManagementStatusCard' and method 'onViewClicked'");
    target.storeManagementStatusCard = Utils.castView(view, R.id.store_management_status_card, "field 'storeManagementStatusCard'", CardView.class);
    storeManagementStatusCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.storeManagementRecycler = Utils.findRequiredViewAsType(source, R.id.store_management_recycler, "field 'storeManagementRecycler'", RecyclerView.class);
    target.storeManagementQrcode = Utils.findRequiredViewAsType(source, R.id.store_management_qrcode, "field 'storeManagementQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementActivity target = this.target;
    // A null target marks the bindings as already cleared, so repeated unbinds fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.storeManagementStatusText = null;
    target.storeManagementStatusCard = null;
    target.storeManagementRecycler = null;
    target.storeManagementQrcode = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous classes.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    storeManagementStatusCardView.setOnClickListener(null);
    storeManagementStatusCardView = null;
  }
}
