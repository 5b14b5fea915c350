/*
 * Fills the add-classroom activity's twelve view fields from views found by id under one root
 * view, and sends clicks on four of them (back icon, seat checkbox, check-look text, save text) to
 * the activity's single onViewClicked. unbind reverses both steps: it nulls the fields and
 * detaches the four listeners, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.ChooseSeatView;

public class AddClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, where null marks the
   * bindings as already released.
   */
  private AddClassRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the other three View
   * fields below serve the same purpose.
   */
  private View toolbarGeneralBackView;

  private View addClassRoomSeatIsopenView;

  private View addClassRoomCheckLookView;

  private View addClassRoomSaveView;

  @UiThread
  public AddClassRoomActivity_ViewBinding(AddClassRoomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassRoomActivity_ViewBinding(final AddClassRoomActivity target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists, findRequiredView throws an exception whose message includes
    // the description string, so a layout missing the id fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops extra clicks that arrive before the first has been handled;
    // every clickable view here forwards to the same onViewClicked, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and a view of the wrong type
    // fails with an exception naming the field.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.addClassRoomName = Utils.findRequiredViewAsType(source, R.id.add_class_room_name, "field 'addClassRoomName'", AutoRightEditText.class);
    target.addClassRoomContainsCount = Utils.findRequiredViewAsType(source, R.id.add_class_room_contains_count, "field 'addClassRoomContainsCount'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_class_room_seat_isopen, "field 'addClassRoomSeatIsopen' and method 'onViewClicked'");
    target.addClassRoomSeatIsopen = Utils.castView(view, R.id.add_class_room_seat_isopen, "field 'addClassRoomSeatIsopen'", CheckBox.class);
    addClassRoomSeatIsopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addClassRoomRowInput = Utils.findRequiredViewAsType(source, R.id.add_class_room_row_input, "field 'addClassRoomRowInput'", AutoRightEditText.class);
    target.addClassRoomColumnInput = Utils.findRequiredViewAsType(source, R.id.add_class_room_column_input, "field 'addClassRoomColumnInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_class_room_check_look, "field 'addClassRoomCheckLook' and method 'onViewClicked'");
    target.addClassRoomCheckLook = Utils.castView(view, R.id.add_class_room_check_look, "field 'addClassRoomCheckLook'", TextView.class);
    addClassRoomCheckLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seat grid is cast to the custom ChooseSeatView, so the layout must declare that class
    // for this id.
    target.addClassRoomChooseSeat = Utils.findRequiredViewAsType(source, R.id.add_class_room_choose_seat, "field 'addClassRoomChooseSeat'", ChooseSeatView.class);
    target.addClassRoomChooseSeatLayout = Utils.findRequiredViewAsType(source, R.id.add_class_room_choose_seat_layout, "field 'addClassRoomChooseSeatLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_class_room_save, "field 'addClassRoomSave' and method 'onViewClicked'");
    target.addClassRoomSave = Utils.castView(view, R.id.add_class_room_save, "field 'addClassRoomSave'", TextView.class);
    addClassRoomSaveView = view;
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
    AddClassRoomActivity target = this.target;
    // A second unbind on the same instance throws, because target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from holding its views; activity code must not
    // read these fields after unbind.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.addClassRoomName = null;
    target.addClassRoomContainsCount = null;
    target.addClassRoomSeatIsopen = null;
    target.addClassRoomRowInput = null;
    target.addClassRoomColumnInput = null;
    target.addClassRoomCheckLook = null;
    target.addClassRoomChooseSeat = null;
    target.addClassRoomChooseSeatLayout = null;
    target.addClassRoomSave = null;

    // The anonymous listeners capture the activity, so each is removed before its view reference
    // is dropped; otherwise a view still alive elsewhere would keep the activity reachable.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    addClassRoomSeatIsopenView.setOnClickListener(null);
    addClassRoomSeatIsopenView = null;
    addClassRoomCheckLookView.setOnClickListener(null);
    addClassRoomCheckLookView = null;
    addClassRoomSaveView.setOnClickListener(null);
    addClassRoomSaveView = null;
  }
}
