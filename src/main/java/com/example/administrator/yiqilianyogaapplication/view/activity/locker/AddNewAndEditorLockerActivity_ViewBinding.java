/*
 * Connects AddNewAndEditorLockerActivity to its layout. Each view field is looked up by id in the
 * source view and assigned, and the back, save, area and delete views get click listeners that all
 * call onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class AddNewAndEditorLockerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AddNewAndEditorLockerActivity target;

  /**
   * The clickable views are kept apart from the activity fields so that unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;
  private View addNewLockerAreaView;
  private View addNewLockerDeleteView;

  public AddNewAndEditorLockerActivity_ViewBinding(AddNewAndEditorLockerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAndEditorLockerActivity_ViewBinding(final AddNewAndEditorLockerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a renamed id fails when the screen binds rather than at the first click.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
    // double tap from running onViewClicked twice, for example sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the layout have no click handler, so they only need a typed lookup.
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
    target.addNewLockerNum = Utils.findRequiredViewAsType(source, R.id.add_new_locker_num, "field 'addNewLockerNum'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_new_locker_area, "field 'addNewLockerArea' and method 'onViewClicked'");
    target.addNewLockerArea = Utils.castView(view, R.id.add_new_locker_area, "field 'addNewLockerArea'", TextView.class);
    addNewLockerAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_locker_delete, "field 'addNewLockerDelete' and method 'onViewClicked'");
    target.addNewLockerDelete = Utils.castView(view, R.id.add_new_locker_delete, "field 'addNewLockerDelete'", TextView.class);
    addNewLockerDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAndEditorLockerActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addNewLockerNum = null;
    target.addNewLockerArea = null;
    target.addNewLockerDelete = null;

    // The listeners are removed so that these views no longer call back into the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    addNewLockerAreaView.setOnClickListener(null);
    addNewLockerAreaView = null;
    addNewLockerDeleteView.setOnClickListener(null);
    addNewLockerDeleteView = null;
  }
}
