/*
 * Connects the views of the personal-training appointment settings screen to fields of
 * PersonalTrainingAppointmentSettingActivity and sends their clicks to the activity's single
 * onClick method. The constructor looks up each view by resource id under a root view, casts it to
 * the field's declared widget type and assigns it. For clickable views it also installs a
 * debouncing listener and keeps the view in a private field of its own. unbind reverses this: it
 * clears every assigned activity field, then detaches each stored listener. The binding has to be
 * created after the activity's layout is in place, and unbind can succeed only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Implements Unbinder so that whoever holds it can release, in one call, both the activity's view
 * fields and the click listeners that capture the activity.
 */
public class PersonalTrainingAppointmentSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; a null value marks the binding as
     * already released, which unbind checks first.
     */
    private PersonalTrainingAppointmentSettingActivity target;

    /**
     * Each of these keeps a view that received a click listener, because unbind needs the view
     * itself to remove that listener; views bound without a listener get no such field.
     */
    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;
    private View personalModeLlView;
    private View coachGoWorkTimeView;
    private View coachAfterWorkTimeView;
    private View coachLunchTimeCheckView;
    private View coachLunchStartTimeView;
    private View coachLunchEndTimeView;
    private View coachDinnerTimeCheckView;
    private View coachDinnerStartTimeView;
    private View coachDinnerEndTimeView;
    private View coachTimeCalibrationLayoutView;
    private View coachRecessLayoutView;
    private View subscribeSettingPersonalCanCancelLlView;
    private View memberIndependentSigninPrivateCheckView;
    private View subscribeSettingPersonalCanSignStatusLlView;
    private View privateSubscribeMoreLlView;
    private View subscribeSettingPrivateMaxDaysCheckView;

    public PersonalTrainingAppointmentSettingActivity_ViewBinding(PersonalTrainingAppointmentSettingActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window; setContentView must already have run, otherwise the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up the views in a fixed sequence. The first missing id or wrong widget type throws
     * IllegalStateException naming the field, which leaves the fields assigned before it set and
     * hands back no binding to unbind.
     */
    public PersonalTrainingAppointmentSettingActivity_ViewBinding(final PersonalTrainingAppointmentSettingActivity target, View source) {
        // Stored so unbind can later reach the same activity; the listeners below capture the
        // final parameter, not this field, so nulling the field does not by itself detach them.
        this.target = target;

        // Scratch reference reused for each view that both fills a field and gets a listener; each
        // one is copied into its own private field before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is absent under source; castView then checks the
        // ImageView type as a separate step, so a type mismatch produces its own message naming
        // the field.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // Every clickable view forwards to the same target.onClick, so that method receives the
        // clicked view and has to tell the sources apart by it. DebouncingOnClickListener drops a
        // click that arrives before its shared enabled flag is restored on the main thread. A
        // quick double tap on one control, or taps on two controls inside that window, therefore
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only; no click on the title reaches onClick.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onClick'");
        // The menu is a TextView, not an icon, yet is wired to the same onClick as the back
        // button; both calls arrive with their own view.
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        toolbarGeneralMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The text gets no listener; clicks on this setting are wired to personal_mode_ll, bound
        // next.
        target.personalMode = Utils.findRequiredViewAsType(source, R.id.personal_mode, "field 'personalMode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_mode_ll, "field 'personalModeLl' and method 'onClick'");
        target.personalModeLl = Utils.castView(view, R.id.personal_mode_ll, "field 'personalModeLl'", LinearLayout.class);
        personalModeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // AutoRightEditText is the project's own widget; castView only accepts a view that is an
        // instance of it, so a plain EditText under this id would throw.
        target.subscribeSettingPrivateBeforeOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_private_before_order, "field 'subscribeSettingPrivateBeforeOrder'", AutoRightEditText.class);
        target.arrangingModelLayout = Utils.findRequiredViewAsType(source, R.id.arranging_model_layout, "field 'arrangingModelLayout'", LinearLayout.class);
        // This CheckBox gets no click listener, so toggling it never reaches onClick; its checked
        // state has to be read from the field.
        target.privateGroupConsistent = Utils.findRequiredViewAsType(source, R.id.private_group_consistent, "field 'privateGroupConsistent'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.coach_go_work_time, "field 'coachGoWorkTime' and method 'onClick'");
        target.coachGoWorkTime = Utils.castView(view, R.id.coach_go_work_time, "field 'coachGoWorkTime'", TextView.class);
        coachGoWorkTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound through findRequiredView alone, so any View subclass is accepted with no cast or
        // type check; the same holds for coachLunchDivide and coachDinnerDivide.
        target.coachDivide = Utils.findRequiredView(source, R.id.coach_divide, "field 'coachDivide'");
        view = Utils.findRequiredView(source, R.id.coach_after_work_time, "field 'coachAfterWorkTime' and method 'onClick'");
        target.coachAfterWorkTime = Utils.castView(view, R.id.coach_after_work_time, "field 'coachAfterWorkTime'", TextView.class);
        coachAfterWorkTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.coachGoWorkTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_go_work_time_layout, "field 'coachGoWorkTimeLayout'", LinearLayout.class);
        // For a CheckBox, the platform toggles the checked state before click listeners run, so
        // onClick already sees the new state of coachLunchTimeCheck; the same order applies to the
        // other CheckBoxes given listeners below.
        view = Utils.findRequiredView(source, R.id.coach_lunch_time_check, "field 'coachLunchTimeCheck' and method 'onClick'");
        target.coachLunchTimeCheck = Utils.castView(view, R.id.coach_lunch_time_check, "field 'coachLunchTimeCheck'", CheckBox.class);
        coachLunchTimeCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The start and end times of lunch, like the working-hours and dinner times, are separate
        // click targets, so onClick receives a distinct view for each.
        view = Utils.findRequiredView(source, R.id.coach_lunch_start_time, "field 'coachLunchStartTime' and method 'onClick'");
        target.coachLunchStartTime = Utils.castView(view, R.id.coach_lunch_start_time, "field 'coachLunchStartTime'", TextView.class);
        coachLunchStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.coachLunchDivide = Utils.findRequiredView(source, R.id.coach_lunch_divide, "field 'coachLunchDivide'");
        view = Utils.findRequiredView(source, R.id.coach_lunch_end_time, "field 'coachLunchEndTime' and method 'onClick'");
        target.coachLunchEndTime = Utils.castView(view, R.id.coach_lunch_end_time, "field 'coachLunchEndTime'", TextView.class);
        coachLunchEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The enclosing layout gets no listener; only the check box and the two time views inside
        // this group report clicks.
        target.coachLunchTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_lunch_time_layout, "field 'coachLunchTimeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.coach_dinner_time_check, "field 'coachDinnerTimeCheck' and method 'onClick'");
        target.coachDinnerTimeCheck = Utils.castView(view, R.id.coach_dinner_time_check, "field 'coachDinnerTimeCheck'", CheckBox.class);
        coachDinnerTimeCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coach_dinner_start_time, "field 'coachDinnerStartTime' and method 'onClick'");
        target.coachDinnerStartTime = Utils.castView(view, R.id.coach_dinner_start_time, "field 'coachDinnerStartTime'", TextView.class);
        coachDinnerStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.coachDinnerDivide = Utils.findRequiredView(source, R.id.coach_dinner_divide, "field 'coachDinnerDivide'");
        view = Utils.findRequiredView(source, R.id.coach_dinner_end_time, "field 'coachDinnerEndTime' and method 'onClick'");
        target.coachDinnerEndTime = Utils.castView(view, R.id.coach_dinner_end_time, "field 'coachDinnerEndTime'", TextView.class);
        coachDinnerEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.coachDinnerTimeLayout = Utils.findRequiredViewAsType(source, R.id.coach_dinner_time_layout, "field 'coachDinnerTimeLayout'", LinearLayout.class);
        // coachTimeCalibration has no listener; its row coachTimeCalibrationLayout below receives
        // the clicks, and the same split holds for coachRecess and coachRecessLayout.
        target.coachTimeCalibration = Utils.findRequiredViewAsType(source, R.id.coach_time_calibration, "field 'coachTimeCalibration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coach_time_calibration_layout, "field 'coachTimeCalibrationLayout' and method 'onClick'");
        target.coachTimeCalibrationLayout = Utils.castView(view, R.id.coach_time_calibration_layout, "field 'coachTimeCalibrationLayout'", LinearLayout.class);
        coachTimeCalibrationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.coachRecess = Utils.findRequiredViewAsType(source, R.id.coach_recess, "field 'coachRecess'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coach_recess_layout, "field 'coachRecessLayout' and method 'onClick'");
        target.coachRecessLayout = Utils.castView(view, R.id.coach_recess_layout, "field 'coachRecessLayout'", LinearLayout.class);
        coachRecessLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a layout with no listener, like arrangingModelLayout, so the activity can only
        // change it directly through the field; no click on it is reported.
        target.freeModelLayout = Utils.findRequiredViewAsType(source, R.id.free_model_layout, "field 'freeModelLayout'", LinearLayout.class);
        target.personalModeFree = Utils.findRequiredViewAsType(source, R.id.personal_mode_free, "field 'personalModeFree'", TextView.class);
        target.subscribeSettingPersonalCanCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_cancel, "field 'subscribeSettingPersonalCanCancel'", TextView.class);
        // The row, not the text subscribeSettingPersonalCanCancel above it, carries the listener
        // for this setting.
        view = Utils.findRequiredView(source, R.id.subscribe_setting_personal_can_cancel_ll, "field 'subscribeSettingPersonalCanCancelLl' and method 'onClick'");
        target.subscribeSettingPersonalCanCancelLl = Utils.castView(view, R.id.subscribe_setting_personal_can_cancel_ll, "field 'subscribeSettingPersonalCanCancelLl'", LinearLayout.class);
        subscribeSettingPersonalCanCancelLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // An editable field with no listener; its text is read from the field, never through
        // onClick.
        target.subscribeSettingPersonalNoLater = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_no_later, "field 'subscribeSettingPersonalNoLater'", AutoRightEditText.class);
        view = Utils.findRequiredView(source, R.id.member_independent_signin_private_check, "field 'memberIndependentSigninPrivateCheck' and method 'onClick'");
        target.memberIndependentSigninPrivateCheck = Utils.castView(view, R.id.member_independent_signin_private_check, "field 'memberIndependentSigninPrivateCheck'", CheckBox.class);
        memberIndependentSigninPrivateCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.subscribeSettingPersonalCanSignStatus = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_personal_can_sign_status, "field 'subscribeSettingPersonalCanSignStatus'", TextView.class);
        // As with the cancel row, the listener sits on the row while the status text above it is
        // bound as a field only.
        view = Utils.findRequiredView(source, R.id.subscribe_setting_personal_can_sign_status_ll, "field 'subscribeSettingPersonalCanSignStatusLl' and method 'onClick'");
        target.subscribeSettingPersonalCanSignStatusLl = Utils.castView(view, R.id.subscribe_setting_personal_can_sign_status_ll, "field 'subscribeSettingPersonalCanSignStatusLl'", LinearLayout.class);
        subscribeSettingPersonalCanSignStatusLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.privateSubscribeMoreTitle = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more_title, "field 'privateSubscribeMoreTitle'", TextView.class);
        target.privateSubscribeMore = Utils.findRequiredViewAsType(source, R.id.private_subscribe_more, "field 'privateSubscribeMore'", TextView.class);
        // Of the three views for this setting, title, value and row, only the row reports clicks.
        view = Utils.findRequiredView(source, R.id.private_subscribe_more_ll, "field 'privateSubscribeMoreLl' and method 'onClick'");
        target.privateSubscribeMoreLl = Utils.castView(view, R.id.private_subscribe_more_ll, "field 'privateSubscribeMoreLl'", LinearLayout.class);
        privateSubscribeMoreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.subscribeSettingPrivateMaxDays = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_private_max_days, "field 'subscribeSettingPrivateMaxDays'", AutoRightEditText.class);
        // This CheckBox gets a listener while subscribeSettingPrivateMaxDays and
        // subscribeSettingPrivateMaxDaysLayout do not, so only the check change reaches onClick;
        // the number typed in has to be read from the field.
        view = Utils.findRequiredView(source, R.id.subscribe_setting_private_max_days_check, "field 'subscribeSettingPrivateMaxDaysCheck' and method 'onClick'");
        target.subscribeSettingPrivateMaxDaysCheck = Utils.castView(view, R.id.subscribe_setting_private_max_days_check, "field 'subscribeSettingPrivateMaxDaysCheck'", CheckBox.class);
        subscribeSettingPrivateMaxDaysCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last lookup; only when it succeeds does the constructor return with every field of the
        // activity assigned.
        target.subscribeSettingPrivateMaxDaysLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_setting_private_max_days_layout, "field 'subscribeSettingPrivateMaxDaysLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target locally and nulls the field before clearing anything, so a second call
        // fails fast with IllegalStateException instead of clearing twice.
        PersonalTrainingAppointmentSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any activity code that dereferences a bound field throws
        // NullPointerException, so unbind has to follow the last use of the views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.personalMode = null;
        target.personalModeLl = null;
        target.subscribeSettingPrivateBeforeOrder = null;
        target.arrangingModelLayout = null;
        target.privateGroupConsistent = null;
        target.coachGoWorkTime = null;
        target.coachDivide = null;
        target.coachAfterWorkTime = null;
        target.coachGoWorkTimeLayout = null;
        target.coachLunchTimeCheck = null;
        target.coachLunchStartTime = null;
        target.coachLunchDivide = null;
        target.coachLunchEndTime = null;
        target.coachLunchTimeLayout = null;
        target.coachDinnerTimeCheck = null;
        target.coachDinnerStartTime = null;
        target.coachDinnerDivide = null;
        target.coachDinnerEndTime = null;
        target.coachDinnerTimeLayout = null;
        target.coachTimeCalibration = null;
        target.coachTimeCalibrationLayout = null;
        target.coachRecess = null;
        target.coachRecessLayout = null;
        target.freeModelLayout = null;
        target.personalModeFree = null;
        target.subscribeSettingPersonalCanCancel = null;
        target.subscribeSettingPersonalCanCancelLl = null;
        target.subscribeSettingPersonalNoLater = null;
        target.memberIndependentSigninPrivateCheck = null;
        target.subscribeSettingPersonalCanSignStatus = null;
        target.subscribeSettingPersonalCanSignStatusLl = null;
        target.privateSubscribeMoreTitle = null;
        target.privateSubscribeMore = null;
        target.privateSubscribeMoreLl = null;
        target.subscribeSettingPrivateMaxDays = null;
        target.subscribeSettingPrivateMaxDaysCheck = null;
        target.subscribeSettingPrivateMaxDaysLayout = null;

        // Removing each listener drops the anonymous instances that capture target, so the views
        // no longer reach the activity; each view field is then nulled so this object keeps no
        // view either.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;
        personalModeLlView.setOnClickListener(null);
        personalModeLlView = null;
        coachGoWorkTimeView.setOnClickListener(null);
        coachGoWorkTimeView = null;
        coachAfterWorkTimeView.setOnClickListener(null);
        coachAfterWorkTimeView = null;
        coachLunchTimeCheckView.setOnClickListener(null);
        coachLunchTimeCheckView = null;
        coachLunchStartTimeView.setOnClickListener(null);
        coachLunchStartTimeView = null;
        coachLunchEndTimeView.setOnClickListener(null);
        coachLunchEndTimeView = null;
        coachDinnerTimeCheckView.setOnClickListener(null);
        coachDinnerTimeCheckView = null;
        coachDinnerStartTimeView.setOnClickListener(null);
        coachDinnerStartTimeView = null;
        coachDinnerEndTimeView.setOnClickListener(null);
        coachDinnerEndTimeView = null;
        coachTimeCalibrationLayoutView.setOnClickListener(null);
        coachTimeCalibrationLayoutView = null;
        coachRecessLayoutView.setOnClickListener(null);
        coachRecessLayoutView = null;
        subscribeSettingPersonalCanCancelLlView.setOnClickListener(null);
        subscribeSettingPersonalCanCancelLlView = null;
        memberIndependentSigninPrivateCheckView.setOnClickListener(null);
        memberIndependentSigninPrivateCheckView = null;
        subscribeSettingPersonalCanSignStatusLlView.setOnClickListener(null);
        subscribeSettingPersonalCanSignStatusLlView = null;
        privateSubscribeMoreLlView.setOnClickListener(null);
        privateSubscribeMoreLlView = null;
        // The last of the stored click views; every view given a listener in the constructor is
        // released here, in the same sequence.
        subscribeSettingPrivateMaxDaysCheckView.setOnClickListener(null);
        subscribeSettingPrivateMaxDaysCheckView = null;
    }
}
