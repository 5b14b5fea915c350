/*
 * Binds ChooseSendCardActivity's toolbar views and card-list RecyclerView to its fields by id, and
 * sends back-button clicks to its no-argument onViewClicked. Only the back button gets a listener,
 * so it is the only view kept in a field for unbind to clear. Calling unbind a second time throws,
 * because target has already been nulled.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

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

public class ChooseSendCardActivity_ViewBinding implements Unbinder {
  private ChooseSendCardActivity target;

  private View view2131300784;

  @UiThread
  public ChooseSendCardActivity_ViewBinding(ChooseSendCardActivity target) {
    // Uses the decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSendCardActivity_ViewBinding(final ChooseSendCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // Debounced, so rapid repeated taps on back reach the handler only once per main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.chooseCardRecycler = Utils.findRequiredViewAsType(source, R.id.choose_card_recycler, "field 'chooseCardRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSendCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseCardRecycler = null;

    // Detaching the listener drops the reference it holds to the activity.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
  }
}
