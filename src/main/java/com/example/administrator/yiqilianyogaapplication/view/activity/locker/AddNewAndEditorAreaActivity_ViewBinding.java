/*
 * Connects the area editor activity's toolbar, name field and delete button to their fields by
 * view id. Clicks on the back, menu and delete views are all sent to onViewClicked, which tells
 * them apart by id. References to those three clickable views are kept so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class AddNewAndEditorAreaActivity_ViewBinding implements Unbinder {
  private AddNewAndEditorAreaActivity target;

  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View addNewAreaDeleteView;

  @UiThread
  public AddNewAndEditorAreaActivity_ViewBinding(AddNewAndEditorAreaActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAndEditorAreaActivity_ViewBinding(final AddNewAndEditorAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view once and keeps it as a plain View, so it can take both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, layout and name field are bound without listeners, since onViewClicked does not
    // handle them.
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
    target.addNewAreaName = Utils.findRequiredViewAsType(source, R.id.add_new_area_name, "field 'addNewAreaName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_new_area_delete, "field 'addNewAreaDelete' and method 'onViewClicked'");
    target.addNewAreaDelete = Utils.castView(view, R.id.add_new_area_delete, "field 'addNewAreaDelete'", TextView.class);
    addNewAreaDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAndEditorAreaActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addNewAreaName = null;
    target.addNewAreaDelete = null;

    // Removing each listener stops the views from calling back into an activity whose fields are
    // now null.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    addNewAreaDeleteView.setOnClickListener(null);
    addNewAreaDeleteView = null;
  }
}
