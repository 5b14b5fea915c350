/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date-time picker: year, month, day, hour, minute and second wheels, shown as the builder's type
 * says. Hidden wheels keep the values of the date set. The date stays within the builder's range
 * (1900 to 2100 when open) and the day within its month.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            // Each wheel here is an Android NumberPicker, while the library's picker draws its own
            // wheel views, so how the wheels look and scroll follows the platform widget.
            wheels[i] = addWheel(options.labels[i], options.type[i]);
            wheels[i].setWrapSelectorWheel(options.cyclic);
            wheels[i].setOnValueChangedListener(listener);
        }
        keepInRange();
        refreshWheels();
    }

    /** Turns the wheels to this date (kept within the range). */
    public void setDate(Calendar date) {
        // A null date throws here, while the library's picker falls back to the current time.
        selected.setTimeInMillis(date.getTimeInMillis());
        keepInRange();
        refreshWheels();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }

    private void readWheels() {
        int year = start.get(Calendar.YEAR) + wheels[0].getValue();
        int month = wheels[1].getValue();
        Calendar firstOfMonth = calendar(year, month, 1, 0, 0, 0);
        int day = Math.min(wheels[2].getValue() + 1, firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        selected.set(year, month, day, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        selected.set(Calendar.MILLISECOND, 0);
        keepInRange();
        refreshWheels();
    }

    private void keepInRange() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        int firstYear = start.get(Calendar.YEAR);
        setWheel(0, firstYear, end.get(Calendar.YEAR) - firstYear + 1, false, selected.get(Calendar.YEAR) - firstYear);
        setWheel(1, 1, 12, false, selected.get(Calendar.MONTH));
        setWheel(2, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), false, selected.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(3, 0, 24, true, selected.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 60, true, selected.get(Calendar.MINUTE));
        setWheel(5, 0, 60, true, selected.get(Calendar.SECOND));
    }

    private void setWheel(int wheel, int first, int count, boolean twoDigits, int index) {
        String suffix = itemSuffix(options.labels[wheel]);
        String[] shown = new String[count];
        for (int i = 0; i < count; i++) {
            int value = first + i;
            shown[i] = (twoDigits ? String.format(Locale.US, "%02d", value) : String.valueOf(value)) + suffix;
        }
        setShown(wheels[wheel], shown);
        wheels[wheel].setValue(index);
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
