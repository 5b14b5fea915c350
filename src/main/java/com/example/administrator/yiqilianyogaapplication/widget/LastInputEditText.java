/*
 * Edit text that turns any selection into a single cursor, and moves the cursor to the end of the
 * text whenever the field is disabled or unfocused.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Collapses the selection to its end, or to the end of the text when not focused
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (isEnabled() && hasFocus() && hasFocusable()) {
            // For example, selecting 2..5 while focused leaves the cursor at 5, not at the end of
            // the text.
            setSelection(selEnd);
        } else {
            setSelection(getText().length());
        }
    }
}
