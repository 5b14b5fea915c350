/*
 * Drop-down month calendar shown under a partial shadow. The header shows the visible year and
 * month, the two arrow areas page the calendar back or forward, and a user tap on a day passes
 * that day to the registered listener and closes the popup. The header is written once in onCreate
 * from the current date, then rewritten from each onMonthChange callback the calendar fires.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CustomCalendarPopup extends PartShadowPopupView implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener
        , View.OnClickListener {
    private LinearLayout calendar_left_im, calendar_right_im;
    private TextView calendar_center_tv;
    private CalendarView calendar_view;
    private onCalendarChangeListener calendarChangeListener;

    public CustomCalendarPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_calendar_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        calendar_left_im = (LinearLayout) findViewById(R.id.calendar_left_im);
        calendar_right_im = (LinearLayout) findViewById(R.id.calendar_right_im);
        calendar_center_tv = (TextView) findViewById(R.id.calendar_center_tv);
        calendar_view = (CalendarView) findViewById(R.id.calendar_view);
        calendar_left_im.setOnClickListener(this);
        calendar_right_im.setOnClickListener(this);
        // The header text is the year followed by 年 and the month followed by 月, the same format
        // onMonthChange uses.
        calendar_center_tv.setText(calendar_view.getCurYear()+"年"+calendar_view.getCurMonth()+"月");

        calendar_view.setOnMonthChangeListener(this);
        calendar_view.setOnCalendarSelectListener(this);
    }

    @Override
    public void onMonthChange(int year, int month) {
        calendar_center_tv.setText(year + "年" + month + "月");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections not made by a tap, such as programmatic ones, are ignored.
        if (isClick) {
            // Without a listener, tapping a day neither reports nor dismisses.
            if (calendarChangeListener != null) {
                calendarChangeListener.onChooseCalendar(calendar);
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_left_im:
                // Scrolling only moves the calendar; the header catches up through onMonthChange.
                calendar_view.scrollToPre();
                break;
            case R.id.calendar_right_im:
                calendar_view.scrollToNext();
                break;
        }
    }

    /**
     * Returns this popup for chaining.
     */
    public CustomCalendarPopup setOnCalendarChangeListener(CustomCalendarPopup.onCalendarChangeListener calendarChangeListener) {
        this.calendarChangeListener = calendarChangeListener;
        return this;
    }

    public interface onCalendarChangeListener{
        void onChooseCalendar(Calendar calendar);
    }
}
