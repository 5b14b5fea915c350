/*
 * Binds the views of the employee add/edit screen into fields of the target activity and routes
 * clicks on eight of them to its one onViewClicked handler. The constructor looks up each view by
 * id under a root view and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field so that unbind can detach its listener. Construct this binding once,
 * after the activity's layout is set, and call unbind once; a second unbind throws
 * IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;

/**
 * Holds the activity whose fields are filled, plus one private reference per clickable view, so
 * that unbind can undo everything the constructor set up.
 */
public class AddAndEditorEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind call
   * checks for that null.
   */
  private AddAndEditorEmployeeActivity target;

  /**
   * This and the seven similar fields each keep one view that got a click listener, pairing it
   * with the setOnClickListener(null) call in unbind.
   */
  private View view7f0911b0;

  private View view7f09075b;

  private View view7f090764;

  private View view7f090759;

  private View view7f090762;

  private View view7f090756;

  private View view7f090768;

  private View view7f090763;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AddAndEditorEmployeeActivity_ViewBinding(AddAndEditorEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAndEditorEmployeeActivity_ViewBinding(final AddAndEditorEmployeeActivity target,
      View source) {
    // Kept so unbind can clear the same activity's fields later.
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored, and then
    // given a listener.
    View view;
    // The description names both the field and the click method, so a missing id produces an error
    // message that points at both.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler, which must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType and keep no private reference,
    // because unbind has no listener to remove from them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.employee_head_pic, "field 'employeeHeadPic' and method 'onViewClicked'");
    target.employeeHeadPic = Utils.castView(view, R.id.employee_head_pic, "field 'employeeHeadPic'", CircleImageView.class);
    view7f09075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeeVenueName = Utils.findRequiredViewAsType(source, R.id.employee_venue_name, "field 'employeeVenueName'", TextView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employeeName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.employee_sex, "field 'employeeSex' and method 'onViewClicked'");
    target.employeeSex = Utils.castView(view, R.id.employee_sex, "field 'employeeSex'", TextView.class);
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeePhone = Utils.findRequiredViewAsType(source, R.id.employee_phone, "field 'employeePhone'", RegexEditText.class);
    view = Utils.findRequiredView(source, R.id.employee_birthday, "field 'employeeBirthday' and method 'onViewClicked'");
    target.employeeBirthday = Utils.castView(view, R.id.employee_birthday, "field 'employeeBirthday'", TextView.class);
    view7f090759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_role, "field 'employeeRole' and method 'onViewClicked'");
    target.employeeRole = Utils.castView(view, R.id.employee_role, "field 'employeeRole'", TextView.class);
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_album, "field 'employeeAlbum' and method 'onViewClicked'");
    target.employeeAlbum = Utils.castView(view, R.id.employee_album, "field 'employeeAlbum'", TextView.class);
    view7f090756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container layouts are bound only so the activity can reach them; no click listener is
    // attached here.
    target.employeeAlbumLayout = Utils.findRequiredViewAsType(source, R.id.employee_album_layout, "field 'employeeAlbumLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.employee_work_rest, "field 'employeeWorkRest' and method 'onViewClicked'");
    target.employeeWorkRest = Utils.castView(view, R.id.employee_work_rest, "field 'employeeWorkRest'", TextView.class);
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeeWorkRestLayout = Utils.findRequiredViewAsType(source, R.id.employee_work_rest_layout, "field 'employeeWorkRestLayout'", LinearLayout.class);
    target.employeeContent = Utils.findRequiredViewAsType(source, R.id.employee_content, "field 'employeeContent'", AutoRightEditText.class);
    // The save button is the last clickable binding; its reference goes into the eighth kept view
    // field.
    view = Utils.findRequiredView(source, R.id.employee_save, "field 'employeeSave' and method 'onViewClicked'");
    target.employeeSave = Utils.castView(view, R.id.employee_save, "field 'employeeSave'", TextView.class);
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local variable and nulls the field before clearing anything, so a
    // repeat call fails fast instead of touching views that have already been released.
    AddAndEditorEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity keeps no view references after unbind.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.employeeHeadPic = null;
    target.employeeVenueName = null;
    target.employeeName = null;
    target.employeeSex = null;
    target.employeePhone = null;
    target.employeeBirthday = null;
    target.employeeRole = null;
    target.employeeAlbum = null;
    target.employeeAlbumLayout = null;
    target.employeeWorkRest = null;
    target.employeeWorkRestLayout = null;
    target.employeeContent = null;
    target.employeeSave = null;

    // Each kept view is non-null at this point, because the constructor assigned all eight before
    // unbind could run; the listener is removed before the reference is dropped.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
    view7f090759.setOnClickListener(null);
    view7f090759 = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f090756.setOnClickListener(null);
    view7f090756 = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
  }
}
