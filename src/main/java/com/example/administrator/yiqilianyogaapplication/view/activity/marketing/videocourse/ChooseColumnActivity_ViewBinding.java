/*
 * Binds a ChooseColumnActivity's toolbar, list and save-button fields to views found under a
 * source view, and sends clicks on the back icon and save button to the activity's onViewClicked.
 * The constructor must run on the UI thread after the layout is in place, because each required
 * lookup fails when its view is missing. unbind reverses the work once: it nulls the activity
 * fields, then uses the two saved View fields to detach the click listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.Button;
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

public class ChooseColumnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null also marks that unbinding has already
   * happened.
   */
  private ChooseColumnActivity target;

  /**
   * Kept so unbind can reach the back icon's listener after target.toolbarGeneralBack has been
   * nulled.
   */
  private View view7f0911b0;

  private View view7f09046b;

  @UiThread
  public ChooseColumnActivity_ViewBinding(ChooseColumnActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseColumnActivity_ViewBinding(final ChooseColumnActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View so the same reference serves the field cast, the saved field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener drops a repeat click posted before the first is handled, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.chooseColumnRecycler = Utils.findRequiredViewAsType(source, R.id.choose_column_recycler, "field 'chooseColumnRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_column_save, "field 'chooseColumnSave' and method 'onViewClicked'");
    target.chooseColumnSave = Utils.castView(view, R.id.choose_column_save, "field 'chooseColumnSave'", Button.class);
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseColumnActivity target = this.target;
    // A second unbind call fails here instead of touching the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseColumnRecycler = null;
    target.chooseColumnSave = null;

    // Listeners come off only after the activity fields are cleared, which is why the view
    // references are held separately.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
  }
}
