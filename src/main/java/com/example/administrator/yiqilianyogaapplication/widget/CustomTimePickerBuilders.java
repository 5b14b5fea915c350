package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Collects the settings of a CustomTimePickerView (wheels shown, labels, texts, colours, range)
 * into the library's PickerOptions; build() makes the picker. The picked date goes to the listener.
 * Divider spacing and x offsets have no counterpart in the picker's wheels and change nothing.
 */
public class CustomTimePickerBuilders {

    private PickerOptions mPickerOptions;

    public CustomTimePickerBuilders(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions();
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /** Which wheels to show: year, month, day, hour, minute, second. */
    public CustomTimePickerBuilders setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public CustomTimePickerBuilders setLabel(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
        mPickerOptions.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    public CustomTimePickerBuilders setSubmitText(String textContentConfirm) {
        mPickerOptions.submitText = textContentConfirm;
        return this;
    }

    public CustomTimePickerBuilders setCancelText(String textContentCancel) {
        mPickerOptions.cancelText = textContentCancel;
        return this;
    }

    public CustomTimePickerBuilders setTitleText(String textContentTitle) {
        mPickerOptions.titleText = textContentTitle;
        return this;
    }

    public CustomTimePickerBuilders setSubmitColor(int textColorConfirm) {
        mPickerOptions.submitColor = textColorConfirm;
        return this;
    }

    public CustomTimePickerBuilders setCancelColor(int textColorCancel) {
        mPickerOptions.cancelColor = textColorCancel;
        return this;
    }

    public CustomTimePickerBuilders setTitleColor(int textColorTitle) {
        mPickerOptions.titleColor = textColorTitle;
        return this;
    }

    /** Text size of the submit and cancel buttons, in sp. */
    public CustomTimePickerBuilders setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.subCalSize = textSizeSubmitCancel;
        return this;
    }

    public CustomTimePickerBuilders setTitleSize(int textSizeTitle) {
        mPickerOptions.titleSize = textSizeTitle;
        return this;
    }

    public CustomTimePickerBuilders setTitleBgColor(int bgColorTitle) {
        mPickerOptions.titleBgColor = bgColorTitle;
        return this;
    }

    public CustomTimePickerBuilders setOutSideCancelable(boolean cancelable) {
        mPickerOptions.outSideCancelable = cancelable;
        return this;
    }

    public CustomTimePickerBuilders isCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    /** true: each label once beside its wheel; false: after every value. */
    public CustomTimePickerBuilders isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.centerLabel = isCenterLabel;
        return this;
    }

    public CustomTimePickerBuilders setContentTextSize(int textSizeContent) {
        mPickerOptions.contentTextSize = textSizeContent;
        return this;
    }

    public CustomTimePickerBuilders setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public CustomTimePickerBuilders setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day,
                                                   int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
        return this;
    }

    /** Earliest and latest dates that can be picked; null leaves that end open. */
    public CustomTimePickerBuilders setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /** Colour of the window around the picker. */
    public CustomTimePickerBuilders setBackgroundId(int backgroundId) {
        mPickerOptions.outSideColor = backgroundId;
        return this;
    }

    /** The picker opens in its own window, so no parent view is needed. */
    public CustomTimePickerBuilders setDecorView(ViewGroup decorView) {
        return this;
    }

    /** true: the picker sits in the middle of the window; false: across its bottom. */
    public CustomTimePickerBuilders isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public CustomTimePickerView build() {
        return new CustomTimePickerView(mPickerOptions);
    }
}
