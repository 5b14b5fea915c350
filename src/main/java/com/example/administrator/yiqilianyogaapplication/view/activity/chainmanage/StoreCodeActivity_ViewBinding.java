/*
 * Binds StoreCodeActivity's six view fields to their layout ids and wires the toolbar back arrow
 * to the activity's onViewClicked. The constructor fills the fields from a root view. unbind,
 * which may run only once, nulls the fields and detaches the single click listener.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class StoreCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private StoreCodeActivity target;

  /**
   * Kept so unbind can remove the back arrow's listener.
   */
  private View toolbarGeneralBackView;

  public StoreCodeActivity_ViewBinding(StoreCodeActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public StoreCodeActivity_ViewBinding(final StoreCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, which finishes the activity; the debouncing listener
        // filters out rapid repeated taps.
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.storeCodePic = Utils.findRequiredViewAsType(source, R.id.store_code_pic, "field 'storeCodePic'", ImageView.class);
    target.storeCodeContent = Utils.findRequiredViewAsType(source, R.id.store_code_content, "field 'storeCodeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.storeCodePic = null;
    target.storeCodeContent = null;

    // Removing the listener drops its reference to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
