/*
 * Connects the views of PrivateAppointmentRemindActivity's layout to that activity's fields and
 * sends back-button clicks to its onViewClicked method. The unbind method undoes this. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * searches from any root view the caller passes in. Each view is looked up by id and cast to its
 * field type, so a missing view or a wrong type fails during construction. The target reference is
 * cleared when unbinding, so unbind works only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateAppointmentRemindActivity_ViewBinding implements Unbinder {
  private PrivateAppointmentRemindActivity target;

  /**
   * Keeps the back button so that unbind can detach its click listener after the activity's field
   * has been set to null.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public PrivateAppointmentRemindActivity_ViewBinding(PrivateAppointmentRemindActivity target) {
    // The decor view is the top of the activity window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateAppointmentRemindActivity_ViewBinding(final PrivateAppointmentRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws if the id is missing. The description string names both the field and the click
    // method that depend on this view, so the error says what needs it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled. This keeps onViewClicked from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.privateAppointmentRemindRecycler = Utils.findRequiredViewAsType(source, R.id.private_appointment_remind_recycler, "field 'privateAppointmentRemindRecycler'", RecyclerView.class);
    target.privateAppointmentRemindRefreshLayout = Utils.findRequiredViewAsType(source, R.id.private_appointment_remind_refreshLayout, "field 'privateAppointmentRemindRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateAppointmentRemindActivity target = this.target;
    // The target is read into a local variable and then cleared, so a second call fails here
    // instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.privateAppointmentRemindRecycler = null;
    target.privateAppointmentRemindRefreshLayout = null;

    // Removing the listener stops the button from holding the anonymous listener, which still
    // refers to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
