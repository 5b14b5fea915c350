/*
 * Binds IntegralResetActivity's views by id and routes clicks on the back icon, the next menu and
 * the date card to its onViewClicked. The one-argument constructor binds against the activity
 * window's decor view, so the content layout must already be set when it runs. Each required view
 * is looked up with a description that is used in the error if the view is missing or has the
 * wrong type. The three clickable views are also kept in fields so that unbind can detach their
 * listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class IntegralResetActivity_ViewBinding implements Unbinder {
  private IntegralResetActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View integralResetCardView;

  public IntegralResetActivity_ViewBinding(IntegralResetActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralResetActivity_ViewBinding(final IntegralResetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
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
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
    target.integralResetTime = Utils.findRequiredViewAsType(source, R.id.integral_reset_time, "field 'integralResetTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_reset_card, "field 'integralResetCard' and method 'onViewClicked'");
    target.integralResetCard = Utils.castView(view, R.id.integral_reset_card, "field 'integralResetCard'", CardView.class);
    integralResetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralResetRecycler = Utils.findRequiredViewAsType(source, R.id.integral_reset_recycler, "field 'integralResetRecycler'", RecyclerView.class);
    target.integralResetNodeRemaining = Utils.findRequiredViewAsType(source, R.id.integral_reset_node_remaining, "field 'integralResetNodeRemaining'", TextView.class);
    target.integralResetNode = Utils.findRequiredViewAsType(source, R.id.integral_reset_node, "field 'integralResetNode'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    IntegralResetActivity target = this.target;
    // unbind may run only once. target is cleared before anything else, so a second call finds it
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.calendarIcon = null;
    target.integralResetTime = null;
    target.integralResetCard = null;
    target.integralResetRecycler = null;
    target.integralResetNodeRemaining = null;
    target.integralResetNode = null;

    // Removing the listeners stops the kept views from holding the activity through their click
    // callbacks after unbinding.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    integralResetCardView.setOnClickListener(null);
    integralResetCardView = null;
  }
}
