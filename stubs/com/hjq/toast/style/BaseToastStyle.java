/* Stand-in for the ToastUtils library (com.hjq.toast), which no registry serves: only the members this app calls. */
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;

/**
 * The look of the default toast view: a rounded box with padded text. Sizes are pixels.
 */
public class BaseToastStyle {

    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    public int getCornerRadius() {
        return dp2px(6);
    }

    public int getBackgroundColor() {
        return 0xB3000000;
    }

    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    public float getTextSize() {
        return sp2px(14);
    }

    public int getPaddingStart() {
        return dp2px(16);
    }

    public int getPaddingTop() {
        return dp2px(10);
    }

    public int getZ() {
        return dp2px(3);
    }

    protected int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    protected int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
