package com.example.administrator.yiqilianyogaapplication.widget;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The app's time picker: the library's TimePickerView, built from the options that
 * CustomTimePickerBuilders collects.
 */
public class CustomTimePickerView extends TimePickerView {

    public CustomTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }
}
