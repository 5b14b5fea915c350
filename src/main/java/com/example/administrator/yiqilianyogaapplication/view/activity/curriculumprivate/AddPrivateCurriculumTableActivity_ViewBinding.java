/*
 * Binds the views of the add-private-curriculum-table screen to fields on the activity, and routes
 * clicks from seven of those views to the activity's single onViewClicked handler. The constructor
 * finds each view by resource id under a source view and casts it to the field's type. It then
 * stores the view on the target, and for each clickable view it also keeps a private reference so
 * the listener can be removed later. The unbind method reverses this and may run only once; a
 * second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Holds the activity plus the seven clickable views, so unbind can undo exactly what the
 * constructor attached. Views without listeners are stored only on the activity.
 */
public class AddPrivateCurriculumTableActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is what marks the bindings as
   * already cleared.
   */
  private AddPrivateCurriculumTableActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can detach its listener. Fields
   * are assigned once in the constructor and nulled in unbind.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f0901b7;

  private View view7f0901be;

  private View view7f0901bc;

  private View view7f0901b3;

  private View view7f0901bb;

  public AddPrivateCurriculumTableActivity_ViewBinding(AddPrivateCurriculumTableActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window hierarchy
    // can be found. The content view must already be set, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from the layout, findRequiredView throws with
   * the quoted description, and if the view has the wrong class, castView throws. A mismatched
   * layout therefore fails here rather than later with a NullPointerException.
   */
  public AddPrivateCurriculumTableActivity_ViewBinding(final AddPrivateCurriculumTableActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the view is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs. A fast
    // double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method and pass the clicked view. The activity must
        // tell the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_private_curriculum_table_course_name, "field 'addPrivateCurriculumTableCourseName' and method 'onViewClicked'");
    target.addPrivateCurriculumTableCourseName = Utils.castView(view, R.id.add_private_curriculum_table_course_name, "field 'addPrivateCurriculumTableCourseName'", TextView.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_private_curriculum_table_select_coach, "field 'addPrivateCurriculumTableSelectCoach' and method 'onViewClicked'");
    target.addPrivateCurriculumTableSelectCoach = Utils.castView(view, R.id.add_private_curriculum_table_select_coach, "field 'addPrivateCurriculumTableSelectCoach'", TextView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This input field and the number field below get no listener. They are only stored, so unbind
    // just nulls them.
    target.addPrivateCurriculumTableDuration = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_duration, "field 'addPrivateCurriculumTableDuration'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_private_curriculum_table_select_classroom, "field 'addPrivateCurriculumTableSelectClassroom' and method 'onViewClicked'");
    target.addPrivateCurriculumTableSelectClassroom = Utils.castView(view, R.id.add_private_curriculum_table_select_classroom, "field 'addPrivateCurriculumTableSelectClassroom'", TextView.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPrivateCurriculumTableNumber = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_number, "field 'addPrivateCurriculumTableNumber'", AutoRightEditText.class);
    // The colour label itself is display only. Taps are taken by its enclosing layout, bound next.
    target.addPrivateCurriculumTableChooseColor = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_choose_color, "field 'addPrivateCurriculumTableChooseColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_private_curriculum_table_choose_color_layout, "field 'addPrivateCurriculumTableChooseColorLayout' and method 'onViewClicked'");
    target.addPrivateCurriculumTableChooseColorLayout = Utils.castView(view, R.id.add_private_curriculum_table_choose_color_layout, "field 'addPrivateCurriculumTableChooseColorLayout'", RelativeLayout.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPrivateCurriculumTableAttendClass = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_attend_class, "field 'addPrivateCurriculumTableAttendClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_private_curriculum_table_save, "field 'addPrivateCurriculumTableSave' and method 'onViewClicked'");
    target.addPrivateCurriculumTableSave = Utils.castView(view, R.id.add_private_curriculum_table_save, "field 'addPrivateCurriculumTableSave'", TextView.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views have no listeners. They are exposed on the activity for it to show,
    // hide or fill.
    target.addCurriculumTableSaveLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_save_layout, "field 'addCurriculumTableSaveLayout'", RelativeLayout.class);
    target.addPrivateCurriculumTableSelectClassroomLayout = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_select_classroom_layout, "field 'addPrivateCurriculumTableSelectClassroomLayout'", LinearLayout.class);
    target.addPrivateCurriculumTableCourseLayout = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_course_layout, "field 'addPrivateCurriculumTableCourseLayout'", LinearLayout.class);
    target.addPrivateCurriculumTableNumberLayout = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_number_layout, "field 'addPrivateCurriculumTableNumberLayout'", LinearLayout.class);
    target.addPrivateCurriculumTableClassFees = Utils.findRequiredViewAsType(source, R.id.add_private_curriculum_table_class_fees, "field 'addPrivateCurriculumTableClassFees'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while the instance field is cleared just below.
    AddPrivateCurriculumTableActivity target = this.target;
    // A second unbind, or an unbind after target was lost, fails loudly instead of silently
    // calling setOnClickListener again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the bindings cleared before any views are touched.
    this.target = null;

    // After this point the activity's view fields read null. Any activity code that runs after
    // unbind must not assume they are set.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addPrivateCurriculumTableCourseName = null;
    target.addPrivateCurriculumTableSelectCoach = null;
    target.addPrivateCurriculumTableDuration = null;
    target.addPrivateCurriculumTableSelectClassroom = null;
    target.addPrivateCurriculumTableNumber = null;
    target.addPrivateCurriculumTableChooseColor = null;
    target.addPrivateCurriculumTableChooseColorLayout = null;
    target.addPrivateCurriculumTableAttendClass = null;
    target.addPrivateCurriculumTableSave = null;
    target.addCurriculumTableSaveLayout = null;
    target.addPrivateCurriculumTableSelectClassroomLayout = null;
    target.addPrivateCurriculumTableCourseLayout = null;
    target.addPrivateCurriculumTableNumberLayout = null;
    target.addPrivateCurriculumTableClassFees = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable. Later clicks then do nothing. The field is nulled next so this binding
    // drops its own reference to the view.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
