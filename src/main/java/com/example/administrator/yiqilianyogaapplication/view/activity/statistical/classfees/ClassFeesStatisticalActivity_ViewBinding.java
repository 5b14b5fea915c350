/*
 * Connects ClassFeesStatisticalActivity to its layout. The constructor finds each required view
 * under a root view, casts it and stores it in the matching activity field. The back button, the
 * screening menu and the instructions link each get a debouncing click listener that calls
 * onViewClicked. Those three views are kept in fields so unbind can detach their listeners; unbind
 * then clears every view field of the activity and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Holds the target only between binding and unbind; a null target marks the bindings as cleared.
 */
public class ClassFeesStatisticalActivity_ViewBinding implements Unbinder {
    private ClassFeesStatisticalActivity target;
    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0911b0;
    private View view7f0911b2;
    private View view7f0904c7;

    public ClassFeesStatisticalActivity_ViewBinding(ClassFeesStatisticalActivity activity) {
        // Uses the window's decor view as the root, so every id is looked up in the whole window
        // content.
        this(activity, activity.getWindow().getDecorView());
    }

    public ClassFeesStatisticalActivity_ViewBinding(final ClassFeesStatisticalActivity classFeesStatisticalActivity, View view) {
        this.target = classFeesStatisticalActivity;
        // findRequiredView throws with the field and method description when the id is not under
        // the root, and binding stops there.
        View clickView = Utils.findRequiredView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView checks the type and fails, naming the field, if the view is not an ImageView.
        classFeesStatisticalActivity.toolbarGeneralBack = Utils.castView(clickView, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        this.view7f0911b0 = clickView;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap runs onViewClicked once. The clicked view is passed on so the
        // switch can tell the three views apart.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                classFeesStatisticalActivity.onViewClicked(clicked);
            }
        });
        // Views without a click binding are found and cast in a single call.
        classFeesStatisticalActivity.toolbarGeneralTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        // The local clickView is reused for each clickable view, and each is saved to its own
        // field before it is overwritten.
        clickView = Utils.findRequiredView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        classFeesStatisticalActivity.toolbarGeneralMenu = Utils.castView(clickView, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        this.view7f0911b2 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                classFeesStatisticalActivity.onViewClicked(clicked);
            }
        });
        classFeesStatisticalActivity.toolbarGeneralLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        classFeesStatisticalActivity.classFeesTimeHint = Utils.findRequiredViewAsType(view, R.id.class_fees_time_hint, "field 'classFeesTimeHint'", TextView.class);
        classFeesStatisticalActivity.classFeesTime = Utils.findRequiredViewAsType(view, R.id.class_fees_time, "field 'classFeesTime'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.class_fees_instructions, "field 'classFeesInstructions' and method 'onViewClicked'");
        classFeesStatisticalActivity.classFeesInstructions = Utils.castView(clickView, R.id.class_fees_instructions, "field 'classFeesInstructions'", TextView.class);
        this.view7f0904c7 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                classFeesStatisticalActivity.onViewClicked(clicked);
            }
        });
        classFeesStatisticalActivity.classFeesHour = Utils.findRequiredViewAsType(view, R.id.class_fees_hour, "field 'classFeesHour'", TextView.class);
        classFeesStatisticalActivity.classFeesTotal = Utils.findRequiredViewAsType(view, R.id.class_fees_total, "field 'classFeesTotal'", TextView.class);
        classFeesStatisticalActivity.classFeesHourHint = Utils.findRequiredViewAsType(view, R.id.class_fees_hour_hint, "field 'classFeesHourHint'", TextView.class);
        classFeesStatisticalActivity.classFeesTotalHint = Utils.findRequiredViewAsType(view, R.id.class_fees_total_hint, "field 'classFeesTotalHint'", TextView.class);
        classFeesStatisticalActivity.classFeesNumberPeople = Utils.findRequiredViewAsType(view, R.id.class_fees_number_people, "field 'classFeesNumberPeople'", TextView.class);
        classFeesStatisticalActivity.classFeesPersonTime = Utils.findRequiredViewAsType(view, R.id.class_fees_person_time, "field 'classFeesPersonTime'", TextView.class);
        classFeesStatisticalActivity.classFeesNumberPeopleHint = Utils.findRequiredViewAsType(view, R.id.class_fees_number_people_hint, "field 'classFeesNumberPeopleHint'", TextView.class);
        classFeesStatisticalActivity.classFeesPersonTimeHint = Utils.findRequiredViewAsType(view, R.id.class_fees_person_time_hint, "field 'classFeesPersonTimeHint'", TextView.class);
        classFeesStatisticalActivity.classFeesTable = Utils.findRequiredViewAsType(view, R.id.class_fees_table, "field 'classFeesTable'", SmartTable.class);
        classFeesStatisticalActivity.rlBlank = Utils.findRequiredViewAsType(view, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws rather than clearing twice.
        ClassFeesStatisticalActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first and then every bound view field, so the activity no
            // longer holds its views after unbind.
            this.target = null;
            activity.toolbarGeneralBack = null;
            activity.toolbarGeneralTitle = null;
            activity.toolbarGeneralMenu = null;
            activity.toolbarGeneralLayout = null;
            activity.classFeesTimeHint = null;
            activity.classFeesTime = null;
            activity.classFeesInstructions = null;
            activity.classFeesHour = null;
            activity.classFeesTotal = null;
            activity.classFeesHourHint = null;
            activity.classFeesTotalHint = null;
            activity.classFeesNumberPeople = null;
            activity.classFeesPersonTime = null;
            activity.classFeesNumberPeopleHint = null;
            activity.classFeesPersonTimeHint = null;
            activity.classFeesTable = null;
            activity.rlBlank = null;
            // Listeners are removed from the saved views so they no longer call back into the
            // activity.
            this.view7f0911b0.setOnClickListener(null);
            this.view7f0911b0 = null;
            this.view7f0911b2.setOnClickListener(null);
            this.view7f0911b2 = null;
            this.view7f0904c7.setOnClickListener(null);
            this.view7f0904c7 = null;
        }
    }
}
