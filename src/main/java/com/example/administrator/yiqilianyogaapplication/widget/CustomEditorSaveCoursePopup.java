/*
 * Collects three checkbox choices and offers sync-save, save-only and cancel buttons. Sync-save
 * hands the three ticks to the listener and leaves the popup open. Save-only dismisses first and
 * then notifies, and cancel only dismisses. The listener comes from setEditorSaveCourseListener;
 * without one, neither save button reports anything.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asked when an edited course is saved: either the ticked details (options 2, 3 and 4) are also
 * written to the classes already on the timetable, or only the course itself is saved. For a
 * private course the fourth option is the class fee instead of the capacity.
 */
public class CustomEditorSaveCoursePopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Chooses the label of the fourth option in onCreate and is fixed at construction.
     */
    private final boolean isPrivate;
    private onEditorSaveCourseListener editorSaveCourseListener;
    private CheckBox custom_editor_save_option2, custom_editor_save_option3, custom_editor_save_option4;

    public CustomEditorSaveCoursePopup(@NonNull Context context, boolean isPrivate) {
        super(context);
        this.isPrivate = isPrivate;
    }

    /**
     * Looks up the three boxes that onClick reads and wires the three buttons.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        custom_editor_save_option2 = findViewById(R.id.custom_editor_save_option2);
        custom_editor_save_option3 = findViewById(R.id.custom_editor_save_option3);
        custom_editor_save_option4 = findViewById(R.id.custom_editor_save_option4);
        // The fourth box reads class fee for a private course and capacity otherwise, so its
        // meaning in onSyncSaveCourse follows isPrivate.
        custom_editor_save_option4.setText(isPrivate ? "课时费" : "容纳人数");
        TextView syncSave = findViewById(R.id.custom_editor_save_sync);
        TextView onlySave = findViewById(R.id.custom_editor_save_only);
        TextView cancel = findViewById(R.id.custom_editor_save_cancel);
        syncSave.setOnClickListener(this);
        onlySave.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_editor_save_sync:
                // The listener dismisses the popup once the choice is accepted.
                if (editorSaveCourseListener != null) {
                    // The booleans arrive in the order option2, option3, option4, each the box's
                    // state at the moment of the tap.
                    editorSaveCourseListener.onSyncSaveCourse(custom_editor_save_option2.isChecked(),
                            custom_editor_save_option3.isChecked(), custom_editor_save_option4.isChecked());
                }
                break;
            case R.id.custom_editor_save_only:
                // Dismissing before the callback means the popup is already closing when the
                // listener runs.
                dismiss();
                if (editorSaveCourseListener != null) {
                    editorSaveCourseListener.onNotSyncSaveCourse();
                }
                break;
            case R.id.custom_editor_save_cancel:
                dismiss();
                break;
        }
    }

    public void setEditorSaveCourseListener(onEditorSaveCourseListener editorSaveCourseListener) {
        this.editorSaveCourseListener = editorSaveCourseListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_editor_save_course_popup_layout;
    }

    public interface onEditorSaveCourseListener {
        void onSyncSaveCourse(boolean option2, boolean option3, boolean option4);

        void onNotSyncSaveCourse();
    }
}
