/*
 * Binds YogaArashiManagementActivity's annotated view fields from a root view and routes clicks on
 * the back button and the status card to onViewClicked. It keeps those two views so unbind can
 * clear their listeners. Unbind also nulls every bound field and may run only once.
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

public class YogaArashiManagementActivity_ViewBinding implements Unbinder {
  private YogaArashiManagementActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View toolbarGeneralBackView;

  private View arashiManagementStatusCardView;

  /**
   * Binds against the window's decor view, so it finds any view in the activity's layout.
   */
  public YogaArashiManagementActivity_ViewBinding(YogaArashiManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YogaArashiManagementActivity_ViewBinding(final YogaArashiManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails and names the field and method in its message if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // A DebouncingOnClickListener drops taps that come too quickly after an earlier one, so one
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.arashiManagementStatusText = Utils.findRequiredViewAsType(source, R.id.arashi_management_status_text, "field 'arashiManagementStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arashi_management_status_card, "field 'arashiManagementStatusCard' and method 'onViewClicked'");
    target.arashiManagementStatusCard = Utils.castView(view, R.id.arashi_management_status_card, "field 'arashiManagementStatusCard'", CardView.class);
    arashiManagementStatusCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.arashiManagementRecycler = Utils.findRequiredViewAsType(source, R.id.arashi_management_recycler, "field 'arashiManagementRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YogaArashiManagementActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.arashiManagementStatusText = null;
    target.arashiManagementStatusCard = null;
    target.arashiManagementRecycler = null;

    // Detaching the listeners drops the inner classes' reference to the activity, which the views
    // could otherwise keep alive.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    arashiManagementStatusCardView.setOnClickListener(null);
    arashiManagementStatusCardView = null;
  }
}
