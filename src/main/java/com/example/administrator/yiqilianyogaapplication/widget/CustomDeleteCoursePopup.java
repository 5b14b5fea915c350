/*
 * Shows a centered popup asking whether to delete one course session or that session and its
 * weekly repeats, using two checkboxes that act as a single choice. The listener is passed to the
 * constructor. The weekday text must be set with setCustomNextWeektext before the popup is
 * created, because onCreate reads it once into the second option's label. Confirm reports whether
 * the second option is checked and closes the popup; cancel closes it without calling back.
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

public class CustomDeleteCoursePopup extends CenterPopupView implements View.OnClickListener {
    private onDeleteConfirmListener deleteConfirmListener;
    private RelativeLayout custom_delete_the_course_layout,custom_delete_the_course_next_layout;
    private CheckBox custom_delete_the_course,custom_delete_the_next_course;
    private TextView custom_delete_the_course_next_text,custom_delete_confirm,custom_delete_cancel;
    private String week;

    public CustomDeleteCoursePopup(@NonNull Context context, CustomDeleteCoursePopup.onDeleteConfirmListener deleteConfirmListener) {
        super(context);
        this.deleteConfirmListener = deleteConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        custom_delete_the_course_layout = findViewById(R.id.custom_delete_the_course_layout);
        custom_delete_the_course_next_layout = findViewById(R.id.custom_delete_the_course_next_layout);
        custom_delete_the_course = findViewById(R.id.custom_delete_the_course);
        custom_delete_the_next_course = findViewById(R.id.custom_delete_the_next_course);
        custom_delete_the_course_next_text = findViewById(R.id.custom_delete_the_course_next_text);
        custom_delete_confirm = findViewById(R.id.custom_delete_confirm);
        custom_delete_cancel = findViewById(R.id.custom_delete_cancel);
        // Clicks are taken on the row layouts, not the checkboxes, so tapping a row selects it and
        // clears the other.
        custom_delete_the_course_layout.setOnClickListener(this);
        custom_delete_the_course_next_layout.setOnClickListener(this);
        custom_delete_confirm.setOnClickListener(this);
        custom_delete_cancel.setOnClickListener(this);
        custom_delete_the_course_next_text.setText("删除本节课程及以后每周" + week + "该课程");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_delete_the_course_layout:
                // Checks this option and clears the other, so at most one stays checked.
                if (!custom_delete_the_course.isChecked()){
                    custom_delete_the_course.setChecked(true);
                }
                if (custom_delete_the_next_course.isChecked()){
                    custom_delete_the_next_course.setChecked(false);
                }
                break;
            case R.id.custom_delete_the_course_next_layout:
                if (!custom_delete_the_next_course.isChecked()){
                    custom_delete_the_next_course.setChecked(true);
                }
                if (custom_delete_the_course.isChecked()){
                    custom_delete_the_course.setChecked(false);
                }
                break;
            case R.id.custom_delete_confirm:
                // Sends true only when the repeat option is checked; if neither is checked, false
                // is sent just as for the single-session option. dismiss runs even with no
                // listener, since the if governs only the next line.
                if (deleteConfirmListener!=null)
                deleteConfirmListener.onDeleteClick(custom_delete_the_next_course.isChecked());
                dismiss();
                break;
            case R.id.custom_delete_cancel:
                dismiss();

                break;
        }
    }
    /**
     * Only stored; it takes effect at the next onCreate, so calling it after the popup is built
     * leaves the label unchanged.
     */
    public void setCustomNextWeektext(String week){
        this.week = week;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_delete_course_popup_layout;
    }

    public interface onDeleteConfirmListener {
        void onDeleteClick(boolean value);
    }
}
