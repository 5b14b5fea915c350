/*
 * Connects the order screen's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under a source view, casts it to the field's type, stores it on the
 * target, and hooks the back arrow to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.view.View;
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

public class MillionPersonalTrainerOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so that a second unbind can be detected.
   */
  private MillionPersonalTrainerOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public MillionPersonalTrainerOrderActivity_ViewBinding(
      MillionPersonalTrainerOrderActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MillionPersonalTrainerOrderActivity_ViewBinding(
      final MillionPersonalTrainerOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and puts the description text into the error
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.personalTrainerOrderRecycler = Utils.findRequiredViewAsType(source, R.id.personal_trainer_order_recycler, "field 'personalTrainerOrderRecycler'", RecyclerView.class);
    target.personalTrainerOrderParticipate = Utils.findRequiredViewAsType(source, R.id.personal_trainer_order_participate, "field 'personalTrainerOrderParticipate'", TextView.class);
    target.personalTrainerOrderPayment = Utils.findRequiredViewAsType(source, R.id.personal_trainer_order_payment, "field 'personalTrainerOrderPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MillionPersonalTrainerOrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.personalTrainerOrderRecycler = null;
    target.personalTrainerOrderParticipate = null;
    target.personalTrainerOrderPayment = null;

    // Removing the listener stops the view from still referring to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
