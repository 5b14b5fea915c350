/*
 * Binds the add-course-schedule form's views to the fields of AddCurriculumTableActivity and sends
 * clicks from nine of them to its single onViewClicked method. The constructor finds each view by
 * resource id under a root view, checks it against the field's declared type and assigns it to the
 * activity. Clickable views get a debouncing listener and are also kept in this binding's own
 * fields. unbind later nulls every activity field and detaches those listeners, so it must run
 * after the constructor and only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.CheckBox;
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

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class AddCurriculumTableActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null value is how a repeated unbind call is detected.
     */
    private AddCurriculumTableActivity target;

    /**
     * One field per view that has a click listener: the toolbar back and menu, the course type,
     * course name, coach, classroom and colour rows, the open checkbox and the save text.
     */
    private View view2131296711;
    private View view2131296719;
    private View view2131296646;
    private View view2131296651;
    private View view2131296643;
    private View view2131296618;
    private View view2131296595;
    private View view2131296342;
    private View view2131296640;

    /**
     * Looks up views under the window's decor view, so setContentView must already have run or the
     * first required lookup throws.
     */
    public AddCurriculumTableActivity_ViewBinding(AddCurriculumTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws IllegalStateException naming the field, and a
     * view of another class makes the cast throw, so the layout and the activity's field types
     * have to match exactly.
     */
    public AddCurriculumTableActivity_ViewBinding(final AddCurriculumTableActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131296711 = view;
        // All nine listeners call the same onViewClicked, so the activity tells the clicks apart
        // only by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        // The menu is cast to TextView here while the course photo screen binds a view with the
        // same id as an ImageView, so each screen's layout must supply a matching view type.
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.addCurriculumTableCourseType = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_course_type, "field 'addCurriculumTableCourseType'", TextView.class);
        // The listener is set on the whole row layout rather than on the text inside it, so a tap
        // anywhere in the row reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_course_type_layout, "field 'addCurriculumTableCourseTypeLayout' and method 'onViewClicked'");
        target.addCurriculumTableCourseTypeLayout = Utils.castView(view, R.id.add_curriculum_table_course_type_layout, "field 'addCurriculumTableCourseTypeLayout'", RelativeLayout.class);
        view2131296646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addCurriculumTableCourseName = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_course_name, "field 'addCurriculumTableCourseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_course_name_layout, "field 'addCurriculumTableCourseNameLayout' and method 'onViewClicked'");
        target.addCurriculumTableCourseNameLayout = Utils.castView(view, R.id.add_curriculum_table_course_name_layout, "field 'addCurriculumTableCourseNameLayout'", RelativeLayout.class);
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addCurriculumTableCoachName = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_coach_name, "field 'addCurriculumTableCoachName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_select_coach_layout, "field 'addCurriculumTableSelectCoachLayout' and method 'onViewClicked'");
        target.addCurriculumTableSelectCoachLayout = Utils.castView(view, R.id.add_curriculum_table_select_coach_layout, "field 'addCurriculumTableSelectCoachLayout'", RelativeLayout.class);
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headlineCourseDuration = Utils.findRequiredViewAsType(source, R.id.headline_course_duration, "field 'headlineCourseDuration'", TextView.class);
        // The duration, number, lower limit and cancel-minutes inputs get no listener, so typing
        // in them never calls onViewClicked.
        target.addCurriculumTableDuration = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_duration, "field 'addCurriculumTableDuration'", AutoRightEditText.class);
        target.addCurriculumTableClassroomName = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_classroom_name, "field 'addCurriculumTableClassroomName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_select_classroom_layout, "field 'addCurriculumTableSelectClassroomLayout' and method 'onViewClicked'");
        target.addCurriculumTableSelectClassroomLayout = Utils.castView(view, R.id.add_curriculum_table_select_classroom_layout, "field 'addCurriculumTableSelectClassroomLayout'", RelativeLayout.class);
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headlineNumber = Utils.findRequiredViewAsType(source, R.id.headline_number, "field 'headlineNumber'", TextView.class);
        target.addCurriculumTableNumber = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_number, "field 'addCurriculumTableNumber'", AutoRightEditText.class);
        target.addCurriculumTableNumberLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_number_layout, "field 'addCurriculumTableNumberLayout'", RelativeLayout.class);
        target.addCurriculumTableDifficultyStart = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_difficulty_start, "field 'addCurriculumTableDifficultyStart'", ZzRatingBar.class);
        target.addCurriculumTableCourseDifficultyLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_course_difficulty_layout, "field 'addCurriculumTableCourseDifficultyLayout'", RelativeLayout.class);
        // On a CheckBox the click listener runs after the box has toggled itself, so onViewClicked
        // sees the new checked state.
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_isopen, "field 'addCurriculumTableIsopen' and method 'onViewClicked'");
        target.addCurriculumTableIsopen = Utils.castView(view, R.id.add_curriculum_table_isopen, "field 'addCurriculumTableIsopen'", CheckBox.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addCurriculumTableSeniorLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_senior_layout, "field 'addCurriculumTableSeniorLayout'", RelativeLayout.class);
        target.headlineLowerLimit = Utils.findRequiredViewAsType(source, R.id.headline_lower_limit, "field 'headlineLowerLimit'", TextView.class);
        target.addCurriculumTableLowerLimit = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_lower_limit, "field 'addCurriculumTableLowerLimit'", AutoRightEditText.class);
        target.headlineCancel = Utils.findRequiredViewAsType(source, R.id.headline_cancel, "field 'headlineCancel'", TextView.class);
        target.addCurriculumTableCancelMinutes = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_cancel_minutes, "field 'addCurriculumTableCancelMinutes'", AutoRightEditText.class);
        target.addCurriculumTableSeniorSettingLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_senior_setting_layout, "field 'addCurriculumTableSeniorSettingLayout'", LinearLayout.class);
        target.addCurriculumTableAttendClass = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_attend_class, "field 'addCurriculumTableAttendClass'", RecyclerView.class);
        // The save action is bound to the text view, while its surrounding layout below is bound
        // without a listener, so only taps on the text itself reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_save, "field 'addCurriculumTableSave' and method 'onViewClicked'");
        target.addCurriculumTableSave = Utils.castView(view, R.id.add_curriculum_table_save, "field 'addCurriculumTableSave'", TextView.class);
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addCurriculumTableSaveLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_save_layout, "field 'addCurriculumTableSaveLayout'", RelativeLayout.class);
        target.addCurriculumTableChooseColor = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_choose_color, "field 'addCurriculumTableChooseColor'", TextView.class);
        // The colour row is the last clickable view bound, and its listener is set after the save
        // layout and colour text fields are assigned.
        view = Utils.findRequiredView(source, R.id.add_curriculum_table_choose_color_layout, "field 'addCurriculumTableChooseColorLayout' and method 'onViewClicked'");
        target.addCurriculumTableChooseColorLayout = Utils.castView(view, R.id.add_curriculum_table_choose_color_layout, "field 'addCurriculumTableChooseColorLayout'", RelativeLayout.class);
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fees text is bound last and gets no listener.
        target.addCurriculumTableClassFees = Utils.findRequiredViewAsType(source, R.id.add_curriculum_table_class_fees, "field 'addCurriculumTableClassFees'", TextView.class);
    }

    /**
     * Takes target into a local before clearing the field, so the checks and nulling below work on
     * the same activity even though this.target becomes null first.
     */
    @Override
    public void unbind() {
        AddCurriculumTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields that the constructor assigned, so the activity keeps no
        // reference to the views after unbinding.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.addCurriculumTableCourseType = null;
        target.addCurriculumTableCourseTypeLayout = null;
        target.addCurriculumTableCourseName = null;
        target.addCurriculumTableCourseNameLayout = null;
        target.addCurriculumTableCoachName = null;
        target.addCurriculumTableSelectCoachLayout = null;
        target.headlineCourseDuration = null;
        target.addCurriculumTableDuration = null;
        target.addCurriculumTableClassroomName = null;
        target.addCurriculumTableSelectClassroomLayout = null;
        target.headlineNumber = null;
        target.addCurriculumTableNumber = null;
        target.addCurriculumTableNumberLayout = null;
        target.addCurriculumTableDifficultyStart = null;
        target.addCurriculumTableCourseDifficultyLayout = null;
        target.addCurriculumTableIsopen = null;
        target.addCurriculumTableSeniorLayout = null;
        target.headlineLowerLimit = null;
        target.addCurriculumTableLowerLimit = null;
        target.headlineCancel = null;
        target.addCurriculumTableCancelMinutes = null;
        target.addCurriculumTableSeniorSettingLayout = null;
        target.addCurriculumTableAttendClass = null;
        target.addCurriculumTableSave = null;
        target.addCurriculumTableSaveLayout = null;
        target.addCurriculumTableChooseColor = null;
        target.addCurriculumTableChooseColorLayout = null;
        target.addCurriculumTableClassFees = null;

        // Clears all nine listener views, in a different order from their declaration; each
        // listener captures the activity, so skipping one would keep the activity reachable
        // through that view.
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
    }
}
