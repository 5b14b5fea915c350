/*
 * Connects generalCardSubscribeActivity's annotated fields to views in its layout and routes the
 * back and save clicks to onViewClicked. The constructor looks up each id in the source view,
 * casts it to the field's type and stores it on the activity. unbind reverses this by nulling
 * those fields and detaching both click listeners. The two clickable views are also kept here so
 * that unbind can clear their listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class generalCardSubscribeActivity_ViewBinding implements Unbinder {
  private generalCardSubscribeActivity target;

  private View toolbarGeneralBackView;

  private View generalCardSubscribeSaveView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  @UiThread
  public generalCardSubscribeActivity_ViewBinding(generalCardSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public generalCardSubscribeActivity_ViewBinding(final generalCardSubscribeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this view, for use in the
    // lookup's error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener passes the clicked view to onViewClicked, which then switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.generalCardSubscribeCheck = Utils.findRequiredViewAsType(source, R.id.general_card_subscribe_check, "field 'generalCardSubscribeCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.general_card_subscribe_save, "field 'generalCardSubscribeSave' and method 'onViewClicked'");
    target.generalCardSubscribeSave = Utils.castView(view, R.id.general_card_subscribe_save, "field 'generalCardSubscribeSave'", TextView.class);
    generalCardSubscribeSaveView = view;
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
    generalCardSubscribeActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.generalCardSubscribeCheck = null;
    target.generalCardSubscribeSave = null;

    // The listeners are removed so that the views no longer reach the activity through the
    // anonymous listeners.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    generalCardSubscribeSaveView.setOnClickListener(null);
    generalCardSubscribeSaveView = null;
  }
}
