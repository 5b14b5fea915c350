/*
 * Builds a horizontal minus/number/plus counter in code and reports changes to a listener. Each
 * click calls change with one more or one less than the current value. change refuses anything
 * below 1, stores the value, updates the text, and then passes it to the listener with the
 * position from setPosition. setCurrentNumber updates the value without notifying the listener.
 * The setters return the view so calls can be chained when a list row is bound.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A counter with a minus button, the current number and a plus button. The number never drops
 * below 1; each change is reported with the position set for the row that shows it.
 */
public class AddSubUtils extends LinearLayout {

    private static final int MIN_NUMBER = 1;

    private final TextView subButton;
    private final TextView numberText;
    private final TextView addButton;
    private int currentNumber = MIN_NUMBER;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;
    private OnChangeValueListener onChangeValueListener;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = cell(context, "-");
        numberText = cell(context, String.valueOf(currentNumber));
        addButton = cell(context, "+");
        addView(subButton);
        addView(numberText);
        addView(addButton);
        // Both buttons go through change, so the lower bound is checked in one place.
        subButton.setOnClickListener(v -> change(currentNumber - 1));
        addButton.setOnClickListener(v -> change(currentNumber + 1));
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Gives 8dp of padding on each side; for example, 16 pixels at density 2.0.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private void change(int number) {
        // At 1, a minus click does nothing and the listener is not called. A plus click at
        // Integer.MAX_VALUE wraps to a negative number and is refused here as well.
        if (number < MIN_NUMBER) {
            return;
        }
        currentNumber = number;
        numberText.setText(String.valueOf(number));
        // Having no listener is allowed; the number still changes.
        if (onChangeValueListener != null) {
            onChangeValueListener.onChangeValue(number, position);
        }
    }

    /**
     * The row position handed back with each change.
     */
    public AddSubUtils setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Shows a number without reporting it; values below 1 show 1.
     */
    public AddSubUtils setCurrentNumber(int currentNumber) {
        // For example, 0 or -3 is shown as 1.
        this.currentNumber = Math.max(currentNumber, MIN_NUMBER);
        numberText.setText(String.valueOf(this.currentNumber));
        return this;
    }

    public AddSubUtils setOnChangeValueListener(OnChangeValueListener onChangeValueListener) {
        this.onChangeValueListener = onChangeValueListener;
        return this;
    }

    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }
}
