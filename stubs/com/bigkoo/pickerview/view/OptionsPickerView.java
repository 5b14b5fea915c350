/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One-wheel option picker over a list; each item shows as its text. The listener gets the index
 * picked (0 for the two wheels not in use).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(options.optionLabels[0], true);
        wheel.setWrapSelectorWheel(false);
        setShown(wheel, new String[]{""});
    }

    public void setPicker(List<T> items) {
        String suffix = itemSuffix(options.optionLabels[0]);
        String[] shown = new String[Math.max(1, items.size())];
        shown[0] = "";
        for (int i = 0; i < items.size(); i++) {
            shown[i] = String.valueOf(items.get(i)) + suffix;
        }
        setShown(wheel, shown);
        setSelectOptions(options.option1);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(Math.max(0, Math.min(option1, wheel.getMaxValue())));
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
