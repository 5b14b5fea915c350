/*
 * Shows two rows acting as a pair of exclusive options, plus confirm and cancel buttons. Tapping a
 * row ticks its checkbox and unticks the other. Confirm passes the following-weeks box's state to
 * the listener given to the constructor, then dismisses. The weekday text set through
 * setCustomNextWeektext is read only in onCreate.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks whether an edit applies to this course only, or to this one and the same weekday's course
 * every following week, then reports the choice.
 */
public class CustomEditorCoursePopup extends CenterPopupView implements View.OnClickListener {
    private onEditorConfirmListener editorConfirmListener;
    private RelativeLayout custom_editor_the_course_layout, custom_editor_the_course_next_layout;
    private CheckBox custom_editor_the_course, custom_editor_the_next_course;
    private TextView custom_editor_the_course_next_text, custom_editor_confirm, custom_editor_cancel;
    /**
     * The weekday label inserted into the second option's text. It must be set before the popup is
     * first created, since onCreate reads it once.
     */
    private String week;

    public CustomEditorCoursePopup(@NonNull Context context, CustomEditorCoursePopup.onEditorConfirmListener editorConfirmListener) {
        super(context);
        this.editorConfirmListener = editorConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        custom_editor_the_course_layout = findViewById(R.id.custom_editor_the_course_layout);
        custom_editor_the_course_next_layout = findViewById(R.id.custom_editor_the_course_next_layout);
        custom_editor_the_course = findViewById(R.id.custom_editor_the_course);
        custom_editor_the_next_course = findViewById(R.id.custom_editor_the_next_course);
        custom_editor_the_course_next_text = findViewById(R.id.custom_editor_the_course_next_text);
        custom_editor_confirm = findViewById(R.id.custom_editor_confirm);
        custom_editor_cancel = findViewById(R.id.custom_editor_cancel);
        // Listeners go on the rows, and onClick keeps the two checkboxes exclusive.
        custom_editor_the_course_layout.setOnClickListener(this);
        custom_editor_the_course_next_layout.setOnClickListener(this);
        custom_editor_confirm.setOnClickListener(this);
        custom_editor_cancel.setOnClickListener(this);
        custom_editor_the_course_next_text.setText("修改本节课程及以后每周" + week + "该课程");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_editor_the_course_layout:
                // Unticking the other box leaves exactly one option ticked after any row tap.
                custom_editor_the_course.setChecked(true);
                custom_editor_the_next_course.setChecked(false);
                break;
            case R.id.custom_editor_the_course_next_layout:
                custom_editor_the_next_course.setChecked(true);
                custom_editor_the_course.setChecked(false);
                break;
            case R.id.custom_editor_confirm:
                if (editorConfirmListener != null) {
                    // true means this course and every later same-weekday course; false, whenever
                    // that box is unticked, means this course only.
                    editorConfirmListener.onEditorClick(custom_editor_the_next_course.isChecked());
                }
                // Dismisses after the listener has run, whether or not one was given.
                dismiss();
                break;
            case R.id.custom_editor_cancel:
                dismiss();
                break;
        }
    }

    public void setCustomNextWeektext(String week) {
        this.week = week;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_editor_course_popup_layout;
    }

    public interface onEditorConfirmListener {
        void onEditorClick(boolean chooseCheck);
    }
}
