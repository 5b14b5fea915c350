/*
 * Looks up every view of the weekly work-time editor screen in one view tree and stores each in a
 * field of the activity. The clickable ones also get a debouncing listener that forwards to the
 * activity's onViewClicked. The two-argument constructor does all lookups in a single pass and
 * throws as soon as an id is missing or names the wrong widget type; the one-argument constructor
 * only supplies the activity's window decor view as that tree. Each view given a listener is also
 * kept in a private view_ field, so unbind can detach the listeners as well as null the activity's
 * fields. A binding can be unbound successfully only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Wires the schedule editor's views by id and sends the clicks of the times, day choosers, meal
 * and leave rows, save and back to onViewClicked. unbind may run only once.
 */
public class PrivateEditorWorkTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. The constructor sets it and unbind nulls it, and
   * unbind treats null as the sign that the binding was already cleared.
   */
  private PrivateEditorWorkTimeActivity target;

  /**
   * Toolbar back arrow. Like every view_ field, it is held only so unbind can remove the click
   * listener set on it; views found without a listener have no such field.
   */
  private View view_toolbar_general_back;

  /**
   * Lunch detail text view, kept for listener removal in unbind.
   */
  private View view_lunch_detail;

  /**
   * Dinner detail text view, kept for listener removal in unbind.
   */
  private View view_dinner_detail;

  /**
   * The add-rest container is the click target itself, so the container, not the text inside it,
   * is what unbind detaches.
   */
  private View view_editor_work_add_rest_layout;

  /**
   * The per-day fields from here through Sunday follow one fixed pattern: work start and end,
   * lunch start and end, dinner start and end, repeated for the seven days in calendar order
   * starting with Monday.
   */
  private View view_editor_monday_work_start_time;

  private View view_editor_monday_work_end_time;

  private View view_editor_monday_lunch_start_time;

  private View view_editor_monday_lunch_end_time;

  private View view_editor_monday_dinner_start_time;

  private View view_editor_monday_dinner_end_time;

  private View view_editor_tuesday_work_start_time;

  private View view_editor_tuesday_work_end_time;

  private View view_editor_tuesday_lunch_start_time;

  private View view_editor_tuesday_lunch_end_time;

  private View view_editor_tuesday_dinner_start_time;

  private View view_editor_tuesday_dinner_end_time;

  private View view_editor_wednesday_work_start_time;

  private View view_editor_wednesday_work_end_time;

  private View view_editor_wednesday_lunch_start_time;

  private View view_editor_wednesday_lunch_end_time;

  private View view_editor_wednesday_dinner_start_time;

  private View view_editor_wednesday_dinner_end_time;

  private View view_editor_thursday_work_start_time;

  private View view_editor_thursday_work_end_time;

  private View view_editor_thursday_lunch_start_time;

  private View view_editor_thursday_lunch_end_time;

  private View view_editor_thursday_dinner_start_time;

  private View view_editor_thursday_dinner_end_time;

  private View view_editor_friday_work_start_time;

  private View view_editor_friday_work_end_time;

  private View view_editor_friday_lunch_start_time;

  private View view_editor_friday_lunch_end_time;

  private View view_editor_friday_dinner_start_time;

  private View view_editor_friday_dinner_end_time;

  private View view_editor_saturday_work_start_time;

  private View view_editor_saturday_work_end_time;

  private View view_editor_saturday_lunch_start_time;

  private View view_editor_saturday_lunch_end_time;

  private View view_editor_saturday_dinner_start_time;

  private View view_editor_saturday_dinner_end_time;

  private View view_editor_sunday_work_start_time;

  private View view_editor_sunday_work_end_time;

  private View view_editor_sunday_lunch_start_time;

  private View view_editor_sunday_lunch_end_time;

  private View view_editor_sunday_dinner_start_time;

  private View view_editor_sunday_dinner_end_time;

  /**
   * Save button, kept so its listener can be removed in unbind.
   */
  private View view_editor_work_time_save;

  /**
   * Three leave groups follow, each with a row-level time view plus start and end views. Their
   * delete icons come after the third group.
   */
  private View view_editor_leave_first_time;

  private View view_editor_leave_first_start_time;

  private View view_editor_leave_first_end_time;

  private View view_editor_leave_second_time;

  private View view_editor_leave_second_start_time;

  private View view_editor_leave_second_end_time;

  private View view_editor_leave_third_time;

  private View view_editor_leave_third_start_time;

  private View view_editor_leave_third_end_time;

  /**
   * Delete icon of the first leave group; the second and third follow.
   */
  private View view_editor_work_leave_first_del;

  private View view_editor_work_leave_second_del;

  private View view_editor_work_leave_third_del;

  /**
   * Lunch and dinner time views with no day in their names. They are separate widgets from the
   * per-day lunch and dinner views above and are bound near the end of the constructor.
   */
  private View view_editor_lunch_work_start_time;

  private View view_editor_lunch_work_end_time;

  private View view_editor_dinner_start_time;

  private View view_editor_dinner_end_time;

  /**
   * Binds against the whole window by using its decor view as the search root. The activity's
   * content must already be set (after setContentView) when this runs, or the first required
   * lookup throws.
   */
  public PrivateEditorWorkTimeActivity_ViewBinding(PrivateEditorWorkTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source in turn. In ButterKnife, findRequiredView throws
   * IllegalStateException, naming the field from the description string, when the id is absent,
   * and castView throws when the view found is not of the requested class. If a throw happens part
   * way, the views bound earlier keep their activity fields and listeners, and no binding object
   * is returned that could undo them. target is final because every anonymous listener below
   * captures it.
   */
  public PrivateEditorWorkTimeActivity_ViewBinding(final PrivateEditorWorkTimeActivity target, View source) {
    // Stored for unbind only. The listeners use the captured parameter instead, so they keep
    // calling the activity regardless of this field.
    this.target = target;

    // Scratch variable reused by every clickable block. It carries the untyped view from
    // findRequiredView into castView, the matching view_ field and setOnClickListener.
    View view;
    // Found and cast in one call because it gets no listener. Views bound this way need no view_
    // field, since unbind has nothing to detach from them.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The description names both the field and onViewClicked, so the error for a missing view
    // lists every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView reuses the view already found, so the tree is searched once per id. The id is
    // passed again only for the error message if the cast fails.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // Stashed before the listener is attached so unbind can later reach this exact view to clear
    // it.
    view_toolbar_general_back = view;
    // In ButterKnife, DebouncingOnClickListener shares one enabled flag across all its instances.
    // A click turns the flag off and posts a task that turns it back on at the next main-thread
    // pass. Any second tap on any bound view before then is dropped, for example save tapped
    // straight after a time field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method and passes it the clicked view. That view is the
        // only thing that tells onViewClicked which control fired.
        target.onViewClicked(clicked);
      }
    });
    // The title and menu text views get no listener here, so a tap on the menu is not routed
    // through this binding at all.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    // Monday's checkbox is looked up but, like the checkboxes of the other six days, gets no
    // listener here. Any reaction to toggling it has to be wired outside this class.
    target.editorMondayWorkTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_monday_work_time_check, "field 'editorMondayWorkTimeCheck'", CheckBox.class);
    // Each of Monday's six time views goes through the same steps: find, cast to TextView, store
    // in the view_ field, attach the listener. The other days repeat this with their own ids.
    view = Utils.findRequiredView(source, R.id.editor_monday_work_start_time, "field 'editorMondayWorkStartTime' and method 'onViewClicked'");
    target.editorMondayWorkStartTime = Utils.castView(view, R.id.editor_monday_work_start_time, "field 'editorMondayWorkStartTime'", TextView.class);
    view_editor_monday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Monday's work end time. It is a separate widget from the start time, and onViewClicked tells
    // the two apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.editor_monday_work_end_time, "field 'editorMondayWorkEndTime' and method 'onViewClicked'");
    target.editorMondayWorkEndTime = Utils.castView(view, R.id.editor_monday_work_end_time, "field 'editorMondayWorkEndTime'", TextView.class);
    view_editor_monday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Monday's own lunch start. It is a different id from the shared editor_lunch_work_start_time
    // bound near the end, so the layout must provide both.
    view = Utils.findRequiredView(source, R.id.editor_monday_lunch_start_time, "field 'editorMondayLunchStartTime' and method 'onViewClicked'");
    target.editorMondayLunchStartTime = Utils.castView(view, R.id.editor_monday_lunch_start_time, "field 'editorMondayLunchStartTime'", TextView.class);
    view_editor_monday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Monday's lunch end, paired with the start above.
    view = Utils.findRequiredView(source, R.id.editor_monday_lunch_end_time, "field 'editorMondayLunchEndTime' and method 'onViewClicked'");
    target.editorMondayLunchEndTime = Utils.castView(view, R.id.editor_monday_lunch_end_time, "field 'editorMondayLunchEndTime'", TextView.class);
    view_editor_monday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Monday's dinner start. It is distinct from the dayless editor_dinner_start_time bound later,
    // and both ids are required.
    view = Utils.findRequiredView(source, R.id.editor_monday_dinner_start_time, "field 'editorMondayDinnerStartTime' and method 'onViewClicked'");
    target.editorMondayDinnerStartTime = Utils.castView(view, R.id.editor_monday_dinner_start_time, "field 'editorMondayDinnerStartTime'", TextView.class);
    view_editor_monday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last of Monday's six clickable times. A layout without this id fails here, after the earlier
    // Monday views have already been wired.
    view = Utils.findRequiredView(source, R.id.editor_monday_dinner_end_time, "field 'editorMondayDinnerEndTime' and method 'onViewClicked'");
    target.editorMondayDinnerEndTime = Utils.castView(view, R.id.editor_monday_dinner_end_time, "field 'editorMondayDinnerEndTime'", TextView.class);
    view_editor_monday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tuesday repeats Monday's set: a checkbox without a listener, then six clickable times. A
    // copied block that still used a Monday id would bind two fields to one view and leave the
    // real Tuesday view without a listener, and no error would be raised.
    target.editorTuesdayWorkTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_tuesday_work_time_check, "field 'editorTuesdayWorkTimeCheck'", CheckBox.class);
    // Tuesday work start; from here on, each block differs from Monday's only in its id and its
    // fields.
    view = Utils.findRequiredView(source, R.id.editor_tuesday_work_start_time, "field 'editorTuesdayWorkStartTime' and method 'onViewClicked'");
    target.editorTuesdayWorkStartTime = Utils.castView(view, R.id.editor_tuesday_work_start_time, "field 'editorTuesdayWorkStartTime'", TextView.class);
    view_editor_tuesday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_tuesday_work_end_time, "field 'editorTuesdayWorkEndTime' and method 'onViewClicked'");
    target.editorTuesdayWorkEndTime = Utils.castView(view, R.id.editor_tuesday_work_end_time, "field 'editorTuesdayWorkEndTime'", TextView.class);
    view_editor_tuesday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tuesday lunch start, distinct from the shared lunch time views.
    view = Utils.findRequiredView(source, R.id.editor_tuesday_lunch_start_time, "field 'editorTuesdayLunchStartTime' and method 'onViewClicked'");
    target.editorTuesdayLunchStartTime = Utils.castView(view, R.id.editor_tuesday_lunch_start_time, "field 'editorTuesdayLunchStartTime'", TextView.class);
    view_editor_tuesday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_tuesday_lunch_end_time, "field 'editorTuesdayLunchEndTime' and method 'onViewClicked'");
    target.editorTuesdayLunchEndTime = Utils.castView(view, R.id.editor_tuesday_lunch_end_time, "field 'editorTuesdayLunchEndTime'", TextView.class);
    view_editor_tuesday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tuesday dinner start, distinct from the shared dinner time views.
    view = Utils.findRequiredView(source, R.id.editor_tuesday_dinner_start_time, "field 'editorTuesdayDinnerStartTime' and method 'onViewClicked'");
    target.editorTuesdayDinnerStartTime = Utils.castView(view, R.id.editor_tuesday_dinner_start_time, "field 'editorTuesdayDinnerStartTime'", TextView.class);
    view_editor_tuesday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_tuesday_dinner_end_time, "field 'editorTuesdayDinnerEndTime' and method 'onViewClicked'");
    target.editorTuesdayDinnerEndTime = Utils.castView(view, R.id.editor_tuesday_dinner_end_time, "field 'editorTuesdayDinnerEndTime'", TextView.class);
    view_editor_tuesday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Wednesday's checkbox, found with no listener, opens the third day's group of six time views.
    target.editorWednesdayWorkTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_wednesday_work_time_check, "field 'editorWednesdayWorkTimeCheck'", CheckBox.class);
    // Wednesday work start; its view_ field is cleared in the Wednesday run of unbind.
    view = Utils.findRequiredView(source, R.id.editor_wednesday_work_start_time, "field 'editorWednesdayWorkStartTime' and method 'onViewClicked'");
    target.editorWednesdayWorkStartTime = Utils.castView(view, R.id.editor_wednesday_work_start_time, "field 'editorWednesdayWorkStartTime'", TextView.class);
    view_editor_wednesday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_wednesday_work_end_time, "field 'editorWednesdayWorkEndTime' and method 'onViewClicked'");
    target.editorWednesdayWorkEndTime = Utils.castView(view, R.id.editor_wednesday_work_end_time, "field 'editorWednesdayWorkEndTime'", TextView.class);
    view_editor_wednesday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Wednesday lunch start.
    view = Utils.findRequiredView(source, R.id.editor_wednesday_lunch_start_time, "field 'editorWednesdayLunchStartTime' and method 'onViewClicked'");
    target.editorWednesdayLunchStartTime = Utils.castView(view, R.id.editor_wednesday_lunch_start_time, "field 'editorWednesdayLunchStartTime'", TextView.class);
    view_editor_wednesday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_wednesday_lunch_end_time, "field 'editorWednesdayLunchEndTime' and method 'onViewClicked'");
    target.editorWednesdayLunchEndTime = Utils.castView(view, R.id.editor_wednesday_lunch_end_time, "field 'editorWednesdayLunchEndTime'", TextView.class);
    view_editor_wednesday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Wednesday dinner start.
    view = Utils.findRequiredView(source, R.id.editor_wednesday_dinner_start_time, "field 'editorWednesdayDinnerStartTime' and method 'onViewClicked'");
    target.editorWednesdayDinnerStartTime = Utils.castView(view, R.id.editor_wednesday_dinner_start_time, "field 'editorWednesdayDinnerStartTime'", TextView.class);
    view_editor_wednesday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_wednesday_dinner_end_time, "field 'editorWednesdayDinnerEndTime' and method 'onViewClicked'");
    target.editorWednesdayDinnerEndTime = Utils.castView(view, R.id.editor_wednesday_dinner_end_time, "field 'editorWednesdayDinnerEndTime'", TextView.class);
    view_editor_wednesday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Thursday's checkbox opens the fourth day's group; like the others, it only gets a field.
    target.editorThursdayWorkTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_thursday_work_time_check, "field 'editorThursdayWorkTimeCheck'", CheckBox.class);
    // Thursday work start, bound exactly as Monday's.
    view = Utils.findRequiredView(source, R.id.editor_thursday_work_start_time, "field 'editorThursdayWorkStartTime' and method 'onViewClicked'");
    target.editorThursdayWorkStartTime = Utils.castView(view, R.id.editor_thursday_work_start_time, "field 'editorThursdayWorkStartTime'", TextView.class);
    view_editor_thursday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_thursday_work_end_time, "field 'editorThursdayWorkEndTime' and method 'onViewClicked'");
    target.editorThursdayWorkEndTime = Utils.castView(view, R.id.editor_thursday_work_end_time, "field 'editorThursdayWorkEndTime'", TextView.class);
    view_editor_thursday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Thursday lunch start.
    view = Utils.findRequiredView(source, R.id.editor_thursday_lunch_start_time, "field 'editorThursdayLunchStartTime' and method 'onViewClicked'");
    target.editorThursdayLunchStartTime = Utils.castView(view, R.id.editor_thursday_lunch_start_time, "field 'editorThursdayLunchStartTime'", TextView.class);
    view_editor_thursday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_thursday_lunch_end_time, "field 'editorThursdayLunchEndTime' and method 'onViewClicked'");
    target.editorThursdayLunchEndTime = Utils.castView(view, R.id.editor_thursday_lunch_end_time, "field 'editorThursdayLunchEndTime'", TextView.class);
    view_editor_thursday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Thursday dinner start.
    view = Utils.findRequiredView(source, R.id.editor_thursday_dinner_start_time, "field 'editorThursdayDinnerStartTime' and method 'onViewClicked'");
    target.editorThursdayDinnerStartTime = Utils.castView(view, R.id.editor_thursday_dinner_start_time, "field 'editorThursdayDinnerStartTime'", TextView.class);
    view_editor_thursday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_thursday_dinner_end_time, "field 'editorThursdayDinnerEndTime' and method 'onViewClicked'");
    target.editorThursdayDinnerEndTime = Utils.castView(view, R.id.editor_thursday_dinner_end_time, "field 'editorThursdayDinnerEndTime'", TextView.class);
    view_editor_thursday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Friday's checkbox opens the fifth day's group.
    target.editorFridayWorkTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_friday_work_time_check, "field 'editorFridayWorkTimeCheck'", CheckBox.class);
    // Friday work start.
    view = Utils.findRequiredView(source, R.id.editor_friday_work_start_time, "field 'editorFridayWorkStartTime' and method 'onViewClicked'");
    target.editorFridayWorkStartTime = Utils.castView(view, R.id.editor_friday_work_start_time, "field 'editorFridayWorkStartTime'", TextView.class);
    view_editor_friday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_friday_work_end_time, "field 'editorFridayWorkEndTime' and method 'onViewClicked'");
    target.editorFridayWorkEndTime = Utils.castView(view, R.id.editor_friday_work_end_time, "field 'editorFridayWorkEndTime'", TextView.class);
    view_editor_friday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Friday lunch start.
    view = Utils.findRequiredView(source, R.id.editor_friday_lunch_start_time, "field 'editorFridayLunchStartTime' and method 'onViewClicked'");
    target.editorFridayLunchStartTime = Utils.castView(view, R.id.editor_friday_lunch_start_time, "field 'editorFridayLunchStartTime'", TextView.class);
    view_editor_friday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_friday_lunch_end_time, "field 'editorFridayLunchEndTime' and method 'onViewClicked'");
    target.editorFridayLunchEndTime = Utils.castView(view, R.id.editor_friday_lunch_end_time, "field 'editorFridayLunchEndTime'", TextView.class);
    view_editor_friday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Friday dinner start.
    view = Utils.findRequiredView(source, R.id.editor_friday_dinner_start_time, "field 'editorFridayDinnerStartTime' and method 'onViewClicked'");
    target.editorFridayDinnerStartTime = Utils.castView(view, R.id.editor_friday_dinner_start_time, "field 'editorFridayDinnerStartTime'", TextView.class);
    view_editor_friday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_friday_dinner_end_time, "field 'editorFridayDinnerEndTime' and method 'onViewClicked'");
    target.editorFridayDinnerEndTime = Utils.castView(view, R.id.editor_friday_dinner_end_time, "field 'editorFridayDinnerEndTime'", TextView.class);
    view_editor_friday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Saturday's checkbox field and id lack the word work that the other days use. They must keep
    // matching the layout id as written, and a rename also has to change the matching line in
    // unbind.
    target.editorSaturdayTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_saturday_time_check, "field 'editorSaturdayTimeCheck'", CheckBox.class);
    // Saturday's time views keep the usual naming, even though the checkbox above does not.
    view = Utils.findRequiredView(source, R.id.editor_saturday_work_start_time, "field 'editorSaturdayWorkStartTime' and method 'onViewClicked'");
    target.editorSaturdayWorkStartTime = Utils.castView(view, R.id.editor_saturday_work_start_time, "field 'editorSaturdayWorkStartTime'", TextView.class);
    view_editor_saturday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_saturday_work_end_time, "field 'editorSaturdayWorkEndTime' and method 'onViewClicked'");
    target.editorSaturdayWorkEndTime = Utils.castView(view, R.id.editor_saturday_work_end_time, "field 'editorSaturdayWorkEndTime'", TextView.class);
    view_editor_saturday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Saturday lunch start.
    view = Utils.findRequiredView(source, R.id.editor_saturday_lunch_start_time, "field 'editorSaturdayLunchStartTime' and method 'onViewClicked'");
    target.editorSaturdayLunchStartTime = Utils.castView(view, R.id.editor_saturday_lunch_start_time, "field 'editorSaturdayLunchStartTime'", TextView.class);
    view_editor_saturday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_saturday_lunch_end_time, "field 'editorSaturdayLunchEndTime' and method 'onViewClicked'");
    target.editorSaturdayLunchEndTime = Utils.castView(view, R.id.editor_saturday_lunch_end_time, "field 'editorSaturdayLunchEndTime'", TextView.class);
    view_editor_saturday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Saturday dinner start.
    view = Utils.findRequiredView(source, R.id.editor_saturday_dinner_start_time, "field 'editorSaturdayDinnerStartTime' and method 'onViewClicked'");
    target.editorSaturdayDinnerStartTime = Utils.castView(view, R.id.editor_saturday_dinner_start_time, "field 'editorSaturdayDinnerStartTime'", TextView.class);
    view_editor_saturday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_saturday_dinner_end_time, "field 'editorSaturdayDinnerEndTime' and method 'onViewClicked'");
    target.editorSaturdayDinnerEndTime = Utils.castView(view, R.id.editor_saturday_dinner_end_time, "field 'editorSaturdayDinnerEndTime'", TextView.class);
    view_editor_saturday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Sunday's checkbox opens the last day's group and is found without a listener.
    target.editorSundayWorkTimeCheck = Utils.findRequiredViewAsType(source, R.id.editor_sunday_work_time_check, "field 'editorSundayWorkTimeCheck'", CheckBox.class);
    // Sunday work start.
    view = Utils.findRequiredView(source, R.id.editor_sunday_work_start_time, "field 'editorSundayWorkStartTime' and method 'onViewClicked'");
    target.editorSundayWorkStartTime = Utils.castView(view, R.id.editor_sunday_work_start_time, "field 'editorSundayWorkStartTime'", TextView.class);
    view_editor_sunday_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_sunday_work_end_time, "field 'editorSundayWorkEndTime' and method 'onViewClicked'");
    target.editorSundayWorkEndTime = Utils.castView(view, R.id.editor_sunday_work_end_time, "field 'editorSundayWorkEndTime'", TextView.class);
    view_editor_sunday_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Sunday lunch start.
    view = Utils.findRequiredView(source, R.id.editor_sunday_lunch_start_time, "field 'editorSundayLunchStartTime' and method 'onViewClicked'");
    target.editorSundayLunchStartTime = Utils.castView(view, R.id.editor_sunday_lunch_start_time, "field 'editorSundayLunchStartTime'", TextView.class);
    view_editor_sunday_lunch_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_sunday_lunch_end_time, "field 'editorSundayLunchEndTime' and method 'onViewClicked'");
    target.editorSundayLunchEndTime = Utils.castView(view, R.id.editor_sunday_lunch_end_time, "field 'editorSundayLunchEndTime'", TextView.class);
    view_editor_sunday_lunch_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Sunday dinner start.
    view = Utils.findRequiredView(source, R.id.editor_sunday_dinner_start_time, "field 'editorSundayDinnerStartTime' and method 'onViewClicked'");
    target.editorSundayDinnerStartTime = Utils.castView(view, R.id.editor_sunday_dinner_start_time, "field 'editorSundayDinnerStartTime'", TextView.class);
    view_editor_sunday_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last per-day view. After this line, all seven days' time views forward their clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.editor_sunday_dinner_end_time, "field 'editorSundayDinnerEndTime' and method 'onViewClicked'");
    target.editorSundayDinnerEndTime = Utils.castView(view, R.id.editor_sunday_dinner_end_time, "field 'editorSundayDinnerEndTime'", TextView.class);
    view_editor_sunday_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The first leave group binds its delete icon first, then its row, start and end time views,
    // and its RelativeLayout container last. The four clickable parts all report to onViewClicked,
    // while the container is only found.
    view = Utils.findRequiredView(source, R.id.editor_work_leave_first_del, "field 'editorWorkLeaveFirstDel' and method 'onViewClicked'");
    target.editorWorkLeaveFirstDel = Utils.castView(view, R.id.editor_work_leave_first_del, "field 'editorWorkLeaveFirstDel'", ImageView.class);
    view_editor_work_leave_first_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Row-level time view of the first leave group. It is clickable in its own right, separately
    // from the start and end views below.
    view = Utils.findRequiredView(source, R.id.editor_leave_first_time, "field 'editorLeaveFirstTime' and method 'onViewClicked'");
    target.editorLeaveFirstTime = Utils.castView(view, R.id.editor_leave_first_time, "field 'editorLeaveFirstTime'", TextView.class);
    view_editor_leave_first_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Start time of the first leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_first_start_time, "field 'editorLeaveFirstStartTime' and method 'onViewClicked'");
    target.editorLeaveFirstStartTime = Utils.castView(view, R.id.editor_leave_first_start_time, "field 'editorLeaveFirstStartTime'", TextView.class);
    view_editor_leave_first_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // End time of the first leave group; after this, only its container is left to find.
    view = Utils.findRequiredView(source, R.id.editor_leave_first_end_time, "field 'editorLeaveFirstEndTime' and method 'onViewClicked'");
    target.editorLeaveFirstEndTime = Utils.castView(view, R.id.editor_leave_first_end_time, "field 'editorLeaveFirstEndTime'", TextView.class);
    view_editor_leave_first_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container gets no listener, so a tap on its empty area reaches no handler from this
    // binding; only its clickable children respond.
    target.editorLeaveFirstLayout = Utils.findRequiredViewAsType(source, R.id.editor_leave_first_layout, "field 'editorLeaveFirstLayout'", RelativeLayout.class);
    // The second leave group repeats the first one's order: delete icon, row time, start, end,
    // then container.
    view = Utils.findRequiredView(source, R.id.editor_work_leave_second_del, "field 'editorWorkLeaveSecondDel' and method 'onViewClicked'");
    target.editorWorkLeaveSecondDel = Utils.castView(view, R.id.editor_work_leave_second_del, "field 'editorWorkLeaveSecondDel'", ImageView.class);
    view_editor_work_leave_second_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Row-level time view of the second leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_second_time, "field 'editorLeaveSecondTime' and method 'onViewClicked'");
    target.editorLeaveSecondTime = Utils.castView(view, R.id.editor_leave_second_time, "field 'editorLeaveSecondTime'", TextView.class);
    view_editor_leave_second_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Start time of the second leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_second_start_time, "field 'editorLeaveSecondStartTime' and method 'onViewClicked'");
    target.editorLeaveSecondStartTime = Utils.castView(view, R.id.editor_leave_second_start_time, "field 'editorLeaveSecondStartTime'", TextView.class);
    view_editor_leave_second_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // End time of the second leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_second_end_time, "field 'editorLeaveSecondEndTime' and method 'onViewClicked'");
    target.editorLeaveSecondEndTime = Utils.castView(view, R.id.editor_leave_second_end_time, "field 'editorLeaveSecondEndTime'", TextView.class);
    view_editor_leave_second_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Container of the second leave group, found without a listener.
    target.editorLeaveSecondLayout = Utils.findRequiredViewAsType(source, R.id.editor_leave_second_layout, "field 'editorLeaveSecondLayout'", RelativeLayout.class);
    // The third and last leave group, bound in the same order as the other two.
    view = Utils.findRequiredView(source, R.id.editor_work_leave_third_del, "field 'editorWorkLeaveThirdDel' and method 'onViewClicked'");
    target.editorWorkLeaveThirdDel = Utils.castView(view, R.id.editor_work_leave_third_del, "field 'editorWorkLeaveThirdDel'", ImageView.class);
    view_editor_work_leave_third_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Row-level time view of the third leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_third_time, "field 'editorLeaveThirdTime' and method 'onViewClicked'");
    target.editorLeaveThirdTime = Utils.castView(view, R.id.editor_leave_third_time, "field 'editorLeaveThirdTime'", TextView.class);
    view_editor_leave_third_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Start time of the third leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_third_start_time, "field 'editorLeaveThirdStartTime' and method 'onViewClicked'");
    target.editorLeaveThirdStartTime = Utils.castView(view, R.id.editor_leave_third_start_time, "field 'editorLeaveThirdStartTime'", TextView.class);
    view_editor_leave_third_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // End time of the third leave group.
    view = Utils.findRequiredView(source, R.id.editor_leave_third_end_time, "field 'editorLeaveThirdEndTime' and method 'onViewClicked'");
    target.editorLeaveThirdEndTime = Utils.castView(view, R.id.editor_leave_third_end_time, "field 'editorLeaveThirdEndTime'", TextView.class);
    view_editor_leave_third_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Container of the third leave group. Three groups are bound in total, and no fourth id is
    // looked up.
    target.editorLeaveThirdLayout = Utils.findRequiredViewAsType(source, R.id.editor_leave_third_layout, "field 'editorLeaveThirdLayout'", RelativeLayout.class);
    // Save goes through the same shared debounce as every other control, so a rapid double tap on
    // it reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.editor_work_time_save, "field 'editorWorkTimeSave' and method 'onViewClicked'");
    target.editorWorkTimeSave = Utils.castView(view, R.id.editor_work_time_save, "field 'editorWorkTimeSave'", TextView.class);
    view_editor_work_time_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll container is looked up after save. Lookup order does not change what is found,
    // because each call searches the whole source tree; it only decides which missing id is
    // reported first.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    // Lunch detail text view; it is clickable, unlike its container lunchDetailLayout bound at the
    // very end.
    view = Utils.findRequiredView(source, R.id.lunch_detail, "field 'lunchDetail' and method 'onViewClicked'");
    target.lunchDetail = Utils.castView(view, R.id.lunch_detail, "field 'lunchDetail'", TextView.class);
    view_lunch_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Dinner detail text view, clickable and paired with the container on the next line.
    view = Utils.findRequiredView(source, R.id.dinner_detail, "field 'dinnerDetail' and method 'onViewClicked'");
    target.dinnerDetail = Utils.castView(view, R.id.dinner_detail, "field 'dinnerDetail'", TextView.class);
    view_dinner_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Dinner detail container, found without a listener.
    target.dinnerDetailLayout = Utils.findRequiredViewAsType(source, R.id.dinner_detail_layout, "field 'dinnerDetailLayout'", LinearLayout.class);
    // Here the LinearLayout itself receives the listener. The text inside it, bound next, gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.editor_work_add_rest_layout, "field 'editorWorkAddRestLayout' and method 'onViewClicked'");
    target.editorWorkAddRestLayout = Utils.castView(view, R.id.editor_work_add_rest_layout, "field 'editorWorkAddRestLayout'", LinearLayout.class);
    view_editor_work_add_rest_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text inside the add-rest container, held only as a field.
    target.editorWorkAddRest = Utils.findRequiredViewAsType(source, R.id.editor_work_add_rest, "field 'editorWorkAddRest'", TextView.class);
    // Shared lunch start with no day in its id; it is separate from the seven per-day lunch start
    // views.
    view = Utils.findRequiredView(source, R.id.editor_lunch_work_start_time, "field 'editorLunchWorkStartTime' and method 'onViewClicked'");
    target.editorLunchWorkStartTime = Utils.castView(view, R.id.editor_lunch_work_start_time, "field 'editorLunchWorkStartTime'", TextView.class);
    view_editor_lunch_work_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Shared lunch end.
    view = Utils.findRequiredView(source, R.id.editor_lunch_work_end_time, "field 'editorLunchWorkEndTime' and method 'onViewClicked'");
    target.editorLunchWorkEndTime = Utils.castView(view, R.id.editor_lunch_work_end_time, "field 'editorLunchWorkEndTime'", TextView.class);
    view_editor_lunch_work_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Shared dinner start, separate from the per-day dinner start views.
    view = Utils.findRequiredView(source, R.id.editor_dinner_start_time, "field 'editorDinnerStartTime' and method 'onViewClicked'");
    target.editorDinnerStartTime = Utils.castView(view, R.id.editor_dinner_start_time, "field 'editorDinnerStartTime'", TextView.class);
    view_editor_dinner_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Shared dinner end, the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.editor_dinner_end_time, "field 'editorDinnerEndTime' and method 'onViewClicked'");
    target.editorDinnerEndTime = Utils.castView(view, R.id.editor_dinner_end_time, "field 'editorDinnerEndTime'", TextView.class);
    view_editor_dinner_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lunch detail container comes last. If only this id were missing, every listener above
    // would already be attached when the exception is thrown.
    target.lunchDetailLayout = Utils.findRequiredViewAsType(source, R.id.lunch_detail_layout, "field 'lunchDetailLayout'", LinearLayout.class);
  }

  /**
   * Clears the binding in three steps: the guard, then every activity field, then each kept view's
   * listener and reference.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the activity's fields are cleared
    // through the copy.
    PrivateEditorWorkTimeActivity target = this.target;
    // A second call finds null here and throws. That also stops it before it reaches the view_
    // fields, which the first call already nulled and which would otherwise be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so the binding counts as cleared even if a later line fails.
    this.target = null;

    // Every field the constructor set on the activity is reset, including the ones without a
    // listener, so the activity drops its references into the view tree. Activity code that runs
    // after unbind sees null in all of them.
    target.toolbarGeneralLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    // The seven day checkboxes are nulled along with their day's time views, since each day's
    // fields are cleared together.
    target.editorMondayWorkTimeCheck = null;
    target.editorMondayWorkStartTime = null;
    target.editorMondayWorkEndTime = null;
    target.editorMondayLunchStartTime = null;
    target.editorMondayLunchEndTime = null;
    target.editorMondayDinnerStartTime = null;
    target.editorMondayDinnerEndTime = null;
    target.editorTuesdayWorkTimeCheck = null;
    target.editorTuesdayWorkStartTime = null;
    target.editorTuesdayWorkEndTime = null;
    target.editorTuesdayLunchStartTime = null;
    target.editorTuesdayLunchEndTime = null;
    target.editorTuesdayDinnerStartTime = null;
    target.editorTuesdayDinnerEndTime = null;
    target.editorWednesdayWorkTimeCheck = null;
    target.editorWednesdayWorkStartTime = null;
    target.editorWednesdayWorkEndTime = null;
    target.editorWednesdayLunchStartTime = null;
    target.editorWednesdayLunchEndTime = null;
    target.editorWednesdayDinnerStartTime = null;
    target.editorWednesdayDinnerEndTime = null;
    target.editorThursdayWorkTimeCheck = null;
    target.editorThursdayWorkStartTime = null;
    target.editorThursdayWorkEndTime = null;
    target.editorThursdayLunchStartTime = null;
    target.editorThursdayLunchEndTime = null;
    target.editorThursdayDinnerStartTime = null;
    target.editorThursdayDinnerEndTime = null;
    target.editorFridayWorkTimeCheck = null;
    target.editorFridayWorkStartTime = null;
    target.editorFridayWorkEndTime = null;
    target.editorFridayLunchStartTime = null;
    target.editorFridayLunchEndTime = null;
    target.editorFridayDinnerStartTime = null;
    target.editorFridayDinnerEndTime = null;
    // Same odd Saturday name as in the constructor; both places must change together.
    target.editorSaturdayTimeCheck = null;
    target.editorSaturdayWorkStartTime = null;
    target.editorSaturdayWorkEndTime = null;
    target.editorSaturdayLunchStartTime = null;
    target.editorSaturdayLunchEndTime = null;
    target.editorSaturdayDinnerStartTime = null;
    target.editorSaturdayDinnerEndTime = null;
    target.editorSundayWorkTimeCheck = null;
    target.editorSundayWorkStartTime = null;
    target.editorSundayWorkEndTime = null;
    target.editorSundayLunchStartTime = null;
    target.editorSundayLunchEndTime = null;
    target.editorSundayDinnerStartTime = null;
    target.editorSundayDinnerEndTime = null;
    // Leave-group fields are cleared group by group in binding order, containers included.
    target.editorWorkLeaveFirstDel = null;
    target.editorLeaveFirstTime = null;
    target.editorLeaveFirstStartTime = null;
    target.editorLeaveFirstEndTime = null;
    target.editorLeaveFirstLayout = null;
    target.editorWorkLeaveSecondDel = null;
    target.editorLeaveSecondTime = null;
    target.editorLeaveSecondStartTime = null;
    target.editorLeaveSecondEndTime = null;
    target.editorLeaveSecondLayout = null;
    target.editorWorkLeaveThirdDel = null;
    target.editorLeaveThirdTime = null;
    target.editorLeaveThirdStartTime = null;
    target.editorLeaveThirdEndTime = null;
    target.editorLeaveThirdLayout = null;
    // From the save button on, the remaining activity fields are nulled in the order the
    // constructor bound them.
    target.editorWorkTimeSave = null;
    target.nestedScroll = null;
    target.lunchDetail = null;
    target.dinnerDetail = null;
    target.dinnerDetailLayout = null;
    target.editorWorkAddRestLayout = null;
    target.editorWorkAddRest = null;
    target.editorLunchWorkStartTime = null;
    target.editorLunchWorkEndTime = null;
    target.editorDinnerStartTime = null;
    target.editorDinnerEndTime = null;
    target.lunchDetailLayout = null;

    // Listeners are removed before the references are dropped. Without this, each view would keep
    // a listener whose captured target still points at the activity after the fields above are
    // null.
    view_toolbar_general_back.setOnClickListener(null);
    view_toolbar_general_back = null;
    view_lunch_detail.setOnClickListener(null);
    view_lunch_detail = null;
    view_dinner_detail.setOnClickListener(null);
    view_dinner_detail = null;
    view_editor_work_add_rest_layout.setOnClickListener(null);
    view_editor_work_add_rest_layout = null;
    // Per-day views are detached Monday through Sunday, six per day, in the same order as their
    // field declarations.
    view_editor_monday_work_start_time.setOnClickListener(null);
    view_editor_monday_work_start_time = null;
    view_editor_monday_work_end_time.setOnClickListener(null);
    view_editor_monday_work_end_time = null;
    view_editor_monday_lunch_start_time.setOnClickListener(null);
    view_editor_monday_lunch_start_time = null;
    view_editor_monday_lunch_end_time.setOnClickListener(null);
    view_editor_monday_lunch_end_time = null;
    view_editor_monday_dinner_start_time.setOnClickListener(null);
    view_editor_monday_dinner_start_time = null;
    view_editor_monday_dinner_end_time.setOnClickListener(null);
    view_editor_monday_dinner_end_time = null;
    // Tuesday's six listeners.
    view_editor_tuesday_work_start_time.setOnClickListener(null);
    view_editor_tuesday_work_start_time = null;
    view_editor_tuesday_work_end_time.setOnClickListener(null);
    view_editor_tuesday_work_end_time = null;
    view_editor_tuesday_lunch_start_time.setOnClickListener(null);
    view_editor_tuesday_lunch_start_time = null;
    view_editor_tuesday_lunch_end_time.setOnClickListener(null);
    view_editor_tuesday_lunch_end_time = null;
    view_editor_tuesday_dinner_start_time.setOnClickListener(null);
    view_editor_tuesday_dinner_start_time = null;
    view_editor_tuesday_dinner_end_time.setOnClickListener(null);
    view_editor_tuesday_dinner_end_time = null;
    // Wednesday's six listeners.
    view_editor_wednesday_work_start_time.setOnClickListener(null);
    view_editor_wednesday_work_start_time = null;
    view_editor_wednesday_work_end_time.setOnClickListener(null);
    view_editor_wednesday_work_end_time = null;
    view_editor_wednesday_lunch_start_time.setOnClickListener(null);
    view_editor_wednesday_lunch_start_time = null;
    view_editor_wednesday_lunch_end_time.setOnClickListener(null);
    view_editor_wednesday_lunch_end_time = null;
    view_editor_wednesday_dinner_start_time.setOnClickListener(null);
    view_editor_wednesday_dinner_start_time = null;
    view_editor_wednesday_dinner_end_time.setOnClickListener(null);
    view_editor_wednesday_dinner_end_time = null;
    // Thursday's six listeners.
    view_editor_thursday_work_start_time.setOnClickListener(null);
    view_editor_thursday_work_start_time = null;
    view_editor_thursday_work_end_time.setOnClickListener(null);
    view_editor_thursday_work_end_time = null;
    view_editor_thursday_lunch_start_time.setOnClickListener(null);
    view_editor_thursday_lunch_start_time = null;
    view_editor_thursday_lunch_end_time.setOnClickListener(null);
    view_editor_thursday_lunch_end_time = null;
    view_editor_thursday_dinner_start_time.setOnClickListener(null);
    view_editor_thursday_dinner_start_time = null;
    view_editor_thursday_dinner_end_time.setOnClickListener(null);
    view_editor_thursday_dinner_end_time = null;
    // Friday's six listeners.
    view_editor_friday_work_start_time.setOnClickListener(null);
    view_editor_friday_work_start_time = null;
    view_editor_friday_work_end_time.setOnClickListener(null);
    view_editor_friday_work_end_time = null;
    view_editor_friday_lunch_start_time.setOnClickListener(null);
    view_editor_friday_lunch_start_time = null;
    view_editor_friday_lunch_end_time.setOnClickListener(null);
    view_editor_friday_lunch_end_time = null;
    view_editor_friday_dinner_start_time.setOnClickListener(null);
    view_editor_friday_dinner_start_time = null;
    view_editor_friday_dinner_end_time.setOnClickListener(null);
    view_editor_friday_dinner_end_time = null;
    // Saturday's six listeners.
    view_editor_saturday_work_start_time.setOnClickListener(null);
    view_editor_saturday_work_start_time = null;
    view_editor_saturday_work_end_time.setOnClickListener(null);
    view_editor_saturday_work_end_time = null;
    view_editor_saturday_lunch_start_time.setOnClickListener(null);
    view_editor_saturday_lunch_start_time = null;
    view_editor_saturday_lunch_end_time.setOnClickListener(null);
    view_editor_saturday_lunch_end_time = null;
    view_editor_saturday_dinner_start_time.setOnClickListener(null);
    view_editor_saturday_dinner_start_time = null;
    view_editor_saturday_dinner_end_time.setOnClickListener(null);
    view_editor_saturday_dinner_end_time = null;
    // Sunday's six listeners; the per-day views are fully detached after these.
    view_editor_sunday_work_start_time.setOnClickListener(null);
    view_editor_sunday_work_start_time = null;
    view_editor_sunday_work_end_time.setOnClickListener(null);
    view_editor_sunday_work_end_time = null;
    view_editor_sunday_lunch_start_time.setOnClickListener(null);
    view_editor_sunday_lunch_start_time = null;
    view_editor_sunday_lunch_end_time.setOnClickListener(null);
    view_editor_sunday_lunch_end_time = null;
    view_editor_sunday_dinner_start_time.setOnClickListener(null);
    view_editor_sunday_dinner_start_time = null;
    view_editor_sunday_dinner_end_time.setOnClickListener(null);
    view_editor_sunday_dinner_end_time = null;
    // The save button is detached, so taps on it no longer reach the activity.
    view_editor_work_time_save.setOnClickListener(null);
    view_editor_work_time_save = null;
    // The nine leave time views are detached before their three delete icons, following the field
    // declaration order rather than the order they were bound in.
    view_editor_leave_first_time.setOnClickListener(null);
    view_editor_leave_first_time = null;
    view_editor_leave_first_start_time.setOnClickListener(null);
    view_editor_leave_first_start_time = null;
    view_editor_leave_first_end_time.setOnClickListener(null);
    view_editor_leave_first_end_time = null;
    view_editor_leave_second_time.setOnClickListener(null);
    view_editor_leave_second_time = null;
    view_editor_leave_second_start_time.setOnClickListener(null);
    view_editor_leave_second_start_time = null;
    view_editor_leave_second_end_time.setOnClickListener(null);
    view_editor_leave_second_end_time = null;
    view_editor_leave_third_time.setOnClickListener(null);
    view_editor_leave_third_time = null;
    view_editor_leave_third_start_time.setOnClickListener(null);
    view_editor_leave_third_start_time = null;
    view_editor_leave_third_end_time.setOnClickListener(null);
    view_editor_leave_third_end_time = null;
    // The delete icons of the three leave groups.
    view_editor_work_leave_first_del.setOnClickListener(null);
    view_editor_work_leave_first_del = null;
    view_editor_work_leave_second_del.setOnClickListener(null);
    view_editor_work_leave_second_del = null;
    view_editor_work_leave_third_del.setOnClickListener(null);
    view_editor_work_leave_third_del = null;
    // The dayless lunch and dinner time views are the last listeners removed.
    view_editor_lunch_work_start_time.setOnClickListener(null);
    view_editor_lunch_work_start_time = null;
    view_editor_lunch_work_end_time.setOnClickListener(null);
    view_editor_lunch_work_end_time = null;
    view_editor_dinner_start_time.setOnClickListener(null);
    view_editor_dinner_start_time = null;
    // After this line every view_ field is null, which matches the null target left in place by
    // the guard step.
    view_editor_dinner_end_time.setOnClickListener(null);
    view_editor_dinner_end_time = null;
  }
}
