/*
 * Looks up the views of the available-time screen by resource ID and stores each in the matching
 * field of AvailableTimeActivity. Sixteen of them also get a click listener that calls the
 * activity's single onViewClicked(View) handler. All binding happens in the constructor, so the
 * fields can be used as soon as it returns. unbind() reverses it by nulling the twenty-four
 * activity fields and detaching every listener it attached, and it may run once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Works on the activity's fields directly, so those fields must stay non-private and keep the
 * declared types (ImageView, TextView, CheckBox, RelativeLayout, LinearLayout, ConstraintLayout),
 * or the casts below fail.
 */
public class AvailableTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; that null is also how a second
   * unbind() call is detected.
   */
  private AvailableTimeActivity target;

  /**
   * The fields from here down keep only the views that received a click listener, so unbind() can
   * detach those listeners even after the activity's own fields are nulled.
   */
  private View viewToolbarGeneralBack;

  private View viewAvailableWholeTime;

  private View viewAvailableCustomTime;

  private View viewAvailableTimeLayout;

  private View viewAvailableStartTimeOne;

  private View viewAvailableEndTimeOne;

  private View viewAvailableOneDel;

  private View viewAvailableStartTimeTow;

  private View viewAvailableCustomChildLayout;

  private View viewAvailableEndTimeTow;

  private View viewAvailableTowDel;

  private View viewAvailableStartTimeThree;

  private View viewAvailableThreeDel;

  private View viewAvailableEndTimeThree;

  private View viewAvailableNewTimeLayout;

  private View viewAvailableSave;

  public AvailableTimeActivity_ViewBinding(AvailableTimeActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // window; the content view must already be set when this runs, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing ID makes Utils throw IllegalStateException with the
   * quoted description, and a view of another type fails in castView the same way. Binding stops
   * at the first failure, leaving earlier fields set.
   */
  public AvailableTimeActivity_ViewBinding(final AvailableTimeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view so it can be cast into the activity field and
    // kept in this class's own field for later cleanup.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning, so changing the layout
    // element type without changing the field breaks binding here.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // The debouncing listener forwards to doClick but may skip a click that follows one just
    // handled, so quick double taps can reach the activity only once. The anonymous class keeps a
    // reference to the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class routes to this same method, so the activity can only
        // tell the sources apart through the passed view, such as its ID.
        target.onViewClicked(v);
      }
    });
    // The title, menu and toolbar layout are bound without listeners, so the view fields and
    // unbind() have nothing to detach for them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The whole-time and custom-time CheckBoxes both report through onViewClicked; they are bound
    // as CheckBox so the activity can read or set their checked state.
    view = Utils.findRequiredView(source, R.id.available_whole_time, "field 'availableWholeTime' and method 'onViewClicked'");
    target.availableWholeTime = Utils.castView(view, R.id.available_whole_time, "field 'availableWholeTime'", CheckBox.class);
    viewAvailableWholeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_custom_time, "field 'availableCustomTime' and method 'onViewClicked'");
    target.availableCustomTime = Utils.castView(view, R.id.available_custom_time, "field 'availableCustomTime'", CheckBox.class);
    viewAvailableCustomTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rightPic1 and availableTime are display-only and get no listener, unlike the enclosing
    // availableTimeLayout, which is clickable.
    target.rightPic1 = Utils.findRequiredViewAsType(source, R.id.right_pic1, "field 'rightPic1'", ImageView.class);
    target.availableTime = Utils.findRequiredViewAsType(source, R.id.available_time, "field 'availableTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.available_time_layout, "field 'availableTimeLayout' and method 'onViewClicked'");
    target.availableTimeLayout = Utils.castView(view, R.id.available_time_layout, "field 'availableTimeLayout'", RelativeLayout.class);
    viewAvailableTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the three time rows (One, Tow, Three) binds the same pattern: a clickable start
    // TextView, end TextView and delete ImageView, plus a non-clickable RelativeLayout holding the
    // row.
    view = Utils.findRequiredView(source, R.id.available_start_time_one, "field 'availableStartTimeOne' and method 'onViewClicked'");
    target.availableStartTimeOne = Utils.castView(view, R.id.available_start_time_one, "field 'availableStartTimeOne'", TextView.class);
    viewAvailableStartTimeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_end_time_one, "field 'availableEndTimeOne' and method 'onViewClicked'");
    target.availableEndTimeOne = Utils.castView(view, R.id.available_end_time_one, "field 'availableEndTimeOne'", TextView.class);
    viewAvailableEndTimeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_one_del, "field 'availableOneDel' and method 'onViewClicked'");
    target.availableOneDel = Utils.castView(view, R.id.available_one_del, "field 'availableOneDel'", ImageView.class);
    viewAvailableOneDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row container has no click handler; only the start, end and delete views inside it
    // report clicks.
    target.availableOneLayout = Utils.findRequiredViewAsType(source, R.id.available_one_layout, "field 'availableOneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.available_start_time_tow, "field 'availableStartTimeTow' and method 'onViewClicked'");
    target.availableStartTimeTow = Utils.castView(view, R.id.available_start_time_tow, "field 'availableStartTimeTow'", TextView.class);
    viewAvailableStartTimeTow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_end_time_tow, "field 'availableEndTimeTow' and method 'onViewClicked'");
    target.availableEndTimeTow = Utils.castView(view, R.id.available_end_time_tow, "field 'availableEndTimeTow'", TextView.class);
    viewAvailableEndTimeTow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_tow_del, "field 'availableTowDel' and method 'onViewClicked'");
    target.availableTowDel = Utils.castView(view, R.id.available_tow_del, "field 'availableTowDel'", ImageView.class);
    viewAvailableTowDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.availableTowLayout = Utils.findRequiredViewAsType(source, R.id.available_tow_layout, "field 'availableTowLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.available_start_time_three, "field 'availableStartTimeThree' and method 'onViewClicked'");
    target.availableStartTimeThree = Utils.castView(view, R.id.available_start_time_three, "field 'availableStartTimeThree'", TextView.class);
    viewAvailableStartTimeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_end_time_three, "field 'availableEndTimeThree' and method 'onViewClicked'");
    target.availableEndTimeThree = Utils.castView(view, R.id.available_end_time_three, "field 'availableEndTimeThree'", TextView.class);
    viewAvailableEndTimeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_three_del, "field 'availableThreeDel' and method 'onViewClicked'");
    target.availableThreeDel = Utils.castView(view, R.id.available_three_del, "field 'availableThreeDel'", ImageView.class);
    viewAvailableThreeDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other rows, the third row's container is bound as a field only, with no listener.
    target.availableThreeLayout = Utils.findRequiredViewAsType(source, R.id.available_three_layout, "field 'availableThreeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.available_new_time_layout, "field 'availableNewTimeLayout' and method 'onViewClicked'");
    target.availableNewTimeLayout = Utils.castView(view, R.id.available_new_time_layout, "field 'availableNewTimeLayout'", LinearLayout.class);
    viewAvailableNewTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom child LinearLayout is clickable as a whole, so a tap on it reaches onViewClicked
    // even when it misses the time rows inside.
    view = Utils.findRequiredView(source, R.id.available_custom_child_layout, "field 'availableCustomChildLayout' and method 'onViewClicked'");
    target.availableCustomChildLayout = Utils.castView(view, R.id.available_custom_child_layout, "field 'availableCustomChildLayout'", LinearLayout.class);
    viewAvailableCustomChildLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save TextView is the last binding; if its lookup fails, all the earlier fields and
    // listeners have already been set.
    view = Utils.findRequiredView(source, R.id.available_save, "field 'availableSave' and method 'onViewClicked'");
    target.availableSave = Utils.castView(view, R.id.available_save, "field 'availableSave'", TextView.class);
    viewAvailableSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AvailableTimeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the activity reference before the fields are nulled, so if any later step throws, a
    // repeat call still sees the bindings as cleared.
    this.target = null;

    // Nulls all twenty-four fields the constructor set, listener views included, so the activity
    // no longer holds these views.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.availableWholeTime = null;
    target.availableCustomTime = null;
    target.rightPic1 = null;
    target.availableTime = null;
    target.availableTimeLayout = null;
    target.availableStartTimeOne = null;
    target.availableEndTimeOne = null;
    target.availableOneDel = null;
    target.availableOneLayout = null;
    target.availableStartTimeTow = null;
    target.availableEndTimeTow = null;
    target.availableTowDel = null;
    target.availableTowLayout = null;
    target.availableStartTimeThree = null;
    target.availableEndTimeThree = null;
    target.availableThreeDel = null;
    target.availableThreeLayout = null;
    target.availableNewTimeLayout = null;
    target.availableCustomChildLayout = null;
    target.availableSave = null;

    // Detaching each listener drops the anonymous class and with it the captured activity, so
    // views that outlive the activity no longer keep it reachable.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewAvailableWholeTime.setOnClickListener(null);
    viewAvailableWholeTime = null;
    viewAvailableCustomTime.setOnClickListener(null);
    viewAvailableCustomTime = null;
    viewAvailableTimeLayout.setOnClickListener(null);
    viewAvailableTimeLayout = null;
    viewAvailableStartTimeOne.setOnClickListener(null);
    viewAvailableStartTimeOne = null;
    viewAvailableEndTimeOne.setOnClickListener(null);
    viewAvailableEndTimeOne = null;
    viewAvailableOneDel.setOnClickListener(null);
    viewAvailableOneDel = null;
    viewAvailableStartTimeTow.setOnClickListener(null);
    viewAvailableStartTimeTow = null;
    viewAvailableEndTimeTow.setOnClickListener(null);
    viewAvailableEndTimeTow = null;
    viewAvailableTowDel.setOnClickListener(null);
    viewAvailableTowDel = null;
    viewAvailableStartTimeThree.setOnClickListener(null);
    viewAvailableStartTimeThree = null;
    viewAvailableEndTimeThree.setOnClickListener(null);
    viewAvailableEndTimeThree = null;
    viewAvailableThreeDel.setOnClickListener(null);
    viewAvailableThreeDel = null;
    viewAvailableNewTimeLayout.setOnClickListener(null);
    viewAvailableNewTimeLayout = null;
    viewAvailableCustomChildLayout.setOnClickListener(null);
    viewAvailableCustomChildLayout = null;
    // The save button is the last of the sixteen; adding a clickable binding in the constructor
    // needs a matching field and detach step here.
    viewAvailableSave.setOnClickListener(null);
    viewAvailableSave = null;
  }
}
